/*
 * Binds purchase-request summaries into RecyclerView rows in the same way as the purchase-order
 * list. setDatas stores the list, each bind maps the request status to a label and coloured dots,
 * and tapping a row opens CPEditActivity for request code 4. The delete button hands the row's
 * bean to the listener, if one is set, and leaves removal to that listener. Besides the status,
 * each row shows an input-status badge and a line that combines the formatted request date with
 * the department and the requester.
 */
package com.renvibex.moldyun.main.buy.dao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.buy.bean.BeanCPMALS;
import com.renvibex.moldyun.main.buy.ui.CPEditActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.enumUtils.POEnum;

import java.util.List;

/**
 * function:请购单集合适配器
 */
public class CPAdapter extends RecyclerView.Adapter<CPAdapter.ViewHorld> {


    /**
     * Used for inflation and for startActivityForResult, which needs an Activity.
     */
    private Activity mCxt;
    /**
     * Held by reference, with no refresh on replacement; a null list makes getItemCount return 0.
     */
    private List<BeanCPMALS.DataBean> datas;


    public void setOnDelListener(OnSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Optional; while it is null, tapping delete does nothing.
     */
    private OnSwipeListener mOnSwipeListener;

    public CPAdapter(Activity mCxt) {
        this.mCxt = mCxt;
    }


    public void setDatas(List<BeanCPMALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_po_cpm_layout, null, false);
        ViewHorld viewHorld = new ViewHorld(view);
        return viewHorld;
    }

    @Override
    public void onBindViewHolder(ViewHorld holder, final int position) {
        BeanCPMALS.DataBean bean = datas.get(position);
        holder.no.setText(bean.getBuyPrNo());

        // Delete is offered only for statuses 0 and 3. Status 4 and unknown values hide delete
        // and clear the status label.
        switch (bean.getRequestStatus()) {
            case 0:
                holder.delete.setVisibility(View.VISIBLE);
                setStatus(holder, POEnum.CPStatus.NOT_SUBMIT);
                break;
            case 1:
                holder.delete.setVisibility(View.GONE);
                setStatus(holder, POEnum.CPStatus.TO_AUDIT);
                break;
            case 2:
                holder.delete.setVisibility(View.GONE);
                setStatus(holder, POEnum.CPStatus.AUDIT_PASS);
                break;
            case 3:
                holder.delete.setVisibility(View.VISIBLE);
                setStatus(holder, POEnum.CPStatus.AUDIT_FAIL);
                break;
            // Case 5 has its own PARTIAL_APPROVAL label and colour and, like cases 1 and 2, hides
            // delete.
            case 5:
                holder.delete.setVisibility(View.GONE);
                setStatus(holder, POEnum.CPStatus.PARTIAL_APPROVAL);
                break;
            default:
                holder.delete.setVisibility(View.GONE);
                holder.status.setText("");
                break;
        }

        //采购名称数量
        String[] s = StringUtil.cutStringMark(bean.getSummary(), AppUtil.getRessString(R.string.common_SplitMark));
        // Same split as the order list: the name part gets the split mark appended only when a
        // count part exists, and "/" stands in when the name part is empty.
        if (StringUtil.isNotNUllEmpty(s[0])) {
            if (StringUtil.isNotNUllEmpty(s[1])) {
                holder.summary.setText(StringUtil.removeStrNull(s[0]) + AppUtil.getRessString(R.string.common_SplitMark));
            } else {
                holder.summary.setText(StringUtil.removeStrNull(s[0]));
            }
        } else {
            holder.summary.setText("/");
        }
        holder.summaryNum.setText(StringUtil.removeStrNull(s[1]));
        // The text comes from the bean's own name field, while the colour comes from the enum
        // looked up by code. With an unknown code the text still shows, using whatever colour the
        // view already had.
        holder.inPutStatus.setText(bean.getInputStatusName());
        POEnum.InputStatus inputStatus = POEnum.InputStatus.getInputStatus(bean.getInputStatus());
        if (inputStatus != null) {
            //状态未知时不设置颜色，避免空指针
            holder.inPutStatus.setTextColor(Color.parseColor(inputStatus.getColor()));
            DrawableUtils.changeViewBackgroundDrawableAndStroke(holder.inPutStatus,
                    ColorEnum.Alpha.A4.getAlpha16(inputStatus.getColor()),
                    inputStatus.getColor());
        }
        //内容:入参时间
        String username = "(" + StringUtil.removeStrNull(bean.getRequestDeptName())
                + (StringUtil.isNotNUllEmpty(bean.getRequestUserName()) ? "-" + bean.getRequestUserName() : "") + ")";
        // A department D and user U give the formatted date followed by "(D-U)". An empty user
        // gives "(D)", and a null department with no user gives "()".
        holder.time.setText(StringUtil.dateFormattingCorrection(bean.getRequestDate(), DateUtils.timeformatYMdHm) + username);

        //删除
        holder.delete.setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onDel(datas.get(position));
            }
        });

        //编辑
        holder.cpRoot.setOnClickListener(v -> {
            // Unlike the order list, the string extra here carries the summary rather than a
            // person.
            Intent intent = new Intent(mCxt, CPEditActivity.class);
            intent.putExtra("paramIntStatus", bean.getRequestStatus());
            intent.putExtra("paramLongId", bean.getBuyPrId());
            intent.putExtra("paramString", bean.getSummary());
            mCxt.startActivityForResult(intent, 4);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Same styling as the order list but driven by CPStatus. mutate keeps the recolouring on this
     * row only, and the big dot is drawn at alpha 51 of 255.
     */
    private void setStatus(ViewHorld holder, POEnum.CPStatus status) {
        holder.status.setText(status.getName());
        holder.status.setTextColor(Color.parseColor(status.getColor()));
        GradientDrawable gd = (GradientDrawable) holder.bigDot.getBackground().mutate();
        gd.setColor(Color.parseColor(status.getColor()));
        gd.setAlpha((int) (0.2f * 255));
        GradientDrawable gd2 = (GradientDrawable) holder.smallDot.getBackground().mutate();
        gd2.setColor(Color.parseColor(status.getColor()));
    }

    /**
     * Field initializers call getView after super(itemView) has run, so every view is looked up
     * once per holder.
     */
    class ViewHorld extends BaseViewHolder {


        public TextView no = getView(R.id.item_po_cpm_NO);
        public TextView status = getView(R.id.item_po_cpm_status);
        public TextView summary = getView(R.id.item_po_cpm_summary);
        public TextView summaryNum = getView(R.id.item_po_cpm_Num);
        public TextView time = getView(R.id.item_po_cpm_time);
        View bigDot = getView(R.id.item_po_cpm_big_dot);
        View smallDot = getView(R.id.item_po_cpm_small_dot);
        public TextView inPutStatus = getView(R.id.item_po_cpm_inputStatus);
        public TextView delete = getView(R.id.item_po_cpm_delet);
        LinearLayout cpRoot = getView(R.id.item_po_cpm_root);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
