/*
 * Binds a team name and abbreviation to the team header cell. The constructor maps the root, logo
 * and name views with mapBindings, clears their tags and calls invalidateAll. Each setter sets its
 * own bit in mDirtyFlags, so executeBindings can refresh just the logo or just the name. The logo
 * goes through ImageViewBindingAdapters.loadTeamLogo with the abbreviation, and the name goes
 * through TextViewBindingAdapter.setText.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellBoxScoreTeamBindingImpl extends CellBoxScoreTeamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because all three views (root, logo and name) carry binding tags; 3
        // below is the array size.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellBoxScoreTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellBoxScoreTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be the logo image and slot 2 the name text, in the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teamLogo.setTag(null);
        this.teamName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which stands for all bindings; it matches both the 0x6 mask and
                // the 0x5 mask.
                mDirtyFlags = 0x4L;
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
        // 4 is the id of the "name" variable, 1 that of "abbr"
        if (4 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAbbr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // Flag 0 marks the name; the OR keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAbbr(@Nullable java.lang.String Abbr) {
        this.mAbbr = Abbr;
        synchronized(this) {
            // Flag 1 marks the abbreviation; the OR keeps any other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setter called during this pass schedules
            // a new one.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String abbr = mAbbr;
        // 0x6 means abbreviation changed or all invalidated; for example, after only setName the
        // flags are 0x1, and 0x1 & 0x6 = 0, so the logo is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.teamLogo, abbr);
        }
        // 0x5 means name changed or all invalidated; for example, after only setAbbr the flags are
        // 0x2, and 0x2 & 0x5 = 0, so the name text is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamName, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): abbr
        flag 2 (0x4L): null
    flag mapping end*/
}
