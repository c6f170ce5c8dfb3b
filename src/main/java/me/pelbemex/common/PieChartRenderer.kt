/*
 * A pie renderer that draws each entry label rotated toward the middle of its slice by turning the
 * canvas around the label point, drawing, then turning it back.
 */
package me.pelbemex.common

import android.graphics.Canvas

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.utils.Utils

class PieChartRenderer(chart: PieChart) :
    com.github.mikephil.charting.renderer.PieChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    override fun drawEntryLabel(c: Canvas, label: String, x: Float, y: Float) {
        val labelPaint = paintEntryLabels
        val index = (mChart.data as PieData).dataSets[0].let { dataSet ->
            (0 until dataSet.entryCount).find { dataSet.getEntryForIndex(it).label == label } ?: -1
        }
        val valueAngle = mChart.drawAngles[index]
        val surround = mChart.radius - mChart.radius / 10f * 3.6f
        val cX = x
        val cY = y
        val offset = (valueAngle - getSliceSpace((mChart.data as PieData).dataSets[0]) / (surround * Utils.FDEG2RAD) / 2.0f) / 2.0f
        // Slice start plus half its sweep: with drawAngles 90 and 120, the second label turns 90 +
        // 60 = 150 degrees, less half the slice space in degrees. Labels are matched by text, so
        // duplicates share the first match's angle.
        val offsetDeg = (if (index == 0) 0f else mChart.absoluteAngles[index - 1]) + offset
        c.rotate(offsetDeg, cX, cY)
        c.drawText(label, cX, cY, labelPaint)
        c.rotate(-offsetDeg, cX, cY)
    }
}
