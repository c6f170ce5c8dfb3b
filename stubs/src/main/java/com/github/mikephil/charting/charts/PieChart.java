// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): a pie chart view. Its renderer draws the slices, the labels and the values; the description
// and the legend are not drawn, and the chart does not turn on touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {
    /**
     * This hole size is fixed in this stub, while MPAndroidChart's PieChart starts at 50 percent
     * and lets setHoleRadius change it.
     */
    public static final float HOLE_RADIUS_PERCENT = 50f;

    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final RectF circleBox = new RectF();
    private DataRenderer renderer;
    private PieData data;
    private boolean drawHole = true;
    private boolean touchEnabled = true;
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderer = new PieChartRenderer(this, animator, viewPortHandler);
    }

    public PieData getData() {
        return data;
    }

    /** Each slice gets an angle in proportion to its value. */
    public void setData(PieData data) {
        this.data = data;
        PieDataSet dataSet = data == null ? null : data.getDataSets().get(0);
        int count = dataSet == null ? 0 : dataSet.getEntryCount();
        float total = 0f;
        for (int i = 0; i < count; i++) total += dataSet.getEntryForIndex(i).getValue();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float sum = 0f;
        for (int i = 0; i < count; i++) {
            drawAngles[i] = total == 0f ? 0f : dataSet.getEntryForIndex(i).getValue() / total * 360f;
            sum += drawAngles[i];
            absoluteAngles[i] = sum;
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        labelPaintOwner().getPaintEntryLabels().setColor(color);
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        labelPaintOwner().getPaintEntryLabels().setTypeface(typeface);
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        labelPaintOwner().getPaintEntryLabels().setTextSize(size * getResources().getDisplayMetrics().density);
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Each slice's angle, in degrees. */
    public float[] getDrawAngles() {
        return drawAngles;
    }

    /** The angle at which each slice ends, counted from the first slice's start. */
    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    /** The first slice starts at the top. */
    public float getRotationAngle() {
        // This angle is fixed in this stub, while MPAndroidChart starts at 270 degrees but lets
        // setRotationAngle and touch rotation change it.
        return 270f;
    }

    public float getRadius() {
        return circleBox.width() / 2f;
    }

    public RectF getCircleBox() {
        return circleBox;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        float radius = Math.max(Math.min(width, height), 0f) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        circleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || renderer == null) return;
        renderer.drawData(canvas);
        renderer.drawValues(canvas);
    }

    private PieChartRenderer labelPaintOwner() {
        // A renderer that is not a PieChartRenderer throws IllegalStateException in this stub,
        // while MPAndroidChart casts unchecked and so fails with ClassCastException.
        if (!(renderer instanceof PieChartRenderer)) throw new IllegalStateException("Entry labels need a PieChartRenderer");
        return (PieChartRenderer) renderer;
    }
}
