/*
 * Declares the view references and the bindable GameLiveViewData item for the next-game schedule
 * cell, along with static factories for the cell_schedule_next_game layout. The factories go
 * through ViewDataBinding.inflateInternal or bind, which return the concrete implementation. That
 * subclass supplies the views to the constructor and implements setItem to store mItem and
 * schedule a rebind. Besides the text and image views, the class keeps three ConstraintLayout
 * Barrier references that only shape the layout. The overloads without a component argument pass
 * DataBindingUtil's default component; the ones that take one are deprecated.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.GameLiveViewData;

public abstract class CellScheduleNextGameBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatTextView broadcasters;

  @NonNull
  public final AppCompatTextView buyParkingButton;

  @NonNull
  public final AppCompatTextView buyTicketsButton;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView gameQuarterText;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatTextView homeScore;

  @NonNull
  public final AppCompatTextView liveStatsButton;

  @NonNull
  public final Barrier middleBarrier;

  @NonNull
  public final AppCompatTextView remainingTime;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final AppCompatTextView tuneInButton;

  @NonNull
  public final AppCompatImageView visitorLogo;

  @NonNull
  public final AppCompatTextView visitorsScore;

  /**
   * Parameter order decides which slot each view comes from in the subclass's super call.
   * Reordering it here requires the same change there.
   */
  protected CellScheduleNextGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, AppCompatTextView broadcasters, AppCompatTextView buyParkingButton,
      AppCompatTextView buyTicketsButton, AppCompatTextView date,
      AppCompatTextView gameQuarterText, AppCompatImageView homeLogo, AppCompatTextView homeScore,
      AppCompatTextView liveStatsButton, Barrier middleBarrier, AppCompatTextView remainingTime,
      AppCompatImageView sponsorLogo, Barrier topBarrier, AppCompatTextView tuneInButton,
      AppCompatImageView visitorLogo, AppCompatTextView visitorsScore) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.broadcasters = broadcasters;
    this.buyParkingButton = buyParkingButton;
    this.buyTicketsButton = buyTicketsButton;
    this.date = date;
    this.gameQuarterText = gameQuarterText;
    this.homeLogo = homeLogo;
    this.homeScore = homeScore;
    this.liveStatsButton = liveStatsButton;
    this.middleBarrier = middleBarrier;
    this.remainingTime = remainingTime;
    this.sponsorLogo = sponsorLogo;
    this.topBarrier = topBarrier;
    this.tuneInButton = tuneInButton;
    this.visitorLogo = visitorLogo;
    this.visitorsScore = visitorsScore;
  }

  /**
   * Implementations store the live data in mItem and request a rebind; a null item clears every
   * bound text.
   */
  public abstract void setItem(@Nullable GameLiveViewData Item);

  @Nullable
  public GameLiveViewData getItem() {
    return mItem;
  }

  @Bindable
  @Nullable
  protected GameLiveViewData mItem;

  @NonNull
  @Deprecated
  public static CellScheduleNextGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<CellScheduleNextGameBinding>inflateInternal(inflater, R.layout.cell_schedule_next_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CellScheduleNextGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellScheduleNextGameBinding>inflateInternal(inflater, R.layout.cell_schedule_next_game, null, false, component);
  }

  @NonNull
  public static CellScheduleNextGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred form: fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellScheduleNextGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellScheduleNextGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a cell_schedule_next_game layout.
    return (CellScheduleNextGameBinding)bind(component, view, R.layout.cell_schedule_next_game);
  }

  @NonNull
  public static CellScheduleNextGameBinding bind(@NonNull View view) {
    // Attaches to an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
