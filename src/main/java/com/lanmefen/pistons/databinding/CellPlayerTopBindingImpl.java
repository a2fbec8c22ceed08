/*
 * Binds the player header cell: a root ConstraintLayout, three views filled from a TopCell item,
 * seven included stats and info sub-bindings, and nine views reached only by id. The constructor
 * maps the inflated hierarchy into a 20-slot array, assigns each slot to a field, and ends with
 * invalidateAll so the first pass binds everything. Changes arrive through setItem, which sets the
 * item bit, or through onFieldChange from an include, which sets that include's bit; both only
 * mark mDirtyFlags. executeBindings later takes and clears the flags under the lock, writes item
 * data to the views when needed, then runs each include.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellPlayerTopBindingImpl extends CellPlayerTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 20 slots, 0 to 19, and slot 0 is the root; its includes are listed by
        // layout name, slot index and layout resource, and the three arrays must stay in the same
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"view_player_stats", "view_player_stats", "view_player_stats", "view_player_info", "view_player_info", "view_player_info", "view_player_info"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.view_player_stats, R.layout.view_player_stats, R.layout.view_player_stats,
                R.layout.view_player_info, R.layout.view_player_info, R.layout.view_player_info, R.layout.view_player_info});
        // Views with an id but no binding expression take slots 11 to 19, so the constructor can
        // cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_close, 11);
        sViewsWithIds.put(R.id.dots, 12);
        sViewsWithIds.put(R.id.button_twitter, 13);
        sViewsWithIds.put(R.id.button_instagram, 14);
        sViewsWithIds.put(R.id.blue_background, 15);
        sViewsWithIds.put(R.id.tabs, 16);
        sViewsWithIds.put(R.id.tab_news, 17);
        sViewsWithIds.put(R.id.tab_statistics, 18);
        sViewsWithIds.put(R.id.tab_line, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills the 20-slot array from the include and id tables, and the
     * private constructor then casts each slot.
     */
    public CellPlayerTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CellPlayerTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, one per include, matching cases 0 to 6 in onFieldChange;
        // each cast must match the view type that the tables above put in that slot.
        super(bindingComponent, root, 7
            , (com.lanmefen.pistons.databinding.ViewPlayerStatsBinding) bindings[6]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.lanmefen.pistons.databinding.ViewPlayerInfoBinding) bindings[9]
            , (com.lanmefen.pistons.widgets.DotsIndicator) bindings[12]
            , (com.lanmefen.pistons.databinding.ViewPlayerInfoBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.lanmefen.pistons.databinding.ViewPlayerStatsBinding) bindings[4]
            , (com.lanmefen.pistons.databinding.ViewPlayerStatsBinding) bindings[5]
            , (android.view.View) bindings[19]
            , (com.google.android.material.tabs.TabItem) bindings[17]
            , (com.google.android.material.tabs.TabItem) bindings[18]
            , (com.lanmefen.pistons.widgets.CustomTabLayout) bindings[16]
            , (com.lanmefen.pistons.databinding.ViewPlayerInfoBinding) bindings[8]
            , (com.lanmefen.pistons.databinding.ViewPlayerInfoBinding) bindings[10]
            );
        // Marks each include as contained by this binding, so rebind requests from an include go
        // through this one.
        setContainedBinding(this.apgStats);
        setContainedBinding(this.dobInfo);
        setContainedBinding(this.heightInfo);
        // The item-bound views in slots 1 to 3 and the root in slot 0 have their tags cleared once
        // they are mapped.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerInfo.setTag(null);
        this.playerName.setTag(null);
        setContainedBinding(this.ppgStats);
        setContainedBinding(this.rpgStats);
        setContainedBinding(this.weightInfo);
        setContainedBinding(this.yearsInNbaInfo);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Comes last because it touches all seven includes, which are only assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        ppgStats.invalidateAll();
        rpgStats.invalidateAll();
        apgStats.invalidateAll();
        heightInfo.invalidateAll();
        weightInfo.invalidateAll();
        dobInfo.invalidateAll();
        yearsInNbaInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ppgStats.hasPendingBindings()) {
            return true;
        }
        if (rpgStats.hasPendingBindings()) {
            return true;
        }
        if (apgStats.hasPendingBindings()) {
            return true;
        }
        if (heightInfo.hasPendingBindings()) {
            return true;
        }
        if (weightInfo.hasPendingBindings()) {
            return true;
        }
        if (dobInfo.hasPendingBindings()) {
            return true;
        }
        if (yearsInNbaInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.sealed.CellPlayerDetailsData.TopCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before bit 0x80 is set, so the rebind requested here reads the new value;
     * a null item is allowed and makes executeBindings pass nulls to the three views.
     */
    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellPlayerDetailsData.TopCell Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ppgStats.setLifecycleOwner(lifecycleOwner);
        rpgStats.setLifecycleOwner(lifecycleOwner);
        apgStats.setLifecycleOwner(lifecycleOwner);
        heightInfo.setLifecycleOwner(lifecycleOwner);
        weightInfo.setLifecycleOwner(lifecycleOwner);
        dobInfo.setLifecycleOwner(lifecycleOwner);
        yearsInNbaInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRpgStats((com.lanmefen.pistons.databinding.ViewPlayerStatsBinding) object, fieldId);
            case 1 :
                return onChangeYearsInNbaInfo((com.lanmefen.pistons.databinding.ViewPlayerInfoBinding) object, fieldId);
            case 2 :
                return onChangeHeightInfo((com.lanmefen.pistons.databinding.ViewPlayerInfoBinding) object, fieldId);
            case 3 :
                return onChangeDobInfo((com.lanmefen.pistons.databinding.ViewPlayerInfoBinding) object, fieldId);
            case 4 :
                return onChangePpgStats((com.lanmefen.pistons.databinding.ViewPlayerStatsBinding) object, fieldId);
            case 5 :
                return onChangeWeightInfo((com.lanmefen.pistons.databinding.ViewPlayerInfoBinding) object, fieldId);
            case 6 :
                return onChangeApgStats((com.lanmefen.pistons.databinding.ViewPlayerStatsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, sets its own bit and returns true, and otherwise
     * returns false; these bits are outside the 0x180 mask, so they never refresh the item views
     * and only lead to executeBindingsOn below.
     */
    private boolean onChangeRpgStats(com.lanmefen.pistons.databinding.ViewPlayerStatsBinding RpgStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYearsInNbaInfo(com.lanmefen.pistons.databinding.ViewPlayerInfoBinding YearsInNbaInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeightInfo(com.lanmefen.pistons.databinding.ViewPlayerInfoBinding HeightInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDobInfo(com.lanmefen.pistons.databinding.ViewPlayerInfoBinding DobInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpgStats(com.lanmefen.pistons.databinding.ViewPlayerStatsBinding PpgStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightInfo(com.lanmefen.pistons.databinding.ViewPlayerInfoBinding WeightInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApgStats(com.lanmefen.pistons.databinding.ViewPlayerStatsBinding ApgStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a change made during binding sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerName = null;
        com.lanmefen.pistons.models.sealed.CellPlayerDetailsData.TopCell item = mItem;
        java.lang.String itemPlayerImage = null;
        java.lang.String itemPlayerBaseInfo = null;

        // 0x180 is item (0x80) or invalidate-all (0x100): after setItem the flags are 0x80 and
        // 0x80 & 0x180 = 0x80, so the item is read, while a change from rpgStats alone gives 0x1 &
        // 0x180 = 0 and skips this.
        if ((dirtyFlags & 0x180L) != 0) {



                if (item != null) {
                    // read item.playerName
                    playerName = item.getPlayerName();
                    // read item.playerImage
                    itemPlayerImage = item.getPlayerImage();
                    // read item.playerBaseInfo
                    itemPlayerBaseInfo = item.getPlayerBaseInfo();
                }
        }
        // With a null item all three values stay null and are still passed to the image loader and
        // both text setters.
        if ((dirtyFlags & 0x180L) != 0) {

            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadImageFromUrl(this.image, itemPlayerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerInfo, itemPlayerBaseInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, playerName);
        }
        // The includes run on every pass, whatever the flags, so their own pending changes are
        // applied in the same pass.
        executeBindingsOn(ppgStats);
        executeBindingsOn(rpgStats);
        executeBindingsOn(apgStats);
        executeBindingsOn(heightInfo);
        executeBindingsOn(weightInfo);
        executeBindingsOn(dobInfo);
        executeBindingsOn(yearsInNbaInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rpgStats
        flag 1 (0x2L): yearsInNbaInfo
        flag 2 (0x4L): heightInfo
        flag 3 (0x8L): dobInfo
        flag 4 (0x10L): ppgStats
        flag 5 (0x20L): weightInfo
        flag 6 (0x40L): apgStats
        flag 7 (0x80L): item
        flag 8 (0x100L): null
    flag mapping end*/
}
