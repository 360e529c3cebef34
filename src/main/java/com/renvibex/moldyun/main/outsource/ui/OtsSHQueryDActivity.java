/*
 * Shows a read-only detail list whose rows come from a JSON template in the app assets
 * ("ots_SHQueryD.json"). Each template row names the map keys its value, id and color should be
 * read from. initBaseView hides the header controls, reads the record passed as the "paramObject"
 * extra and loads the template into the adapter. loadDown then turns that record into a
 * string-keyed map, copies the matching values into the template rows in place and refreshes the
 * list.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSHQListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanSHQueryDALS;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.List;
import java.util.Map;

public class OtsSHQueryDActivity extends BaseHeadListActivity {
    private OtsSHQueryDActivity mThis;

    /**
     * Taken from the "paramObject" extra. It stays null when there is no intent or no extra, and
     * then loadDown leaves the template rows unfilled.
     */
    private BeanOtsSHQListALS.DataBean.DataBeanX paramData;
    private List<BeanSHQueryDALS> headerDataList;

    @Override
    protected void initBaseView() {
        mThis = this;
        headerCk.setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        headerGapLine.setVisibility(View.GONE);

        if (getIntent() != null) {
            paramData = (BeanOtsSHQListALS.DataBean.DataBeanX) getIntent().getSerializableExtra("paramObject");
        }
        try {
            // If reading or parsing the asset throws, the list stays null and the adapter is
            // handed null here. initHeaderData tries the load once more before filling.
            headerDataList = FastJsonUtils.getBeanList(
                    AssetsUtils.readText(mThis, "ots_SHQueryD.json"),
                    BeanSHQueryDALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseAdapter.setDatas(headerDataList);
        op.setVisibility(View.GONE);
        mTitle.setText(R.string.ots_SHQD_title);
    }

    @Override
    protected boolean isCardView() {
        return false;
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

    }

    @Override
    protected void loadDown() {
        try {
            initHeaderData(paramData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHeaderData(Object object) throws Exception {
        if (object == null) return;
        // The record's fields become a key→value map. Each row's valueKey, valueIdKey and
        // valueColorKey are looked up in this map.
        Map<String, Object> map = ObjectUtils.objectToStrMap(object);
        if (headerDataList == null) {
            headerDataList = FastJsonUtils.getBeanList(
                    AssetsUtils.readText(mThis, "ots_SHQueryD.json"),
                    BeanSHQueryDALS.class);
        }
        if (map != null && headerDataList != null) {
            for (BeanSHQueryDALS beans : headerDataList) {
                // A key is used only when it is non-empty. For example, a row whose valueKey is
                // empty keeps its template value, while a row with a non-empty key gets the map
                // entry converted to a string.
                if (StringUtil.isNotNUllEmpty(beans.getValueKey())) {
                    beans.setValue(StringUtil.ObjectToString(map.get(beans.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(beans.getValueIdKey())) {
                    beans.setValueId(StringUtil.ObjectToString(map.get(beans.getValueIdKey())));
                }
                if (StringUtil.isNotNUllEmpty(beans.getValueColorKey())) {
                    beans.setValueColor(StringUtil.ObjectToString(map.get(beans.getValueColorKey())));
                }

            }
        }
        // The rows were changed in place inside the same list, so the adapter is given the list
        // again and told to redraw.
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();

    }
}
