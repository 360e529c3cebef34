/*
 * Builds, configures and shows Android dialogs: a loading spinner, a calendar date picker, message
 * and hint boxes, one- and two-field inputs, bottom action and share sheets, a fingerprint prompt,
 * text and list viewers, a grid selector and an editable list. Each show method inflates a layout
 * and fills it from its arguments or a DialogParam. It wires the buttons to a callback that
 * receives a key string or an int code plus the dialog, then sets window size, gravity and cancel
 * flags and calls show(). Many buttons only report, leaving dismissal to the callback. Several
 * dialogs and picker values live in static fields, so a new call replaces the previous one of its
 * kind.
 */
package com.renvibex.moldyun.utils.dialogmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.calendar.CalendarView;
import com.renvibex.moldyun.utils.calendar.tools.SlideUpDialog;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;
import com.renvibex.moldyun.utils.dialogmanager.dao.GridSeleRcvAdapter;
import com.renvibex.moldyun.utils.dialogmanager.dao.MiddleEditAdapter;
import com.renvibex.moldyun.utils.dialogmanager.dao.ShareDAdapter;
import com.renvibex.moldyun.utils.dialogmanager.dao.ShowDetailListAdapter;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.dialogmanager.param.SendCodeData;
import com.renvibex.moldyun.utils.dialogmanager.param.ShareData;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.MyListView;
import com.renvibex.moldyun.webview.WebActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.senab.photoview.PhotoView;

/**
 * 弹窗工具
 */
public class DialogManger {
    /**
     * Codes reported as which by dialogButtonShow for its four slots. dialogButtonShow also reads
     * them from SideUpStlye.getOrderNumber() to choose the slot an entry fills, overriding the
     * slot its list index would give.
     */
    public static final int DIALOG_BUTTON_FIRST = 1;
    public static final int DIALOG_BUTTON_SECOND = 2;
    public static final int DIALOG_BUTTON_THREE = 3;
    public static final int DIALOG_BUTTON_FOUR = 4;
    /**
     * Most recent date picker. The picker's cancel and confirm handlers dismiss whatever this
     * field holds when they run, and confirm passes it to the DatePickerListener.
     */
    private static SlideUpDialog sDatePickerDialog;
    /**
     * Which-codes for the button dialogs. -2, -1 and -3 have the same values as
     * DialogInterface.BUTTON_NEGATIVE, BUTTON_POSITIVE and BUTTON_NEUTRAL, so a callback can
     * compare against either set.
     */
    public static final int Cancel = -2;
    public static final int Positive = -1;
    public static final int Neutral = -3;
    /**
     * Reported only by showDetailDialogHint when its check box is tapped, with msg "1" for checked
     * and "0" for unchecked.
     */
    public static final int HintCk = -4;
    /**
     * Dialog from the latest showNormalDialog call. A new call dismisses it first if it is still
     * showing, and the button handlers hand this field to the listener.
     */
    private static Dialog normaldialog;
    // 日期
    public static int YEAR;
    /**
     * MONTH comes from Calendar.MONTH and is zero-based, so January is 0, while YEAR and DAY hold
     * the plain calendar values.
     */
    public static int MONTH;
    public static int DAY;

    static {
        // 获取系统时间
        Calendar calendar = Calendar.getInstance();
        // The static initializer runs once per class load, so these three hold the device date at
        // the moment DialogManger was first used and are not refreshed by any method here.
        YEAR = calendar.get(Calendar.YEAR);
        MONTH = calendar.get(Calendar.MONTH);
        DAY = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private static SlideUpDialog sWheelDialog;
    /**
     * Holds at most one loading dialog at a time. Both showLoadingDialog overloads dismiss a
     * showing instance before creating the next, and dismissLoadingDialog closes the current one.
     */
    private static Dialog sLoadingDialog;
    /**
     * Message view of the current loading dialog. It is assigned only when a non-empty message was
     * given and set to null whenever this class dismisses the spinner. Callers reach it through
     * getShowLodingMsgTv to change the text while the spinner runs.
     */
    private static TextView showLodingMsgTv;
    /**
     * Dialog from dialogShowDetailListForBottom. It is kept so a new call can dismiss the old one,
     * and so the close icon and outside-area handlers can reach the current one.
     */
    private static Dialog showDetailListDialogForBottom;

    /**
     * Can return null, for example when the spinner was shown without a message or has already
     * been dismissed through this class.
     */
    public static TextView getShowLodingMsgTv() {
        return showLodingMsgTv;
    }

    /**
     * 显示加载动效
     */
    public static void showLoadingDialog(Context context, String msg) {
        // Dismissing a spinner that is still up keeps only one on screen. sLoadingDialog is about
        // to point at the new dialog, so the old one could no longer be closed through
        // dismissLoadingDialog.
        if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
            showLodingMsgTv = null;
        }
        // createLoadingDialog stores the new dialog in sLoadingDialog before show() is called on
        // it, so dismissLoadingDialog can find it at once.
        createLoadingDialog(context, msg).show();
    }

