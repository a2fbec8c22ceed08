/*
 * Binds a GameLiveToolbarViewData to the banner's eight views, which are found by their layout
 * tags into slots 0 to 7. setItem stores the item, sets flag 0x1 and asks for a rebind.
 * executeBindings later copies the item's texts into the views, loads both logos and sets the
 * scores' visibility. The flags are read and cleared under the lock, so a setItem arriving during
 * a pass sets its flag again and leads to another pass. A null item passes null texts to the views
 * and makes both scores invisible.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the item's two teams (logo, abbreviation, score) around its status text. The scores are
 * shown only once the game has started; before that the status text counts down to tip-off.
 */
public class ViewToolbarGameLiveBindingImpl extends ViewToolbarGameLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;

    public ViewToolbarGameLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0; visitor logo 1, abbreviation 2, score 3; status 4; home score 5,
        // abbreviation 6, logo 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewToolbarGameLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag has done its job in mapBindings and is cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass fills the views even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Together with 0x1 it forms the 0x3 mask tested in
                // executeBindings.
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
            setItem((com.lanmefen.pistons.models.GameLiveToolbarViewData) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.GameLiveToolbarViewData Item) {
        // Only the flag update is locked; mItem itself is written outside the lock.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that "item" (id 3, as in setVariable) changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field inside the item is observed. A changed item only shows after another setItem.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a flag set afterwards
            // belongs to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.GameLiveToolbarViewData item = mItem;
        java.lang.String visitorTeamAbbr = null;
        java.lang.String visitorScore = null;
        java.lang.String statusText = null;
        java.lang.String homeScore = null;
        java.lang.String homeTeamAbbr = null;
        // These defaults remain when the item is null, giving null texts and INVISIBLE scores.
        int scoreVisibility = 0;

        // The mask matches a new item or a full rebind. For example, after the constructor the
        // flags are 0x2, and 0x2 & 0x3 = 2 makes this branch run with whatever mItem holds.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean gameStarted = false;
            if (item != null) {
                visitorTeamAbbr = item.getVisitorTeamAbbr();
                visitorScore = item.getVisitorScore();
                statusText = item.getStatusText();
                homeScore = item.getHomeScore();
                homeTeamAbbr = item.getHomeTeamAbbr();
                gameStarted = item.getGameStarted();
            }
            // item.gameStarted ? View.VISIBLE : View.INVISIBLE
            scoreVisibility = gameStarted ? View.VISIBLE : View.INVISIBLE;
        }
        // Views are written only under the same mask. A pass with neither flag set leaves them as
        // they are.
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo is chosen from the same abbreviation shown in mboundView2.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.mboundView1, visitorTeamAbbr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, visitorTeamAbbr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, visitorScore);
            // INVISIBLE keeps the score's space, so the row keeps its layout before and after
            // tip-off.
            this.mboundView3.setVisibility(scoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, homeScore);
            this.mboundView5.setVisibility(scoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, homeTeamAbbr);
            // Mirrors the visitor side: the home logo comes from the home abbreviation.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.mboundView7, homeTeamAbbr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
