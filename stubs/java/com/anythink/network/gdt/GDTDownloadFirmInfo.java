// Stand-in for the anythink (TopOn) ads SDK's GDT adapter: a download confirmation request (the
// app-info page and the callback to answer). The stand-in never sends one.
package com.anythink.network.gdt;

import com.anythink.core.api.ATNetworkConfirmInfo;

public class GDTDownloadFirmInfo extends ATNetworkConfirmInfo {
    public String appInfoUrl;
    public DownloadConfirmCallBack confirmCallBack;

    public interface DownloadConfirmCallBack {
        void onConfirm();

        void onCancel();
    }
}
