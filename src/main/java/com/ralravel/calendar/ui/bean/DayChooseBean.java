/*
 * Holds one reminder option that is fixed at construction; it has only getters, so a chosen option
 * is read but never changed.
 */
package com.ralravel.calendar.ui.bean;

/**
 * A reminder choice: its text and how many minutes early to remind (-1 for none).
 */
public class DayChooseBean {
    private String content;
    private int remind;

    public DayChooseBean(String content, int remind) {
        this.content = content;
        this.remind = remind;
    }

    public String getContent() {
        return content;
    }

    public int getRemind() {
        return remind;
    }
}
