/*
 * Builds one row of a top filter menu whose value is a date range stored as text in the form
 * "start ~ end". getTopRangeDateView must run first, because findView, initData and setEvent fill
 * the fields that every other method uses. The range comes either from a two-date picker, opened
 * by tapping dateRoot, or from four quick buttons that set timeTpye to 1–4. Both paths write the
 * text and pass it to SideConstant.reducingData under the menu's title id. The checkbox follows
 * whether the text is non-empty.
 */
package com.renvibex.moldyun.utils.sideslip.topSide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;

import java.util.ArrayList;
import java.util.List;

/********************************
 * 顶部 - 日期范围选择
 ********************************
 */
public class TopRangeDate {
    private String tag = "sideMeun TopRangeDate";
    private Context mCxt;
    private SideMenuData menuData;
    private View view;
    private LinearLayout root, dateRoot;
    private TextView title, date;
    private FiltrateListener mListener;
    private String[] defDates;
    /**
     * Used both to join the range text and to split it back into picker defaults, so the two sides
     * must use the same separator.
     */
    public static String Mark = " ~ ";
    private DoubleTimePickerView pvTime;

    private RadioGroup dateGroup;
    private List<RadioButton> rbtlist;
    /**
     * 0 means the range came from the picker; 1 to 4 select rbtlist entries 0 to 3 (today, last
     * week, last month, last three months).
     */
    private int timeTpye;
    private CheckBox ck;

    public TopRangeDate(SideMenuData menuData, Context mCxt) {
        this.menuData = menuData;
        this.mCxt = mCxt;
    }

    /**
     * Inflates a fresh view on every call and rebinds all fields to it.
     */
    public View getTopRangeDateView() {
        view = LayoutInflater.from(mCxt).inflate(R.layout.top_sideslip_menu_layout_rangedate, null, false);
        findView();
        initData();
        setEvent();
        return view;
    }

