/*
 * Gives typed access to the fragment_schedule layout: the list, the progress and sponsor views,
 * the tab strip with its two tab items, background and line, and the included calendar's own
 * binding. The inflate and bind forms without a component fill in DataBindingUtil's default one
 * and pass on to the forms that take one. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_schedule. There is no bindable property, so all of
 * the state is the nine final fields the constructor sets.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.lanmefen.pistons.R;
import com.lanmefen.pistons.widgets.CustomTabLayout;

/**
 * Base binding for the fragment_schedule layout. calendarViewWithList is the binding of the
 * included view_calendar_with_list, not a plain view. Instances come from inflate or bind.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  /**
   * Binding of the included view_calendar_with_list; its own views are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final ViewCalendarWithListBinding calendarViewWithList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View progressView;

  @NonNull
  public final AppCompatImageView sponsorImage;

  @NonNull
  public final View tabBackground;

  /**
   * The two TabItem fields are typed as the Material TabItem views declared under tabs in the
   * layout.
   */
  @NonNull
  public final TabItem tabCalendar;

  @NonNull
  public final TabItem tabFeatured;

  @NonNull
  public final View tabLine;

  @NonNull
  public final CustomTabLayout tabs;

  /**
   * Protected, so only a concrete subclass builds it; _localFieldCount goes straight to
   * ViewDataBinding, and each field is set once here.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCalendarWithListBinding calendarViewWithList, RecyclerView list, View progressView,
      AppCompatImageView sponsorImage, View tabBackground, TabItem tabCalendar, TabItem tabFeatured,
      View tabLine, CustomTabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarViewWithList = calendarViewWithList;
    this.list = list;
    this.progressView = progressView;
    this.sponsorImage = sponsorImage;
    this.tabBackground = tabBackground;
    this.tabCalendar = tabCalendar;
    this.tabFeatured = tabFeatured;
    this.tabLine = tabLine;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a container until the caller
    // adds it to one.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  /**
   * The view must be the root of a fragment_schedule layout.
   */
  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of fragment_schedule.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
