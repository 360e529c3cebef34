/*
 * Shows purchase-request part rows in a RecyclerView inside OtsBuyDetailListActivity and tracks
 * which rows the user ticks. Three lists share the state: datas holds the rows shown, partDatas
 * holds rows whose checkbox is disabled, and seleDatas collects the ticked rows, which
 * getSeleDatas exposes. setPartDatas and setDatas must run before the first bind, because binding
 * and checkAll read partDatas and seleDatas without null checks. Tapping a row opens a detail
 * screen and tapping the image opens a zoom view. Tapping the checkbox area toggles the selection
 * and asks the activity to refresh its select-all view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanItemBuyPart;
import com.renvibex.moldyun.main.outsource.ui.OtsAddBuyListDetailActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyDetailListActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import java.util.ArrayList;
import java.util.List;

public class OtsBuyDLWAdapter extends RecyclerView.Adapter<OtsBuyDLWAdapter.ViewHorld> {

    private List<BeanItemBuyPart> datas;
    private List<BeanItemBuyPart> seleDatas;
    private List<BeanItemBuyPart> partDatas;
    private boolean isCheckAll;

    /**
     * A null argument is replaced with an empty list, so the later contains checks on partDatas
     * never run on null.
     */
    public void setPartDatas(List<BeanItemBuyPart> partDatas) {
        this.partDatas = partDatas;
        if (partDatas == null)
            this.partDatas = new ArrayList<>();
    }

    /**
     * Rebuilds the selection from scratch: it clears it, then, only when isCheckAll is true, adds
     * each row of datas not found in partDatas. For example, datas A,B,C with partDatas B selects
     * A and C, while false leaves the selection empty. The full refresh redraws every checkbox.
     */
    public void checkAll(boolean isCheckAll) {
        this.isCheckAll = isCheckAll;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else {
            seleDatas.clear();
        }
        if (isCheckAll) {
            for (BeanItemBuyPart part : datas) {
                if (!partDatas.contains(part))//不包含在已经选择的里面，才添加进去
                    seleDatas.add(part);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the selection without notifying the adapter, so visible checkboxes keep their old
     * state until they are next bound.
     */
    public void clearnSeleDatas() {
        if (seleDatas != null)
            seleDatas.clear();
    }

    public OtsBuyDLWAdapter(OtsBuyDetailListActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Stores the caller's list reference. The selection list is created only once, so existing
     * selections survive a later data swap.
     */
    public void setDatas(List<BeanItemBuyPart> datas) {
        this.datas = datas;
        if (seleDatas == null)
            seleDatas = new ArrayList<>();
    }

    /**
     * Returns the adapter's own selection list, so changes made through it change what the
     * checkboxes show on the next bind.
     */
    public List<BeanItemBuyPart> getSeleDatas() {
        return seleDatas;
    }

    private OtsBuyDetailListActivity mCxt;

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ots_buydlw_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        // Every bind resets the checkbox from seleDatas, because recycled holders may still show
        // another row's state.
        BeanItemBuyPart bean = datas.get(position);
        holder.ck.setChecked(seleDatas.contains(bean));
        holder.outNo.setText(bean.getRequestNo());
        holder.partInfo.setText(StringUtil.removeStrNull(bean.getPartInfo(), "/"));
        holder.process.setText(StringUtil.removeStrNull(bean.getProcessName()));
        holder.outQuantity.setText(StringUtil.removeIntegerNull(bean.getRequestQuantity()) + "");
        // Loads the part image by its file id, falls back to the square logo on error, and decodes
        // it as RGB_565 to use half the memory per pixel of ARGB_8888.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(StringUtil.removeLongNull(bean.getPrtImgFileId()) + ""))
                .error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.partImg);
        // Rows in partDatas are still shown, but their box cannot be toggled.
        holder.ck.setEnabled(!partDatas.contains(bean));//不可用<已选择>
        holder.root.setOnClickListener(v -> {
            Intent to = new Intent(mCxt, OtsAddBuyListDetailActivity.class);
            to.putExtra("paramObject", bean);
            mCxt.startActivity(to);
        });
        // Tapping the area around the box forwards the click to it, so both targets share one
        // toggle path; a disabled box ignores the tap.
        holder.ckRoot.setOnClickListener(v -> {
            if (holder.ck.isEnabled())
                holder.ck.performClick();
        });
        // Adds or removes the bean depending on whether seleDatas already contains it, matched
        // through the bean's equals. It then syncs the box to the list and lets the activity
        // update its select-all state.
        holder.ck.setOnClickListener(v -> {
            if (holder.ck.isEnabled()) {
                if (seleDatas.contains(bean)) {
                    seleDatas.remove(bean);
                } else {
                    seleDatas.add(bean);
                }
                holder.ck.setChecked(seleDatas.contains(bean));
                mCxt.setCheckAllView();
            }
        });
        holder.partImg.setOnClickListener(v -> {
            //查看大图
            Intent to = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            // The image id is sent as a string under showPicId.
            to.putExtra("showPicId", StringUtil.removeLongNull(bean.getPrtImgFileId()) + "");
            mCxt.startActivity(to);
        });
    }

    @Override
    public int getItemCount() {
        // A null data list shows zero rows.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the row's child views, each looked up once by id when the holder is created.
     */
    protected class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        RelativeLayout ckRoot;
        CheckBox ck;
        TextView outNo, partInfo, process, outQuantity;
        ImageView partImg;

        public ViewHorld(View itemView) {
            super(itemView);
            root = getView(R.id.item_ots_buydlw_root);
            ck = getView(R.id.item_ots_buydlw_ck);
            ckRoot = getView(R.id.item_ots_buydlw_ckRoot);
            outNo = getView(R.id.item_ots_buydlw_outNo);
            partInfo = getView(R.id.item_ots_buydlw_partInfo);
            process = getView(R.id.item_ots_buydlw_Process);
            outQuantity = getView(R.id.item_ots_buydlw_outQuantity);
            partImg = getView(R.id.item_ots_buydlw_img);
        }
    }
}
