package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description:租户信息
 */
public class BeanTenanInfo extends BaseBeanRequest {

    public String address;//地址
    public String area;//区(县)
    public String city;//市
    public String email;//邮箱
    public String englishName;//英文名
    public String provience;//省
    public String scale;//人数规模
    public String industryId;//行业
    public String phoneNum;//联系人手机号
    public String realName;//真实姓名
    public String sortName;//简短名称
    public String tenantName;//中文名
    public String fileName;//文件名
    /**
     * imgStr carries the file content as a string, and fileName names it in the same request.
     */
    public String imgStr;//文件
    /**
     * Tenant info request. Every field is a String, including scale and industryId.
     */
    @Override
    public String getUrl() {
        return URL_M4.Tenaninfo_URL();
    }

}
