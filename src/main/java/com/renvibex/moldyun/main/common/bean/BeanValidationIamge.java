/*
 * Puzzle captcha verification request: public ticket, offset and width fields, with getUrl
 * supplying URL_M4.PuzzleCaptchaVerify() as its address.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanValidationIamge  extends BaseBeanRequest {

    public String puzzleCaptchaTicket;//拼图验证码凭证
    public int offset;
    public int width;

    @Override
    public String getUrl() {
        return URL_M4.PuzzleCaptchaVerify();
    }
}
