/*
 * Gives typed access to the team logo image and the team name text of the cell_box_score_team
 * layout, and holds two bindable strings, mName and mAbbr. The static inflate and bind overloads
 * build or wrap the layout, and the shorter ones pass the default component on to the longer ones.
 * A subclass implements both setters, storing the value and requesting a rebind; each getter
 * returns its field.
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

public abstract class CellBoxScoreTeamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView teamLogo;

  @NonNull
  public final AppCompatTextView teamName;

  /**
   * The implementation writes this string into teamName.
   */
  @Bindable
  protected String mName;

  /**
   * The implementation passes this string to the logo loader for teamLogo, not to a text view.
   */
  @Bindable
  protected String mAbbr;

  /**
   * The implementation supplies both views and passes 0 for _localFieldCount, since no observable
   * fields are watched.
   */
  protected CellBoxScoreTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView teamLogo, AppCompatTextView teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  /**
   * Implementations request a rebind, so the name appears on the next binding pass rather than
   * during this call.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Implementations request a rebind that reloads only the logo.
   */
  public abstract void setAbbr(@Nullable String Abbr);

  @Nullable
  public String getAbbr() {
    return mAbbr;
  }

  @NonNull
  public static CellBoxScoreTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBoxScoreTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellBoxScoreTeamBinding>inflateInternal(inflater, R.layout.cell_box_score_team, root, attachToRoot, component);
  }

  @NonNull
  public static CellBoxScoreTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellBoxScoreTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached.
    return ViewDataBinding.<CellBoxScoreTeamBinding>inflateInternal(inflater, R.layout.cell_box_score_team, null, false, component);
  }

  public static CellBoxScoreTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellBoxScoreTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built, so the view must come from cell_box_score_team
    // for this cast to hold.
    return (CellBoxScoreTeamBinding)bind(component, view, R.layout.cell_box_score_team);
  }
}
