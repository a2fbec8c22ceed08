/*
 * Turns an x position in game seconds into a period label: 1st to 4th by 720-second quarters, then
 * 1OT, 2OT and so on by 300-second overtimes up to the period set by the chart view, and empty
 * past that.
 */
package com.lanmefen.pistons.widgets.game_flow_chart;

import static com.lanmefen.pistons.widgets.game_flow_chart.GameFlowChartView.OVER_TIME_SEK;
import static com.lanmefen.pistons.widgets.game_flow_chart.GameFlowChartView.QUARTER_TIME_SEK;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

public class GameFlowValueDataFormatter extends ValueFormatter {

    private int period;

    void setPeriod(int period) {
        this.period = period;
    }

    @Override
    public String getFormattedValue(float value) {
        if (value < QUARTER_TIME_SEK) {
            return "1st";
        } else if (value < 2 * QUARTER_TIME_SEK) {
            return "2nd";
        } else if (value < 3 * QUARTER_TIME_SEK) {
            return "3rd";
        } else if (value <= 4 * QUARTER_TIME_SEK) {
            return "4th";
        } else {
            // Example: with period 6, two overtimes are allowed; 3031 gives "1OT", while 3631
            // matches neither and gives empty.
            int overTime = period - 4;
            for (int i = 1; i <= overTime; i++) {
                if (value >= ((i - 1) * OVER_TIME_SEK + 4 * QUARTER_TIME_SEK) && value <= (i * OVER_TIME_SEK + 4 * QUARTER_TIME_SEK)) {
                    return String.format(Locale.getDefault(), "%dOT", i);
                }
            }
            return "";
        }
    }
}
