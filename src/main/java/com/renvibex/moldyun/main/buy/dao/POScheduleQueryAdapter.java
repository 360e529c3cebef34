/*
 * Lists purchase orders for the schedule query screen. Each row shows part, supplier, quantities,
 * two dates and a horizontal strip of progress steps. Binding colours the delivery and request
 * dates by how close they are to today, unless a step in the order's status list has code 5 and
 * status 3, in which case both keep the default colour. The step strip is a nested RvAadpter built
 * for each row from that status list. Tapping a row opens the detail screen, and tapping its image
 * opens the zoom screen.
 */
package com.renvibex.moldyun.main.buy.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.buy.bean.BeanScheduleQueryALS;
import com.renvibex.moldyun.main.buy.ui.PoScheduleDetailActivity;
import com.renvibex.moldyun.main.buy.ui.PoScheduleQueryActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

/**
 * 进度查询 适配器
 */
public class POScheduleQueryAdapter extends RecyclerView.Adapter<POScheduleQueryAdapter.ViewHorld> {

    private PoScheduleQueryActivity mCxt;
    private List<BeanScheduleQueryALS.DataBean> datas;

    public POScheduleQueryAdapter(PoScheduleQueryActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Stores the list as given; a null list shows no rows. No refresh is triggered here.
     */
    public void setDatas(List<BeanScheduleQueryALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_po_schedule_query_layout, null, false);
        return new ViewHorld(v);
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int position) {
        BeanScheduleQueryALS.DataBean data = datas.get(position);
        // The mold/part number and part name are combined through nested removeStrNull calls, with
        // "/" passed as the innermost second argument.
        horld.partName.setText(StringUtil.removeStrNull(data.getMoldNoPartNo(), StringUtil.removeStrNull(data.getPartName(), "/")));
        // Buyer and supplier names are wrapped as "( Name )". A null or empty name leaves the
        // field blank instead of showing empty brackets.
        horld.user.setText(StringUtil.isNotNUllEmpty(data.getPoCreateUserName()) ? "( " + data.getPoCreateUserName() + " )" : "");
        horld.partNumber.setText(StringUtil.isNotNUllEmpty(data.getPartNumber()) ? data.getPartNumber() : "/");
        horld.supplier.setText(StringUtil.isNotNUllEmpty(data.getSupplierName()) ? ("( " + data.getSupplierName() + " )") : "");
        // Shows the request, received and input quantities, each passed through trimZero and
        // separated by slashes, with the buy unit appended directly after the last one, e.g.
        // 10/4/2 followed by the unit name.
        horld.amount.setText(BigDecimalUtils.trimZero(data.getRequestQuantity()) + "/" + BigDecimalUtils.trimZero(data.getReceiveQuantity()) + "/" + BigDecimalUtils.trimZero(data.getInputQuantity()) + StringUtil.removeStrNull(data.getBuyUnitName()));
        // Both dates are normalised to DateUtils.timeformat once. The same strings are displayed
        // and then parsed back into timestamps for the colour check.
        String deliverydate = StringUtil.dateFormattingCorrection(data.getDeliveryDate(), DateUtils.timeformat);
        String requestdate = StringUtil.dateFormattingCorrection(data.getRequestDate(), DateUtils.timeformat);

        horld.deliveryDate.setText(deliverydate);
        horld.requestDate.setText(requestdate);

        String deliveryColor = AppUtil.getRessString(R.color.text_ImportantInfoTitle);
        String requestColor = AppUtil.getRessString(R.color.text_ImportantInfoTitle);
        // Thresholds count from today's midnight: 3 days is 259,200,000 ms and 7 days is
        // 604,800,000 ms. The 1000L factor makes the result a long.
        long after3 = DateUtils.getTodayZero() + 3 * 24 * 3600 * 1000L;
        long after7 = DateUtils.getTodayZero() + 7 * 24 * 3600 * 1000L;
        long resultDate = DateUtils.getTimestamp(DateUtils.timeformat, deliverydate);
        long resultDate2 = DateUtils.getTimestamp(DateUtils.timeformat, requestdate);
        long resultDate3 = DateUtils.getTimestamp(DateUtils.timeformat, requestdate);
        // 未完成时：3天内标红，3到7天内标黄
        if (isChangeDateColor(data.getBuyStatusVOList())) {
            // Anything at or before the 3-day mark, including overdue dates, turns red first. Then
            // the 3-to-7-day window turns yellow; because that test runs second and is inclusive,
            // a date exactly at the 3-day mark ends up yellow. Example: a request date 5 days
            // after today's midnight is past after3 and within after7, so it is yellow; one 8 days
            // out keeps the default colour.
            if (resultDate3 <= after3) requestColor = AppUtil.getRessString(R.color.text_red);
            if (resultDate <= after3) deliveryColor = AppUtil.getRessString(R.color.text_red);
            if (after3 <= resultDate3 && resultDate3 <= after7)
                requestColor = AppUtil.getRessString(R.color.yellow);
            if (after3 <= resultDate && resultDate <= after7)
                deliveryColor = AppUtil.getRessString(R.color.yellow);
        }
        // The colours are colour resources read as strings. Color.parseColor throws
        // IllegalArgumentException if a string is not a colour it recognises.
        horld.deliveryDate.setTextColor(Color.parseColor(deliveryColor));
        horld.requestDate.setTextColor(Color.parseColor(requestColor));
        // The scrap marker is hidden only when cancelFlag is 1; every other value shows it.
        horld.scrap.setVisibility(data.getCancelFlag() == 1 ? View.GONE : View.VISIBLE);
        // A new step adapter and a one-row horizontal grid are created on every bind, so a
        // recycled row never keeps the previous order's steps.
        RvAadpter rvAadpter = new RvAadpter(data.getBuyStatusVOList());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCxt, 1, GridLayoutManager.HORIZONTAL, false);
        horld.schedule.setLayoutManager(gridLayoutManager);
        horld.schedule.setAdapter(rvAadpter);

