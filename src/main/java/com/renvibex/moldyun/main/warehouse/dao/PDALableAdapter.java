/*
 * Lists scanned QR-code labels, each showing a serial number, quantity, scan time, generation time
 * and delete icon. Each of these five parts is switched on or off by one slot of showView.
 * quantityType chooses between the package quantity and the output quantity. Row taps and
 * delete-icon taps are forwarded to OnItemClickListener with the bound position and bean. Only
 * setDataList refreshes the list, so the visibility and type setters should be called before
 * binding or followed by a refresh.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.warehouse.bean.BeanQrCode;
import com.renvibex.moldyun.utils.Tools.DateUtils;

import java.util.List;

public class PDALableAdapter extends RecyclerView.Adapter<PDALableAdapter.ViewHolder> {

    private Context mContext;
    private List<BeanQrCode> mDataList;
    private OnItemClickListener mOnItemClickListener;
    // 第一个参数控制标签的显示
    // 第二个参数控制数量的显示
    // 第三个参数控制扫码时间的显示
    // 第四个参数控制生产时间的显示
    // 最后一个参数控制删除图标的显示
    private boolean[] showView = {true, true, true, false, false};

    /**
     * Applies only to the scan time; the generation time always uses DateUtils.timeformat.
     */
    private String timeformat = DateUtils.timeformatOnlyHMS;

    public static final int QUANTITY_TYPE_PACKAGE = 1;

    /**
     * Any quantityType other than QUANTITY_TYPE_PACKAGE, including this value, makes rows show
     * getOutputQuantity().
     */
    public static final int QUANTITY_TYPE_OUTPUT = 2;

    private int quantityType = QUANTITY_TYPE_PACKAGE;

    public PDALableAdapter(Context context, List<BeanQrCode> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    /**
     * Returns this so setters can be chained, e.g. new PDALableAdapter(ctx,
     * list).setQuantityType(QUANTITY_TYPE_OUTPUT).setShowDeleteView(true).
     */
    public PDALableAdapter setQuantityType(int type) {
        this.quantityType = type;
        return this;
    }

    /**
     * Unlike the show setters this returns void, so it cannot be chained, and it does not redraw
     * existing rows.
     */
    public void setTimeformat(String timeformat){
        this.timeformat = timeformat;
    }

    public PDALableAdapter setShowLabelView(boolean show) {
        showView[0] = show;
        return this;
    }

    public PDALableAdapter setShowQuantityView(boolean show) {
        showView[1] = show;
        return this;
    }

    public PDALableAdapter setShowTimeView(boolean show) {
        showView[2] = show;
        return this;
    }

    public PDALableAdapter setShowGeneratedTimeView(boolean show) {
        showView[3] = show;
        return this;
    }

    public PDALableAdapter setShowDeleteView(boolean show) {
        showView[4] = show;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setDataList(List<BeanQrCode> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item's layout_ attributes be
        // resolved against the RecyclerView without attaching it twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pda_label_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips binding when the list is null or shorter than the requested position, leaving the
        // holder's old content.
        if (mDataList == null || position >= mDataList.size()){
            return;
        }

        BeanQrCode model = mDataList.get(position);

        holder.mLabelId.setText(model.getSerialNumber());

        holder.mLabelId.setVisibility(showView[0] ? View.VISIBLE : View.GONE);

        // For example, with quantityType 2 the row reads "数量: " followed by getOutputQuantity().
        if (quantityType == QUANTITY_TYPE_PACKAGE) {
            holder.mLabelQuantity.setText("数量: " + model.getQuantity());
        } else {
            holder.mLabelQuantity.setText("数量: " + model.getOutputQuantity());
        }

        holder.mLabelQuantity.setVisibility(showView[1] ? View.VISIBLE : View.GONE);

        holder.mLabelScanTime.setText("扫码时间: " + DateUtils.getDate(model.getScantTime(),timeformat));

        holder.mLabelScanTime.setVisibility(showView[2] ? View.VISIBLE : View.GONE);

        holder.mQrCodeGeneratedTime.setText("生产日期: " + DateUtils.getDate(model.getGeneratedTime(),DateUtils.timeformat));

        holder.mQrCodeGeneratedTime.setVisibility(showView[3] ? View.VISIBLE : View.GONE);

        holder.mImgDelete.setVisibility(showView[4] ? View.VISIBLE : View.GONE);

        // Both listeners capture the position and model at bind time and do nothing when no
        // OnItemClickListener is set.
        holder.mImgDelete.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.deleteItem(position, model);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mLabelId;
        TextView mLabelQuantity;
        TextView mLabelScanTime;
        TextView mQrCodeGeneratedTime;
        ImageView mImgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            mLabelId = itemView.findViewById(R.id.tv_label_id);
            mLabelQuantity = itemView.findViewById(R.id.tv_label_quantity);
            mLabelScanTime = itemView.findViewById(R.id.tv_label_scan_time);
            mQrCodeGeneratedTime = itemView.findViewById(R.id.tv_label_generated_time);
            mImgDelete = itemView.findViewById(R.id.img_label_delect);
        }
    }

    /**
     * deleteItem is fired by the delete icon and onItemClick by the row itself.
     */
    public interface OnItemClickListener {
        void deleteItem(int pos, BeanQrCode model);
        void onItemClick(int pos, BeanQrCode model);
    }
}
