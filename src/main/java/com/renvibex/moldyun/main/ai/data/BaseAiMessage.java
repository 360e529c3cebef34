/*
 * Plain holder for one chat message: the sender kind as an int code and the text. With no setter
 * called, the kind is the int default and the text is null.
 */
package com.renvibex.moldyun.main.ai.data;

/**
 * 一条对话消息；msgUserType 取 AIEnum.MsgUserType 的 code（默认 0 为提问）
 */
public class BaseAiMessage {

    private int msgUserType;
    private String textContent;

    public int getMsgUserType() {
        return msgUserType;
    }

    public void setMsgUserType(int msgUserType) {
        this.msgUserType = msgUserType;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }
}
