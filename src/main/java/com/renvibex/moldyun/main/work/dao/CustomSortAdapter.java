/*
 * Shows a list of BaseCustomSortData rows, each with a name and an on/off checkbox, and supports
 * drag reordering through ItemTouchHelperAdapter. The isCustom flag picks one of two behaviours.
 * In custom mode, checkbox clicks write into the item's open flag and drags reorder the list in
 * place. Otherwise, every row shows as checked and both clicks and drags are only reported to the
 * listener, with the keys "onOff" and "move". The list is held by reference, so moves change the
 * caller's list object.
 */
package com.renvibex.moldyun.main.work.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.BaseCustomSortData;
import com.renvibex.moldyun.main.work.ui.CustomSortActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;
import com.renvibex.moldyun.view.xrecyclerview.ItemTouchHelperAdapter;

import java.util.List;

public class CustomSortAdapter extends RecyclerView.Adapter<CustomSortAdapter.ViewHorld> implements ItemTouchHelperAdapter {
    private CustomSortActivity mCxt;
    private List<BaseCustomSortData> datas;
    /**
     * True means edits go straight into the items; false means they are forwarded to the listener
     * as events.
     */
    private boolean isCustom;
    private OnClickItemKeyListener listener;

    public OnClickItemKeyListener getListener() {
        return listener;
    }

    public void setListener(OnClickItemKeyListener listener) {
        this.listener = listener;
    }

    public CustomSortAdapter(CustomSortActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Stores the list without notifying, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setDatas(List<BaseCustomSortData> datas,boolean isCustom) {
        this.datas = datas;
        this.isCustom =isCustom;
    }
    public void setCustom(boolean isCustom) {
        this.isCustom =isCustom;
    }
    public List<BaseCustomSortData> getDatas() {
        return datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_custom_sort_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(final ViewHorld holder, int position) {
        BaseCustomSortData data = datas.get(position);
        holder.name.setText(StringUtil.removeStrNull(data.getBaseItemName()));
        // In non-custom mode every row is shown checked, whatever the item's open flag says.
        if (isCustom) {
            holder.onOff.setChecked(data.isOpen());
        }else {
            holder.onOff.setChecked(true);
        }
        // The click has already toggled the checkbox when this runs, so isChecked is the new
        // state. In non-custom mode the toggle is never written to the item, and the next bind
        // shows it checked again.
        holder.onOff.setOnClickListener(view -> {
            if (isCustom)
                data.setOpen(holder.onOff.isChecked());
            else
                if (null!=listener)
                    listener.onClickItem("onOff",null);
        });
    }

    @Override
    public int getItemCount() {
        //这里要根据List的大小做判断，否则会出现崩溃
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onItemMove(final int fromPosition, int toPosition) {
        // Removes the item and then inserts it at the target index; for example, moving from 0 to
        // 2 in [A,B,C] gives [B,C,A].
        if (isCustom) {
            BaseCustomSortData data = datas.get(fromPosition);
            datas.remove(fromPosition);
            datas.add(toPosition, data);
            notifyItemMoved(fromPosition, toPosition);
        }else {
            // The list stays unchanged; the "move" event lets the owner leave default mode.
            if (null!=listener)
                listener.onClickItem("move",null);
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public class ViewHorld extends BaseViewHolder {
        /**
         * These initializers run after super(itemView) returns, so getView can already find the
         * child views.
         */
        protected TextView name = getView(R.id.item_custom_name);
        private CheckBox onOff = getView(R.id.item_custom_onOff);

        public ImageView sortImg;

        public ViewHorld(View itemView) {
            super(itemView);
            sortImg = (ImageView) getView(R.id.item_custom_sort);
        }
    }
}
