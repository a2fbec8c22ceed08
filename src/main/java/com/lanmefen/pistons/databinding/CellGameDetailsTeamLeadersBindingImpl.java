/*
 * Concrete binding for the team-leaders cell that keeps its views in step with a
 * CellGameDetails.TeamsLeaders item through a bit set of dirty flags. setItem, invalidateAll and
 * change callbacks from the three included stat bindings set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, writes the home and
 * visitor team abbreviations into the two segmented buttons, then runs the pending work of the
 * included bindings. Bits 0 to 2 follow the included bindings, bit 3 the item and bit 4 a full
 * invalidation, as the flag table at the end of the class records.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanmefen.pistons.R;

public class CellGameDetailsTeamLeadersBindingImpl extends CellGameDetailsTeamLeadersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // One include group sits under the root view (index 0): the three view_team_leader layouts
        // fill binding slots 3, 4 and 5, which the private constructor hands out as ptsStat,
        // rebStat and astStat.
        sIncludes.setIncludes(0, 
            new String[] {"view_team_leader", "view_team_leader", "view_team_leader"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_team_leader,
                R.layout.view_team_leader,
                R.layout.view_team_leader});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions still get slots (6 and 7), so the base
        // class can expose them as fields.
        sViewsWithIds.put(R.id.segmented_control_group, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellGameDetailsTeamLeadersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-slot array: slot 0 is the root,
        // 1 and 2 the tagged buttons, 3 to 5 the included bindings, and 6 and 7 the views that
        // only have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellGameDetailsTeamLeadersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 local fields matches localFieldId 0 to 2 in onFieldChange, one for each
        // included binding.
        super(bindingComponent, root, 3
            , (com.lanmefen.pistons.databinding.ViewTeamLeaderBinding) bindings[5]
            , (com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlButton) bindings[2]
            , (com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlButton) bindings[1]
            , (android.view.View) bindings[7]
            , (com.lanmefen.pistons.databinding.ViewTeamLeaderBinding) bindings[3]
            , (com.lanmefen.pistons.databinding.ViewTeamLeaderBinding) bindings[4]
            , (com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlGroup) bindings[6]
            );
        // Registering an included binding as contained routes its rebind requests through this
        // binding, so one pass refreshes parent and children together.
        setContainedBinding(this.astStat);
        // The layout tags that mapBindings used to find these views are cleared once mapping is
        // done.
        this.conferenceButton.setTag(null);
        this.divisionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.ptsStat);
        setContainedBinding(this.rebStat);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the buttons even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in: bit 4 alone is enough, because
                // executeBindings tests the 0x18 mask, which covers both this bit and the item
                // bit.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so the executeBindingsOn calls refresh them in the
        // same pass.
        ptsStat.invalidateAll();
        rebStat.invalidateAll();
        astStat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in any included binding counts, so a caller that waits on this binding
        // also waits for its children.
        if (ptsStat.hasPendingBindings()) {
            return true;
        }
        if (rebStat.hasPendingBindings()) {
            return true;
        }
        if (astStat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the item variable. Any other id changes nothing and makes the method
        // return false.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.sealed.CellGameDetails.TeamsLeaders) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellGameDetails.TeamsLeaders Item) {
        this.mItem = Item;
        synchronized(this) {
            // The field is written before the flag is set, so the next executeBindings reads the
            // new item.
            mDirtyFlags |= 0x8L;
        }
        // Observers of property 3 are notified, and requestRebind schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings share the same owner, so their lifecycle-aware observations follow
        // the same lifecycle.
        ptsStat.setLifecycleOwner(lifecycleOwner);
        rebStat.setLifecycleOwner(lifecycleOwner);
        astStat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slot order given to the base class: 0 is ptsStat, 1 is rebStat
        // and 2 is astStat. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePtsStat((com.lanmefen.pistons.databinding.ViewTeamLeaderBinding) object, fieldId);
            case 1 :
                return onChangeRebStat((com.lanmefen.pistons.databinding.ViewTeamLeaderBinding) object, fieldId);
            case 2 :
                return onChangeAstStat((com.lanmefen.pistons.databinding.ViewTeamLeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePtsStat(com.lanmefen.pistons.databinding.ViewTeamLeaderBinding PtsStat, int fieldId) {
        switch (fieldId) {
            // Returning true makes the base class request a rebind; any fieldId other than 0
            // returns false and triggers nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRebStat(com.lanmefen.pistons.databinding.ViewTeamLeaderBinding RebStat, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAstStat(com.lanmefen.pistons.databinding.ViewTeamLeaderBinding AstStat, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change made while binding runs sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.sealed.CellGameDetails.TeamsLeaders item = mItem;
        java.lang.String itemHomeTeamAbbr = null;
        java.lang.String itemVisitorTeamAbbr = null;

        // The 0x18 mask is bit 3 (item) or bit 4 (full invalidation). After setItem the flags hold
        // 0x8, and 0x8 & 0x18 = 0x8, so the texts are updated; a change from ptsStat alone gives
        // 0x1 & 0x18 = 0, which leaves them as they are.
        if ((dirtyFlags & 0x18L) != 0) {



                // A null item leaves both abbreviations null, so the buttons are given null text
                // instead of keeping what they showed before.
                if (item != null) {
                    // read item.homeTeamAbbr
                    itemHomeTeamAbbr = item.getHomeTeamAbbr();
                    // read item.visitorTeamAbbr
                    itemVisitorTeamAbbr = item.getVisitorTeamAbbr();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // conferenceButton receives the home team abbreviation and divisionButton the visitor
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conferenceButton, itemHomeTeamAbbr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.divisionButton, itemVisitorTeamAbbr);
        }
        // The children are run on every pass, whatever bits were set; each does work only if it
        // has pending changes of its own.
        executeBindingsOn(ptsStat);
        executeBindingsOn(rebStat);
        executeBindingsOn(astStat);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ptsStat
        flag 1 (0x2L): rebStat
        flag 2 (0x4L): astStat
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
