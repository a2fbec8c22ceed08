/*
 * Turns a list of CellHomeData rows into view holders for the home screen, using
 * HomeDiffUtilCallback to work out which rows changed when a new list is submitted.
 * getItemViewType uses each row's layout resource id as its view type. onCreateViewHolder switches
 * on that id to inflate the matching binding and build a holder around the shared actions.
 * onBindViewHolder checks the row type again and passes the row to its holder. The three when
 * blocks must stay in step: a new CellHomeData variant needs a layout id, a creation branch and a
 * bind branch.
 */
package com.lanmefen.pistons.ui.host.home.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellAdsBinding
import com.lanmefen.pistons.databinding.CellHomeCarouselMiddleBinding
import com.lanmefen.pistons.databinding.CellHomeCarouselTopBinding
import com.lanmefen.pistons.databinding.CellHomeContextualMenuItemBinding
import com.lanmefen.pistons.databinding.CellHomeGameListBinding
import com.lanmefen.pistons.databinding.CellHomeTabsBinding
import com.lanmefen.pistons.databinding.CellHomeTwitterBinding
import com.lanmefen.pistons.databinding.CellNbaMediaBinding
import com.lanmefen.pistons.databinding.CellPagingProgressBinding
import com.lanmefen.pistons.databinding.CellScheduleNextGameBinding
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.models.interfaces.IMediaActions
import com.lanmefen.pistons.models.interfaces.IScheduleActions
import com.lanmefen.pistons.models.sealed.CellHomeData
import com.lanmefen.pistons.ui.host.home.list.carousel.CellHomeMenuCarouselMiddleViewHolder
import com.lanmefen.pistons.ui.host.home.list.carousel.CellMenuCarouselTopViewHolder
import com.lanmefen.pistons.ui.host.schedule.list.CellScheduleNextGameViewHolder
import com.lanmefen.pistons.utils.diff_utils.HomeDiffUtilCallback

/**
 * actions is handed to every holder except the progress holder, so one object receives the
 * callbacks for all row kinds.
 */
class HomeListAdapter(private val actions: IHomeActions) :
    ListAdapter<CellHomeData, RecyclerView.ViewHolder>(HomeDiffUtilCallback()) {
    /**
     * Layout ids are distinct per variant, so RecyclerView pools and reuses holders separately for
     * each row kind. Because the when is an expression over a sealed type, adding a variant
     * without a branch here fails to compile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CellHomeData.TopCarousel -> R.layout.cell_home_carousel_top
            is CellHomeData.Live -> R.layout.cell_schedule_next_game
            is CellHomeData.Progress -> R.layout.cell_paging_progress
            is CellHomeData.MiddleCarousel -> R.layout.cell_home_carousel_middle
            is CellHomeData.Media -> R.layout.cell_nba_media
            is CellHomeData.Tabs -> R.layout.cell_home_tabs
            is CellHomeData.GameList -> R.layout.cell_home_game_list
            is CellHomeData.Twitter -> R.layout.cell_home_twitter
            is CellHomeData.Contextual -> R.layout.cell_home_contextual_menu_item
            is CellHomeData.Ads -> R.layout.cell_ads
        }
    }

    /**
     * viewType only arrives as one of the ids returned by getItemViewType; any other value reaches
     * the else branch and throws. Every binding is inflated with attachToParent false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.cell_home_carousel_top -> CellMenuCarouselTopViewHolder(
                CellHomeCarouselTopBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actions,
            )
            // The IHomeActions given to this adapter must also implement IScheduleActions, or this
            // cast throws ClassCastException when the first Live row is created.
            R.layout.cell_schedule_next_game -> CellScheduleNextGameViewHolder(
                CellScheduleNextGameBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actions as IScheduleActions,
            )
            // This holder takes no actions and is never bound (see the Progress branch in
            // onBindViewHolder).
            R.layout.cell_paging_progress -> CellPagingProgressViewHolder(
                CellPagingProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            R.layout.cell_home_carousel_middle -> CellHomeMenuCarouselMiddleViewHolder(
                CellHomeCarouselMiddleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actions,
            )
            // Same requirement as the Live branch: actions must also implement IMediaActions, or
            // the cast throws when the first Media row is created.
            R.layout.cell_nba_media -> CellNbaMediaViewHolder(
                CellNbaMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actions as IMediaActions,
            )
            R.layout.cell_home_tabs -> CellHomeTabsViewHolder(
                CellHomeTabsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actions,
            )
            R.layout.cell_home_game_list -> CellHomeGameListViewHolder(
                CellHomeGameListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actions,
            )
            R.layout.cell_home_twitter -> CellTwitterViewHolder(
                CellHomeTwitterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actions,
            )
            R.layout.cell_home_contextual_menu_item -> CellHomeContextualMenuItemViewHolder(
                CellHomeContextualMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actions,
            )
            R.layout.cell_ads -> CellHomeAdsViewHolder(
                CellAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actions,
            )
            else -> throw Exception("Not Supported")
        }

    /**
     * Each holder is reached with a safe cast, so a holder whose type does not match the row is
     * skipped instead of crashing. Live rows pass only their gameLiveViewData, while the other
     * bound rows pass the whole item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The Progress and Ads branches do no binding, so those holders show only what their
        // layout and constructor set up.
        when (val item = getItem(position)) {
            is CellHomeData.TopCarousel -> (holder as? CellMenuCarouselTopViewHolder)?.bind(item)
            is CellHomeData.Live -> (holder as? CellScheduleNextGameViewHolder)?.bind(item.gameLiveViewData)
            is CellHomeData.Progress -> Unit
            is CellHomeData.MiddleCarousel -> (holder as? CellHomeMenuCarouselMiddleViewHolder)?.bind(item)
            is CellHomeData.Media -> (holder as? CellNbaMediaViewHolder)?.bind(item)
            is CellHomeData.Contextual -> (holder as? CellHomeContextualMenuItemViewHolder)?.bind(item)
            is CellHomeData.Tabs -> (holder as? CellHomeTabsViewHolder)?.bind(item)
            is CellHomeData.GameList -> (holder as? CellHomeGameListViewHolder)?.bind(item)
            is CellHomeData.Twitter -> (holder as? CellTwitterViewHolder)?.bind(item)
            is CellHomeData.Ads -> null
        }
    }
}
