/*
 * Holds one selectable item with either a numeric or a string code plus a display name, and maps
 * them onto BaseData's id, value and equality hooks.
 */
package com.renvibex.moldyun.main.common.data;

/**
 * Describe: 用于选择器继承使用的，通用数据类
 */
public class MultipleChoiceData extends BaseData {

    private Long code;
    private String codeStr;
    private String name;//名称

    public MultipleChoiceData(long code, String name) {
        this.code = code;
        this.name = name;
    }

    public MultipleChoiceData(String codeStr, String name) {
        this.codeStr = codeStr;
        this.name = name;
    }

    /**
     * A numeric code wins; the string code is used only when no number was given. With neither,
     * the id is "0" because getCode defaults null to 0.
     */
    private String getId(){
        if(code == null && codeStr!=null){
            return codeStr;
        }else {
            return getCode()+"";
        }
    }

    public long getCode() {
        return code== null ? 0 :code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getBaseId() {
        return getId();
    }

    @Override
    public String getBaseVaule_1() {
        return getName();
    }

    @Override
    public String getBaseVaule_2() {
        // This item has no second display value.
        return null;
    }

    @Override
    public String getEqualsId() {
        // Equality uses the same id as getBaseId, so a code 5 item and a code string "5" item
        // compare as equal.
        return getBaseId();
    }
}
