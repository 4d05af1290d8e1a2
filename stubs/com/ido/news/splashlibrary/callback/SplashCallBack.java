// Stand-in for the splash ad SDK's SplashCallBack: the outcomes a splash view reports.
package com.ido.news.splashlibrary.callback;

public interface SplashCallBack {
    void onSuccess();

    void onFailed();

    void onSkip();

    void onClick();
}
