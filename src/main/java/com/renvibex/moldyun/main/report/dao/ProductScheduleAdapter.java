/*
 * Binds a list of product-schedule rows into recycled list-item views, with each row's status
 * badge, progress ring, delivery date and picture drawn from one data entry. The caller fills the
 * adapter through setDataList, and getCount reads that list while getView binds each position.
 * getView reuses the ViewHorld cached in the row's tag and rebinds every field each time. Tapping
 * a row opens IntegratedDetailsActivity with that row's mold and work-order ids.
 */
package com.renvibex.moldyun.main.report.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.report.bean.BeanProductScheduleALS;
import com.renvibex.moldyun.main.report.ui.IntegratedDetailsActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.CircularProgressView;

import java.util.List;

/**
 * List adapter whose only state is the context and the list of rows handed to setDataList.
 */
public class ProductScheduleAdapter extends BaseAdapter {

    private Context mCtx;
    private String tag="  ProductScheduleAdapter";

    private List<BeanProductScheduleALS.DataBean> dataList;

    public ProductScheduleAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Only stores the list. The list view redraws only after the caller notifies the adapter. A
     * null list makes getCount report zero rows.
     */
    public void setDataList(List<BeanProductScheduleALS.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return null != dataList ? dataList.size() : 0;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHorld horld;
        if (view == null) {
            // Inflating with a null root ignores any layout params from a parent, so the item
            // layout's own root sizes are used as the list arranges them.
            view = LayoutInflater.from(mCtx).inflate(R.layout.item_product_xl_layout, null, false);
            horld = new ViewHorld(view);
            view.setTag(horld);
        } else {
            // A recycled row already carries its holder in the tag, so no view lookups are
            // repeated.
            horld = (ViewHorld) view.getTag();
        }
        BeanProductScheduleALS.DataBean data = dataList.get(i);
        horld.taskName.setText(data.getTaskName());
        horld.orderNote.setText(data.getOrderNote());
        horld.bigSchedule.setText(data.getBigSchedule());
        horld.dutyOfficer.setText(data.getDutyOfficer());
        // The status array holds two resource ids: ss[0] is a color string resource and ss[1] is a
        // text resource. ss[0] equal to 0 means no badge, and the status view is hidden.
        int ss[]= StatusUtils.getProductScheduleStatus(data.getStatus());
        horld.status.setVisibility(ss[0]!=0?View.VISIBLE:View.GONE);
        if (ss[0]!=0){
            // mutate() gives this row its own copy of the background, so recoloring the badge does
            // not change the shared drawable used by other rows.
            GradientDrawable drawable = (GradientDrawable) horld.status.getBackground().mutate();
            drawable.setColor(Color.parseColor(AppUtil.getRessString(ss[0])));
            // An alpha of 192 out of 255 draws the badge at about 75% opacity.
            drawable.setAlpha(192);
            horld.status.setText(ss[1]);
        }
        // The raw progress goes through NumUtils.roundToReserveDecimals with 3 before it drives
        // the ring animation.
        float p=NumUtils.roundToReserveDecimals(3,data.getProgress());
        horld.progress.HasShowText(true,false);
        horld.progress.startAnim(p,true);
        // Delivery date in dark gray, followed by the delay in blue brackets. For example,
        // delayDays 3 renders as "(3d)". A null date would be concatenated as the text "null".
        String htmlTxt="<font color=\"#333333\">"+data.getDeliveryDate()+"</font><font color=\"#004cff\">("+data.getDelayDays()+"d)</font>";
        horld.deliveryDate.setText(Html.fromHtml(htmlTxt));
        // The picture URL is built from the report file-download endpoint and the row's picture
        // id. The placeholder logo shows while loading and also when loading fails.
        String url= ConnectService.getFileUrl(mCtx, URL_M4.CmmReportDownFile_URL(),data.getPicId());
        Logger.v(tag,"url:"+url);
        PicassoaddHeader.with(mCtx).load(url)
                .placeholder(R.mipmap.logo_rectangle)
                .error(R.mipmap.logo_rectangle)
                .into(horld.pic);
        // The listener is replaced on every bind, so a recycled row always opens the details for
        // the entry it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到任务详情
                Intent intent=new Intent(mCtx, IntegratedDetailsActivity.class);
                // Type 1001 and both ids are passed as extras. The ids are appended to "" so they
                // travel as strings.
                intent.putExtra("integratedListToDeatilsType",1001);
                intent.putExtra("integratedListToDeatils",data.getMoldId()+"");
                intent.putExtra("integratedListToDeatilsWorkOrderId",data.getWorkOrderId()+"");
                mCtx.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Caches the row's child views once per inflated row so rebinding avoids repeated findViewById
     * calls.
     */
    protected class ViewHorld {

        private ImageView pic;
        private TextView status,taskName,orderNote,bigSchedule,dutyOfficer,deliveryDate;
        private CircularProgressView progress;

        public ViewHorld(View view) {
            pic=view.findViewById(R.id.item_product_pic);
            status=view.findViewById(R.id.item_product_status);
            taskName=view.findViewById(R.id.item_product_taskName);
            orderNote=view.findViewById(R.id.item_product_orderNote);
            bigSchedule=view.findViewById(R.id.item_product_bigSchedule);
            dutyOfficer=view.findViewById(R.id.item_product_dutyOfficer);
            deliveryDate=view.findViewById(R.id.item_product_deliveryDate);
            progress=view.findViewById(R.id.item_product_progress);
        }
    }
}
