// Stand-in for the geetolsdk feedback bean: one message the user sent.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Feedback {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
