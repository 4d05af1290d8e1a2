/*
 * Shows a full-screen launch screen that either asks for agreement on first run or displays a
 * splash view, then opens MainActivity. creat builds the splash view first. Agreement acceptance
 * and each of the splash view's four callbacks lead to jumpWhenCanClick. That method and the
 * lifecycle hooks share canJumpImmediately as a latch: a request made while the activity is paused
 * only arms it, and the jump happens on the next request or on resume. A stored preference picks
 * between the agreement dialog and showing the splash, and getResources resets font scaling to its
 * default.
 */
package com.welrerel.errorbook.activity.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dotools.privacy.AgreementDialog;
import com.dotools.umlibrary.UMPostUtils;
import com.ido.news.splashlibrary.callback.SplashCallBack;
import com.ido.news.splashlibrary.view.SplashView;
import com.ido.news.splashlibrary.view.SplashViewBuilder;
import com.welrerel.errorbook.R;
import com.welrerel.errorbook.activity.ui.main.MainActivity;
import com.welrerel.errorbook.utils.PreferencesUtil;
import com.welrerel.errorbook.utils.Utils;
import com.tools.permissions.library.DOPermissions;

import java.util.List;

public class SplashActivity extends FragmentActivity implements DOPermissions.DOPermissionsCallbacks {

    /**
     * Parent for the splash view; it must be found before creat runs, because the builder receives
     * it.
     */
    private FrameLayout mContainer;
    private boolean mCanJump = false;
    private SplashView idoSplash;
    private String[] pers = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Guards showsp so the splash is shown at most once per activity instance, even though
     * onCreate and both permission callbacks can reach it.
     */
    private boolean isShowed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must come before setContentView; requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        mContainer = findViewById(R.id.container);
        // Built before the preference check so that showsp, which dereferences idoSplash, never
        // sees null.
        creat();

