/*
 * Shows a list of share targets, one row per ShareData with its name and icon. Tapping a row
 * passes the item's share id and the item itself to the callback, with null as the third argument.
 * The callback may be null, in which case taps do nothing.
 */
package com.renvibex.moldyun.utils.dialogmanager.dao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.dialogmanager.param.ShareData;

import java.util.List;

public class ShareDAdapter extends RecyclerView.Adapter<ShareDAdapter.ViewHolder> {
    private List<ShareData> datas;
    private Activity context;
    private OnClickWithParamCallBack callBack;

    public ShareDAdapter(Activity context) {
        this.context = context;
    }

    public void setCallBack(OnClickWithParamCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The list is kept by reference and no refresh is triggered here, so the caller notifies the
     * adapter after setting it.
     */
    public void setDatas(List<ShareData> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_share_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareData data = datas.get(position);
        holder.name.setText(data.getName());
        holder.icon.setImageResource(data.getResId());
        // The listener sits on the row's share layout, so a tap anywhere inside that layout sends
        // the item.
        holder.share.setOnClickListener(view -> {
            if (callBack != null) callBack.onClick(data.getShareId(), data, null);
        });
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends BaseViewHolder {
        private LinearLayout share = getView(R.id.item_dialog_share);
        private ImageView icon = getView(R.id.item_dialog_share_icon);
        private TextView name = getView(R.id.item_dialog_share_name);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