    private void findView() {
        title = view.findViewById(R.id.side_lvItem_title);
        date = view.findViewById(R.id.side_lvItem_date);
        root = view.findViewById(R.id.side_lvItem_root);
        dateRoot = view.findViewById(R.id.side_lvItem_dateRoot);
        ck = view.findViewById(R.id.side_lvItem_ck);
        dateGroup = view.findViewById(R.id.sideMenu_rangedate_grop);
        rbtlist = new ArrayList<>();
        rbtlist.add((RadioButton) view.findViewById(R.id.sideMenu_rangedate_today));
        rbtlist.add((RadioButton) view.findViewById(R.id.sideMenu_rangedate_lastweek));
        rbtlist.add((RadioButton) view.findViewById(R.id.sideMenu_rangedate_lastmonth));
        rbtlist.add((RadioButton) view.findViewById(R.id.sideMenu_rangedate_lastthreemonth));
        dateGroup.setVisibility(menuData.isHideQuickSelectBar() ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        // Weights apply only when exactly two are given: index 0 goes to the title and index 1 to
        // the value area.
        if (menuData.getWeights() != null && menuData.getWeights().length == 2) {
            LinearLayout.LayoutParams titleparam = (LinearLayout.LayoutParams) title.getLayoutParams();
            titleparam.weight = (menuData.getWeights()[0]);
            LinearLayout.LayoutParams rootparam = (LinearLayout.LayoutParams) root.getLayoutParams();
            rootparam.weight = (menuData.getWeights()[1]);
        }
        if (menuData.getTitle() != null && !menuData.getTitle().isEmpty()) {
            title.setText(menuData.getTitle());
        }
        // A value restored from SideConstant takes priority; otherwise the first hint is shown.
        String value = SideConstant.getSideConstantId(menuData.getTitleId(), false, false);
        if (StringUtil.isNotNUllEmpty(value)) {
            date.setText(value);
        } else {
            if (menuData.getHint() != null && menuData.getHint().length > 0) {
                date.setHint(menuData.getHint()[0]);
            }
        }
        // The checkbox is ticked only when a range text is present.
        ck.setChecked(StringUtil.isNotNUllEmpty(date.getText().toString()));
    }

    private void setEvent() {
        dateRoot.setOnClickListener(view -> initTime());
        // Each quick button records its type and then recalculates the range, highlighting itself
        // and clearing the others.
        rbtlist.get(0).setOnClickListener(view -> {
            timeTpye = 1;
            getSelectedTime();
        });
        rbtlist.get(1).setOnClickListener(view -> {
            timeTpye = 2;
            getSelectedTime();
        });
        rbtlist.get(2).setOnClickListener(view -> {
            timeTpye = 3;
            getSelectedTime();
        });
        rbtlist.get(3).setOnClickListener(view -> {
            timeTpye = 4;
            getSelectedTime();
        });
    }

    private void initTime() {
        // When the text is empty, defDates keeps its previous value, which is null the first time.
        if (StringUtil.isNotNUllEmpty(date.getText()))
            defDates = date.getText().toString().split(Mark);
        // The picker is created only once, so defDates only sets the initial dates; later taps
        // reopen the same picker with whatever state it holds.
        if (pvTime == null) {
            pvTime = PickerDialog.initDoubleTimePicker("", (Activity) mCxt, defDates, new boolean[]{true, true, true, false, false, false}, list -> {
                if (list != null && list.size() == 2) {
                    String start = list.get(0);
                    String end = list.get(1);
                    long s = DateUtils.getTimestamp(DateUtils.timeformat, start);
                    long e = DateUtils.getTimestamp(DateUtils.timeformat, end);
                    // A start later than the end shows a toast and returns early, leaving the text
                    // and SideConstant unchanged.
                    if (s > e) {
                        ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                        return;
                    }
                    date.setText(start + Mark + end);
                } else if (list == null) {
                    date.setText("");
                }
                SideConstant.reducingData(menuData.getTitleId(), date.getText().toString(), "", date.getText().toString());
                // Setting type 0 makes getSelectedTime only reset the button colours and checks
                // and sync the checkbox, without overwriting the picked range.
                timeTpye = 0;
                getSelectedTime();
            });
        }
        if (pvTime != null) pvTime.show();
    }

    public void getSelectedTime() {
        if (rbtlist != null) {
            for (int i = 0; i < rbtlist.size(); i++) {
                // Only the button matching timeTpye is highlighted; every other button is
                // recoloured and unchecked, so type 0 resets all four.
                if (i == timeTpye - 1) {
                    rbtlist.get(i).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
                } else {
                    rbtlist.get(i).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
                    rbtlist.get(i).setChecked(false);
                }
            }
        }

        // 今天零点对应的日期
        String date_today = DateUtils.getDate(DateUtils.getTodayZero(), DateUtils.timeformat);
        // These early returns happen after the button colours have changed but before the checkbox
        // is synced.
        if (date_today == null || date_today.isEmpty()) return;
        String[] split = date_today.split("-");
        if (split == null || split.length != 3) return;

        long start = 0, end = 0;
        // The end is always the current moment, so the range text ends with today's date.
        end = System.currentTimeMillis();

        if (timeTpye == 1) {
            start = DateUtils.getTodayZero();
        } else if (timeTpye == 2) {
            // 1000*60*60*24*6 = 518,400,000 ms (six days), which still fits in an int. The start
            // is therefore six midnights before today, and with today that gives seven days.
            start = DateUtils.getTodayZero() - 1000 * 60 * 60 * 24 * 6;
        } else if (timeTpye == 3) {
            // January wraps to December of the previous year, so 2024-1-15 gives 2023-12-15. The
            // day of month is kept, or the month's last day when the month is shorter (Calendar
            // caps the day).
            start = DateUtils.getTimestamp(DateUtils.timeformat, DateUtils.getPreviousMonthsSpecified(-1, date_today, DateUtils.timeformat));
        } else if (timeTpye == 4) {
            // Months wrap across the year, so February 2024 gives 2023-11; the day is capped the
            // same way.
            start = DateUtils.getTimestamp(DateUtils.timeformat, DateUtils.getPreviousMonthsSpecified(-3, date_today, DateUtils.timeformat));
        }
        // Only quick selections rewrite the text; with type 0 the picker's text is kept.
        if (timeTpye > 0) {
            date.setText(DateUtils.getDate(start, DateUtils.timeformat) + Mark + DateUtils.getDate(end, DateUtils.timeformat));
            SideConstant.reducingData(menuData.getTitleId(), date.getText().toString(), "", date.getText().toString());
        }
        ck.setChecked(StringUtil.isNotNUllEmpty(date.getText().toString()));
    }
}
