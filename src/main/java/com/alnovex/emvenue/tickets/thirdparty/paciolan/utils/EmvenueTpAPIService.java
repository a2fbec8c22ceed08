/*
 * Wraps a ticketing web API for sign-in, ticket and parking searches, carts, transfers, patron
 * lookup, charge titles and post-purchase. Each request goes out as an asynchronous Retrofit call,
 * and its outcome reaches the caller only through the notifier passed in, never through a return
 * value. HTTP status codes decide which notifier callback runs: accepted statuses forward or parse
 * the body, 401 goes to LanmefenIdentityManager for a fresh header, and other statuses report
 * failure. Some of those failures carry a message that the two private JSON parsers at the end
 * extract from the error body. Each request method reads the context on its first line, so the
 * context must be set first; each request that gets as far as building its service overwrites one
 * of the two service fields.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.alnovex.emvenue.R;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpCartList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpChargeTitles;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpFindTickets;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpInitiateTransfer;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTicketsSigninResponse;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfers;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfersList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpPatron;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpRegularEventsList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpmyTicketsList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpAddOfferResponseNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpBTDeleteCartNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpCartNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpChargeTitlesNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpDeleteCartNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpFindParkingNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpFindPatronIdNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpFindTicketsNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpInitiateTransferNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpMyTicketsListNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpMyTransfersListNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpPostPurchaseNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpProcessTransferNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpReceivedTransfersNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpRegularEventsListNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpSaveCartNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpSiginResponseNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit.EmvenueTpApiCreateCartUtils;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit.EmvenueTpApiCreateCartUtilsProxy;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit.EmvenueTpApiUtils;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit.EmvenueTpApiUtilsProxy;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit.EmvenueTpMyTicketsApiInterface;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit.EmvenueTpMyTicketsApiInterfaceProxy;
import com.alnovex.emvenue.utils.EmvenueUtility;
import com.alnovex.venueidentity.LanmefenIdentityManager;
import com.alnovex.venueidentity.holder.IdentityTokenNotifier;
import com.lanmefen.utils.logs.Logger;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is use to connect with paciolan api
 */
public class EmvenueTpAPIService {
    /**
     * Shared instance, created eagerly when the class loads through the no-argument constructor.
     * Its context field therefore holds null until code in this package assigns it, and each
     * request method reads context on its first line.
     */
    private static final EmvenueTpAPIService ourInstance = new EmvenueTpAPIService();

    /**
     * Log tag built from the simple class name. Only initiateTransfer logs with it; every other
     * method passes an empty tag to Logger.e.
     */
    String TAG = EmvenueTpAPIService.class.getSimpleName();

    /**
     * Direct-path service. Each direct request assigns it inside its token callback, from
     * EmvenueTpApiUtils or EmvenueTpApiCreateCartUtils, and uses it in the same block. Between
     * calls it simply holds whichever service was built last.
     */
    private EmvenueTpMyTicketsApiInterface mAPIService;
    /**
     * Proxy-path service, typed as the proxy interface whether it comes from
     * EmvenueTpApiUtilsProxy or EmvenueTpApiCreateCartUtilsProxy. Like mAPIService, it is
     * reassigned right before each use rather than built once.
     */
    private EmvenueTpMyTicketsApiInterfaceProxy mAPIServiceProxy;

    /**
     * Package-private context behind every resource lookup, every helper construction and every
     * LanmefenIdentityManager call. It is null on an instance made with the no-argument
     * constructor.
     */
    Context context;

    /**
     * Leaves context unset; ourInstance is built through this constructor.
     */
    public EmvenueTpAPIService() {
    }

    /**
     * The context supplies the resource values (the proxy flag, emkitAPIKey, the policy code, the
     * category ids and the user-facing error strings). It is also passed to the Retrofit helper
     * classes and to LanmefenIdentityManager, and it is held for the life of this object.
     */
    public EmvenueTpAPIService(Context context) {
        this.context = context;
    }

    /**
     * Returns the eagerly built shared instance. It neither takes nor stores a context, so this
     * instance differs from ones made with the one-argument constructor.
     */
    public static EmvenueTpAPIService getInstance() {
        return ourInstance;
    }

