/*
 * Connects the schedule screen's layout to code. It finds the root ConstraintLayout, eight views
 * by id and one included calendar-with-list layout, and forwards invalidation, lifecycle owner and
 * binding execution to that child. It declares no variables. mDirtyFlags uses bit 0x1 for a change
 * reported by the child and bit 0x2 for invalidateAll, and executeBindings clears both before
 * running the child.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmefen.pistons.widgets.CustomTabLayout;

public class FragmentScheduleBindingImpl extends FragmentScheduleBinding {

    /**
     * sIncludes covers 10 slots in total. The one included layout sits under root slot 0, while
     * views found by id use slots 1 and 3 to 9.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The calendar-with-list layout included in root slot 0 is stored in slot 2. The name,
        // slot and layout arrays are matched by position.
        sIncludes.setIncludes(0, 
            new String[] {"view_calendar_with_list"},
            new int[] {2},
            new int[] {com.lanmefen.pistons.R.layout.view_calendar_with_list});
        // Maps view ids to slots. Slot 2 is left out because the include fills it, and slot 0 is
        // the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanmefen.pistons.R.id.progress_view, 1);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.tab_background, 3);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.tabs, 4);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.tab_featured, 5);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.tab_calendar, 6);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.tab_line, 7);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.sponsor_image, 8);
        sViewsWithIds.put(com.lanmefen.pistons.R.id.list, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10-element array in a single walk over the view tree before the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which matches the single case in onFieldChange.
        // A mismatched cast, for example slot 4 not being a CustomTabLayout, throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (com.lanmefen.pistons.databinding.ViewCalendarWithListBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (android.view.View) bindings[7]
            , (CustomTabLayout) bindings[4]
            );
        // Registers the included binding so its changes reach onFieldChange with localFieldId 0.
        setContainedBinding(this.calendarViewWithList);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag used to locate the root layout.
        this.mboundView0.setTag(null);
        // Links this binding to root so it can be found from the view later.
        setRootTag(root);
        // Called last, once every field is set, so the first pass includes the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own flag 1. The child is invalidated directly on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        calendarViewWithList.invalidateAll();
        // Defers the actual work to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then the child. Either one being pending
            // is enough.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calendarViewWithList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle as this binding.
        calendarViewWithList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the calendar child, exists. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarViewWithList((com.lanmefen.pistons.databinding.ViewCalendarWithListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarViewWithList(com.lanmefen.pistons.databinding.ViewCalendarWithListBinding CalendarViewWithList, int fieldId) {
        switch (fieldId) {
            // A whole-object change, fieldId 0, sets bit 0x1 and asks for a rebind. Other fields
            // are ignored.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so changes made during the pass set new bits and
            // cause another pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, as part of this pass.
        executeBindingsOn(calendarViewWithList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarViewWithList
        flag 1 (0x2L): null
    flag mapping end*/
}
