/*
 * Builds a side-menu section for picking a start date and an end date, keeping three things in
 * step: the two text views, the dateArray pair, and the entries SideConstant stores for the menu's
 * titleId. getRangeDateView inflates the layout, binds the views, loads any stored pair and wires
 * the handlers, so it has to run before any other method. Picking or clearing a date rewrites the
 * stored pair and calls initRangeDateSelect, which maps the day span back onto one of four
 * quick-select radio buttons. Tapping a button instead computes a span through getSelectedTime and
 * setTimeStr. The isEnableRB flag keeps these two paths from triggering each other.
 */
package com.renvibex.moldyun.utils.sideslip;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.calendar.tools.SlideUpDialog;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;

import java.util.ArrayList;
import java.util.List;

public class RangeDate {

    private String tag = "sideMeun RangeDate";
    private View view;
    private Context mCxt;
    private TextView rangeDateTitle;
    private TextView rangeDateStart;
    private TextView rangeDateEnd;
    private LinearLayout rangeDateStartL;
    private LinearLayout rangeDateEndL;
    private ImageView startDel;
    private ImageView endDel;
    private RadioGroup dateGroup;
    /**
     * Index 0 holds the start date text and index 1 the end date. initRangeDateSelect reads this
     * pair, not the text views, so every handler updates it before calling that method.
     */
    private String[] dateArray;
    /**
     * Cleared while setTimeType checks buttons in code, so the group listener ignores those
     * changes and doesn't recompute the dates; set back to true afterwards.
     */
    private boolean isEnableRB = true;

    private SideMenuData menuData;
    private FiltrateListener mListener;
    /**
     * The four quick-select buttons in the order today, last week, last month, last three months;
     * an index here is the time type minus one.
     */
    private List<RadioButton> rbtlist;

    public RangeDate(Context mCxt, SideMenuData menuData, FiltrateListener listener){
        this.menuData = menuData;
        this.mCxt = mCxt;
        mListener = listener;
    }

    /**
     * Inflates a fresh view on every call and rebinds every field. The order matters: initData
     * fills the views that initView found, and setEvent attaches handlers to them.
     */
    public View getRangeDateView(){
        view = LayoutInflater.from(mCxt).inflate(R.layout.sideslip_menu_layout_rangedate,null,false);
        initView();
        initData();
        setEvent();
        return view;
    }

    private void initView(){
        rangeDateTitle = view.findViewById(R.id.sideMenu_rangedate_title);
        rangeDateStart = view.findViewById(R.id.sideMenu_rangedate_starttime_tv);
        rangeDateEnd = view.findViewById(R.id.sideMenu_rangedate_endtime_tv);
        rangeDateStartL = view.findViewById(R.id.sideMenu_rangedate_starttime_ll);
        rangeDateEndL = view.findViewById(R.id.sideMenu_rangedate_endtime_ll);
        startDel = view.findViewById(R.id.sideMenu_rangedate_starttime_del);
        endDel = view.findViewById(R.id.sideMenu_rangedate_endtime_del);
        dateGroup = view.findViewById(R.id.sideMenu_rangedate_grop);
        rbtlist = new ArrayList<>();
        rbtlist.add((RadioButton) view.findViewById(R.id.sideMenu_rangedate_today));
        rbtlist.add((RadioButton) view.findViewById(R.id.sideMenu_rangedate_lastweek));
        rbtlist.add((RadioButton) view.findViewById(R.id.sideMenu_rangedate_lastmonth));
        rbtlist.add((RadioButton) view.findViewById(R.id.sideMenu_rangedate_lastthreemonth));

        // The hide flag only hides the group; its buttons are still bound and still recolored and
        // checked by setTimeType.
        dateGroup.setVisibility(menuData.isHideQuickSelectBar() ? View.GONE : View.VISIBLE);
    }

    private void initData(){
        if(null != menuData.getTitle() && !menuData.getTitle().isEmpty())
            rangeDateTitle.setText(menuData.getTitle());
        // Starts as two nulls; they stay null when nothing is stored or when the stored value
        // doesn't split into exactly two parts on SideConstant.ID_MARK.
        dateArray = new String[2];
        //初始化时间值
        String start_end = SideConstant.getSideConstantId(menuData.getTitleId(),false,false);
        if(start_end != null && !start_end.isEmpty()){
            // The stored value holds start then end, matching the order in which every handler
            // below adds them.
            String[] arr = start_end.split(SideConstant.ID_MARK);
            if(arr != null && arr.length == 2){
                dateArray[0] = arr[0];
                dateArray[1] = arr[1];
            }
        }
        rangeDateStart.setText(dateArray[0]);
        rangeDateEnd.setText(dateArray[1]);
        initRangeDateSelect();
    }

