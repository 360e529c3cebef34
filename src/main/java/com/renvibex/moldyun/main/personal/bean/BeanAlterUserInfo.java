/*
 * Holds birthday and sex for a user-info change request addressed by URL_M4.AlterUserinfo_URL().
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAlterUserInfo extends BaseBeanRequest {
  public String birthday;//生日
  public String sex;

  @Override
  public String getUrl() {
    return URL_M4.AlterUserinfo_URL();
  }
}
