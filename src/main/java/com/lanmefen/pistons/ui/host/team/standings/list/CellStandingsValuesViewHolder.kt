/*
 * Fills one team row of the standings table. Data binding sets the layout's bound fields first.
 * The code then recolours the text columns and writes formatted values into the numeric and record
 * columns.
 */
package com.lanmefen.pistons.ui.host.team.standings.list

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellStandingsValuesBinding
import com.lanmefen.pistons.models.sealed.CellStandingsData

class CellStandingsValuesViewHolder(private val binding: CellStandingsValuesBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CellStandingsData.Values) {
        binding.item = data
        // Runs the binding now, so the texts set below are written after the layout's expressions,
        // not before.
        binding.executePendingBindings()
        //color
        listOf(binding.gb, binding.home, binding.l, binding.lTen, binding.w, binding.teamName, binding.ranking).forEach {
            // Highlighted rows are red and others black; every listed view is set on each bind
            // because recycled holders keep their old colour.
            it.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (data.getHighlightRow()) R.color.red_DC1E35 else R.color.black
                )
            )
        }
        data.data.apply {
            binding.w.setStandingValue(wins)
            binding.l.setStandingValue(loses)
            binding.gb.setGamesBehindValue(gamesBehindDiv)
            // A missing record shows "-".
            binding.lTen.text = last10 ?: "-"
            binding.home.text = homeRecord ?: "-"
        }

    }

    private fun AppCompatTextView.setStandingValue(value: Int?) {
        // Zero and null both show "-", so a team with 0 wins shows a dash rather than "0".
        text = if (value != null && value != 0) {
            value.toString()
        } else {
            "-"
        }
    }

    private fun AppCompatTextView.setGamesBehindValue(value: Double?) {
        text = when {
            value == null || value == 0.0 -> "-"
            // Whole numbers drop the decimal: 3.0 shows "3", 2.5 shows "2.5" and 0.0 shows "-".
            value % 1.0 == 0.0 -> value.toLong().toString()
            else -> value.toString()
        }
    }
}
