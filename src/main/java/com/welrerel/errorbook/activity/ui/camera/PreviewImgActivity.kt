/*
 * Lets the user mark up a captured photo before it is used. initData reads the photo path, name
 * and caller from the intent, loads the image into the editable view and wraps that view in a
 * PhotoEditor set to brush mode. The layout calls into ClickProxy for undo, redo, rotation,
 * eraser-panel toggling and line-size choice; each call goes to the shared mPhotoEditor, and the
 * button icons are updated to match. Confirming saves the edited bitmap. For a "main" caller the
 * saved path goes to AnswerAddActivity, and for an "answerAdd" caller it is stored in
 * Constant.sPhotoPathByRetryTake. Analytics events are posted through UMPostUtils along the way.
 */
package com.welrerel.errorbook.activity.ui.camera

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dotools.umlibrary.UMPostUtils
import com.welrerel.errorbook.Constant
import com.welrerel.errorbook.R
import com.welrerel.errorbook.activity.ui.answer.AnswerAddActivity
import com.welrerel.errorbook.base.BaseDataBindingActivity
import com.welrerel.errorbook.databinding.ActivityPreviewBinding
import com.welrerel.errorbook.utils.ScreenUtil
import com.welrerel.errorbook.view.PhotoEditor
import com.orhanobut.logger.Logger

class PreviewImgActivity : BaseDataBindingActivity<ActivityPreviewBinding>() {

    /**
     * Built in initData before clickProxy is bound, so layout click handlers find it already set.
     */
    private lateinit var mPhotoEditor: PhotoEditor

    var photoPath: String =""
    var photoName :String = ""
    var from: String = "main"
    var lineWidth = 0
    /**
     * Rotation in degrees, adding up across taps and wrapped by ratation.
     */
    var rotation = 0F

    override fun layoutId(): Int {
        return R.layout.activity_preview
    }

    override fun initBinding(): ActivityPreviewBinding {
        return DataBindingUtil.setContentView(this, layoutId())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The !! calls require the launcher to supply all three extras; a missing one throws
        // NullPointerException while the screen opens.
        photoName = intent.getStringExtra("photo_name")!!
        photoPath = intent.getStringExtra("photo_path")!!
        from = intent.getStringExtra("from")!!
        lineWidth = ScreenUtil.dip2px(this,16.0)
        // Loads the photo into the view first; the PhotoEditor built next is given this same view.
        mBinding.editImg.setImagePath(photoPath)
        mPhotoEditor = PhotoEditor.Builder(this, mBinding.editImg)
            .build()
        mPhotoEditor.setBrushEditMode()

        // Starts with a white brush of size 22, the same size setLineMode gives to mode 3.
        initBrush()
        // Assigned last, so binding expressions reach ClickProxy only after the editor exists.
        mBinding.clickProxy = ClickProxy()
    }

    private fun initBrush() {
        mPhotoEditor.setBrushColor(ContextCompat.getColor(this, R.color.white))
        mPhotoEditor.setBrushSize(22.0)

        // 关闭
        mBinding.closeImg.setOnClickListener {
            UMPostUtils.onEvent(this@PreviewImgActivity, "shot_edit_off_click");
            finish()
        }
    }

    override fun initViewModel() {

    }

