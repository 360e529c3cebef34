/*
 * Holds status enums for work reports, shipments and purchase orders, each pairing an integer code
 * with a resource label and a color string, plus an enum of configuration keys that cannot be
 * matched. Each status enum offers a code lookup that falls back to its first constant and a
 * getBeanDatas builder that lists every constant as a pickerview BeanData in declaration order.
 * ConfigurationSettings maps a string key to a message and a settings path, and it falls back to
 * an empty placeholder constant.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class CmmpEnum {

    /**
     * 底单状态
     */
    public enum OTSWorkReportStatus {
        //0: ”未开工“,1: ”进行中“,2: ”已完工“
        未开工(0,AppUtil.getRessString(R.string.cmmp_OTSWorkReportStatus),AppUtil.getRessString(R.color.text_grey)),
        /**
         * Label and color are resolved through AppUtil.getRessString once, when the enum class
         * initializes.
         */
        进行中(1,AppUtil.getRessString(R.string.cmmp_OTSWorkReportStatus01),AppUtil.getRessString(R.color.top_bar)),
        已完工(2,AppUtil.getRessString(R.string.cmmp_OTSWorkReportStatus02),AppUtil.getRessString(R.color.text_green));

        OTSWorkReportStatus(int code, String name,String color) {
            this.code = code;
            this.name = name;
            this.color=color;
        }

        private int code;
        private String name;
        private String color;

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
         * 通过底单状态值取枚举
         *
         */
        public static OTSWorkReportStatus getOTSWorkReportStatus(int code) {
            OTSWorkReportStatus[] typeList = values();
            for (OTSWorkReportStatus min : typeList) {
                if (min.code ==code) {
                    return min;
                }
            }
            return 未开工;
        }

        /**
         * Lists every constant in declaration order with its label and code, so the picker order
         * is 0, 1, 2.
         */
        public static List<BeanData> getBeanDatas(){
            OTSWorkReportStatus[] requisitionStatuses = values();
            List<BeanData> list = new ArrayList<>();
            for (OTSWorkReportStatus requisitionStatus:requisitionStatuses) {
                list.add(new BeanData(requisitionStatus.getName(),requisitionStatus.getCode()));
            }
            return list;
        }
    }

    /**
     * 发货状态
     */
    public enum SendStatus {
        //0: ”未发货“,1: ”部分发货“,2: ”已发货(完全发货)“
        未发货(0,AppUtil.getRessString(R.string.cmmp_SendStatus),AppUtil.getRessString(R.color.text_grey)),
        部分发货(1,AppUtil.getRessString(R.string.cmmp_SendStatus01),AppUtil.getRessString(R.color.top_bar)),
        已发货(2,AppUtil.getRessString(R.string.cmmp_SendStatus02),AppUtil.getRessString(R.color.text_green));

        SendStatus(int code, String name,String color) {
            this.code = code;
            this.name = name;
            this.color=color;
        }

        private int code;
        private String name;
        private String color;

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
         * 通过发货状态值取枚举
         *
         */
        public static SendStatus getSendStatus(int code) {
            SendStatus[] typeList = values();
            for (SendStatus min : typeList) {
                if (min.code ==code) {
                    return min;
                }
            }
            return 未发货;
        }

        public static List<BeanData> getBeanDatas(){
            SendStatus[] requisitionStatuses = values();
            List<BeanData> list = new ArrayList<>();
            for (SendStatus requisitionStatus:requisitionStatuses) {
                list.add(new BeanData(requisitionStatus.getName(),requisitionStatus.getCode()));
            }
            return list;
        }
    }

    /**
     * 采购订单状态
     */
    public enum BuyOrderStatus {
        //    0:未接收;4:已接收;5:已拒绝
        未接收(0,AppUtil.getRessString(R.string.cmmp_buyOrderStatus02),AppUtil.getRessString(R.color.text_grey)),
        已接收(4,AppUtil.getRessString(R.string.cmmp_buyOrderStatus04),AppUtil.getRessString(R.color.text_green)),
        已拒绝(5,AppUtil.getRessString(R.string.cmmp_buyOrderStatus05),AppUtil.getRessString(R.color.text_red));

        BuyOrderStatus(int code, String name,String color) {
            this.code = code;
            this.name = name;
            this.color=color;
        }

        private int code;
        private String name;
        private String color;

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
         * 通过状态值取枚举
         *
         */
        public static BuyOrderStatus getBuyOrderStatus(int code) {
            BuyOrderStatus[] typeList = values();
            for (BuyOrderStatus min : typeList) {
                if (min.code ==code) {
                    return min;
                }
            }
            return 未接收;
        }

        /**
         * Entries follow declaration order, so the picker lists codes 0, 4, 5.
         */
        public static List<BeanData> getBeanDatas(){
            BuyOrderStatus[] requisitionStatuses = values();
            List<BeanData> list = new ArrayList<>();
            for (BuyOrderStatus requisitionStatus:requisitionStatuses) {
                list.add(new BeanData(requisitionStatus.getName(),requisitionStatus.getCode()));
            }
            return list;
        }
    }


    /**
     * 配置参数设定 类型
     */
    public enum ConfigurationSettings {
        /**
         * The fallback constant has an empty message and an empty path, so callers that show
         * getName or getPath for an unknown key show empty text.
         */
        不匹配类型("mdbNoType","",""),
        Process("Process", "工序未匹配", "系统设置 > 业务数据 > 客户"),
        ProgramType("ProgramType", "程式类型未匹配", "系统设置 > 业务数据 > 客户"),
        ElePartType("ElePartType", "委件类型(电极)未匹配", "系统设置 > 业务数据 > 客户"),
        Dealway("Dealway", "处理方式未匹配", "系统设置 > 业务数据 > 客户"),
        PartSource("PartSource", "加工方式未匹配", "系统设置 > 业务数据 > 客户"),
        WpPartType("WpPartType", "零件类型（工件)未匹配", "系统设置 > 业务数据 > 客户"),
        Material("Material", "材质末匹配", "系统设置 > 基础数据 > 材质"),
        WHrc("Hrc", "热处理未匹配", "系统设置 > 基础数据 > 热处理"),
        /**
         * CavityNum and cavityNumName share one message and one path but differ in key, so both
         * keys resolve to distinct constants with the same text.
         */
        CavityNum("CavityNum", "模穴数未匹配", "项目管理 > 项目管理 > 模穴数"),
        cavityNumName("cavityNumName", "模穴数未匹配", "项目管理 > 项目管理 > 模穴数"),
        PartLevel("PartLevel", "精度等级未匹配", "系统设置 > 业务数据 > 精度等级"),
        PartLevelName("PartLevelName", "精度等级未匹配", "系统设置 > 业务数据 > 精度等级"),
        MoldTypeName("MoldTypeName", "制品类别未匹配", "系统设置 > 业务数据 > 制品类型"),
        ShotType("ShotType", "制造类别未匹配", "系统设置 > 业务数据 > 制造类别"),
        ComplexityLevelName("ComplexityLevelName", "复杂等级未匹配", "系统设置 > 业务数据 > 复杂等级"),
        MoldSourceName("MoldSourceName", "制品来源未匹配", "项目管理 > 项目管理 > 制品来源"),
        PreCamProcess("PreCamProcess", "未配置前置CAM工序", "系统设置 > 基础数据 > 工序"),
        MdProcess("MdProcess", "未配置为加工工序", "系统设置 > 基础数据 > 工序"),
        Probe("Probe"," 测针未匹配","智能制造 > 三坐标设置 > 三坐标测针"),
        ProbeTip("ProbeTip","测针角度未匹配","智能制造 > 三坐标设置 > 三坐标测针");

        /**
         * The key comes first in the constructor arguments, unlike the field order below, and it
         * is the value the lookup compares.
         */
        ConfigurationSettings(String key,String name,String path) {
            this.name = name;
            this.path = path;
            this.key = key;
        }

        private String name;
        private String path;
        private String key;

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }


        /**
         * 获取设置实体名称
         *
         */
        public static ConfigurationSettings getConfigurationSettings(String key) {
            ConfigurationSettings[] typeList = values();
            for (ConfigurationSettings min : typeList) {
                // The key match is case-sensitive and returns the first constant in declaration
                // order.
                if (min.key.equals(key)) {
                    return min;
                }
            }
            return 不匹配类型;
        }
    }



}
