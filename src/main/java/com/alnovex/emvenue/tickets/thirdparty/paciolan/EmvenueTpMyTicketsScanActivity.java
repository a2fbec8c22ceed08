/*
 * Rebuilds a ticket list from the JSON in the "tickets" extra, using Gson and the type from
 * TicketListTypeToken. For each ticket it adds two text views: a line with event, section, row and
 * seat, and the barcode text beneath it.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnovex.emvenue.R;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTickets;
import com.google.gson.Gson;

import java.util.ArrayList;

/** The tickets passed as JSON in "tickets", each with its barcode to scan at the gate. */
public class EmvenueTpMyTicketsScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emvenue_tp_scan_activity);
        LinearLayout list = findViewById(R.id.emvenue_tp_scan_list);
        // The extra must hold a JSON array of tickets; EmvenueTpTicketsActivity passes a
        // one-element list.
        ArrayList<EmvenueTpMyTickets> tickets = new Gson().fromJson(getIntent().getStringExtra("tickets"), new TicketListTypeToken(this).getType());
        for (EmvenueTpMyTickets ticket : tickets) {
            TextView seat = new TextView(this);
            seat.setText(getString(R.string.emvenue_tp_ticket_line, ticket.getEventName(), ticket.getSection(), ticket.getRow(), ticket.getSeat()));
            list.addView(seat);
            TextView barcode = new TextView(this);
            // setTextSize takes sp, so the barcode text is 28sp, well above the seat line.
            barcode.setTextSize(28);
            barcode.setText(ticket.getBarcode());
            list.addView(barcode);
        }
    }
}
