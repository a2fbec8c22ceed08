/*
 * Concrete binding that copies the date, venue and city strings of a CellGameDetails.VenueCity
 * item into three text views. setItem sets bit 0 of mDirtyFlags and invalidateAll sets bit 1. Each
 * then requests a rebind, and executeBindings later takes and clears the flags under the lock and
 * writes all three texts whenever either bit is present. No child objects are observed, so
 * onFieldChange never causes a rebind.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellGameDetailsVenueCityBindingImpl extends CellGameDetailsVenueCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // gameInformationLabel has an id but no expression; it takes slot 4, after the root and
        // the three bound text views.
        sViewsWithIds.put(R.id.game_information_label, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellGameDetailsVenueCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the root, 1 to 3 are the bound texts and 4 is the label
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellGameDetailsVenueCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 is city, 1 is dateTime, 4 is gameInformationLabel and 2 is venue.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags that mapBindings used to locate these views are cleared after mapping; the
        // label was found by id and has no tag to clear.
        this.city.setTag(null);
        this.dateTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.venue.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the texts even before an item is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidation bit, tested together with the item bit by the 0x3
                // mask in executeBindings.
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
        // 3 is the id of the item variable; any other id is ignored and reported by returning
        // false.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.sealed.CellGameDetails.VenueCity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellGameDetails.VenueCity Item) {
        // The item is stored before its bit is set, so the pending pass reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable children are registered (0 local fields), so there is never a field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setItem that arrives during
            // binding sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.sealed.CellGameDetails.VenueCity item = mItem;
        java.lang.String itemDateTime = null;
        java.lang.String itemVenueName = null;
        java.lang.String itemCityName = null;

        // 0x3 covers the item bit 0x1 and the invalidation bit 0x2. Either one, for example 0x1
        // after setItem, triggers the read and the writes below.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null, all three strings stay null and each text view is given
                // null text.
                if (item != null) {
                    // read item.dateTime
                    itemDateTime = item.getDateTime();
                    // read item.venueName
                    itemVenueName = item.getVenueName();
                    // read item.cityName
                    itemCityName = item.getCityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text view gets the matching getter's value; TextViewBindingAdapter.setText
            // leaves a view alone when its text is already equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, itemCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, itemDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.venue, itemVenueName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
