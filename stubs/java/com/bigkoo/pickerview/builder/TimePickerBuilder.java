// Stand-in for Android-PickerView's TimePickerBuilder (library not served by any registry): collects the settings for a
// date/time picker dialog. buildDoubleTime() hands the same settings to the project's DoubleTimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeCancelListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.List;

public class TimePickerBuilder {
    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setTimeCancelListener(OnTimeCancelListener listener) {
        options.timeCancelListener = listener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        options.dates.clear();
        if (date != null) options.dates.add(date);
        return this;
    }

    public TimePickerBuilder setDate(List<Calendar> dates) {
        options.dates.clear();
        if (dates != null) options.dates.addAll(dates);
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    /**
     * Stored but never applied in this stub, unlike the library, which sizes its wheel text with
     * it.
     */
    public TimePickerBuilder setContentTextSize(int size) {
        options.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        if (type != null) options.type = type;
        return this;
    }

    /**
     * Ignored by this stub, which always shows a Dialog; in the library this flag chooses between
     * a Dialog and an overlay on the activity's window.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setCancelButtonType(int type) {
        options.cancelButtonType = type;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public TimePickerBuilder setDisableClear(boolean disableClear) {
        options.disableClear = disableClear;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }

    public DoubleTimePickerView buildDoubleTime() {
        return new DoubleTimePickerView(options.context, options.timeSelectListener)
                .setTitleText(options.titleText)
                .setDate(options.dates)
                .setType(options.type)
                .setCancelText(options.cancelText)
                .setCancelColor(options.cancelColor)
                .setTimeCancelListener(options.timeCancelListener)
                .setDisableClear(options.disableClear);
    }
}
