/*
 * Renders the purchased-part lines of the detail screen as a read-only list. The host activity
 * hands over the list through setDatas, and getCount reports zero until then. getView builds a new
 * row for every call and fills it from one BeanItemBuyPart. Tapping the part area opens
 * OtsBuyInputActivity in detail mode, and the checkbox shows or hides an extra hint panel. The
 * checkbox state lives only in that row's view, which getView replaces on every call.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.outsource.bean.BeanItemBuyPart;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyDetailActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyInputActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;

import java.util.List;

public class BuyDPartInfoAdapter extends BaseAdapter {
    /**
     * Serves as the inflate context and as the caller of startActivityForResult, so results come
     * back to the detail activity.
     */
    private OtsBuyDetailActivity mCxt;
    private List<BeanItemBuyPart> datas;

    public BuyDPartInfoAdapter(OtsBuyDetailActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Keeps the caller's list reference and does not notify the list, so the caller has to trigger
     * the redraw.
     */
    public void setDatas(List<BeanItemBuyPart> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Returns null for every row, and getItemId returns 0 for every row; getView reads the row
     * data straight from datas instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row; inflating with a null parent
        // means the XML root's layout_* attributes are not applied.
        View v = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_buy_d_part_info_layout, null, false);
        LinearLayout partInfo = v.findViewById(R.id.item_otsBuyD_partInfo);
        RelativeLayout ckRoot = v.findViewById(R.id.item_otsBuyD_partInfo_list_ckRoot);
        CheckBox ck = v.findViewById(R.id.item_otsBuyD_partInfo_list_ck);
        ImageView img = (ImageView) v.findViewById(R.id.item_otsBuyD_img);
        TextView nameTv = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_name);
        TextView proTv = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_Process);
        TextView pricingRuleTv = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_pricingRule);
        TextView meteringQuantityTv = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_meteringQuantity);

        TextView quantityTv = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_buyQuantity);
        TextView unitPriceTv = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_unitPrice);
        TextView subtotalTv = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_subtotal);

        LinearLayout partHint = (LinearLayout) v.findViewById(R.id.item_otsBuyD_partInfo_hintRoot);
        TextView buyBackDate = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_buyBackDate);
        TextView outQuantity = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_OutQuantity);
        TextView material = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_material);
        TextView partName = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_partName);
        TextView pContent = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_processContent);
        TextView outNo = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_outNo);
        TextView shAddress = (TextView) v.findViewById(R.id.item_otsBuyD_partInfo_ShAddress);
        // position comes from the range given by getCount, so it is within datas.
        BeanItemBuyPart bean = datas.get(position);

        // The file id is turned into text by string concatenation before the download URL is built
        // from it.
        String imgUrl = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), bean.getPrtImgFileId() + "");
        // RGB_565 stores pixels without alpha, using half the memory of ARGB_8888; the square logo
        // is shown when loading fails.
        PicassoaddHeader.with(mCxt).load(imgUrl).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(img);
        nameTv.setText(bean.getPartInfo());
        proTv.setText(StringUtil.removeStrNull(bean.getProcessName()));
        // The process name turns red when comboId is non-empty and otherwise uses the
        // important-info title colour; the colour resource is read as text and parsed by
        // Color.parseColor.
        proTv.setTextColor(Color.parseColor(AppUtil.getRessString(StringUtil.isNotNUllEmpty(bean.getComboId()) ? R.color.text_red : R.color.text_ImportantInfoTitle)));
        quantityTv.setText(StringUtil.removeIntegerNull(bean.getPurchaseQuantity()) + "");
        // A null unit price is shown as 0; both prices are rounded to two decimals before display.
        unitPriceTv.setText(BigDecimalUtils.roundToReserveDecimals(2, bean.getUnitPrice() == null ? 0 : bean.getUnitPrice().doubleValue()) + "");
        subtotalTv.setText(BigDecimalUtils.roundToReserveDecimals(2, bean.getTotalPrice() != null ? bean.getTotalPrice().doubleValue() : 0) + "");
        pricingRuleTv.setText(StringUtil.removeStrNull(bean.getPricingRuleName()));
        // A null metering quantity passes an empty string to trimZero.
        meteringQuantityTv.setText(BigDecimalUtils.trimZero(bean.getMeteringQuantity() == null ? "" : bean.getMeteringQuantity() + ""));
        bean.getSchPlanSortOrder();
        buyBackDate.setText(StringUtil.dateFormattingCorrection(bean.getPurchasedDate()));
        outQuantity.setText(StringUtil.removeIntegerNull(bean.getRequestQuantity()) + "");
        material.setText(StringUtil.removeStrNull(bean.getMaterialName()));
        partName.setText(StringUtil.removeStrNull(bean.getPartName()));
        pContent.setText(StringUtil.removeStrNull(bean.getMfNote()));
        outNo.setText(StringUtil.removeStrNull(bean.getRequestNo()));
        shAddress.setText(StringUtil.removeStrNull(bean.getDeliveryAddressName()));
        // The bean travels as the "paramObject" extra, and request code 4 is what the host's
        // onActivityResult will receive for this launch.
        partInfo.setOnClickListener(v1 -> {
            Intent i = new Intent(mCxt, OtsBuyInputActivity.class);
            i.putExtra("paramObject", bean);
            i.putExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
            mCxt.startActivityForResult(i, 4);
        });
        // Taps anywhere on the checkbox area are forwarded through performClick, so the same
        // listener below runs.
        ckRoot.setOnClickListener(view -> {
            ck.performClick();
        });
        // performClick has already toggled the checkbox when this runs, so the hint panel follows
        // the new checked state.
        ck.setOnClickListener(c -> {
            partHint.setVisibility(ck.isChecked() ? View.VISIBLE : View.GONE);
        });
        return v;
    }
}
