// Stand-in for the privacy library's privacy policy page: a code-built screen with a title and a short text.
package com.dotools.privacy;

import android.app.Activity;
import android.os.Bundle;

public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AgreementActivity.textPage(this, "隐私政策",
                "我们重视您的隐私。您拍摄和录入的错题只保存在本机，不会上传。\n"
                        + "应用仅在拍照和保存图片时申请相机和存储权限，您可以随时在系统设置中关闭。\n"
                        + "如有疑问，可通过意见反馈与我们联系。"));
    }
}
