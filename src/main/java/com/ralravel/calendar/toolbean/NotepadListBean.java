/*
 * A LitePal row for a notepad entry: an id, its text in the field named context, and a date kept
 * as a string. It only holds values; saving and querying go through the DataSupport base.
 */
package com.ralravel.calendar.toolbean;

import org.litepal.crud.DataSupport;

public class NotepadListBean extends DataSupport {
    private int id;
    private String context;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
