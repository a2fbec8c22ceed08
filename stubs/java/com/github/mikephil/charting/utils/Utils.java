// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.MathContext;

/** Number helpers for axis renderers. */
public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The number rounded to one significant digit (720 gives 700, 0.36 gives 0.4); 0 for NaN or infinity. */
    public static float roundToNextSignificant(double number) {
        if (Double.isNaN(number) || Double.isInfinite(number) || number == 0) {
            return 0f;
        }
        return new BigDecimal(number).round(new MathContext(1)).floatValue();
    }

    /** The next double above d, so that a loop bound computed in floating point is not missed. */
    public static double nextUp(double d) { return Math.nextUp(d); }
}
