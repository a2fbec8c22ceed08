/*
 * Shows one POI's title, category and description, read from the launching intent, and closes
 * through a CloseClickListener on the close view.
 */
package com.alnovex.mapsmanager.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alnovex.mapsmanager.R
import com.alnovex.mapsmanager.model.MapPoi

/** A POI's info (extra "poi_data"): its title, category and description, with a close button. */
class PoiInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poi_info)
        // The as? cast gives null when the extra is missing or not a MapPoi; the three texts are
        // then set to null, which leaves them empty.
        val poi = intent.getSerializableExtra("poi_data") as? MapPoi
        findViewById<TextView>(R.id.poi_info_title).text = poi?.title
        findViewById<TextView>(R.id.poi_info_category).text = poi?.category
        findViewById<TextView>(R.id.poi_info_description).text = poi?.description
        findViewById<TextView>(R.id.poi_info_close).setOnClickListener(CloseClickListener(this))
    }
}
