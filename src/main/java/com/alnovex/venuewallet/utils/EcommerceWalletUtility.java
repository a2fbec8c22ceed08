/*
 * Static helpers for a wallet payment flow: card-number grouping, date and time parsing,
 * formatting and range checks through VzCalendar, XML request bodies built from a string map, and
 * per-build-variant lookup of endpoint URLs and account values from string resources. Wallet
 * credentials come from a JSON asset: loadWalletConfig reads it, loadWalletConfigData picks the
 * stage, prod or dev block for the current variant, getWalletConfig chains the two, and
 * getVantivCredentials flattens the first config entry into a map. A lazily created singleton
 * keeps the application context in a static field and holds three QR timer settings as instance
 * state. Many of the parsing and loading helpers catch exceptions and return an empty string, null
 * or false instead of throwing.
 */
package com.alnovex.venuewallet.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alnovex.venuewallet.R;
import com.alnovex.venuewallet.external.googlepay.model.PaymentConfigData;
import com.alnovex.venuewallet.model.ClientCredentials;
import com.alnovex.venuewallet.model.ClientCredentialsConfig;
import com.alnovex.venuewallet.model.ClientCredentialsList;
import com.lanmefen.utils.analytics.VzAnalyticsManager;
import com.lanmefen.utils.logs.Logger;
import com.lanmefen.utils.utils.VzCalendar;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Nearly every method is static, so only the QR timer getters and setters need the instance
 * returned by getInstance.
 */
public class EcommerceWalletUtility {

    /**
     * Created on the first getInstance call and never replaced afterwards, so the QR timer values
     * set on it last for the life of the process.
     */
    public static EcommerceWalletUtility ecommerceWalletUtility;
    /**
     * Set from the constructor to the application context rather than the caller's context, so
     * holding it statically does not keep an Activity alive.
     */
    public static Context context;
    /**
     * The first caller's application context is stored in the static field. Later calls return the same
     * instance and ignore their argument.
     */
    public static EcommerceWalletUtility getInstance(Context activityContext) {
        if (ecommerceWalletUtility == null)
            ecommerceWalletUtility = new EcommerceWalletUtility(activityContext);
        return ecommerceWalletUtility;
    }

    private EcommerceWalletUtility(Context activityContext) {
        context = activityContext.getApplicationContext();
    }

    /**
     * Keeps only the digits of the input and puts a dash before every fourth digit after the first
     * group, so "4111 1111 1111 1111" becomes "4111-1111-1111-1111". Spaces, dashes and letters
     * are dropped, and an empty input returns "".
     */
    public static String formatTextVisaMasterCard(CharSequence text) {
        StringBuilder formatted = new StringBuilder();
        int count = 0;
        for (int i = 0; i < text.length(); ++i) {
            if (Character.isDigit(text.charAt(i))) {
                // Counting digits rather than input characters places the dashes correctly even
                // when the input already holds separators.
                if (count % 4 == 0 && count > 0) formatted.append("-");

                formatted.append(text.charAt(i));
                ++count;
            }
        }
        return formatted.toString();
    }

    /**
     * Groups digits as 4-6-5, placing dashes before the fifth and the eleventh digit, so the
     * fifteen digits "378282246310005" become "3782-822463-10005". Non-digits are dropped, as in
     * formatTextVisaMasterCard.
     */
    public static String formatTextAmEx(CharSequence text) {
        StringBuilder formatted = new StringBuilder();
        int count = 0;
        for (int i = 0; i < text.length(); ++i) {
            if (Character.isDigit(text.charAt(i))) {
                if (count > 0 && (count == 4 || count == 10)) formatted.append("-");
                formatted.append(text.charAt(i));
                ++count;
            }
        }
        return formatted.toString();
    }

    /**
     * Passes the screen name straight to the analytics manager; the Activity parameter shadows the
     * static context field inside this method.
     */
    public static void logScreenViewEvent(Activity context, String screen) {
        VzAnalyticsManager.logScreenFwk(context, screen);
    }

