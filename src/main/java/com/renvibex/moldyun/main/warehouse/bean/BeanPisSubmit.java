/*
 * Request object for submitting inputs. inputIds carries the ids in a single String and stays null
 * until set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPisSubmit extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_Pis_Submit_URL();
    }


    /**
     * inputIds : 2
     */

    public String inputIds;

}
