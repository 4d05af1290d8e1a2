/*
 * Shows the camera screen by binding its layout, and records which screen launched it from the
 * "from" intent extra.
 */
package com.welrerel.errorbook.activity.ui.camera

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.welrerel.errorbook.R
import com.welrerel.errorbook.base.BaseDataBindingActivity
import com.welrerel.errorbook.databinding.ActivityCameraBinding

class CameraActivity : BaseDataBindingActivity<ActivityCameraBinding>() {

    var mFrom:String = "main"

    override fun layoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initBinding(): ActivityCameraBinding {
        return DataBindingUtil.setContentView(this, layoutId())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields null, which toString turns into the text "null" rather than
        // leaving the default "main".
        mFrom = intent?.getStringExtra("from").toString()
    }

    override fun initViewModel() {
    }
}
