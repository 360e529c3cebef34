/*
 * Turns push messages into navigation. One msgIntentUI overload opens MessageListActivity for a
 * module; the other routes a DataBean by its msgType. isThereLink reports which msgType values
 * that routing handles, so its cases must stay in step with that switch.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;
import android.content.Intent;

import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.act.ui.AuditApplyDetailActivity;
import com.renvibex.moldyun.main.message.bean.BeanMessageALS;
import com.renvibex.moldyun.main.message.ui.MessageListActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送消息接收以后页面跳转处理的工具类
 */

public class MsgUtils {

    public static void msgIntentUI(Context context, long msgModuleId, String msgTypeId) {
        Logger.v("腾讯云推送》》》>>>MsgUtils>>", "moduleId:  " + msgModuleId + "moduleName: " + msgTypeId);
        Intent intent = new Intent(context, MessageListActivity.class);
        // Extras for MessageListActivity: messageToList carries the long module id and paramString
        // the type id text.
        intent.putExtra("messageToList", msgModuleId);
        intent.putExtra("paramString", msgTypeId);
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void msgIntentUI(Context context, BeanMessageALS.DataBean msg) {
        Logger.v("腾讯云推送》》》>>>MsgUtils>>", "location:  moduleId: " + msg.getMsgModuleId() + " typeId: " + msg.getMsgTypeId());
        Logger.v("腾讯云推送》》》>>>MsgUtils>>", "msg:  " + msg.getMsg());
        Intent intent = null;

        try {
            // Type 1 opens the audit detail for the process instance id; type 2 posts
            // APP_UPDATA_MESSAGE on the default EventBus, then opens MainActivity; other types
            // leave intent null, so nothing starts.
            switch (msg.getMsgType()) {
                case 1:
                    intent = new Intent(context, AuditApplyDetailActivity.class);
                    intent.putExtra("paramString", msg.getProcInstId());
                    break;
                case 2://app更新
                    EventBus.getDefault().post(new MessageEvent(EventConent.APP_UPDATA_MESSAGE));
                    intent = new Intent(context, MainActivity.class);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are logged and not rethrown; any intent built before the failure is still
            // started below.
            Logger.e(e.toString());
        }

        if (intent != null)
            context.startActivity(intent);

    }

    /**
     * 根据type判断推送消息是否有跳转
     *
     * @param type 消息类型
     */
    public static boolean isThereLink(int type){
        // True only for types 1 and 2, the cases the DataBean overload of msgIntentUI turns into
        // an intent.
        boolean is = false;
        switch (type){
            case 1:
            case 2:
                is = true;
                break;
        }
        return is;
    }
}
