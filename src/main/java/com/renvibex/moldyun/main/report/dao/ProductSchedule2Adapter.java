/*
 * Binds production schedule entries to a RecyclerView. Each bind fills the task name and maps the
 * status through StatusUtils to a badge colour and text. It animates a progress bar with a
 * matching percent label, shows the delivery date with any delay in red, and loads the entry's
 * picture. Tapping a row opens ProductScheduleDetailActivity with the entry's mold and work order
 * ids.
 */
package com.renvibex.moldyun.main.report.dao;

import android.content.Context;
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
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.report.bean.BeanProductScheduleALS;
import com.renvibex.moldyun.main.report.ui.ProductScheduleDetailActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.List;

public class ProductSchedule2Adapter extends RecyclerView.Adapter<ProductSchedule2Adapter.ViewHorld> {
    private String tag = "  ProductScheduleAdapter";
    /**
     * Null until setDataList; getItemCount then returns zero, so onBindViewHolder only sees valid
     * positions.
     */
    private List<BeanProductScheduleALS.DataBean> dataList;
    private Context mCtx;


    /**
     * 构造函数初始化上下文
     */
    public ProductSchedule2Adapter(Context mCtx) {
        this.mCtx = mCtx;
    }


    /**
     * 保存数据
     */
    public void setDataList(List<BeanProductScheduleALS.DataBean> list) {
        this.dataList = list;
    }


    /**
     * 返回执行集合长度
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (dataList != null) {
            count = dataList.size();
        }
        return count;
    }

    @Override
    public ProductSchedule2Adapter.ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_product2_xl_layout, null, false);
        ViewHorld vh = new ViewHorld(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ProductSchedule2Adapter.ViewHorld holder, int position) {
        // Final so the click lambda below can capture it.
        final BeanProductScheduleALS.DataBean data = dataList.get(position);
        holder.taskName.setText(data.getTaskName());
        holder.customerName.setText("--------");
        holder.projectName.setText("AAAAAAAA");

        // Here status[0] is a colour resource whose text is parsed with Color.parseColor, and
        // status[1] is a text resource. A 0 in status[0] means no badge.
        int[] status = StatusUtils.getProductScheduleStatus(data.getStatus());
        // Visibility is set on every bind, so a recycled holder hides a badge left by an earlier
        // row.
        holder.status.setVisibility(status[0] != 0 ? View.VISIBLE : View.GONE);
        if (status[0] != 0) {
            GradientDrawable myGrad = (GradientDrawable) holder.status.getBackground().mutate();
            // The colour resource is read as a string, which must be in a form Color.parseColor
            // accepts, such as #RRGGBB, or it throws IllegalArgumentException.
            myGrad.setColor(Color.parseColor(AppUtil.getRessString(status[0])));
            // Alpha 192 of 255 leaves the badge colour about three quarters opaque.
            myGrad.setAlpha(192);
            holder.status.setText(status[1]);
        }
        float progressF = NumUtils.roundToReserveDecimals(3, data.getProgress());           //进度条进度
        holder.progress.hasStartEndRoundBar(true);
        // A progress of 1 or more draws bar and percent in text_green, anything lower in top_bar.
        // So 0.75 uses top_bar and 1.0 uses text_green.
        holder.progress.setOneColor(Color.parseColor(AppUtil.getRessString(progressF >= 1 ? R.color.text_green : R.color.top_bar)));
        holder.progress.startAnim(progressF, true);
        // The fraction is multiplied by 100 for the label, so a progress of 0.75 gives a label of
        // about 75%.
        holder.progressValue.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(progressF, 100.0F, 1)) + "%");           //进度条进度（text）
        holder.progressValue.setTextColor(Color.parseColor(AppUtil.getRessString(progressF >= 1 ? R.color.text_green : R.color.top_bar)));

        // A positive delay appends the Deferred string and the day count, so 3 delay days give the
        // date followed by ( Deferred 3d ) in text_red. Zero or a negative count shows the date
        // alone in text_TextPrompted. Both branches set the colour, so a recycled row never keeps
        // red text.
        if (data.getDelayDays() > 0) {
            //未按计划结束 红

            holder.deliveryDate.setText(StringUtil.dateFormattingCorrection(data.getDeliveryDate(), DateUtils.timeformat) + " ( " + AppUtil.getRessString(R.string.Deferred) + " " + data.getDelayDays() + "d )");
            holder.deliveryDate.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
        } else {
            holder.deliveryDate.setText(StringUtil.dateFormattingCorrection(data.getDeliveryDate(), DateUtils.timeformat));    //交期（按计划）（text）
            holder.deliveryDate.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_TextPrompted)));
        }

        // The picture link combines the report download endpoint with the entry's picture id. The
        // rectangular logo shows while it loads and if it fails.
        String url = ConnectService.getFileUrl(mCtx, URL_M4.CmmReportDownFile_URL(), data.getPicId());
        Logger.v(tag, "url:" + url);
        PicassoaddHeader.with(mCtx).load(url).placeholder(R.mipmap.logo_rectangle).error(R.mipmap.logo_rectangle).into(holder.pic);

        // Attached to the row root and replaced on each bind, so a recycled holder opens the entry
        // it now shows.
        holder.root.setOnClickListener(v -> {

            Intent intent = new Intent(mCtx, ProductScheduleDetailActivity.class);
            // 1001 is the type value sent with these keys, where ProcessListAdapter sends 1002.
            // Both ids are turned into Strings before being added.
            intent.putExtra("integratedListToDeatilsType", 1001);
            intent.putExtra("integratedListToDeatils", "" + data.getMoldId());
            intent.putExtra("integratedListToDeatilsWorkOrderId", "" + data.getWorkOrderId());
            mCtx.startActivity(intent);
        });
    }

    /**
     * 内部类实现ViewHold
     */

    protected class ViewHorld extends BaseViewHolder {

        private LinearLayout root;
        private RoundImageView pic;           //图片
        private TextView status;              //状态
        private TextView taskName;         //任务名称
        private TextView customerName;     //客户名称
        private TextView projectName;      //项目名称
        private TextView progressValue;
        private TextView deliveryDate;     //交货日期
        private MultiStateBarView progress;      //进度条



        /**
         * Each child view is fetched once through BaseViewHolder.getView and cast to its widget
         * type.
         */
        public ViewHorld(View view) {
            super(view);
            
            root = ((LinearLayout) getView(R.id.item_product_root));
            pic = ((RoundImageView) getView(R.id.item_product_pic));
            status = ((TextView) getView(R.id.item_product_status));    //状态
            taskName = ((TextView) getView(R.id.item_product_taskName));        //任务名称
            customerName = ((TextView) getView(R.id.item_product_CustomerName));    //客户名称
            projectName = ((TextView) getView(R.id.item_product_ProjectName));  //项目名称
            progressValue = ((TextView) getView(R.id.item_product_progressValue));
            deliveryDate = ((TextView) getView(R.id.item_product_deliveryDate));     //交货日期
            progress = ((MultiStateBarView) getView(R.id.item_product_progress));

        }



    }
}
