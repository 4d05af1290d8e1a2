/*
 * Controls a PhotoEditView's brush, mosaic and crop views, which it receives through Builder, and
 * exports the edited result. The mode methods toggle each overlay's editable flag so that one
 * editing layer is active at a time. The setters and undo methods forward to the matching view and
 * do nothing when that view is null. On save, an AsyncTask composes the base bitmap with the
 * mosaic and brush layers, then crops and rotates it, writes it to a new file and reports the
 * outcome through OnSaveBitmapListener.
 */
package com.welrerel.errorbook.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.AsyncTask
import com.welrerel.errorbook.utils.BitmapUtil
import com.welrerel.errorbook.utils.FileUtil
import com.welrerel.errorbook.utils.ImageUtils

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class PhotoEditor private constructor(builder: Builder) {
    private val context: Context
    private val parentView: PhotoEditView?
    private val brushDrawingView: BrushDrawingView?
    private val mosaicView: MosaicView?
    private val mCropView: CropView?
    private var rotation = 0f

    fun setBrushSize(size: Double) {
        if (brushDrawingView != null) {
            brushDrawingView.setBrushSize(size)
        }
    }

    fun setBrushColor(color: Int) {
        if (brushDrawingView != null) {
            brushDrawingView.setBrushColor(color)
        }
    }

    fun setRotation(degree: Float) {
        rotation = degree
        if (parentView != null) {
            parentView.rotation = degree
        }
    }

    /**
     * Brush mode and rect mode differ only in the fill-rect flag; both disable the mosaic and crop
     * views.
     */
    fun setBrushEditMode() {
        if (mosaicView != null) {
            mosaicView.setEditable(false)
        }
        if (brushDrawingView != null) {
            brushDrawingView.setEditable(true)
        }
        if (brushDrawingView != null) {
            brushDrawingView.setFillRectMode(false)
        }
        if (mCropView != null) {
            mCropView.setEditable(false)
        }
    }

    fun setBrushRectEditMode() {
        if (mosaicView != null) {
            mosaicView.setEditable(false)
        }
        if (brushDrawingView != null) {
            brushDrawingView.setEditable(true)
        }
        if (brushDrawingView != null) {
            brushDrawingView.setFillRectMode(true)
        }
        if (mCropView != null) {
            mCropView.setEditable(false)
        }
    }

    fun setMosaicEditMode() {
        if (brushDrawingView != null) {
            brushDrawingView.setEditable(false)
        }
        if (mosaicView != null) {
            mosaicView.setEditable(true)
        }
        if (mCropView != null) {
            mCropView.setEditable(false)
        }
    }

    /**
     * Crop mode and select mode both make the crop view editable, which makes the save step crop;
     * they differ only in whether the crop view draws its background.
     */
    fun setCropEditMode() {
        if (brushDrawingView != null) {
            brushDrawingView.setEditable(false)
        }
        if (mosaicView != null) {
            mosaicView.setEditable(false)
        }
        if (mCropView != null) {
            mCropView.setDrawBackground(true)
        }
        if (mCropView != null) {
            mCropView.setEditable(true)
        }
    }

    fun setSelectEditMode() {
        if (brushDrawingView != null) {
            brushDrawingView.setEditable(false)
        }
        if (mosaicView != null) {
            mosaicView.setEditable(false)
        }
        if (mCropView != null) {
            mCropView.setDrawBackground(false)
        }
        if (mCropView != null) {
            mCropView.setEditable(true)
        }
    }

    fun setMosaicSize(size: Double) {
        if (mosaicView != null) {
            mosaicView.setMosaicBrushWidth(size)
        }
    }

    /**
     * Returns false when there is no brush view; otherwise it returns the view's own undo result.
     */
    fun brushUndo(): Boolean {
        return brushDrawingView != null && brushDrawingView.undo()
    }

    fun brushRedo(): Boolean {
        return brushDrawingView != null && brushDrawingView.redo()
    }

    fun mosaicUndo(): Boolean {
        return if (mosaicView == null) {
            false
        } else mosaicView.undo()
    }

    fun clearBrush() {
        if (brushDrawingView != null) {
            brushDrawingView.clearAll()
        }
    }

    fun clearMosaic() {
        if (mosaicView != null) {
            mosaicView.clearAll()
        }
    }

    /**
     * The filename is built once, before the task starts. onReady runs on the UI thread before the
     * background work, and onSuccess or onFailure runs on it afterwards.
     */
    fun saveBitmapAsFile(listener: OnSaveBitmapListener) {
        val filename = FileUtil.FILE_PATH + FileUtil.getNewImgName()
        object : AsyncTask<String?, String?, String?>() {
            override fun onPreExecute() {
                super.onPreExecute()
                listener.onReady()
            }

            override fun doInBackground(vararg strings: String?): String? {
                try {
                    // Any exception in this block, including one from a !! when no image was
                    // loaded, is caught and turned into a null result, which the listener receives
                    // as onFailure.
                    var finalBitmap: Bitmap = parentView!!.getBitmap()!!
                    // The mosaic layer is merged only when it has paths; the brush layer is always
                    // passed to combineBitmap, even as null.
                    if (!mosaicView!!.pathsIsEmpty()) {
                        finalBitmap = BitmapUtil.combineBitmap(finalBitmap, mosaicView.getMosaicBitmap()!!)
                    }
                    finalBitmap = BitmapUtil.combineBitmap(finalBitmap, brushDrawingView?.getBrushBitmap())
                    // Crop is applied only while the crop view is editable, which the mode methods
                    // make true only in crop and select mode.
                    if (mCropView!!.editable) {
                        finalBitmap = composeCrop(finalBitmap, mCropView.calculateRectF)
                    }
                    // Negative angles are skipped, and the float is truncated, so 90.7 rotates by
                    // 90.
                    if (rotation > 0) {
                        finalBitmap = ImageUtils.rotateBitmap(rotation.toInt(), finalBitmap)
                    }
                    BitmapUtil.saveBitmap(context, finalBitmap, filename)
                    return filename
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }

            override fun onPostExecute(filename: String?) {
                super.onPostExecute(filename)
                if (filename != null) {
                    listener.onSuccess(filename)
                } else {
                    listener.onFailure()
                }
            }
        }.execute()
    }

    /**
     * Truncates the rect's floats; for example, left 10.8 and width 200.9 give x 10 and width 200.
     * The area must lie inside the bitmap, or createBitmap throws and the save reports failure.
     */
    private fun composeCrop(bitmap: Bitmap, rect: RectF): Bitmap {
        return Bitmap.createBitmap(
            bitmap,
            rect.left.toInt(),
            rect.top.toInt(),
            rect.width().toInt(),
            rect.height().toInt(),
            null,
            false
        )
    }

    interface OnSaveBitmapListener {
        fun onSuccess(path: String)
        fun onFailure()

        fun onReady()
    }

    /**
     * Takes the brush, mosaic and crop views from the given PhotoEditView at construction, so the
     * editor acts on exactly the instances that view holds.
     */
    class Builder(val context: Context, val parentView: PhotoEditView) {
        val brushDrawingView: BrushDrawingView
        val mosaicView: MosaicView
        val cropView: CropView
        fun build(): PhotoEditor {
            return PhotoEditor(this)
        }

        init {
            brushDrawingView = parentView.getBrushDrawingView()
            mosaicView = parentView.getMosaicView()
            cropView = parentView.getCropView()
        }
    }

    init {
        context = builder.context
        parentView = builder.parentView
        brushDrawingView = builder.brushDrawingView
        mCropView = builder.cropView
        mosaicView = builder.mosaicView
    }
}
