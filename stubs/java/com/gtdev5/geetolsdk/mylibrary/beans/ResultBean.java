// Stand-in for the geetolsdk result bean: success flag and message of a call.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ResultBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
