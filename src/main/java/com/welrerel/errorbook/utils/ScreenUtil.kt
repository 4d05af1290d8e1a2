package com.welrerel.errorbook.utils

import android.content.Context

object ScreenUtil {

    fun dip2px(context: Context, dpValue: Double): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which is 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Resolves a drawable by its file name, e.g. "ic_subject_yuwen"; 0 when there is none.
     */
    fun getDrawableImageID(context: Context, name: String): Int {
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
