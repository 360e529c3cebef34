/*
 * Turns filter definitions into SideMenuData rows and writes default or linked selections into
 * SideConstant's store, keyed by a title or filter name. getLocalMenu fills the store from
 * parallel arrays, getOneMeun builds one filter's items and applies default indices,
 * getRelevanceMeun rebuilds a dependent filter from a marked set of section ids, and initMenuItem
 * maps tag beans to items. The boolean array extendLabel carries flags by index: 0 goes to
 * addSideData, 1 and 2 to getSideConstantId, and 3 decides whether linked items are also stored as
 * selected.
 */
package com.renvibex.moldyun.utils.sideslip;

import com.renvibex.moldyun.main.oee.bean.BeanConditionQueryALS;
import com.renvibex.moldyun.utils.sideslip.bean.BeanSingleMeunALS;

import java.util.ArrayList;
import java.util.List;

public class SideMenuManager {
    /**
     * 使用本地配置的默认值，按下标逐项写入 ID、value 和展示名称
     *
     * @param menuData
     * @param extendLabel
     * @param idS
     * @param valueS
     * @param nameS
     * @return
     */
    public SideMenuData getLocalMenu(SideMenuData menuData,boolean[] extendLabel ,String[] idS, String[] valueS, String[] nameS ) {
        // The three arrays may differ in length or be null; the loop runs to the longest and
        // passes null where an array is short. Example: 3 ids, null values and 2 names give max 3,
        // and the third entry is stored with id idS[2], name null and value null. extendLabel is
        // read only inside the loop, so it may be empty when all arrays are.
        int idLength, valueLenth, nameLength;
        idLength = idS == null ? 0 : idS.length > 0 ? idS.length : 0;
        valueLenth = valueS == null ? 0 : valueS.length > 0 ? valueS.length : 0;
        nameLength = nameS == null ? 0 : nameS.length > 0 ? nameS.length : 0;
        int max = idLength > valueLenth ? idLength : valueLenth;
        max = max > nameLength ? max : nameLength;
        // Clears everything stored under the title first, so the store reflects only these arrays,
        // and ends up empty when they all are.
        SideConstant.removeSideOneData(menuData.getTitleId());
        for (int i = 0; i < max; i++) {
            String id, value, name;
            id = idS == null ? null : idS.length > i ? idS[i] : null;
            value = valueS == null ? null : valueS.length > i ? valueS[i] : null;
            name = nameS == null ? null : nameS.length > i ? nameS[i] : null;
            SideConstant.addSideData(menuData.getTitleId(), id, name, value,extendLabel[0]);
        }
        return menuData;
    }

    /**
     * Items with no showId use showValue as their id and carry no separate value; the rest keep
     * showId as id and showValue as value. Returns null when the filter has no items, leaving
     * menuData unchanged.
     */
    public SideMenuData getOneMeun(BeanConditionQueryALS.DataBean dataBean, SideMenuData menuData,boolean[] extendLabel , int[] defaultItemIndex) {
        List<SideMenuData.MenuItemData> data = new ArrayList<>();
        List<BeanConditionQueryALS.DataBean.SelValueBean> itemsBean = dataBean.getSelValue();
        //初始化自条目
        if (itemsBean != null && itemsBean.size() > 0) {
            // A non-empty stored selection for this filter blocks defaults for every item below,
            // so a user's earlier choice survives a rebuild.
            String tmpValue = SideConstant.getSideConstantId(dataBean.getFilterName(),extendLabel[1],extendLabel[2]);
            for (int i = 0; i < itemsBean.size(); i++) {
                BeanConditionQueryALS.DataBean.SelValueBean bean = itemsBean.get(i);

                if (bean.getShowId() == null || bean.getShowId().isEmpty()) {
                    data.add(new SideMenuData.MenuItemData(bean.getShowValue(), bean.getShowName()));
                } else {
                    data.add(new SideMenuData.MenuItemData(bean.getShowId(), bean.getShowName(), bean.getShowValue()));
                }
                //默认赋值
                // Defaults are written only while nothing is stored for this filter. An existing
                // selection is kept.
                if (!tmpValue.isEmpty()) continue;
                if (defaultItemIndex == null) continue;
                // Old entries are cleared only once, on the first item, and only when defaults are
                // about to be written. Example: defaultItemIndex {0, 2} with three items stores
                // items 0 and 2; an index beyond the item count matches nothing.
                if (i == 0) SideConstant.removeSideOneData(dataBean.getFilterName());
                for (int defIndex = 0; defIndex < defaultItemIndex.length; defIndex++) {
                    if (i == defaultItemIndex[defIndex]) {
                        if (bean.getShowId() == null || bean.getShowId().isEmpty()) {
                            SideConstant.addSideData(dataBean.getFilterName(), bean.getShowValue(), bean.getShowName(), "",extendLabel[0]);
                        } else {
                            SideConstant.addSideData(dataBean.getFilterName(), bean.getShowId(), bean.getShowName(), bean.getShowValue(),extendLabel[0]);
                        }
                    }
                }
            }
        }
        if(data ==null ||data.size() ==0){
            return null;
        }
        menuData.setItemDataList(data);
        return menuData;
    }

