/*
 * Binds a PastGame item onto the schedule cell's views and tracks pending work in the bit mask
 * mDirtyFlags. The constructor finds the views through mapBindings, clears their tags and calls
 * invalidateAll, which marks every view dirty and schedules a rebind. setItem, or setVariable with
 * id 3, stores the item, sets bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the mask under the instance lock, reads the date, team codes, names and scores, and writes them
 * into the text views and the logo adapter.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellSchedulePastGameBindingImpl extends CellSchedulePastGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 8, 9 and 10 of the bindings array; the root and slots 1 to 7
     * are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.verticalTextView, 8);
        sViewsWithIds.put(R.id.final_text, 9);
        sViewsWithIds.put(R.id.recap_button, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind; -1 keeps every bit set until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CellSchedulePastGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, one for each of the ten view fields plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CellSchedulePastGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes do not follow the parameter order: date comes from slot 1, finalText from
        // 9, homeLogo from 3. Any change to either order must keep these pairs matching.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.lanmefen.pistons.widgets.VerticalTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Tags are cleared only on the views in slots 0 to 7; the three views found by id in slots
        // 8 to 10 keep theirs.
        this.date.setTag(null);
        this.homeLogo.setTag(null);
        this.homeName.setTag(null);
        this.homeResult.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.visitorLogo.setTag(null);
        this.visitorName.setTag(null);
        this.visitorResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 is the same id setItem reports to notifyPropertyChanged. Any other id returns false
        // so the caller knows it was ignored, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.sealed.CellScheduleData.PastGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellScheduleData.PastGame Item) {
        // The item is stored before the flag is raised, so the rebind reads the new value. The OR
        // keeps a pending 0x2, turning it into 0x3.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copies and clears the flags in one locked step, so a setItem that arrives during
            // this pass sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGameObjectHomeTeam = null;
        java.lang.String itemGameObjectVisitorScore = null;
        com.lanmefen.pistons.models.games.Game itemGameObject = null;
        java.lang.String itemFormattedDate = null;
        java.lang.String itemGameObjectVisitorTeam = null;
        java.lang.String itemGameObjectVisitorTeamFullName = null;
        java.lang.String itemGameObjectHomeScore = null;
        java.lang.String itemGameObjectHomeTeamFullName = null;
        com.lanmefen.pistons.models.sealed.CellScheduleData.PastGame item = mItem;

        // The 0x3 mask passes a full rebind (0x2), a new item (0x1) or both (0x3); a mask of 0
        // skips every view update.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.gameObject
                    itemGameObject = item.getGameObject();
                    // read item.formattedDate
                    itemFormattedDate = item.getFormattedDate();
                }


                // A null item or null gameObject leaves these locals null, so the text views get
                // null text and loadTeamLogo gets a null team.
                if (itemGameObject != null) {
                    // read item.gameObject.visitorScore
                    itemGameObjectVisitorScore = itemGameObject.getVisitorScore();
                    // read item.gameObject.visitorTeam
                    itemGameObjectVisitorTeam = itemGameObject.getVisitorTeam();
                    // read item.gameObject.visitorTeamFullName
                    itemGameObjectVisitorTeamFullName = itemGameObject.getVisitorTeamFullName();
                    // read item.gameObject.homeScore
                    itemGameObjectHomeScore = itemGameObject.getHomeScore();
                    // read item.gameObject.homeTeamFullName
                    itemGameObjectHomeTeamFullName = itemGameObject.getHomeTeamFullName();
                    // read item.gameObject.homeTeam
                    itemGameObjectHomeTeam = itemGameObject.getHomeTeam();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemFormattedDate);
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.homeLogo, itemGameObjectHomeTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, itemGameObjectHomeTeamFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeResult, itemGameObjectHomeScore);
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.visitorLogo, itemGameObjectVisitorTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorName, itemGameObjectVisitorTeamFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorResult, itemGameObjectVisitorScore);
        }
    }
}
