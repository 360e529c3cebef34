/*
 * Shows outsourced delivery intake details as a list whose rows are defined by the
 * "ots_DeliverInput.json" asset and whose values come from the object passed in the launching
 * intent. initBaseView hides the header widgets, reads the intent extra and loads the asset rows
 * into the adapter. loadDown maps that object's fields into the same shared row list by key and
 * refreshes the adapter.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliverInputHeaderListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemDeliverPart;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.List;
import java.util.Map;

/**
 * 委外入库
 */

public class OtsDeliverInputActivity extends BaseHeadListActivity {
    /**
     * Null when the intent lacks "paramObject"; initHeaderData then returns without touching the
     * rows.
     */
    private BeanItemDeliverPart paramData;
    private List<BeanDeliverInputHeaderListALS> headerDataList;
    private OtsDeliverInputActivity mThis;

    @Override
    protected boolean isCardView() {
        return false;
    }

    @Override
    protected void findBaseView() {

    }

    @Override
    protected int setBaseView() {
        return 0;
    }

    @Override
    protected void setBaseEvents() {

    }

    @Override
    protected void initBaseView() {
        mThis = this;
        headerCk.setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        headerGapLine.setVisibility(View.GONE);

        if (getIntent() != null){
            paramData = (BeanItemDeliverPart) getIntent().getSerializableExtra("paramObject");
        }


        try {
            //加载数据
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, "ots_DeliverInput.json"), BeanDeliverInputHeaderListALS.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        mBaseAdapter.setDatas(headerDataList);
        op.setVisibility(View.GONE);
        mTitle.setText(R.string.ots_deliverED_title);

    }

    @Override
    protected void loadDown() {
        try {
            // Exceptions are printed and swallowed, so rows filled before a failure keep their new
            // values.
            initHeaderData(paramData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHeaderData(Object data) throws Exception {
        if (data == null) {
            return;
        }

        // The row keys from the asset are looked up by name in this map.
        Map<String, Object> mapD = ObjectUtils.objectToStrMap(data);

        if (headerDataList == null) {

            //加载数据
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, "ots_DeliverInput.json"), BeanDeliverInputHeaderListALS.class);
        }

        if (mapD != null && headerDataList != null) {
            for (BeanDeliverInputHeaderListALS info : headerDataList) {
                // A row with valueKey "k" and an empty valueIdKey gets its value from mapD "k" and
                // keeps its old valueId.
                if (StringUtil.isNotNUllEmpty(info.getValueKey())) {
                    info.setValue(StringUtil.ObjectToString(mapD.get(info.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(info.getValueIdKey())) {
                    info.setValueId(StringUtil.ObjectToString(mapD.get(info.getValueIdKey())));
                }
                if (StringUtil.isNotNUllEmpty(info.getValueColorKey())) {
                    info.setValueColor(StringUtil.ObjectToString(mapD.get(info.getValueColorKey())));
                }
            }
        }

        // The list is set again because it may have been reloaded above.
        mBaseAdapter.setDatas(headerDataList);

        mBaseAdapter.notifyDataSetChanged();
    }
}
