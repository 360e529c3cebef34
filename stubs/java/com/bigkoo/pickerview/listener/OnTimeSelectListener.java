// Stand-in for Android-PickerView's listener (library not served by any registry); this variant hands back a list of dates.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;
import java.util.List;

public interface OnTimeSelectListener {
    void onTimeSelect(List<Date> date, View v);
}
