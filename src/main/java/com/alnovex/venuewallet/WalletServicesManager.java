/*
 * Loads a user's wallet for checkout and prepares the payment. It gets an access token, reuses or
 * fetches the e-commerce config, then fetches the wallet data and turns it into credit card,
 * stored-value card, benefit and coupon lists held by VenueWalletManager. Progress is reported
 * through CustomSwipeViewNotifier callbacks: callWalletAPI turns them into PrepareWalletNotifier
 * calls, and getDefaultPayButton turns success into a SwipeToPayView. Separately, it applies a
 * card-operator benefit to the payment request's line items, looks up an item-level checkout
 * offering, and submits an order with the default card. These paths share mutable fields of the
 * single instance, such as isFirstTimeLoad, svCardList, cardsPromoList, benefitApplicableList and
 * configResponse, so a callback's branch depends on which earlier calls have already set them.
 */
package com.alnovex.venuewallet;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnovex.initv2.EmkitInitMaster;
import com.alnovex.initv2.EmkitInstance;
import com.alnovex.venueidentity.LanmefenIdentityManager;
import com.alnovex.venueidentity.core.IdentityConfig;
import com.alnovex.venueidentity.core.IdentityCore;
import com.alnovex.venueidentity.holder.IdentityTokenNotifier;
import com.alnovex.venuewallet.holder.PrepareWalletNotifier;
import com.alnovex.venuewallet.holder.VenueWalletCardsListNotifier;
import com.alnovex.venuewallet.holder.WalletProxyNotifier;
import com.alnovex.venuewallet.model.AppCustomData;
import com.alnovex.venuewallet.model.AppSpecificAPI;
import com.alnovex.venuewallet.model.BenefitCardData;
import com.alnovex.venuewallet.model.BenefitCoupon;
import com.alnovex.venuewallet.model.EcomPWACreditCards;
import com.alnovex.venuewallet.model.EcomPWAImage;
import com.alnovex.venuewallet.model.EcomPWAOfferings;
import com.alnovex.venuewallet.model.EcomPWASVCards;
import com.alnovex.venuewallet.model.EcomPWAWalletData;
import com.alnovex.venuewallet.model.EcommerceConfigAppearance;
import com.alnovex.venuewallet.model.EcommerceConfigData;
import com.alnovex.venuewallet.model.EcommerceSvCardData;
import com.alnovex.venuewallet.model.EcommerceSvCardPlayerBalance;
import com.alnovex.venuewallet.model.EcommerceTagsList;
import com.alnovex.venuewallet.model.EcommerceVZPayButtonStyle;
import com.alnovex.venuewallet.model.EcommerceWalletCategory;
import com.alnovex.venuewallet.model.EcommerceWalletImages;
import com.alnovex.venuewallet.model.EmvPaymentItem;
import com.alnovex.venuewallet.model.EmvPaymentRequest;
import com.alnovex.venuewallet.model.OfferingCardData;
import com.alnovex.venuewallet.model.OfferingCategory;
import com.alnovex.venuewallet.model.OfferingImage;
import com.alnovex.venuewallet.model.VenueWalletCardsData;
import com.alnovex.venuewallet.model.ordering.ExternalLocationData;
import com.alnovex.venuewallet.notifiers.EcomCheckoutOfferingNotifier;
import com.alnovex.venuewallet.notifiers.EcomPWAWalletNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceBenefitsCardListNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceBenefitsNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceCardNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceConfigDataNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceCouponCardNotifier;
import com.alnovex.venuewallet.notifiers.EcommercePayButtonNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceSVCardNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceSvCardBalanceNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceSvCardListNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceWalletAuthorizePayNotifier;
import com.alnovex.venuewallet.notifiers.EcommerceWalletClickListener;
import com.alnovex.venuewallet.utils.SwipeToPayView;
import com.alnovex.venuewallet.utils.Utility;
import com.alnovex.venuewallet.utils.WalletApiService;
import com.lanmefen.utils.logs.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Only a few of the interface methods do anything: onSuccess(String) stores a token, onFailure()
 * may show a location alert, and the selection methods that take no card data record choices. The
 * overrides that take VenueWalletCardsData have empty bodies, so calls that come through those
 * interfaces change no state.
 */
