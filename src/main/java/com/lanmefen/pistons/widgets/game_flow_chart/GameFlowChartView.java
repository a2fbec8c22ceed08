/*
 * Shows a two-line score chart for one game, with home and visitor score plotted against game
 * seconds, and labels for the clock, period, score, logo and message of one selected play.
 * initTeams must run before populateWithData, because chart data is built only when both teams and
 * a non-empty list are present. populateWithData turns each FlowItem into one entry per team line
 * and takes the column count from the last item's period. It passes that period to the x-axis
 * label formatter, sizes the axis, then highlights the latest play. After a point is selected
 * through the chart, later loads keep that selection until the chart reports nothing selected.
 */
package com.lanmefen.pistons.widgets.game_flow_chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lanmefen.pistons.R;
import com.lanmefen.pistons.extensions.StringExtensionsKt;
import com.lanmefen.pistons.utils.CustomFontSpan;
import com.lanmefen.pistons.widgets.game_flow_chart.models.FlowItem;
import com.lanmefen.pistons.widgets.game_flow_chart.models.FlowTeamItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameFlowChartView extends ConstraintLayout implements OnChartValueSelectedListener {

    /**
     * Quarter length in seconds (720), in the same units as entry x values, so quarter n begins at
     * (n-1)*720.
     */
    public static final int QUARTER_TIME_SEK = 12 * 60;
    /**
     * Overtime length in seconds (300), used only after the fourth quarter.
     */
    public static final int OVER_TIME_SEK = 5 * 60;

    /**
     * Read once at construction and used as the highlight line color for both data sets.
     */
    private final int highlightColor = ContextCompat.getColor(getContext(), R.color.default_text_color);
    private CustomLineChart mFlowChart;
    private TextView mClockLabel;
    private TextView mMessageLabel;
    private TextView mScoreLabel;
    private ImageView mLogo;
    /**
     * The last list given to populateWithData; its final element decides how many periods the axis
     * shows.
     */
    private ArrayList<? extends FlowItem> mData;
    private FlowTeamItem homeTeam;
    private FlowTeamItem visitorTeam;
    /**
     * Last item's period plus one; stays 1 until data arrives together with both teams.
     */
    private int columnCount = 1;
    /**
     * Set by a user selection; while true, new data does not move the highlight to the latest
     * play.
     */
    private boolean customHighlight = false;

    private GameFlowValueDataFormatter formatter;

    /**
     * Each font may stay null if loading fails; every use checks for null first.
     */
    private Typeface boldFont;
    private Typeface normalFont;
    private Typeface lightFont;

    public GameFlowChartView(Context context) {
        this(context, null);
    }

    public GameFlowChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameFlowChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Passes the event to the children, then also runs the layout's own touch handling, and always
     * reports the event as consumed so the rest of the gesture keeps coming here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        super.onTouchEvent(ev);
        return true;
    }

    /**
     * Teams supply line colors and score text; if either argument is null, the previous teams are
     * kept.
     */
    public void initTeams(FlowTeamItem home, FlowTeamItem visitor) {
        if (home == null || visitor == null) {
            return;
        }
        this.homeTeam = home;
        this.visitorTeam = visitor;
    }

    /**
     * Order matters: populateChartData sets columnCount before updateXAxis reads it, and the chart
     * is notified only after both. With no teams or an empty list, the old chart data stays, but
     * the axis is still resized from the current columnCount.
     */
    public void populateWithData(ArrayList<? extends FlowItem> list) {
        mData = list;
        populateChartData();
        updateXAxis();
        mFlowChart.notifyDataSetChanged();
        mFlowChart.invalidate();
    }

    /**
     * Inflating with attach set to true places the layout inside this view, so the lookups below
     * find the chart and labels. Fonts load before prepareChart because prepareAxes applies the
     * light font.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_chart_view, this, true);

        mFlowChart = findViewById(R.id.chart);
        mClockLabel = findViewById(R.id.time);
        mScoreLabel = findViewById(R.id.score);
        mMessageLabel = findViewById(R.id.message);
        mLogo = findViewById(R.id.logo);

        // Each font is loaded separately, so one failure leaves the others usable and just leaves
        // that field null.
        try {
            boldFont = ResourcesCompat.getFont(getContext(), R.font.din_pro_bold);
        } catch (Exception ignore) {
        }
        try {
            normalFont = ResourcesCompat.getFont(getContext(), R.font.din_pro_medium);
        } catch (Exception ignore) {
        }
        try {
            lightFont = ResourcesCompat.getFont(getContext(), R.font.din_pro_regular);
        } catch (Exception ignore) {
        }

        prepareChart();
        clearSelectedItem();
    }

    private void prepareChart() {
        // setDragEnabled(false) turns off both drag directions, so the X re-enable has to follow
        // it. The result is horizontal drag only, which with highlight-per-drag lets a drag move
        // the selection.
        this.mFlowChart.setDragEnabled(false);
        this.mFlowChart.setDoubleTapToZoomEnabled(false);
        this.mFlowChart.setPinchZoom(false);
        this.mFlowChart.setDragXEnabled(true);
        this.mFlowChart.setDragYEnabled(false);
        this.mFlowChart.getLegend().setEnabled(false);
        this.mFlowChart.getDescription().setText("");
        this.mFlowChart.setHighlightPerDragEnabled(true);
        this.mFlowChart.setScaleEnabled(false);
        this.mFlowChart.setGridBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.chart_bg));
        this.mFlowChart.setDrawGridBackground(true);
        this.mFlowChart.setDrawBorders(true);
        // 18dp on the left and right, and 30dp on top to leave room for the top x-axis labels; the
        // bottom offset 11 is passed in pixels without dp conversion.
        float xOffset = 18f;
        float yOffset = 30f;
        float anotherOffset = 18f;
        this.mFlowChart.setViewPortOffsets(dpToPx(xOffset), dpToPx(yOffset), dpToPx(anotherOffset), 11.0f);
        this.mFlowChart.setExtraBottomOffset(0f);
        this.mFlowChart.setOnChartValueSelectedListener(this);
        // Spaces label boundaries 720 s apart for quarters and 300 s apart after them, matching
        // the maximum set in updateXAxis.
        this.mFlowChart.setXAxisRenderer(new GameFlowXAxisRenderer(mFlowChart, QUARTER_TIME_SEK, OVER_TIME_SEK));
        prepareAxes();
    }

    private void prepareAxes() {
        XAxis xAxis = this.mFlowChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        // Centered labels fall midway through a period, and the formatter turns each center into
        // that period's name.
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularityEnabled(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(13.0f);
        if (lightFont != null) {
            xAxis.setTypeface(lightFont);
        }
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // With minimum 1, forced boundaries fall at 1, 721, 1441 and so on.
        xAxis.setAxisMinimum(1f);
        formatter = new GameFlowValueDataFormatter();
        xAxis.setValueFormatter(formatter);

        YAxis leftAxis = this.mFlowChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        // Both y axes start at 0 so the score lines rise from the bottom edge; their labels stay
        // hidden.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = this.mFlowChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0f);
    }

    private void updateXAxis() {
        XAxis xAxis = this.mFlowChart.getXAxis();
        // Forcing the count to columnCount makes the renderer lay out one boundary per column.
        // Example: last period 6 gives 7 labels and a maximum of 4*720 + 2*300 = 3480; last period
        // 4 gives 5 labels and 2880.
        xAxis.setLabelCount(columnCount, true);
        // up to four quarters, then overtime periods
        xAxis.setAxisMaximum((Math.min(columnCount - 1, 4) * QUARTER_TIME_SEK)
                + (Math.max(0, columnCount - 1 - 4) * OVER_TIME_SEK));
    }

    /**
     * Called from init so that no detail text shows before data arrives.
     */
    private void clearSelectedItem() {
        mClockLabel.setText("");
        mScoreLabel.setText("");
        mMessageLabel.setText("");
        mLogo.setImageDrawable(null);
    }

    /**
     * Drops one leading zero from the clock, so "05:12" becomes "5:12", then fills clock with
     * period, score, team logo and message.
     */
    private void populateSelectedItem(FlowItem item) {
        String time = item.time();
        if (!TextUtils.isEmpty(time) && time.charAt(0) == '0')
            time = time.substring(1);

        mClockLabel.setText(String.format(Locale.getDefault(), "%s - %s", time, item.periodName()));
        mScoreLabel.setText(prepareScoreText(item));
        mLogo.setImageResource(StringExtensionsKt.getTeamLogo(item.teamName()));
        mMessageLabel.setText(item.message());
    }

    /**
     * Both lists stay parallel: each item adds one visitor and one home entry at the same x and
     * carries the item as entry data for selection.
     */
    private void populateChartData() {
        List<Entry> visitorClocks = new ArrayList<>();
        List<Entry> homeClocks = new ArrayList<>();

        if (visitorTeam == null || homeTeam == null || mData == null || mData.size() <= 0) {
            return;
        }

        // Only the last item's period counts, so columnCount becomes that period plus one.
        FlowItem item = mData.get(mData.size() - 1);
        columnCount = item.period() + 1;
        formatter.setPeriod(item.period());

        for (FlowItem flowItem : mData) {
            Entry clock = new Entry(flowItem.timeSek(), flowItem.visitorScore(), flowItem);
            visitorClocks.add(clock);
            Entry homeClock = new Entry(flowItem.timeSek(), flowItem.homeScore(), flowItem);
            homeClocks.add(homeClock);
        }

        LineDataSet dataSetHomeTeam = new LineDataSet(homeClocks, "Home");
        dataSetHomeTeam.setColor(homeTeam.teamColor());
        dataSetHomeTeam.setDrawCircles(false);
        dataSetHomeTeam.setDrawCircleHole(false);
        dataSetHomeTeam.setDrawValues(false);
        dataSetHomeTeam.setHighLightColor(highlightColor);
        dataSetHomeTeam.setDrawHorizontalHighlightIndicator(false);

        LineDataSet dataSetVisitorTeam = new LineDataSet(visitorClocks, "Visitor");
        dataSetVisitorTeam.setColor(visitorTeam.teamColor());
        dataSetVisitorTeam.setDrawCircles(false);
        dataSetVisitorTeam.setDrawCircleHole(false);
        dataSetVisitorTeam.setDrawValues(false);
        dataSetVisitorTeam.setHighLightColor(highlightColor);
        dataSetVisitorTeam.setDrawHorizontalHighlightIndicator(false);

        // The home set is index 0 and the visitor set is index 1; showLastItemHighlighting builds
        // its Highlight with these indexes.
        LineData lineData = new LineData(dataSetHomeTeam, dataSetVisitorTeam);
        this.mFlowChart.setData(lineData);

        showLastItemHighlighting(visitorClocks, homeClocks);
    }

    /**
     * values1 holds visitor entries (set 1) and values2 home entries (set 0). The later of the two
     * last entries wins, and a tie goes to home. From populateChartData both lists have the same
     * length, so both last entries exist.
     */
    private void showLastItemHighlighting(List<Entry> values1, List<Entry> values2) {
        if (customHighlight) return;

        Entry lastValue1 = values1.size() > 0 ? values1.get(values1.size() - 1) : null;
        Entry lastValue2 = values2.size() > 0 ? values2.get(values2.size() - 1) : null;

        Highlight highlight = null;
        Entry lastValue = null;
        if (lastValue2 == null) {
            if (lastValue1 != null) {
                highlight = new Highlight(lastValue1.getX(), lastValue1.getY(), 1);
                lastValue = lastValue1;
            }
        } else if (lastValue1 == null) {
            highlight = new Highlight(lastValue2.getX(), lastValue2.getY(), 0);
            lastValue = lastValue2;
        } else {
            if (lastValue2.getX() >= lastValue1.getX()) {
                highlight = new Highlight(lastValue2.getX(), lastValue2.getY(), 0);
                lastValue = lastValue2;
            } else {
                highlight = new Highlight(lastValue1.getX(), lastValue1.getY(), 1);
                lastValue = lastValue1;
            }
        }

        if (highlight != null) {
            // false skips the selection listener, so this automatic highlight leaves
            // customHighlight unset and fills the labels directly.
            mFlowChart.highlightValue(highlight, false);
            if (lastValue.getData() instanceof FlowItem) {
                populateSelectedItem((FlowItem) lastValue.getData());
            }
        }
    }

    /**
     * The visitor is listed first when its name is det (any case); otherwise home goes first. Each
     * side gets bold or medium font from that team's isBold flag, and only when both fonts loaded.
     * For "DET 98 - NYK 95" the hyphen is at 7, so the left span covers indexes 0 to 5 and the
     * right span starts at 9, leaving " - " unstyled.
     */
    private SpannableString prepareScoreText(FlowItem item) {
        if (visitorTeam == null || homeTeam == null) {
            return new SpannableString("");
        }
        boolean isDet = "det".equalsIgnoreCase(visitorTeam.teamName());

        SpannableString s;
        if (isDet) {
            s = new SpannableString(String.format(Locale.getDefault(), "%s %d - %s %d", this.visitorTeam.teamName(), item.visitorScore(), homeTeam.teamName(), item.homeScore()));
            int hyphenIndex = s.toString().indexOf("-");

            if (boldFont != null && normalFont != null) {
                if (this.visitorTeam.isBold()) {
                    s.setSpan(new CustomFontSpan(boldFont), 0, hyphenIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    s.setSpan(new CustomFontSpan(normalFont), 0, hyphenIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (homeTeam.isBold()) {
                    s.setSpan(new CustomFontSpan(boldFont), hyphenIndex + 2, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    s.setSpan(new CustomFontSpan(normalFont), hyphenIndex + 2, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } else {
            s = new SpannableString(String.format(Locale.getDefault(), "%s %d - %s %d", homeTeam.teamName(), item.homeScore(), this.visitorTeam.teamName(), item.visitorScore()));
            int hyphenIndex = s.toString().indexOf("-");

            if (boldFont != null && normalFont != null) {
                if (homeTeam.isBold()) {
                    s.setSpan(new CustomFontSpan(boldFont), 0, hyphenIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    s.setSpan(new CustomFontSpan(normalFont), 0, hyphenIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (this.visitorTeam.isBold()) {
                    s.setSpan(new CustomFontSpan(boldFont), hyphenIndex + 2, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    s.setSpan(new CustomFontSpan(normalFont), hyphenIndex + 2, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return s;
    }

    /**
     * Scales by the display density.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Reports every touch that reaches this view as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }


    /**
     * Called by the chart on a user selection. Only entries carrying a FlowItem update the labels;
     * the flag then stops new data from re-highlighting the latest play.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null || !(e.getData() instanceof FlowItem)) {
            return;
        }
        customHighlight = true;
        populateSelectedItem((FlowItem) e.getData());
    }

    /**
     * Clearing the flag lets the next populateWithData highlight the latest play again; the labels
     * keep their last text.
     */
    @Override
    public void onNothingSelected() {
        customHighlight = false;
    }
}
