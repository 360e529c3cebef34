package com.renvibex.moldyun.utils.dialogmanager.param;

import com.renvibex.moldyun.main.common.data.BaseData;

/**
 * Used by DialogParam.setDialogDatasStrs: a plain text entry of a
 * dialog list; the text is its id and its value.
 */
public class StrDialogData extends BaseData {
    private String content;

    public StrDialogData(String content) {
        this.content = content;
    }

    @Override
    public String getBaseId() {
        return content;
    }

    @Override
    public String getBaseVaule_1() {
        return content;
    }

    @Override
    public String getBaseVaule_2() {
        return "";
    }

    @Override
    public String getEqualsId() {
        return String.valueOf(content);
    }
}
