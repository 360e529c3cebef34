// Stand-in for Android-PickerView's OptionsPickerView (library not served by any registry): one NumberPicker over the
// items' labels; confirm hands the picked index to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.PickerDialogListener;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker wheel;
    private int count;

    /** A listener taking the picked [label, id] list, passed where PickerDialog takes its PickerDialogListener. */
    public interface OnOptionsSelectListener extends PickerDialogListener<String> {
        void onOptionsSelect(List<String> selData);

        @Override
        default void SelectData(List<String> selData) {
            onOptionsSelect(selData);
        }
    }

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        // A single NumberPicker replaces the library's three linked wheels, so only the first
        // level of options can be picked.
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel);
        if (options.label1 != null && !options.label1.isEmpty()) {
            TextView label = new TextView(context);
            label.setText(options.label1);
            row.addView(label);
        }
        contentContainer.addView(row);
    }

    public void setPicker(List<BeanData> items) {
        count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            String label = items.get(i) == null ? null : items.get(i).getLable();
            labels[i] = label == null ? "" : label;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(options.option1, labels.length - 1)));
    }

    @Override
    protected void onSubmit(View v) {
        if (count > 0 && options.optionsSelectListener != null) {
            // The second and third indexes are always 0 here, unlike the library, which passes
            // each wheel's current index.
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView != null ? clickView : v);
        }
        dismiss();
    }
}
