/*
 * Renders rows that each show a date, a label and a bar whose fill is the row's value divided by a
 * shared maxValue. setDatas supplies both the rows and that scale, and setAnimValue decides
 * whether bars animate and for how long. setCallBack registers a listener that receives the tapped
 * row's id. Building the adapter also clears a stored selected item held by SaveParamUtils.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BeanBaseDateLable;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.view.customview.StatBarView;

import java.math.BigDecimal;
import java.util.List;

public class OtsDateLabeAdapter extends RecyclerView.Adapter<OtsDateLabeAdapter.ViewHorld> {

    /**
     * The wildcard type lets a list of any BeanBaseDateLable subclass be passed in; the adapter
     * only reads it.
     */
    private List<? extends BeanBaseDateLable> datas;
    private int maxValue;
    private Context mCxt;
    private boolean isAnim = false;
    /**
     * Duration passed to the bar only when isAnim is true; the default is 1000.
     */
    private int animTime = 1000;
    //设置监听获取选择点的数据
    private DateLableInterface callBack;

    /**
     * Receives the id of the row the user tapped.
     */
    public interface DateLableInterface {
        void callBack(String id);
    }

    public void setAnimValue(boolean isAnim, int animTime) {
        this.isAnim = isAnim;
        this.animTime = animTime;
    }

    public OtsDateLabeAdapter(Context mCxt) {
        this.mCxt = mCxt;
        // Each new adapter clears the previously saved selection kept in the SaveParamUtils
        // singleton.
        SaveParamUtils.getInstances().removeSeleItem();
    }

    public void setCallBack(DateLableInterface callBack) {
        this.callBack = callBack;
    }

    /**
     * maxValue is the denominator for every bar; a value equal to maxValue gives a fill of 1.0.
     */
    public void setDatas(List<? extends BeanBaseDateLable> datas, int maxValue) {
        this.datas = datas;
        this.maxValue = maxValue;
    }

    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_date_lable_layout, null, false);
        return new ViewHorld(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanBaseDateLable bean = datas.get(position);
        // The background is reapplied on each bind, because holders are recycled.
        holder.root.setBackgroundResource(R.drawable.shap_bg_white_line_gray_0);
        holder.date.setText(bean.getDate());
        // The fill fraction is computed from the row value over the shared maximum.
        double d = bean.getValue() / maxValue;
        // Any exception from building or animating the bar is only logged, and the row still gets
        // its click listener below.
        try {
            // The ratio is converted to float through its decimal string form.
            BigDecimal b = new BigDecimal(Double.toString(d));
            holder.percentage.setBarData(b.floatValue(), bean.getColor(), "");
            holder.num.setText(bean.getLable() + "");
            // Without animation the bar keeps its own duration setting.
            if (isAnim)
                holder.percentage.setAnimationTime(animTime);
            holder.percentage.startAnim(b.floatValue(), isAnim);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        // With no callback registered, taps do nothing.
        holder.root.setOnClickListener(v -> {
            if (callBack != null)
                callBack.callBack(bean.getId());
        });
    }

    @Override
    public int getItemCount() {
        return (datas == null) ? 0 : datas.size();
    }

    public class ViewHorld extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView date, num;
        StatBarView percentage;

        public ViewHorld(@NonNull View v) {
            super(v);

            root = v.findViewById(R.id.item_dateLable_root);
            date = v.findViewById(R.id.item_dateLable_date);
            percentage = v.findViewById(R.id.item_dateLable_percentage);
            num = v.findViewById(R.id.item_dateLable_num);
        }
    }
}
