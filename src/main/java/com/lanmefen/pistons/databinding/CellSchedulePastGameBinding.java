/*
 * Describes, for one past-game schedule cell, the views a ViewDataBinding exposes and the PastGame
 * item they show. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.cell_schedule_past_game, so callers get a subclass instance whose view fields
 * are already set. The item lives in mItem. setItem is abstract, leaving the subclass to mark it
 * dirty and schedule a rebind, while getItem only reads the field.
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
import com.lanmefen.pistons.models.sealed.CellScheduleData;
import com.lanmefen.pistons.widgets.VerticalTextView;

/**
 * Holds direct references to ten views of the cell; each is final and set once in the constructor,
 * so it stays the same for the binding's lifetime.
 */
public abstract class CellSchedulePastGameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView finalText;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatTextView homeName;

  @NonNull
  public final AppCompatTextView homeResult;

  @NonNull
  public final AppCompatTextView recapButton;

  @NonNull
  public final VerticalTextView verticalTextView;

  @NonNull
  public final AppCompatImageView visitorLogo;

  @NonNull
  public final AppCompatTextView visitorName;

  @NonNull
  public final AppCompatTextView visitorResult;

  /**
   * Written only by setItem in the subclass and read by getItem, which returns null until an item
   * has been set.
   */
  @Bindable
  protected CellScheduleData.PastGame mItem;

  /**
   * The subclass supplies the views positionally from its bindings array, so this parameter order
   * must stay in step with its casts.
   */
  protected CellSchedulePastGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView date, AppCompatTextView finalText, AppCompatImageView homeLogo,
      AppCompatTextView homeName, AppCompatTextView homeResult, AppCompatTextView recapButton,
      VerticalTextView verticalTextView, AppCompatImageView visitorLogo,
      AppCompatTextView visitorName, AppCompatTextView visitorResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.finalText = finalText;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.homeResult = homeResult;
    this.recapButton = recapButton;
    this.verticalTextView = verticalTextView;
    this.visitorLogo = visitorLogo;
    this.visitorName = visitorName;
    this.visitorResult = visitorResult;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the inflated cell is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static CellSchedulePastGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSchedulePastGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellSchedulePastGameBinding>inflateInternal(inflater, R.layout.cell_schedule_past_game, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CellSchedulePastGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSchedulePastGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellSchedulePastGameBinding>inflateInternal(inflater, R.layout.cell_schedule_past_game, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  @NonNull
  public static CellSchedulePastGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSchedulePastGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellSchedulePastGameBinding)bind(component, view, R.layout.cell_schedule_past_game);
  }

  @Nullable
  public CellScheduleData.PastGame getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable CellScheduleData.PastGame item);
}
