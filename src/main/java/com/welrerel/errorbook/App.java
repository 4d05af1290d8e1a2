/*
 * Runs once when the process starts: stores the application context in a static field for code
 * without its own, pre-initializes analytics, then either initializes the other SDKs or posts a
 * first-launch event, depending on a stored flag. Finally it registers a logger with the tag
 * errorbook.
 */
package com.welrerel.errorbook;

import android.content.Context;

import com.dotools.umlibrary.UMPostUtils;
import com.dotools.utils.ChannelMgr;
import com.welrerel.errorbook.base.BaseApp;
import com.welrerel.errorbook.utils.PreferencesUtil;
import com.welrerel.errorbook.utils.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class App extends BaseApp {

    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        //预先加载，其余第三方SDK在同意隐私协议后才初始化
        UMPostUtils.INSTANCE.preInit(this, "YOUR_UMENG_APP_KEY", ChannelMgr.getUmengChannel(this));
        // The flag defaults to true, so on a fresh install only the first_in event is posted;
        // initThirdSdk runs once the stored value is false.
        if (!PreferencesUtil.INSTANCE.getBoolean("isFirstAgreement", true)) {
            Utils.initThirdSdk(this);
        } else {
            UMPostUtils.INSTANCE.onEvent(this, "first_in");
        }

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // Whether to show thread info or not
                .methodCount(0)         // How many method lines to show
                .methodOffset(7)        // Hides internal method calls up to offset
                .tag("errorbook")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returning true for every priority and tag means every log call is printed.
                return true;
            }
        });
    }
}
