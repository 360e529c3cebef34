/*
 * Builds the labelled rows for the app's detail screens by pairing a JSON row template from the
 * assets folder with a map of server data. transformData picks the asset file and the init method
 * for a detail type, readText loads the file as text, and each init method parses it into
 * BeanDetailsJsonData rows with FastJsonUtils. When the data map has entries, each row looks up
 * its value under its detailsKey and formats dates, statuses, percentages or durations by key; it
 * may also set a text color, a background or a subsidiary value. When the map is null or empty,
 * the rows keep their template values and are made non-clickable. Every path picks the Chinese or
 * English title from the device's default language, and the class holds no state beyond the
 * Context, so calls may come in any order.
 */
package com.renvibex.moldyun.utils.detailsJson;

import android.content.Context;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.detailsJson.bean.BeanDetailsJsonData;
import com.renvibex.moldyun.view.wheelview.ConvertUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DetailsJsonUtils {

    /**
     * The Context is used here only to reach the app's assets through readText.
     */
    private Context mCxt;

    /**
     * Row view-type codes, kept apart from the detail-type codes below that transformData switches
     * on; the value 1001 appears in both sets.
     */
    public final static int VIEW_TYPE_DEFAULE = 1000;//默认类型
    public final static int VIEW_TYPE_DESCRIBE = 1001;//描述类型

    //所有详情类型：
    public final static int PRODUCT_SCHEDULE = 1001;//成型进度详情
    public final static int PROCESS_DETAILS = 1002;//流程进度详情
    public final static int MAKE_WORK_DETALS = 1003;//制造进度详情
    public final static int BIG_WORK_DETALS = 1004;//制造大工单
    public final static int CAD_TASK_DETALS = 1005;//CAD任务详情
    public final static int MOLD_DETALS = 1006;//模具详情
    public final static int WORK_ORDER_DETAIL = 1007;//工单详情
    public final static int CAM_TASK_DETAIL = 1008;//CAM任务详情
    public final static int ECN_AUDIT_DETAIL = 1009;//工程变更单
    public final static int ACT_AUDIT_WORK_ORDER_DETAIL = 1010;//试模工单详情

    public DetailsJsonUtils(Context mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Maps a detail type to its asset template and its formatter. WORK_ORDER_DETAIL reuses
     * initMold and ACT_AUDIT_WORK_ORDER_DETAIL reuses initECNAudit, so those templates are filled
     * by the key rules of those methods. An unknown viewType leaves beanList null, and so does a
     * parse failure inside an init method.
     */
    public List<BeanDetailsJsonData> transformData(int viewType, Map<String, Object> data) {
        List<BeanDetailsJsonData> beanList = null;
        switch (viewType) {
            case PRODUCT_SCHEDULE:
                beanList = initProductSchedule(readText(mCxt, "productSchedule.json"), data);
                break;
            case PROCESS_DETAILS:
                beanList = initProcessDetails(readText(mCxt, "processDetails.json"), data);
                break;
            case MAKE_WORK_DETALS:
                beanList = initMakeWork(readText(mCxt, "makeWorkDetails.json"), data);
                break;
            case BIG_WORK_DETALS:
                String json3 = readText(mCxt, "bigAgendaDetail.json");
                Logger.v("json:" + json3);
                beanList = initBigWork(json3, data);
                break;
            case CAD_TASK_DETALS://CAD任务
                String json = readText(mCxt, "cadTaskDetail.json");
                Logger.v("json:" + json);
                beanList = initCADTask(json, data);
                break;
            case MOLD_DETALS://模具
                String json1 = readText(mCxt, "moldDetail.json");
                Logger.v("json:" + json1);
                beanList = initMold(json1, data);
                break;
            case WORK_ORDER_DETAIL://工单详情
                String json4 = readText(mCxt, "workOrderDetail.json");
                Logger.v("json:" + json4);
                beanList = initMold(json4, data);
                break;
            case CAM_TASK_DETAIL://CAM任务详情
                String json5 = readText(mCxt, "camTaskDetail.json");
                Logger.v("json:" + json5);
                beanList = initCAMTask(json5, data);
                break;
            case ECN_AUDIT_DETAIL://工程变更单
                String json6 = readText(mCxt, "ecnAuditDetail.json");
                Logger.v("json:" + json6);
                beanList = initECNAudit(json6, data);
                break;
            case ACT_AUDIT_WORK_ORDER_DETAIL://试模工单
                String json7 = readText(mCxt, "actWorkOrderDetail.json");
                Logger.v("json:" + json7);
                beanList = initECNAudit(json7, data);
                break;
        }
        // Both an unmatched viewType and a failed parse end here, so callers always receive a list
        // and never null.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        return beanList;
    }

    //初始化模具详情
    private List<BeanDetailsJsonData> initMold(String json, Map<String, Object> data) {
        // Fills mold rows, and work-order rows through transformData. If FastJsonUtils throws, the
        // exception is logged and beanList stays null, which skips both loops and returns null to
        // transformData.
        List<BeanDetailsJsonData> beanList = null;
        try {
            beanList = FastJsonUtils.getBeanList(json, BeanDetailsJsonData.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v("综合报表详情Json解析异常: " + e.toString());
        }
        // Rows are filled only when there is data; a null or empty map falls to the branch below,
        // which keeps template values and disables clicking.
        if (beanList != null && data != null && data.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String key = beanList.get(i).getDetailsKey();
                String relkey = beanList.get(i).getDetailsSubsidiaryKey();
                // A missing key yields an empty string, so the isEmpty checks below treat absent
                // and blank values alike.
                String value = data.get(key) != null ? "" + data.get(key) : "";
                String vc = "";
                // For the level row, the data found under the subsidiary key becomes the text
                // color, while the row's value stays the level name itself.
                if ("levelName".equals(key)) {
                    vc = "" + data.get(relkey);
                } else if ("innerDeliveryTime".equals(key) || "deliveryTime".equals(key) || "t1Time".equals(key) || ("trialMoldDate".equals(key) && !value.isEmpty())) {
                    if (StringUtil.isNumber(value)) {
                        value = DateUtils.getDate(Long.parseLong(value), DateUtils.timeformat);
                    }
                } else if ("needTrailMoldFlag".equals(key) && !value.isEmpty()) {
                    // Only the exact string "0" maps to the "no" text; any other non-empty value,
                    // such as "1" or "2", shows "yes", and an empty value is left blank.
                    value = AppUtil.getRessString(value.equals("0") ? R.string.common_no : R.string.common_yes);
                }
                // Only the language code "zh" selects the Chinese title; every other locale gets
                // the English title.
                String language = Locale.getDefault().getLanguage();
                if (language.equals("zh")) {
                    //注：可以在这里动态控制是否显示英文标题
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setDetailsValue(value);
                // vc stays empty unless a branch above set it, so rows without a color rule are
                // given an empty color string.
                beanList.get(i).setTextColor(vc);
            }
        } else if (beanList != null) {
            String language = Locale.getDefault().getLanguage();
            for (int i = 0; i < beanList.size(); i++) {
                if (language.equals("zh")) {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setHasOnclick(false);
            }
        }
        return beanList;
    }

    //初始化工程变更单
    private List<BeanDetailsJsonData> initECNAudit(String json, Map<String, Object> data) {
        // Fills change-order rows, and trial-mold work-order rows through transformData; a parse
        // failure behaves as in initMold.
        List<BeanDetailsJsonData> beanList = null;
        try {
            beanList = FastJsonUtils.getBeanList(json, BeanDetailsJsonData.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v("详情Json解析异常: " + e.toString());
        }
        if (beanList != null && data != null && data.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String key = beanList.get(i).getDetailsKey();
                String relkey = beanList.get(i).getDetailsSubsidiaryKey();
                String value = data.get(key) != null ? "" + data.get(key) : "";
                String vc = "";
                if ("priorityLevelName".equals(key)) {
                    vc = "" + data.get(relkey);
                } else if ("operation".equals(key)) {
                    // The operation row gets a fixed background image and keeps its value text.
                    beanList.get(i).setBackgroud(R.mipmap.nav_operation);
                } else if ("arrangeTime".equals(key)) {
                    // This key goes through StringUtil.getLong instead of a cast, unlike the two
                    // time keys below, which need the map to hold a Long.
                    value = DateUtils.getDate(StringUtil.getLong(data.get(key)), DateUtils.timeformatYMDHMS);
                } else if ("taskDeliveryTime".equals(key)) {
                    // The cast needs the map value to be a Long or null. A delivery time at or
                    // before the current moment is shown in red, so a time equal to now already
                    // counts as overdue.
                    Long result = (Long) data.get(key);
                    if (result != null) {
                        value = DateUtils.getDate(result, DateUtils.timeformatYMDHMS);
                        if (result <= System.currentTimeMillis()) {
                            vc = "#ff0000";
                        }
                    }
                } else if ("updateTime".equals(key)) {
                    Long result = (Long) data.get(key);
                    if (result != null) {
                        value = DateUtils.getDate(result, DateUtils.timeformatYMDHMS);
                    }
                } else if ("ecnCheckStatus".equals(key)) {
                    // The cast needs an Integer status code, which StatusUtils turns into display
                    // text.
                    value = StatusUtils.getAuditStatus((Integer) data.get(key));
                } else if (StringUtil.isNotNUllEmpty(relkey)) {
                    beanList.get(i).setSubsidiaryValue(StringUtil.isNotNUllEmpty(data.get(relkey)) ? data.get(relkey).toString() : "");
                }
                String language = Locale.getDefault().getLanguage();
                if (language.equals("zh")) {
                    //注：可以在这里动态控制是否显示英文标题
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setDetailsValue(value);
                beanList.get(i).setTextColor(vc);
            }
        } else if (beanList != null) {
            String language = Locale.getDefault().getLanguage();
            for (int i = 0; i < beanList.size(); i++) {
                if (language.equals("zh")) {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setHasOnclick(false);
            }
        }
        return beanList;
    }

    //初始化CAM任务详情
    private List<BeanDetailsJsonData> initCAMTask(String json, Map<String, Object> data) {
        // Fills CAM task rows; a parse failure behaves as in initMold.
        List<BeanDetailsJsonData> beanList = null;
        try {
            beanList = FastJsonUtils.getBeanList(json, BeanDetailsJsonData.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v("详情Json解析异常: " + e.toString());
        }
        if (beanList != null && data != null && data.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String key = beanList.get(i).getDetailsKey();
                String relkey = beanList.get(i).getDetailsSubsidiaryKey();
                String value = data.get(key) != null ? "" + data.get(key) : "";
                String vc = "";
                if ("priorityLevelName".equals(key)) {
                    vc = "" + data.get(relkey);
                } else if ("cappTime".equals(key) || "arrangeTime".equals(key) || "planStartTime".equals(key) || "planEndTime".equals(key)) {
                    value = DateUtils.getDate(StringUtil.getLong(data.get(key)), DateUtils.timeformatYMDHMS);
                } else if ("commTaskCode".equals(key)) {
                    // The status code is read as text and parsed only when it is numeric, so a
                    // non-numeric code keeps its raw value. The first entry of the array from
                    // getCamTaskStatus is resolved as a string resource.
                    String status = "" + data.get(key);
                    if (StringUtil.isNumber(status)) {
                        value = AppUtil.getRessString(StatusUtils.getCamTaskStatus(Integer.parseInt(status))[0]);
                    }
                }
                String language = Locale.getDefault().getLanguage();
                if (language.equals("zh")) {
                    //注：可以在这里动态控制是否显示英文标题
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setDetailsValue(value);
                beanList.get(i).setTextColor(vc);
            }
        } else if (beanList != null) {
            String language = Locale.getDefault().getLanguage();
            for (int i = 0; i < beanList.size(); i++) {
                if (language.equals("zh")) {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setHasOnclick(false);
            }
        }
        return beanList;
    }

    //初始化cad任务详情
    private List<BeanDetailsJsonData> initCADTask(String json, Map<String, Object> data) {
        // Fills CAD task rows; a parse failure behaves as in initMold.
        List<BeanDetailsJsonData> beanList = null;
        try {
            beanList = FastJsonUtils.getBeanList(json, BeanDetailsJsonData.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v("综合报表详情Json解析异常: " + e.toString());
        }
        if (beanList != null && data != null && data.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String key = beanList.get(i).getDetailsKey();
                String relkey = beanList.get(i).getDetailsSubsidiaryKey();
                String value = data.get(key) != null ? "" + data.get(key) : "";
                String vc = "";
                if ("priorityLevelName".equals(key)) {
                    vc = "" + data.get(relkey);
                } else if ("moldNo".equals(key)) {
                    String moldNo = "" + data.get(relkey);
                    beanList.get(i).setSubsidiaryValue(moldNo);
                } else if ("workOrder".equals(key)) {
                    String worNo = "" + data.get(relkey);
                    beanList.get(i).setSubsidiaryValue(worNo);
                } else if ("arrangeTime".equals(key) && data.get(key) != null) {
                    long arrangeTime = (long) data.get(key);
                    value = DateUtils.getDate(arrangeTime, DateUtils.timeformatYMDHMS);
                } else if ("cadDeliveryTime".equals(key) && data.get(key) != null) {
                    long deliTime = (long) data.get(key);
                    value = DateUtils.getDate(deliTime, DateUtils.timeformatYMDHMS);
                    // A delivery time at or before now is flagged red as overdue.
                    if (deliTime <= System.currentTimeMillis()) {
                        vc = "#ff0000";
                    }
                }
                String language = Locale.getDefault().getLanguage();
                if (language.equals("zh")) {
                    //注：可以在这里动态控制是否显示英文标题
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setDetailsValue(value);
                beanList.get(i).setTextColor(vc);
            }
        } else if (beanList != null) {
            String language = Locale.getDefault().getLanguage();
            for (int i = 0; i < beanList.size(); i++) {
                if (language.equals("zh")) {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setHasOnclick(false);
            }
        }
        return beanList;
    }

    //初始化大工单详情
    private List<BeanDetailsJsonData> initBigWork(String json, Map<String, Object> data) {
        // Fills big work-order rows; a parse failure behaves as in initMold.
        List<BeanDetailsJsonData> beanList = null;
        try {
            beanList = FastJsonUtils.getBeanList(json, BeanDetailsJsonData.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v("综合报表详情Json解析异常: " + e.toString());
        }
        if (beanList != null && data != null && data.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String key = beanList.get(i).getDetailsKey();
                String relkey = beanList.get(i).getDetailsSubsidiaryKey();
                String value = data.get(key) != null ? "" + data.get(key) : "";
                String vc = "";
                if ("priorityLevelName".equals(key)) {
                    vc = "" + data.get(relkey);
                } else if ("worklogStatus".equals(key)) {
                    if (data.get(key) != null) {
                        // The status must be an Integer for the int cast; the first entry of the
                        // returned array is resolved as a string resource.
                        value = AppUtil.getRessString(StatusUtils.getBigAgebdaStatus((int) data.get(key))[0]);
                    }
                } else if ("planStartTime".equals(key) || "planEndTime".equals(key) || "realStartTime".equals(key) || "realEndTime".equals(key)) {
                    if (data.get(key) != null) {
                        // Each of the four planned and actual times must be a Long when present;
                        // absent ones stay empty.
                        value = DateUtils.getDate((long) data.get(key), DateUtils.timeformatYMDHMS);
                    }
                } else if ("percentage".equals(key)) {
                    // The percentage is taken as already in percent and is not scaled by 100,
                    // unlike progress in initMakeWork; for example, a stored 12.3 shows as 12.3%.
                    if (data.get(key) != null) {
                        value = NumUtils.roundToReserveDecimals(2, Float.parseFloat("" + data.get(key))) + "%";
                    } else if (value.isEmpty()) {
                        value = "0.0%";
                    }
                }
                String language = Locale.getDefault().getLanguage();
                if (language.equals("zh")) {
                    //注：可以在这里动态控制是否显示英文标题
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setDetailsValue(value);
                beanList.get(i).setTextColor(vc);
            }
        } else if (beanList != null) {
            String language = Locale.getDefault().getLanguage();
            for (int i = 0; i < beanList.size(); i++) {
                if (language.equals("zh")) {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setHasOnclick(false);
            }
        }
        return beanList;
    }

    //初始化制造工单详情
    private List<BeanDetailsJsonData> initMakeWork(String json, Map<String, Object> data) {
        // Fills manufacturing work-order rows. Unlike the other formatters, the key-specific
        // formatting runs inside a per-row try, so one bad value leaves only that row with its
        // unformatted text and the loop goes on.
        List<BeanDetailsJsonData> beanList = null;
        try {
            beanList = FastJsonUtils.getBeanList(json, BeanDetailsJsonData.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v("综合报表详情Json解析异常: " + e.toString());
        }
        if (beanList != null && data != null && data.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String key = beanList.get(i).getDetailsKey();
                String relkey = beanList.get(i).getDetailsSubsidiaryKey();
                // In this template, subsidiaryValue holds the prefix and suffix text for the code,
                // separated by the Chinese enumeration comma; it is not a data value.
                String keyPrefix = beanList.get(i).getSubsidiaryValue();
                int level = beanList.get(i).getKeyLevel();
                String value = data.get(key) != null ? "" + data.get(key) : "";
                String[] field = null;
                //value格式化处理
                if (level == 1) {
                    if (relkey != null && !relkey.isEmpty()) {
                        //截取编号前后缀
                        if (keyPrefix != null && !keyPrefix.isEmpty()) {
                            field = keyPrefix.split("、");
                        }
                        //最后拼装格式如下
                        if (data.get(relkey) != null) {
                            // With exactly two parts, the result is prefix, code, suffix, then
                            // value; for example, prefix text "P、-", code M01 and value 3 give
                            // "PM01-3". Java's split drops trailing empty parts, so "P、" yields
                            // one part and falls to the else branch, which just puts the code
                            // before the value.
                            if (field != null && field.length == 2) {
                                value = field[0] + data.get(relkey) + field[1] + value;
                            } else {
                                value = data.get(relkey) + value;
                            }
                        }
                    }
                }
                String language = Locale.getDefault().getLanguage();
                if (language.equals("zh")) {
                    //注：可以在这里动态控制是否显示英文标题
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                // The plain value is stored first, so a continue or an exception below still
                // leaves the row showing it.
                beanList.get(i).setDetailsValue(value);
                try {
                    // Progress arrives as a fraction and is scaled by 100, so 0.5 becomes 50.0%.
                    if (key.equals("progress")) {
                        if (value == null || value.isEmpty()) {
                            // continue skips only the rest of this row; its raw value was already
                            // set above.
                            continue;
                        }
                        float progress = NumUtils.roundToReserveDecimals(2, 100f * Float.parseFloat(value));
                        beanList.get(i).setDetailsValue(progress + "%");
                    } else if (key.equals("distanceEndTime")) {
                        if (value == null || value.isEmpty()) {
                            continue;
                        }
                        // The remaining time is a whole number of minutes. A negative count means
                        // the end time has passed, so the row gets a leading minus and red text.
                        int distanceTime = Integer.parseInt(value);
                        String dis = "";
                        if (distanceTime < 0) {
                            dis = "-";
                            beanList.get(i).setTextColor("#ff0000");
                        }
                        distanceTime = Math.abs(distanceTime);
                        // Splits the minutes into days, hours and minutes and drops zero parts.
                        // For example, -1500 gives 1 day (1500/1440); the 60 minutes left make 1
                        // hour and 0 minutes, so the row reads "-1d1h" followed by the "after"
                        // text.
                        int toDay = distanceTime / (60 * 24);
                        String day = toDay == 0 ? "" : toDay + "d";
                        int toHour = (distanceTime % (60 * 24)) / 60;
                        String hour = toHour == 0 ? "" : toHour + "h";
                        String min = (distanceTime % (60 * 24)) % 60 == 0 ? "" : (distanceTime % (60 * 24)) % 60 + "m";
                        value = day + hour + min;
                        // After Math.abs, only a count of zero fails this test; its text would
                        // otherwise be empty, so it is shown as "0m".
                        if (distanceTime > 0) {
                            value = value + AppUtil.getRessString(R.string.common_after);
                        } else {
                            value = "0m" + AppUtil.getRessString(R.string.common_after);
                        }
                        beanList.get(i).setDetailsValue(dis + value);
                    } else if ("preEndTime".equals(key) || "preStartTime".equals(key)) {
                        if (value != null && !value.isEmpty()) {
                            // The text is parsed back with the year-month-day-hour-minute format,
                            // and a planned time earlier than DateUtils.getTodayZero() is colored
                            // red.
                            long time = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, value);
                            if (time < DateUtils.getTodayZero()) {
                                beanList.get(i).setTextColor("#ff0000");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors from Float, Integer or the date format are printed and
                    // swallowed for this row only.
                    e.printStackTrace();
                }
            }
        } else if (beanList != null) {
            String language = Locale.getDefault().getLanguage();
            for (int i = 0; i < beanList.size(); i++) {
                if (language.equals("zh")) {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setHasOnclick(false);
            }
        }
        return beanList;
    }

    //初始化成型进度详情
    private List<BeanDetailsJsonData> initProductSchedule(String json, Map<String, Object> data) {
        // Fills molding schedule rows with the same prefix-and-code assembly as initMakeWork, then
        // decides clickability row by row.
        List<BeanDetailsJsonData> beanList = null;
        try {
            beanList = FastJsonUtils.getBeanList(json, BeanDetailsJsonData.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v("综合报表详情Json解析异常: " + e.toString());
        }
        if (beanList != null && data != null && data.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String key = beanList.get(i).getDetailsKey();
                String relkey = beanList.get(i).getDetailsSubsidiaryKey();
                String keyPrefix = beanList.get(i).getSubsidiaryValue();
                int level = beanList.get(i).getKeyLevel();
                String value = data.get(key) != null ? "" + data.get(key) : "";
                String[] field = null;
                //value格式化处理
                if (level == 1) {
                    if (relkey != null && !relkey.isEmpty()) {
                        //截取编号前后缀
                        if (keyPrefix != null && !keyPrefix.isEmpty()) {
                            field = keyPrefix.split("、");
                        }
                        //最后拼装格式如下
                        if (data.get(relkey) != null) {
                            if (field != null && field.length == 2) {
                                value = field[0] + data.get(relkey) + field[1] + value;
                            } else {
                                value = data.get(relkey) + value;
                            }
                        }
                    }
                }
                String language = Locale.getDefault().getLanguage();
                if (language.equals("zh")) {
                    //注：可以在这里动态控制是否显示英文标题
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setDetailsValue(value);
                // Progress is a fraction turned into a percent as in initMakeWork, but here there
                // is no try, so non-numeric progress text throws a NumberFormatException out to
                // the caller of transformData.
                if (key.equals("progress") && value != null && !value.isEmpty()) {
                    float progress = NumUtils.roundToReserveDecimals(2, 100f * Float.parseFloat(value));
                    beanList.get(i).setDetailsValue(progress + "%");
                }
                // Clickability is judged on the final text: an empty value or exactly "0" turns it
                // off, while a formatted "0.0%" from a zero progress stays clickable.
                String actualValue = beanList.get(i).getDetailsValue();
                if (actualValue == null || actualValue.isEmpty() || "0".equals(actualValue)) {
                    beanList.get(i).setHasOnclick(false);
                }
            }
        } else if (beanList != null) {
            String language = Locale.getDefault().getLanguage();
            for (int i = 0; i < beanList.size(); i++) {
                if (language.equals("zh")) {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setHasOnclick(false);
            }
        }
        return beanList;
    }


    /**
     * Fills process-progress rows the same way as initProductSchedule, except that FPY and
     * timeDifference are the fraction keys scaled to percent; a parse failure behaves as in
     * initMold.
     */
    private List<BeanDetailsJsonData> initProcessDetails(String json, Map<String, Object> data) {
        List<BeanDetailsJsonData> beanList = null;
        try {
            beanList = FastJsonUtils.getBeanList(json, BeanDetailsJsonData.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.v("综合报表详情Json解析异常: " + e.toString());
        }
        if (beanList != null && data != null && data.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String key = beanList.get(i).getDetailsKey();
                String relkey = beanList.get(i).getDetailsSubsidiaryKey();
                String keyPrefix = beanList.get(i).getSubsidiaryValue();
                int level = beanList.get(i).getKeyLevel();
                String value = data.get(key) != null ? "" + data.get(key) : "";
                String[] field = null;
                //value格式化处理
                if (level == 1) {
                    if (relkey != null && !relkey.isEmpty()) {
                        //截取编号前后缀
                        if (keyPrefix != null && !keyPrefix.isEmpty()) {
                            field = keyPrefix.split("、");
                        }
                        //最后拼装格式如下
                        if (data.get(relkey) != null) {
                            if (field != null && field.length == 2) {
                                value = field[0] + data.get(relkey) + field[1] + value;
                            } else {
                                value = data.get(relkey) + value;
                            }
                        }
                    }
                }
                String language = Locale.getDefault().getLanguage();
                if (language.equals("zh")) {
                    //注：可以在这里动态控制是否显示英文标题
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setDetailsValue(value);
                // Both keys hold fractions, so 0.25 becomes 25.0%; the parse is outside any try,
                // so non-numeric text throws to the caller.
                if ((key.equals("FPY") || key.equals("timeDifference")) && value != null && !value.isEmpty()) {
                    float FPY = NumUtils.roundToReserveDecimals(2, 100f * Float.parseFloat(value));
                    beanList.get(i).setDetailsValue(FPY + "%");
                }
                String actualValue = beanList.get(i).getDetailsValue();
                // A row whose final text is empty or exactly "0" gets no click action.
                if (actualValue == null || actualValue.isEmpty() || "0".equals(actualValue)) {
                    beanList.get(i).setHasOnclick(false);
                }
            }
        } else if (beanList != null) {
            String language = Locale.getDefault().getLanguage();
            for (int i = 0; i < beanList.size(); i++) {
                if (language.equals("zh")) {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_zh());
                } else {
                    beanList.get(i).setTitle(beanList.get(i).getTitle_en());
                }
                beanList.get(i).setHasOnclick(false);
            }
        }
        return beanList;
    }

    /**
     * Reads a whole asset file as text for the template parsers. Any exception, such as a missing
     * file, is logged and returns an empty string, so this method itself never throws.
     */
    private String readText(Context context, String assetsFile) {
        Logger.v("read assets file as text: " + assetsFile);
        try {
            InputStream in = context.getAssets().open(assetsFile);
            return ConvertUtils.toString(in);
        } catch (Exception e) {
            Logger.e("read assets file as Exception: " + e.toString());
            return "";
        }
    }
}
