package com.renvibex.moldyun.utils.vollynet;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Used by Vollytools.get/getNoToken: a GET with the app's headers,
 * the user token only when withToken; the body is read as UTF-8 like PostRequest's.
 */
public class GetRequest extends StringRequest {
    private final boolean withToken;

    public GetRequest(int method, String url, Context context, boolean withToken, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.withToken = withToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return PostRequest.getAuthHeaders(null, withToken);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }
}
