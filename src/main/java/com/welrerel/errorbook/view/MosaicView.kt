/*
 * Shows an image area where the user can paint mosaic strokes, keeping each stroke in image pixel
 * coordinates so it is independent of the view size. Setting a bitmap builds a full-size mosaic
 * version of it once and lets onLayout compute a centred rect where the result is shown. Touch
 * events are mapped from view coordinates into image coordinates and appended to the current
 * stroke. After each move or lift, every stroke is replayed into srcBitmap, which onDraw scales
 * into that rect. Touches are handled only after setEditable(true) and while an image size is set.
 */
package com.welrerel.errorbook.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.welrerel.errorbook.utils.BitmapUtil
import com.welrerel.errorbook.utils.ScreenUtil

import java.util.ArrayList

class MosaicView : View {
    private var mContext: Context? = null

    /**
     * Becomes true once an editable touch reaches the handler, and false after undo removes a
     * stroke.
     */
    var isEdit = false

    /**
     * 画笔大小
     */
    private var mBrushWidth: Int = ScreenUtil.dip2px(getContext(), 20.0)

    /**
     * Takes dp and stores pixels; each stroke copies the width at ACTION_DOWN, so only later
     * strokes change.
     */
    fun setMosaicBrushWidth(brushWidth: Double) {
        this.mBrushWidth = ScreenUtil.dip2px(getContext(), brushWidth)
    }

    private var mosaicBitmap: Bitmap? = null
    /**
     * 得到的马赛克图片
     */
    private var mosaicLayer: Bitmap? = null
    /**
     * 点击的图片：需要手动进行回收
     */
    private var bmTouchLayer: Bitmap? = null
    /**
     * 原始图片
     */
    private var srcBitmap: Bitmap? = null

    /**
     * Copies srcBitmap, which holds only the painted mosaic areas over transparency, not the
     * original image; returns null when nothing has been painted since the last clear or reset.
     */
    fun getMosaicBitmap(): Bitmap? {
        srcBitmap ?: return null
        var bitmap = Bitmap.createBitmap(
            mImageWidth,
            mImageHeight, Bitmap.Config.ARGB_8888
        )
        srcBitmap?.let {
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(it, 0F, 0F, null)
            canvas.save()
        }
        return bitmap
    }


    /**
     * 是否可以编辑
     */
    private var mIsEditable: Boolean = false

    private val INNER_PADDING = 0

    /**
     * The view-space rect the image is drawn into; onDraw and the touch mapping both use it.
     */
    private var mImageRect: Rect? = null

    private var touchPath: MosaicPath? = null

    /**
     * Strokes in drawing order; undo pops the last one, and updatePathMosaic replays them all.
     */
    private var touchPaths: ArrayList<MosaicPath>? = null

    private var mImageWidth: Int = 0

    private var mImageHeight: Int = 0

    private var mPadding: Int = 0

    constructor(context: Context) : super(context) {
        this.mContext = context
        initDrawView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        initDrawView()
    }

    fun pathsIsEmpty(): Boolean {
        return touchPaths.isNullOrEmpty()
    }

    /**
     * Also makes the view visible, whichever flag is passed.
     */
    fun setEditable(editable: Boolean) {
        visibility = VISIBLE
        this.mIsEditable = editable
    }

    private fun initDrawView() {
        touchPaths = ArrayList()
        mPadding = dp2px(INNER_PADDING)
        mImageRect = Rect()
        // Needed so onDraw runs for this view.
        setWillNotDraw(false)
    }


    /**
     * 设置马赛克背景图片
     */
    fun setMosaicBackgroundResource(bitmap: Bitmap?) {
        bitmap ?: return
        // Strokes and the mosaic layer belong to the previous image and its size.
        clearAll()
        mosaicLayer = null
        this.mImageWidth = bitmap.width
        this.mImageHeight = bitmap.height
        // The mosaic is made once per image at full image size; drawPath masks it per stroke.
        mosaicBitmap = BitmapUtil.getMosaicBitmap(bitmap, 20)
        // Forces onLayout to fit mImageRect to the new image size.
        requestLayout()
        postInvalidate()
    }

    /**
     * Clear All Mosaic Paint
     */
    fun clearAll() {
        touchPaths!!.clear()
        srcBitmap?.run {
            this.recycle()
            srcBitmap = null
        }
        postInvalidate()
    }

