// Stand-in for Android-PickerView's TimePickerView (library not served by any registry): one row of NumberPickers
// (the columns setType enables) per given date; confirm hands the dates to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The year range is fixed at 1900 to 2100 because this stub offers no range setting, while the
     * library narrows its wheels to a start and end date when one is given.
     */
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final List<Calendar> dates = new ArrayList<>();
    private final List<NumberPicker[]> rows = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.dates.isEmpty()) {
            dates.add(Calendar.getInstance());
        } else {
            for (Calendar c : options.dates) dates.add((Calendar) c.clone());
        }
        for (Calendar date : dates) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            NumberPicker[] wheels = new NumberPicker[FIELDS.length];
            for (int i = 0; i < FIELDS.length; i++) {
                if (i >= options.type.length || !options.type[i]) continue;
                // These wheels keep NumberPicker's default wrap-around, so month 12 runs on to 1
                // and minute 59 to 0, while the library's wheels do not cycle unless cycling is
                // turned on.
                NumberPicker np = new NumberPicker(context);
                np.setMinValue(MIN[i]);
                np.setMaxValue(MAX[i]);
                np.setValue(value(date, i));
                np.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(date, wheels));
                wheels[i] = np;
                row.addView(np);
                TextView label = new TextView(context);
                label.setText(LABELS[i]);
                row.addView(label);
            }
            rows.add(wheels);
            fitDays(date, wheels);
            contentContainer.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (options.disableClear) {
            btnCancel.setText("取消");
        } else if (options.cancelText != null) {
            btnCancel.setText(options.cancelText);
        } else if (options.cancelButtonType == 2) {
            btnCancel.setText("清除");
        }
    }

    private static int value(Calendar c, int i) {
        return FIELDS[i] == Calendar.MONTH ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[i]);
    }

    private void read(Calendar date, NumberPicker[] wheels) {
        int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null || i == 2) continue;
            date.set(FIELDS[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void fitDays(Calendar date, NumberPicker[] wheels) {
        if (wheels[2] == null) return;
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) c.set(Calendar.YEAR, wheels[0].getValue());
        if (wheels[1] != null) c.set(Calendar.MONTH, wheels[1].getValue() - 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void onWheelChanged(Calendar date, NumberPicker[] wheels) {
        fitDays(date, wheels);
        if (options.timeSelectChangeListener != null) {
            Calendar c = (Calendar) date.clone();
            read(c, wheels);
            options.timeSelectChangeListener.onTimeSelectChanged(c.getTime());
        }
    }

    private List<Date> selected() {
        List<Date> out = new ArrayList<>();
        for (int r = 0; r < rows.size(); r++) {
            Calendar c = (Calendar) dates.get(r).clone();
            read(c, rows.get(r));
            out.add(c.getTime());
        }
        return out;
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selected(), clickView != null ? clickView : v);
        dismiss();
    }

    @Override
    protected void onCancel(View v) {
        if (!options.disableClear) {
            if (options.cancelButtonType == 2 && options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(new ArrayList<>(), v);
            } else if (options.timeCancelListener != null) {
                options.timeCancelListener.onTimeCancel(selected(), v);
            }
        }
        dismiss();
    }
}
