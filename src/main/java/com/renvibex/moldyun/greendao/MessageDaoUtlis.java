/*
 * Stores, pages through and deletes server messages in local greenDAO tables, picking the table by
 * a numeric type code: 1 selects OEE messages and 3 selects system messages. Any other code makes
 * each method do nothing or return null. Incoming BeanMessage objects are copied into new table
 * entities by two private mappers before insertion. The methods use the static session that
 * getMessageDao() sets, so they need that call first. Failures are caught and logged or shown as
 * toasts instead of thrown, except in daoQueryAll.
 */
package com.renvibex.moldyun.greendao;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.message.bean.BeanMessage;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageDaoUtlis {
    /**
     * The one shared instance, created on the first getMessageDao() call.
     */
    private static MessageDaoUtlis messageDao;
    /**
     * Session shared by every method below; it stays null until getMessageDao() runs.
     */
    private static DaoSession mDaoSession;
    private String TAG = "MessageDaoUtlis";

    //单一设计模式
    public static synchronized MessageDaoUtlis getMessageDao() {
        // The synchronized method keeps two threads from each creating an instance.
        if (messageDao == null) {
            messageDao = new MessageDaoUtlis();
        }
        // The session is taken once and kept; a later RoomUtils.setDatabase call does not
        // replace it here.
        if (mDaoSession == null) {
            mDaoSession = RoomUtils.getRoomUtils().getDaoSession();
        }
        return messageDao;
    }

    // 往表中插入数据
    public void daoInsertList(List<BeanMessage> messageList, long msgType) {
        try {
            // Codes other than 1 and 3 fall through, and nothing is inserted.
            if (msgType == 1) {
                if (messageList != null && messageList.size() > 0) {
                    List<OEEMessage> oeeMessageList = new ArrayList<>();
                    for (int i = 0; i < messageList.size(); i++) {
                        oeeMessageList.add(getOEEMessage(messageList.get(i)));
                    }
                    // All rows go in one transaction, so a failure such as a duplicate leaves none
                    // of the list stored.
                    mDaoSession.getOEEMessageDao().insertInTx(oeeMessageList);
                }
            } else if (msgType == 3) {
                if (messageList != null && messageList.size() > 0) {
                    List<SystemMessage> systemMessageList = new ArrayList<>();
                    for (int i = 0; i < messageList.size(); i++) {
                        systemMessageList.add(getSystemMessage(messageList.get(i)));
                    }
                    mDaoSession.getSystemMessageDao().insertInTx(systemMessageList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v(TAG + "Insert", e.getMessage());
            // Only failures whose message contains the duplicate-data marker produce a toast;
            // others are just logged.
            if (e.getMessage().contains(MsgConstant.REPEATING_DATA)) {//此异常是重复数据
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.message_hint_repeatingData));
            }
        }
    }

    public void daoInsertOneData(BeanMessage messageList, long msgType) {
        try {
            if (msgType == 1) {
                // A null bean is skipped before mapping, since the mapper would dereference it.
                if (messageList == null) return;
                OEEMessage oeeMessage = getOEEMessage(messageList);
                if (oeeMessage != null) {
                    mDaoSession.getOEEMessageDao().insert(oeeMessage);
                    Logger.v(TAG + "OEEMessage:", "更新消息成功" + oeeMessage.toString());
                }
            } else if (msgType == 3) {
                if (messageList != null) {
                    SystemMessage systemMessage = getSystemMessage(messageList);
                    if (systemMessage != null) {
                        mDaoSession.getSystemMessageDao().insert(systemMessage);
                        Logger.v(TAG + "SystemMessage:", "更新消息成功" + systemMessage.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v(TAG + "Insert", e.getMessage());
            e.getMessage().contains(MsgConstant.REPEATING_DATA);//此异常是重复数据
        }
    }

    //加载查询所有
    public <T> T daoQueryAll(long msgType) {
        // The unchecked cast returns whatever list type the caller expects. A wrong expected type
        // fails only when the caller uses an element. Codes other than 1 and 3 return null.
        if (msgType == 1) {
            List<OEEMessage> listMessage = mDaoSession.getOEEMessageDao().queryBuilder().list();
            return (T) listMessage;
        } else if (msgType == 3) {
            List<SystemMessage> listMessage = mDaoSession.getSystemMessageDao().queryBuilder().list();
            return (T) listMessage;
        } else return null;
    }

    /// 分页方式
    public <T> T daoPagingQuery(int pageNum, int pageSize, long msgType) {
        try {
            if (msgType == 1) {
                // Pages count from 1. For pageNum 2 and pageSize 20 the offset is 20, giving the
                // 21st to 40th newest messages.
                List<OEEMessage> listMessage = mDaoSession.getOEEMessageDao().queryBuilder()
                        .offset((pageNum - 1) * pageSize).limit(pageSize)//从“(pageNum - 1) * pageSize”行开始，取“pageSize”行数据
                        .orderDesc(OEEMessageDao.Properties.ReceiptTime)//按ReceiptTime进行倒叙
                        .list();
                return (T) listMessage;
            } else if (msgType == 3) {
                List<SystemMessage> listMessage = mDaoSession.getSystemMessageDao().queryBuilder()
                        .offset((pageNum - 1) * pageSize).limit(pageSize)//从“(pageNum - 1) * pageSize”行开始，取“pageSize”行数据
                        .orderDesc(SystemMessageDao.Properties.ReceiptTime)//按ReceiptTime进行倒叙
                        .list();
                return (T) listMessage;
            } else return null;
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null on failure, the same as for an unknown type code, and must check
            // for it.
            return null;
        }
    }

    //删除所有信息
    public void daoDeleteAll(long msgType) {
        try {
            if (msgType == 1) {
                // After deleting, the table is queried again, and the success toast appears only
                // when it is empty.
                mDaoSession.getOEEMessageDao().deleteAll();
                List<OEEMessage> listMessage = (List<OEEMessage>) daoQueryAll(msgType);
                if (listMessage == null || listMessage.size() == 0) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.message_hint_deleteSucc));
                }
            } else if (msgType == 3) {
                mDaoSession.getSystemMessageDao().deleteAll();
                List<SystemMessage> listMessage = (List<SystemMessage>) daoQueryAll(msgType);
                if (listMessage == null || listMessage.size() == 0) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.message_hint_deleteSucc));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showSecurity(e.getMessage());
        }
    }

    //删除数据列表
    public void daoDeleteList(List<Long> messageListID, long msgType) {
        try {
            if (messageListID != null && messageListID.size() > 0) {
                // Each id is deleted on its own, and a failure inside daoDeleteOne is caught
                // there, so the loop goes on. A null element fails when it is unboxed and stops
                // the loop at that point.
                for (int i = 0; i < messageListID.size(); i++) {
                    Long messageID = messageListID.get(i);
                    daoDeleteOne(messageID, msgType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showSecurity(e.getMessage());
        }
    }

    //根据ID删除单个
    public void daoDeleteOne(long messageID, long msgType) {
        try {
            if (msgType == 1) {
                // The key is boxed to Long to match the DAO's key type.
                mDaoSession.getOEEMessageDao().deleteByKey(messageID);
            } else if (msgType == 3) {
                mDaoSession.getSystemMessageDao().deleteByKey(messageID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showSecurity(e.getMessage());
        }
    }

    /***
     * 获取OEEMessage数据
     * @param bean
     * @return
     */
    private OEEMessage getOEEMessage(BeanMessage bean) {
        // The id is left null so that insert assigns a new rowid. The body goes to details and the
        // other fields are copied to their matching setters.
        OEEMessage o = new OEEMessage();
        o.setMessageId(bean.getMsgId());
        o.setMessagePicURL(bean.getMessagePicURL());
        o.setMessageTitle(bean.getMsgTitle());
        o.setMsgContent(bean.getMsgDody());
        o.setMsgModuleId(bean.getModuleId());
        o.setMsgModuleName(bean.getMsgModuleName());
        o.setMsgTypeId(bean.getMsgType());
        o.setMsgTypeName(bean.getMsgTypeName());
        o.setReceiptTime(bean.getReceiptTime());
        o.setDetails(bean.getBody());
        return o;
    }

    /**
     * Same field mapping as getOEEMessage but for the system table; the two must be kept in step.
     */
    private SystemMessage getSystemMessage(BeanMessage bean) {
        SystemMessage sm = new SystemMessage();
        sm.setMessageId(bean.getMsgId());
        sm.setMessagePicURL(bean.getMessagePicURL());
        sm.setMessageTitle(bean.getMsgTitle());
        sm.setMsgContent(bean.getMsgDody());
        sm.setMsgModuleId(bean.getModuleId());
        sm.setMsgModuleName(bean.getMsgModuleName());
        sm.setMsgTypeId(bean.getMsgType());
        sm.setMsgTypeName(bean.getMsgTypeName());
        sm.setReceiptTime(bean.getReceiptTime());
        sm.setDetails(bean.getBody());
        return sm;
    }
}
