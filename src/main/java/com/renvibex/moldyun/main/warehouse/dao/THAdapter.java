/*
 * Lists return records for THManagermentActivity, one swipeable row per record, showing number, a
 * colored status badge, a split summary and the return time with the returner's name. The record's
 * status code picks the badge and whether the swipe button shows, labelled delete for saved
 * records or cancel for submitted ones. A row tap opens THEditActivity with the record. The swipe
 * button hands the record to the OnSwipeListener set through setOnDelListener. The swipe menu's
 * open state drives the arrow hint.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanTHALS;
import com.renvibex.moldyun.main.warehouse.ui.THEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.THManagermentActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class THAdapter extends RecyclerView.Adapter<THAdapter.ViewHorld> {
    private THManagermentActivity mCxt;
    private List<BeanTHALS.DataBean> datas;
    private OnSwipeListener mOnSwipeListener;
    /**
     * Optional; while unset, taps on the swipe button do nothing.
     */
    public void setOnDelListener(OnSwipeListener mOnDelListener) {this.mOnSwipeListener = mOnDelListener;}
    public THAdapter(THManagermentActivity mcxt) {
        mCxt=mcxt;
    }
    /**
     * Stores the caller's list without copying or refreshing; the caller must notify after
     * changing it.
     */
    public void setDatas(List<BeanTHALS.DataBean> mdatas){
        datas=mdatas;
    }

    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mCxt).inflate(R.layout.item_whsm_thm_layout,null,false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int position) {
        BeanTHALS.DataBean mbean=datas.get(position);
        horld.No.setText(StringUtil.removeStrNull(mbean.getReturnNo(),"/"));
        //状态(1-保存；10-提交；20-取消；)
        switch (mbean.getStatus()){
            case 1:
                setStatus(horld, WhsmEnum.THStatus.SAVE);
                horld.delet.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);
                horld.delet.setText(R.string.common_delet);
                break;
            case 10:
                setStatus(horld,WhsmEnum.THStatus.SUBMIT);
                horld.delet.setVisibility(View.VISIBLE);
                horld.slideMark.setVisibility(View.VISIBLE);
                horld.delet.setText(R.string.common_cancel);
                break;
            case 20:
                setStatus(horld,WhsmEnum.THStatus.CANCEL);
                horld.delet.setVisibility(View.GONE);
                horld.slideMark.setVisibility(View.GONE);
                break;
            default:
                // INVISIBLE rather than GONE keeps the badge's space, so rows with an unknown
                // status keep the same alignment.
                horld.status.setVisibility(View.INVISIBLE);
                horld.bigDot.setVisibility(View.INVISIBLE);
                horld.smallDot.setVisibility(View.INVISIBLE);
                horld.delet.setVisibility(View.GONE);
                horld.slideMark.setVisibility(View.GONE);
                break;

        }
        // Index 0 becomes the summary text and index 1 the count, so the returned array must hold
        // at least two entries.
        String[] Summys=StringUtil.getSummaryCut(mbean.getSummary());
        horld.summary.setText(StringUtil.removeStrNull(Summys[0],"/"));
        horld.Num.setText(Summys[1]);
        // A name is added in parentheses only when it is non-empty, e.g. the formatted time
        // followed by "(" + name + ")"; an empty name adds nothing.
        String userInform= StringUtil.isNotNUllEmpty(mbean.getReturnUserRealName())?"("+mbean.getReturnUserRealName()+")":"";
        horld.time.setText(StringUtil.dateFormattingCorrection(mbean.getReturnDate(), DateUtils.timeformatYMdHm)+userInform);

        horld.mRoot.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, THEditActivity.class);
            // Uses startActivity, so no result comes back to the list from the editor.
            intent.putExtra("paramObject", mbean);
            mCxt.startActivity(intent);
        });
        // Rows whose hint is GONE (cancelled or unknown status) stay hidden. Otherwise the open
        // menu hides the arrow as INVISIBLE, so the layout does not shift.
        horld.swpm.setSwOpenItemMonitor(isOpen -> {
            if(horld.slideMark.getVisibility()==View.GONE){
                return;
            }
            horld.slideMark.setVisibility(isOpen? View.INVISIBLE: View.VISIBLE);
        });
        horld.delet.setOnClickListener(view -> {
            // The record passed is the one at the position captured at bind time; whether this
            // means delete or cancel is left to the listener.
            if (mOnSwipeListener!=null)mOnSwipeListener.onDel(datas.get(position));
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }
    class ViewHorld extends BaseViewHolder{
        public TextView No ;//编号
        public TextView status;//状态
        public TextView  summary;//摘要
        public TextView  Num ;//件数
        public TextView  time;//日期
        View bigDot,smallDot,view;//点
        TextView delet;//删掉
        ImageView slideMark;//滑动箭头 提示
        SwipeMenuLayout swpm;//滑动view
        LinearLayout mRoot;//条目view
        public ViewHorld(View view) {
            super(view);
            No=getView(R.id.item_whsm_thm_No);
            status=getView(R.id.item_whsm_thm_status);
            summary=getView(R.id.item_whsm_thm_summary);
            time=getView(R.id.item_whsm_thm_time);
            Num=getView(R.id.item_whsm_thm_Num);
            bigDot=getView(R.id.item_whsm_thm_big_dot);
            smallDot=getView(R.id.item_whsm_thm_small_dot);
            delet=getView(R.id.item_whsm_thm_delet);
            slideMark=getView(R.id.item_whsm_thm_slideMark);
            swpm=getView(R.id.item_whsm_thm_swpm);
            mRoot=getView(R.id.item_whsm_thm_root);

        }
    }
    //设置状态属性
    private void setStatus(ViewHorld horld, WhsmEnum.THStatus status1) {
        horld.status.setVisibility(View.VISIBLE);
        horld.bigDot.setVisibility(View.VISIBLE);
        horld.smallDot.setVisibility(View.VISIBLE);
        horld.status.setText(status1.getName());
        horld.status.setTextColor(Color.parseColor(status1.getColor()));
        // mutate() gives this row its own drawable state, so recoloring one row's dots does not
        // change other rows that share the same background resource.
        GradientDrawable bg1 = (GradientDrawable) horld.bigDot.getBackground().mutate();
        bg1.setColor(Color.parseColor(status1.getColor()));
        // An alpha of 51 out of 255 (about 20%) makes the big dot a faint halo around the
        // full-color small dot.
        bg1.setAlpha(51);
        GradientDrawable bg2 = (GradientDrawable) horld.smallDot.getBackground().mutate();
        bg2.setColor(Color.parseColor(status1.getColor()));
    }
}
