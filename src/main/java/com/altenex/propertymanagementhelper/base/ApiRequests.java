package com.altenex.propertymanagementhelper.base;

import com.altenex.propertymanagementhelper.api.Api;
import com.altenex.propertymanagementhelper.utils.HttpUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The requests of the base classes: through HttpUtil's shared client to Api.BaseUrl + path, the
 * token in the "token" header for authenticated ones. Each JSON object reply comes back on the UI
 * thread under the exact path that was asked for; anything else is a failure.
 */
final class ApiRequests {

    static final String TOKEN_HEADER = "token";

    interface Replies {
        void onReply(String path, JSONObject json);

        void onFailure(String path, Throwable throwable);
    }

    private ApiRequests() {
    }

    /** A null token sends the request with the default headers only. */
    static void get(String path, RequestParams params, String token, Replies replies) {
        authenticate(token);
        if (params == null) {
            HttpUtil.get(Api.BaseUrl + path, handler(path, replies));
        } else {
            HttpUtil.get(Api.BaseUrl + path, params, handler(path, replies));
        }
    }

    static void post(String path, RequestParams params, String token, Replies replies) {
        authenticate(token);
        if (params == null) {
            HttpUtil.post(Api.BaseUrl + path, handler(path, replies));
        } else {
            HttpUtil.post(Api.BaseUrl + path, params, handler(path, replies));
        }
    }

    /**
     * The shared client's headers are added when a request runs on its worker thread, so the
     * token header is set for authenticated requests and never taken away: a request without
     * authentication may still carry it, which its endpoint does not read.
     */
    private static void authenticate(String token) {
        if (token != null) {
            HttpUtil.getClient().addHeader(TOKEN_HEADER, token);
        }
    }

    private static JsonHttpResponseHandler handler(final String path, final Replies replies) {
        return new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                replies.onReply(path, response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                replies.onFailure(path, new JSONException("Reply is not a JSON object"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                replies.onFailure(path, new JSONException("Reply is not JSON: " + responseString));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                replies.onFailure(path, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                replies.onFailure(path, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                replies.onFailure(path, throwable);
            }
        };
    }
}
