/*
 * Runs the camera screen inside its host activity: initView wires the buttons and the newest-image
 * thumbnail, then binds CameraX asynchronously. A photo reaches onPhotoReady either from the
 * shutter through takePhoto or from an album pick through onActivityResult, and onPhotoReady reads
 * the shared Constant.sCameraFrom to choose its route. The flash toggle, startCamera and takePhoto
 * share mFlashMode and mImageCapture; until binding succeeds mImageCapture is null and the shutter
 * only logs.
 */
package com.welrerel.errorbook.activity.ui.camera

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dotools.umlibrary.UMPostUtils
import com.orhanobut.logger.Logger
import com.welrerel.errorbook.Constant
import com.welrerel.errorbook.base.BaseDataBindingFragment
import com.welrerel.errorbook.databinding.FragmentCameraBinding
import com.welrerel.errorbook.utils.ContentResolverUtil
import com.welrerel.errorbook.utils.FileUtil
import com.welrerel.errorbook.viewmodel.AppViewModel
import java.io.File

/**
 * Camera screen: back-camera preview with a shutter, a flash toggle and an album button. The photo
 * taken or picked goes back to AnswerEditActivity as a result when Constant.sCameraFrom is
 * "answerEdit", and to PreviewImgActivity otherwise; either way the camera activity finishes.
 */
class CameraFragment : BaseDataBindingFragment<FragmentCameraBinding>() {

    companion object {
        /**
         * Matched in onActivityResult to recognise the album pick.
         */
        const val REQUEST_ALBUM = 1
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), not to the application.
     */
    private var mAppViewModel: AppViewModel? = null

    /**
     * Stays null when no camera could be bound, as on a host without a camera.
     */
    private var mImageCapture: ImageCapture? = null

    /**
     * Written by the flash toggle and read when the ImageCapture is built, so a toggle made before
     * binding finishes still takes effect.
     */
    private var mFlashMode = ImageCapture.FLASH_MODE_OFF

    override fun initBinding(): FragmentCameraBinding {
        return FragmentCameraBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        mAppViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
    }

    override fun initView() {
        mBinding.loadingLayout.visibility = View.GONE
        // Half alpha marks flash off and full alpha marks it on, matching the starting
        // FLASH_MODE_OFF.
        mBinding.flashlightImg.alpha = 0.5f

        // 缩略图：最新一张图片
        mAppViewModel?.imgList?.observe(viewLifecycleOwner, Observer {
            // Only the first image is drawn; a null or empty list keeps whatever the thumbnail
            // showed.
            if (!it.isNullOrEmpty()) {
                Glide.with(this).load(it[0].path).into(mBinding.imgAlbum)
            }
        })
        mAppViewModel?.getImg(requireContext())

        // 拍照
        mBinding.takePhotoImg.setOnClickListener {
            UMPostUtils.onEvent(requireContext(), "shot_shutter_click")
            takePhoto()
        }
        // 相册
        mBinding.imgAlbum.setOnClickListener {
            UMPostUtils.onEvent(requireContext(), "shot_album_click")
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, REQUEST_ALBUM)
        }
        // 闪光灯
        mBinding.flashlightImg.setOnClickListener {
            // Alternates between OFF and ON only; auto flash is never chosen here.
            mFlashMode = if (mFlashMode == ImageCapture.FLASH_MODE_OFF) ImageCapture.FLASH_MODE_ON
            else ImageCapture.FLASH_MODE_OFF
            // Before binding this is a no-op on null, and startCamera picks the mode up from
            // mFlashMode.
            mImageCapture?.flashMode = mFlashMode
            mBinding.flashlightImg.alpha = if (mFlashMode == ImageCapture.FLASH_MODE_ON) 1f else 0.5f
        }
        // 关闭
        mBinding.closeImg.setOnClickListener {
            requireActivity().finish()
        }

        // Last in initView, after mBinding is ready, since the preview takes mBinding.viewFinder's
        // surface provider.
        startCamera()
    }

    private fun startCamera() {
        // The outer catch covers failures while getting the provider; the inner one covers the
        // listener, which runs later on the main thread.
        try {
            val providerFuture = ProcessCameraProvider.getInstance(requireContext())
            providerFuture.addListener({
                // Any failure, from a missing camera to a view already destroyed, is only logged
                // and leaves the buttons working.
                try {
                    val provider = providerFuture.get()
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(mBinding.viewFinder.surfaceProvider)
                    val imageCapture = ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setFlashMode(mFlashMode)
                        .build()
                    // Clears use cases bound earlier to this process-wide provider before binding
                    // new ones.
                    provider.unbindAll()
                    // Tied to the view lifecycle, so the camera is released when the view is
                    // destroyed.
                    provider.bindToLifecycle(
                        viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture
                    )
                    // Assigned only after binding succeeds, which is what lets takePhoto treat
                    // null as no camera.
                    mImageCapture = imageCapture
                } catch (e: Exception) {
                    Logger.e("相机启动失败：" + e.message)
                }
            }, ContextCompat.getMainExecutor(requireContext()))
        } catch (e: Exception) {
            Logger.e("相机启动失败：" + e.message)
        }
    }

    private fun takePhoto() {
        val imageCapture = mImageCapture
        if (imageCapture == null) {
            Logger.e("相机不可用")
            return
        }
        FileUtil.initDirectory()
        val file = File(FileUtil.FILE_PATH + FileUtil.getNewImgName())
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // The overlay stays up until one of the two callbacks hides it.
        mBinding.loadingLayout.visibility = View.VISIBLE
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The callback can arrive after the fragment has been detached; returning then
                    // keeps onPhotoReady's requireActivity, which throws when detached, from
                    // running.
                    if (!isAdded) return
                    mBinding.loadingLayout.visibility = View.GONE
                    onPhotoReady(file.absolutePath)
                }

                override fun onError(exception: ImageCaptureException) {
                    if (!isAdded) return
                    mBinding.loadingLayout.visibility = View.GONE
                    Logger.e("拍照失败：" + exception.message)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, another request code or a result without data changes nothing.
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            // When no file path can be found the pick is only logged and the camera stays open.
            val path = ContentResolverUtil.getImageFilePath(requireContext(), uri)
            if (path != null) {
                onPhotoReady(path)
            } else {
                Logger.e("无法读取图片：$uri")
            }
        }
    }

    /**
     * "answerEdit" gets the path back as the "photo_path" result; any other source goes on to
     * PreviewImgActivity. The camera activity finishes in both cases, so closing the preview
     * returns to the screen that opened the camera.
     */
    private fun onPhotoReady(path: String) {
        val activity = requireActivity()
        if (Constant.sCameraFrom == "answerEdit") {
            // The result is set before finish so that the caller receives it.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("photo_path", path))
        } else {
            val intent = Intent(activity, PreviewImgActivity::class.java)
            intent.putExtra("photo_path", path)
            // The name is the last path segment, so /a/b/c.jpg gives c.jpg.
            intent.putExtra("photo_name", File(path).name)
            intent.putExtra("from", Constant.sCameraFrom)
            startActivity(intent)
        }
        activity.finish()
    }

    /**
     * Closes the whole host activity instead of running the base class's no-op.
     */
    override fun onBackPressed() {
        requireActivity().finish()
    }
}
