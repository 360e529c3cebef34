/*
 * Lists records with supplier text, a status badge, a summary and count, a receive time with the
 * receiver's name, and a swipe menu holding a delete button. The host must be the concrete
 * SHManagermentActivity because delete calls its deletTask directly. A tap on the row goes through
 * the optional OnClickWithParamCallBack with code 0, the bean and the holder. setDatas does not
 * notify. setStatus colors the status text and both dots from one enum color.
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
import com.renvibex.moldyun.main.warehouse.bean.BeanSHMALS;
import com.renvibex.moldyun.main.warehouse.ui.SHManagermentActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class SHMAdapter extends RecyclerView.Adapter<SHMAdapter.ViewHorld> {

    /**
     * Typed as the activity rather than a plain Context so the delete button can call deletTask.
     */
    private SHManagermentActivity mCxt;
    private List<BeanSHMALS.DataBean> datas;
    private OnClickWithParamCallBack onClickWithParamCallBack;

    public void setOnClickWithParamCallBack(OnClickWithParamCallBack onClickWithParamCallBack) {
        this.onClickWithParamCallBack = onClickWithParamCallBack;
    }

    public SHMAdapter(SHManagermentActivity mCxt) {
        this.mCxt = mCxt;
    }


    public void setDatas(List<BeanSHMALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_shm_layout, null, false);

        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int position) {

        BeanSHMALS.DataBean bean = datas.get(position);

        horld.supplier.setText(StringUtil.removeStrNull(bean.getLinkInfo(), "/"));
        // status codes: 1 = saved, 10 = received
        switch (bean.getStatus()) {
            // A status other than 1 or 10 hides the status text, dots, delete button and slide
            // mark, so a recycled holder does not show the previous row's.
            case 1:
                // A saved record keeps the delete button and slide mark, so it can be swiped open
                // and deleted. A received record hides both.
                setStatus(horld, WhsmEnum.SHStatus.SAVE);
                horld.delet.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);

                break;
            case 10:
                setStatus(horld, WhsmEnum.SHStatus.RECEIV);
                horld.delet.setVisibility(View.GONE);
                horld.slideMark.setVisibility(View.GONE);
                break;
            default:
                horld.status.setVisibility(View.INVISIBLE);
                horld.bigDot.setVisibility(View.INVISIBLE);
                horld.smallDot.setVisibility(View.INVISIBLE);
                horld.delet.setVisibility(View.GONE);
                horld.slideMark.setVisibility(View.GONE);
                break;

        }

        // getSummaryCut must return at least two parts: index 0 is the summary text and index 1
        // the count shown in Num.
        String[] summaryCut = StringUtil.getSummaryCut(bean.getSummary());
        horld.summary.setText(StringUtil.removeStrNull(summaryCut[0], "/"));
        horld.Num.setText(summaryCut[1]);

        // The receiver's name is added in parentheses only when it is non-empty, e.g. name "A"
        // gives the formatted time followed by "(A)". Without a name the time stands alone.
        String receivUserName = StringUtil.isNotNUllEmpty(bean.getReceiveUserName()) ? "(" + bean.getReceiveUserName() + ")" : "";
        horld.time.setText(DateUtils.getDate(bean.getReceiveDate(), DateUtils.timeformatYMdHm) + receivUserName);

        // Attached again on each bind so the callback receives the bean and holder now bound, not
        // those of an earlier row.
        horld.mRoot.setOnClickListener(v -> {
            if (null != onClickWithParamCallBack){
                onClickWithParamCallBack.onClick(0, bean, horld);
            }
        });

        // While the swipe menu is open the slide mark is INVISIBLE, keeping its space, and it
        // returns when the menu closes. A GONE mark belongs to a received receipt (or one of an
        // unknown status) and is left untouched.
        horld.swpm.setSwOpenItemMonitor((result) -> {
            if (horld.slideMark.getVisibility() != View.GONE){
                horld.slideMark.setVisibility(result?View.INVISIBLE:View.VISIBLE);
            }
        });

        // Only hands the bean to the activity. The list is not changed here, so the activity must
        // update the data and refresh.
        horld.delet.setOnClickListener(v -> {
            mCxt.deletTask(bean);
        });

    }

    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    /**
     * Makes the text and both dots visible again, since a previous bind in the default case may
     * have left them INVISIBLE on this recycled holder.
     */
    private void setStatus(ViewHorld horld, WhsmEnum.SHStatus shStatus) {
        horld.status.setVisibility(View.VISIBLE);
        horld.bigDot.setVisibility(View.VISIBLE);
        horld.smallDot.setVisibility(View.VISIBLE);
        horld.status.setText(shStatus.getName());
        horld.status.setTextColor(Color.parseColor(shStatus.getColor()));


        // mutate() gives this view its own drawable state. Without it, drawables from the same
        // resource share that state, and recoloring one row would recolor other rows too.
        GradientDrawable bigDot = (GradientDrawable) horld.bigDot.getBackground().mutate();
        bigDot.setColor(Color.parseColor(shStatus.getColor()));
        // 255 * 0.2 is 51.0, cast to 51. The big dot is a faint ring of the status color around
        // the fully opaque small dot.
        bigDot.setAlpha((int) (255 * 0.2));

        GradientDrawable smallDot = (GradientDrawable) horld.smallDot.getBackground().mutate();
        smallDot.setColor(Color.parseColor(shStatus.getColor()));

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHorld extends BaseViewHolder {
        public TextView supplier, status, summary, Num, time;
        View bigDot, smallDot;
        View view;
        TextView delet;
        ImageView slideMark;
        SwipeMenuLayout swpm;
        LinearLayout mRoot;

        public ViewHorld(View view) {
            super(view);
            this.view = view;
            supplier = view.findViewById(R.id.item_whsm_shm_supplier);
            status = view.findViewById(R.id.item_whsm_shm_status);
            summary = view.findViewById(R.id.item_whsm_shm_summary);
            Num = view.findViewById(R.id.item_whsm_shm_Num);
            time = view.findViewById(R.id.item_whsm_shm_time);
            bigDot = view.findViewById(R.id.item_whsm_shm_big_dot);
            smallDot = view.findViewById(R.id.item_whsm_shm_small_dot);
            delet = view.findViewById(R.id.item_whsm_shm_delet);
            slideMark = getView(R.id.item_whsm_shm_slideMark);
            swpm = getView(R.id.item_whsm_shm_swpm);
            mRoot = getView(R.id.item_whsm_shm_root);
        }
    }
}
