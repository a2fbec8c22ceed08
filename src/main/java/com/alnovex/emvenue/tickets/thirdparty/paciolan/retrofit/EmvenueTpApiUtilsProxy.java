package com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alnovex.emvenue.R;

import retrofit2.Retrofit;

/**
 * The box office's ticket-account calls, through its proxy.
 */
public class EmvenueTpApiUtilsProxy {

    private final String baseUrl;

    public EmvenueTpApiUtilsProxy(Context context) {
        baseUrl = context.getString(R.string.emvenue_tp_proxy_base_url);
    }

    /** Answers parsed by Gson. */
    public EmvenueTpMyTicketsApiInterfaceProxy getAPIService() {
        return onMain(EmvenueTpClient.getClient(baseUrl)).create(EmvenueTpMyTicketsApiInterfaceProxy.class);
    }

    /** Answers as their text. */
    public EmvenueTpMyTicketsApiInterfaceProxy getStringAPIService() {
        return onMain(EmvenueTpClient.getStringClient(baseUrl)).create(EmvenueTpMyTicketsApiInterfaceProxy.class);
    }

    /** Answers on the main thread, where Retrofit calls back on a device (not so on a plain JVM). */
    private static Retrofit onMain(Retrofit retrofit) {
        Handler main = new Handler(Looper.getMainLooper());
        return retrofit.newBuilder().callbackExecutor(main::post).build();
    }
}
