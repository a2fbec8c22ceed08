/*
 * Declares the binding for the empty-inbox cell layout, which exposes no views and no bindable
 * values. Instances come from the inflate methods, which create the layout together with its
 * binding, or from bind, which attaches to a view already inflated from that layout.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class CellInboxEmptyBinding extends ViewDataBinding {
  protected CellInboxEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellInboxEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellInboxEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here. Passing a null root with attachToRoot false, as the
    // one-argument form does, gives a detached cell.
    return ViewDataBinding.<CellInboxEmptyBinding>inflateInternal(inflater, R.layout.cell_inbox_empty, root, attachToRoot, component);
  }

  @NonNull
  public static CellInboxEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellInboxEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellInboxEmptyBinding>inflateInternal(inflater, R.layout.cell_inbox_empty, null, false, component);
  }

  /**
   * The view must come from the empty-inbox cell layout, because the lookup is keyed by that
   * layout id.
   */
  public static CellInboxEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellInboxEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellInboxEmptyBinding)bind(component, view, R.layout.cell_inbox_empty);
  }
}
