/*
 * Fills a future-game schedule cell from a CellScheduleData.FutureGame. The constructor locates
 * twelve views in the inflated layout and passes them to CellScheduleFutureGameBinding, and
 * setItem records the item and requests a rebind. executeBindings then pushes the formatted date,
 * broadcasters, team names, team logos and sponsor image into the views. Dirty bit 0 comes from
 * setItem and bit 1 from invalidateAll; a pass runs when either is set and clears both under the
 * object's lock. The item and its nested game object are each null-checked, so when the game is
 * missing the date and sponsor image still bind while the team fields become null.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellScheduleFutureGameBindingImpl extends CellScheduleFutureGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no bound expressions. They fill slots 8 to 11, after the
        // root and bound views in slots 0 to 7.
        sViewsWithIds.put(R.id.verticalTextView, 8);
        sViewsWithIds.put(R.id.tune_in_button, 9);
        sViewsWithIds.put(R.id.buy_tickets_button, 10);
        sViewsWithIds.put(R.id.buy_parking_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellScheduleFutureGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 is the root ConstraintLayout, 1 to 7 are the bound views, and 8 to
        // 11 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CellScheduleFutureGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: broadcasters 6, parking 11,
        // tickets 10, date 1, home logo 3, home name 5, sponsor image 7, tune-in 9, vertical text
        // 8, visitor logo 2, visitor name 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.lanmefen.pistons.widgets.VerticalTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags are cleared only on the root and the seven bound views; the four id-only views keep
        // theirs.
        this.broadcasters.setTag(null);
        this.date.setTag(null);
        this.homeLogo.setTag(null);
        this.homeName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sponsorImage.setTag(null);
        this.visitorLogo.setTag(null);
        this.visitorName.setTag(null);
        setRootTag(root);
        // The first pass runs even without setItem, leaving every text and logo input null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit with 0x2. That value still passes the 0x3 test in
                // executeBindings, so everything is rebound.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is recognised. Other ids return false, and a value that is not a FutureGame
        // fails the cast.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.sealed.CellScheduleData.FutureGame) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellScheduleData.FutureGame Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 3 is announced to listeners before the rebind is requested.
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
            // Flags are copied and cleared together, so a setItem during binding triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.sealed.CellScheduleData.FutureGame mItem = this.mItem;
        java.lang.String gameDate = null;
        java.lang.String teamAbbreviation02 = null;
        java.lang.String teamFullName = null;
        java.lang.String teamName02 = null;
        java.lang.String teamAbbreviation = null;
        java.lang.String broadcasters = null;
        com.lanmefen.pistons.models.VzMenuItem sponsorMenuItem = null;

        // Example: setItem leaves 0x1, and 0x1 & 0x3 = 1; invalidateAll leaves 0x2, and 0x2 & 0x3
        // = 2; either way the item is read and all seven views are written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all seven values null, so every text is cleared and each
                // image loader receives null.
                if (mItem != null) {
                    // read Item.gameObject
                    com.lanmefen.pistons.models.games.Game itemGameObject = mItem.getGameObject();
                    // read Item.formattedDate
                    gameDate = mItem.getFormattedDate();
                    // read Item.sponsorMenuItem
                    sponsorMenuItem = mItem.getSponsorMenuItem();


                    // A null game leaves both team names, both team values and broadcasters null,
                    // while the date and sponsor item read above keep their values.
                    if (itemGameObject != null) {
                        // read Item.gameObject.visitorTeam
                        teamAbbreviation02 = itemGameObject.getVisitorTeam();
                        // read Item.gameObject.visitorTeamFullName
                        teamName02 = itemGameObject.getVisitorTeamFullName();
                        // read Item.gameObject.broadcastersString
                        broadcasters = itemGameObject.getBroadcastersString();
                        // read Item.gameObject.homeTeamFullName
                        teamFullName = itemGameObject.getHomeTeamFullName();
                        // read Item.gameObject.homeTeam
                        teamAbbreviation = itemGameObject.getHomeTeam();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcasters, broadcasters);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, gameDate);
            // Logos are picked from the values returned by getHomeTeam and getVisitorTeam, not
            // from the full names shown as text.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.homeLogo, teamAbbreviation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, teamFullName);
            // The sponsor image is loaded from the menu item object, which is null when the item
            // is null.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadMenuImage(this.sponsorImage, sponsorMenuItem, 0);
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.visitorLogo, teamAbbreviation02);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorName, teamName02);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
