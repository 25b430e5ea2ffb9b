// Stand-in for okhttputils (com.zhy): builds a GET address from url and params; api.host replaces the host.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public RequestCall build() {
        // Unlike okhttputils, a set api.host system property replaces the url's scheme and host
        // here.
        String host = System.getProperty("api.host");
        HttpUrl.Builder b = HttpUrl.get(host == null ? url : url.replaceFirst("^https?://[^/]+", host)).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return new RequestCall(new Request.Builder().url(b.build()).build());
    }
}
