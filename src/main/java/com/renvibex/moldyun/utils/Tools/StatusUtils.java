/*
 * Maps numeric status, type and gender codes from several app screens to display text, colors and
 * image resources. Each static method is an independent switch over one code; none share state or
 * depend on call order. Text comes either as a string resolved through AppUtil.getRessString or as
 * a raw R.string id the caller must resolve. Colors come either as a parsed ARGB int or, in
 * getProductScheduleStatus, as a raw R.color id. Several methods return an int array whose indices
 * are described per method, and unmatched codes fall back to an empty string, null, 0 or a
 * NoStatus entry, depending on the method.
 */
package com.renvibex.moldyun.utils.Tools;

import android.graphics.Color;

import com.renvibex.moldyun.R;

/**
 * status names and colors
 */

public class StatusUtils {

    /**
     *get CMM report status names
     */
    public static String getCMMReportStatus(int status){
        // Codes 0 to 4 each map to their own string resource; any other code, including negatives,
        // gets the empty string from the return below rather than null.
        switch (status){
            case 0:
                return AppUtil.getRessString(R.string.cmm_reportStatus0);
            case 1:
                return AppUtil.getRessString(R.string.cmm_reportStatus1);
            case 2:
                return AppUtil.getRessString(R.string.cmm_reportStatus2);
            case 3:
                return AppUtil.getRessString(R.string.cmm_reportStatus3);
            case 4:
                return AppUtil.getRessString(R.string.cmm_reportStatus4);
        }
        return "";
    }

    /**
     * Same pattern as getCMMReportStatus with codes 0 to 3; for example 2 gives mainTenanceResult2
     * and 4 gives the empty string.
     */
    public static String getMainTenanceResult(int status) {
        switch (status) {
            case 0:
                return AppUtil.getRessString(R.string.mainTenanceResult0);
            case 1:
                return AppUtil.getRessString(R.string.mainTenanceResult1);
            case 2:
                return AppUtil.getRessString(R.string.mainTenanceResult2);
            case 3:
                return AppUtil.getRessString(R.string.mainTenanceResult3);
        }
        return "";
    }

    /**
     *get equipment maintenance status names
     */
    public static String getMaintenanceListStatus(int status){
        // Codes start at 1 here, so 0 is not a known status and returns the empty string, as does
        // any value above 3.
        switch (status){
            case 1:
                return AppUtil.getRessString(R.string.maintenanceStatus1);
            case 2:
                return AppUtil.getRessString(R.string.maintenanceStatus2);
            case 3:
                return AppUtil.getRessString(R.string.maintenanceStatus3);
        }
        return "";
    }

    /**
     *get equipment maintenance status the corresponding background coloring
     */
    public static int getMaintenanceListStatusBgID(int status){
        // Despite its name this returns a parsed ARGB color int, not a resource id. Each color
        // resource is read as text through AppUtil.getRessString and handed to Color.parseColor,
        // which accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything
        // else.
        switch (status){
            case 1:
                return Color.parseColor(AppUtil.getRessString(R.color.electrodeLab_red));
            case 2:
                return Color.parseColor(AppUtil.getRessString(R.color.electrodeLab_green));
            case 3:
                return Color.parseColor(AppUtil.getRessString(R.color.yellow));
        }
        // Every code other than 1, 2 and 3, including 0, gets the no-status color, so a color is
        // returned for any input.
        return  Color.parseColor(AppUtil.getRessString(R.color.electrodeLab_NoStatus));
    }

