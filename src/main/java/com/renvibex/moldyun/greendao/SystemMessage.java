/*
 * Holds one system message with the same eleven fields, types and constructor order as OEEMessage,
 * and it likewise extends BaseMessage. The id is a boxed Long so it can be null. The other numeric
 * fields are primitives that start at 0, and the strings start null.
 */
package com.renvibex.moldyun.greendao;

public class SystemMessage extends BaseMessage {
    /**主键*/
    private Long id;
    /**消息模块ID*/
    private long msgModuleId;
    /**消息类型ID*/
    private long msgTypeId;
    /**消息模块名称*/
    private String msgModuleName;
    /**消息类型名称*/
    private String msgTypeName;
    /**消息ID*/
    private long messageId;
    /**消息标题*/
    private String messageTitle;
    /**消息内容*/
    private String msgContent;
    /**消息图片地址*/
    private String messagePicURL;
    /**消息详情*/
    private String details;
    /**消息接收时间*/
    private long receiptTime;
    /**
     * Arguments are stored in declaration order with no checks. Callers building one by position
     * must keep id, msgModuleId, msgTypeId and the rest in this order, since the leading longs and
     * the paired strings are easy to swap unnoticed.
     */
    public SystemMessage(Long id, long msgModuleId, long msgTypeId,
            String msgModuleName, String msgTypeName, long messageId,
            String messageTitle, String msgContent, String messagePicURL,
            String details, long receiptTime) {
        this.id = id;
        this.msgModuleId = msgModuleId;
        this.msgTypeId = msgTypeId;
        this.msgModuleName = msgModuleName;
        this.msgTypeName = msgTypeName;
        this.messageId = messageId;
        this.messageTitle = messageTitle;
        this.msgContent = msgContent;
        this.messagePicURL = messagePicURL;
        this.details = details;
        this.receiptTime = receiptTime;
    }
    /**
     * Gives an empty message whose fields are set one by one afterwards; getId returns null until
     * setId is called.
     */
    public SystemMessage() {
    }
    /**
     * Returns null for a message built with the no-arg constructor or given a null id.
     */
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getMsgModuleId() {
        return this.msgModuleId;
    }
    public void setMsgModuleId(long msgModuleId) {
        this.msgModuleId = msgModuleId;
    }
    public long getMsgTypeId() {
        return this.msgTypeId;
    }
    public void setMsgTypeId(long msgTypeId) {
        this.msgTypeId = msgTypeId;
    }
    public String getMsgModuleName() {
        return this.msgModuleName;
    }
    public void setMsgModuleName(String msgModuleName) {
        this.msgModuleName = msgModuleName;
    }
    public String getMsgTypeName() {
        return this.msgTypeName;
    }
    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }
    /**
     * Returns 0 if never set, since the field is a primitive long.
     */
    public long getMessageId() {
        return this.messageId;
    }
    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
    public String getMessageTitle() {
        return this.messageTitle;
    }
    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
    public String getMsgContent() {
        return this.msgContent;
    }
    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
    public String getMessagePicURL() {
        return this.messagePicURL;
    }
    public void setMessagePicURL(String messagePicURL) {
        this.messagePicURL = messagePicURL;
    }
    public String getDetails() {
        return this.details;
    }
    public void setDetails(String details) {
        this.details = details;
    }
    /**
     * A primitive long, so it reads 0 when never set.
     */
    public long getReceiptTime() {
        return this.receiptTime;
    }
    public void setReceiptTime(long receiptTime) {
        this.receiptTime = receiptTime;
    }
    
   

}
