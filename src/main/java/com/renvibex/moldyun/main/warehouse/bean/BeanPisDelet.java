/*
 * Request object for deleting inputs. inputIds holds the ids as one String and is null until it is
 * set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPisDelet extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_PIS_Delet_URL();
    }

    /**
     * inputIds : 111010
     */

    public String inputIds;

}
