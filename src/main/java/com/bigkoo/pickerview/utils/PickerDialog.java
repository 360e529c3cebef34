/*
 * Builds ready-styled pickerview dialogs: a single time picker, a time picker that can report a
 * cleared value, two range (double) time pickers and a one-level option picker. Each time factory
 * turns the boolean type mask into a date pattern, stores it in the static formatType and captures
 * a local copy, then builds the view through TimePickerBuilder. The option factory builds through
 * OptionsPickerBuilder instead. Confirmed selections are formatted into the shared static listStr,
 * which is cleared, refilled and passed to the caller's listener. The two nested interfaces adapt
 * PickerDialogListener's SelectData to a differently named callback.
 */
package com.bigkoo.pickerview.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.data.PickParameterData;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeCancelListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.listener.PickerDialogWithClearListener;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.utils.Tools.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All mutable state is in three static fields shared by every factory call.
 */
public class PickerDialog {
    /**
     * Output pattern for selected dates. Every time-picker factory overwrites it, and each
     * picker keeps the value set when it is built.
     */
    public static String formatType="yyyy-MM-dd HH:mm";
    /**
     * Result buffer shared by every picker built here. Each confirm clears and refills this same
     * instance before handing it to the listener, so a listener that keeps the reference sees its
     * contents replaced on the next selection from any picker. It is created lazily on the first
     * confirm.
     */
    public static List<String> listStr;
    /**
     * Default dates for the range pickers. The same static list is cleared and refilled on each
     * initDoubleTimePicker call, and every entry is rendered in DateUtils.timeformatYMdHm before
     * it reaches the builder.
     */
    private static List<String> defDates;



