/*
 * Finds the calendar layout's five views in one pass over the inflated tree, hands them to the
 * base class, and keeps a dirty flag for the binding cycle. mapBindings fills an array whose slot
 * 0 is the root and whose slots 1 to 4 come from the id table built in the static block. No fields
 * are observed and no variables are stored, so a rebind does nothing but clear the flag.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class ViewCalendarWithListBindingImpl extends ViewCalendarWithListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns; the root reaches slot 0
        // through its tag, so it needs no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.month_selector, 1);
        sViewsWithIds.put(R.id.add_to_calendar_button, 2);
        sViewsWithIds.put(R.id.calendar_view, 3);
        sViewsWithIds.put(R.id.calendar_event_list, 4);
    }

    public ViewCalendarWithListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCalendarWithListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lanmefen.pistons.widgets.calendar.CalendarView) bindings[3]
            , (com.lanmefen.pistons.widgets.MonthSelector) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the plain tag mapBindings used to find the root; setRootTag then records this
        // binding on the root under the library's own key.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so that hasPendingBindings reports work and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Accepts every variable id and stores nothing, always returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same monitor that hasPendingBindings reads keeps the two consistent
        // across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
