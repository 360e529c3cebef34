/*
 * Fills a RecyclerView list for BFListActivity from BeanBFMALS.DataBean items. Each row shows the
 * number, a coloured status from WhsmEnum.BFStatus, a summary and count split from one string, and
 * the date with an optional user name. The status code decides whether a swipe-revealed button
 * shows a delete label, a cancel label or nothing. Tapping a row opens BFEditActivity with the
 * bean. Pressing the button hands the item to the OnSwipeListener. setDatas only swaps the list
 * reference, so the caller has to notify the adapter afterwards.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Intent;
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
import com.renvibex.moldyun.main.warehouse.bean.BeanBFMALS;
import com.renvibex.moldyun.main.warehouse.ui.BFEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.BFListActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class BFAdapter extends RecyclerView.Adapter<BFAdapter.ViewHorld> {
    private List<BeanBFMALS.DataBean> datas;
    private OnSwipeListener mOnSwipeListener;

    /**
     * Without a listener, taps on the swipe button do nothing.
     */
    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    private BFListActivity mCxt;

    /**
     * The activity serves both as the inflater context and as the starter of BFEditActivity.
     */
    public BFAdapter(BFListActivity cxt) {
        this.mCxt = cxt;
    }

    public void setDatas(List<BeanBFMALS.DataBean> data) {
        this.datas = data;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mCxt).inflate(R.layout.item_whsm_bfm_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        // This runs only when getItemCount is above zero, so datas is non-null here.
        final BeanBFMALS.DataBean bean = datas.get(position);
        holder.No.setText(StringUtil.removeStrNull(bean.getDiscardNo(), "/"));//报废单号
        // getBFStatus can yield null for an unknown code; setStatus then hides the status text and
        // dots.
        setStatus(holder, WhsmEnum.BFStatus.getBFStatus(bean.getStatus()));//状态
        //按状态显示删除/撤销按钮
        switch (bean.getStatus()) {
            case 20:
                holder.delet.setVisibility(View.VISIBLE);
                holder.slideMark.setVisibility(View.VISIBLE);
                holder.delet.setText(R.string.common_delet);
                break;
            case 600:
                holder.delet.setVisibility(View.GONE);
                holder.slideMark.setVisibility(View.GONE);
                break;
            case 700:
                holder.delet.setVisibility(View.VISIBLE);
                holder.slideMark.setVisibility(View.VISIBLE);
                holder.delet.setText(R.string.common_delet);
                break;
            case 1000:
                holder.delet.setVisibility(View.VISIBLE);
                holder.slideMark.setVisibility(View.VISIBLE);
                holder.delet.setText(R.string.common_cancel);
                break;
            case 1100:
            default:
                holder.delet.setVisibility(View.GONE);
                holder.slideMark.setVisibility(View.GONE);
                break;
        }
        // Element 0 becomes the summary text and element 1 becomes the count, so the returned
        // array needs at least two entries.
        String[] summaryCut = StringUtil.getSummaryCut(bean.getSummary());
        holder.summary.setText(StringUtil.removeStrNull(summaryCut[0], "/"));//报废摘要
        holder.Num.setText(summaryCut[1]);

        String discardUserRealName = "";
        // The name is added in parentheses only when present, e.g. time "T" and name "X" give
        // "T(X)"; otherwise only the time shows.
        if (StringUtil.isNotNUllEmpty(bean.getDiscardUserRealName()))
            discardUserRealName = "(" + bean.getDiscardUserRealName() + ")";

        String time = StringUtil.dateFormattingCorrection(bean.getDiscardDate(), DateUtils.timeformatYMdHm);//报废时间
        holder.time.setText(time + discardUserRealName);


        holder.mRoot.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, BFEditActivity.class);
            // Passing the bean through this putExtra overload requires DataBean to be Serializable
            // or Parcelable.
            intent.putExtra("paramObject", bean);
            mCxt.startActivity(intent);
        });

        holder.swpm.setSwOpenItemMonitor(aBoolean -> {
            // A mark hidden with GONE because of the status stays hidden. Otherwise the mark
            // becomes INVISIBLE while the menu is open, keeping its space, and VISIBLE when it
            // closes.
            if (holder.slideMark.getVisibility() != View.GONE) {
                holder.slideMark.setVisibility(aBoolean ? View.INVISIBLE : View.VISIBLE);
            }
        });
        //删除
        holder.delet.setOnClickListener(view -> {
            // Reads the item at the position captured when the row was bound.
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onDel(datas.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    /**
     * 动态设置 状态、颜色 等 属性
     */
    private void setStatus(ViewHorld holder, WhsmEnum.BFStatus status) {
        // With no matching status, the text and dots are hidden, so a recycled holder does not
        // show the previous row's status.
        int visibility = status == null ? View.INVISIBLE : View.VISIBLE;
        holder.status.setVisibility(visibility);
        holder.bigDot.setVisibility(visibility);
        holder.smallDot.setVisibility(visibility);
        if (status == null) return;

        holder.status.setText(status.getName());
        // The status colour must be a string Color.parseColor accepts, such as "#RRGGBB";
        // otherwise it throws IllegalArgumentException.
        holder.status.setTextColor(Color.parseColor(status.getColor()));

        // mutate() gives this view its own drawable state, so recolouring does not change other
        // views that share the same background resource.
        GradientDrawable bigDot = (GradientDrawable) holder.bigDot.getBackground().mutate();
        bigDot.setColor(Color.parseColor(status.getColor()));
        // Alpha 51 of 255 is about 20% opacity, so the big dot shows the status colour faintly
        // while the small dot stays opaque.
        bigDot.setAlpha(51);

        GradientDrawable smallDot = (GradientDrawable) holder.smallDot.getBackground().mutate();
        smallDot.setColor(Color.parseColor(status.getColor()));
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    /**
     * The field initializers run after super(itemView) returns, so each getView lookup happens
     * once the base holder has its item view.
     */
    class ViewHorld extends BaseViewHolder {
        //报废单号
        public TextView No = getView(R.id.item_whsm_bfm_No);
        //状态
        public TextView status = getView(R.id.item_whsm_bfm_status);
        //报废摘要
        public TextView summary = getView(R.id.item_whsm_bfm_summary);
        //数量
        public TextView Num = getView(R.id.item_whsm_bfm_Num);
        //报废时间
        public TextView time = getView(R.id.item_whsm_bfm_time);
        //大点
        View bigDot = getView(R.id.item_whsm_bfm_big_dot);
        //小点
        View smallDot = getView(R.id.item_whsm_bfm_small_dot);

        View view;
        //删除
        TextView delet = getView(R.id.item_whsm_bfm_delet);
        //左滑标记
        ImageView slideMark = getView(R.id.item_whsm_bfm_slideMark);
        //左滑菜单布局
        SwipeMenuLayout swpm = getView(R.id.item_whsm_bfm_swpm);
        //根View
        LinearLayout mRoot = getView(R.id.item_whsm_bfm_root);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
