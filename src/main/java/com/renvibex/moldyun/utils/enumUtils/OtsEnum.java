/*
 * Groups purchase and outsourcing status enums. Most constants carry an int code, a name resolved
 * from resources and a color string; SCHEDULE_STATUS instead carries a color and a drawable
 * resource id. All resource values are read through AppUtil.getRessString once, when each enum
 * initializes. Most enums pair a static lookup by code with a same-named no-argument overload that
 * returns BeanData entries (name, code) in declaration order. For unknown codes, the lookups of
 * BuyStatus, ApplyStatus, SHStatus, DeliverStatus, SHQStatus and KDBitsTools return null, while
 * WorkpieceType and SCHEDULE_STATUS fall back to a default constant.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class OtsEnum {

    //采购状态 全部-1 未提交0 审核中1 已通过2 已拒绝3
    public enum BuyStatus{
        /**
         * 全部 has code -1, so it is the first BeanData produced by getBuyStatus() and is also what
         * getBuyStatus(-1) returns.
         */
        全部(-1, AppUtil.getRessString(R.string.qam_status_all), AppUtil.getRessString(R.color.text_99)),
        未提交(0, AppUtil.getRessString(R.string.ots_status_notSubmit), AppUtil.getRessString(R.color.text_99)),
        审核中(1, AppUtil.getRessString(R.string.ots_status_ToAudit), AppUtil.getRessString(R.color.top_bar)),
        已通过(2, AppUtil.getRessString(R.string.ots_status_auditPass), AppUtil.getRessString(R.color.text_green)),
        已拒绝(3, AppUtil.getRessString(R.string.ots_status_auditFail), AppUtil.getRessString(R.color.text_red)),
        ;

        private int code;
        /**
         * getName returns this resource label. The inherited final name() still returns the
         * constant identifier, such as 全部, so the two must not be confused.
         */
        private String name;
        private String color;

        BuyStatus(int code, String name, String color) {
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
         * Linear scan over values(). A code with no constant, such as 4, returns null, so callers
         * must check before calling getName or getColor.
         */
        public static BuyStatus getBuyStatus(int code) {
            BuyStatus[] businessStatuses = values();
            for (BuyStatus buyStatus: businessStatuses) {
                if(buyStatus.code == code) {
                    return  buyStatus;
                }
            }
            return null;
        }

        /**
         * The no-argument overload of the lookup. It builds a new list with BeanData taking the
         * name first and the code second, starting with the 全部 entry (-1).
         */
        public static List<BeanData> getBuyStatus(){
            BuyStatus[] buyStatuses = values();
            List<BeanData> beanDatas = new ArrayList<>();
            for (BuyStatus buyStatus: buyStatuses) {
                beanDatas.add(new BeanData(buyStatus.name,  buyStatus.code));
            }

            return beanDatas;
        }
    }

    //申请状态 全部-1 未提交0 审核中1 已通过2 已拒绝3
    public enum ApplyStatus{
        /**
         * Holds the same codes, labels and colors as BuyStatus but is a separate type, so
         * constants from one cannot be passed where the other is expected.
         */
        全部(-1, AppUtil.getRessString(R.string.qam_status_all), AppUtil.getRessString(R.color.text_99)),
        未提交(0, AppUtil.getRessString(R.string.ots_status_notSubmit), AppUtil.getRessString(R.color.text_99)),
        审核中(1, AppUtil.getRessString(R.string.ots_status_ToAudit), AppUtil.getRessString(R.color.top_bar)),
        已通过(2, AppUtil.getRessString(R.string.ots_status_auditPass), AppUtil.getRessString(R.color.text_green)),
        已拒绝(3, AppUtil.getRessString(R.string.ots_status_auditFail), AppUtil.getRessString(R.color.text_red)),
        ;

        private int code;
        private String name;
        private String color;

        ApplyStatus(int code, String name, String color) {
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
         * Returns null for unknown codes, mirroring getBuyStatus(int).
         */
        public static ApplyStatus getApplyStatus(int code) {
            ApplyStatus[] businessStatuses = values();
            for (ApplyStatus applyStatus: businessStatuses) {
                if(applyStatus.code == code) {
                    return  applyStatus;
                }
            }
            return null;
        }

        public static List<BeanData> getApplyStatus(){
            ApplyStatus[] applyStatuses = values();
            List<BeanData> beanDatas = new ArrayList<>();
            for (ApplyStatus applyStatus: applyStatuses) {
                beanDatas.add(new BeanData(applyStatus.name,  applyStatus.code));
            }

            return beanDatas;
        }
    }

    //收货状态
    public enum SHStatus{
        /**
         * Only codes 0 and 1 exist; code 0 maps to 未收货 and does not mean no status.
         */
        未收货(0, AppUtil.getRessString(R.string.ots_status_Nosh), AppUtil.getRessString(R.color.text_secondLevelInfo)),
        已收货(1, AppUtil.getRessString(R.string.ots_status_sh), AppUtil.getRessString(R.color.text_green)),
        ;

        private int code;
        private String name;
        private String color;

        SHStatus(int code, String name, String color) {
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
         * Any code other than 0 or 1, such as 2, returns null.
         */
        public static SHStatus getSHStatus(int code) {
            SHStatus[] businessStatuses = values();
            for (SHStatus shStatus: businessStatuses) {
                if(shStatus.code == code) {
                    return  shStatus;
                }
            }
            return null;
        }

        public static List<BeanData> getSHStatus(){
            SHStatus[] shStatuses = values();
            List<BeanData> beanDatas = new ArrayList<>();
            for (SHStatus shStatus: shStatuses) {
                beanDatas.add(new BeanData(shStatus.name,  shStatus.code));
            }

            return beanDatas;
        }
    }

    //出货状态
    public enum DeliverStatus{
        /**
         * The only constant has code 1. The lookup returns null for every other code, including 0,
         * and the list always holds exactly one entry.
         */
        已送货(1, AppUtil.getRessString(R.string.ots_status_deliver), AppUtil.getRessString(R.color.text_green)),
        ;

        private int code;
        private String name;
        private String color;

        DeliverStatus(int code, String name, String color) {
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

        public static DeliverStatus getDeliverStatus(int code) {
            DeliverStatus[] businessStatuses = values();
            for (DeliverStatus deliverStatus: businessStatuses) {
                if(deliverStatus.code == code) {
                    return  deliverStatus;
                }
            }
            return null;
        }

        public static List<BeanData> getDeliverStatus(){
            DeliverStatus[] deliverStatuses = values();
            List<BeanData> beanDatas = new ArrayList<>();
            for (DeliverStatus deliverStatus: deliverStatuses) {
                beanDatas.add(new BeanData(deliverStatus.name,  deliverStatus.code));
            }

            return beanDatas;
        }
    }

    //准时交货状态
    public enum SHQStatus{
        /**
         * 无状态 takes a literal color string and an empty name instead of resources, so code 0
         * resolves to a real constant with nothing to display.
         */
        无状态(0, "", "#00ffffff"),
        准时交货(1, AppUtil.getRessString(R.string.ots_OnTimeDelivery), AppUtil.getRessString(R.color.text_green)),
        未准时交货(2, AppUtil.getRessString(R.string.ots_UnOnTimeDelivery), AppUtil.getRessString(R.color.text_red)),
        ;

        private int code;
        private String name;
        private String color;

        SHQStatus(int code, String name, String color) {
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
         * There is no list builder for this enum. Codes 0 to 2 map to constants, and others, such
         * as 3, return null.
         */
        public static SHQStatus getSHQStatus(int code) {
            SHQStatus[] businessStatuses = values();
            for (SHQStatus shqStatus: businessStatuses) {
                if(shqStatus.code == code) {
                    return  shqStatus;
                }
            }
            return null;
        }
    }

    //工件类型 全部0 工件1 电极2
    public enum WorkpieceType{
        /**
         * 全部 has an empty strCode, while the other two carry the string codes WORKPIECE and ELE.
         */
        全部(0, AppUtil.getRessString(R.string.qam_status_all), ""),
        工件(1, AppUtil.getRessString(R.string.ots_workpiece),"WORKPIECE"),
        电极(2, AppUtil.getRessString(R.string.ots_ELE),"ELE"),
        ;

        private int code;
        private String name;
        private String strCode;

        WorkpieceType(int code, String name, String strCode) {
            this.code = code;
            this.name = name;
            this.strCode = strCode;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getStrCode() {
            return strCode;
        }

        /**
         * Unknown codes, for example 5, fall back to 全部 instead of null, giving an empty strCode.
         */
        public static WorkpieceType getWorkpieceType(int code) {
            WorkpieceType[] businessStatuses = values();
            for (WorkpieceType workpieceType: businessStatuses) {
                if(workpieceType.code == code) {
                    return  workpieceType;
                }
            }
            return 全部;
        }

        public static List<BeanData> getWorkpieceType(){
            List<BeanData> beanDatas = new ArrayList<>();
            WorkpieceType[] workpieceTypes = values();
            for (WorkpieceType workpieceType: workpieceTypes) {
                beanDatas.add(new BeanData(workpieceType.name, workpieceType.code));
            }
            return  beanDatas;
        }
    }

    //刀具 电极 原料 程式
    public enum KDBitsTools{
        刀具(1, AppUtil.getRessString(R.string.common_cutter)),
        电极(2, AppUtil.getRessString(R.string.common_electrode)),
        原料(3, AppUtil.getRessString(R.string.common_rawMaterial)),
        程式(4, AppUtil.getRessString(R.string.common_program)),
        ;

        private String name;
        private int code;

        /**
         * Arguments arrive as (code, name) while the fields are declared name first. Each is
         * assigned by name, so the declaration order has no effect.
         */
        KDBitsTools(int code, String name) {
            this.name = name;
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Codes 1 to 4 map to constants; 0 or any other value returns null.
         */
        public static KDBitsTools getKDBitsTools(int code) {
            KDBitsTools[] businessKDBitStatuses = values();
            for (KDBitsTools kdBitsTools: businessKDBitStatuses) {
                if(kdBitsTools.code == code) {
                    return  kdBitsTools;
                }
            }
            return null;
        }

        public static List<BeanData> getKDBitsTools(){
            KDBitsTools[] kdBitsTools = values();
            List<BeanData> beanDatas = new ArrayList<>();
            for (KDBitsTools kdBitsTool: kdBitsTools) {
                beanDatas.add(new BeanData(kdBitsTool.name, kdBitsTool.code));
            }

            return beanDatas;
        }
    }

    //进度查询
    public enum SCHEDULE_STATUS{
        /**
         * Stores a color string resolved from resources, plus a mipmap drawable id kept as the raw
         * int resource reference rather than resolved.
         */
        ToDo(0,  AppUtil.getRessString(R.color.notStartHollowColor), R.mipmap.buy_process_ic_arrow_grey),//待办
        ongoing(1, AppUtil.getRessString(R.color.top_bar),R.mipmap.buy_process_ic_arrow_blue),//进行中
        Completed(2, AppUtil.getRessString(R.color.completedColor),R.mipmap.buy_process_ic_arrow_green);//已完成

        private int code;
        private String color;
        private int img;
        SCHEDULE_STATUS(int code,  String color,int img) {
            this.code = code;
            this.color = color;
            this.img = img;
        }
        public int getCode() {
            return code;
        }
        public String getColor() {
            return color;
        }
        public int getImg() {
            return img;
        }

        public static SCHEDULE_STATUS getScheduleStatus(int code) {
            SCHEDULE_STATUS[] businessStatuses = values();
            for (SCHEDULE_STATUS shqStatus: businessStatuses) {
                if(shqStatus.code == code) {
                    return  shqStatus;
                }
            }
            return ToDo;
        }
    }

}
