package com.lanmefen.pistons.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabItem
import com.lanmefen.pistons.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Each hand-written layout must match the binding class made for it: the root and binding_N tags,
 * the ids and the view classes. A mismatch throws while binding or leaves a view field null.
 * Layouts with includes are left out: binding an include needs the merged DataBinderMapperImpl.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessedLayoutsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)

    private fun bind(layout: Int, impl: (View) -> ViewDataBinding) {
        val name = context.resources.getResourceEntryName(layout)
        val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
        val binding = impl(root)
        assertSame(name, root, binding.root)
        // TabLayout turns its TabItem children into tabs, so those fields stay null by design.
        binding.javaClass.superclass.declaredFields
            .filter { Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type) && it.type != TabItem::class.java }
            .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        binding.executePendingBindings()
    }

    @Test
    fun everyLayoutInTheBuildBindsAllItsViews() {
        bind(R.layout.cell_box_score_stats_values) { CellBoxScoreStatsValuesBindingImpl(null, it) }
        bind(R.layout.cell_game_details_venue_city) { CellGameDetailsVenueCityBindingImpl(null, it) }
        bind(R.layout.cell_home_tabs) { CellHomeTabsBindingImpl(null, it) }
        bind(R.layout.cell_inbox_empty) { CellInboxEmptyBindingImpl(null, it) }
        bind(R.layout.cell_play_by_play_special_event) { CellPlayByPlaySpecialEventBindingImpl(null, it) }
        bind(R.layout.cell_settings) { CellSettingsBindingImpl(null, it) }
        bind(R.layout.cell_standings_conference_type) { CellStandingsConferenceTypeBindingImpl(null, it) }
        bind(R.layout.cell_table_point_header) { CellTablePointHeaderBindingImpl(null, it) }
        bind(R.layout.cell_table_point_value) { CellTablePointValueBindingImpl(null, it) }
        bind(R.layout.fragment_gallery) { FragmentGalleryBindingImpl(null, it) }
        bind(R.layout.fragment_sign_in) { FragmentSignInBindingImpl(null, it) }
        bind(R.layout.fragment_sign_up) { FragmentSignUpBindingImpl(null, it) }
        bind(R.layout.view_player_stats_values) { ViewPlayerStatsValuesBindingImpl(null, it) }
        bind(R.layout.view_shot_chart) { ViewShotChartBindingImpl(null, it) }
    }
}
