/*
 * Request bean that carries a work order id and takes its endpoint from URL_M4's work-order-detail
 * URL.
 */
package com.renvibex.moldyun.main.communal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWorkOrderDetail extends BaseBeanRequest {
	public String workOrderId;
	@Override
	public String getUrl() {
		return URL_M4.WorkOrderDetail_URL();
	}
}
