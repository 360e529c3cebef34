/*
 * Shows a read-only detail list for one receive or send record, using a JSON asset as the row
 * template. initBaseView uses the intent's type to pick the asset, the title and the passed
 * record. It then loads the template rows into the inherited adapter and hides the base header,
 * checkbox and op views. loadDown copies the record's fields into the rows by key and refreshes
 * the list.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddReceiveInfoListALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddReceveListALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddSendInfoListALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddSendListALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanCmmpDALS;
import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.List;
import java.util.Map;

public class CmmpListDetailActivity extends BaseHeadListActivity {

    /**
     * Values of the paramIntType extra; each one selects the bean class, asset file and title in
     * initBaseView.
     */
    public static final int TypeReceiveInfo = 0;
    public static final int TypeReceveList = 1;
    public static final int TypeSendInfo = 2;
    public static final int TypeSendList = 3;
    /**
     * Falls back to TypeReceiveInfo when the extra is missing.
     */
    public int type;
    private List<BeanCmmpDALS> headerDataList;
    private String jsonStr = "";
    private CmmpListDetailActivity mThis;
    private String titleName;
    private BeanEquals paramData;

    @Override
    protected int setBaseView() {
        return 0;
    }

    @Override
    protected void initBaseView() {
        mThis = this;
        headerCk.setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        headerGapLine.setVisibility(View.GONE);
        // These defaults hold when there is no intent or the type matches none of the four
        // constants. In those cases paramData stays null and loadDown leaves the template rows
        // unfilled.
        jsonStr = "cmmp_addReceiveOrderItemD.json";
        titleName = AppUtil.getRessString(R.string.cmmp_AddReceiveOrderDetails);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("paramIntType", 0);
            if (type == TypeReceiveInfo) {
                // The cast must match the object the sender put under paramObject, or a
                // ClassCastException ends this method.
                paramData = (BeanAddReceiveInfoListALS.DataBean) getIntent().getSerializableExtra("paramObject");
                jsonStr = "cmmp_addReceiveOrderItemD.json";
                titleName = AppUtil.getRessString(R.string.cmmp_AddReceiveOrderDetails);
            } else if (type == TypeReceveList) {
                paramData = (BeanAddReceveListALS.DataBean) getIntent().getSerializableExtra("paramObject");
                jsonStr = "cmmp_addReceiveD.json";
                titleName = AppUtil.getRessString(R.string.cmmp_AddReceiveListDetails);
            } else if (type == TypeSendList) {
                paramData = (BeanAddSendListALS.DataBean) getIntent().getSerializableExtra("paramObject");
                jsonStr = "cmmp_addSendD.json";
                titleName = AppUtil.getRessString(R.string.cmmp_AddSendListDetails);
            } else if (type == TypeSendInfo) {
                paramData = (BeanAddSendInfoListALS.DataBean) getIntent().getSerializableExtra("paramObject");
                jsonStr = "cmmp_addSendOrderItemD.json";
                titleName = AppUtil.getRessString(R.string.cmmp_AddSendOrderDetails);
            }
        }
        try {
            // If reading or parsing fails, headerDataList stays null and initHeaderData tries the
            // read again later.
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, jsonStr), BeanCmmpDALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseAdapter.setDatas(headerDataList);
        op.setVisibility(View.GONE);
        mTitle.setText(titleName);
    }

    @Override
    protected void setBaseEvents() {

    }

    @Override
    protected void findBaseView() {

    }

    @Override
    protected void loadDown() {
        try {
            initHeaderData(paramData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the record into a string map, then fills each row's value, valueId and valueColor
     * from the map entries named by that row's keys. A row with an empty key keeps the template's
     * value for that field. A null record leaves the rows untouched.
     */
    private void initHeaderData(Object Object) throws Exception {
        if (Object == null)
            return;
        Map<String, String> map = ObjectUtils.objectToStrMap(Object);
        if (headerDataList == null)
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(CmmpListDetailActivity.this, jsonStr), BeanCmmpDALS.class);
        if (map != null && headerDataList != null) {
            for (BeanCmmpDALS beanCmmpDALS : headerDataList) {
                if (StringUtil.isNotNUllEmpty(beanCmmpDALS.getValueKey())) {
                    beanCmmpDALS.setValue(StringUtil.ObjectToString(map.get(beanCmmpDALS.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(beanCmmpDALS.getValueIdKey())) {
                    beanCmmpDALS.setValueId(StringUtil.ObjectToString(map.get(beanCmmpDALS.getValueIdKey())));
                }
                if (StringUtil.isNotNUllEmpty(beanCmmpDALS.getValueColorKey())) {
                    beanCmmpDALS.setValueColor(StringUtil.ObjectToString(map.get(beanCmmpDALS.getValueColorKey())));
                }
                // This runs after the valueKey step, so the second field is appended to the value
                // just set: a value of A and a second field of B give A-B.
                if (StringUtil.isNotNUllEmpty(beanCmmpDALS.getValueKeyII())) {
                    beanCmmpDALS.setValue(beanCmmpDALS.getValue() + "-" + StringUtil.ObjectToString(map.get(beanCmmpDALS.getValueKeyII())));
                }
            }
        }
        // The list is set again in case it was reloaded above, then redrawn.
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

}
