/*
 * Typed handle onto the cell_game_small layout: a label text view, a logo image view and the bound
 * Game item. The inflate overloads build the layout with its binding, and bind wraps a view of
 * that layout that is already inflated. Calls without a component forward DataBindingUtil's
 * default one. The concrete subclass implements setItem, which stores mItem and queues a rebind
 * that reloads the logo.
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
import com.lanmefen.pistons.models.games.Game;

public abstract class CellGameSmallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Read during binding to choose the opponent logo. Null until setItem is called, and null is
   * passed on as a null abbreviation.
   */
  @Bindable
  protected Game mItem;

  /**
   * Only the concrete binding calls this, with views found in the inflated layout and 0 observed
   * local fields.
   */
  protected CellGameSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label, AppCompatImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.logo = logo;
  }

  /**
   * Implementations store the item and request a rebind, so the logo changes on the next binding
   * pass, not inside this call.
   */
  public abstract void setItem(@Nullable Game item);

  @Nullable
  public Game getItem() {
    return mItem;
  }

  @NonNull
  public static CellGameSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGameSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<CellGameSmallBinding>inflateInternal(inflater, R.layout.cell_game_small, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellGameSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGameSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view has no parent layout parameters until a caller
    // attaches it.
    return ViewDataBinding.<CellGameSmallBinding>inflateInternal(inflater, R.layout.cell_game_small, null, false, bindingComponent);
  }

  public static CellGameSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGameSmallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of an inflated cell_game_small layout for the cast to this type to
    // hold.
    return (CellGameSmallBinding)bind(bindingComponent, view, R.layout.cell_game_small);
  }
}
