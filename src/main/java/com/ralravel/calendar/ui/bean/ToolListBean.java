/*
 * Immutable entry for one tool; icon holds a drawable resource id that ToolAdapter shows.
 */
package com.ralravel.calendar.ui.bean;

public class ToolListBean {
    private String name;
    private int icon;

    public ToolListBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
