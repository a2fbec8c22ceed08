/*
 * Click handler that closes the given PoiInfoActivity on any click.
 */
package com.alnovex.mapsmanager.activity

import android.view.View

internal class CloseClickListener(
    private val activity: PoiInfoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
