/*
 * Pairs three precision constants with Chinese labels and maps a label back to its constant name
 * as a display prefix.
 */
package com.renvibex.moldyun.utils.enumUtils;

public class CamEnum {

    /**
     * 加工精度分类
     */
    public enum Precision {
        R("粗工"), S("中工"), F("精工");
        private String status;

        Precision(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Matches on the label, not the constant name: "中工" returns "S: ", and an unmatched or
         * null label returns an empty string.
         */
        public static String getStatus(String status) {
            Precision[] typeList = values();
            for (Precision min : typeList) {
                if (min.getStatus().equals(status)) {
                    return min.name() + ": ";
                }
            }
            return "";
        }
    }
	
}
