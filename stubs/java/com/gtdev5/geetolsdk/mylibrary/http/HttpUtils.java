// Stand-in for the geetolsdk HTTP client: form POSTs to its own host (or api.host) via OkHttp, answers on the main thread.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Feedback;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final String HOST = "https://api.gtdev5.example";
    private static HttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public void getAliOss(BaseCallback<ResultBean> callback) {
        post("/app/oss", new FormBody.Builder(), callback);
    }

    public void getUpdate(BaseCallback<UpdateBean> callback) {
        post("/app/update", new FormBody.Builder(), callback);
    }

    public void getFeedbacks(BaseCallback<List<Feedback>> callback) {
        post("/feedback/list", new FormBody.Builder(), callback);
    }

    public void addFeedback(String content, BaseCallback<ResultBean> callback) {
        post("/feedback/add", new FormBody.Builder().add("content", content), callback);
    }

    private <T> void post(String path, FormBody.Builder form, final BaseCallback<T> callback) {
        String host = System.getProperty("api.host");
        final Request request = new Request.Builder().url((host == null ? HOST : host) + path).post(form.build()).build();
        main.post(callback::onRequestBefore);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException(body);
                    }
                    T t = gson.fromJson(body, callback.mType);
                    main.post(() -> callback.onSuccess(response, t));
                } catch (Exception e) {
                    main.post(() -> callback.onError(response, response.code(), e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
