/*
 * Clips the canvas to a rounded rectangle over the view's full current size before the ImageView
 * draws its content. The path and rect are kept as fields and rebuilt on every draw, so a change
 * of size needs no extra handling.
 */
package com.example.youyoutong.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to a rectangle with 5dp round corners.
 */
public class RoundImageView extends ImageView {
    private float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius uses the context's density, e.g. 5 × 2.75 = 13.75 px.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must come before super.onDraw, so the image is painted inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
