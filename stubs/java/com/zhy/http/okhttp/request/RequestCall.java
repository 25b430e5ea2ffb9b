// Stand-in for okhttputils (com.zhy): runs one request on OkHttp and posts the answer to the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Unlike okhttputils, this never calls the callback's onBefore or onAfter, and the id passed
     * is always 0.
     */
    public void execute(final StringCallback callback) {
        final Call call = OkHttpUtils.CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                OkHttpUtils.MAIN.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed with code " + response.code());
                    }
                    final String body = response.body().string();
                    OkHttpUtils.MAIN.post(() -> callback.onResponse(body, 0));
                } catch (final IOException e) {
                    OkHttpUtils.MAIN.post(() -> callback.onError(call, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