    /**
     * Reads an ISO-style timestamp with a literal Z suffix and returns its clock time in 12-hour
     * form with an AM/PM marker, such as "02:30 PM". A null, empty or unparseable input gives "".
     */
    public static String timeStampConvertToTime(String timeStamp){
        String string = "";
        if(timeStamp !=null && !timeStamp.equalsIgnoreCase("")) {
            try {
                VzCalendar calender = new VzCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'", timeStamp);
                string = calender.toString("hh:mm a");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    /**
     * Formats the current moment with the same literal-Z pattern that timeStampConvertToTime and
     * changeDate read, so the result can be fed back into them.
     */
    public static String getCurrentDate(){
        VzCalendar vzCalendar = new VzCalendar();
        return vzCalendar.toString("yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    /**
     * The pattern goes to VzCalendar unchecked, so an invalid pattern surfaces as whatever
     * exception VzCalendar raises.
     */
    public static String getCurrentTime(String format){
        VzCalendar vzCalendar = new VzCalendar();
        return vzCalendar.toString(format);
    }

    /**
     * Returns true when currentDate is on or before checkDate. Each string is parsed with
     * parseDate, which tries three patterns. If either string fails every pattern, parseDate
     * returns null and the comparison throws, so the catch block turns the result into false.
     */
    public static boolean isValidDate(String currentDate,String checkDate){
        boolean valid = false;
        try {
            //Comparing dates
            if(parseDate(currentDate).before(parseDate(checkDate)) || parseDate(currentDate).equals(parseDate(checkDate))){
                valid = true;
            }else{
                valid = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * The loop stops at the first pattern that parses. The return is null when
     * no pattern parses. Each SimpleDateFormat is used only for its pattern string.
     */
    private static Date parseDate(String date) {
        Date resultDate = null;
        SimpleDateFormat sdf = null;
        List<SimpleDateFormat> simpleDateFormats = new ArrayList<SimpleDateFormat>();
        simpleDateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"));
        simpleDateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"));
        simpleDateFormats.add(new SimpleDateFormat("yyyy-MM-dd"));
        for (int i = 0; i < simpleDateFormats.size(); i++ ) {
            sdf = simpleDateFormats.get(i);
            try {
                VzCalendar vzCalendar = new VzCalendar(sdf.toPattern(), date, TimeZone.getDefault());
                resultDate = vzCalendar.getTime();
                break;
            } catch (Exception e) {
            }
        }
        return resultDate;
    }

    /**
     * True only when checkDate is strictly after startDate and strictly before endDate, so a check
     * date equal to either bound gives false. All three strings must match the literal-Z pattern;
     * if any fails to parse, the result is false.
     */
    public static boolean isValidDate(String checkDate,String startDate,String endDate){
        boolean valid = false;
        try {
            //Comparing dates
            VzCalendar checkDateCalendar = new VzCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'", checkDate, TimeZone.getDefault());
            VzCalendar startDateCalendar = new VzCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'", startDate, TimeZone.getDefault());
            VzCalendar endDateCalendar = new VzCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'", endDate, TimeZone.getDefault());

            if(checkDateCalendar.after(startDateCalendar) && checkDateCalendar.before(endDateCalendar)){
                valid = true;
            }else{
                valid = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * Compares clock times only, with the same strict bounds as the three-argument isValidDate.
     * Because start and end are compared as plain times of day, a window whose start is later than
     * its end, such as 22:00:00 to 02:00:00, can never return true.
     */
    public static boolean isValidTime(String checkTime,String startTime,String endTime){
        boolean valid = false;
        try {
            //Comparing times
            VzCalendar checkDateCalendar = new VzCalendar("HH:mm:ss", checkTime, TimeZone.getDefault());
            VzCalendar startDateCalendar = new VzCalendar("HH:mm:ss", startTime, TimeZone.getDefault());
            VzCalendar endDateCalendar = new VzCalendar("HH:mm:ss", endTime, TimeZone.getDefault());

            if(checkDateCalendar.after(startDateCalendar) && checkDateCalendar.before(endDateCalendar)){
                valid = true;
            }else{
                valid = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * Tries four input patterns in turn, moving to the next only when the previous one throws:
     * literal-Z without fractions, literal-Z with milliseconds, space-separated date and time,
     * then date only. The first pattern that parses decides the output, which is rendered with the
     * caller's pattern. The result is "" for null or empty input or when all four fail.
     */
    public static String changeDate(String strDate,String pattern){
        String string = "";
        if(strDate !=null && !strDate.equalsIgnoreCase("")) {
            try {
                VzCalendar calender = new VzCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'", strDate);
                string = calender.toString(pattern);
            } catch (Exception e) {
                try {
                    VzCalendar calender = new VzCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", strDate);
                    string = calender.toString(pattern);
                } catch (Exception ee) {
                    try {
                        VzCalendar calender = new VzCalendar("yyyy-MM-dd HH:mm:ss", strDate);
                        string = calender.toString(pattern);
                    } catch (Exception eee) {
                        try {
                            // Only the date-only attempt passes the device time zone explicitly;
                            // the earlier attempts rely on the two-argument VzCalendar
                            // constructor.
                            VzCalendar vzCalendar = new VzCalendar("yyyy-MM-dd", strDate, TimeZone.getDefault());
                            string = vzCalendar.toString(pattern);
                        } catch (Exception eeee) {
                            Logger.d("", "");
                        }
                    }
                }
            }
        }
        return string;
    }

    /**
     * Same fallback order as the string overload, but without the date-only pattern, and all three
     * attempts use the device time zone. Returns null for null or empty input or when every
     * pattern fails.
     */
    public static Date changeDate(String strDate){
        Date date = null;
        if(strDate !=null && !strDate.equalsIgnoreCase("")) {
            try {
                VzCalendar vzCalendar = new VzCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'", strDate, TimeZone.getDefault());
                date = vzCalendar.getTime();
            } catch (Exception e) {
                try {
                    VzCalendar vzCalendar = new VzCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", strDate, TimeZone.getDefault());
                    date = vzCalendar.getTime();
                } catch (Exception ee) {
                    Logger.d("", "");
                    try {
                        VzCalendar vzCalendar = new VzCalendar("yyyy-MM-dd HH:mm:ss", strDate, TimeZone.getDefault());
                        date = vzCalendar.getTime();
                    } catch (Exception eee) {
                        Logger.d("", "");
                    }
                }
            }
        }
        return date;
    }

    public static boolean isEmailValid(String email) {
        String regex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static String getCurrentDateTime(String pattern) {
        VzCalendar vzCalendar = new VzCalendar();
        String currentDate = vzCalendar.toString(pattern, TimeZone.getDefault());
        return  currentDate;
    }

    /**
     * Parses a month and year such as "07/2031" and reports expired when that parsed instant is
     * before the current time. Any parse failure, including a null or differently shaped string,
     * also counts as expired.
     */
    public static boolean isCardExpired(String strDate) {
        boolean isExpired = false;
        try {
            VzCalendar vzCalendar = new VzCalendar("MM/yyyy", strDate, TimeZone.getDefault());
            if(vzCalendar.getTime().before(new VzCalendar().getTime())){
                isExpired = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isExpired = true;
        }
        return isExpired;
    }

    /**
     * Builds the transaction-setup XML body by string concatenation. The map must supply
     * accountId, token, acceptorId, applicationID, walletApplicationName, returnURL and
     * terminalId, plus address, city, state and zip for the billing block. Missing keys appear as
     * the text "null", because string concatenation and String.valueOf both render a null value
     * that way.
     */
    public static String getTransactionPostData(Context context, HashMap<String, Object> connectionMap) {

        String address = "";
        String zip = "";

        Random rand = new Random();

        int transactionID = rand.nextInt(100000);

        if(connectionMap != null) {
            zip = String.valueOf(connectionMap.get("zip"));
            // The billing line joins address, city and state with single spaces, for example "1
            // Main St Springfield IL".
            address = connectionMap.get("address") + " " + connectionMap.get("city") + " " + connectionMap.get("state");
        }

        // Only the billing address and the zip code pass through TextUtils.htmlEncode, which
        // escapes characters such as < and &; all other map values are inserted as given.
        return "<?xml version='1.0' encoding='utf-8'?>" +
                "<TransactionSetup xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"https://transaction.elementexpress.com\">" +
                "<Credentials><AccountID>" + connectionMap.get("accountId") + "</AccountID><AccountToken>" + connectionMap.get("token") + "</AccountToken>" +
                "<AcceptorID>" + connectionMap.get("acceptorId") + "</AcceptorID></Credentials>" +
                "<Application>" +
                "<ApplicationID>" + connectionMap.get("applicationID") + "</ApplicationID>" +
                "<ApplicationName>"+ connectionMap.get("walletApplicationName")+"</ApplicationName> " +
                "<ApplicationVersion>1.0</ApplicationVersion></Application>" +
                "<Address><BillingAddress1>" + TextUtils.htmlEncode(address) + "</BillingAddress1>" +
                "<BillingZipcode>" + TextUtils.htmlEncode(zip) + "</BillingZipcode></Address>" +
                "<TransactionSetup><TransactionSetupID></TransactionSetupID>" +
                "<TransactionSetupMethod>2</TransactionSetupMethod>" +
                "<DeviceInputCode>0</DeviceInputCode><Embedded>1</Embedded>" +
                "<CVVRequired>1</CVVRequired><CompanyName>ExampleCompany</CompanyName>" +
                "<AutoReturn>1</AutoReturn><ReturnURL>" + connectionMap.get("returnURL") + "</ReturnURL></TransactionSetup>" +
                "<Transaction><TransactionAmount>0.00</TransactionAmount><MarketCode>3</MarketCode>" +
                "<ReferenceNumber>1</ReferenceNumber><PartialApprovedFlag>0</PartialApprovedFlag>" +
                "<TicketNumber>1</TicketNumber><DuplicateCheckDisableFlag>1</DuplicateCheckDisableFlag></Transaction>" +
                "<Terminal><TerminalID>" + connectionMap.get("terminalId") + "</TerminalID><TerminalType>2</TerminalType>" +
                "<CVVPresenceCode>2</CVVPresenceCode><CardPresentCode>3</CardPresentCode>" +
                "<CardholderPresentCode>7</CardholderPresentCode><CardInputCode>4</CardInputCode>" +
                "<TerminalCapabilityCode>5</TerminalCapabilityCode><TerminalEnvironmentCode>6</TerminalEnvironmentCode>" +
                "<MotoECICode>7</MotoECICode></Terminal></TransactionSetup>";
    }

    /**
     * Builds the payment-account XML body from accountId, token, acceptorId, applicationID,
     * walletApplicationName, transactionId, address1 and zipcode. The transactionId is normally
     * the one returned after the transaction-setup request.
     */
    public static String paymentAccountCreateWithTransID(Context context, HashMap<String, Object> connectionMap) {

        Random rand = new Random();
        // nextInt(100000) yields 0 to 99999, so after adding 100000 the reference number always
        // has six digits, from 100000 to 199999.
        int refrenceNum = rand.nextInt(100000)+100000;

        return "<?xml version='1.0' encoding='utf-8'?><PaymentAccountCreateWithTransID  xmlns=\"https://services.elementexpress.com\">" +
                "<Credentials><AccountID>" + connectionMap.get("accountId") + "</AccountID><AccountToken>" + connectionMap.get("token") + "</AccountToken>" +
                "<AcceptorID>" + connectionMap.get("acceptorId") + "</AcceptorID></Credentials>" +
                "<Application>" +
                "<ApplicationID>" + connectionMap.get("applicationID") + "</ApplicationID>" +
                "<ApplicationName>"+ connectionMap.get("walletApplicationName")+"</ApplicationName>" +
                "<ApplicationVersion>1.0</ApplicationVersion>" +
                "</Application>" +
                "<PaymentAccount>" +
                "<PaymentAccountType>0</PaymentAccountType>" +
                "<PaymentAccountReferenceNumber>" +
                refrenceNum +
                "</PaymentAccountReferenceNumber>" +
                "</PaymentAccount>" +
                "<Transaction>" +
                "<TransactionID>" +
                connectionMap.get("transactionId") +
                "</TransactionID>" +
                "</Transaction>" +
                "<Address>" +
                "<BillingAddress1>" +
                TextUtils.htmlEncode(String.valueOf(connectionMap.get("address1"))) +
                "</BillingAddress1>" +
                "<BillingZipcode>" +
                TextUtils.htmlEncode(String.valueOf(connectionMap.get("zipcode"))) +
                "</BillingZipcode>" +
                "</Address>" +
                "</PaymentAccountCreateWithTransID >";
    }

    /**
     * Parses a timestamp such as "yyyy-MM-dd HH:mm:ss.S" and shifts it by offset hours. Both
     * branches together add the offset: with 10:00:00.0 as input, an offset of 3 gives 13:00:00
     * and an offset of -3 gives 07:00:00. Zero leaves the time unchanged. The output has a T
     * separator and no Z suffix, and parse failure gives "".
     */
    public static String changeDateFormat(String strDate, int offset){
        String string = "";
        if(strDate !=null && !strDate.equalsIgnoreCase("")) {

            try {
                VzCalendar vzCalendar = new VzCalendar("yyyy-MM-dd HH:mm:ss.S", strDate, TimeZone.getDefault());
                Date date = vzCalendar.getTime();

                if(offset>0){
                    date.setTime(date.getTime() + TimeUnit.HOURS.toMillis(Math.abs(offset)));
                }else if(offset<0){
                    date.setTime(date.getTime() - TimeUnit.HOURS.toMillis(Math.abs(offset)));
                }

                VzCalendar vzCalendarRequirdTz = new VzCalendar();
                vzCalendarRequirdTz.setTime(date);
                string = vzCalendarRequirdTz.toString("yyyy-MM-dd'T'HH:mm:ss");
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return string;
    }

    /**
     * Works in the opposite direction to changeDateFormat, because the signs are swapped: the
     * offset is subtracted. With 15:00:00Z as input, an offset of -5 gives 20:00:00Z and an offset
     * of 5 gives 10:00:00Z. Input and output both use the literal-Z pattern.
     */
    public static String changeEventDateFormat(String strDate, int offset){
        String string = "";
        if(strDate !=null && !strDate.equalsIgnoreCase("")) {

            try {
                VzCalendar vzCalendar = new VzCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'", strDate, TimeZone.getDefault());
                Date date = vzCalendar.getTime();

                if(offset<0){
                    date.setTime(date.getTime() + TimeUnit.HOURS.toMillis(Math.abs(offset)));
                }else if(offset>0){
                    date.setTime(date.getTime() - TimeUnit.HOURS.toMillis(Math.abs(offset)));
                }

                VzCalendar vzCalendarRequirdTz = new VzCalendar();
                vzCalendarRequirdTz.setTime(date);
                string = vzCalendarRequirdTz.toString("yyyy-MM-dd'T'HH:mm:ss'Z'");
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return string;
    }

    /**
     * Linear scan for the date with the smallest absolute distance from targetDate, in either
     * direction. An empty list returns null. On a tie, the earlier list entry wins because the
     * comparison is strict. A null targetDate or a null list element throws.
     */
    public static Date getNearestDate(List<Date> dates, Date targetDate)
    {
        long targetTime = targetDate.getTime();
        Date nearestDate = null;
        // -1 means no candidate seen yet; a real difference is never negative, so the first
        // element always replaces it.
        long smallestDifference = -1;
        for(int i = 0; i < dates.size(); i++) {
            Date currentDate = dates.get(i);
            long difference = Math.abs(currentDate.getTime() - targetTime);
            if(smallestDifference == -1 || difference < smallestDifference) {
                smallestDifference = difference;
                nearestDate = currentDate;
            }
        }
        return  nearestDate;
    }

    /**
     * Formats with two fraction digits, so 3.14159 gives "3.14" and 2.5 gives "2.50".
     * String.format uses the default locale, so the decimal separator can be a comma on some
     * devices.
     */
    public static String roundTwoDecimals(Double d) {
         return String.format("%.2f", d);
    }

    public static String roundTwoDecimals(Float d) {
        return String.format("%.2f", d);
    }

    /**
     * The variant string resource selects the endpoint. Stage and dev read the same resource and
     * prod reads its _prod counterpart. Any other variant value returns "". The other getVantiv*
     * lookups below follow the same three-way mapping.
     */
    public static String getVantivTransactionUrl(Context context){
        String baseUrl = "";
        String variant = context.getResources().getString(R.string.vz_sdk_variant);
        switch (variant) {
            case "stage":
                baseUrl = context.getString(R.string.ecommerce_wallet_settransaction_url);
                break;
            case "prod":
                baseUrl = context.getString(R.string.ecommerce_wallet_settransaction_url_prod);
                break;
            case "dev":
                baseUrl = context.getString(R.string.ecommerce_wallet_settransaction_url);
                break;
        }
        return  baseUrl;
    }

    public static String getVantivTransactionWebUrl(Context context){
        String baseUrl = "";
        String variant = context.getResources().getString(R.string.vz_sdk_variant);
        switch (variant) {
            case "stage":
                baseUrl = context.getString(R.string.ecommerce_wallet_transaction_web_url);
                break;
            case "prod":
                baseUrl = context.getString(R.string.ecommerce_wallet_transaction_web_url_prod);
                break;
            case "dev":
                baseUrl = context.getString(R.string.ecommerce_wallet_transaction_web_url);
                break;
        }
        return  baseUrl;
    }

    public static String getVantivPaymentUrl(Context context){
        String baseUrl = "";
        String variant = context.getResources().getString(R.string.vz_sdk_variant);
        switch (variant) {
            case "stage":
                baseUrl = context.getString(R.string.ecommerce_wallet_create_payment_url);
                break;
            case "prod":
                baseUrl = context.getString(R.string.ecommerce_wallet_create_payment_url_prod);
                break;
            case "dev":
                baseUrl = context.getString(R.string.ecommerce_wallet_create_payment_url);
                break;
        }
        return  baseUrl;
    }

    /**
     * Reads the resolved wallet config JSON and copies the first entry of its WorldPay config list
     * into a map. Fields that are null are left out, so callers must expect missing keys. Returns
     * null when the config cannot be loaded, when the list is empty or its first element is null,
     * or when parsing throws. Entries after the first are ignored.
     */
    public static HashMap<String, String> getVantivCredentials(Context context){
        String data = getWalletConfig(context);

        try {
            Gson gson = new Gson();
            // When getWalletConfig returns null, Gson returns null rather than throwing, and the
            // method falls through to return null.
            ClientCredentials clientCredentialsResponse = gson.fromJson(data, ClientCredentials.class);
            if(clientCredentialsResponse !=null && clientCredentialsResponse.getWorldPayConfig()!=null && clientCredentialsResponse.getWorldPayConfig().size()>0) {
                HashMap<String, String> credentialsMap = new HashMap<>();
                PaymentConfigData configData = clientCredentialsResponse.getWorldPayConfig().get(0);

                if (configData != null) {
                    if (configData.getWalletAcceptorId() != null) {
                        credentialsMap.put("walletAcceptorId", configData.getWalletAcceptorId());
                    }
                    if (configData.getWalletAccountId() != null) {
                        credentialsMap.put("walletAccountId", configData.getWalletAccountId());
                    }
                    if (configData.getWalletAccountToken() != null) {
                        credentialsMap.put("walletAccountToken", configData.getWalletAccountToken());
                    }
                    if (configData.getWalletApplicationId() != null) {
                        credentialsMap.put("walletApplicationId", configData.getWalletApplicationId());
                    }
                    if (configData.getWalletReturnURL() != null) {
                        credentialsMap.put("walletReturnURL", configData.getWalletReturnURL());
                    }
                    if (configData.getWalletTerminalId() != null) {
                        credentialsMap.put("walletTerminalId", configData.getWalletTerminalId());
                    }
                    if (configData.getWalletApplicationName() != null) {
                        credentialsMap.put("walletApplicationName", configData.getWalletApplicationName());
                    }

                    return credentialsMap;

                }
            }
        }catch (Exception e){

        }
        return null;
    }

    public static String getVantivToken(Context context){
        String token = "";
        String variant = context.getResources().getString(R.string.vz_sdk_variant);
        switch (variant) {
            case "stage":
                token = context.getString(R.string.ecommerce_wallet_account_token);
                break;
            case "prod":
                token = context.getString(R.string.ecommerce_wallet_account_token_prod);
                break;
            case "dev":
                token = context.getString(R.string.ecommerce_wallet_account_token);
                break;
        }
        return  token;
    }

    public static String getVantivAccountId(Context context){
        String accountId = "";
        String variant = context.getResources().getString(R.string.vz_sdk_variant);
        switch (variant) {
            case "stage":
                accountId = context.getString(R.string.ecommerce_wallet_account_id);
                break;
            case "prod":
                accountId = context.getString(R.string.ecommerce_wallet_account_id_prod);
                break;
            case "dev":
                accountId = context.getString(R.string.ecommerce_wallet_account_id);
                break;
        }
        return  accountId;
    }

    public static String getVantivAcceptorId(Context context){
        String acceptorId = "";
        String variant = context.getResources().getString(R.string.vz_sdk_variant);
        switch (variant) {
            case "stage":
                acceptorId = context.getString(R.string.ecommerce_wallet_acceptor_id);
                break;
            case "prod":
                acceptorId = context.getString(R.string.ecommerce_wallet_acceptor_id_prod);
                break;
            case "dev":
                acceptorId = context.getString(R.string.ecommerce_wallet_acceptor_id);
                break;
        }
        return  acceptorId;
    }

    public static String getVantivTerminalId(Context context){
        String terminalId = "";
        String variant = context.getResources().getString(R.string.vz_sdk_variant);
        switch (variant) {
            case "stage":
                terminalId = context.getString(R.string.ecommerce_wallet_terminal_id);
                break;
            case "prod":
                terminalId = context.getString(R.string.ecommerce_wallet_terminal_id_prod);
                break;
            case "dev":
                terminalId = context.getString(R.string.ecommerce_wallet_terminal_id);
                break;
        }
        return  terminalId;
    }

    /**
     * The 36 characters that randomIdentifier draws from.
     */
    static final String BASE = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Shared across all calls. Each randomIdentifier character is drawn from it independently.
     */
    static SecureRandom rnd = new SecureRandom();

    /**
     * -1 and null are the defaults until the matching setter is called. Since these are instance
     * fields, they are read and written through the singleton from getInstance.
     */
    private int qrCodeTimerTime = -1;
    private String qrTimerProgressColor = null;
    private String qrTimerFillColor = null;

    public int getQrCodeTimerTime() {
        return qrCodeTimerTime;
    }

    public void setQrCodeTimerTime(int qrCodeTimerTime) {
        this.qrCodeTimerTime = qrCodeTimerTime;
    }

    public String getQrTimerProgressColor() {
        return qrTimerProgressColor;
    }

    public void setQrTimerProgressColor(String qrTimerProgressColor) {
        this.qrTimerProgressColor = qrTimerProgressColor;
    }

    public String getQrTimerFillColor() {
        return qrTimerFillColor;
    }

    public void setQrTimerFillColor(String qrTimerFillColor) {
        this.qrTimerFillColor = qrTimerFillColor;
    }

    /**
     * Opens the asset whose name is built from the emkitAPIKey string resource, for example
     * walletconfig_<key>.json, reads it in one pass and decodes it as UTF-8. Returns null when the
     * asset cannot be opened or read, and also on API levels below KITKAT, where the decode branch
     * is skipped.
     */
    public static String loadWalletConfig(Context mContext) {
        try {
            // Open the wallet config asset file
            InputStream jsonLicense = mContext.getAssets().open("walletconfig_"+mContext.getString(R.string.emkitAPIKey)+".json");
            // The buffer is sized from available(), and the single read below is relied on to fill
            // it.
            int size = jsonLicense.available();
            byte[] buffer = new byte[size];
            // Read all the content from the open stream
            jsonLicense.read(buffer);
            // Close the stream
            jsonLicense.close();
            // Convert the byte[] to a String with UTF_8 encoding
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a string of len characters, each picked uniformly from BASE, so a length of 8 has
     * 36^8, about 2.8 trillion, possible values. A length of 0 gives "", and a negative length
     * makes the StringBuilder constructor throw.
     */
    public static String randomIdentifier(int len){
        StringBuilder sbChars = new StringBuilder(len);
        for(int i=0;i<len;i++)
            sbChars.append(BASE.charAt(rnd.nextInt(BASE.length())));
        return sbChars.toString();
    }

    /**
     * Picks the stage, prod or dev credentials block that matches the build variant and serializes
     * it back to JSON for a second, typed parse in getWalletConfig. Returns "" for an unknown
     * variant, a null list or a missing block. Gson parses "" to null, so getWalletConfig then
     * returns null.
     */
    public static String loadWalletConfigData(Context mContext, ClientCredentialsList clientCredentialsList) {
        String variant = mContext.getResources().getString(R.string.vz_sdk_variant);
        switch (variant) {
            case "stage":
                if (clientCredentialsList != null && clientCredentialsList.getStage() != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(clientCredentialsList.getStage());
                    return json;
                }
                break;
            case "prod":
                if (clientCredentialsList != null && clientCredentialsList.getProd() != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(clientCredentialsList.getProd());
                    return json;
                }
                break;
            case "dev":
                if (clientCredentialsList != null && clientCredentialsList.getDev() != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(clientCredentialsList.getDev());
                    return json;
                }
                break;
        }
        return "";
    }

    /**
     * Three steps in order: read the raw asset, parse it into the per-variant container, select
     * and re-parse the block for the current variant as ClientCredentials, then serialize that
     * object again. The final round trip keeps only the fields ClientCredentials declares. Any
     * failure along the way returns null.
     */
    public static String getWalletConfig(Context mContext) {
        try {
            Gson gson = new Gson();
            String vantivStringConfig = EcommerceWalletUtility.loadWalletConfig(mContext);
            ClientCredentialsConfig clientCredentialsConfig = gson.fromJson(vantivStringConfig, ClientCredentialsConfig.class);
            if (clientCredentialsConfig != null) {
                // Get data
                gson = new Gson();
                String vantivStringData = EcommerceWalletUtility.loadWalletConfigData(mContext, clientCredentialsConfig.getClientCredentials());
                ClientCredentials clientCredentials = gson.fromJson(vantivStringData, ClientCredentials.class);

                if (clientCredentials != null) {
                    gson = new Gson();
                    String json = gson.toJson(clientCredentials);

                    return json;
                }
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Maps the codes "1" to "4" to card network names and any other code to "Unknown". A null code
     * throws, because a switch on a null String fails before any case is matched.
     */
    public static String getOperatorName(String operatorId) {
        String operator = "";
        switch (operatorId) {
            case "1":
                operator = "Visa";
                break;
            case "2":
                operator = "Mastercard";
                break;
            case "3":
                operator = "Amex";
                break;
            case "4":
                operator = "Discover";
                break;
            default:
                operator ="Unknown";
        }
        return operator;
    }

    /**
     * Rebuilding the color with Color.rgb drops the alpha channel, so transparency does not affect
     * the result. Darkness is 1 minus the weighted luma over 255, and 0.4 or more counts as dark.
     * Pure red (255, 0, 0) has a luma of 76.2 and a darkness of 0.70, so it is dark; white gives
     * 0, so it is light. A gray of 153 sits exactly at 0.4 and counts as dark.
     */
    public static boolean isColorDark(int colorToAnalyze){
        int red = Color.red(colorToAnalyze);
        int blue = Color.blue(colorToAnalyze);
        int green = Color.green(colorToAnalyze);

        int color = Color.rgb(red, green, blue);
        double darkness = 1-(0.299*Color.red(color) + 0.587*Color.green(color) + 0.114*Color.blue(color))/255;
        if(darkness < 0.4){
            return false; // It's a light color
        }else{
            return true; // It's a dark color
        }
    }
}