    /**
     * Builds a single time picker dialog. defDate is always parsed with DateUtils.timeformatYMdHm,
     * whatever seleType is, and a null or empty value falls back to the current time. On confirm
     * the listener gets listStr with each selected date in the pattern chosen from seleType. A
     * null or empty date list produces no callback at all.
     */
    public static TimePickerView initTimePicker(String title,Activity activity, String defDate, boolean[] seleType,  PickerDialogListener<String> listener) {
        TimePickerView pvTime;
        if(defDate==null||defDate.isEmpty()){
            defDate=DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformatYMdHm);
        }
        // The last true index decides the pattern, because later matches overwrite earlier ones.
        // For example, a mask of true, true, true, false, false, false ends at index 2 and gives
        // yyyy-MM-dd. Indexes above 5 match no case. A null or all-false mask leaves formatType as
        // the previous call left it.
        if(seleType!=null){
            for (int i=0;i<seleType.length;i++){
                if(seleType[i]){
                    switch(i) {
                        case 0:
                            formatType="yyyy";
                            break;
                        case 1:
                            formatType="yyyy-MM";
                            break;
                        case 2:
                            formatType="yyyy-MM-dd";
                            break;
                        case 3:
                            formatType="yyyy-MM-dd HH";
                            break;
                        case 4:
                            formatType="yyyy-MM-dd HH:mm";
                            break;
                        case 5:
                            formatType="yyyy-MM-dd HH:mm:ss";
                            break;
                    }
                }
            }
        }
        // Copied into a final local so the anonymous listener below can capture it.
        final String pickFormat=formatType;
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(List<Date> date, View v) {//选中事件回调
                String dateVale="";
                // Uses the formatType value set when this picker was built, not the static value
                // at confirm time.
                SimpleDateFormat myFormat = new SimpleDateFormat(pickFormat);
                if(date!=null&&date.size()>0){
                    if(listStr==null){
                        listStr=new ArrayList<>();
                    }
                    if(listStr!=null){
                        listStr.clear();
                    }
                    // Produces one formatted string per date, in the order the picker supplies
                    // them.
                    for(int i=0;i<date.size();i++){
                        dateVale=myFormat.format(date.get(i));
                        listStr.add(dateVale);
                    }

                    // Reached only when at least one date was delivered.
                    if(listener!=null){
                        listener.SelectData(listStr);
                    }
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setDate(DateUtils.getStringToCalendar(defDate,DateUtils.timeformatYMdHm))
                .setTitleText(title)
                .setContentTextSize((int) UIUtils.sp2px(activity,8))
                .setType(seleType)
                .isDialog(true)
                .build();

        // Styling is skipped when getDialog returns null. Otherwise the container is stretched to
        // full width with zero side margins and bottom gravity, and the window also gets bottom
        // gravity, so the picker sits as a full-width sheet along the bottom edge.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }
        return pvTime;
    }

    /**
     * Built the same way as initTimePicker, with two differences. setCancelButtonType(2) is passed
     * to the builder. A confirm that delivers a null or empty date list calls clearData instead of
     * selectData, so the caller can tell a cleared value from a chosen one.
     */
    public static TimePickerView initTimePickerWithClear(String title, Activity activity, String defDate, boolean[] seleType, PickerDialogWithClearListener<String> listener) {
        TimePickerView pvTime;
        if(defDate==null||defDate.isEmpty()){
            defDate=DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformatYMdHm);
        }
        // Uses the same last-true-index rule as initTimePicker, and it also rewrites the shared
        // formatType.
        if(seleType!=null){
            for (int i=0;i<seleType.length;i++){
                if(seleType[i]){
                    switch(i) {
                        case 0:
                            formatType="yyyy";
                            break;
                        case 1:
                            formatType="yyyy-MM";
                            break;
                        case 2:
                            formatType="yyyy-MM-dd";
                            break;
                        case 3:
                            formatType="yyyy-MM-dd HH";
                            break;
                        case 4:
                            formatType="yyyy-MM-dd HH:mm";
                            break;
                        case 5:
                            formatType="yyyy-MM-dd HH:mm:ss";
                            break;
                    }
                }
            }
        }
        final String pickFormat=formatType;
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(List<Date> date, View v) {//选中事件回调
                String dateVale="";
                SimpleDateFormat myFormat = new SimpleDateFormat(pickFormat);
                if(date!=null&&date.size()>0){
                    if(listStr==null){
                        listStr=new ArrayList<>();
                    }
                    if(listStr!=null){
                        listStr.clear();
                    }
                    for(int i=0;i<date.size();i++){
                        dateVale=myFormat.format(date.get(i));
                        listStr.add(dateVale);
                    }

                    if(listener!=null){
                        // This listener type uses selectData and clearData, not
                        // PickerDialogListener's SelectData.
                        listener.selectData(listStr);
                    }
                }else{
                    if(listener!=null){
                        listener.clearData();
                    }
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setDate(DateUtils.getStringToCalendar(defDate,DateUtils.timeformatYMdHm))
                .setTitleText(title)
                .setCancelButtonType(2)
                .setContentTextSize((int) UIUtils.sp2px(activity,8))
                .setType(seleType)
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }
        return pvTime;
    }
    /**
     * Builds a one-level option picker over options1Items, or returns null when data is null. The
     * chosen item is reported as a list of its label followed by its id. The picker is returned
     * without being shown.
     */
    public static OptionsPickerView initOneOptionPicker(Context activity,BeanOptions.DataBean data, List<BeanData> options1Items, PickerDialogListener<String> listener){

        if(data==null){
            return null;
        }else {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes options1Items, which is the same list passed to setPicker
                    // below, so index and item stay aligned.
                    String content = options1Items.get(options1).getLable();
                    String contentId = options1Items.get(options1).getId();
                    if(listStr==null){
                        listStr=new ArrayList<>();
                    }
                    if(listStr!=null){
                        listStr.clear();
                    }
                    listStr.add(content);
                    // Concatenation turns the id into text, so a null id arrives as the string
                    // null.
                    listStr.add(""+contentId);
                    if(listener!=null){
                        listener.SelectData(listStr);
                    }

                }
            });

