/*
 * Maps a paged message query response: status, paging counters and a list of DataBean rows. Each
 * DataBean keeps the message payload as a raw JSON string in msg and derives its display values
 * from that string on every call: title, text, styled content, image, process instance id, module
 * and type ids, and parameter maps. Each lookup goes through FastJsonUtils; exceptions are printed
 * and swallowed, and a default value is returned. When the payload has no title or text, a
 * fallback is built from the module id, the type id and the msgPara map. Nothing is cached, so
 * each getter parses msg again, and some getters call others.
 */
package com.renvibex.moldyun.main.message.bean;

import android.text.Html;
import android.text.Spanned;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * code and message report the call result, while pageNum and pageSize describe the page. In the
 * sample, totalRowCount 11 with pageSize 10 means a second page holding one row.
 */
public class BeanMessageALS {

    /**
     * code : 1
     * data : [{"acceptAddr":"13000000000","createTime":1565579078000,"createUserId":0,"method":1,"msg":"{\"body\":{\"procInstId\":\"404377418704470016\"},\"msgDody\":\"温馨提示：有新的MES工单待处理，请及时确认。\",\"msgId\":350297971888644096,\"moduleId\":4,\"msgTitle\":\"mes工单创建\",\"msgType\":12}","msgId":417550937137524736,"msgSendId":417550937137655808,"msgSubscribeId":46,"os":"m_plat","sendFlag":1,"sender":"","sortOrder":1565808647911,"tenantId":0,"updateUserId":0,"userId":1,"validFlag":0}]
     * dataRowCount : 0
     * message : 信息查询成功
     * pageNum : 1
     * pageSize : 10
     * totalRowCount : 11
     */

    private int code;
    private int dataRowCount;
    private String message;
    private int pageNum;
    private int pageSize;
    private int totalRowCount;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getDataRowCount() {
        return dataRowCount;
    }

