/*
 * Binds a finished game into its row, with the same alternating background and home/away side
 * strip as the upcoming-game row. The recap listener is set once in init and passes the currently
 * bound game to onRecapClicked; it does nothing if no item is bound or actions is null.
 */
package com.lanmefen.pistons.ui.host.schedule.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellSchedulePastGameBinding
import com.lanmefen.pistons.models.interfaces.IScheduleActions
import com.lanmefen.pistons.models.sealed.CellScheduleData

class CellSchedulePastViewHolder(
    private val binding: CellSchedulePastGameBinding,
    private val actions: IScheduleActions?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CellScheduleData.PastGame, useWhiteBackground: Boolean = true) {
        binding.item = data
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                if (useWhiteBackground) R.color.white else R.color.gray_FAFAFA
            )
        )
        // Home games get the red strip and the home label, and away games get gray and the away
        // label.
        binding.verticalTextView.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                if (data.gameObject.isHomeGame) R.color.red_DC1E35 else R.color.gray_888888
            )
        )
        binding.verticalTextView.setText(if (data.gameObject.isHomeGame) R.string.home else R.string.away)
        binding.executePendingBindings()
    }

    init {
        binding.recapButton.setOnClickListener {
            binding.item?.let { actions?.onRecapClicked(it.gameObject) }
        }
    }

}
