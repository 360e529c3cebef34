/*
 * Binds outsourced-part schedule rows for a RecyclerView shown by OtsScheduleQueryActivity: part,
 * buyer, purchase number, supplier, process, quantity, two dates, a picture and a horizontal
 * nested list of the row's status stages. Rows arrive through setDatas, which only stores the
 * list, so the list refresh has to come from the caller. The two date colors depend on
 * isChangeDateColor, which scans the same stage list that the nested RvAadpter displays. Tapping a
 * row opens the detail screen with the row bean, and tapping the picture opens a zoom screen with
 * the image file id.
 */
package com.renvibex.moldyun.main.outsource.dao;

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
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanScheduleQueryALS;
import com.renvibex.moldyun.main.outsource.ui.OtsScheduleDetailActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsScheduleQueryActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.List;

public class OtsScheduleQueryAdapter extends RecyclerView.Adapter<OtsScheduleQueryAdapter.ViewHorld> {

    /**
     * The activity serves both as the inflation context and as the starter of the detail and image
     * screens.
     */
    private OtsScheduleQueryActivity mCxt;
    /**
     * Null until setDatas is called; getItemCount treats null as an empty list.
     */
    private List<BeanScheduleQueryALS.DataBean> datas;

    public OtsScheduleQueryAdapter(OtsScheduleQueryActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Replaces the list reference without calling any notify method.
     */
    public void setDatas(List<BeanScheduleQueryALS.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_schedule_query_layout, null, false);
        ViewHorld horld = new ViewHorld(view);
        return horld;
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int position) {
       // The text fields below use StringUtil fallbacks. The part label tries part info, then part
       // name, then "/". Buyer and supplier are wrapped in "( ... )" or set to an empty string, so
       // a recycled row never keeps the previous row's text.
       BeanScheduleQueryALS.DataBean bean=datas.get(position);
        //设置小名称
        horld.partName.setText(StringUtil.removeStrNull(bean.getPartInfo(),StringUtil.removeStrNull(bean.getPartName(),"/")));
        //设置采购人员
        horld.user.setText(StringUtil.isNotNUllEmpty(bean.getPurchaseUserName())?"( "+bean.getPurchaseUserName()+" )":"");
        //设置po
        horld.poNo.setText(StringUtil.removeStrNull(bean.getPurchaseNo(),"/"));
        //设置供应商
        horld.supplier.setText(StringUtil.isNotNUllEmpty(bean.getSupplierName())?"( "+bean.getSupplierName()+" )":"");
        //加工性质
        horld.process.setText(StringUtil.removeStrNull(bean.getProcessName()));
        //采购数量
        horld.buyQuantity.setText(BigDecimalUtils.trimZero(bean.getPurchaseQuantity()));
        // Both dates are formatted with DateUtils.timeformat and then parsed back with the same
        // pattern, so the displayed text and the compared timestamp come from the same string.
        String backDate= StringUtil.dateFormattingCorrection(bean.getPurchasedDate(), DateUtils.timeformat);
        String requestDate= StringUtil.dateFormattingCorrection(bean.getRequiredDate(), DateUtils.timeformat);
        horld.backDate.setText(backDate);
        horld.requestDate.setText(requestDate);
        // Both colors start as the normal title color and change only when isChangeDateColor
        // returns true.
        String backDateColor=AppUtil.getRessString(R.color.text_ImportantInfoTitle);
        String requestDateColor=AppUtil.getRessString(R.color.text_ImportantInfoTitle);
        // 259200000 ms is 3 × 24 × 3600 × 1000, which is three days; 604800000 ms is seven days.
        long dayTime=259200000;
        long weekTime=604800000;
        // The limits are measured from today's midnight T, so red applies up to T+3 days and the
        // yellow window runs to T+7 days, whatever the current hour.
        long dayTimeY=(DateUtils.getTodayZero()+dayTime);
        long weekTimeY=(DateUtils.getTodayZero()+weekTime);
        long backTime=DateUtils.getTimestamp(DateUtils.timeformat,backDate);
        long requestTime=DateUtils.getTimestamp(DateUtils.timeformat,requestDate);
        long requestTimeYD=DateUtils.getTimestamp(DateUtils.timeformat,requestDate);
        // The checks run in order, and later ones overwrite earlier ones. A date at or before T+3
        // days, including past dates, turns red, but a date exactly at T+3 days also passes the
        // yellow check and ends up yellow. Dates after T+7 days keep the default color. For
        // example, a required date at T+1 day gives red, and one at T+5 days gives yellow.
        if (isChangeDateColor(bean.getOutsourceStatusVOList())){
            //请求时间小于等于3天 更改时间颜色为红色 或者 >3天<=7天
            if (requestTime<=dayTimeY){
                requestDateColor=AppUtil.getRessString(R.color.text_red);
            }
            if (backTime<=dayTimeY){
                backDateColor=AppUtil.getRessString(R.color.text_red);
            }
            if (dayTimeY<=requestTime&&requestTime<=weekTimeY){
                requestDateColor=AppUtil.getRessString(R.color.yellow);
            }
            if (dayTimeY<=backTime&&backTime<=weekTimeY){
                backDateColor=AppUtil.getRessString(R.color.yellow);
            }
        }
        // Color.parseColor accepts only color strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise, so the color resources read as strings must be in
        // that form.
        horld.backDate.setTextColor(Color.parseColor(backDateColor));
        horld.requestDate.setTextColor(Color.parseColor(requestDateColor));
        // A fresh nested adapter and layout manager are built on every bind, so a recycled holder
        // never shows the previous row's stages. The one-row horizontal grid places the stages
        // side by side.
        RvAadpter aadpter=new RvAadpter(bean.getOutsourceStatusVOList());
        GridLayoutManager manager=new GridLayoutManager(mCxt,1,GridLayoutManager.HORIZONTAL,false);
        horld.schedule.setLayoutManager(manager);
        horld.schedule.setAdapter(aadpter);
        // Restores the horizontal offset stored on the bean, so the nested list opens at that
        // stage instead of the start.
        horld.schedule.scrollToPosition(bean.getScrollToPosition());
        //加载图片
        PicassoaddHeader.with(mCxt).load(StringUtil.getPicURL(bean.getPrtImgFileId()))
                .error(R.mipmap.logo_square)
                .config(Bitmap.Config.RGB_565)
                .into(horld.image);
        //跳转到详情
        horld.view.setOnClickListener(view -> {
            // The whole bean goes into the intent, which compiles only because DataBean matches a
            // Serializable or Parcelable putExtra overload.
            Intent intent=new Intent(mCxt,OtsScheduleDetailActivity.class);
            intent.putExtra("paramObject",bean);
            mCxt.startActivity(intent);
        });
        //查看大图
        horld.image.setOnClickListener(view -> {
            // Only the image file id is passed, not the loaded bitmap.
            Intent intent=new Intent(mCxt, ImageZoomOnlyPicActivity.class);
            intent.putExtra("showPicId",bean.getPrtImgFileId());
            mCxt.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }


    /**
     * Returns false as soon as any stage has code 10 together with status 2, which keeps both
     * dates in the default color. A null or empty list, or a list without that pair, returns true.
     */
    public boolean isChangeDateColor(List<BeanScheduleQueryALS.DataBean.OutsourceStatusVOListBean> list){
        if (StringUtil.isNotNUllEmpty(list)){
            for (BeanScheduleQueryALS.DataBean.OutsourceStatusVOListBean item:list){
                if (item.getCode()==10&&item.getStatus()==2)return false;
            }
        }
        return true;
    }

    /**
     * Holds the row's views, found once through BaseViewHolder.getView when the holder is created.
     */
    protected class ViewHorld extends BaseViewHolder {
        public MyRecyclerView schedule;
        public TextView partName;
        public TextView supplier;
        public TextView user;
        public TextView poNo;
        public TextView process;
        public TextView buyQuantity;
        public TextView backDate;
        public TextView requestDate;
        public RoundImageView image;
        public View view;


        public ViewHorld(View view) {
            super(view);
            // Kept so the whole row can take the click that opens the detail screen.
            this.view = view;
            partName = (TextView) getView(R.id.item_ots_sq_partName);
            poNo = (TextView) getView(R.id.item_ots_sq_poNo);
            supplier = (TextView) getView(R.id.item_ots_sq_supplier);
            user = (TextView) getView(R.id.item_ots_sq_buyer);
            process = (TextView) getView(R.id.item_ots_sq_Process);
            buyQuantity = (TextView) getView(R.id.item_ots_sq_BuyQuantity);
            backDate = (TextView) getView(R.id.item_ots_sq_BackDate);
            requestDate = (TextView) getView(R.id.item_ots_sq_requestDate);
            schedule = (MyRecyclerView) getView(R.id.item_ots_sq_schedule);
            image = (RoundImageView) getView(R.id.item_ots_sq_img);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * An inner class so it can inflate its items with the outer adapter's mCxt.
     */
    protected class RvAadpter extends RecyclerView.Adapter<RvAadpter.ViewHorld> {
        private List<BeanScheduleQueryALS.DataBean.OutsourceStatusVOListBean> itemDatas;

        public RvAadpter(List<BeanScheduleQueryALS.DataBean.OutsourceStatusVOListBean> itemDatas) {
            this.itemDatas = itemDatas;
        }

        @Override
        public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_schedule_item_layout, null, false);
            ViewHorld horld = new ViewHorld(view);
            return horld;
        }

        @Override
        public void onBindViewHolder(ViewHorld horld, int position) {
            // Each stage shows its name, colored by the status looked up through
            // OtsEnum.SCHEDULE_STATUS, along with that status's icon.
            BeanScheduleQueryALS.DataBean.OutsourceStatusVOListBean bean = itemDatas.get(position);
            horld.name.setText(bean.getName());
            OtsEnum.SCHEDULE_STATUS schedule_status= OtsEnum.SCHEDULE_STATUS.getScheduleStatus(bean.getStatus());
            horld.name.setTextColor(Color.parseColor(schedule_status.getColor()));
            horld.iv.setImageResource(schedule_status.getImg());
            // The first stage hides its icon and every other stage shows it. Visibility is set
            // both ways because holders are recycled between positions.
            if (position==0){
                horld.iv.setVisibility(View.GONE);
            }else {
                horld.iv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return itemDatas == null ? 0 : itemDatas.size();
        }

        /**
         * Field initializers run after super(view) returns, so getView can already find these
         * views in the item view.
         */
        protected class ViewHorld extends BaseViewHolder {
            TextView name = (TextView) getView(R.id.item_ots_sq_scheduleName);
            ImageView iv = (ImageView) getView(R.id.item_ots_sq_scheduleIv);

            public ViewHorld(View view) {
                super(view);
            }
        }
    }

}
