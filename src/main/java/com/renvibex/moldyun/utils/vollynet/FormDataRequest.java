/*
 * Builds a multipart body with one text part per key of params, each value turned into UTF-8 text
 * by String.valueOf, and ends it with the closing boundary. Unlike MultipartRequest's body it adds
 * no file parts and no single JSON part.
 */
package com.renvibex.moldyun.utils.vollynet;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.renvibex.moldyun.base.BaseBeanRequest;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Used by Vollytools.PostFormData: the bean's fields as
 * multipart/form-data text parts, one per field, with the app's headers (Basic credentials for a
 * login bean).
 */
public class FormDataRequest extends MultipartRequest {

    public FormDataRequest(int method, BaseBeanRequest bean, JSONObject params, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, bean, params, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (params != null) {
                for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // No filename and no type, so each part carries only a Content-Disposition
                    // header.
                    writePart(out, key, null, null, String.valueOf(params.opt(key)).getBytes(StandardCharsets.UTF_8));
                }
            }
            // The closing delimiter is written even when params is null, so the body is then only
            // the terminator.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // getBody may throw only AuthFailureError, so the IOException is wrapped in one.
            throw new AuthFailureError("form body", e);
        }
        return out.toByteArray();
    }
}
