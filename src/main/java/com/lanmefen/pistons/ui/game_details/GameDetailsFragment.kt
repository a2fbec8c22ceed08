/*
 * Shows one game's details screen. The game id comes from the fragment arguments and is fetched
 * once in onCreate. Two view model flows are observed. Game-details emissions restyle the toolbar
 * for a scheduled, in-progress or completed game and fill the points table. Match-up emissions
 * show the match-up panel. While the game is scheduled or in progress, a main-thread Handler keeps
 * re-posting one refresh Runnable every 60 or 20 seconds. The view model's updateRequestIsActive
 * flag stops a second chain from being posted, and onDestroyView cancels the chain.
 */
package com.lanmefen.pistons.ui.game_details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayoutMediator
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentGameDetailsBinding
import com.lanmefen.pistons.extensions.getTeamLogo
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.extensions.openBuyParkingScreen
import com.lanmefen.pistons.extensions.openExternalLink
import com.lanmefen.pistons.extensions.ordinal
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import com.lanmefen.pistons.models.wrappers.MatchUpDataWrapper
import com.lanmefen.pistons.ui.game_details.pager.GameDetailsPagerAdapter
import com.lanmefen.pistons.ui.game_details.points_table.PointsTableAdapter
import com.lanmefen.pistons.utils.base.BaseFragment

