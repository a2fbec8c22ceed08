/*
 * Exposes the views of a calendar screen layout as final, non-null fields: a scroll container, a
 * month selector, a calendar, an add button and an event list. They are built from
 * R.layout.view_calendar_with_list, either by inflating it, optionally into a parent, or by
 * wrapping an existing view with bind. Overloads without a component fill in the library default
 * and delegate. The fields are assigned once in the constructor, so callers can use them as soon
 * as inflate or bind returns.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.MonthSelector;
import com.lanmefen.pistons.widgets.calendar.CalendarView;

public abstract class ViewCalendarWithListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addToCalendarButton;

  @NonNull
  public final RecyclerView calendarEventList;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MonthSelector monthSelector;

  /**
   * Receives the layout's root view, which the subclass takes from slot 0 of its mapped views.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Subclasses pass views already found in the inflated tree, and the argument order must match
   * these parameters, since all share supertypes only through View.
   */
  protected ViewCalendarWithListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addToCalendarButton, RecyclerView calendarEventList,
      CalendarView calendarView, MonthSelector monthSelector, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCalendarButton = addToCalendarButton;
    this.calendarEventList = calendarEventList;
    this.calendarView = calendarView;
    this.monthSelector = monthSelector;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ViewCalendarWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCalendarWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCalendarWithListBinding>inflateInternal(inflater, R.layout.view_calendar_with_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCalendarWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCalendarWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so layout attributes on the root are
    // not applied until the caller adds the view to a container.
    return ViewDataBinding.<ViewCalendarWithListBinding>inflateInternal(inflater, R.layout.view_calendar_with_list, null, false, component);
  }

  public static ViewCalendarWithListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCalendarWithListBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this form when the view exists already, for example from an activity's content view,
    // rather than inflating a second copy.
    return (ViewCalendarWithListBinding)bind(component, view, R.layout.view_calendar_with_list);
  }
}
