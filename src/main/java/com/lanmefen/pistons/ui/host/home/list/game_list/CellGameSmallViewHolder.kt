/*
 * Renders one fixed-width game cell whose label is red for home games and gray otherwise. The
 * label shows either the result and score or an optional "@" and the short date, and a click
 * reports the bound game to the actions.
 */
package com.lanmefen.pistons.ui.host.home.list.game_list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellGameSmallBinding
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.interfaces.IHomeActions

class CellGameSmallViewHolder(
    private val binding: CellGameSmallBinding,
    private val actions: IHomeActions?,
    private val cellWidth: Int,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.run {
            // The cast holds because the binding is inflated against its RecyclerView parent, and
            // the width is fixed when the holder is created.
            layoutParams = (layoutParams as RecyclerView.LayoutParams).apply { width = cellWidth }

            setOnClickListener {
                // A holder clicked before any bind reports nothing.
                binding.item?.let { actions?.onGameClicked(it) }
            }
        }
    }

    fun bind(game: Game) {
        binding.item = game
        binding.label.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (game.isHomeGame) R.color.primary_red else R.color.gray_888888
            )
        )
        // completed games show result and score, upcoming ones the date
        val gameDetailsList = mutableListOf<String>()
        if (game.isGameCompleted) {
            gameDetailsList.run {
                add(if (game.isWonGame()) "W" else "L")
                // For example, a win with visitorScore 98 and homeScore 105 reads "W 98-105".
                add("${game.visitorScore}-${game.homeScore}")
            }
        } else {
            if (!game.isHomeGame) {
                gameDetailsList.add("@")
            }
            // An away game with no date yields "@ " with a trailing space.
            gameDetailsList.add(game.formattedShortDate ?: "")
        }


        binding.label.text = gameDetailsList.joinToString(" ")
        binding.executePendingBindings()
    }
}
