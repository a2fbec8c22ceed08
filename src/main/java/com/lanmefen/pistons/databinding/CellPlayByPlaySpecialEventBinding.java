/*
 * Gives typed access to the cell_play_by_play_special_event layout: one message text view and one
 * bindable CellPlayByPlayData.SpecialEvent item. Callers either inflate the layout with a static
 * inflate method or wrap an already inflated view with bind. Both routes go through the data
 * binding library, which supplies the subclass that implements setItem. The overloads without a
 * component forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.sealed.CellPlayByPlayData;

public abstract class CellPlayByPlaySpecialEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView message;

  /**
   * Holds the value last passed to setItem. The subclass reads it when it refreshes the view, and
   * getItem returns it unchanged, so it is null until an item is set.
   */
  @Bindable
  protected CellPlayByPlayData.SpecialEvent mItem;

  protected CellPlayByPlaySpecialEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  /**
   * The subclass stores the item and schedules a rebind, so message is not updated inside this
   * call.
   */
  public abstract void setItem(@Nullable CellPlayByPlayData.SpecialEvent item);

  @Nullable
  public CellPlayByPlayData.SpecialEvent getItem() {
    return mItem;
  }

  @NonNull
  public static CellPlayByPlaySpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayByPlaySpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CellPlayByPlaySpecialEventBinding>inflateInternal(inflater, R.layout.cell_play_by_play_special_event, root, attachToRoot, component);
  }

  @NonNull
  public static CellPlayByPlaySpecialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayByPlaySpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellPlayByPlaySpecialEventBinding>inflateInternal(inflater, R.layout.cell_play_by_play_special_event, null, false, component);
  }

  public static CellPlayByPlaySpecialEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPlayByPlaySpecialEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind works from this layout's id, so view must be the root of an inflated
    // cell_play_by_play_special_event layout.
    return (CellPlayByPlaySpecialEventBinding)bind(component, view, R.layout.cell_play_by_play_special_event);
  }
}
