// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.components;

/** A text the chart draws at its bottom right when enabled and not empty. */
public class Description {
    private boolean enabled = true;
    private String text = "Description Label";

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
