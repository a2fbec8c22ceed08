/*
 * Declares the binding for a team-leader cell: six views supplied by a subclass constructor, and
 * one bindable value, a leader entry from the team-leader data. The inflate methods create the
 * layout together with its binding, while bind attaches to a view already inflated from the same
 * layout. Pushing the leader's values into the views is left to the subclass.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.sealed.CellTeamLeaderData;

public abstract class CellLeaderBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView statName;

  @NonNull
  public final AppCompatTextView statValue;

  /**
   * Leader shown by the cell. It may be null, and the subclass reads it on each refresh.
   */
  @Bindable
  protected CellTeamLeaderData.Leader mItem;

  /**
   * Receives views the subclass has already located. The int is passed on to the base binding as
   * its count of observed fields.
   */
  protected CellLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, Guideline guideline, AppCompatImageView image, AppCompatTextView playerName,
      AppCompatTextView statName, AppCompatTextView statValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.guideline = guideline;
    this.image = image;
    this.playerName = playerName;
    this.statName = statName;
    this.statValue = statValue;
  }

  public abstract void setItem(@Nullable CellTeamLeaderData.Leader item);

  @Nullable
  public CellTeamLeaderData.Leader getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With true, the cell is also
   * added to root.
   */
  @NonNull
  public static CellLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellLeaderBinding>inflateInternal(inflater, R.layout.cell_leader, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the cell anywhere.
   */
  @NonNull
  public static CellLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellLeaderBinding>inflateInternal(inflater, R.layout.cell_leader, null, false, component);
  }

  /**
   * The view must come from the leader cell layout, because the lookup is keyed by that layout id.
   */
  public static CellLeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellLeaderBinding)bind(component, view, R.layout.cell_leader);
  }
}
