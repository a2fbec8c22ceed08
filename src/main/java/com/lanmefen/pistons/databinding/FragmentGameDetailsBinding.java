/*
 * Declares typed references to the views of the game details layout, plus the static entry points
 * that create a binding for it. The inflate methods inflate R.layout.fragment_game_details through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * constructor fills one final field per reference. Overloads without a component pass
 * DataBindingUtil's default component; those taking a component are deprecated. detailsView and
 * matchUpView are nested bindings for included layouts rather than views.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;

public abstract class FragmentGameDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView buyParkingButton;

  @NonNull
  public final AppCompatTextView buyTicketsButton;

  /**
   * A nested binding for an included layout, not a view; that layout's own views are reached
   * through it.
   */
  @NonNull
  public final ViewGameDetailsBinding detailsView;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatTextView homeResult;

  @NonNull
  public final ViewMatchupBinding matchUpView;

  @NonNull
  public final View progressView;

  /**
   * A ConstraintLayout Group, which applies a visibility change to all the views it references at
   * once.
   */
  @NonNull
  public final Group resultGameToolbarGroup;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final Group toolbarButtonsGroup;

  @NonNull
  public final View toolbarGrayLine;

  @NonNull
  public final View toolbarRedLine;

  @NonNull
  public final View topToolbarBackground;

  @NonNull
  public final AppCompatImageView visitorLogo;

  @NonNull
  public final AppCompatTextView visitorResult;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks;
   * FragmentGameDetailsBindingImpl passes 2, one for each nested binding. Each argument is stored
   * as given into the field of the same name.
   */
  protected FragmentGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatTextView buyParkingButton,
      AppCompatTextView buyTicketsButton, ViewGameDetailsBinding detailsView,
      AppCompatImageView homeLogo, AppCompatTextView homeResult, ViewMatchupBinding matchUpView,
      View progressView, Group resultGameToolbarGroup, View statusBarBackground,
      AppCompatTextView time, Group toolbarButtonsGroup, View toolbarGrayLine,
      View toolbarRedLine, View topToolbarBackground, AppCompatImageView visitorLogo,
      AppCompatTextView visitorResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buyParkingButton = buyParkingButton;
    this.buyTicketsButton = buyTicketsButton;
    this.detailsView = detailsView;
    this.homeLogo = homeLogo;
    this.homeResult = homeResult;
    this.matchUpView = matchUpView;
    this.progressView = progressView;
    this.resultGameToolbarGroup = resultGameToolbarGroup;
    this.statusBarBackground = statusBarBackground;
    this.time = time;
    this.toolbarButtonsGroup = toolbarButtonsGroup;
    this.toolbarGrayLine = toolbarGrayLine;
    this.toolbarRedLine = toolbarRedLine;
    this.topToolbarBackground = topToolbarBackground;
    this.visitorLogo = visitorLogo;
    this.visitorResult = visitorResult;
  }

  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentGameDetailsBinding>inflateInternal(inflater, R.layout.fragment_game_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<FragmentGameDetailsBinding>inflateInternal(inflater, R.layout.fragment_game_details, null, false, component);
  }

  @NonNull
  public static FragmentGameDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding by the fragment_game_details layout id, and the result is
    // narrowed to this type.
    return (FragmentGameDetailsBinding)bind(component, view, R.layout.fragment_game_details);
  }
}
