/*
 * Keeps one shared instance that fetches a venue's menu from the network and caches the whole
 * response as one JSON row in a local database. It also answers single-item lookups, from that
 * cache when there is no active network and from the API otherwise. getInstance(Context) must run
 * before anything else, since it sets the static context every other method uses; init then stores
 * the ids and body JSON and starts the fetch. The database helper is a static field created in
 * getMenuListFromDB and again in the offline lookup branch, and the fetch callback needs it to
 * exist already.
 */
package com.alnovex.emvenue;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.alnovex.emvenue.holder.MenuListNotifier;
import com.alnovex.emvenue.holder.VenueExtMenuResponseNotifier;
import com.alnovex.emvenue.model.EmVenueMenuList;
import com.alnovex.emvenue.model.EmVenueMenuResponse;
import com.alnovex.emvenue.utils.EmVenueExtAPIService;
import com.alnovex.emvenue.utils.EmVenueExtDBHelper;

import java.util.HashMap;

/**
 * Main class to have all the venue Extension functionalities
 */
public class EmvenueExtMaster {
    /**
     * Created lazily without any locking.
     */
    private static EmvenueExtMaster emvenueExtMaster = null;
    /**
     * Replaced on every getInstance(Context) call, even when the instance already exists, so the
     * most recent caller's context is the one used.
     */
    private static Context context;
    private static EmVenueExtDBHelper menuListDB;
    /**
     * Empty until init runs; getMenuList sends whatever these three fields hold at that moment.
     */
    private String appId = "";
    private String venueId = "";
    private String bodyJson = "";

    /**
     * Mainmethod for the extension initialisation
     * <p>
     * This will return singlet object of emvenueExtmaster class
     *
     * @param mcontext activity context of the app
     */
    public static EmvenueExtMaster getInstance(Context mcontext) {
        context = mcontext;
        if (emvenueExtMaster == null)
            emvenueExtMaster = new EmvenueExtMaster();
        return emvenueExtMaster;
    }

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static EmvenueExtMaster getInstance() {
        return emvenueExtMaster;
    }

    public void init(String AppId, String venueID, String json) {
        appId = AppId;
        venueId = venueID;
        bodyJson = json;
        // The fields are set first because the fetch started here reads them.
        getMenuListFromDB();
    }

    /***
     * To get menu list from API and store in Database
     * <p>
     * If there are any records in Database, send a delete request for all the records of Database and then insert records with a single insert call.
     * If there are no old records just insert records into database from a single call.
     */
    public void getMenuListFromDB() {
        // Recreated on each call, so the fetch callback writes through the helper from the latest
        // call.
        menuListDB = new EmVenueExtDBHelper(context);
        if (menuListDB.getMenuCount() > 0) {
            // Called only when cached rows exist, with 24 as its argument; the network fetch that
            // follows runs in both branches.
            menuListDB.checkOlderDate(24);
            getMenuList();
        } else {
            getMenuList();
        }
    }


    /**
     * The success callback uses menuListDB without a null check, so getMenuListFromDB must have
     * created it before a response arrives. A null response or null menu list leaves the cache
     * untouched, and a failure only logs.
     */
    public void getMenuList() {
        EmVenueExtAPIService.getInstance(context).getMenulistResponse(venueId, appId, bodyJson,
                new MenuListNotifier() {
                    @Override
                    public void onMenuListSuccess(EmVenueMenuResponse responseModel) {

                        if (responseModel != null && responseModel.getMenuList() != null) {
                            Gson gson = new Gson();
                            String json = gson.toJson(responseModel);
                            long count = menuListDB.getMenuCount();
                            // Clearing before the insert keeps the cache at a single row that
                            // holds the latest full response.
                            if (menuListDB.getMenuCount() > 0) {
                                menuListDB.clearDatabase();
                            }
                            menuListDB.insertData(json);
                            Log.d("", json);
                        }
                    }

                    @Override
                    public void onMenuListFailure() {
                        Log.d("", "EmkitChatResponse is failed");

                    }
                });
    }

    /**
     * Uses its own arguments, not the ids stored by init, and reports through
     * venueExtMenuResponseNotifier in both the offline and the online branch.
     */
    public void getMenuListByMenuID(String AppId, String venueID, String itemID, String bodyJson,
                                    VenueExtMenuResponseNotifier venueExtMenuResponseNotifier) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null active network is the only offline test; any network reported as active takes the
        // API path.
        if (networkInfo == null) {
            menuListDB = new EmVenueExtDBHelper(context);
            if (menuListDB.getMenuCount() > 0) {
                Cursor cursor = menuListDB.getAllData();
                while (cursor.moveToNext()) {
                    // Column 2 holds the serialized EmVenueMenuResponse that getMenuList stored.
                    String json = cursor.getString(2);
                    Gson gson = new Gson();
                    EmVenueMenuResponse customModel = gson.fromJson(json, EmVenueMenuResponse.class);
                    // Each row with a non-null menu list triggers one callback, so the notifier
                    // hears once per such row, and rows with a null list trigger none.
                    if (customModel.getMenuList() != null) {
                        // Maps menu id to item, so with duplicate ids the later entry wins.
                        // Example: cached ids a and b with itemID b gives onResponseSuccess with
                        // item b, while itemID c gives onResponseFailure.
                        HashMap<String, EmVenueMenuList> map = new HashMap<String, EmVenueMenuList>();
                        for (int i = 0; i < customModel.getMenuList().size(); i++) {
                            map.put(customModel.getMenuList().get(i).getMenuId(), customModel.getMenuList().get(i));
                        }
                        if (map.containsKey(itemID)) {
                            venueExtMenuResponseNotifier.onResponseSuccess(map.get(itemID));
                        } else {
                            venueExtMenuResponseNotifier.onResponseFailure();
                        }
                    }

                }
                // Closed after the loop to release the cursor's resources.
                cursor.close();
            } else {
                venueExtMenuResponseNotifier.onResponseFailure();
            }
        } else {
            EmVenueExtAPIService.getInstance(context).getMenulistByMenuID(venueID, AppId, itemID, bodyJson,
                    new MenuListNotifier() {
                        @Override
                        public void onMenuListSuccess(EmVenueMenuResponse responseModel) {

                            if (responseModel != null) {
                                Gson gson = new Gson();
                                Log.d("", gson.toJson(responseModel));
                                // Only the first item is reported; a null response or an empty
                                // list calls neither notifier method.
                                if (responseModel.getMenuList() != null && responseModel.getMenuList().size() > 0) {
                                    venueExtMenuResponseNotifier.onResponseSuccess(responseModel.getMenuList().get(0));
                                }
                            }
                        }

                        @Override
                        public void onMenuListFailure() {
                            venueExtMenuResponseNotifier.onResponseFailure();
                            Log.d("", "EmkitChatResponse is failed");

                        }
                    });
        }

    }
}
