/*
 * Nothing here sets result, so it stays null until a JSON parser fills it.
 */
package com.ralravel.calendar.ui.bean;

import java.util.List;

/**
 * 新闻频道接口 /news/channel 的应答：result 为频道名列表。
 */
public class MessageListBean {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
