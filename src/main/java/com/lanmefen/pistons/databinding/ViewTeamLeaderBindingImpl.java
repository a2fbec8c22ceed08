/*
 * Concrete binding that copies a TeamLeader into the view_team_leader views. setItem, or
 * setVariable with the item id, stores the item, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock, reads
 * the item's image URL, name, value and stat-name resource once, and passes them to the image and
 * text binding adapters. sViewsWithIds is null, so mapBindings fills all five slots from the
 * views' binding tags.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewTeamLeaderBindingImpl extends ViewTeamLeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. Starting at -1 marks everything
     * dirty until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewTeamLeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewTeamLeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.image.setTag(null);
        // The parent exposes no field for the root layout, so this class holds it. Its tag is
        // cleared like the other views' once mapBindings has read it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerName.setTag(null);
        this.statValue.setTag(null);
        this.statsName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 test in executeBindings, so a full invalidate
                // reapplies all four values even if the item is unchanged.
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
        // 3 is the generated id of the "item" variable
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.TeamLeader) variable);
        }
        else {
            // Any other variable id returns false and leaves the item as it was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.TeamLeader Item) {
        // Example: setItem(leader) ORs in 0x1, so the next executeBindings computes 0x1 & 0x3 =
        // 0x1 and rebinds all four views from leader.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that item changed before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setItem that arrives during the bind
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPlayerImageUrl = null;
        // The item is read once into a local, so all four values come from the same object even if
        // mItem changes during the bind.
        com.lanmefen.pistons.models.TeamLeader item = mItem;
        java.lang.String itemPlayerName = null;
        java.lang.String itemStatValue = null;
        int itemStatNameRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep null and 0, and the adapters below still run
                // with those defaults.
                if (item != null) {
                    // read item.playerImageUrl
                    itemPlayerImageUrl = item.getPlayerImageUrl();
                    // read item.playerName
                    itemPlayerName = item.getPlayerName();
                    // read item.statValue
                    itemStatValue = item.getStatValue();
                    // read item.statNameRes
                    itemStatNameRes = item.getStatNameRes();
                }
        }
        // Both tests use the mask 0x3, so a new item or an invalidation updates all four views
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadImageFromUrl(this.image, itemPlayerImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, itemPlayerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statValue, itemStatValue);
            com.lanmefen.pistons.utils.binding_adapters.TextViewBindingAdapters.loadTextFromResource(this.statsName, itemStatNameRes);
        }
    }
}
