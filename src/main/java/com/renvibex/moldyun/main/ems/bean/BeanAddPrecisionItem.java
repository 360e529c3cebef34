/*
 * Request that both creates and edits a precision inspection item. Fields hold the item name, the
 * bounds of the qualified range, the machine type and the sort order, plus one link entry per
 * machine type id.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

//添加精度项目
public class BeanAddPrecisionItem  extends BaseBeanRequest {
    public Long emsPrecisionItemId;
    public String precisionItem;    //项目名
    public String qualifiedRangeMin;   //合格范围
    public String qualifiedRangeMax;   //合格范围

    public Integer usedByMachineType;   //注塑机类型，使用类型
    public String sortOrder;
    public List<ItemLinkVoListBean> itemLinkVoList;


    public static class ItemLinkVoListBean {
        public ItemLinkVoListBean(String machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        public String machineTypeId;    //测试机type

    }

    @Override
    public String getUrl() {
        // An item id that passes StringUtil.isNotNUllEmpty marks an existing item, so the modify
        // endpoint is used; otherwise the add endpoint is used.
        if (StringUtil.isNotNUllEmpty(emsPrecisionItemId)) {
            return  URL_M4.EMS_ModifyPrecisionItem_URL();
        }
        return URL_M4.EMS_AddPrecisionItem_URL();
    }
}
