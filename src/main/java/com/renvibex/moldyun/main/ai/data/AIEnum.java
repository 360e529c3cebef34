/*
 * Groups the int-coded enums for the AI chat: message row types coded 0 to 3, which serve as
 * RecyclerView view types, and voice gesture operations coded 1 to 5.
 */
package com.renvibex.moldyun.main.ai.data;

public class AIEnum {

    /**
     * 消息类型，从AI客服，到自己
     */
    public enum
    MsgUserType {
        /**
         * Codes are compared as plain ints with message types, so changing one changes which
         * layout a message gets.
         */
        ASK(0),
        AI(1),
        PLACEHOLDER(2),
        HEAD(3);
        private int code;

        public int getCode() {
            return code;
        }

        MsgUserType(int code) {
            this.code = code;
        }
    }

    /**
     * 语音操作
     */
    public enum
    VoiceOpType {
        START(1), //开始
        MOVE_OUT(2), //移出
        MOVE_IN(3), //移入
        CANCEL(4), //取消
        SEND(5);//确定发送
        private int code;

        public int getCode() {
            return code;
        }

        VoiceOpType(int code) {
            this.code = code;
        }
    }

}
