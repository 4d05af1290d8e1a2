// Stand-in for the tools library's ChannelMgr: reads the UMENG_CHANNEL meta-data from the app's manifest.
package com.dotools.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelMgr {
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("UMENG_CHANNEL");
                if (value != null) return String.valueOf(value);
            }
        } catch (Exception ignored) {
        }
        return "default";
    }
}
