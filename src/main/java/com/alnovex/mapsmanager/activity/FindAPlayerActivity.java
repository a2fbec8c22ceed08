/*
 * Shows the players from MapsApiService.getPlayers as markers on a Google map, with a search field
 * and a list of matching players by name and picture. Loading is chained: once the map is ready
 * the players are fetched. showPlayers draws them only when both the map and the player list are
 * present. The refocus button redraws the same markers and recentres. The activity forwards its
 * lifecycle calls to the MapView, which needs them to draw and release the map.
 */
package com.alnovex.mapsmanager.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnovex.mapsmanager.R;
import com.alnovex.mapsmanager.holder.MapPlayerGroupData;
import com.alnovex.mapsmanager.utils.MapsApiService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanmefen.utils.network.images.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Find a player: the players on a map, and a search by name that lists the matches instead. */
public class FindAPlayerActivity extends AppCompatActivity {
    MapView mapView;
    RecyclerView recyclerView;
    View top_layout;
    View emkit_btn_outdoor_refocus;
    View follow_imageView;
    /**
     * The adapter reads titles and images at the same index, so these lists must stay aligned,
     * with images at least as long as titles.
     */
    ArrayList<String> playerstitles = new ArrayList<>();
    ArrayList<String> playersids = new ArrayList<>();
    ArrayList<String> playerImages = new ArrayList<>();
    /**
     * Players from the last getPlayers answer; null until it arrives, which keeps showPlayers from
     * drawing.
     */
    List<MapPlayerGroupData> posts;
    PlayersRecyclerAdapter playersRecyclerAdapter;
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_player);
        mapView = findViewById(R.id.player_mapview);
        recyclerView = findViewById(R.id.player_list);
        top_layout = findViewById(R.id.player_top_layout);
        emkit_btn_outdoor_refocus = findViewById(R.id.player_refocus);
        follow_imageView = findViewById(R.id.player_follow);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((EditText) findViewById(R.id.player_search)).addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.player_close).setOnClickListener(v -> finish());
        emkit_btn_outdoor_refocus.setOnClickListener(v -> showPlayers());
        // The MapView needs onCreate with the saved state before getMapAsync; the lifecycle
        // methods below forward to it in the same way.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            // Players are fetched only after the map is ready, so the callback can draw at once;
            // the groups in the answer are not used on this screen.
            MapsApiService.getPlayers(this, (players, groups) -> {
                posts = players;
                showPlayers();
            });
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the MapView is paused, stopped and destroyed before the activity's own
        // super call, the reverse order of start and resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /** A marker per player, with the camera on the first. */
    private void showPlayers() {
        // The refocus button can be pressed before the map or the players arrive; then nothing is
        // drawn.
        if (map == null || posts == null) return;
        // Clearing first keeps a redraw from stacking a second marker on each player.
        map.clear();
        for (MapPlayerGroupData player : posts) {
            // Coordinates arrive as strings: a null one throws NullPointerException and a
            // non-numeric one NumberFormatException, which stops the loop.
            LatLng position = new LatLng(Double.parseDouble(player.getLatitude()), Double.parseDouble(player.getLongitude()));
            map.addMarker(new MarkerOptions().position(position).title(player.getEntityTitle()));
            // The camera jumps, without animation, to the entry at index 0 with zoom 17; with an
            // empty list it does not move.
            if (posts.indexOf(player) == 0) map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17f));
        }
    }

    /** The matching players: name and picture. */
    class PlayersRecyclerAdapter extends RecyclerView.Adapter<PlayerHolder> {
        private final List<String> titles;
        private final List<String> images;

        /**
         * Keeps the titles and images lists themselves, not copies, so later changes to them show
         * once the adapter is told to refresh.
         */
        PlayersRecyclerAdapter(FindAPlayerActivity activity, ArrayList<String> titles, ArrayList<String> ids, ArrayList<String> images) {
            this.titles = titles;
            this.images = images;
        }

        @NonNull
        @Override
        public PlayerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlayerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.map_player_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlayerHolder holder, int position) {
            // Title and image come from the same position; an images list shorter than titles
            // throws IndexOutOfBoundsException here.
            holder.name.setText(titles.get(position));
            ImageLoader.load(images.get(position)).into(holder.image);
        }

        @Override
        public int getItemCount() {
            // The row count follows titles alone.
            return titles.size();
        }
    }

    static class PlayerHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image;

        PlayerHolder(View itemView) {
            super(itemView);
            // The two views are looked up once per holder and reused as RecyclerView recycles the
            // row.
            name = itemView.findViewById(R.id.map_player_name);
            image = itemView.findViewById(R.id.map_player_image);
        }
    }
}