import java.util.Locale

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GameDetailsFragment :
    BaseFragment<FragmentGameDetailsBinding, GameDetailsViewModel>(R.layout.fragment_game_details) {

    /**
     * Assigned in setupView, so it is only usable after onViewCreated has run.
     */
    private lateinit var pagerAdapter: GameDetailsPagerAdapter

    /**
     * Scoped to this fragment, so the view model and its updateRequestIsActive flag outlive a
     * destroyed view but not the fragment itself.
     */
    override fun createViewModel(): GameDetailsViewModel {
        return ViewModelProvider(this)[GameDetailsViewModel::class.java]
    }

    /**
     * Created once per fragment and reused across view recreations; the observer submits period
     * rows to it and preparePointsTable hands it to the table view.
     */
    private val pointsListAdapter by lazy { PointsTableAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than per view, so a recreated view reads the
        // flows' current values. A missing argument passes null here.
        viewModel.fetchGameDetails(arguments?.getString("gameId"))
    }

    /**
     * When screenDetails is present, its topInsets sizes the status bar strip right away;
     * otherwise applyWindowInsets sizes it from the real insets.
     */
    override fun onViewCreateWork(binding: FragmentGameDetailsBinding) {
        screenDetails?.let {
            val statusParams =
                binding.statusBarBackground.layoutParams as ConstraintLayout.LayoutParams
            statusParams.height = it.topInsets
            binding.statusBarBackground.layoutParams = statusParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // The flows are collected through flowWithLifecycle, which only delivers once the view
        // lifecycle reaches STARTED, so setupView below still runs before the first game data
        // reaches the UI.
        setupDataObservers()
        setupView()
    }

    private fun setupView() {
        pagerAdapter = GameDetailsPagerAdapter(childFragmentManager, lifecycle)
        binding.detailsView.tablayout.pager = binding.detailsView.viewpager
        // Swiping is disabled, so pages change only by selecting tabs.
        binding.detailsView.viewpager.isUserInputEnabled = false
        binding.detailsView.viewpager.adapter = pagerAdapter
        TabLayoutMediator(
            binding.detailsView.tablayout,
            binding.detailsView.viewpager
        ) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> {
                        // The title is read from the flow's value when the mediator builds the
                        // tabs; setupGameView later switches it between live and overview as the
                        // state changes.
                        if (viewModel.gameDetailsFlow.value?.isGameInProgress == true) {
                            R.string.live
                        } else {
                            R.string.overview
                        }
                    }

                    1 -> R.string.box_score
                    2 -> R.string.play_by_play
                    3 -> R.string.media
                    else -> R.string.media
                }

            )
        }.attach()
    }

    /**
     * Picked by the observer: 60000 ms for a scheduled game, 20000 ms for one in progress. The
     * Runnable reads it on every re-post, so a change takes effect from the next refresh.
     */
    private var updateTime = 60000L
    private val inProgressUpdateTime = 20000L
    private val matchUpUpdateTime = 60000L

    /**
     * Bound to the main looper, so each refresh and its re-post run on the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * A single lazy instance, so removeCallbacks removes exactly the object that was posted.
     */
    private val updateDataRunnable by lazy {
        object : Runnable {
            override fun run() {
                // Re-fetches the stored gameId and then schedules itself again. The chain only
                // ends through removeCallbacks.
                viewModel.fetchGameDetails(viewModel.gameId, true)
                handler.postDelayed(this, updateTime)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag lives in the view model, which survives the view. Clearing it lets the next
        // view's observer start a fresh chain instead of assuming one is still pending.
        handler.removeCallbacks(updateDataRunnable)
        viewModel.updateRequestIsActive = false
    }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            if (screenDetails == null) {
                // Only sizes the strip from the status bar inset when screenDetails did not
                // already do so in onViewCreateWork; the update is posted to the strip's view.
                binding.statusBarBackground.post {
                    val statusParams =
                        binding.statusBarBackground.layoutParams as ConstraintLayout.LayoutParams
                    statusParams.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    binding.statusBarBackground.layoutParams = statusParams
                }
            }
            (binding.root.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // Keeps the root above the navigation bar, but only when the root sits in a
                // FrameLayout.
                bottomMargin =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            // The insets are returned as received, not consumed.
            insets
        }
    }

    private fun setupDataObservers() {

        viewModel.gameDetailsFlow.onEach { data: GameDetails? ->
            data ?: return@onEach
            prepareToolbar(data)
            pointsListAdapter.submitList(data.periodsAsStringArray)

            // For example, a scheduled game sets updateTime to 60000 and an in-progress game to
            // 20000. If a chain is already pending, only the interval changes. Any other state
            // cancels the chain and clears the flag.
            if (data.isGameScheduled || data.isGameInProgress) {
                updateTime =
                    if (data.isGameScheduled) matchUpUpdateTime else inProgressUpdateTime
                if (!viewModel.updateRequestIsActive) {
                    viewModel.updateRequestIsActive = true
                    handler.postDelayed(updateDataRunnable, updateTime)
                }
            } else {
                handler.removeCallbacks(updateDataRunnable)
                viewModel.updateRequestIsActive = false
            }

            // Hides the match-up panel on every details emission; only prepareMatchUpScreen shows
            // it again.
            setupGameView(data.isGameInProgress)


        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.matchUpDataFlow.onEach { matchUpDataWrapper ->
            matchUpDataWrapper ?: return@onEach
            prepareMatchUpScreen(matchUpDataWrapper)

        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { goBack() }
        // Opens the view model's ticket URL, while the button's visibility depends on
        // data.ticketsUrl instead.
        binding.buyTicketsButton.setOnClickListener { openExternalLink(viewModel.ticketMasterURL) }
        binding.buyParkingButton.setOnClickListener {
            openBuyParkingScreen()
        }
    }

    private fun prepareToolbar(data: GameDetails?) {
        data ?: return
        loadToolbarTeamLogos(data)

        // The first matching state wins, and scheduled is checked first. If no flag is true, only
        // the logos change.
        when {
            data.isGameScheduled -> {
                prepareMatchUpToolbar(data)
            }

            data.isGameInProgress -> {
               prepareGameInProgressToolbar(data)
            }

            data.isGameCompleted -> {
                prepareFinalGameToolbar(data)
            }
        }
    }

    private fun prepareMatchUpToolbar(data: GameDetails){

        // Nothing is changed when lifecycleActivity is null.
        lifecycleActivity?.let { activity ->
            binding.resultGameToolbarGroup.visibility = View.GONE
            binding.toolbarButtonsGroup.visibility = View.VISIBLE
            val toolbarParams =
                binding.topToolbarBackground.layoutParams as ConstraintLayout.LayoutParams
            // Home games use the match-up height dimension and away games the standard toolbar
            // height.
            toolbarParams.height =
                activity.resources.getDimension(if (!data.isHomeGame)
                    R.dimen.game_details_toolbar_height
                else
                    R.dimen.game_details_match_up_toolbar_height).toInt()
            binding.topToolbarBackground.layoutParams = toolbarParams

            val color = ContextCompat.getColor(
                activity,
                R.color.light_gray
            )

            binding.topToolbarBackground.setBackgroundColor(
                color
            )
            binding.statusBarBackground.setBackgroundColor(
                color
            )

            binding.time.text = data.dateToDisplay
            // Tickets need both a home game and a non-blank ticketsUrl; parking needs only a home
            // game.
            binding.buyTicketsButton.visibility =
                if (data.isHomeGame && !data.ticketsUrl.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.buyParkingButton.visibility = if (data.isHomeGame) View.VISIBLE else View.GONE
        }
    }

    /**
     * Colors, height and the buy buttons are left as last set, because this path does not touch
     * them.
     */
    private fun prepareFinalGameToolbar(data: GameDetails){

        binding.resultGameToolbarGroup.visibility = View.VISIBLE
        binding.detailsView.root.visibility = View.VISIBLE

        // A null score shows as empty text.
        binding.visitorResult.text = data.visitorScore?.toString().orEmpty()
        binding.homeResult.text = data.homeScore?.toString().orEmpty()

        binding.time.text = FINAL_GAME
        preparePointsTable(data)
    }

    private fun prepareGameInProgressToolbar(data: GameDetails){

        lifecycleActivity?.let { activity ->

            val color = ContextCompat.getColor(
                binding.root.context,
                R.color.white
            )

            binding.topToolbarBackground.setBackgroundColor(
                ContextCompat.getColor(activity, R.color.white)
            )

            binding.statusBarBackground.setBackgroundColor(
                color
            )

            val toolbarParams =
                binding.topToolbarBackground.layoutParams as ConstraintLayout.LayoutParams
            toolbarParams.height =
                activity.resources.getDimension(R.dimen.game_details_toolbar_height).toInt()
            binding.topToolbarBackground.layoutParams = toolbarParams
            binding.buyTicketsButton.visibility = View.GONE
            binding.buyParkingButton.visibility = View.GONE

            binding.resultGameToolbarGroup.visibility = View.VISIBLE
            binding.detailsView.root.visibility = View.VISIBLE

            binding.visitorResult.text = data.visitorScore?.toString().orEmpty()
            binding.homeResult.text = data.homeScore?.toString().orEmpty()

            if (data.isHalftime()) {
                // Locale.US keeps the uppercasing independent of the device locale.
                binding.time.text = data.statusText?.uppercase(Locale.US).orEmpty()
            } else {
                // Periods below 5 use the ordinal extension; from 5 on the label is "OT" plus the
                // period minus 4. For example, period 6 with clock 2:31 gives " 2:31 | OT2",
                // including the leading space.
                binding.time.text =
                    " ${data.clock} | ${
                        if ((data.period ?: 0) < 5) {
                            (data.period?.ordinal()).toString()
                        } else {
                            "OT${(data.period ?: 0) - 4}"
                        }
                    }"
            }

            preparePointsTable(data)
        }
    }

    private fun loadToolbarTeamLogos(gameDetails: GameDetails) {
        // A missing team, abbreviation or logo falls back to resource id 0.
        binding.visitorLogo.setImageResource(gameDetails.visitorTeam?.abbr?.getTeamLogo() ?: 0)
        binding.homeLogo.setImageResource(gameDetails.homeTeam?.abbr?.getTeamLogo() ?: 0)
    }

    private fun prepareMatchUpScreen(data: MatchUpDataWrapper) {

        // Shown on each match-up emission, then hidden again by setupGameView on the next details
        // emission.
        binding.matchUpView.root.visibility = View.VISIBLE

        binding.matchUpView.leaders.setupView(data.leaders)
        binding.matchUpView.gameStats.setupView(data.teamStats)
        binding.matchUpView.gameInformation.setupView(data.venueCity)

    }

    private fun preparePointsTable(data: GameDetails) {
        // Uses the same adapter that the details observer fills with data.periodsAsStringArray.
        binding.detailsView.pointsTable.setupView(
            data,
            pointsListAdapter
        )
    }

    private fun setupGameView(isGameLive: Boolean) {
        binding.matchUpView.root.visibility = View.GONE

        (binding.detailsView.tablayout.getTabAt(0)?.customView as? TextView)?.setText(if (isGameLive) R.string.live else R.string.overview)
    }

    companion object {
        /**
         * Shown in the time field for completed games, in place of a clock.
         */
        private const val FINAL_GAME = "FINAL"
    }
}
