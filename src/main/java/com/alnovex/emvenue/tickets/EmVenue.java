/*
 * Keeps one shared event list, held in static fields that every instance sees, and uses it to open
 * the ticket screen for a given event. The list arrives in one of two ways: asynchronously through
 * initeMVenue's VenueAPIService callback, or as a JSON string passed to emvenueonEventListSuccess.
 * displayeMVenueView reads a key map and finds the event whose first external id matches. It
 * writes that event's wallet and ticketing settings into the "emkit_info" shared preferences, then
 * starts EmVenueBaseTicketActivity with the event details. A display call made before the list has
 * loaded still launches the activity, but with empty title, venue and date strings, and it writes
 * no preferences.
 */
package com.alnovex.emvenue.tickets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.alnovex.emvenue.tickets.notifier.EmvenueTicketEventListNotifier;
import com.alnovex.emvenue.tickets.plugin.notifier.EmvenueEventListNotifier;
import com.alnovex.emvenue.utils.VenueAPIService;
import com.lanmefen.utils.logs.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for displaying EmVenue tickets module and
 * Ticketmaster data handling.
 */
public class EmVenue implements EmvenueEventListNotifier {
    /**
     * Lazily created by getInstance; later calls return this object and ignore their context
     * argument.
     */
    public static EmVenue eMVenue = null;
    /**
     * Replaced together with emvenueEvents on each successful load, so the two always come from
     * the same response.
     */
    public static EmvenueTicketEventList emvenueEventList;
    public static ArrayList<EmvenueTicketEvents> emvenueEvents;
    public static String emvenueEventsDate;
    List<Date> dates = new ArrayList<Date>();
    public static EmvenueTicketEvents defaultEvent;
    public static int currentVenueId;
    public static String currentAccountId;
    String tmId = "";
    /**
     * Used both for shared preferences and for starting activities; the NEW_TASK flag set on each
     * launch lets this be a non-activity context.
     */
    Context mContext;
    private static String TAG = "EmVenue";
    public static String ConfigFileResponse;
    public static String bnAccountId;
    public static String[] appid_array, venueid_array;
    public static String emExternalEventID;

