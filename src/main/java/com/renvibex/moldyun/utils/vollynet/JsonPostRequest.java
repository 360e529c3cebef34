/*
 * Sends jsonRequest's text as the body through Volley's JsonRequest and hands the reply to the
 * listener as a JSONObject.
 */
package com.renvibex.moldyun.utils.vollynet;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Used by Vollytools.JsonPost/gatewayPost: posts a JSON body with the
 * app's headers and token and parses the reply (UTF-8) as a JSON object.
 */
public class JsonPostRequest extends JsonRequest<JSONObject> {

    public JsonPostRequest(int method, int netTpye, String url, JSONObject jsonRequest, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // netTpye and context are not used; a null jsonRequest sends no body.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Passes true, so the token header is always included.
        return PostRequest.getAuthHeaders(null, true);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the reply as UTF-8 whatever charset the headers name, and keeps its cache
            // headers.
            return Response.success(new JSONObject(new String(response.data, StandardCharsets.UTF_8)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // A reply that is not a JSON object becomes a ParseError, which goes to the error
            // listener instead of the listener.
            return Response.error(new ParseError(e));
        }
    }
}
