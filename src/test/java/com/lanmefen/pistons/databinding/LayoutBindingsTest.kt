/*
 * Inflates the app's layouts under its theme and wraps each in its hand-written BindingImpl class.
 * Binding must consume the layout's tag, store the binding on the root and leave nothing pending.
 * Further tests drive single bindings: a play-by-play row through its view holder, the layout
 * managers lists take from XML, the row heights and column widths the stats tables depend on, the
 * landscape gallery pager, and the live game banner's visible texts. bind is the shared path for
 * every portrait layout, and the all list pairs each layout with its constructor.
 */
package com.lanmefen.pistons.databinding

import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.models.GameLiveToolbarViewData
import com.lanmefen.pistons.models.sealed.CellPlayByPlayData
import com.lanmefen.pistons.ui.game_details.play_by_play.list.CellPlayByPlayEventViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hand-written binding classes against their processed layouts. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    /**
     * Wrapping the application in Theme_App lets theme attributes used by the layouts resolve
     * during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)
    /**
     * Serves only as the parent for inflation, so each root's layout params are read. Nothing is
     * ever attached to it, because attachToRoot is false.
     */
    private val parent = FrameLayout(context)

    /**
     * Inflates the layout, builds the binding from its root and checks the result before returning
     * it for further use. The binding must have the same root, a cleared tag, itself stored under
     * the dataBinding id, and no pending bindings once executePendingBindings has run.
     */
    private fun <B : ViewDataBinding> bind(layout: Int, impl: (View) -> B): B {
        val root = LayoutInflater.from(context).inflate(layout, parent, false)
        return impl(root).also {
            assertSame(root, it.root)
            // The processed layout's tag is consumed and the binding is kept on its root.
            assertNull(root.tag)
            assertSame(it, root.getTag(androidx.databinding.library.R.id.dataBinding))
            // This runs the first bind. hasPendingBindings being false afterwards shows that no
            // dirty flag was left set to trigger another rebind.
            it.executePendingBindings()
            assertFalse(it.hasPendingBindings())
        }
    }

    /**
     * Each pair gives a layout id and the constructor of its binding. Every constructor here is
     * passed a null DataBindingComponent.
     */
    private val all: List<Pair<Int, (View) -> ViewDataBinding>> = listOf(
        R.layout.cell_home_carousel_middle to { v -> CellHomeCarouselMiddleBindingImpl(null, v) },
        R.layout.cell_home_carousel_top to { v -> CellHomeCarouselTopBindingImpl(null, v) },
        R.layout.cell_home_game_list to { v -> CellHomeGameListBindingImpl(null, v) },
        R.layout.cell_paging_progress to { v -> CellPagingProgressBindingImpl(null, v) },
        R.layout.cell_play_by_play_event to { v -> CellPlayByPlayEventBindingImpl(null, v) },
        R.layout.cell_profile_action to { v -> CellProfileActionBindingImpl(null, v) },
        R.layout.cell_profile_top to { v -> CellProfileTopBindingImpl(null, v) },
        R.layout.floating_menu to { v -> FloatingMenuBindingImpl(null, v) },
        R.layout.fragment_play_by_play to { v -> FragmentPlayByPlayBindingImpl(null, v) },
        R.layout.fragment_player_details to { v -> FragmentPlayerDetailsBindingImpl(null, v) },
        R.layout.fragment_player_details_pager to { v -> FragmentPlayerDetailsPagerBindingImpl(null, v) },
        R.layout.fragment_roster to { v -> FragmentRosterBindingImpl(null, v) },
        R.layout.fragment_sign_in_sign_up to { v -> FragmentSignInSignUpBindingImpl(null, v) },
        R.layout.fragment_splash to { v -> FragmentSplashBindingImpl(null, v) },
        R.layout.fragment_standings to { v -> FragmentStandingsBindingImpl(null, v) },
        R.layout.fragment_team_leaders to { v -> FragmentTeamLeadersBindingImpl(null, v) },
        R.layout.toolbar_second_layout to { v -> ToolbarSecondLayoutBindingImpl(null, v) },
        R.layout.view_player_info to { v -> ViewPlayerInfoBindingImpl(null, v) },
        R.layout.view_player_stats to { v -> ViewPlayerStatsBindingImpl(null, v) },
        R.layout.view_player_stats_seasons to { v -> ViewPlayerStatsSeasonsBindingImpl(null, v) },
        R.layout.view_points_table to { v -> ViewPointsTableBindingImpl(null, v) },
        R.layout.view_profile_drawer_content to { v -> ViewProfileDrawerContentBindingImpl(null, v) },
        R.layout.view_team_stat to { v -> ViewTeamStatBindingImpl(null, v) },
        R.layout.view_team_stats_left to { v -> ViewTeamStatsLeftBindingImpl(null, v) },
        R.layout.view_teams_stats_values to { v -> ViewTeamsStatsValuesBindingImpl(null, v) },
        R.layout.activity_gallery_pager to { v -> ActivityGalleryPagerBindingImpl(null, v) },
        R.layout.activity_media_details to { v -> ActivityMediaDetailsBindingImpl(null, v) },
        R.layout.activity_player to { v -> ActivityPlayerBindingImpl(null, v) },
        R.layout.cell_ads to { v -> CellAdsBindingImpl(null, v) },
        R.layout.cell_box_score_stats to { v -> CellBoxScoreStatsBindingImpl(null, v) },
        R.layout.fragment_about to { v -> FragmentAboutBindingImpl(null, v) },
        R.layout.fragment_fan_zone to { v -> FragmentFanZoneBindingImpl(null, v) },
        R.layout.fragment_forgot_password to { v -> FragmentForgotPasswordBindingImpl(null, v) },
        R.layout.fragment_media to { v -> FragmentMediaBindingImpl(null, v) },
        R.layout.fragment_more to { v -> FragmentMoreBindingImpl(null, v) },
        R.layout.fragment_notifications to { v -> FragmentNotificationsBindingImpl(null, v) },
        R.layout.fragment_settings to { v -> FragmentSettingsBindingImpl(null, v) },
        R.layout.player_stats_table to { v -> PlayerStatsTableBindingImpl(null, v) },
        R.layout.team_stats_table to { v -> TeamStatsTableBindingImpl(null, v) },
        R.layout.toolbar_main_layout to { v -> ToolbarMainLayoutBindingImpl(null, v) },
        R.layout.view_toolbar_game_live to { v -> ViewToolbarGameLiveBindingImpl(null, v) },
    )

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        // The first layout that throws or fails an assert stops the loop, so entries after it go
        // unchecked in that run.
        all.forEach { (layout, impl) -> bind(layout, impl) }
    }

    @Test
    fun aPlayByPlayRowShowsTheEventAndHidesWhatItLacks() {
        val binding = bind(R.layout.cell_play_by_play_event) { CellPlayByPlayEventBindingImpl(null, it) }
        // The holder writes into this same binding, so its view fields are read directly after
        // each holder.bind.
        val holder = CellPlayByPlayEventViewHolder(binding)
        holder.bind(CellPlayByPlayData.Event(time = "11:42", message = "Jump shot made", result = "2-0", isHighlighted = true))
        assertEquals("11:42", binding.time.text.toString())
        assertEquals("Jump shot made", binding.message.text.toString())
        assertEquals("2-0", binding.result.text.toString())
        // The highlighted event has no marker color or team, and both marker and logo end up
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, binding.marker.visibility)
        assertEquals(View.INVISIBLE, binding.logo.visibility)

        // Rebinding the same holder checks that state from the first event is reset. This event
        // has a marker color but no time or message: the marker shows, the time is hidden, and the
        // message text is cleared to empty.
        holder.bind(CellPlayByPlayData.Event(markerColor = "#C8102E", teamAbbr = "XYZ", result = "2-2", isHighlighted = false))
        assertEquals(View.VISIBLE, binding.marker.visibility)
        assertEquals(View.INVISIBLE, binding.time.visibility)
        assertEquals("", binding.message.text.toString())
    }

    @Test
    fun listsTheirScreensLeaveWithoutALayoutManagerGetOneFromTheLayout() {
        // The points table's grid manager comes from the layout XML. The cast throws if it is
        // missing or of another type.
        val points = bind(R.layout.view_points_table) { ViewPointsTableBindingImpl(null, it) }.list.layoutManager as GridLayoutManager
        // Period columns of three: header, visitor, home (PointsTableAdapter's groups).
        assertEquals(3, points.spanCount)
        // A horizontal grid with three spans fills each period's column from top to bottom before
        // moving right.
        assertEquals(RecyclerView.HORIZONTAL, points.orientation)
        // Each of these lists must get a vertical LinearLayoutManager from its XML. The cast
        // throws if there is none.
        listOf<RecyclerView>(
            bind(R.layout.fragment_play_by_play) { FragmentPlayByPlayBindingImpl(null, it) }.list,
            bind(R.layout.fragment_player_details) { FragmentPlayerDetailsBindingImpl(null, it) }.list,
            bind(R.layout.fragment_standings) { FragmentStandingsBindingImpl(null, it) }.list,
            bind(R.layout.fragment_team_leaders) { FragmentTeamLeadersBindingImpl(null, it) }.list,
            bind(R.layout.view_profile_drawer_content) { ViewProfileDrawerContentBindingImpl(null, it) }.list,
        ).forEach { assertEquals(RecyclerView.VERTICAL, (it.layoutManager as LinearLayoutManager).orientation) }
    }

    @Test
    fun bothColumnsOfTheStatsTablesAddRowsOfOneHeight() {
        // The tables add rows inflated without a parent, so each row's height must come from its
        // content for the left and right columns to line up.
        val inflater = LayoutInflater.from(context)
        // Each row is inflated without a parent, so addView gives it a vertical LinearLayout's
        // default params: match-parent width and wrap-content height.
        val heights = listOf(R.layout.view_team_stats_left, R.layout.view_teams_stats_values, R.layout.view_player_stats_seasons).map {
            val row = inflater.inflate(it, null, false)
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            column.addView(row)
            // The width is fixed at 2000 px and the height is left UNSPECIFIED, so each row
            // reports the height its content asks for.
            column.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            row.measuredHeight
        }
        assertTrue(heights[0] > 0)
        // All three heights must equal the first. The check above that it is positive keeps three
        // zero heights from passing.
        assertEquals(listOf(heights[0], heights[0], heights[0]), heights)
    }

    @Test
    fun theLandscapeGalleryPagerBindsItsOwnLayoutWithTheSameFields() {
        // A copy of the current configuration set to landscape makes resource lookup choose the
        // layout-land variant of the gallery pager.
        val land = Configuration(context.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        val landContext = ContextThemeWrapper(RuntimeEnvironment.getApplication().createConfigurationContext(land), R.style.Theme_App)
        val root = LayoutInflater.from(landContext).inflate(R.layout.activity_gallery_pager, FrameLayout(landContext), false)
        // The tag shows the landscape file was inflated. The Land binding is then built by hand,
        // because bind inflates only with the default-orientation context.
        assertEquals("layout-land/activity_gallery_pager_0", root.tag)
        val binding = ActivityGalleryPagerBindingLandImpl(null, root)
        assertEquals(RecyclerView.HORIZONTAL, (binding.pager.layoutManager as LinearLayoutManager).orientation)
        // In this variant the dots indicator sits directly under the root.
        assertSame(root, binding.dotsIndicator.parent)
    }

    @Test
    fun theGameBannerShowsBothTeamsAndTheStatusAndScoresOnlyOnceTheGameHasStarted() {
        val binding = bind(R.layout.view_toolbar_game_live) { ViewToolbarGameLiveBindingImpl(null, it) }
        // Only the root's direct children are collected, in layout order. shown() therefore lists
        // the visible TextViews in the order the XML declares them.
        val views = (binding.root as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        val shown = { views.filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() } }

        // For a started game, both team abbreviations, both scores and the status are shown. Child
        // order puts the second team and its score first: BOS, 99, status, 101, DET.
        binding.item = GameLiveToolbarViewData(true, "DET", "BOS", "101", "99", "4:12 | 4th")
        binding.executePendingBindings()
        assertEquals(listOf("BOS", "99", "4:12 | 4th", "101", "DET"), shown())
        // Each ImageView among the children has a drawable after the bind.
        assertTrue(views.filterIsInstance<ImageView>().all { it.drawable != null })

        // For a game not yet started, the empty scores are hidden rather than merely blank, so
        // only the teams and the status remain visible.
        binding.item = GameLiveToolbarViewData(false, "DET", "BOS", "", "", "Tip-Off in  2:00:00")
        binding.executePendingBindings()
        assertEquals(listOf("BOS", "Tip-Off in  2:00:00", "DET"), shown())
    }

    @Test
    fun theTeamStatsHeaderLinesUpWithTheRowsTheTableAdds() {
        val table = bind(R.layout.team_stats_table) { TeamStatsTableBindingImpl(null, it) }
        // TeamStatsTable adds each player's values without a parent, under the header at child 0.
        val row = ViewTeamsStatsValuesBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.view_teams_stats_values, null, false))
        table.statsContainer.addView(row.root)
        table.leftLayout.addView(ViewTeamStatsLeftBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.view_team_stats_left, null, false)).root)
        // One measure pass at a fixed 2000 px width sizes the header, the added value row and the
        // left column together.
        table.root.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        val header = table.statsContainer.getChildAt(0) as ViewGroup
        val cells = (row.root as ViewGroup).getChildAt(0) as ViewGroup
        // The header and the row's first child group must have the same number of cells and the
        // same width for each cell, so every column lines up.
        assertEquals(cells.childCount, header.childCount)
        assertEquals((0 until cells.childCount).map { cells.getChildAt(it).measuredWidth }, (0 until header.childCount).map { header.getChildAt(it).measuredWidth })
        // The left layout's first child must be as tall as the header, so the two columns start on
        // one line.
        assertEquals(table.leftLayout.getChildAt(0).measuredHeight, header.measuredHeight)
    }
}
