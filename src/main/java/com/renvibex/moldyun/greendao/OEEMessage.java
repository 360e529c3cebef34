/*
 * Holds one OEE message row as a plain bean of eleven fields with a getter and setter each, and
 * OEEMessageDao maps it column for column. The boxed Long id is null until the entity is inserted;
 * the DAO then writes the SQLite row id back through setId. Every other numeric field is a
 * primitive that defaults to 0.
 */
package com.renvibex.moldyun.greendao;

public class OEEMessage extends BaseMessage {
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
     * Parameter order matches column ordinals 0–10 in OEEMessageDao.Properties, and readEntity
     * passes cursor values to it by position in that order. Swapping two parameters of the same
     * type here would silently swap those fields on every read.
     */
    public OEEMessage(Long id, long msgModuleId, long msgTypeId,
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
     * Leaves id and the strings null and the numbers 0; the DAO's readEntity overload that takes
     * an existing entity fills one of these through the setters.
     */
    public OEEMessage() {
    }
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
     * Stored in a UNIQUE column, so a second insert with the same value fails rather than adding a
     * row.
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
     * Written to a NOT NULL column, so a value that was never set is stored as 0.
     */
    public long getReceiptTime() {
        return this.receiptTime;
    }
    public void setReceiptTime(long receiptTime) {
        this.receiptTime = receiptTime;
    }




}
