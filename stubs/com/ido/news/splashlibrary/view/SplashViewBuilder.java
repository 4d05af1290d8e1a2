// Stand-in for the splash ad SDK's SplashViewBuilder: keeps the settings and builds a SplashView that has no ad.
package com.ido.news.splashlibrary.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.ido.news.splashlibrary.callback.SplashCallBack;

public class SplashViewBuilder {
    public final Activity activity;
    public ViewGroup viewGroup;
    public String txNativePosID;
    public String ttAppId;
    public String ttNativePosID;
    public boolean isShowIcon;
    public SplashCallBack callBack;

    public SplashViewBuilder(Activity activity) {
        this.activity = activity;
    }

    public SplashViewBuilder setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        return this;
    }

    public SplashViewBuilder setTxNativePosID(String id) {
        this.txNativePosID = id;
        return this;
    }

    public SplashViewBuilder setTtAppId(String id) {
        this.ttAppId = id;
        return this;
    }

    public SplashViewBuilder setTtNativePosID(String id) {
        this.ttNativePosID = id;
        return this;
    }

    public SplashViewBuilder setIsShowIcon(boolean show) {
        this.isShowIcon = show;
        return this;
    }

    public SplashViewBuilder setCallBack(SplashCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public SplashView creat() {
        return new SplashView(callBack);
    }
}
