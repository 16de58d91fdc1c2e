/*
 * Volley HTTP stack subclass that hands a URL rewriter to HurlStack and opens connections exactly
 * as the parent does.
 */
package com.evdedex.md.app.Manager;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NoLogHurlStack extends HurlStack {
    public NoLogHurlStack(UrlRewriter urlRewriter) {
        super(urlRewriter);
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        // Delegates unchanged, so connection setup matches a plain HurlStack.
        return super.createConnection(url);
    }
}
