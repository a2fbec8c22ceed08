/*
 * Concrete leader-cell binding that locates its views once and fills them from the leader item on
 * each rebind pass. setItem sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies
 * and clears the bits under the object lock. If either bit was set, it reads the leader's border
 * flag, image URL, name and stat value. The border flag controls the background view's visibility,
 * the image is loaded by URL through the app's adapter, and the two strings go to text views.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.sealed.CellTeamLeaderData;

public class CellLeaderBindingImpl extends CellLeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The stat label and the guideline carry no binding expression, so they are found by id, in
    // slots 5 and 6.
    sViewsWithIds.put(R.id.stat_name, 5);
    sViewsWithIds.put(R.id.guideline, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CellLeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps 7 slots. Slot 0 is the root; slots 1 to 4 are the background, player name, stat value
    // and image; slots 5 and 6 come from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CellLeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the tags that were used to locate these views during mapping.
    this.background.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.playerName.setTag(null);
    this.statValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value. 0x2 on its own still passes the 0x3 check in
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
    // Only id 3, the item, is accepted. Any other id returns false.
    if (3 == variableId) {
      setItem((CellTeamLeaderData.Leader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CellTeamLeaderData.Leader Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to read and clear the bits.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CellTeamLeaderData.Leader item = mItem;
    java.lang.String itemLeaderImage = null;
    java.lang.String itemName = null;
    java.lang.String itemStringStatsValue = null;
    boolean itemShowBorder = false;
    int itemShowBorderViewVISIBLEViewINVISIBLE = 0;

    // Example: after construction the flags are 0x2, and setItem adds 0x1 to make 0x3. The block
    // runs once, and the flags are already back to 0.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null item, every string stays null and showBorder stays false. The texts are
            // cleared, the image loader receives null, and the background is hidden.
            if (item != null) {
                // read item.showBorder
                itemShowBorder = item.getShowBorder();
                // read item.leaderImage
                itemLeaderImage = item.getLeaderImage();
                // read item.name
                itemName = item.getName();
                // read item.stringStatsValue
                itemStringStatsValue = item.getStringStatsValue();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemShowBorder) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read item.showBorder ? View.VISIBLE : View.INVISIBLE
        itemShowBorderViewVISIBLEViewINVISIBLE = ((itemShowBorder) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // INVISIBLE keeps the hidden background's space, so the cell layout does not shift when
        // the border flag toggles.
        this.background.setVisibility(itemShowBorderViewVISIBLEViewINVISIBLE);
        com.lanmefen.pistons.utils.binding_adapters.ImageViewBindingAdapters.loadImageFromUrl(this.image, itemLeaderImage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, itemName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statValue, itemStringStatsValue);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
