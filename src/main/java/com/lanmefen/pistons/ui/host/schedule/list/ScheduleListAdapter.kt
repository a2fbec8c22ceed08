/*
 * Feeds the schedule RecyclerView from CellScheduleData cells held in an AsyncListDiffer. update
 * submits a new list, and every count, type and bind reads the differ's currentList, so positions
 * match what the diff has applied. Each sealed subtype maps to its layout id, which doubles as the
 * view type that picks the binding and holder to inflate. Full binds pass a row-parity background
 * flag, while a payload bind refreshes only the next-game row.
 */
package com.lanmefen.pistons.ui.host.schedule.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellScheduleFutureGameBinding
import com.lanmefen.pistons.databinding.CellScheduleNextGameBinding
import com.lanmefen.pistons.databinding.CellSchedulePastGameBinding
import com.lanmefen.pistons.models.interfaces.IScheduleActions
import com.lanmefen.pistons.models.sealed.CellScheduleData
import com.lanmefen.pistons.utils.diff_utils.ScheduleCellDiffUtilCallback

class ScheduleListAdapter(private val actions: IScheduleActions? = null) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _differ = AsyncListDiffer(this,
            ScheduleCellDiffUtilCallback())

    /*
        Public Methods
         */
    fun update(list: List<CellScheduleData>) {
        // The diff may finish after this returns, so currentList can still hold the old list right
        // after update.
        _differ.submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new subtype fails to compile until it
        // gets a layout here.
        return when (_differ.currentList[position]) {
            is CellScheduleData.PastGame -> R.layout.cell_schedule_past_game
            is CellScheduleData.FutureGame -> R.layout.cell_schedule_future_game
            is CellScheduleData.NextGame -> R.layout.cell_schedule_next_game
        }
    }

    /**
     * Any view type other than the three layouts throws; getItemViewType only ever returns those
     * three.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                R.layout.cell_schedule_future_game -> {
                    val binding = CellScheduleFutureGameBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
                    CellScheduleFutureGameViewHolder(binding, actions)
                }
                R.layout.cell_schedule_next_game -> {
                    val binding = CellScheduleNextGameBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
                    CellScheduleNextGameViewHolder(binding, actions)
                }
                R.layout.cell_schedule_past_game -> {
                    val binding = CellSchedulePastGameBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
                    CellSchedulePastViewHolder(binding, actions)
                }
                else -> throw Exception("Not Supported")
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        val data: CellScheduleData = _differ.currentList[position]
        // A branch runs only when holder and cell types match, otherwise nothing is bound. Even
        // positions get white and odd ones gray: for position 3, 3 % 2 = 1, so false and gray.
        when {
            (holder is CellSchedulePastViewHolder && data is CellScheduleData.PastGame) -> holder.bind(
                    data,
                    if (position % 2 != 0) false else true
            )
            (holder is CellScheduleNextGameViewHolder && data is CellScheduleData.NextGame) -> holder.bind(
                    data,
                    if (position % 2 != 0) false else true
            )
            (holder is CellScheduleFutureGameViewHolder && data is CellScheduleData.FutureGame) -> holder.bind(
                    data,
                    if (position % 2 != 0) false else true
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int,
                                  payloads: MutableList<Any>) {
        // An empty payload list means a full rebind. Only the first payload is checked, and any
        // other value leaves the row unchanged.
        if (payloads.isNotEmpty()) {
            when (payloads.getOrNull(0)) {
                "UPDATE_NEXT_GAME_PAYLOAD" -> {
                    val data: CellScheduleData = _differ.currentList[position]
                    when {
                        (holder is CellScheduleNextGameViewHolder && data is CellScheduleData.NextGame) -> holder.bindWithPayload(
                                (data as CellScheduleData.NextGame).gameLiveViewData
                        )
                    }
                }
            }
        } else {
            // The base implementation forwards to the two-argument onBindViewHolder, which gives
            // the full bind with its background.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int = _differ.currentList.size

}
