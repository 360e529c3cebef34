/*
 * Renders a display-only list of part lines. Each line shows the part number, requested and
 * received quantities, whether inspection is needed, and the mold and part numbers. setDatas
 * stores the list without notifying. getDatas returns that same reference, so the caller can read
 * back the lines it supplied. No click handling is attached, so rows only display data.
 */
package com.renvibex.moldyun.main.warehouse.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHAddPoInfoALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.List;

public class SHAddPoAdapter extends RecyclerView.Adapter<SHAddPoAdapter.ViewHorld> {

    private Context mCxt;

    private List<BeanSHAddPoInfoALS.DataBean> datas;

    public SHAddPoAdapter(Context mcx) {
        this.mCxt = mcx;
    }

    public void setDatas(List<BeanSHAddPoInfoALS.DataBean> datas) {
        this.datas = datas;
    }


    public List<BeanSHAddPoInfoALS.DataBean> getDatas() {
        return datas;
    }

    @Override
    public ViewHorld onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_whs_addpo_layout, null, false);
        return new ViewHorld(view);
    }

    @Override
    public void onBindViewHolder(ViewHorld horld, int position) {
        BeanSHAddPoInfoALS.DataBean bean = datas.get(position);

        horld.partNumber.setText(bean.getPartNumber());
        // Shows requested before received, separated by a slash, e.g. request 10 and receive 4
        // show "10/4".
        horld.num.setText(bean.getRequestQuantity() + "/" + bean.getReceiveQuantity());
        // Only a flag of exactly 1 reads yes; any other value, 0 included, reads no.
        horld.needCheck.setText(AppUtil.getRessString(bean.getNeedIqcFlag() == 1 ? R.string.common_yes : R.string.common_no));
        // Green for 1, the secondary info color otherwise. The color resource is fetched as text
        // and must be in a form Color.parseColor accepts, or it throws IllegalArgumentException.
        horld.needCheck.setTextColor(Color.parseColor(AppUtil.getRessString(bean.getNeedIqcFlag() == 1? R.color.text_green:R.color.text_secondLevelInfo)));

        // Mold and part numbers are joined with an underscore, e.g. "M01" and "P02" give
        // "M01_P02".
        horld.moldPartN0.setText(bean.getModldNo() + "_" + bean.getPartNo());
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The field initializers below run after super(view) returns, as Java requires, so getView can
     * already find the views in the item layout.
     */
    protected class ViewHorld extends BaseViewHolder {

        public ViewHorld(View view) {
            super(view);
        }


        TextView
                partNumber = getView(R.id.item_whsm_sh_addPoPartNumber),
                num = getView(R.id.item_whsm_sh_addPoNum),
                needCheck = getView(R.id.item_whsm_sh_addPoNeedCheck),
                moldPartN0 = getView(R.id.item_whsm_sh_addPoMoldPartNo);

        LinearLayout root = getView(R.id.item_whsm_sh_addPoRoot);
    }
}
