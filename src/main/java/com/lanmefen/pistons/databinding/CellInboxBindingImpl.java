/*
 * Concrete inbox-cell binding that finds its views once and then copies message fields into them
 * whenever the item changes. A long of dirty bits records what changed: setItem sets 0x2 and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the object lock before
 * it reads the item. Edit mode is stored, but no view reads it here, so changing it schedules no
 * refresh. Views are updated only on the next rebind pass, not inside the setters.
 */
package com.lanmefen.pistons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.MessageModel;

public class CellInboxBindingImpl extends CellInboxBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with no binding expression are found by resource id. The value is each view's slot in
    // the bindings array, slots 5 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.selected_checkbox, 6);
    sViewsWithIds.put(R.id.unread_dot, 7);
    sViewsWithIds.put(R.id.arrow, 8);
    sViewsWithIds.put(R.id.line, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CellInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Walks the view tree once into a 10-slot array. Slot 0 is the root, slots 1 to 4 are the four
    // text views, and slots 5 to 9 are the views in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CellInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (android.view.View) bindings[9]
        , (com.lanmefen.pistons.widgets.CustomCheckBox) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.categoryName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shortMessage.setTag(null);
    this.time.setTag(null);
    this.title.setTag(null);
    // Marks the root as belonging to this binding, so bind can find it later.
    setRootTag(root);
    // Makes the first rebind pass fill every view, even before an item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them, which overwrites the all-ones initial
        // value. 0x4 on its own still passes the 0x6 check in executeBindings.
        mDirtyFlags = 0x4L;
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
    // Ids 2 and 3 are the ones this binding maps to isEditMode and item. Any other id returns
    // false.
    if (2 == variableId) {
      setIsEditMode((Boolean) variable);
    }
    else if (3 == variableId) {
      setItem((MessageModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsEditMode(@Nullable Boolean IsEditMode) {
    this.mIsEditMode = IsEditMode;
  }

  @Override
  public void setItem(@Nullable MessageModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // Uses the same lock that executeBindings holds while it reads and clears the bits, so a
      // flag set during a pass is not lost.
      mDirtyFlags |= 0x2L;
    }
    // Tells observers that the item property changed, then schedules the view refresh.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and then zeroes them inside the lock. A setItem that arrives afterwards
      // sets a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the item once into a local, so every view in this pass sees the same item.
    MessageModel item = mItem;
    java.lang.String titleItemEmkitMessageObjectTitle = null;
    java.lang.String itemEmkitMessageObjectNotificationCategory = null;
    com.alnovex.initv2.model.EmkitMessageObject itemEmkitMessageObject = null;
    java.lang.String itemEmkitMessageObjectMessage = null;

    // 0x6 covers the item bit and the full-invalidate bit. For example, right after construction
    // the flags are 0x4, and setItem makes them 0x6. Either way this block runs, and the flags are
    // already back to 0.
    if ((dirtyFlags & 0x6L) != 0) {



            // A null item, or a null message object, leaves all three strings null. The text views
            // are then cleared rather than keeping stale text.
            if (item != null) {
                // read item.emkitMessageObject
                itemEmkitMessageObject = item.getEmkitMessageObject();
            }


            if (itemEmkitMessageObject != null) {
                // read item.emkitMessageObject.title
                titleItemEmkitMessageObjectTitle = itemEmkitMessageObject.getTitle();
                // read item.emkitMessageObject.notificationCategory
                itemEmkitMessageObjectNotificationCategory = itemEmkitMessageObject.getNotificationCategory();
                // read item.emkitMessageObject.message
                itemEmkitMessageObjectMessage = itemEmkitMessageObject.getMessage();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, itemEmkitMessageObjectNotificationCategory);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortMessage, itemEmkitMessageObjectMessage);
        // The date is formatted from the whole item, which may be null, by the app's adapter
        // rather than from a single field.
        com.lanmefen.pistons.utils.binding_adapters.TextViewBindingAdapters.loadMessageDate(this.time, item);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleItemEmkitMessageObjectTitle);
    }
  }

  /**
   * No observable fields are registered, so there is nothing to react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
