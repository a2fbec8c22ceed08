/*
 * Base binding for fragment_inbox, holding one final field for each view with an id plus the
 * included toolbar's own binding. The concrete subclass fills these fields through the protected
 * constructor. Callers get instances from the inflate and bind factories, which pass
 * fragment_inbox's layout id to the data binding library and cast the result.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.CustomCheckBox;

/**
 * The inbox: toolbar, the edit bar above the list (edit, cancel, select all) and the delete bar
 * below it.
 */
public abstract class FragmentInboxBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomDeleteBar;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView deleteBtn;

  @NonNull
  public final AppCompatTextView editBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomCheckBox selectAllBtn;

  /**
   * This is the binding of the included toolbar layout, not a view; the toolbar's views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarSecondLayoutBinding toolbar;

  @NonNull
  public final ConstraintLayout topEditBar;

  /**
   * The arguments follow alphabetical field order, not layout order. The subclass must pass its
   * positional casts in this same order, or a view lands in the wrong field.
   */
  protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomDeleteBar, AppCompatTextView cancelBtn, AppCompatTextView deleteBtn,
      AppCompatTextView editBtn, RecyclerView list, CustomCheckBox selectAllBtn,
      ToolbarSecondLayoutBinding toolbar, ConstraintLayout topEditBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDeleteBar = bottomDeleteBar;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.list = list;
    this.selectAllBtn = selectAllBtn;
    this.toolbar = toolbar;
    this.topEditBar = topEditBar;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent is passed, so the inflated tree is left unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, null, false,
        component);
  }

  public static FragmentInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this type, so the view must be the root of a
    // fragment_inbox layout.
    return (FragmentInboxBinding)bind(component, view, R.layout.fragment_inbox);
  }
}
