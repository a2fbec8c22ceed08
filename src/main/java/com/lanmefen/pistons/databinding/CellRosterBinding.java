/*
 * Abstract binding for a roster cell: it exposes the bottom line, image, name, number and position
 * views and holds a bindable Player item. A subclass implements setItem to store the player and
 * schedule a rebind, and getItem returns what was stored. The static inflate and bind overloads
 * create or attach the binding for the cell_roster layout, using DataBindingUtil's default
 * component when none is given.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.player.Player;

public abstract class CellRosterBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView position;

  /**
   * Protected so that the subclass's setItem can write it; it is null until an item is set.
   */
  @Bindable
  protected Player mItem;

  /**
   * The views arrive in the order bottomLine, image, name, number, position, and each field is
   * final once assigned.
   */
  protected CellRosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, AppCompatImageView image, AppCompatTextView name, AppCompatTextView number,
      AppCompatTextView position) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.image = image;
    this.name = name;
    this.number = number;
    this.position = position;
  }

  /**
   * Implementations must store the player and request a rebind; a null player is permitted.
   */
  public abstract void setItem(@Nullable Player item);

  @Nullable
  public Player getItem() {
    return mItem;
  }

  @NonNull
  public static CellRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellRosterBinding>inflateInternal(inflater, R.layout.cell_roster, root, attachToRoot, component);
  }

  @NonNull
  public static CellRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching for this overload.
    return ViewDataBinding.<CellRosterBinding>inflateInternal(inflater, R.layout.cell_roster, null, false, component);
  }

  public static CellRosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellRosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is cell_roster.
    return (CellRosterBinding)bind(component, view, R.layout.cell_roster);
  }
}
