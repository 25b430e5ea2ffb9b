/*
 * Fetches the events that happened on today's month and day in past years and lists each as its
 * year plus its title. The request goes out once from initViews, and rows are added to the adapter
 * while the JSON result is parsed. A network failure or a non-zero status ends with a toast and an
 * empty list.
 */
package com.ralravel.calendar.ui.activitys.tools;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史今日: today's events in history, from the same API as the weather.
 */
public class HistoryActivity extends BaseActivity {
    /**
     * Starts empty. Only onResponse fills it.
     */
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("历史今日");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        // Calendar months are 0-based, hence the +1 in the query. Both values are sent unpadded,
        // such as 3 and 5.
        Calendar calendar = Calendar.getInstance();
        OkHttpUtils
                .get()
                .url("https://api.jisuapi.com/todayhistory/query")
                .addParams("appkey", "YOUR_JISU_APPKEY")
                .addParams("month", String.valueOf(calendar.get(Calendar.MONTH) + 1))
                .addParams("day", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)))
                .build()
                .execute(new StringCallback() {
                    // Any transport failure ends here with a toast, and the list stays empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("获取失败");
                    }

                    // {"status":0,"msg":"ok","result":[{"title","year","month","day","content"}]}
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // A non-zero status means the API refused the query. Its msg text is
                            // shown as is.
                            if (json.getInt("status") != 0) {
                                ToastUtils.showShortToast(json.getString("msg"));
                                return;
                            }
                            // getJSONArray throws when result is absent or not an array, which
                            // lands in the catch.
                            JSONArray result = json.getJSONArray("result");
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject item = result.getJSONObject(i);
                                // getString turns a numeric year into text as well, so 1949
                                // becomes "1949年    " followed by the title.
                                adapter.add(item.getString("year") + "年    " + item.getString("title"));
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged. Rows added before it stay in the
                            // list.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
