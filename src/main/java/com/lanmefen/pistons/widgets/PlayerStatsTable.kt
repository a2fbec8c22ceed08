/*
 * Shows a player's per-season statistics in two parallel columns: season label and team on the
 * left, numeric values on the right, with one row on each side per StatModel. fillData clears
 * everything below each column's header and appends rows in list order, so row i on both sides
 * belongs to the same stat entry.
 */
package com.lanmefen.pistons.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lanmefen.pistons.databinding.PlayerStatsTableBinding
import com.lanmefen.pistons.databinding.ViewPlayerStatsSeasonsBinding
import com.lanmefen.pistons.databinding.ViewPlayerStatsValuesBinding
import com.lanmefen.pistons.extensions.round
import com.lanmefen.pistons.models.player.stats.StatModel

/**
 * Has only the context-and-attributes constructor, so it is built with an AttributeSet, as layout
 * inflation supplies; the inflated layout is attached to this frame at creation.
 */
class PlayerStatsTable(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val _binding =
        PlayerStatsTableBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Can be called repeatedly, and each call replaces the earlier rows; an empty list leaves only
     * the headers.
     */
    @SuppressLint("SetTextI18n")
    fun fillData(stats: List<StatModel>) {

        //clear layouts
        if (_binding.leftLayout.childCount > 1)   // no 0 because its header
            // Removes from index 1 onward so that the header at index 0 stays.
            _binding.leftLayout.removeViews(1, (_binding.leftLayout.childCount - 1))
        if (_binding.statsContainer.childCount > 1)   // no 0 because its header
            _binding.statsContainer.removeViews(1, (_binding.statsContainer.childCount - 1))

        stats.forEach { stat ->

            val leftLayout = ViewPlayerStatsSeasonsBinding.inflate(LayoutInflater.from(context))

            leftLayout.year.text = stat.labelFormatted
            // A missing team sets the text to null, which a TextView shows as empty.
            leftLayout.team.text = stat.team?.abbr

            val rightLayout = ViewPlayerStatsValuesBinding.inflate(LayoutInflater.from(context))

            // Any missing value shows "0"; games played is shown as given, while the other values
            // pass through round(places = 1).
            rightLayout.gp.text = stat.gp?.toString() ?: "0"
            rightLayout.min.text = stat.min?.round(places = 1)?.toString() ?: "0"
            rightLayout.pts.text = stat.pts?.round(places = 1)?.toString() ?: "0"
            // Percentages are stored as fractions and scaled by 100 before rounding, so 0.456
            // becomes 45.6 with "%" appended; a missing value shows a plain "0" with no sign.
            rightLayout.fgp.text = stat.fgp?.times(100)?.round(places = 1)?.toString()?.plus("%") ?: "0"
            rightLayout.tpp.text = stat.tpp?.times(100)?.round(places = 1)?.toString()?.plus("%") ?: "0"
            rightLayout.ftp.text = stat.ftp?.times(100)?.round(places = 1)?.toString()?.plus("%") ?: "0"
            rightLayout.oreb.text = stat.oreb?.round(places = 1)?.toString() ?: "0"
            rightLayout.dreb.text = stat.dreb?.round(places = 1)?.toString() ?: "0"
            rightLayout.reb.text = stat.reb?.round(places = 1)?.toString() ?: "0"
            rightLayout.ast.text = stat.ast?.round(places = 1)?.toString() ?: "0"
            rightLayout.stl.text = stat.stl?.round(places = 1)?.toString() ?: "0"

            // Both rows are added in the same iteration, which keeps the two columns aligned by
            // index.
            _binding.leftLayout.addView(leftLayout.root)
            _binding.statsContainer.addView(rightLayout.root)
        }

    }

}
