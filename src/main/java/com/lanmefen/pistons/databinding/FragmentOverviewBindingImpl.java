/*
 * Connects the overview screen's layout to code. It finds the layout's views and its five included
 * sub-layouts, hands them to the superclass fields, and then forwards invalidation, lifecycle
 * owner and binding execution to each included binding. It has no variables of its own, so its
 * only state is mDirtyFlags. In that bitmask, one bit per included binding is set when that child
 * reports a change, and bit 0x20 is set by invalidateAll. executeBindings clears the bitmask and
 * then runs every child's pending work, so children are refreshed together with their parent.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.shawnlin.numberpicker.NumberPicker;
import com.lanmefen.pistons.widgets.game_flow_chart.GameFlowChartView;

public class FragmentOverviewBindingImpl extends FragmentOverviewBinding {

    /**
     * Describes which layouts are included inside which tagged parent view. The 15 passed to the
     * constructor is the total number of slots in the bindings array that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The four layouts included in parent slot 1, the inner ConstraintLayout, land in slots 3,
        // 4, 6 and 7 in that order. The name, slot and layout arrays are matched by position, so
        // all three must keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"cell_nba_media", "cell_game_details_team_leaders", "cell_game_details_stats", "cell_game_details_venue_city"},
            new int[] {3, 4, 6, 7},
            new int[] {com.lanmefen.pistons.R.layout.cell_nba_media, com.lanmefen.pistons.R.layout.cell_game_details_team_leaders,
                com.lanmefen.pistons.R.layout.cell_game_details_stats, com.lanmefen.pistons.R.layout.cell_game_details_venue_city});
        // The shot chart layout included in slot 2, the FrameLayout passed on as chartContainer,
        // is stored in slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"view_shot_chart"},
            new int[] {5},
            new int[] {com.lanmefen.pistons.R.layout.view_shot_chart});
        // Views found by resource id rather than by binding tag take slots 8 to 14. Slots 0 to 7
        // are filled from tags and includes, so together these cover all 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanmefen.pistons.R.id.scroll_view, 8);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.chart_switch_buttons, 9);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.shot_chart_button, 10);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.game_flow_chart_button, 11);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.game_flow, 12);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.line, 13);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.picker, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 15 using sIncludes and
        // sViewsWithIds, and the private constructor then reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of locally observed fields, one for each included binding handled by
        // onFieldChange cases 0 to 4. Each cast must match its slot's contents. For example, slot
        // 12 must be a GameFlowChartView, or the constructor throws ClassCastException.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[2]
            , (RadioGroup) bindings[9]
            , (GameFlowChartView) bindings[12]
            , (AppCompatRadioButton) bindings[11]
            , (com.lanmefen.pistons.databinding.CellGameDetailsVenueCityBinding) bindings[7]
            , (com.lanmefen.pistons.databinding.CellGameDetailsStatsBinding) bindings[6]
            , (com.lanmefen.pistons.databinding.CellGameDetailsTeamLeadersBinding) bindings[4]
            , (View) bindings[13]
            , (NumberPicker) bindings[14]
            , (ScrollView) bindings[8]
            , (com.lanmefen.pistons.databinding.ViewShotChartBinding) bindings[5]
            , (AppCompatRadioButton) bindings[10]
            , (com.lanmefen.pistons.databinding.CellNbaMediaBinding) bindings[3]
            );
        // Clears the binding tag that mapBindings used to find this view, so the tag no longer
        // holds a binding marker.
        this.chartContainer.setTag(null);
        // Registers the child binding so its changes are routed back to onFieldChange on this
        // object.
        setContainedBinding(this.gameInformation);
        setContainedBinding(this.gameStats);
        setContainedBinding(this.leaders);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.shotChart);
        setContainedBinding(this.topMedia);
        // Attaches this binding to the root view so that later bind calls on the same view can
        // find it.
        setRootTag(root);
        // Runs only after every field is assigned, so the first rebind pass reaches all five
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is this binding's own flag 5. Plain assignment is enough here because each
                // child is invalidated directly on the next lines.
                mDirtyFlags = 0x20L;
        }
        topMedia.invalidateAll();
        leaders.invalidateAll();
        shotChart.invalidateAll();
        gameStats.invalidateAll();
        gameInformation.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations can be
        // merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this object's own flags under the lock first, then asks each child in turn,
            // and returns true at the first pending one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topMedia.hasPendingBindings()) {
            return true;
        }
        if (leaders.hasPendingBindings()) {
            return true;
        }
        if (shotChart.hasPendingBindings()) {
            return true;
        }
        if (gameStats.hasPendingBindings()) {
            return true;
        }
        if (gameInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No binding variables exist for this layout, so every id and value is ignored and the
        // call reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every included binding so any observers inside them follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        topMedia.setLifecycleOwner(lifecycleOwner);
        leaders.setLifecycleOwner(lifecycleOwner);
        shotChart.setLifecycleOwner(lifecycleOwner);
        gameStats.setLifecycleOwner(lifecycleOwner);
        gameInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order in the flag mapping: 0 gameInformation, 1 topMedia, 2
        // shotChart, 3 gameStats, 4 leaders. Any other id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeGameInformation((com.lanmefen.pistons.databinding.CellGameDetailsVenueCityBinding) object, fieldId);
            case 1 :
                return onChangeTopMedia((com.lanmefen.pistons.databinding.CellNbaMediaBinding) object, fieldId);
            case 2 :
                return onChangeShotChart((com.lanmefen.pistons.databinding.ViewShotChartBinding) object, fieldId);
            case 3 :
                return onChangeGameStats((com.lanmefen.pistons.databinding.CellGameDetailsStatsBinding) object, fieldId);
            case 4 :
                return onChangeLeaders((com.lanmefen.pistons.databinding.CellGameDetailsTeamLeadersBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole child, is acted on. It sets bit 0x1 and returns true
     * so a rebind is requested. Any other field id returns false.
     */
    private boolean onChangeGameInformation(com.lanmefen.pistons.databinding.CellGameDetailsVenueCityBinding GameInformation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Same pattern as above, using bit 0x2 for topMedia.
     */
    private boolean onChangeTopMedia(com.lanmefen.pistons.databinding.CellNbaMediaBinding TopMedia, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Same pattern, using bit 0x4 for shotChart.
     */
    private boolean onChangeShotChart(com.lanmefen.pistons.databinding.ViewShotChartBinding ShotChart, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Same pattern, using bit 0x8 for gameStats.
     */
    private boolean onChangeGameStats(com.lanmefen.pistons.databinding.CellGameDetailsStatsBinding GameStats, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Same pattern, using bit 0x10 for leaders.
     */
    private boolean onChangeLeaders(com.lanmefen.pistons.databinding.CellGameDetailsTeamLeadersBinding Leaders, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run. A change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings right away, in this order, as part of the parent's
        // pass.
        executeBindingsOn(topMedia);
        executeBindingsOn(leaders);
        executeBindingsOn(shotChart);
        executeBindingsOn(gameStats);
        executeBindingsOn(gameInformation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameInformation
        flag 1 (0x2L): topMedia
        flag 2 (0x4L): shotChart
        flag 3 (0x8L): gameStats
        flag 4 (0x10L): leaders
        flag 5 (0x20L): null
    flag mapping end*/
}
