/*
 * Chooses its endpoint from constantName. When constantName passes StringUtil.isNotNUllEmpty, the
 * constants-by-name URL is used and paraCode plays no part in the choice; otherwise the
 * module-value-by-codes URL is used.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanModuleValueByCodes extends BaseBeanRequest {

    public String paraCode;
    public String constantName;

    @Override
    public String getUrl() {

        if (StringUtil.isNotNUllEmpty(constantName)){
            return URL_M4.Common_ConstantsByConstantName_URL();
        }

        return URL_M4.Common_ModuleValueByCodes_URL();
    }
}
