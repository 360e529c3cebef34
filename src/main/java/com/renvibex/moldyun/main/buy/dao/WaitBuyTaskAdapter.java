/*
 * Shows pending purchase-task rows in a RecyclerView and keeps a multi-selection list that the
 * hosting PoWaitBuyTaskActivity can read or replace. The activity hands rows in through setDatas.
 * Each bind fills the row texts, restores the checkbox from the selection list and attaches click
 * handlers that capture that row's bean. Tapping the row opens WaitBuyTaskDetailActivity for a
 * result. Tapping the checkbox area toggles the bean in the selection list and then calls
 * changeCheckAll on the activity so it can update its select-all state.
 */
package com.renvibex.moldyun.main.buy.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.buy.bean.BeanWaitBuyTaskALS;
import com.renvibex.moldyun.main.buy.ui.PoWaitBuyTaskActivity;
import com.renvibex.moldyun.main.buy.ui.WaitBuyTaskDetailActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**待采购任务
 */
public class WaitBuyTaskAdapter extends RecyclerView.Adapter<WaitBuyTaskAdapter.ViewHorld> {

    private PoWaitBuyTaskActivity mCxt;

    /**
     * Null until setDatas is called, and getItemCount reports 0 while it is null.
     */
    private List<BeanWaitBuyTaskALS.DataBeanX.DataBean> datas;


    /**
     * Membership is tested with List.contains and remove, so the bean's equals decides whether two
     * rows count as the same selection. It is created empty in the constructor, so binding can use
     * it right away.
     */
    private List<BeanWaitBuyTaskALS.DataBeanX.DataBean> seleDatas;

    public List<BeanWaitBuyTaskALS.DataBeanX.DataBean> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Stores the caller's list reference itself, so the adapter and the caller work on one shared
     * list after this call.
     */
    public void setSeleDatas(List<BeanWaitBuyTaskALS.DataBeanX.DataBean> seleDatas) {
        this.seleDatas = seleDatas;
    }

    public WaitBuyTaskAdapter(PoWaitBuyTaskActivity mCxt) {
        this.mCxt = mCxt;
        this.seleDatas=new ArrayList<>();
    }

    /**
     * Only swaps the reference and does not call any notify method, so the caller must refresh the
     * view after setting new rows.
     */
    public void setDatas(List<BeanWaitBuyTaskALS.DataBeanX.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the RecyclerView is not used to resolve the row
        // root's layout_ attributes.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_po_waitbuy_layout,null,false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int i) {

        BeanWaitBuyTaskALS.DataBeanX.DataBean bean =datas.get(i);

        // The summary is split on the shared separator string, and the separator is added back
        // after the first part. Index 1 is read, so this relies on cutStringMark returning at
        // least two elements.
        String[] ss=StringUtil.cutStringMark(bean.getSummary(),AppUtil.getRessString(R.string.common_SplitMark));
        horld.summary.setText(StringUtil.removeStrNull(ss[0])+AppUtil.getRessString(R.string.common_SplitMark));
        horld.summaryNum.setText(StringUtil.removeStrNull(ss[1]));

        // Builds the formatted request date and appends the requester in parentheses only when a
        // name is present, for example "<date>(<name>)". Otherwise the date stands alone.
        String date= StringUtil.dateFormattingCorrection(bean.getRequestDate(),DateUtils.timeformatYMdHm)+
                (StringUtil.isNotNUllEmpty(bean.getRequestUserName())?"("+bean.getRequestUserName()+")":"");

        horld.cpDate.setText(date);
        horld.buyer.setText(StringUtil.removeStrNull(bean.getPurchaseUserName()));
        horld.cpDept.setText(StringUtil.removeStrNull(bean.getRequestDeptName()));

        // Row views are recycled, so the check state must be set from the selection list on every
        // bind or a reused view would show the previous row's state.
        horld.ck.setChecked(seleDatas.contains(bean));

        horld.cpRoot.setOnClickListener(v->{
            Intent intent=new Intent(mCxt,WaitBuyTaskDetailActivity.class);
            intent.putExtra("paramIntStatus",bean.getRequestStatus());
            intent.putExtra("paramLongId",bean.getBuyPrId());
            intent.putExtra("paramString",bean.getPurchaseUserName());
            intent.putExtra("paramLongId2",bean.getBuyPrItemId());
            // Request code 4 is the value the activity's result handling receives when the detail
            // screen closes.
            mCxt.startActivityForResult(intent, 4);
        });

        // Clicks on the larger area are forwarded with performClick so that the checkbox's own
        // listener runs the same toggle.
        horld.ckRoot.setOnClickListener((v)->{
            horld.ck.performClick();
        });

        // Adds the bean on the first click and removes it on the second, so the list never holds
        // it twice through this path.
        horld.ck.setOnClickListener(v->{
            if(seleDatas.contains(bean)){
                seleDatas.remove(bean);
            }else{
                seleDatas.add(bean);
            }
            // Sets the box from the list rather than trusting the box's own toggle, which keeps
            // the view and the selection in agreement.
            horld.ck.setChecked(seleDatas.contains(bean));
            mCxt.changeCheckAll();
        });

    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    /**
     * Holds the row's views, looked up once by id through BaseViewHolder.getView.
     */
    class ViewHorld extends BaseViewHolder {

        public TextView summary;
        public TextView summaryNum;
        public TextView buyer;
        public TextView cpDept;
        public TextView cpDate;
        RelativeLayout cpRoot;
        RelativeLayout ckRoot;
        CheckBox ck;

        public ViewHorld (View itemView){
            super(itemView);
            summary=(TextView) getView(R.id.item_po_waitBuy_summary);
            summaryNum=(TextView) getView(R.id.item_po_waitBuy_itemNum);
            buyer=(TextView) getView(R.id.item_po_waitBuy_buyer);
            cpDept=(TextView) getView(R.id.item_po_waitBuy_cpDept);
            cpDate=(TextView) getView(R.id.item_po_waitBuy_cpDate);
            cpRoot=(RelativeLayout) getView(R.id.item_po_waitBuy_root);
            ckRoot=(RelativeLayout) getView(R.id.item_po_waitBuy_ckroot);
            ck=(CheckBox) getView(R.id.item_po_waitBuy_ck);
        }
    }
}
