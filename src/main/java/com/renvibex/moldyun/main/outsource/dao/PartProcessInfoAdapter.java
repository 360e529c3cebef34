/*
 * Lists the process lines of a part in an apply form and reports user actions through one
 * OnClickWithParamCallBack, using the action codes delet, ck and toInPut. Two flags set the mode.
 * isShowDetail hides the checkbox, isBatchOp shows it, and in either mode a row tap only toggles
 * the row's check flag. Outside both modes a row tap reports toInPut with the row's bean. Swiping
 * out the delete button removes the bean from the list handed to the constructor. That is the
 * caller's own list, so the caller sees the removal too.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanItemApplyPart;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class PartProcessInfoAdapter extends RecyclerView.Adapter<PartProcessInfoAdapter.ViewHorld>{
    private Context mCxt;
    private OnClickWithParamCallBack callBack;
    private List<BeanItemApplyPart> datas;
    /**
     * Action codes passed as the first callback argument: delet and ck send no bean, while toInPut
     * sends the tapped row's bean.
     */
    public int delet=1001;
    public int ck=1002;
    public int toInPut=1003;//详情 进入编辑界面
    private boolean isShowDetail;
    private boolean isBatchOp;//是不是批量操作

    public PartProcessInfoAdapter(Context mCxt, List<BeanItemApplyPart> datas) {
        this.mCxt = mCxt;
        this.datas = datas;
    }

    public void setCallBack(OnClickWithParamCallBack callBack) {
        this.callBack = callBack;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    public void setBatchOp(boolean batchOp) {
        isBatchOp = batchOp;
    }

    @NonNull
    @Override
   public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ots_apply_part_info_process_layout,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BeanItemApplyPart data = datas.get(position);

        holder.mProcess.setText(StringUtil.removeStrNull(data.getProcessName()));
        holder.mPricingRule.setText(StringUtil.removeStrNull(data.getPricingRuleName()));
        // Adding "" turns the number into a String, so setText shows the digits rather than
        // treating an int as a string resource id.
        holder.mOutQuantity.setText(StringUtil.removeIntegerNull(data.getRequestQuantity())+"");
        holder.mMeteringQuantity.setText(StringUtil.removeDoubleNull(data.getMeteringQuantity())+"");
        holder.mProcessContent.setText(StringUtil.removeStrNull(data.getMfNote()));
        holder.mRequiredDate.setText(StringUtil.dateFormattingCorrection(data.getRequiredDate()));

        // The checkbox state is reloaded from the bean only in batch mode.
        if (isBatchOp)
            holder.ck.setChecked(data.isChcek());

        // Detail mode wins over batch mode: with both flags set, the checkbox stays hidden.
        if (isShowDetail)
            holder.ck.setVisibility(View.GONE);
        else
            holder.ck.setVisibility(isBatchOp?View.VISIBLE:View.GONE);

        holder.root.setOnClickListener(view -> {
            // performClick runs the checkbox's listener even while the checkbox is GONE, so in
            // detail mode a row tap still flips the bean's check flag and reports ck.
            if (isShowDetail||isBatchOp) {
                holder.ck.performClick();
                return;
            }
            if (null!=callBack)
                callBack.onClick(toInPut,data,null);
        });
        holder.ck.setOnClickListener(view ->{
            // The bean is flipped first and the box is then set from it, so the box always matches
            // the model whatever state its own click toggle left it in.
            data.setChcek(!data.isChcek());
            holder.ck.setChecked(data.isChcek());
            if (null!=callBack)callBack.onClick(ck,null,null);
        });
        holder.delet.setOnClickListener(view -> {
            // Removal uses the bean captured at bind time rather than position, so it hits the
            // right item even after earlier deletions shift positions. notifyDataSetChanged then
            // rebinds every row.
            datas.remove(data);
            holder.swpm.quickClose();
            notifyDataSetChanged();
            if (null!=callBack)
                callBack.onClick(delet,null,null);
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    public class ViewHorld extends BaseViewHolder {
        protected SwipeMenuLayout swpm=(SwipeMenuLayout) getView(R.id.item_otsApplyE_partInfoProcess_swpm);
        protected LinearLayout root=(LinearLayout) getView(R.id.item_otsApplyE_partInfoProcess);
        protected TextView delet=(TextView) getView(R.id.item_otsApplyE_partInfoProcess_delet);//删除
        protected CheckBox ck=(CheckBox) getView(R.id.item_otsApplyE_partInfoProcess_check);//check

        protected TextView mProcess=(TextView) getView(R.id.item_otsApplyE_partInfoProcess_Process);
        protected TextView mPricingRule=(TextView) getView(R.id.item_otsApplyE_partInfoProcess_PricingRule);
        protected TextView mOutQuantity=(TextView) getView(R.id.item_otsApplyE_partInfoProcess_OutQuantity);
        protected TextView mMeteringQuantity=(TextView) getView(R.id.item_otsApplyE_partInfoProcess_MeteringQuantity);
        protected TextView mProcessContent=(TextView) getView(R.id.item_otsApplyE_partInfoProcess_ProcessContent);
        protected TextView mRequiredDate=(TextView) getView(R.id.item_otsApplyE_partInfoProcess_RequiredDate);
        public ViewHorld(@NonNull View itemView) {
            super(itemView);
        }
    }
}
