/*
 * Draws the chosen indoor level as generated HTML in a web view. The level's SVG is an image, with
 * dots for POIs, search-tagged POIs, the focus point, the user's near-me spot and the saved car
 * spot, placed by fractional coordinates. The page calls back through the EmkitMap JavaScript
 * bridge for POI taps and plain taps. Level changes go through openingMapBasedOnLayers, which
 * records the level and has loadingSvgMap redraw on the main looper. The search, near-me and car
 * flows set fields first, then reuse that path. Static fields share the outdoor POI list and the
 * searched POI name with EmkitMapOutdoorFragment.
 */
package com.alnovex.mapsmanager.fragments;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alnovex.initv2.EmkitInstance;
import com.alnovex.mapsmanager.R;
import com.alnovex.mapsmanager.holder.Maps;
import com.alnovex.mapsmanager.holder.Nearme_POI;
import com.alnovex.mapsmanager.model.MapItem;
import com.alnovex.mapsmanager.model.MapPoi;
import com.alnovex.mapsmanager.model.SearchEntryItem;
import com.alnovex.mapsmanager.utils.MapsApiService;
import com.alnovex.mapsmanager.utils.MapsCoordinator;
import com.alnovex.mapsmanager.widgets.SvgMapWebView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * An indoor level's SVG map in a web view with its panels: levels, search, find me and my car.
 * Arguments: levelSelection (index of the level in the location's maps), and from a POI card
 * fromPoiDetailsScreen with coOrdinateX/Y (fractions of the level's size) to centre on. Its click
 * handlers are the listener classes beside it, which read these fields directly.
 */
public class LegacySvgFragment extends Fragment {
    /**
     * Static, so the value outlives the fragment and is shared by every instance.
     */
    static String currentlevelId;
    /**
     * Set outside this class; while it is null, onCreateView requests no map data.
     */
    static String locationid;
    static EditText search_editText;
    /**
     * EmkitMapOutdoorFragment reads it to open the matching POI's info window; every level change
     * not made from search clears it.
     */
    static String searchmapPoiname = "";
    /**
     * The POIs of the last outdoor-type level that has any POIs, set in onCreateView.
     */
    static List<MapPoi> outdoorMapList;
    static MapPoi poiData;
    static boolean searchFlag;

    Maps stores;
    SvgMapWebView webView;
    View fragmentLayout;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ImageView map_view_img;
    ImageView img_findme;
    View locationInfoView;
    View levelids_list_layout;
    View level_view;
    View near_view;
    View explore_view;
    View location_layout;
    View nolocation_layout;
    View route_layout;
    View search_layout;
    View progress;
    TextView level_name_textView;
    TextView locationInfo_textView;
    TextView nomatches_textView;
    TextView savemylocation_textView;
    TextView findmycar_textView;
    ListView search_poi_listview;
    ListView levels_listview;
    boolean levelsFlag;
    boolean directionsFlag;
    boolean routeMode;
    boolean nearmeflag;
    String plot = "false";
    int currentAltLevel;
    String search = "";
    Nearme_POI nearme;
    Nearme_POI carSpot;
    /**
     * The last plain tap on the page, as offsetX/offsetY within the tapped element, written by
     * mapTapped.
     */
    float saveMarkerXpos;
    float saveMarkerYpos;
    /**
     * Pixel size of the current level, set by openingMapBasedOnLayers.
     */
    float BGWidth;
    float BGHight;
    String comingFrom = "marker";
    List<SearchEntryItem> items = new ArrayList<>();
    String searchmapTagname = "";
    String searchmapPoiid = "";
    /**
     * Index into stores.getMaps(), not into the indoor-only list that the level picker shows.
     */
    int selectedLevelPosition;
    private boolean fromPoiDetailsScreen;
    private String coOrdinateX;
    private String coOrdinateY;

    public LegacySvgFragment() {
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_svg, container, false);
        webView = view.findViewById(R.id.svg_webview);
        fragmentLayout = view.findViewById(R.id.svg_fragment_layout);
        map_view_img = view.findViewById(R.id.svg_levels_img);
        img_findme = view.findViewById(R.id.svg_findme_img);
        locationInfoView = view.findViewById(R.id.svg_location_info);
        locationInfo_textView = view.findViewById(R.id.svg_location_info_text);
        levelids_list_layout = view.findViewById(R.id.svg_levels_layout);
        levels_listview = view.findViewById(R.id.svg_levels_list);
        level_view = view.findViewById(R.id.svg_level_view);
        near_view = view.findViewById(R.id.svg_near_view);
        explore_view = view.findViewById(R.id.svg_explore_view);
        location_layout = view.findViewById(R.id.svg_location_layout);
        nolocation_layout = view.findViewById(R.id.svg_nolocation_layout);
        route_layout = view.findViewById(R.id.svg_route_layout);
        search_layout = view.findViewById(R.id.svg_search_layout);
        progress = view.findViewById(R.id.svg_progress);
        level_name_textView = view.findViewById(R.id.svg_level_name);
        nomatches_textView = view.findViewById(R.id.svg_nomatches);
        savemylocation_textView = view.findViewById(R.id.svg_save_my_location);
        findmycar_textView = view.findViewById(R.id.svg_find_my_car);
        search_poi_listview = view.findViewById(R.id.svg_search_list);
        search_editText = view.findViewById(R.id.svg_search_edit);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the level index stays 0 and the POI focus stays off.
            selectedLevelPosition = args.getInt("levelSelection");
            fromPoiDetailsScreen = args.getBoolean("fromPoiDetailsScreen");
            coOrdinateX = args.getString("coOrdinateX");
            coOrdinateY = args.getString("coOrdinateY");
        }

        // Exposes this fragment's @JavascriptInterface methods, poiClicked and mapTapped, to the
        // page as EmkitMap; the HTML built in drawLevel calls them.
        webView.addJavascriptInterface(this, "EmkitMap");
        map_view_img.setOnClickListener(new LevelsButtonListener(this));
        level_name_textView.setOnClickListener(new LevelNameClickListener(this));
        level_view.setOnClickListener(new LevelListCloseListener(this));
        view.findViewById(R.id.svg_locate_again).setOnClickListener(new LocateAgainListener(this));
        img_findme.setOnClickListener(new FindMeButtonListener(this));
        view.findViewById(R.id.svg_exit_route).setOnClickListener(new ExitRouteListener(this));
        view.findViewById(R.id.svg_outdoor_img).setOnClickListener(new OutdoorMapButtonListener(this));
        view.findViewById(R.id.svg_search_img).setOnClickListener(new SearchButtonListener(this));
        savemylocation_textView.setOnClickListener(new SaveMyLocationListener(this));
        view.findViewById(R.id.svg_save_pin).setOnClickListener(new SavePinListener(this));
        findmycar_textView.setOnClickListener(new FindMyCarListener(this));
        view.findViewById(R.id.svg_clear_car).setOnClickListener(new ClearCarListener(this));
        search_poi_listview.setOnItemClickListener(new SearchResultClickListener(this));
        view.findViewById(R.id.svg_search_cancel).setOnClickListener(new SearchCancelListener(this));
        search_editText.addTextChangedListener(new SearchWatcher(this));
        // The items are the MapItem objects that indoorLevels gave the adapter, so the tapped
        // level's id opens directly.
        levels_listview.setOnItemClickListener((parent, v, position, id) -> {
            MapItem level = (MapItem) parent.getItemAtPosition(position);
            level_view.setVisibility(View.GONE);
            levelids_list_layout.setVisibility(View.GONE);
            openingMapBasedOnLayers(level.getLevelId(), false);
        });

        stores = MapsCoordinator.getMaps();
        if (locationid != null) {
            MapsApiService.loadMapData(requireContext(), locationid, new MapDataLoadedNotifier(this));
        }
        // An index past the end of the maps leaves the web view empty and outdoorMapList
        // unchanged.
        if (stores != null && selectedLevelPosition < stores.getMaps().size()) {
            for (MapItem item : stores.getMaps()) {
                // Outdoor-type levels are matched by the emkit_map_leveltype string; a later match
                // replaces an earlier one.
                if (item.getLevelType().equals(getResources().getString(R.string.emkit_map_leveltype)) && item.getPoiList().size() > 0) {
                    outdoorMapList = item.getPoiList();
                }
            }
            openingMapBasedOnLayers(stores.getMaps().get(selectedLevelPosition).getLevelId(), false);
        }
        return view;
    }

    /** The location's indoor levels, in order. */
    private List<MapItem> indoorLevels() {
        List<MapItem> levels = new ArrayList<>();
        for (MapItem item : stores.getMaps()) {
            // Levels of the outdoor type are left out; the order follows stores.getMaps().
            if (!item.getLevelType().equals(getResources().getString(R.string.emkit_map_leveltype))) levels.add(item);
        }
        return levels;
    }

    /** Opens the level list over the map. */
    void openLevel() {
        // The adapter is rebuilt each time the list opens, so it reflects the current maps.
        levels_listview.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.map_level_list_item, R.id.map_level_name, indoorLevels()));
        level_view.setVisibility(View.VISIBLE);
        levelids_list_layout.setVisibility(View.VISIBLE);
    }

    /** Shows level [levelId]; a search keeps its marks, anything else clears them. */
    void openingMapBasedOnLayers(String levelId, boolean fromSearch) {
        List<MapItem> maps = stores.getMaps();
        // There is no break: with repeated level ids the last one wins, and with no match the
        // fields keep the previous level, which is redrawn.
        for (int i = 0; i < maps.size(); i++) {
            MapItem item = maps.get(i);
            if (item.getLevelId().equals(levelId)) {
                selectedLevelPosition = i;
                currentlevelId = levelId;
                BGWidth = item.getWidth();
                BGHight = item.getHeight();
                // MapsCoordinator's selected item follows the level; LegacyOutdoorFragment reads
                // it.
                MapsCoordinator.setSelectedMapItem(item);
                level_name_textView.setText(item.getLevelName());
            }
        }
        // A search keeps searchmapTagname so drawLevel can colour its tagged POIs.
        if (!fromSearch) {
            searchmapTagname = "";
            searchmapPoiname = "";
        }
        loadingSvgMap();
    }

    /** Draws the current level once the handlers of this turn have set what it marks. */
    void loadingSvgMap() {
        // drawLevel reads the fields when the post runs on a later main-looper turn. That covers
        // fields a caller sets after this call in the same handler, and calls made from other
        // threads.
        new Handler(Looper.getMainLooper()).post(this::drawLevel);
    }

    private void drawLevel() {
        // The post can run after the fragment is detached; then nothing is drawn.
        if (!isAdded() || stores == null) return;
        MapItem item = stores.getMaps().get(selectedLevelPosition);
        StringBuilder marks = new StringBuilder();
        for (MapPoi poi : item.getPoiList()) {
            // POIs without a position get no dot.
            if (poi.getPosition() == null) continue;
            // The tag match is exact and case-sensitive, unlike onChangedText's listing, which
            // matches parts of tags ignoring case.
            boolean tagged = searchmapTagname.length() > 0 && poi.getTags() != null && poi.getTags().contains(searchmapTagname);
            // Each dot's click stops the event before the map div sees it, so a POI tap calls
            // poiClicked and not mapTapped.
            marks.append(mark("m poi" + (tagged ? " tagged" : ""), "poi-" + poi.getPoiId(), poi.getPosition().getX(), poi.getPosition().getY(),
                    "event.stopPropagation();EmkitMap.poiClicked('" + poi.getPoiId() + "')"));
        }
        String centre = "";
        if (fromPoiDetailsScreen && coOrdinateX != null && coOrdinateY != null) {
            marks.append(mark("m focus", "focus", coOrdinateX, coOrdinateY, ""));
            // coOrdinateX/Y are fractions, so the scroll puts that point mid-window. Example: x
            // 0.5 on a 1000px level in a 400px window scrolls to 500 - 200 = 300.
            centre = "window.scrollTo(" + coOrdinateX + "*" + item.getWidth() + "-innerWidth/2," + coOrdinateY + "*" + item.getHeight() + "-innerHeight/2);";
        }
        // The user dot needs a near-me answer without an error code for this very level; an answer
        // for another level marks nothing here.
        if (nearmeflag && nearme != null && nearme.getErrorCode() == null && item.getLevelId().equals(nearme.getLevel_id())) {
            marks.append(mark("m user", "user", nearme.getPosition().getX(), nearme.getPosition().getY(), ""));
        }
        if (carSpot != null && item.getLevelId().equals(carSpot.getLevel_id())) {
            marks.append(mark("m car", "car", carSpot.getPosition().getX(), carSpot.getPosition().getY(), ""));
        }
        // The map div has the level's pixel size, so each dot's percent offsets land on the same
        // fractions of the image.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>"
                + "#map{position:relative;width:" + item.getWidth() + "px;height:" + item.getHeight() + "px}"
                + ".m{position:absolute;width:16px;height:16px;margin:-8px;border-radius:8px;background:#888}"
                + ".tagged{background:#e53935}.focus{background:#1e88e5}.user{background:#43a047}.car{background:#fb8c00}"
                + "</style></head><body><div id=\"map\" onclick=\"EmkitMap.mapTapped(event.offsetX,event.offsetY)\">"
                + "<img src=\"" + item.getSvgUrl() + "\" width=\"" + item.getWidth() + "\" height=\"" + item.getHeight() + "\">"
                + marks + "</div><script>" + centre + "</script></body></html>";
        // Using the SVG URL as the base lets relative references in the page resolve against it.
        webView.loadDataWithBaseURL(item.getSvgUrl(), html, "text/html", "utf-8", null);
    }

    private static String mark(String cssClass, String id, String x, String y, String onClick) {
        // Fractions become CSS percentages, so "0.25" gives 25.00%, and the -8px margin centres
        // the 16px dot on the point. Locale.US keeps the dot as the decimal separator that CSS
        // needs.
        float left = Float.parseFloat(x) * 100;
        float top = Float.parseFloat(y) * 100;
        return String.format(Locale.US, "<div class=\"%s\" id=\"%s\" style=\"left:%.2f%%;top:%.2f%%\" onclick=\"%s\"></div>", cssClass, id, left, top, onClick);
    }

    /** A POI tapped on the map: it becomes the focused one, whose info the map screen shows. */
    @JavascriptInterface
    public void poiClicked(String poiId) {
        // Bridge calls arrive on a WebView background thread, so the lookup runs on the main
        // looper. Every POI of the current level with that id is focused in turn.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MapPoi poi : stores.getMaps().get(selectedLevelPosition).getPoiList()) {
                if (poi.getPoiId().equals(poiId)) MapsCoordinator.focusPoi(poi);
            }
        });
    }

    /** A tap on the map away from the POIs: the spot a pin would save. */
    @JavascriptInterface
    public void mapTapped(float x, float y) {
        saveMarkerXpos = x;
        saveMarkerYpos = y;
        comingFrom = "marker";
    }

    void showProgressDlg() {
        progress.setVisibility(View.VISIBLE);
    }

    boolean isBluetoothAvailable() {
        // getAdapter answers null on devices without Bluetooth, which counts as unavailable, just
        // like a switched-off adapter.
        BluetoothAdapter adapter = ((BluetoothManager) getLifecycleActivity().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the backend where the beacon sightings place the user, then shows that spot. */
    void findingUserLocation() {
        String sightings = EmkitInstance.getInstance(getLifecycleActivity().getApplicationContext()).getNearMeSightedBeacons();
        // The callback is a Kotlin function type, so from Java it must return Unit.INSTANCE.
        MapsApiService.getNearMe(requireContext(), sightings, answer -> {
            // A late answer after detaching is ignored entirely, including hiding the progress
            // view.
            if (!isAdded()) return Unit.INSTANCE;
            progress.setVisibility(View.GONE);
            // nearme keeps even a failed answer; drawLevel checks its error code before marking.
            nearme = answer;
            if (answer == null || answer.getErrorCode() != null) {
                displayLocationDialog();
            } else {
                nearmeflag = true;
                callingNearmeLocation();
            }
            return Unit.INSTANCE;
        });
    }

    /** Opens the level the near-me answer names, with the user's spot on it. */
    void callingNearmeLocation() {
        for (MapItem item : stores.getMaps()) {
            // If no level matches the answer, nothing opens and the location banner is not shown.
            if (item.getLevelId().equals(nearme.getLevel_id())) {
                locationInfo_textView.setText(getString(R.string.emkit_map_you_are_on, item.getLevelName()));
                locationInfoView.setVisibility(View.VISIBLE);
                openingMapBasedOnLayers(item.getLevelId(), false);
            }
        }
    }

    void displayLocationDialog() {
        // Hides the progress view first, since every failed find-me path ends here.
        progress.setVisibility(View.GONE);
        new AlertDialog.Builder(getLifecycleActivity())
                .setTitle(R.string.emkit_map_location_title)
                .setMessage(R.string.emkit_map_location_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private Nearme_POI savedCarSpot() {
        SharedPreferences preferences = getLifecycleActivity().getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
        String saved = preferences.getString("nearmeData", "");
        // The empty string that ClearCarListener writes means no spot is saved.
        return saved.length() > 0 ? new Gson().fromJson(saved, Nearme_POI.class) : null;
    }

    /** Opens the my-car panel: the saved spot, or the ways to save one. */
    void showParking() {
        boolean saved = savedCarSpot() != null;
        near_view.setVisibility(View.VISIBLE);
        location_layout.setVisibility(saved ? View.VISIBLE : View.GONE);
        nolocation_layout.setVisibility(saved ? View.GONE : View.VISIBLE);
        // FindMyCarListener checks for this label and reopens the saved spot on the next tap.
        if (saved) findmycar_textView.setText(getResources().getString(R.string.emkit_switch_locations));
    }

    /** Reopens the level of the saved car spot, marked. */
    void callingIndoormapFromsvedLocation() {
        // Needs a saved spot: with none, carSpot is null and getLevel_id throws. FindMyCarListener
        // calls this only when nearmeData holds text.
        carSpot = savedCarSpot();
        near_view.setVisibility(View.GONE);
        openingMapBasedOnLayers(carSpot.getLevel_id(), false);
    }

    void searchVisibility() {
        search_layout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    void searchresultVisibility() {
        search_poi_listview.setVisibility(View.GONE);
        nomatches_textView.setVisibility(View.GONE);
    }

    void mapVisibility() {
        search_layout.setVisibility(View.GONE);
        fragmentLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /** Redraws the map for the current search: with none, without search marks. */
    void buildView() {
        if (search.length() == 0) {
            searchmapTagname = "";
            searchmapPoiname = "";
        }
        loadingSvgMap();
    }

    /** Lists the tags and POIs of every level that contain [text]. */
    void onChangedText(String text) {
        search = text;
        items = new ArrayList<>();
        // Locale.ROOT keeps the case folding the same whatever the device's locale.
        String query = text.toLowerCase(Locale.ROOT);
        // An empty query lists nothing, which shows the no-matches text.
        if (query.length() > 0 && stores != null) {
            for (MapItem item : stores.getMaps()) {
                List<String> tags = new ArrayList<>();
                for (MapPoi poi : item.getPoiList()) {
                    if (poi.getTags() == null) continue;
                    for (String tag : poi.getTags()) {
                        // Within each level, every matching tag is kept once, in first-seen order.
                        if (tag.toLowerCase(Locale.ROOT).contains(query) && !tags.contains(tag)) tags.add(tag);
                    }
                }
                for (String tag : tags) {
                    List<String> ids = new ArrayList<>();
                    for (MapPoi poi : item.getPoiList()) {
                        if (poi.getTags() != null && poi.getTags().contains(tag)) ids.add(poi.getPoiId());
                    }
                    // Example: query "caf" on level L1, with POI a tagged Cafe, b tagged Cafe and
                    // Food, and c titled Cafeteria, gives ("a,b", "Cafe", L1, true) and then ("c",
                    // "Cafeteria", L1, false).
                    items.add(new SearchEntryItem(String.join(",", ids), tag, item.getLevelId(), item.getLevelType(), true));
                }
                for (MapPoi poi : item.getPoiList()) {
                    if (poi.getTitle().toLowerCase(Locale.ROOT).contains(query)) {
                        items.add(new SearchEntryItem(poi.getPoiId(), poi.getTitle(), item.getLevelId(), item.getLevelType(), false));
                    }
                }
            }
        }
        search_poi_listview.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.map_level_list_item, R.id.map_level_name, items));
        nomatches_textView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        search_poi_listview.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The search field's text goes to onChangedText as it is typed. */
    static class SearchWatcher implements TextWatcher {
        private final LegacySvgFragment fragment;

        SearchWatcher(LegacySvgFragment fragment) {
            this.fragment = fragment;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text changes that arrive after the fragment is detached are ignored, since
            // onChangedText needs its context.
            if (fragment.isAdded()) fragment.onChangedText(s.toString());
        }

        public void afterTextChanged(Editable s) {
        }
    }
}