        // The image file id becomes a string via + "" before the picture URL is built. The zoom
        // screen receives the same string.
        PicassoaddHeader.with(mCxt).
                load(StringUtil.getPicURL(data.getPartNumberImgFileId() + "")).
                error(R.mipmap.logo_square).
                config(Bitmap.Config.RGB_565).
                into(horld.image);


        // Tapping anywhere on the row opens the detail screen with the whole order bean as the
        // extra.
        horld.view.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, PoScheduleDetailActivity.class);
            intent.putExtra("paramObject", data);
            mCxt.startActivity(intent);
        });

        horld.image.setOnClickListener(view -> {
            Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId", data.getPartNumberImgFileId() + "");
            mCxt.startActivity(intent);
        });

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    /**
     * 判断是否变更日期的颜色
     */
    public boolean isChangeDateColor(List<BeanScheduleQueryALS.DataBean.BuyStatusVOListBean> buyStatusVOList) {
        if (StringUtil.isNotNUllEmpty(buyStatusVOList)) {
            for (BeanScheduleQueryALS.DataBean.BuyStatusVOListBean aListBean : buyStatusVOList) {
                if (aListBean.getCode() == 5 && aListBean.getStatus() == 3)
                    return false;

            }
        }
        return true;
    }


    /**
     * Keeps the row's root view for the row click, plus the child views, cached by id.
     */
    protected class ViewHorld extends BaseViewHolder {
        public View view;
        public TextView partName;
        public TextView partNumber;
        public TextView supplier;
        public TextView user;
        public TextView amount;
        public TextView deliveryDate;
        public TextView requestDate;
        public ImageView scrap;
        public MyRecyclerView schedule;
        public RoundImageView image;

        public ViewHorld(View view) {
            super(view);
            this.view = view;
            partName = getView(R.id.item_po_sq_partName);
            partNumber = getView(R.id.item_po_sq_partNumber);
            supplier = getView(R.id.item_po_sq_supplier);
            user = getView(R.id.item_po_sq_buyer);
            amount = getView(R.id.item_po_sq_amount);
            deliveryDate = getView(R.id.item_po_sq_deliveryDate);
            requestDate = getView(R.id.item_po_sq_requestDate);
            scrap = getView(R.id.item_po_sq_scrap);
            schedule = getView(R.id.item_po_sq_schedule);
            image = getView(R.id.item_po_sq_img);
        }

    }


    /**
     * Binds one order's progress steps as the horizontal strip inside a row, inflating with the
     * outer adapter's activity.
     */
    protected class RvAadpter extends RecyclerView.Adapter<RvAadpter.ViewHorld> {

        private List<BeanScheduleQueryALS.DataBean.BuyStatusVOListBean> itemDatas;

        public RvAadpter(List<BeanScheduleQueryALS.DataBean.BuyStatusVOListBean> datas) {
            this.itemDatas = datas;
        }

        @Override
        public RvAadpter.ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(mCxt).inflate(R.layout.item_po_schedule_item_layout, null, false);
            return new RvAadpter.ViewHorld(v);
        }

        @Override
        public void onBindViewHolder(ViewHorld horld, int position) {
            BeanScheduleQueryALS.DataBean.BuyStatusVOListBean itemData = itemDatas.get(position);
            horld.name.setText(itemData.getName());
            int status = itemData.getStatus();
            // A rejected step always maps to the reject entry, whatever its status code. Otherwise
            // the status code picks the entry that supplies the text colour and icon.
            POEnum.SCHEDULE_STATUS status1 = POEnum.SCHEDULE_STATUS.getScheduleStatus(itemData.isReject() ? POEnum.SCHEDULE_STATUS.reject.getCode() : status);
            horld.name.setTextColor(Color.parseColor(status1.getColor()));
            horld.iv.setImageResource(status1.getImg());
            // The icon is hidden only for the first step. For other steps it is set visible again
            // explicitly, because a recycled view may have had it hidden.
            if (position == 0) horld.iv.setVisibility(View.GONE);
            else horld.iv.setVisibility(View.VISIBLE);

        }

        @Override
        public int getItemCount() {
            // A null step list gives an empty strip.
            return itemDatas == null ? 0 : itemDatas.size();
        }


        protected class ViewHorld extends BaseViewHolder {
            TextView name;
            ImageView iv;

            public ViewHorld(View itemView) {
                super(itemView);
                name = getView(R.id.item_po_sq_scheduleName);
                iv = getView(R.id.item_po_sq_scheduleIv);

            }
        }


    }
}