    public void setDataRowCount(int dataRowCount) {
        this.dataRowCount = dataRowCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRowCount() {
        return totalRowCount;
    }

    public void setTotalRowCount(int totalRowCount) {
        this.totalRowCount = totalRowCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One delivered message. The scalar fields come straight from the response; the methods after
     * the setters interpret the msg string.
     */
    public static class DataBean {
        /**
         * acceptAddr : 13000000000
         * createTime : 1565579078000
         * createUserId : 0
         * method : 1
         * msg : {"body":{"procInstId":"404377418704470016"},"msgDody":"温馨提示：有新的MES工单待处理，请及时确认。","msgId":350297971888644096,"moduleId":4,"msgTitle":"mes工单创建","msgType":12}
         * msgId : 417550937137524736
         * msgSendId : 417550937137655808
         * msgSubscribeId : 46
         * os : m_plat
         * sendFlag : 1
         * sendTime : 1565808647911
         * sender :
         * sortOrder : 1565808647911
         * tenantId : 0
         * updateUserId : 0
         * userId : 1
         * validFlag : 0
         */

        private String acceptAddr;
        private long createTime;
        private long createUserId;
        private int method;
        /**
         * A nested JSON document kept as a string rather than an object. Every derived getter
         * below starts again from this field.
         */
        private String msg;
        private long msgId;
        private long msgSendId;
        private long msgSubscribeId;
        private String os;
        private int sendFlag;
        private long sendTime;
        private String sender;
        /**
         * Declared double. A double holds whole numbers exactly up to 2^53, so a thirteen-digit
         * value like the sample's keeps its exact value.
         */
        private double sortOrder;
        private long tenantId;
        /**
         * Has no sample key, so it keeps Java's default of 0 unless the response or a caller sets
         * it.
         */
        private long updateTime;
        private long updateUserId;
        private long userId;
        private int validFlag;

        public String getAcceptAddr() {
            return acceptAddr;
        }

        public void setAcceptAddr(String acceptAddr) {
            this.acceptAddr = acceptAddr;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Display form of createTime, produced by DateUtils.timeFormattingForMsg. The stored long
         * is not changed.
         */
        public String getCreateTimeStr() {
            return DateUtils.timeFormattingForMsg(createTime);
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public long getMsgId() {
            return msgId;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public long getMsgSendId() {
            return msgSendId;
        }

        public void setMsgSendId(long msgSendId) {
            this.msgSendId = msgSendId;
        }

        public long getMsgSubscribeId() {
            return msgSubscribeId;
        }

        public void setMsgSubscribeId(long msgSubscribeId) {
            this.msgSubscribeId = msgSubscribeId;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public int getSendFlag() {
            return sendFlag;
        }

        public void setSendFlag(int sendFlag) {
            this.sendFlag = sendFlag;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        /**
         * Reads msgTitle from msg. A missing key, a parse exception or an empty result all fall
         * back to getDefaultTitle, so this method never returns null.
         */
        public String getMsgTitle(){
            String msgtitle="";
            // The substring test only skips parsing when the text is absent. It matches anywhere
            // in msg, so a value that merely contains the word still leads to a parse.
            if (msg!=null && msg.contains("msgTitle")){
                try {
                    msgtitle= FastJsonUtils.getStringMessage("msgTitle",msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (msgtitle==null || msgtitle.isEmpty()){
                return getDefaultTitle();
            }
            return msgtitle;
        }

        /**
         * 消息图片：msg 中的 messagePicURL，没有时为 null（图片加载对空路径报错）
         */
        public String getThumbnail(){
            String thumbnail=null;
            if (msg!=null && msg.contains("messagePicURL")){
                try {
                    thumbnail= FastJsonUtils.getStringMessage("messagePicURL",msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return StringUtil.isEmptyOrNull(thumbnail)?null:thumbnail;
        }

        /**
         * 如果msgTitle 为空，给一个默认的消息标题提示
         */
        private String getDefaultTitle() {
            // Fallback by module and type id. Example: moduleId 1 with typeId 12 gives msgPara's
            // machineName followed by the msg_MASMachie string. moduleId 3 with typeId 2 gives the
            // app version update string alone. Any other pair gives an empty string.
            long moduleId=getMsgModuleId();
            long typeId=getMsgTypeId();
            Map<String,Object> map=msgPara();
            // Without a parsed msgPara map no fallback is built, even for moduleId 3 with typeId
            // 2, whose title does not use the map.
            if (map==null){
                return "";
            }
            String title="";

            if (moduleId==1){
                if (typeId==1){
                    title=map.get("machineName")+ AppUtil.getRessString(R.string.msg_stopMachie);
                }else if (typeId==12){
                    title=map.get("machineName")+AppUtil.getRessString(R.string.msg_MASMachie);
                }
            }else if (moduleId==3){
                if (typeId==2){
                    title=AppUtil.getRessString(R.string.msg_AppVersionUpdate);
                }
            }

            // Keeps the result non-null, which the null-free contract of getMsgTitle depends on.
            if (title==null){
                title="";
            }

            return title;
        }

        /**
         * Reads msgDody from msg. When it is non-empty, the title and the platform line separator
         * are put in front of it and two fixed prefix phrases are removed. Empty, missing or
         * unreadable text falls back to getDefaultDody.
         */
        public String getMsgDody(){
            String msgDody="";
            if (msg!=null && msg.contains("msgDody")){
                try {
                    msgDody= FastJsonUtils.getStringMessage("msgDody",msg);
                    if (StringUtil.isNotNUllEmpty(msgDody)){
                        // The title is put in front before the replacements run, so the prefix
                        // phrases are removed from the title line as well as from the body.
                        msgDody=getMsgTitle()+System.getProperty("line.separator")+msgDody;
                        msgDody=msgDody.replace("【模云】","");
                        msgDody=msgDody.replace("温馨提示：","");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (msgDody==null || msgDody.isEmpty()){
                return getDefaultDody();
            }
            return msgDody;
        }

        /**
         * Returns null rather than an empty Spanned when the styled text is missing. Otherwise it
         * renders the title, the line separator and taskStrWithStyle as HTML.
         */
        public Spanned getMsgContent(){
            String taskStrWithStyle="";
            if (msg!=null && msg.contains("taskStrWithStyle")){
                try {
                    // Two-level lookup: msgPara is read from msg, then taskStrWithStyle is read
                    // from that value. The contains check only tests the outer string.
                    taskStrWithStyle= FastJsonUtils.getStringMessage("taskStrWithStyle",FastJsonUtils.getStringMessage("msgPara",msg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (StringUtil.isNotNUllEmpty(taskStrWithStyle)){
                String msgDody=getMsgTitle()+System.getProperty("line.separator")+taskStrWithStyle;
                msgDody=msgDody.replace("【模云】","");
                msgDody=msgDody.replace("温馨提示：","");
                return Html.fromHtml(msgDody);
            }
            return null;
        }

        /**
         * Returns an empty string unless msg mentions both body and procInstId. Otherwise the body
         * value is read first and procInstId is taken from inside it. A parse exception also
         * leaves the empty string.
         */
        public String getProcInstId(){
            String procInstId="";
            if (msg==null || !msg.contains("body") || !msg.contains("procInstId")){
                return procInstId;
            }
            try {
                procInstId= FastJsonUtils.getStringMessage("procInstId", FastJsonUtils.getStringMessage("body",msg));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return procInstId;
        }

        /**
         * The same module and type pairs as getDefaultTitle pick msgPara's own msgPara entry as
         * the body. Any other pair leaves the body empty. Returns an empty string only when the
         * msgPara map itself is missing.
         */
        private String getDefaultDody() {
            long moduleId=getMsgModuleId();
            long typeId=getMsgTypeId();
            Map<String,Object> map=msgPara();
            if (map==null){
                return "";
            }
            String body="";

            if (moduleId==1){
                if (typeId==1){
                    body=(String)map.get("msgPara");
                }else if (typeId==12){
                    body=(String)map.get("msgPara");
                }
            }else if (moduleId==3){
                if (typeId==2){
                    body=(String)map.get("msgPara");
                }
            }

            // The title is always put in front. Example: with an empty title and no body, the
            // result is just the line separator, which is not empty.
            body=getMsgTitle()+System.getProperty("line.separator")+(body==null?"":body);

            if (StringUtil.isNotNUllEmpty(body)){
                body=body.replace("【模云】","");
                body=body.replace("温馨提示：","");
            }

            if (body==null){
                body="";
            }

            return body;
        }

        /**
         * Returns 0 when the key is missing, the text is not numeric or parsing throws.
         * Long.valueOf only runs after StringUtil.isNumber accepts the text. A result of 0 matches
         * none of the module cases above.
         */
        public long getMsgModuleId() {
            long moduleId=0;
            if (msg!=null && msg.contains("moduleId")){
                try {
                    String moduleIdStr= FastJsonUtils.getStringMessage("moduleId",msg);
                    if (StringUtil.isNumber(moduleIdStr)){
                        moduleId=Long.valueOf(moduleIdStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return moduleId;
        }

        //0为普通消息，1为带procInstId的消息，2为APP更新消息
        public int getMsgType() {
            // Precedence: the app update check runs last, so a message with moduleId 3 and typeId
            // 2 reports 2 even when it also carries a procInstId.
            int msgType = 0;
            String procInstId=getProcInstId();
            if (StringUtil.isNotNUllEmpty(procInstId)){
                msgType=1;
            }

            if (getMsgModuleId()==3 && getMsgTypeId()==2){
                msgType=2;
            }
            return msgType;
        }

        /**
         * Follows the same pattern as getMsgModuleId, using the msgType key, with 0 for missing,
         * non-numeric or failing input. The local moduleIdStr holds the msgType text.
         */
        public long getMsgTypeId() {
            long typeId=0;
            if (msg!=null && msg.contains("msgType")){
                try {
                    String moduleIdStr= FastJsonUtils.getStringMessage("msgType",msg);
                    if (StringUtil.isNumber(moduleIdStr)){
                        typeId=Long.valueOf(moduleIdStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return typeId;
        }

        /**
         * 返回 body 部分，仅当其中含有 mfToolingStatusHisId 时
         */
        public Map<String,Object> getDetails(){
            // Null, not an empty map, is the result when body is absent, lacks the key or fails to
            // parse.
            Map<String,Object> map=null;
            if (msg!=null && msg.contains("body")){
                try {
                    String moduleIdStr= FastJsonUtils.getStringMessage("body",msg);
                    if (moduleIdStr!=null && moduleIdStr.contains("mfToolingStatusHisId")){
                        map=FastJsonUtils.getObjectMap(moduleIdStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return map;
        }

        /**
         * Parses the msgPara value into a map. Returns null when msgPara is absent or parsing
         * throws, and both default builders above then return an empty string.
         */
        public Map<String,Object> msgPara(){
            Map<String,Object> map=null;
            if (msg!=null && msg.contains("msgPara")){
                try {
                    String moduleIdStr= FastJsonUtils.getStringMessage("msgPara",msg);
                    if (moduleIdStr!=null){
                        map=FastJsonUtils.getObjectMap(moduleIdStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return map;
        }


    }



}
