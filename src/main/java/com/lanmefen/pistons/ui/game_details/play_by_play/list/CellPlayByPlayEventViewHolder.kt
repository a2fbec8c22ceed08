/*
 * Binds one ordinary play-by-play event into its row. The marker, time and team logo are hidden
 * when their values are null, and the message and result switch between a light and a bold font
 * for highlighted events.
 */
package com.lanmefen.pistons.ui.game_details.play_by_play.list

import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellPlayByPlayEventBinding
import com.lanmefen.pistons.extensions.getTeamLogo
import com.lanmefen.pistons.extensions.parseColorOrNull
import com.lanmefen.pistons.models.sealed.CellPlayByPlayData

class CellPlayByPlayEventViewHolder(private val binding: CellPlayByPlayEventBinding): RecyclerView.ViewHolder(binding.root) {
    private var _normalTypeFace: Typeface? = null
    private var _highlightTypeFace: Typeface? = null

    /**
     * Both fonts are loaded once per holder rather than on every bind.
     */
    init {
        _normalTypeFace = ResourcesCompat.getFont(binding.root.context, R.font.din_pro_light)
        _highlightTypeFace = ResourcesCompat.getFont(binding.root.context, R.font.din_pro_bold)
    }

    fun bind(data: CellPlayByPlayData.Event) {
        // INVISIBLE rather than GONE keeps the space of an absent field reserved in the row.
        binding.marker.visibility = if(data.markerColor == null) View.INVISIBLE else View.VISIBLE
        // Every view is rewritten on each bind because a recycled holder still shows the previous
        // event's values.
        binding.marker.setBackgroundColor((data.markerColor ?: "").parseColorOrNull() ?: Color.WHITE)

        binding.time.visibility = if(data.time == null) View.INVISIBLE else View.VISIBLE
        binding.time.text = data.time ?: ""

        binding.message.typeface = if(data.isHighlighted) _highlightTypeFace else _normalTypeFace
        binding.message.text = data.message ?: ""

        binding.logo.visibility = if(data.teamAbbr == null) View.INVISIBLE else View.VISIBLE
        // A null abbreviation passes resource id 0, which clears any logo left from an earlier
        // bind.
        binding.logo.setImageResource(data.teamAbbr?.getTeamLogo() ?: 0)

        binding.result.typeface = if(data.isHighlighted) _highlightTypeFace else _normalTypeFace
        binding.result.text = data.result
    }
}
