/*
 * Sends menu-list requests to the venue backend and passes the outcome to a MenuListNotifier. One
 * shared instance holds the Retrofit service interface, built from the Context given on the first
 * getInstance call. Each request method wraps a JSON string as the request body, queues the call
 * to run in the background and returns at once. When the call completes, the notifier receives
 * onMenuListSuccess with the parsed body for HTTP 200, or onMenuListFailure for any other status
 * or a transport error.
 */
package com.alnovex.emvenue.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alnovex.emvenue.holder.MenuListNotifier;
import com.alnovex.emvenue.model.EmVenueMenuResponse;
import com.alnovex.emvenue.retrofit.LanmefenEMVenueApiUtils;
import com.alnovex.emvenue.retrofit.LanmefenEmVenueApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmVenueExtAPIService {
    /**
     * Shared instance, created by the first getInstance call and reused by every later one.
     */
    private static EmVenueExtAPIService ourInstance;
    /**
     * Retrofit interface that performs the HTTP calls; it is set only by the Context constructor.
     */
    private LanmefenEmVenueApiService service;


    private EmVenueExtAPIService(){}

    private EmVenueExtAPIService(Context context){
        this.service = new LanmefenEMVenueApiUtils(context).getAPIService();
    }

    /**
     * Builds the instance from this context only on the first call; the context passed on any
     * later call is ignored.
     */
    public static EmVenueExtAPIService getInstance(Context context) {
        if(ourInstance == null){
            ourInstance = new EmVenueExtAPIService(context);
        }
        return ourInstance;
    }

    /**
     * Posts the payload for the given venue and app ids. The result reaches the notifier later,
     * from Retrofit's callback, not as a return value.
     */
    public void getMenulistResponse(String venueId, String appId, String serverPayload, final MenuListNotifier menulistResponseNotifier) {
        // wrap the JSON payload as the request body

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), serverPayload);

        // The Call is declared raw, so the typed Callback below is attached without a generic
        // check. The service interface method decides the HTTP verb and the path.
        Call call = this.service.getMenuList(venueId, appId, body);

        call.enqueue(new Callback<EmVenueMenuResponse>() {
            @Override
            public void onResponse(Call<EmVenueMenuResponse> call, Response<EmVenueMenuResponse> response) {
                // Only an exact 200 counts as success. Any other code, including another 2xx code
                // such as 201, is reported as a failure.
                if (response.code() == 200) {
                    Log.d("getMenuResponse", "SUCCESS" + new Gson().toJson(response.body()));
                    new Gson().toJson(response.body());
                    menulistResponseNotifier.onMenuListSuccess(response.body());

                } else {
                    menulistResponseNotifier.onMenuListFailure();
                    Log.e("getChatResponse", "FAILED" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<EmVenueMenuResponse> call, Throwable t) {
                // Runs on network errors, or when the response cannot be converted. The notifier
                // gets the same failure signal as for a non-200 status, so callers cannot tell the
                // two cases apart.
                Log.e("TAG", "Unable to submit Get to API.");
                menulistResponseNotifier.onMenuListFailure();
            }
        });
    }

    /**
     * Same flow as getMenulistResponse, but the request targets one item: itemId is passed to
     * getMenuListById along with the venue and app ids.
     */
    public void getMenulistByMenuID(String venueId, String appId, String itemId, String serverPayload, final MenuListNotifier menulistResponseNotifier) {
        // wrap the JSON payload as the request body

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), serverPayload);

        Call call = this.service.getMenuListById(venueId, appId, itemId, body);

        call.enqueue(new Callback<EmVenueMenuResponse>() {
            @Override
            public void onResponse(Call<EmVenueMenuResponse> call, Response<EmVenueMenuResponse> response) {
                if (response.code() == 200) {
                    Log.d("getMenuResponse", "SUCCESS" + new Gson().toJson(response.body()));
                    new Gson().toJson(response.body());
                    menulistResponseNotifier.onMenuListSuccess(response.body());

                } else {
                    menulistResponseNotifier.onMenuListFailure();
                    Log.e("getMenuResponse", "FAILED" + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<EmVenueMenuResponse> call, Throwable t) {
                Log.e("TAG", "Unable to submit Get to API.");
                menulistResponseNotifier.onMenuListFailure();
            }
        });
    }



}
