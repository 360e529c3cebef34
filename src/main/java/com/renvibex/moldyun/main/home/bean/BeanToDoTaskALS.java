/*
 * Wraps one pending-task count under data.total; the outer object exists only to match the reply's
 * data envelope.
 */
package com.renvibex.moldyun.main.home.bean;

/**
 * PLM 待办数量
 */
public class BeanToDoTaskALS {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Primitive int, so a total that is never set reads as 0 rather than null.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
