/*
 * Shows Function entries as icon-and-label rows in a CustomFuntion popup and lets the user reorder
 * them by dragging. setFunctionList hands over the list, which the adapter keeps by reference and
 * edits in place when onItemMove runs. A tap sends the entry's code and access key to the
 * OnMenuItemClickListener and then closes the popup if one was set. Taps do nothing until
 * setListener has been called.
 */
package com.renvibex.moldyun.main.function.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.function.CustomFuntion;
import com.renvibex.moldyun.main.function.Function;
import com.renvibex.moldyun.view.xrecyclerview.ItemTouchHelperAdapter;

import java.util.List;

public class CustomFuntionAdapter extends RecyclerView.Adapter<CustomFuntionAdapter.ViewHolder> implements ItemTouchHelperAdapter{

    private Context mCxt;
    private List<Function> datas;
    /**
     * Popup that is dismissed after a tap has been passed to the listener; it may stay null.
     */
    private CustomFuntion mCustomFuntion;
    private CustomFuntion.OnMenuItemClickListener listener;

    public void setCustomFuntion(CustomFuntion mCustomFuntion) {
        this.mCustomFuntion = mCustomFuntion;
    }

    public CustomFuntion.OnMenuItemClickListener getListener() {
        return listener;
    }

    public void setListener(CustomFuntion.OnMenuItemClickListener listener) {
        this.listener = listener;
    }


    public CustomFuntionAdapter(Context context) {
        this.mCxt = context;
    }

    public void setFunctionList(List<Function> datas){
        this.datas = datas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the XML root are not applied, so
        // RecyclerView gives the item its default layout params.
        View view  = LayoutInflater.from(mCxt).inflate(R.layout.item_function_rylv_custom,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is not bound, so the holder keeps whatever it showed before.
        if (datas.get(position) != null) {
            holder.icon.setImageResource(datas.get(position).getIconId());
            holder.text.setText(datas.get(position).getName());
            // The color is parsed only when it is non-empty. Color.parseColor accepts forms such
            // as "#RRGGBB" and throws IllegalArgumentException on any other text.
            if (!datas.get(position).getColor().isEmpty()) {
                holder.text.setTextColor(Color.parseColor(datas.get(position).getColor()));
            }

            holder.function.setOnClickListener(view -> {
                // The position is read at click time because drag moves shift entries after they
                // are bound. NO_POSITION means the holder is no longer laid out for any entry.
                int pos = holder.getAdapterPosition();
                if (listener!=null && pos != RecyclerView.NO_POSITION) {
                    listener.onMenuItemClick(datas.get(pos).getCode(), datas.get(pos).getAccesKey());
                    if (mCustomFuntion!=null) mCustomFuntion.dismiss();
                }

            });

        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //fromPosition  原先所在位置 toPosition  当前所在位置 进行数据交换操作
        Function function = datas.get(fromPosition);
        // Removing first shortens the list, so inserting at toPosition leaves the item at its
        // final index. For example, moving 0 to 2 in [A,B,C,D] gives [B,C,D] and then [B,C,A,D].
        // The list must be mutable.
        datas.remove(fromPosition);
        datas.add(toPosition, function);
        // This animates the one move instead of rebinding every row.
        notifyItemMoved(fromPosition, toPosition);
    }


    @Override
    public void onItemDismiss(int position) {

    }

    public class ViewHolder extends BaseViewHolder{
        public LinearLayout function;
        public ImageView icon;
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found through BaseViewHolder.getView using the ids of
            // item_function_rylv_custom.
            function = getView(R.id.function);
            icon = getView(R.id.function_icon);
            text = getView(R.id.function_text);
        }
    }
}
