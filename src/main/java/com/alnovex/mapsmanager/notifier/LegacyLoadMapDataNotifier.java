/*
 * Callback for map loading: success delivers Maps, and failure carries no details.
 */
package com.alnovex.mapsmanager.notifier;

import com.alnovex.mapsmanager.holder.Maps;

public interface LegacyLoadMapDataNotifier {
    void LoadMapSuccess(Maps maps);

    void LoadMapDataFailure();
}
