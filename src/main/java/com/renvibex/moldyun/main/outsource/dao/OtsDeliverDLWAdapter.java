/*
 * Lists delivery part rows in OtsDeliverDetailListActivity with a checkbox each, showing part
 * info, process, supplier, purchase quantity and an image. datas holds the rows, partDatas marks
 * rows whose checkbox is disabled, and seleDatas gathers the ticked rows for getSeleDatas.
 * setPartDatas and setDatas must be called before binding, since partDatas and seleDatas are read
 * without null checks there. Tapping anywhere on an enabled row toggles its checkbox, and each
 * toggle tells the activity to refresh its select-all state; tapping the image opens a zoom view.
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
import com.renvibex.moldyun.main.outsource.bean.BeanItemDeliverPart;
import com.renvibex.moldyun.main.outsource.ui.OtsDeliverDetailListActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import java.util.ArrayList;
import java.util.List;

public class OtsDeliverDLWAdapter extends RecyclerView.Adapter<OtsDeliverDLWAdapter.ViewHorld> {

    private List<BeanItemDeliverPart> datas;
    private List<BeanItemDeliverPart> seleDatas;
    private List<BeanItemDeliverPart> partDatas;
    private boolean isCheckAll;

    /**
     * A null argument becomes an empty list, so contains checks stay valid.
     */
    public void setPartDatas(List<BeanItemDeliverPart> partDatas) {
        this.partDatas = partDatas;
        if (partDatas == null)
            this.partDatas = new ArrayList<>();
    }

    /**
     * Clears the selection and, if isCheckAll is true, refills it with every row of datas not in
     * partDatas. With datas X,Y and partDatas Y, only X ends up selected. The whole list is then
     * redrawn.
     */
    public void checkAll(boolean isCheckAll) {
        this.isCheckAll = isCheckAll;
        if (seleDatas == null) {
            seleDatas = new ArrayList<>();
        } else {
            seleDatas.clear();
        }
        if (isCheckAll) {
            for (BeanItemDeliverPart part : datas) {
                if (!partDatas.contains(part))//不包含在已经选择的里面，才添加进去
                    seleDatas.add(part);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears without a redraw, so the checkboxes update only when rebound.
     */
    public void clearnSeleDatas() {
        if (seleDatas != null)
            seleDatas.clear();
    }

    public OtsDeliverDLWAdapter(OtsDeliverDetailListActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * seleDatas is created on the first call only, so the selection is kept across later data
     * changes.
     */
    public void setDatas(List<BeanItemDeliverPart> datas) {
        this.datas = datas;
        if (seleDatas == null)
            seleDatas = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list rather than a snapshot.
     */
    public List<BeanItemDeliverPart> getSeleDatas() {
        return seleDatas;
    }

    private OtsDeliverDetailListActivity mCxt;

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ots_deliverdlw_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanItemDeliverPart bean = datas.get(position);
        // The checked state comes from seleDatas each time, because a recycled holder may carry a
        // previous row's state.
        holder.ck.setChecked(seleDatas.contains(bean));
        holder.partInfo.setText(bean.getPartInfo());
        holder.process.setText(StringUtil.removeStrNull(bean.getProcessName()));
        holder.supplier.setText(StringUtil.removeStrNull(bean.getSupplierName(), "/"));
        holder.buyQuantity.setText(bean.getPurchaseQuantity() + "");
        // Image from the part's file id, with the square logo on failure and the lower-memory
        // RGB_565 format.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(StringUtil.removeLongNull(bean.getPrtImgFileId()) + ""))
                .error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.partImg);
        // Rows already in partDatas stay visible but cannot be toggled.
        holder.ck.setEnabled(!partDatas.contains(bean));//不可用<已选择>
        // The whole row acts as the checkbox's tap target, but only while it is enabled.
        holder.root.setOnClickListener(v -> {
            if (holder.ck.isEnabled())
                holder.ck.performClick();
        });
        // Flips the bean's membership in seleDatas, which uses equals, then sets the box from the
        // list so the view and the data agree.
        holder.ck.setOnClickListener(v -> {
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            holder.ck.setChecked(seleDatas.contains(bean));
            //设置全选状态，监听选中数量
            mCxt.setCheckAllView();
        });
        holder.partImg.setOnClickListener(v -> {
            //查看大图
            Intent to = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            // The zoom screen receives the image id as a string extra.
            to.putExtra("showPicId", StringUtil.removeLongNull(bean.getPrtImgFileId()) + "");
            mCxt.startActivity(to);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the row's child views by id at creation time.
     */
    protected class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        CheckBox ck;
        TextView partInfo, process, buyQuantity, supplier;
        ImageView partImg;

        public ViewHorld(View itemView) {
            super(itemView);
            root = getView(R.id.item_ots_deliverdlw_root);
            ck = getView(R.id.item_ots_deliverdlw_ck);
            partInfo = getView(R.id.item_ots_deliverdlw_partInfo);
            process = getView(R.id.item_ots_deliverdlw_Process);
            buyQuantity = getView(R.id.item_ots_deliverdlw_buyQuantity);
            supplier = getView(R.id.item_ots_deliverdlw_supplier);
            partImg = getView(R.id.item_ots_deliverdlw_img);
        }
    }
}
