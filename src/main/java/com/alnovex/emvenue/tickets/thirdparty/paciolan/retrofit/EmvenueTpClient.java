package com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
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
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Client for accessing the server to validate and access the tickets.
 */
public class EmvenueTpClient {

    /**
     * The retrofit client.
     */
    private static Retrofit retrofit = null;

    /**
     * Obtain a retrofit instance with the base URL and gson converter factory.
     *
     * @param baseURL The base URL for the retrofit to point to.
     * @return The instance.
     */
    public static Retrofit getClient(String baseURL) {
        // Each getter builds a fresh client and overwrites the shared static field, so the field
        // holds only the last instance built. AgentInterceptor gets the fixed string "Venue/1.0"
        // here, not a module version.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new AgentInterceptor("Venue/1.0"))
                .build();

        //Instantiate a retrofit with the client, base URL and json converter factory.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Obtain a retrofit instance with the base URL and scalars (string) converter factory.
     *
     * @param baseURL The base URL for the retrofit to point to.
     * @return The instance.
     */
    public static Retrofit getStringClient(String baseURL) {
        // Same timeouts and interceptor as getClient. Only the converter differs: strings here,
        // Gson-parsed objects there.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new AgentInterceptor("Venue/1.0"))
                .build();

        //Instantiate a retrofit with the client, base URL and string (scalars) converter factory.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Obtain a retrofit instance with the base URL and scalars (string) converter factory.
     * The added interceptor passes the Set-Cookie values of the given headers on as Cookie headers.
     * This will enable cookie access and use.
     *
     * @param baseURL The base URL for the retrofit to point to.
     * @param headers The headers whose Set-Cookie values are sent as cookies.
     * @return The instance.
     */
    public static Retrofit getCookieClient(String baseURL, final Headers headers) {
        OkHttpClient.Builder dummyHeaderClient = new OkHttpClient.Builder();
        // Added before AgentInterceptor, so it runs first and the agent interceptor sees the
        // request with the Cookie headers already set.
        dummyHeaderClient.addInterceptor(new Interceptor() {
            public Response intercept(Interceptor.Chain chain)
                    throws IOException {

                Request.Builder builder = chain.request().newBuilder();
                // The captured headers are read again on every request, so the same cookies go out
                // with each call this client makes.
                List<String> l1 = headers.toMultimap().get("Set-Cookie");
                // With no entry under this key, the request goes out without any added Cookie
                // headers.
                if (l1 != null) {
                    for (String string :l1) {
                        // addHeader appends rather than replaces, so two Set-Cookie values become
                        // two separate Cookie headers, not one joined header.
                        builder.addHeader("Cookie", string);
                    }
                }
                // Built through the New Relic instrumentation helper in place of builder.build().
                return chain.proceed(OkHttp3Instrumentation.build(builder));
            }
        });

        // Timeouts match the other getters: one minute to connect, sixty seconds each to read and
        // write.
        OkHttpClient client2 = dummyHeaderClient
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new AgentInterceptor("Venue/1.0"))
                .build();

        //Instantiate a retrofit with the client, base URL and string (scalars) converter factory.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(client2)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        return retrofit;
    }
}
