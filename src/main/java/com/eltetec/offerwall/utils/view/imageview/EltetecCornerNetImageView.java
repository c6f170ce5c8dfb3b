/*
 * Clips the image to a rounded rectangle the size of the view on each onDraw; loadImage is
 * setImageUrl under another name.
 */
package com.eltetec.offerwall.utils.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * A network image with rounded corners (setRound, in dp; 0 is square).
 */
public class EltetecCornerNetImageView extends NetworkImageView {
    private float radiusPx;
    /**
     * The path and rectangle are reused across draws so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public EltetecCornerNetImageView(Context context) {
        super(context);
    }

    public EltetecCornerNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EltetecCornerNetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRound(int radiusDp) {
        // 8 dp at density 2.0 gives 16 px; a zero or negative value draws square.
        radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void loadImage(String url, ImageLoader imageLoader) {
        setImageUrl(url, imageLoader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radiusPx <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Bounds come from the current size on each draw, so the clip follows layout changes.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radiusPx, radiusPx, Path.Direction.CW);
        // save and restore keep the clip to this view's own drawing; without restore it would also
        // cut later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
