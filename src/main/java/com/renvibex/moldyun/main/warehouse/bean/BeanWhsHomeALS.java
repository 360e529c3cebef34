/*
 * Holds the warehouse home statistics response: code, message and one DataBean. The DataBean
 * groups two snapshot objects, material and other, each with float noIqc, pass and fail values,
 * plus four lists of dated points for material and other input and output. Each point is a float
 * num paired with a date string. The four point classes share one shape, as do the two snapshot
 * classes, but each is a distinct type, so one cannot be assigned to another.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 仓库主页统计应答（URL_M4.WHS_Home_URL）
 */
public class BeanWhsHomeALS {

    private int code;
    private String message;
    /**
     * A single object, not a list; it stays null until setData is called.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Snapshot for material. Its fields are floats, so fractional values are kept as sent.
         */
        private MaterialBean material;
        /**
         * Has the same three fields as material but is typed OtherBean, so code that handles both
         * must treat the two types separately.
         */
        private OtherBean other;
        /**
         * A series of num/date points. This class keeps them in the order the list was given and
         * does no sorting or summing.
         */
        private List<MaterialInputNumBean> materialInputNum;
        private List<MaterialOutputNumBean> materialOutputNum;
        /**
         * The other-side input series; it has the shape of materialInputNum but its own type.
         */
        private List<OtherInputNumBean> otherInputNum;
        private List<OtherOutputNumBean> otherOutputNum;

        public MaterialBean getMaterial() {
            return material;
        }

        public void setMaterial(MaterialBean material) {
            this.material = material;
        }

        public OtherBean getOther() {
            return other;
        }

        public void setOther(OtherBean other) {
            this.other = other;
        }

        public List<MaterialInputNumBean> getMaterialInputNum() {
            return materialInputNum;
        }

        public void setMaterialInputNum(List<MaterialInputNumBean> materialInputNum) {
            this.materialInputNum = materialInputNum;
        }

        public List<MaterialOutputNumBean> getMaterialOutputNum() {
            return materialOutputNum;
        }

        public void setMaterialOutputNum(List<MaterialOutputNumBean> materialOutputNum) {
            this.materialOutputNum = materialOutputNum;
        }

        public List<OtherInputNumBean> getOtherInputNum() {
            return otherInputNum;
        }

        public void setOtherInputNum(List<OtherInputNumBean> otherInputNum) {
            this.otherInputNum = otherInputNum;
        }

        public List<OtherOutputNumBean> getOtherOutputNum() {
            return otherOutputNum;
        }

        public void setOtherOutputNum(List<OtherOutputNumBean> otherOutputNum) {
            this.otherOutputNum = otherOutputNum;
        }

        /**
         * Three float values with no checks and no total. If a caller needs a total it must add
         * them itself, for example noIqc 2 + pass 5 + fail 1 = 8.
         */
        public static class MaterialBean {
            private float noIqc;
            private float pass;
            private float fail;

            public float getNoIqc() {
                return noIqc;
            }

            public void setNoIqc(float noIqc) {
                this.noIqc = noIqc;
            }

            public float getPass() {
                return pass;
            }

            public void setPass(float pass) {
                this.pass = pass;
            }

            public float getFail() {
                return fail;
            }

            public void setFail(float fail) {
                this.fail = fail;
            }
        }

        /**
         * Matches MaterialBean field for field but is a separate class, so a MaterialBean cannot
         * be passed where an OtherBean is expected.
         */
        public static class OtherBean {
            private float noIqc;
            private float pass;
            private float fail;

            public float getNoIqc() {
                return noIqc;
            }

            public void setNoIqc(float noIqc) {
                this.noIqc = noIqc;
            }

            public float getPass() {
                return pass;
            }

            public void setPass(float pass) {
                this.pass = pass;
            }

            public float getFail() {
                return fail;
            }

            public void setFail(float fail) {
                this.fail = fail;
            }
        }

        /**
         * One point of the material input series: a float num and its date as raw text, not parsed
         * here.
         */
        public static class MaterialInputNumBean {
            private float num;
            /**
             * Raw date text. Sorting or comparing by date needs parsing first, since string order
             * matches date order only for fixed-width formats.
             */
            private String date;

            public float getNum() {
                return num;
            }

            public void setNum(float num) {
                this.num = num;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * Has the same num/date shape as MaterialInputNumBean, for the material output series.
         */
        public static class MaterialOutputNumBean {
            private float num;
            private String date;

            public float getNum() {
                return num;
            }

            public void setNum(float num) {
                this.num = num;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * A num/date point for the other input series.
         */
        public static class OtherInputNumBean {
            private float num;
            private String date;

            public float getNum() {
                return num;
            }

            public void setNum(float num) {
                this.num = num;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * A num/date point for the other output series.
         */
        public static class OtherOutputNumBean {
            private float num;
            private String date;

            public float getNum() {
                return num;
            }

            public void setNum(float num) {
                this.num = num;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