    /**
     * This method is use to verify the sign-in details with Paciolan
     */
    public void verifySigninDetails(final String jsonObject, final String authToken, final EmvenueTpSiginResponseNotifier emvenueTpSiginResponseNotifier) {
        // Every request method in this class follows the same two-path pattern. When the
        // emvenue_tp_proxy_flag boolean resource is true, the request goes straight to the proxy
        // service and carries no identity token. Otherwise the method first asks
        // LanmefenIdentityManager for an auth header, then builds and sends the request inside
        // that callback, with the token as the first service argument. A 401 on either path asks
        // for a fresh header. The direct path then calls this whole public method again with the
        // same arguments, so the retry reads the flag again and fetches the header again through
        // getAuthHeader rather than using the fresh token it was handed. The proxy request carries
        // no token, so a fresh header cannot change its answer: a 401 there ends in the failure.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            // The caller's JSON text is wrapped unchanged in a UTF-8 JSON request body; nothing
            // here parses or checks it before sending.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
            // The proxy uses the typed service, so the answer arrives already converted to
            // EmvenueTpMyTicketsSigninResponse. The direct path below asks for text and runs Gson
            // itself, so a change to the response model has to work for both conversions.
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            // The app id comes from the EmvenueUtility store under the key emvenue_app_id. It is
            // read on every call, so a value stored later is used by the next sign-in.
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            mAPIServiceProxy.checkSigninDetails(app_id, body).enqueue(new Callback<EmvenueTpMyTicketsSigninResponse>() {
                @Override
                public void onResponse(Call<EmvenueTpMyTicketsSigninResponse> call,
                                       Response<EmvenueTpMyTicketsSigninResponse> response) {
                    // Runs before the status check, so it also logs the error responses, where
                    // body() is null.
                    Logger.e("", "logEventHelper Success" + response.body());
                    // A 401 ends in onResponseFailure, whether or not a fresh header can be obtained.
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                emvenueTpSiginResponseNotifier.onResponseFailure();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                emvenueTpSiginResponseNotifier.onResponseFailure();
                            }
                        });

                    } else if (response.code() == 200) {
                        // Only 200 counts as success. A 200 whose body() is null is reported as a
                        // failure, so onResponseSuccess is never handed null.
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            GsonInstrumentation.toJson(gson, response.body());
                            emvenueTpSiginResponseNotifier.onResponseSuccess(response.body());
                        } else {
                            emvenueTpSiginResponseNotifier.onResponseFailure();
                        }
                    } else {
                        // Any other status, for example 403 or 500, ends in the same argument-free
                        // failure, so the notifier cannot tell a refused sign-in from a server
                        // error.
                        emvenueTpSiginResponseNotifier.onResponseFailure();
                        Logger.e("", "response code is" + response.code());
                    }
                }
                @Override
                public void onFailure(Call<EmvenueTpMyTicketsSigninResponse> call, Throwable t) {
                    Logger.e("", "Unable to submit Get to API.");
                    // Transport problems reach here instead of onResponse: no connection, a
                    // timeout, or a body the typed converter could not read.
                    emvenueTpSiginResponseNotifier.onResponseFailure();
                }
            });
        }else{
            // On the direct path the request is built only after getAuthHeader answers. If no
            // header can be obtained, nothing is sent and the onFailure branch below reports it.
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jsonObject);

                    // Text service: the body comes back as a raw String so that Gson can parse it
                    // below.
                    mAPIService = new EmvenueTpApiUtils(context).getStringAPIService();
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");

                    // The header token is the first argument, ahead of the app id and body. That
                    // is the only difference from the proxy call's arguments.
                    mAPIService.checkSigninDetails(idToken, app_id, body).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Logger.e("", "logEventHelper Success" + response.body());
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(final String idToken1) {
                                        // idToken1 fills the authToken parameter of the restarted
                                        // call; jsonObject and the notifier are passed on
                                        // unchanged.
                                        verifySigninDetails(jsonObject, idToken1, emvenueTpSiginResponseNotifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        emvenueTpSiginResponseNotifier.onResponseFailure();
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    Gson gson = new Gson();
                                    // Parses the raw text into the sign-in response. On this path
                                    // this is the only conversion step; on the proxy path the
                                    // service's converter does the same job.
                                    EmvenueTpMyTicketsSigninResponse response_ = gson.fromJson(response.body(), EmvenueTpMyTicketsSigninResponse.class);
                                    emvenueTpSiginResponseNotifier.onResponseSuccess(response_);
                                } else {
                                    emvenueTpSiginResponseNotifier.onResponseFailure();
                                }
                            } else {
                                emvenueTpSiginResponseNotifier.onResponseFailure();
                                Logger.e("", "response code is" + response.code());
                            }
                        }
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            emvenueTpSiginResponseNotifier.onResponseFailure();
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // No auth header could be had. errorCode and message are dropped, and the
                    // caller sees only the argument-free failure.
                    emvenueTpSiginResponseNotifier.onResponseFailure();
                }
            });

        }
    }

    /**
     * This method is use to start transfer
     */
    public void initiateTransfer(final String jsonObject1, final String patronId,
                                 final EmvenueTpInitiateTransferNotifier tpInitiateTransferNotifier) {
        // Starts a ticket transfer for patronId with the caller's JSON. Both 200 and 201 count as
        // success. Other statuses report the server's errorDescription.detail text when the error
        // body has one, and the ticket_cart_error resource otherwise.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1);
            // Unlike sign-in, the proxy call here uses the text service, so both paths parse the
            // answer with Gson the same way.
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getStringAPIService();
            // The proxy request identifies itself with the emkitAPIKey resource, where sign-in
            // sends the stored app id instead.
            String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);

            mAPIServiceProxy.initiateTransfer(emKitAPIKey, patronId, body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Logger.e(TAG, "InitiateTransfer Success" + response.body());
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 reports the ticket_cart_error resource text
                                // whichever way the header refresh ends.
                                tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));
                            }
                        });

                    } else if (response.code() == 200 || response.code() == 201) {
                        // Reached for 200 or 201, so a server that answers a new transfer with 201
                        // Created still gets the success path; a null body fails with
                        // ticket_cart_error.
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            // Parses the raw text into EmvenueTpInitiateTransfer, which is handed
                            // to the notifier as is.
                            EmvenueTpInitiateTransfer initiateTransfer = gson.fromJson(response.body(), EmvenueTpInitiateTransfer.class);
                            tpInitiateTransferNotifier.onTpInitiateTransferSuccess(initiateTransfer);
                        } else {
                            tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));
                        }
                    } else {
                        try{
                            // Reads the error body and extracts errorDescription.detail. If
                            // errorBody() is null or reading it throws, the catch below supplies
                            // ticket_cart_error. Example: a 400 with
                            // {"errorDescription":{"detail":"Limit reached"}} reports Limit
                            // reached.
                            String errorMessage =parseStringErrorResponse(response.errorBody().string());
                            tpInitiateTransferNotifier.onTpInitiateTransferFailure(errorMessage);
                        }catch (Exception e){
                            tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));
                        }

                        Logger.e(TAG, "response code is" + response.code());
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Logger.e(TAG, "Unable to submit Get to API.");
                    tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));
                }
            });
        }else {
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    // The body is built inside the token callback from the captured jsonObject1,
                    // so a restart sends the same JSON text.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1);
                    mAPIService = new EmvenueTpApiUtils(context).getStringAPIService();
                    String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);

                    // The direct call puts the token ahead of the same key, patron id and body
                    // that the proxy sends.
                    mAPIService.initiateTransfer(idToken, emKitAPIKey, patronId, body).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Logger.e(TAG, "InitiateTransfer Success" + response.body());
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // A successful refresh restarts initiateTransfer with the
                                        // same JSON, patron and notifier, so the caller still
                                        // receives exactly one result from the restarted run.
                                        initiateTransfer(jsonObject1, patronId, tpInitiateTransferNotifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));
                                    }
                                });

                            } else if (response.code() == 200 || response.code() == 201) {
                                if (response.body() != null) {
                                    Gson gson = new Gson();
                                    gson.toJson(response.body());
                                    // Same conversion as on the proxy path: the text becomes an
                                    // EmvenueTpInitiateTransfer for the notifier.
                                    EmvenueTpInitiateTransfer initiateTransfer = gson.fromJson(response.body(), EmvenueTpInitiateTransfer.class);
                                    tpInitiateTransferNotifier.onTpInitiateTransferSuccess(initiateTransfer);
                                } else {
                                    tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));
                                }
                            } else {
                                try{
                                    // Same errorDescription.detail extraction as on the proxy
                                    // path. A body that is not JSON, such as an HTML error page,
                                    // gets ticket_cart_error from parseStringErrorResponse itself.
                                    String errorMessage =parseStringErrorResponse(response.errorBody().string());
                                    tpInitiateTransferNotifier.onTpInitiateTransferFailure(errorMessage);
                                }catch (Exception e){
                                    tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));
                                }
                                Logger.e(TAG, "response code is" + response.code());
                            }
                        }
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Logger.e(TAG, "Unable to submit Get to API.");
                            // Transport failures report the generic ticket_cart_error text; the
                            // throwable's message is only logged, never passed on.
                            tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));


                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // No header could be obtained, so no request was sent; the caller gets the
                    // same generic text as for a transport failure.
                    tpInitiateTransferNotifier.onTpInitiateTransferFailure(context.getResources().getString(R.string.ticket_cart_error));
                }
            });
        }

    }

    /**
     * This method is used to delete cart items
     */
    public void deleteCart(final int cartId, final String patronId, final Headers header, final EmvenueTpDeleteCartNotifier notifier) {
        // Deletes cart cartId for patronId, sending the Last-Modified value taken from the
        // caller's Headers. header must be non-null, since both paths call header.get on it.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            // The body is assembled by string concatenation rather than a JSON library. With
            // patronId 42 and Last-Modified abc it reads {"patronId": "42", "lastModified":
            // "abc"}. When Last-Modified is absent, get returns null and the text null appears
            // inside the quotes.
            String json = "{\"patronId\": \"" + patronId + "\", \"lastModified\": \"" + header.get("Last-Modified") + "\"}";
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // The proxy uses getAPIService; its newDeleteCart is declared with a Call<String>
            // result, so the answer arrives as text.
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            mAPIServiceProxy.newDeleteCart(cartId, body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                notifier.onTpDeleteCartFailure();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                notifier.onTpDeleteCartFailure();
                            }
                        });
                    } else if (response.code() == 200) {
                        // Only a 200 with a non-null body succeeds, and the raw text is handed
                        // over unparsed. A 204, for which Retrofit gives a null body, is not 200
                        // and falls to the final else.
                        if (response.body() != null) {
                            notifier.onTpDeleteCartSuccess(response.body());
                        } else {
                            notifier.onTpDeleteCartFailure();
                        }
                    } else {
                        // Every other status fails without a message, so conflicts and server
                        // errors look the same to the caller.
                        notifier.onTpDeleteCartFailure();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    notifier.onTpDeleteCartFailure();
                }
            });
        }else{
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    // Read inside the token callback, so the caller's Headers object is consulted
                    // only once the token has arrived.
                    String lastModified = header.get("Last-Modified");
                    String json = "{\"patronId\": \"" + patronId + "\", \"lastModified\": \"" + lastModified + "\"}";
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    mAPIService = new EmvenueTpApiUtils(context).getAPIService();
                    // The direct call adds the token ahead of the same cart id and body.
                    mAPIService.newDeleteCart(idToken, cartId, body).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // The restart passes the same Headers object, so it
                                        // resends the Last-Modified value the caller first
                                        // supplied, not anything from this 401 answer.
                                        deleteCart(cartId, patronId, header, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.onTpDeleteCartFailure();
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    notifier.onTpDeleteCartSuccess(response.body());
                                } else {
                                    notifier.onTpDeleteCartFailure();
                                }
                            } else {
                                notifier.onTpDeleteCartFailure();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            notifier.onTpDeleteCartFailure();
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure: no delete was attempted, yet the caller gets the same
                    // failure as a refused delete.
                    notifier.onTpDeleteCartFailure();
                }
            });
        }

    }

    /**
     * This method is use to create cart and return the cart list
     */
    public void createCartList(final String jsonObject, final EmvenueTpCartNotifier tpCartNotifier) {
        // Creates a cart from the caller's JSON under the policy code resource. Unlike most
        // methods, 201 is the success status here, and a 200 is read as an error answer whose
        // error.developerMessage text is reported.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
            // Carts use the create-cart proxy helper. Its typed service converts the answer to
            // EmvenueTpCartList before onResponse runs.
            mAPIServiceProxy = new EmvenueTpApiCreateCartUtilsProxy(context).getAPIService();
            String policyCode = context.getResources().getString(R.string.emvenue_tp_policy_code);
            // Argument order is app id, policy code, body. The policy code is read from resources
            // on every call.
            mAPIServiceProxy.createCart(app_id,  policyCode, body).enqueue(new Callback<EmvenueTpCartList>() {
                @Override
                public void onResponse(Call<EmvenueTpCartList> call,
                                       Response<EmvenueTpCartList> response) {
                    Logger.e("", "logEventHelper Success" + response.body());
                    // Headers are kept so the success callback can pass them on; deleteCart takes
                    // a Headers object of this type and reads Last-Modified from it.
                    Headers header = response.headers();
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 reports ticket_cart_error whichever way the refresh
                                // ends; the cart is not created.
                                tpCartNotifier.onTpCartFailure(context.getResources().getString(R.string.ticket_cart_error));
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                tpCartNotifier.onTpCartFailure(context.getResources().getString(R.string.ticket_cart_error));
                            }
                        });

                    } else if (response.code() == 201) {
                        // Only 201 reaches here as success. The typed cart and the response
                        // headers go to onTpCartSuccess together.
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            // Serializes the typed cart back to JSON for the log line after the
                            // success callback.
                            String response_ = GsonInstrumentation.toJson(gson, response.body());
                            tpCartNotifier.onTpCartSuccess(response.body(), header);
                            Logger.e("", "response is" + response_);
                        } else {
                            // A 201 with a null body reports the HTTP reason phrase from
                            // response.message(). In the same case the direct path reports the
                            // ticket_cart_error text instead.
                            tpCartNotifier.onTpCartFailure(response.message());
                        }
                    } else if (response.code() == 200) {
                        try {

                            // A 200 is treated as a rejected cart. The already-converted body is
                            // turned back into JSON and searched for error.developerMessage, so a
                            // server message can only be found if EmvenueTpCartList maps an error
                            // member; otherwise ticket_cart_error comes back.
                            Gson gson = new Gson();
                            String response_ = GsonInstrumentation.toJson(gson, response.body());
                            String errorMessage = parseCartErrorResponse(response_);
                            tpCartNotifier.onTpCartFailure(errorMessage);
                        }catch (Exception e){
                            tpCartNotifier.onTpCartFailure(context.getResources().getString(R.string.ticket_cart_error));
                        }

                    } else {
                        try {
                            // Other statuses read error.developerMessage from the error body. For
                            // example, {"error":{"developerMessage":"Cart limit exceeded"}} gives
                            // Cart limit exceeded. A null or unreadable error body lands in the
                            // catch, which reports ticket_cart_error.
                            String errorMessage =parseCartErrorResponse(response.errorBody().string());
                            tpCartNotifier.onTpCartFailure(errorMessage);
                        }catch (Exception e){
                            tpCartNotifier.onTpCartFailure(context.getResources().getString(R.string.ticket_cart_error));
                        }
                        Logger.e("", "response code is" + response.code());
                    }
                }
                @Override
                public void onFailure(Call<EmvenueTpCartList> call, Throwable t) {
                    Logger.e("", "Unable to submit Get to API.");
                    // On both paths, transport failures report emvenue_tp_internal_server_error
                    // rather than ticket_cart_error.
                    tpCartNotifier.onTpCartFailure(context.getString(R.string.emvenue_tp_internal_server_error));
                }
            });
        }else{
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
                    // The direct path asks the create-cart helper for its text service and parses
                    // the cart itself below.
                    mAPIService = new EmvenueTpApiCreateCartUtils(context).getAPIServiceString();
                    String policyCode = context.getResources().getString(R.string.emvenue_tp_policy_code);
                    mAPIService.createCart(idToken, app_id, policyCode, body).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Logger.e("", "logEventHelper Success" + response.body());
                            Headers header = response.headers();
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // A successful refresh restarts createCartList with the
                                        // same JSON and notifier; a failed refresh ends with
                                        // ticket_cart_error.
                                        createCartList(jsonObject, tpCartNotifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        tpCartNotifier.onTpCartFailure(context.getResources().getString(R.string.ticket_cart_error));
                                    }
                                });

                            } else if (response.code() == 201) {
                                if (response.body() != null) {
                                    Gson gson = new Gson();
                                    // Gson's toJson on a String produces a quoted JSON string
                                    // literal, so this text serves only the log line. The cart
                                    // itself is parsed from the raw body on the next line.
                                    String jsonResponse = gson.toJson(response.body());
                                    // String.valueOf leaves the already-String body unchanged. The
                                    // parsed cart goes to the notifier with the response headers,
                                    // matching the proxy path's success call.
                                    EmvenueTpCartList createCartList = gson.fromJson(String.valueOf(response.body()), EmvenueTpCartList.class);
                                    tpCartNotifier.onTpCartSuccess(createCartList, header);
                                    Logger.e("", "response is" + jsonResponse);
                                } else {
                                    tpCartNotifier.onTpCartFailure(context.getResources().getString(R.string.ticket_cart_error));
                                }
                            } else if (response.code() == 200) {
                                try {
                                    // A 200 body goes straight to parseCartErrorResponse. If it is
                                    // null, the JSON constructor fails inside that helper and its
                                    // default text comes back, so this try only matters for
                                    // exceptions raised outside the helper.
                                    String errorMessage = parseCartErrorResponse(response.body());
                                    tpCartNotifier.onTpCartFailure(errorMessage);
                                }catch (Exception e){
                                    tpCartNotifier.onTpCartFailure(context.getResources().getString(R.string.ticket_cart_error));
                                }
                            }else {
                                try {

                                    // Same developerMessage extraction as on the proxy path.
                                    // Unlike the proxy path, nothing is logged for these statuses.
                                    String errorMessage = parseCartErrorResponse(response.errorBody().string());
                                    tpCartNotifier.onTpCartFailure(errorMessage);
                                }catch (Exception e){
                                    tpCartNotifier.onTpCartFailure(context.getResources().getString(R.string.ticket_cart_error));
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            tpCartNotifier.onTpCartFailure(context.getString(R.string.emvenue_tp_internal_server_error));
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // No header could be obtained, so no cart was created; the caller gets the
                    // generic cart error text.
                    tpCartNotifier.onTpCartFailure(context.getResources().getString(R.string.ticket_cart_error));
                }
            });
        }
    }

    /**
     * This method is use to get the My tickets list
     */
    public void getMyTicketsList(final String patronId, final EmvenueTpMyTicketsListNotifier notifier) {
        // Fetches the ticket list for patronId, keyed by the emkitAPIKey resource. Error statuses
        // report errorDescription.detail from the error body when it is present, and
        // ticket_cart_error otherwise.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            // Text service on both paths, so the list is parsed here with Gson rather than by a
            // converter.
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getStringAPIService();
            String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
            mAPIServiceProxy.myTicketsList(emKitAPIKey, patronId).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Logger.e("", "EmvenueTicketEventList Success" + response.code());
                    Gson gson = new Gson();
                    GsonInstrumentation.toJson(gson, response.body());

                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 reports ticket_cart_error whether or not the refresh
                                // succeeds.
                                notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));
                            }
                        });
                    } else if (response.code() == 200) {
                        if (response.body() != null) {
                            Gson gson1 = new Gson();
                            // On 200 the text is parsed into EmvenueTpmyTicketsList; a null body
                            // reports ticket_cart_error instead.
                            EmvenueTpmyTicketsList eventsList = gson1.fromJson(response.body(), EmvenueTpmyTicketsList.class);
                            notifier.getMyTicketsListSuccess(eventsList);
                        } else {
                            notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));
                        }
                    } else {
                        try {
                            // For example, a 404 with {"errorDescription":{"detail":"No tickets"}}
                            // reports No tickets. A missing detail or a non-JSON body gives
                            // ticket_cart_error from the parser, and a null error body gives it
                            // from the catch.
                            String errorMessage = parseStringErrorResponse(response.errorBody().string());
                            notifier.getMyTicketsListFailure(errorMessage);
                        }catch (Exception e){
                            notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));
                        }
                        Logger.e("", "response code is" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Logger.e("", "Unable to submit Get to API.");
                    notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));
                }
            });

        }else {

            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(String idToken) {
                    mAPIService = new EmvenueTpApiUtils(context).getStringAPIService();
                    String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
                    // The direct call puts the token ahead of the same key and patron id that the
                    // proxy sends.
                    mAPIService.myTicketsList(idToken, emKitAPIKey, patronId).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Logger.e("", "EmvenueTicketEventList Success" + response.code());
                            Gson gson = new Gson();
                            GsonInstrumentation.toJson(gson, response.body());

                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(final String idToken1) {
                                        // A successful refresh restarts getMyTicketsList with the
                                        // same patron and notifier.
                                        getMyTicketsList(patronId, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    Gson gson1 = new Gson();
                                    EmvenueTpmyTicketsList eventsList = gson1.fromJson(response.body(), EmvenueTpmyTicketsList.class);
                                    notifier.getMyTicketsListSuccess(eventsList);
                                } else {
                                    notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));
                                }
                            } else {
                                try {
                                    String errorMessage = parseStringErrorResponse(response.errorBody().string());
                                    notifier.getMyTicketsListFailure(errorMessage);
                                }catch (Exception e){
                                    notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));
                                }
                                Logger.e("", "response code is" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));

                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure reports the same generic text as every other failure in this
                    // method.
                    notifier.getMyTicketsListFailure(context.getResources().getString(R.string.ticket_cart_error));
                }
            });
        }
    }

    /**
     * This method is use to get the My Transfer list
     */
    public void getMyTransfersList(final String patronId, final EmvenueTpMyTransfersListNotifier notifier) {
        // Fetches the transfers made by patronId. The typed service hands over
        // EmvenueTpMyTransfersList directly, and every failure, whatever its cause, goes through
        // the same argument-free onResponseFailure.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
            // The proxy sends the emkitAPIKey resource and the patron id; there is no body.
            mAPIServiceProxy.myTransfersList(emKitAPIKey, patronId).enqueue(new Callback<EmvenueTpMyTransfersList>() {
                @Override
                public void onResponse(Call<EmvenueTpMyTransfersList> call,
                                       Response<EmvenueTpMyTransfersList> response) {
                    Logger.e("", "EmvenueTpMyTransfersList Success" + response.code());
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 ends in failure after the refresh, whichever way the
                                // refresh ends.
                                notifier.onResponseFailure();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                notifier.onResponseFailure();
                            }
                        });

                    } else if (response.code() == 200) {
                        if (response.body() != null) {
                            // Forwards the converted list without inspecting its contents.
                            notifier.onResponseSuccess(response.body());
                        } else {
                            notifier.onResponseFailure();
                        }
                    } else {
                        // The status code is only logged; the caller cannot see it.
                        notifier.onResponseFailure();
                        Logger.e("", "response code is" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<EmvenueTpMyTransfersList> call, Throwable t) {
                    Logger.e("", "Unable to submit Get to API.");
                    notifier.onResponseFailure();
                }
            });
        }else {
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
                    mAPIService = new EmvenueTpApiUtils(context).getAPIService();
                    // The direct call puts the token ahead of the same key and patron id.
                    mAPIService.myTransfersList(idToken, emKitAPIKey, patronId).enqueue(new Callback<EmvenueTpMyTransfersList>() {
                        @Override
                        public void onResponse(Call<EmvenueTpMyTransfersList> call, Response<EmvenueTpMyTransfersList> response) {
                            Logger.e("", "EmvenueTpMyTransfersList Success" + response.code());
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // A successful refresh restarts getMyTransfersList with
                                        // the same patron and notifier.
                                        getMyTransfersList(patronId, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.onResponseFailure();
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    notifier.onResponseSuccess(response.body());
                                } else {
                                    notifier.onResponseFailure();
                                }
                            } else {
                                notifier.onResponseFailure();
                                Logger.e("", "response code is" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<EmvenueTpMyTransfersList> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            notifier.onResponseFailure();

                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure: no request was sent, and the caller sees the same failure as
                    // for a refused request.
                    notifier.onResponseFailure();
                }
            });
        }
    }

    /**
     * This method is use to complete processing transfer
     */
    public void processTransfer(final String jsonObject, final String transferId,
                                final EmvenueTpProcessTransferNotifier notifier) {
        // Completes transfer transferId with the caller's JSON body and the emkitAPIKey resource.
        // The body is passed to the notifier as raw text. Refusals and transport
        // failures call onTpProcessTransferFailure.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            // The caller's JSON becomes the request body unchanged.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
            // getAPIService is used even though the answer is text, so that service declares
            // processTransfer with a Call<String> result.
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
            // The proxy sends the key, the transfer id and the body; no patron id is involved.
            mAPIServiceProxy.processTransfer(emKitAPIKey, transferId, body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 reports failure after the refresh, with no retry.
                                notifier.onTpProcessTransferFailure();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                notifier.onTpProcessTransferFailure();
                            }
                        });

                    } else if (response.code() == 200) {
                        if (response.body() != null) {
                            // Success passes the raw text on; nothing is parsed here.
                            notifier.onTpProcessTransferSuccess(response.body());

                        } else {
                            // A 200 with a null body still counts as success and passes an empty
                            // string. Sign-in and deleteCart treat the same case as a failure.
                            notifier.onTpProcessTransferSuccess("");
                        }
                    } else {
                        // Any non-200, 201 included, is a failure here.
                        notifier.onTpProcessTransferFailure();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    notifier.onTpProcessTransferFailure();
                }
            });
        }else {

            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
                    mAPIService = new EmvenueTpApiUtils(context).getAPIService();
                    String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
                    // The direct call puts the token ahead of the same key, transfer id and body.
                    mAPIService.processTransfer(idToken, emKitAPIKey, transferId, body).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call,
                                               Response<String> response) {
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // A successful refresh restarts processTransfer with the
                                        // same JSON, transfer id and notifier.
                                        processTransfer(jsonObject, transferId, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.onTpProcessTransferFailure();
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    notifier.onTpProcessTransferSuccess(response.body());

                                } else {
                                    notifier.onTpProcessTransferSuccess("");
                                }
                            } else {
                                notifier.onTpProcessTransferFailure();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            notifier.onTpProcessTransferFailure();
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure: no request was made, reported the same way as a refused one.
                    notifier.onTpProcessTransferFailure();
                }
            });
        }

    }

    /**
     * This method is use to open the received ticket transfer details
     */
    public void receivedTransfers(final String ticketID, final EmvenueTpReceivedTransfersNotifier notifier) {
        // Loads one received transfer by ticketID. Failure messages differ by cause: refused
        // requests report the raw error body text, a 200 without a body reports an empty string,
        // and 401, transport and header failures report the emvenue_tp_unable_to_open_transfer
        // resource.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            // Typed service, so the transfer arrives as EmvenueTpMyTransfers; a body the converter
            // cannot read goes to onFailure.
            mAPIServiceProxy.receivedTransfers(emKitAPIKey, ticketID).enqueue(new Callback<EmvenueTpMyTransfers>() {
                @Override
                public void onResponse(Call<EmvenueTpMyTransfers> call,
                                       Response<EmvenueTpMyTransfers> response) {
                    Logger.e("", "EmvenueTpMyTransfersList Success" + response.code());
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 reports the unable-to-open resource whichever way
                                // the refresh ends.
                                notifier.onResponseFailure(context.getString(R.string.emvenue_tp_unable_to_open_transfer));
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                notifier.onResponseFailure(context.getString(R.string.emvenue_tp_unable_to_open_transfer));
                            }
                        });

                    } else if (response.code() == 200) {
                        if (response.body() != null) {
                            // Forwards the converted transfer unchanged.
                            notifier.onResponseSuccess(response.body());
                        } else {
                            // A 200 with a null body reports an empty string, so a caller that
                            // displays the message shows nothing.
                            notifier.onResponseFailure("");
                        }
                    } else {
                        // The raw error body, not a parsed field, becomes the message. For
                        // example, a 404 whose body reads {"error":"gone"} passes that JSON text
                        // as is. An IOException while reading leaves the message empty.
                        String response_="";
                        try {
                            response_=response.errorBody().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Called after the error body has been read, so the message is complete
                        // when the notifier gets it.
                        notifier.onResponseFailure(response_);
                        Logger.e("", "response code is" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<EmvenueTpMyTransfers> call, Throwable t) {
                    // Every transport failure reports the unable-to-open resource string, whatever
                    // the throwable's message.
                    Logger.e("", "Unable to submit Get to API.");
                    if(t.getMessage() != null && t.getMessage().contains("End of input")){
                        notifier.onResponseFailure(context.getString(R.string.emvenue_tp_unable_to_open_transfer));
                    }else {
                        notifier.onResponseFailure(context.getString(R.string.emvenue_tp_unable_to_open_transfer));
                    }
                }
            });
        } else {

            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
                    mAPIService = new EmvenueTpApiUtils(context).getAPIService();
                    // The direct call puts the token ahead of the same key and ticket id.
                    mAPIService.receivedTransfers(idToken, emKitAPIKey, ticketID).enqueue(new Callback<EmvenueTpMyTransfers>() {
                        @Override
                        public void onResponse(Call<EmvenueTpMyTransfers> call,
                                               Response<EmvenueTpMyTransfers> response) {
                            Logger.e("", "EmvenueTpMyTransfersList Success" + response.code());
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // A successful refresh restarts receivedTransfers with the
                                        // same ticket id and notifier.
                                        receivedTransfers(ticketID, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.onResponseFailure(context.getString(R.string.emvenue_tp_unable_to_open_transfer));
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    notifier.onResponseSuccess(response.body());
                                } else {
                                    notifier.onResponseFailure("");
                                }
                            } else {
                                String response_="";
                                try {
                                    response_=response.errorBody().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Same raw error text as on the proxy path; an empty string if
                                // reading failed.
                                notifier.onResponseFailure(response_);
                                Logger.e("", "response code is" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<EmvenueTpMyTransfers> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            if(t.getMessage() != null && t.getMessage().contains("End of input")){
                                notifier.onResponseFailure(context.getString(R.string.emvenue_tp_unable_to_open_transfer));
                            }else {
                                notifier.onResponseFailure(context.getString(R.string.emvenue_tp_unable_to_open_transfer));
                            }
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure uses the same unable-to-open text as a 401 or a transport
                    // failure.
                    notifier.onResponseFailure(context.getString(R.string.emvenue_tp_unable_to_open_transfer));
                }
            });
        }
    }


    /**
     * This method is use to get the regular events list for the tickets category
     */
    public void getRegularEventsListCall(final String teamId, final EmvenueTpRegularEventsListNotifier tpRegularEventsListNotifier) {
        // Lists regular events for teamId in the category given by the
        // emvenue_tp_tickets_categoryid resource. The Content-Type text is passed as a call
        // argument. Failures carry the HTTP reason phrase, "" on a network failure, or the
        // identity manager's message when no header can be had.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            // The typed proxy service returns EmvenueTpRegularEventsList, so no Gson parsing is
            // needed on this method's paths.
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            // Arguments run content type, app id, category id, team id. The tickets category id is
            // read from resources on each call.
            mAPIServiceProxy.regularEventsList("application/json;charset=UTF-8", app_id,
                    context.getResources().getString(R.string.emvenue_tp_tickets_categoryid), teamId)
                    .enqueue(new Callback<EmvenueTpRegularEventsList>() {
                        @Override
                        public void onResponse(Call<EmvenueTpRegularEventsList> call,
                                               Response<EmvenueTpRegularEventsList> response) {
                            Logger.e("", "logEventHelper Success" + response.body());
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken) {
                                        // response is captured from the enclosing onResponse, so
                                        // once the refresh succeeds this reports the reason phrase
                                        // of that 401.
                                        tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        // When the refresh fails, the identity manager's own
                                        // message is reported instead.
                                        tpRegularEventsListNotifier.onRegularEventsListFailure(message);
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    Gson gson = new Gson();
                                    GsonInstrumentation.toJson(gson, response.body());
                                    // Success forwards the converted list as is; its contents are
                                    // not checked.
                                    tpRegularEventsListNotifier.onRegularEventsListSuccess(response.body());
                                } else {
                                    tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                }
                            } else {
                                // Other statuses report only the HTTP reason phrase; the error
                                // body is not read.
                                tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                Logger.e("", "response code is" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<EmvenueTpRegularEventsList> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            // Transport failures report an empty string rather than the
                            // throwable's text.
                            tpRegularEventsListNotifier.onRegularEventsListFailure("");
                        }
                    });
        }else {

            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    mAPIService = new EmvenueTpApiUtils(context).getAPIService();
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
                    // The direct call puts the token ahead of the same four arguments.
                    mAPIService.regularEventsList(idToken, "application/json;charset=UTF-8", app_id,
                            context.getResources().getString(R.string.emvenue_tp_tickets_categoryid), teamId)
                            .enqueue(new Callback<EmvenueTpRegularEventsList>() {
                                @Override
                                public void onResponse(Call<EmvenueTpRegularEventsList> call,
                                                       Response<EmvenueTpRegularEventsList> response) {
                                    Logger.e("", "logEventHelper Success" + response.body());
                                    if (response.code() == 401) {
                                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                            @Override
                                            public void onSuccess(String idToken1) {
                                                // A successful refresh restarts
                                                // getRegularEventsListCall with the same team id and
                                                // notifier.
                                                getRegularEventsListCall(teamId, tpRegularEventsListNotifier);
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String message) {
                                                tpRegularEventsListNotifier.onRegularEventsListFailure(message);
                                            }
                                        });

                                    } else if (response.code() == 200) {
                                        if (response.body() != null) {
                                            Gson gson = new Gson();
                                            GsonInstrumentation.toJson(gson, response.body());
                                            tpRegularEventsListNotifier.onRegularEventsListSuccess(response.body());
                                        } else {
                                            tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                        }
                                    } else {
                                        tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                        Logger.e("", "response code is" + response.code());
                                    }
                                }

                                @Override
                                public void onFailure(Call<EmvenueTpRegularEventsList> call, Throwable t) {
                                    Logger.e("", "Unable to submit Get to API.");
                                    tpRegularEventsListNotifier.onRegularEventsListFailure("");
                                }
                            });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // No header: the identity manager's message goes to the caller, and no request
                    // was sent.
                    tpRegularEventsListNotifier.onRegularEventsListFailure(message);
                }
            });
        }
    }


    /**
     * This method is use to get the regular events list for the parking category
     */
    public void getParkingListCall(final String teamId, final EmvenueTpRegularEventsListNotifier tpRegularEventsListNotifier) {
        // Same request as getRegularEventsListCall but with the emvenue_tp_parking_categoryid
        // resource as the category. Both report through the same notifier type, so a notifier
        // shared by the two calls cannot tell their results apart by callback.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            // Argument order matches the tickets call; only the category resource differs.
            mAPIServiceProxy.regularEventsList("application/json;charset=UTF-8", app_id,
                    context.getResources().getString(R.string.emvenue_tp_parking_categoryid), teamId)
                    .enqueue(new Callback<EmvenueTpRegularEventsList>() {
                        @Override
                        public void onResponse(Call<EmvenueTpRegularEventsList> call,
                                               Response<EmvenueTpRegularEventsList> response) {
                            Logger.e("", "logEventHelper Success" + response.body());
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken) {
                                        // Reason phrase of the captured 401 after a successful
                                        // refresh; there is no retry on this path.
                                        tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        tpRegularEventsListNotifier.onRegularEventsListFailure(message);
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    // Success forwards the list without the serialization step the
                                    // tickets variant runs.
                                    tpRegularEventsListNotifier.onRegularEventsListSuccess(response.body());
                                } else {
                                    tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                }
                            } else {
                                tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                Logger.e("", "response code is" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<EmvenueTpRegularEventsList> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            // Transport failures report an empty string.
                            tpRegularEventsListNotifier.onRegularEventsListFailure("");
                        }
                    });
        }else {

            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    mAPIService = new EmvenueTpApiUtils(context).getAPIService();
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
                    // The direct call puts the token ahead of the content type, app id, parking
                    // category and team id.
                    mAPIService.regularEventsList(idToken, "application/json;charset=UTF-8", app_id,
                            context.getResources().getString(R.string.emvenue_tp_parking_categoryid), teamId)
                            .enqueue(new Callback<EmvenueTpRegularEventsList>() {
                                @Override
                                public void onResponse(Call<EmvenueTpRegularEventsList> call,
                                                       Response<EmvenueTpRegularEventsList> response) {
                                    Logger.e("", "logEventHelper Success" + response.body());
                                    if (response.code() == 401) {
                                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                            @Override
                                            public void onSuccess(String idToken1) {
                                                // A successful refresh restarts getParkingListCall
                                                // with the same team id and notifier.
                                                getParkingListCall(teamId, tpRegularEventsListNotifier);
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String message) {
                                                tpRegularEventsListNotifier.onRegularEventsListFailure(message);
                                            }
                                        });

                                    } else if (response.code() == 200) {
                                        if (response.body() != null) {
                                            tpRegularEventsListNotifier.onRegularEventsListSuccess(response.body());
                                        } else {
                                            tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                        }
                                    } else {
                                        tpRegularEventsListNotifier.onRegularEventsListFailure(response.message());
                                        Logger.e("", "response code is" + response.code());
                                    }
                                }

                                @Override
                                public void onFailure(Call<EmvenueTpRegularEventsList> call, Throwable t) {
                                    Logger.e("", "Unable to submit Get to API.");
                                    tpRegularEventsListNotifier.onRegularEventsListFailure("");
                                }
                            });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure passes the identity manager's message on.
                    tpRegularEventsListNotifier.onRegularEventsListFailure(message);
                }
            });
        }
    }

    /**
     * This method is use to get the Find tickets details
     */
    public void getFindTicketsCall(final String seasonCode, final String eventCode,
                                   final Integer quantity, final Boolean isAccess, final EmvenueTpFindTicketsNotifier tpFindTicketsNotifier) {
        // Searches available tickets for one season code and event code, with a quantity and the
        // isAccess flag. Success delivers EmvenueTpFindTickets; failures carry the reason phrase,
        // an empty string, or the identity manager's message.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            // Latitude and longitude are sent as 0.0 on every call; they are fixed here, not taken
            // from the caller.
            Float latitude =0.0f,longitude = 0.0f;
            // Argument order is app id, season code, event code, quantity, isAccess, latitude,
            // longitude. quantity and isAccess are boxed, and no null check happens before they
            // are passed.
            mAPIServiceProxy.findTicketsList(app_id, seasonCode, eventCode, quantity, isAccess,latitude,longitude)
                    .enqueue(new Callback<EmvenueTpFindTickets>() {
                @Override
                public void onResponse(Call<EmvenueTpFindTickets> call,
                                       Response<EmvenueTpFindTickets> response) {
                    Logger.e("", "logEventHelper Success" + response.body());
                    response.headers();
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {

                            @Override
                            public void onSuccess(String idToken) {
                                // Reason phrase of the captured 401, reported once the refresh
                                // succeeds.
                                tpFindTicketsNotifier.onFindTicketsFailure(response.message());
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                // The refresh failed, so its message is reported.
                                tpFindTicketsNotifier.onFindTicketsFailure(message);
                            }
                        });

                    } else if (response.code() == 200) {
                        if (response.body() != null) {
                            // Success forwards the converted result without inspecting it.
                            tpFindTicketsNotifier.onFindTicketsSuccess(response.body());
                        } else {
                            tpFindTicketsNotifier.onFindTicketsFailure(response.message());
                        }
                    } else {
                        tpFindTicketsNotifier.onFindTicketsFailure(response.message());
                        Logger.e("", "response code is" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<EmvenueTpFindTickets> call, Throwable t) {
                    Logger.e("", "Unable to submit Get to API.");
                    // Transport failures report an empty string.
                    tpFindTicketsNotifier.onFindTicketsFailure("");
                }
            });
        }else {

            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    mAPIService = new EmvenueTpApiUtils(context).getAPIService();
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
                    Float latitude =0.0f,longitude = 0.0f;
                    // The direct call puts the token ahead of the same seven arguments.
                    mAPIService.findTicketsList(idToken, app_id, seasonCode, eventCode, quantity, isAccess,latitude,longitude)
                            .enqueue(new Callback<EmvenueTpFindTickets>() {
                                @Override
                                public void onResponse(Call<EmvenueTpFindTickets> call,
                                                       Response<EmvenueTpFindTickets> response) {
                                    Logger.e("", "logEventHelper Success" + response.body());
                                    response.headers();
                                    if (response.code() == 401) {
                                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {

                                            @Override
                                            public void onSuccess(String idToken1) {
                                                // A successful refresh restarts getFindTicketsCall
                                                // with the same search arguments and notifier.
                                                getFindTicketsCall(seasonCode, eventCode, quantity, isAccess, tpFindTicketsNotifier);
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String message) {
                                                tpFindTicketsNotifier.onFindTicketsFailure(message);
                                            }
                                        });

                                    } else if (response.code() == 200) {
                                        if (response.body() != null) {
                                            tpFindTicketsNotifier.onFindTicketsSuccess(response.body());
                                        } else {
                                            tpFindTicketsNotifier.onFindTicketsFailure(response.message());
                                        }
                                    } else {
                                        tpFindTicketsNotifier.onFindTicketsFailure(response.message());
                                        Logger.e("", "response code is" + response.code());
                                    }
                                }

                                @Override
                                public void onFailure(Call<EmvenueTpFindTickets> call, Throwable t) {
                                    Logger.e("", "Unable to submit Get to API.");
                                    tpFindTicketsNotifier.onFindTicketsFailure("");

                                }
                            });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure passes the identity manager's message on.
                    tpFindTicketsNotifier.onFindTicketsFailure(message);
                }
            });
        }
    }

    /**
     * This method is use to get the Find parking details
     */
    public void getParking(final String seasonCode, final String eventCode, final Integer quantity,
                           final EmvenueTpFindParkingNotifier tpFindParkingNotifier) {
        // Parking search for a season code, event code and quantity. It returns the same
        // EmvenueTpFindTickets type as getFindTicketsCall but takes no isAccess argument.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            // Coordinates are fixed at 0.0 here, as in the ticket search.
            Float latitude =0.0f,longitude = 0.0f;
            // Argument order is app id, season code, event code, quantity, latitude, longitude.
            mAPIServiceProxy.findParking(app_id, seasonCode, eventCode, quantity,latitude,longitude)
                    .enqueue(new Callback<EmvenueTpFindTickets>() {
                @Override
                public void onResponse(Call<EmvenueTpFindTickets> call,
                                       Response<EmvenueTpFindTickets> response) {
                    Logger.e("", "ParkingRegularEventCall Success" + response.body());
                    response.headers();
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {

                            @Override
                            public void onSuccess(String idToken) {
                                // Reason phrase of the captured 401, reported once the refresh
                                // succeeds.
                                tpFindParkingNotifier.onFindParkingFailure(response.message());
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                tpFindParkingNotifier.onFindParkingFailure(message);
                            }
                        });

                    } else if (response.code() == 200) {
                        if (response.body() != null) {
                            // Success forwards the converted result as is.
                            tpFindParkingNotifier.onFindParkingSuccess(response.body());
                        } else {
                            tpFindParkingNotifier.onFindParkingFailure(response.message());
                        }
                    } else {
                        tpFindParkingNotifier.onFindParkingFailure(response.message());
                        Logger.e("", "response code is" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<EmvenueTpFindTickets> call, Throwable t) {
                    Logger.e("", "Unable to submit Get to API.");
                    // Transport failures report an empty string.
                    tpFindParkingNotifier.onFindParkingFailure("");
                }
            });
        }else {
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    mAPIService = new EmvenueTpApiUtils(context).getAPIService();
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
                    Float latitude = 0.0f, longitude = 0.0f;
                    // The direct call puts the token ahead of the same six arguments.
                    mAPIService.findParking(idToken, app_id, seasonCode, eventCode, quantity, latitude, longitude)
                            .enqueue(new Callback<EmvenueTpFindTickets>() {
                                @Override
                                public void onResponse(Call<EmvenueTpFindTickets> call,
                                                       Response<EmvenueTpFindTickets> response) {
                                    Logger.e("", "ParkingRegularEventCall Success" + response.body());
                                    response.headers();
                                    if (response.code() == 401) {
                                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {

                                            @Override
                                            public void onSuccess(String idToken1) {
                                                // A successful refresh restarts getParking with the
                                                // same arguments and notifier.
                                                getParking(seasonCode, eventCode, quantity, tpFindParkingNotifier);
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String message) {
                                                tpFindParkingNotifier.onFindParkingFailure(message);
                                            }
                                        });

                                    } else if (response.code() == 200) {
                                        if (response.body() != null) {
                                            tpFindParkingNotifier.onFindParkingSuccess(response.body());
                                        } else {
                                            tpFindParkingNotifier.onFindParkingFailure(response.message());
                                        }
                                    } else {
                                        tpFindParkingNotifier.onFindParkingFailure(response.message());
                                        Logger.e("", "response code is" + response.code());
                                    }
                                }

                                @Override
                                public void onFailure(Call<EmvenueTpFindTickets> call, Throwable t) {
                                    Logger.e("", "Unable to submit Get to API.");
                                    tpFindParkingNotifier.onFindParkingFailure("");
                                }
                            });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure passes the identity manager's message on.
                    tpFindParkingNotifier.onFindParkingFailure(message);
                }
            });
        }
    }

    //---------------------------------------------------------------------buy Tickets Callings--------------------------------------//

    public void buyTicketsDeleteCart(final int cartId, final String lastModifiedDate, final EmvenueTpBTDeleteCartNotifier notifier) {
        // Deletes the purchase cart cartId, sending lastModifiedDate alongside the policy code.
        // The proxy request is keyed by the emkitAPIKey resource and the direct one by the app id;
        // 200 and 204 both count as success.
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            String policyCode = context.getResources().getString(R.string.emvenue_tp_policy_code);
            // Text service from the create-cart proxy helper, so the answer is raw text.
            mAPIServiceProxy = new EmvenueTpApiCreateCartUtilsProxy(context).getAPIServiceString();
            String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
            // Argument order is key, cart id, policy code, last-modified date; there is no body.
            mAPIServiceProxy.buyTicketsDeleteCart(emKitAPIKey, cartId, policyCode, lastModifiedDate).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 reports failure whichever way the refresh ends.
                                notifier.onTpBTDeleteCartFailure();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                notifier.onTpBTDeleteCartFailure();
                            }
                        });

                    } else if (response.code() == 200 || response.code() == 204) {
                        // Retrofit gives a null body for a 204, so that case is handled by the
                        // next branch. Example: a 204 calls onTpBTDeleteCartSuccess with empty
                        // text, a 200 with body abc calls it with abc, and a 200 with no body
                        // fails.
                        if (response.body() != null) {
                            notifier.onTpBTDeleteCartSuccess(response.body());
                        } else if (response.code() == 204) {
                            // Empty-string success stands for a 204, where the server sends no
                            // content.
                            notifier.onTpBTDeleteCartSuccess("");
                        } else {
                            notifier.onTpBTDeleteCartFailure();
                        }
                    } else {
                        // Any other status, including 201, is a failure.
                        notifier.onTpBTDeleteCartFailure();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    notifier.onTpBTDeleteCartFailure();
                }
            });
        }else {
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
                    String policyCode = context.getResources().getString(R.string.emvenue_tp_policy_code);
                    mAPIService = new EmvenueTpApiCreateCartUtils(context).getAPIServiceString();
                    context.getResources().getString(R.string.emkitAPIKey);

                    // The direct call sends the token, app id, cart id, policy code and
                    // last-modified date, with no API key.
                    mAPIService.buyTicketsDeleteCart(idToken, app_id, cartId, policyCode, lastModifiedDate).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // The restart resends the caller's original
                                        // lastModifiedDate.
                                        buyTicketsDeleteCart(cartId, lastModifiedDate, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.onTpBTDeleteCartFailure();
                                    }
                                });

                            } else if (response.code() == 200 || response.code() == 204) {
                                if (response.body() != null) {
                                    notifier.onTpBTDeleteCartSuccess(response.body());
                                } else if (response.code() == 204) {
                                    notifier.onTpBTDeleteCartSuccess("");
                                } else {
                                    notifier.onTpBTDeleteCartFailure();
                                }
                            } else {
                                notifier.onTpBTDeleteCartFailure();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            notifier.onTpBTDeleteCartFailure();
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure: no delete was sent.
                    notifier.onTpBTDeleteCartFailure();
                }
            });
        }

    }

    /**
     * Replaces the contents of cart cartId with the caller's JSON, sending parkingLastModifiedDate
     * with the request. On 200 or 201 the returned cart is stamped with the response's
     * Last-Modified header before the notifier sees it.
     */
    public void updateCartBuyTickets(final int cartId, final String jsonObject, final String parkingLastModifiedDate, final EmvenueTpAddOfferResponseNotifier notifier) {
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
            String policyCode = context.getResources().getString(R.string.emvenue_tp_policy_code);
            // Typed create-cart proxy service, so the cart arrives as EmvenueTpCartList.
            mAPIServiceProxy = new EmvenueTpApiCreateCartUtilsProxy(context).getAPIService();
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            // Argument order is app id, cart id, policy code, body, then the last-modified date.
            mAPIServiceProxy.updateCart(app_id, cartId, policyCode, body, parkingLastModifiedDate).enqueue(new Callback<EmvenueTpCartList>() {
                @Override
                public void onResponse(Call<EmvenueTpCartList> call,
                                       Response<EmvenueTpCartList> response) {
                    Logger.e("", "logEventHelper Success" + response.body());
                    // Headers are read before branching; only the success branch uses them.
                    Headers header = response.headers();
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {

                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 reports failure after the refresh, with no retry.
                                notifier.addOfferResponseFailure();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                notifier.addOfferResponseFailure();
                            }
                        });

                    } else if (response.code() == 200 || response.code() == 201) {
                        if (response.body() != null) {
                            // Copies the new Last-Modified value into the cart, so the caller
                            // holds the date to send with its next change, for example as
                            // buyTicketsDeleteCart's lastModifiedDate. If the header is absent,
                            // get returns null and null is stored.
                            response.body().setLastModifiedDate(header.get("Last-Modified"));
                            notifier.addOfferResponseSuccess(response.body());
                        } else {
                            notifier.addOfferResponseFailure();
                        }
                    } else {
                        // Other statuses fail without a message; the code is only logged.
                        notifier.addOfferResponseFailure();
                        Logger.e("", "response code is" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<EmvenueTpCartList> call, Throwable t) {
                    Logger.e("", "Unable to submit Get to API.");
                    notifier.addOfferResponseFailure();
                }
            });
        }else {
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
                    String policyCode = context.getResources().getString(R.string.emvenue_tp_policy_code);
                    mAPIService = new EmvenueTpApiCreateCartUtils(context).getAPIService();
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
                    // The direct call puts the token ahead of the same five arguments.
                    mAPIService.updateCart(idToken, app_id, cartId, policyCode, body, parkingLastModifiedDate).enqueue(new Callback<EmvenueTpCartList>() {
                        @Override
                        public void onResponse(Call<EmvenueTpCartList> call,
                                               Response<EmvenueTpCartList> response) {
                            Logger.e("", "logEventHelper Success" + response.body());
                            Headers header = response.headers();
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {

                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // The restart resends the same parkingLastModifiedDate,
                                        // not any value from this 401 answer.
                                        updateCartBuyTickets(cartId, jsonObject, parkingLastModifiedDate, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.addOfferResponseFailure();
                                    }
                                });

                            } else if (response.code() == 200 || response.code() == 201) {
                                if (response.body() != null) {
                                    response.body().setLastModifiedDate(header.get("Last-Modified"));
                                    notifier.addOfferResponseSuccess(response.body());
                                } else {
                                    notifier.addOfferResponseFailure();
                                }
                            } else {
                                notifier.addOfferResponseFailure();
                                Logger.e("", "response code is" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<EmvenueTpCartList> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            notifier.addOfferResponseFailure();
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure: the cart was not changed.
                    notifier.addOfferResponseFailure();
                }
            });
        }
    }

    /**
     * Looks up a patron id from the caller's JSON and hands only that id string to the notifier.
     * Failures carry the HTTP reason phrase, an empty string after a transport failure, or the
     * identity manager's message.
     */
    public void getPatronId(final String jsonObject, final EmvenueTpFindPatronIdNotifier notifier) {
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

            // Text service, so the patron object is parsed here with Gson.
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getStringAPIService();
            EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);

            // The proxy lookup sends only the key and the body.
            mAPIServiceProxy.findPatronId(emKitAPIKey, body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Logger.e("", "logEventHelper Success" + response.body());
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // Reason phrase of the captured 401, reported once the refresh
                                // succeeds.
                                notifier.onFindPatronFailure(response.message());
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                // The refresh failed, so its own message is reported.
                                notifier.onFindPatronFailure(message);
                            }
                        });

                    } else if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                Gson gson = new Gson();
                                // Parses the raw text into EmvenueTpPatron; success needs both a
                                // parsed object and a non-null id.
                                EmvenueTpPatron patron = gson.fromJson(response.body(), EmvenueTpPatron.class);

                                // A null object or a missing id reports the reason phrase, the
                                // same message as a malformed body caught below.
                                if (patron != null && patron.getPatronId() != null) {
                                    notifier.onFindPatronSuccess(patron.getPatronId());
                                } else {
                                    notifier.onFindPatronFailure(response.message());
                                }
                            } catch (Exception e) {
                                // Any parse exception, for example from text that is not JSON,
                                // reports the reason phrase of the 200.
                                notifier.onFindPatronFailure(response.message());
                            }
                        } else {
                            notifier.onFindPatronFailure(response.message());
                        }
                    } else {
                        notifier.onFindPatronFailure(response.message());
                        Logger.e("", "response code is" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Logger.e("", "Unable to submit Get to API.");
                    // Transport failures report an empty string.
                    notifier.onFindPatronFailure("");
                }
            });

        }else {
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

                    String emKitAPIKey = context.getResources().getString(R.string.emkitAPIKey);
                    mAPIService = new EmvenueTpApiUtils(context).getStringAPIService();
                    EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");

                    // The direct call puts the token ahead of the same key and body.
                    mAPIService.findPatronId(idToken, emKitAPIKey, body).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Logger.e("", "logEventHelper Success" + response.body());
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // A successful refresh restarts getPatronId with the same
                                        // JSON and notifier.
                                        getPatronId(jsonObject, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.onFindPatronFailure(message);
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    try {
                                        Gson gson = new Gson();
                                        EmvenueTpPatron patron = gson.fromJson(response.body(), EmvenueTpPatron.class);

                                        if (patron != null && patron.getPatronId() != null) {
                                            notifier.onFindPatronSuccess(patron.getPatronId());
                                        } else {
                                            notifier.onFindPatronFailure(response.message());
                                        }
                                    } catch (Exception e) {
                                        notifier.onFindPatronFailure(response.message());
                                    }
                                } else {
                                    notifier.onFindPatronFailure(response.message());
                                }
                            } else {
                                notifier.onFindPatronFailure(response.message());
                                Logger.e("", "response code is" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            notifier.onFindPatronFailure("");
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure passes the identity manager's message on.
                    notifier.onFindPatronFailure(message);
                }
            });
        }
    }

    /**
     * Sends cartId and sequence with lastModifiedDate and the policy code to the delete-cart
     * service. Unlike buyTicketsDeleteCart, only a 200 with a body succeeds, so a 204 is a failure
     * here.
     */
    public void buyTicketsUpdateResponseDeleteCart(final int cartId, final int sequence, final String lastModifiedDate, final EmvenueTpBTDeleteCartNotifier notifier) {
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            String policyCode = context.getResources().getString(R.string.emvenue_tp_policy_code);
            // Text service from the create-cart proxy helper.
            mAPIServiceProxy = new EmvenueTpApiCreateCartUtilsProxy(context).getAPIServiceString();
            // Argument order is app id, cart id, sequence, last-modified date, policy code. The
            // policy code comes last here, unlike in buyTicketsDeleteCart.
            mAPIServiceProxy.updatedResDeleteCart(app_id, cartId, sequence, lastModifiedDate, policyCode).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 reports failure whichever way the refresh ends.
                                notifier.onTpBTDeleteCartFailure();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                notifier.onTpBTDeleteCartFailure();
                            }
                        });

                    } else if (response.code() == 200) {
                        if (response.body() != null) {
                            // Success passes the raw text on without parsing it.
                            notifier.onTpBTDeleteCartSuccess(response.body());
                        } else {
                            notifier.onTpBTDeleteCartFailure();
                        }
                    } else {
                        // Every other status, 204 included, fails.
                        notifier.onTpBTDeleteCartFailure();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    notifier.onTpBTDeleteCartFailure();
                }
            });
        }else {

            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");

                    String policyCode = context.getResources().getString(R.string.emvenue_tp_policy_code);
                    mAPIService = new EmvenueTpApiCreateCartUtils(context).getAPIServiceString();
                    // The direct call puts the token ahead of the same five arguments.
                    mAPIService.updatedResDeleteCart(idToken, app_id, cartId, sequence, lastModifiedDate, policyCode).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // A successful refresh restarts with the same cart,
                                        // sequence and date.
                                        buyTicketsUpdateResponseDeleteCart(cartId, sequence, lastModifiedDate, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.onTpBTDeleteCartFailure();
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    notifier.onTpBTDeleteCartSuccess(response.body());
                                } else {
                                    notifier.onTpBTDeleteCartFailure();
                                }
                            } else {
                                notifier.onTpBTDeleteCartFailure();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            notifier.onTpBTDeleteCartFailure();
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure: nothing was sent.
                    notifier.onTpBTDeleteCartFailure();
                }
            });
        }
    }

    /**
     * Saves cart cartId with the caller's JSON. 200 and 201 succeed, and a success without a body
     * passes an empty string. cartId is a boxed Integer handed to the service without a null
     * check.
     */
    public void saveCart(final String jsonObject, final Integer cartId, final EmvenueTpSaveCartNotifier notifier) {
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");

            // The proxy uses the text service, so the answer is passed on as raw text.
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getStringAPIService();

            // Argument order is app id, cart id, body.
            mAPIServiceProxy.saveCart(app_id, cartId, body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // A proxy 401 reports failure after the refresh, with no retry.
                                notifier.onTpSaveCartFailure();
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                notifier.onTpSaveCartFailure();
                            }
                        });

                    } else if (response.code() == 200 || response.code() == 201) {
                        if (response.body() != null) {
                            notifier.onTpSaveCartSuccess(response.body());
                        } else {
                            // A 200 or 201 without a body still succeeds, with empty text.
                            notifier.onTpSaveCartSuccess("");
                        }
                    } else {
                        // Other statuses fail without a message.
                        notifier.onTpSaveCartFailure();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    notifier.onTpSaveCartFailure();
                }
            });
        }else {

            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");

                    mAPIService = new EmvenueTpApiUtils(context).getStringAPIService();

                    // The direct call puts the token ahead of the same app id, cart id and body.
                    mAPIService.saveCart(idToken, app_id, cartId, body).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // A successful refresh restarts saveCart with the same
                                        // JSON, cart id and notifier.
                                        saveCart(jsonObject, cartId, notifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        notifier.onTpSaveCartFailure();
                                    }
                                });

                            } else if (response.code() == 200 || response.code() == 201) {
                                if (response.body() != null) {
                                    notifier.onTpSaveCartSuccess(response.body());
                                } else {
                                    notifier.onTpSaveCartSuccess("");
                                }
                            } else {
                                notifier.onTpSaveCartFailure();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            notifier.onTpSaveCartFailure();
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure: nothing was saved.
                    notifier.onTpSaveCartFailure();
                }
            });
        }
    }

    /**
     * Fetches charge titles for seasonCode. Success forwards the converted EmvenueTpChargeTitles;
     * failures carry the reason phrase, an empty string, or the identity manager's message.
     */
    public void getChargeTitles(final String seasonCode, final EmvenueTpChargeTitlesNotifier tpChargeTitlesNotifier) {
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getAPIService();
            String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
            // Typed proxy service; only the app id and season code are sent.
            mAPIServiceProxy.chargeTitles(app_id, seasonCode)
                    .enqueue(new Callback<EmvenueTpChargeTitles>() {
                        @Override
                        public void onResponse(Call<EmvenueTpChargeTitles> call,
                                               Response<EmvenueTpChargeTitles> response) {
                            Logger.e("", "ParkingRegularEventCall Success" + response.body());
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {

                                    @Override
                                    public void onSuccess(String idToken) {
                                        // Reason phrase of the captured 401, reported once the
                                        // refresh succeeds.
                                        tpChargeTitlesNotifier.onChargeTitleFailure(response.message());
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        tpChargeTitlesNotifier.onChargeTitleFailure(message);
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    // Success forwards the converted titles unchanged.
                                    tpChargeTitlesNotifier.onChargeTitleSuccess(response.body());
                                } else {
                                    tpChargeTitlesNotifier.onChargeTitleFailure(response.message());
                                }
                            } else {
                                tpChargeTitlesNotifier.onChargeTitleFailure(response.message());
                                Logger.e("", "response code is" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<EmvenueTpChargeTitles> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            // Transport failures report an empty string.
                            tpChargeTitlesNotifier.onChargeTitleFailure("");
                        }
                    });
        }else {
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    mAPIService = new EmvenueTpApiUtils(context).getAPIService();
                    String app_id = EmvenueUtility.getInstance(context).getEmvenueItem("emvenue_app_id");
                    // The direct call puts the token ahead of the app id and season code.
                    mAPIService.chargeTitles(idToken, app_id, seasonCode)
                            .enqueue(new Callback<EmvenueTpChargeTitles>() {
                                @Override
                                public void onResponse(Call<EmvenueTpChargeTitles> call,
                                                       Response<EmvenueTpChargeTitles> response) {
                                    Logger.e("", "ParkingRegularEventCall Success" + response.body());
                                    if (response.code() == 401) {
                                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {

                                            @Override
                                            public void onSuccess(String idToken1) {
                                                // A successful refresh restarts getChargeTitles with
                                                // the same season code and notifier.
                                                getChargeTitles(seasonCode, tpChargeTitlesNotifier);
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String message) {
                                                tpChargeTitlesNotifier.onChargeTitleFailure(message);
                                            }
                                        });

                                    } else if (response.code() == 200) {
                                        if (response.body() != null) {
                                            tpChargeTitlesNotifier.onChargeTitleSuccess(response.body());
                                        } else {
                                            tpChargeTitlesNotifier.onChargeTitleFailure(response.message());
                                        }
                                    } else {
                                        tpChargeTitlesNotifier.onChargeTitleFailure(response.message());
                                        Logger.e("", "response code is" + response.code());
                                    }
                                }

                                @Override
                                public void onFailure(Call<EmvenueTpChargeTitles> call, Throwable t) {
                                    Logger.e("", "Unable to submit Get to API.");
                                    tpChargeTitlesNotifier.onChargeTitleFailure("");
                                }
                            });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure passes the identity manager's message on.
                    tpChargeTitlesNotifier.onChargeTitleFailure(message);
                }
            });
        }
    }

    /**
     * Posts the caller's JSON for patronId after a purchase, and passes the raw answer text to the
     * notifier on 200.
     */
    public void sendPostPurchase(final String jsonObject, final String patronId, final EmvenueTpPostPurchaseNotifier postPurchaseNotifier) {
        if(context.getResources().getBoolean(R.bool.emvenue_tp_proxy_flag)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

            mAPIServiceProxy = new EmvenueTpApiUtilsProxy(context).getStringAPIService();

            // The proxy call sends only the patron id and the body, with neither app id nor API
            // key.
            mAPIServiceProxy.sendPostPurchase(patronId, body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Logger.e("", "logEventHelper Success" + response.body());
                    if (response.code() == 401) {
                        LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                            @Override
                            public void onSuccess(String idToken) {
                                // Reason phrase of the captured 401, reported once the refresh
                                // succeeds.
                                postPurchaseNotifier.onPostPurchaseFailure(response.message());
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                                postPurchaseNotifier.onPostPurchaseFailure(message);
                            }
                        });

                    } else if (response.code() == 200) {
                        if (response.body() != null) {
                            // Only a 200 with a body succeeds; a 201 falls to the failure branch.
                            postPurchaseNotifier.onPostPurchaseSuccess(response.body());
                        } else {
                            postPurchaseNotifier.onPostPurchaseFailure(response.message());
                        }
                    } else {
                        // Other statuses report the reason phrase; the error body is not read.
                        postPurchaseNotifier.onPostPurchaseFailure(response.message());
                        Logger.e("", "response code is" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Logger.e("", "Unable to submit Get to API.");
                    // Transport failures report an empty string.
                    postPurchaseNotifier.onPostPurchaseFailure("");
                }
            });
        }else {
            LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(final String idToken) {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

                    mAPIService = new EmvenueTpApiUtils(context).getStringAPIService();

                    // The direct call puts the token ahead of the same patron id and body.
                    mAPIService.sendPostPurchase(idToken, patronId, body).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Logger.e("", "logEventHelper Success" + response.body());
                            if (response.code() == 401) {
                                LanmefenIdentityManager.getInstance(context).getFreshAuthHeader(new IdentityTokenNotifier() {
                                    @Override
                                    public void onSuccess(String idToken1) {
                                        // A successful refresh restarts sendPostPurchase with the
                                        // same JSON, patron and notifier.
                                        sendPostPurchase(jsonObject, patronId, postPurchaseNotifier);
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String message) {
                                        postPurchaseNotifier.onPostPurchaseFailure(message);
                                    }
                                });

                            } else if (response.code() == 200) {
                                if (response.body() != null) {
                                    postPurchaseNotifier.onPostPurchaseSuccess(response.body());
                                } else {
                                    postPurchaseNotifier.onPostPurchaseFailure(response.message());
                                }
                            } else {
                                postPurchaseNotifier.onPostPurchaseFailure(response.message());
                                Logger.e("", "response code is" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Logger.e("", "Unable to submit Get to API.");
                            postPurchaseNotifier.onPostPurchaseFailure("");
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Header failure passes the identity manager's message on.
                    postPurchaseNotifier.onPostPurchaseFailure(message);
                }
            });
        }
    }

    /**
     * Extracts errorDescription.detail from an error body, falling back to the ticket_cart_error
     * resource. Example: {"errorDescription":{"detail":"Seat sold"}} returns Seat sold, while
     * {"errorDescription":{}} or {"message":"x"} return the fallback.
     */
    private String parseStringErrorResponse(String responseString){
        // The fallback is set first, so every way out of the try, including a thrown parse error,
        // returns it.
        String message =context.getResources().getString(R.string.ticket_cart_error);

        try {
            // Top-level parse; text that is not a JSON object, or a null string, fails here and
            // goes to the catch.
            JSONObject object = new JSONObject(responseString);
            if(object.has("errorDescription")){
                // The value is stringified and parsed again, so a nested object works, and so does
                // a string that holds JSON object text. Any other value throws and leaves the
                // fallback in place.
                JSONObject errorDescription = new JSONObject(object.get("errorDescription").toString());
                if(errorDescription.has("detail")){
                    // get followed by toString turns a number such as 42 into the text 42, and a
                    // JSON null into the text null.
                    message = errorDescription.get("detail").toString();
                }

            }

        }catch( Exception e){
            // Parse errors are printed and swallowed, so the caller always receives a message
            // string.
            e.printStackTrace();
        }

        // Either the detail text or the resource fallback.
        return message;
    }

    /**
     * Same shape for cart errors, reading error.developerMessage instead.
     * {"error":{"developerMessage":"Cart expired"}} returns Cart expired; anything else returns
     * the ticket_cart_error text.
     */
    private String parseCartErrorResponse(String responseString){
        // The fallback is set before the try, so failures return it.
        String message =context.getResources().getString(R.string.ticket_cart_error);

        try {
            JSONObject object = new JSONObject(responseString);
            // Only the top-level key error is looked at; a body with errorDescription instead
            // returns the fallback here.
            if(object.has("error")){
                // The value is stringified and parsed again, so an error value that is not an
                // object throws and keeps the fallback.
                JSONObject errorDescription = new JSONObject(object.get("error").toString());
                if(errorDescription.has("developerMessage")){
                    // get followed by toString turns a numeric developerMessage into its digits
                    // and a JSON null into the text null.
                    message = errorDescription.get("developerMessage").toString();
                }

            }

        }catch( Exception e){
            // Parse errors are printed and swallowed; callers rely on always getting a string
            // back.
            e.printStackTrace();
        }

        // Either the developer message or the resource fallback.
        return message;
    }
}
