/*
 * Keeps private copies of a path, paint and bounding rectangle for one drawn path.
 */
package com.welrerel.errorbook.bean;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BrushPath {

    public Path drawPath;
    public Paint drawPaint;
    public Paint rectFPaint;
    public RectF rectF;

    /**
     * Null arguments leave the matching field null; rectFPaint is never set here.
     */
    public BrushPath(Path drawPath, Paint drawPaint, RectF rectF) {

        if(drawPath != null) {
            this.drawPath = new Path(drawPath);
        }
        if(drawPaint != null) {
            this.drawPaint = new Paint(drawPaint);
        }
        if(rectF != null) {
            this.rectF = new RectF(rectF);
        }
    }
}
