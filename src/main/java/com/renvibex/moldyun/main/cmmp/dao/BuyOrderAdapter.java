/*
 * Lists purchase orders with a priority badge, a status label with coloured dots, a split summary
 * and an apply date. In edit mode, only rows whose status is BuyOrderStatus.未接收 can be ticked into
 * seleDatas. Outside edit mode, those same rows show reject and pass actions behind a swipe menu,
 * each gated by a permission check before calling back into BuyOrderActivity. setDatas also
 * rebuilds waitDatas, the subset of rows still at 未接收. Row taps open BuyOrderDetailActivity for a
 * result when not editing.
 */
package com.renvibex.moldyun.main.cmmp.dao;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanBuyOrderALS;
import com.renvibex.moldyun.main.cmmp.ui.BuyOrderActivity;
import com.renvibex.moldyun.main.cmmp.ui.BuyOrderDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.enumUtils.CmmpEnum;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderAdapter extends RecyclerView.Adapter<BuyOrderAdapter.ViewHorld> {

    private BuyOrderActivity mCxt;
    private List<BeanBuyOrderALS.DataBean> datas;
    //选中要编辑的数据（setDatas 时可选择保留）
    private List<BeanBuyOrderALS.DataBean> seleDatas;
    private boolean isEdit = false;
    private NormalOnClickCallBack callBack;
    /**
     * Rows whose opStatus equals the 未接收 code, rebuilt on every setDatas call; the list object
     * itself is never replaced.
     */
    private List<BeanBuyOrderALS.DataBean> waitDatas;

    public BuyOrderAdapter(BuyOrderActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
        waitDatas = new ArrayList<>();
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public List<BeanBuyOrderALS.DataBean> getSeleDatas() {
        return seleDatas;
    }

    public List<BeanBuyOrderALS.DataBean> getWaitDatas() {
        return waitDatas;
    }

    /**
     * Unlike the selection, waitDatas is always cleared, and a null list leaves it empty. Each row
     * is then compared by status code. For example, with statuses [未接收, other, 未接收], rows 0 and 2
     * end up in waitDatas.
     */
    public void setDatas(List<BeanBuyOrderALS.DataBean> datas, boolean isClearSeleData) {
        this.datas = datas;
        if (isClearSeleData) {
            seleDatas.clear();
        }

        waitDatas.clear();
        if (datas == null) {
            return;
        }
        for (BeanBuyOrderALS.DataBean data : datas) {
            if (data.getOpStatus() == CmmpEnum.BuyOrderStatus.未接收.getCode()) {
                waitDatas.add(data);
            }
        }


    }

    /**
     * Clears picks on every mode switch without rebinding; rows show the new mode and unchecked
     * state the next time they are bound.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        seleDatas.clear();
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_cmmp_buy_order_layout, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, int position) {
        BeanBuyOrderALS.DataBean bean = datas.get(position);

        holder.company.setText(StringUtil.removeStrNull(bean.getCustomerName()));
        // The urgency picked from emergentLevel supplies the badge text, text colour, stroke
        // colour and, at the A4 alpha, the fill.
        PublicEnum.Urgency0_2 urgency = PublicEnum.Urgency0_2.getUrgency(bean.getEmergentLevel());
        holder.priority.setText(urgency.getName());
        holder.priority.setTextColor(Color.parseColor(urgency.getColor()));
        DrawableUtils.changeViewBackgroundDrawableAndStroke(holder.priority, ColorEnum.Alpha.A4.getAlpha16(urgency.getColor()), urgency.getColor());
        CmmpEnum.BuyOrderStatus buyOrderStatus = CmmpEnum.BuyOrderStatus.getBuyOrderStatus(bean.getOpStatus());
        holder.status.setText(buyOrderStatus.getName());
        holder.status.setTextColor(Color.parseColor(buyOrderStatus.getColor()));
        DrawableUtils.changeViewBackgroundDrawable(holder.bigDot, buyOrderStatus.getColor(), 51);
        DrawableUtils.changeViewBackgroundDrawable(holder.smallDot, buyOrderStatus.getColor());

        // Checkbox shows only in edit mode. Reject, pass and the slide hint show only outside it
        // and only for 未接收 rows, so other rows offer no swipe actions.
        holder.ck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.reject.setVisibility(!isEdit && buyOrderStatus == CmmpEnum.BuyOrderStatus.未接收 ? View.VISIBLE : View.GONE);
        holder.pass.setVisibility(!isEdit && buyOrderStatus == CmmpEnum.BuyOrderStatus.未接收 ? View.VISIBLE : View.GONE);
        holder.slideTip.setVisibility(!isEdit && buyOrderStatus == CmmpEnum.BuyOrderStatus.未接收 ? View.VISIBLE : View.GONE);
        // Checked and enabled state are set only while editing, when the checkbox is visible;
        // enabled is limited to 未接收 rows.
        if (isEdit) {
            holder.ck.setChecked(seleDatas.contains(bean));
            holder.ck.setEnabled(buyOrderStatus == CmmpEnum.BuyOrderStatus.未接收);
        }
        // The code reads ss[0] and ss[1], so cutStringMark must return at least two entries. The
        // first part is shown with the split mark appended back, the second in the number field.
        String[] ss = StringUtil.cutStringMark(bean.getSummary(), AppUtil.getRessString(R.string.common_SplitMark));

        holder.summary.setText(StringUtil.removeStrNull(ss[0]) + AppUtil.getRessString(R.string.common_SplitMark));
        holder.summaryNum.setText(StringUtil.removeStrNull(ss[1]));
        holder.applyDate.setText(StringUtil.dateFormattingCorrection(bean.getApplyDate(), DateUtils.timeformatYMdHm));

        // The status guard resets the tick and returns for any row that is not 未接收. This keeps
        // such rows out of the selection even when the listener is reached through the row's
        // performClick.
        holder.ck.setOnClickListener(view -> {
            if (bean.getOpStatus() != CmmpEnum.BuyOrderStatus.未接收.getCode()) {
                holder.ck.setChecked(seleDatas.contains(bean));
                return;
            }
            if (seleDatas.contains(bean)) {
                seleDatas.remove(bean);
            } else {
                seleDatas.add(bean);
            }
            // Only this checkbox is updated, not the whole list, because a toggle here affects no
            // other row.
            boolean isCheck = seleDatas.contains(bean);
            holder.ck.setChecked(isCheck);
            if (callBack != null) {
                callBack.onClick();
            }
        });
        // In edit mode a row tap reuses the checkbox toggle; otherwise it opens the order detail
        // with request code 4.
        holder.root.setOnClickListener(view -> {
            if (isEdit) {
                holder.ck.performClick();
            } else {
                Intent intent = new Intent(mCxt, BuyOrderDetailActivity.class);
                intent.putExtra("paramObject", bean);
                mCxt.startActivityForResult(intent, 4);
            }
        });
        // Rows with the hint hidden ignore swipe events. For the rest, the hint becomes INVISIBLE
        // while the menu is open, which keeps its space in the layout, and VISIBLE again once the
        // menu closes.
        holder.swpm.setSwOpenItemMonitor(open -> {
            if (holder.slideTip.getVisibility() == View.GONE) {
                return;
            }
            holder.slideTip.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
        });
        // Runs only if the permission check for the Reject sub-menu passes. It hands the purchase
        // id, formatted by numToStrRemoveZero, and the value 5 to buyOrderAudit.
        holder.reject.setOnClickListener(view -> {
            if (AccessUtils.hasSubMenu("linknode.buyOrder.Reject", true)) {
                mCxt.buyOrderAudit(StringUtil.numToStrRemoveZero(bean.getPurchaseId(),false), 5);
            }
        });
        // Gated by the TakeOver sub-menu permission, and passes the formatted purchase id to
        // initMoldLink.
        holder.pass.setOnClickListener(view -> {
            if (AccessUtils.hasSubMenu("linknode.buyOrder.TakeOver", true)) {
                mCxt.initMoldLink(StringUtil.numToStrRemoveZero(bean.getPurchaseId(), false));
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Field initializers run after super(itemView), so each getView call can find its view in the
     * inflated item.
     */
    public class ViewHorld extends BaseViewHolder {
        SwipeMenuLayout swpm = getView(R.id.item_cmmp_buyOrder_swpm);
        CheckBox ck = getView(R.id.item_cmmp_buyOrder_check);
        LinearLayout root = getView(R.id.item_cmmp_buyOrder_root);
        TextView company = getView(R.id.item_cmmp_buyOrder_company);
        TextView priority = getView(R.id.item_cmmp_buyOrder_priority);
        LinearLayout statusRoot = getView(R.id.item_cmmp_buyOrder_statusRoot);
        TextView status = getView(R.id.item_cmmp_buyOrder_status);
        View bigDot = getView(R.id.item_cmmp_buyOrder_big_dot);
        View smallDot = getView(R.id.item_cmmp_buyOrder_small_dot);
        TextView summary = getView(R.id.item_cmmp_buyOrder_summary);
        TextView summaryNum = getView(R.id.item_cmmp_buyOrder_Num);
        TextView applyDate = getView(R.id.item_cmmp_buyOrder_ApplyDate);
        ImageView slideTip = getView(R.id.item_cmmp_buyOrder_SlideTip);
        TextView reject =   getView(R.id.item_cmmp_buyOrder_Reject);
        TextView pass = getView(R.id.item_cmmp_buyOrder_Pass);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