public class WalletServicesManager implements IdentityTokenNotifier, EcommerceWalletClickListener,
        EcommerceSVCardNotifier, EcommerceCardNotifier, WalletProxyNotifier, EcommerceBenefitsNotifier,
        EcommerceCouponCardNotifier {
    /**
     * Holds the single instance created by getInstance. It stays set for the life of the process
     * because nothing in this class clears it.
     */
    public static WalletServicesManager walletServicesManager;
    /**
     * Local copy of the config. callingBenefitCardList and performCheckoutOfferings refresh it
     * from VenueWalletManager. payWithDefault and callingSvcardList read it, and
     * clearCacheCardData sets it to null.
     */
    EcommerceConfigData configResponse;
    /**
     * callingSvcardList joins these two as "external|tier". getSvCardBalance sends userExternalId
     * on its own.
     */
    String userExternalId, userTierId;
    boolean cartFlag = false;
    /**
     * processSessionData sets this to true. The sv-card, balance and card-list callbacks use it to
     * choose between the first-load branch and the refresh branch.
     */
    boolean isFirstTimeLoad = true;
    boolean isSplitEnable = false;
    boolean isActivityFreshLaunch = false;
    /**
     * Set to true by the balance callbacks. Nothing in this class resets either of these two
     * flags.
     */
    boolean isBalanceApiCallSuccess = false;
    boolean isBalanceApiCallFailure = false;
    EcommerceWalletCategory ecommerceWalletCategory;
    /**
     * Passed to displayCardList whenever the card list is redrawn.
     */
    private boolean splitFlag = false;
    private String cardId = null;
    private String cardName = null;
    private String cardOperatorId = null;
    private double payDiscount = 0.0;
    boolean discountFlag = false;
    /**
     * Holds the id of the credit card chosen through selectedCard(String, boolean). It is the
     * empty string while no card is chosen.
     */
    private String selectedCreditCard = "";
    /**
     * Ids of the chosen stored-value cards, in the order they were chosen. Selecting the same id
     * twice stores it twice.
     */
    private ArrayList<String> selectedSVCardList = new ArrayList<>();
    /**
     * The card that payWithDefault charges. It must have a non-null id, or no order is sent.
     */
    private VenueWalletCardsData defaultPayCardData = null;
    VenueWalletCardsData defaultCardData;
    /**
     * Kept in a field so that the token callback in payWithDefault sends the body built just
     * before the token was requested.
     */
    private String requestBody = "";
    ArrayList<VenueWalletCardsData> mainCardsList, couponList, categoryList, benefitsList, svCard,
            tmBenefitsList, svCardList;
    /**
     * Filled by callingBenefitCardList with at most one promo benefit. The second coupon request
     * appends it to the coupon list.
     */
    ArrayList<BenefitCardData> cardsPromoList = null;
    private ArrayList<BenefitCardData> bannerCardsList;
    ArrayList<EcommerceWalletCategory> walletCategories;
    ArrayList<EcommerceSvCardPlayerBalance> svCardBalances;
    private ArrayList<VenueWalletCardsData> mainCardsListTemp;
    private ArrayList<VenueWalletCardsData> svCardListTemp;
    private ArrayList<EcommerceTagsList> ecommerceTagsLists;
    private ArrayList<BenefitCardData> benefitsListData;
    /**
     * Ids, as strings, of benefits whose category matches the applicable-benefit name.
     * payWithDefault sends them as offerings.
     */
    private ArrayList<String> benefitApplicableList;
    private ArrayList<BenefitCardData> benefitsCouponList;
    private EcommerceConfigData configResponseTemp;
    private Context context;
    private AppCustomData appCustomData;
    String defaultCardId;
    /**
     * The benefit whose first card operator must match cardOperatorId before showOrderDetails
     * applies a discount.
     */
    private BenefitCardData benefitOfferData;
    EmvPaymentRequest emvPaymentRequest;
    /**
     * The request whose line items showOrderDetails rewrites or replaces.
     */
    EmvPaymentRequest paymentRequest;

    /**
     * Private so that instances come only from getInstance.
     */
    private WalletServicesManager(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton. Only the context from the first call is kept, and the context passed to any
     * later call is ignored.
     */
    public static WalletServicesManager getInstance(Context context) {
        if (walletServicesManager == null) {
            walletServicesManager = new WalletServicesManager(context);
        }
        return walletServicesManager;
    }

    private VenueWalletCardsData getDefaultCardData() {
        return defaultPayCardData;
    }

    public void setDefaultCardData(VenueWalletCardsData data) {
        this.defaultPayCardData = data;
    }

    /**
     * Runs the whole load without telling anyone the result: both notifier callbacks are empty. On
     * a token failure only the API-call-in-progress flag is cleared. The token is requested here
     * and again inside validateSessionData.
     */
    public void callWalletAPI() {
        if (context == null) {
            return;
        }
        IdentityCore idCoreInstance = IdentityConfig.buildIdentityCore(context);
        Logger.e("WalletServiceManager", "Call from callWalletAPI()");
        idCoreInstance.getAccessToken(new IdentityTokenNotifier() {
            @Override
            public void onSuccess(String sessionStatusString) {
                Logger.e("WalletServiceManager", "callWalletAPI() got the token");
                validateSessionData(new CustomSwipeViewNotifier() {
                    @Override
                    public void customSwipeViewNotifierSuccess() {

                    }

                    @Override
                    public void customSwipeViewNotifierFailure() {

                    }
                });
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                VenueWalletManager.getInstance(context).setAPICallHappening(false);
            }
        });
    }

    /**
     * Same flow as the no-argument version, but the outcome reaches the notifier. A null context
     * reports an error at once, and a token failure clears the in-progress flag before reporting.
     */
    public void callWalletAPI(PrepareWalletNotifier notifier) {
        if (context == null) {
            notifier.onWalletPrepareError();
            return;
        }
        IdentityCore idCoreInstance = IdentityConfig.buildIdentityCore(context);
        Logger.e("WalletServiceManager", "Call from callWalletAPI()");
        idCoreInstance.getAccessToken(new IdentityTokenNotifier() {
            @Override
            public void onSuccess(String sessionStatusString) {
                Logger.e("WalletServiceManager", "callWalletAPI() got the token");
                validateSessionData(new CustomSwipeViewNotifier() {
                    @Override
                    public void customSwipeViewNotifierSuccess() {
                        notifier.onWalletPrepareSuccess();
                    }

                    @Override
                    public void customSwipeViewNotifierFailure() {
                        notifier.onWalletPrepareError();
                    }
                });
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                VenueWalletManager.getInstance(context).setAPICallHappening(false);
                notifier.onWalletPrepareError();
            }
        });
    }

    /**
     * Only the swipe style builds a view, and only after the full token and wallet load succeeds.
     * For any other style, or when the load fails, the notifier is never called.
     */
    public void getDefaultPayButton(int buttonStyle, int buttonColor, EcommercePayButtonNotifier vzpayButtonNotifier) {
        if (buttonStyle == EcommerceVZPayButtonStyle.SWIPEBUTTON.value) {
            callingAccessToken(new CustomSwipeViewNotifier() {
                @Override
                public void customSwipeViewNotifierSuccess() {
                    vzpayButtonNotifier.onViewSuccess(new SwipeToPayView(context));

                }

                @Override
                public void customSwipeViewNotifierFailure() {
                }
            });
        }

    }

    /**
     * Gets the auth header first, then runs the full session load. A null context returns without
     * notifying, and a header failure goes straight to the notifier's failure.
     */
    private void callingAccessToken(CustomSwipeViewNotifier notifier) {
        if (context == null)
            return;
        LanmefenIdentityManager.getInstance(context).getAuthHeader(new IdentityTokenNotifier() {
            @Override
            public void onSuccess(String token) {
                validateSessionData(notifier);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                notifier.customSwipeViewNotifierFailure();
            }
        });
    }

    /**
     * With a null context nothing is reported to the notifier. When the token request fails, the
     * failure is reported.
     */
    private void validateSessionData(CustomSwipeViewNotifier notifier) {

        // On a token success the wallet load continues. The token string itself is not used here.
        if (context != null) {
            IdentityCore idCoreInstance = IdentityConfig.buildIdentityCore(context);
            Logger.e("WalletServiceManager", "Call from validateSessionData()");
            idCoreInstance.getAccessToken(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(String sessionStatusString) {
                    Logger.e("WalletServiceManager", "validateSessionData() got the token");
                    processWalletAPI(notifier);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // The in-progress flag is cleared before failure is reported, so a listener
                    // that retries on failure is not blocked by a stale flag.
                    VenueWalletManager.getInstance(context).setAPICallHappening(false);
                    notifier.customSwipeViewNotifierFailure();
                }
            });
        }
    }

    /**
     * The result of the first getConfigResponse call is discarded. processSessionData reads the
     * config again itself.
     */
    private void processWalletAPI(CustomSwipeViewNotifier notifier) {
        VenueWalletManager.getInstance(context).getConfigResponse();
        processSessionData(notifier);
    }

    /**
     * Marks the load as a fresh first load. A cached config goes straight to the wallet data
     * request; without one, the config is fetched first and that callback continues the same
     * chain.
     */
    private void processSessionData(CustomSwipeViewNotifier notifier) {
        isFirstTimeLoad = true;
        isActivityFreshLaunch = true;
        if (VenueWalletManager.getInstance(context).getConfigResponse() != null) {
            EcommerceConfigData tempConfigResponse = VenueWalletManager.getInstance(context).getConfigResponse();
            performConfigSuccess(tempConfigResponse, notifier);
            getDefaultPay();
        } else {
            callingConfigData(notifier);
        }

    }

    void managePayWithCashLayout() {
        if (configResponse != null && configResponse.getConfigDict() != null) {
            configResponse.getConfigDict().getSettings();
        }
    }

    private void getDefaultPay() {
    }

    private void performBenefitAction(ArrayList<BenefitCardData> benefitsList) {

    }

    /**
     * Redraws the card list with the current splitFlag once balances are known.
     */
    private void setSvcardBalance(CustomSwipeViewNotifier notifier) {
        displayCardList(splitFlag, notifier);
    }

    /**
     * Fetches stored-value cards, then balances, then the main card list. The order depends on
     * isFirstTimeLoad, and the notifier can hear success before the later steps finish.
     */
    void callingSvcardList(CustomSwipeViewNotifier notifier) {
        if (context == null)
            return;

        // Example: external id "U1" and tier "T2" give "U1|T2". A null or empty external id sends
        // "", whatever the tier. A null tier with an id present gives "U1|null" by string
        // concatenation.
        String externalUserId = "";
        if (this.userExternalId != null && !this.userExternalId.equalsIgnoreCase("")) {
            externalUserId = this.userExternalId + "|" + this.userTierId;
        }

        VenueWalletManager.getInstance(context).getSvCards(configResponse, context, externalUserId, new EcommerceSvCardListNotifier() {
            @Override
            public void onEcommerceSvCardListSuccess(ArrayList<VenueWalletCardsData> svCards) {
                // The fresh list is replaced at once by the response list, which is what svCard
                // ends up holding.
                svCard = new ArrayList<>();
                svCard = svCards;
                if (context == null)
                    return;

                if (context != null) {
                    VenueWalletManager.getInstance(context).setSvCardList(svCard);
                    // Success is reported here, before balances and cards arrive. The later
                    // callbacks may call the same notifier again, for example through
                    // validateSessionData after a card-list failure.
                    notifier.customSwipeViewNotifierSuccess();
                    // On the first load the card list is requested here, whether or not balances
                    // are fetched. That is why a successful balance callback skips its own
                    // card-list request while isFirstTimeLoad is true.
                    if (isFirstTimeLoad) {
                        svCardList = svCard;
                        if (svCardList != null && svCardList.size() > 0) {
                            getSvCardBalance(notifier);
                        }
                        callingCardsList(notifier);
                    } else {
                        // On a refresh, balances are fetched only when cards exist and the
                        // external id is non-empty. Otherwise an empty balance list is stored, the
                        // list is redrawn and the card list is requested directly.
                        if (svCard != null && svCard.size() > 0 && userExternalId != null && !userExternalId.equalsIgnoreCase("")) {
                            getSvCardBalance(notifier);
                        } else {
                            isBalanceApiCallFailure = true;
                            svCardBalances = new ArrayList<>();
                            VenueWalletManager.getInstance(context).setSvCardBalances(svCardBalances);
                            setSvcardBalance(notifier);
                            callingCardsList(notifier);
                        }
                    }
                }
            }

            // A failed sv-card request is treated as having no cards: empty lists are stored,
            // success is still reported, and the main card list is still loaded.
            @Override
            public void onEcommerceSvCardListFailure() {
                if (context == null)
                    return;

                isBalanceApiCallFailure = true;
                svCard = new ArrayList<>();
                svCardBalances = new ArrayList<>();
                VenueWalletManager.getInstance(context).setSvCardBalances(svCardBalances);
                VenueWalletManager.getInstance(context).setSvCardList(svCard);
                notifier.customSwipeViewNotifierSuccess();
                callingCardsList(notifier);
            }

            // A refresh-token failure reports success but does not go on to the card list.
            @Override
            public void onRefreshTokenFailure(String resposneCode) {

                if (context == null)
                    return;

                notifier.customSwipeViewNotifierSuccess();
            }
        });
    }

    /**
     * Fetches the credit cards. The manager always gets the result, but the local field is updated
     * and the list redrawn only during a first load.
     */
    public void callingCardsList(CustomSwipeViewNotifier notifier) {
        if (context != null) {
            VenueWalletManager.getInstance(context).getWalletCards(context, new VenueWalletCardsListNotifier() {
                @Override
                public void onCardsListSuccess(ArrayList<VenueWalletCardsData> tempMainCardsList) {
                    if (context == null)
                        return;

                    VenueWalletManager.getInstance(context).setMainCardsList(tempMainCardsList);
                    if (isFirstTimeLoad) {

                        mainCardsList = tempMainCardsList;
                        displayCardList(splitFlag, notifier);
                    }
                }

                // During a first load, if stored-value cards exist, an empty main list is stored
                // and the whole session load restarts from validateSessionData. That restart sets
                // isFirstTimeLoad to true again. Without sv cards, nothing happens and the
                // notifier is not called.
                @Override
                public void onCardsListFailure() {
                    if (context == null)
                        return;

                    if (isFirstTimeLoad) {
                        if (svCard != null && svCard.size() > 0) {
                            ArrayList<VenueWalletCardsData> emptyCardsList = new ArrayList<>();
                            VenueWalletManager.getInstance(context).setMainCardsList(emptyCardsList);
                            validateSessionData(notifier);
                        }
                    }
                }

                // A refresh-token failure here changes nothing and does not notify.
                @Override
                public void getRefreshTokenFailure(String resposneCode) {

                }
            });
        }
    }

    /**
     * Requests balances for userExternalId. Both outcomes end by requesting or refreshing the card
     * list, except a success during a first load.
     */
    private void getSvCardBalance(CustomSwipeViewNotifier notifier) {
        VenueWalletManager.getInstance(context).getSvCardBalance(userExternalId, new EcommerceSvCardBalanceNotifier() {
            @Override
            public void onSvCardBalanceSuccess(EcommerceSvCardData svCardData) {
                Gson json = new Gson();
                json.toJson(svCardData);
                isBalanceApiCallSuccess = true;
                if (context == null)
                    return;

                if (context != null) {
                    // The response's balances are stored as they are whenever svCard is non-null,
                    // even if they are empty. An empty list is stored only when svCard is null and
                    // the response has no balances.
                    if (svCard != null || (svCardData.getPlayerBalances() != null && svCardData.getPlayerBalances().size() != 0)) {
                        VenueWalletManager.getInstance(context).setSvCardBalances(svCardData.getPlayerBalances());
                    } else {
                        svCardBalances = new ArrayList<>();
                        VenueWalletManager.getInstance(context).setSvCardBalances(svCardBalances);
                    }
                    // Reads both lists back from the manager, so these fields hold the same data
                    // the manager now holds.
                    svCardList = VenueWalletManager.getInstance(context).getSvCardList();
                    svCardBalances = VenueWalletManager.getInstance(context).getSvCardBalances();
                    setSvcardBalance(notifier);
                    // A first load already requested the card list from callingSvcardList, so only
                    // a refresh asks for it here.
                    if (!isFirstTimeLoad) {
                        callingCardsList(notifier);
                    }
                }
            }

            @Override
            public void onSvCardBalanceFailure() {
                if (context == null)
                    return;

                // svCardList must be non-null here, because the loop reads its size. Cards of type
                // "4" or "1" keep their balance but lose their external id, and all balances are
                // replaced by an empty list.
                isBalanceApiCallFailure = true;
                svCardBalances = new ArrayList<>();
                for (int i = 0; i < svCardList.size(); i++) {
                    if (svCardList.get(i).getType() != null && (svCardList.get(i).getType().equalsIgnoreCase("4") ||
                            svCardList.get(i).getType().equalsIgnoreCase("1"))) {
                        VenueWalletCardsData cardData = svCardList.get(i);
                        cardData.setBalance(svCardList.get(i).getBalance());
                        cardData.setExternalId(null);
                    }

                }
                VenueWalletManager.getInstance(context).setSvCardBalances(svCardBalances);
                // Unlike the success path, this requests the card list whatever the value of
                // isFirstTimeLoad.
                callingCardsList(notifier);
            }
        });
    }

    /**
     * Applies the benefit in benefitOfferData to the card line items of paymentRequest, but only
     * when the benefit's first operator equals cardOperatorId. For example, operators [3] and id
     * "3" match. cardOperatorId must parse as an int. If no discount was ever applied, the card
     * line items are removed instead.
     */
    public void showOrderDetails() {
        if (EmkitInitMaster.getInstance(context).getAppearanceConfig() != null) {
            EmkitInitMaster.getInstance(context).getAppearanceConfig();
        }
        if (paymentRequest != null && benefitOfferData!=null && benefitOfferData.getCcOperator() != null
                && cardOperatorId != null &&
                benefitOfferData.getCcOperator().get(0) == Integer.parseInt(cardOperatorId)) {

            // A flat discount sets every line titled as the card line item to the flat amount; a
            // flat value of 5.0 sets each such line to 5.0. discountFlag is set only when such a
            // line exists.
            if (benefitOfferData.getFlatDiscountAmount() > 0) {
                payDiscount = benefitOfferData.getFlatDiscountAmount();
                if (paymentRequest.getEmvPaymentSummary() != null && paymentRequest.getEmvPaymentSummary().getPaymentItems() != null
                        && paymentRequest.getEmvPaymentSummary().getPaymentItems().size() > 0) {
                    for (EmvPaymentItem paymentItem : paymentRequest.getEmvPaymentSummary().getPaymentItems()) {
                        if (paymentItem.getItemTitle().equalsIgnoreCase(context.getResources().getString(R.string.venue_wallet_master_card_line_item))) {
                            paymentItem.setAmount(payDiscount);
                            discountFlag = true;
                        }
                    }
                }
            } else if (benefitOfferData.getPercentDiscountAmount() != null &&
                    Double.parseDouble(benefitOfferData.getPercentDiscountAmount()) > 0) {
                // The percentage is cut to an int before use, so "12.9" acts as 12.
                int discountPercent = (int) Double.parseDouble(benefitOfferData.getPercentDiscountAmount());

                if (paymentRequest.getEmvPaymentSummary() != null && paymentRequest.getEmvPaymentSummary().getPaymentItems() != null
                        && paymentRequest.getEmvPaymentSummary().getPaymentItems().size() > 0) {
                    for (EmvPaymentItem paymentItem : paymentRequest.getEmvPaymentSummary().getPaymentItems()) {
                        if (paymentItem.getItemTitle().equalsIgnoreCase(context.getResources().getString(R.string.venue_wallet_master_card_line_item))) {
                            // For each card line, every subtotal line is checked. If there are
                            // several subtotal lines, the last one decides the discount.
                            for (EmvPaymentItem item : paymentRequest.getEmvPaymentSummary().getPaymentItems()) {
                                if (item.getItemTitle().equalsIgnoreCase(context.getResources().getString(R.string.venue_wallet_sub_total_line_item))) {

                                    // The amount is the truncated percent of the subtotal line,
                                    // e.g. 60.0 and 12 give 7.2. The matching line
                                    // item is renamed to the benefit name when one is set.
                                    payDiscount = item.getAmount() * discountPercent / 100.0;
                                    paymentItem.setAmount(payDiscount);
                                    if (benefitOfferData.getName() != null) {
                                        paymentItem.setItemTitle(benefitOfferData.getName());
                                    }
                                }

                            }
                        }

                    }
                }
                // In the percent branch the flag is set even when no card line item matched, which
                // keeps the card line items in the request.
                discountFlag = true;
            }
        }
        // Nothing in this class resets discountFlag to false. Once a discount has been applied,
        // later calls never strip the card line items.
        if (!discountFlag) {
            if (paymentRequest != null) {
                // Work on a deep copy so the original request keeps its line items
                Gson gson = new Gson();
                String jsonObject = gson.toJson(paymentRequest);
                EmvPaymentRequest request = gson.fromJson(jsonObject, EmvPaymentRequest.class);
                if (request != null && request.getEmvPaymentSummary() != null && request.getEmvPaymentSummary().getPaymentItems() != null) {
                    Iterator<EmvPaymentItem> iterator = request.getEmvPaymentSummary().getPaymentItems().iterator();
                    while (iterator.hasNext()) {
                        EmvPaymentItem item = iterator.next();
                        // Removes every line item whose title matches the card line item text,
                        // ignoring case. Items with no title are kept.
                        if (item != null && item.getItemTitle() != null && item.getItemTitle().equalsIgnoreCase(context.getResources().getString(R.string.venue_wallet_master_card_line_item))) {
                            iterator.remove();
                        }
                    }
                    // The stripped copy replaces paymentRequest. If the copy has no summary or
                    // items, the original request stays in place.
                    paymentRequest = request;
                }
            }

        }

    }

    /**
     * Fetches the config when none is cached. On success it stores the config, takes the primary
     * color from the first appearance named "Default" (any case), then loads the wallet data.
     */
    void callingConfigData(CustomSwipeViewNotifier notifier) {
        if (context == null) {
            return;
        }
        VenueWalletManager.getInstance(context).getEcommerceWalletConfigData(context, new EcommerceConfigDataNotifier() {
            @Override
            public void onConfigDataSuccess(EcommerceConfigData config) {
                // The in-progress flag is cleared before the context check, so it is cleared even
                // when the callback then returns early.
                VenueWalletManager.getInstance(context).setAPICallHappening(false);
                getDefaultPay();
                if (context == null)
                    return;

                if (context != null) {
                    VenueWalletManager.getInstance(context).setConfigResponse(config);
                    if (config != null && config.getConfigDict() != null && config.getConfigDict().getAppearance() != null) {
                        ArrayList<EcommerceConfigAppearance> ecommerceConfigAppearanceArrayList = config.getConfigDict().getAppearance();
                        for (int i = 0; i < ecommerceConfigAppearanceArrayList.size(); i++) {
                            if (ecommerceConfigAppearanceArrayList.get(i) != null && ecommerceConfigAppearanceArrayList.get(i).getName() != null &&
                                    ecommerceConfigAppearanceArrayList.get(i).getName().equalsIgnoreCase("Default")) {

                                if (ecommerceConfigAppearanceArrayList.get(i).getPrimaryColor() != null) {
                                    VenueWalletManager.getInstance(context).setConfigPrimaryColor(ecommerceConfigAppearanceArrayList.get(i).getPrimaryColor());
                                }
                                // Stops at the first "Default" entry, even when that entry has no
                                // primary color.
                                break;
                            }
                        }
                    }
                }
                // A null config or a config without a dict reaches performConfigSuccess, which
                // then returns without notifying. In that case the caller never hears back.
                performConfigSuccess(config, notifier);
            }

            @Override
            public void onConfigDataFailure() {
                if (context == null)
                    return;

                // Failure is reported before the in-progress flag is cleared.
                notifier.customSwipeViewNotifierFailure();
                VenueWalletManager.getInstance(context).setAPICallHappening(false);
            }

            // A refresh-token failure clears the flag without notifying.
            @Override
            public void onRefreshTokenFailure(String resposneCode) {
                if (context == null)
                    return;

                VenueWalletManager.getInstance(context).setAPICallHappening(false);
            }
        });

    }

    void processTMAddedValue(ArrayList<BenefitCardData> benefitCardData) {

    }

    /**
     * Needs a config with a dict; otherwise it returns without notifying. Requests the wallet data
     * and converts its credit cards, stored-value cards, added values and benefits into the model
     * lists stored in VenueWalletManager. It reports success only when the data includes a wallet.
     */
    private void performConfigSuccess(EcommerceConfigData config, CustomSwipeViewNotifier notifier) {

        if (config != null && config.getConfigDict() != null) {
            VenueWalletManager.getInstance(context).getWalletData(new EcomPWAWalletNotifier() {
                @Override
                public void onPWAWalletSuccess(EcomPWAWalletData ecomPWAWalletData) {

                    Gson json = new Gson();
                    json.toJson(ecomPWAWalletData);
                    Logger.d("");
                    ArrayList<VenueWalletCardsData> tempList;
                    if (ecomPWAWalletData != null && ecomPWAWalletData.getWallet() != null) {
                        EcomPWACreditCards ecomPWACreditCards = ecomPWAWalletData.getWallet().getCreditCards();
                        // Each credit card item becomes a VenueWalletCardsData. Values joined with
                        // "" become text, so a null reference would become "null".
                        if (ecomPWACreditCards != null && ecomPWACreditCards.getItems() != null && ecomPWACreditCards.getItems().size() > 0) {
                            tempList = new ArrayList<>();
                            for (int i = 0; i < ecomPWACreditCards.getItems().size(); i++) {
                                VenueWalletCardsData venueWalletCardsData = new VenueWalletCardsData();
                                venueWalletCardsData.setId(ecomPWACreditCards.getItems().get(i).getId() + "");
                                venueWalletCardsData.setExpMonth(ecomPWACreditCards.getItems().get(i).getExpMonth() + "");
                                venueWalletCardsData.setExpYear(ecomPWACreditCards.getItems().get(i).getExpYear() + "");
                                venueWalletCardsData.setLast4(ecomPWACreditCards.getItems().get(i).getLast4());
                                venueWalletCardsData.setFirstName(ecomPWACreditCards.getItems().get(i).getFirstName());
                                venueWalletCardsData.setLastName(ecomPWACreditCards.getItems().get(i).getLastName());
                                venueWalletCardsData.setOperator(ecomPWACreditCards.getItems().get(i).getOperator() + "");
                                venueWalletCardsData.setOperatorName(ecomPWACreditCards.getItems().get(i).getOperatorName());
                                venueWalletCardsData.setCardImage(ecomPWACreditCards.getItems().get(i).getCardImage());
                                tempList.add(venueWalletCardsData);
                            }
                            // The main card list is always replaced, with an empty list when the
                            // wallet has no credit cards.
                            VenueWalletManager.getInstance(context).setMainCardsList(tempList);
                        } else {
                            tempList = new ArrayList<>();
                            VenueWalletManager.getInstance(context).setMainCardsList(tempList);
                        }


                        EcomPWASVCards ecomPWASVCards = ecomPWAWalletData.getWallet().getSvCards();
                        if (ecomPWASVCards != null && ecomPWASVCards.getItems() != null && ecomPWASVCards.getItems().size() > 0) {
                            ArrayList<VenueWalletCardsData> tempSvList = new ArrayList<>();
                            for (int i = 0; i < ecomPWASVCards.getItems().size(); i++) {
                                VenueWalletCardsData venueWalletCardsData = new VenueWalletCardsData();
                                venueWalletCardsData.setId(ecomPWASVCards.getItems().get(i).getId() + "");
                                venueWalletCardsData.setStartDate(ecomPWASVCards.getItems().get(i).getStartDate() + "");
                                venueWalletCardsData.setExpiryDate(ecomPWASVCards.getItems().get(i).getExpiryDate() + "");
                                venueWalletCardsData.setExternalId(ecomPWASVCards.getItems().get(i).getExternalId());
                                // With a non-blank external id, a balance text of "0" or "-1.5" is
                                // stored as null and "12.50" is kept. Without an external id, the
                                // balance text is stored unchanged. The text must parse as a
                                // number in the first case, because this parse sits outside any
                                // try.
                                if (venueWalletCardsData.getExternalId() != null && !venueWalletCardsData.getExternalId().trim().isEmpty()) {
                                    if (ecomPWASVCards.getItems().get(i).getBalance() != null && Double.parseDouble(ecomPWASVCards.getItems().get(i).getBalance()) <= 0) {
                                        venueWalletCardsData.setBalance(null);
                                    } else {
                                        venueWalletCardsData.setBalance(ecomPWASVCards.getItems().get(i).getBalance());
                                    }
                                } else {
                                    venueWalletCardsData.setBalance(ecomPWASVCards.getItems().get(i).getBalance());
                                }
                                venueWalletCardsData.setType(ecomPWASVCards.getItems().get(i).getType() + "");
                                venueWalletCardsData.setName(ecomPWASVCards.getItems().get(i).getName() + "");
                                venueWalletCardsData.setShortDescription(ecomPWASVCards.getItems().get(i).getShortDescription());
                                // Copies only the image sizes that are present. Missing sizes stay
                                // unset on the new image.
                                if (ecomPWASVCards.getItems().get(i).getImage() != null) {
                                    EcomPWAImage ecomPWAImage = ecomPWASVCards.getItems().get(i).getImage();
                                    EcommerceWalletImages image = new EcommerceWalletImages();
                                    if (ecomPWAImage.getLargeX1() != null)
                                        image.setLargex1(ecomPWAImage.getLargeX1());
                                    if (ecomPWAImage.getLargeX2() != null)
                                        image.setLargex2(ecomPWAImage.getLargeX2());
                                    if (ecomPWAImage.getLargeX3() != null)
                                        image.setLargex3(ecomPWAImage.getLargeX3());
                                    if (ecomPWAImage.getSmallX1() != null)
                                        image.setSmallx1(ecomPWAImage.getSmallX1());
                                    if (ecomPWAImage.getSmallX2() != null)
                                        image.setSmallx2(ecomPWAImage.getSmallX2());
                                    if (ecomPWAImage.getSmallX3() != null)
                                        image.setSmallx3(ecomPWAImage.getSmallX3());
                                    venueWalletCardsData.setImage(image);
                                }
                                venueWalletCardsData.setAvailableForSvProductPurchase(ecomPWASVCards.getItems().get(i).isAvailableForSvProductPurchase());
                                tempSvList.add(venueWalletCardsData);
                            }
                            if (tempSvList.size() > 0)
                                VenueWalletManager.getInstance(context).setSvCardList(tempSvList);
                        } else {
                            // No stored-value items means an empty sv-card list is stored.
                            tempList = new ArrayList<>();
                            VenueWalletManager.getInstance(context).setSvCardList(tempList);
                        }

                        // This local couponList shadows the field of the same name, so the field
                        // is left untouched. Added values and promo benefits are both collected
                        // here.
                        BenefitCardData benefitCardsList;
                        ArrayList<BenefitCardData> couponList = new ArrayList<>();

                        EcomPWAOfferings addedValues = ecomPWAWalletData.getWallet().getAddedValues();
                        if (addedValues != null && addedValues.getItems() != null && addedValues.getItems().size() > 0) {

                            // Any exception while converting added values, such as a null
                            // discounts list or a non-numeric offering id, ends this block.
                            // Entries already added stay in couponList.
                            try {
                                for (int j = 0; j < addedValues.getItems().size(); j++) {
                                    for (int k = 0; k < addedValues.getItems().get(j).getDiscounts().size(); k++) {

                                        benefitCardsList = new BenefitCardData();
                                        benefitCardsList.setId(addedValues.getItems().get(j).getDiscounts().get(k).getId());
                                        benefitCardsList.setName(addedValues.getItems().get(j).getDiscounts().get(k).getName() + "");
                                        benefitCardsList.setDiscountType(addedValues.getItems().get(j).getDiscounts().get(k).getDiscountType());
                                        benefitCardsList.setPercentDiscountAmount(addedValues.getItems().get(j).getDiscounts().get(k).getPercentDiscountAmount());
                                        benefitCardsList.setStartDate(addedValues.getItems().get(j).getDiscounts().get(k).getStartDate());
                                        benefitCardsList.setExpDate(addedValues.getItems().get(j).getDiscounts().get(k).getExpDate() + "");
                                        benefitCardsList.setShareable(addedValues.getItems().get(j).getDiscounts().get(k).isShareable());
                                        benefitCardsList.setBalance(addedValues.getItems().get(j).getDiscounts().get(k).getBalance());
                                        benefitCardsList.setSharingLimit(addedValues.getItems().get(j).getDiscounts().get(k).getSharingLimit());
                                        if (addedValues.getItems().get(j).getDiscounts().get(k).getCoupons() != null && addedValues.getItems().get(j).getDiscounts().get(k).getCoupons().size() > 0) {

                                            // The coupons are copied through a Gson round trip
                                            // into a list of BenefitCoupon objects.
                                            Type listType = new TypeToken<ArrayList<BenefitCoupon>>() {
                                            }.getType();
                                            Gson gson = new Gson();
                                            String jsonElement = gson.toJson(addedValues.getItems().get(j).getDiscounts().get(k).getCoupons());
                                            ArrayList<BenefitCoupon> tempCoupons = gson.fromJson(jsonElement, listType);

                                            benefitCardsList.setCoupons(tempCoupons);
                                        }
                                        // Added-value entries always end up with a non-null coupon
                                        // list, empty when the source had none.
                                        if (addedValues.getItems().get(j).getDiscounts().get(k).getCoupons() == null || addedValues.getItems().get(j).getDiscounts().get(k).getCoupons().size() == 0) {
                                            benefitCardsList.setCoupons(new ArrayList<>());
                                        }

                                        if (addedValues.getItems().get(j).getOffering() != null) {
                                            OfferingCardData offeringLst = new OfferingCardData();
                                            offeringLst.setId(Integer.parseInt(addedValues.getItems().get(j).getOffering().getId()));
                                            if (addedValues.getItems().get(j).getOffering().getCategory() != null)
                                                offeringLst.setCategoryName(addedValues.getItems().get(j).getOffering().getCategory().getName());
                                            // For added values the offering card takes the
                                            // discount's name, not the offering's.
                                            offeringLst.setName(addedValues.getItems().get(j).getDiscounts().get(k).getName() + "");
                                            // Category and image are converted to the model types
                                            // through a Gson round trip. A null source gives a
                                            // null result.
                                            Gson gsonOfferCategory = new Gson();
                                            String jsonObject = gsonOfferCategory.toJson(addedValues.getItems().get(j).getOffering().getCategory());
                                            OfferingCategory offeringCategory = gsonOfferCategory.fromJson(jsonObject, OfferingCategory.class);

                                            offeringLst.setCategory(offeringCategory);

                                            offeringLst.setDescription(addedValues.getItems().get(j).getOffering().getDescription());
                                            Gson gsonOfferingImage = new Gson();
                                            jsonObject = gsonOfferingImage.toJson(addedValues.getItems().get(j).getOffering().getImage());
                                            OfferingImage image = gsonOfferingImage.fromJson(jsonObject, OfferingImage.class);

                                            offeringLst.setImage(image);
                                            benefitCardsList.setOfferingCard(offeringLst);
                                        }
                                        couponList.add(benefitCardsList);
                                    }
                                }
                            } catch (Exception e) {
                                Logger.d("");
                            }

                        }


                        // Unlike added values, this loop has no try. Each item must have a
                        // non-null discounts list and a numeric offering id, or the callback
                        // throws.
                        EcomPWAOfferings benefits = ecomPWAWalletData.getWallet().getBenefits();
                        if (benefits != null && benefits.getItems() != null && benefits.getItems().size() > 0) {
                            ArrayList<BenefitCardData> benefitsList = new ArrayList<>();
                            for (int j = 0; j < benefits.getItems().size(); j++) {
                                for (int k = 0; k < benefits.getItems().get(j).getDiscounts().size(); k++) {
                                    benefitCardsList = new BenefitCardData();
                                    benefitCardsList.setId(benefits.getItems().get(j).getDiscounts().get(k).getId());
                                    benefitCardsList.setName(benefits.getItems().get(j).getDiscounts().get(k).getName() + "");
                                    benefitCardsList.setDiscountType(benefits.getItems().get(j).getDiscounts().get(k).getDiscountType());
                                    benefitCardsList.setPercentDiscountAmount(benefits.getItems().get(j).getDiscounts().get(k).getPercentDiscountAmount());
                                    benefitCardsList.setStartDate(benefits.getItems().get(j).getDiscounts().get(k).getStartDate());
                                    benefitCardsList.setExpDate(benefits.getItems().get(j).getDiscounts().get(k).getExpDate() + "");
                                    benefitCardsList.setShareable(benefits.getItems().get(j).getDiscounts().get(k).isShareable());
                                    benefitCardsList.setSharingLimit(benefits.getItems().get(j).getDiscounts().get(k).getSharingLimit());

                                    // Promo-value benefits with a percentage go to the coupon list instead
                                    boolean isPromoValue = false;
                                    if (benefits.getItems().get(j).getOffering() != null) {
                                        OfferingCardData offeringLst = new OfferingCardData();
                                        offeringLst.setId(Integer.parseInt(benefits.getItems().get(j).getOffering().getId()));
                                        if (benefits.getItems().get(j).getOffering().getCategory() != null)
                                            offeringLst.setCategoryName(benefits.getItems().get(j).getOffering().getCategory().getName());
                                        offeringLst.setName(benefits.getItems().get(j).getOffering().getName());
                                        Gson gsonOfferCategory = new Gson();
                                        String jsonObject = gsonOfferCategory.toJson(benefits.getItems().get(j).getOffering().getCategory());
                                        OfferingCategory offeringCategory = gsonOfferCategory.fromJson(jsonObject, OfferingCategory.class);

                                        offeringLst.setCategory(offeringCategory);

                                        offeringLst.setDescription(benefits.getItems().get(j).getOffering().getDescription());
                                        Gson gsonOfferingImage = new Gson();
                                        jsonObject = gsonOfferingImage.toJson(benefits.getItems().get(j).getOffering().getImage());
                                        OfferingImage image = gsonOfferingImage.fromJson(jsonObject, OfferingImage.class);

                                        offeringLst.setImage(image);
                                        // The category name must be non-null when an offering
                                        // exists. A "PROMOVALUE" category with a percent of "10"
                                        // renames the offering to the discount's name and sends
                                        // the entry to couponList; a percent of "0" keeps it a
                                        // benefit.
                                        if (offeringLst.getCategory() != null && offeringLst.getCategory().getName().equalsIgnoreCase("PROMOVALUE") && benefits.getItems().get(j).getDiscounts().get(k).getPercentDiscountAmount() != null && Float.parseFloat(benefits.getItems().get(j).getDiscounts().get(k).getPercentDiscountAmount()) > 0) {
                                            offeringLst.setName(benefits.getItems().get(j).getDiscounts().get(k).getName() + "");
                                            isPromoValue = true;
                                        }
                                        benefitCardsList.setOfferingCard(offeringLst);
                                    }

                                    if (!isPromoValue) {
                                        benefitsList.add(benefitCardsList);
                                    } else {
                                        // Promo entries get an empty coupon list before joining
                                        // the coupon list.
                                        benefitCardsList.setCoupons(new ArrayList<>());
                                        couponList.add(benefitCardsList);
                                    }
                                }
                            }
                            // The benefits list and the coupon list are stored only when
                            // non-empty. With no entries, the manager keeps whatever list it held
                            // before.
                            if (benefitsList.size() > 0)
                                VenueWalletManager.getInstance(context).setBenefitsList(benefitsList);


                        }
                        if (couponList.size() > 0)
                            VenueWalletManager.getInstance(context).setBenefitsCouponList(couponList);
                        // Unlike most callbacks in this class, the notifier is null-checked here,
                        // so performConfigSuccess accepts a null notifier.
                        if (notifier != null)
                            notifier.customSwipeViewNotifierSuccess();
                    } else {
                        if (notifier != null)
                            notifier.customSwipeViewNotifierFailure();
                    }
                }

                @Override
                public void onPWAWalletFailure(String s) {
                    if (notifier != null)
                        notifier.customSwipeViewNotifierFailure();
                }
            });
        }
    }

    private void getTags(CustomSwipeViewNotifier notifier) {
        callingBenefitCardList(notifier);
    }

    /**
     * Looks up the offering API path by name in the config; it stays null when nothing matches.
     * That path loads the benefits, then, when coupons are enabled, loads coupons from a second
     * path and appends the promo benefit to them.
     */
    void callingBenefitCardList(CustomSwipeViewNotifier notifier) {
        if (context != null) {
            EcommerceConfigData config = VenueWalletManager.getInstance(context).getConfigResponse();
            configResponse = config;
            String offeringApiPath = null;
            if (config != null && config.getConfigDict() != null && config.getConfigDict().getAppSpecificAPI() != null) {
                for (AppSpecificAPI appSpecificAPI : config.getConfigDict().getAppSpecificAPI()) {
                    if (appSpecificAPI.getApi() != null && appSpecificAPI.getApi().equalsIgnoreCase(context.getString(R.string.ecommerce_offering_available))) {
                        offeringApiPath = appSpecificAPI.getApiPath();
                        break;
                    }
                }
            }
            // Cleared first, so a promo benefit from an earlier call is never appended.
            cardsPromoList = null;
            VenueWalletManager.getInstance(context).getBenefitsCards(context, offeringApiPath, "", new EcommerceBenefitsCardListNotifier() {
                @Override
                public void onEcommerceBenefitsListSuccess(ArrayList<BenefitCardData> benefitsList1) {
                    Gson gson = new Gson();
                    gson.toJson(benefitsList1);
                    if (context == null)
                        return;

                    // The list is stored in the manager even when it is null.
                    VenueWalletManager.getInstance(context).setBenefitsList(benefitsList1);
                    if (benefitsList1 != null) {
                        benefitApplicableList = new ArrayList<>();
                        for (int i = 0; i < benefitsList1.size(); i++) {
                            if (benefitsList1.get(i).getOfferingCard() != null &&
                                    benefitsList1.get(i).getOfferingCard().getCategory() != null &&
                                    benefitsList1.get(i).getOfferingCard().getCategory().getName() != null) {
                                if (benefitsList1.get(i).getOfferingCard().getCategory().getName()
                                        .equalsIgnoreCase(context.getResources().getString(R.string.ecomm_applicable_benefit))) {
                                    benefitApplicableList.add(String.valueOf(benefitsList1.get(i).getId()));
                                }
                                if (benefitsList1.get(i).getOfferingCard().getCategory().getName()
                                        .equalsIgnoreCase("PROMOVALUE") &&
                                        benefitsList1.get(i).getPercentDiscountAmount() != null &&
                                        !benefitsList1.get(i).getPercentDiscountAmount().isEmpty() &&
                                        Double.parseDouble(benefitsList1.get(i).getPercentDiscountAmount()) > 0) {

                                    // A new list is created for each match, so only the last promo
                                    // benefit survives. Benefits A at 10% and B at 5% leave [B].
                                    cardsPromoList = new ArrayList<>();
                                    cardsPromoList.add(benefitsList1.get(i));
                                }

                            }
                        }
                    }
                    // When the settings do not enable coupons, this path ends here and the
                    // notifier is never called.
                    if (configResponse != null && configResponse.getConfigDict() != null && configResponse.getConfigDict().getSettings()!=null && configResponse.getConfigDict().getSettings().isCoupons()) {

                        String couponPromoExternalId = null;
                        if (configResponse.getConfigDict() != null && configResponse.getConfigDict().getAppSpecificAPI() != null) {
                            for (AppSpecificAPI appSpecificAPI : configResponse.getConfigDict().getAppSpecificAPI()) {
                                if (appSpecificAPI.getApi() != null && appSpecificAPI.getApi().equalsIgnoreCase(context.getString(R.string.ecommerce_offering_coupons_available))) {
                                    couponPromoExternalId = appSpecificAPI.getApiPath();
                                    break;
                                }
                            }
                        }

                        // The cart id is empty in both benefit requests made by this method.
                        VenueWalletManager.getInstance(context).getBenefitsCards(context, couponPromoExternalId, "", new EcommerceBenefitsCardListNotifier() {
                            @Override
                            public void onEcommerceBenefitsListSuccess(ArrayList<BenefitCardData> benefitsList) {
                                // The callback's list must be non-null when a promo benefit
                                // exists, because it is appended to in place.
                                if (cardsPromoList != null && cardsPromoList.size() > 0)
                                    benefitsList.addAll(cardsPromoList);
                                VenueWalletManager.getInstance(context).setBenefitsCouponList(benefitsList);
                                notifier.customSwipeViewNotifierSuccess();
                            }

                            @Override
                            public void onEcommerceBenefitsListFailure() {
                                notifier.customSwipeViewNotifierFailure();

                            }

                            @Override
                            public void onRefreshTokenFailure(String resposneCode) {
                                notifier.customSwipeViewNotifierFailure();
                            }
                        });

                    }
                }

                @Override
                public void onEcommerceBenefitsListFailure() {

                    if (context == null)
                        return;

                    notifier.customSwipeViewNotifierFailure();
                }

                @Override
                public void onRefreshTokenFailure(String resposneCode) {

                    notifier.customSwipeViewNotifierFailure();

                }
            });
        }
    }

    /**
     * Sets VenueWalletManager.closeType to 1 every time. The alert is shown only when the location
     * data has a non-blank description, and the location lookup uses the EmkitInstance context,
     * not the stored one.
     */
    @Override
    public void onFailure() {
        VenueWalletManager.closeType = 1;
        ExternalLocationData locationData = VenueWalletManager.getInstance(EmkitInstance.getContext()).getLocationData();
        if (locationData != null && locationData.getLocationDescription() != null
                && locationData.getLocationDescription().trim().length() > 0) {
            Utility.showCustomAlertDialog(context, context.getString(R.string.venue_location_unavailable), true);
        }
    }

    @Override
    public void onSuccess(String token) {
        if (context == null)
            return;
        // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the token is on disk
        // when this method returns.
        SharedPreferences.Editor editor = context.getSharedPreferences("VenueWallet", 0).edit();
        editor.putString("AcessToken", token);
        editor.commit();
    }

    /**
     * Deselecting clears the selection, whatever id is passed.
     */
    public void selectedCard(String selectedCreditCard, boolean isSelected) {
        if (isSelected) {
            this.selectedCreditCard = selectedCreditCard;
        } else {
            this.selectedCreditCard = "";
        }
    }

    /**
     * remove(Object) drops only the first occurrence, so an id selected twice must be deselected
     * twice to disappear.
     */
    public void selectedSVCard(String cardId, boolean isSelected) {
        if (isSelected) {
            selectedSVCardList.add(cardId);
        } else {
            selectedSVCardList.remove(cardId);
        }
    }

    public EcommerceConfigData getConfigResponse() {
        return configResponse;
    }

    public void setConfigResponse(EcommerceConfigData configResponse) {
        this.configResponse = configResponse;
    }

    public ArrayList<VenueWalletCardsData> getSvCardListTemp() {
        return svCardListTemp;
    }

    public void setSvCardListTemp(ArrayList<VenueWalletCardsData> svCardListTemp) {
        this.svCardListTemp = svCardListTemp;
    }

    public ArrayList<EcommerceSvCardPlayerBalance> getSvCardBalances() {
        return svCardBalances;
    }

    public void setSvCardBalances(ArrayList<EcommerceSvCardPlayerBalance> svCardBalances) {
        this.svCardBalances = svCardBalances;
    }

    public ArrayList<VenueWalletCardsData> getMainCardsListTemp() {
        return mainCardsListTemp;
    }

    public void setMainCardsListTemp(ArrayList<VenueWalletCardsData> mainCardsListTemp) {
        this.mainCardsListTemp = mainCardsListTemp;
    }

    public ArrayList<VenueWalletCardsData> getSvCardList() {
        return svCardList;
    }

    public void setSvCardList(ArrayList<VenueWalletCardsData> svCardList) {
        this.svCardList = svCardList;
    }

    public EcommerceConfigData getConfigResponseTemp() {
        return configResponseTemp;
    }

    public void setConfigResponseTemp(EcommerceConfigData configResponseTemp) {
        this.configResponseTemp = configResponseTemp;
    }

    public ArrayList<VenueWalletCardsData> getMainCardsList() {
        return mainCardsList;
    }

    public void setMainCardsList(ArrayList<VenueWalletCardsData> mainCardsList) {
        this.mainCardsList = mainCardsList;
    }

    public ArrayList<BenefitCardData> getBenefitsListData() {
        return benefitsListData;
    }

    public void setBenefitsListData(ArrayList<BenefitCardData> benefitsListData) {
        this.benefitsListData = benefitsListData;
    }

    public ArrayList<BenefitCardData> getBenefitsCouponList() {
        return benefitsCouponList;
    }

    public void setBenefitsCouponList(ArrayList<BenefitCardData> benefitsCouponList) {
        this.benefitsCouponList = benefitsCouponList;
    }

    public AppCustomData getAppCustomData() {
        return appCustomData;
    }

    public void setAppCustomData(AppCustomData appCustomData) {
        this.appCustomData = appCustomData;
    }

    public ArrayList<EcommerceTagsList> getEcommerceTagsLists() {
        return ecommerceTagsLists;
    }

    public void setEcommerceTagsLists(ArrayList<EcommerceTagsList> ecommerceTagsLists) {
        this.ecommerceTagsLists = ecommerceTagsLists;
    }

    /**
     * Lists are emptied in place before being dropped, so any other holder of the same list object
     * sees it empty. The fields couponList, categoryList, tmBenefitsList, svCard and the
     * selected-card fields are not touched.
     */
    public void clearCacheCardData() {
        if (configResponse != null) {
            configResponse = null;
        }
        if (svCardListTemp != null) {
            svCardListTemp.clear();
            svCardListTemp = null;
        }
        if (svCardBalances != null) {
            svCardBalances.clear();
            svCardBalances = null;
        }
        if (mainCardsListTemp != null) {
            mainCardsListTemp.clear();
            mainCardsListTemp = null;
        }
        if (mainCardsList != null) {
            mainCardsList.clear();
            mainCardsList = null;
        }
        if (svCardList != null) {
            svCardList.clear();
            svCardList = null;
        }
        if (benefitsList != null) {
            benefitsList.clear();
            benefitsList = null;
        }
        if (svCardBalances != null) {
            svCardBalances.clear();
            svCardBalances = null;
        }
        if (ecommerceTagsLists != null) {
            ecommerceTagsLists.clear();
            ecommerceTagsLists = null;
        }
        if (configResponse != null) {
            configResponse = null;
        }
        if (mainCardsListTemp != null) {
            mainCardsListTemp.clear();
            mainCardsListTemp = null;
        }
        if (svCardListTemp != null) {
            svCardListTemp.clear();
            svCardListTemp = null;
        }
        if (configResponseTemp != null) {
            configResponseTemp = null;
        }
    }

    /**
     * Does nothing without a default card that has an id. The request body is built as JSON text
     * with a fixed tip of 0.0. When applicable benefits exist, their ids are sent as the
     * "offerings" array.
     */
    public void payWithDefault(String cartID, String locationId, EcommerceWalletAuthorizePayNotifier notifier) {
        // The card id is placed into the JSON as raw text. For example, id "42" and offerings
        // ["7","9"] give a creditCard id of "42" and an offerings array of ["7","9"].
        if (getDefaultCardData() != null && getDefaultCardData().getId() != null) {
            if (benefitApplicableList != null && benefitApplicableList.size() > 0) {
                String[] offerings = benefitApplicableList.toArray(new String[0]);
                Gson gson = new Gson();
                requestBody = "{\n    \"creditCard\": {\n        \"id\": \"" + getDefaultCardData().getId()
                        + "\"\n    },\n \"offerings\":" + gson.toJson(offerings) + ",\n    \"tip\":0.0\n   \n}";
            } else {
                requestBody = "{\n    \"creditCard\": {\n        \"id\": \"" + getDefaultCardData().getId()
                        + "\"\n    },\n    \"tip\":0.0\n   \n}";
            }
            LanmefenIdentityManager.getInstance(context).getAuthToken(new IdentityTokenNotifier() {
                @Override
                public void onSuccess(String token) {
                    // configResponse must be non-null when the token arrives. When the API list
                    // exists but no entry matches the submit name, no order is sent and the
                    // notifier is not called.
                    if (configResponse.getConfigDict() != null && configResponse.getConfigDict().getAppSpecificAPI() != null) {
                        for (AppSpecificAPI appSpecificAPI : configResponse.getConfigDict().getAppSpecificAPI()) {
                            if (appSpecificAPI.getApi() != null && appSpecificAPI.getApi().equalsIgnoreCase(context.getString(R.string.ecommerce_pwa_order_submit))) {
                                new WalletApiService(context).checkoutCompleteOrder(appSpecificAPI.getApiPath(), token, locationId,
                                        requestBody, cartID, notifier);
                                break;
                            }
                        }
                    } else {
                        // Without a config dict or API list, the order is sent with a null path.
                        new WalletApiService(context).checkoutCompleteOrder(null, token, locationId, requestBody, cartID,
                                notifier);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    notifier.onAuthorizePayFailure(message);
                }
            });
        }
    }

    /**
     * Finds the checkout offerings API path and asks for the cart's benefits. Every outcome sets
     * or clears the item-level id and then calls exactly one of the notifier's two methods.
     */
    public void performCheckoutOfferings(String cartId, EcomCheckoutOfferingNotifier checkoutOfferingNotifier) {
        EcommerceConfigData config = VenueWalletManager.getInstance(context).getConfigResponse();
        configResponse = config;
        String checkoutApiPath = null;
        if (config != null && config.getConfigDict() != null && config.getConfigDict().getAppSpecificAPI() != null) {
            for (AppSpecificAPI appSpecificAPI : config.getConfigDict().getAppSpecificAPI()) {
                if (appSpecificAPI.getApi() != null && appSpecificAPI.getApi().equalsIgnoreCase(context.getString(R.string.ecommerce_offering_checkout))) {
                    checkoutApiPath = appSpecificAPI.getApiPath();
                    break;
                }
            }
        }
        if (checkoutApiPath != null) {
            VenueWalletManager.getInstance(context).getBenefitsCards(context, checkoutApiPath, cartId, new EcommerceBenefitsCardListNotifier() {
                @Override
                public void onEcommerceBenefitsListSuccess(ArrayList<BenefitCardData> benefitsList) {
                    if (benefitsList != null) {
                        boolean itemLevelFound = false;
                        for (int i = 0; i < benefitsList.size(); i++) {
                            // Each candidate's category name must be non-null. The first
                            // item-level benefit with discount codes wins: codes [55, 60] store
                            // "55".
                            if (benefitsList.get(i).getOfferingCard() != null &&
                                    benefitsList.get(i).getOfferingCard().getCategory() != null &&
                                    benefitsList.get(i).getOfferingCard().getCategory().getName()
                                    .equalsIgnoreCase(context.getResources().getString(R.string.ecomm_item_level_benefit)) &&
                                    benefitsList.get(i).getDiscountCodes() != null &&
                                    benefitsList.get(i).getDiscountCodes().length > 0) {
                                VenueWalletManager.getInstance(context).setItemLevelId(benefitsList.get(i).getDiscountCodes()[0] + "");
                                checkoutOfferingNotifier.onCheckoutOfferingSuccess();
                                itemLevelFound = true;
                                break;
                            }
                        }
                        if (!itemLevelFound) {
                            VenueWalletManager.getInstance(context).setItemLevelId(null);
                            checkoutOfferingNotifier.onCheckoutOfferingFailure();
                        }
                        return;
                    }
                    VenueWalletManager.getInstance(context).setItemLevelId(null);
                    checkoutOfferingNotifier.onCheckoutOfferingFailure();
                }

                @Override
                public void onEcommerceBenefitsListFailure() {
                    VenueWalletManager.getInstance(context).setItemLevelId(null);
                    checkoutOfferingNotifier.onCheckoutOfferingFailure();
                }

                @Override
                public void onRefreshTokenFailure(String resposneCode) {
                    VenueWalletManager.getInstance(context).setItemLevelId(null);
                    checkoutOfferingNotifier.onCheckoutOfferingFailure();
                }
            });
        } else {
            VenueWalletManager.getInstance(context).setItemLevelId(null);
            checkoutOfferingNotifier.onCheckoutOfferingFailure();
        }
    }

    void displayCardList(boolean splitFlag, CustomSwipeViewNotifier notifier) {
    }

    @Override
    public void onFailure(int errorCode, String message) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onWalletItemClick(VenueWalletCardsData data, int position, String type) {
    }

    @Override
    public void selectedCard(String cardId, boolean isSelected, VenueWalletCardsData data) {
    }

    @Override
    public void selectedCouponCard(String couponId, String couponKey, VenueWalletCardsData data) {
    }

    @Override
    public void selectedOfferCard(String offerId, VenueWalletCardsData data) {
    }

    @Override
    public void selectedSVCard(String cardId, boolean isSelected, VenueWalletCardsData data) {
    }

    public void selectedSplitCouponCard(String couponId, boolean isSelected) {
    }

    @Override
    public void selectedSplitCouponCard(String couponId, boolean isSelected, VenueWalletCardsData data) {
    }

}
