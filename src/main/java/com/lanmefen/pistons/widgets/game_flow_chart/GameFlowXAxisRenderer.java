/*
 * Sets x-axis label positions for the game chart, with quarter-sized steps for the first four gaps
 * and overtime-sized steps after them. Once the chart view forces the label count, the forced
 * branch runs: boundaries start at the axis minimum, and centered labels sit half a step later.
 * The unforced branch spaces boundaries evenly by a rounded quarter interval, yet its centering
 * still switches to the overtime half-step from the fifth label on.
 */
package com.lanmefen.pistons.widgets.game_flow_chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Renders the x axis with four quarter sections followed by shorter overtime sections.
 */
public class GameFlowXAxisRenderer extends XAxisRenderer {

    private double customQInterval;
    private float customOInterval;

    /**
     * interval is the quarter length and customOInterval the overtime length, both in x units;
     * positions are mapped through the left-axis transformer.
     */
    GameFlowXAxisRenderer(LineChart mChart, double interval, float customOInterval) {
        super(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT));
        this.customQInterval = interval;
        this.customOInterval = customOInterval;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        final int labelCount = mAxis.getLabelCount();
        final double range = Math.abs(max - min);

        // Zero labels, an empty range (min equal to max) or an infinite range clears all entries,
        // so no labels are drawn.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mCenteredEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }

        double rawQInterval = customQInterval;
        double rawOInterval = customOInterval;
        double qInterval = Utils.roundToNextSignificant(rawQInterval);
        double oInterval = Utils.roundToNextSignificant(rawOInterval);
        if (mAxis.isGranularityEnabled()) {
            qInterval = qInterval < mAxis.getGranularity() ? mAxis.getGranularity() : qInterval;
            oInterval = oInterval < mAxis.getGranularity() ? mAxis.getGranularity() : oInterval;
        }

        // Leading-digit check: a rounded interval of 700 has magnitude 100 and digit 7, so it
        // becomes 1000.
        double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(qInterval)));
        int intervalSigDigit = (int) (qInterval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or 90
            qInterval = Math.floor(10 * intervalMagnitude);
        }

        boolean centeringEnabled = mAxis.isCenterAxisLabelsEnabled();
        // With centering, the unforced count starts at one to cover the extra boundary placed one
        // interval before the first multiple; the forced branch overwrites it.
        int n = centeringEnabled ? 1 : 0;

        // forced labels step by the raw intervals, otherwise by the rounded ones
        double step = rawQInterval;
        double overStep = rawOInterval;

        // force label count
        if (mAxis.isForceLabelsEnabled()) {

            // With minimum 1 and seven labels the entries are 1, 721, 1441, 2161, 2881, 3181,
            // 3481.
            n = labelCount;

            mAxis.mEntryCount = n;

            // The array is reused when large enough, so only the first mEntryCount slots are
            // meaningful.
            if (mAxis.mEntries.length < n) {
                // Ensure stops contains at least numStops labels
                mAxis.mEntries = new float[n];
            }

            float v = min;

            for (int i = 0; i < n; i++) {
                mAxis.mEntries[i] = v;
                if (i < 4) {
                    v += step;
                } else {
                    v += overStep;
                }
            }

        } else {
            // The first boundary is the smallest multiple of qInterval at or above min. The last
            // is the largest at or below max, nudged up so the <= loop still reaches it despite
            // rounding.
            double first = qInterval == 0.0 ? 0.0 : Math.ceil(min / qInterval) * qInterval;

            if (centeringEnabled) {
                first -= qInterval;
            }

            double last = qInterval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(max / qInterval) * qInterval);

            double f;
            int i;

            if (qInterval != 0.0) {
                for (f = first; f <= last; f += qInterval) {
                    ++n;
                }
            }

            mAxis.mEntryCount = n;

            if (mAxis.mEntries.length < n) {
                // Ensure stops contains at least numStops labels
                mAxis.mEntries = new float[n];
            }

            for (f = first, i = 0; i < n; f += qInterval, ++i) {

                if (f == 0.0) {
                    // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                    f = 0.0;
                }

                mAxis.mEntries[i] = (float) f;
            }

            // The unforced branch hands its rounded intervals on as steps for the decimals and
            // centering below.
            step = qInterval;
            overStep = oInterval;
        }

        // set decimals
        if (step < 1) {
            // A step of 0.25 gives ceil(0.602) = 1 decimal.
            mAxis.mDecimals = (int) Math.ceil(-Math.log10(step));
        } else {
            mAxis.mDecimals = 0;
        }

        if (centeringEnabled) {

            if (mAxis.mCenteredEntries.length < n) {
                mAxis.mCenteredEntries = new float[n];
            }

            // Each label sits half a step after its boundary: 360 for the first four and 150
            // after, so 2881 centers at 3031.
            float shift = (float) step / 2.0f;
            float shift2 = (float) overStep / 2.0f;

            for (int i = 0; i < n; ++i) {
                if (i < 4) {
                    mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + shift;
                } else {
                    mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + shift2;
                }
            }
        }
    }
}
