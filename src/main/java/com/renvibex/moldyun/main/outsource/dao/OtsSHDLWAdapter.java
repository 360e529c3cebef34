/*
 * Shows receiving part rows with a checkbox each, listing part info, process, supplier, total
 * received quantity and an image, for OtsSHDetailListActivity. The rows come from datas, rows in
 * partDatas get a disabled checkbox, and ticked rows go into seleDatas, which getSeleDatas
 * returns. setPartDatas and setDatas must precede binding, since onBindViewHolder reads both lists
 * without null checks. A tap on an enabled row toggles its checkbox and a tap on the image opens a
 * zoom view. Toggling updates only seleDatas; the activity is not called back.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanItemSHPart;
import com.renvibex.moldyun.main.outsource.ui.OtsSHDetailListActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import java.util.ArrayList;
import java.util.List;

public class OtsSHDLWAdapter extends RecyclerView.Adapter<OtsSHDLWAdapter.ViewHorld> {

    private List<BeanItemSHPart> datas;
    private List<BeanItemSHPart> seleDatas;
    private List<BeanItemSHPart> partDatas;
    private boolean isCheckAll;

    /**
     * Substitutes an empty list for null, so contains calls always have a list.
     */
    public void setPartDatas(List<BeanItemSHPart> partDatas) {
        this.partDatas = partDatas;
        if (partDatas == null)
            this.partDatas = new ArrayList<>();
    }

    /**
     * Resets the selection, then, when isCheckAll is true, adds each row of datas absent from
     * partDatas. Rows P,Q,R with partDatas P give a selection of Q,R. notifyDataSetChanged then
     * redraws all boxes.
     */
    public void checkAll(boolean isCheckAll) {
        this.isCheckAll = isCheckAll;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else {
            seleDatas.clear();
        }
        if (isCheckAll) {
            for (BeanItemSHPart part : datas) {
                if (!partDatas.contains(part))//不包含在已经选择的里面，才添加进去
                    seleDatas.add(part);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the selection without redrawing, so the boxes keep their state until rebound.
     */
    public void clearnSeleDatas() {
        if (seleDatas != null)
            seleDatas.clear();
    }

    public OtsSHDLWAdapter(OtsSHDetailListActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * The selection list is made once and reused, so replacing datas does not drop ticked rows.
     */
    public void setDatas(List<BeanItemSHPart> datas) {
        this.datas = datas;
        if (seleDatas == null)
            seleDatas = new ArrayList<>();
    }

    /**
     * Returns the live selection list.
     */
    public List<BeanItemSHPart> getSeleDatas() {
        return seleDatas;
    }

    private OtsSHDetailListActivity mCxt;

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ots_sh_dlw_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanItemSHPart bean = datas.get(position);
        // The checked state is restored from seleDatas on each bind, because holders are reused
        // across rows.
        holder.ck.setChecked(seleDatas.contains(bean));
        holder.partInfo.setText(bean.getPartInfo());
        holder.process.setText(StringUtil.removeStrNull(bean.getProcessName()));
        holder.supplier.setText(StringUtil.removeStrNull(bean.getSupplierName(), "/"));
        holder.Quantity.setText(StringUtil.removeIntegerNull(bean.getTotalReceiveQuantity()) + "");
        // Loads the part image by file id, shows the square logo if loading fails, and uses
        // RGB_565 to reduce memory.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(StringUtil.removeLongNull(bean.getPrtImgFileId()) + ""))
                .error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.partImg);
        // Rows found in partDatas are shown with a disabled box.
        holder.ck.setEnabled(!partDatas.contains(bean));//不可用<已选择>
        // Row taps are forwarded to the checkbox only when it is enabled.
        holder.root.setOnClickListener(v -> {
            if (holder.ck.isEnabled())
                holder.ck.performClick();
        });
        holder.partImg.setOnClickListener(v -> {
            //查看大图
            Intent to = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            // The image id is passed as a string under showPicId.
            to.putExtra("showPicId", StringUtil.removeLongNull(bean.getPrtImgFileId()) + "");
            mCxt.startActivity(to);
        });
        // Toggles the bean in seleDatas, matched by equals, then syncs the box; the selection is
        // read later through getSeleDatas.
        holder.ck.setOnClickListener(v -> {
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            holder.ck.setChecked(seleDatas.contains(bean));
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while datas is null.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Looks up and keeps the row's child views once per holder.
     */
    protected class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        CheckBox ck;
        TextView partInfo, process, Quantity, supplier;
        ImageView partImg;

        public ViewHorld(View itemView) {
            super(itemView);
            root = getView(R.id.item_ots_sh_dlw_root);
            ck = getView(R.id.item_ots_sh_dlw_ck);
            partInfo = getView(R.id.item_ots_sh_dlw_partInfo);
            process = getView(R.id.item_ots_sh_dlw_Process);
            Quantity = getView(R.id.item_ots_sh_dlw_Quantity);
            supplier = getView(R.id.item_ots_sh_dlw_supplier);
            partImg = getView(R.id.item_ots_sh_dlw_img);
        }
    }
}
