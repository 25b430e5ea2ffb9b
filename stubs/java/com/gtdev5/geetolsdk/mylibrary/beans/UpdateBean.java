// Stand-in for the geetolsdk update bean: the app's update answer (vip info, share address, ads).
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class UpdateBean {
    private Vip vip;
    private String share_url;
    private List<Ads> ads;

    public Vip getVip() {
        return vip;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public static class Vip {
    }
}
