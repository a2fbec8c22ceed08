/*
 * Exposes the views of the cell_player_top layout together with one bindable
 * CellPlayerDetailsData.TopCell item. These views are name and info texts, a player image, close
 * and social buttons, a dots indicator, and a tab layout with news and statistics tabs. It also
 * holds three ViewPlayerStatsBinding and four ViewPlayerInfoBinding child bindings, so each stats
 * or info row is driven through its own binding object rather than through plain views. As with
 * the other cells, inflate creates the layout, bind wraps an existing view, and the data binding
 * library supplies the subclass that implements setItem.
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

import com.google.android.material.tabs.TabItem;
import com.lanmefen.pistons.R;
import com.lanmefen.pistons.models.sealed.CellPlayerDetailsData;
import com.lanmefen.pistons.widgets.CustomTabLayout;
import com.lanmefen.pistons.widgets.DotsIndicator;

public abstract class CellPlayerTopBinding extends ViewDataBinding {
  /**
   * One of three ViewPlayerStatsBinding rows, with ppgStats and rpgStats; each row is a separate
   * binding object, not a plain view.
   */
  @NonNull
  public final ViewPlayerStatsBinding apgStats;

  @NonNull
  public final View blueBackground;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView buttonInstagram;

  @NonNull
  public final AppCompatImageView buttonTwitter;

  /**
   * One of four ViewPlayerInfoBinding rows, with heightInfo, weightInfo and yearsInNbaInfo.
   */
  @NonNull
  public final ViewPlayerInfoBinding dobInfo;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final ViewPlayerInfoBinding heightInfo;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView playerInfo;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final ViewPlayerStatsBinding ppgStats;

  @NonNull
  public final ViewPlayerStatsBinding rpgStats;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TabItem tabNews;

  @NonNull
  public final TabItem tabStatistics;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final ViewPlayerInfoBinding weightInfo;

  @NonNull
  public final ViewPlayerInfoBinding yearsInNbaInfo;

  /**
   * Holds the item passed to setItem. getItem returns it unchanged, and it is null before any
   * call.
   */
  @Bindable
  protected CellPlayerDetailsData.TopCell mItem;

  protected CellPlayerTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPlayerStatsBinding apgStats, View blueBackground, AppCompatImageView buttonClose,
      AppCompatImageView buttonInstagram, AppCompatImageView buttonTwitter,
      ViewPlayerInfoBinding dobInfo, DotsIndicator dots, ViewPlayerInfoBinding heightInfo,
      AppCompatImageView image, AppCompatTextView playerInfo, AppCompatTextView playerName,
      ViewPlayerStatsBinding ppgStats, ViewPlayerStatsBinding rpgStats, View tabLine,
      TabItem tabNews, TabItem tabStatistics, CustomTabLayout tabs, ViewPlayerInfoBinding weightInfo,
      ViewPlayerInfoBinding yearsInNbaInfo) {
    // Nineteen view and child-binding arguments follow the three base arguments. A caller must
    // pass them in exactly this order, since each is stored unchanged in the final field of the
    // same position.
    super(_bindingComponent, _root, _localFieldCount);
    this.apgStats = apgStats;
    this.blueBackground = blueBackground;
    this.buttonClose = buttonClose;
    this.buttonInstagram = buttonInstagram;
    this.buttonTwitter = buttonTwitter;
    this.dobInfo = dobInfo;
    this.dots = dots;
    this.heightInfo = heightInfo;
    this.image = image;
    this.playerInfo = playerInfo;
    this.playerName = playerName;
    this.ppgStats = ppgStats;
    this.rpgStats = rpgStats;
    this.tabLine = tabLine;
    this.tabNews = tabNews;
    this.tabStatistics = tabStatistics;
    this.tabs = tabs;
    this.weightInfo = weightInfo;
    this.yearsInNbaInfo = yearsInNbaInfo;
  }

  /**
   * This method is abstract here; its behaviour comes from the subclass that the library creates
   * for this layout.
   */
  public abstract void setItem(@Nullable CellPlayerDetailsData.TopCell item);

  @Nullable
  public CellPlayerDetailsData.TopCell getItem() {
    return mItem;
  }

  @NonNull
  public static CellPlayerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when it is false, root is used only for
    // layout parameters.
    return ViewDataBinding.<CellPlayerTopBinding>inflateInternal(inflater, R.layout.cell_player_top, root, attachToRoot, component);
  }

  @NonNull
  public static CellPlayerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPlayerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout parameters are not generated from a container
    // here.
    return ViewDataBinding.<CellPlayerTopBinding>inflateInternal(inflater, R.layout.cell_player_top, null, false, component);
  }

  public static CellPlayerTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPlayerTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves the binding through the cell_player_top layout id.
    return (CellPlayerTopBinding)bind(component, view, R.layout.cell_player_top);
  }
}