    inner class ClickProxy{
        fun brushUndo(){
            mPhotoEditor.brushUndo()
        }

        fun brushRedo(){
            mPhotoEditor.brushRedo()
        }

        /**
         * Each tap adds 90: 0 becomes 90, 180, 270 and then 360. The next tap gives 450, which is
         * over 360, so rotation resets to 90 and 0 is never sent again.
         */
        fun ratation(){
            rotation += 90F
            if (rotation > 360){
                rotation = 90F
            }
            mPhotoEditor.setRotation(rotation)
            UMPostUtils.onEvent(this@PreviewImgActivity, "shot_edit_rotate_click");
        }

        // 开启划线模式
        fun startWriteLineMode(){
            // isShown reflects the panel's current visibility; the eraser icon flips between its
            // press and normal images to match.
            if (mBinding.lineLayout.isShown) {
                mBinding.lineLayout.visibility = View.GONE
                mBinding.earseImg.setImageResource(R.drawable.ic_erase_normal)
            } else {
                mBinding.lineLayout.visibility = View.VISIBLE
                mBinding.earseImg.setImageResource(R.drawable.ic_erase_press)
            }
        }

        // 设置线的大小
        fun setLineMode(mode:Int){
            var lineWidthStr = ""
            when(mode){
                0-> {
                    mPhotoEditor.setBrushSize(1.0)
                    mPhotoEditor.setBrushRectEditMode()
                    mBinding.line0Img.setImageResource(R.drawable.ic_line_rect_press)
                    mBinding.line1Img.setImageResource(R.drawable.ic_line_3_normal)
                    mBinding.line2Img.setImageResource(R.drawable.ic_line_3_normal)
                    mBinding.line3Img.setImageResource(R.drawable.ic_line_3_normal)
                }
                1-> {
                    mPhotoEditor.setBrushSize(10.0)
                    mPhotoEditor.setBrushEditMode()
                    lineWidthStr = "小"
                    mBinding.line0Img.setImageResource(R.drawable.ic_line_rect_normal)
                    mBinding.line1Img.setImageResource(R.drawable.ic_line_3_press)
                    mBinding.line2Img.setImageResource(R.drawable.ic_line_3_normal)
                    mBinding.line3Img.setImageResource(R.drawable.ic_line_3_normal)
                }
                2-> {
                    mPhotoEditor.setBrushSize(16.0)
                    mPhotoEditor.setBrushEditMode()
                    lineWidthStr = "中"
                    mBinding.line0Img.setImageResource(R.drawable.ic_line_rect_normal)
                    mBinding.line1Img.setImageResource(R.drawable.ic_line_3_normal)
                    mBinding.line2Img.setImageResource(R.drawable.ic_line_3_press)
                    mBinding.line3Img.setImageResource(R.drawable.ic_line_3_normal)
                }
                3-> {
                    mPhotoEditor.setBrushSize(22.0)
                    mPhotoEditor.setBrushEditMode()
                    lineWidthStr = "大"
                    mBinding.line0Img.setImageResource(R.drawable.ic_line_rect_normal)
                    mBinding.line1Img.setImageResource(R.drawable.ic_line_3_normal)
                    mBinding.line2Img.setImageResource(R.drawable.ic_line_3_normal)
                    mBinding.line3Img.setImageResource(R.drawable.ic_line_3_press)
                }
            }
            // Only modes 1 to 3 set a size label, so the rectangle mode and unknown modes post no
            // size event.
            if (!TextUtils.isEmpty(lineWidthStr)){
                val hashmap: HashMap<String, String> =
                    HashMap<String, String>()
                hashmap.put("size", lineWidthStr)
                UMPostUtils.onEventMap(this@PreviewImgActivity, "shot_edit_ruber_use", hashmap);
            }
        }

        fun surePhoto(){
         
            // Disabled so the save cannot be started twice; the failure path and the "main" path
            // turn it back on.
            mBinding.okImg.isClickable = false
            UMPostUtils.onEvent(this@PreviewImgActivity, "shot_edit_confirm_click");
            mPhotoEditor.saveBitmapAsFile(object : PhotoEditor.OnSaveBitmapListener {
                override fun onSuccess(path: String) {
                    Logger.e("图片保存成功:$path")
                    // For any other from value the file is saved, but the path is not passed on
                    // and the screen stays open with the button still disabled.
                    when(from){
                        "main"->{
                            val intent = Intent(this@PreviewImgActivity, AnswerAddActivity::class.java)
                            intent.putExtra("photo_path",path)
                            startActivity(intent)
                            // Turns the button back on after 1000 ms, while finish follows at
                            // once.
                            postDelayed({
                                mBinding.okImg.isClickable = true
                            },1000)
                            finish()
                        }
                        "answerAdd"->{
                            // Leaves the new path in a shared static field rather than passing it
                            // in an intent.
                            Constant.sPhotoPathByRetryTake = path
                            finish()
                        }
                    }
                }

                // On failure the user is told, and the confirm button takes a retry.
                override fun onFailure() {
                    Toast.makeText(this@PreviewImgActivity, "图片保存失败,请重试", Toast.LENGTH_LONG).show()
                    mBinding.okImg.isClickable = true
                }

                override fun onReady() {
                }

            })
        }
    }


}
