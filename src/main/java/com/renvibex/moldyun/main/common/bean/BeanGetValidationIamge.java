/*
 * A request bean whose only behaviour is supplying the puzzle captcha refresh address from URL_M4
 * as its request URL.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 获取验证码图片
 */
public class BeanGetValidationIamge extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.PuzzleCaptchaRefresh();
    }
}
