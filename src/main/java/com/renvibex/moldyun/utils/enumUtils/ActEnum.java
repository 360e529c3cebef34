/*
 * Groups enums for to-do item type, audit type, audit status and audit date filters. Each constant
 * pairs an integer code with a label taken from string resources through AppUtil.getRessString.
 * The static builders turn the constants into option lists for selection UIs: ActType and
 * AuditType build EnumClass entries, while AuditStatus and AuditDate build pickerview BeanData
 * entries that carry a label and a code. Lookups map a code back to its constant, and each lookup
 * has its own result for an unknown code.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ActEnum {
    /**
     * 待办事项类型
     */
    public enum ActType {
        All(0),
        Dbom(1),
        Ecn(2),
        Order(3);

        private String name;
        private int code;

        ActType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * 获取待办事项类型列表
         */
        public static List<EnumClass> getActType(){
            ActType[] values = values();
            List<EnumClass> list = new ArrayList<>();
            for (ActType value:values
                 ) {
                EnumClass bd = null;
                int code = value.code;
                switch (code) {
                    case 0:
                        bd = new EnumClass(code, AppUtil.getRessString(R.string.act_type_all));
                        break;
                    case 1:
                        bd = new EnumClass(code, AppUtil.getRessString(R.string.act_type_Dbom));
                        break;
                    case 2:
                        bd = new EnumClass(code, AppUtil.getRessString(R.string.act_type_ECN));
                        break;
                    case 3:
                        bd  = new EnumClass(code, AppUtil.getRessString(R.string.act_type_order));
                        break;
                }
                if (bd!=null){
                    list.add(bd);
                }
            }
            return list;
        }


        /**
         * Scans linearly for a matching code and returns null when none matches, so callers must
         * check the result. The Integer argument is unboxed for the == comparison, so a null code
         * throws NullPointerException.
         */
        public static ActType getById(Integer code) {
            for (ActType o : ActType.values()) {
                if (o.getCode() == code) {
                    return o;
                }
            }
            return null;
        }
    }

    /**
     * 审核类型
     */
    public enum AuditType {
        TO_AUDIT(1),
        AUDITED(2),
        MY_APPLY(3);
        private String name;
        private int code;

        AuditType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        //获取审核类型
        public static List<EnumClass> getAuditType(){
            AuditType[] values = values();
            List<EnumClass> list = new ArrayList<>();
            for (AuditType value:values
                    ) {
                EnumClass bd = null;
                int code = value.code;
                switch (code) {
                    case 1:
                        bd = new EnumClass(value.code, AppUtil.getRessString(R.string.audit_type_ToAudit));
                        break;
                    case 2:
                        bd = new EnumClass(value.code, AppUtil.getRessString(R.string.audit_type_Audited));
                        break;
                }
                if (bd!=null){
                    list.add(bd);
                }
            }
            return list;
        }

    }
    /**
     * 审核状态
     */
    public enum AuditStatus {
        /**
         * Label and color are both read through AppUtil.getRessString when the enum class is first
         * initialized, and they keep those values for the life of the class.
         */
        ALL(0,AppUtil.getRessString(R.string.audit_All),AppUtil.getRessString(R.color.NoAudit)),AUDIT_IN(3,AppUtil.getRessString(R.string.audit_status_ToAudit),AppUtil.getRessString(R.color.InAudit)),
        AUDIT_PASS(1,AppUtil.getRessString(R.string.audit_status_AuditPass),AppUtil.getRessString(R.color.PassAudit)),
        AUDIT_REJECT(2,AppUtil.getRessString(R.string.audit_status_AuditReject),AppUtil.getRessString(R.color.BackAudit));

        private AuditStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
        }
        private String name;
        private String color;
        private int code;
        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        public int getCode() {
            return code;
        }
        /**
         * 获取审核状态
         */
        public static List<BeanData> getAuditStatus(){
            AuditStatus[] values = values();
            List<BeanData> datas = new ArrayList<>();
            for (AuditStatus status:values) {
               BeanData beanData = new BeanData(status.name,status.code);
                datas.add(beanData);
            }
            return datas;
        }

        /**
         * The result starts as ALL, so code 0 and any unmatched code, for example 7, return ALL
         * rather than null.
         */
        public static AuditStatus getAuditStatus(int code) {
            AuditStatus auditStatus = ALL;
            switch (code) {
                case 1:
                    auditStatus = AuditStatus.AUDIT_PASS;
                    break;
                case 2:
                    auditStatus = AuditStatus.AUDIT_REJECT;
                    break;
                case 3:
                    auditStatus = AuditStatus.AUDIT_IN;
                    break;
            }
            return auditStatus;
        }
    }

    /**
     * 审核筛选 日期
     */
    public enum AuditDate {
        ALL(0),  NEARLY7(6), NEARLY30(30),NEARLY180(180);
        private int code;

        AuditDate(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * 获取审核筛选类型
         */
        public static List<BeanData> getAuditDate(){
            AuditDate[] values = values();
            List<BeanData> list = new ArrayList<>();
            for (AuditDate value:values
                    ) {
                BeanData bd = null;
                switch (value.code) {
                    case 0:
                        bd = new BeanData(AppUtil.getRessString(R.string.audit_All), value.code);
                        break;
                    case 6:
                        bd = new BeanData(AppUtil.getRessString(R.string.common_date_Nearly7), value.code);
                        break;
                    case 30:
                        bd = new BeanData(AppUtil.getRessString(R.string.common_date_Nearly30), value.code);
                        break;
                    case 180:
                        bd = new BeanData(AppUtil.getRessString(R.string.common_date_Nearly180), value.code);
                        break;

                }
                if (bd!=null){
                    list.add(bd);
                }
            }
            return list;
        }
    }

}
