/*
 * Binds an upcoming game into its row. bind sets the data-binding item, alternates the row
 * background, and colors and labels the side strip as home or away. It then flushes pending
 * bindings and toggles the buttons. Click listeners are set once in init and read binding.item
 * when tapped, so a reused holder reports whichever game was bound last.
 */
package com.lanmefen.pistons.ui.host.schedule.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellScheduleFutureGameBinding
import com.lanmefen.pistons.models.interfaces.IScheduleActions
import com.lanmefen.pistons.models.sealed.CellScheduleData

class CellScheduleFutureGameViewHolder(
    private val binding: CellScheduleFutureGameBinding, private val actions: IScheduleActions?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * useWhiteBackground picks white or light gray; the adapter passes true for even positions and
     * false for odd ones.
     */
    fun bind(data: CellScheduleData.FutureGame, useWhiteBackground: Boolean = true) {
        binding.item = data
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                if (useWhiteBackground) R.color.white else R.color.gray_FAFAFA
            )
        )
        binding.verticalTextView.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                if (data.gameObject.isHomeGame) R.color.red_DC1E35 else R.color.gray_888888
            )
        )
        binding.verticalTextView.setText(if (data.gameObject.isHomeGame) R.string.home else R.string.away)

        binding.executePendingBindings()

        showButtons(data)
    }

    init {
        /*
            Click Handling
             */
        binding.buyParkingButton.setOnClickListener {
            // A tap does nothing if no item has been bound yet or no actions handler was given;
            // the same holds for the other two buttons.
            binding.item?.let { actions?.onBuyParkingClicked(it.gameObject) }
        }

        binding.buyTicketsButton.setOnClickListener {
            binding.item?.let { actions?.onBuyTicketsClicked(it.gameObject) }
        }

        binding.tuneInButton.setOnClickListener {
            binding.item?.let { actions?.onTuneInClicked(it.gameObject) }
        }
    }

    private fun showButtons(data: CellScheduleData.FutureGame) {
        // Home games show the ticket and parking buttons and hide tune-in, while away games show
        // only tune-in.
        binding.tuneInButton.isGone = data.gameObject.isHomeGame
        binding.buyTicketsButton.isGone = !data.gameObject.isHomeGame
        binding.buyParkingButton.isGone = !data.gameObject.isHomeGame
    }

}
