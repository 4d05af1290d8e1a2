// Stand-in for the doodle library's FillRectPaint: fills the rectangle spanned from the down point to the current point.
package ysn.com.paint;

import android.graphics.Canvas;

import ysn.com.paint.base.BasePaint;

public class FillRectPaint extends BasePaint {
    private final float startX;
    private final float startY;

    public FillRectPaint(float x, float y, int size, int color) {
        startX = x;
        startY = y;
        setAntiAlias(true);
        setStyle(Style.FILL);
        setColor(color);
        setStrokeWidth(size);
        rectF.set(x, y, x, y);
    }

    @Override
    public void onMove(float x, float y) {
        rectF.set(startX, startY, x, y);
        rectF.sort();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) canvas.drawRect(rectF, this);
    }
}
