/*
 * Binds the highlighted next-game row from a GameLiveViewData, which carries the live and started
 * flags and which buttons to show. All three entry points share configureView for visibility. bind
 * with a list cell alternates the background, bind with raw data forces light gray, and
 * bindWithPayload refreshes only the item and visibility, leaving the background as it was. Button
 * listeners are set once in init and act on the game of whatever item is bound at tap time.
 */
package com.lanmefen.pistons.ui.host.schedule.list

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellScheduleNextGameBinding
import com.lanmefen.pistons.models.GameLiveViewData
import com.lanmefen.pistons.models.interfaces.IScheduleActions
import com.lanmefen.pistons.models.sealed.CellScheduleData

class CellScheduleNextGameViewHolder(
    private val binding: CellScheduleNextGameBinding, private val actions: IScheduleActions?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CellScheduleData.NextGame, useWhiteBackground: Boolean = true) {
        binding.item = data.gameLiveViewData

        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context, if (useWhiteBackground) R.color.white else R.color.gray_FAFAFA
            )
        )

        configureView(data.gameLiveViewData)
    }

    fun bind(data: GameLiveViewData) {
        binding.item = data

        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context, R.color.gray_FAFAFA
            )
        )

        configureView(data)

        binding.executePendingBindings()
    }

    /**
     * The adapter calls this for partial updates, so the row is redrawn without resetting its
     * background.
     */
    fun bindWithPayload(data: GameLiveViewData) {
        binding.item = data
        configureView(data)
        binding.executePendingBindings()
    }

    private fun configureView(data: GameLiveViewData) {

        // Exactly one of date and remaining time is visible: a live game shows remaining time,
        // otherwise the date.
        binding.date.isGone = data.isLive

        binding.remainingTime.isGone = !data.isLive

        binding.tuneInButton.isGone = !data.showTuneInButton

        binding.buyParkingButton.isGone = !data.showBuyParkingButton

        binding.buyTicketsButton.isGone = !data.showBuyTicketsButton

        // The live stats button and both scores appear only once the game has started.
        binding.liveStatsButton.isGone = !data.gameStarted

        binding.homeScore.isGone = !data.gameStarted

        binding.visitorsScore.isGone = !data.gameStarted

        // The sponsor logo is hidden when its image URL is null or empty.
        binding.sponsorLogo.isGone = data.gameSponsorImageUrl.isNullOrEmpty()

    }

    init {
        /*
        Click Handling
         */
        binding.tuneInButton.setOnClickListener {
            binding.item?.game?.let { actions?.onTuneInClicked(it) }
        }
        binding.buyParkingButton.setOnClickListener {
            binding.item?.game?.let { actions?.onBuyParkingClicked(it) }
        }
        binding.buyTicketsButton.setOnClickListener {
            binding.item?.game?.let { actions?.onBuyTicketsClicked(it) }
        }
        binding.liveStatsButton.setOnClickListener {
            binding.item?.game?.let { actions?.onLiveStatsClicked(it) }
        }
    }
}