    public EmVenue(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * It is responsible to initialize the EmVenue
     */
    public void initeMVenue() {

        // Fetches only while either list field is null, so once a list has loaded, later calls
        // reuse it rather than refreshing.
        if (emvenueEvents == null || emvenueEventList == null) {
            new VenueAPIService(mContext).getGeneralEvents(new EmvenueTicketEventListNotifier() {
                @Override
                public void emvenueonEventListSuccess(EmvenueTicketEventList eventList) {
                    emvenueEventList = eventList;
                    emvenueEvents = emvenueEventList.getEventList();
                }

                // Leaves both fields null on failure, so the next initeMVenue call tries the fetch
                // again.
                @Override
                public void emvenueonEventListFailure() {
                }
            });
        }
    }

    /**
     * It is responsible to create singleton instance of EmVenue SDK
     *
     * @param context
     * @return EmVenue SDK instance
     */
    public static EmVenue getInstance(Context context) {
        // Only the first caller's context is kept; a context passed later is dropped.
        if (eMVenue == null) {
            eMVenue = new EmVenue(context);
        }
        return eMVenue;
    }

    /**
     * This method is responsible to display EmVenue module.
     *
     * @param type     EmVenue Views
     * @param dataMaps set data required to display EmVenue module
     * @return true to if it is valid data An othew wise return false
     */
    public boolean displayeMVenueView(EmVenueViewType type, HashMap<String, String> dataMaps) {
        // A null or empty map is the only case that returns false; every other input returns true,
        // even when no screen is opened.
        if (dataMaps == null || dataMaps.size() <= 0) {
            return false;
        } else {
            // Cleared on every call that gets past the empty-map check.
            currentAccountId = null;
            // "-1" is used when the map has no eMExternalEventID key, so the lookups below compare
            // "-1" against each event's first external id.
            String externalEventId = "-1";
            String category = null;
            String servicetype = null;
            Iterator entries = dataMaps.entrySet().iterator();
            String eventTitle = "";
            String VenueName = "";
            String startdate = "";
            String enddate = "";
            String placeofVenue = "";
            // Keys are matched case-insensitively and other keys are skipped; if two keys differ
            // only in case, whichever the HashMap iterates last wins.
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                if (entry.getKey().toString().equalsIgnoreCase("eMShopCategory")) {
                    category = entry.getValue().toString();
                } else if (entry.getKey().toString().equalsIgnoreCase("eMExternalEventID")) {
                    externalEventId = entry.getValue().toString();
                } else if (entry.getKey().toString().equalsIgnoreCase("eMServiceType")) {
                    servicetype = entry.getValue().toString();
                }
            }

            // Only EMVENUEVIEW_SHOP launches anything; other view types fall through to default
            // and still return true.
            switch (type) {
                case EMVENUEVIEW_SHOP:
                    // The shop screen opens only when an eMShopCategory key was present.
                    if (category != null) {
                        if (emvenueEvents != null && emvenueEvents.size() > 0) {

                            // Stops at the first match. For example, with eMExternalEventID "123",
                            // the first event whose getExternalEventId1 is "123" has its discount
                            // card type, discount percentage and copy text stored.
                            for (int i = 0; i < emvenueEvents.size(); i++) {

                                if (externalEventId.equals(emvenueEvents.get(i).getExternalEventId1())) {

                                    SharedPreferences.Editor editor = mContext.getSharedPreferences("emkit_info", Context.MODE_PRIVATE).edit();
                                    editor.putString("discount_card_type", emvenueEvents.get(i).getWalletConfig().getDiscount_card_type());
                                    editor.putString("discount_percentage", emvenueEvents.get(i).getWalletConfig().getDiscount_percentage());

                                    editor.putString("copy_text", emvenueEvents.get(i).getWalletConfig().getCopy_text());

                                    editor.apply();
                                    emvenueEvents.get(i).getExternalEventId3();
                                    Logger.i(TAG, "the event title is:");
                                    break;

                                }
                            }

                        }
                        // Second scan over the same list, reaching the same first match, to
                        // collect display fields and the ticketing account settings.
                        if (emvenueEvents != null && emvenueEvents.size() > 0) {

                            for (int i = 0; i < emvenueEvents.size(); i++) {

                                if (externalEventId.equals(emvenueEvents.get(i).getExternalEventId1())) {
                                    eventTitle = emvenueEvents.get(i).getEventTitle();
                                    Logger.i(TAG, "the event title is:" + eventTitle);
                                    VenueName = emvenueEvents.get(i).getVenue().getVenueName();
                                    startdate = emvenueEvents.get(i).getEventStartDate();
                                    enddate = emvenueEvents.get(i).getEventEndDate();

                                    placeofVenue = emvenueEvents.get(i).getVenue().getVenueAddress();

                                    SharedPreferences.Editor editor = mContext.getSharedPreferences("emkit_info", Context.MODE_PRIVATE).edit();
                                    // Without a buy-tickets account manager config, the four keys
                                    // are written as null, which removes them, so values left by
                                    // an earlier event do not carry over.
                                    if (emvenueEvents.get(i).getTicketMasterConfig().getBuyTicketsAccountManagerConfig() != null) {
                                        editor.putString("client_id", emvenueEvents.get(i).getTicketMasterConfig().getBuyTicketsAccountManagerConfig().getClient_id());
                                        editor.putString("dsn", emvenueEvents.get(i).getTicketMasterConfig().getBuyTicketsAccountManagerConfig().getDsn());
                                        editor.putString("tm_event_filter", emvenueEvents.get(i).getExternalEventId2());

                                        editor.putString("sharetext", emvenueEvents.get(i).getTicketMasterConfig().getBuyTicketsAccountManagerConfig().getSocialShareText());
                                    } else {
                                        editor.putString("client_id", null);
                                        editor.putString("dsn", null);
                                        editor.putString("tm_event_filter", null);

                                        editor.putString("sharetext", null);
                                    }

                                    editor.apply();
                                    break;

                                }
                            }

                        }

                        Logger.i(TAG, "the event title is1:" + eventTitle);
                        // Launched whether or not an event matched; an unmatched id yields a
                        // bundle with the id and empty header, desc, date, enddate and place.
                        Intent intent = new Intent(mContext, EmVenueBaseTicketActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle;
                        bundle = new Bundle();
                        // The same id goes in under both "tournamentid" and "emExternalEventID".
                        bundle.putString("tournamentid", externalEventId);
                        bundle.putString("header", eventTitle);
                        bundle.putString("desc", VenueName);
                        bundle.putString("date", startdate);
                        bundle.putString("enddate", enddate);
                        bundle.putString("place", placeofVenue);
                        bundle.putString("emExternalEventID", externalEventId);
                        intent.putExtras(bundle);

                        mContext.startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

    }

    @Override
    public void emvenueonEventListSuccess(String verificationResponse) {
        Logger.i(TAG, "loadEventsFromAsset response is");
        // A null or empty response leaves both list fields as they were; otherwise Gson parses it
        // into the event list and both fields are replaced.
        if (verificationResponse != null && !verificationResponse.equals("")) {
            Logger.i(TAG, "loadEventsFromAsset response is1");
            Gson gson = new Gson();
            emvenueEventList = gson.fromJson(verificationResponse, EmvenueTicketEventList.class);
            emvenueEvents = emvenueEventList.getEventList();

        } else {
            Logger.i(TAG, "loadEventsFromAsset response is3");
        }
    }

    /**
     * Failure changes nothing, so any earlier list stays in use.
     */
    @Override
    public void emvenueonEventListFailure() {

    }
}
