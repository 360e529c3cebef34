/*
 * Lists part-loss items on the apply edit screen in one of two modes. In selection mode checkboxes
 * show and tapping a row toggles its bean in seleList. In normal mode a delete control shows, and
 * tapping a row opens PartInfoActivity with that bean and the whole list under request code 4.
 * Deleting removes the bean from the list shared with the activity and then calls the activity's
 * changeHeard. seleList is cleared whenever the data or the mode changes, so a selection never
 * carries over to another list or mode.
 */
package com.renvibex.moldyun.main.qa.dao;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetailsALS;
import com.renvibex.moldyun.main.qa.ui.PartInfoActivity;
import com.renvibex.moldyun.main.qa.ui.QaApplyEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyQaPartInfoAdapter extends BaseAdapter {
    /**
     * Typed as QaApplyEditActivity rather than Context because rows call its
     * startActivityForResult and changeHeard.
     */
    private QaApplyEditActivity mCxt;
    private List<BeanTaskDetailsALS.DataBean.ItemListBean> datas;
    private boolean isShowCk;
    /**
     * Holds beans taken from datas; membership is tested with List.contains, so it relies on the
     * bean's equals.
     */
    private List<BeanTaskDetailsALS.DataBean.ItemListBean> seleList;
    /**
     * Replaces the MDB_HintMark placeholder in the cost label; it must be set before rows bind,
     * because String.replace throws NullPointerException on a null replacement.
     */
    private String currencyCode;
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public ApplyQaPartInfoAdapter(QaApplyEditActivity mCxt) {
        this.mCxt = mCxt;
        seleList = new ArrayList<>();
    }

    public void setDatas(List<BeanTaskDetailsALS.DataBean.ItemListBean> datas) {
        this.datas = datas;
        seleList.clear();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setShowCk(boolean showCk) {
        isShowCk = showCk;
        seleList.clear();
    }

    public boolean isShowCk() {
        return isShowCk;
    }

    /**
     * Returns the live selection list, so callers see later toggles and clears.
     */
    public List<BeanTaskDetailsALS.DataBean.ItemListBean> getSeleList() {
        return seleList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_qam_apply_part_info_layout, null, false);
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.item_applyQaE_partInfo_swpm);
        CheckBox ck = (CheckBox) view.findViewById(R.id.item_applyQaE_partInfo_ck);
        LinearLayout root = (LinearLayout) view.findViewById(R.id.item_applyQaE_partInfo);
        TextView tvName = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_name);
        TextView tvNum = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_num);
        TextView tvCost = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_cost);
        TextView tvHandle = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_handling);
        TextView tvDel = (TextView) view.findViewById(R.id.item_applyQaE_partInfo_delet);
        ck.setVisibility(isShowCk ? View.VISIBLE : View.GONE);
        tvDel.setVisibility(isShowCk ? View.GONE : View.VISIBLE);
        BeanTaskDetailsALS.DataBean.ItemListBean bean = datas.get(position);
        // A box is checked only while selection mode is on and its bean is in seleList.
        ck.setChecked(seleList.contains(bean) && isShowCk ? true : false);
        tvName.setText(bean.getPartName());
        tvNum.setText(AppUtil.getRessString(R.string.Quantity) + "：" + bean.getQuantity());
        String costMark = AppUtil.getRessString(R.string.qam_LoseCostMark).replace("MDB_HintMark", currencyCode);
        tvCost.setText(costMark);
        //处理ItemCostDetail获取成本
        BeanTaskDetailsALS.DataBean.ItemListBean.ItemCostDetailBean costDetailBean = bean.getItemCostDetail();
        if (costDetailBean != null) {
            // The total cost is appended after the label prefix; without a cost detail the row
            // shows only the prefix.
            tvCost.setText(tvCost.getText().toString() + costDetailBean.getTotalCost());
        }
        tvHandle.setText(AppUtil.getRessString(R.string.qam_applyE_handling) + "：" + StringUtil.removeStrNull(bean.getDealName()));
        root.setOnClickListener(v -> {
            if (isShowCk) {
                if (seleList.contains(bean)) {
                    seleList.remove(bean);
                } else {
                    seleList.add(bean);
                }
                // Redraws all rows so the toggled checkbox state is shown.
                notifyDataSetChanged();
            } else {
                Intent intent = new Intent(mCxt, PartInfoActivity.class);
                intent.putExtra("paramObject", bean);
                // datas is cast to Serializable for the extra; the cast throws ClassCastException
                // if the list implementation is not Serializable.
                intent.putExtra("paramList", (Serializable) datas);
                // Request code 4 identifies this result in the activity's onActivityResult.
                mCxt.startActivityForResult(intent, 4);
            }
        });
        tvDel.setOnClickListener(v -> {
            // Removes the bean from the list the activity also holds. seleList needs no update
            // because delete is visible only outside selection mode, and switching modes clears
            // the selection.
            datas.remove(bean);
            // Closes the swiped-open menu before the list redraws.
            swipeMenuLayout.quickClose();
            notifyDataSetChanged();
            // Lets the activity refresh its header after the item count changes.
            mCxt.changeHeard();
        });
        return view;
    }
}
