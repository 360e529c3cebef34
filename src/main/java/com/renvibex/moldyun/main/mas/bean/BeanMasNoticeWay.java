/*
 * Request bean whose URL is one of three debug JSON file names, chosen by the value of param.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

//请求预警方式
public class BeanMasNoticeWay extends BaseBeanRequest {

    public long param;

    @Override
    public String getUrl() {
        // Only 1 and 2 map to their own file; 0, negative and any other value fall through to the
        // _3 file.
        if (param == 1) {
            return "debug_mas_NoticeMessageWay_1.json";
        } else if (param == 2) {
            return "debug_mas_NoticeMessageWay_2.json";
        } else {
            return "debug_mas_NoticeMessageWay_3.json";
        }
    }
}
