/*
 * Builds the outer list of outbound records. Each row shows a part image, the ERP part number,
 * part number, name, scanned box count and scanned quantity, and embeds a PDASWIPLableAdapter over
 * the record's QR-code list. Deleting a QR code removes it from that record's list and rebinds the
 * whole outer list. Tapping a QR code opens a dialog for its output quantity, checks the entry
 * against the can-out quantity, and writes it back to the QR-code bean. The context must be an
 * Activity, because the dialog call casts it.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOutPutRecord;
import com.renvibex.moldyun.main.warehouse.bean.BeanQrCode;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库记录的外层adapter
 *
 */
public class PDAOutPutOderItemAdapter extends RecyclerView.Adapter<PDAOutPutOderItemAdapter.ViewHolder> {

    /**
     * Cast to Activity when the quantity dialog opens, so a non-Activity context would throw
     * ClassCastException at tap time.
     */
    private Context mContext;
    private List<BeanPDAOutPutRecord> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public PDAOutPutOderItemAdapter(Context context, List<BeanPDAOutPutRecord> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setDataList(List<BeanPDAOutPutRecord> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pda_out_put_record_layout, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mDataList == null || position >= mDataList.size()){
            return;
        }
        BeanPDAOutPutRecord data = mDataList.get(position);
        // The image URL is built from the part-number image file id. On error the square logo is
        // shown. RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888.
        PicassoaddHeader.with(mContext).load(StringUtil.getPicURL(data.getPartNumberImgFileId()))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565)
                .into(holder.mMaterialIcon);

        // Values that StringUtil.isEmpty treats as empty are shown as an empty string.
        holder.mCustomerNo.setText(StringUtil.isEmpty(data.getErpPartNumber()) ? "" : data.getErpPartNumber());
        holder.mMaterialNumber.setText(StringUtil.isEmpty(data.getPartNumber()) ? "" : data.getPartNumber());
        holder.mProductName.setText(StringUtil.isEmpty(data.getPartName()) ? "" : data.getPartName());

        // Both counts come from the record's getters, so whether they follow QR-code edits depends
        // on the bean.
        int count = data.getScannedQrCodeCount();
        holder.mScannedBoxCount.setText(String.valueOf(count));

        int quantity = data.getQrCodeOutPutQuantity();
        holder.mScannedQuantity.setText(String.valueOf(quantity));

        int color = ContextCompat.getColor(mContext, R.color.text_blue);
        holder.mScannedQuantity.setTextColor(color);
        holder.mScannedBoxCount.setTextColor(color);

        //二维码列表.
        PDASWIPLableAdapter pdaswipLableAdapter = new PDASWIPLableAdapter(mContext,data.getQrcodeList());
        holder.mScannedQrcode.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mScannedQrcode.setAdapter(pdaswipLableAdapter);
        pdaswipLableAdapter.setOnItemClickListener(new PDASWIPLableAdapter.OnItemClickListener() {
            @Override
            public void deleteItem(int pos, BeanQrCode model) {
                // Removes by index from the record's list, then rebinds the outer list, which
                // recreates every nested adapter.
                data.getQrcodeList().remove(pos);
                notifyDataSetChanged();
            }

            @Override
            public void onItemClick(int pos, BeanQrCode model) {
                // The dialog cannot be closed with back or an outside tap; only the title close
                // button and the confirm button end it.
                DialogParam dialogParam = new DialogParam();
                dialogParam.setTitle("修改出库数量");
                dialogParam.setBackCancel(false);
                dialogParam.setOutCancel(false);
                dialogParam.setShowOPL(false);
                dialogParam.setShowTitleCancel(true);
                dialogParam.setOpR(AppUtil.getRessString(R.string.common_confirm));
                List<DEditTypeData> editTypeDatas = new ArrayList<>();
                // The three fields are added in a fixed order: box number, can-out quantity,
                // editable quantity. The confirm handler reads entries 1 and 2 by index, so this
                // order must not change.
                DEditTypeData editBoxNo = new DEditTypeData(DialogParam.DMiddleEditType_Text,"箱号:");
                editBoxNo.setSeleValue(model.getBoxNo());
                editTypeDatas.add(editBoxNo);
                DEditTypeData editCanOut = new DEditTypeData(DialogParam.DMiddleEditType_Text,"可出库数量:");
                editCanOut.setSeleValue(String.valueOf(model.getCanOutQuantity()));
                editTypeDatas.add(editCanOut);
                DEditTypeData editoutQuaty = new DEditTypeData(DialogParam.DMiddleEditType_Edit,"数量:");
                editoutQuaty.setEditInputType(InputType.TYPE_CLASS_NUMBER);
                editTypeDatas.add(editoutQuaty);
                dialogParam.setMiddleEditDatas(editTypeDatas);
                // "opRTitleColse" closes without saving, and "opR" validates the entered quantity.
                DialogManger.showMiddleEdit((Activity) mContext, dialogParam, (code,dialog) -> {
                    switch(code){
                        case "opRTitleColse":
                            dialog.dismiss();
                            break;
                        case "opR":
                            //数量
                            int maxValue = StringUtil.stringToInt(dialogParam.getMiddleEditDatas().get(1).getSeleValue(), false);
                            int saveValue = StringUtil.stringToInt(dialogParam.getMiddleEditDatas().get(2).getSeleValue(), false);
                            if(saveValue > maxValue){
                                ToastUtil.showSecurity("出库数量不能大于可出库数量");
                            }else if(saveValue<=0){
                                ToastUtil.showSecurity("出库数量要大于0");
                            }else {
                                // Writes the accepted value to the QR-code bean's quantity and
                                // redraws the outer list so it is shown.
                                model.setQuantity(saveValue);
                                dialog.dismiss();
                                notifyDataSetChanged();
                            }
                            break;
                    }
                });
            }
        });
    }
    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mMaterialIcon;
        TextView mCustomerNo;
        TextView mMaterialNumber;
        TextView mProductName;
        TextView mScannedBoxCount;
        TextView mScannedQuantity;
        MyRecyclerView mScannedQrcode;

        public ViewHolder(View itemView) {
            super(itemView);
            mMaterialIcon = itemView.findViewById(R.id.iv_material_icon);
            mCustomerNo = itemView.findViewById(R.id.tv_customer_No);
            mMaterialNumber = itemView.findViewById(R.id.tv_material_number);
            mScannedBoxCount = itemView.findViewById(R.id.tv_scanned_box_count);
            mProductName = itemView.findViewById(R.id.tv_product_name);
            mScannedQuantity = itemView.findViewById(R.id.tv_scanned_quantity);
            mScannedQrcode = itemView.findViewById(R.id.myr_scanned_qrcode);
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
