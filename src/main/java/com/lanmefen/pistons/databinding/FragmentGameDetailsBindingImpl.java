/*
 * Wires the game details layout, which stores no variables of its own, to two nested bindings for
 * its included matchup and details layouts. The constructor resolves eighteen slots, marks both
 * nested bindings as contained in this one, and invalidates. After that, invalidation, pending
 * checks, lifecycle owner changes and rebinds are each passed on to matchUpView and detailsView.
 * mDirtyFlags records which nested binding reported a full change, or a full invalidation.
 * executeBindings only clears the flags and always runs both nested bindings.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class FragmentGameDetailsBindingImpl extends FragmentGameDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the same slot count that is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The includes sit under slot 0, the root. view_matchup fills slot 2 and view_game_details
        // fills slot 3, each paired with the layout resource at the same position.
        sIncludes.setIncludes(0
            , new String[] {"view_matchup", "view_game_details"}
            , new int[] {2, 3}
            , new int[] {com.lanmefen.pistons.R.layout.view_matchup, com.lanmefen.pistons.R.layout.view_game_details});
        // Slots 1 and 4 through 17 are plain views found by id; slots 2 and 3 are filled from the
        // includes above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_view, 1);
        sViewsWithIds.put(R.id.status_bar_background, 4);
        sViewsWithIds.put(R.id.top_toolbar_background, 5);
        sViewsWithIds.put(R.id.toolbar_gray_line, 6);
        sViewsWithIds.put(R.id.toolbar_red_line, 7);
        sViewsWithIds.put(R.id.back_button, 8);
        sViewsWithIds.put(R.id.visitor_logo, 9);
        sViewsWithIds.put(R.id.visitor_result, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.home_logo, 12);
        sViewsWithIds.put(R.id.home_result, 13);
        sViewsWithIds.put(R.id.buy_tickets_button, 14);
        sViewsWithIds.put(R.id.buy_parking_button, 15);
        sViewsWithIds.put(R.id.result_game_toolbar_group, 16);
        sViewsWithIds.put(R.id.toolbar_buttons_group, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGameDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentGameDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two cases in onFieldChange: 0 for detailsView and 1
        // for matchUpView.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.lanmefen.pistons.databinding.ViewGameDetailsBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.lanmefen.pistons.databinding.ViewMatchupBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each nested binding as contained in this one, tying their rebinds to it.
        setContainedBinding(this.detailsView);
        setContainedBinding(this.matchUpView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and assigning it clears the two child bits.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated too, because executeBindings here does nothing but
        // run them.
        matchUpView.invalidateAll();
        detailsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flags are set or either nested binding has work. Example: with
        // the flags at 0 but matchUpView dirty, this still returns true.
        if (matchUpView.hasPendingBindings()) {
            return true;
        }
        if (detailsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id is reported as set and the value is discarded.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives both nested bindings the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        matchUpView.setLifecycleOwner(lifecycleOwner);
        detailsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsView((com.lanmefen.pistons.databinding.ViewGameDetailsBinding) object, fieldId);
            case 1 :
                return onChangeMatchUpView((com.lanmefen.pistons.databinding.ViewMatchupBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for field id 0; any other field id leaves the flags alone and returns
     * false.
     */
    private boolean onChangeDetailsView(com.lanmefen.pistons.databinding.ViewGameDetailsBinding DetailsView, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchUpView(com.lanmefen.pistons.databinding.ViewMatchupBinding MatchUpView, int fieldId) {
        // The same rule applies for matchUpView, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being tested, so both nested bindings run on every
            // pass, matchUpView first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(matchUpView);
        executeBindingsOn(detailsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsView
        flag 1 (0x2L): matchUpView
        flag 2 (0x4L): null
    flag mapping end*/
}
