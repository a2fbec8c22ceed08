// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.components;

/** When enabled, the chart draws each data set's colour and label under the content area. */
public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
