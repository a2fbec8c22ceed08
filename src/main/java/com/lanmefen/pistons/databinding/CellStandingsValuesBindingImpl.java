/*
 * Concrete binding that copies a CellStandingsData.Values item into a standings row. mapBindings
 * walks the root and fills an 11-slot array: slot 0 holds the root, slots 1–4 the views that
 * receive values, and slots 5–10 the id-only views listed in sViewsWithIds. The private
 * constructor passes that array to the superclass. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock, and when bit 0 or 1 was set it writes the ranking text, team logo, team city and
 * divider visibility.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellStandingsValuesBindingImpl extends CellStandingsValuesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These views carry no expression, so
        // they sit after the bound views, at slots 5 through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.w, 6);
        sViewsWithIds.put(R.id.l, 7);
        sViewsWithIds.put(R.id.gb, 8);
        sViewsWithIds.put(R.id.l_ten, 9);
        sViewsWithIds.put(R.id.home, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellStandingsValuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 is one root, plus four bound views, plus six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CellStandingsValuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, gb comes
        // from slot 8 and w comes from slot 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Tags are cleared only on the root and the four views that receive values. The id-only
        // views in slots 5–10 keep theirs.
        this.line.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ranking.setTag(null);
        this.teamLogo.setTag(null);
        this.teamName.setTag(null);
        // Links this binding to the root view so the framework can find it from that view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It narrows the flags
        // to the 0x2 bit, so the first pass fills every view even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. Bit 0x2 stands for a full invalidation, which
                // executeBindings treats like an item change through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setItem or invalidateAll call until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this class uses for item, the same id setItem passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (3 == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setItem((com.lanmefen.pistons.models.sealed.CellStandingsData.Values) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellStandingsData.Values Item) {
        // Storing the item does not touch any view. The views change only when the requested
        // rebind runs executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 3 are notified before the rebind is scheduled. Passing the same item
        // again still sets the dirty bit and rebinds.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered (local field count 0), no field change can start a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step. A setItem arriving mid-binding
        // therefore sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.sealed.CellStandingsData.Values item = mItem;
        com.lanmefen.pistons.models.player.stats.Team teamTitleItemDataGetTeam = null;
        com.lanmefen.pistons.models.standings.Standing itemData = null;
        java.lang.String teamTitleItemDataGetTeamCity = null;
        boolean titleShowDividerLine = false;
        java.lang.String itemOrderNumber = null;
        java.lang.String teamTitleItemDataGetTeamAbbr = null;
        int itemShowDividerLineVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item every local keeps its default: null texts, a null abbreviation for
            // the logo, and showDividerLine false, so the line becomes INVISIBLE.
            if (item != null) {
                // read item.data
                itemData = item.getData();
                // read item.orderNumber
                itemOrderNumber = item.getOrderNumber();
                // read item.showDividerLine
                titleShowDividerLine = item.getShowDividerLine();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(titleShowDividerLine) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.data.team
                if (itemData != null) {
                    // The null checks on data and then on team mean a missing link leaves city and
                    // abbr null instead of throwing.
                    teamTitleItemDataGetTeam = itemData.getTeam();
                }
            // read item.showDividerLine ? View.VISIBLE : View.INVISIBLE
            itemShowDividerLineVisibility = titleShowDividerLine ? android.view.View.VISIBLE : android.view.View.INVISIBLE;


                // read item.data.team.city
                if (teamTitleItemDataGetTeam != null) {
                    teamTitleItemDataGetTeamCity = teamTitleItemDataGetTeam.getCity();
                    // read item.data.team.abbr
                    teamTitleItemDataGetTeamAbbr = teamTitleItemDataGetTeam.getAbbr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE rather than GONE, so a hidden divider still takes up its space in the
            // layout.
            this.line.setVisibility(itemShowDividerLineVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ranking, itemOrderNumber);
            // Hands the team abbreviation, which may be null, to the app's loadTeamLogo adapter,
            // and that adapter decides which image appears.
            com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadTeamLogo(this.teamLogo, teamTitleItemDataGetTeamAbbr);
            // The teamName view shows the team's city. For example, a Team whose getCity() returns
            // a city shows that city string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamName, teamTitleItemDataGetTeamCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.showDividerLine ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): item.showDividerLine ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
