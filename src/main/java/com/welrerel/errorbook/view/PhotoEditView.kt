/*
 * Shows a photo in an ImageView and stacks overlay views on top of it inside a RelativeLayout,
 * then exposes those children so an editor can drive them. The children are created once in init,
 * and the overlays are sized to the image's vertical extent. Loading a path or Uri decodes the
 * file, records its real dimensions, scales it to a fixed width and displays it. A delayed step
 * then passes the scaled bitmap's size, the bitmap itself and the image view's matrix values to
 * the brush, mosaic and crop views. Because of that delay, overlay state lags the displayed image
 * by 300 ms.
 */
package com.welrerel.errorbook.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.welrerel.errorbook.utils.BitmapUtil
import com.welrerel.errorbook.utils.ContentResolverUtil
import ysn.com.view.doodle.DoodleView

class PhotoEditView : RelativeLayout {
    /**
     * View ids given to the children; the overlay layout rules use imgSrcId to align their top and
     * bottom edges with the image view.
     */
    private val imgSrcId = 0x001

    private val brushSrcId = 0x002

    private val mosaicId = 0x003

    private val cropId = 0x004

    private var mEditImageView: ImageView? = null

    private var mBitmap: Bitmap? = null

    private var mPath: String? = null

    private var mBrushDrawingView: BrushDrawingView? = null
    private var mDoodleView: DoodleView? = null
    private var mMosaicView: MosaicView? = null
    private var mCropView: CropView? = null
    /**
     * Dimensions reported by BitmapUtil.getImageRealSize for the loaded file, kept apart from
     * mBitmap's scaled size; both stay 0 until a non-null path is set.
     */
    private var mBitmapRealWidth = 0

    private var mBitmapRealHeight = 0


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    fun getBitmap(): Bitmap? {
        return mBitmap
    }

    /**
     * Builds the children in code: the image view is centred and fills the parent, and each
     * overlay's params also pin its top and bottom to imgSrcId. The addView order sets the drawing
     * order, so the image is drawn underneath and the crop view is drawn above the brush view.
     */
    private fun init() {
        mEditImageView = ImageView(context)
        mEditImageView!!.id = imgSrcId
        var params: LayoutParams?
        params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        params.addRule(CENTER_IN_PARENT, TRUE)
        mBrushDrawingView = BrushDrawingView(context)
        mBrushDrawingView!!.visibility = GONE
        mBrushDrawingView!!.id = brushSrcId
        var brushParams: LayoutParams? = null
        brushParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        brushParams.addRule(CENTER_IN_PARENT, TRUE)
        brushParams.addRule(ALIGN_TOP, imgSrcId)
        brushParams.addRule(ALIGN_BOTTOM, imgSrcId)
        mDoodleView = DoodleView(context)
        mDoodleView!!.visibility = GONE
        mDoodleView!!.id = brushSrcId

        brushParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        brushParams.addRule(CENTER_IN_PARENT, TRUE)
        brushParams.addRule(ALIGN_TOP, imgSrcId)
        brushParams.addRule(ALIGN_BOTTOM, imgSrcId)

        mMosaicView = MosaicView(context)
        mMosaicView!!.id = mosaicId
        var mosaicParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        mosaicParams.addRule(CENTER_IN_PARENT, TRUE)
        mosaicParams.addRule(ALIGN_TOP, imgSrcId)
        mosaicParams.addRule(ALIGN_BOTTOM, imgSrcId)
        mCropView = CropView(context)
        mCropView!!.visibility = GONE
        mCropView!!.id = cropId
        val cropParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        cropParams.addRule(CENTER_IN_PARENT, TRUE)
        cropParams.addRule(ALIGN_TOP, imgSrcId)
        cropParams.addRule(ALIGN_BOTTOM, imgSrcId)
        addView(mEditImageView, params)
        addView(mBrushDrawingView, brushParams)
        addView(mCropView, cropParams)
    }

    fun getImagePath(): String? {
        return mPath
    }

    /**
     * Resolves the content Uri to a file path; if the resolver returns null, setImagePath ignores
     * the call.
     */
    fun setImageUri(uri: Uri) {
        val path: String? = ContentResolverUtil.getImageFilePath(context, uri)
        setImagePath(path)
    }

    fun setImagePath(path: String?) {
        // A null path leaves the previous bitmap, path and real size untouched.
        if (path == null) return
        mPath = path
        val bitmap: Bitmap = BitmapUtil.getImage(path)
        val size: BitmapUtil.Size = BitmapUtil.getImageRealSize(path)
        // Compared with the real width below, and only whether they differ is passed to
        // scaleImage; for example, 750 decoded against 3000 real gives true.
        val initBitmapWidth: Int = bitmap.width
        mBitmapRealWidth = size.width
        mBitmapRealHeight = size.height
        // Target width for scaleImage; the overlays receive mBitmap's scaled dimensions, not the
        // real ones.
        val drawBoardWidth = 1500
        mBitmap = BitmapUtil.scaleImage(
            bitmap,
            drawBoardWidth,
            initBitmapWidth != mBitmapRealWidth
        )
        mEditImageView!!.setImageBitmap(mBitmap)
        // Runs 300 ms later on the UI thread and reads the image view's current matrix, so the
        // crop view gets whatever scale and offset the view has applied by then.
        postDelayed({
            mBrushDrawingView!!.setBitmapSize(
                mBitmap!!.width,
                mBitmap!!.height
            )
            mMosaicView!!.setMosaicBackgroundResource(mBitmap!!)
            val imageMatrix: Matrix = mEditImageView!!.getImageMatrix()
            val matrixValues = FloatArray(9)
            imageMatrix.getValues(matrixValues)
            mCropView!!.setInitViewSize(matrixValues, mBitmap!!.width, mBitmap!!.height)
        }, 300)
    }

    /**
     * get view for brush
     */
    fun getBrushDrawingView(): BrushDrawingView {
        return mBrushDrawingView!!
    }

    fun getMosaicView(): MosaicView {
        return mMosaicView!!
    }

    fun getImageView(): ImageView {
        return mEditImageView!!
    }

    fun getCropView(): CropView {
        return mCropView!!
    }

    /**
     * Original file dimensions, available for mapping back from the scaled mBitmap; 0 before any
     * image is set.
     */
    fun getBitmapRealWidth(): Int {
        return mBitmapRealWidth
    }

    fun getBitmapRealHeight(): Int {
        return mBitmapRealHeight
    }
}
