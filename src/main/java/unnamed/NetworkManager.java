/*
 * Lazily created, process-wide singleton that sends HTTP requests through one Volley RequestQueue.
 * requestJson queues a JsonObjectRequest for a URL. requestString turns a parameter map into a
 * JSONObject body and queues a JsonStringRequest with a fixed retry policy. Both report to a
 * RequestCallback: onSuccess gets the parsed response, and onError gets the class's simple name as
 * tag, the error body text and the HTTP status code, either of which may be null.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belrito.mainslib.ui.MLApplication;

import java.util.Map;

import org.json.JSONObject;

public class NetworkManager {
    /**
     * Both error listeners pass this as the first onError argument, so callers can tell which
     * component failed.
     */
    static final String TAG = NetworkManager.class.getSimpleName();
    private static NetworkManager instance;
    /**
     * Built when the singleton is constructed, which needs MLApplication.getInstance() to already
     * return the application; every request from both methods goes through this one queue.
     */
    private RequestQueue queue = Volley.newRequestQueue(MLApplication.getInstance());

    /**
     * Synchronized, so concurrent first calls cannot each construct an instance along with a
     * second RequestQueue.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    // Public
    public final void requestJson(final String url, final RequestCallback<JSONObject> callback) {
        // By default Volley delivers both listeners' calls on the main thread, so RequestCallback
        // methods run there.
        final Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public final void onResponse(final JSONObject response) {
                callback.onSuccess(response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(final VolleyError volleyError) {
                // Stays null when no HTTP response arrived, as on a timeout or connection failure,
                // because Volley then leaves networkResponse null.
                Integer networkResponseCode = null;
                String text = null;
                if (volleyError.networkResponse != null) {
                    networkResponseCode =  volleyError.networkResponse.statusCode;
                    if (volleyError.networkResponse.data != null) {
                        // Decodes the body with the platform default charset. For example, a 404
                        // reply with body "Not found" reaches onError as ("NetworkManager", "Not
                        // found", 404).
                        text = new String(volleyError.networkResponse.data);
                    }
                }
                callback.onError(TAG, text, networkResponseCode);
            }
        };

        // No retry policy is set here, so this request keeps Volley's default, unlike
        // requestString.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, successListener, errorListener);
        queue.add(jsonRequest);
    }

    public final void requestString(final String url,
                                    final Map<String, String> paramsMap,
                                    final RequestCallback<String> callback) {
        // Each map entry becomes a string field of the body; for example, {user=a} gives
        // {"user":"a"}.
        JSONObject jsonObject = new JSONObject(paramsMap);

        final Response.Listener<String> successListener = new Response.Listener<String>() {

            @Override
            public final void onResponse(String response) {
                callback.onSuccess(response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError volleyError) {
                Integer networkResponseCode = null;
                String text = null;
                // Same null handling as in requestJson: without a response, both the code and the
                // text stay null.
                if (volleyError.networkResponse != null) {
                    networkResponseCode = volleyError.networkResponse.statusCode;
                    if (volleyError.networkResponse.data != null) {
                        text = new String(volleyError.networkResponse.data);
                    }
                }
                callback.onError(TAG, text, networkResponseCode);
            }
        };

        JsonStringRequest jsonStringRequest = new JsonStringRequest(url, jsonObject, successListener, errorListener);
        // A 15000 ms timeout with 0 retries: a request that gets no reply within 15 seconds fails
        // once, with no second attempt, so the backoff multiplier has no effect.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonStringRequest.setRetryPolicy(retryPolicy);
        queue.add(jsonStringRequest);
    }
}
