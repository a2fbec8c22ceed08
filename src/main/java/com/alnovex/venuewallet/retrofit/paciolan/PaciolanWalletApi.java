/*
 * Submits a guest checkout for a bar code and reports the outcome to a PaciolanCheckoutListener,
 * delivered asynchronously through Retrofit's enqueue. The payload is serialized to a JSON string
 * and sent through the string-based API service. A successful body is parsed into a
 * CheckoutResponse. HTTP 400 and 422 error bodies are read as raw JSON and mapped onto the
 * listener's onCheckoutError or onWalletCheckoutError callbacks. Anything unreadable falls back to
 * a generic server-error message.
 */
package com.alnovex.venuewallet.retrofit.paciolan;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.alnovex.venuewallet.R;
import com.alnovex.venuewallet.model.paciolan.CheckoutCartResponse;
import com.alnovex.venuewallet.model.paciolan.CheckoutErrorCode;
import com.alnovex.venuewallet.model.paciolan.CheckoutPayload;
import com.alnovex.venuewallet.model.paciolan.CheckoutResponse;
import com.alnovex.venuewallet.notifiers.paciolan.PaciolanCheckoutListener;
import com.lanmefen.utils.logs.Logger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaciolanWalletApi {

    /**
     * Tag for the Logger call in onFailure.
     */
    String TAG = PaciolanWalletApi.class.getSimpleName();
    /**
     * Used only to resolve localized error strings in the 400 handling.
     */
    Context context;

    public PaciolanWalletApi( Context context ) {
        this.context = context;
    }

    /**
     * Returns immediately; the result arrives later through one of the listener callbacks, and
     * barCode is passed straight through as the first argument of the interface call.
     */
    public void guestCheckout(String barCode, CheckoutPayload payload, final PaciolanCheckoutListener paciolanCheckoutListener) {

        PaciolanWalletApiInterface paciolanWalletApi = PaciolanWalletApiUtils.getStringAPIService();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // With serializeNulls, null fields in the payload are written as JSON null instead of
        // being left out of the request body.
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        // The content type is given explicitly because the body is sent as a pre-serialized string
        // rather than an object.
        Call<String> call = paciolanWalletApi.guestCheckout(barCode, "application/json", GsonInstrumentation.toJson(gson, payload));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Retrofit fills body() only for successful status codes and errorBody()
                // otherwise, so this branch handles the 2xx case.
                if( response.body() != null ) {
                    try {
                        Gson gson = new Gson();
                        // A malformed body, or a missing pacResponse that makes the next calls
                        // throw, is caught below and reported as the generic error.
                        CheckoutResponse checkoutResponse = GsonInstrumentation.fromJson(gson, response.body(), CheckoutResponse.class);
                        CheckoutCartResponse checkoutCartResponse = checkoutResponse.getPacResponse();
                        // An error object inside a successful response still counts as a failure;
                        // its developer message is shown when present.
                        if (checkoutCartResponse.getError() != null) {
                            if (checkoutCartResponse.getError().getDeveloperMessage() != null) {
                                paciolanCheckoutListener.onCheckoutError(checkoutCartResponse.getError().getDeveloperMessage());
                            } else {
                                paciolanCheckoutListener.onCheckoutError("Server Error, Please try again");
                            }
                        } else {
                            paciolanCheckoutListener.onCheckoutResponse(checkoutResponse);
                        }
                    } catch (Exception e) {
                        paciolanCheckoutListener.onCheckoutError("Server Error, Please try again");
                    }
                } else if (response.errorBody() != null) {
                    // Both error_code and extra.pac_error_type are read before any branch, so if
                    // either key is missing the catch reports the generic message, even for codes
                    // that don't use pac_error_type.
                    if (response.code() == 400) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            int ErrorCode = jsonObject.getInt("error_code");
                            JSONObject jsonObject1 = jsonObject.getJSONObject("extra");
                            String pacErrorType = jsonObject1.getString("pac_error_type");
                            // Payment-related codes (card rejected, CVV, invalid payment details,
                            // invalid account number) go to onWalletCheckoutError, the rest to
                            // onCheckoutError. For example, an error_code equal to
                            // CVV_VALIDATION_FAILED.value sends the localized invalid-CVV string
                            // to onWalletCheckoutError.
                            if (ErrorCode == CheckoutErrorCode.API_ERROR.value) {
                                paciolanCheckoutListener.onCheckoutError(pacErrorType);
                            } else if (ErrorCode == CheckoutErrorCode.AVS_VALIDATION_FAILED.value) {
                                paciolanCheckoutListener.onCheckoutError(PaciolanWalletApi.this.context.getResources().getString(R.string.emvenue_invalid_avs));
                            } else if (ErrorCode == CheckoutErrorCode.CREDIT_CARD_REJECTED.value) {
                                paciolanCheckoutListener.onWalletCheckoutError(pacErrorType);
                            } else if (ErrorCode == CheckoutErrorCode.CVV_VALIDATION_FAILED.value) {
                                paciolanCheckoutListener.onWalletCheckoutError(PaciolanWalletApi.this.context.getResources().getString(R.string.emvenue_invalid_cvv));
                            } else if (ErrorCode == CheckoutErrorCode.INVALID.value) {
                                paciolanCheckoutListener.onCheckoutError(pacErrorType);
                            } else if (ErrorCode == CheckoutErrorCode.INVALID_PAYMENT_DETAILS.value) {
                                paciolanCheckoutListener.onWalletCheckoutError(PaciolanWalletApi.this.context.getResources().getString(R.string.emvenue_invalid_payment_message));
                            } else if (ErrorCode == CheckoutErrorCode.INVALID_PAYMENT_ACCOUNT_NUMBER.value) {
                                paciolanCheckoutListener.onWalletCheckoutError(PaciolanWalletApi.this.context.getResources().getString(R.string.ecom_error_payment_option));
                            } else if (ErrorCode == CheckoutErrorCode.TIMEOUT_ERROR.value) {
                                paciolanCheckoutListener.onCheckoutError(PaciolanWalletApi.this.context.getResources().getString(R.string.emvenue_timer_expiry_message));
                            } else if (ErrorCode == CheckoutErrorCode.OTHER_ERRORS.value) {
                                paciolanCheckoutListener.onCheckoutError(pacErrorType);
                            } else {
                                paciolanCheckoutListener.onCheckoutError("Server Error, Please try again");
                            }
                        } catch (Exception e) {
                            paciolanCheckoutListener.onCheckoutError("Server Error, Please try again");
                            e.printStackTrace();
                        }
                    } else if (response.code() == 422) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String pacCartTimestamp = jsonObject.getString("pac_cart_timestamp");
                            paciolanCheckoutListener.onCheckoutError(pacCartTimestamp);
                        } catch (Exception e) {
                            paciolanCheckoutListener.onCheckoutError("Server Error, Please try again");
                            e.printStackTrace();
                        }
                    } else {
                        paciolanCheckoutListener.onCheckoutError("Server Error, Please try again");
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.i(TAG, "Unable to submit Get to API.");
                paciolanCheckoutListener.onCheckoutError(t.getMessage());
            }
        });
    }
}
