/*
 * A RecyclerView adapter listing output (issue) records for OutPutManageActivity, reading the
 * activity's list by reference. onBindViewHolder maps raw status codes to WhsmEnum.OPStatus. Code
 * 1 is SAVE with a swipe delete, code 10 is SUBMIT without one, and any other code hides the
 * status and the delete button. It also splits the summary into text and count and shows the
 * output date with the user's real name. Row taps go to the optional callback with code 0, and
 * delete taps go to the activity's deletTask.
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
import com.renvibex.moldyun.main.warehouse.bean.BeanOPMALS;
import com.renvibex.moldyun.main.warehouse.ui.OutPutManageActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class OPMAdapter extends RecyclerView.Adapter<OPMAdapter.ViewHorld> {
    private OutPutManageActivity mCxt;
    private List<BeanOPMALS.DataBean> datas;
    private OnClickWithParamCallBack onClickWithParamCallBack;
    public void setOnClickWithParamCallBack(OnClickWithParamCallBack onClickWithParamCallBack) {
        this.onClickWithParamCallBack = onClickWithParamCallBack;
    }

    public OPMAdapter(OutPutManageActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Only the reference is stored, with no copy and no notify, so the caller must refresh the
     * adapter afterwards.
     */
    public void setDatas(List<BeanOPMALS.DataBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_opm_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int position) {
        BeanOPMALS.DataBean dataBean = datas.get(position);
        horld.No.setText(StringUtil.removeStrNull(dataBean.getOutputNo(),"/"));
        // For example, status 1 shows the SAVE label and enables the delete swipe, and 10 shows
        // SUBMIT with no delete. A code such as 5 hides the label and dots but keeps their space.
        switch (dataBean.getStatus()){
            case 1:
                setStatus(horld,WhsmEnum.OPStatus.SAVE);
                horld.delet.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);

                break;
            case 10:
                setStatus(horld,WhsmEnum.OPStatus.SUBMIT);
                horld.delet.setVisibility(View.GONE);
                horld.slideMark.setVisibility(View.GONE);
                break;
            default:
                horld.status.setVisibility(View.INVISIBLE);
                horld.bigDot.setVisibility(View.INVISIBLE);
                horld.smallDot.setVisibility(View.INVISIBLE);
                horld.delet.setVisibility(View.GONE);
                horld.slideMark.setVisibility(View.GONE);
                break;
        }
        // Index 0 fills the summary and index 1 fills Num, so the array must have at least two
        // entries.
        String[] summaryCutStr = StringUtil.getSummaryCut(dataBean.getSummary());
        horld.summary.setText(StringUtil.removeStrNull(summaryCutStr[0], "/"));
        horld.Num.setText(summaryCutStr[1]);


        String takerName = "";
        if (StringUtil.isNotNUllEmpty(dataBean.getOutputUserRealName())){
            takerName = "("+dataBean.getOutputUserRealName()+")";
        }
        // The user's real name is appended in parentheses only when it is not null or empty.
        horld.time.setText(StringUtil.dateFormattingCorrection(dataBean.getOutputDate(),DateUtils.timeformatYMdHm)+takerName);
        horld.mRoot.setOnClickListener(v -> {
            if (onClickWithParamCallBack != null) {
                onClickWithParamCallBack.onClick(0, dataBean, horld);
            }
        });
        // The slide marker hides while the swipe menu is open and returns on close. Rows whose
        // marker is GONE (non-SAVE) are left alone.
        horld.swpm.setSwOpenItemMonitor(isOpen -> {
            if (horld.slideMark.getVisibility() != View.GONE) {
                horld.slideMark.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Delete always goes to deletTask, since the button is only visible for status 1.
        horld.delet.setOnClickListener(v ->{
            mCxt.deletTask(dataBean);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The label and dots are made visible again here because the default branch may have hidden
     * them on this recycled holder. mutate() keeps recolouring per row. The big dot's alpha of
     * 51/255 is 20% opacity, and the small dot stays opaque.
     */
    private void setStatus(@NonNull ViewHorld horld,WhsmEnum.OPStatus status) {
        horld.status.setVisibility(View.VISIBLE);
        horld.bigDot.setVisibility(View.VISIBLE);
        horld.smallDot.setVisibility(View.VISIBLE);
        horld.status.setText(status.getName());
        horld.status.setTextColor(Color.parseColor(status.getColor()));
        GradientDrawable bigGradientDrawable = (GradientDrawable) (horld.bigDot.getBackground().mutate());
        bigGradientDrawable.setColor(Color.parseColor(status.getColor()));
        bigGradientDrawable.setAlpha(51);
        GradientDrawable smalGradientDrawable = (GradientDrawable) (horld.smallDot.getBackground().mutate());
        smalGradientDrawable.setColor(Color.parseColor(status.getColor()));
    }

    /**
     * These field initializers run after super(view) returns, so getView already has the item view
     * to search.
     */
    class ViewHorld extends BaseViewHolder {
        View view;
        public TextView No = getView(R.id.item_whsm_opm_No), status = getView(R.id.item_whsm_opm_status),
                summary = getView(R.id.item_whsm_opm_summary), Num = getView(R.id.item_whsm_opm_Num), time = getView(R.id.item_whsm_opm_time);
        View bigDot = getView(R.id.item_whsm_opm_big_dot), smallDot = getView(R.id.item_whsm_opm_small_dot);
        TextView delet = getView(R.id.item_whsm_opm_delet);
        ImageView slideMark = getView(R.id.item_whsm_opm_slideMark);
        SwipeMenuLayout swpm = getView(R.id.item_whsm_opm_swpm);
        LinearLayout mRoot = getView(R.id.item_whsm_opm_root);

        public ViewHorld(View view) {
            super(view);
        }


    }
}
