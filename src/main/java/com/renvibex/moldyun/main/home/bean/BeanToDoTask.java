/*
 * Describes the request for the to-do task list. Its public fields carry the query, and initParams
 * fills them with fixed defaults.
 */
package com.renvibex.moldyun.main.home.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.ArrayList;
import java.util.List;

public class BeanToDoTask extends BaseBeanRequest {

    public Integer current;
    public List<String> statuses;
    public Integer workItemPageSceneType;
    public List<Integer> bizTypes;
    public Integer size;

    @Override
    public String getUrl() {
        return URL_M4.ES_PLM_TODOTask_URL();
    }

    /**
     * Until this is called, every field is null. It asks for page 1 with a page size of 1,
     * statuses "0" and "1", biz types 1 to 4 and scene type 2.
     */
    public void initParams(){
        statuses = new ArrayList<>();
        statuses.add("0");
        statuses.add("1");
        workItemPageSceneType = 2;
        bizTypes = new ArrayList<>();
        bizTypes.add(1);
        bizTypes.add(2);
        bizTypes.add(3);
        bizTypes.add(4);
        current = 1;
        size = 1;
    }

}
