/*
 * Typed handle onto the cell_game_details_team_leaders layout. It holds final references to the
 * views and included bindings found in that layout, plus the currently bound
 * CellGameDetails.TeamsLeaders item. The static inflate overloads create the layout and the
 * binding together through ViewDataBinding.inflateInternal, while bind wraps a view of that layout
 * that is already inflated. Calls without a binding component forward the one returned by
 * DataBindingUtil.getDefaultComponent. The concrete subclass supplies setItem, which stores mItem
 * and schedules the view update; getItem only reads that field back.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.sealed.CellGameDetails;
import com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlButton;
import com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlGroup;

public abstract class CellGameDetailsTeamLeadersBinding extends ViewDataBinding {
  @NonNull
  public final ViewTeamLeaderBinding astStat;

  @NonNull
  public final SegmentedControlButton conferenceButton;

  @NonNull
  public final SegmentedControlButton divisionButton;

  @NonNull
  public final View line;

  @NonNull
  public final ViewTeamLeaderBinding ptsStat;

  @NonNull
  public final ViewTeamLeaderBinding rebStat;

  @NonNull
  public final SegmentedControlGroup segmentedControlGroup;

  /**
   * Written by the subclass setItem and read during binding; while it is null, both segmented
   * buttons are given null text.
   */
  @Bindable
  protected CellGameDetails.TeamsLeaders mItem;

  /**
   * Called only by the concrete binding, with views already found in the inflated layout.
   * _localFieldCount tells the base class how many observed child objects to track; the concrete
   * class passes 3, one for each included stat binding.
   */
  protected CellGameDetailsTeamLeadersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTeamLeaderBinding astStat, SegmentedControlButton conferenceButton,
      SegmentedControlButton divisionButton, View line, ViewTeamLeaderBinding ptsStat,
      ViewTeamLeaderBinding rebStat, SegmentedControlGroup segmentedControlGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astStat = astStat;
    this.conferenceButton = conferenceButton;
    this.divisionButton = divisionButton;
    this.line = line;
    this.ptsStat = ptsStat;
    this.rebStat = rebStat;
    this.segmentedControlGroup = segmentedControlGroup;
  }

  /**
   * Implementations must store the item and request a rebind, so the view writes happen on a later
   * binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable CellGameDetails.TeamsLeaders item);

  @Nullable
  public CellGameDetails.TeamsLeaders getItem() {
    return mItem;
  }

  @NonNull
  public static CellGameDetailsTeamLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGameDetailsTeamLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<CellGameDetailsTeamLeadersBinding>inflateInternal(inflater, R.layout.cell_game_details_team_leaders, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellGameDetailsTeamLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGameDetailsTeamLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and no attach means the root view gets no parent layout parameters until a
    // caller adds it to a container.
    return ViewDataBinding.<CellGameDetailsTeamLeadersBinding>inflateInternal(inflater, R.layout.cell_game_details_team_leaders, null, false, bindingComponent);
  }

  public static CellGameDetailsTeamLeadersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGameDetailsTeamLeadersBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated cell_game_details_team_leaders layout, because the
    // result of the base bind is cast straight to this type.
    return (CellGameDetailsTeamLeadersBinding)bind(bindingComponent, view, R.layout.cell_game_details_team_leaders);
  }
}
