/*
 * Request bean for the URL_M4 user icon upload endpoint, carrying the user id, a file name and the
 * image as a string.
 */
package com.renvibex.moldyun.utils.uploadpic;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 *
 * 上传头像bean
 */

public class BeanUsericon extends BaseBeanRequest {

  public String  globalUserId;
  public String fileName;
  public String imgStr;

    @Override
    public String getUrl() {

        return URL_M4.UplaodUsericon_URL();
    }
}
