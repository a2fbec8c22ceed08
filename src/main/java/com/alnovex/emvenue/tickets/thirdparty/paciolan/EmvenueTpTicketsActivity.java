/*
 * Loads the patron's tickets through the external ticket master and the transfers through the API
 * service when the screen starts; each load clears its list before redrawing it. Each ticket row
 * either opens the scan screen with just that ticket as JSON or sends the ticket to the typed
 * e-mail. A successful send clears the field and reloads the transfers. Sending and loading
 * transfers both use the patron id from EmvenueUtility.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnovex.emvenue.R;
import com.alnovex.emvenue.tickets.EmvenueExternalTicketMaster;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpInitiateTransfer;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTickets;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfers;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfersList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpmyTicketsList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpInitiateTransferNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpMyTransferCallApiNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpMyTransfersListNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.utils.EmvenueTpAPIService;
import com.alnovex.emvenue.utils.EmvenueUtility;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/** The patron's tickets: tap one for its barcode, or send it to an e-mail; then the patron's transfers. */
public class EmvenueTpTicketsActivity extends AppCompatActivity {

    /**
     * Rebuilt whole on each successful ticket load.
     */
    private LinearLayout ticketsList;
    /**
     * Rebuilt on each transfer load, including the one after every successful send.
     */
    private LinearLayout transfersList;
    /**
     * Shared by all rows: the address typed here goes with whichever ticket's send button is
     * tapped.
     */
    private EditText emailEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emvenue_tp_tickets_activity);
        ticketsList = findViewById(R.id.emvenue_tp_tickets_list);
        transfersList = findViewById(R.id.emvenue_tp_transfers_list);
        emailEdit = findViewById(R.id.emvenue_tp_transfer_email);
        // The two loads are started one after the other and neither waits for the other's answer.
        loadTickets();
        loadTransfers();
    }

    private void loadTickets() {
        EmvenueExternalTicketMaster.getInstance(getApplicationContext()).callMyTicketsListAPI(new EmvenueTpMyTransferCallApiNotifier() {
            @Override
            public void emvenueMyTicketcallApiSuccess(EmvenueTpmyTicketsList data) {
                // Cleared first so that a reload replaces the rows instead of adding to them.
                ticketsList.removeAllViews();
                for (EmvenueTpMyTickets ticket : data.getMyTickets()) {
                    addTicketRow(ticket);
                }
            }

            @Override
            public void emvenueMyTicketcallApiFailure() {
                // The failure callback carries no message, so a generic server error is shown.
                EmvenueUtility.createDialog(EmvenueTpTicketsActivity.this, "", getString(R.string.emvenue_tp_internal_server_error), false);
            }
        });
    }

    private void addTicketRow(final EmvenueTpMyTickets ticket) {
        // Inflated with ticketsList as parent but not attached, so the row gets that parent's
        // layout params and is added exactly once, below.
        LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.emvenue_tp_ticket_row, ticketsList, false);
        TextView text = row.findViewById(R.id.emvenue_tp_ticket_text);
        text.setText(getString(R.string.emvenue_tp_ticket_line, ticket.getEventName(), ticket.getSection(), ticket.getRow(), ticket.getSeat()));
        text.setOnClickListener(v -> {
            Intent intent = new Intent(this, EmvenueTpMyTicketsScanActivity.class);
            // Wrapped in a one-element list because the scan screen reads a list of tickets.
            intent.putExtra("tickets", new Gson().toJson(new ArrayList<>(Collections.singletonList(ticket))));
            startActivity(intent);
        });
        Button send = row.findViewById(R.id.emvenue_tp_ticket_send);
        send.setOnClickListener(v -> sendTicket(ticket));
        ticketsList.addView(row);
    }

    /** Offers the ticket to the e-mail entered; it stays the patron's until it is accepted. */
    private void sendTicket(EmvenueTpMyTickets ticket) {
        String body;
        try {
            // The trimmed e-mail is sent together with a ticketIds array holding this one ticket's
            // id.
            body = new JSONObject().put("email", emailEdit.getText().toString().trim())
                    .put("ticketIds", new JSONArray().put(ticket.getTicketId())).toString();
        } catch (JSONException e) {
            return;
        }
        String patronId = EmvenueUtility.getInstance(this).getMyPatronId();
        new EmvenueTpAPIService(this).initiateTransfer(body, patronId, new EmvenueTpInitiateTransferNotifier() {
            @Override
            public void onTpInitiateTransferSuccess(EmvenueTpInitiateTransfer transfer) {
                // The field is cleared and the transfers reloaded so the new offer appears in the
                // list.
                emailEdit.setText("");
                loadTransfers();
            }

            @Override
            public void onTpInitiateTransferFailure(String message) {
                EmvenueUtility.createDialog(EmvenueTpTicketsActivity.this, "", message, false);
            }
        });
    }

    private void loadTransfers() {
        String patronId = EmvenueUtility.getInstance(this).getMyPatronId();
        new EmvenueTpAPIService(this).getMyTransfersList(patronId, new EmvenueTpMyTransfersListNotifier() {
            @Override
            public void onResponseSuccess(EmvenueTpMyTransfersList data) {
                // A null transfer list leaves the list cleared and empty.
                transfersList.removeAllViews();
                if (data.getTransfers() == null) return;
                for (EmvenueTpMyTransfers transfer : data.getTransfers()) {
                    TextView line = new TextView(EmvenueTpTicketsActivity.this);
                    line.setText(getString(R.string.emvenue_tp_transfer_line, transfer.getRecipientEmail(), transfer.getStatus()));
                    transfersList.addView(line);
                }
            }

            // Failure is silent, and the list keeps its current rows.
            @Override
            public void onResponseFailure() {
            }
        });
    }
}
