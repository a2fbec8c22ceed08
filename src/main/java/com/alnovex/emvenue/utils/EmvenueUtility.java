/*
 * Shared helpers for the venue module. They read venue and app ids and ticket-server credentials
 * from resources, store and read theme colors in the emkit_info preferences file, hash strings,
 * show progress and alert dialogs, log analytics events and test whether optional classes are
 * present. Instance methods use the Context and preferences captured when the object is
 * constructed, and getInstance keeps whichever Context it received first. The progress dialog is
 * held in a static field, so showProgressDlg and hideProgressDlg pair up across all callers.
 */
package com.alnovex.emvenue.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Base64;

import com.google.gson.Gson;
import com.alnovex.emvenue.R;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmkitPaciolanInfo;
import com.alnovex.initv2.utility.InitV2Utility;
import com.lanmefen.utils.analytics.VzAnalyticsManager;
import com.lanmefen.utils.analytics.model.LogEvent;
import com.lanmefen.utils.logs.Logger;
import com.lanmefen.utils.utils.VzCalendar;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EmvenueUtility {

    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";
    /**
     * Flags passed to Base64.encodeToString. The value 0 is Android's Base64.DEFAULT, which wraps
     * long output and ends it with a newline.
     */
    public static  int NO_OPTIONS = 0;
    public static Typeface UniversLTStdBoldCn;
    public static Typeface UniversLTStdCn;
    public static Typeface htfMedium;
    public static Typeface htfMediumCondenced;
    public static Typeface htfbolditalic;
    public static Typeface htfbookcondenced;
    private static EmvenueUtility single_instance = null;
    private KeyStore keyStore;
    Context context;
    /**
     * Static, so each prepareSHAHash call overwrites the value left by the previous one.
     */
    private static String SHAHash;
    /**
     * The progress dialog currently shown, or null when there is none. Because it is static, a
     * dialog shown from one screen can be dismissed from another.
     */
    private static CustomProgressDialog ringProgressDialog;
    private static Dialog progressCustomDlg;
    SharedPreferences sharedpref;
    private static String TAG=EmvenueUtility.class.getName();



    /**
     * Captures the context and opens the emkit_info preferences in private mode. The color setters
     * and getters read and write through that handle.
     */
    public EmvenueUtility(Context context) {
        this.context = context;
        sharedpref= context.getSharedPreferences("emkit_info", context.MODE_PRIVATE);
    }


    /**
     * Creates the instance only on the first call. Later contexts are ignored, so resources and
     * preferences always come from that first context.
     */
    public static EmvenueUtility getInstance(Context context) {
        if (single_instance == null)
            single_instance = new EmvenueUtility(context);

        return single_instance;
    }

    /**
     * method to get the value from the resource file.
     */
    public String getEmvenueItem(String event) {

        // Keys are matched without regard to case. Any other key, or null, returns an empty
        // string.
        if ("emvenue_venue_id".equalsIgnoreCase(event)) {
            return context.getString(R.string.emvenue_venue_id);
        } else if ("emvenue_app_id".equalsIgnoreCase(event)) {
            return context.getString(R.string.emvenue_app_id);
        }

        return "";
    }

    /**
     * Hashes the input's bytes in the platform default charset. The 16-byte digest becomes 32
     * lowercase hex characters, each byte masked with 0xFF so that negative bytes print as two
     * digits. If MD5 is unavailable, the method returns an empty string.
     */
    public String createMD5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static  void showProgressDlg(Context context, AsyncTask mAsynctaks){
        // Shows at most one dialog at a time: while one is visible, the call does nothing.
        if(isProgressDlgVisible())
            return;

        ringProgressDialog = CustomProgressDialog.show(context, "", "");
        // The dialog cannot be dismissed by a tap outside it, so it stays until hideProgressDlg
        // runs.
        ringProgressDialog.setCanceledOnTouchOutside(false);
        Logger.d(TAG, "showProgressDlg2");


    }

    /**
     * Returns false both when no dialog was ever created and after hideProgressDlg has cleared the
     * reference.
     */
    public static boolean isProgressDlgVisible(){
        boolean bRet = false;

        if( ringProgressDialog != null)
            bRet = ringProgressDialog.isShowing();

        return bRet;
    }
    public static boolean isProgressCustomDlgVisible(){
        boolean bRet = false;

        if( progressCustomDlg != null)
            bRet = progressCustomDlg.isShowing();

        return bRet;
    }

    /**
     * Dismisses the dialog and clears the reference, so the next showProgressDlg creates a fresh
     * one. It does nothing when no dialog is held.
     */
    public static  void hideProgressDlg(){
        if(ringProgressDialog != null) {
            Logger.d(TAG, "ringProgressDialog1");
            ringProgressDialog.dismiss();
            ringProgressDialog = null;
            Logger.d(TAG, "ringProgressDialog2");
        }
    }


    /*
     * method to create an alertdialog
     */
    public static void createDialog(Context mContext,String title, final String message, boolean cancel) {

        // The builder and the built dialog are both set to non-cancelable, so only the OK button
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message);

        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.setTitle(title);
        alert.setCancelable(false);

        alert.show();
    }


    /**
     * Computes the SHA-1 of the ASCII bytes of the input and returns it
     * Base64-encoded and URL-encoded.
     */
    public static String prepareSHAHash(String postData) {

        // Retrieve a MessageDigest instance
        MessageDigest msgDigest = null;
        try {
            msgDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
        }

        try {
            // Bytes are taken as ASCII, so any character outside ASCII is replaced with '?' before
            // hashing.
            msgDigest.update(postData.getBytes("ASCII"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Gets the hash key
        byte[] SHAHashByte = msgDigest.digest();

        try {
            // The result is Base64, not hex. A 20-byte SHA-1 digest becomes 28 characters ending
            // in '=', and the DEFAULT flags add a trailing newline.
            SHAHash = convertToHex(SHAHashByte);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // trim removes the trailing newline from the Base64 text. URL encoding then turns '+',
            // '/' and '=' into percent escapes, for example '=' into %3D.
            SHAHash = URLEncoder.encode(SHAHash.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return SHAHash;
    }



    /**
     * Encodes the given bytes as Base64 using NO_OPTIONS as flags.
     */
    private static String convertToHex(byte[] byteData) throws IOException {
        StringBuffer sb = new StringBuffer();

        String encodemeString = Base64.encodeToString(byteData, 0, byteData.length, NO_OPTIONS);
        sb.append(encodemeString);
        return sb.toString();
    }



    /**
     * Returns milliseconds since the Unix epoch, not seconds.
     */
    public static long getUnixEpochTime()
    {
        //current time in epoch milliseconds
        long epochTime = System.currentTimeMillis();
        return epochTime;
    }

    /**
     * Method to store the sdk config colors
     */
    public void storingColorConfigForSDK(HashMap<String, String> sdkConfig){
        // A null or empty map stores the default colors. Otherwise keys are matched without regard
        // to case. If two keys differ only in case, the one the HashMap visits last wins.
        if(sdkConfig != null && sdkConfig.size()>0) {
            String primaryColor = null, primaryTextColor = null, secondaryColor = null, secondaryTextColor = null;
            for (Map.Entry<String, String> entry : sdkConfig.entrySet()) {
                if(entry.getKey().toString().equalsIgnoreCase("primaryColor")){
                    primaryColor = entry.getValue().toString();
                    Logger.i("the color is ::",primaryColor);
                }
                if(entry.getKey().toString().equalsIgnoreCase("primaryTextColor")){
                    primaryTextColor = entry.getValue().toString();
                    Logger.i("the color is ::",primaryTextColor);
                }
                if(entry.getKey().toString().equalsIgnoreCase("secondaryColor")){
                    secondaryColor = entry.getValue().toString();
                    Logger.i("the color is ::",secondaryColor);
                }
                if(entry.getKey().toString().equalsIgnoreCase("secondaryTextColor")){
                    secondaryTextColor = entry.getValue().toString();
                    Logger.i("the color is ::",secondaryTextColor);
                }
            }

            // A color missing from the map is passed as null. SharedPreferences treats a null
            // putString as removing the key, so that color's getter falls back to its default.
            storingConfigValues(primaryColor, primaryTextColor, secondaryColor, secondaryTextColor);
        }else{
            //set the default colors
            storingConfigValues("#083f77", "#ffffff", "#083f77", "#ffffff");
        }
    }

    private void storingConfigValues(String primaryColor, String primaryTextColor, String secondaryColor, String secondaryTextColor){
        SharedPreferences.Editor editor;
        editor = sharedpref.edit();
        editor.putString("config_nav_color", primaryColor);
        editor.putString("config_nav_text_color", primaryTextColor);
        editor.putString("config_tint_color", secondaryColor);
        editor.putString("config_tint_text_color", secondaryTextColor);
        // apply writes to disk in the background, but the getters below see the new values at
        // once.
        editor.apply();

    }

    /**
     * Method to get the stored primary color
     */
    public String getPrimaryColor(){
      // These defaults match the values stored when the config map is empty.
      return sharedpref.getString("config_nav_color", "#083f77");
    }

    /**
     * method to get the stored primary text color
     */
    public String getPrimaryTextColor(){
      return sharedpref.getString("config_nav_text_color", "#ffffff");
    }

    /**
     * method to get the stored secondary (tint) color
     */
    public String getConfigTintColor(){
       return sharedpref.getString("config_tint_color", "#083f77");
    }

    /**
     * method to get the stored secondary (tint) text color
     */
    public String getConfigTintTextColor(){
     return sharedpref.getString("config_tint_text_color", "#ffffff");
    }

    /**
     * Method to get the DSN from resources for the configured ticket server
     */
    public String getDsn(){
        String dsnvalue = context.getString(R.string.emvenue_tm_api_dsn);;
        // Server settings 0 and 1 both select the non-production DSN, and 2 selects production.
        // Any other value keeps the value assigned above.
        switch (context.getResources().getInteger(R.integer.external_ticket_server)) {
             case 0:
                 dsnvalue = context.getString(R.string.emvenue_tm_api_dsn);
                 break;
             case 1:
                 dsnvalue = context.getString(R.string.emvenue_tm_api_dsn);
                 break;
             case 2:
                 // production DSN
                 dsnvalue = context.getString(R.string.emvenue_tm_api_dsn_prd);
                 break;
         }
        return dsnvalue;
    }

    /**
     * Method to get the API key from resources for the configured ticket server
     */
    public String getApiKey(){
        String apikeyvalue = context.getString(R.string.emvenue_ticket_apikey);
        // Same server selection as getDsn: 0 and 1 select the non-production key, 2 selects
        // production, and any other value keeps the initial key.
        switch (context.getResources().getInteger(R.integer.external_ticket_server)) {
            case 0:
                apikeyvalue = context.getString(R.string.emvenue_ticket_apikey);
                break;
            case 1:
                apikeyvalue = context.getString(R.string.emvenue_ticket_apikey);
                break;
            case 2:
                // production API key
                apikeyvalue = context.getString(R.string.emvenue_ticket_apikey_prd);
                break;
        }
        return apikeyvalue;
    }

    /**
     * Method to get the patron id from the stored patron info.
     */
    public String getMyPatronId(){
        String myPatronId = null;
        // Opens the same emkit_info file as sharedpref, through a separate handle.
        SharedPreferences sharedPreferences = context.getSharedPreferences("emkit_info", context.MODE_PRIVATE);
        String emkitPatronInfo = sharedPreferences.getString("patronInfo", null);
        // Returns null when no patron info is stored. Otherwise the stored JSON is parsed with
        // Gson and its patron id is returned.
        if(emkitPatronInfo != null) {
            Gson gson=new Gson();
            EmkitPaciolanInfo emkitPaciolanInfo = gson.fromJson(emkitPatronInfo, EmkitPaciolanInfo.class);
            myPatronId = emkitPaciolanInfo.getPatronId();
        }
        return myPatronId;
    }

    public static void logButtonEvent(Context context, String eventType, String category,
                                       final String message)
    {
        LogEvent logEvent = new LogEvent();
        logEvent.setEventCategory(category);
        logEvent.setEventType(eventType);
        logEvent.setEventValue(message);
        // The event is tagged with the current user id from InitV2Utility before it goes to the
        // analytics manager.
        logEvent.setEmp2UserId(InitV2Utility.getInstance(context).getEmp2UserId());
        VzAnalyticsManager.logEventFwk(logEvent);

    }

    public boolean isWalletModuleAvailable(){
        Class<?> className = null;
        try {
            // A successful Class.forName means the optional module is on the classpath. The call
            // also initializes that class, and a missing class gives false.
            className = Class.forName("com.alnovex.venuewallet.VenueWalletManager");
        } catch (ClassNotFoundException e) {
           e.printStackTrace();
        }
        return className != null;
    }

    public boolean isTMModuleAvailable(){
        Class<?> className = null;
        try {
            // Same classpath check as isWalletModuleAvailable, applied to a different class.
            className = Class.forName("com.ticketmaster.presencesdk.PresenceSDK");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return className != null;
    }

    // method to find the difference between 2 timestamps passed in the below format (yyyy-MM-dd'T'HH:mm:ss) passes as a simple date format
    public static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {

        // Returns the whole hours from oldDate to newDate, truncated toward zero: 10:00 to 12:59
        // gives 2. If newDate is earlier, the result is negative, and a parse failure returns 0.
        long timeInHours= 0;
        try {
            Date d1 = format.parse(oldDate);
            Date d2 = format.parse(newDate);
            long diff = d2.getTime() - d1.getTime();
            timeInHours = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeInHours;

    }

    /**
     * Method to get the current date in yyyy-MM-dd'T'HH:mm:ss format
     */

    public static String getCurrentDate() {
        VzCalendar vzCal = new VzCalendar();
        String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        // The pattern has no zone suffix, so the text is in whatever time zone VzCalendar uses.
        String currentDate = vzCal.toString(dateFormat);
        return currentDate;
    }

}
