/*
 * Shows one transfer from the static list at the "clicked_position" extra (default 0): a sender
 * line, one line per ticket, and the transfer's status. Accept posts the patron id to
 * processTransfer under the "transferId" extra. On success the status shows the accepted text and
 * the master reloads the patron's tickets. When the static list is null, the screen hands the id
 * to the master and closes without drawing anything.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnovex.emvenue.R;
import com.alnovex.emvenue.tickets.EmvenueExternalTicketMaster;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTickets;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfers;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpProcessTransferNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.utils.EmvenueTpAPIService;
import com.alnovex.emvenue.utils.EmvenueUtility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A transfer offered to the patron (emvenueTpmyTicketsLists at clicked_position); Accept takes its tickets. */
public class EmvenueTpTransferActivity extends AppCompatActivity {

    /**
     * Static, so it must be set, with a matching position, before this screen starts; nothing in
     * this class assigns or clears it.
     */
    public static ArrayList<EmvenueTpMyTransfers> emvenueTpmyTicketsLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (emvenueTpmyTicketsLists == null) {
            // The process was started afresh, so the list its opener set is gone: open the transfer again by its id.
            EmvenueExternalTicketMaster.getInstance(getApplicationContext()).openTransferDetails(getIntent().getStringExtra("transferId"));
            // Returns before setContentView, so none of the views below exist on this path.
            finish();
            return;
        }
        setContentView(R.layout.emvenue_tp_transfer_activity);
        EmvenueTpMyTransfers transfer = emvenueTpmyTicketsLists.get(getIntent().getIntExtra("clicked_position", 0));
        // The id used on accept comes from this extra, not from the transfer object shown.
        final String transferId = getIntent().getStringExtra("transferId");
        StringBuilder details = new StringBuilder(getString(R.string.emvenue_tp_transfer_from, transfer.getSenderName()));
        if (transfer.getTickets() != null) {
            for (EmvenueTpMyTickets ticket : transfer.getTickets()) {
                details.append('\n').append(getString(R.string.emvenue_tp_ticket_line, ticket.getEventName(), ticket.getSection(), ticket.getRow(), ticket.getSeat()));
            }
        }
        ((TextView) findViewById(R.id.emvenue_tp_transfer_details)).setText(details);
        final TextView status = findViewById(R.id.emvenue_tp_transfer_status);
        status.setText(transfer.getStatus());
        findViewById(R.id.emvenue_tp_transfer_accept).setOnClickListener(v -> {
            String body;
            try {
                // The body holds only the patron id.
                body = new JSONObject().put("patronId", EmvenueUtility.getInstance(this).getMyPatronId()).toString();
            } catch (JSONException e) {
                return;
            }
            new EmvenueTpAPIService(this).processTransfer(body, transferId, new EmvenueTpProcessTransferNotifier() {
                @Override
                public void onTpProcessTransferSuccess(String response) {
                    // The label now shows the accepted text in place of the server's status.
                    status.setText(R.string.emvenue_tp_transfer_accepted);
                    // Called without a notifier, so the outcome of this reload is not reflected on
                    // this screen.
                    EmvenueExternalTicketMaster.getInstance(getApplicationContext()).callMyTicketsListAPI();
                }

                @Override
                public void onTpProcessTransferFailure() {
                    EmvenueUtility.createDialog(EmvenueTpTransferActivity.this, "", getString(R.string.emvenue_tp_unable_to_accept_transfer), false);
                }
            });
        });
    }
}
