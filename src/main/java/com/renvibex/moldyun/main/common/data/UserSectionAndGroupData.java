/*
 * Supplies the current user's department and group data through a callback. It first looks in a
 * SharedPreferences-backed object cache, and when that is empty or a refresh is asked for, it
 * POSTs a request and stores a successful result. A cache hit answers synchronously, while a
 * network fetch answers later. Every failure path passes null to the callback, except that a
 * missing callback is skipped.
 */
package com.renvibex.moldyun.main.common.data;

import android.content.Context;

import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanUserSG;
import com.renvibex.moldyun.main.common.bean.BeanUserSGALS;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

/**
 * Describe: 用户所在的部门和班组
 */
public class UserSectionAndGroupData {


    /**
     * 获取部门和班组
     *
     * @param mCxt
     * @param userSectionAndGroupCallBack
     */
    public static void getUserSG(final Context mCxt, boolean isRemoveCache, UserSectionAndGroupCallBack userSectionAndGroupCallBack) {
        // The cache key "UserSectionAndGroupData" is shared by the clear, read and store steps
        // below, so all three must use the same string.
        final SpObjectUtils sp = new SpObjectUtils(mCxt);

        if (isRemoveCache) {
            // Clears the stored copy before fetching, so a failed refresh leaves no cached data
            // behind.
            sp.setObject("UserSectionAndGroupData", null);
        }

        BeanUserSGALS.DataBean bean = isRemoveCache ? null : sp.getObject("UserSectionAndGroupData", BeanUserSGALS.DataBean.class); // 如果为空，就重新获取

        if (isRemoveCache || bean == null) { //将缓存注销 或者 缓存本地值为空
            BeanUserSG sg = new BeanUserSG();
            Vollytools.getInstance(mCxt).JsonPost(sg, new MyCallback<String>() {

                @Override
                public void onError(int code, String msg) {
                    if (userSectionAndGroupCallBack != null)
                        userSectionAndGroupCallBack.getUserSG(null);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        // The code is checked on the raw response before parsing the bean, so a
                        // non-success reply skips parsing and reports null.
                        if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                            BeanUserSGALS als = FastJsonUtils.getSingleBean(response, BeanUserSGALS.class);
                            if (als != null && als.getData() != null) {
                                // Only a non-null data object is stored, so a later call without
                                // isRemoveCache can be answered from the cache.
                                sp.setObject("UserSectionAndGroupData", als.getData());
                                if (userSectionAndGroupCallBack != null)
                                    userSectionAndGroupCallBack.getUserSG(als.getData());
                            } else {
                                if (userSectionAndGroupCallBack != null)
                                    userSectionAndGroupCallBack.getUserSG(null);
                            }
                        } else {
                            if (userSectionAndGroupCallBack != null)
                                userSectionAndGroupCallBack.getUserSG(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unlike ModuleValueByCode, a parsing exception still invokes the
                        // callback, with null.
                        if (userSectionAndGroupCallBack != null)
                            userSectionAndGroupCallBack.getUserSG(null);
                    }
                }
            });
        } else {
            // Cache hit: the callback runs immediately on the calling thread, before getUserSG
            // returns.
            if (userSectionAndGroupCallBack != null)
                userSectionAndGroupCallBack.getUserSG(bean);
        }
    }

    public interface UserSectionAndGroupCallBack {
        void getUserSG(BeanUserSGALS.DataBean bean);
    }

    /**
     * The same callback in the form some callers write it.
     */
    public interface UserSectionAndGroupCallback extends UserSectionAndGroupCallBack {
        /**
         * Implementers supply only this method; the default getUserSG below forwards the received
         * bean to it.
         */
        void onSuccess(BeanUserSGALS.SectionGroupListBean sectionGroupListBean);

        @Override
        default void getUserSG(BeanUserSGALS.DataBean bean) {
            onSuccess(bean);
        }
    }

}
