// Stand-in for the privacy library's user agreement page: a code-built screen with a title and a short text.
package com.dotools.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(textPage(this, "用户协议",
                "欢迎使用本应用。使用本应用即表示您同意遵守本协议。\n"
                        + "本应用用于整理和复习错题，您对自己录入的内容负责，请勿录入违法或侵权内容。\n"
                        + "我们会不断改进服务，如协议内容有变更，将在应用内提示。"));
    }

    static ScrollView textPage(Activity activity, String title, String body) {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        TextView bodyView = new TextView(activity);
        bodyView.setText(body);
        root.addView(bodyView);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(root);
        return scroll;
    }
}
