/*
 * Turns a failed Volley request into a localized message and, in most cases, reports a code to
 * ErrorCodeHelp. getMessage sorts the error into timeout, server or auth failure, network failure,
 * or anything else. The server and auth branch hands off to handleServerError, which decides by
 * HTTP status. showMessage controls reporting for timeouts, network errors, other errors and
 * unlisted statuses. A 400 "Bad credentials", any 401 and any 403 are reported even when it is
 * false. A 401 caused by an expired token also opens LoginCheckActivity.
 */
package com.renvibex.moldyun.utils.vollynet;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.login.ui.LoginCheckActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;

import java.util.Map;

public class VolleyErrorHelper {
    /**
     * error is cast to VolleyError before any type check, so it must be one; errorCode stays -11
     * when no HTTP response arrived, and that value goes to ErrorCodeHelp as the status.
     */
    public static String getMessage(Object error, Context context, boolean showMessage) {
        Log.v(Vollytools.TAG, "statisticError" + error.toString());
        NetworkResponse response = ((VolleyError) error).networkResponse;
        int errorCode = -11;
        if (response != null) {
            errorCode = response.statusCode;
            Log.v(Vollytools.TAG, "ErrorCode:" + errorCode);
        }
        if (error instanceof TimeoutError) {
            if (showMessage) {
                ErrorCodeHelp.getInstances(context).processingErrorcode(ErrorCodeHelp.NET_TIME_OUT_CODE, errorCode);
            }
            return context.getResources().getString(R.string.link_timeout);
        } else if (isServerProblem(error)) {
            return handleServerError(error, context, showMessage);
        } else if (isNetworkProblem(error)) {
            if (showMessage) {
                ErrorCodeHelp.getInstances(context).processingErrorcode(ErrorCodeHelp.UNKNOWN_NETWORK_CODE, errorCode);
            }
            return context.getResources().getString(R.string.unknown_network);
        } else {
            if (showMessage) {
                ErrorCodeHelp.getInstances(context).processingErrorcode(ErrorCodeHelp.SERVER_ERROR_CODE, errorCode);
            }
            return context.getResources().getString(R.string.generic_error);
        }
    }

    private static boolean isUnKnownNetWork(Object error) {
        if (error == null) {
            return false;
        }
        String errorString = error.toString();
        return errorString != null && errorString.contains("UnknownHostException");
    }

    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    private static String handleServerError(Object err, Context context, boolean showMessage) {
        VolleyError error = (VolleyError) err;
        Logger.v(Vollytools.TAG, "getMessage:" + error.getMessage());
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // The body is decoded with the platform default charset and is used both for logging
            // and for the status checks below.
            String errMsg = new String(response.data);
            Map<String, String> header = error.networkResponse.headers;
            Logger.v(Vollytools.TAG, "Content-Type:" + header.get("Content-Type") + "Blade-Auth:" + header.get("Blade-Auth"));
            Logger.v(Vollytools.TAG, "response+data:" + errMsg);
            Logger.v(Vollytools.TAG, "response+data:" + error.networkResponse.notModified);
            switch (response.statusCode) {
                case 400: //用户名密码错误
                    String message = "";
                    try {
                        // Only the body's "error_description" value is read; "Bad credentials"
                        // becomes the localized login-failure text, and any other value is
                        // returned as the server wrote it.
                        message = FastJsonUtils.getStringMessage("error_description", errMsg);
                        if ("Bad credentials".equals(message)) {
                            ErrorCodeHelp.getInstances(context).processingErrorcode(ErrorCodeHelp.USER_PWD_ERROR_CODE, 400);
                            message = AppUtil.getRessString(R.string.common_userLoginFail);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Logger.v(Vollytools.TAG, "errcode:" + errMsg);
                    // If JSON parsing throws, message keeps its initial value and an empty string
                    // is returned.
                    return message;
                case 401:
                    // A 401 whose body contains "unauthorized" means the username or password was
                    // wrong; any other 401 is treated as an expired token.
                    if (errMsg.contains("unauthorized")) {
                        ErrorCodeHelp.getInstances(context).processingErrorcode(ErrorCodeHelp.USER_PWD_ERROR_CODE, 401);
                        return AppUtil.getRessString(R.string.common_userLoginFail);
                    } else {//token 过期。跳转到token超时页面
                        Intent intent = new Intent(context, LoginCheckActivity.class);
                        // The activity is started from whatever context the caller passed, before
                        // the timeout code is reported.
                        context.startActivity(intent);
                        ErrorCodeHelp.getInstances(context).processingErrorcode(ErrorCodeHelp.USER_TOKEN_OUT_CODE, 401);
                        return AppUtil.getRessString(R.string.common_tokenOUT);
                    }

                case 403:
                    // The raw status 403 is passed as both the error code and the status.
                    ErrorCodeHelp.getInstances(context).processingErrorcode(response.statusCode, response.statusCode);
                    return AppUtil.getRessString(R.string.error_403);
                default:
                    if (showMessage) {
                        ErrorCodeHelp.getInstances(context).processingErrorcode(ErrorCodeHelp.SERVER_ERROR_CODE, response.statusCode);
                    }
                    return context.getResources().getString(R.string.generic_error);
            }
        } else {
            if (showMessage) {
                // No response means no status is available, so the one-argument form of
                // processingErrorcode is used.
                ErrorCodeHelp.getInstances(context).processingErrorcode(ErrorCodeHelp.SERVER_ERROR_CODE);
            }
            return context.getResources().getString(R.string.generic_error);
        }
    }
}
