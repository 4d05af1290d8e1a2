// Stand-in for the doodle library's BasePaint: a Paint that tracks a shape from a down point to the current point.
package ysn.com.paint.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class BasePaint extends Paint {
    public RectF rectF = new RectF();

    public abstract void onMove(float x, float y);

    public abstract void onDraw(Canvas canvas);
}
