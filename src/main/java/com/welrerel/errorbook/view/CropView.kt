/*
 * Lets the user pick a sub-rectangle of a bitmap shown in an ImageView. setInitViewSize copies the
 * image matrix's scale and translation and derives the image's on-screen rect. onTouchEvent then
 * edits the frame rect in view coordinates, and calculateRectF inverts the same scale and
 * translation to return bitmap pixels. onDraw dims everything outside the frame and strokes its
 * border. Touches do nothing while the view is not editable, and also until setInitViewSize has
 * given the image rect a size.
 */
package com.welrerel.errorbook.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Crop frame drawn over the image. The frame starts as the image's on-screen rect; while editable,
 * dragging near an edge or corner moves those edges and dragging inside moves the whole frame,
 * always inside the image rect.
 */
class CropView : View {
    private val mFramePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBackgroundPaint = Paint()
    private val mImageRect = RectF()
    private val mFrameRect = RectF()
    /**
     * Only scale and translation are read from the matrix, so the mapping assumes no rotation or
     * skew.
     */
    private var mScaleX = 1f
    private var mScaleY = 1f
    private var mTransX = 0f
    private var mTransY = 0f
    private var mBitmapWidth = 0
    private var mBitmapHeight = 0
    private var mEditable = false
    private var mDrawBackground = true
    /**
     * Bitmask of the edge flags in the companion, or MOVE alone. It is set on ACTION_DOWN and
     * cleared on up or cancel.
     */
    private var mTouchEdges = 0
    private var mLastX = 0f
    private var mLastY = 0f
    /**
     * Grab distance around an edge: 24dp, for example 48px at density 2.
     */
    private val mTouchSlop = 24 * resources.displayMetrics.density
    /**
     * Smallest frame side while resizing. In ACTION_MOVE it is lowered to the image's own size
     * when the image is smaller.
     */
    private val mMinSize = 48 * resources.displayMetrics.density

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        mFramePaint.color = Color.WHITE
        mFramePaint.style = Paint.Style.STROKE
        mFramePaint.strokeWidth = 2 * resources.displayMetrics.density
        mBackgroundPaint.color = Color.argb(153, 0, 0, 0)
    }

    val editable: Boolean
        get() = mEditable

    /**
     * The view is shown only while editable, so it takes no touches otherwise.
     */
    fun setEditable(editable: Boolean) {
        visibility = if (editable) VISIBLE else GONE
        mEditable = editable
        invalidate()
    }

    fun setDrawBackground(drawBackground: Boolean) {
        mDrawBackground = drawBackground
        invalidate()
    }

    /**
     * Takes the ImageView's image matrix values and the bitmap size; resets the frame to the whole
     * image.
     */
    fun setInitViewSize(matrixValues: FloatArray, bitmapWidth: Int, bitmapHeight: Int) {
        mScaleX = matrixValues[Matrix.MSCALE_X]
        mScaleY = matrixValues[Matrix.MSCALE_Y]
        mTransX = matrixValues[Matrix.MTRANS_X]
        mTransY = matrixValues[Matrix.MTRANS_Y]
        mBitmapWidth = bitmapWidth
        mBitmapHeight = bitmapHeight
        // Example: scale 0.5, translation (10, 20) and an 800x600 bitmap give the rect (10, 20,
        // 410, 320).
        mImageRect.set(mTransX, mTransY, mTransX + mScaleX * bitmapWidth, mTransY + mScaleY * bitmapHeight)
        mFrameRect.set(mImageRect)
        invalidate()
    }

    /**
     * The frame in bitmap pixels, clamped to the bitmap; empty before setInitViewSize.
     */
    val calculateRectF: RectF
        get() {
            // Guards the divisions below.
            if (mScaleX == 0f || mScaleY == 0f) return RectF()
            val w = mBitmapWidth.toFloat()
            val h = mBitmapHeight.toFloat()
            // Inverse of the mapping in setInitViewSize. With the example there, a frame left of
            // 110 gives (110 - 10) / 0.5 = 200 bitmap pixels. Clamping absorbs float drift past
            // the bitmap edge.
            return RectF(
                clamp((mFrameRect.left - mTransX) / mScaleX, 0f, w),
                clamp((mFrameRect.top - mTransY) / mScaleY, 0f, h),
                clamp((mFrameRect.right - mTransX) / mScaleX, 0f, w),
                clamp((mFrameRect.bottom - mTransY) / mScaleY, 0f, h)
            )
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mEditable || mImageRect.isEmpty) return false
        val x = event.x
        val y = event.y
        val f = mFrameRect
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mTouchEdges = 0
                val inY = y > f.top - mTouchSlop && y < f.bottom + mTouchSlop
                val inX = x > f.left - mTouchSlop && x < f.right + mTouchSlop
                // Left is tested before right and top before bottom, so a frame narrower than
                // twice the slop grabs its left or top edge. One horizontal and one vertical flag
                // together make a corner.
                if (inY && Math.abs(x - f.left) < mTouchSlop) mTouchEdges = mTouchEdges or LEFT
                else if (inY && Math.abs(x - f.right) < mTouchSlop) mTouchEdges = mTouchEdges or RIGHT
                if (inX && Math.abs(y - f.top) < mTouchSlop) mTouchEdges = mTouchEdges or TOP
                else if (inX && Math.abs(y - f.bottom) < mTouchSlop) mTouchEdges = mTouchEdges or BOTTOM
                if (mTouchEdges == 0 && f.contains(x, y)) mTouchEdges = MOVE
                // Returning false on ACTION_DOWN lets the gesture go to views underneath.
                if (mTouchEdges == 0) return false
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the previous event. mLastX and mLastY are saved at the
                // end for every action, so the first move measures from the down point.
                val dx = x - mLastX
                val dy = y - mLastY
                val minW = Math.min(mMinSize, mImageRect.width())
                val minH = Math.min(mMinSize, mImageRect.height())
                if (mTouchEdges == MOVE) {
                    // The offset is clamped so the frame stays inside the image. For example,
                    // frame left 15, image left 10 and dx -20 give clamp(-20, -5, ...) = -5.
                    f.offset(
                        clamp(dx, mImageRect.left - f.left, mImageRect.right - f.right),
                        clamp(dy, mImageRect.top - f.top, mImageRect.bottom - f.bottom)
                    )
                } else {
                    // Each edge stays between the image edge and the opposite edge minus the
                    // minimum size.
                    if (mTouchEdges and LEFT != 0) f.left = clamp(f.left + dx, mImageRect.left, f.right - minW)
                    if (mTouchEdges and RIGHT != 0) f.right = clamp(f.right + dx, f.left + minW, mImageRect.right)
                    if (mTouchEdges and TOP != 0) f.top = clamp(f.top + dy, mImageRect.top, f.bottom - minH)
                    if (mTouchEdges and BOTTOM != 0) f.bottom = clamp(f.bottom + dy, f.top + minH, mImageRect.bottom)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mTouchEdges = 0
        }
        mLastX = x
        mLastY = y
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mImageRect.isEmpty) return
        val f = mFrameRect
        if (mDrawBackground) {
            val w = width.toFloat()
            val h = height.toFloat()
            // The side bands span only from top to bottom, so no pixel is dimmed twice.
            canvas.drawRect(0f, 0f, w, f.top, mBackgroundPaint)
            canvas.drawRect(0f, f.bottom, w, h, mBackgroundPaint)
            canvas.drawRect(0f, f.top, f.left, f.bottom, mBackgroundPaint)
            canvas.drawRect(f.right, f.top, w, f.bottom, mBackgroundPaint)
        }
        canvas.drawRect(f, mFramePaint)
    }

    /**
     * Unlike coerceIn this never throws when the bounds cross; the lower bound wins.
     */
    private fun clamp(value: Float, min: Float, max: Float): Float {
        return Math.max(min, Math.min(value, max))
    }

    companion object {
        private const val LEFT = 1
        private const val TOP = 2
        private const val RIGHT = 4
        private const val BOTTOM = 8
        private const val MOVE = 16
    }
}
