/*
 * Holds the views of the standings segmented-controls cell: a SegmentedControlGroup and two
 * SegmentedControlButton instances, conferenceButton and divisionButton. No bindable variable or
 * setter is declared, so the binding only gives typed access to these views. Every factory method
 * loads R.layout.cell_standings_segmented_controls, either by inflating it or by wrapping an
 * existing view.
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
import com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlButton;
import com.lanmefen.pistons.widgets.segmanted_control.SegmentedControlGroup;

public abstract class CellStandingsSegmentedControlsBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedControlButton conferenceButton;

  @NonNull
  public final SegmentedControlButton divisionButton;

  @NonNull
  public final SegmentedControlGroup segmentedControlGroup;

  /**
   * The three views are assigned once here and stay fixed for the life of the binding.
   */
  protected CellStandingsSegmentedControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SegmentedControlButton conferenceButton,
      SegmentedControlButton divisionButton, SegmentedControlGroup segmentedControlGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conferenceButton = conferenceButton;
    this.divisionButton = divisionButton;
    this.segmentedControlGroup = segmentedControlGroup;
  }

  /**
   * Passes the default DataBindingComponent to the deprecated four-argument overload, which
   * performs the inflation.
   */
  @NonNull
  public static CellStandingsSegmentedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellStandingsSegmentedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellStandingsSegmentedControlsBinding>inflateInternal(inflater, R.layout.cell_standings_segmented_controls, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must place getRoot() in a container.
   */
  @NonNull
  public static CellStandingsSegmentedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellStandingsSegmentedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellStandingsSegmentedControlsBinding>inflateInternal(inflater, R.layout.cell_standings_segmented_controls, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating one.
   */
  @NonNull
  public static CellStandingsSegmentedControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding returned for this layout to the concrete type.
   */
  @Deprecated
  @NonNull
  public static CellStandingsSegmentedControlsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CellStandingsSegmentedControlsBinding)bind(component, view, R.layout.cell_standings_segmented_controls);
  }
}
