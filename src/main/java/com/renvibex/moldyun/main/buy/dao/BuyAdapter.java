/*
 * Binds a list of purchase-order summaries into RecyclerView rows, using one inflated item layout
 * per row. The owning Activity must call setDatas before any rows appear, and getItemCount reports
 * zero while the list is null. Each bind maps the order's status code to a label, colour and dot
 * style, styles the urgency badge, and splits the summary into a name part and a count part. It
 * also wires two clicks: the delete button forwards the row's bean to the listener set through
 * setOnDelListener, and tapping the row starts BuyEditActivity for a result with request code 4.
 */
package com.renvibex.moldyun.main.buy.dao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.buy.bean.BeanBuyMALS;
import com.renvibex.moldyun.main.buy.ui.BuyEditActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

import java.util.List;

/**
 * function:采购单集合适配器
 */
public class BuyAdapter extends RecyclerView.Adapter<BuyAdapter.ViewHorld> {

    /**
     * Serves as the inflater context and as the launcher for the edit screen, and
     * startActivityForResult needs an Activity, not a plain Context.
     */
    private Activity mCxt;
    /**
     * Held by reference. setDatas does not call notifyDataSetChanged, so the caller must refresh
     * the adapter after replacing the list.
     */
    private List<BeanBuyMALS.DataBean>datas;


    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }
    /**
     * Optional; while it is null, tapping delete does nothing.
     */
    private OnSwipeListener mOnSwipeListener;

    public BuyAdapter(Activity mCxt) {
        this.mCxt = mCxt;
    }


    public void setDatas(List<BeanBuyMALS.DataBean>datas) {
        this.datas = datas;
    }

    /**
     * Applies one status to the label and both dots. Each dot background is mutated first so that
     * recolouring it changes only this row's drawable and not the constant state shared with other
     * views inflated from the same resource. The big dot gets the status colour at alpha
     * (int)(0.2f*255) = 51 of 255, a faint halo, while the small dot stays fully opaque. The casts
     * require both backgrounds to be GradientDrawable; any other type throws ClassCastException.
     */
    private void setStatus(ViewHorld holder, POEnum.BuyStatus status){
        holder.status.setText(status.getName());
        holder.status.setTextColor(Color.parseColor(status.getColor()));
        GradientDrawable gd = (GradientDrawable) holder.bigDot.getBackground().mutate();
        gd.setColor(Color.parseColor(status.getColor()));
        gd.setAlpha((int) (0.2f*255));
        GradientDrawable gd2 = (GradientDrawable) holder.smallDot.getBackground().mutate();
        gd2.setColor(Color.parseColor(status.getColor()));
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout params are not generated from the
        // RecyclerView.
        View view= LayoutInflater.from(mCxt).inflate(R.layout.item_po_buym_layout,null,false);
        ViewHorld viewHorld=new ViewHorld(view);
        return viewHorld;
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, final int position) {
        // The delete listener below also captures this position and reads datas.get(position)
        // again when it is tapped.
        BeanBuyMALS.DataBean bean=datas.get(position);
        // Only statuses 0–3 are handled. Any other value hides delete and clears the status label.
        switch (bean.getPurchaseOrderStatus()){
            case 0:
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setText(R.string.common_delete);
                setStatus(holder, POEnum.BuyStatus.NOT_SUBMIT);
                break;
            case 1:
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setText(R.string.common_delete);
                setStatus(holder, POEnum.BuyStatus.TO_AUDIT);
                break;
            case 2:
                holder.delete.setVisibility(View.VISIBLE);
                // An approved order (case 2) labels the button with common_zuofei instead of
                // common_delete, but the same listener fires either way.
                holder.delete.setText(R.string.common_zuofei);
                setStatus(holder, POEnum.BuyStatus.AUDIT_PASS);
                break;
            case 3:
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setText(R.string.common_delete);
                setStatus(holder, POEnum.BuyStatus.AUDIT_FAIL);
                break;
            default:
                holder.delete.setVisibility(View.GONE);
                holder.status.setText("");
                break;
        }

        //紧急程度样式
        PublicEnum.Urgency urgency=PublicEnum.Urgency.getUrgency(bean.getEmergentLevel());
        // getUrgency maps emergentLevel to an Urgency entry. Its name fills the badge, its colour
        // sets the text and the stroke, and the A4 alpha variant of that same colour fills the
        // background.
        holder.emergentLevel.setText(urgency.getName());
        holder.emergentLevel.setTextColor(Color.parseColor(urgency.getColor()));
        DrawableUtils.changeViewBackgroundDrawableAndStroke(holder.emergentLevel,
                                    ColorEnum.Alpha.A4.getAlpha16(urgency.getColor()),
                                                                urgency.getColor());

        //供应商
        holder.supplier.setText(bean.getSupplierName());
        //作废标记
        if(bean.isInvalid()){
            // The invalid mark overrides the status switch above and hides delete even for
            // statuses that showed it, so this block must run after the switch.
            holder.delete.setVisibility(View.GONE);
            holder.invalid.setVisibility(View.VISIBLE);
        }else{
            holder.invalid.setVisibility(View.GONE);
        }

        //采购名称数量
        String []s =StringUtil.cutStringMark(bean.getSummary(), AppUtil.getRessString(R.string.common_SplitMark));
        // With parts "Steel" and "5", the summary shows "Steel" followed by the split mark and the
        // number view shows "5". With parts "Steel" and empty, only "Steel" appears with no
        // trailing mark. An empty first part shows "/".
        if(StringUtil.isNotNUllEmpty(s[0])){
            if(StringUtil.isNotNUllEmpty(s[1])){
                holder.summary.setText(StringUtil.removeStrNull(s[0])+ AppUtil.getRessString(R.string.common_SplitMark));
            }else{
                holder.summary.setText(StringUtil.removeStrNull(s[0]));
            }
        }else{
            holder.summary.setText("/");
        }
        // Runs whichever branch was taken above, so the number view always reflects the second
        // part.
        holder.summaryNum.setText(StringUtil.removeStrNull(s[1]));
        //内容:入参时间
        holder.enrolmentTime.setText(bean.getCreateTime());

        //删除
        holder.delete.setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                // Hands over the bean at the position captured at bind time; the adapter itself
                // does not remove the bean or refresh the list.
                mOnSwipeListener.onDel(datas.get(position));
            }
        });

        //编辑
        holder.cpRoot.setOnClickListener(v -> {
            // Sends the status, order id and buyer under fixed extra keys. The result returns to
            // mCxt's onActivityResult with request code 4.
            Intent intent=new Intent(mCxt, BuyEditActivity.class);
            intent.putExtra("paramIntStatus", bean.getPurchaseOrderStatus());
            intent.putExtra("paramLongId", bean.getBuyPoId());
            intent.putExtra("paramString", bean.getBuyer());//采购员
            mCxt.startActivityForResult(intent, 4);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter is safe to attach before setDatas is called.
        return datas==null?0:datas.size();
    }

    /**
     * Holds the row's views, looked up once by id in the constructor so that binding does not
     * search the view tree again.
     */
    class ViewHorld extends BaseViewHolder {
        public TextView status;
        public TextView summary;
        public TextView summaryNum;
        public TextView emergentLevel;
        public TextView supplier;
        public TextView enrolmentTime;
        View bigDot;
        View smallDot;
        ImageView invalid;
        public TextView delete;
        RelativeLayout cpRoot;


        public ViewHorld(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.item_po_buy_status);
            summary = itemView.findViewById(R.id.item_po_buy_summary);
            summaryNum = itemView.findViewById(R.id.item_po_buy_Num);
            emergentLevel = itemView.findViewById(R.id.item_po_buy_emergentLevel);
            supplier = itemView.findViewById(R.id.item_po_buy_supplier);
            enrolmentTime = itemView.findViewById(R.id.item_po_buy_enrolmentTime);
            bigDot = itemView.findViewById(R.id.item_po_buy_big_dot);
            smallDot = itemView.findViewById(R.id.item_po_buy_small_dot);
            invalid = itemView.findViewById(R.id.item_po_buy_Invalid);
            delete=itemView.findViewById(R.id.item_po_buy_delet);
            cpRoot=itemView.findViewById(R.id.item_po_buy_root);
        }
    }
}
