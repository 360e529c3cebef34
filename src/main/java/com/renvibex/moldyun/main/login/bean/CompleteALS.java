/*
 * Wraps one yes/no answer under data.isComplete.
 */
package com.renvibex.moldyun.main.login.bean;

/**
 * 企业信息是否完善
 */
public class CompleteALS {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private boolean isComplete;

        /**
         * The getter is named isIsComplete because the field itself starts with is; as a primitive
         * boolean it reads false when never set.
         */
        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }
    }
}
