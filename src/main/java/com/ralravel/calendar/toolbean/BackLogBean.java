/*
 * A LitePal row for a to-do: BackLogActivity saves the title and the picked date as text, then
 * lists every row by reading all of them back.
 */
package com.ralravel.calendar.toolbean;

import org.litepal.crud.DataSupport;

public class BackLogBean extends DataSupport {
    private int id;
    private String title;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
