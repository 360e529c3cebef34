/*
 * Shows a list of quote tasks, one row per item in the list given to setDatas, and opens the
 * quotation details screen when a row is tapped. getView reuses recycled rows through the
 * ViewHorld holder kept in the view tag, so each view is looked up only once per inflated row.
 * Each row is filled from its bean, with text values passed through removeStrNull; setStatus then
 * tints the status dots. setDatas only stores the list reference without notifying observers.
 * setAssigned can be called at any time, because a row reads isAssigned when it is tapped, not
 * when it is bound.
 */
package com.renvibex.moldyun.main.crm.dao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskOListALS;
import com.renvibex.moldyun.main.crm.ui.QuotationDetailsActivity;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.CrmEnum;

import java.util.List;

public class QuoteTaskOListAdapter extends BaseAdapter {
    private Activity mCxt;
    private List<BeanQuoteTaskOListALS.DataBeanX.DataBean> datas;//加载的数据

    public void setAssigned(boolean assigned) {
        isAssigned = assigned;
    }

    private boolean isAssigned; //是不是待我分配

    public QuoteTaskOListAdapter(Activity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanQuoteTaskOListALS.DataBeanX.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be attached before any data arrives.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHorld vh;
        if (convertView == null) {
            // Inflating with a null parent and false means the row is not attached here; the
            // ListView attaches the returned view itself.
            convertView = LayoutInflater.from(mCxt).inflate(R.layout.item_crm_quote_task_overview_layout, null, false);
            vh = new ViewHorld(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHorld) convertView.getTag();
        }
        BeanQuoteTaskOListALS.DataBeanX.DataBean bean = datas.get(position);
        vh.No.setText(StringUtil.removeStrNull(bean.getQuotationNo()));
        vh.userName.setText(StringUtil.removeStrNull(bean.getQuotationCreateUser()));
        vh.project.setText(StringUtil.removeStrNull(bean.getInformalProjectName()));
        vh.customer.setText(StringUtil.removeStrNull(bean.getInformalCustomerName()));
        vh.type.setText(StringUtil.removeStrNull(CrmEnum.QuotationType.getQuotationType(bean.getQuotationtype()).getName()));
        vh.time.setText(StringUtil.removeStrNull(DateUtils.getDate(bean.getQuotationDeliveryTime(), DateUtils.timeformat)));
        vh.level.setText(StringUtil.removeStrNull(bean.getPriorityLevelValue()));
        // The level background color is parsed from the bean's color string, so it must be in a
        // format that Color.parseColor accepts.
        vh.levelBg.setBackgroundColor(Color.parseColor(bean.getLevelColor()));
        setStatus(vh,CrmEnum.QuoteTaskStatus.getQuoteTaskStatus(bean.getTaskStatus()));
        // The click listener is set again on every bind, so a recycled row always opens the bean
        // it is showing now.
        vh.root.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, QuotationDetailsActivity.class);
            // The flag is copied onto the bean just before it is sent as the "paramObject" extra,
            // so the details screen gets the adapter's current mode.
            bean.setAssigned(isAssigned);
            intent.putExtra("paramObject", bean);
            mCxt.startActivity(intent);
        });
        return convertView;
    }

    private void setStatus(ViewHorld vh, CrmEnum.QuoteTaskStatus status) {
        // With no matching status, the row keeps the status text and colors of whatever item the
        // recycled view showed before.
        if(status == null) return;
        vh.status.setText(status.getName());
        vh.status.setTextColor(Color.parseColor(status.getColor()));
        // mutate() gives this row its own copy of the drawable, so tinting it does not change the
        // dots of other rows that were loaded from the same resource.
        GradientDrawable gradientDrawable1 = (GradientDrawable) vh.bigDot.getBackground().mutate();
        gradientDrawable1.setColor(Color.parseColor(status.getColor()));
        // 51 out of 255 makes the big dot about 20% opaque, a pale halo behind the solid small
        // dot, which has the same color.
        gradientDrawable1.setAlpha(51);
        GradientDrawable gradientDrawable2 = (GradientDrawable) vh.smallDot.getBackground().mutate();
        gradientDrawable2.setColor(Color.parseColor(status.getColor()));
    }

    /**
     * Holds the row's child views so that recycled rows skip findViewById.
     */
    protected class ViewHorld {
        TextView No, userName, status, project, customer, type, level,time;
        View bigDot, smallDot, levelBg;
        LinearLayout root;

        public ViewHorld(View view) {
            this.root = (LinearLayout) view.findViewById(R.id.item_quoteTaskO_root);
            this.No = (TextView) view.findViewById(R.id.item_quoteTaskO_NO);
            this.userName = (TextView) view.findViewById(R.id.item_quoteTaskO_userName);
            this.status = (TextView) view.findViewById(R.id.item_quoteTaskO_status);
            this.project = (TextView) view.findViewById(R.id.item_quoteTaskO_project);
            this.customer = (TextView) view.findViewById(R.id.item_quoteTaskO_customer);
            this.type = (TextView) view.findViewById(R.id.item_quoteTaskO_type);
            this.level = (TextView) view.findViewById(R.id.item_quoteTaskO_level);
            this.time = (TextView) view.findViewById(R.id.item_quoteTaskO_time);

            this.bigDot = (View) view.findViewById(R.id.item_quoteTaskO_big_dot);
            this.smallDot = (View) view.findViewById(R.id.item_quoteTaskO_dot);
            this.levelBg = (View) view.findViewById(R.id.item_quoteTaskO_level_bg);
        }
    }
}
