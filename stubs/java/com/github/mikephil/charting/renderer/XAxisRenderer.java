// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Works out where the x axis labels go (computeAxisValues, which subclasses may replace) and draws
 * the axis line, grid lines and labels.
 */
public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mAxis;
    protected final Transformer mTrans;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis axis, Transformer transformer) {
        mViewPortHandler = viewPortHandler;
        mAxis = axis;
        mTrans = transformer;
    }

    public void computeAxis(float min, float max) { computeAxisValues(min, max); }

    /**
     * Forced: exactly labelCount entries from min to max. Otherwise entries at multiples of
     * range / labelCount rounded to one significant digit (at least the granularity when that is
     * enabled). Centred entries sit half a step after each entry.
     */
    protected void computeAxisValues(float min, float max) {
        int count = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        float[] entries = new float[0];
        double interval = 0;
        if (count > 0 && range > 0 && !Double.isInfinite(range)) {
            if (mAxis.isForceLabelsEnabled()) {
                interval = count > 1 ? range / (count - 1) : range;
                entries = new float[count];
                for (int i = 0; i < count; i++) {
                    entries[i] = (float) (min + i * interval);
                }
            } else {
                interval = Utils.roundToNextSignificant(range / count);
                if (mAxis.isGranularityEnabled()) {
                    interval = Math.max(interval, mAxis.getGranularity());
                }
                double first = Math.ceil(min / interval) * interval;
                int n = Math.max(0, (int) Math.floor((Utils.nextUp(max) - first) / interval) + 1);
                entries = new float[n];
                for (int i = 0; i < n; i++) {
                    entries[i] = (float) (first + i * interval);
                }
            }
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mDecimals = interval > 0 && interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        mAxis.mCenteredEntries = new float[entries.length];
        for (int i = 0; i < entries.length; i++) {
            mAxis.mCenteredEntries[i] = (float) (entries[i] + interval / 2);
        }
    }

    /** Draws what the axis enables; labels outside the content width are left out. */
    public void renderAxis(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        boolean top = mAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float edge = top ? r.top : r.bottom;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        paint.setColor(Color.GRAY);
        if (mAxis.isDrawAxisLineEnabled()) {
            c.drawLine(r.left, edge, r.right, edge, paint);
        }
        for (int i = 0; i < mAxis.mEntryCount && mAxis.isDrawGridLinesEnabled(); i++) {
            float x = mTrans.pixelX(mAxis.mEntries[i]);
            c.drawLine(x, r.top, x, r.bottom, paint);
        }
        if (!mAxis.isDrawLabelsEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mAxis.getTextColor());
        paint.setTextSize(mAxis.getTextSize());
        paint.setTypeface(mAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        float gap = Utils.convertDpToPixel(4f);
        float baseline = top ? edge - gap : edge + gap + mAxis.getTextSize();
        for (int i = 0; i < mAxis.mEntryCount; i++) {
            float value = mAxis.isCenterAxisLabelsEnabled() ? mAxis.mCenteredEntries[i] : mAxis.mEntries[i];
            float x = mTrans.pixelX(value);
            if (x >= r.left - 0.5f && x <= r.right + 0.5f) {
                c.drawText(mAxis.getFormattedLabel(i), x, baseline, paint);
            }
        }
    }
}
