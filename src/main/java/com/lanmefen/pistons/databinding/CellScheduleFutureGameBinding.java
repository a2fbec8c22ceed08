/*
 * Declares the view references and the bindable FutureGame item for the future-game schedule cell,
 * plus static factories that inflate the cell_schedule_future_game layout or attach to a view that
 * is already inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, which return the concrete implementation. Callers then pass a FutureGame to setItem,
 * which subclasses implement to store mItem and schedule a rebind. The view fields are final and
 * set once in the constructor. The overloads that take a component are deprecated in favour of
 * ones that supply DataBindingUtil's default component.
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

public abstract class CellScheduleFutureGameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView broadcasters;

  @NonNull
  public final AppCompatTextView buyParkingButton;

  @NonNull
  public final AppCompatTextView buyTicketsButton;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final AppCompatTextView homeName;

  @NonNull
  public final AppCompatImageView sponsorImage;

  @NonNull
  public final AppCompatTextView tuneInButton;

  @NonNull
  public final VerticalTextView verticalTextView;

  @NonNull
  public final AppCompatImageView visitorLogo;

  @NonNull
  public final AppCompatTextView visitorName;

  /**
   * Receives views the subclass has already pulled from the layout. _localFieldCount is the number
   * of observable fields the base class tracks.
   */
  protected CellScheduleFutureGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView broadcasters, AppCompatTextView buyParkingButton,
      AppCompatTextView buyTicketsButton, AppCompatTextView date, AppCompatImageView homeLogo,
      AppCompatTextView homeName, AppCompatImageView sponsorImage, AppCompatTextView tuneInButton,
      VerticalTextView verticalTextView, AppCompatImageView visitorLogo,
      AppCompatTextView visitorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcasters = broadcasters;
    this.buyParkingButton = buyParkingButton;
    this.buyTicketsButton = buyTicketsButton;
    this.date = date;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.sponsorImage = sponsorImage;
    this.tuneInButton = tuneInButton;
    this.verticalTextView = verticalTextView;
    this.visitorLogo = visitorLogo;
    this.visitorName = visitorName;
  }

  /**
   * Implementations store the item in mItem and request a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable CellScheduleData.FutureGame Item);

  @Nullable
  public CellScheduleData.FutureGame getItem() {
    return mItem;
  }

  @Bindable
  @Nullable
  protected CellScheduleData.FutureGame mItem;

  @NonNull
  @Deprecated
  public static CellScheduleFutureGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<CellScheduleFutureGameBinding>inflateInternal(inflater, R.layout.cell_schedule_future_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CellScheduleFutureGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellScheduleFutureGameBinding>inflateInternal(inflater, R.layout.cell_schedule_future_game, null, false, component);
  }

  @NonNull
  public static CellScheduleFutureGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Preferred form: fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellScheduleFutureGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellScheduleFutureGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a cell_schedule_future_game layout.
    return (CellScheduleFutureGameBinding)bind(component, view, R.layout.cell_schedule_future_game);
  }

  @NonNull
  public static CellScheduleFutureGameBinding bind(@NonNull View view) {
    // Attaches to an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
