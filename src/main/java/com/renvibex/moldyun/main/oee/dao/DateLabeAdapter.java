/*
 * Binds date labels to RecyclerView rows, each row showing a date and a StatBarView bar scaled to
 * the label's value over maxValue. The selected row is tracked in the SaveParamUtils singleton
 * rather than in the adapter. The constructor clears that selection, and each bind reads it to
 * choose a blue or gray border. Tapping an unselected row replaces the stored selection, redraws
 * all rows and reports the selection through DateLableInterface.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BeanBaseDateLable;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.view.customview.StatBarView;

import java.math.BigDecimal;
import java.util.List;

public class DateLabeAdapter extends RecyclerView.Adapter<DateLabeAdapter.ViewHorld> {
    private Context mCxt;
    private boolean isAnim = false;
    private int animTime = 1000;
    private List<? extends BeanBaseDateLable> datas;
    private int maxValue;
    private DateLableInterface callBack;
    public DateLabeAdapter(Context mCxt) {
        this.mCxt = mCxt;
        // Clears any selection left by an earlier adapter, so a new list starts with no row
        // highlighted.
        SaveParamUtils.getInstances().removeSeleItem();
    }

    public void setAnimValue(boolean anim,int animTime){
        this.isAnim =anim;
        this.animTime = animTime;
    }
    public void setCallBack(DateLableInterface callBack){
        this.callBack = callBack;
    }

    /**
     * Does not notify the RecyclerView, so callers must call notifyDataSetChanged after replacing
     * the data.
     */
    public void setDatas(List<? extends BeanBaseDateLable> datas,int maxValue){
        this.datas=datas;
        this.maxValue = maxValue;
    }
    @Override
    public ViewHorld onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_act_date_layout, null,false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(final ViewHorld viewHorld, final int i) {
        final BeanBaseDateLable lable = datas.get(i);
        if(SaveParamUtils.getInstances().isHasItem(""+lable.getId())){
            viewHorld.root.setBackgroundResource(R.drawable.shap_bg_white_line_blue_0);
        }else{
            viewHorld.root.setBackgroundResource(R.drawable.shap_bg_white_line_gray_0);
        }
        viewHorld.date.setText(lable.getDate());
        double val = (lable.getValue()/maxValue);
        try {
            // For a NaN or infinite ratio, the string from Double.toString makes the BigDecimal
            // constructor throw. The catch logs the error, and the bar keeps whatever it showed
            // before.
            BigDecimal b = new BigDecimal(Double.toString(val));
            viewHorld.quantity.setBarData(b.floatValue(),lable.getColor(),lable.getLable());
            if(isAnim){
                viewHorld.quantity.setAnimationTime(animTime);
            }
            viewHorld.quantity.startAnim(b.floatValue(), isAnim);
        }catch (Exception e){
            Logger.e(e.toString());
        }
        viewHorld.root.setOnClickListener((view)->{
            // Tapping the row that is already selected does nothing. Otherwise the previous
            // selection is removed before this id is saved.
            if(!SaveParamUtils.getInstances().isHasItem(lable.getId())){
                SaveParamUtils.getInstances().removeSeleItem();
                SaveParamUtils.getInstances().saveSeleItem(lable.getId());
                // Animation stays off for the redraw that follows, and for later binds, until
                // setAnimValue turns it back on.
                isAnim = false;
                // Rebinds every row, so the highlight moves from the old row to the new one.
                DateLabeAdapter.this.notifyDataSetChanged();
                if(callBack!=null){
                    callBack.callBack(SaveParamUtils.getInstances().getSeleItemNoMark());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    public class ViewHorld extends RecyclerView.ViewHolder {
     RelativeLayout root;
     TextView date;
     StatBarView quantity;
        public ViewHorld(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.item_actDate_root);
            date = (TextView) itemView.findViewById(R.id.item_actDate_date);
            quantity = (StatBarView) itemView.findViewById(R.id.item_actDate_quantity);
        }
    }


    public interface DateLableInterface{
        void callBack(String id);
    }
}
