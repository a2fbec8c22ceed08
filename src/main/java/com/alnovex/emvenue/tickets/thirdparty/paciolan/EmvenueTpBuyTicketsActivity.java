/*
 * Lists a team's events. A tap on one asks the service for the best seats or parking spaces for
 * the typed quantity, and showSeats keeps that answer in found. Add builds a cart request from
 * found. On success it keeps the cart and its headers, stores the cart JSON and item count in the
 * master, redraws the cart line from the master and then fetches the season's charge titles.
 * Remove deletes the kept cart, passing those headers, and clears the master's cache. The parking
 * flag is set once in onCreate and picks the parking or ticket call at each step, as well as the
 * type sent with the cart.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnovex.emvenue.R;
import com.alnovex.emvenue.tickets.EmvenueExternalTicketMaster;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpCartList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpCharge;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpChargeTitles;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpFindTickets;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpRegularEvent;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpRegularEventsList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpSeat;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpCartNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpChargeTitlesNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpDeleteCartNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpFindParkingNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpFindTicketsNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpRegularEventsListNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.utils.EmvenueTpAPIService;
import com.alnovex.emvenue.utils.EmvenueUtility;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Headers;

/**
 * Buys tickets or parking ("buyFrom") for a team's events ("teamId"): an event, the best seats for
 * the quantity, then the cart with its count and the season's fees. Paying is the wallet's.
 */
public class EmvenueTpBuyTicketsActivity extends AppCompatActivity {

