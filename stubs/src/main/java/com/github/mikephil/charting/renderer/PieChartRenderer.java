// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): draws the slices of a pie chart, then each slice's label (and value) at its middle angle.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;
    private final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        renderPaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        entryLabelsPaint.setColor(Color.WHITE);
        entryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        entryLabelsPaint.setTextSize(13f * chart.getResources().getDisplayMetrics().density);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public Paint getPaintEntryLabels() {
        return entryLabelsPaint;
    }

    /** The gap between slices, in pixels. */
    protected float getSliceSpace(PieDataSet dataSet) {
        // Unlike the library, the gap is never turned off automatically for slices too small to
        // hold it.
        return dataSet.getSliceSpace();
    }

    @Override
    public void drawData(Canvas c) {
        // Only the first data set is drawn, and the animator's phases are ignored, unlike the
        // library, which scales slices by them.
        PieData data = mChart.getData();
        if (data == null) return;
        PieDataSet dataSet = data.getDataSets().get(0);
        RectF box = mChart.getCircleBox();
        float[] drawAngles = mChart.getDrawAngles();
        float angle = mChart.getRotationAngle();
        float radius = mChart.getRadius();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float gap = radius > 0 ? getSliceSpace(dataSet) / (radius * Utils.FDEG2RAD) : 0f;
            renderPaint.setColor(dataSet.getColor(i));
            c.drawArc(box, angle + gap / 2f, Math.max(drawAngles[i] - gap, 0f), true, renderPaint);
            angle += drawAngles[i];
        }
        if (mChart.isDrawHoleEnabled()) c.drawCircle(box.centerX(), box.centerY(), radius * PieChart.HOLE_RADIUS_PERCENT / 100f, holePaint);
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) return;
        PieDataSet dataSet = data.getDataSets().get(0);
        RectF box = mChart.getCircleBox();
        float radius = mChart.getRadius();
        float labelRadius = mChart.isDrawHoleEnabled()
                ? radius - (radius - radius * PieChart.HOLE_RADIUS_PERCENT / 100f) / 2f
                : radius - radius / 10f * 3.6f;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        valuePaint.setTextSize(data.getValueTextSize() * mChart.getResources().getDisplayMetrics().density);
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float start = i == 0 ? 0f : absoluteAngles[i - 1];
            double middle = (mChart.getRotationAngle() + start + drawAngles[i] / 2f) * Utils.FDEG2RAD;
            float x = (float) (box.centerX() + labelRadius * Math.cos(middle));
            float y = (float) (box.centerY() + labelRadius * Math.sin(middle));
            // The label goes at the slice middle with the raw, unformatted value below it; the
            // library puts the formatted value first and the label beneath.
            String label = dataSet.getEntryForIndex(i).getLabel();
            if (label != null) drawEntryLabel(c, label, x, y);
            if (valuePaint.getTextSize() > 0f) {
                c.drawText(String.valueOf(dataSet.getEntryForIndex(i).getValue()), x, y + valuePaint.getTextSize(), valuePaint);
            }
        }
    }

    protected void drawEntryLabel(Canvas c, String label, float x, float y) {
        c.drawText(label, x, y, entryLabelsPaint);
    }
}