    /**
     * ConditiureleId must hold section ids each wrapped in SideConstant.ID_MARK; a matching filter
     * whose sectionId is empty or not found wrapped that way loses its stored selections and adds
     * no items. Several beans can share the title, and the items of all matching ones are
     * combined. Returns null when no items were collected.
     */
    public SideMenuData getRelevanceMeun(String ConditiureleId, SideMenuData menuData, List<BeanConditionQueryALS.DataBean> dataBeans ,boolean[] extendLabel) {
        if(dataBeans ==null ||ConditiureleId ==null)return null;
        List<SideMenuData.MenuItemData> data = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            BeanConditionQueryALS.DataBean dataBean = dataBeans.get(i);

            //找出需要刷新的条目(多选可能存在父条目)
            if (menuData.getTitleId().equals(dataBean.getFilterName())) {
                //需要判断新的条件 是否 按照设置的关联项改变
                if (dataBean.getSectionId().isEmpty() ||
                        !ConditiureleId.contains(SideConstant.ID_MARK + dataBean.getSectionId() + SideConstant.ID_MARK) ||
                        dataBean.getSelValue() ==null
                ) {
                    // Removes each of this filter's items from the stored selection, choosing id
                    // and value the same way as when they were added, so the removal matches the
                    // stored entries.
                    List<BeanConditionQueryALS.DataBean.SelValueBean> itemsBean = dataBean.getSelValue();
                    if (itemsBean != null) {
                        for (int j = 0; j < itemsBean.size(); j++) {
                            BeanConditionQueryALS.DataBean.SelValueBean itemBean = itemsBean.get(j);
                            //remove

                                if (itemBean.getShowId() == null || itemBean.getShowId().isEmpty()) {
                                    SideConstant.removeSeleId(menuData.getTitleId(), itemBean.getShowValue(), itemBean.getShowName(),"");
                                } else {
                                    SideConstant.removeSeleId(menuData.getTitleId(), itemBean.getShowId(), itemBean.getShowName(), itemBean.getShowValue());
                                }

                        }
                    }
                    continue;
                }

                List<BeanConditionQueryALS.DataBean.SelValueBean> itemsBean = dataBean.getSelValue();
                for (int j = 0; j < itemsBean.size(); j++) {
                    BeanConditionQueryALS.DataBean.SelValueBean itemBean = itemsBean.get(j);
                    if (itemBean.getShowId() == null || itemBean.getShowId().isEmpty()) {
                        data.add(new SideMenuData.MenuItemData(itemBean.getShowValue(), itemBean.getShowName()));
                    } else {
                        data.add(new SideMenuData.MenuItemData(itemBean.getShowId(), itemBean.getShowName(), itemBean.getShowValue()));
                    }
                    // With flag 3 set, every item of a linked filter is stored as selected, not
                    // just shown.
                    if (extendLabel[3]){
                        //赋值
                        if (itemBean.getShowId() == null || itemBean.getShowId().isEmpty()) {
                            SideConstant.addSideData(menuData.getTitleId(), itemBean.getShowValue(), itemBean.getShowName(), "",extendLabel[0]);
                        } else {
                            SideConstant.addSideData(menuData.getTitleId(), itemBean.getShowId(), itemBean.getShowName(), itemBean.getShowValue(),extendLabel[0]);
                        }
                    }
                }
            }
        }
        if(data ==null ||data.size() ==0){
            return null;
        }

        menuData.setItemDataList(data);
        return menuData;
    }


    /**
     * 初始化条目
     *
     * @param TagList
     * @return
     */
    public List<SideMenuData.MenuItemData> initMenuItem(List<BeanSingleMeunALS.DataBean> TagList) {
        // Keeps the list's order and needs a non-null list; each bean becomes an item with only an
        // id and a name.
        List<SideMenuData.MenuItemData> data = new ArrayList<>();
        for (int i = 0; i < TagList.size(); i++) {
            BeanSingleMeunALS.DataBean bean = TagList.get(i);
            data.add(new SideMenuData.MenuItemData(bean.getId(), bean.getName()));
        }
        return data;
    }
}
