// Stand-in for com.github.guilhe.views.CircularProgressView (circular-progress-view 2.0.0, not
// served): holds the progress it is given (0..100) and draws it as an arc.
package com.github.guilhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    // The stand-in does not animate: the new progress is drawn at once.
    public void setProgress(float progress, boolean animate) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        oval.set(4f, 4f, getWidth() - 4f, getHeight() - 4f);
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, paint);
    }
}
