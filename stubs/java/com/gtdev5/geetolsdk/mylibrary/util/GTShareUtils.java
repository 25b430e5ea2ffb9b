// Stand-in for the geetolsdk GTShareUtils: shares a text with its link through the system chooser.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.Intent;

public class GTShareUtils {
    public static void shareText(Context context, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text + url);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
