// Stand-in for the privacy library's AgreementDialog: a plain code-built dialog with agree / disagree buttons.
package com.dotools.privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AgreementDialog extends Dialog {

    public interface OnBtnClickListener {
        void onOkClick();

        void onUnOKClick();
    }

    public final TextView titleView;
    public final TextView contentView;
    public final Button okButton;
    public final Button cancelButton;
    private OnBtnClickListener listener;

    public AgreementDialog(Context context, String content) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setText("用户协议和隐私政策");
        titleView.setTextSize(18);
        root.addView(titleView);

        ScrollView scroll = new ScrollView(context);
        contentView = new TextView(context);
        contentView.setText(content);
        scroll.addView(contentView);
        root.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, pad * 20));

        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText("不同意");
        okButton = new Button(context);
        okButton.setText("同意");
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        okButton.setOnClickListener(v -> {
            if (listener != null) listener.onOkClick();
            dismiss();
        });
        cancelButton.setOnClickListener(v -> {
            if (listener != null) listener.onUnOKClick();
            dismiss();
        });
        setContentView(root);
    }

    public void setOkClick(OnBtnClickListener listener) {
        this.listener = listener;
    }
}
