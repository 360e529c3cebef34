/*
 * Binds date entries to RecyclerView rows, each showing the date minus its leading segment and a
 * StatBarView bar scaled by quantity over a shared maximum. The selected date is kept in the
 * SaveParamUtils singleton, not in the adapter. It is cleared on construction and read on every
 * bind to choose a blue or gray border. A row click toggles that selection, rebinds all rows and
 * reports the new value through the optional DateLableInterface callback.
 */
package com.renvibex.moldyun.main.act.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.act.bean.BeanActDateALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.view.customview.StatBarView;

import java.util.List;

public class ActDateAdapter extends RecyclerView.Adapter<ActDateAdapter.ViewHorld> {

    private Context mCxt;
    private List<BeanActDateALS.DataBean> datas;
    private DateLableInterface callBack;
    private int maxValue;

    public void setCallBack(DateLableInterface callBack) {
        this.callBack = callBack;
    }

    public ActDateAdapter(Context c) {
        mCxt = c;
        // Clears the shared selection so a new adapter starts with no date highlighted; anything
        // else reading the same singleton sees it cleared as well.
        SaveParamUtils.getInstances().removeSeleItem();
    }

    /**
     * Only stores the list and the maximum; the caller must notify the adapter afterwards for the
     * rows to redraw.
     */
    public void setDatas(List<BeanActDateALS.DataBean> data, int maxValue) {
        this.datas = data;
        this.maxValue = maxValue;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_act_date_layout, null, false);
        return (new ViewHorld(view));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {

        final BeanActDateALS.DataBean data = datas.get(position);


        // Selection is matched by date string, so rows that share a date are highlighted together.
        if (SaveParamUtils.getInstances().isHasItem(data.getDate()))
            holder.root.setBackgroundResource(R.drawable.shap_bg_white_line_blue_0);
        else
            holder.root.setBackgroundResource(R.drawable.shap_bg_white_line_gray_0);


        String date = data.getDate();
        // Keeps the text after the first hyphen, e.g. "A-B-C" shows as "B-C"; with no hyphen
        // indexOf gives -1, so the whole string is kept.
        String addDate = date.substring(date.indexOf("-") + 1, date.length());
        holder.date.setText(addDate);
        int quantity = data.getQuantity();
        // Bar fraction, e.g. quantity 30 with maxValue 120 gives 0.25; the same value drives both
        // the bar and its animation.
        float fl = (float) quantity / (float) maxValue;

        holder.quantity.setBarData(fl,
                Color.parseColor(AppUtil.getRessString(R.color.top_bar)),
                "" + quantity);

        holder.quantity.startAnim(fl, false);
        holder.root.setOnClickListener(v -> {

            // Clicking the selected row clears the selection; clicking any other row clears the
            // stored value first and then saves this row's date.
            if (SaveParamUtils.getInstances().isHasItem(data.getDate()))
                SaveParamUtils.getInstances().removeSeleItem();
            else {
                SaveParamUtils.getInstances().removeSeleItem();
                SaveParamUtils.getInstances().saveSeleItem(data.getDate());
            }
            // Full refresh because the row that lost its highlight can be anywhere in the list.
            notifyDataSetChanged();

            // Runs after the toggle, so the listener receives the new selection value from
            // getSeleItemNoMark.
            if (callBack != null)
                callBack.callBack(SaveParamUtils.getInstances().getSeleItemNoMark());
        });
    }

    @Override
    public int getItemCount() {
        if(datas == null)
            return 0;
        return datas.size();
    }

    public class ViewHorld extends RecyclerView.ViewHolder {

        TextView date;
        StatBarView quantity;
        RelativeLayout root;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_actDate_root);
            date = itemView.findViewById(R.id.item_actDate_date);
            quantity = itemView.findViewById(R.id.item_actDate_quantity);
        }
    }

    public interface DateLableInterface {
        void callBack(String lable);
    }
}