    /**
     * 显示加载动效
     */
    public static void showLoadingDialog(Context context) {
        if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
            showLodingMsgTv = null;
        }
        // Same as the overload above, with the now_loading string resource as the message, so the
        // message view is filled and showLodingMsgTv is assigned.
        createLoadingDialog(context, AppUtil.getRessString(R.string.now_loading)).show();
    }


    /**
     * Inflates dialog_loading, starts its animation and shows the message line only for a
     * non-empty msg. It wraps the view in a 100 by 100 dp dialog saved to sLoadingDialog. The back
     * key cancels it, but a tap outside does not. The caller must call show() on the returned
     * dialog.
     */
    private static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        LVCircularSmile lvp = (LVCircularSmile) view.findViewById(R.id.lv_loading_view);
        lvp.startAnim();
        // With an empty or null msg, the tip view keeps the layout's own visibility and
        // showLodingMsgTv is left unassigned.
        if (!TextUtils.isEmpty(msg)) {
            showLodingMsgTv = (TextView) view.findViewById(R.id.tv_loading_tip_msg);
            showLodingMsgTv.setText(msg);
            showLodingMsgTv.setVisibility(View.VISIBLE);
        }

        sLoadingDialog = new Dialog(context, R.style.style_loading_dialog);
        // UIUtils.dip2px converts the 100 dp size into pixels for the screen density, so the
        // spinner keeps its physical size across densities.
        sLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(UIUtils.dip2px(context, 100), UIUtils.dip2px(context, 100)));
        sLoadingDialog.setCancelable(true);// 可以用“返回键”取消
        sLoadingDialog.setCanceledOnTouchOutside(false);// 点击外部不消失
        return sLoadingDialog;
    }


    /**
     * 隐藏加载动效
     */
    public static void dismissLoadingDialog() {
        // Does nothing when there is no spinner or it is already closed. Otherwise it closes the
        // spinner and drops the message view reference.
        if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
            showLodingMsgTv = null;
        }
    }

    /**
     * Static and starting at zero. Each new picker resets them to zero, and they are then written
     * by a date tap or by a parsable selectDates[0].
     */
    private static int sYear;
    private static int sMonth;
    private static int sDay;

    /**
     * @param dataType           1 向上 2 向下
     * @param futureDatesEnable  未来日期是否可点击
     * @param datePickerListener 日期选择器回调接口
     */
    public static void showDatePickerDialog(final Context context, int dataType, String[] selectDates, boolean futureDatesEnable, final DatePickerListener datePickerListener) {
        // selectDates[0] is the first date to show, written as year-month-day with '-' separators;
        // selectDates[1] is an end limit. Either may be null or empty. dataType 1 uses the first
        // layout offset 52 dp down, 2 uses the second layout docked at the bottom, and any other
        // value keeps the first layout with no positioning.
        int dialogRes = R.layout.dialgo_date_picker;
        switch (dataType) {
            case 1:
                //上拉
                dialogRes = R.layout.dialgo_date_picker;
                break;
            case 2:
                dialogRes = R.layout.dialgo_date_picker2;
                break;
        }

        // SlideUpDialog calls onBind with the inflated content view. Every widget lookup, the
        // starting date and all click handlers are set up inside that callback.
        sDatePickerDialog = new SlideUpDialog(context)
                .bindView(dialogRes, new SlideUpDialog.BindViewListener() {
                    @Override
                    public void onBind(final View contentView) {
                        final TextView tvYearTip = contentView.findViewById(R.id.tv_date_picker_year_tip);
                        final TextView tvMonthTip = contentView.findViewById(R.id.tv_date_picker_month_tip);

                        final CalendarView calendarView = contentView.findViewById(R.id.date_picker_calendarView);

                        calendarView.setFutureDatesClickable(futureDatesEnable);
                        // The end limit is applied only when the array has exactly two entries and
                        // the second passes StringUtil.isNotNUllEmpty. A one-element array gives a
                        // starting date with no limit.
                        if (selectDates != null && selectDates.length == 2 && StringUtil.isNotNUllEmpty(selectDates[1])) {
                            //设置日期范围限制
                            calendarView.setEndTime(selectDates[1]);
                        }
                        // These are reset on every bind because the fields are static and would
                        // otherwise carry the previous picker's choice. Zero is the marker the
                        // confirm handler checks for "nothing chosen".
                        sYear = 0;
                        sMonth = 0;
                        sDay = 0;
                        // A non-null selectDates needs at least one element, because index 0 is
                        // read without a length check.
                        String selectTime = selectDates != null ? selectDates[0] : null;
                        if (selectTime != null && !selectTime.isEmpty()) {
                            String[] s = selectTime.split("-");
                            // The starting date is applied only when the string splits into
                            // exactly three parts. Integer.parseInt throws NumberFormatException
                            // for any part that is not a whole number.
                            if (s.length == 3) {
                                sYear = Integer.parseInt(s[0]);
                                sMonth = Integer.parseInt(s[1]);
                                sDay = Integer.parseInt(s[2]);
                                calendarView.setDate(sYear, sMonth, sDay);  // 设置日历显示的日期
                                Logger.v("hateriliDlg:", selectTime);
                            }
                        }
                        // The header is read back from the calendar, so it shows the parsed date
                        // when one was set and the calendar's own default otherwise.
                        tvYearTip.setText(calendarView.getSelectYear() + AppUtil.getRessString(R.string.year));
                        tvMonthTip.setText(calendarView.getSelectMonth() + AppUtil.getRessString(R.string.month));
                        // Each of the four arrow handlers moves the calendar first and then
                        // rereads both year and month from it. This keeps the header in step with
                        // whatever the calendar ends up showing.
                        contentView.findViewById(R.id.iv_date_picker_previous_year).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Logger.v("calendarView", "previousYear()");
                                calendarView.previousYear();
                                Logger.v("calendarView", "tvMonthTip");

                                tvYearTip.setText(calendarView.getSelectYear() + AppUtil.getRessString(R.string.year));
                                Logger.v("calendarView", "tvYearTip");

                                tvMonthTip.setText(calendarView.getSelectMonth() + AppUtil.getRessString(R.string.month));
                            }
                        });

                        contentView.findViewById(R.id.iv_date_picker_previous_month).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                calendarView.previousMonth();
                                tvYearTip.setText(calendarView.getSelectYear() + AppUtil.getRessString(R.string.year));
                                tvMonthTip.setText(calendarView.getSelectMonth() + AppUtil.getRessString(R.string.month));
                            }
                        });

                        contentView.findViewById(R.id.iv_date_picker_next_year).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                calendarView.nextYear();
                                tvYearTip.setText(calendarView.getSelectYear() + AppUtil.getRessString(R.string.year));
                                tvMonthTip.setText(calendarView.getSelectMonth() + AppUtil.getRessString(R.string.month));
                            }
                        });

                        contentView.findViewById(R.id.iv_date_picker_next_month).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                calendarView.nextMonth();
                                tvYearTip.setText(calendarView.getSelectYear() + AppUtil.getRessString(R.string.year));
                                tvMonthTip.setText(calendarView.getSelectMonth() + AppUtil.getRessString(R.string.month));
                            }
                        });


                        // A tap stores the chosen date in the static fields and shows the tapped
                        // year and month in the header. The confirm handler reads these fields
                        // later instead of asking the calendar.
                        calendarView.setDateClickListener(new CalendarView.OnDateClickListener() {
                            @Override
                            public void onDateClick(int y, int m, int d) {
                                sYear = y;
                                sMonth = m;
                                sDay = d;
                                tvYearTip.setText(sYear + AppUtil.getRessString(R.string.year));
                                tvMonthTip.setText(sMonth + AppUtil.getRessString(R.string.month));
                            }
                        });

                        contentView.findViewById(R.id.tv_datePicker_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling the listener.
                                sDatePickerDialog.dismiss();
                            }
                        });

                        contentView.findViewById(R.id.tv_datePicker_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (datePickerListener != null) {
                                    // 如果没有点击任何日期，则取日历当前选中的日期
                                    if (sYear == 0 || sMonth == 0 || sDay == 0) {
                                        sYear = calendarView.getSelectYear();
                                        sMonth = calendarView.getSelectMonth();
                                        sDay = calendarView.getSelectDay();
                                    }
                                    // The four branches zero-pad month and day below 10 but never
                                    // the year. For example, month 3 and day 12 give Y-03-12, and
                                    // month 11 and day 5 give Y-11-05.
                                    if (sMonth < 10) {
                                        if (sDay < 10) {
                                            datePickerListener.onDatePickerOnClickListener(sDatePickerDialog, sYear + "-0" + sMonth + "-0" + sDay);
                                        } else {
                                            datePickerListener.onDatePickerOnClickListener(sDatePickerDialog, sYear + "-0" + sMonth + "-" + sDay);
                                        }
                                    } else {
                                        if (sDay < 10) {
                                            datePickerListener.onDatePickerOnClickListener(sDatePickerDialog, sYear + "-" + sMonth + "-0" + sDay);
                                        } else {
                                            datePickerListener.onDatePickerOnClickListener(sDatePickerDialog, sYear + "-" + sMonth + "-" + sDay);
                                        }
                                    }
                                }
                                // The picker is dismissed after the callback, even when no
                                // listener was given, so the listener receives the dialog while it
                                // is still showing.
                                sDatePickerDialog.dismiss();
                            }
                        });

                    }
                });

        switch (dataType) {
            case 1:
                //上拉
                WindowManager.LayoutParams params = sDatePickerDialog.getWindow().getAttributes();
                // For the pull-up variant, the window keeps its gravity and is moved 52 dp down
                // with no horizontal shift. The edited attributes are handed back through
                // onWindowAttributesChanged.
                params.x = 0;
                params.y = UIUtils.dip2px(context, 52);
                sDatePickerDialog.onWindowAttributesChanged(params);
                break;
            case 2:
                // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the bottom variant
                // spans the full width.
                sDatePickerDialog.setGravity(Gravity.BOTTOM).setWidthandHeight(-1, 0);
                break;
        }
        sDatePickerDialog.show();
    }

    /**
     * Receives the picker and the chosen date as year-month-day, with month and day padded to two
     * digits. The picker dismisses itself right after this callback returns.
     */
    public static interface DatePickerListener {
        abstract void onDatePickerOnClickListener(SlideUpDialog dialog, String date);
    }

    /**
     * 普通弹窗
     */
    public static void showNormalDialog(final Context context, DialogParam param, final OnclickNormalListener listener) {
        // Shows up to three buttons. Each button and its divider become visible only when
        // DialogParam has non-empty text for it; otherwise they keep the layout default. Title and
        // content also keep the layout's text when empty. Every button only reports its label and
        // code (Cancel, Positive or Neutral), so closing the dialog is the listener's job.
        if (normaldialog != null && normaldialog.isShowing()) {
            normaldialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_customnormal, null);
        TextView title = view.findViewById(R.id.dialgo_normal_title);
        TextView content = view.findViewById(R.id.dialgo_normal_content);
        TextView cancel = view.findViewById(R.id.dialgo_normal_cancel);
        TextView save = view.findViewById(R.id.dialgo_normal_save);
        View view1 = view.findViewById(R.id.dialgo_normal_view01);
        View view2 = view.findViewById(R.id.dialgo_normal_view02);
        View view3 = view.findViewById(R.id.dialgo_normal_view03);
        TextView neutral = view.findViewById(R.id.dialgo_normal_neutral);
        if (param.getTitle() != null && !param.getTitle().isEmpty()) {
            title.setText(param.getTitle());
        }
        if (param.getContent() != null && !param.getContent().isEmpty()) {
            content.setText(param.getContent());
        }
        if (param.getCancel() != null && !param.getCancel().isEmpty()) {
            cancel.setText(param.getCancel());
            cancel.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
        }
        if (param.getPositive() != null && !param.getPositive().isEmpty()) {
            save.setText(param.getPositive());
            save.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }
        if (param.getNeutral() != null && !param.getNeutral().isEmpty()) {
            neutral.setText(param.getNeutral());
            neutral.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        }
        // The back key and outside taps follow the DialogParam flags, so a caller can make the
        // dialog closable only through its buttons.
        normaldialog = new Dialog(context, R.style.style_userinfo_dialog);
        normaldialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        normaldialog.setCancelable(param.isBackCancel());// 能否“返回键”取消
        normaldialog.setCanceledOnTouchOutside(param.isOutCancel());// 能否点击外部取消
        normaldialog.show();
        // The labels are read once here and captured by the handlers. An unset label reaches the
        // listener as whatever the getter returned, possibly null.
        String con = param.getCancel();
        String pos = param.getPositive();
        String neu = param.getNeutral();
        // 取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog(con, normaldialog, DialogManger.Cancel);
                }
            }
        });
        // 保存
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog(pos, normaldialog, DialogManger.Positive);
                }
            }
        });
        // 中间按钮
        neutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog(neu, normaldialog, DialogManger.Neutral);
                }
            }
        });


    }


    /**
     * Dialog from the latest showHintDialogCenter call, dismissed first when a new one opens while
     * it is still showing.
     */
    private static Dialog hintDialogCenter;//居中提示弹窗

    /**
     * 居中提示弹窗
     *
     * @param context
     */
    public static void showHintDialogCenter(final Context context, DialogParam param, final OnclickNormalListener listener) {
        if (hintDialogCenter != null && hintDialogCenter.isShowing()) {
            hintDialogCenter.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint_center_layout, null);
        TextView content = view.findViewById(R.id.dialog_hint_content);
        TextView hintContent = view.findViewById(R.id.dialog_hint_hintContent);
        TextView opl = view.findViewById(R.id.dialog_hint_opL);
        TextView opr = view.findViewById(R.id.dialog_hint_opR);
        if (param.getContent() != null && !param.getContent().isEmpty()) {
            content.setText(param.getContent());
        } else if (param.getSpContent() != null) {
            content.setText(param.getSpContent());
        } else if (param.getHtmlContent() != null) {
            content.setText(param.getHtmlContent());
        }
        if (StringUtil.isNotNUllEmpty(param.getOpL())) {
            opl.setText(param.getOpL());
            opl.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotNUllEmpty(param.getOpR())) {
            opr.setText(param.getOpR());
            opr.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotNUllEmpty(param.getHint())) {
            hintContent.setText(param.getHint());
            hintContent.setVisibility(View.VISIBLE);
        }

        hintDialogCenter = new Dialog(context, R.style.style_userinfo_dialog);
        hintDialogCenter.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        hintDialogCenter.setCancelable(param.isBackCancel());// 能否“返回键”取消
        hintDialogCenter.setCanceledOnTouchOutside(param.isOutCancel());// 能否点击外部取消
        hintDialogCenter.show();
        //左边按钮监听
        opl.setOnClickListener(view1 -> {
            if (listener != null) {
                // The fixed keys "opL" and "opR" are sent instead of the button labels, so the
                // listener can match on them whatever text the buttons show.
                listener.onclickDialog("opL", hintDialogCenter, DialogManger.Cancel);
            }
        });
        //右边按钮监听
        opr.setOnClickListener(view5 -> {
            if (listener != null) {
                listener.onclickDialog("opR", hintDialogCenter, DialogManger.Positive);
            }
        });

    }

    /**
     * Cancellation signal of the fingerprint check in progress. dialogFingerprint creates a new
     * one per call. The success, failure, unsupported and cancel-button paths cancel it and set
     * the field to null.
     */
    private static CancellationSignal cancel;

    public static interface OnclickNormalListener {
        /**
         * Shared callback for most dialogs here. Depending on the dialog, msg is a button label, a
         * fixed key, typed text or "". which is one of the class's int codes or, for
         * shareWxDialog2, the position from the share adapter.
         */
        abstract void onclickDialog(String msg, DialogInterface dialog, int which);
    }

    /** dialogButtonShow的点击：按钮文字与序号 */
    public static interface onItemSelectListener extends OnclickNormalListener {
        /**
         * The default onclickDialog forwards straight here, so a lambda only needs this method.
         * When the call comes from dialogButtonShow, the name is always "" and the position is the
         * slot code 1 to 4.
         */
        void onItemClick(String name, DialogInterface dialog, int position);

        @Override
        default void onclickDialog(String msg, DialogInterface dialog, int which) {
            onItemClick(msg, dialog, which);
        }
    }

    /**
     * 自定义单项选择
     */

    public static interface ShowSingleListener {
        /**
         * Receives the index held in checkContentId at the moment Save is tapped.
         */
        abstract void onclickDialog(int position);
    }

    /**
     * Static, set to selectId when the dialog opens and written when a row is tapped. Save reports
     * whatever value it holds at that moment.
     */
    private static int checkContentId;

    /**
     * The adapter receives the list and selectId and reports row taps through getData. Save
     * reports checkContentId and then closes; Cancel closes without a callback. The back key
     * cancels, outside taps do not. The title keeps the layout's text when null or empty.
     */
    public static void showCustomSingleChoiceDialog(Context context, String title, int selectId, List<String> datas, final ShowSingleListener showDialogListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_single_title);
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        }
        TextView cancelTv = (TextView) view.findViewById(R.id.dialog_single_cancel);
        TextView saveTv = (TextView) view.findViewById(R.id.dialog_single_save);
        ListView listView = (ListView) view.findViewById(R.id.dialog_single_listview);
        DialogSingleApdater dsa = new DialogSingleApdater(context, datas, selectId);
        listView.setAdapter(dsa);
        listView.setVerticalScrollBarEnabled(false);
        // Seeded with selectId so that Save without any tap returns the starting choice. Because
        // the field is static, the next single-choice dialog overwrites it.
        checkContentId = selectId;
        dsa.setOnClickListener(new DialogSingleApdater.DialogSingleOnClickListener() {
            @Override
            public void getData(int position) {
                checkContentId = position;
            }
        });
        final Dialog dialog = new Dialog(context, R.style.style_userinfo_dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);// 可以用“返回键”取消
        dialog.setCanceledOnTouchOutside(false);// 点击外部不消失
        dialog.show();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showDialogListener != null) {
                    showDialogListener.onclickDialog(checkContentId);
                }
                // The dialog is dismissed after the callback, whether or not a listener was given.
                dialog.dismiss();
            }
        });


    }

    /**
     * 发送验证码弹窗
     */
    public static void sendCodeDialog(Context context, SendCodeData param, OnClickKeyListener listener) {
        // Bottom sheet with a number field and a code field. Both fields copy every edit into
        // param, so the caller reads the typed number and code from the same SendCodeData object
        // when a key arrives. The keys are "opSendCode", "opL", "opR" and "opRTitleColse", and
        // none of them closes the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alter_send_code, null, false);
        Dialog dialog = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView title = view.findViewById(R.id.sendCode_title);
        EditText numEdit = view.findViewById(R.id.sendCode_num);
        ImageView numDelete = view.findViewById(R.id.sendCode_num_delete);
        EditText codeEdit = view.findViewById(R.id.sendCode_code);
        TextView getCode = view.findViewById(R.id.sendCode_getCode);
        TextView opLeft = view.findViewById(R.id.sendCode_OPL); // 左边按钮
        TextView opRight = view.findViewById(R.id.sendCode_OPR); // 右边按钮
        ImageView titleCancel = view.findViewById(R.id.sendCode_title_cancel); // 标题关闭图标
        LinearLayout opLayout = view.findViewById(R.id.sendCode_op);
        title.setText(StringUtil.removeStrNull(param.getTitle()));
        titleCancel.setVisibility(param.isShowCloseImg() ? View.VISIBLE : View.GONE);
        // The button row is hidden only when both labels fail StringUtil.isNotNUllEmpty; one
        // usable label is enough to show the row.
        opLayout.setVisibility(!StringUtil.isNotNUllEmpty(param.getOpL()) && !StringUtil.isNotNUllEmpty(param.getOpR()) ? View.GONE : View.VISIBLE);
        opLeft.setText(StringUtil.removeStrNull(param.getOpL()));
        opRight.setText(StringUtil.removeStrNull(param.getOpR()));
        numEdit.setText(StringUtil.removeNull(param.getNum()));
        numEdit.setHint(StringUtil.removeNull(param.getNumHint()));
        numEdit.setEnabled(param.isNumViewEnable());
        numDelete.setVisibility(param.isShowDeleteImg() ? View.VISIBLE : View.GONE);
        // The code field starts empty on every call. Its watcher is attached afterwards, so param
        // keeps whatever msgCode it already had until the user types.
        codeEdit.setText("");
        // The delete icon clears the number. The watcher below then copies the empty text into
        // param.
        numDelete.setOnClickListener(v -> numEdit.setText(""));
        // The watchers are attached after the fields are filled from param, so the initial setText
        // calls do not write back into it.
        ListenerUtils.addTextChangedListener(numEdit, editable -> param.setNum(numEdit.getText().toString()));
        ListenerUtils.addTextChangedListener(codeEdit, editable -> param.setMsgCode(codeEdit.getText().toString()));
        //获取验证码
        getCode.setOnClickListener(v -> {
            // The button view is stored in param before the callback, so the caller can reach the
            // button from inside onClickItem.
            param.setSendView(getCode);
            if (listener != null) {
                // This key is the only one sent with a null dialog, so the listener cannot use the
                // dialog argument here.
                listener.onClickItem("opSendCode", null);
            }
        });
        opLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickItem("opL", dialog);
            }
        });
        opRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickItem("opR", dialog);
            }
        });
        titleCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickItem("opRTitleColse", dialog);
            }
        });
        dialog.setContentView(view);
        // The attributes are copied from the window and only width and height are overridden, so
        // the style's other window settings survive setAttributes.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(param.isBackCancel());
        dialog.setCanceledOnTouchOutside(param.isOutCancel());
        dialog.show();
    }

    public static interface OnClickKeyListener {
        abstract void onClickItem(String key, DialogInterface dialog);
    }

    /**
     * 修改个人资料弹窗
     *
     * @param textStr  //0弹窗标题，1EditText的hint，2下方类容提示，3以前的类容
     * @param callback 按钮回调内容
     */
    public static void alterInputDialog(final Context context, String[] textStr, final CustonAlterUserinfocallback callback) {
        // textStr must hold at least four entries: title, hint, note and initial content.
        // Otherwise a toast is shown and no dialog opens. Cancel closes the dialog; Save reports
        // the text and leaves closing to the callback. The back key cancels, outside taps do not.
        if (textStr == null || textStr.length < 4) {
            ToastUtil.showSecurity("第三个参数：标题，类容提示，输入格式，内容，数组必须大于4");
            return;
        }
        String dialogTitleText = textStr[0];
        String hintText = textStr[1];
        String userinfoHint = textStr[2];
        String content = textStr[3];

        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_userinfo, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialgo_userinfo_title);//标题
        final EditText contentUserinfo = (EditText) view.findViewById(R.id.dialgo_userinfo_content);//内容
        ImageView dialgoDelte = (ImageView) view.findViewById(R.id.dialgo_userinfo_delete);//删除
        TextView dialgoHint = (TextView) view.findViewById(R.id.dialgo_userinfo_hint);//提示语
        TextView cancelTv = (TextView) view.findViewById(R.id.dialgo_userinfo_cancel);
        TextView saveTv = (TextView) view.findViewById(R.id.dialgo_userinfo_save);

        if (StringUtil.isNotNUllEmpty(dialogTitleText)) {
            tvTitle.setText(dialogTitleText);
        }

        if (StringUtil.isNotNUllEmpty(hintText)) {
            contentUserinfo.setHint(hintText);
        }

        // textStr[2] must be non-null, since isEmpty is called on it. An empty note hides the note
        // line.
        if (userinfoHint.isEmpty()) {
            dialgoHint.setVisibility(View.GONE);
        } else {
            dialgoHint.setVisibility(View.VISIBLE);
            dialgoHint.setText(userinfoHint);
        }
        // The previous content fills the field; the delete icon later moves it into the hint.
        contentUserinfo.setText(content);
        final Dialog dialog = new Dialog(context, R.style.style_userinfo_dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);// 可以用“返回键”取消
        dialog.setCanceledOnTouchOutside(false);// 点击外部不消失
        dialog.show();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialgoDelte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field puts the old content into the hint, so the user still sees
                // what is being replaced.
                contentUserinfo.setText("");
                contentUserinfo.setHint(content);
            }
        });
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sex argument is always "" from this dialog, the save button itself is passed
                // as ackTv, and content is the field text at the moment of the tap.
                if (callback != null) callback.callback(saveTv, contentUserinfo.getText().toString(), "", dialog);
            }
        });

    }

    /**
     * Save callback shared by alterInputDialog and showCustomInputDialog; the receiver must
     * dismiss the dialog it is given.
     */
    public static interface CustonAlterUserinfocallback {
        abstract void callback(TextView ackTv, String content, String sex, Dialog dialog);
    }

    /**
     * 输入弹窗，同alterInputDialog（点击外部不消失，调用方只传false）
     */
    public static void showCustomInputDialog(final Context context, boolean isOutCancel, String[] textStr, final CustonAlterUserinfocallback callback) {
        alterInputDialog(context, textStr, callback);
    }
    //////修改个人资料弹窗 end///////

    private static Dialog slideUpDialog;//底部弹出的弹窗

    /**
     * 功能按钮弹窗
     *
     * @param context
     */
    public static void dialogButtonShow(final Context context, final boolean isOutCancle, final List<SideUpStlye> contents, final OnclickNormalListener listener) {
        // Bottom sheet with four fixed button slots. Entries at index 0 to 2 default to slots one
        // to three, and an order number 1 to 4 overrides that. For example, [A with order 0, B
        // with order 4] puts A in slot one and B in slot four. An entry at index 3 or later must
        // carry an order number 1 to 4, because there is no default slot for it.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_sideup2, null, true);
        // slideUpDialog is shared with dialogSideUpList and dialogSideUpInput. Each of these calls
        // replaces it without dismissing the one it held, and the click handlers read the field
        // when they run.
        slideUpDialog = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView sideUpOne = (TextView) view.findViewById(R.id.sideUp_one);
        TextView sideUpTwo = (TextView) view.findViewById(R.id.sideUp_two);
        TextView sideUpThree = (TextView) view.findViewById(R.id.sideUp_three);
        TextView sideUpFour = (TextView) view.findViewById(R.id.sideUp_four);
        // contents must be non-null, since size() is read directly. Slots no entry reaches keep
        // the layout's visibility and text.
        int contentNumber = contents.size();
        for (int i = 0; i < contentNumber; i++) {
            SideUpStlye data = contents.get(i);
            TextView setTv = null;
            if (i == 0) {
                setTv = sideUpOne;
            } else if (i == 1) {
                setTv = sideUpTwo;
            } else if (i == 2) {
                setTv = sideUpThree;
            }
            switch (data.getOrderNumber()) {
                case DIALOG_BUTTON_FIRST:
                    setTv = sideUpOne;
                    break;
                case DIALOG_BUTTON_SECOND:
                    setTv = sideUpTwo;
                    break;
                case DIALOG_BUTTON_THREE:
                    setTv = sideUpThree;
                    break;
                case DIALOG_BUTTON_FOUR:
                    setTv = sideUpFour;
                    break;
            }

            // Visibility and text are set for every entry, while colours and text size are applied
            // only to entries that are shown.
            setTv.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
            setTv.setText(data.getText());
            if (data.isShow()) {
                // getBgColor and getTextColor must be non-null. A non-empty value goes through
                // Color.parseColor, which throws IllegalArgumentException for a string it cannot
                // parse.
                if (!data.getBgColor().isEmpty()) {
                    // The slot background must be a GradientDrawable. mutate() gives this view its
                    // own drawable state, so recolouring does not spill into other views that
                    // share the same drawable.
                    GradientDrawable gradientDrawable = (GradientDrawable) setTv.getBackground().mutate();
                    gradientDrawable.setColor(Color.parseColor(data.getBgColor()));
                }
                if (!data.getTextColor().isEmpty()) {
                    setTv.setTextColor(Color.parseColor(data.getTextColor()));
                }
                // -1 means keep the layout's text size. Any other value goes to setTextSize, which
                // reads it as sp.
                if (data.getTextSize() != -1) {
                    setTv.setTextSize(data.getTextSize());
                }
            }
        }

        // isOutCancle only makes the upload_cancel_rl area dismiss the dialog, without a callback.
        // The dialog itself stays closed to the back key and outside taps, as set below.
        if (isOutCancle) {
            RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.upload_cancel_rl);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slideUpDialog.dismiss();
                }
            });
        }
        // 第一个按钮
        sideUpOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog("", slideUpDialog, DialogManger.DIALOG_BUTTON_FIRST);
                }
            }
        });
        // 第二个到按钮
        sideUpTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog("", slideUpDialog, DialogManger.DIALOG_BUTTON_SECOND);
                }
            }
        });
        // 第三个按钮
        sideUpThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog("", slideUpDialog, DialogManger.DIALOG_BUTTON_THREE);
                }
            }
        });
        // 第四个按钮
        sideUpFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog("", slideUpDialog, DialogManger.DIALOG_BUTTON_FOUR);
                }
            }
        });
        slideUpDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        slideUpDialog.setCancelable(false);// 不可以用“返回键”取消
        slideUpDialog.setCanceledOnTouchOutside(false);// 点击外部不消失
        slideUpDialog.getWindow().setGravity(Gravity.BOTTOM);
        slideUpDialog.show();
    }

    /**
     * 选择分享
     */
    public static void shareWxDialog(Context context, boolean[] isShow, final OnclickNormalListener listener) {
        // Bottom share sheet with three share rows. isShow must be non-null; entries 0 to 2
        // control the three rows, and a short array hides the rest, so {true} shows only the first
        // row. A row reports its localized label with code 101, 102 or 103. The back key and
        // outside taps cannot close the sheet, and no row dismisses it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
        TextView cancel = view.findViewById(R.id.sharedialog_cancel);
        LinearLayout sharedialog_Wechat = view.findViewById(R.id.sharedialog_Wechat); //微信分享
        LinearLayout sharedialog_wechatcircle = view.findViewById(R.id.sharedialog_wechatcircle); //微信朋友圈
        LinearLayout sharedialog_wechatWork = view.findViewById(R.id.sharedialog_wechatWork); //企业微信分享
        final Dialog dialog = new Dialog(context, R.style.style_userinfo_dialog);
        sharedialog_Wechat.setVisibility(isShow.length > 0 && isShow[0] ? View.VISIBLE : View.GONE);
        sharedialog_wechatcircle.setVisibility(isShow.length > 1 && isShow[1] ? View.VISIBLE : View.GONE);
        sharedialog_wechatWork.setVisibility(isShow.length > 2 && isShow[2] ? View.VISIBLE : View.GONE);
        // One handler serves all four views and picks the label and code from the clicked view's
        // id. The "" and 0 defaults are kept only for an id it does not recognize.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String moudel = "";
                int position = 0;
                if (view.getId() == R.id.sharedialog_cancel) {
                    // 取消
                    moudel = AppUtil.getRessString(R.string.common_cancel);
                    position = DialogManger.Cancel;
                } else if (view.getId() == R.id.sharedialog_Wechat) {
                    moudel = AppUtil.getRessString(R.string.monitor_shar_WX);
                    // 101 to 103 are separate from the negative codes and the slot codes 1 to 4,
                    // so one listener can tell a share row from Cancel.
                    position = 101;
                } else if (view.getId() == R.id.sharedialog_wechatcircle) {
                    moudel = AppUtil.getRessString(R.string.monitor_shar_WXcircle);
                    position = 102;
                } else if (view.getId() == R.id.sharedialog_wechatWork) {
                    moudel = AppUtil.getRessString(R.string.monitor_shar_WXWork);
                    position = 103;
                }
                if (listener != null) {
                    listener.onclickDialog(moudel, dialog, position);
                }
            }
        };
        cancel.setOnClickListener(clickListener);
        sharedialog_Wechat.setOnClickListener(clickListener);
        sharedialog_wechatcircle.setOnClickListener(clickListener);
        sharedialog_wechatWork.setOnClickListener(clickListener);
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);// 不可以用“返回键”取消
        dialog.setCanceledOnTouchOutside(false);// 点击外部不消失
        dialog.getWindow().setGravity(Gravity.BOTTOM);//底部显示
        dialog.show();
    }

    /**
     * 点击分享弹窗
     */
    public static void shareWxDialog2(Activity context, List<ShareData> shareDatas, int lineNum, final OnclickNormalListener listener) {
        // Grid share sheet built from shareDatas with lineNum columns. lineNum must be at least 1,
        // because GridLayoutManager rejects smaller span counts. A tapped item reports its name
        // and the position the adapter passes along; Cancel reports the cancel label with Cancel.
        // The back key and outside taps cannot close it, and nothing here dismisses it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share2, null, false);
        TextView cancel = view.findViewById(R.id.sharedialog_cancel);
        final Dialog dialog = new Dialog(context, R.style.style_userinfo_dialog);
        //初始化适配器
        RecyclerView rlv_share = view.findViewById(R.id.sharedialog_rlv);
        rlv_share.setLayoutManager(new GridLayoutManager(context, lineNum, GridLayoutManager.VERTICAL, false));
        ShareDAdapter shareDAdapter = new ShareDAdapter(context);
        shareDAdapter.setDatas(shareDatas);
        rlv_share.setAdapter(shareDAdapter);
        // 取消
        cancel.setOnClickListener(view3 -> {
            if (listener != null) {
                listener.onclickDialog(AppUtil.getRessString(R.string.common_cancel), dialog, Cancel);
            }
        });
        //分享点击事件
        shareDAdapter.setCallBack((position, item, holder) -> {
            // The item arrives untyped and is cast back to ShareData, so every entry in shareDatas
            // must be a ShareData.
            ShareData data = (ShareData) item;
            if (listener != null) {
                listener.onclickDialog(data.getName(), dialog, position);
            }
        });
        dialog.setCancelable(false);// 不可以用“返回键”取消
        dialog.setCanceledOnTouchOutside(false);// 点击外部不消失
        dialog.setContentView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);//底部显示
        dialog.show();

    }

    /**
     * 分享图片
     */
    public static void shareWxImgDialog(Context context, boolean[] isShow, Bitmap b, final OnclickNormalListener listener) {
        // Same flow, rows and codes as shareWxDialog, with an image preview on top. A null bitmap
        // leaves the preview showing the layout's own image.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_img, null, false);
        PhotoView sharedialog_img = view.findViewById(R.id.sharedialog_img); //图片分享
        if (b != null) {
            sharedialog_img.setImageBitmap(b);
        }
        TextView cancel = view.findViewById(R.id.sharedialog_cancel);
        LinearLayout sharedialog_Wechat = view.findViewById(R.id.sharedialog_Wechat); //微信分享
        LinearLayout sharedialog_wechatcircle = view.findViewById(R.id.sharedialog_wechatcircle); //微信朋友圈
        LinearLayout sharedialog_wechatWork = view.findViewById(R.id.sharedialog_wechatWork); //企业微信分享
        final Dialog dialog = new Dialog(context, R.style.style_userinfo_dialog);
        sharedialog_Wechat.setVisibility(isShow.length > 0 && isShow[0] ? View.VISIBLE : View.GONE);
        sharedialog_wechatcircle.setVisibility(isShow.length > 1 && isShow[1] ? View.VISIBLE : View.GONE);
        sharedialog_wechatWork.setVisibility(isShow.length > 2 && isShow[2] ? View.VISIBLE : View.GONE);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String moudel = "";
                int position = 0;
                if (view.getId() == R.id.sharedialog_cancel) {
                    // 取消
                    moudel = AppUtil.getRessString(R.string.common_cancel);
                    position = DialogManger.Cancel;
                } else if (view.getId() == R.id.sharedialog_Wechat) {
                    moudel = AppUtil.getRessString(R.string.monitor_shar_WX);
                    position = 101;
                } else if (view.getId() == R.id.sharedialog_wechatcircle) {
                    moudel = AppUtil.getRessString(R.string.monitor_shar_WXcircle);
                    position = 102;
                } else if (view.getId() == R.id.sharedialog_wechatWork) {
                    moudel = AppUtil.getRessString(R.string.monitor_shar_WXWork);
                    position = 103;
                }
                if (listener != null) {
                    listener.onclickDialog(moudel, dialog, position);
                }
            }
        };
        cancel.setOnClickListener(clickListener);
        sharedialog_Wechat.setOnClickListener(clickListener);
        sharedialog_wechatcircle.setOnClickListener(clickListener);
        sharedialog_wechatWork.setOnClickListener(clickListener);
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);// 不可以用“返回键”取消
        dialog.setCanceledOnTouchOutside(false);// 点击外部不消失
        dialog.getWindow().setGravity(Gravity.BOTTOM);//底部显示
        dialog.show();
    }

    /**
     * Dialog from the latest dialogFingerprint call. Callbacks receive it through this field, and
     * dismissFingerprintDialog closes it.
     */
    private static Dialog fingerprintDialog; //指纹弹窗


    /**
     * 底部监听弹窗,提示文本多行显示
     *
     * @param context
     */
    public static void dialogSideUpList(final Context context, DialogParam params, final OnclickNormalListener listener) {
        // Bottom list sheet with title, hint, notice, an optional plain list, and cancel and
        // confirm buttons. getCancel, getSideUpListHint and getGetSideUpListNotice must be
        // non-null, because isEmpty is called on them. List rows have no click handler. Both
        // buttons report "" with Cancel or Positive and leave closing to the listener.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_sideup_list_hint, null, true);
        slideUpDialog = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView cancel = (TextView) view.findViewById(R.id.sideUp_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.sideUp_confirm);
        TextView title = (TextView) view.findViewById(R.id.sideUp_title);
        TextView hint = (TextView) view.findViewById(R.id.sideUp_hint);
        TextView notice = (TextView) view.findViewById(R.id.sideUp_notice);
        // INVISIBLE keeps an empty button's space, while GONE removes the hint and notice lines
        // from the layout.
        cancel.setVisibility(params.getCancel().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        confirm.setVisibility(StringUtil.isNotNUllEmpty(params.getPositive()) ? View.VISIBLE : View.INVISIBLE);
        hint.setVisibility(params.getSideUpListHint().isEmpty() ? View.GONE : View.VISIBLE);
        notice.setVisibility(params.getGetSideUpListNotice().isEmpty() ? View.GONE : View.VISIBLE);
        hint.setText(params.getSideUpListHint());
        notice.setText(params.getGetSideUpListNotice());
        // The button texts are never set in this method, so both buttons show the layout's own
        // labels; only their visibility follows params.
        title.setText(params.getTitle());
        ListView listView = (ListView) view.findViewById(R.id.sideUp_list);
        // Without a list, the ListView is hidden and no adapter is attached.
        listView.setVisibility(params.getSideUpList() == null ? View.GONE : View.VISIBLE);
        if (params.getSideUpList() != null) {
            // An ArrayAdapter built from only a layout id needs that layout to be a single
            // TextView, as android.R.layout.simple_list_item_1 is. A custom getDialogRes must have
            // the same form; 0 picks the default.
            listView.setAdapter(new ArrayAdapter(context, params.getDialogRes() == 0 ? android.R.layout.simple_list_item_1 : params.getDialogRes(), params.getSideUpList()));
        }

        // isOutCancel controls both outside-tap cancelling and a dismiss on the sideUp_cancel_rl
        // area; that dismiss closes the sheet without any callback.
        if (params.isOutCancel()) {
            LinearLayout cancelRl = (LinearLayout) view.findViewById(R.id.sideUp_cancel_rl);
            cancelRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slideUpDialog.dismiss();
                }
            });
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog("", slideUpDialog, DialogManger.Cancel);
                }
            }
        });
        // 保存
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog("", slideUpDialog, DialogManger.Positive);
                }
            }
        });
        slideUpDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        slideUpDialog.setCancelable(params.isBackCancel());// 能否“返回键”取消
        slideUpDialog.setCanceledOnTouchOutside(params.isOutCancel());// 能否点击外部取消
        slideUpDialog.getWindow().setGravity(Gravity.BOTTOM);
        slideUpDialog.show();
    }

    /**
     * 底部输入框弹窗
     *
     * @param context
     */
    public static void dialogSideUpInput(final Context context, DialogParam params, final OnclickNormalListener listener) {
        // Bottom input sheet. getCancel, getPositive and getSideUpListHint must be non-null.
        // Confirm reports the typed text with Positive, cancel reports "" with Cancel, and neither
        // closes the sheet. The back key and outside taps follow params.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_sideup_input, null, true);
        slideUpDialog = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView cancel = (TextView) view.findViewById(R.id.sideUp_inPut_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.sideUp_inPut_confirm);
        TextView title = (TextView) view.findViewById(R.id.sideUp_inPut_title);
        TextView hint = (TextView) view.findViewById(R.id.sideUp_inPut_hint);
        cancel.setVisibility(params.getCancel().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        confirm.setVisibility(params.getPositive().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        hint.setVisibility(params.getSideUpListHint().isEmpty() ? View.GONE : View.VISIBLE);
        title.setText(params.getTitle());
        hint.setText(params.getSideUpListHint());
        cancel.setText(params.getCancel());
        confirm.setText(params.getPositive());
        final EditText inPut = (EditText) view.findViewById(R.id.sideUp_inPut_ed);
        // Rejects inserts that look like emoji. Any character in U+1F000 to U+1F7FF or U+2600 to
        // U+27FF drops the whole insert with a toast. An insert longer than one character with no
        // CJK ideograph, Latin letter or digit is also dropped, so pasting "!!" fails while "a!"
        // or a single "!" passes. Returning null keeps the insert as typed; "" discards it.
        InputFilter actFilter = new InputFilter() {
            Pattern zifu = Pattern.compile("[\u4E00-\u9FA5]|[a-zA-Z]|[0-9]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                Matcher zifuMatcher = zifu.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtil.showSecurity("不支持输入表情");
                    return "";
                }
                // Deletions pass this check, because an empty source matches neither pattern and
                // its length is 0.
                if (!zifuMatcher.find() && source.length() > 1) {
                    ToastUtil.showSecurity("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so the emoji filter sees each insert before the
        // 225-character cap trims it.
        inPut.setFilters(new InputFilter[]{actFilter, new InputFilter.LengthFilter(225)});
        if (params.isOutCancel()) {
            LinearLayout cancelRl = (LinearLayout) view.findViewById(R.id.sideUp_inPut_cancel_rl);
            cancelRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slideUpDialog.dismiss();
                }
            });
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclickDialog("", slideUpDialog, DialogManger.Cancel);
                }
            }
        });
        // 保存
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is read at tap time, after both filters have been applied.
                    listener.onclickDialog(inPut.getText().toString(), slideUpDialog, DialogManger.Positive);
                }
            }
        });
        slideUpDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        slideUpDialog.setCancelable(params.isBackCancel());// 能否“返回键”取消
        slideUpDialog.setCanceledOnTouchOutside(params.isOutCancel());// 能否点击外部取消
        slideUpDialog.getWindow().setGravity(Gravity.BOTTOM);
        slideUpDialog.show();
    }

    //隐私声明弹窗
    public static void dialogPrivacy(Activity act, final OnclickNormalListener listener) {
        // Makes two fixed slices of the privacy_hint text clickable: characters 4 to 9 open the
        // user agreement and characters 11 to 16 the privacy policy, both in WebActivity. The
        // offsets are tied to the resource text. If the text is shorter than 17 characters,
        // setSpan throws IndexOutOfBoundsException, and any wording change shifts which words act
        // as links.
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_privacy, null);
        TextView hint = view.findViewById(R.id.privacy_hint);
        TextView cancel = view.findViewById(R.id.privacy_cancel);
        TextView agree = view.findViewById(R.id.privacy_agree);
        SpannableString clickStringSpannable = new SpannableString(hint.getText());
        //文字的点击事件
        clickStringSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(act, WebActivity.class);
                // The page address travels to WebActivity in the "toweb" extra.
                intent.putExtra("toweb", URL_M4.WEB_UERS_AGREEMENT_URL());
                act.startActivity(intent);//打开用户协议
            }

            // Overriding without calling super drops both the default underline and the link
            // colour. The ForegroundColorSpan on the same range supplies the colour instead.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字的前景色
        clickStringSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(AppUtil.getRessString(R.color.top_bar))), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字的点击事件
        clickStringSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(act, WebActivity.class);
                intent.putExtra("toweb", URL_M4.WEB_UERS_PRIVACY_RIGHTS());
                act.startActivity(intent);//打开隐私政策
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字的前景色
        clickStringSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(AppUtil.getRessString(R.color.top_bar))), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans only receive taps once LinkMovementMethod is set on the view; without it, the
        // text shows its colours but ignores clicks.
        hint.setText(clickStringSpannable);
        //开始响应点击事件
        hint.setMovementMethod(LinkMovementMethod.getInstance());
        Dialog dialog = new Dialog(act, R.style.style_userinfo_dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The back key and outside taps are both disabled, so only the two buttons act. Both
        // report "" with Cancel or Positive, and neither closes the dialog.
        dialog.setCancelable(false);// 能否“返回键”取消
        dialog.setCanceledOnTouchOutside(false);// 能否点击外部取消
        dialog.show();
        //取消事件
        cancel.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onclickDialog("", dialog, DialogManger.Cancel);
            }
        });
        //同意事件
        agree.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onclickDialog("", dialog, DialogManger.Positive);
            }
        });
    }


    /**
     * 指纹弹窗
     *
     * @param context
     * @param listener
     */
    public static void dialogFingerprint(final Context context, final OnclickNormalListener listener) {
        // Dismisses an older prompt, builds the dialog and creates a new signal, then checks for
        // hardware and enrolled fingers. If either is missing, a toast appears, the signal is
        // cancelled and Neutral is reported without showing the dialog. Otherwise the dialog shows
        // and authentication starts. Nothing here dismisses the dialog; use
        // dismissFingerprintDialog.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fingerprint, null);
        TextView cancelTv = view.findViewById(R.id.fingerprint_cancel);
        fingerprintDialog = new Dialog(context, R.style.style_userinfo_dialog);
        fingerprintDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        fingerprintDialog.setCancelable(false);// 能否“返回键”取消
        fingerprintDialog.setCanceledOnTouchOutside(false);// 能否点击外部取消
        FingerprintManagerCompat fm;
        cancel = new CancellationSignal();
        fm = FingerprintManagerCompat.from(context);
        //判断是否支持指纹硬件
        if (!fm.isHardwareDetected()) {
            ToastUtil.showSecurity("设备不支持指纹解锁");
            cancel.cancel();
            cancel = null;
            if (listener != null) {
                // Neutral lets the caller tell "no usable fingerprint" apart from a failed or
                // cancelled check, which both report Cancel.
                listener.onclickDialog("", fingerprintDialog, DialogManger.Neutral);
            }
            return;
        }
        if (!fm.hasEnrolledFingerprints()) {
            ToastUtil.showSecurity("设备未录入指纹");
            cancel.cancel();
            cancel = null;
            if (listener != null) {
                listener.onclickDialog("", fingerprintDialog, DialogManger.Neutral);
            }
            return;
        }
        // The dialog is shown only after both checks have passed.
        fingerprintDialog.show();
        FingerprintManagerCompat.AuthenticationCallback authenticationCallback = new FingerprintManagerCompat.AuthenticationCallback() {
            /**
             * @param errMsgId  错误ID
             * @param errString 错误信息
             */
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                // Errors only show their message as a toast. The listener is not called, so the
                // prompt stays up.
                ToastUtil.showSecurity(errString.toString());
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The signal is cancelled before the listener runs, so sensor listening has
                // already stopped when Positive arrives.
                cancel.cancel();
                cancel = null;
                if (listener != null) {
                    listener.onclickDialog("", fingerprintDialog, DialogManger.Positive);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A single non-matching finger cancels the signal and reports Cancel, so this
                // session allows no second attempt.
                cancel.cancel();
                cancel = null;
                if (listener != null) {
                    listener.onclickDialog("", fingerprintDialog, DialogManger.Cancel);
                }
            }
        };
        // A null crypto object and flags 0 request plain authentication. The signal lets the
        // success, failure and cancel-button paths stop it.
        fm.authenticate(null, 0, cancel, authenticationCallback, null);

        //取消事件
        cancelTv.setOnClickListener(view1 -> {
            if (listener != null) {
                // The signal is cancelled only when a listener exists; without one, the cancel
                // button does nothing.
                cancel.cancel();
                cancel = null;
                listener.onclickDialog("", fingerprintDialog, DialogManger.Cancel);
            }
        });

    }

    //关闭指纹弹窗
    public static void dismissFingerprintDialog() {
        // Only closes the dialog; the static signal is left as it is.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
    }

    /**
     * 显示详情 类似日志
     */
    public static void showDetailDialog(Context context, String title, String content) {
        // Bottom full-width text viewer using the full_screen_topSidedialog style and a slide
        // animation. The back key and outside taps are disabled, so only the close icon dismisses
        // it, and no callback is involved.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_detail, null, false);
        Dialog sotlwdialog = new Dialog(context, R.style.full_screen_topSidedialog);
        TextView title_temp = view.findViewById(R.id.showDetail_title);
        ImageView delete_temp = view.findViewById(R.id.showDetail_close);
        TextView content_temp = view.findViewById(R.id.showDetail_content);
        title_temp.setText(title);
        content_temp.setText(content);
        delete_temp.setOnClickListener(v -> sotlwdialog.dismiss());
        sotlwdialog.setContentView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(sotlwdialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        sotlwdialog.getWindow().setAttributes(params);
        sotlwdialog.getWindow().setGravity(Gravity.BOTTOM);
        sotlwdialog.getWindow().setWindowAnimations(R.style.showDetailDialogAnim); // 添加动画
        sotlwdialog.setCancelable(false); // 能否“返回键”取消
        sotlwdialog.setCanceledOnTouchOutside(false);// 能否点击外部取消
        sotlwdialog.show();
    }


    //带提示信息的弹窗
    public static void showDetailDialogHint(Context context, DialogParam param, OnclickNormalListener listener) {
        // Centered dialog with title, content, a coloured hint, an optional check box and two
        // buttons, all texts passed through StringUtil null guards. The check box reports "1" or
        // "0" with HintCk on each tap; the buttons report "" with Cancel or Positive. The back key
        // and outside taps are disabled, and nothing here closes it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_detail_hint, null, false);
        Dialog dialog = new Dialog(context, R.style.full_screen_topSidedialog);
        TextView title_temp = view.findViewById(R.id.showDetail_title);
        TextView content_temp = view.findViewById(R.id.showDetail_content);
        TextView hint = view.findViewById(R.id.showDetail_hint);
        View titleGap = view.findViewById(R.id.showDetail_title_gapLine);
        TextView opLeft = view.findViewById(R.id.showDetail_opL);
        TextView opRight = view.findViewById(R.id.showDetail_opR);
        CheckBox ckHint = view.findViewById(R.id.showDetail_ck);
        title_temp.setText(StringUtil.removeStrNull(param.getTitle()));
        content_temp.setText(StringUtil.removeStrNull(param.getContent()));
        hint.setText(StringUtil.removeStrNull(param.getHint()));
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
        if (StringUtil.isNotNUllEmpty(param.getHintColor())) {
            hint.setTextColor(Color.parseColor(param.getHintColor()));
        }
        ckHint.setVisibility(param.isHintCk() ? View.VISIBLE : View.GONE);
        ckHint.setText(StringUtil.removeNull(param.getHintCkName()));
        // The line under the title shows only when there is a title, so an untitled dialog starts
        // directly with the content.
        titleGap.setVisibility(StringUtil.isNotNUllEmpty(param.getTitle()) ? View.VISIBLE : View.GONE);
        opLeft.setText(StringUtil.removeStrNull(param.getCancel()));
        opRight.setText(StringUtil.removeStrNull(param.getPositive()));
        opLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.onclickDialog("", dialog, Cancel);
            }
        });
        opRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onclickDialog("", dialog, Positive);
            }
        });
        ckHint.setOnClickListener(v -> {
            if (listener != null) {
                listener.onclickDialog(ckHint.isChecked() ? "1" : "0", dialog, HintCk);
            }
        });
        dialog.setContentView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.showDetailDialogAnim); // 添加动画
        dialog.setCancelable(false); // 能否“返回键”取消
        dialog.setCanceledOnTouchOutside(false);// 能否点击外部取消
        dialog.show();
    }


    /**
     * 显示详情 类似日志
     */
    public static void showDetailDialog(Context context, String title, List<String> hints) {
        // Each line is appended followed by the system line separator. For example, ["a","b"]
        // becomes "a", separator, "b", separator, with a trailing separator; a null list gives
        // empty content. Unlike the String overload, this one uses the sideUpList style and
        // centers the window.
        String logInputDialogContent = "";
        if (hints != null) {
            for (String ct : hints) {
                logInputDialogContent = logInputDialogContent + ct + System.getProperty("line.separator");
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_detail, null, false);
        Dialog dialog;
        dialog = new Dialog(context, R.style.style_sideUpList_dialog);

        TextView title_temp = view.findViewById(R.id.showDetail_title);
        ImageView delete_temp = view.findViewById(R.id.showDetail_close);
        TextView content_temp = view.findViewById(R.id.showDetail_content);
        title_temp.setText(title);
        content_temp.setText(logInputDialogContent);
        delete_temp.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.showDetailDialogAnim); // 添加动画
        dialog.setCancelable(false); // 能否“返回键”取消
        dialog.setCanceledOnTouchOutside(false);// 能否点击外部取消
        dialog.show();
    }

    /**
     * 居中两栏输入弹窗
     *
     * @param context
     */
    public static void contentCasueInput(final Context context, DialogParam params, final OnclickContentCauseListener listener) {
        // Centered two-field input. Column titles, required marks, hints, initial contents and
        // input types are each applied only when their array has exactly two entries; otherwise
        // that part keeps the layout defaults. getCancel and getPositive must be non-null. Confirm
        // reports both texts, cancel reports a null list, and neither closes the dialog.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_case_content, null, true);
        final List<String> datas = new ArrayList<>();
        Dialog dialog = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView cancel = (TextView) view.findViewById(R.id.causeContent_inPut_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.causeContent_inPut_confirm);
        TextView title = (TextView) view.findViewById(R.id.causeContent_inPut_DialogTitle);
        TextView title1 = (TextView) view.findViewById(R.id.causeContent_inPut_title1);
        ImageView markL1 = (ImageView) view.findViewById(R.id.causeContent_inPut_markL1);
        final EditText edit1 = (EditText) view.findViewById(R.id.causeContent_inPut_ed1);
        TextView title2 = (TextView) view.findViewById(R.id.causeContent_inPut_title2);
        ImageView markL2 = (ImageView) view.findViewById(R.id.causeContent_inPut_markL2);
        final EditText edit2 = (EditText) view.findViewById(R.id.causeContent_inPut_ed2);
        cancel.setVisibility(params.getCancel().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        confirm.setVisibility(params.getPositive().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        title.setText(params.getTitle());
        String[] columnTitles = params.getColumnTitles();
        if (columnTitles != null && columnTitles.length == 2) {
            title1.setText(columnTitles[0]);
            title2.setText(columnTitles[1]);
        }
        boolean[] isRequired = params.getIsRequired();
        if (isRequired != null && isRequired.length == 2) {
            markL1.setVisibility(isRequired[0] ? View.VISIBLE : View.GONE);
            markL2.setVisibility(isRequired[1] ? View.VISIBLE : View.GONE);
        }

        String[] hints = params.getHints();
        if (hints != null && hints.length == 2) {
            edit1.setHint(hints[0]);
            edit2.setHint(hints[1]);
        }

        String[] contents = params.getContents();
        if (contents != null && contents.length == 2) {
            edit1.setText(contents[0]);
            edit2.setText(contents[1]);
        }

        int[] inPutFormat = params.getInPutFormat();
        if (inPutFormat != null && inPutFormat.length == 2) {
            // The values are android.text.InputType flags, applied to the first and second field
            // in order.
            edit1.setInputType(inPutFormat[0]);
            edit2.setInputType(inPutFormat[1]);
        }

        cancel.setText(params.getCancel());
        confirm.setText(params.getPositive());
        // Same emoji filter as in dialogSideUpInput, with one instance shared by both fields.
        InputFilter actFilter = new InputFilter() {
            Pattern zifu = Pattern.compile("[\u4E00-\u9FA5]|[a-zA-Z]|[0-9]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                Matcher zifuMatcher = zifu.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtil.showSecurity("不支持输入表情");
                    return "";
                }
                if (!zifuMatcher.find() && source.length() > 1) {
                    ToastUtil.showSecurity("不支持输入表情");
                    return "";
                }
                return null;
            }
        };

        // Each field gets the shared emoji filter followed by its own 225-character cap.
        edit1.setFilters(new InputFilter[]{actFilter, new InputFilter.LengthFilter(225)});
        edit2.setFilters(new InputFilter[]{actFilter, new InputFilter.LengthFilter(225)});
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Cancel passes null rather than an empty list, so the listener must check
                    // before reading it.
                    listener.onclickDialog(null, dialog, Cancel);
                }
            }
        });
        // 保存
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The same list instance is cleared and refilled on every confirm. A caller
                    // that keeps the reference sees it change on the next tap, so it should copy
                    // the values it needs.
                    datas.clear();
                    datas.add(edit1.getText().toString());
                    datas.add(edit2.getText().toString());
                    listener.onclickDialog(datas, dialog, Positive);
                }
            }
        });
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(params.isBackCancel());// 能否“返回键”取消
        dialog.setCanceledOnTouchOutside(params.isOutCancel());// 能否点击外部取消
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
            }
        }
        dialog.show();
    }

    public static interface OnclickContentCauseListener {
        /**
         * stringList holds the two field texts in order on Positive and is null on Cancel.
         */
        abstract void onclickDialog(List<String> stringList, DialogInterface dialog, int which);
    }


    /**
     * 居中列表详情弹窗
     */
    private static Dialog showDetailListDialog;

    /**
     * Centered list dialog; an older one still showing is dismissed first. getCancel, getPositive
     * and getSideUpListHint must be non-null. The buttons use GONE, so a missing one frees its
     * space, and the divider shows only when both have text. Each button reports its current text
     * with Cancel or Positive and leaves closing to the listener.
     */
    public static void dialogShowDetailList(final Context context, DialogParam params, final OnclickNormalListener listener) {
        if (showDetailListDialog != null && showDetailListDialog.isShowing()) {
            showDetailListDialog.dismiss();
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_list_detail, null, true);
        showDetailListDialog = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView cancel = view.findViewById(R.id.showListDetail_cancel);
        TextView confirm = view.findViewById(R.id.showListDetail_confirm);
        TextView title = view.findViewById(R.id.showListDetail_title);
        TextView hint = view.findViewById(R.id.showListDetail_hint);
        View gap = view.findViewById(R.id.showListDetail_gap);
        cancel.setVisibility(params.getCancel().isEmpty() ? View.GONE : View.VISIBLE);
        confirm.setVisibility(params.getPositive().isEmpty() ? View.GONE : View.VISIBLE);
        hint.setVisibility(params.getSideUpListHint().isEmpty() ? View.GONE : View.VISIBLE);
        hint.setText(StringUtil.removeStrNull(params.getSideUpListHint()));
        title.setText(params.getTitle());
        if (StringUtil.isNotNUllEmpty(params.getCancel())) {
            cancel.setText(params.getCancel());
        }
        if (StringUtil.isNotNUllEmpty(params.getPositive())) {
            confirm.setText(params.getPositive());
        }
        gap.setVisibility(StringUtil.isNotNUllEmpty(params.getPositive()) && StringUtil.isNotNUllEmpty(params.getCancel()) ? View.VISIBLE : View.GONE);
        MyListView mlv = view.findViewById(R.id.showListDetail_listView);
        // Without data, the list is hidden and no adapter is attached.
        mlv.setVisibility(params.getDialogDatas() != null ? View.VISIBLE : View.GONE);
        if (params.getDialogDatas() != null) {
            ShowDetailListAdapter mAdapter = new ShowDetailListAdapter(context, params.getDialogDatas());
            mlv.setAdapter(mAdapter);
        }
        if (params.isOutCancel()) {
            LinearLayout cancelRl = view.findViewById(R.id.showListDetail__cancel_rl);
            // The outer area closes the dialog, without a callback, only when isOutCancel is set.
            cancelRl.setOnClickListener(view1 -> showDetailListDialog.dismiss());
        }
        //取消事件
        cancel.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onclickDialog(cancel.getText().toString(), showDetailListDialog, Cancel);
            }
        });
        //确定事件
        confirm.setOnClickListener(view3 -> {
            if (listener != null) {
                listener.onclickDialog(confirm.getText().toString(), showDetailListDialog, Positive);
            }
        });
        showDetailListDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        showDetailListDialog.setCancelable(params.isBackCancel());// 能否“返回键”取消
        showDetailListDialog.setCanceledOnTouchOutside(params.isOutCancel());// 能否点击外部取消
        showDetailListDialog.getWindow().setGravity(Gravity.CENTER);
        showDetailListDialog.show();
    }

    /**
     * 底部点击条目弹窗
     */

    public static void dialogShowDetailListForBottom(final Context context, DialogParam params, final OnclickNormalListener listener) {
        // Bottom version of dialogShowDetailList with the same button rules. It adds a close icon
        // that dismisses without a callback, and optional text colours for the adapter.
        if (showDetailListDialogForBottom != null && showDetailListDialogForBottom.isShowing()) {
            showDetailListDialogForBottom.dismiss();
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_list_bottom_detail, null, true);
        showDetailListDialogForBottom = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView cancel = view.findViewById(R.id.showListDetail_cancel);
        TextView confirm = view.findViewById(R.id.showListDetail_confirm);
        TextView title = view.findViewById(R.id.showListDetail_title);
        TextView hint = view.findViewById(R.id.showListDetail_hint);
        ImageView closeImg = view.findViewById(R.id.showListDetail_close);
        View gap = view.findViewById(R.id.showListDetail_gap);
        cancel.setVisibility(params.getCancel().isEmpty() ? View.GONE : View.VISIBLE);
        confirm.setVisibility(params.getPositive().isEmpty() ? View.GONE : View.VISIBLE);
        hint.setVisibility(params.getSideUpListHint().isEmpty() ? View.GONE : View.VISIBLE);
        hint.setText(StringUtil.removeStrNull(params.getSideUpListHint()));
        title.setText(params.getTitle());
        if (StringUtil.isNotNUllEmpty(params.getCancel())) {
            cancel.setText(params.getCancel());
        }
        if (StringUtil.isNotNUllEmpty(params.getPositive())) {
            confirm.setText(params.getPositive());
        }
        gap.setVisibility(StringUtil.isNotNUllEmpty(params.getPositive()) && StringUtil.isNotNUllEmpty(params.getCancel()) ? View.VISIBLE : View.GONE);
        MyListView mlv = view.findViewById(R.id.showListDetail_listView);
        mlv.setVisibility(params.getDialogDatas() != null ? View.VISIBLE : View.GONE);
        if (params.getDialogDatas() != null) {
            ShowDetailListAdapter mAdapter = new ShowDetailListAdapter(context, params.getDialogDatas());
            // Two colours are passed as they are, a single colour is paired with "", and any other
            // count leaves the adapter's colours unchanged.
            if (params.getColors() != null) {
                if (params.getColors().length == 2) {
                    mAdapter.setTetxColor(params.getColors()[0], params.getColors()[1]);
                } else if (params.getColors().length == 1) {
                    mAdapter.setTetxColor(params.getColors()[0], "");
                }
            }
            mlv.setAdapter(mAdapter);
        }
        if (params.isOutCancel()) {
            LinearLayout cancelRl = view.findViewById(R.id.showListDetail__cancel_rl);
            cancelRl.setOnClickListener(view1 -> showDetailListDialogForBottom.dismiss());
        }
        //取消事件
        cancel.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onclickDialog(cancel.getText().toString(), showDetailListDialogForBottom, Cancel);
            }
        });
        //确定事件
        confirm.setOnClickListener(view3 -> {
            if (listener != null) {
                listener.onclickDialog(confirm.getText().toString(), showDetailListDialogForBottom, Positive);
            }
        });
        //关闭按钮
        closeImg.setOnClickListener(view3 -> {
            showDetailListDialogForBottom.dismiss();
        });
        showDetailListDialogForBottom.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        showDetailListDialogForBottom.setCancelable(params.isBackCancel());// 能否“返回键”取消
        showDetailListDialogForBottom.setCanceledOnTouchOutside(params.isOutCancel());// 能否点击外部取消
        showDetailListDialogForBottom.getWindow().setGravity(Gravity.BOTTOM);
        showDetailListDialogForBottom.show();
    }

    /**
     * 网格选择弹窗
     */
    private static Dialog gridSelectorDialog;

    public static void dialogGridSelector(final Context context, DialogParam params, AdapterOpListener adapterOpListener, final OnClickGridSeleListener listener) {
        // Bottom grid selector over getDialogDatas with getGridNum columns; an older one still
        // showing is dismissed first. getCancel and getPositive must be non-null. Cancel and
        // confirm both report the adapter's current selection. Without a positive label, the
        // adapter closes on selection and reports the result with Neutral.
        if (gridSelectorDialog != null && gridSelectorDialog.isShowing()) {
            gridSelectorDialog.dismiss();
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_grid_sele, null, true);
        gridSelectorDialog = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView cancel = view.findViewById(R.id.showGrid_cancel);
        TextView confirm = view.findViewById(R.id.showGrid_confirm);
        TextView title = view.findViewById(R.id.showGrid_title);
        cancel.setVisibility(params.getCancel().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        confirm.setVisibility(params.getPositive().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        title.setText(params.getTitle());
        if (StringUtil.isNotNUllEmpty(params.getCancel())) {
            cancel.setText(params.getCancel());
        }
        if (StringUtil.isNotNUllEmpty(params.getPositive())) {
            confirm.setText(params.getPositive());
        }
        MyRecyclerView rcv = view.findViewById(R.id.showGrid__rcv);
        rcv.setVisibility(params.getDialogDatas() == null ? View.GONE : View.VISIBLE);
        GridSeleRcvAdapter adapter = new GridSeleRcvAdapter(context);
        adapter.setItemViewType(params.getGridType());
        adapter.setAdapterOpListener(adapterOpListener);
        // The layout manager, limit, data and adapter are attached only when there is data;
        // otherwise the grid stays hidden and empty.
        if (params.getDialogDatas() != null) {
            rcv.setLayoutManager(new GridLayoutManager(context, params.getGridNum(), GridLayoutManager.VERTICAL, false));
            adapter.setMaxSeleValue(params.getMaxSeleValue());
            adapter.setDatas(params.getDialogDatas());
            if (params.getSeleDialogDatas() != null) {
                // The preselection goes through a raw List, so its element type is not checked
                // here.
                adapter.setSeleDatas((List) params.getSeleDialogDatas());
            }
            rcv.setAdapter(adapter);
        }
        // In close-on-select mode, listener must be non-null, because the adapter callback calls
        // it directly.
        if (!StringUtil.isNotNUllEmpty(params.getPositive())) {
            adapter.setSeleCloseDialog(true);
            adapter.setCallBack(() -> {
                listener.onclickDialog(adapter.getSeleDatas(), gridSelectorDialog, DialogManger.Neutral);
            });
        }
        if (params.isOutCancel()) {
            LinearLayout cancelRl = view.findViewById(R.id.showGrid_cancel_rl);
            cancelRl.setOnClickListener(view1 -> gridSelectorDialog.dismiss());
        }
        //取消事件
        cancel.setOnClickListener(view1 -> {
            if (listener != null) {
                // Cancel also carries the current selection, so the caller can see what was picked
                // before backing out.
                listener.onclickDialog(adapter.getSeleDatas(), gridSelectorDialog, Cancel);
            }
        });
        //确定事件
        confirm.setOnClickListener(view3 -> {
            if (listener != null) {
                listener.onclickDialog(adapter.getSeleDatas(), gridSelectorDialog, Positive);
            }
        });
        gridSelectorDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        gridSelectorDialog.setCancelable(params.isBackCancel());// 能否“返回键”取消
        gridSelectorDialog.setCanceledOnTouchOutside(params.isOutCancel());// 能否点击外部取消
        gridSelectorDialog.getWindow().setGravity(Gravity.BOTTOM);
        gridSelectorDialog.show();
    }


    /**
     * 将选中数据拼接为 id、值1、值2 三个字符串
     */
    public static String[] changeDGSToIds(List<BaseData> datas) {
        // Builds three strings. Ids are joined by ",", and first and second values by "、",
        // skipping empty values. Every append adds a trailing separator, which is then passed to
        // StringUtil.cutLastSpecifiedCharacter with that separator. For ids 3 and 5 with first
        // values "A" and "", ids is "3,5," and v1 is "A、" before that step. A null list gives
        // three empty strings.
        StringBuilder ids = new StringBuilder();
        StringBuilder v1 = new StringBuilder();
        StringBuilder v2 = new StringBuilder();
        if (datas != null) {
            for (BaseData data : datas) {
                ids.append(data.getBaseId()).append(",");
                // Skipping empty values means the value strings can hold fewer items than ids, so
                // their positions need not line up with the ids.
                if (StringUtil.isNotNUllEmpty(data.getBaseVaule_1())) {
                    v1.append(data.getBaseVaule_1()).append("、");
                }
                if (StringUtil.isNotNUllEmpty(data.getBaseVaule_2())) {
                    v2.append(data.getBaseVaule_2()).append("、");
                }
            }
            ids = new StringBuilder(StringUtil.cutLastSpecifiedCharacter(ids.toString(), ","));
            v1 = new StringBuilder(StringUtil.cutLastSpecifiedCharacter(v1.toString(), "、"));
            v2 = new StringBuilder(StringUtil.cutLastSpecifiedCharacter(v2.toString(), "、"));
        }
        return new String[]{ids.toString(), v1.toString(), v2.toString()};
    }

    public static interface OnClickGridSeleListener {
        /**
         * datas is the adapter's selection as a raw List; which is Cancel, Positive or Neutral.
         */
        abstract void onclickDialog(List datas, DialogInterface dialog, int which);
    }

    /** dialogGridSelector的结果按MultipleChoiceData读取 */
    public static interface MultipleSelectListener extends OnClickGridSeleListener {
        /**
         * The default onclickDialog passes the raw list through an unchecked conversion, so an
         * element that is not a MultipleChoiceData only fails when the caller reads it.
         */
        void onClickResult(List<MultipleChoiceData> resultDatas, DialogInterface dialog, int which);

        @Override
        default void onclickDialog(List datas, DialogInterface dialog, int which) {
            onClickResult(datas, dialog, which);
        }
    }

    public static interface AdapterOpListener {
        /**
         * Handed to GridSeleRcvAdapter by dialogGridSelector; that adapter decides when it calls
         * this and what isAdd carries.
         */
        abstract void adapterOp(BaseData baseData, RecyclerView.Adapter adapter, boolean isAdd);
    }


    /**
     * 仅仅弹窗 和基础Adapter
     */
    public static void showMiddleEdit(Activity context, DialogParam dialogParam, OnClickKeyListener onClickKeyListener) {
        // Bottom sheet listing getMiddleEditDatas through MiddleEditAdapter. The button row shows
        // when either button flag is set, and each button follows its own flag. The keys "opL",
        // "opR" and "opRTitleColse" go to the listener with the dialog, and none of them closes
        // it. The back key and outside taps follow the params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_middle_edit, null, false);
        Dialog dialog;
        dialog = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView title_temp = view.findViewById(R.id.showMiddleEdit_title);
        TextView cancel_op = view.findViewById(R.id.showMiddleEdit_OPL); // 左边按钮
        TextView sure_op = view.findViewById(R.id.showMiddleEdit_OPR); // 右边按钮
        ImageView title_cancel_image = view.findViewById(R.id.showMiddleEdit_title_cancel); // 中间标题关闭图标
        LinearLayout op_layout = view.findViewById(R.id.showMiddleEdit_op);
        RecyclerView rlv = view.findViewById(R.id.showMiddleEdit_rlv);
        title_temp.setText(StringUtil.removeStrNull(dialogParam.getTitle()));//标题
        title_cancel_image.setVisibility(dialogParam.isShowTitleCancel() ? View.VISIBLE : View.GONE);//是否显示标题关闭标题

        op_layout.setVisibility(dialogParam.isShowOPL() || dialogParam.isShowOPR() ? View.VISIBLE : View.GONE);//左右两个按钮布局是否显示

        cancel_op.setText(StringUtil.removeStrNull(dialogParam.getOpL())); //左边按钮
        sure_op.setText(StringUtil.removeStrNull(dialogParam.getOpR())); //右边按钮

        cancel_op.setVisibility(dialogParam.isShowOPL() ? View.VISIBLE : View.GONE); //设置左边按钮显示与隐藏
        sure_op.setVisibility(dialogParam.isShowOPR() ? View.VISIBLE : View.GONE);  //设置右边按钮显示与隐藏
        // A GridLayoutManager with one span lays the items out as a plain vertical list.
        rlv.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        MiddleEditAdapter ma = new MiddleEditAdapter(context);
        ma.setDatas(dialogParam.getMiddleEditDatas());
        rlv.setAdapter(ma);
        // The keys match those of sendCodeDialog, so one OnClickKeyListener can serve both
        // dialogs.
        sure_op.setOnClickListener(v -> {
            if (onClickKeyListener != null) {
                onClickKeyListener.onClickItem("opR", dialog);
            }
        });
        cancel_op.setOnClickListener(v -> {
            if (onClickKeyListener != null) {
                onClickKeyListener.onClickItem("opL", dialog);
            }
        });
        title_cancel_image.setOnClickListener(v -> {
            if (onClickKeyListener != null) {
                onClickKeyListener.onClickItem("opRTitleColse", dialog);
            }
        });
        dialog.setContentView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(dialogParam.isBackCancel());
        dialog.setCanceledOnTouchOutside(dialogParam.isOutCancel());
        dialog.show();
    }

    /**
     * 仅仅弹窗 和自定义Adapter
     */
    public static void showMiddleEdit(Activity context, DialogParam dialogParam, OnClickKeyListener onClickKeyListener, OnClickItemKeyListener onClickItemKeyListener) {
        // Same as the overload above, except that the adapter also receives onClickItemKeyListener
        // for events from inside its rows.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_middle_edit, null, false);
        Dialog dialog;
        dialog = new Dialog(context, R.style.style_sideUpList_dialog);
        TextView title_temp = view.findViewById(R.id.showMiddleEdit_title);
        TextView cancel_op = view.findViewById(R.id.showMiddleEdit_OPL); // 左边按钮
        TextView sure_op = view.findViewById(R.id.showMiddleEdit_OPR); // 右边按钮
        ImageView title_cancel_image = view.findViewById(R.id.showMiddleEdit_title_cancel); // 中间标题关闭图标
        LinearLayout op_layout = view.findViewById(R.id.showMiddleEdit_op);
        RecyclerView rlv = view.findViewById(R.id.showMiddleEdit_rlv);
        title_temp.setText(StringUtil.removeStrNull(dialogParam.getTitle()));//标题
        title_cancel_image.setVisibility(dialogParam.isShowTitleCancel() ? View.VISIBLE : View.GONE);//是否显示标题关闭标题
        op_layout.setVisibility(dialogParam.isShowOPL() || dialogParam.isShowOPR() ? View.VISIBLE : View.GONE);//左右两个按钮布局是否显示
        cancel_op.setVisibility(dialogParam.isShowOPL() ? View.VISIBLE : View.GONE); //设置左边按钮显示与隐藏
        sure_op.setVisibility(dialogParam.isShowOPR() ? View.VISIBLE : View.GONE);  //设置右边按钮显示与隐藏
        cancel_op.setText(StringUtil.removeStrNull(dialogParam.getOpL())); //左边按钮
        sure_op.setText(StringUtil.removeStrNull(dialogParam.getOpR())); //右边按钮
        rlv.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        MiddleEditAdapter ma = new MiddleEditAdapter(context);
        ma.setOnClickKeyListener(onClickItemKeyListener);
        ma.setDatas(dialogParam.getMiddleEditDatas());
        rlv.setAdapter(ma);
        sure_op.setOnClickListener(v -> {
            if (onClickKeyListener != null) {
                onClickKeyListener.onClickItem("opR", dialog);
            }
        });
        cancel_op.setOnClickListener(v -> {
            if (onClickKeyListener != null) {
                onClickKeyListener.onClickItem("opL", dialog);
            }
        });
        title_cancel_image.setOnClickListener(v -> {
            if (onClickKeyListener != null) {
                onClickKeyListener.onClickItem("opRTitleColse", dialog);
            }
        });
        dialog.setContentView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(dialogParam.isBackCancel());
        dialog.setCanceledOnTouchOutside(dialogParam.isOutCancel());
        dialog.show();
    }


}