            // isEmpty is called directly on getTitleText and on every colour getter below, so none
            // of them may return null.
            if(!data.getTitleText().isEmpty()){
                builder.setTitleText(data.getTitleText());//主标题
            }
            // Zero counts as unset and keeps the builder's default size.
            if(data.getContentTextSize()!=0){
                builder.setContentTextSize(data.getContentTextSize());//设置滚轮文字大小
            }
            if(!data.getDividerColor().isEmpty()){
                // Non-empty colour strings must be a form Color.parseColor accepts, such as
                // #RRGGBB. Otherwise it throws IllegalArgumentException and the picker is not
                // built.
                builder.setDividerColor(Color.parseColor(data.getDividerColor()));//设置分割线的颜色
            }
            // selected indexes separated by "、", up to three levels
            String selectOptions = data.getSelectOptions();
            // A null string sets no default selection. Each part must parse as an int, or
            // Integer.parseInt throws NumberFormatException. For example, 2、0 selects index 2 at
            // level one and 0 at level two. A trailing separator is dropped by split, and more
            // than three parts sets nothing.
            if(selectOptions!=null){
                String[] options = selectOptions.split("\u3001");
                switch(options.length){
                    case 1:
                        builder.setSelectOptions(Integer.parseInt(options[0]));
                        break;
                    case 2:
                        builder.setSelectOptions(Integer.parseInt(options[0]),Integer.parseInt(options[1]));
                        break;
                    case 3:
                        builder.setSelectOptions(Integer.parseInt(options[0]),Integer.parseInt(options[1]),Integer.parseInt(options[2]));
                        break;
                }
            }
            if(!data.getBgColor().isEmpty()){
                builder.setBgColor(Color.parseColor(data.getBgColor()));
            }
            if(!data.getTitleBgColor().isEmpty()){
                builder.setTitleBgColor(Color.parseColor(data.getTitleBgColor()));//标题栏背景色
            }
            if(!data.getTitleColor().isEmpty()){
                builder.setTitleColor(Color.parseColor(data.getTitleColor()));//标题字体颜色
            }
            if(!data.getCancelColor().isEmpty()){
                builder.setCancelColor(Color.parseColor(data.getCancelColor()));//取消按钮颜色
            }
            if(!data.getSubmitColor().isEmpty()){
                builder.setSubmitColor(Color.parseColor(data.getSubmitColor()));//确定按钮颜色
            }
            if(!data.getTextColorCenter().isEmpty()){
                builder.setTextColorCenter(Color.parseColor(data.getTextColorCenter())); //设置选中项文字颜色
            }
            if(!data.getBackgroundId().isEmpty()){
                builder.setBackgroundId(Color.parseColor(data.getBackgroundId())); //设置外部遮罩颜色
            }
            // Fixed spacing, not read from data.
            builder.setLineSpacingMultiplier(1.8f);//设置两横线之间的间隔倍数
            builder.isCenterLabel(data.isCenterLabel()); //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            builder.isRestoreItem(data.isRestoreItem());
            // labels separated by "、", missing levels left empty
            String labels = data.getLabels();
            // A null string leaves the builder's labels untouched. For example, kg becomes the
            // three labels kg, empty and empty. More than three parts sets no labels.
            if(labels!=null){
                String[] labelArr = labels.split("\u3001");
                switch(labelArr.length){
                    case 1:
                        builder.setLabels(labelArr[0],"","");//设置选择的三级单位
                        break;
                    case 2:
                        builder.setLabels(labelArr[0],labelArr[1],"");
                        break;
                    case 3:
                        builder.setLabels(labelArr[0],labelArr[1],labelArr[2]);
                        break;
                }
            }
            // setPicker runs after build, so the built view holds options1Items.
            OptionsPickerView pickerView = builder.build();

