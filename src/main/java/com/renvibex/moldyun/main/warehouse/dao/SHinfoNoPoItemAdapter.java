/*
 * Binds the no-PO receiving items of NoPoSHActivity into a RecyclerView, in one of two row layouts
 * chosen by UIType. With UIType 2001, a row shows an arrow and the hint panel, and a batch
 * checkbox while batch mode is on. Any other UIType gives a collapsible row whose own checkbox
 * shows or hides the hint panel and image. Tapping a row either toggles that row's selection in
 * seleDatas or opens SHMaterialInputNoPoActivity for a result. Checkbox and delete taps report
 * back to the activity through changeCheckAllStatus and showBatchOp.
 */
package com.renvibex.moldyun.main.warehouse.dao;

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
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseSHItem;
import com.renvibex.moldyun.main.warehouse.ui.NoPoSHActivity;
import com.renvibex.moldyun.main.warehouse.ui.SHMaterialInputNoPoActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SHinfoNoPoItemAdapter extends RecyclerView.Adapter<SHinfoNoPoItemAdapter.ViewHolrd> {
    private NoPoSHActivity mCxt;
    private List<BeanBaseSHItem> datas;
    private boolean isBatchOp;
    /**
     * Rows picked in batch mode; each bind and each checkbox tap reads the checked state from
     * membership in this list, not from the CheckBox itself.
     */
    private List<BeanBaseSHItem> seleDatas;//已选数据
    private int UIType;
    public List<BeanBaseSHItem> getSeleDatas() {return seleDatas;}

    public boolean isBatchOp() {return isBatchOp;}
    /**
     * The selection is cleared on every switch, so entering or leaving batch mode always starts
     * with nothing picked; notifyDataSetChanged rebinds every row so the batch checkbox visibility
     * follows the new flag.
     */
    public void setBatchOp(boolean isBatch) {
        isBatchOp=isBatch;
        if (seleDatas!=null){
            seleDatas.clear();
        }
        notifyDataSetChanged();
    }
    /**
     * Stored only; visible rows keep their layout until they are bound again, so set this before
     * the list is shown or refresh afterwards.
     */
    public void setUiType(int uiType) {
        UIType = uiType;
    }
    public SHinfoNoPoItemAdapter(NoPoSHActivity mcxt) {
        mCxt=mcxt;
        seleDatas = new ArrayList<>();
    }
    /**
     * Keeps the caller's list itself, not a copy, so deletes made here also shrink the caller's
     * list; no refresh is triggered.
     */
    public void setDatas(List<BeanBaseSHItem> mdatas){
        datas=mdatas;
    }

    @Override
    public ViewHolrd onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_sh_info_nopo_layout,null,false);
        return new ViewHolrd(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolrd holder, int position) {
        BeanBaseSHItem item=datas.get(position);

        holder.partNumberNo.setText(StringUtil.removeStrNull(item.getPartNumber()));
        // RGB_565 uses two bytes per pixel instead of four; on a load error the square logo is
        // shown. The image is made visible again on each bind because the collapse checkbox may
        // have hidden it on a recycled row.
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(item.getPartNumberImgFileId())).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(holder.img);
        holder.img.setVisibility(View.VISIBLE);
        if (UIType==2001){
            holder.ck.setVisibility(isBatchOp?View.VISIBLE:View.GONE);//是否批量
            holder.ck.setChecked(seleDatas.contains(item));
            holder.arrow.setVisibility(View.VISIBLE);
            holder.listCk.setVisibility(View.GONE);
            holder.hintView.setVisibility(View.VISIBLE);
        }else {
            holder.arrow.setVisibility(View.GONE);
            holder.listCk.setVisibility(View.VISIBLE);
            holder.listCk.setChecked(false);
            holder.hintView.setVisibility(View.GONE);
        }
        // The unit name is appended directly after the trimmed GENERAL receive quantity, with no
        // space between.
        holder.ReceivQuantity.setText(BigDecimalUtils.trimZero(item.getReceiveQuantity(WhsmEnum.SHType.GENERAL)+"")+item.getPnWhmsUnitName());
        holder.Inspect.setText(item.isIqcCheck()?R.string.common_yes:R.string.common_no);
        holder.WorkOrder.setText(StringUtil.removeStrNull(item.getWorkOrderNo()));
        holder.Supplier.setText(StringUtil.removeStrNull(item.getSupplierName()));
        // Mold number, part number and version are passed together with "_" as the separator.
        holder.MoldPartVer.setText(StringUtil.strAddMark(new String[]{item.getMoldNo(),item.getPartNo(),item.getVersion()},"_"));
        holder.Describe.setText(StringUtil.removeStrNull(item.getPartNumberDesc()));

        // In batch mode the row tap goes through performClick, so tapping the row and tapping the
        // checkbox share one toggle path. Otherwise the editor gets the item and UIType and
        // replies to the activity with request code 4.
        holder.root.setOnClickListener(view -> {
            if (isBatchOp){
                holder.ck.performClick();
            }else {
                Intent intent=new Intent(mCxt, SHMaterialInputNoPoActivity.class);
                intent.putExtra("paramObject",item);
                intent.putExtra("showType",UIType);
                mCxt.startActivityForResult(intent,4);
            }
        });
        holder.listCk.setOnClickListener(view -> {
            holder.hintView.setVisibility(holder.listCk.isChecked()?View.VISIBLE:View.GONE);
            holder.img.setVisibility(holder.listCk.isChecked()?View.VISIBLE:View.GONE);

        });
        //-------------------------批量操作---------------------------
        holder.ck.setOnClickListener(view -> {
            // The CheckBox has already flipped itself before this listener runs, so setChecked
            // re-syncs it with list membership; the activity then updates its select-all state.
            if (seleDatas.contains(item))seleDatas.remove(item);else seleDatas.add(item);
            holder.ck.setChecked(seleDatas.contains(item));
            mCxt.changeCheckAllStatus();
        });
        holder.delet.setOnClickListener(view -> {
            // 删除后位置会变化，使用当前位置
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            datas.remove(currentPosition);
            notifyItemRemoved(currentPosition);
            // Lets the activity refresh its batch controls after the row count changes.
            mCxt.showBatchOp();
        });
        holder.img.setOnClickListener(view -> {
            Intent intent=new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId",item.getPartNumberImgFileId());
            mCxt.startActivity(intent);
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before setDatas is called.
        return datas!=null?datas.size():0;
    }
    public class ViewHolrd  extends BaseViewHolder{
        TextView partNumberNo;//件号or客户代码
        LinearLayout root;//点击跳入编辑状态
        CheckBox ck;//批量操作时候选择
        CheckBox listCk;//折叠展开
        ImageView arrow;//箭头
        RoundImageView img;//图片
        LinearLayout hintView;//提示板
        //子view
        TextView Inspect;//是否检验
        TextView ReceivQuantity;//收货数量
        TextView Supplier;//供应商
        TextView WorkOrder;//工单
        TextView Describe;//描述
        TextView MoldPartVer;//mold_part_ver

        TextView delet;//删除按钮
        public ViewHolrd(View view) {
            super(view);
            partNumberNo=view.findViewById(R.id.item_whsm_noPo_info_partNumberNo);
            root = getView(R.id.item_whsm_noPo_info_root);
            ck =getView(R.id.item_whsm_noPo_info_check);
            listCk =getView(R.id.item_whsm_noPo_info_checKList);
            arrow =getView(R.id.item_whsm_noPo_info_arrow);
            img =getView(R.id.item_whsm_noPo_info_img);
            hintView =getView(R.id.item_whsm_noPo_info_hintView);
            partNumberNo=getView(R.id.item_whsm_noPo_info_partNumberNo);
            Inspect=getView(R.id.item_whsm_noPo_info_Inspect);
            ReceivQuantity=getView(R.id.item_whsm_noPo_info_ReceivQuantity);
            Supplier=getView(R.id.item_whsm_noPo_info_Supplier);
            WorkOrder=getView(R.id.item_whsm_noPo_info_workOrder);
            Describe=getView(R.id.item_whsm_noPo_info_Describe);
            MoldPartVer=getView(R.id.item_whsm_noPo_info_MoldNo_PartNo_Ver);

            delet=view.findViewById(R.id.item_delet);


        }
    }
}
