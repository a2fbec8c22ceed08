// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws its LineData over the whole x range (it never zooms or pans) and highlights one entry,
 * chosen by code or by touch: a tap highlights the nearest entry, or clears the highlight when it
 * hits the entry already highlighted or falls outside the content area; with drag disabled and
 * highlight-per-drag enabled, pressing and moving highlight the entry under the finger.
 */
public class LineChart extends View {
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Transformer leftTransformer = new Transformer(viewPort);
    private final Transformer rightTransformer = new Transformer(viewPort);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ValueFormatter valueFormatter = new ValueFormatter();
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPort, xAxis, leftTransformer);
    private LineData data;
    private Highlight highlight;
    private Entry highlightEntry;
    private OnChartValueSelectedListener listener;
    private boolean dragEnabled = true;
    private boolean highlightPerDrag = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private float[] offsets;
    private float extraBottomOffset;
    private Highlight highlightBeforeTouch;
    private float downX;
    private float downY;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public ViewPortHandler getViewPortHandler() { return viewPort; }

    public Transformer getTransformer(YAxis.AxisDependency side) {
        return side == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) { xAxisRenderer = renderer; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** With drag enabled a move does nothing (there is no panning); disabled, it may highlight. */
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }

    // This chart has no zoom or pan, so the zoom and pan gestures are off whatever these say.
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setDragXEnabled(boolean enabled) { }
    public void setDragYEnabled(boolean enabled) { }

    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }

    /** Fixed distances in pixels from the view's edges to the content area (default 15dp each). */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets = new float[]{left, top, right, bottom};
        notifyDataSetChanged();
    }

    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = Utils.convertDpToPixel(dp);
        notifyDataSetChanged();
    }

    /** A highlight survives new data when its data set still has an entry at its x. */
    public void setData(LineData data) {
        this.data = data;
        highlightEntry = highlight == null ? null : entryFor(highlight);
        if (highlightEntry == null) {
            highlight = null;
        }
        notifyDataSetChanged();
    }

    /** Highlights the entry h names (null or no such entry clears it), telling the listener if asked. */
    public void highlightValue(Highlight h, boolean callListener) {
        highlightEntry = h == null ? null : entryFor(h);
        highlight = highlightEntry == null ? null : h;
        invalidate();
        if (callListener && listener != null) {
            if (highlight == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(highlightEntry, highlight);
            }
        }
    }

    /** Works out the axis ranges, content area and x labels again from the data and size. */
    public void notifyDataSetChanged() {
        viewPort.setChartDimens(getWidth(), getHeight());
        float d = Utils.convertDpToPixel(15f);
        // Without fixed offsets, every side gets a plain 15dp here, unlike MPAndroidChart, which
        // widens its offsets to fit the axis labels and the legend.
        float[] o = offsets != null ? offsets : new float[]{d, d, d, d};
        // The extra bottom offset is added even when fixed offsets are set, unlike MPAndroidChart,
        // which applies extra offsets only when it works out the offsets itself.
        viewPort.restrainViewPort(o[0], o[1], o[2], o[3] + extraBottomOffset);
        // With no data, the axes are still sized from all-zero bounds, whereas MPAndroidChart's
        // notifyDataSetChanged returns at once when there is no data.
        float[] b = data == null ? new float[4] : data.bounds();
        xAxis.calculate(b[0], b[1]);
        axisLeft.calculate(b[2], b[3]);
        axisRight.calculate(b[2], b[3]);
        leftTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
        rightTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), axisRight.getAxisMinimum(), axisRight.getAxisMaximum());
        xAxisRenderer.computeAxis(xAxis.getAxisMinimum(), xAxis.getAxisMaximum());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        notifyDataSetChanged();
    }

    @Override
    protected void onDraw(Canvas c) {
        RectF r = viewPort.getContentRect();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            c.drawRect(r, paint);
        }
        xAxisRenderer.renderAxis(c);
        drawYAxis(c, axisLeft, leftTransformer, r.left - Utils.convertDpToPixel(4f), Paint.Align.RIGHT);
        drawYAxis(c, axisRight, rightTransformer, r.right + Utils.convertDpToPixel(4f), Paint.Align.LEFT);
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i));
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        if (highlightEntry != null) {
            LineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            paint.setColor(set.getHighLightColor());
            float x = leftTransformer.pixelX(highlightEntry.getX());
            float y = leftTransformer.pixelY(highlightEntry.getY());
            c.drawLine(x, r.top, x, r.bottom, paint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(r.left, y, r.right, y, paint);
            }
        }
        if (drawBorders) {
            paint.setColor(Color.GRAY);
            c.drawRect(r, paint);
        }
        drawLegendAndDescription(c);
    }

    /**
     * Neither y axis draws its axis line here, whatever isDrawAxisLineEnabled says, whereas
     * MPAndroidChart draws it when enabled, which is the default.
     */
    private void drawYAxis(Canvas c, YAxis axis, Transformer t, float labelX, Paint.Align align) {
        RectF r = viewPort.getContentRect();
        int count = Math.max(2, axis.getLabelCount());
        // Labels always split the range evenly from the minimum to the maximum, which
        // MPAndroidChart does only with a forced label count; otherwise it rounds the step to a
        // readable interval.
        float step = (axis.getAxisMaximum() - axis.getAxisMinimum()) / (count - 1);
        paint.setTextAlign(align);
        paint.setTextSize(axis.getTextSize());
        paint.setTypeface(axis.getTypeface());
        for (int i = 0; i < count; i++) {
            float value = axis.getAxisMinimum() + i * step;
            float y = t.pixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                // Grid lines are always light grey here, whereas MPAndroidChart uses the axis's
                // grid colour, grey by default.
                paint.setColor(Color.LTGRAY);
                c.drawLine(r.left, y, r.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                c.drawText(axis.getValueFormatter().getFormattedValue(value), labelX, y, paint);
            }
        }
    }

    private void drawDataSet(Canvas c, LineDataSet set) {
        path.reset();
        for (Entry e : set.getEntries()) {
            float x = leftTransformer.pixelX(e.getX()), y = leftTransformer.pixelY(e.getY());
            if (path.isEmpty()) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(1.5f));
        paint.setColor(set.getColor());
        c.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(9f));
        for (Entry e : set.getEntries()) {
            float x = leftTransformer.pixelX(e.getX()), y = leftTransformer.pixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getColor());
                c.drawCircle(x, y, Utils.convertDpToPixel(4f), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    c.drawCircle(x, y, Utils.convertDpToPixel(2f), paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                c.drawText(valueFormatter.getFormattedValue(e.getY()), x, y - Utils.convertDpToPixel(6f), paint);
            }
        }
    }

    private void drawLegendAndDescription(Canvas c) {
        float size = Utils.convertDpToPixel(10f), baseline = getHeight() - Utils.convertDpToPixel(3f);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        paint.setTypeface(null);
        float x = viewPort.getContentRect().left;
        for (int i = 0; legend.isEnabled() && data != null && i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            paint.setColor(set.getColor());
            c.drawRect(x, baseline - size, x + size, baseline, paint);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.LEFT);
            c.drawText(String.valueOf(set.getLabel()), x + size * 1.5f, baseline, paint);
            x += size * 2.5f + paint.measureText(String.valueOf(set.getLabel()));
        }
        String text = description.getText();
        if (description.isEnabled() && text != null && !text.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(text, viewPort.getContentRect().right, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (data == null) {
            return false;
        }
        // Moves highlight only while drag is disabled, whereas MPAndroidChart also highlights per
        // drag with drag enabled when the chart is fully zoomed out, as this one always is.
        boolean perDrag = highlightPerDrag && !dragEnabled;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                highlightBeforeTouch = highlight;
                downX = ev.getX();
                downY = ev.getY();
                if (perDrag && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Pressing highlights at once here, whereas MPAndroidChart starts a drag highlight
                // only after the finger moves past a small distance.
                if (perDrag) {
                    select(touched(ev, true));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (perDrag) {
                    select(touched(ev, true));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    Highlight h = touched(ev, false);
                    select(h == null || h.sameAs(highlightBeforeTouch) ? null : h);
                }
                break;
            default:
                break;
        }
        // Every event is consumed while data is set, and View's own onTouchEvent is never called,
        // so click listeners on the chart never fire; MPAndroidChart passes each event to the
        // superclass first.
        return true;
    }

    /** Highlights h and tells the listener, unless h is already the highlight. */
    private void select(Highlight h) {
        if (h == null ? highlight != null : !h.sameAs(highlight)) {
            highlightValue(h, true);
        }
    }

    /**
     * The entry nearest the touch in x, then in y, over all data sets. Outside the content area
     * that is null, or with clamp the entry nearest the area's edge.
     */
    private Highlight touched(MotionEvent ev, boolean clamp) {
        RectF r = viewPort.getContentRect();
        if (!clamp && !r.contains(ev.getX(), ev.getY())) {
            return null;
        }
        float px = Math.max(r.left, Math.min(r.right, ev.getX()));
        float py = Math.max(r.top, Math.min(r.bottom, ev.getY()));
        float x = leftTransformer.valueX(px), y = leftTransformer.valueY(py);
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            Entry e = data.getDataSetByIndex(i).entryNearest(x, y);
            if (e == null) {
                continue;
            }
            double d = Math.hypot(leftTransformer.pixelX(e.getX()) - px, leftTransformer.pixelY(e.getY()) - py);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    private Entry entryFor(Highlight h) {
        if (data == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        Entry e = data.getDataSetByIndex(h.getDataSetIndex()).entryNearest(h.getX(), h.getY());
        return e != null && e.getX() == h.getX() ? e : null;
    }
}