        // Defaults to true, so a fresh install with no stored value takes the agreement path.
        boolean firstAgreement = PreferencesUtil.INSTANCE.getBoolean("isFirstAgreement", true);
        if (firstAgreement) {
            // On this path the splash view is never shown; the dialog carries the permission
            // explanation text.
            AgreementDialog agreementDialog = new AgreementDialog(SplashActivity.this,
                    "1.\u624b\u673a\u8bbe\u5907\u4fe1\u606f\uff1a\u4e3a\u4e86\u4fdd\u969c\u8f6f\u4ef6\u4e0e\u670d\u52a1\u7684\u6b63\u5e38\u8fd0\u884c\uff0c\u6211\u4eec\u4f1a\u7533\u8bf7\u7535\u8bdd\u6743\u9650\u4ee5\u53ca\u6536\u96c6\u60a8\u7684\u8bbe\u5907\u4fe1\u606f\u3001\u7f51\u7edc\u8bbe\u5907\u786c\u4ef6\u5730\u5740\uff08MAC\uff09\u3001\u8f6f\u4ef6\u7248\u672c\u53f7\u3001\u7f51\u7edc\u63a5\u5165\u65b9\u5f0f\u53ca\u7c7b\u578b\u3001\u64cd\u4f5c\u65e5\u5fd7\u7b49\u4fe1\u606f\u3002\u8fd9\u4e9b\u4fe1\u606f\u662f\u6211\u4eec\u63d0\u4f9b\u670d\u52a1\u548c\u4fdd\u969c\u4ea7\u54c1\u6b63\u5e38\u8fd0\u884c\u6240\u5fc5\u987b\u6536\u96c6\u7684\u57fa\u672c\u4fe1\u606f\u3002\u5e2e\u52a9\u6211\u4eec\u4f18\u5316\u548c\u6539\u8fdb\u4ea7\u54c1\u529f\u80fd\u3002\n2.\u5b58\u50a8\u6743\u9650\uff1a\u6dfb\u52a0\u7167\u7247\u4ee5\u53ca\u6dfb\u52a0\u9519\u9898\u65f6\uff0c\u9700\u8981\u540e\u53bb\u5b58\u50a8\u6743\u9650\uff0c\u5982\u62d2\u7edd\u6743\u9650\u5c06\u5728\u5177\u4f53\u573a\u666f\u4e0b\u7533\u8bf7\u3002\n3.\u76f8\u673a\u6743\u9650\uff1a\u6dfb\u52a0\u9519\u9898\u7684\u62cd\u7167\u529f\u80fd\u9700\u8981\u76f8\u673a\u6743\u9650\uff0c\u5982\u62d2\u7edd\u6743\u9650\u5c06\u5728\u5177\u4f53\u573a\u666f\u4e0b\u7533\u8bf7\u3002\n4.\u7f51\u7edc\u8bbf\u95ee\u6743\u9650\uff1a\u7528\u4e8e\u83b7\u53d6\u5f53\u524d\u7f51\u7edc\u72b6\u6001\u3002\n5.\u83b7\u53d6WiFi\u72b6\u6001\uff1a\u7528\u4e8e\u83b7\u53d6WiFi\u72b6\u6001\u5224\u65ad\u7f51\u7edc\u8d28\u91cf\u3002\n6.\u5e94\u7528\u7a0b\u5e8f\u5217\u8868\u4fe1\u606f\uff1a\u7a7f\u5c71\u7532SDK\u548c\u4f18\u6c47\u91cfSDK\u9700\u8981\u8be5\u6743\u9650\u63d0\u5347\u5e7f\u544a\u5339\u914d\u7cbe\u51c6\u7387\u3002\n");
            agreementDialog.setOkClick(new AgreementDialog.OnBtnClickListener() {
                @Override
                public void onOkClick() {
                    // Third-party SDKs start only after acceptance, and the stored flag sends
                    // later launches straight to showsp. By the time OK is tapped, onResume has
                    // already set canJumpImmediately to true, so jumpWhenCanClick opens
                    // MainActivity at once.
                    Utils.initThirdSdk(SplashActivity.this);
                    PreferencesUtil.INSTANCE.saveValue("isFirstAgreement", false);
                    jumpWhenCanClick();
                }

                @Override
                public void onUnOKClick() {
                }
            });
            agreementDialog.show();
        } else {
            showsp();
        }
    }

    boolean isShowSped = false;

    private void showSlash() {
        if (idoSplash != null) {
            if (!isShowSped) {
                idoSplash.show();
                isShowSped = true;
            }
        } else {
            mCanJump = true;
            jumpWhenCanClick();
        }
    }

    private void initPermissionAndShowSplash() {
        if (Build.VERSION.SDK_INT < 23) {
            //如果手机是6.0以下版本则默认有权限
            showsp();
        } else if (DOPermissions.getInstance().hasPermission(this, pers)) {
            showsp();
        } else {
            DOPermissions.getInstance().getPermissions(this, "", 11, pers);
        }
    }

    private void showsp() {
        if (!isShowed) {
            isShowed = true;
            idoSplash.show();
        }
    }


    private void creat() {
        // Success, failure, skip and a click on the splash all route to jumpWhenCanClick; the
        // latch decides whether the activity leaves now or on resume.
        idoSplash = new SplashViewBuilder(this)
                .setViewGroup(mContainer)
                .setTxNativePosID("1")
                .setTtAppId("1")
                .setTtNativePosID("1")
                .setIsShowIcon(true)
                .setCallBack(new SplashCallBack() {
                    @Override
                    public void onSuccess() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onFailed() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onSkip() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onClick() {
                        jumpWhenCanClick();
                    }
                }).creat();
    }

    /**
     * Back is answered with false before super.onKeyDown runs, so the default key-down handling is
     * skipped for it; every other key keeps the default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Latch shared with onResume and onPause: true means the activity is in the foreground and the
     * next jump request may launch MainActivity.
     */
    public boolean canJumpImmediately = false;

    /**
     * A call while the flag is false only arms it; a call while it is true starts MainActivity and
     * finishes this screen. Example: after resume the flag is true, so onSuccess launches. After
     * an ad click pauses the activity, the flag is false, onClick arms it to true, and onResume
     * then completes the jump.
     */
    private void jumpWhenCanClick() {
        if (canJumpImmediately) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        } else {
            canJumpImmediately = true;
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // A callback that arrived while paused left the flag true; acting on it here completes the
        // deferred jump.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // Set after the check, so a first resume with the flag false only arms it for the next
        // callback.
        canJumpImmediately = true;
        // UMPostUtils receives paired resume and pause calls for this activity.
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that callbacks arriving while the activity is hidden cannot start
        // MainActivity in the background; they only re-arm the flag.
        canJumpImmediately = false;
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handed to DOPermissions. The granted and denied callbacks below both go to showsp, so
        // refusing the permissions does not block the splash.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showsp();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showsp();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets a non-default fontScale before the framework applies
        // the new configuration; its return value is not needed.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Whenever fontScale is not 1, the configuration is replaced with defaults. For example, a
        // system scale of 1.3 becomes 1, so this screen ignores the user's font size.
        // setToDefaults also resets the other configuration fields, not only fontScale.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
