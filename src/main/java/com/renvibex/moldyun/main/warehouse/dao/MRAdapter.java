/*
 * A RecyclerView adapter that shows one row per material requisition record, taken from a list the
 * owning activity hands in through setDatas. For each row, onBindViewHolder splits the summary
 * into a text part and a count. It maps the task-status and requisition-status codes to WhsmEnum
 * values, which drive the coloured badge, the label and the two dots. It also decides whether the
 * swipe button reads cancel or delete, or is hidden. Row taps go to the optional callback with
 * code 0, while swipe-button taps call back into the activity's cancelTask or deletTask.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRMALS;
import com.renvibex.moldyun.main.warehouse.ui.MaterialRequisitionActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class MRAdapter extends RecyclerView.Adapter<MRAdapter.ViewHorld> {
    private MaterialRequisitionActivity mCxt;
    private List<BeanMRMALS.DataBean> datas;
    private OnClickWithParamCallBack onClickWithParamCallBack;

    public void setOnClickWithParamCallBack(OnClickWithParamCallBack onClickWithParamCallBack) {
        this.onClickWithParamCallBack = onClickWithParamCallBack;
    }

    public MRAdapter(MaterialRequisitionActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Only the reference is stored, with no copy and no notify, so the caller has to refresh the
     * adapter after setting or changing this list.
     */
    public void setDatas(List<BeanMRMALS.DataBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_width and layout_height on the item
        // layout's root are not applied as RecyclerView layout params.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_mrm_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int position) {
        BeanMRMALS.DataBean dataBean = datas.get(position);
        // Index 0 fills the summary text and index 1 fills the Num field, so the returned array
        // must have at least two entries.
        String[] summaryCutStr = StringUtil.getSummaryCut(dataBean.getSummary());
        horld.summary.setText(StringUtil.removeStrNull(summaryCutStr[0], "/"));
        horld.Num.setText(summaryCutStr[1]);
        horld.dept.setText(StringUtil.removeStrNull(dataBean.getDeptName(),"/"));
        // An unknown take-status code gives null, and the badge is then removed from layout rather
        // than shown empty.
        WhsmEnum.TaskStatus taskStatus = WhsmEnum.TaskStatus.getTaskStatus(dataBean.getTakeStatus());
        if (taskStatus != null) {
            horld.taskStatus.setVisibility(View.VISIBLE);
            horld.taskStatus.setTextColor(Color.parseColor(taskStatus.getColor()));
            horld.taskStatus.setText(taskStatus.getName());
            // The badge background is an alpha-reduced version of the status colour, with a stroke
            // in the full colour, so text, fill and border share one hue.
            DrawableUtils.changeViewBackgroundDrawableAndStroke(horld.taskStatus, ColorEnum.Alpha.A4.getAlpha16(taskStatus.getColor()), taskStatus.getColor());
        } else {
            horld.taskStatus.setVisibility(View.GONE);
        }
        WhsmEnum.MRStatus mrmStatus = WhsmEnum.MRStatus.getMRMStatus(dataBean.getStatus());
        // AUDIT_PASS rows get a Cancel action, SAVE and AUDIT_FAIL rows get Delete, and any other
        // or unknown status hides both the swipe button and the slide marker.
        if (mrmStatus != null && mrmStatus == WhsmEnum.MRStatus.AUDIT_PASS) {
            horld.delet.setVisibility(View.VISIBLE);
            horld.slideMark.setVisibility(View.VISIBLE);
            horld.delet.setText(R.string.common_cancel);
        } else if (mrmStatus != null && (mrmStatus == WhsmEnum.MRStatus.SAVE || mrmStatus == WhsmEnum.MRStatus.AUDIT_FAIL)) {
            horld.delet.setVisibility(View.VISIBLE);
            horld.slideMark.setVisibility(View.VISIBLE);
            horld.delet.setText(R.string.common_delet);
        } else {
            horld.delet.setVisibility(View.GONE);
            horld.slideMark.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the label and dots' space, so rows with unknown status
        // keep the same layout.
        if (mrmStatus != null) {
            horld.status.setVisibility(View.VISIBLE);
            horld.bigDot.setVisibility(View.VISIBLE);
            horld.smallDot.setVisibility(View.VISIBLE);
            setStatus(horld, mrmStatus);
        } else {
            horld.status.setVisibility(View.INVISIBLE);
            horld.bigDot.setVisibility(View.INVISIBLE);
            horld.smallDot.setVisibility(View.INVISIBLE);
        }
        // The taker's name is added in parentheses only when it is not null or empty, giving e.g.
        // "<formatted date>(<name>)"; otherwise only the date is shown.
        String takerName = "";
        if (StringUtil.isNotNUllEmpty(dataBean.getTakeUserName())){
            takerName = "("+dataBean.getTakeUserName()+")";
        }
        horld.time.setText(DateUtils.getDate(dataBean.getTakeDate(),DateUtils.timeformatYMdHm)+takerName);


        // Listeners are reassigned on every bind so a recycled holder always acts on the record
        // now shown, not the one it held before.
        horld.mRoot.setOnClickListener(v -> {
            if (onClickWithParamCallBack != null) {
                onClickWithParamCallBack.onClick(0, dataBean, horld);
            }
        });
        // While the swipe menu is open the slide marker is hidden, and it returns when the menu
        // closes. Rows whose marker was set GONE above (no action) are left untouched.
        horld.swpm.setSwOpenItemMonitor(isOpen -> {
            if (horld.slideMark.getVisibility() != View.GONE) {
                horld.slideMark.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
            }
        });
        horld.delet.setOnClickListener(v -> {
            // The action is chosen by comparing the button's label with the cancel string
            // resource. The label set above and this check must therefore use the same resource.
            if (horld.delet.getText().equals(AppUtil.getRessString(R.string.common_cancel))) {
                mCxt.cancelTask(dataBean);
            } else {
                mCxt.deletTask(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Every position reports id 0, so item ids do not tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The label and both dots take the status colour. mutate() gives each dot its own drawable
     * state, so recolouring one row does not leak into others sharing the same background. The big
     * dot's alpha of 51 out of 255 is 20% opacity, while the small dot stays opaque. The casts
     * require both backgrounds to be GradientDrawables.
     */
    private void setStatus(@NonNull ViewHorld horld, WhsmEnum.MRStatus status) {
        horld.status.setText(status.getName());
        horld.status.setTextColor(Color.parseColor(status.getColor()));
        GradientDrawable bigGradientDrawable = (GradientDrawable) (horld.bigDot.getBackground().mutate());
        bigGradientDrawable.setColor(Color.parseColor(status.getColor()));
        bigGradientDrawable.setAlpha(51);
        GradientDrawable smalGradientDrawable = (GradientDrawable) (horld.smallDot.getBackground().mutate());
        smalGradientDrawable.setColor(Color.parseColor(status.getColor()));
    }

    /**
     * Views are looked up once per holder, partly through findViewById on the passed view and
     * partly through BaseViewHolder.getView.
     */
    class ViewHorld extends BaseViewHolder {
        View view;
        public TextView summary, status, dept, taskStatus, Num, time;
        View bigDot, smallDot;
        TextView delet;
        ImageView slideMark;
        SwipeMenuLayout swpm;
        LinearLayout mRoot;

        public ViewHorld(View view) {
            super(view);
            summary = view.findViewById(R.id.item_whsm_mrm_summary);
            status = view.findViewById(R.id.item_whsm_mrm_status);
            dept = view.findViewById(R.id.item_whsm_mrm_dept);
            taskStatus = view.findViewById(R.id.item_whsm_mrm_taskStatus);
            Num = view.findViewById(R.id.item_whsm_mrm_Num);
            time = view.findViewById(R.id.item_whsm_mrm_time);
            bigDot = view.findViewById(R.id.item_whsm_mrm_big_dot);
            smallDot = view.findViewById(R.id.item_whsm_mrm_small_dot);
            delet = view.findViewById(R.id.item_whsm_mrm_delet);
            slideMark = getView(R.id.item_whsm_mrm_slideMark);
            swpm = getView(R.id.item_whsm_mrm_swpm);
            mRoot = getView(R.id.item_whsm_mrm_root);
        }
    }
}
