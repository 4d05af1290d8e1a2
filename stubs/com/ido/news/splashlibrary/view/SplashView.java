// Stand-in for the splash ad SDK's SplashView: there is no ad to show, so show() reports onFailed at once.
package com.ido.news.splashlibrary.view;

import com.ido.news.splashlibrary.callback.SplashCallBack;

public class SplashView {
    private final SplashCallBack callBack;

    SplashView(SplashCallBack callBack) {
        this.callBack = callBack;
    }

    public void show() {
        if (callBack != null) callBack.onFailed();
    }
}
