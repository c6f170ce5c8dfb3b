/*
 * Sends one Volley StringRequest per send() call, built from the sender's current fields: a
 * form-parameter body, a URL made from the base address plus the page name and ".pin", and a
 * timeout and retry policy set per request. Volley errors are reduced to a text tag and passed to
 * ResponseListener.onError with code 0. All instances share one process-wide RequestQueue that is
 * created on first use. Set URL, parameters and policy values before send(); each call reads them
 * afresh.
 */
package com.eltetec.offerwall.utils.loader;

import android.content.Context;
import android.text.TextUtils;

import com.eltetec.offerwall.utils.log.Logger;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.ParseError;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * 공용 API 요청 클라이언트.
 *
 * [타임아웃 정책]
 * - 기본 socketTimeout: 5,000ms (TIMEOUT_MS)
 * - Retry 없음 (maxNumRetries = 0). 호출자가 setRetries() 로 명시적으로 변경해야 함.
 * - 요청 실패 시 ResponseListener.onError 호출.
 */
public class RequestSender {

    private static final String TAG = "e";

    /**
     * 네트워크 소켓 타임아웃(ms).
     * DefaultRetryPolicy 에 전달되는 기본값.
     */
    private static final int TIMEOUT_MS = 5000;

    // 서버 주소
    private static final String BASE_URL = "https://ssl.offerwall.example/";

    private Context context = null;
    private ResponseListener listener = null;
    /**
     * A Volley Request.Method value; other values can be set through setMethod before send().
     */
    private int method;
    private String url;
    /**
     * Sent as the POST form body. It starts empty, but setParams may replace it with null, which
     * getParams below logs as "params null".
     */
    private Map<String, String> params = new HashMap<String, String>();
    private int timeout;
    private int retries;
    private float backoffMultiplier;

    /**
     * This sender's cached reference to sharedQueue; it stays null until the first request or
     * image loader needs it.
     */
    private RequestQueue requestQueue = null;
    private static RequestQueue sharedQueue = null;
    private ImageLoader networkHelper;

    public RequestSender(Context context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
        this.method = 1; // POST
        this.timeout = TIMEOUT_MS;
        this.retries = 0;
        this.backoffMultiplier = 1f;
    }

    /**
     * The queue is created lazily once and shared by all senders, so senders built for every call
     * reuse the same queue.
     */
    private RequestQueue getQueue(Context context) {
        if (requestQueue == null) {
            synchronized (RequestSender.class) {
                if (sharedQueue == null) {
                    // Uses the application context, so the long-lived shared queue does not hold
                    // on to the caller's context.
                    sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
                requestQueue = sharedQueue;
            }
        }
        return requestQueue;
    }

    private <T> void addTaggedRequest(Context context, Request<T> request, String tag) {
        // An empty or null tag falls back to TAG. send passes the full URL, so
        // cancelRequests(context, url) cancels every queued request for that URL.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getQueue(context).add(request);
    }

    public <T> void addRequest(Context context, Request<T> request) {
        request.setTag(TAG);
        getQueue(context).add(request);
    }

    /**
     * Affects the shared queue. It does nothing before this instance has queued its first request.
     */
    public void cancelRequests(Context context, Object tag) {
        // The tag must equal the one set when queuing; for send() that is the full URL string.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setPageUrl(String pageUrl) {
        this.url = System.getProperty("eltetec.api.baseUrl", BASE_URL) + pageUrl + ".pin";
    }

    public void setUrl(String url) {
        // Used as given, without the base prefix or the ".pin" suffix that setPageUrl adds.
        this.url = url;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setBackoffMultiplier(float backoffMultiplier) {
        this.backoffMultiplier = backoffMultiplier;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    private String getUrl() {
        return url;
    }

    private Map<String, String> getParams() {
        return params;
    }

    /**
     * 요청 전송.
     * 타임아웃: 기본 TIMEOUT_MS(5s), 재시도: 기본 0회.
     * 실패 시 ResponseListener.onError() 로 콜백.
     */
    public void send() {
        // Volley delivers both listeners on the main thread by default, so ResponseListener
        // callbacks run there.
        StringRequest stringRequest = new StringRequest(method, getUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error type not matched below leaves the tag empty, so onError receives (0,
                // ""). The code is always 0, never the HTTP status.
                String tag = "";
                if (error instanceof TimeoutError) {
                    tag = "TimeoutError";
                } else if (error instanceof AuthFailureError) {
                    tag = "AuthFailureError";
                } else if (error instanceof NoConnectionError) {
                    // Checked before NetworkError, which it extends.
                    tag = "NoConnectionError";
                } else if (error instanceof ServerError || error instanceof NetworkError) {
                    tag = error instanceof ServerError ? "ServerError" : "NetworkError";
                } else if (error instanceof ParseError) {
                    tag = "ParseError";
                }
                Logger.error(TAG, tag);
                listener.onError(0, tag);
            }
        }) {

            // 전달된 정책 대신 이 요청에 설정된 타임아웃/재시도 값을 적용
            @Override
            public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
                // Any policy Volley or a caller supplies is replaced with one built from this
                // sender's timeout, retries and backoff. With the defaults that is 5,000 ms and no
                // retry.
                return super.setRetryPolicy(new DefaultRetryPolicy(timeout, retries, backoffMultiplier));
            }

            @Override
            protected Map<String, String> getParams() {
                if (RequestSender.this.getParams() != null) {
                    Logger.error(TAG, "params : " + RequestSender.this.getParams());
                } else {
                    Logger.error(TAG, "params null");
                }
                // Volley calls this when encoding the body, so the map in place at that moment is
                // what gets sent.
                return RequestSender.this.getParams();
            }
        };

        addTaggedRequest(context, stringRequest, getUrl());
    }

    public ImageLoader getNetworkHelper(Context context) {
        // Called first so requestQueue is set before the ImageLoader is built on it; the loader is
        // then reused for this sender's lifetime.
        getQueue(context);

        if (networkHelper == null) {
            networkHelper = new ImageLoader(requestQueue, new HttpStack());
        }

        return networkHelper;
    }
}
