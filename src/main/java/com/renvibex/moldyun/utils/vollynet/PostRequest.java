/*
 * Sends a Volley request whose URL, form body and auth headers all come from one BaseBeanRequest,
 * and returns the raw reply body as a string. The constructor takes the URL from the bean. When
 * Volley builds the request, getParams turns the bean into form fields and getHeaders adds the
 * form content type plus the shared auth headers. getAuthHeaders is static, so other request types
 * can reuse the same header rules, optionally without the user token.
 */
package com.renvibex.moldyun.utils.vollynet;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * post请求
 */
public class PostRequest extends StringRequest {
    /**
     * Supplies the URL, the form fields and the urlSeat that picks the auth scheme; it must be
     * non-null because the constructor reads its URL at once.
     */
    public BaseBeanRequest requestBean;

    public PostRequest(int method, BaseBeanRequest header, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The URL is read once here, so changing the bean's URL after construction does not change
        // where the request goes.
        super(method, header.getUrl(), listener, errorListener);
        Log.d("jdoe", header.getUrl());
        this.requestBean = header;
    }

    /**
     * 重写getParams()方法，设置POST请求参数
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<String, String>();
        // The empty map created above is discarded; the body is exactly the map BeanTools builds
        // from the bean.
        map = BeanTools.getMap(requestBean);
        Log.d(Vollytools.TAG, "getParams: " + map.toString());
        return map;
    }

    /**
     * 请求头添加内容类型
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // putAll cannot override Content-Type, since the auth headers use only the keys
        // platformType, Authorization, Blade-Auth and tenantId; withToken is true, so ordinary
        // requests carry the user token.
        headers.putAll(getAuthHeaders(requestBean.urlSeat, true));
        return headers;
    }

    /**
     * The headers every request sends besides its Content-Type; withToken false leaves out the
     * user token.
     */
    public static Map<String, String> getAuthHeaders(String urlSeat, boolean withToken) {
        Map<String, String> headers = new HashMap<>();
        headers.put("platformType", "Android");
        // Login and refresh send a Basic credential from Global whatever withToken says; for
        // example, urlSeat "login" with the old-version code selects OldAuthorization.
        if ("refresh".equals(urlSeat) || "login".equals(urlSeat)) {
            //登录和刷新接口使用Basic认证
            if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
                headers.put("Authorization", "Basic " + Global.OldAuthorization);
            } else {
                headers.put("Authorization", "Basic " + Global.Authorization);
            }
        } else if (withToken) {
            if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
                headers.put("Authorization", "Bearer " + UserManager.getInstances(MyApplication.getInstance()).getToken());
            } else {
                headers.put("Blade-Auth", UserManager.getInstances(MyApplication.getInstance()).getToken());
            }
        }
        // A tenant id of 0 means none, so the header is left out; otherwise it is sent as a
        // decimal string.
        if (UserManager.getInstances(MyApplication.getInstance()).getTenantId() != 0) {
            headers.put("tenantId", UserManager.getInstances(MyApplication.getInstance()).getTenantId() + "");
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes as UTF-8 regardless of the response's charset header; UTF-8 is a charset
            // every Java runtime must support, so the null fallback does not occur in practice.
            parsed = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            parsed = null;
        }
        // The cache entry is built from the response headers, so Volley's cache follows the
        // server's caching directives.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
