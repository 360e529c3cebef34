/*
 * Lists the item lines of a receipt in one of two layouts chosen by UIType, with a batch mode for
 * multi-select and a per-row delete. Selection lives in seleDatas, which the adapter owns and
 * getSeleDatas hands out by reference. setBatchOp clears it and rebinds all rows. Each check
 * toggle calls the host's changeCheckAllStatus so it can update its select-all state. Outside
 * batch mode a row tap opens SHMaterialInputActivity for a result. Delete removes the line from
 * the data list and then calls the host's showBatchOp. setUIType and setDatas do not notify, so
 * callers refresh afterwards.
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

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseSHItem;
import com.renvibex.moldyun.main.warehouse.ui.GenerallySHActivity;
import com.renvibex.moldyun.main.warehouse.ui.SHMaterialInputActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SHinfoAdapter extends RecyclerView.Adapter<SHinfoAdapter.ViewHorld> {

    private GenerallySHActivity mCxt;
    private List<BeanBaseSHItem> datas;

    /**
     * When true, rows show a check box and a row tap toggles selection instead of opening the
     * editor.
     */
    private boolean isBatchOp;

    public boolean isBatchOp() {
        return isBatchOp;
    }

    /**
     * Membership is tested with List.contains, so it relies on BeanBaseSHItem.equals; two equal
     * beans count as one selection.
     */
    private List<BeanBaseSHItem> seleDatas;

    public List<BeanBaseSHItem> getSeleDatas() {
        return seleDatas;
    }

    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
        // Cleared on entering and on leaving batch mode, so each batch starts with nothing
        // selected.
        seleDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 2001 picks the edit layout (Ed); any other value, including the default 0, picks the show
     * layout (Sd). It is also sent to the editor as "showType".
     */
    private int UIType;

    public void setUIType(int UIType) {
        this.UIType = UIType;
    }

    public SHinfoAdapter(GenerallySHActivity mcx) {
        this.mCxt = mcx;
        seleDatas = new ArrayList<>();
    }

    public void setDatas(List<BeanBaseSHItem> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_sh_info_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanBaseSHItem bean = datas.get(position);



        holder.partNumberNo.setText(StringUtil.removeStrNull(bean.getPartNumber(), "/"));


        // If loading fails, logo_square is shown instead. RGB_565 stores 2 bytes per pixel with no
        // alpha, half the memory of ARGB_8888.
        PicassoaddHeader.with(mCxt)
                .load(StringUtil.getPicURL(bean.getPartNumberImgFileId()))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565)
                .into(holder.img);

        // 2001: editable item view; otherwise read-only item view
        if (UIType == 2001) {
            // Visibility and checked state are both taken from current state on each bind, so a
            // recycled holder shows this row's selection.
            holder.ck.setVisibility(isBatchOp ? View.VISIBLE : View.GONE);
            holder.ck.setChecked(seleDatas.contains(bean));
            holder.arrow.setVisibility(View.VISIBLE);
            holder.listCk.setVisibility(View.GONE);
            holder.Ed.setVisibility(View.VISIBLE);
            holder.Sd.setVisibility(View.GONE);

            holder.EdBuyQuantity.setText(BigDecimalUtils.trimZero(bean.getRequestQuantity() + "") + StringUtil.removeStrNull(bean.getPoBuyUnitName()));
            holder.EdToBeReceivQuantity.setText(BigDecimalUtils.trimZero(bean.getLastQuantity(WhsmEnum.SHType.GENERAL) + "") + bean.getPnWhmsUnitName());
            // Passes a string resource id, so the localized yes/no text is shown.
            holder.EdInspect.setText(bean.isIqcCheck() ? R.string.common_yes : R.string.common_no);
            holder.EdReceivQuantity.setText(BigDecimalUtils.trimZero(bean.getReceiveQuantity(WhsmEnum.SHType.GENERAL) + "") + bean.getPnWhmsUnitName());
            holder.EdSupplier.setText(StringUtil.removeStrNull(bean.getSupplierName()));
            holder.EdPoNo.setText(StringUtil.removeStrNull(bean.getPoNo()));
            holder.EdDescribe.setText(StringUtil.removeStrNull(bean.getPartNumberDesc()));
        }else {
            // The show layout starts collapsed on each bind: listCk unchecked and hintView hidden,
            // so an expansion does not carry over to a recycled row.
            holder.arrow.setVisibility(View.GONE);
            holder.listCk.setVisibility(View.VISIBLE);
            holder.listCk.setChecked(false);
            holder.hintView.setVisibility(View.GONE);
            holder.img.setVisibility(View.VISIBLE);
            holder.Ed.setVisibility(View.GONE);
            holder.Sd.setVisibility(View.VISIBLE);

            holder.SdBuyQuantity.setText(BigDecimalUtils.trimZero(bean.getRequestQuantity() + "") + StringUtil.removeStrNull(bean.getPoBuyUnitName()));
            holder.SdInspect.setText(bean.isIqcCheck() ? R.string.common_yes : R.string.common_no);
            holder.SdReceivQuantity.setText(BigDecimalUtils.trimZero(bean.getReceiveQuantity(WhsmEnum.SHType.GENERAL) + "") + bean.getPnWhmsUnitName());
            holder.SdSupplier.setText(StringUtil.removeStrNull(bean.getSupplierName()));
            holder.SdPoNo.setText(StringUtil.removeStrNull(bean.getPoNo()));
            holder.SdDescribe.setText(StringUtil.removeStrNull(bean.getPartNumberDesc()));
            holder.SdMoldPart.setText(StringUtil.strAddMark(new String[]{bean.getMoldNo(), bean.getPartNo()}, "_"));
        }


        // In batch mode, performClick flips the box and runs its click listener, so tapping the
        // row acts exactly like tapping the box.
        holder.root.setOnClickListener(v -> {

            if(isBatchOp){
                holder.ck.performClick();
            }else{
                Intent intent = new Intent(mCxt, SHMaterialInputActivity.class);
                // bean must be Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("paramObject", bean);
                intent.putExtra("showType", UIType);
                // The result returns to GenerallySHActivity with request code 4.
                mCxt.startActivityForResult(intent, 4);
            }
        });


        holder.listCk.setOnClickListener(v -> {
            // Checking listCk shows both hintView and the image; unchecking hides both.
            holder.hintView.setVisibility(holder.listCk.isChecked() ? View.VISIBLE : View.GONE);
            holder.img.setVisibility(holder.listCk.isChecked() ? View.VISIBLE : View.GONE);
        });

        holder.ck.setOnClickListener(v -> {
            if(seleDatas.contains(bean)){
                seleDatas.remove(bean);
            }else{
                seleDatas.add(bean);
            }
            // The box is re-read from seleDatas after the toggle, so it ends up matching the list
            // whatever state performClick or the touch left it in.
            holder.ck.setChecked(seleDatas.contains(bean));

            mCxt.changeCheckAllStatus();
        });


        holder.delet.setOnClickListener(v -> {
            // The position is read when clicked rather than captured at bind time, because earlier
            // removals shift rows. NO_POSITION, returned while the holder is detached or pending
            // layout, is ignored.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // This removes from the very list passed to setDatas, so the caller's list shrinks
            // too.
            datas.remove(currentPosition);

            // notifyItemRemoved animates only this row away. The later rows are renumbered without
            // a full rebind.
            notifyItemRemoved(currentPosition);

            mCxt.showBatchOp();
        });

        holder.img.setOnClickListener(v -> {
            Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            // Only the file id is passed; the viewer loads the picture itself.
            intent.putExtra("showPicId", bean.getPartNumberImgFileId());
            mCxt.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ViewHorld extends BaseViewHolder {

        public ViewHorld(View itemView) {
            super(itemView);
        }

        /**
         * basic
         */
        LinearLayout root = getView(R.id.item_whsm_info_root);
        CheckBox ck = getView(R.id.item_whsm_info_check),
                listCk = getView(R.id.item_whsm_info_checKList);
        ImageView arrow = getView(R.id.item_whsm_info_arrow);
        RoundImageView img = getView(R.id.item_whsm_info_img);

        /**
         * Ed holds the edit-layout fields, Sd the show-layout fields, and hintView the extra area
         * opened by listCk. Each bind leaves exactly one of Ed and Sd visible.
         */
        LinearLayout Ed = getView(R.id.item_whsm_info_Ed),
                Sd = getView(R.id.item_whsm_info_sd),
                hintView = getView(R.id.item_whsm_info_hintView);

        TextView partNumberNo = getView(R.id.item_whsm_info_partNumberNo);

        /**
         * edit
         */
        TextView EdBuyQuantity = getView(R.id.item_whsm_info_EdBuyQuantity),
                EdToBeReceivQuantity = getView(R.id.item_whsm_info_EdToBeReceivQuantity),
                EdInspect = getView(R.id.item_whsm_info_EdInspect),
                EdReceivQuantity = getView(R.id.item_whsm_info_EdReceivQuantity),
                EdSupplier = getView(R.id.item_whsm_info_EdSupplier),
                EdPoNo = getView(R.id.item_whsm_info_EdPoNo),
                EdDescribe = getView(R.id.item_whsm_info_EdDescribe);


        /**
         * show
         */
        TextView SdBuyQuantity = getView(R.id.item_whsm_info_SdBuyQuantity),
                SdInspect = getView(R.id.item_whsm_info_SdInspect),
                SdReceivQuantity = getView(R.id.item_whsm_info_SdReceivQuantity),
                SdSupplier = getView(R.id.item_whsm_info_SdSupplier),
                SdPoNo = getView(R.id.item_whsm_info_SdPoNo),
                SdDescribe = getView(R.id.item_whsm_info_SdDescribe),
                SdMoldPart = getView(R.id.item_whsm_info_SdMoldNo_PartNo),
                delet = getView(R.id.item_delet);
    }
}
