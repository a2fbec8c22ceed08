/*
 * Checks SegmentedControlGroup in two layouts. The first goes through
 * CellStandingsSegmentedControlViewHolder, whose callback turns a tap into a StandingsTab. The
 * second works directly on the team-leaders cell, calling setSelectedIndex with and without
 * notifying. Views are inflated against a themed wrapper of the application, so no activity is
 * needed.
 */
package com.lanmefen.pistons.widgets

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellStandingsSegmentedControlsBindingImpl
import com.lanmefen.pistons.models.enums.StandingsTab
import com.lanmefen.pistons.models.sealed.CellStandingsData
import com.lanmefen.pistons.ui.host.team.standings.list.CellStandingsSegmentedControlViewHolder
import com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlButton
import com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The segmented control behind the standings' division/conference switch and the game's team leaders. */
@RunWith(RobolectricTestRunner::class)
class SegmentedControlTest {

    /**
     * The theme wrapper lets the layouts' theme attributes resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)

    /**
     * Not attached: the FrameLayout only supplies layout params.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun standingsSwitchReportsATappedTabButNotARestoredOne() {
        val binding = CellStandingsSegmentedControlsBindingImpl(null, inflate(R.layout.cell_standings_segmented_controls))
        val tabs = mutableListOf<StandingsTab>()
        // Binding with index 1 selects conference without calling the callback.
        CellStandingsSegmentedControlViewHolder(binding) { tabs += it }.bind(CellStandingsData.SegmentedControls(1))
        assertTrue(binding.conferenceButton.isChecked)
        assertFalse(binding.divisionButton.isChecked)
        assertEquals(emptyList<StandingsTab>(), tabs)

        binding.divisionButton.performClick()
        assertEquals(listOf(StandingsTab.Division), tabs)
        // Division is index 0 and conference is index 1.
        assertEquals(0, binding.segmentedControlGroup.selectedIndex)
        assertTrue(binding.divisionButton.isChecked)
        assertFalse(binding.conferenceButton.isChecked)
        // Checked and unchecked buttons draw their text in different colours.
        assertNotEquals(binding.divisionButton.currentTextColor, binding.conferenceButton.currentTextColor)
        // A tap on the option already selected changes nothing.
        binding.divisionButton.performClick()
        assertEquals(listOf(StandingsTab.Division), tabs)
    }

    @Test
    fun theFirstOptionStartsSelectedAndOnlyKnownIndexesAreTaken() {
        val root = inflate(R.layout.cell_game_details_team_leaders)
        val group = root.findViewById<SegmentedControlGroup>(R.id.segmented_control_group)!!
        // The team-leaders cell reuses the standings ids; division_button is the option at index
        // 0.
        val visitor = root.findViewById<SegmentedControlButton>(R.id.division_button)!!
        val home = root.findViewById<SegmentedControlButton>(R.id.conference_button)!!
        assertEquals(0, group.selectedIndex)
        assertTrue(visitor.isChecked)
        assertFalse(home.isChecked)

        val reported = mutableListOf<Int>()
        group.setOnSelectedOptionChangeCallback { reported += it }
        group.setSelectedIndex(1, true)
        // Index 2 is out of range for two buttons: no report, and the selection stays at 1.
        group.setSelectedIndex(2, true)
        assertEquals(listOf(1), reported)
        assertTrue(home.isChecked)
        // Passing false changes the selection without calling the callback.
        group.setSelectedIndex(0, false)
        assertEquals(listOf(1), reported)
        assertEquals(0, group.selectedIndex)
        assertTrue(visitor.isChecked)
        assertFalse(home.isChecked)
    }
}
