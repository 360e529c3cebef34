/*
 * Binds each machine in datalist to a list row, choosing one of two layouts by isFrom. A value of
 * 0 gives the live-machine row with program, task, feed rate and status duration. Any other value
 * gives the form row with mold, time, output and cycle. Both layouts share the header fields
 * (name, type, section, status badge, utilization, warning) and two checkboxes. The follow
 * checkbox reports follow and unfollow through MachineFollowListener, asking for confirmation
 * before an unfollow. In batch mode the batch checkbox writes its state into each bean's check
 * flag, and taps on the row go to that checkbox instead of opening the alarm log or machine detail
 * screens.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.MachineMonitorALS;
import com.renvibex.moldyun.main.oee.ui.MachineAlarmLogActivity;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachineNewDetailActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.SpannableBuilder;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import java.util.ArrayList;
import java.util.List;

public class MachineMonitorAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Rows come straight from this list. It may be null, in which case getCount reports 0. It is
     * public, so callers can read the check flags that batch mode writes into the beans.
     */
    public List<MachineMonitorALS.DataBean> datalist;
    /**
     * Read on every bind and on every click, so a change only shows on rows once they are bound
     * again.
     */
    public boolean isBatchConcerned = false;// 是否批量关注

    private MachineFollowListener listener;
    /**
     * Button styles for the unfollow confirmation dialog, built once: a prompt line, then confirm
     * and cancel entries carrying 3 and 4, the same values the dialog callback checks as which.
     */
    public List<SideUpStlye> stlyeslist;

    public MachineMonitorAdapter(BaseActivity mContext, List<MachineMonitorALS.DataBean> datalist) {
        super();
        this.mContext = mContext;
        this.datalist = datalist;
        stlyeslist = new ArrayList<>();
        stlyeslist.add(new SideUpStlye(AppUtil.getRessString(R.string.AreYouSureYouWantToCancel), "", "#666666", 14, 1));
        stlyeslist.add(new SideUpStlye(AppUtil.getRessString(R.string.common_confirm), "", "#333333", 16, 3));
        stlyeslist.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), "", "#004cff", 16, 4));
    }

    /**
     * Optional: with no listener set, the checkbox still animates and the dialog still shows, but
     * no follow change is reported.
     */
    public void setOnickFollowListener(MachineFollowListener listener) {
        this.listener = listener;
    }


    /**
     * Leaves datalist null, so the adapter shows no rows until setdata is called.
     */
    public MachineMonitorAdapter(BaseActivity mContext) {
        this(mContext, null);
    }

    /**
     * 是否设置批量关注模式
     *
     * @param isBatchConcerned
     */
    public void setBatchConcerned(boolean isBatchConcerned) {
        this.isBatchConcerned = isBatchConcerned;
    }

    /**
     * Only swaps the reference; the list shows the new data after notifyDataSetChanged is called.
     */
    public void setdata(List<MachineMonitorALS.DataBean> datalist) {
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        return datalist != null ? datalist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not used, so every piece of row
        // state (checked boxes, visibility) is set again from the bean below.
        MachineMonitorALS.DataBean data = datalist.get(position);
        View view = null;
        // The holder lives only for this call and is captured by the click lambdas below; it is
        // not stored as a view tag.
        ViewHorld viewHorld = new ViewHorld();
        // 0：正常显示 其他：表单显示
        if (data.getIsFrom() == 0) {// 正常机器
            view = LayoutInflater.from(mContext).inflate(R.layout.item_xlmonitor_normal2_layout, null);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_xlmonitor_form_layout, null);
        }

        /*   机器图片  */
        viewHorld.icon = (ImageView) view.findViewById(R.id.xl_monitor_iv);
        viewHorld.machineName = (TextView) view.findViewById(R.id.xl_monitor_machineName);
        viewHorld.machineType = (TextView) view.findViewById(R.id.xl_monitor_machineType);
        viewHorld.machineSection = (TextView) view.findViewById(R.id.xl_monitor_machineSection);
        viewHorld.machine_status = (TextView) view.findViewById(R.id.xl_monitor_mach_status);

        viewHorld.batchFollowCk = (CheckBox) view.findViewById(R.id.xl_monitor_batchckb);
        viewHorld.oneFollowCK = (CheckBox) view.findViewById(R.id.xl_monitor_oneckb);
        viewHorld.batchLl = (LinearLayout) view.findViewById(R.id.xl_monitor_batchll);
        viewHorld.machineRunRate = view.findViewById(R.id.xl_monitor_machineRunRate);
        viewHorld.warnMsg = view.findViewById(R.id.xl_monitor_warnMsg);
        viewHorld.oneFollowCK.setChecked(data.isFavorite());

        viewHorld.machineName.setText(data.getMachineName());

        viewHorld.machineType.setText(data.getMachineType());
        viewHorld.machineSection.setText(data.getSectionName());
        float machineUtilization0 = datalist.get(position).getOpertionRate();//稼动率
        float rate0 = datalist.get(position).getTargetRate();//稼动率目标

        // The operation rate is a fraction, so it is scaled to percent before rounding to one
        // decimal place, e.g. 0.8567 becomes 85.67 before NumUtils rounds it.
        float machineUtilization = NumUtils.roundToReserveDecimals(1, machineUtilization0 * 100);//稼动率
        float target = NumUtils.roundToReserveDecimals(1, rate0 * 100);//稼动率目标


        /*  机台状态   */
        viewHorld.machine_status.setText(datalist.get(position).getStatusName());

        // getStatusColor must be a string Color.parseColor accepts, such as #RRGGBB, or parseColor
        // throws IllegalArgumentException.
        int color2 = Color.parseColor(data.getStatusColor());
        // mutate() gives this badge its own drawable state, so recoloring it does not tint other
        // views built from the same background resource. Alpha 179 of 255 leaves the badge about
        // 70% opaque.
        GradientDrawable drawable2 = (GradientDrawable) viewHorld.machine_status.getBackground().mutate();
        drawable2.setColor(color2);
        drawable2.setAlpha(179);

        viewHorld.machineRunRate.setText(machineUtilization + "%");
        viewHorld.machineRunRate.setTextColor(data.getColor());
        viewHorld.warnMsg.setText(StringUtil.removeNull(data.getWarnMsg()));
        // In batch mode, a tap on the warning of a shared machine toggles the batch checkbox
        // instead of navigating. Otherwise it opens the alarm log for this machine, passing the id
        // as a string.
        viewHorld.warnMsg.setOnClickListener(v -> {
            if (isBatchConcerned && datalist.get(position).isShare()) {
                viewHorld.batchFollowCk.performClick();
                return;
            }
            Intent intent = new Intent(mContext, MachineAlarmLogActivity.class);
            String actionCodeEn = StringUtil.removeStrNull("" + data.getMachineId());
            intent.putExtra("machineAlarmLogQueryTypeMachineId", actionCodeEn);
            mContext.startActivity(intent);
        });
        // 判断机器显示 0：正常显示 其他：表单显示
        if (data.getIsFrom() == 0) {// 正常机器
            /*  任务程序 内容数据  */
            viewHorld.mainProgram = (TextView) view.findViewById(R.id.xl_monitor_normal_mainProgram);
            viewHorld.task = (TextView) view.findViewById(R.id.xl_monitor_normal_task);
            viewHorld.schedule = (TextView) view.findViewById(R.id.xl_monitor_normal_schedule);

            /*  下面左侧的内容数据  */
            viewHorld.feedRate = (TextView) view.findViewById(R.id.xl_monitor_normal_feedRate);
            viewHorld.timeOfDuration = (TextView) view.findViewById(R.id.xl_monitor_normal_timeOfDuration);

            viewHorld.mainProgram.setText(StringUtil.removeStrNull(data.getMainProgram()));
            viewHorld.task.setText(StringUtil.removeNull(data.getMachineTask()));


            // The progress suffix shows only when both the task and the percent are non-empty,
            // e.g. a percent of 23/552 shows as ( 23/552).
            if (StringUtil.isNotNUllEmpty(data.getMachineTask()) && StringUtil.isNotNUllEmpty(data.getProgramRunPercent())) {
                viewHorld.schedule.setText("( " + data.getProgramRunPercent() + ")");
            } else {
                viewHorld.schedule.setText("");
            }


            if (!StringUtil.isNotNUllEmpty(data.getMachineTask())) {
                viewHorld.schedule.setText("");
            }
            // A null feed rate shows a dash; otherwise the value is rounded to one decimal and
            // shown with a percent sign.
            if (data.getFeedratePer() == null) {

                viewHorld.feedRate.setText("-");
            } else {
                float v = NumUtils.roundToReserveDecimals(1, data.getFeedratePer().floatValue());
                viewHorld.feedRate.setText(v + "%");
            }

            /*    持续时间*/
            if (data.getStatusBeginTime() == null) {
                viewHorld.timeOfDuration.setText("-");
            } else {
                // The status duration is counted in seconds. For 7500, h is 2 with 300 s left, so
                // minute is 5 and the text reads 2h 5min. For 7230, h is 2 with 30 s left, so only
                // 2h shows.
                float time = data.getStatusBeginTime();

                int h = 0;
                if (time >= 3600) {    //小时
                    h = (int) time / 3600;
                    time = time % 3600;
                }
                int minute = 0;
                // The test is 60 or more. Under 60 s with no hours, both parts stay
                // 0 and the text is empty.
                if (time >= 60) {   //分
                    minute = (int) time / 60;
                }

                // Numbers are drawn at size 16 and units at size 11 in the same color. A part that
                // is zero is left out entirely.
                SpannableBuilder mBuilder = new SpannableBuilder();   // h  H  时间设置不同大小
                if (h > 0) {
                    mBuilder.appendln(h + "").textSize(16).textColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
                    mBuilder.appendln("h ").textSize(11).textColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
                }
                if (minute > 0) {
                    mBuilder.appendln(minute + "").textSize(16).textColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
                    mBuilder.appendln("min").textSize(11).textColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
                }

                viewHorld.timeOfDuration.setText(mBuilder.build());
            }

        } else {// 表格机器
            /*   右侧第一个  模具名称 内容数据*/
            viewHorld.moldFileName = (TextView) view.findViewById(R.id.xl_monitor_form_moldFileName);
            viewHorld.time = (TextView) view.findViewById(R.id.xl_monitor_form_time);
            viewHorld.timeTitle = (TextView) view.findViewById(R.id.xl_monitor_form_timeTitle);

            /*   右侧第二个  检测数据  内容数据*/
            viewHorld.goodProducts = (TextView) view.findViewById(R.id.xl_monitor_form_schedule_goodProducts);
            viewHorld.products = (TextView) view.findViewById(R.id.xl_monitor_form_schedule_production);

            /*  右侧  最后一个   内容数据*/
            viewHorld.yieldRate = (TextView) view.findViewById(R.id.xl_monitor_form_yieldRate);
            viewHorld.workcycle = (TextView) view.findViewById(R.id.xl_monitor_form_workcycle);

            /*   右侧第一个*/
            viewHorld.moldFileName.setText(StringUtil.removeNull(data.getMoldFileName()));  //模具属性
            // The achievement rate is already a percent, unlike the operation rate. Its rounded
            // value picks the time label below and is also shown in yieldRate.
            float achievementRate1 = data.getAchievementRate(); // 良品达成率
            float achievementRate = NumUtils.roundToReserveDecimals(1, achievementRate1);

            String unit;
            // Status 0 comes first and shows the time since the machine went offline. Otherwise a
            // rate of 100 or more shows standby time and anything lower shows planned completion
            // time; both come from planCompletionTime in minutes.
            if (data.getStatus() == 0) {   // 离线时间
                long timestamp = DateUtils.getTimestamp(data.getOfflineTime());
                long systemTime = System.currentTimeMillis();
                // If DateUtils returns 0 for the offline time, it is replaced by now, so the
                // elapsed time comes out as 0 instead of the time since the epoch.
                if (timestamp == 0) {
                    timestamp = systemTime;
                }
                unit = DateUtils.longTimeForMsg(System.currentTimeMillis() - timestamp, new String[]{"d", "h", "min"}, 0);
                viewHorld.timeTitle.setText(R.string.offlineTimeMark);
                viewHorld.time.setText(unit);

            } else if (achievementRate >= 100) {// 待机时间
                // Minutes are converted to milliseconds for DateUtils, e.g. 90 becomes 5,400,000.
                unit = DateUtils.longTimeForMsg(data.getPlanCompletionTime() * 60000L, new String[]{"d", "h", "min"}, 0);
                viewHorld.timeTitle.setText(R.string.standbyTimeMark);
                viewHorld.time.setText(unit);

            } else {// 计划预计完成时间
                unit = DateUtils.longTimeForMsg(data.getPlanCompletionTime() * 60000L, new String[]{"d", "h", "min"}, 0);
                viewHorld.timeTitle.setText(R.string.ProcessPlanCompleteTime);
                viewHorld.time.setText(unit);

            }

            /*   右侧第二个*/
            viewHorld.goodProducts.setText("" + StringUtil.removeNull(data.getNumberOfGoodProducts()));
            viewHorld.products.setText("" + StringUtil.removeNull(data.getScheduledProduction()));

            /*  右侧  最后一个   */
            viewHorld.yieldRate.setText("" + achievementRate + "%");  // 良品达成率
            // The cycle is rounded to two decimals and shown in seconds; a cycle that rounds to
            // zero shows a dash.
            float workcycle2 = data.getCycle();
            float workcycle = NumUtils.roundToReserveDecimals(2, workcycle2);
            String workcycleUnit;
            if (workcycle == 0) {
                workcycleUnit = "-";
            } else {
                workcycleUnit = workcycle + "s";
            }

            viewHorld.workcycle.setText(workcycleUnit);

        }

        /* 设置 机器图片  */
        PicassoaddHeader.with(mContext)
                .load(StringUtil.getPicURL(datalist.get(position).getImageUrl()))
                .placeholder(R.mipmap.logo_rectangle)
                .into(viewHorld.icon);

        /*    批量关注  和  单一关注  */
        viewHorld.batchFollowCk.setVisibility(View.GONE);

        // Batch mode shows the box for shared machines and makes it INVISIBLE for the rest, which
        // keeps its space in the layout. Outside batch mode it stays GONE.
        if (isBatchConcerned) {
            viewHorld.batchFollowCk.setVisibility(View.VISIBLE);
            if (!datalist.get(position).isShare()) {
                viewHorld.batchFollowCk.setVisibility(View.INVISIBLE);
            }
        }

        // Returning false lets the touch reach the checkbox as usual. The flag marks the coming
        // check change as made by the user.
        viewHorld.oneFollowCK.setOnTouchListener((v, event) -> {
            Logger.v("oneFollowCK:onTouch");
            isRunchangeCKB = true;
            return false;
        });
        // This handler acts only after the touch listener has set isRunchangeCKB. So setChecked
        // calls from code, such as restoring the box after a cancelled unfollow, are not reported.
        // The flag is cleared at the end either way.
        viewHorld.oneFollowCK.setOnCheckedChangeListener((v, isChecked) -> {
            Logger.v("oneFollowCK:OnCheckedChangeListener");

            if (!isRunchangeCKB) return;
            // Checking reports a follow at once (what 0) and plays the follow animation.
            // Unchecking first asks for confirmation.
            if (isChecked) {
                if (listener != null)
                    listener.onickFollow(0, v, position);
                v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.follow_ckb_anim));
            } else {
                // Confirm (which 3) reports an unfollow with what 1. Cancel (which 4) sets the box
                // back to checked; the flag is already cleared by then, so this is not reported as
                // a new follow.
                DialogManger.dialogButtonShow(mContext, false, stlyeslist, (view1, dialogs, which) -> {
                    if (which == 3) { // 取关
                        if (listener != null)
                            listener.onickFollow(1, v, position);
                        dialogs.dismiss();
                    } else if (which == 4) {
                        dialogs.dismiss();
                        v.setChecked(true);
                    }
                });
            }
            isRunchangeCKB = false;
        });

        // In batch mode a tap on the row body goes to the batch checkbox, and does nothing for
        // non-shared machines. Outside batch mode it opens the machine detail screen with the
        // name, the id as a string, and isFrom as paramIntType.
        viewHorld.batchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBatchConcerned) {
                    if (datalist.get(position).isShare()) {
                        viewHorld.batchFollowCk.performClick();
                    }
                } else {
                    //机台详情
                    Intent intent = new Intent(mContext, MachineNewDetailActivity.class);
                    intent.putExtra("machineName", datalist.get(position).getMachineName());
                    intent.putExtra("machineId", "" + datalist.get(position).getMachineId());
                    intent.putExtra("paramIntType", datalist.get(position).getIsFrom());
                    mContext.startActivity(intent);
                }
            }
        });
        /* 设置  ckb  */
        viewHorld.batchFollowCk.setChecked(false);
        // The checked state is restored from the bean's check flag on every bind, because the row
        // is newly inflated and holds no earlier state.
        if (datalist.get(position).isCheck())
            viewHorld.batchFollowCk.setChecked(true);

        // A click has already toggled the box when this runs, so its new state is copied into the
        // bean. Non-shared machines are skipped, so their flag stays as it was.
        viewHorld.batchFollowCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!datalist.get(position).isShare()) {
                    return;
                }
                datalist.get(position).setCheck(viewHorld.batchFollowCk.isChecked());
            }
        });

        return view;
    }

    /**
     * Shared by all rows: a touch on any follow checkbox sets it, and that box's check-change
     * handler clears it.
     */
    private boolean isRunchangeCKB = false;

    /*   xml  控件    */
    protected class ViewHorld {
        ImageView icon; // 图标
        TextView machineName;  // 机台名称
        TextView machineType; // 机台类型

        LinearLayout batchLl;

        CheckBox batchFollowCk;
        CheckBox oneFollowCK;

        /*   任务程序 内容数据*/
        TextView mainProgram; // 主程序name
        TextView task; // 作业命令
        TextView schedule;  // ( 23/552)

        /*   下面左侧的内容数据  */
        TextView feedRate;   // 进给率
        TextView timeOfDuration;// 时间

        /*   右侧第一个   模具名称 内容数据*/
        TextView moldFileName;
        TextView time;  // 离线/待机/计划完成 时间
        TextView timeTitle;  // 时间标题
        /*   右侧第二个   检测    内容数据*/
        TextView goodProducts;  // 产量
        TextView products;  // 计划
        /*  右侧  最后一个    内容数据*/
        TextView yieldRate;   // 良率
        TextView workcycle; // 工作周期 是时间

        TextView machineSection; //  机台部门
        TextView machine_status; //  机台状态

        TextView machineRunRate; //稼动率
        TextView warnMsg; //告警信息
    }


    /**
     * The caller implements this to carry out the follow change; position is an index into
     * datalist.
     */
    public interface MachineFollowListener {
        /**
         * @param what     : 0 :关注 1：取关
         * @param v
         * @param position
         */
        void onickFollow(int what, CompoundButton v, int position);
    }


}
