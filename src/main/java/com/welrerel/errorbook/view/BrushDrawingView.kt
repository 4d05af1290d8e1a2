/*
 * Lets the user draw on a transparent ARGB bitmap sized to an image, either as freehand strokes or
 * with a fill-rectangle tool. setBitmapSize creates the bitmap and asks for layout. onLayout then
 * fits the bitmap into the view, centred and keeping its aspect ratio, and stores that area in
 * mRect. onDraw shows the bitmap in mRect, and dispatchTouchEvent maps touches from mRect back
 * into bitmap pixels. Each finished stroke is pushed onto mDrawnPaths; undo and redo move entries
 * between it and mRemovePaths, then repaint the bitmap from scratch by replaying mDrawnPaths.
 */
package com.welrerel.errorbook.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.welrerel.errorbook.bean.BrushPath
import com.welrerel.errorbook.utils.ScreenUtil

import java.util.Stack

import ysn.com.paint.FillRectPaint
import ysn.com.paint.base.BasePaint

class BrushDrawingView : View {
    /**
     * Set on every touch handled while editable and reset after each replay in undoDraw, so it
     * only tells whether a touch came since the last undo, redo or clear.
     */
    var isEdit: Boolean = false
    /**
     * Starting brush size in pixels; the fill-rect tool keeps using this value, because
     * setBrushSize changes only the paint's stroke width.
     */
    private var mBrushSize = ScreenUtil.dip2px(this.context, 10.toDouble())
    private lateinit var mBrushPaint: Paint
    private var mPaintCanvas: Canvas? = null
    private var mBrushBitmap: Bitmap? = null
    /**
     * Area of the view, in view pixels, where the bitmap is shown; it stays empty until onLayout
     * runs with a known image size.
     */
    private var mRect: Rect? = null
    private var mIsEditable = false
    private var mImageHeight = 0
    private var mImageWidth = 0
    /**
     * Finished strokes in drawing order; the bitmap can be rebuilt from these alone.
     */
    private val mDrawnPaths = Stack<BrushPath>()
    /**
     * Strokes taken off by undo, newest last, waiting for redo.
     */
    private val mRemovePaths = Stack<BrushPath>()
    private var mDoodlePaint: BasePaint? = null
    private var mPath: Path?=null
    private var isTouchOutBounds: Boolean = false
    var isFillRect: Boolean=true

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initPaint()
    }

    /**
     * Replaces any earlier drawing with a blank bitmap; width and height must be positive or
     * Bitmap.createBitmap throws. The layout request makes onLayout recompute mRect for the new
     * size.
     */
    fun setBitmapSize(width: Int, height: Int) {
        mImageWidth = width
        mImageHeight = height
        mBrushBitmap = Bitmap.createBitmap(mImageWidth, mImageHeight, Bitmap.Config.ARGB_8888)
        mPaintCanvas = Canvas(mBrushBitmap!!)
        requestLayout()
        invalidate()
    }

    private fun initPaint() {
        mBrushPaint = Paint()
        mPath = Path()
        mBrushPaint.isAntiAlias = true
        mBrushPaint.isDither = true
        mBrushPaint.style = Paint.Style.STROKE
        mBrushPaint.strokeJoin = Paint.Join.ROUND
        mBrushPaint.strokeCap = Paint.Cap.ROUND
        mBrushPaint.strokeWidth = mBrushSize.toFloat()
        mBrushPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        mRect = Rect()
    }

    private fun initDoodlePaint(x:Float,y:Float) {
            // A new fill-rect tool is made at each press, anchored at the touch point in bitmap
            // pixels and taking the current brush colour.
            mDoodlePaint = FillRectPaint(x,y,mBrushSize, mBrushPaint.color)
            mDoodlePaint!!.setColor(mBrushPaint.color)
    }

    fun setBrushSize(size: Double) {
        // The size goes through ScreenUtil.dip2px before becoming the stroke width; mBrushSize is
        // left as it was.
        mBrushPaint.strokeWidth = ScreenUtil.dip2px(context, size*1.0).toFloat()
    }

    fun setBrushColor(color: Int) {
        mBrushPaint.color = color
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mBrushBitmap?.let {
            // Scaling into mRect keeps what is shown lined up with the area that touches are
            // mapped from.
            canvas.drawBitmap(it, null, mRect!!, null)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Returning false while not editable leaves the touch unconsumed, so it can reach other
        // views.
        if (!mIsEditable) return mIsEditable
        // Without a bitmap size there is no canvas, so touches are consumed but nothing is drawn.
        if (mImageWidth <= 0 || mImageHeight <= 0) return true
        isEdit = true
        val onTouchEvent = super.onTouchEvent(event)
        val x = event.x.toInt()
        val y = event.y.toInt()
        // The bounds check is inclusive on all four sides.
        isTouchOutBounds = !(x >= mRect!!.left &&
                x <= mRect!!.right &&
                y >= mRect!!.top &&
                y <= mRect!!.bottom)
        // onLayout keeps the aspect ratio, so one factor serves both axes. For example, with mRect
        // left 40 and width 400 for an 800-pixel-wide image the factor is 0.5, and a touch at x
        // 140 maps to (140 - 40) / 0.5 = 200.
        val aspectRatio = (mRect!!.right - mRect!!.left).toFloat() / mImageWidth.toFloat()
        val trueX = ((x - mRect!!.left) / aspectRatio).toInt()
        val trueY = ((y - mRect!!.top) / aspectRatio).toInt()

        if (isFillRect) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mPath!!.moveTo(trueX.toFloat(), trueY.toFloat())
                    initDoodlePaint(trueX.toFloat(),trueY.toFloat())
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    mPath!!.lineTo(trueX.toFloat(), trueY.toFloat())
                    // Each move updates the tool and draws it straight onto the bitmap; the
                    // rectangle it keeps is what a later replay draws.
                    mDoodlePaint!!.onMove(trueX.toFloat(), trueY.toFloat())
                    mDoodlePaint!!.onDraw(mPaintCanvas)
                    postInvalidate()
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    mDrawnPaths.add(
                        BrushPath(
                            mPath!!,
                            mDoodlePaint!!,mDoodlePaint?.rectF
                        )
                    )
                    // A new stroke ends what redo could bring back.
                    mRemovePaths.clear()
                    postInvalidate()
                }
                else -> return onTouchEvent
            }
            // Up and cancel fall through to here, so the event is reported as not consumed.
            return false
        } else {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mPath = Path()
                    mPath!!.moveTo(trueX.toFloat(), trueY.toFloat())
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isTouchOutBounds) {
                        mPath!!.lineTo(trueX.toFloat(), trueY.toFloat())
                        mPaintCanvas!!.drawPath(mPath!!, mBrushPaint)
                        postInvalidate()
                        return true
                    } else {
                        // Outside the image the pen is lifted: the path moves without a line, so
                        // coming back in does not join across the gap.
                        mPath?.moveTo(
                            trueX.toFloat(),
                            trueY.toFloat()
                        )
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (mPath != null) {
                        // BrushPath copies the paint, so later colour or size changes leave
                        // earlier strokes as they were drawn.
                        mDrawnPaths.add(
                            BrushPath(
                                mPath!!,
                                mBrushPaint,null
                            )
                        )
                        mRemovePaths.clear()
                        mPaintCanvas!!.drawPath(mPath!!, mBrushPaint)
                        postInvalidate()
                        // Drawing the whole path again on release covers the last point, which no
                        // move event may have added.
                        return false
                    }
                }
            }
            return onTouchEvent
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBrushBitmap?.let {
            // Recycling frees the pixels; setBitmapSize must run again before the view can draw or
            // hand out a bitmap.
            if (!it.isRecycled) it.recycle()
        }
    }

    fun setFillRectMode(flag: Boolean) {
        setVisibility(VISIBLE)
        this.isFillRect = flag
    }

    fun clearAll() {
        // Emptying the list before the rebuild leaves a blank bitmap of the same size.
        mDrawnPaths.clear()
        undoDraw()
        postInvalidate()
    }

    fun setEditable(editable: Boolean) {
        visibility= VISIBLE
        mIsEditable = editable
    }

    fun undo(): Boolean {
        if (mDrawnPaths.isNotEmpty()) {
            mRemovePaths.add(mDrawnPaths[mDrawnPaths.size - 1])
            mDrawnPaths.removeAt(mDrawnPaths.size - 1)
            undoDraw()
            postInvalidate()
        }
        // Returns whether any strokes remain, for example false after undoing the only one.
        return mDrawnPaths.isNotEmpty()
    }

    fun redo(): Boolean {
        if (mRemovePaths.isNotEmpty()) {
            mDrawnPaths.add(mRemovePaths[mRemovePaths.size - 1])
            mRemovePaths.removeLast()
            undoDraw()
            postInvalidate()
        }
        // Like undo, this reports whether any strokes are now drawn, not whether more redo is
        // possible.
        return mDrawnPaths.isNotEmpty()
    }

    private fun undoDraw() {
        // Repaints from scratch on a new bitmap, so the cost grows with the number of stored
        // strokes.
        mBrushBitmap = Bitmap.createBitmap(mImageWidth, mImageHeight, Bitmap.Config.ARGB_8888)
        mPaintCanvas = Canvas(mBrushBitmap!!)
        for (brushPath in mDrawnPaths) {
            //描边
            if (brushPath.drawPaint.style == Paint.Style.STROKE) {
                mPaintCanvas!!.drawPath(brushPath.drawPath, brushPath.drawPaint)
            //填充
            } else if (brushPath.drawPaint.style == Paint.Style.FILL) {
                if (mDoodlePaint!=null)
                mDoodlePaint!!.setColor(Color.WHITE)
                // Entries whose paint fills are redrawn as their stored rectangle, not as their
                // path.
                mPaintCanvas!!.drawRect(brushPath.rectF,brushPath.drawPaint)
            }
        }
        isEdit = false
    }

    fun getBrushBitmap(): Bitmap {
        // Throws if setBitmapSize was never called.
        return this.mBrushBitmap!!
    }

    /**
     * 笔刷路径是否为空
     */
    fun  pathsIsEmpty() :Boolean{
       return mDrawnPaths.isEmpty()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (mImageWidth > 0 && mImageHeight > 0) {
            val mWidth = right - left
            val mHeight = bottom - top
            val aspectRatioWidth = mWidth.toFloat() / mImageWidth.toFloat()
            val aspectRatioHeight = mHeight.toFloat() / mImageHeight.toFloat()
            // The smaller ratio makes the image fit both ways. For example, a 1080x1920 view and
            // an 800x600 image give 1.35 and 3.2; taking 1.35 scales the image to 1080x810.
            val aspectRatio = if (aspectRatioWidth < aspectRatioHeight) {
                aspectRatioWidth
            } else {
                aspectRatioHeight
            }
            val scaleWidth = (mImageWidth.toFloat() * aspectRatio).toInt()
            val scaleHeight = (mImageHeight.toFloat() * aspectRatio).toInt()
            // Half the leftover space goes on each side. In the example above offTop is (1920 -
            // 810) / 2 = 555, so mRect becomes (0, 555, 1080, 1365).
            val offLeft = (mWidth - scaleWidth) / 2
            val offTop: Int = (mHeight - scaleHeight) / 2
            mRect!!.set(offLeft, offTop, offLeft + scaleWidth, offTop + scaleHeight)
        }
    }
}
