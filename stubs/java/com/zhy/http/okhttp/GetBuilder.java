// Stand-in for the com.zhy okhttputils library, written for this project from the app's calls.
package com.zhy.http.okhttp;

import okhttp3.Request;

/** Builds a GET request for the given url. */
public class GetBuilder {

    private String url;
    private Object tag;

    GetBuilder() {
    }

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Builds the request; throws IllegalArgumentException for a missing or bad url. */
    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        Request request = new Request.Builder().url(url).tag(tag).get().build();
        return new RequestCall(request);
    }
}