    private void setEvent() {
        rangeDateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker seeded with the current start text, passing the section's
                // future-date flag through to it.
                DialogManger.showDatePickerDialog(mCxt, 1, new String[]{rangeDateStart.getText().toString()}, menuData.hasFutureDatesClickable(), new DialogManger.DatePickerListener() {
                    @Override
                    public void onDatePickerOnClickListener(SlideUpDialog dialog, String data) {
                        dialog.dismiss();
                        // All stored entries for this titleId are removed and the pair is re-added
                        // start first, end second, so the stored order stays what initData splits
                        // back into dateArray.
                        SideConstant.removeSideOneData(menuData.getTitleId());
                        dateArray[0] = data;
                        dateArray[1] = rangeDateEnd.getText().toString();
                        SideConstant.addSideData(menuData.getTitleId(),dateArray[0],null,null,false);
                        SideConstant.addSideData(menuData.getTitleId(),dateArray[1],null,null,false);
                        // dateArray already holds the new start, so matching the quick-select
                        // button before the text view shows the date gives the same result.
                        initRangeDateSelect();
                        rangeDateStart.setText(data);
                        // Notifies with code 1001 and empty strings only when the section is set
                        // to send callbacks and a listener was given.
                        if(menuData.isListener() && mListener != null)
                            mListener.filtrateCallback(1001,"","");
                    }
                });
            }
        });
        rangeDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogManger.showDatePickerDialog(mCxt, 1, new String[]{rangeDateEnd.getText().toString()}, menuData.hasFutureDatesClickable(), new DialogManger.DatePickerListener() {
                    @Override
                    public void onDatePickerOnClickListener(SlideUpDialog dialog, String data) {
                        dialog.dismiss();
                        // Same rewrite as for the start date, with the picked value in the end
                        // slot and the start re-read from its text view.
                        SideConstant.removeSideOneData(menuData.getTitleId());
                        dateArray[0] = rangeDateStart.getText().toString();
                        dateArray[1] = data;
                        SideConstant.addSideData(menuData.getTitleId(),dateArray[0],null,null,false);
                        SideConstant.addSideData(menuData.getTitleId(),dateArray[1],null,null,false);
                        initRangeDateSelect();
                        rangeDateEnd.setText(data);
                        if(menuData.isListener() && mListener != null)
                            mListener.filtrateCallback(1001,"","");
                    }
                });
            }
        });
        startDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the text first so the re-read pair carries an empty start. Unlike the
                // picker handlers, clearing sends no listener callback.
                rangeDateStart.setText("");
                SideConstant.removeSideOneData(menuData.getTitleId());
                dateArray[0] = rangeDateStart.getText().toString();
                dateArray[1] = rangeDateEnd.getText().toString();
                SideConstant.addSideData(menuData.getTitleId(),dateArray[0],null,null,false);
                SideConstant.addSideData(menuData.getTitleId(),dateArray[1],null,null,false);

                initRangeDateSelect();
            }
        });
        endDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the start clear for the end date, again without a listener callback.
                rangeDateEnd.setText("");
                SideConstant.removeSideOneData(menuData.getTitleId());
                dateArray[0] = rangeDateStart.getText().toString();
                dateArray[1] = rangeDateEnd.getText().toString();
                SideConstant.addSideData(menuData.getTitleId(),dateArray[0],null,null,false);
                SideConstant.addSideData(menuData.getTitleId(),dateArray[1],null,null,false);
                initRangeDateSelect();
            }
        });
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Only user taps reach getSelectedTime; checks made by setTimeType arrive while
                // the flag is false and are dropped.
                if(isEnableRB){
                    if(i == R.id.sideMenu_rangedate_today)
                        getSelectedTime(1);
                    else if(i == R.id.sideMenu_rangedate_lastweek)
                        getSelectedTime(2);
                    else if(i == R.id.sideMenu_rangedate_lastmonth)
                        getSelectedTime(3);
                    else if(i == R.id.sideMenu_rangedate_lastthreemonth)
                        getSelectedTime(4);
                }


            }
        });
    }


    /*监听开始截止日期，改变选中*/
    public void initRangeDateSelect() {
        // A null or empty date counts as timestamp 0. So a missing start with a set end gives a
        // very large span that matches no button.
        long startDate = 0;
        long endDate = 0;
        if(dateArray[0] != null && !dateArray[0].isEmpty())
            startDate = DateUtils.getTimestamp(DateUtils.timeformat,dateArray[0]);
        if(dateArray[1] != null && !dateArray[1].isEmpty())
            endDate = DateUtils.getTimestamp(DateUtils.timeformat,dateArray[1]);

        setTimeConvertCycle(startDate,endDate);
    }

    /*time to cycle*/
    private void setTimeConvertCycle(long startDate,long endDate){
        // Milliseconds in one day. The integer division truncates, so a 36-hour span counts as 1
        // day.
        long oneDate = 86400000;
        long days = (endDate - startDate) / oneDate;
        Logger.v(tag,"startDate:" + DateUtils.getDate(startDate, DateUtils.timeformat));
        Logger.v(tag,"endDate:" + DateUtils.getDate(endDate, DateUtils.timeformat));
        Logger.v(tag,"oneDate:" + oneDate+"  days:" + days);
        int timeType = 0;
        // Maps the day count to a button: 0 is today, 2 to 7 last week, 28 to 31 last month, 89 to
        // 93 last three months. A count of 1, of 8 to 27 or any other value gives 0, which clears
        // every button. For example, a start six days before the end gives 6 and selects last
        // week.
        if(days == 0)
            timeType = 1;
        else if(days > 1 && days <= 7)
            timeType = 2;
        else if(days >= 28 && days <= 31)
            timeType = 3;
        else if(days >= 89 && days <= 93)
            timeType = 4;
        setTimeType(timeType);
    }
    /*1.今天 2.最近一周 3.最近一月 4.最近三月*/
    private void setTimeType(int timeType){
        // Every check below happens with the group listener muted.
        isEnableRB = false;
        if(timeType != 0 && timeType < 5){
            // Before the target, a different button is checked first: index 1 for type 1,
            // otherwise index timeType minus 2.
            if(timeType == 1)
                rbtlist.get(timeType).setChecked(true);
            else
                rbtlist.get(timeType - 2).setChecked(true);

            // This button is checked last, so it ends up as the selected one. It gets the selected
            // color and every other button the normal color.
            rbtlist.get(timeType - 1).setChecked(true);
            for (int i = 0;i < rbtlist.size(); i++)
                rbtlist.get(i).setTextColor(Color.parseColor(AppUtil.getRessString(i == timeType - 1 ? R.color.tabSelectedTextColor : R.color.text_ImportantInfoTitle)));
        }else{
            // Type 0 unchecks all four buttons and gives each the normal color.
            for (int i = 0;i < rbtlist.size(); i++){
                rbtlist.get(i).setChecked(false);
                rbtlist.get(i).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            }
        }
        isEnableRB = true;
    }

    public void getSelectedTime(int timeTpye){
        // Today's midnight formatted with timeformat; the start is computed only if this string
        // splits on '-' into exactly three parts.
        String today = DateUtils.getDate(DateUtils.getTodayZero(),DateUtils.timeformat);
        long startDate = 0;
        // The end is always the current moment, not midnight, for every quick-select type.
        long endDate = System.currentTimeMillis();
        if(rbtlist != null){
            // Colors the button at index timeTpye minus 1 as selected and the other three as
            // normal.
            for (int i = 0; i < rbtlist.size(); i++){
                if(i == timeTpye - 1){
                    rbtlist.get(i).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.tabSelectedTextColor)));
                }else
                    rbtlist.get(i).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            }
        }

        if(today != null && !today.isEmpty()){
            String[] arr = today.split("-");
            if(arr != null && arr.length == 3){
                // A type outside 1 to 4 leaves startDate at 0, and setTimeStr formats that value
                // as it stands.
                if(timeTpye == 1){/*today*/
                    startDate = DateUtils.getTodayZero();
                }else if(timeTpye == 2){/*last week*/
                    // 518400000 ms is six days, so the range covers today plus the six days before
                    // it.
                    startDate = DateUtils.getTodayZero() - 518400000L;
                }else if(timeTpye == 3){/*last month*/

                    // Same day one month back, or that month's last day when it is shorter (Calendar
                    // caps the day). January goes back to December of the previous year.
                    startDate = DateUtils.getTimestamp(DateUtils.timeformat, DateUtils.getPreviousMonthsSpecified(-1, today, DateUtils.timeformat));

                }else if(timeTpye == 4){/*last three month*/

                    // Three months back, the day capped the same way, across the year if needed,
                    // e.g. month 2 gives 11 of the previous year.
                    startDate = DateUtils.getTimestamp(DateUtils.timeformat, DateUtils.getPreviousMonthsSpecified(-3, today, DateUtils.timeformat));
                }

                // setTimeStr doesn't call initRangeDateSelect, so the button the user tapped stays
                // checked as the group set it.
                setTimeStr(startDate,endDate);

            }
        }

    }

    /**
     * Writes both dates into the text views, then reads them back into dateArray, so the stored
     * pair holds exactly the formatted strings shown. Storage is rewritten start then end, as in
     * the picker handlers, and the listener is called under the same condition.
     */
    private void setTimeStr(long startDate, long endDate) {
        rangeDateStart.setText(DateUtils.getDate(startDate, DateUtils.timeformat));
        rangeDateEnd.setText(DateUtils.getDate(endDate, DateUtils.timeformat));
        SideConstant.removeSideOneData(menuData.getTitleId());
        dateArray[0] = rangeDateStart.getText().toString();
        dateArray[1] = rangeDateEnd.getText().toString();
        SideConstant.addSideData(menuData.getTitleId(),dateArray[0],null,null,false);
        SideConstant.addSideData(menuData.getTitleId(),dateArray[1],null,null,false);
        if(menuData.isListener() && mListener != null)
            mListener.filtrateCallback(1001,"","");
    }
}
