/*
 * Binds read-only rows of the spot report list shown by MachineSpotReportListActivity. Each row
 * shows machine, section, position, confirm time, inspector, spot result, confirm result and an
 * attachment marker, and a tap opens MachineSpotReportDetailActivity for that bean. Data flows one
 * way, from setDatas into onBindViewHolder, and rows keep no editing or selection state.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotReportListALS.DataBean;
import com.renvibex.moldyun.main.ems.ui.MachineSpotReportDetailActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotReportListActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum.MachineSpotResult;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum.SpotConfirmResult;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

/**
 * Description: 点检报表列表项适配器
 */
public class MachineSpotReportAdapter extends RecyclerView.Adapter<MachineSpotReportAdapter.ViewHorld> {

    /**
     * Null until setDatas is called; getItemCount then reports 0, so no row is bound.
     */
    private List<DataBean> datas;
    private MachineSpotReportListActivity mCxt;

    public MachineSpotReportAdapter(MachineSpotReportListActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Only swaps the reference; the host must notify the adapter for the list to redraw.
     */
    public void setDatas(List<DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_machine_spot_report_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        DataBean bean = datas.get(position);

        holder.machineName.setText(StringUtil.removeStrNull(bean.getMachineName()));
        ((GradientDrawable) holder.machineName.getBackground()).setAlpha(20);
        holder.section.setText(StringUtil.removeStrNull(bean.getSectionName()));
        holder.spotPosition.setText(StringUtil.removeStrNull(bean.getSpotPositon()));

        // The time column shows the confirm time, reformatted with DateUtils.timeformatYMdHm.
        holder.spotTime.setText(StringUtil.dateFormattingCorrection(bean.getSpotConfirmTime(), DateUtils.timeformatYMdHm));
        // The inspector's name is wrapped in parentheses, for example X becomes (X); a null or
        // empty name leaves the view blank.
        holder.spotUser.setText(StringUtil.isNotNUllEmpty(bean.getSpotUserName()) ? "(" + bean.getSpotUserName() + ")" : "");

        MachineSpotResult spotResult = MachineSpotResult.getSpotResult(bean.getSpotResult());
        holder.spotResult.setText(StringUtil.removeStrNull(spotResult.getName()));
        holder.spotResult.setTextColor(Color.parseColor(spotResult.getColor()));

        // The attachment marker shows when either the record's file list or the confirmation's
        // file list is non-empty.
        holder.attTag.setVisibility(StringUtil.isNotNUllEmpty(bean.getSpotRecordFileList())
                || StringUtil.isNotNUllEmpty(bean.getSpotRecordConfirmFileList()) ? View.VISIBLE : View.GONE);

        SpotConfirmResult spotConfirmResult = SpotConfirmResult.getSpotConfirmResult(bean.getSpotConfirmResult());

        // Unlike the confirmation list, the machine image and the confirm result are shown for
        // every row whatever its state.
        PicassoaddHeader.with(mCxt)
                .load(StringUtil.getPicURL(bean.getMachineImageUrl()))
                .placeholder(R.mipmap.logo_rectangle)
                .into(holder.image);
        holder.affirmResult.setText(spotConfirmResult.getName());
        holder.affirmResult.setTextColor(Color.parseColor(spotConfirmResult.getColor()));

        // Opened with startActivity, since this list does not read a result back.
        holder.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, MachineSpotReportDetailActivity.class);
            intent.putExtra("paramObject", bean);
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Looks up every row view once by id through BaseViewHolder.getView.
     */
    public class ViewHorld extends BaseViewHolder {
        LinearLayout root;//项根节点

        RoundImageView image;
        RelativeLayout imgRoot;//图片容器

        TextView machineName;//机器名称
        TextView section;//机器所属部门

        TextView spotPosition;//点检部位
        TextView spotTime;//点检时间
        TextView spotResult;//点检结果

        TextView affirmResult;//已确认结果

        TextView spotUser;//点检人

        ImageView attTag;

        public ViewHorld(View itemView) {
            super(itemView);
            root = (LinearLayout) getView(R.id.item_ems_MSRL_root);

            image = (RoundImageView) getView(R.id.item_ems_MSRL_img);
            imgRoot = (RelativeLayout) getView(R.id.item_ems_MSRL_imgRoot);

            machineName = (TextView) getView(R.id.item_ems_MSRL_machineName);
            section = (TextView) getView(R.id.item_ems_MSRL_section);

            spotPosition = (TextView) getView(R.id.item_ems_MSRL_SpotPosition);
            spotTime = (TextView) getView(R.id.item_ems_MSRL_spotTime);
            spotResult = (TextView) getView(R.id.item_ems_MSRL_spotResult);

            affirmResult = (TextView) getView(R.id.item_ems_MSRL_affirmResult);

            spotUser = (TextView) getView(R.id.item_ems_MSRL_spotUser);

            attTag = (ImageView) getView(R.id.item_ems_MSRL_attachmentTag);
        }
    }
}
