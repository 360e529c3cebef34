/*
 * Maps the response listing message modules. Each module holds its message types, and each type
 * holds delivery channels with an on or off status. getMsgTypeStatus counts a module's types and
 * its subscribed types, using isSubscription on each type. Setting a type's channel list also
 * rebuilds that type's list of enabled channel names, so the two lists stay in step only through
 * that setter. Each nested class also implements Serializable.
 */
package com.renvibex.moldyun.main.message.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部
 */
public class BeanMessageModlueALS implements Serializable {

    /**
     * code : 1
     * message : 查询成功
     */

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String iconURL;
        private String moduleName;
        private long moduleId;
        private int status;
        private List<SysMsgTypeListBean> sysMsgTypeList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getIconURL() {
            return iconURL;
        }

        public void setIconURL(String iconURL) {
            this.iconURL = iconURL;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public long getModuleId() {
            return moduleId;
        }

        public void setModuleId(long moduleId) {
            this.moduleId = moduleId;
        }

        //返回    msgTypeSize  MsgTypeSubscriptionSize
        public int[] getMsgTypeStatus(){
            // Example: three types, two of which pass isSubscription, give {3, 2}. A null or empty
            // list gives {0, 0}.
            int[] msg=new int[]{0,0};
            if (StringUtil.isNotNUllEmpty(sysMsgTypeList)){
                msg[0]=sysMsgTypeList.size();
                int num=0;
                for (SysMsgTypeListBean sysMsgTypeListBean:sysMsgTypeList){
                    // A type is counted once, however many of its channels are enabled.
                    if (sysMsgTypeListBean.isSubscription()){
                        num++;
                    }
                }

                msg[1]=num;
            }

            return msg;
        }

        public List<SysMsgTypeListBean> getSysMsgTypeList() {
            return sysMsgTypeList;
        }

        public void setSysMsgTypeList(List<SysMsgTypeListBean> sysMsgTypeList) {
            this.sysMsgTypeList = sysMsgTypeList;
        }

        public static class SysMsgTypeListBean implements Serializable {

            private String iconURL;
            private String msgTypeName;
            private long msgTypeId;
            /**
             * Has no setter of its own. setSubscribeTypeEnum fills it.
             */
            private List<String> openWay;
            private int status;//0.关闭
            private List<SubscribeTypeEnumBean> subscribeTypeEnum;

            public List<String> getOpenWay() {
                return openWay;
            }

            /**
             * A type counts as subscribed only when its own status is non-zero and at least one
             * channel has status 1. Example: status 1 with channel statuses {0, 0} gives false.
             */
            public boolean isSubscription() {
                if (status==0){
                    return false;
                }else {
                    if (StringUtil.isNotNUllEmpty(subscribeTypeEnum)){
                        for (BeanMessageModlueALS.DataBean.SysMsgTypeListBean.SubscribeTypeEnumBean subscribeTypeEnumBean:subscribeTypeEnum){
                            if (subscribeTypeEnumBean.status==1){
                                return true;
                            }
                        }
                    }
                }
                return false;
            }

            public String getIconURL() {
                return iconURL;
            }

            public void setIconURL(String iconURL) {
                this.iconURL = iconURL;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getMsgTypeId() {
                return msgTypeId;
            }

            public void setMsgTypeId(long msgTypeId) {
                this.msgTypeId = msgTypeId;
            }

            public String getMsgTypeName() {
                return msgTypeName;
            }

            public void setMsgTypeName(String msgTypeName) {
                this.msgTypeName = msgTypeName;
            }

            public List<SubscribeTypeEnumBean> getSubscribeTypeEnum() {
                return subscribeTypeEnum;
            }

            /**
             * Besides storing the list, this rebuilds openWay. Each channel with status 1 adds its
             * name, with null handled by StringUtil.removeStrNull and a fixed suffix removed.
             */
            public void setSubscribeTypeEnum(List<SubscribeTypeEnumBean> subscribeTypeEnum) {
                this.subscribeTypeEnum = subscribeTypeEnum;

                if (openWay==null){
                    openWay=new ArrayList<>();
                }

                // Clearing first means openWay reflects only the latest list, so repeated calls do
                // not pile up duplicate names.
                openWay.clear();

                for (SubscribeTypeEnumBean subscribeTypeEnumBean:subscribeTypeEnum){
                    // Only the channel's status is checked, not the type's own status. A type with
                    // status 0 can therefore still list channels here while isSubscription reports
                    // false.
                    if (subscribeTypeEnumBean.status==1){
                        openWay.add(StringUtil.removeStrNull(subscribeTypeEnumBean.getTypeEnumName()).replace("推送",""));
                    }
                }

            }


            /**
             * One delivery channel of a message type. A status of 1 marks it enabled, both for
             * isSubscription and for openWay.
             */
            public static class SubscribeTypeEnumBean implements Serializable {

                /**
                 * status : 1
                 * typeEnumName : 微信推送
                 * typeEnumId : 0
                 */

                private int status;
                private String typeEnumName;
                private long typeEnumId;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getTypeEnumName() {
                    return typeEnumName;
                }

                public void setTypeEnumName(String typeEnumName) {
                    this.typeEnumName = typeEnumName;
                }

                public long getTypeEnumId() {
                    return typeEnumId;
                }

                public void setTypeEnumId(long typeEnumId) {
                    this.typeEnumId = typeEnumId;
                }
            }
        }
    }
}