    /**
     * get a message module and message type based on module type and message type titles
     */
    public  static String[] getMsgModuleAndTpyeName(long msgModule, long msgType){
        // Slot 0 holds the module name and slot 1 the type name; both start empty so callers can
        // show them without a null check.
        String[] moduleAndtypeName = new String[]{
                "",
                ""
        };
        // Type names are looked up only inside a matched module, so an unknown module leaves both
        // slots empty, and a known module with an unknown type fills slot 0 only. For example
        // module 1 with type 5 gives the OEE module name and an empty type, and module 3 names
        // only type 2.
        if(msgModule == 1){//oeeModule
            moduleAndtypeName[0] = AppUtil.getRessString(R.string.messageModule_oee);
            if(msgType == 1){//stop
                moduleAndtypeName[1] = AppUtil.getRessString(R.string.messageTpye_oee_StopMachine);//stop machine
            }else if(msgType == 12){//mas reloading
                moduleAndtypeName[1] = AppUtil.getRessString(R.string.messageTpye_oee_MAS_reloading);//mas reloading
            }
        }else if(msgModule == 3){//system module
            moduleAndtypeName[0] = AppUtil.getRessString(R.string.messageModule_system);
            if(msgType == 2){//appUpdate
                moduleAndtypeName[1] = AppUtil.getRessString(R.string.messageTpye_system_appUpdate);
            }
        }
        return moduleAndtypeName;
    }

    /**
     * get identification task status color
     */
    public static int getIdQueryTitleColor(int status){
        // The starting value 0 is what unmatched codes return; as a color int it is fully
        // transparent black.
        int color = 0;
        switch (status){
            case 0:
                color = Color.parseColor(AppUtil.getRessString(R.color.notStartHollowColor));

                break;
            case 1:
                color = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 2:
                color = Color.parseColor(AppUtil.getRessString(R.color.completedColor));
                break;
            case 3:
                color = Color.parseColor(AppUtil.getRessString(R.color.coerceColor));
                break;
            case 4:
                color = Color.parseColor(AppUtil.getRessString(R.color.lockColor));
                break;
            // There is no break after this case, so control falls into default, which only breaks;
            // the color just set is kept.
            case 5:
                color = Color.parseColor(AppUtil.getRessString(R.color.IncomingColor));
            default:
                break;
        }

        return color;
    }

    /**
     * get the of identification task status  Cam title bar background color
     */
    public static int getIdQueryTitleCamColor(int status){
        // #00ffffff has alpha 00, so unmatched codes get a fully transparent color. The codes mean
        // different things than in getIdQueryTitleColor: here 1 is pause and 2 in progress, there
        // 1 is in progress and 2 completed.
        int color = Color.parseColor("#00ffffff");
        switch (status){
            case 0:
                color = Color.parseColor(AppUtil.getRessString(R.color.notStartedColor));

                break;
            case 1:
                color = Color.parseColor(AppUtil.getRessString(R.color.pauseColor));
                break;
            case 2:
                color = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 3:
                color = Color.parseColor(AppUtil.getRessString(R.color.completedColor));
                break;
            default:
                break;
        }
        return color;
    }

    /**
     * gender to get the default avatar take priority
     */
    public static int getHeardImg(int gender){
        // Every gender value except 0 keeps this first image; for example 1 or -1 both get it.
        int img = R.mipmap.img_my_headportrait_bigmandefault;//男
        if(gender == 0){//女
            img =  R.mipmap.img_my_headportrait_bigwomandefault;
        }
        return img;
    }


