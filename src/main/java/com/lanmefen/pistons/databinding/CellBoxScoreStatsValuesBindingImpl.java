/*
 * Binds one StatRow to the nine text views of the stats values row. The constructor collects the
 * views with mapBindings, gives them to the superclass, clears their tags and calls invalidateAll
 * so the first pass fills every column. setItem marks flag 0 in mDirtyFlags under a lock and
 * requests a rebind. executeBindings takes and clears the flags, reads all nine strings from the
 * row and writes them with TextViewBindingAdapter.setText. setVariable accepts only id 3, the
 * item.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public class CellBoxScoreStatsValuesBindingImpl extends CellBoxScoreStatsValuesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline (slot 10) and the line (slot 11) are found by id; slots 0 to 9 hold
        // the root and the nine text views, which are found by their binding tags.
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.line, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellBoxScoreStatsValuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the view array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CellBoxScoreStatsValuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must go to the parameter at the same position, for example slot 1 to number,
        // slot 2 to name, slot 9 to pts and slot 10 to guideline; if slots are swapped, values
        // land in the wrong columns.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each bound view, once those views are
        // stored in fields.
        this.ast.setTag(null);
        this.fg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.min.setTag(null);
        this.name.setTag(null);
        this.number.setTag(null);
        this.pf.setTag(null);
        this.pts.setTag(null);
        this.reb.setTag(null);
        this.tpt.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all flag so the first pass writes every column, even before any row
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which stands for all bindings; both masks in executeBindings
                // include it.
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
            // Any object other than a StatRow throws ClassCastException here.
            setItem((com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData.StatRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData.StatRow Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR adds the item flag without dropping a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields, so it never reacts to a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside one lock, so any change that arrives during
            // the pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData.StatRow item = mItem;
        // The nine strings start as null and stay null when the item is null, which leaves every
        // column blank.
        java.lang.String itemAst = null;
        java.lang.String itemFg = null;
        java.lang.String itemMin = null;
        java.lang.String itemName = null;
        java.lang.String itemNumber = null;
        java.lang.String itemPf = null;
        java.lang.String itemPts = null;
        java.lang.String itemReb = null;
        java.lang.String itemTpt = null;

        // 0x3 covers the item flag and the invalidate-all flag; for example, flags 0x1 after a
        // setItem give 0x1 & 0x3 = 1, so the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are read only when a row is present, so a null item causes no
                // NullPointerException.
                if (item != null) {
                    // read item.ast
                    itemAst = item.getAst();
                    // read item.fg
                    itemFg = item.getFg();
                    // read item.min
                    itemMin = item.getMin();
                    // read item.name
                    itemName = item.getName();
                    // read item.number
                    itemNumber = item.getNumber();
                    // read item.pf
                    itemPf = item.getPf();
                    // read item.pts
                    itemPts = item.getPts();
                    // read item.reb
                    itemReb = item.getReb();
                    // read item.tpt
                    itemTpt = item.getTpt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All nine columns are written together under the same mask;
            // TextViewBindingAdapter.setText skips a view whose text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ast, itemAst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fg, itemFg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.min, itemMin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, itemNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pf, itemPf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pts, itemPts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reb, itemReb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tpt, itemTpt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
