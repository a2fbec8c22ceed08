/*
 * Puts NotificationCategoryObject.getValue into the name text of a cell_notification row and
 * tracks pending work in mDirtyFlags. The public constructor maps four views, the private one
 * passes line, name and switch to the parent, clears the bound tags and calls invalidateAll for a
 * first pass. setItem sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * bits under the lock and sets the name only if bit 0x1 or 0x2 was pending.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellNotificationBindingImpl extends CellNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        // The line and switch have no expressions, so they are found by id at slots 2 and 3; slot
        // 1 is the name and slot 0 the root.
        sViewsWithIds.put(R.id.settings_switch, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the name, the line and the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and name tags are cleared after mapping, and setRootTag then ties the root to
        // this binding.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any other bits, but 0x2 alone still passes the 0x3 test, so
                // the name is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 maps to setItem; any other id returns false without a change.
        if (3 == variableId) {
            setItem((com.alnovex.initv2.model.NotificationCategoryObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.alnovex.initv2.model.NotificationCategoryObject Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 3 is reported to property observers before the rebind request.
        notifyPropertyChanged(3);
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
            // The copy-and-zero under the lock keeps a concurrent setItem from being lost: its bit
            // lands in the cleared field and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemValue = null;
        com.alnovex.initv2.model.NotificationCategoryObject item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves itemValue null, so the name gets null text and shows
                // nothing from an earlier row.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
