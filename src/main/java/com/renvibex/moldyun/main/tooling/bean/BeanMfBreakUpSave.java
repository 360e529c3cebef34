/*
 * Request bean holding a checkin id and a list of id groups, one inner list per group; getUrl
 * returns URL_M4.MF_SplitCheckin_URL.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanMfBreakUpSave extends BaseBeanRequest {

    public String spiltSchCheckinId;

    public List<List<String>> spiltSchInoutWorkpieceIds;

    @Override
    public String getUrl() {
        return URL_M4.MF_SplitCheckin_URL();
    }
}
