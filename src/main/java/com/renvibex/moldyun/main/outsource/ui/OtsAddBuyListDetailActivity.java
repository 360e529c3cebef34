/*
 * Shows the details of one bought part as read-only label rows. The row layout comes from the
 * ots_addBuyListDetail.json asset, and the values come from the part passed in the "paramObject"
 * intent extra. initBaseView loads the row templates and hides the header and action area.
 * loadDown then turns the part into a property map and copies values into each template by key
 * before refreshing the adapter.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanAddBuyListDetailHeaderListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemBuyPart;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.List;
import java.util.Map;

/**
 * 添加采买清单 == 清单详情
 */
public class OtsAddBuyListDetailActivity extends BaseHeadListActivity {


    private OtsAddBuyListDetailActivity mThis;
    private BeanItemBuyPart paramData;
    /**
     * Row templates from the asset; each can name property keys whose values are copied in from
     * the part.
     */
    private List<BeanAddBuyListDetailHeaderListALS> headerDataList;

    @Override
    protected void initBaseView() {
        mThis = this;
        mTitle.setText(R.string.ots_WBuyLD_title);
        header.setVisibility(View.GONE);
        headerGapLine.setVisibility(View.GONE);
        if (getIntent() != null) {
            paramData = (BeanItemBuyPart) getIntent().getSerializableExtra("paramObject");
        }
        try {
            // If reading or parsing fails, the list stays null and the adapter is given null here;
            // initHeaderData tries the load again.
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, "ots_addBuyListDetail.json"), BeanAddBuyListDetailHeaderListALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseAdapter.setDatas(headerDataList);
        op.setVisibility(View.GONE);
    }


    @Override
    protected int setBaseView() {
        return 0;
    }


    @Override
    protected void findBaseView() {

    }

    @Override
    protected void setBaseEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
    }


    @Override
    protected void loadDown() {
        try {
            initHeaderData(paramData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHeaderData(Object data) throws Exception {
        // Without a part, the rows keep only what the asset defines.
        if (data == null) return;
        Map<String, Object> mapData = ObjectUtils.objectToStrMap(data);
        if (headerDataList == null) {
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, "ots_addBuyListDetail.json"), BeanAddBuyListDetailHeaderListALS.class);
        }
        if (mapData != null && headerDataList != null) {
            // The value, id and colour keys are each handled only when set; a key absent from the
            // map still overwrites its field with what ObjectToString returns for null.
            for (BeanAddBuyListDetailHeaderListALS bean : headerDataList) {
                if (StringUtil.isNotNUllEmpty(bean.getValueKey())) {
                    bean.setValue(StringUtil.ObjectToString(mapData.get(bean.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(bean.getValueIdKey())) {
                    bean.setValueId(StringUtil.ObjectToString(mapData.get(bean.getValueIdKey())));
                }
                if (StringUtil.isNotNUllEmpty(bean.getValueColorKey())) {
                    bean.setValueColor(StringUtil.ObjectToString(mapData.get(bean.getValueColorKey())));
                }
            }
        }
        // The list is passed in again because it may have been newly loaded above, not only
        // changed in place.
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isCardView() {
        return false;
    }
}
