/*
 * Describes one header row of an outsource application form for the shared BaseHeaderData
 * rendering. itemCode chooses the row's label, hint and trailing arrow. A row with view type 1009
 * gets no title at all. The required star and the arrow depend on isShowDetail from the base
 * class, and detail mode hides both. The value is plain text set directly or through
 * setBaseEditValue, and every row reports itself as enabled.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;

/*
 * 申请人-申请单基本信息
 **/
public class BeanApplyEHeaderListALS extends BaseHeaderData {
    private int viewType;

    private int itemCode;


    private String value;
    private int editStatus;
    private String valueId;
    private String valueIdKey;
    private String valueKey;
    private String valueColor;
    private String valueColorKey;


    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    public String getValueColorKey() {
        return valueColorKey;
    }

    public void setValueColorKey(String valueColorKey) {
        this.valueColorKey = valueColorKey;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getBaseVievType() {
        return getViewType();
    }

    @Override
    public String getBaseTitle() {
        int viewType = getViewType();

        // Checked before itemCode, so any row of this view type has an empty title whatever its
        // code.
        if (viewType == 1009) {
            return "";
        } else {
            int itemCode = this.itemCode;

            String title = "";
            // The code is not made absolute here. -1 and 1 share the department label, while a
            // code such as -2 falls to the default and gets an empty title.
            switch (itemCode) {
                case -1:
                case 1:
                    title = AppUtil.getRessString(R.string.ots_applyDepartment) + "：";
                    break;
                case 0:
                    title = AppUtil.getRessString(R.string.ots_outNo) + "：";
                    break;
                case 2:
                    title = AppUtil.getRessString(R.string.ots_summary) + "：";
                    break;
                default:
                    title = "";
                    break;
            }
            return title;
        }
    }

    @Override
    public String getBaseVaule() {
        return value;
    }

    @Override
    public int getBaseXinghaoRes() {
        // Outside detail mode, every row shows the required star whatever its itemCode.
        if (isShowDetail()) {
            return 0;
        } else {
            return R.mipmap.xinghao;
        }
    }

    @Override
    public int getBaseTailMarkRes() {
        if (isShowDetail()) {
            return 0;
        } else {
            int markRes = R.mipmap.list_ic_arrow;
            // Codes -1, 0 and 2 get no arrow. Code 1 and any code not listed get list_ic_arrow.
            switch (itemCode) {
                //申请单部门
                case 1:
                    return markRes;
                case -1:
                case 0:
                case 2:
                    return 0;
                default:
                    return markRes;
            }
        }
    }

    @Override
    public String getBaseValueColor() {
        return valueColor;
    }

    @Override
    public int getBaseInputFormat() {
        return 0;
    }

    @Override
    public void setBaseEditValue(String text) {
        this.value = text;
    }

    @Override
    public boolean getEdEnabled() {
        // Returns true for every row, regardless of itemCode or detail mode.
        return true;
    }

    @Override
    public String getBaseHint() {
        // Defaults to the select prompt, and codes 0 and 2 use common_AutomaticallyGenerate
        // instead. Unlike the star and the arrow, the hint does not depend on detail mode.
        String hint = AppUtil.getRessString(R.string.hint_ps_sele);

        switch (itemCode) {
            case 0:
            case 2:
                hint = AppUtil.getRessString(R.string.common_AutomaticallyGenerate);
                break;
            default:
                break;
        }

        return hint;
    }

    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public String getValueIdKey() {
        return valueIdKey;
    }

    public void setValueIdKey(String valueIdKey) {
        this.valueIdKey = valueIdKey;
    }

    public String getValueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
