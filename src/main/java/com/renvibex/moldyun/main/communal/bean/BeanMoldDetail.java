/*
 * Request bean that carries a mold id and takes its endpoint from URL_M4's mold-detail URL.
 */
package com.renvibex.moldyun.main.communal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMoldDetail extends BaseBeanRequest {
	public String moldId;
	@Override
	public String getUrl() {
		return URL_M4.MoldDetail_URL();
	}
}
