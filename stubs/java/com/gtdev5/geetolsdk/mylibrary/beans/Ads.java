// Stand-in for the geetolsdk ad bean: position code and image address.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Ads {
    private String pos;
    private String img;

    public String getPos() {
        return pos;
    }

    public String getImg() {
        return img;
    }
}
