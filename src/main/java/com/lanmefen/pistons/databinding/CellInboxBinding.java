/*
 * Declares the typed binding for the inbox cell layout: nine view references handed in by a
 * subclass constructor, and two bindable values, the message item and an edit-mode flag. Callers
 * get an instance from the inflate methods, which create the layout and its binding together, or
 * from bind, which attaches to a view already inflated from the same layout. Pushing the values
 * into the views is left to the subclass, which also decides when that happens.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.MessageModel;
import com.lanmefen.pistons.widgets.CustomCheckBox;

public abstract class CellInboxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View line;

  @NonNull
  public final CustomCheckBox selectedCheckbox;

  @NonNull
  public final AppCompatTextView shortMessage;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView unreadDot;

  /**
   * Message shown by the cell. It may be null, and the subclass reads it each time it refreshes
   * the views.
   */
  @Bindable
  protected MessageModel mItem;

  /**
   * Edit-mode flag kept as a nullable Boolean, so an unset value reads as null rather than false.
   */
  @Bindable
  protected Boolean mIsEditMode;

  /**
   * Receives views the subclass has already located. The int is passed on to the base binding as
   * its count of observed fields.
   */
  protected CellInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, AppCompatTextView categoryName, FrameLayout container, View line,
      CustomCheckBox selectedCheckbox, AppCompatTextView shortMessage, AppCompatTextView time,
      AppCompatTextView title, AppCompatImageView unreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.categoryName = categoryName;
    this.container = container;
    this.line = line;
    this.selectedCheckbox = selectedCheckbox;
    this.shortMessage = shortMessage;
    this.time = time;
    this.title = title;
    this.unreadDot = unreadDot;
  }

  public abstract void setItem(@Nullable MessageModel item);

  @Nullable
  public MessageModel getItem() {
    return mItem;
  }

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as with LayoutInflater. With
   * true, the new cell is also added to root.
   */
  @NonNull
  public static CellInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellInboxBinding>inflateInternal(inflater, R.layout.cell_inbox, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the cell has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static CellInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellInboxBinding>inflateInternal(inflater, R.layout.cell_inbox, null, false, component);
  }

  /**
   * The view must come from the inbox cell layout, because the lookup is keyed by that layout id.
   */
  public static CellInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellInboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellInboxBinding)bind(component, view, R.layout.cell_inbox);
  }
}
