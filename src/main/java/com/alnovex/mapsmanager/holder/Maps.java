/*
 * Wraps the list of map levels, and getMaps can return null.
 */
package com.alnovex.mapsmanager.holder;

import java.util.List;
import com.alnovex.mapsmanager.model.MapItem;

public class Maps {
    private List<MapItem> maps;

    public List<MapItem> getMaps() {
        return maps;
    }
}
