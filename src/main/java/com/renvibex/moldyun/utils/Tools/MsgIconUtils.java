/*
 * Maps notification identifiers to drawable resource ids and hint strings. getMsgIcon selects an
 * icon first by module id and then by a type id within that module; getMsgIconByMas selects by a
 * type id alone; getCloseMsgHint returns a localized string for a small channel number. Each
 * method starts from a fallback and overwrites it only on an exact equality match, so unknown ids
 * never throw and get news_ic_message_push or an empty string. No method keeps state between
 * calls.
 */
package com.renvibex.moldyun.utils.Tools;

import com.renvibex.moldyun.R;

/**
 * Description：消息通知中Icon图标获取的工具类
 */
public class MsgIconUtils {
    /**
     * 消息图标获取判断方法
     *
     * @param msgModuleIds 消息模块id
     * @param msgTypeId    消息类型id
     */
    public static int getMsgIcon(long msgModuleIds, long msgTypeId) {
        // Fallback for every unmatched case, whether a module id with no branch here (such as 2 or
        // 7) or a type id with no branch inside a matched module; e.g. getMsgIcon(5, 42) returns
        // news_ic_message_push.
        int msgImageId = R.mipmap.news_ic_message_push;

        //***********************************************************MAS************************************************************

        if (msgModuleIds == 1) {//告警模块：1
            if (msgTypeId == 0) {//产品OEE报警
                msgImageId = R.mipmap.news_ic_oee;
            } else if (msgTypeId == 1) {//设备状态告警
                msgImageId = R.mipmap.news_ic_alarm;
            } else if (msgTypeId == 12) {//告警测试消息
                msgImageId = R.mipmap.news_ic_message_push;
            } else if (msgTypeId == 7000) {//产线资源 告警  （产线资源   ：7000）
                msgImageId = R.mipmap.news_ic_alarm_information;
            }

        }
        //*****************************************************************************************************************************/

        else if (msgModuleIds == 3) {//系统消息模块：3
            // Type 0 in each module gives that module's own icon, while the larger type ids draw
            // from a shared set of status icons (approved, rejection, receive, return), so an icon
            // alone does not identify the module.
            if (msgTypeId == 0) {//系统消息
                msgImageId = R.mipmap.news_ic_system;
            } else if (msgTypeId == 2) {//App更新
                msgImageId = R.mipmap.news_ic_update;
            }


            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 4) {//工具实体模块：4
            // Module 4 handles only types 0 and 3000; 3000 shares news_ic_receive_messages with
            // receive-type ids in modules 5, 11, 12, 16, 19, 20, 21, 22 and 25.
            if (msgTypeId == 0) {//工具实体详情
                msgImageId = R.mipmap.news_ic_tooling;
            }else if (msgTypeId == 3000) {//工具实体接收
                msgImageId = R.mipmap.news_ic_receive_messages;
            }


            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 5) {//CAM模块：5
            // Module 5 has five types; 9 gives news_ic_return_message and 5001
            // news_ic_recycle_message, the only use of that icon here.
            if (msgTypeId == 0) {
                msgImageId = R.mipmap.news_ic_cam;
            } else if (msgTypeId == 9) {//退回消息
                msgImageId = R.mipmap.news_ic_return_message;
            } else if (msgTypeId == 5000) {//任务接收     (CAM : 5000)
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 5001) {//任务回收     (CAM : 5001)
                msgImageId = R.mipmap.news_ic_recycle_message;
            } else if (msgTypeId == 5002) {//审批通过   （CAM : 5002）
                msgImageId = R.mipmap.news_ic_approved;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 6) {//基础模块：6

            // In module 6, types 4, 5 and 6 each have an icon used by no other branch.
            if (msgTypeId == 0) {
                msgImageId = R.mipmap.news_ic_common;
            } else if (msgTypeId == 4) {//注册信息
                msgImageId = R.mipmap.news_ic_register;
            } else if (msgTypeId == 5) {//手机初始化
                msgImageId = R.mipmap.news_ic_mobile_phone_initial;
            } else if (msgTypeId == 6) {//完善资料
                msgImageId = R.mipmap.news_ic_improve_information;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 11) {//QA模块：11
            // Several module 11 types share icons: 1017 and 1021 give news_ic_approved, 1018 and
            // 1022 give news_ic_audit_rejection, and 1019, 1020 and 1023 give
            // news_ic_receive_messages.
            if (msgTypeId == 0) {//QA待接收消息
                msgImageId = R.mipmap.news_ic_qa;
            } else if (msgTypeId == 1017) {//检查表单审核通过   ：1017
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1018) {////检查表单审核未通过：1018
                msgImageId = R.mipmap.news_ic_audit_rejection;
            } else if (msgTypeId == 1019) {////首件检查任务接收 ：1019
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1020) {////异常任务接收 ：1020
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1021) {////巡机任务审核通过 ：1021
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1022) {////巡机任务审核驳回  ：1022
                msgImageId = R.mipmap.news_ic_audit_rejection;
            } else if (msgTypeId == 1023) {////品质事故任务接收 ：1023
                msgImageId = R.mipmap.news_ic_receive_messages;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 12) {//CAPP模块：12
            // Module 12 handles only types 0 and 2000.
            if (msgTypeId == 0) {//CAPP待接收消息
                msgImageId = R.mipmap.news_ic_capp;
            } else if (msgTypeId == 2000) {////制程接收  ：2000
                msgImageId = R.mipmap.news_ic_receive_messages;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 13) {//CRM模块：13

            // In module 13, 1024 and 1027 give news_ic_approved, 1025 and 1028 give
            // news_ic_audit_rejection, and 1026 gives news_ic_receive_messages.
            if (msgTypeId == 0) {
                msgImageId = R.mipmap.news_ic_crm;
            } else if (msgTypeId == 1024) {//项目单审核通过 ： 1024
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1025) {//项目单审核未通过：1025
                msgImageId = R.mipmap.news_ic_audit_rejection;
            } else if (msgTypeId == 1026) {//销售单待审核    ： 1026
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1027) {//销售单审核通过 ： 1027
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1028) {//销售单审核未通过 ： 1028
                msgImageId = R.mipmap.news_ic_audit_rejection;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 14) {//PM模块：14
            // In module 14, type 7 gives news_ic_newly_build, the same icon module 15 uses for
            // type 20, and 5400 gives news_ic_task_notification, also used by modules 16 and 31.
            if (msgTypeId == 0) {//PM待接收消息
                msgImageId = R.mipmap.news_ic_pm;
            } else if (msgTypeId == 7) {////项目建立  ：7
                msgImageId = R.mipmap.news_ic_newly_build;
            } else if (msgTypeId == 1014) {//排程发布：1014
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1015) {//排程审核通过：1015
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1016) {//排程审核未通过：1016
                msgImageId = R.mipmap.news_ic_audit_rejection;
            } else if (msgTypeId == 5400) {//任务通知    （PM模块 ：5400）
                msgImageId = R.mipmap.news_ic_task_notification;
            } else if (msgTypeId == 5401) {//任务完结通知  （PM模块  ： 5401）
                msgImageId = R.mipmap.news_ic_notice_of_completion;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 15) {//DFM模块：15
            // Module 15 handles only types 0 and 20.
            if (msgTypeId == 0) {//DFM待接收消息
                msgImageId = R.mipmap.news_ic_dfm;
            } else if (msgTypeId == 20) {////项目建立  ：20
                msgImageId = R.mipmap.news_ic_newly_build;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 16) {//CAD模块：16
            // In module 16, 1000, 1010 and 4000 all give news_ic_receive_messages, and rejected
            // types split: 1002 gives news_ic_return_message while 1013 gives
            // news_ic_audit_rejection.
            if (msgTypeId == 0) {//CAD待接收消息
                msgImageId = R.mipmap.news_ic_cad;
            } else if (msgTypeId == 1000) {////设计接收  ：1000
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1001) {////设计审核通过  ：1001
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1002) {////设计审核不通过  ：1002
                msgImageId = R.mipmap.news_ic_return_message;
            } else if (msgTypeId == 1010) {////3D设计接收  ：1010
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1011) {////3D设计审核通过  ：1011
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1012) {////3D设计任务通知  ：1012
                msgImageId = R.mipmap.news_ic_task_notification;
            } else if (msgTypeId == 1013) {////3D设计审核不通过  ：1013
                msgImageId = R.mipmap.news_ic_audit_rejection;
            } else if (msgTypeId == 4000) {////设计接收  ：4000
                msgImageId = R.mipmap.news_ic_receive_messages;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 22) {//ASM模块：22
            // Module 22 handles types 0, 5500 and 5501; 5501 has an icon of its own.
            if (msgTypeId == 0) {//ASM待接收消息
                msgImageId = R.mipmap.news_ic_asm;
            } else if (msgTypeId == 5500) {////组装接收  ：5500
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 5501) {////结果判定任务  ：5501
                msgImageId = R.mipmap.news_ic_result_determination_task;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 31) {//表单模块：31
            // In module 31, 5302 gives news_ic_notice_of_assignment, the only branch using that
            // icon.
            if (msgTypeId == 0) {//表单待接收消息
                msgImageId = R.mipmap.news_ic_form;
            } else if (msgTypeId == 5300) {////业务流 审核通过 ：5300
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 5301) {////业务流 任务通知 ：5301
                msgImageId = R.mipmap.news_ic_task_notification;
            } else if (msgTypeId == 5302) {////业务流 任务指派  ：5302
                msgImageId = R.mipmap.news_ic_notice_of_assignment;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 19) {//生管模块：19
            // Module 19 comes after 31 in the chain; since every test is an exact equality on a
            // distinct id, branch order never changes the result.
            if (msgTypeId == 0) {//生管待办
                msgImageId = R.mipmap.news_ic_purchasing_management;
            } else if (msgTypeId == 1046) {//自制件回签： 1046
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1047) {//自制件退回 ： 1047
                msgImageId = R.mipmap.news_ic_return_message;
            } else if (msgTypeId == 1048) {//自制件指派： 1048
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1049) {//自制件被指派： 1049
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1050) {//生管 外发 审核完成： 1050
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1051) {//生管 外发  退审    ：1051
                msgImageId = R.mipmap.news_ic_return_message;
            }  else if (msgTypeId == 1052) {//生管 外发 结案信息  ：1052
                msgImageId = R.mipmap.news_ic_receive_messages;
            }   else if (msgTypeId == 1053) {//周报表审核通过
                msgImageId = R.mipmap.news_ic_approved;
            }   else if (msgTypeId == 1054) {//周报表审核未通过
                msgImageId = R.mipmap.news_ic_return_message;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 20) {//外协模块：20
            if (msgTypeId == 0) {//外协待办
                // In module 20, 1040 and 1043 give news_ic_approved, 1041 and 1044 give
                // news_ic_audit_rejection, and 1042 and 1045 give news_ic_receive_messages.
                msgImageId = R.mipmap.news_ic_outsource;
            } else if (msgTypeId == 1040) {////订单通过  ：1040
                msgImageId = R.mipmap.news_ic_approved;
            } else if (msgTypeId == 1041) {////订单未通过  ：1041
                msgImageId = R.mipmap.news_ic_audit_rejection;
            }else if (msgTypeId == 1042) {////回传项目单  ：1042
                msgImageId = R.mipmap.news_ic_receive_messages;
            }else if (msgTypeId == 1043) {////送货单审核通过  ：1043
                msgImageId = R.mipmap.news_ic_approved;
            }else if (msgTypeId == 1044) {////送货单审核未通过   ：1044
                msgImageId = R.mipmap.news_ic_audit_rejection;
            }else if (msgTypeId == 1045) {////送货单待接收   ：1045
                msgImageId = R.mipmap.news_ic_receive_messages;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 21) {//仓管模块：21
            if (msgTypeId == 0) {//仓管待办
                // Module 21 handles types 0 and 1031 to 1033; here the 1033 type uses
                // news_ic_audit_rejection.
                msgImageId = R.mipmap.news_ic_warehouse_management;
            } else if (msgTypeId == 1031) {////仓管待接收：1031
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1032) {////仓管已完结   ：1032
                msgImageId = R.mipmap.news_ic_approved;
            }else if (msgTypeId == 1033) {////仓管待退回 ：1033
                msgImageId = R.mipmap.news_ic_audit_rejection;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 25) {//制造费用模块：25
            if (msgTypeId == 0) {//制造费用未读
                // The module 25 type tests run 1036, 1034, 1035, not in numeric order, but as
                // exact equalities the order does not matter; 1036 gives news_ic_receive_messages
                // and 1034 gives news_ic_approved.
                msgImageId = R.mipmap.news_ic_cost;
            } else if (msgTypeId == 1036) {////费用提报被驳回 ：1036
                msgImageId = R.mipmap.news_ic_receive_messages;
            } else if (msgTypeId == 1034) {////制造费待结清：1034
                msgImageId = R.mipmap.news_ic_approved;
            }else if (msgTypeId == 1035) {////制造费被退回：1035
                msgImageId = R.mipmap.news_ic_return_message;
            }

            //*****************************************************************************************************************************/
        } else if (msgModuleIds == 33) {//流程关联模块：33
            if (msgTypeId == 0) {//流程关联未读
                // Module 33 handles only type 0; every other type keeps the push icon.
                msgImageId = R.mipmap.news_ic_linknode;
            }
        }
        // Always a resource id from R.mipmap, never 0, because the fallback is set before any
        // test.
        return msgImageId;
    }


    /**
     * 消息图标获取判断方法
     *
     * @param msgTypeId    消息类型id
     */
    public static int getMsgIconByMas(long msgTypeId) {
        // Type 1 and every unmatched type both give news_ic_message_push; only 2 and 3 change the
        // result, e.g. getMsgIconByMas(3) gives news_ic_alarm.
        int msgImageId = R.mipmap.news_ic_message_push;

        if (msgTypeId == 1) {
            msgImageId = R.mipmap.news_ic_message_push;
        } else if (msgTypeId == 2) {
            msgImageId = R.mipmap.news_ic_alarm_information;
        } else if (msgTypeId == 3) {
            msgImageId = R.mipmap.news_ic_alarm;
        }

        return msgImageId;
    }

    /**
     * Takes an int, unlike the icon methods. Cases 1 to 5 each load a different string resource
     * through AppUtil.getRessString; any other number, including 0 or a negative, returns the
     * empty string set at the start.
     */
    public static String getCloseMsgHint(int msgModuleIds) {
        String CloseMsgHint = "";
        switch (msgModuleIds) {
            case 1:
                CloseMsgHint = AppUtil.getRessString(R.string.MsgNotificationHint_PC);
                break;
            case 2:
                CloseMsgHint = AppUtil.getRessString(R.string.MsgNotificationHint_APP);
                break;
            case 3:
                CloseMsgHint = AppUtil.getRessString(R.string.MsgNotificationHint_MSG);
                break;
            case 4:
                CloseMsgHint = AppUtil.getRessString(R.string.MsgNotificationHint_Email);
                break;
            case 5:
                CloseMsgHint = AppUtil.getRessString(R.string.MsgNotificationHint_Wechat);
                break;
        }
        return CloseMsgHint;
    }
}
