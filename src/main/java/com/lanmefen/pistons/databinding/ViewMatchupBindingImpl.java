/*
 * Binds a scroll-view layout whose inner constraint layout holds three included cell layouts (team
 * leaders, stats, and venue/city), and drives their rebinding from one set of dirty flags. The
 * constructor maps the view tree into five slots and passes slots 2 to 4 to the parent type as the
 * included bindings. It ends with invalidateAll, so the first bind happens without any change
 * being reported. A whole-binding change reported by an included binding sets that binding's bit
 * through onFieldChange. executeBindings clears every bit and then runs each included binding in
 * turn, and every access to mDirtyFlags takes the lock on this.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.BR;
import com.lanmefen.pistons.R;

public class ViewMatchupBindingImpl extends ViewMatchupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total: 0 is the ScrollView, 1 the ConstraintLayout, and 2 to 4 the
        // included layouts, which setIncludes places inside slot 1 in the order of the names and
        // layout ids given.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"cell_game_details_team_leaders", "cell_game_details_stats", "cell_game_details_venue_city"},
                new int[] {2, 3, 4},
                new int[] {R.layout.cell_game_details_team_leaders,
                        R.layout.cell_game_details_stats,
                        R.layout.cell_game_details_venue_city});
        // No view is looked up by id alone; every bound view is reached through the slots
        // described above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ViewMatchupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the five-slot array that the private constructor
        // unpacks, using the same count of 5 as sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMatchupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included binding, whose ids 0, 1 and 2 are the cases
        // onFieldChange switches on; slot 4 becomes gameInformation, slot 3 gameStats and slot 2
        // leaders.
        super(bindingComponent, root, 3
                , (com.lanmefen.pistons.databinding.CellGameDetailsVenueCityBinding) bindings[4]
                , (com.lanmefen.pistons.databinding.CellGameDetailsStatsBinding) bindings[3]
                , (com.lanmefen.pistons.databinding.CellGameDetailsTeamLeadersBinding) bindings[2]
                );
        // Marks each included binding as contained in this one, so their pending bindings are run
        // from this binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.gameInformation);
        setContainedBinding(this.gameStats);
        setContainedBinding(this.leaders);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the tag the layout used to mark this view for mapping, leaving the view untagged.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Last step of construction, after every field is assigned, because invalidateAll touches
        // all three included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every bit with flag 3 alone, the bit not tied to any one included binding,
        // which still counts as pending for hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each included binding keeps its own dirty state, so each is invalidated as well.
        leaders.invalidateAll();
        gameStats.invalidateAll();
        gameInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; after that, any included binding with pending work also
            // counts, checked in the order leaders, gameStats, gameInformation, stopping at the
            // first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leaders.hasPendingBindings()) {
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
        // No variable is stored; true is returned for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included binding so all four use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        leaders.setLifecycleOwner(lifecycleOwner);
        gameStats.setLifecycleOwner(lifecycleOwner);
        gameInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is one of the three ids counted in the constructor; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeGameInformation((com.lanmefen.pistons.databinding.CellGameDetailsVenueCityBinding) object, fieldId);
            case 1 :
                return onChangeGameStats((com.lanmefen.pistons.databinding.CellGameDetailsStatsBinding) object, fieldId);
            case 2 :
                return onChangeLeaders((com.lanmefen.pistons.databinding.CellGameDetailsTeamLeadersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameInformation(com.lanmefen.pistons.databinding.CellGameDetailsVenueCityBinding GameInformation, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets flag 0 (0x1) and reports a
        // change; any single-property id returns false without touching the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeGameStats(com.lanmefen.pistons.databinding.CellGameDetailsStatsBinding GameStats, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as for gameInformation, using flag 1 (0x2).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeLeaders(com.lanmefen.pistons.databinding.CellGameDetailsTeamLeadersBinding Leaders, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule again, using flag 2 (0x4).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included bindings run, so a change
            // arriving during those passes sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // This binding sets no view values of its own; the pass consists only of running the three
        // included bindings, in the order leaders, gameStats, gameInformation.
        executeBindingsOn(leaders);
        executeBindingsOn(gameStats);
        executeBindingsOn(gameInformation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameInformation
        flag 1 (0x2L): gameStats
        flag 2 (0x4L): leaders
        flag 3 (0x8L): null
    flag mapping end*/
}
