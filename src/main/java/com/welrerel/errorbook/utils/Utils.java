/*
 * Small Android helpers. initThirdSdk hands the context to UMPostUtils, getAssetsJson reads a
 * bundled asset whole into a string, and getVersionName looks up the installed package's version
 * name. Both lookups return an empty string on failure instead of throwing.
 */
package com.welrerel.errorbook.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dotools.umlibrary.UMPostUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Utils {

    /**
     * Starts the third-party SDKs; called only after the privacy agreement has been accepted.
     */
    public static void initThirdSdk(Context context) {
        UMPostUtils.INSTANCE.init(context);
    }

    /**
     * Copies the asset into memory in 4096-byte chunks and decodes it as UTF-8. An IOException is
     * printed and yields "", so a failed read looks the same as an empty file.
     */
    public static String getAssetsJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
