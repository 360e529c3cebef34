/*
 * Collects a start and an end date, optionally with hour and minute, in a dialog built entirely in
 * code, and reports them as two Dates. The setters only store configuration. The first call to
 * getDialog, getDialogContainerLayout or show runs build once, and build makes the views from the
 * configuration present at that moment; type and disableClear are also read again when a button is
 * pressed. build fills datePickers and timePickers, and both buttons read them back through
 * getDates before dismissing.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeCancelListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Used by PickerDialog.initDoubleTimePicker through
 * TimePickerBuilder.buildDoubleTime: a start/end date picker in a bottom dialog, built on
 * Android's DatePicker and TimePicker. Confirm reports [start, end]; the cancel button (relabelled
 * "清除" by PickerDialog) reports a clear unless clearing is disabled.
 */
public class DoubleTimePickerView {
    private final Context context;
    private final OnTimeSelectListener selectListener;
    private OnTimeCancelListener cancelListener;
    private String title = "";
    private String cancelText = "取消";
    private int cancelColor = Color.parseColor("#666666");
    /**
     * Only indexes 1 to 4 are read in this class: 1 keeps the month, 2 the day, 3 the hour and 4
     * the minute.
     */
    private boolean[] type = {true, true, true, false, false, false};
    /**
     * Element 0 seeds the start pickers and element 1 the end pickers. A missing or null end falls
     * back to element 0, and with no usable element both start from the current time.
     */
    private List<Calendar> dates;
    /**
     * When true, the cancel button reads 取消 whatever cancelText holds, and pressing it only
     * dismisses without calling cancelListener.
     */
    private boolean disableClear;
    private Dialog dialog;
    private LinearLayout container;
    /**
     * Index 0 is the start and index 1 the end; build fills them and getDates reads them.
     * timePickers entries stay null unless type[3] or type[4] was set at build time.
     */
    private final DatePicker[] datePickers = new DatePicker[2];
    private final TimePicker[] timePickers = new TimePicker[2];

    public DoubleTimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public DoubleTimePickerView setTitleText(String title) {
        this.title = title == null ? "" : title;
        return this;
    }

    public DoubleTimePickerView setDate(List<Calendar> dates) {
        this.dates = dates;
        return this;
    }

    public DoubleTimePickerView setType(boolean[] type) {
        // A null array or one with fewer than six entries is ignored, and the previous flags are
        // kept.
        if (type != null && type.length >= 6) this.type = type;
        return this;
    }

    public DoubleTimePickerView setCancelText(String cancelText) {
        if (cancelText != null) this.cancelText = cancelText;
        return this;
    }

    public DoubleTimePickerView setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public DoubleTimePickerView setTimeCancelListener(OnTimeCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public DoubleTimePickerView setDisableClear(boolean disableClear) {
        this.disableClear = disableClear;
        return this;
    }

    public Dialog getDialog() {
        // Builds lazily, so the configuration must be complete before this first call.
        if (dialog == null) build();
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        if (dialog == null) build();
        return container;
    }

    public void show() {
        getDialog().show();
        Window window = dialog.getWindow();
        // Sets the layout after show so the window spans the full screen width while its height
        // wraps the content.
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean isShowing() {
        // False before the dialog has been built, so dismiss does nothing in that case.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) dialog.dismiss();
    }

    private void build() {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 12 dp to pixels, for example 24 px at density 2.0; buttons get this padding on
        // all sides and labels get half of it on top.
        int pad = (int) (12 * density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = button(disableClear ? "取消" : cancelText, cancelColor, pad);
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setGravity(Gravity.CENTER);
        TextView submit = button("确定", Color.parseColor("#057dff"), pad);
        bar.addView(cancel);
        // Width 0 with weight 1 lets the title take all the space left between the two buttons.
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        container.addView(bar);

        for (int i = 0; i < 2; i++) {
            TextView label = new TextView(context);
            label.setText(i == 0 ? "开始" : "结束");
            label.setPadding(pad, pad / 2, pad, 0);
            container.addView(label);
            // With a list of one Calendar, both the start and the end pickers open on that same
            // value.
            Calendar c = dates != null && dates.size() > i && dates.get(i) != null ? dates.get(i)
                    : dates != null && !dates.isEmpty() && dates.get(0) != null ? dates.get(0) : Calendar.getInstance();
            DatePicker dp = new DatePicker(context);
            dp.setCalendarViewShown(false);
            // The change listener is null because the values are read only when a button is
            // pressed.
            dp.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
            datePickers[i] = dp;
            container.addView(dp);
            if (type[3] || type[4]) {
                TimePicker tp = new TimePicker(context);
                tp.setIs24HourView(true);
                tp.setHour(c.get(Calendar.HOUR_OF_DAY));
                // With only the hour flag set, the minute starts at 0, and getDates never copies
                // it back.
                tp.setMinute(type[4] ? c.get(Calendar.MINUTE) : 0);
                timePickers[i] = tp;
                container.addView(tp);
            }
        }

        cancel.setOnClickListener(v -> {
            // A clear still hands the listener the dates currently shown in the pickers.
            if (!disableClear && cancelListener != null) cancelListener.onTimeCancel(getDates(), v);
            dismiss();
        });
        submit.setOnClickListener(v -> {
            if (selectListener != null) selectListener.onTimeSelect(getDates(), v);
            dismiss();
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        // A touch outside closes the dialog without calling either listener.
        dialog.setCanceledOnTouchOutside(true);
    }

    private TextView button(String text, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** [开始, 结束] */
    private List<Date> getDates() {
        List<Date> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Calendar c = Calendar.getInstance();
            // clear() zeroes every field, so seconds, milliseconds and any hour or minute left
            // unset are 0 rather than the current time.
            c.clear();
            DatePicker dp = datePickers[i];
            // When type[1] is false the month becomes January (0), and when type[2] is false the
            // day becomes 1.
            c.set(dp.getYear(), type[1] ? dp.getMonth() : 0, type[2] ? dp.getDayOfMonth() : 1);
            if (timePickers[i] != null) {
                // The hour is copied whenever a time picker exists; the minute is copied only when
                // type[4] is set and otherwise stays 0.
                c.set(Calendar.HOUR_OF_DAY, timePickers[i].getHour());
                if (type[4]) c.set(Calendar.MINUTE, timePickers[i].getMinute());
            }
            list.add(c.getTime());
        }
        return list;
    }
}
