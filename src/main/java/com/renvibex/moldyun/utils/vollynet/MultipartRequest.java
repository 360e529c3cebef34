/*
 * Builds the whole multipart body in memory: writeFields adds the field parts, then getBody
 * appends one file part per readable local file and the closing boundary. writePart writes each
 * part's header lines and bytes, and subclasses such as FormDataRequest reuse it in their own
 * getBody. The NetworkResponse is passed to the listener unparsed, and headers come from
 * PostRequest.getAuthHeaders with bean.urlSeat.
 */
package com.renvibex.moldyun.utils.vollynet;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.DICM.DcFileData;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Used by Vollytools.MultipartJsonPost: a multipart/form-data post of
 * the bean's local files (bean.dcs, part name bean.fileKey) and its fields: as one JSON part named
 * bean.multipartKey when that is set, else one text part per field.
 */
public class MultipartRequest extends Request<NetworkResponse> {
    protected final BaseBeanRequest bean;
    protected final JSONObject params;
    private final Response.Listener<NetworkResponse> listener;
    /**
     * A new random boundary for each request, with the UUID's hyphens removed: "----moldyun"
     * followed by 32 hex digits.
     */
    protected final String boundary = "----moldyun" + UUID.randomUUID().toString().replace("-", "");

    public MultipartRequest(int method, BaseBeanRequest bean, JSONObject params, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        // The URL comes from the bean, so the bean must not be null.
        super(method, bean.getUrl(), errorListener);
        this.bean = bean;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return PostRequest.getAuthHeaders(bean.urlSeat, true);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeFields(out);
            if (bean.dcs != null) {
                // Every file part shares one part name, "file" when fileKey is null.
                String name = bean.fileKey == null ? "file" : bean.fileKey;
                for (DcFileData dc : bean.dcs) {
                    // Network files and entries without a path are skipped, and so is a path that
                    // is not a regular file.
                    if (dc.isNetFile() || dc.getFilePath() == null) continue;
                    File file = new File(dc.getFilePath());
                    if (!file.isFile()) continue;
                    // An empty or null display name falls back to the file's own name on disk.
                    String fileName = dc.getFileName() == null || dc.getFileName().isEmpty() ? file.getName() : dc.getFileName();
                    // Each file is read whole into memory before it is written.
                    writePart(out, name, fileName, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // getBody may throw only AuthFailureError, so the IOException is wrapped in one.
            throw new AuthFailureError("multipart body", e);
        }
        return out.toByteArray();
    }

    protected void writeFields(ByteArrayOutputStream out) throws IOException {
        if (params == null) return;
        // A non-empty multipartKey sends all of params as one JSON part; otherwise each key gets
        // its own text part.
        if (bean.multipartKey != null && !bean.multipartKey.isEmpty()) {
            writePart(out, bean.multipartKey, null, "application/json; charset=UTF-8", params.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            String key = it.next();
            // A nested object or array value is sent as its JSON text.
            writePart(out, key, null, null, String.valueOf(params.opt(key)).getBytes(StandardCharsets.UTF_8));
        }
    }

    protected void writePart(ByteArrayOutputStream out, String name, String fileName, String type, byte[] data) throws IOException {
        // A part is written as --boundary, CRLF, the Content-Disposition line, an optional
        // Content-Type line, a blank line, the data, then CRLF; for example name "a" with value
        // "1".
        StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (fileName != null) head.append("; filename=\"").append(fileName).append('"');
        head.append("\r\n");
        if (type != null) head.append("Content-Type: ").append(type).append("\r\n");
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(data);
        // The trailing CRLF separates the data from the next delimiter, which must begin on its
        // own line.
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is passed on whole; the listener reads the status and bytes itself.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // With no listener the response is dropped.
        if (listener != null) listener.onResponse(response);
    }
}
