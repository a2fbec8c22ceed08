/*
 * Binds a GameLiveViewData to the next-game schedule cell. The constructor maps seventeen layout
 * slots into the CellScheduleNextGameBinding fields, and setItem stores the data and requests a
 * rebind. executeBindings then writes the game time, quarter, remaining time, scores and
 * broadcasters, and loads the team logos and a sponsor logo. Every value arrives as a ready-made
 * string, and only text views and image loaders are touched. Bit 0 of the dirty flags comes from
 * setItem and bit 1 from invalidateAll; either one triggers a full pass that clears both under the
 * object's lock. The barriers and the four action buttons are located but never written by this
 * class.
 */
package com.lanmefen.pistons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellScheduleNextGameBindingImpl extends CellScheduleNextGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven id-only views take slots 10 to 16: three barriers, then the tune-in, tickets,
        // parking and live-stats buttons.
        sViewsWithIds.put(R.id.top_barrier, 10);
        sViewsWithIds.put(R.id.middle_barrier, 11);
        sViewsWithIds.put(R.id.bottom_barrier, 12);
        sViewsWithIds.put(R.id.tune_in_button, 13);
        sViewsWithIds.put(R.id.buy_tickets_button, 14);
        sViewsWithIds.put(R.id.buy_parking_button, 15);
        sViewsWithIds.put(R.id.live_stats_button, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellScheduleNextGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: 0 is the root, 1 to 9 are the bound views, and 10 to 16 are the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CellScheduleNextGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot for each base parameter: bottom barrier 12, broadcasters 5, parking 15, tickets 14,
        // date 3, quarter 6, home logo 2, home score 9, live stats 16, middle barrier 11,
        // remaining time 7, sponsor logo 4, top barrier 10, tune-in 13, visitor logo 1, visitor
        // score 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Only the root and the nine bound views have their tags reset; the barriers and buttons
        // keep theirs.
        this.broadcasters.setTag(null);
        this.date.setTag(null);
        this.gameQuarterText.setTag(null);
        this.homeLogo.setTag(null);
        this.homeScore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remainingTime.setTag(null);
        this.sponsorLogo.setTag(null);
        this.visitorLogo.setTag(null);
        this.visitorsScore.setTag(null);
        setRootTag(root);
        // The first pass runs even if setItem is never called, leaving all texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit with 0x2, which still passes the 0x3 mask and so
                // rebinds everything.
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
        // Only id 3 is handled. Other ids return false, and a value that is not a GameLiveViewData
        // fails the cast.
        if (3 == variableId) {
            setItem((com.lanmefen.pistons.models.GameLiveViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.lanmefen.pistons.models.GameLiveViewData Item) {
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
            // Copy and clear happen together under the lock, so a setItem during binding sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.GameLiveViewData mItem = this.mItem;
        java.lang.String homeScore = null;
        java.lang.String visitorScore = null;
        java.lang.String quarterNumberText = null;
        java.lang.String gameSponsorImageUrl = null;
        java.lang.String broadcasters = null;
        java.lang.String visitorTeamAbbr = null;
        java.lang.String gameTimeText = null;
        java.lang.String remainingText = null;
        java.lang.String homeTeamAbbr = null;

        // Example: setItem gives 0x1, and 0x1 & 0x3 = 1; invalidateAll gives 0x2, and 0x2 & 0x3 =
        // 2; both cases read all nine values and write all nine views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all nine strings null, so every text is cleared and the logo
                // and sponsor loaders receive null.
                if (mItem != null) {
                    // read Item.homeTeamAbbr
                    homeTeamAbbr = mItem.getHomeTeamAbbr();
                    // read Item.broadcasters
                    broadcasters = mItem.getBroadcasters();
                    // read Item.gameSponsorImageUrl
                    gameSponsorImageUrl = mItem.getGameSponsorImageUrl();
                    // read Item.quarterNumberText
                    quarterNumberText = mItem.getQuarterNumberText();
                    // read Item.visitorScore
                    visitorScore = mItem.getVisitorScore();
                    // read Item.visitorTeamAbbr
                    visitorTeamAbbr = mItem.getVisitorTeamAbbr();
                    // read Item.gameTimeText
                    gameTimeText = mItem.getGameTimeText();
                    // read Item.remainingText
                    remainingText = mItem.getRemainingText();
                    // read Item.homeScore
                    homeScore = mItem.getHomeScore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcasters, broadcasters);
            // The date view shows the value from getGameTimeText; no separate date is read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, gameTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameQuarterText, quarterNumberText);
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.homeLogo, homeTeamAbbr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeScore, homeScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTime, remainingText);
            // Team logos are looked up from abbreviation strings, while the sponsor logo is loaded
            // straight from a URL string.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadImageFromUrl(this.sponsorLogo, gameSponsorImageUrl);
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.visitorLogo, visitorTeamAbbr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorsScore, visitorScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
