/*
 * Retrofit declarations for the box office's endpoints: each method becomes one HTTP request whose
 * relative path Retrofit resolves against the base URL of the instance that creates the service.
 * Every method takes the Authorization token first, and the patron and transfer calls other than
 * sendPostPurchase also take X-Api-Key. Retrofit URL-encodes path values and leaves null @Query
 * and @Header values out of the request. Methods typed Call<String> need a Retrofit whose
 * converter yields raw text, and the others need one that parses into the holder types.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.retrofit;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpCartList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpChargeTitles;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpFindTickets;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTicketsSigninResponse;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfers;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfersList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpRegularEventsList;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The box office called directly, with the identity token as Authorization. */
public interface EmvenueTpMyTicketsApiInterface {
    /**
     * The answer comes back as raw text, while the proxy's version of this call parses it into a
     * holder.
     */
    @POST("apps/{appId}/signin/verify")
    Call<String> checkSigninDetails(@Header("Authorization") String authToken, @Path("appId") String appId, @Body RequestBody body);

    /**
     * Needs both the token and the API key, and the transfer details travel in the body the caller
     * builds.
     */
    @POST("patrons/{patronId}/transfers")
    Call<String> initiateTransfer(@Header("Authorization") String authToken, @Header("X-Api-Key") String apiKey, @Path("patronId") String patronId, @Body RequestBody body);

    @HTTP(method = "DELETE", path = "carts/{cartId}", hasBody = true)
    Call<String> newDeleteCart(@Header("Authorization") String authToken, @Path("cartId") int cartId, @Body RequestBody body);

    /**
     * The answer is raw text here, while the proxy parses the new cart into EmvenueTpCartList.
     */
    @POST("apps/{appId}/carts")
    Call<String> createCart(@Header("Authorization") String authToken, @Path("appId") String appId, @Query("policyCode") String policyCode, @Body RequestBody body);

    @GET("patrons/{patronId}/tickets")
    Call<String> myTicketsList(@Header("Authorization") String authToken, @Header("X-Api-Key") String apiKey, @Path("patronId") String patronId);

    /**
     * Parsed into the holder that EmvenueTpMyTransfersListNotifier.onResponseSuccess takes.
     */
    @GET("patrons/{patronId}/transfers")
    Call<EmvenueTpMyTransfersList> myTransfersList(@Header("Authorization") String authToken, @Header("X-Api-Key") String apiKey, @Path("patronId") String patronId);

    @POST("transfers/{transferId}/accept")
    Call<String> processTransfer(@Header("Authorization") String authToken, @Header("X-Api-Key") String apiKey, @Path("transferId") String transferId, @Body RequestBody body);

    @GET("transfers/{transferId}")
    Call<EmvenueTpMyTransfers> receivedTransfers(@Header("Authorization") String authToken, @Header("X-Api-Key") String apiKey, @Path("transferId") String transferId);

    /**
     * Content-Type is sent as an ordinary header even though this GET has no body.
     */
    @GET("apps/{appId}/events")
    Call<EmvenueTpRegularEventsList> regularEventsList(@Header("Authorization") String authToken, @Header("Content-Type") String contentType, @Path("appId") String appId, @Query("categoryId") String categoryId, @Query("teamId") String teamId);

    /**
     * The filters are boxed so each can be null and dropped: quantity 2 with the rest null asks
     * for ...tickets?quantity=2.
     */
    @GET("apps/{appId}/seasons/{season}/events/{event}/tickets")
    Call<EmvenueTpFindTickets> findTicketsList(@Header("Authorization") String authToken, @Path("appId") String appId, @Path("season") String seasonCode, @Path("event") String eventCode, @Query("quantity") Integer quantity, @Query("isAccess") Boolean isAccess, @Query("latitude") Float latitude, @Query("longitude") Float longitude);

    @GET("apps/{appId}/seasons/{season}/events/{event}/parking")
    Call<EmvenueTpFindTickets> findParking(@Header("Authorization") String authToken, @Path("appId") String appId, @Path("season") String seasonCode, @Path("event") String eventCode, @Query("quantity") Integer quantity, @Query("latitude") Float latitude, @Query("longitude") Float longitude);

    /**
     * If-Unmodified-Since makes the delete conditional on the cart not having changed since
     * lastModified, and a null value sends it unconditionally.
     */
    @DELETE("apps/{appId}/carts/{cartId}")
    Call<String> buyTicketsDeleteCart(@Header("Authorization") String authToken, @Path("appId") String appId, @Path("cartId") int cartId, @Query("policyCode") String policyCode, @Header("If-Unmodified-Since") String lastModified);

    /**
     * Sends the full cart body under the same If-Unmodified-Since condition and parses the updated
     * cart.
     */
    @PUT("apps/{appId}/carts/{cartId}")
    Call<EmvenueTpCartList> updateCart(@Header("Authorization") String authToken, @Path("appId") String appId, @Path("cartId") int cartId, @Query("policyCode") String policyCode, @Body RequestBody body, @Header("If-Unmodified-Since") String lastModified);

    @POST("patrons/search")
    Call<String> findPatronId(@Header("Authorization") String authToken, @Header("X-Api-Key") String apiKey, @Body RequestBody body);

    /**
     * Removes one item by its sequence. Here lastModified comes before policyCode, the reverse of
     * the other cart calls, and both are Strings, so a swap still compiles.
     */
    @DELETE("apps/{appId}/carts/{cartId}/items/{sequence}")
    Call<String> updatedResDeleteCart(@Header("Authorization") String authToken, @Path("appId") String appId, @Path("cartId") int cartId, @Path("sequence") int sequence, @Header("If-Unmodified-Since") String lastModified, @Query("policyCode") String policyCode);

    /**
     * cartId is a boxed Integer here, and passing null makes Retrofit throw before sending.
     */
    @POST("apps/{appId}/carts/{cartId}/save")
    Call<String> saveCart(@Header("Authorization") String authToken, @Path("appId") String appId, @Path("cartId") Integer cartId, @Body RequestBody body);

    @GET("apps/{appId}/seasons/{season}/charges")
    Call<EmvenueTpChargeTitles> chargeTitles(@Header("Authorization") String authToken, @Path("appId") String appId, @Path("season") String seasonCode);

    /**
     * Takes the token but no API key, unlike the other patron calls.
     */
    @POST("patrons/{patronId}/purchases")
    Call<String> sendPostPurchase(@Header("Authorization") String authToken, @Path("patronId") String patronId, @Body RequestBody body);
}
