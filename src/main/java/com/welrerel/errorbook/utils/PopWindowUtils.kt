/*
 * Shows the camera tips popup, sized to its inflated layout and anchored to the screen bottom
 * above view v.
 */
package com.welrerel.errorbook.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.welrerel.errorbook.R
import com.orhanobut.logger.Logger

object PopWindowUtils {

    /**
     * 相机tips弹窗
     */
    fun showCameraTipsPop(act: Activity, v: View) {
        val layoutInflater = act.layoutInflater

        var contentView: View? =
            layoutInflater?.inflate(R.layout.camera_tips_popwin, null)


        var window = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT)
        //获取焦点
        window.isFocusable = true
        //设置触摸外部可消失
        window.isOutsideTouchable = true
        // This later assignment overrides the true set above, so the shown window is not
        // focusable.
        window.isFocusable = false
        // Posting delays the height logs until the content view has been laid out.
        contentView!!.post(object : Runnable {
            override fun run() {
                Logger.e("----" + v.height)
                Logger.e("----" + contentView!!.height)
            }
        })
        // The y offset raises the popup from the bottom by v's height plus 60dp converted to
        // pixels.
        window.showAtLocation(v, Gravity.BOTTOM, 0, v.height + ScreenUtil.dip2px(act, 60.0))
    }
}
