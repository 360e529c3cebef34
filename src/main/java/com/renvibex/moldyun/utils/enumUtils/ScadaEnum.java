/*
 * Maps the numeric machine status codes found in work-order time-loss data to display labels, and
 * builds the choices for a multiple-choice status filter. Each constant holds a code and a label
 * read through AppUtil.getRessString once, when the enum is first initialized, so the label text
 * stays fixed after that. Both the code lookup and the list builder walk values() in declaration
 * order, which here matches code order.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ScadaEnum {
    //工单设备的状态
    public enum WorkTimeLosseMachineStatus {
        /**
         * Codes run from 1 to 18 with no gaps or repeats, so each code maps to exactly one
         * constant and the lookup below finds at most one match.
         */
        运行中(1, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus1)),
        报警2(2, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus2)),
        手动操作(3, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus3)),
        关机(4, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus4)),
        暂停(5, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus5)),
        空闲(6, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus6)),
        维修(7, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus7)),
        离线(8, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus8)),
        待机(9, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus9)),
        运行(10, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus10)),
        其他(11, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus11)),
        报警(12, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus12)),
        取料中(13, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus13)),
        远程启动中(14, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus14)),
        空转(15, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus15)),
        禁用(16, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus16)),
        修理(17, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus17)),
        维护(18, AppUtil.getRessString(R.string.oeeWorkTimeLoseMachineStatus18));

        private int code;
        private String name;


        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }


        WorkTimeLosseMachineStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Scans all 18 constants one by one. Any code outside 1..18, such as 0 or 19, gives null,
         * so callers need to check the result before calling getName.
         */
        public static WorkTimeLosseMachineStatus getWorkTimeLosseMachineStatus(int _code) {
            WorkTimeLosseMachineStatus[] list = WorkTimeLosseMachineStatus.values();
            for (WorkTimeLosseMachineStatus workTimeLosseMachineStatus : list) {
                if (workTimeLosseMachineStatus.code == _code) {
                    return workTimeLosseMachineStatus;
                }
            }
            return null;
        }

        public static List<MultipleChoiceData> getMultipleChoiceData(String shaixuan){
            List<MultipleChoiceData> list = new ArrayList<>();
            for(WorkTimeLosseMachineStatus workTimeLosseMachineStatus:values()){
                if(StringUtil.isNotNUllEmpty(shaixuan)){
                    // Each wanted code must be wrapped in commas on both sides. The filter ",1,5,"
                    // yields 运行中 and 暂停. The filter "1,5" yields nothing, because neither ",1,"
                    // nor ",5," occurs in it.
                    if(shaixuan.contains(","+workTimeLosseMachineStatus.code+",")){
                        list.add(new MultipleChoiceData(workTimeLosseMachineStatus.getCode(),workTimeLosseMachineStatus.getName()));
                    }
                }else{
                    // When StringUtil.isNotNUllEmpty rejects the filter, every status is offered:
                    // all 18, in code order.
                    list.add(new MultipleChoiceData(workTimeLosseMachineStatus.getCode(),workTimeLosseMachineStatus.getName()));
                }
            }
            return list;
        }
    }
}
