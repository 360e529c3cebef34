/*
 * Shows an outsourced item, passed in the launching intent, as a list of header rows whose layout
 * comes from the ots_SHInput.json asset. initBaseView hides the base header views, reads the item
 * and loads the row definitions into the adapter. loadDown maps the item's fields onto those same
 * row objects by the keys each row names, then refreshes the adapter.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanItemSHPart;
import com.renvibex.moldyun.main.outsource.bean.BeanSHInputHeaderListALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.List;
import java.util.Map;

public class OtsSHInputActivity extends BaseHeadListActivity {

    /**
     * Set in initBaseView and used as the context for asset reads, including the reread in
     * initHeaderData.
     */
    private OtsSHInputActivity mThis;

    //当前项信息
    private BeanItemSHPart paramData;
    //从 ots_SHInput.json 读取的头部列表配置
    private List<BeanSHInputHeaderListALS> headerDataList;
    @Override
    protected int setBaseView() {
        return 0;
    }

    @Override
    protected void findBaseView() {

    }

    @Override
    protected boolean isCardView() {
        return false;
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

        if(getIntent()!=null){
            paramData= (BeanItemSHPart) getIntent().getSerializableExtra("paramObject");
        }

        // If reading or parsing the asset fails, headerDataList stays null and the adapter is
        // given null; initHeaderData tries the read again.
        try {
            headerDataList= FastJsonUtils.getBeanList(AssetsUtils.readText(mThis,  "ots_SHInput.json"),BeanSHInputHeaderListALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseAdapter.setDatas(headerDataList);
        op.setVisibility(View.GONE);
        mTitle.setText(R.string.ots_SHED_title);
    }

    @Override
    protected void loadDown() {
        try {
            initHeaderData(paramData);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initHeaderData(Object param)throws  Exception{
        // Without a passed item the rows keep only what the asset defines.
        if(param==null)return;
        // Each row pulls its value, id and colour from this map by the key names it configures; a
        // key missing from the map passes null to ObjectToString.
        Map<String, Object> objMap= ObjectUtils.objectToStrMap(param);
        if(headerDataList==null){
            headerDataList=FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, "ots_SHInput.json"),BeanSHInputHeaderListALS.class);
        }
        if(objMap!=null&&headerDataList!=null){
            for (BeanSHInputHeaderListALS item :headerDataList) {
                //如果列表中配置了对应的键值则为该项赋值--值
                if(StringUtil.isNotNUllEmpty(item.getValueKey())){
                    item.setValue(StringUtil.ObjectToString(objMap.get(item.getValueKey())));
                }
                //如果列表中配置了对应的键值则为该项赋值--Id
                if(StringUtil.isNotNUllEmpty(item.getValueIdKey())){
                    item.setValueId(StringUtil.ObjectToString(objMap.get(item.getValueIdKey())));
                }

                if(StringUtil.isNotNUllEmpty(item.getValueColorKey())){
                    item.setValueColor(StringUtil.ObjectToString(objMap.get(item.getValueColorKey())));
                }
                //判断是否需要检验
                if(item.getItemCode()== 11&&!StringUtil.isNotNUllEmpty(item.getValue())){
                    item.setValue(AppUtil.getRessString(StringUtil.ObjectToBoolean(objMap.get("needCheck"))?R.string.common_NeedToBe:R.string.common_DoNotNeed));
                }

            }
        }
        // Set again because the reread above may have created a new list object.
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

}