    /**   get the item to process the state string and the corresponding color , index 0 : string , index 1 : char color */
    public static int[] getPartStatus(int status){
        // Index 0 is an R.string id the caller must resolve, index 1 an already parsed color int.
        // Codes outside 0, 1, 300, 400 and 500 leave both entries at 0, which is not a usable
        // string id, so callers should check before resolving it.
        int[] statusInfo = new int[]{
                0,//String
                0//char color
        };
        switch (status){
            case 0://not started
                statusInfo[0] =  R.string.NotStarted;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.notStartHollowColor));
                break;
            case 1://To be processed
                statusInfo[0] =  R.string.BeWaittingtoBeProcessed;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.IncomingColor));
                break;
            case 300://Working
                statusInfo[0] =  R.string.PartStatus_WorkinProcess;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 400://Machined fibish
                statusInfo[0] =  R.string.PartStatus_MachinedFibish;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.completedColor));
                break;
            // Codes 400 and 500 share the completed color and differ only in label.
            case 500://All shipments
                statusInfo[0] =  R.string.PartStatus_AllShipments;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.completedColor));
                break;
        }
        return statusInfo;
    }

    /**  get Process status string and the corresponding char color and bg color, index 0 : string , index 1 char plane complete time str source ; index 2 : char color ; index 3: bg color*/
    public static int[] getProcessStatus(int status){
        // Index 0 is the status label id and index 1 the label id for the time shown beside it;
        // codes 2, 3 and 9 use the actual completion time label, all others the planned completion
        // time. Unmatched codes leave all four entries 0.
        int[] statusInfo = new int[]{
                0,//String
                0,//complete time string
                0,//char color
                0,//bg color
        };
        switch (status){
            case 0://not started
                statusInfo[0] =  R.string.NotStarted;
                statusInfo[1] = R.string.ProcessPlanCompleteTime;
                // Text colors are literal #RRGGBB values; each background is the same or a close
                // hue with an alpha byte of hex 12, that is 18 of 255 or about 7 percent opacity,
                // so #328bfb text sits on a faint #12328bfb tint.
                statusInfo[2] = Color.parseColor("#bbbbbb");
                statusInfo[3] = Color.parseColor("#12bbbbbb");
                break;
            case 1://Working
                statusInfo[0] =  R.string.ProcessStatus_WorkinProcess;
                statusInfo[1] = R.string.ProcessPlanCompleteTime;
                statusInfo[2] = Color.parseColor("#328bfb");
                statusInfo[3] = Color.parseColor("#12328bfb");
                break;
            case 2://Finish
                statusInfo[0] =  R.string.ProcessStatus_Finish;
                statusInfo[1] = R.string.ProcessCompleteTime;
                statusInfo[2] = Color.parseColor("#00c800");
                statusInfo[3] = Color.parseColor("#1227C437");
                break;
            case 3://Mandatory shipment
                statusInfo[0] =  R.string.ProcessStatus_mandatoryShipment;
                statusInfo[1] = R.string.ProcessCompleteTime;
                statusInfo[2] = Color.parseColor("#7d2df6");
                statusInfo[3] = Color.parseColor("#127d2df6");
                break;
            case 4://Lock
                statusInfo[0] =  R.string.ProcessStatus_Lock;
                statusInfo[1] = R.string.ProcessPlanCompleteTime;
                statusInfo[2] = Color.parseColor("#ff0000");
                statusInfo[3] = Color.parseColor("#12ff0000");
                break;
            case 5://Incoming
                statusInfo[0] =  R.string.ProcessStatus_Incoming;
                statusInfo[1] = R.string.ProcessPlanCompleteTime;
                statusInfo[2] = Color.parseColor("#ffba00");
                statusInfo[3] = Color.parseColor("#12ffba00");
                break;
            // Code 6 shows the same not-started label as code 0 but in a lighter grey, dddddd
            // instead of bbbbbb.
            case 6://not started
                statusInfo[0] =  R.string.NotStarted;
                statusInfo[1] = R.string.ProcessPlanCompleteTime;
                statusInfo[2] = Color.parseColor("#dddddd");
                statusInfo[3] = Color.parseColor("#12dddddd");
                break;
            case 7://Pause
                statusInfo[0] =  R.string.ProcessStatus_pause;
                statusInfo[1] = R.string.ProcessPlanCompleteTime;
                statusInfo[2] = Color.parseColor("#ff5dc4");
                statusInfo[3] = Color.parseColor("#12ff5dc4");
                break;
            // Code 8 reuses the colors of code 1 with its own in-progress label, and code 9
            // repeats both the label and the text color of code 2.
            case 8://In progress
                statusInfo[0] =  R.string.ProcessStatus_inProgress;
                statusInfo[1] = R.string.ProcessPlanCompleteTime;
                statusInfo[2] = Color.parseColor("#328bfb");
                statusInfo[3] = Color.parseColor("#12328bfb");
                break;
            case 9://Finish
                statusInfo[0] =  R.string.ProcessStatus_Finish;
                statusInfo[1] = R.string.ProcessCompleteTime;
                statusInfo[2] = Color.parseColor("#00c800");
                statusInfo[3] = Color.parseColor("#1227c437");
                break;
        }
        return statusInfo;
    }

    /** get production status bar color and string */
    public static int[]  getProductScheduleStatus(int status){
        /** index 0:char color src  ;  index 1 :char str */
        int[] statusInfo = new int[]{
                0,//char color
                0//String
        };

        // Unlike the other array helpers, index 0 here is a raw R.color id, not a parsed color,
        // and index 1 the string id, so callers must resolve both themselves. Only 1 and 1000 are
        // mapped; anything else returns {0, 0}.
        switch (status){
            case 1:
                statusInfo[0] = R.color.inProgressColor;
                statusInfo[1] = R.string.ProductSchedule_InProgressStatus;
            break;
            case 1000:
                statusInfo[0] = R.color.completedColor;
                statusInfo[1] = R.string.ProductSchedule_CaseClosedStatus;
                break;
        }
        return statusInfo;
    }

    /**
     * get server  status
     */
    public static String getServerStatusText(int status){
        // Unknown codes return null rather than an empty string, so callers setting text from this
        // must handle null.
        switch (status){
            case 0:
                return AppUtil.getRessString(R.string.server_status_OffLine);
            case 1:
                return AppUtil.getRessString(R.string.server_status_OnLine);
            case 2:
                return AppUtil.getRessString(R.string.server_status_malfunction);
        }
        return null;
    }

    /**
     * get server status color
     */
    public  static  int getServerStatusColor(int status){
        // The literal colors pair with the labels of getServerStatusText for the same code;
        // unknown codes return 0, a fully transparent color int.
        switch (status){
            case 0:
                return Color.parseColor("#999999");//grey
            case 1:
                return Color.parseColor("#00c800");//green
            case 2:
                return Color.parseColor("#ff0000");//red
        }
        return 0;
    }

    /** get work  progress status string and the corresponding color , index 0 : string , index 1 : color*/
    public static int[] getTMakeWorkStatus(int wStatus){
        // Both entries are always filled, because the default branch covers every unlisted code.
        int[] statusInfo = new int[2];
        switch (wStatus){
            case 2000:
                statusInfo[0] =  R.string.StatusOutOnLoan;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.outOnLoan));
                break;
            // Four codes, 30, 45, 50 and 60, share the in-progress label and color; for example 45
            // gives StatusInProgress with inProgressColor.
            case 30:
            case 45:
            case 50:
            case 60:
                statusInfo[0] =  R.string.StatusInProgress;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 40:
                statusInfo[0] =  R.string.StatusPause;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.yellow));
                break;
            case 100:
                statusInfo[0] =  R.string.StatusCompleted;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.completedColor));
                break;
            // Any unlisted code, such as 0, 10 or 2001, is shown as not started.
            default:
                statusInfo[0] =  R.string.NotStarted;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.notStartHollowColor));
                break;
        }
        return statusInfo;
    }

    /**
     * my report review status
     */
    public static String getMyReportCycleStatus(int reportStatus){
        // This default text stands for any code the switch does not match, such as 2 or 110.
        String statusStr = AppUtil.getRessString(R.string.wMyWork_StatusNotGet);
        // Codes 0, 1, 10, 100 and 120 are the same values getAuditStatus uses, here mostly with
        // review wording and with 130 and 140 added.
        switch (reportStatus){
            case 0:
                statusStr = AppUtil.getRessString(R.string.wMyWork_StatusNoReview);
                break;
            case 1:
                statusStr = AppUtil.getRessString(R.string.wMyWork_StatusToSubmit);
                break;
            case 10:
                statusStr = AppUtil.getRessString(R.string.wMyWork_StatusToReview);
                break;
            case 100:
                statusStr = AppUtil.getRessString(R.string.auditStatus_PassAudit);
                break;
            case 120:
                statusStr = AppUtil.getRessString(R.string.wMyWork_StatusReturned);
                break;
            case 130:
                statusStr = AppUtil.getRessString(R.string.wMyWork_StatusMissedSubmissionTime);
                break;
            case 140:
                statusStr = AppUtil.getRessString(R.string.wMyWork_StatusStaleDated);
                break;
        }
        return statusStr;
    }



    /**
     * my CAD Bigage task status Draw
     * @param taskStatus Bigage task status
     * @return string and color
     */
    public static int[] getBigAgebdaStatus(int taskStatus) {
        // Index 0 is an R.string id, index 1 a parsed color. Codes differ from getMyCADTaskStatus:
        // not started is 0 rather than 1 and completed is 100 rather than 30, while 10 and 20 mean
        // the same in both.
        int[] statusInfo = new int[2];
        switch (taskStatus){
            case 0:
                statusInfo[0] =  R.string.NotStarted;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.notStartedColor));
                break;
            case 10:
                statusInfo[0] =  R.string.StatusInProgress;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 20:
                statusInfo[0] =  R.string.StatusPause;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.pauseColor));
                break;
            case 100:
                statusInfo[0] =  R.string.StatusCompleted;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.completedColor));
                break;
            default:
                statusInfo[0] =  R.string.NoStatus;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.noStatusColor));
                break;
        }
        return statusInfo;
    }

    /**
     * my CAD task status Draw
     * @return string and color
     */
    public static int[] getMyCADTaskStatus(int taskStatus) {
        // Uses the same four codes as getCamTaskStatus; only the label for code 1 differs, not
        // started here versus assigned there.
        int[] statusInfo = new int[2];
        switch (taskStatus){
            case 1:
                statusInfo[0] =  R.string.NotStarted;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.notStartedColor));
                break;
            case 10:
                statusInfo[0] =  R.string.StatusInProgress;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 20:
                statusInfo[0] =  R.string.StatusPause;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.pauseColor));
                break;
            case 30:
                statusInfo[0] =  R.string.StatusCompleted;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.completedColor));
                break;
            default:
                statusInfo[0] =  R.string.NoStatus;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.noStatusColor));
                break;
        }
        return statusInfo;
    }



    /**
     * CAMTask  status
     * @return string and color
     */
    public static int[] getCamTaskStatus(int taskStatus) {
        // Every unlisted code, including 0, falls to NoStatus with noStatusColor, so both indices
        // are always set.
        int[] statusInfo = new int[2];
        switch (taskStatus){
            case 1:
                statusInfo[0] =  R.string.StatusAssigned;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.notStartedColor));
                break;
            case 10:
                statusInfo[0] =  R.string.StatusInProgress;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 20:
                statusInfo[0] =  R.string.StatusPause;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.pauseColor));
                break;
            case 30:
                statusInfo[0] =  R.string.StatusCompleted;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.completedColor));
                break;
            default:
                statusInfo[0] =  R.string.NoStatus;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.noStatusColor));
                break;
        }
        return statusInfo;
    }

    /**
     *  my CAPPTask Work status Draw
     * @return string and color
     */
    public static int[] getMyCAPPTaskWorkStatus(int workStatus){
        // Here 10 is the initial state and 30 is pause, so the same numbers mean different things
        // than in the CAD and CAM helpers; there is no completed code, and 40 or any other value
        // gets NoStatus.
        int[] statusInfo = new int[2];
        switch (workStatus){
            case 10:
                statusInfo[0] =  R.string.StatusInitial;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.notStartedColor));
                break;
            case 20:
                statusInfo[0] =  R.string.StatusStarted;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 30:
                statusInfo[0] =  R.string.StatusPause;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.pauseColor));
                break;
            default:
                statusInfo[0] =  R.string.NoStatus;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.noStatusColor));
                break;
        }
        return  statusInfo;
    }

    /**
     * my CAPP task status Draw
     * @return status string
     */
    public static String getMyCAPPTaskStatus(int taskStatus){
        // The result is a resolved string, not an id; unmatched codes, including 0, keep the
        // NoStatus text.
        String retdata = AppUtil.getRessString(R.string.NoStatus);
        switch (taskStatus){
            case 10:
                retdata = AppUtil.getRessString(R.string.capp_status_assigned);
                break;
            case 20:
                retdata = AppUtil.getRessString(R.string.capp_status_inProgress);
                break;
            case 30:
                retdata = AppUtil.getRessString(R.string.capp_status_haveFillet);
                break;
            case 40:
                retdata = AppUtil.getRessString(R.string.capp_status_completed);
                break;
        }
        return  retdata;
    }
    /**
     * my reportCycle audit status
     */
    public static String getAuditStatus(int auditStatus){
        // Unmatched codes return the empty string; the codes are the same five getAuditColor
        // handles, where an unmatched code gets the no-status color.
        String retStr = "";
        switch (auditStatus){
            case 0:
                retStr = AppUtil.getRessString(R.string.auditStatus_NoAudit);
                break;
            case 1:
                retStr = AppUtil.getRessString(R.string.auditStatus_ToSubmit);
                break;
            case 10:
                retStr = AppUtil.getRessString(R.string.auditStatus_ToAudit);
                break;
            case 100:
                retStr = AppUtil.getRessString(R.string.auditStatus_PassAudit);
                break;
            case 120:
                retStr = AppUtil.getRessString(R.string.auditStatus_BackAudit);
                break;
        }
        return retStr;
    }

    /**
     * audit status color
     */
    public static int getAuditColor(int auditStatus){
        // The fallback color is parsed before the switch, so it is computed even when a case
        // replaces it.
        int retColor = Color.parseColor(AppUtil.getRessString(R.color.noStatusColor));
        switch (auditStatus){
            case 0:
                retColor = Color.parseColor(AppUtil.getRessString(R.color.NoAudit));
                break;
            case 1:
                retColor = Color.parseColor(AppUtil.getRessString(R.color.ToSubmit));
                break;
            case 10:
                retColor = Color.parseColor(AppUtil.getRessString(R.color.ToAudit));
                break;
            case 100:
                retColor = Color.parseColor(AppUtil.getRessString(R.color.PassAudit));
                break;
            case 120:
                retColor = Color.parseColor(AppUtil.getRessString(R.color.BackAudit));
                break;
        }
        return retColor;
    }

    /**
     * get dBom revision component type
     */
    public static int[] getDbomPartType(int partType){
        // All six known types share inProgressColor, so only the label tells them apart;
        // noStatusColor appears only in the default branch. The code -1 is a valid type, and 60
        // stands apart from the run 0 to 3.
        int[] statusInfo = new int[2];
        switch (partType){
            case 0:
                statusInfo[0] =  R.string.partType_Invariant;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 1:
                statusInfo[0] =  R.string.partType_ECN;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 2:
                statusInfo[0] =  R.string.partType_NEW;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 3:
                statusInfo[0] =  R.string.partType_Delete;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case -1:
                statusInfo[0] =  R.string.partType_Shield;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            case 60:
                statusInfo[0] =  R.string.partType_CannotConfirm;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.inProgressColor));
                break;
            default:
                statusInfo[0] =  R.string.NoStatus;
                statusInfo[1] = Color.parseColor(AppUtil.getRessString(R.color.noStatusColor));
                break;
        }
        return statusInfo;
    }

    /**
     * get dBom status
     */
    public static String getDbomDealStatus(int dealStatus){
        // Codes 0 to 3 map to their labels; anything else returns the empty string.
        String retStr = "";
        switch (dealStatus){
            case 0:
                retStr = AppUtil.getRessString(R.string.cad_DbomDealStatus_justDBom);
                break;
            case 1:
                retStr = AppUtil.getRessString(R.string.cad_DbomDealStatus_submit);
                break;
            case 2:
                retStr = AppUtil.getRessString(R.string.cad_DbomDealStatus_auditing);
                break;
            case 3:
                retStr = AppUtil.getRessString(R.string.cad_DbomDealStatus_audited);
                break;
        }
        return retStr;
    }

    /**
     * Builds the label by appending a module name and a subtype name, joined by a literal --, to
     * the act_type prefix; for example 2 gives prefix + cad name + -- + ECN name. Unknown codes
     * return the bare prefix.
     */
    public static String getActType(int modelType){
        String title = AppUtil.getRessString(R.string.act_type);
        switch (modelType){
            case 1:
                title = title + AppUtil.getRessString(R.string.act_type_cad) +"--"+ AppUtil.getRessString(R.string.act_type_Dbom);
                break;
            case 2:
                title = title + AppUtil.getRessString(R.string.act_type_cad) +"--"+ AppUtil.getRessString(R.string.act_type_ECN);
                break;
            case 3:
                title = title + AppUtil.getRessString(R.string.act_type_pm) +"--"+ AppUtil.getRessString(R.string.act_type_order);
                break;
        }
        return title;

    }
}
