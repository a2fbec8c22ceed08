/*
 * Shows one event's header, venue description, date range and place. All of them are read as
 * strings from the extras of the intent that launched it.
 */
package com.alnovex.emvenue.tickets;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnovex.emvenue.R;

/** An event's screen (from displayeMVenueView): its title, venue, dates and place from the extras. */
public class EmVenueBaseTicketActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emvenue_base_ticket_activity);
        // The caller must put extras on the intent. A missing key gives null, which a TextView
        // shows as empty text.
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.emvenue_event_header)).setText(extras.getString("header"));
        ((TextView) findViewById(R.id.emvenue_event_venue)).setText(extras.getString("desc"));
        ((TextView) findViewById(R.id.emvenue_event_dates)).setText(getString(R.string.emvenue_event_dates, extras.getString("date"), extras.getString("enddate")));
        ((TextView) findViewById(R.id.emvenue_event_place)).setText(extras.getString("place"));
    }
}
