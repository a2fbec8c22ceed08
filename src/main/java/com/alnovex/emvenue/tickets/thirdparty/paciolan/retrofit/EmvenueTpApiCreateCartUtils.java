package com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alnovex.emvenue.R;

import retrofit2.Retrofit;

/**
 * The box office's cart calls, made directly.
 */
public class EmvenueTpApiCreateCartUtils {

    private final String baseUrl;

    public EmvenueTpApiCreateCartUtils(Context context) {
        baseUrl = context.getString(R.string.emvenue_tp_base_url);
    }

    /** Answers parsed by Gson. */
    public EmvenueTpMyTicketsApiInterface getAPIService() {
        return onMain(EmvenueTpClient.getClient(baseUrl)).create(EmvenueTpMyTicketsApiInterface.class);
    }

    /** Answers as their text. */
    public EmvenueTpMyTicketsApiInterface getAPIServiceString() {
        return onMain(EmvenueTpClient.getStringClient(baseUrl)).create(EmvenueTpMyTicketsApiInterface.class);
    }

    /** Answers on the main thread, where Retrofit calls back on a device (not so on a plain JVM). */
    private static Retrofit onMain(Retrofit retrofit) {
        Handler main = new Handler(Looper.getMainLooper());
        return retrofit.newBuilder().callbackExecutor(main::post).build();
    }
}
