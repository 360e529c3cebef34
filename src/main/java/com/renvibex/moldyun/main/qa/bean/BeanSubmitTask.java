/*
 * Request for submitting tasks; getUrl picks the apply-submit endpoint when source equals the
 * 品质异常申请 code, and the general submit endpoint for any other source.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;

public class BeanSubmitTask extends BaseBeanRequest {

    public String taskIds;
    public int source;

    @Override
    public String getUrl() {
        if (source == QamEnum.QaUIType.品质异常申请.getCode()) {
            return URL_M4.QA_ApplySubmitTask_URL();
        }
        return URL_M4.QA_SubmitTask_URL();
    }
}
