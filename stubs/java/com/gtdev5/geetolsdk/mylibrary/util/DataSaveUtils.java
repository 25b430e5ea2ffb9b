// Stand-in for the geetolsdk DataSaveUtils: keeps the last update answer (vip, share address, ads) across starts.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

import java.util.List;

public class DataSaveUtils {
    private static final DataSaveUtils INSTANCE = new DataSaveUtils();
    private static final String KEY_UPDATE = "gt_update_bean";

    public static DataSaveUtils getInstance() {
        return INSTANCE;
    }

    public void saveAppData(UpdateBean bean) {
        SpUtils.getInstance().putString(KEY_UPDATE, new Gson().toJson(bean));
    }

    public UpdateBean getUpdate() {
        String json = SpUtils.getInstance().getString(KEY_UPDATE);
        return json.isEmpty() ? null : new Gson().fromJson(json, UpdateBean.class);
    }

    public List<Ads> getAllAds() {
        UpdateBean bean = getUpdate();
        return bean == null ? null : bean.getAds();
    }
}
