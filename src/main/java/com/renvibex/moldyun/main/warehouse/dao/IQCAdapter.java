/*
 * Lists IQC records for IQCManagermentActivity, one row per BeanIQCMALS.DataBean. Each row shows
 * the supplier, a colored status badge, a summary split into text and a number, and the IQC date
 * with the user name. The status code decides whether a row offers delete and the slide mark. Row
 * taps go to an optional OnClickWithParamCallBack. Delete goes to the activity's deletTask, since
 * this adapter never changes datas itself.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanIQCMALS;
import com.renvibex.moldyun.main.warehouse.ui.IQCManagermentActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class IQCAdapter extends RecyclerView.Adapter<IQCAdapter.ViewHorld> {
    /**
     * Used for inflation and for deletTask, so the adapter is tied to IQCManagermentActivity.
     */
    private IQCManagermentActivity mCxt;

    /**
     * Held by reference and null until setDatas is called.
     */
    private List<BeanIQCMALS.DataBean> datas;
    private OnClickWithParamCallBack onClickWithParamCallBack;

    /**
     * The callback is optional; while it is unset, a row tap does nothing.
     */
    public void setOnClickWithParamCallBack(OnClickWithParamCallBack onClickWithParamCallBack) {
        this.onClickWithParamCallBack = onClickWithParamCallBack;
    }

    public IQCAdapter(IQCManagermentActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Sends no notify, so the caller must refresh the list afterwards.
     */
    public void setDatas(List<BeanIQCMALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public IQCAdapter.ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_iqc_layout, null, false);
        return new IQCAdapter.ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(IQCAdapter.ViewHorld horld, int position) {
        BeanIQCMALS.DataBean bean = datas.get(position);
        horld.supplier.setText(StringUtil.removeStrNull(bean.getSupplierStr(),"/"));

        // Only status 1 (SAVE) and 10 (SUBMIT) set the status views; any other status hides them,
        // so a recycled holder does not show the previous row's. Only SAVE rows show the delete
        // button and the slide mark.
        switch (bean.getStatus()) {
            case 1: {
                setStatus(horld, WhsmEnum.IQCStatus.SAVE);
                horld.delet.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);
                break;
            }
            case 10: {
                setStatus(horld, WhsmEnum.IQCStatus.SUBMIT);
                horld.delet.setVisibility(View.GONE);
                horld.slideMark.setVisibility(View.GONE);
                break;
            }
            default: {
                horld.status.setVisibility(View.INVISIBLE);
                horld.bigDot.setVisibility(View.INVISIBLE);
                horld.smallDot.setVisibility(View.INVISIBLE);
                horld.delet.setVisibility(View.GONE);
                horld.slideMark.setVisibility(View.GONE);
                break;
            }
        }
        // getSummaryCut must return at least two elements. The first is shown as summary text, and
        // the second goes into Num unchanged.
        String summary[]=StringUtil.getSummaryCut(bean.getSummary());
        horld.summary.setText(StringUtil.removeStrNull(summary[0],"/"));
        horld.Num.setText(summary[1]);
        // The date is formatted with timeformatYMdHm. The user name is appended in parentheses
        // only when isNotNUllEmpty reports true for it; otherwise nothing is added.
        horld.time.setText(DateUtils.getDate(bean.getIqcDate(), DateUtils.timeformatYMdHm)
                +(StringUtil.isNotNUllEmpty(bean.getIqcUserName()).booleanValue()?"("+bean.getIqcUserName()+")":""));

        // The callback field is read when the click happens, so a callback set after binding still
        // receives taps. It is passed 0, the bean and the holder.
        horld.mRoot.setOnClickListener((v) -> {
            if (null != onClickWithParamCallBack) {
                onClickWithParamCallBack.onClick(0, bean, horld);
            }
        });

        // Only SAVE rows leave slideMark non-GONE, so this check keeps the mark hidden on every
        // other row. When the monitor reports true, the mark turns INVISIBLE but keeps its space;
        // when it reports false, the mark shows again.
        horld.swpm.setSwOpenItemMonitor(status->{
            if (horld.slideMark.getVisibility()!=View.GONE){
                horld.slideMark.setVisibility(status?View.INVISIBLE:View.VISIBLE);
            }
        });
        // Hands the bean to the activity. What happens to datas and to the displayed rows is
        // decided by deletTask.
        horld.delet.setOnClickListener((v) -> {
            mCxt.deletTask(bean);
        });

    }

    @Override
    public int getItemCount() {
        // Returns zero rows until setDatas supplies a list.
        return null == datas ? 0 : datas.size();
    }

    /**
     * Makes the three status views visible and colors them from the enum. Color.parseColor throws
     * IllegalArgumentException if getColor does not return a parsable color string.
     */
    private void setStatus(IQCAdapter.ViewHorld horld, WhsmEnum.IQCStatus status) {
        horld.status.setVisibility(View.VISIBLE);
        horld.bigDot.setVisibility(View.VISIBLE);
        horld.smallDot.setVisibility(View.VISIBLE);
        horld.status.setText(status.getName());
        horld.status.setTextColor(Color.parseColor(status.getColor()));

        // mutate gives this view its own drawable state, so recoloring one row's dot does not
        // recolor other views that share the background resource. The background must be a
        // GradientDrawable, or the cast throws.
        GradientDrawable b = (GradientDrawable) horld.bigDot.getBackground().mutate();
        b.setColor(Color.parseColor(status.getColor()));
        // An alpha of 51 out of 255 makes the big dot about 20% opaque, a faint tint of the same
        // color used at full strength elsewhere.
        b.setAlpha(51);

        GradientDrawable s = (GradientDrawable) horld.smallDot.getBackground().mutate();
        s.setColor(Color.parseColor(status.getColor()));
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each child view is looked up once per holder, some through findViewById and some through
     * getView.
     */
    class ViewHorld extends BaseViewHolder {
        public TextView supplier;
        public TextView status;
        public TextView summary;
        public TextView Num;
        public TextView time;
        View view;
        View bigDot;
        View smallDot;
        TextView delet;
        SwipeMenuLayout swpm;
        LinearLayout mRoot;
        ImageView slideMark;

        public ViewHorld(View view) {
            super(view);
             this.supplier = view.findViewById(R.id.item_whsm_iqc_supplier);
             this.status = view.findViewById(R.id.item_whsm_iqc_status);
             this.summary = view.findViewById(R.id.item_whsm_iqc_summary);
             this.Num = view.findViewById(R.id.item_whsm_iqc_Num);
             this.time = view.findViewById(R.id.item_whsm_iqc_time);
             this.bigDot = view.findViewById(R.id.item_whsm_iqc_big_dot);
             this.smallDot = view.findViewById(R.id.item_whsm_iqc_small_dot);
             this.delet = view.findViewById(R.id.item_whsm_iqc_delet);
             slideMark=(ImageView) getView(R.id.item_whsm_iqc_slideMark);
            swpm = (SwipeMenuLayout) getView(R.id.item_whsm_iqc_swpm);
            mRoot = (LinearLayout) getView(R.id.item_whsm_iqc_root);
        }
    }
}
