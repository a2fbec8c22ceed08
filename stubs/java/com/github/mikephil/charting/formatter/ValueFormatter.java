// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.formatter;

/** Turns a value into the text drawn for it. Subclasses override getFormattedValue. */
public class ValueFormatter {

    /** Whole numbers without a decimal point, others as Float.toString gives them. */
    public String getFormattedValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
