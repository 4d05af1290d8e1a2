// Stand-in for the privacy library's PraiseDialog: a plain code-built rating prompt reporting each button to its listener.
package com.dotools.privacy;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PraiseDialog extends Dialog {

    public interface PraiseBtnClickListener {
        void onCheckedClick(boolean isChecked);

        void onThumbUpClick();

        void onComplainClick();

        void onCloseClick();
    }

    public final CheckBox noMoreCheckBox;
    public final Button thumbUpButton;
    public final Button complainButton;
    public final Button closeButton;

    public PraiseDialog(Context context, PraiseBtnClickListener listener) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView text = new TextView(context);
        text.setText("喜欢这个应用吗？给我们一个评价吧！");
        root.addView(text);

        noMoreCheckBox = new CheckBox(context);
        noMoreCheckBox.setText("不再提示");
        noMoreCheckBox.setOnCheckedChangeListener((b, checked) -> listener.onCheckedClick(checked));
        root.addView(noMoreCheckBox);

        thumbUpButton = new Button(context);
        thumbUpButton.setText("好评");
        thumbUpButton.setOnClickListener(v -> {
            listener.onThumbUpClick();
            dismiss();
        });
        complainButton = new Button(context);
        complainButton.setText("吐槽");
        complainButton.setOnClickListener(v -> {
            listener.onComplainClick();
            dismiss();
        });
        closeButton = new Button(context);
        closeButton.setText("关闭");
        closeButton.setOnClickListener(v -> {
            listener.onCloseClick();
            dismiss();
        });
        root.addView(thumbUpButton);
        root.addView(complainButton);
        root.addView(closeButton);
        setContentView(root);
    }
}
