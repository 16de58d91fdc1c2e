package com.evdedex.md.app.Manager;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's single Volley queue. When the system property md.backend.url is set, every request
 * goes to that address instead, with the original host kept as the first path segment:
 * https://host[:port]/path?query becomes ${md.backend.url}/host[:port]/path?query.
 */
public class Singleton {
    private static Singleton mInstance;
    private final RequestQueue mRequestQueue;

    /**
     * Uses the application context so the queue never holds on to an activity.
     */
    private Singleton(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new NoLogHurlStack(Singleton::rewriteUrl));
    }

    /**
     * synchronized so that two threads can't each build their own queue.
     */
    public static synchronized Singleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Singleton(context);
        }
        return mInstance;
    }

    static String rewriteUrl(String url) {
        String backend = System.getProperty("md.backend.url");
        int start = url.indexOf("://");
        if (backend == null || backend.isEmpty() || start < 0) {
            return url;
        }
        return backend + "/" + url.substring(start + 3);
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        mRequestQueue.add(req);
    }
}
