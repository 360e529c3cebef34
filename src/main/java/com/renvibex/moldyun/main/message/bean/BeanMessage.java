/*
 * Holds one message's ten fields as plain properties with getters and setters and no logic of its
 * own. The only behaviour beyond storage is toString, which prints every field in declaration
 * order.
 */
package com.renvibex.moldyun.main.message.bean;

/**
 * 消息通用
 */
public class BeanMessage {

    /**
     * body : {"procInstId":"406304252125736960"}
     * msgDody : 工单创建提醒
     * msgId : 364526996986318850
     * moduleId : 4
     * messagePicURL :
     * msgTitle : mes工单创建
     * msgType : 12
     * receiptTime : 1565255515452
     * msgModuleName : 消息中心
     * msgTypeName : MES工单审批初审
     */

    private String body;
    /**
     * Message text field. BeanMessageALS.DataBean reads the same key name, msgDody, from its
     * embedded msg JSON.
     */
    private String msgDody;
    /**
     * Declared long because ids such as the sample 364526996986318850 are far above the int
     * maximum of 2147483647.
     */
    private long msgId;
    private long moduleId;
    private String messagePicURL;
    private String msgTitle;
    private int msgType;
    /**
     * The sample value 1565255515452 has thirteen digits, so it needs a long; an int would
     * overflow.
     */
    private long receiptTime;
    private String msgModuleName;
    private String msgTypeName;

    /**
     * Built by string concatenation. String fields are wrapped in single quotes and a null prints
     * as null. Numeric fields print unquoted.
     */
    @Override
    public String toString() {
        return "BeanMessage{" +
                "body='" + body + '\'' +
                ", msgDody='" + msgDody + '\'' +
                ", msgId=" + msgId +
                ", moduleId=" + moduleId +
                ", messagePicURL='" + messagePicURL + '\'' +
                ", msgTitle='" + msgTitle + '\'' +
                ", msgType=" + msgType +
                ", receiptTime=" + receiptTime +
                ", msgModuleName='" + msgModuleName + '\'' +
                ", msgTypeName='" + msgTypeName + '\'' +
                '}';
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMsgDody() {
        return msgDody;
    }

    public void setMsgDody(String msgDody) {
        this.msgDody = msgDody;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public String getMessagePicURL() {
        return messagePicURL;
    }

    public void setMessagePicURL(String messagePicURL) {
        this.messagePicURL = messagePicURL;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(long receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getMsgModuleName() {
        return msgModuleName;
    }

    public void setMsgModuleName(String msgModuleName) {
        this.msgModuleName = msgModuleName;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }
}
