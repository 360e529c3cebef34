/*
 * Callback interface with one method that reports a message's send status.
 */
package com.renvibex.moldyun.main.message.dao;

import android.widget.CheckBox;

/**
 * 发送数据
 */
public interface MessageSendListener {
    /**
     * Implementers receive both ids, the status flag, a CheckBox and a string.
     */
    void sendStatus(long msgTypeId, long msgId, boolean status, CheckBox checkBox, String paramString);
}
