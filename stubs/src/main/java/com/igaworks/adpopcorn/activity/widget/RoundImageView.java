// Stand-in for the IGAW Adpopcorn SDK's RoundImageView (the SDK is not served): an ImageView with rounded corners.
package com.igaworks.adpopcorn.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private final int radiusPx;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context, int radiusPx) {
        super(context);
        this.radiusPx = radiusPx;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radiusPx, radiusPx, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
