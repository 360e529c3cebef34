/*
 * Holds code tables for quality-related screens as nested enums that map integer codes to labels
 * and colors taken from resources. CauseType and QAStatus each offer two helpers. One is a code
 * lookup that returns null for unknown codes. The other builds a list of BeanData name-code pairs
 * for pickers. The remaining enums expose only their codes.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class QamEnum {



    public enum StatisticsType {
        工段(1),
        原因(2)
        ;
        private int code;
        StatisticsType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Only codes 0 and 1 exist. The text is read from resources when the enum class is first
     * initialized.
     */
    public enum CauseType {
        非人为(0,AppUtil.getRessString(R.string.qam_causeType_nonArtificial)),
        人为(1,AppUtil.getRessString(R.string.qam_causeType_artificial)),;
        private int code;
        private String name;
        CauseType(int code,String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }


        /**
         * Returns null for any code other than 0 and 1, so callers must check the result.
         */
        public static CauseType getCauseType(int code) {
            for (CauseType value : CauseType.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }

        public static List<BeanData> getCauseType(){
            CauseType[] values = CauseType.values();
            List<BeanData> list=new ArrayList<>();
            for (CauseType value : values) {
                list.add(new BeanData(value.name,value.code));
            }
            return list;
        }

    }

    /**
     * Codes are not in declaration order (1, 2, 6, 4), and codes 3 and 5 have no constant.
     */
    public enum QaUIType {
        品质异常查询(1),
        品质异常申请(2),
        异常原因分析查询(6),
        异常原因分析(4);
        private int code;

        QaUIType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }


    /**
     * 异常申请状态
     */
    public enum QAStatus {
        /**
         * Codes run -2, -1, 0, 1, 200, 600, 1000 in declaration order. ALL and TO_BE_ANALYSED use
         * negative codes, and CANCEL shares the grey of TO_BE_ANALYSED.
         */
        ALL(-2,AppUtil.getRessString(R.string.qam_status_all),AppUtil.getRessString(R.color.top_bar)),
        TO_BE_ANALYSED(-1,AppUtil.getRessString(R.string.qam_status_toBeAnalysed),AppUtil.getRessString(R.color.text_99)),
        CANCEL(0,AppUtil.getRessString(R.string.qam_status_cancel),AppUtil.getRessString(R.color.text_99)),
        SAVE(1,AppUtil.getRessString(R.string.qam_status_save),AppUtil.getRessString(R.color.top_bar)),
        AUDIT_RETURN(200,AppUtil.getRessString(R.string.qam_status_auidtReturn),AppUtil.getRessString(R.color.text_red)),
        IN_AUDIT(600,AppUtil.getRessString(R.string.qam_status_inAudit),AppUtil.getRessString(R.color.top_bar)),
        AUDIT_COMPLETESED(1000,AppUtil.getRessString(R.string.qam_status_auditCompleted),AppUtil.getRessString(R.color.text_green)),
        ;
        private int code;
        private String name;
        private String color;

        QAStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        /**
         * Scans values() in order and returns null for a code with no constant, such as 2.
         */
        public static QAStatus getQAStatus(int code) {
            for (QAStatus value : QAStatus.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }

        /**
         * Lists all seven statuses as name-code pairs, with ALL first, in declaration order.
         */
        public static List<BeanData> getQAStatus() {
            QAStatus[] values = QAStatus.values();
            List<BeanData> list = new ArrayList<>();
            for (QAStatus value : values) {
                list.add(new BeanData(value.name,value.code));
            }
            return list;
        }


    }
}
