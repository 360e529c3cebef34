/*
 * Declares one callback receiving a list of dates and the view involved.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;
import java.util.List;

public interface OnTimeCancelListener {
    /**
     * 时间取消回调
     *
     * @param date 选择的时间
     */
    void onTimeCancel(List<Date> date, View v);
}
