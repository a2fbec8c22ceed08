/*
 * Typed handle onto the cell_game_details_venue_city layout. It holds final references to its four
 * text views and to the bound CellGameDetails.VenueCity item. The inflate overloads create the
 * layout together with its binding, and bind wraps a view of that layout that is already inflated.
 * Calls without a binding component forward the default one from DataBindingUtil. The concrete
 * subclass implements setItem, which stores mItem and schedules the texts to be rewritten.
 */
package com.lanmefen.pistons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.sealed.CellGameDetails;

public abstract class CellGameDetailsVenueCityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView city;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatTextView gameInformationLabel;

  @NonNull
  public final AppCompatTextView venue;

  /**
   * Set through the subclass setItem. While it is null, the city, date and venue texts are bound
   * to null.
   */
  @Bindable
  protected CellGameDetails.VenueCity mItem;

  /**
   * Only the concrete binding calls this, passing views already found in the layout. It passes 0
   * local fields, since no child objects are observed.
   */
  protected CellGameDetailsVenueCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView city, AppCompatTextView dateTime,
      AppCompatTextView gameInformationLabel, AppCompatTextView venue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.dateTime = dateTime;
    this.gameInformationLabel = gameInformationLabel;
    this.venue = venue;
  }

  /**
   * Implementations store the item and request a rebind; the text views change on the next binding
   * pass, not during this call.
   */
  public abstract void setItem(@Nullable CellGameDetails.VenueCity item);

  @Nullable
  public CellGameDetails.VenueCity getItem() {
    return mItem;
  }

  @NonNull
  public static CellGameDetailsVenueCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so custom binding adapters supplied through
    // a component apply here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGameDetailsVenueCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only provides layout parameters and may be null.
    return ViewDataBinding.<CellGameDetailsVenueCityBinding>inflateInternal(inflater, R.layout.cell_game_details_venue_city, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellGameDetailsVenueCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGameDetailsVenueCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view has no parent layout parameters until a caller
    // adds it to a container.
    return ViewDataBinding.<CellGameDetailsVenueCityBinding>inflateInternal(inflater, R.layout.cell_game_details_venue_city, null, false, bindingComponent);
  }

  public static CellGameDetailsVenueCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGameDetailsVenueCityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated cell_game_details_venue_city layout for the cast to
    // this type to hold.
    return (CellGameDetailsVenueCityBinding)bind(bindingComponent, view, R.layout.cell_game_details_venue_city);
  }
}
