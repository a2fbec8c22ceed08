package com.alnovex.mapsmanager.notifier;

import com.alnovex.mapsmanager.holder.MapPlayerGroupData;

import java.util.List;

/** Answer to the players call: the players, and the groups they stand in (entityMeta3 lists their ids). */
public interface MapPlayersNotifier {
    void onPlayersLoaded(List<MapPlayerGroupData> players, List<MapPlayerGroupData> groups);
}
