/*
 * Wraps three asynchronous Retrofit calls (a paged search, a transport-config fetch and a
 * connectivity probe) and turns each outcome into one callback on the caller's notifier. Each
 * method builds its API service fresh from the matching utils class, enqueues the call and returns
 * at once, so results arrive later through an anonymous Callback. Search responses are parsed by
 * hand from the raw body with Gson, while the config call receives a model Retrofit has already
 * converted. The only state held is the Context, which the config and probe calls hand to their
 * utils class.
 */
package com.alnovex.emkitmanager.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.alnovex.emkitmanager.emkit.holder.CheckNetworkAvailabilityNotifier;
import com.alnovex.emkitmanager.emkit.holder.EmkitSearchNotifier;
import com.alnovex.emkitmanager.emkit.holder.EmkitTransportConfigNotifier;
import com.alnovex.emkitmanager.emkit.model.EmkitTransportConfig;
import com.alnovex.emkitmanager.emkit.retrofit.EmkitApiUtils;
import com.alnovex.emkitmanager.emkit.retrofit.EmkitTransportApiUtils;
import com.alnovex.emkitmanager.holder.SearchResults;
import com.lanmefen.utils.logs.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmkitApiService {
    private final String TAG = EmkitApiService.class.getSimpleName();
    /**
     * Passed to EmkitTransportApiUtils by the config and probe calls; the search call does not use
     * it.
     */
    private final Context context;

    public EmkitApiService(Context context) {
        this.context = context;
    }

    /**
     * Query parameters go to the API interface unchanged, and radius and pageNo are not checked
     * here. The notifier gets success only for a 200 whose body reads and parses into
     * SearchResults; every other path reports an error with no details.
     */
    public void getSearchResult(String emKey, String u_id, String latlong, String deviceType, int radius, int pageNo, final EmkitSearchNotifier emkitNotifier) {
        final Call<ResponseBody> searchResultCall = new EmkitApiUtils().getAPIService().getSearchResult(emKey, u_id, latlong, deviceType, radius, pageNo);

        searchResultCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The body is only turned into a string by concatenation here, so its stream is
                // still unread when the 200 case reads it.
                Log.e(TAG, "Search Result Success" + response.body());

                // Example: a 200 with a parsable body gives success, while 204, 401 or 404 fall to
                // default and report an error, just like the 5xx group.
                switch (response.code()) {
                    case 503:
                    case 500:
                    case 504:
                        emkitNotifier.onSearchResultError();
                        break;
                    case 200:
                        if (response.body() != null) {
                            SearchResults searchResults = null;
                            try {
                                Gson gson = new Gson();
                                // string() reads the whole body stream, which can be read only
                                // once; a read failure or malformed JSON lands in the catch below.
                                searchResults = gson.fromJson(response.body().string(), SearchResults.class);
                                emkitNotifier.onSearchResultSuccess(searchResults);
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                emkitNotifier.onSearchResultError();
                            }
                        } else {
                            emkitNotifier.onSearchResultError();
                        }
                        break;
                    case 401:
                    default:
                        emkitNotifier.onSearchResultError();
                        break;

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Unable to submit Get to API.");
                // Reached when no HTTP response arrived at all, such as a network failure.
                emkitNotifier.onSearchResultError();
            }
        });
    }

    /**
     * The body is converted by Retrofit before this point, and each status maps to a fixed message
     * handed to the notifier.
     */
    public void getTransportConfig(EmkitTransportConfigNotifier emkitNotifier) {

        final Call<EmkitTransportConfig> getTransportConfig = new EmkitTransportApiUtils(context).getAPIService().getTransportConfig();
        getTransportConfig.enqueue(new Callback<EmkitTransportConfig>() {
            @Override
            public void onResponse(Call<EmkitTransportConfig> call, Response<EmkitTransportConfig> response) {
                int statusCode = response.code();
                Gson gson = new Gson();
                // Gson writes a null body as the text null, so this logging works even when the
                // body is missing.
                Logger.d("Response is :: ", gson.toJson(response.body()));
                switch (statusCode) {
                    case 200:
                        // The body is passed on unchecked and may be null.
                        emkitNotifier.onTransportConfigSuccess(response.body());
                        break;
                    case 503:
                    case 500:
                    case 504:
                        emkitNotifier.onTransportConfigFailed("Server error occured. Please try again later");
                        break;
                    case 401:
                        emkitNotifier.onTransportConfigFailed("Token expired");
                        break;
                    // Any status not listed, including other 2xx codes and 4xx codes such as 403,
                    // reports the invalid-token message.
                    default:
                        emkitNotifier.onTransportConfigFailed("Invalid Token");
                        break;
                }
            }

            @Override
            public void onFailure(Call<EmkitTransportConfig> call, Throwable t) {
                emkitNotifier.onTransportConfigFailed("Error in fetching details");
            }
        });
    }

    /**
     * Any HTTP response, whatever its status code, counts as network available; only onFailure,
     * where no response came back, reports unavailable. The probe target is a fixed absolute URL
     * passed straight to the API method.
     */
    public void checkNetworkAvailability(CheckNetworkAvailabilityNotifier networkAvailabilityNotifier) {

        final Call<String> getTransportConfig = new EmkitTransportApiUtils(context).getAPIService().checkNetworkAvailability("http://google.com/generate_204");
        getTransportConfig.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                networkAvailabilityNotifier.onNetworkAvailable();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                networkAvailabilityNotifier.onNetworkNotAvailable();
            }
        });
    }
}