    /**
     * Set once from the "buyFrom" extra, ignoring case; any other value, or no extra at all, means
     * tickets, since equalsIgnoreCase(null) is false.
     */
    private boolean parking;
    private EmvenueTpAPIService service;
    private EmvenueExternalTicketMaster master;
    private EditText quantityEdit;
    private LinearLayout eventsList;
    private TextView seatsText;
    private TextView cartText;
    private TextView feesText;
    /**
     * The latest search answer, replaced by each showSeats. addToCart sends whatever was found
     * last, whichever event or quantity produced it.
     */
    private EmvenueTpFindTickets found;
    /**
     * The cart made by the last successful add, cleared by a successful remove; removeCart does
     * nothing while this is null.
     */
    private EmvenueTpCartList cart;
    /**
     * Headers of the create-cart answer, passed back to deleteCart together with the cart id.
     */
    private Headers cartHeaders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emvenue_tp_buy_activity);
        parking = "parking".equalsIgnoreCase(getIntent().getStringExtra("buyFrom"));
        service = new EmvenueTpAPIService(this);
        master = EmvenueExternalTicketMaster.getInstance(getApplicationContext());
        quantityEdit = findViewById(R.id.emvenue_tp_buy_quantity);
        eventsList = findViewById(R.id.emvenue_tp_buy_events);
        seatsText = findViewById(R.id.emvenue_tp_buy_seats);
        cartText = findViewById(R.id.emvenue_tp_buy_cart);
        feesText = findViewById(R.id.emvenue_tp_buy_fees);
        findViewById(R.id.emvenue_tp_buy_add).setOnClickListener(v -> addToCart());
        findViewById(R.id.emvenue_tp_buy_remove).setOnClickListener(v -> removeCart());
        // Drawn from the master before any call answers, so the cart line shows whatever the
        // master already holds.
        showCart();

        EmvenueTpRegularEventsListNotifier events = new EmvenueTpRegularEventsListNotifier() {
            @Override
            public void onRegularEventsListSuccess(EmvenueTpRegularEventsList data) {
                // The whole answer goes to the master before the null check, so it is kept even
                // when it has no events.
                master.setBuyTicketsList(data);
                if (data.getEvents() == null) return;
                for (EmvenueTpRegularEvent event : data.getEvents()) {
                    TextView line = new TextView(EmvenueTpBuyTicketsActivity.this);
                    line.setText(getString(R.string.emvenue_tp_event_line, event.getName(), event.getDate()));
                    // Each line captures its own event, so a tap searches seats for exactly that
                    // event with the quantity typed at tap time.
                    line.setOnClickListener(v -> findSeats(event));
                    eventsList.addView(line);
                }
            }

            @Override
            public void onRegularEventsListFailure(String message) {
                showError(message);
            }
        };
        String teamId = getIntent().getStringExtra("teamId");
        // One notifier serves both lists, so parking events are drawn and tapped just like ticket
        // events.
        if (parking) service.getParkingListCall(teamId, events);
        else service.getRegularEventsListCall(teamId, events);
    }

    /** The best seats (or spaces) of the event for the quantity entered. */
    private void findSeats(EmvenueTpRegularEvent event) {
        int quantity;
        try {
            // Surrounding spaces are trimmed, so " 2 " gives 2; zero or negative numbers are
            // passed on as they are.
            quantity = Integer.parseInt(quantityEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            // A blank or non-numeric quantity ends the search silently, with no request and no
            // message.
            return;
        }
        if (parking) {
            service.getParking(event.getSeasonCode(), event.getEventCode(), quantity, new EmvenueTpFindParkingNotifier() {
                @Override
                public void onFindParkingSuccess(EmvenueTpFindTickets data) {
                    showSeats(data);
                }

                @Override
                public void onFindParkingFailure(String message) {
                    showError(message);
                }
            });
        } else {
            service.getFindTicketsCall(event.getSeasonCode(), event.getEventCode(), quantity, false, new EmvenueTpFindTicketsNotifier() {
                @Override
                public void onFindTicketsSuccess(EmvenueTpFindTickets data) {
                    showSeats(data);
                }

                @Override
                public void onFindTicketsFailure(String message) {
                    showError(message);
                }
            });
        }
    }

    private void showSeats(EmvenueTpFindTickets data) {
        // Kept before drawing so that addToCart uses this answer; a null seat list yields an empty
        // text.
        found = data;
        StringBuilder text = new StringBuilder();
        if (data.getSeats() != null) {
            for (EmvenueTpSeat seat : data.getSeats()) {
                // One line per seat, with section, row, seat and price formatted by the string
                // resource.
                text.append(getString(R.string.emvenue_tp_seat_line, seat.getSection(), seat.getRow(), seat.getSeat(), seat.getPrice())).append('\n');
            }
        }
        // trim removes the trailing newline left by the last seat.
        seatsText.setText(text.toString().trim());
    }

    /** Puts the seats found in a new cart, kept by the master, then shows the season's fees. */
    private void addToCart() {
        // Nothing can be added until a search has returned a seat list.
        if (found == null || found.getSeats() == null) return;
        String body;
        try {
            JSONArray seats = new JSONArray();
            for (EmvenueTpSeat seat : found.getSeats()) {
                // Only section, row and seat are sent for each seat; price is not.
                seats.put(new JSONObject().put("section", seat.getSection()).put("row", seat.getRow()).put("seat", seat.getSeat()));
            }
            // The body carries the patron id from EmvenueUtility, the kind ("parking" or
            // "tickets"), the found season and event codes, and the seat array.
            body = new JSONObject().put("patronId", EmvenueUtility.getInstance(this).getMyPatronId())
                    .put("type", parking ? "parking" : "tickets").put("seasonCode", found.getSeasonCode())
                    .put("eventCode", found.getEventCode()).put("seats", seats).toString();
        } catch (JSONException e) {
            // If the JSON cannot be built, nothing is sent and no message is shown.
            return;
        }
        // Captured now because found may be replaced by another search before the cart answer
        // arrives.
        final String seasonCode = found.getSeasonCode();
        service.createCartList(body, new EmvenueTpCartNotifier() {
            @Override
            public void onTpCartSuccess(EmvenueTpCartList cartList, Headers headers) {
                // The kept cart and headers are overwritten on every success, so only the newest
                // cart can be removed from this screen.
                cart = cartList;
                cartHeaders = headers;
                master.saveCartInfo(new Gson().toJson(cartList));
                // The count is set before showCart runs because showCart reads it back from the
                // master; a null item list counts as zero.
                master.setCartCacheCount(cartList.getItems() == null ? 0 : cartList.getItems().size());
                showCart();
                // Fees are fetched only once a cart exists, for the season captured before the
                // call.
                service.getChargeTitles(seasonCode, new EmvenueTpChargeTitlesNotifier() {
                    @Override
                    public void onChargeTitleSuccess(EmvenueTpChargeTitles data) {
                        StringBuilder text = new StringBuilder();
                        if (data.getCharges() != null) {
                            for (EmvenueTpCharge charge : data.getCharges()) {
                                text.append(getString(R.string.emvenue_tp_fee_line, charge.getTitle(), charge.getAmount())).append('\n');
                            }
                        }
                        feesText.setText(text.toString().trim());
                    }

                    @Override
                    public void onChargeTitleFailure(String message) {
                        showError(message);
                    }
                });
            }

            @Override
            public void onTpCartFailure(String message) {
                showError(message);
            }
        });
    }

    private void removeCart() {
        // Only a cart created in this screen can be removed here.
        if (cart == null) return;
        service.deleteCart(cart.getCartId(), EmvenueUtility.getInstance(this).getMyPatronId(), cartHeaders, new EmvenueTpDeleteCartNotifier() {
            @Override
            public void onTpDeleteCartSuccess(String response) {
                cart = null;
                // After the master's cache is cleared, the fee text is blanked and the cart line
                // is redrawn from the master.
                master.clearDataCache();
                feesText.setText("");
                showCart();
            }

            @Override
            public void onTpDeleteCartFailure() {
                showError(getString(R.string.ticket_cart_error));
            }
        });
    }

    /** The kept cart's count and total, or that it is empty. */
    private void showCart() {
        int count = master.getCartCount();
        // Shows empty when the count is zero or less or no cart info is kept. Otherwise the plural
        // picks its form by count and fills in the count and total, so 2 items totalling 45.0 uses
        // the form for 2.
        if (count <= 0 || master.getCartInfo() == null) cartText.setText(R.string.emvenue_tp_cart_empty);
        else cartText.setText(getResources().getQuantityString(R.plurals.emvenue_tp_cart_count, count, count, master.getCartInfo().getTotal()));
    }

    private void showError(String message) {
        // Failure dialogs in this screen have an empty title.
        EmvenueUtility.createDialog(this, "", message, false);
    }
}
