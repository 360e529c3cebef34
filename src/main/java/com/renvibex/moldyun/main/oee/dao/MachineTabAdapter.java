/*
 * Shows machines as selectable tabs in a RecyclerView, each with an image, a name and its stop
 * hours, and tracks the selected machine in currData. setDatas replaces the list and selects its
 * first entry when that list is non-empty. Tapping a different tab moves currData, reports the
 * tapped position to the listener and redraws every row so the highlight follows the new
 * selection. A tab counts as selected when its machine id equals currData's, not when it is the
 * same object.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.oee.bean.BeanMachineStopTimeListALS;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLosseHistoryActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemListener;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

public class MachineTabAdapter extends RecyclerView.Adapter<MachineTabAdapter.ViewHorld> {

    private WorkTimeLosseHistoryActivity mCxt;
    private List<BeanMachineStopTimeListALS.DataBean> datas;
    /**
     * The selected entry, or null until setDatas receives a non-empty list.
     */
    private BeanMachineStopTimeListALS.DataBean currData;
    private OnClickItemListener listener;

    public BeanMachineStopTimeListALS.DataBean getCurrData() {
        return currData;
    }

    public void setDatas(List<BeanMachineStopTimeListALS.DataBean> datas) {
        this.datas = datas;
        // A null or empty list leaves currData unchanged, so the previous selection can outlive
        // the data it came from.
        if (StringUtil.isNotNUllEmpty(datas)) {
            currData = datas.get(0);
        }
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public MachineTabAdapter(WorkTimeLosseHistoryActivity Cxt) {
        mCxt = Cxt;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_oee_work_time_losse_history_machine_tab_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanMachineStopTimeListALS.DataBean bean = datas.get(position);
        // Calls equals on currData's machine id, so the selected entry needs a non-null id.
        if (currData != null && currData.getMachineId().equals(bean.getMachineId())) {
            holder.mTabBg.setBackgroundResource(R.drawable.shap_bg_gray_444_r5);
            holder.mark.setVisibility(View.VISIBLE);
            holder.stopTimeT.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_white)));
            holder.stopTime.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_white)));
        } else {
            // Each property set in the selected branch is reset here, because a recycled holder
            // may still carry the selected style.
            holder.stopTimeT.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
            holder.stopTime.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            holder.mTabBg.setBackgroundResource(R.drawable.shap_bg_white_line_gray_5);
            holder.mark.setVisibility(View.INVISIBLE);
        }
        PicassoaddHeader.with(mCxt)
                .load(StringUtil.getPicURL(bean.getImageUrl()))
                .placeholder(R.mipmap.logo_rectangle)
                .into(holder.img);
        holder.machineName.setText(StringUtil.removeStrNull(bean.getMachineName()));
        // An alpha of 179 out of 255 gives a background of about 70% opacity.
        DrawableUtils.changeViewBackgroundDrawableAlpha(holder.machineName, 179);
        holder.stopTime.setText(BigDecimalUtils.trimZero(bean.getStopCountHours()) + "h");
        // The position and bean are captured when the row is bound. Tapping the tab that is
        // already selected does nothing.
        holder.mTabBg.setOnClickListener(v -> {
            if (currData != null && currData.getMachineId().equals(bean.getMachineId())) {
                return;
            }
            // currData is updated before the listener runs, so the listener sees the new entry
            // through getCurrData.
            currData = bean;
            if (listener != null)
                listener.onClickItem(position);
            // A full refresh is needed because both the old and the new tab change style.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Views are looked up through BaseViewHolder.getView. The casts rely on the layout's view
     * types.
     */
    public class ViewHorld extends BaseViewHolder {
        RelativeLayout mTabBg;
        RoundImageView img;
        TextView machineName;
        TextView stopTime;
        TextView stopTimeT;
        View mark;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            mTabBg = (RelativeLayout) getView(R.id.oee_wtlh_tab_root);
            img = (RoundImageView) getView(R.id.oee_wtlh_tab_machineImg);
            machineName = (TextView) getView(R.id.oee_wtlh_tab_machineName);
            stopTime = (TextView) getView(R.id.oee_wtlh_tab_stopTime);
            stopTimeT = (TextView) getView(R.id.oee_wtlh_tab_stopTimeT);
            mark = getView(R.id.oee_wtlh_tab_mark);
        }
    }
}
