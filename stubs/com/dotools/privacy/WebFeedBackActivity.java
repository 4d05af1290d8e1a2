// Stand-in for the privacy library's feedback web page: a code-built form that keeps submitted text locally; sends nothing.
package com.dotools.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WebFeedBackActivity extends Activity {

    /** Every text submitted with the "提交" button, oldest first. */
    public static final List<String> submitted = new ArrayList<>();

    public TextView titleView;
    public EditText feedbackEdit;
    public Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getIntent().getBooleanExtra("isShowTitle", true)) {
            titleView = new TextView(this);
            titleView.setText("意见反馈");
            titleView.setTextSize(18);
            root.addView(titleView);
        }
        feedbackEdit = new EditText(this);
        feedbackEdit.setHint("请输入您的意见或建议");
        root.addView(feedbackEdit);
        submitButton = new Button(this);
        submitButton.setText("提交");
        submitButton.setOnClickListener(v -> {
            submitted.add(feedbackEdit.getText().toString());
            finish();
        });
        root.addView(submitButton);
        setContentView(root);
    }
}
