/*
 * Lists parts ready for shipment with image, part name, next process, batch and finish time, and
 * supports a batch-selection mode. When isBatchOp is true, checkboxes appear and a row tap toggles
 * that part in the selection list and calls the callback. Otherwise a tap opens the examination
 * report for the part's schedule id. onBindViewHolder reads the selection list, so it must first
 * be created by setDatas(list, true).
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanPartShipmentALS;
import com.renvibex.moldyun.main.tooling.ui.cmm.ExaminingReportActivity;
import com.renvibex.moldyun.main.tooling.ui.make.PartsShipmentActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 零件发货
 */

public class PartsShipmentAdapter extends RecyclerView.Adapter<PartsShipmentAdapter.ViewHorld> {

    private PartsShipmentActivity mCxt;
    private List<BeanPartShipmentALS.DataBean> datas;
    /**
     * Membership is checked with contains and remove, which use the bean's equals, so beans that
     * compare equal count as one selected item.
     */
    private List<BeanPartShipmentALS.DataBean> seleDatas;
    /**
     * Public and read at bind time and on tap, so after flipping it the caller must rebind the
     * rows for checkbox visibility to follow.
     */
    public boolean isBatchOp = false;
    private NormalOnClickCallBack callBack;

    public PartsShipmentAdapter(PartsShipmentActivity context) {
        mCxt = context;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public List<BeanPartShipmentALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    /** The rows the list shows, as last given to setDatas. */
    public List<BeanPartShipmentALS.DataBean> getDatas() { return datas; }

    /**
     * When isClearSeleData is true, an existing selection is emptied in place, so a list obtained
     * earlier from getSeleDatas becomes empty as well.
     */
    public void setDatas(List<BeanPartShipmentALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (!isClearSeleData) return;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else {
            seleDatas.clear();
        }
    }


    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHorld viewHorld = new ViewHorld(LayoutInflater.from(mCxt).
                inflate(R.layout.item_mf_part_shipment_layout, null, false));
        return viewHorld;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanPartShipmentALS.DataBean bean = datas.get(position);

        holder.partName.setText(bean.getWorkpieceJobName());//零件名称
        // The tick is recomputed from the selection on every bind, so a reused holder never shows
        // the previous row's state.
        holder.ck.setChecked(seleDatas.contains(bean));
        holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
        String imgUrl = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), bean.getPartImgFileId());
        PicassoaddHeader.with(mCxt).load(imgUrl).error(R.mipmap.logo_square)//模型图片
                .config(Bitmap.Config.RGB_565).into(holder.image);
        holder.nextProcess.setText(StringUtil.removeStrNull(bean.getNextProcessName()));//下一工序
        holder.batch.setText(StringUtil.removeStrNull(bean.getBatchName()));//零件批号
        // The end time goes through the shared formatter with the year-to-second pattern.
        holder.finishingTime.setText(StringUtil.dateFormattingCorrection(bean.getToolingEndTime(), DateUtils.timeformatYMDHMS));

        holder.root.setOnClickListener(v -> {//item点击事件
            // Toggles the selection: with [A] selected, tapping A gives [] and clears the tick,
            // and tapping B gives [A, B]. The callback fires after the list changes, so the host
            // sees the new selection.
            if (isBatchOp) {
                if (seleDatas.contains(bean)) seleDatas.remove(bean);
                else seleDatas.add(bean);
                holder.ck.setChecked(seleDatas.contains(bean));
                if (callBack != null) callBack.onClick();
            } else {
                Intent intent = new Intent(mCxt, ExaminingReportActivity.class);
                // The schedule id is sent as a string under "electrodeToReport".
                intent.putExtra("electrodeToReport", bean.getSchId() + "");
                mCxt.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Looks up each row's views once at creation; all of their content is set in onBindViewHolder.
     */
    public class ViewHorld extends RecyclerView.ViewHolder {
        LinearLayout root;
        CheckBox ck;
        RoundImageView image;//模型图片
        TextView partName;//零件名称
        TextView nextProcess;//下一工序
        TextView batch;//零件批号
        TextView finishingTime;


        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.item_mf_partShipment_root);
            ck = (CheckBox) itemView.findViewById(R.id.item_mf_partShipment_ck);
            image = (RoundImageView) itemView.findViewById(R.id.item_mf_partShipment_img);
            partName = (TextView) itemView.findViewById(R.id.item_mf_partShipment_partName);
            nextProcess = (TextView) itemView.findViewById(R.id.item_mf_partShipment_nextProcess);
            batch = (TextView) itemView.findViewById(R.id.item_mf_partShipment_batch);
            finishingTime = (TextView) itemView.findViewById(R.id.item_mf_partShipment_finishingTime);
        }
    }
}