    /**
     * 重置马赛克
     */
    fun reset(): Boolean {
        // Unlike clearAll, zeroing the size makes later touches be consumed with no effect until a
        // new image is set.
        mImageHeight = 0
        mImageWidth = 0
        srcBitmap?.run {
            this.recycle()
            srcBitmap=null
        }
        touchPaths!!.clear()
        postInvalidate()
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return try {
            // Returning false when not editable leaves the event to views behind this one.
            if (!mIsEditable) return mIsEditable
            // The parent result is ignored; from here the event is always consumed unless an
            // exception occurs.
            super.dispatchTouchEvent(event)
            isEdit = true
            val mTouchX = event.x.toInt()
            val mTouchY = event.y.toInt()
            if (mImageWidth <= 0 || mImageHeight <= 0) {
                return true
            }
            // Touches outside the displayed image are consumed and ignored, so a stroke that
            // leaves the rect gets no points until it comes back in. A DOWN still starts its own
            // path there, so a stroke begun outside never extends the previous one.
            if (event.action != MotionEvent.ACTION_DOWN && (mTouchX < mImageRect!!.left || mTouchX > mImageRect!!.right || mTouchY < mImageRect!!.top || mTouchY > mImageRect!!.bottom)) {
                return true
            }
            // Width alone suffices because onLayout scales both axes by one factor. Example: image
            // 1000 wide in a rect 500 wide at left 40, touch x 290 gives (290-40)/0.5 = 500.
            val scale = (mImageRect!!.right - mImageRect!!.left).toFloat() / mImageWidth
            val mTouchOrgX = ((mTouchX - mImageRect!!.left) / scale).toInt()
            val mTouchOrgY = ((mTouchY - mImageRect!!.top) / scale).toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // DOWN only starts the path; nothing is redrawn until the first MOVE or UP.
                    touchPath = MosaicPath()
                    touchPath!!.drawPath = Path()
                    touchPath!!.drawPath!!.moveTo(mTouchOrgX.toFloat(), mTouchOrgY.toFloat())
                    touchPath!!.paintWidth = mBrushWidth
                    touchPaths!!.add(touchPath!!)
                }
                MotionEvent.ACTION_MOVE -> {
                    // A MOVE or UP with no earlier DOWN makes touchPath!! throw, and the catch
                    // returns false.
                    touchPath!!.drawPath!!.lineTo(mTouchOrgX.toFloat(), mTouchOrgY.toFloat())
                    updatePathMosaic()
                    postInvalidate()
                }
                MotionEvent.ACTION_UP -> {
                    touchPath!!.drawPath!!.lineTo(mTouchOrgX.toFloat(), mTouchOrgY.toFloat())
                    updatePathMosaic()
                    postInvalidate()
                }
                else -> {
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 将底部的马赛克与点击处进行相交 并生成srcmap
     */
    private fun updatePathMosaic() {
        // srcBitmap is rebuilt from empty on every call, so the work grows with the number of
        // strokes.
        if (mImageWidth > 0 && mImageHeight > 0) {
            srcBitmap?.run {
                recycle()
                srcBitmap = null
            }
            srcBitmap = Bitmap.createBitmap(
                mImageWidth,
                mImageHeight, Bitmap.Config.ARGB_8888
            )
            for (p in touchPaths!!) {
                drawPath(p)
            }
        }
    }

    /**
     * 每次画出srcmap 并且为出图准备,相交
     */
    private fun drawPath(path: MosaicPath) {
        // A fresh mask per stroke keeps earlier strokes out of this stroke's mask.
        bmTouchLayer?.recycle()
        bmTouchLayer = Bitmap.createBitmap(
            mImageWidth,
            mImageHeight, Bitmap.Config.ARGB_8888
        )
        if (mosaicLayer == null) {
            mosaicLayer = Bitmap.createBitmap(
                mImageWidth,
                mImageHeight, Bitmap.Config.ARGB_8888
            )
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.pathEffect = CornerPathEffect(10f)
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        val canvas = Canvas(bmTouchLayer!!)
        val drawPath = path.drawPath
        val paintWidth = path.paintWidth
        paint.pathEffect = CornerPathEffect(10f)
        paint.color = Color.WHITE
        paint.xfermode = null
        paint.strokeWidth = paintWidth.toFloat()
        // The mask is this stroke in opaque white, with round caps and joins, on a transparent
        // layer.
        canvas.drawPath(drawPath!!, paint)
        canvas.setBitmap(mosaicLayer)
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawBitmap(mosaicBitmap!!, 0F, 0F, null)
        paint.reset()
        paint.isAntiAlias = true
        // DST_IN keeps mosaicLayer pixels only where the mask has alpha, so the mosaic is cut to
        // the stroke shape.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(bmTouchLayer!!, 0F, 0F, paint)
        paint.xfermode = null
        canvas.save()
        canvas.setBitmap(srcBitmap)
        // The default SRC_OVER draw lets the masked strokes add up in srcBitmap.
        canvas.drawBitmap(mosaicLayer!!, 0F, 0F, null)
    }

    // 开始画布更新
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        srcBitmap?.let {
            // A null source rect scales the whole bitmap into mImageRect.
            canvas.drawBitmap(it, null, mImageRect!!, null)
        }
    }

    /**
     * Fits the image inside the view and centres it. Example: view 1080x1920, image 2000x1000: wSc
     * 0.54, hSc 1.92, sc 0.54, giving a 1080x540 rect at left 0, top 690.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (mImageWidth > 0 && mImageHeight > 0) {
            val w = right - left
            val h = bottom - top
            val wSc = (w - mPadding * 2).toFloat() / mImageWidth
            val hSc = (h - mPadding * 2).toFloat() / mImageHeight
            val sc = if (wSc < hSc) wSc else hSc
            val iw = (mImageWidth * sc).toInt()
            val ih = (mImageHeight * sc).toInt()
            val l = (w - iw) / 2
            val t = (h - ih) / 2
            mImageRect!!.set(l, t, iw + l, ih + t)
        }
    }

    private fun dp2px(dip: Int): Int {
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip.toFloat(),
                getContext().resources.displayMetrics
            )
        )
    }

    /**
     * 撤销
     */
    fun undo(): Boolean {
        // Removing the last stroke still replays into a new transparent srcBitmap, so
        // getMosaicBitmap then returns an empty bitmap instead of null; the return value says
        // whether strokes remain.
        if (touchPaths!!.size > 0) {
            touchPaths!!.removeAt(touchPaths!!.size - 1)
            updatePathMosaic()
            postInvalidate()
            isEdit = false
        }
        return !touchPaths.isNullOrEmpty()
    }

    /**
     * mosaic画笔path对象，存储path、draw
     */
    inner class MosaicPath {
        var drawPath: Path? = null
        /**
         * 存储画笔宽度
         */
        var paintWidth: Int = 0
    }
}
