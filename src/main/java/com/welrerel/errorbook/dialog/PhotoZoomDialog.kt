/*
 * Full-screen dialog whose whole content is one ImageView, filled by Glide from path.
 */
package com.welrerel.errorbook.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows a picture over the whole screen; a tap closes it.
 */
class PhotoZoomDialog(act: Activity, path: String) :
    Dialog(act, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    val imageView = ImageView(act)

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener {
            dismiss()
        }
        setContentView(imageView)
        // Glide.with(act) ties the load to the activity's lifecycle, so it stops when the activity
        // is destroyed.
        Glide.with(act).load(path).into(imageView)
    }
}
