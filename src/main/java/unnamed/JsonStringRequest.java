/*
 * Volley request that sends a JSON object as a POST body and delivers the raw response body,
 * decoded as a string, together with cache headers taken from that response.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Posts a JSON body and hands on the answer as text.
 */
public class JsonStringRequest extends JsonRequest<String> {

    public JsonStringRequest(String url, JSONObject body, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(Method.POST, url, body.toString(), listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            // Decodes with the charset named in the response headers.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // If that charset name is unknown to the platform, the bytes are decoded with the
            // platform's default charset instead of failing the request.
            text = new String(response.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }
}
