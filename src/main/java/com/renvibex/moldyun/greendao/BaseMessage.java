/*
 * Declares read-only accessors for a stored message: key, message id, title, picture link,
 * content, module, type, details and receipt time. Code can read any subclass through this type.
 */
package com.renvibex.moldyun.greendao;

public abstract class BaseMessage {
    public abstract Long getId();
    public abstract long getMessageId();

    public abstract String getMessageTitle();

    public abstract String getMessagePicURL();

    public abstract String getMsgContent();

    public abstract long getMsgModuleId();

    public abstract String getMsgModuleName();

    public abstract long getMsgTypeId();

    public abstract String getMsgTypeName();

    public abstract String getDetails();

    public abstract long getReceiptTime();
}
