/*
 * RecyclerView adapter that lists waiting parts as rows, each with a checkbox, info, name,
 * quantity and picture, and tracks which rows the user has picked in seleDatas. A row can be
 * picked only if it is absent from partDatas and its able-process list is non-empty. The host
 * activity reads the picks through getSeleDatas and is told of each toggle through
 * setCheckAllView. setDatas and setPartDatas must run before rows are bound or checkAll is called,
 * because both paths read seleDatas, datas and partDatas without null checks.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEPartListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEPartWaitListALS;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyDetailListActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import java.util.ArrayList;
import java.util.List;

public class OtsApplyDLWAdapter extends RecyclerView.Adapter<OtsApplyDLWAdapter.ViewHorld> {
    private OtsApplyDetailListActivity mCxt;
    private List<BeanApplyEPartWaitListALS.DataBean> datas;
    private boolean isCheckAll;
    private List<BeanApplyEPartWaitListALS.DataBean> seleDatas;
    private List<BeanApplyEPartListALS.DataBean.DataBeanX> partDatas;

    /**
     * A null argument becomes an empty list, so the contains checks in checkAll and
     * onBindViewHolder always have a list to search.
     */
    public void setPartDatas(List<BeanApplyEPartListALS.DataBean.DataBeanX> partDatas) {
        this.partDatas = partDatas;
        if (partDatas == null) {
            this.partDatas = new ArrayList<>();
        }
    }

    /**
     * Rebuilds the selection from scratch, so unchecking picks nothing. Checking adds only the
     * selectable rows: with 5 rows, 2 already in partDatas and 1 with no able processes, 2 rows
     * end up selected.
     */
    public void checkAll(boolean isCheckAll) {
        this.isCheckAll = isCheckAll;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else seleDatas.clear();
        if (isCheckAll) {
            for (BeanApplyEPartWaitListALS.DataBean data : datas) {
                // Same selectability test that onBindViewHolder uses to enable the checkbox, so
                // select-all never picks a row the user could not tick.
                if (!(partDatas.contains(data)) & data.getAbleProcessList().size() > 0)
                    seleDatas.add(data);
            }
        }
        // Redraws every row so each checkbox matches the rebuilt selection.
        notifyDataSetChanged();
    }

    public void clearnSeleDatas() {
        if (seleDatas != null) seleDatas.clear();
    }

    public OtsApplyDLWAdapter(OtsApplyDetailListActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * An existing selection is kept across data reloads; only a missing list is created.
     */
    public void setDatas(List<BeanApplyEPartWaitListALS.DataBean> datas) {
        this.datas = datas;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        }
    }

    public List<BeanApplyEPartWaitListALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_applydlw_layout, null, false);
        ViewHorld viewHorld = new ViewHorld(view);
        return viewHorld;
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanApplyEPartWaitListALS.DataBean Data = datas.get(position);
        // Checked state comes from membership in seleDatas, so it depends on the DataBean's
        // equals.
        holder.ck.setChecked(seleDatas.contains(Data));
        holder.partInfo.setText(Data.getPartInfo());
        holder.partName.setText(StringUtil.removeStrNull(Data.getPartName()));
        holder.quantity.setText(Data.getQuantity() + "");
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(Data.getPartImgId())).error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565).into(holder.partImg);
        holder.ck.setEnabled(!(partDatas.contains(Data)) && Data.getAbleProcessList().size() != 0);
        // Tapping anywhere on the row goes through the checkbox click, so both use one toggle path
        // and disabled rows ignore taps.
        holder.root.setOnClickListener(v -> {
            if (holder.ck.isEnabled()) holder.ck.performClick();
        });
        holder.ck.setOnClickListener(v -> {
            if (holder.ck.isEnabled()) {
                if (seleDatas.contains(Data))
                    seleDatas.remove(Data);
                else seleDatas.add(Data);
                // Resyncs the box with the list after the toggle, so the two cannot drift apart.
                holder.ck.setChecked(seleDatas.contains(Data));
                // Lets the activity refresh its select-all control after each change.
                mCxt.setCheckAllView();
            }
        });
        holder.partImg.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId", Data.getPartImgId());
            mCxt.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setDatas supplies a list.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Holds each row's views, looked up once by id through BaseViewHolder.getView.
     */
    protected class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        CheckBox ck;
        TextView partInfo;
        TextView partName;
        TextView quantity;
        ImageView partImg;


        public ViewHorld(View itemView) {
            super(itemView);
            root = getView(R.id.item_ots_applydlw_root);
            ck = getView(R.id.item_ots_applydlw_ck);
            partInfo = getView(R.id.item_ots_applydlw_partInfo);
            partName = getView(R.id.item_ots_applydlw_partName);
            quantity = getView(R.id.item_ots_applydlw_Quantity);
            partImg = getView(R.id.item_ots_applydlw_img);
        }
    }
}
