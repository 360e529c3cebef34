/*
 * Wraps one shared Volley RequestQueue to send GET, JSON POST, gateway POST, multipart and
 * form-data requests, each built from a URL or a BaseBeanRequest. Most senders first check
 * connectivity and, when offline, report only to listeners that are MyCallback. Response handlers
 * read the body's code field: non-success codes dismiss the loading dialog and may show a toast,
 * yet the body is still handed to the listener. Transport failures become text through
 * VolleyErrorHelper and reach MyCallback.onError. getInstance must run before any sender, and each
 * call replaces the static context that every later callback reads.
 */
package com.renvibex.moldyun.utils.vollynet;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.main.login.dao.ServerAddressUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Vollytools {
    public static String TAG = "--:" + Vollytools.class.getSimpleName();
    /**
     * Lazily created by getInstance; the queue it owns is built with whichever context reached
     * getInstance first.
     */
    private static Vollytools mvollytools;
    private RequestQueue requestQueue;
    /**
     * Static and overwritten on every getInstance call, so toasts, tags and ErrorCodeHelp lookups
     * use the most recent caller's context at the moment a callback runs, not necessarily the one
     * that queued the request.
     */
    private static Context mcontext;
    /**
     * Shared by all requests; each error callback overwrites it just before reading it back, so it
     * holds only the latest failure's text.
     */
    private String errorMessage;

    /**
     * Reads the static mcontext, which is why getInstance assigns it before constructing.
     */
    private Vollytools() {
        requestQueue = Volley.newRequestQueue(mcontext);
        Logger.d(TAG, "111111111");
    }


    /**
     * Synchronized, so two threads cannot both see a null instance and build two queues. When
     * URL_M4.BASEURL fails the non-empty check, the saved server address is loaded before anything
     * else happens.
     */
    public static synchronized Vollytools getInstance(Context context) {
        if (!StringUtil.isNotNUllEmpty(URL_M4.BASEURL))
            ServerAddressUtils.getInstances(context).getSaveAddress();
        mcontext = context;
        if (mvollytools == null) {
            mvollytools = new Vollytools();
        }
        return mvollytools;
    }


    /**
     * Delivers every parsed body to the listener whatever its code, so callers must inspect the
     * code themselves; non-success bodies additionally trigger the dialog dismissal and a toast.
     */
    public void get(String url, Response.Listener<String> listener) {
        Logger.v(TAG, "getUrl:" + url);
        // A plain Response.Listener gets no callback at all when offline; only MyCallback hears of
        // it, here with NO_NET_WORK_CODE.
        if (!NetworUtil.isNetworkEnable()) {
            if (listener != null && listener instanceof MyCallback) {
                String message = ErrorCodeHelp.getInstances(mcontext).processingErrorcode(ErrorCodeHelp.NO_NET_WORK_CODE);
                ((MyCallback) listener).onError(ErrorCodeHelp.NO_NET_WORK_CODE, message);
            }
            return;
        }

        // Passes true as GetRequest's boolean argument, where getNoToken passes false; otherwise
        // the two methods build identical requests.
        StringRequest request = new GetRequest(Request.Method.GET, url, mcontext, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null body or null listener is dropped without any callback.
                if (response != null && listener != null) {
                    Logger.v(TAG, mcontext.getPackageName() + "onResponse:" + response);
                    boolean delivered = false;
                    try {
                        // Both branches call onResponse with the unmodified text; they differ only
                        // in the dismissal and toast that a non-success code adds.
                        if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                            delivered = true;
                            listener.onResponse(response);
                        } else {
                            DialogManger.dismissLoadingDialog();
                            ToastUtil.showWordLengthErrorToast(mcontext, FastJsonUtils.getStringMessage(response));
                            delivered = true;
                            listener.onResponse(response);
                        }
                    } catch (Exception e) {
                        // If code parsing throws before the listener is called, a MyCallback
                        // listener gets onError; an exception from the listener itself is only
                        // printed, so it never hears both.
                        e.printStackTrace();
                        if (!delivered && listener instanceof MyCallback) {
                            ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, "");
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The true argument is handed on to VolleyErrorHelper along with the error; the
                // resulting text is what MyCallback receives.
                errorMessage = VolleyErrorHelper.getMessage(error, mcontext, true);
                Logger.v(TAG, "getmessager:" + errorMessage);
                if (listener instanceof MyCallback) {
                    ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, errorMessage);
                }
            }
        });

        // With zero retries the backoff multiplier is never applied, so a request fails after one
        // 20-second attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000, // 请求超时时间
                0, // 超时情况下重发次数
                1.0f));
        // Tagging by the caller's class simple name lets RequestQueue.cancelAll with that name
        // drop every request queued from that screen.
        request.setTag(mcontext.getClass().getSimpleName());
        requestQueue.add(request);
    }

    /**
     * Same flow as get apart from the GetRequest flag and the extra handling of code 11009.
     */
    public void getNoToken(String url, Response.Listener<String> listener) {
        Logger.v(TAG, "getUrl:" + url);
        if (!NetworUtil.isNetworkEnable()) {
            if (listener != null && listener instanceof MyCallback) {
                String message = ErrorCodeHelp.getInstances(mcontext).processingErrorcode(ErrorCodeHelp.NO_NET_WORK_CODE);
                ((MyCallback) listener).onError(ErrorCodeHelp.NO_NET_WORK_CODE, message);
            }
            return;
        }

        StringRequest request = new GetRequest(Request.Method.GET, url, mcontext, false, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null && listener != null) {
                    Logger.v(TAG, mcontext.getPackageName() + "onResponse:" + response);
                    boolean delivered = false;
                    try {

                        int code = FastJsonUtils.getIntCode(response);
                        // Code 11009 goes through ErrorCodeHelp first, then reaches the listener
                        // with no toast and without dismissing the loading dialog.
                        if (code == 11009) {
                            ErrorCodeHelp.getInstances(mcontext).processingErrorcode(code);
                            delivered = true;
                            listener.onResponse(response);
                        } else if (code == Global.JSON_NET_SUCC) {
                            delivered = true;
                            listener.onResponse(response);
                        } else {
                            DialogManger.dismissLoadingDialog();
                            ToastUtil.showWordLengthErrorToast(mcontext, FastJsonUtils.getStringMessage(response));
                            delivered = true;
                            listener.onResponse(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (!delivered && listener instanceof MyCallback) {
                            ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, "");
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                errorMessage = VolleyErrorHelper.getMessage(error, mcontext, true);
                Logger.v(TAG, "getmessager:" + errorMessage);
                if (listener instanceof MyCallback) {
                    ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, errorMessage);
                }
            }
        });

        request.setRetryPolicy(new DefaultRetryPolicy(
                20000, // 请求超时时间
                0, // 超时情况下重发次数
                1.0f));
        request.setTag(mcontext.getClass().getSimpleName());
        requestQueue.add(request);
    }

    /**
     * Unlike the other POST senders, the body is passed straight through with no code check,
     * dialog dismissal or toast; the timeout comes from the bean.
     */
    public void Post(BaseBeanRequest requestBean, Response.Listener<String> listener) {
        if (!NetworUtil.isNetworkEnable()) {
            if (listener != null && listener instanceof MyCallback) {
                // Offline is reported with EMPTY_CODE here, so a caller can tell it apart from
                // other failures only by the message text.
                String message = ErrorCodeHelp.getInstances(mcontext).processingErrorcode(ErrorCodeHelp.NO_NET_WORK_CODE);
                ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, message);
            }
            return;
        }
        PostRequest request = new PostRequest(Request.Method.POST, requestBean, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.v(TAG, requestBean.getUrl());
                Logger.v(TAG, mcontext.getPackageName() + "onResponse:" + response);
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                errorMessage = VolleyErrorHelper.getMessage(error, mcontext, true);
                Logger.v(TAG, requestBean.getUrl());
                Logger.v(TAG, "getMessage:" + errorMessage);
                if (listener instanceof MyCallback) {
                    ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, errorMessage);
                }
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(
                requestBean.getNetTime(), // 请求超时时间
                0, // 超时情况下重发次数
                1.0f));
        request.setTag(mcontext.getClass().getSimpleName());
        requestQueue.add(request);

    }

    /**
     * Uses the bean's own net time as the single-attempt timeout.
     */
    public void JsonPost(BaseBeanRequest requestBean, final Response.Listener<String> listener) {
        JsonPost(requestBean, requestBean.getNetTime(), listener);
    }

    private void JsonPost(final BaseBeanRequest requestBean, int netTime, final Response.Listener<String> listener) {
        // When localData is 1 the call completes synchronously on the calling thread, before any
        // connectivity check: the asset named by the URL is read, and if that text fails the
        // non-empty check the URL string itself is delivered as the body.
        if (requestBean.localData != null && requestBean.localData == 1) {
            String data = AssetsUtils.readText(mcontext, requestBean.getUrl());
            if (!StringUtil.isNotNUllEmpty(data)) {
                data = requestBean.getUrl();
            }
            listener.onResponse(data);
            return;
        }
        if (!NetworUtil.isNetworkEnable()) {
            if (listener != null && listener instanceof MyCallback) {
                String message = ErrorCodeHelp.getInstances(mcontext).processingErrorcode(ErrorCodeHelp.NO_NET_WORK_CODE);
                ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, message);
            }
            return;
        }

        JSONObject jsonObject = null;
        if (requestBean != null) {
            // The bean is converted to the JSON request body by BeanTools.
            jsonObject = BeanTools.getJSONObject(requestBean);
            Logger.v(TAG, "jsonObject:" + jsonObject.toString() + "url:" + requestBean.getUrl());
        }
        // The bean's netTpye is forwarded unchanged to JsonPostRequest.
        final int netTpye = requestBean.netTpye;
        JsonRequest<JSONObject> request = new JsonPostRequest(Request.Method.POST, netTpye, requestBean.getUrl(), jsonObject, mcontext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null && listener != null) {
                    String json = response.toString();
                    Logger.v(TAG, requestBean.getUrl());
                    Logger.v(TAG, mcontext.getPackageName() + "onResponse:" + json);
                    boolean delivered = false;
                    try {
                        int code = FastJsonUtils.getIntCode(json);
                        // The return skips the rewrite and toast logic below; the body is
                        // delivered as received.
                        if (code == 11009) {
                            ErrorCodeHelp.getInstances(mcontext).processingErrorcode(code);
                            delivered = true;
                            listener.onResponse(json);
                            return;
                        }
                        // String.replace rewrites every occurrence of the exact text "code":200
                        // followed by a comma, nested ones included; other spacing or a field in
                        // last position is left untouched, so the listener then still sees 200.
                        if (code == Global.JSON_NET_SUCC2) {
                            json = json.replace("\"code\":200,", "\"code\":1,");
                        }
                        // Both success codes are delivered without a toast; by now a
                        // JSON_NET_SUCC2 body carries the rewritten text.
                        if (code == Global.JSON_NET_SUCC || code == Global.JSON_NET_SUCC2) {
                            delivered = true;
                            listener.onResponse(json);
                        } else {
                            DialogManger.dismissLoadingDialog();
                            // The data field is read as text so that it can be tested for object
                            // or array shape below.
                            String data = FastJsonUtils.getStringMessage("data", json);
                            List<String> dataList = null;
                            if (StringUtil.isNotNUllEmpty(data) && data.startsWith("[") && data.endsWith("]")) {
                                dataList = FastJsonUtils.getStringList(data);
                            }
                            // Toasts message and data joined by a colon when data is non-empty,
                            // neither starts with an opening brace nor ends with a closing one,
                            // the code is absent from the bean's error-code list, and toasts are
                            // enabled; for data abc the toast reads the message, a colon, then
                            // abc.
                            if (StringUtil.isNotNUllEmpty(data) && !data.startsWith("{") && !data.endsWith("}") && !NumUtils.useList(requestBean.getErreCode(), code) && requestBean.isToastErrorMsg()) {
                                ToastUtil.showWordLengthErrorToast(mcontext, FastJsonUtils.getStringMessage(json) + ":" + data);
                            } else {
                                // Codes listed in the bean's error codes never toast here, which
                                // leaves those cases to the caller.
                                if (!NumUtils.useList(requestBean.getErreCode(), code)) {
                                    // a non-empty list in "data" suppresses the toast
                                    if (dataList == null || dataList.size() == 0) {
                                        if (requestBean.isToastErrorMsg())
                                            ToastUtil.showWordLengthErrorToast(mcontext, FastJsonUtils.getStringMessage(json));
                                    }
                                }
                            }
                            // Every non-success body still reaches the listener after any toast,
                            // so the listener sees the same text whether or not a toast was shown.
                            delivered = true;
                            listener.onResponse(json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (!delivered && listener instanceof MyCallback) {
                            ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, "");
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Whether VolleyErrorHelper may show its message follows the bean's
                // isToastErrorMsg flag rather than a fixed true.
                errorMessage = VolleyErrorHelper.getMessage(error, mcontext, requestBean.isToastErrorMsg());
                Logger.v(TAG, requestBean.getUrl());
                Logger.v(TAG, "getMessage:" + errorMessage);
                if (listener instanceof MyCallback) {
                    ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, errorMessage);
                }
            }
        });
        // netTime comes from the public overload, which reads it from the bean.
        request.setRetryPolicy(new DefaultRetryPolicy(
                netTime, // 请求超时时间
                0, // 超时情况下重发次数
                1.0f));
        request.setTag(mcontext.getClass().getSimpleName());
        requestQueue.add(request);
    }

    /**
     * Skips the connectivity check, local-data handling and code parsing; the body is a flat
     * string map from BeanTools, and every response reaches the listener as JSON text.
     */
    public void gatewayPost(BaseBeanRequest requestBean, final Response.Listener<String> listener) {
        JSONObject jsonObject = null;
        if (requestBean != null) {
            Map<String, String> params = new HashMap<>();
            params = BeanTools.getMap(requestBean);
            jsonObject = new JSONObject(params);
            Logger.v(TAG + "wayPost", "jsonObject:" + jsonObject.toString() + "url:" + requestBean.getUrl());
        }
        if (requestBean != null) {
            if (!requestBean.getUrl().isEmpty()) {
                // the server address has not been configured
                if (requestBean.getUrl().contains("null:null")) {
                    // Nothing is queued; only a MyCallback listener hears of it, with EMPTY_CODE
                    // and an empty message.
                    if (listener != null && listener instanceof MyCallback) {
                        ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, "");
                    }
                    return;
                }
            }
        }
        final int netTpye = requestBean.netTpye;
        JsonRequest<JSONObject> request = new JsonPostRequest(Request.Method.POST, netTpye, requestBean.getUrl(), jsonObject, mcontext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.v(TAG, "onResponse:" + response.toString());
                if (response != null && listener != null) {
                    listener.onResponse(response.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Passes false, so this path's errors reach VolleyErrorHelper with toasts off and
                // the message is only logged and forwarded.
                errorMessage = VolleyErrorHelper.getMessage(error, mcontext, false);
                Logger.v(TAG, "getMessage:" + errorMessage);
                if (listener instanceof MyCallback) {
                    ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, errorMessage);
                }
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(
                requestBean.getNetTime(), // 请求超时时间
                0, // 超时情况下重发次数
                1.0f));
        request.setTag(mcontext.getClass().getSimpleName());
        requestQueue.add(request);
    }

    /**
     * Same local-data and offline handling as JsonPost, but the request carries the bean and its
     * JSON as multipart content and the raw response bytes are decoded here.
     */
    public void MultipartJsonPost(final BaseBeanRequest requestBean, final Response.Listener<String> listener) {
        if (requestBean.localData != null && requestBean.localData == 1) {
            String data = AssetsUtils.readText(mcontext, requestBean.getUrl());
            if (!StringUtil.isNotNUllEmpty(data)) {
                data = requestBean.getUrl();
            }
            listener.onResponse(data);
            return;
        }
        if (!NetworUtil.isNetworkEnable()) {
            if (listener != null && listener instanceof MyCallback) {
                String message = ErrorCodeHelp.getInstances(mcontext).processingErrorcode(ErrorCodeHelp.NO_NET_WORK_CODE);
                ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, message);
            }

            return;
        }

        JSONObject jsonObject = null;
        if (requestBean != null) {
            jsonObject = BeanTools.getJSONObject(requestBean);
            Logger.v(TAG, "jsonObject:" + jsonObject.toString() + "url:" + requestBean.getUrl());
        }

        MultipartRequest request = new MultipartRequest(Request.Method.POST, requestBean, jsonObject, new Response.Listener<NetworkResponse>() {

            @Override
            public void onResponse(NetworkResponse response) {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String result = new String(response.data);
                Logger.v(TAG, result);
                // An empty body produces no callback, neither onResponse nor onError.
                if (StringUtil.isNotNUllEmpty(result)) {
                    if (listener != null) {
                        boolean delivered = false;
                        try {
                            int code = FastJsonUtils.getIntCode(result);
                            if (code == 11009) {
                                ErrorCodeHelp.getInstances(mcontext).processingErrorcode(code);
                                delivered = true;
                                listener.onResponse(result);
                                return;
                            }
                            if (code == Global.JSON_NET_SUCC2) {
                                result = result.replace("\"code\":200,", "\"code\":1,");
                            }
                            if (code == Global.JSON_NET_SUCC || code == Global.JSON_NET_SUCC2) {
                                delivered = true;
                                listener.onResponse(result);
                            } else {
                                DialogManger.dismissLoadingDialog();
                                // Unlike JsonPost, the toast here ignores isToastErrorMsg; only
                                // the bean's error-code list suppresses it.
                                if (!NumUtils.useList(requestBean.getErreCode(), code))
                                    ToastUtil.showWordLengthErrorToast(mcontext, FastJsonUtils.getStringMessage(result));
                                delivered = true;
                                listener.onResponse(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!delivered && listener instanceof MyCallback) {
                                ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, "");
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                errorMessage = VolleyErrorHelper.getMessage(error, mcontext, true);
                Logger.v(TAG, "getMessage:" + errorMessage);
                if (listener instanceof MyCallback) {
                    ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, errorMessage);
                }
            }
        });
        // Fixed 30-second single attempt, independent of the bean's net time.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000, // 请求超时时间
                0, // 超时情况下重发次数
                0f));
        request.setTag(mcontext.getClass().getSimpleName());
        requestQueue.add(request);
    }

    /**
     * Mirrors MultipartJsonPost step for step, but sends a FormDataRequest and takes its timeout
     * from the bean.
     */
    public void PostFormData(final BaseBeanRequest requestBean, final Response.Listener<String> listener) {
        if (requestBean.localData != null && requestBean.localData == 1) {
            String data = AssetsUtils.readText(mcontext, requestBean.getUrl());
            if (!StringUtil.isNotNUllEmpty(data)) {
                data = requestBean.getUrl();
            }
            listener.onResponse(data);
            return;
        }
        if (!NetworUtil.isNetworkEnable()) {
            if (listener != null && listener instanceof MyCallback) {
                String message = ErrorCodeHelp.getInstances(mcontext).processingErrorcode(ErrorCodeHelp.NO_NET_WORK_CODE);
                ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, message);
            }
            return;
        }

        JSONObject jsonObject = null;
        if (requestBean != null) {
            jsonObject = BeanTools.getJSONObject(requestBean);
            Logger.v(TAG, "jsonObject:" + jsonObject.toString() + "url:" + requestBean.getUrl());
        }

        FormDataRequest request = new FormDataRequest(Request.Method.POST, requestBean, jsonObject, new Response.Listener<NetworkResponse>() {

            @Override
            public void onResponse(NetworkResponse response) {
                String result = new String(response.data);
                Logger.v(TAG, result);
                if (StringUtil.isNotNUllEmpty(result)) {
                    if (listener != null) {
                        boolean delivered = false;
                        try {
                            int code = FastJsonUtils.getIntCode(result);
                            // As in the other senders, code 11009 bypasses the rewrite, the
                            // dismissal and the toast.
                            if (code == 11009) {
                                ErrorCodeHelp.getInstances(mcontext).processingErrorcode(code);
                                delivered = true;
                                listener.onResponse(result);
                                return;
                            }

                            if (code == Global.JSON_NET_SUCC2) {
                                result = result.replace("\"code\":200,", "\"code\":1,");
                            }
                            if (code == Global.JSON_NET_SUCC || code == Global.JSON_NET_SUCC2) {
                                delivered = true;
                                listener.onResponse(result);
                            } else {
                                DialogManger.dismissLoadingDialog();
                                // Only the bean's error-code list can silence this toast.
                                if (!NumUtils.useList(requestBean.getErreCode(), code))
                                    ToastUtil.showWordLengthErrorToast(mcontext, FastJsonUtils.getStringMessage(result));
                                delivered = true;
                                listener.onResponse(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!delivered && listener instanceof MyCallback) {
                                ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, "");
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                errorMessage = VolleyErrorHelper.getMessage(error, mcontext, true);
                Logger.v(TAG, "getMessage:" + errorMessage);
                if (listener instanceof MyCallback) {
                    ((MyCallback) listener).onError(ErrorCodeHelp.EMPTY_CODE, errorMessage);
                }
            }
        });
        // A zero backoff multiplier has no effect with zero retries; the bean's net time is the
        // only timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(
                requestBean.getNetTime(), // 请求超时时间
                0, // 超时情况下重发次数
                0f));
        // Tagged like every other request, so cancelling by the caller's class name also drops
        // form uploads.
        request.setTag(mcontext.getClass().getSimpleName());
        requestQueue.add(request);
    }
}
