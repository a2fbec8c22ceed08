/*
 * Binds one Header item to the stats header layout. The constructor gathers the layout's views
 * into an array with mapBindings, hands them to the superclass, clears their tags and calls
 * invalidateAll to schedule the first pass. setItem and invalidateAll set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits, reads the
 * header's string resource id and passes it to TextViewBindingAdapters.loadTextFromResource for
 * the type view.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.utils.binding_adapters.TextViewBindingAdapters;

public class CellBoxScoreStatsHeaderBindingImpl extends CellBoxScoreStatsHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the views that carry no expressions to array slots 2 to 9; slot 0 (root)
        // and slot 1 (type) are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.min, 3);
        sViewsWithIds.put(R.id.fg, 4);
        sViewsWithIds.put(R.id.tpt, 5);
        sViewsWithIds.put(R.id.reb, 6);
        sViewsWithIds.put(R.id.ast, 7);
        sViewsWithIds.put(R.id.pf, 8);
        sViewsWithIds.put(R.id.pts, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellBoxScoreStatsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the view array, one slot for each index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellBoxScoreStatsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so each slot must go to the right
        // field: for example slot 7 goes to ast and slot 1 goes to type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views, which leaves those tags
        // free for other uses.
        this.mboundView0.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first pass writes the type view even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets flag 1 (0x2), which stands for all bindings; the 0x3 masks
                // in executeBindings include this flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "item" variable
        if (3 == variableId) {
            // A variable that is not a Header throws ClassCastException here.
            setItem((com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData.Header) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData.Header Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR sets flag 0 (item) and keeps any pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 3, the same id that setVariable accepts for the
        // item.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setItem call made
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData.Header item = mItem;
        // Stays 0 when the item is null, so the loader then receives resource id 0.
        int stringResTypeString = 0;

        // 0x3 tests the item flag and the invalidate-all flag together; after construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.typeString
                    stringResTypeString = item.getTypeString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask, so the type view is rewritten only when the item changed
            // or all bindings were invalidated.
            TextViewBindingAdapters.loadTextFromResource(this.type, stringResTypeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