            pickerView.setPicker(options1Items);
            return pickerView;
        }
    }
    /**
     * Builds a range time picker. Each defDate entry is parsed with the pattern just chosen from
     * seleType and re-rendered in DateUtils.timeformatYMdHm. Defaults are therefore given in the
     * same pattern the picker outputs, unlike initTimePicker. The cancel button reads 清除, and
     * pressing it calls SelectData with null, so the listener must accept a null list.
     */
    public static DoubleTimePickerView initDoubleTimePicker(String title, Activity activity, String[] defDate, boolean[] seleType, PickerDialogListener<String> listener){
        DoubleTimePickerView dtj = null;
        if(seleType!=null){
            for (int i=0;i<seleType.length;i++){
                if(seleType[i]){
                    switch(i) {
                        case 0:
                            formatType="yyyy";
                            break;
                        case 1:
                            formatType="yyyy-MM";
                            break;
                        case 2:
                            formatType="yyyy-MM-dd";
                            break;
                        case 3:
                            formatType="yyyy-MM-dd HH";
                            break;
                        case 4:
                            formatType="yyyy-MM-dd HH:mm";
                            break;
                        case 5:
                            formatType="yyyy-MM-dd HH:mm:ss";
                            break;
                    }
                }
            }
        }

        // The same static list object is reused across calls, not replaced.
        if(defDates==null){
            defDates=new ArrayList<>();
        }else{
            defDates.clear();
        }
        // A null or empty array yields one default, the current time. A null or empty entry inside
        // the array is replaced by the current time, so a non-empty array always yields as many
        // defaults as it has entries.
        if(defDate==null||defDate.length==0){
            defDates.add(DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformatYMdHm));
        }else{
            for(int i=0;i<defDate.length;i++){
                String date9=defDate[i];
                if(date9==null||date9.isEmpty()){
                    defDates.add(DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformatYMdHm));
                }else{
                    // formatType here is the value just set by the mask loop. When no mask entry
                    // is true, it is whatever an earlier build left.
                    defDates.add(DateUtils.getDate(DateUtils.getTimestamp(formatType,date9),DateUtils.timeformatYMdHm));
                }

            }
        }
        // Captured after the mask loop, so the confirm format matches the pattern used to parse
        // the defaults above.
        final String pickFormat=formatType;
        dtj= new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(List<Date> date, View v) {//选中事件回调
                String dateVale="";
                SimpleDateFormat myFormat = new SimpleDateFormat(pickFormat);
                if(date!=null&&date.size()>0){
                    if(listStr==null){
                        listStr=new ArrayList<>();
                    }
                    if(listStr!=null){
                        listStr.clear();
                    }
                    for(int i=0;i<date.size();i++){
                        dateVale=myFormat.format(date.get(i));
                        listStr.add(dateVale);
                    }

                    if(listener!=null){
                        listener.SelectData(listStr);
                    }
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setDate(DateUtils.getStringToCalendarList(defDates,DateUtils.timeformatYMdHm))
                .setTitleText(title)
                .setContentTextSize((int) UIUtils.sp2px(activity,8))
                .setCancelColor(Color.parseColor("#666666"))
                .setCancelText("清除")
                .setType(seleType).setTimeCancelListener(new OnTimeCancelListener() {
                    @Override
                    public void onTimeCancel(List<Date> date, View v) {
                        // Cancel acts as clear: the listener receives null instead of listStr, and
                        // listStr keeps its previous contents.
                        if(listener!=null){
                            listener.SelectData(null);
                        }

                    }
                })
                .isDialog(true)
                .buildDoubleTime();
        // Only gravity is set on the window here. No slide animation is applied, unlike the single
        // time pickers.
        Dialog mDialog = dtj.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            dtj.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }
        return dtj;
    }

    /**
     * Behaves like the other initDoubleTimePicker, but reads the dates, mask and title from data,
     * which must not be null. setDisableClear is also passed data.isDisableClear().
     */
    public static DoubleTimePickerView initDoubleTimePicker(Activity activity, PickParameterData data, PickerDialogListener<String> listener){

        DoubleTimePickerView dtj = null;
        String[] defDate=data.getSeleDate();
        boolean[] seleType=data.getType();
        // Uses the same last-true-index rule as the other factories, writing the shared
        // formatType.
        if(seleType!=null){
            for (int i=0;i<seleType.length;i++){
                if(seleType[i]){
                    switch(i) {
                        case 0:
                            formatType="yyyy";
                            break;
                        case 1:
                            formatType="yyyy-MM";
                            break;
                        case 2:
                            formatType="yyyy-MM-dd";
                            break;
                        case 3:
                            formatType="yyyy-MM-dd HH";
                            break;
                        case 4:
                            formatType="yyyy-MM-dd HH:mm";
                            break;
                        case 5:
                            formatType="yyyy-MM-dd HH:mm:ss";
                            break;
                    }
                }
            }
        }

        if(defDates==null){
            defDates=new ArrayList<>();
        }else{
            defDates.clear();
        }
        // Applies the same default rules as the other overload: one current-time entry for a
        // missing array, and current time for each blank entry.
        if(defDate==null||defDate.length==0){
            defDates.add(DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformatYMdHm));
        }else{
            for(int i=0;i<defDate.length;i++){
                String date9=defDate[i];
                if(date9==null||date9.isEmpty()){
                    defDates.add(DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformatYMdHm));
                }else{
                    defDates.add(DateUtils.getDate(DateUtils.getTimestamp(formatType,date9),DateUtils.timeformatYMdHm));
                }

            }
        }
        final String pickFormat=formatType;
        dtj= new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(List<Date> date, View v) {//选中事件回调
                String dateVale="";
                SimpleDateFormat myFormat = new SimpleDateFormat(pickFormat);
                if(date!=null&&date.size()>0){
                    if(listStr==null){
                        listStr=new ArrayList<>();
                    }
                    if(listStr!=null){
                        listStr.clear();
                    }
                    for(int i=0;i<date.size();i++){
                        dateVale=myFormat.format(date.get(i));
                        listStr.add(dateVale);
                    }

                    if(listener!=null){
                        listener.SelectData(listStr);
                    }
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setDate(DateUtils.getStringToCalendarList(defDates,DateUtils.timeformatYMdHm))
                .setTitleText(data.getTitle())
                .setContentTextSize((int) UIUtils.sp2px(activity,8))
                .setCancelColor(Color.parseColor("#666666"))
                .setCancelText("清除")
                .setType(seleType).setDisableClear(data.isDisableClear()).setTimeCancelListener(new OnTimeCancelListener() {
                    @Override
                    public void onTimeCancel(List<Date> date, View v) {
                        // As in the other overload, null signals a cleared range.
                        if(listener!=null){
                            listener.SelectData(null);
                        }

                    }
                })
                .isDialog(true)
                .buildDoubleTime();
        // Uses the same bottom-sheet layout as above, again without a window animation.
        Dialog mDialog = dtj.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            dtj.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示

            }
        }
        return dtj;
    }

    /** 单选结果：[名称, id] */
    public interface FormatResultCallBack extends PickerDialogListener<String> {
        /**
         * Receives exactly what SelectData was given. That is the shared listStr, or null when a
         * range picker's clear button is pressed.
         */
        void onResult(List<String> result);

        @Override
        default void SelectData(List<String> selData) {
            onResult(selData);
        }
    }

    /** 单选结果：[名称, id] */
    public interface OneOptionSelectListener extends PickerDialogListener<String> {
        /**
         * Has the same adapter shape as FormatResultCallBack. From initOneOptionPicker the list
         * holds the label and then the id.
         */
        void onOptionsSelect(List<String> options);

        @Override
        default void SelectData(List<String> selData) {
            // Passes the list through without copying it, so it is still the shared listStr.
            onOptionsSelect(selData);
        }
    }
}
