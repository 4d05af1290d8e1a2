package com.welrerel.errorbook.dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * Asks the user to confirm; onSure runs only when the confirm button is pressed.
 */
class SureDialog(val act: Activity, val text: String, val callBack: onClickCallBack) {

    /**
     * Kept with its lowercase name because callers implement it by this name.
     */
    interface onClickCallBack {
        fun onSure()
    }

    fun show() {
        // Each call builds a new dialog. The negative button has no listener and only closes it.
        AlertDialog.Builder(act)
            .setMessage(text)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> callBack.onSure() }
            .show()
    }
}
