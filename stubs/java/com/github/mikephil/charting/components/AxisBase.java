// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

/**
 * Settings shared by the x and y axes, the range worked out from them and the data, and the label
 * positions a renderer computes (mEntries, their centred forms and mEntryCount of them in use).
 */
public abstract class AxisBase {
    public float[] mEntries = new float[0];
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;
    public int mDecimals;

    /** Share of the data range added above the data maximum when no maximum is set. */
    protected float spaceTop;

    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean centerLabels;
    private boolean forceLabels;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private int labelCount = 6;
    private Float fixedMin;
    private Float fixedMax;
    private float min;
    private float max;
    private float textSize = Utils.convertDpToPixel(10f);
    private int textColor = Color.BLACK;
    private Typeface typeface;
    private ValueFormatter formatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return String.format(Locale.getDefault(), "%." + mDecimals + "f", value);
        }
    };

    /** Sets the range from the fixed minimum/maximum, or from the data where none is set. */
    public void calculate(float dataMin, float dataMax) {
        min = fixedMin != null ? fixedMin : dataMin;
        max = fixedMax != null ? fixedMax : dataMax + Math.abs(dataMax - min) * spaceTop;
        if (max <= min && fixedMax == null) {
            max = min + 1f;
        }
    }

    /** Text of label i: the formatter applied to its centred value when labels are centred. */
    public String getFormattedLabel(int index) {
        return formatter.getFormattedValue(centerLabels ? mCenteredEntries[index] : mEntries[index]);
    }

    public float getAxisMinimum() { return min; }
    public float getAxisMaximum() { return max; }
    public void setAxisMinimum(float min) { fixedMin = min; }
    public void setAxisMaximum(float max) { fixedMax = max; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return centerLabels; }
    public void setCenterAxisLabels(boolean enabled) { centerLabels = enabled; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }

    /** With force, exactly count labels run from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public float getTextSize() { return textSize; }

    /** Size in dp. */
    public void setTextSize(float size) { textSize = Utils.convertDpToPixel(size); }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public ValueFormatter getValueFormatter() { return formatter; }

    public void setValueFormatter(ValueFormatter formatter) {
        if (formatter != null) {
            this.formatter = formatter;
        }
    }
}
