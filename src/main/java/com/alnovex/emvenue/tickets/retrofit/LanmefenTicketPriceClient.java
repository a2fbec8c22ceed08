/*
 * Builds Retrofit instances that convert responses as plain scalar strings, each on a new
 * OkHttpClient with a one-minute connect timeout, 60-second read and write timeouts, and an
 * AgentInterceptor carrying EmvenueMaster.moduleVersion. getCookieClient also adds an interceptor
 * ahead of the agent one that copies the Set-Cookie values of a supplied Headers object onto every
 * outgoing request as Cookie headers. Both methods overwrite the shared static field and return
 * the new instance.
 */
package com.alnovex.emvenue.tickets.retrofit;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.alnovex.emvenue.EmvenueMaster;
import com.lanmefen.utils.network.AgentInterceptor;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Client that will be used to execute calls without headers
 */
public class LanmefenTicketPriceClient {
    /**
     * Each call replaces this with a freshly built instance instead of reusing it.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient(String baseURL) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new AgentInterceptor(EmvenueMaster.moduleVersion))
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Client that will be used to execute calls with headers
     * Cookie header will be added here
     * @param baseURL
     * @param headers
     * @return retrofit intance
     */
    public static Retrofit getCookieClient(String baseURL, final Headers headers) {
        // Interceptors run in the order added, so the cookie one runs before the agent
        // interceptor.
        OkHttpClient.Builder dummyHeaderClient = new OkHttpClient.Builder();
        dummyHeaderClient.addInterceptor(new Interceptor() {
            public Response intercept(Interceptor.Chain chain)
                    throws IOException {

                // The headers are captured when the client is built, so every request from this
                // client carries the same cookies.
                Request.Builder builder = chain.request().newBuilder();
                //Pass every Set-Cookie value of the given headers on as a Cookie header.
                List<String> l1 = headers.toMultimap().get("Set-Cookie");
                // get returns null when the headers have no Set-Cookie entry, and the request then
                // goes on unchanged.
                if (l1 != null) {
                    for (String string :l1) {
                        builder.addHeader("Cookie", string);
                    }
                }
                return chain.proceed(OkHttp3Instrumentation.build(builder));
            }
        });

        OkHttpClient client2 = dummyHeaderClient
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new AgentInterceptor(EmvenueMaster.moduleVersion))
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client2)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        return retrofit;
    }
}
