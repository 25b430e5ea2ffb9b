/*
 * Shows one news channel as a list that does not scroll on its own inside its parent. newInstance
 * stores the channel and the count in the arguments. Each time the view is created, getNews asks
 * the news service for that many items from the start and, when the reply parses, replaces the
 * adapter's list.
 */
package com.ralravel.calendar.ui.fragment.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralravel.calendar.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 日历页资讯：一个频道的前 num 条新闻。
 */
public class MessageCalendarItemFragment extends Fragment {

    /**
     * Created with the fragment, not with the view, so the last loaded items stay when the view is
     * rebuilt.
     */
    private final NewsAdapter adapter = new NewsAdapter();

    public static MessageCalendarItemFragment newInstance(int num, String channel) {
        MessageCalendarItemFragment fragment = new MessageCalendarItemFragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putString("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root itself is the RecyclerView; this cast fails if that changes.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_message_calendar_item, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turned off so the list takes no part in nested scrolling and the enclosing scroll view
        // moves instead.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Runs on every view creation, so returning to this page fetches the news again.
        getNews();
        return recyclerView;
    }

    private void getNews() {
        // start 0 with num asks for the first num items; the channel string is sent as given.
        OkHttpUtils
                .get()
                .url("https://api.jisuapi.com/news/get")
                .addParams("appkey", "YOUR_JISU_APPKEY")
                .addParams("channel", requireArguments().getString("channel"))
                .addParams("start", "0")
                .addParams("num", String.valueOf(requireArguments().getInt("num")))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Replaces the list only when the whole reply parses; a
                            // JsonSyntaxException leaves the current items shown.
                            adapter.setNewData(new Gson().fromJson(response, NewsBean.class).result.list);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Field names match the reply's JSON keys, since Gson maps them by name; result.list holds the
     * items.
     */
    static class NewsBean {
        ResultBean result;

        static class ResultBean {
            List<News> list;
        }

        static class News {
            String title;
            String time;
            String src;
            String pic;
        }
    }

    static class NewsAdapter extends BaseQuickAdapter<NewsBean.News, BaseViewHolder> {
        NewsAdapter() {
            super(R.layout.item_message_calendar, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsBean.News item) {
            // The second line is the source, two spaces, then the time.
            helper.setText(R.id.tv_news_title, item.title)
                    .setText(R.id.tv_news_info, item.src + "  " + item.time);
            // Glide ties the load to the row's view and loads the pic address into iv_news_pic.
            Glide.with(helper.itemView).load(item.pic).into(helper.<ImageView>getView(R.id.iv_news_pic));
        }
    }
}
