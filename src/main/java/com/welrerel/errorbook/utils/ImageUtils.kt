package com.welrerel.errorbook.utils

import android.graphics.Bitmap
import android.graphics.Matrix

object ImageUtils {

    /**
     * Returns a new bitmap turned clockwise by [degree]; for 90 or 270 the width and height swap.
     */
    fun rotateBitmap(degree: Int, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // filter true smooths angles that are not right angles. The result is sized to the rotated
        // bounds, and the source is left as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
