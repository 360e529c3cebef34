/*
 * Holds the old, new and confirmed passwords plus key for a request addressed by
 * URL_M4.modifyPassword_URL().
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanChangePWD  extends BaseBeanRequest {
  public String oldPassword;
  public String newPassword;
  public String confirmNewPassword;
  public String key;
  @Override
  public String getUrl() {
    return URL_M4.modifyPassword_URL();
  }
}
