/*
 * Creates or attaches the binding for the cell_notification row and exposes its divider line, name
 * text and a SwitchButton from the kyleduo switchbutton library. The row's
 * NotificationCategoryObject is held in mItem, returned by getItem and written only through the
 * abstract setItem in the subclass. The static inflate and bind overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate or
 * look up R.layout.cell_notification through ViewDataBinding.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.alnovex.initv2.model.NotificationCategoryObject;
import com.lanmefen.pistons.R;

public abstract class CellNotificationBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The binding pass writes nothing to this switch; its checked state and listener have to be set
   * by the code holding the binding.
   */
  @NonNull
  public final SwitchButton settingsSwitch;

  /**
   * Category shown in the row; its getValue supplies the name text on each pass.
   */
  @Bindable
  protected NotificationCategoryObject mItem;

  protected CellNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, AppCompatTextView name, SwitchButton settingsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.name = name;
    this.settingsSwitch = settingsSwitch;
  }

  /**
   * Implemented in CellNotificationBindingImpl to store the category, mark it dirty and request a
   * rebind.
   */
  public abstract void setItem(@Nullable NotificationCategoryObject item);

  @Nullable
  public NotificationCategoryObject getItem() {
    return mItem;
  }

  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row is left
    // unattached.
    return ViewDataBinding.<CellNotificationBinding>inflateInternal(inflater, R.layout.cell_notification, root, attachToRoot, component);
  }

  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply.
    return ViewDataBinding.<CellNotificationBinding>inflateInternal(inflater, R.layout.cell_notification, null, false, component);
  }

  public static CellNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from cell_notification and casts it.
    return (CellNotificationBinding)bind(component, view, R.layout.cell_notification);
  }
}
