package com.alnovex.emvenue.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EmVenueExtUtility {

    /**
     * Now less numDays days, in the form the saved menus' CALENDARTIME is stored in.
     */
    public static String convertDateToClearHistory(int numDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -numDays);
        return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa").format(calendar.getTime());
    }
}
