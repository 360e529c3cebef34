/*
 * Request bean that sends the id of an uploaded attachment to the URL_M4 head image modify
 * endpoint.
 */
package com.renvibex.moldyun.utils.uploadpic;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 绑定头像
 *
 */

public class BeanBindUserIcon extends BaseBeanRequest {

  /**
   * Boxed Long, so the id stays null until a caller assigns it.
   */
  public Long  headImgAttachId;

    @Override
    public String getUrl() {

        return URL_M4.modifyHeadImg();
    }
}
