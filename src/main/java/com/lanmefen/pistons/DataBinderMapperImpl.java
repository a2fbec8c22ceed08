/*
 * Maps this module's data-bound layouts to their binding classes, and maps tag strings and
 * binding-property ids back to layout ids and names. getDataBinder turns an R.layout id into a
 * dense internal id (1 to 101) through INTERNAL_LAYOUT_ID_LOOKUP, then divides that id into blocks
 * of 50 to pick one of three switch methods. Each switch method checks the root view's tag to
 * choose the exact binding class, including landscape variants. getLayoutId runs the other way
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are static,
 * filled once in static initializers, and never changed afterwards.
 */
package com.lanmefen.pistons;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmefen.pistons.databinding.ActivityGalleryPagerBindingImpl;
import com.lanmefen.pistons.databinding.ActivityGalleryPagerBindingLandImpl;
import com.lanmefen.pistons.databinding.ActivityMainBindingImpl;
import com.lanmefen.pistons.databinding.ActivityMediaDetailsBindingImpl;
import com.lanmefen.pistons.databinding.ActivityPlayerBindingImpl;
import com.lanmefen.pistons.databinding.CellAdsBindingImpl;
import com.lanmefen.pistons.databinding.CellBoxScoreStatsBindingImpl;
import com.lanmefen.pistons.databinding.CellBoxScoreStatsHeaderBindingImpl;
import com.lanmefen.pistons.databinding.CellBoxScoreStatsValuesBindingImpl;
import com.lanmefen.pistons.databinding.CellBoxScoreTeamBindingImpl;
import com.lanmefen.pistons.databinding.CellFanZoneBindingImpl;
import com.lanmefen.pistons.databinding.CellGallerySquareBindingImpl;
import com.lanmefen.pistons.databinding.CellGameDetailsStatsBindingImpl;
import com.lanmefen.pistons.databinding.CellGameDetailsTeamLeadersBindingImpl;
import com.lanmefen.pistons.databinding.CellGameDetailsVenueCityBindingImpl;
import com.lanmefen.pistons.databinding.CellGameSmallBindingImpl;
import com.lanmefen.pistons.databinding.CellHomeCarouselMiddleBindingImpl;
import com.lanmefen.pistons.databinding.CellHomeCarouselTopBindingImpl;
import com.lanmefen.pistons.databinding.CellHomeContextualMenuItemBindingImpl;
import com.lanmefen.pistons.databinding.CellHomeGameListBindingImpl;
import com.lanmefen.pistons.databinding.CellHomeTabsBindingImpl;
import com.lanmefen.pistons.databinding.CellHomeTwitterBindingImpl;
import com.lanmefen.pistons.databinding.CellInboxBindingImpl;
import com.lanmefen.pistons.databinding.CellInboxEmptyBindingImpl;
import com.lanmefen.pistons.databinding.CellLeaderBindingImpl;
import com.lanmefen.pistons.databinding.CellMenuCarouselItemBindingImpl;
import com.lanmefen.pistons.databinding.CellMoreBindingImpl;
import com.lanmefen.pistons.databinding.CellNbaMediaBindingImpl;
import com.lanmefen.pistons.databinding.CellNotificationBindingImpl;
import com.lanmefen.pistons.databinding.CellPagingProgressBindingImpl;
import com.lanmefen.pistons.databinding.CellPlayByPlayEventBindingImpl;
import com.lanmefen.pistons.databinding.CellPlayByPlaySpecialEventBindingImpl;
import com.lanmefen.pistons.databinding.CellPlayerNewsBindingImpl;
import com.lanmefen.pistons.databinding.CellPlayerStatsBindingImpl;
import com.lanmefen.pistons.databinding.CellPlayerTopBindingImpl;
import com.lanmefen.pistons.databinding.CellProfileActionBindingImpl;
import com.lanmefen.pistons.databinding.CellProfileMenuBindingImpl;
import com.lanmefen.pistons.databinding.CellProfileTopBindingImpl;
import com.lanmefen.pistons.databinding.CellRosterBindingImpl;
import com.lanmefen.pistons.databinding.CellScheduleFutureGameBindingImpl;
import com.lanmefen.pistons.databinding.CellScheduleNextGameBindingImpl;
import com.lanmefen.pistons.databinding.CellSchedulePastGameBindingImpl;
import com.lanmefen.pistons.databinding.CellSettingsBindingImpl;
import com.lanmefen.pistons.databinding.CellStandingsConferenceTypeBindingImpl;
import com.lanmefen.pistons.databinding.CellStandingsSegmentedControlsBindingImpl;
import com.lanmefen.pistons.databinding.CellStandingsValuesBindingImpl;
import com.lanmefen.pistons.databinding.CellTablePointHeaderBindingImpl;
import com.lanmefen.pistons.databinding.CellTablePointValueBindingImpl;
import com.lanmefen.pistons.databinding.FloatingMenuBindingImpl;
import com.lanmefen.pistons.databinding.FragmentAboutBindingImpl;
import com.lanmefen.pistons.databinding.FragmentArticleDetailsBindingImpl;
import com.lanmefen.pistons.databinding.FragmentBoxScoreBindingImpl;
import com.lanmefen.pistons.databinding.FragmentEmkitScreenHostBindingImpl;
import com.lanmefen.pistons.databinding.FragmentFanZoneBindingImpl;
import com.lanmefen.pistons.databinding.FragmentForgotPasswordBindingImpl;
import com.lanmefen.pistons.databinding.FragmentGalleryBindingImpl;
import com.lanmefen.pistons.databinding.FragmentGameDetailsBindingImpl;
import com.lanmefen.pistons.databinding.FragmentHomeBindingImpl;
import com.lanmefen.pistons.databinding.FragmentHostBindingImpl;
import com.lanmefen.pistons.databinding.FragmentInboxBindingImpl;
import com.lanmefen.pistons.databinding.FragmentMediaBindingImpl;
import com.lanmefen.pistons.databinding.FragmentMoreBindingImpl;
import com.lanmefen.pistons.databinding.FragmentMyInfoBindingImpl;
import com.lanmefen.pistons.databinding.FragmentNotificationsBindingImpl;
import com.lanmefen.pistons.databinding.FragmentOverviewBindingImpl;
import com.lanmefen.pistons.databinding.FragmentPlayByPlayBindingImpl;
import com.lanmefen.pistons.databinding.FragmentPlayerDetailsBindingImpl;
import com.lanmefen.pistons.databinding.FragmentPlayerDetailsPagerBindingImpl;
import com.lanmefen.pistons.databinding.FragmentRosterBindingImpl;
import com.lanmefen.pistons.databinding.FragmentScheduleBindingImpl;
import com.lanmefen.pistons.databinding.FragmentSettingsBindingImpl;
import com.lanmefen.pistons.databinding.FragmentSettingsHostBindingImpl;
import com.lanmefen.pistons.databinding.FragmentSignInBindingImpl;
import com.lanmefen.pistons.databinding.FragmentSignInSignUpBindingImpl;
import com.lanmefen.pistons.databinding.FragmentSignUpBindingImpl;
import com.lanmefen.pistons.databinding.FragmentSplashBindingImpl;
import com.lanmefen.pistons.databinding.FragmentStandingsBindingImpl;
import com.lanmefen.pistons.databinding.FragmentTeamBindingImpl;
import com.lanmefen.pistons.databinding.FragmentTeamLeadersBindingImpl;
import com.lanmefen.pistons.databinding.FragmentTeamStatsBindingImpl;
import com.lanmefen.pistons.databinding.FragmentWebBrowserBindingImpl;
import com.lanmefen.pistons.databinding.PageGalleryBindingImpl;
import com.lanmefen.pistons.databinding.PageGalleryBindingLandImpl;
import com.lanmefen.pistons.databinding.PlayerStatsTableBindingImpl;
import com.lanmefen.pistons.databinding.TeamStatsTableBindingImpl;
import com.lanmefen.pistons.databinding.ToolbarMainLayoutBindingImpl;
import com.lanmefen.pistons.databinding.ToolbarSecondLayoutBindingImpl;
import com.lanmefen.pistons.databinding.ViewCalendarWithListBindingImpl;
import com.lanmefen.pistons.databinding.ViewGameDetailsBindingImpl;
import com.lanmefen.pistons.databinding.ViewGameStatsRowBindingImpl;
import com.lanmefen.pistons.databinding.ViewMatchupBindingImpl;
import com.lanmefen.pistons.databinding.ViewPlayerInfoBindingImpl;
import com.lanmefen.pistons.databinding.ViewPlayerStatsBindingImpl;
import com.lanmefen.pistons.databinding.ViewPlayerStatsSeasonsBindingImpl;
import com.lanmefen.pistons.databinding.ViewPlayerStatsValuesBindingImpl;
import com.lanmefen.pistons.databinding.ViewPointsTableBindingImpl;
import com.lanmefen.pistons.databinding.ViewProfileDrawerContentBindingImpl;
import com.lanmefen.pistons.databinding.ViewShotChartBindingImpl;
import com.lanmefen.pistons.databinding.ViewTeamLeaderBindingImpl;
import com.lanmefen.pistons.databinding.ViewTeamStatBindingImpl;
import com.lanmefen.pistons.databinding.ViewTeamStatsLeftBindingImpl;
import com.lanmefen.pistons.databinding.ViewTeamsStatsValuesBindingImpl;
import com.lanmefen.pistons.databinding.ViewToolbarGameLiveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding framework's DataBinderMapper that the framework asks for a
 * ViewDataBinding when one of this module's layouts is bound. It holds no instance state; every
 * lookup goes through static tables, so separate instances behave the same. collectDependencies
 * lists the other mappers this module depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run without gaps from 1 to 101, in the same order as the lookup puts and the
   * switch cases below. Zero is left unused on purpose, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as "not this module's layout". The position of each id
   * also decides which switch method handles it: ids 1 to 50 go to internalGetViewDataBinding0, 51
   * to 100 to internalGetViewDataBinding1, and 101 to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYGALLERYPAGER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYMEDIADETAILS = 3;

  private static final int LAYOUT_ACTIVITYPLAYER = 4;

  /**
   * The cell_* ids (5 to 47) all fall in the first block of 50, so every one of them is resolved
   * by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_CELLADS = 5;

  private static final int LAYOUT_CELLBOXSCORESTATS = 6;

  private static final int LAYOUT_CELLBOXSCORESTATSHEADER = 7;

  private static final int LAYOUT_CELLBOXSCORESTATSVALUES = 8;

  private static final int LAYOUT_CELLBOXSCORETEAM = 9;

  private static final int LAYOUT_CELLFANZONE = 10;

  private static final int LAYOUT_CELLGALLERYSQUARE = 11;

  private static final int LAYOUT_CELLGAMEDETAILSSTATS = 12;

  private static final int LAYOUT_CELLGAMEDETAILSTEAMLEADERS = 13;

  private static final int LAYOUT_CELLGAMEDETAILSVENUECITY = 14;

  private static final int LAYOUT_CELLGAMESMALL = 15;

  private static final int LAYOUT_CELLHOMECAROUSELMIDDLE = 16;

  private static final int LAYOUT_CELLHOMECAROUSELTOP = 17;

  private static final int LAYOUT_CELLHOMECONTEXTUALMENUITEM = 18;

  private static final int LAYOUT_CELLHOMEGAMELIST = 19;

  private static final int LAYOUT_CELLHOMETABS = 20;

  private static final int LAYOUT_CELLHOMETWITTER = 21;

  private static final int LAYOUT_CELLINBOX = 22;

  private static final int LAYOUT_CELLINBOXEMPTY = 23;

  private static final int LAYOUT_CELLLEADER = 24;

  private static final int LAYOUT_CELLMENUCAROUSELITEM = 25;

  private static final int LAYOUT_CELLMORE = 26;

  private static final int LAYOUT_CELLNBAMEDIA = 27;

  private static final int LAYOUT_CELLNOTIFICATION = 28;

  private static final int LAYOUT_CELLPAGINGPROGRESS = 29;

  private static final int LAYOUT_CELLPLAYBYPLAYEVENT = 30;

  private static final int LAYOUT_CELLPLAYBYPLAYSPECIALEVENT = 31;

  private static final int LAYOUT_CELLPLAYERNEWS = 32;

  private static final int LAYOUT_CELLPLAYERSTATS = 33;

  private static final int LAYOUT_CELLPLAYERTOP = 34;

  private static final int LAYOUT_CELLPROFILEACTION = 35;

  private static final int LAYOUT_CELLPROFILEMENU = 36;

  private static final int LAYOUT_CELLPROFILETOP = 37;

  private static final int LAYOUT_CELLROSTER = 38;

  private static final int LAYOUT_CELLSCHEDULEFUTUREGAME = 39;

  private static final int LAYOUT_CELLSCHEDULENEXTGAME = 40;

  private static final int LAYOUT_CELLSCHEDULEPASTGAME = 41;

  private static final int LAYOUT_CELLSETTINGS = 42;

  private static final int LAYOUT_CELLSTANDINGSCONFERENCETYPE = 43;

  private static final int LAYOUT_CELLSTANDINGSSEGMENTEDCONTROLS = 44;

  private static final int LAYOUT_CELLSTANDINGSVALUES = 45;

  private static final int LAYOUT_CELLTABLEPOINTHEADER = 46;

  private static final int LAYOUT_CELLTABLEPOINTVALUE = 47;

  private static final int LAYOUT_FLOATINGMENU = 48;

  private static final int LAYOUT_FRAGMENTABOUT = 49;

  /**
   * Id 50 is the last one in the first block: (50 - 1) / 50 = 0, so it is still routed to
   * internalGetViewDataBinding0. Inserting a new constant before this point moves every later id
   * and can push a layout into a different switch method, so the cases must move with it.
   */
  private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1, not to the first switch.
   */
  private static final int LAYOUT_FRAGMENTBOXSCORE = 51;

  private static final int LAYOUT_FRAGMENTEMKITSCREENHOST = 52;

  private static final int LAYOUT_FRAGMENTFANZONE = 53;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 54;

  private static final int LAYOUT_FRAGMENTGALLERY = 55;

  private static final int LAYOUT_FRAGMENTGAMEDETAILS = 56;

  private static final int LAYOUT_FRAGMENTHOME = 57;

  private static final int LAYOUT_FRAGMENTHOST = 58;

  private static final int LAYOUT_FRAGMENTINBOX = 59;

  private static final int LAYOUT_FRAGMENTMEDIA = 60;

  private static final int LAYOUT_FRAGMENTMORE = 61;

  private static final int LAYOUT_FRAGMENTMYINFO = 62;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 63;

  private static final int LAYOUT_FRAGMENTOVERVIEW = 64;

  private static final int LAYOUT_FRAGMENTPLAYBYPLAY = 65;

  private static final int LAYOUT_FRAGMENTPLAYERDETAILS = 66;

  private static final int LAYOUT_FRAGMENTPLAYERDETAILSPAGER = 67;

  private static final int LAYOUT_FRAGMENTROSTER = 68;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 69;

  private static final int LAYOUT_FRAGMENTSETTINGS = 70;

  private static final int LAYOUT_FRAGMENTSETTINGSHOST = 71;

  private static final int LAYOUT_FRAGMENTSIGNIN = 72;

  private static final int LAYOUT_FRAGMENTSIGNINSIGNUP = 73;

  private static final int LAYOUT_FRAGMENTSIGNUP = 74;

  private static final int LAYOUT_FRAGMENTSPLASH = 75;

  private static final int LAYOUT_FRAGMENTSTANDINGS = 76;

  private static final int LAYOUT_FRAGMENTTEAM = 77;

  private static final int LAYOUT_FRAGMENTTEAMLEADERS = 78;

  private static final int LAYOUT_FRAGMENTTEAMSTATS = 79;

  private static final int LAYOUT_FRAGMENTWEBBROWSER = 80;

  /**
   * page_gallery shares one internal id for both its portrait and landscape files. The tag, not
   * the id, chooses between PageGalleryBindingImpl and PageGalleryBindingLandImpl.
   */
  private static final int LAYOUT_PAGEGALLERY = 81;

  private static final int LAYOUT_PLAYERSTATSTABLE = 82;

  private static final int LAYOUT_TEAMSTATSTABLE = 83;

  private static final int LAYOUT_TOOLBARMAINLAYOUT = 84;

  private static final int LAYOUT_TOOLBARSECONDLAYOUT = 85;

  private static final int LAYOUT_VIEWCALENDARWITHLIST = 86;

  private static final int LAYOUT_VIEWGAMEDETAILS = 87;

  private static final int LAYOUT_VIEWGAMESTATSROW = 88;

  private static final int LAYOUT_VIEWMATCHUP = 89;

  private static final int LAYOUT_VIEWPLAYERINFO = 90;

  private static final int LAYOUT_VIEWPLAYERSTATS = 91;

  private static final int LAYOUT_VIEWPLAYERSTATSSEASONS = 92;

  private static final int LAYOUT_VIEWPLAYERSTATSVALUES = 93;

  private static final int LAYOUT_VIEWPOINTSTABLE = 94;

  private static final int LAYOUT_VIEWPROFILEDRAWERCONTENT = 95;

  private static final int LAYOUT_VIEWSHOTCHART = 96;

  private static final int LAYOUT_VIEWTEAMLEADER = 97;

  private static final int LAYOUT_VIEWTEAMSTAT = 98;

  private static final int LAYOUT_VIEWTEAMSTATSLEFT = 99;

  /**
   * Id 100 is the last id in the second block, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VIEWTEAMSSTATSVALUES = 100;

  /**
   * Id 101 is the only id in the third block, since (101 - 1) / 50 = 2. That is why
   * internalGetViewDataBinding2 has a single case.
   */
  private static final int LAYOUT_VIEWTOOLBARGAMELIVE = 101;

  /**
   * Maps a platform R.layout resource id to the dense internal id above. The initial capacity of
   * 101 matches the number of puts, so the array never has to grow during the static block. Any
   * key that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101);

  static {
    // Filled once, when the class is initialized. It must be complete before any getDataBinder
    // call, which the static initializer guarantees. Each R.layout id appears once as a key; a
    // duplicate key would silently overwrite the earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_pager, LAYOUT_ACTIVITYGALLERYPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_details, LAYOUT_ACTIVITYMEDIADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ads, LAYOUT_CELLADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_box_score_stats, LAYOUT_CELLBOXSCORESTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_box_score_stats_header, LAYOUT_CELLBOXSCORESTATSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_box_score_stats_values, LAYOUT_CELLBOXSCORESTATSVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_box_score_team, LAYOUT_CELLBOXSCORETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_fan_zone, LAYOUT_CELLFANZONE);
    // Keys are R.layout values, which the build assigns. Only the internal ids on the right are
    // fixed by this class, and they must stay in step with the switch cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_gallery_square, LAYOUT_CELLGALLERYSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_game_details_stats, LAYOUT_CELLGAMEDETAILSSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_game_details_team_leaders, LAYOUT_CELLGAMEDETAILSTEAMLEADERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_game_details_venue_city, LAYOUT_CELLGAMEDETAILSVENUECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_game_small, LAYOUT_CELLGAMESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_carousel_middle, LAYOUT_CELLHOMECAROUSELMIDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_carousel_top, LAYOUT_CELLHOMECAROUSELTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_contextual_menu_item, LAYOUT_CELLHOMECONTEXTUALMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_game_list, LAYOUT_CELLHOMEGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_tabs, LAYOUT_CELLHOMETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_twitter, LAYOUT_CELLHOMETWITTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_inbox, LAYOUT_CELLINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_inbox_empty, LAYOUT_CELLINBOXEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_leader, LAYOUT_CELLLEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_menu_carousel_item, LAYOUT_CELLMENUCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_more, LAYOUT_CELLMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_nba_media, LAYOUT_CELLNBAMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_notification, LAYOUT_CELLNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_paging_progress, LAYOUT_CELLPAGINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_play_by_play_event, LAYOUT_CELLPLAYBYPLAYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_play_by_play_special_event, LAYOUT_CELLPLAYBYPLAYSPECIALEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_player_news, LAYOUT_CELLPLAYERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_player_stats, LAYOUT_CELLPLAYERSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_player_top, LAYOUT_CELLPLAYERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_profile_action, LAYOUT_CELLPROFILEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_profile_menu, LAYOUT_CELLPROFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_profile_top, LAYOUT_CELLPROFILETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_roster, LAYOUT_CELLROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_schedule_future_game, LAYOUT_CELLSCHEDULEFUTUREGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_schedule_next_game, LAYOUT_CELLSCHEDULENEXTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_schedule_past_game, LAYOUT_CELLSCHEDULEPASTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_settings, LAYOUT_CELLSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_standings_conference_type, LAYOUT_CELLSTANDINGSCONFERENCETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_standings_segmented_controls, LAYOUT_CELLSTANDINGSSEGMENTEDCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_standings_values, LAYOUT_CELLSTANDINGSVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_table_point_header, LAYOUT_CELLTABLEPOINTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_table_point_value, LAYOUT_CELLTABLEPOINTVALUE);
    // floating_menu breaks the alphabetical cell_* run but still follows the same rule: the id
    // passed here (48) must equal the case that builds FloatingMenuBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_menu, LAYOUT_FLOATINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_details, LAYOUT_FRAGMENTARTICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_box_score, LAYOUT_FRAGMENTBOXSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emkit_screen_host, LAYOUT_FRAGMENTEMKITSCREENHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fan_zone, LAYOUT_FRAGMENTFANZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_details, LAYOUT_FRAGMENTGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host, LAYOUT_FRAGMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_info, LAYOUT_FRAGMENTMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overview, LAYOUT_FRAGMENTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_by_play, LAYOUT_FRAGMENTPLAYBYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_details, LAYOUT_FRAGMENTPLAYERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_details_pager, LAYOUT_FRAGMENTPLAYERDETAILSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roster, LAYOUT_FRAGMENTROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_host, LAYOUT_FRAGMENTSETTINGSHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_sign_up, LAYOUT_FRAGMENTSIGNINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_standings, LAYOUT_FRAGMENTSTANDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team, LAYOUT_FRAGMENTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_leaders, LAYOUT_FRAGMENTTEAMLEADERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_stats, LAYOUT_FRAGMENTTEAMSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_browser, LAYOUT_FRAGMENTWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_gallery, LAYOUT_PAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_stats_table, LAYOUT_PLAYERSTATSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_stats_table, LAYOUT_TEAMSTATSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main_layout, LAYOUT_TOOLBARMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_second_layout, LAYOUT_TOOLBARSECONDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_with_list, LAYOUT_VIEWCALENDARWITHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_details, LAYOUT_VIEWGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_stats_row, LAYOUT_VIEWGAMESTATSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_matchup, LAYOUT_VIEWMATCHUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_info, LAYOUT_VIEWPLAYERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_stats, LAYOUT_VIEWPLAYERSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_stats_seasons, LAYOUT_VIEWPLAYERSTATSSEASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_stats_values, LAYOUT_VIEWPLAYERSTATSVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points_table, LAYOUT_VIEWPOINTSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_drawer_content, LAYOUT_VIEWPROFILEDRAWERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shot_chart, LAYOUT_VIEWSHOTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_team_leader, LAYOUT_VIEWTEAMLEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_team_stat, LAYOUT_VIEWTEAMSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_team_stats_left, LAYOUT_VIEWTEAMSTATSLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_teams_stats_values, LAYOUT_VIEWTEAMSSTATSVALUES);
    // The last put ties view_toolbar_game_live to id 101. Adding a layout after this one means a
    // new id 102 and a new case in internalGetViewDataBinding2, since (102 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_game_live, LAYOUT_VIEWTOOLBARGAMELIVE);
  }

  /**
   * Builds the binding for internal ids 1 to 50. getDataBinder sends only ids from this block
   * here. In each case the layout's tag strings are compared in turn: a match constructs that
   * binding class with the given component and root view, and no match throws
   * IllegalArgumentException with the tag it received. The default branch returns null for an id
   * outside this block.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switching on the dense internal id, instead of on R.layout values, keeps the case labels
    // compile-time constants that this class controls.
    switch(internalId) {
      case  LAYOUT_ACTIVITYGALLERYPAGER: {
        // The constant string is the receiver of equals, so a null or non-String tag just fails
        // the test without throwing. getDataBinder has already rejected null tags before calling
        // here.
        if ("layout/activity_gallery_pager_0".equals(tag)) {
          // The binding is built on the root view that was passed in. The component may be null
          // when the caller has no DataBindingComponent; it is handed to the binding as received.
          return new ActivityGalleryPagerBindingImpl(component, view);
        }
        // activity_gallery_pager has a second, landscape file. Its root view carries the
        // "layout-land/" tag, so the same internal id yields ActivityGalleryPagerBindingLandImpl
        // instead of the portrait class.
        if ("layout-land/activity_gallery_pager_0".equals(tag)) {
          return new ActivityGalleryPagerBindingLandImpl(component, view);
        }
        // Reached only when the layout id is known but the view's tag matches neither variant, for
        // example a view that does not come from this layout. The message names the layout and
        // echoes the tag to help trace the mismatch.
        throw new IllegalArgumentException("The tag for activity_gallery_pager is invalid. Received: " + tag);
      }
      // From here on, most layouts have one variant only: exactly one tag is accepted and anything
      // else throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIADETAILS: {
        if ("layout/activity_media_details_0".equals(tag)) {
          return new ActivityMediaDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      // Each cell_* case follows the same shape. Changing a layout's file name changes the tag
      // string, so the string here, the put in INTERNAL_LAYOUT_ID_LOOKUP and the entry in
      // InnerLayoutIdLookup must all be renamed together.
      case  LAYOUT_CELLADS: {
        if ("layout/cell_ads_0".equals(tag)) {
          return new CellAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOXSCORESTATS: {
        if ("layout/cell_box_score_stats_0".equals(tag)) {
          return new CellBoxScoreStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_box_score_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOXSCORESTATSHEADER: {
        if ("layout/cell_box_score_stats_header_0".equals(tag)) {
          return new CellBoxScoreStatsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_box_score_stats_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOXSCORESTATSVALUES: {
        if ("layout/cell_box_score_stats_values_0".equals(tag)) {
          return new CellBoxScoreStatsValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_box_score_stats_values is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOXSCORETEAM: {
        if ("layout/cell_box_score_team_0".equals(tag)) {
          return new CellBoxScoreTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_box_score_team is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLFANZONE: {
        if ("layout/cell_fan_zone_0".equals(tag)) {
          return new CellFanZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_fan_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLGALLERYSQUARE: {
        if ("layout/cell_gallery_square_0".equals(tag)) {
          return new CellGallerySquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_gallery_square is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLGAMEDETAILSSTATS: {
        if ("layout/cell_game_details_stats_0".equals(tag)) {
          return new CellGameDetailsStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_game_details_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLGAMEDETAILSTEAMLEADERS: {
        if ("layout/cell_game_details_team_leaders_0".equals(tag)) {
          return new CellGameDetailsTeamLeadersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_game_details_team_leaders is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLGAMEDETAILSVENUECITY: {
        if ("layout/cell_game_details_venue_city_0".equals(tag)) {
          return new CellGameDetailsVenueCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_game_details_venue_city is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLGAMESMALL: {
        if ("layout/cell_game_small_0".equals(tag)) {
          return new CellGameSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_game_small is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLHOMECAROUSELMIDDLE: {
        if ("layout/cell_home_carousel_middle_0".equals(tag)) {
          return new CellHomeCarouselMiddleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_home_carousel_middle is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLHOMECAROUSELTOP: {
        if ("layout/cell_home_carousel_top_0".equals(tag)) {
          return new CellHomeCarouselTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_home_carousel_top is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLHOMECONTEXTUALMENUITEM: {
        if ("layout/cell_home_contextual_menu_item_0".equals(tag)) {
          return new CellHomeContextualMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_home_contextual_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLHOMEGAMELIST: {
        if ("layout/cell_home_game_list_0".equals(tag)) {
          return new CellHomeGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_home_game_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLHOMETABS: {
        if ("layout/cell_home_tabs_0".equals(tag)) {
          return new CellHomeTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_home_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLHOMETWITTER: {
        if ("layout/cell_home_twitter_0".equals(tag)) {
          return new CellHomeTwitterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_home_twitter is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLINBOX: {
        if ("layout/cell_inbox_0".equals(tag)) {
          return new CellInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLINBOXEMPTY: {
        if ("layout/cell_inbox_empty_0".equals(tag)) {
          return new CellInboxEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_inbox_empty is invalid. Received: " + tag);
      }
      // Example: a view inflated from cell_leader, with the tag "layout/cell_leader_0", reaches
      // this case as internal id 24 and gets a CellLeaderBindingImpl.
      case  LAYOUT_CELLLEADER: {
        if ("layout/cell_leader_0".equals(tag)) {
          return new CellLeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_leader is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMENUCAROUSELITEM: {
        if ("layout/cell_menu_carousel_item_0".equals(tag)) {
          return new CellMenuCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_menu_carousel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMORE: {
        if ("layout/cell_more_0".equals(tag)) {
          return new CellMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_more is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNBAMEDIA: {
        if ("layout/cell_nba_media_0".equals(tag)) {
          return new CellNbaMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_nba_media is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNOTIFICATION: {
        if ("layout/cell_notification_0".equals(tag)) {
          return new CellNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAGINGPROGRESS: {
        if ("layout/cell_paging_progress_0".equals(tag)) {
          return new CellPagingProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_paging_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPLAYBYPLAYEVENT: {
        if ("layout/cell_play_by_play_event_0".equals(tag)) {
          return new CellPlayByPlayEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_play_by_play_event is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPLAYBYPLAYSPECIALEVENT: {
        if ("layout/cell_play_by_play_special_event_0".equals(tag)) {
          return new CellPlayByPlaySpecialEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_play_by_play_special_event is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPLAYERNEWS: {
        if ("layout/cell_player_news_0".equals(tag)) {
          return new CellPlayerNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_player_news is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPLAYERSTATS: {
        if ("layout/cell_player_stats_0".equals(tag)) {
          return new CellPlayerStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_player_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPLAYERTOP: {
        if ("layout/cell_player_top_0".equals(tag)) {
          return new CellPlayerTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_player_top is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPROFILEACTION: {
        if ("layout/cell_profile_action_0".equals(tag)) {
          return new CellProfileActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_profile_action is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPROFILEMENU: {
        if ("layout/cell_profile_menu_0".equals(tag)) {
          return new CellProfileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_profile_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPROFILETOP: {
        if ("layout/cell_profile_top_0".equals(tag)) {
          return new CellProfileTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_profile_top is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLROSTER: {
        if ("layout/cell_roster_0".equals(tag)) {
          return new CellRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_roster is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSCHEDULEFUTUREGAME: {
        if ("layout/cell_schedule_future_game_0".equals(tag)) {
          return new CellScheduleFutureGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_schedule_future_game is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSCHEDULENEXTGAME: {
        if ("layout/cell_schedule_next_game_0".equals(tag)) {
          return new CellScheduleNextGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_schedule_next_game is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSCHEDULEPASTGAME: {
        if ("layout/cell_schedule_past_game_0".equals(tag)) {
          return new CellSchedulePastGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_schedule_past_game is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGS: {
        if ("layout/cell_settings_0".equals(tag)) {
          return new CellSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSTANDINGSCONFERENCETYPE: {
        if ("layout/cell_standings_conference_type_0".equals(tag)) {
          return new CellStandingsConferenceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_standings_conference_type is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSTANDINGSSEGMENTEDCONTROLS: {
        if ("layout/cell_standings_segmented_controls_0".equals(tag)) {
          return new CellStandingsSegmentedControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_standings_segmented_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSTANDINGSVALUES: {
        if ("layout/cell_standings_values_0".equals(tag)) {
          return new CellStandingsValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_standings_values is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTABLEPOINTHEADER: {
        if ("layout/cell_table_point_header_0".equals(tag)) {
          return new CellTablePointHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_table_point_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLTABLEPOINTVALUE: {
        if ("layout/cell_table_point_value_0".equals(tag)) {
          return new CellTablePointValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_table_point_value is invalid. Received: " + tag);
      }
      // Id 48. Because (48 - 1) / 50 = 0, floating_menu is handled in this first switch even
      // though the constant appears among the fragment ids.
      case  LAYOUT_FLOATINGMENU: {
        if ("layout/floating_menu_0".equals(tag)) {
          return new FloatingMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      // The last case in this method, id 50. Any id above 50 reaching this switch would fall to
      // the default and return null.
      case  LAYOUT_FRAGMENTARTICLEDETAILS: {
        if ("layout/fragment_article_details_0".equals(tag)) {
          return new FragmentArticleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
      }
      // Returns null, not an exception, for ids this block does not cover. getDataBinder never
      // routes such ids here, because its division by 50 matches the case ranges.
      default:
        return null;
    }
  }

  /**
   * Same pattern as internalGetViewDataBinding0 for internal ids 51 to 100. It checks the tag and
   * either builds the matching binding class or throws IllegalArgumentException. The default
   * returns null for ids outside this block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the block, id 51: (51 - 1) / 50 = 1 is how getDataBinder lands here.
      case  LAYOUT_FRAGMENTBOXSCORE: {
        if ("layout/fragment_box_score_0".equals(tag)) {
          return new FragmentBoxScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box_score is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMKITSCREENHOST: {
        if ("layout/fragment_emkit_screen_host_0".equals(tag)) {
          return new FragmentEmkitScreenHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emkit_screen_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANZONE: {
        if ("layout/fragment_fan_zone_0".equals(tag)) {
          return new FragmentFanZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fan_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEDETAILS: {
        if ("layout/fragment_game_details_0".equals(tag)) {
          return new FragmentGameDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_details is invalid. Received: " + tag);
      }
      // Worked path: the fragment_home resource id maps to internal id 57 in the lookup, (57 - 1)
      // / 50 = 1 selects this method, and the tag "layout/fragment_home_0" selects
      // FragmentHomeBindingImpl.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOST: {
        if ("layout/fragment_host_0".equals(tag)) {
          return new FragmentHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINBOX: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new FragmentInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIA: {
        if ("layout/fragment_media_0".equals(tag)) {
          return new FragmentMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYINFO: {
        if ("layout/fragment_my_info_0".equals(tag)) {
          return new FragmentMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOVERVIEW: {
        if ("layout/fragment_overview_0".equals(tag)) {
          return new FragmentOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYBYPLAY: {
        if ("layout/fragment_play_by_play_0".equals(tag)) {
          return new FragmentPlayByPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_by_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERDETAILS: {
        if ("layout/fragment_player_details_0".equals(tag)) {
          return new FragmentPlayerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERDETAILSPAGER: {
        if ("layout/fragment_player_details_pager_0".equals(tag)) {
          return new FragmentPlayerDetailsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_details_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROSTER: {
        if ("layout/fragment_roster_0".equals(tag)) {
          return new FragmentRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roster is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new FragmentScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSHOST: {
        if ("layout/fragment_settings_host_0".equals(tag)) {
          return new FragmentSettingsHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNINSIGNUP: {
        if ("layout/fragment_sign_in_sign_up_0".equals(tag)) {
          return new FragmentSignInSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTANDINGS: {
        if ("layout/fragment_standings_0".equals(tag)) {
          return new FragmentStandingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_standings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAM: {
        if ("layout/fragment_team_0".equals(tag)) {
          return new FragmentTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMLEADERS: {
        if ("layout/fragment_team_leaders_0".equals(tag)) {
          return new FragmentTeamLeadersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_leaders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMSTATS: {
        if ("layout/fragment_team_stats_0".equals(tag)) {
          return new FragmentTeamStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBBROWSER: {
        if ("layout/fragment_web_browser_0".equals(tag)) {
          return new FragmentWebBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_browser is invalid. Received: " + tag);
      }
      // The second layout with a landscape variant. The portrait tag is tried first, then
      // "layout-land/", so a tag matches at most one branch and the order does not change the
      // result.
      case  LAYOUT_PAGEGALLERY: {
        if ("layout/page_gallery_0".equals(tag)) {
          return new PageGalleryBindingImpl(component, view);
        }
        if ("layout-land/page_gallery_0".equals(tag)) {
          return new PageGalleryBindingLandImpl(component, view);
        }
        // Thrown only if page_gallery's tag matches neither of its two variants.
        throw new IllegalArgumentException("The tag for page_gallery is invalid. Received: " + tag);
      }
      // The table layouts that follow, unlike the others, have no cell_, fragment_ or view_ prefix
      // in their names, but they use the same single-variant check.
      case  LAYOUT_PLAYERSTATSTABLE: {
        if ("layout/player_stats_table_0".equals(tag)) {
          return new PlayerStatsTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_stats_table is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMSTATSTABLE: {
        if ("layout/team_stats_table_0".equals(tag)) {
          return new TeamStatsTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_stats_table is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAINLAYOUT: {
        if ("layout/toolbar_main_layout_0".equals(tag)) {
          return new ToolbarMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARSECONDLAYOUT: {
        if ("layout/toolbar_second_layout_0".equals(tag)) {
          return new ToolbarSecondLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_second_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALENDARWITHLIST: {
        if ("layout/view_calendar_with_list_0".equals(tag)) {
          return new ViewCalendarWithListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar_with_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGAMEDETAILS: {
        if ("layout/view_game_details_0".equals(tag)) {
          return new ViewGameDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGAMESTATSROW: {
        if ("layout/view_game_stats_row_0".equals(tag)) {
          return new ViewGameStatsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_stats_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMATCHUP: {
        if ("layout/view_matchup_0".equals(tag)) {
          return new ViewMatchupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_matchup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERINFO: {
        if ("layout/view_player_info_0".equals(tag)) {
          return new ViewPlayerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERSTATS: {
        if ("layout/view_player_stats_0".equals(tag)) {
          return new ViewPlayerStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERSTATSSEASONS: {
        if ("layout/view_player_stats_seasons_0".equals(tag)) {
          return new ViewPlayerStatsSeasonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_stats_seasons is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERSTATSVALUES: {
        if ("layout/view_player_stats_values_0".equals(tag)) {
          return new ViewPlayerStatsValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_stats_values is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOINTSTABLE: {
        if ("layout/view_points_table_0".equals(tag)) {
          return new ViewPointsTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_points_table is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILEDRAWERCONTENT: {
        if ("layout/view_profile_drawer_content_0".equals(tag)) {
          return new ViewProfileDrawerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_drawer_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOTCHART: {
        if ("layout/view_shot_chart_0".equals(tag)) {
          return new ViewShotChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shot_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEAMLEADER: {
        if ("layout/view_team_leader_0".equals(tag)) {
          return new ViewTeamLeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_team_leader is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEAMSTAT: {
        if ("layout/view_team_stat_0".equals(tag)) {
          return new ViewTeamStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_team_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEAMSTATSLEFT: {
        if ("layout/view_team_stats_left_0".equals(tag)) {
          return new ViewTeamStatsLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_team_stats_left is invalid. Received: " + tag);
      }
      // The last case in this method, id 100. The next id, 101, belongs to the third block.
      case  LAYOUT_VIEWTEAMSSTATSVALUES: {
        if ("layout/view_teams_stats_values_0".equals(tag)) {
          return new ViewTeamsStatsValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_teams_stats_values is invalid. Received: " + tag);
      }
      // Unreachable from getDataBinder, because only ids 51 to 100 are sent here. Returning null
      // keeps the method total for any int.
      default:
        return null;
    }
  }

  /**
   * Third block, holding only internal id 101. It has the same shape as the other two switch
   * methods, and new layouts with ids 102 to 150 would be added as cases here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Reached when (101 - 1) / 50 = 2 in getDataBinder.
      case  LAYOUT_VIEWTOOLBARGAMELIVE: {
        if ("layout/view_toolbar_game_live_0".equals(tag)) {
          return new ViewToolbarGameLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_game_live is invalid. Received: " + tag);
      }
      // Any id other than 101 falls through to null here.
      default:
        return null;
    }
  }

  /**
   * Resolves the binding for a single root view. First the R.layout id is mapped to an internal
   * id; if there is none, null is returned. Otherwise the view's tag must be present, and the
   * internal id's block of 50 picks the switch method that builds the binding. An unknown layout
   * id gives null, a null tag gives RuntimeException, and a wrong tag gives
   * IllegalArgumentException from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put reads back as 0, so layouts from other modules, or ids that
    // are not layouts at all, fall through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0 rather than != 0, but no put stores a value below 1, so it amounts to "is
    // this layout known".
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so a view without a tag and with an unknown
      // layout id still returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag cannot be matched to a variant, so this
        // fails at once rather than in the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups internal ids into blocks of 50: (1 - 1) / 50 = 0, (50 - 1) / 50 =
      // 0, (51 - 1) / 50 = 1, (100 - 1) / 50 = 1, (101 - 1) / 50 = 2. The subtraction makes 50 and
      // 100 fall in the lower block. Ids run only to 101, so no quotient above 2 occurs and each
      // known id reaches a case.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts this mapper does not handle.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null. A known
   * layout whose first view has no tag throws. The switch below has no cases, so every other call
   * ends in null; no layout in this module is built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below. With no views there is no tag to read and nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; unknown layout ids skip straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every block number falls through to the return below, so the computed
      // quotient has no effect on the result.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // The only value this overload ever returns.
    return null;
  }

  /**
   * Reverse of the tag check in the switch methods: given a root view's tag string, it returns the
   * R.layout id of the layout that produced it. A null tag or an unknown string gives 0. Both the
   * portrait and landscape tags of a layout give the same id; for example,
   * "layout-land/page_gallery_0" and "layout/page_gallery_0" both return R.layout.page_gallery.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys is what first initializes that nested class, so its
    // 103-entry map is built on the first getLayoutId call and not at all if the method is never
    // used.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-property id into its name through InnerBrLookup. Ids 0 to 6 are known; any
   * other id returns null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here triggers initialization of InnerBrLookup and so
    // fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of the mappers for modules this one depends on, so their layouts can also
   * be resolved. A fresh list and fresh mapper instances are built on every call; nothing is
   * cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds that follow, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper from the androidx data binding library comes first; the other three
    // belong to modules of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alnovex.emkitmanager.DataBinderMapperImpl());
    result.add(new com.alnovex.emvenue.DataBinderMapperImpl());
    result.add(new com.alnovex.venuewallet.DataBinderMapperImpl());
    // Order follows the adds: the library mapper first, then the three module mappers.
    return result;
  }

  /**
   * Holds the table from binding-property ids to names. Being a static nested class, it is
   * initialized only on first access to sKeys, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Seven entries, keyed 0 to 6. The capacity matches, so the sparse array is sized exactly for
     * the puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all" and the rest to property names in alphabetical order. The keys must
      // match the property ids used by the bindings of this module.
      sKeys.put(0, "_all");
      sKeys.put(1, "abbr");
      sKeys.put(2, "isEditMode");
      sKeys.put(3, "item");
      sKeys.put(4, "name");
      sKeys.put(5, "title");
      // Last entry, id 6. A lookup of 7 or above returns null from convertBrIdToString.
      sKeys.put(6, "value");
    }
  }

  /**
   * Holds the table from tag strings to R.layout ids used by getLayoutId. Like InnerBrLookup, it
   * is built lazily on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 103 entries: one per layout, 101 in all, plus the two extra landscape tags for
     * activity_gallery_pager and page_gallery.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Keys are the same tag strings that the switch methods test with equals, so a tag accepted
      // by getDataBinder also resolves here to the layout it came from.
      sKeys.put("layout/activity_gallery_pager_0", R.layout.activity_gallery_pager);
      // A second key for the same layout id. HashMap allows duplicate values, so the portrait and
      // landscape tags each resolve on their own.
      sKeys.put("layout-land/activity_gallery_pager_0", R.layout.activity_gallery_pager);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_media_details_0", R.layout.activity_media_details);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/cell_ads_0", R.layout.cell_ads);
      sKeys.put("layout/cell_box_score_stats_0", R.layout.cell_box_score_stats);
      sKeys.put("layout/cell_box_score_stats_header_0", R.layout.cell_box_score_stats_header);
      sKeys.put("layout/cell_box_score_stats_values_0", R.layout.cell_box_score_stats_values);
      sKeys.put("layout/cell_box_score_team_0", R.layout.cell_box_score_team);
      sKeys.put("layout/cell_fan_zone_0", R.layout.cell_fan_zone);
      sKeys.put("layout/cell_gallery_square_0", R.layout.cell_gallery_square);
      sKeys.put("layout/cell_game_details_stats_0", R.layout.cell_game_details_stats);
      sKeys.put("layout/cell_game_details_team_leaders_0", R.layout.cell_game_details_team_leaders);
      sKeys.put("layout/cell_game_details_venue_city_0", R.layout.cell_game_details_venue_city);
      sKeys.put("layout/cell_game_small_0", R.layout.cell_game_small);
      sKeys.put("layout/cell_home_carousel_middle_0", R.layout.cell_home_carousel_middle);
      sKeys.put("layout/cell_home_carousel_top_0", R.layout.cell_home_carousel_top);
      sKeys.put("layout/cell_home_contextual_menu_item_0", R.layout.cell_home_contextual_menu_item);
      sKeys.put("layout/cell_home_game_list_0", R.layout.cell_home_game_list);
      sKeys.put("layout/cell_home_tabs_0", R.layout.cell_home_tabs);
      sKeys.put("layout/cell_home_twitter_0", R.layout.cell_home_twitter);
      sKeys.put("layout/cell_inbox_0", R.layout.cell_inbox);
      sKeys.put("layout/cell_inbox_empty_0", R.layout.cell_inbox_empty);
      sKeys.put("layout/cell_leader_0", R.layout.cell_leader);
      sKeys.put("layout/cell_menu_carousel_item_0", R.layout.cell_menu_carousel_item);
      sKeys.put("layout/cell_more_0", R.layout.cell_more);
      sKeys.put("layout/cell_nba_media_0", R.layout.cell_nba_media);
      sKeys.put("layout/cell_notification_0", R.layout.cell_notification);
      sKeys.put("layout/cell_paging_progress_0", R.layout.cell_paging_progress);
      sKeys.put("layout/cell_play_by_play_event_0", R.layout.cell_play_by_play_event);
      sKeys.put("layout/cell_play_by_play_special_event_0", R.layout.cell_play_by_play_special_event);
      sKeys.put("layout/cell_player_news_0", R.layout.cell_player_news);
      sKeys.put("layout/cell_player_stats_0", R.layout.cell_player_stats);
      sKeys.put("layout/cell_player_top_0", R.layout.cell_player_top);
      sKeys.put("layout/cell_profile_action_0", R.layout.cell_profile_action);
      sKeys.put("layout/cell_profile_menu_0", R.layout.cell_profile_menu);
      sKeys.put("layout/cell_profile_top_0", R.layout.cell_profile_top);
      sKeys.put("layout/cell_roster_0", R.layout.cell_roster);
      sKeys.put("layout/cell_schedule_future_game_0", R.layout.cell_schedule_future_game);
      sKeys.put("layout/cell_schedule_next_game_0", R.layout.cell_schedule_next_game);
      sKeys.put("layout/cell_schedule_past_game_0", R.layout.cell_schedule_past_game);
      sKeys.put("layout/cell_settings_0", R.layout.cell_settings);
      sKeys.put("layout/cell_standings_conference_type_0", R.layout.cell_standings_conference_type);
      sKeys.put("layout/cell_standings_segmented_controls_0", R.layout.cell_standings_segmented_controls);
      sKeys.put("layout/cell_standings_values_0", R.layout.cell_standings_values);
      sKeys.put("layout/cell_table_point_header_0", R.layout.cell_table_point_header);
      sKeys.put("layout/cell_table_point_value_0", R.layout.cell_table_point_value);
      // floating_menu's tag resolves to R.layout.floating_menu; the internal id (48) is not
      // involved in this direction.
      sKeys.put("layout/floating_menu_0", R.layout.floating_menu);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_article_details_0", R.layout.fragment_article_details);
      sKeys.put("layout/fragment_box_score_0", R.layout.fragment_box_score);
      sKeys.put("layout/fragment_emkit_screen_host_0", R.layout.fragment_emkit_screen_host);
      sKeys.put("layout/fragment_fan_zone_0", R.layout.fragment_fan_zone);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_game_details_0", R.layout.fragment_game_details);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_host_0", R.layout.fragment_host);
      sKeys.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      sKeys.put("layout/fragment_media_0", R.layout.fragment_media);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_info_0", R.layout.fragment_my_info);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_overview_0", R.layout.fragment_overview);
      sKeys.put("layout/fragment_play_by_play_0", R.layout.fragment_play_by_play);
      sKeys.put("layout/fragment_player_details_0", R.layout.fragment_player_details);
      sKeys.put("layout/fragment_player_details_pager_0", R.layout.fragment_player_details_pager);
      sKeys.put("layout/fragment_roster_0", R.layout.fragment_roster);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_host_0", R.layout.fragment_settings_host);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_in_sign_up_0", R.layout.fragment_sign_in_sign_up);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_standings_0", R.layout.fragment_standings);
      sKeys.put("layout/fragment_team_0", R.layout.fragment_team);
      sKeys.put("layout/fragment_team_leaders_0", R.layout.fragment_team_leaders);
      sKeys.put("layout/fragment_team_stats_0", R.layout.fragment_team_stats);
      sKeys.put("layout/fragment_web_browser_0", R.layout.fragment_web_browser);
      // Portrait tag for page_gallery; the landscape key on the next line points to the same
      // R.layout value.
      sKeys.put("layout/page_gallery_0", R.layout.page_gallery);
      // Landscape counterpart. getLayoutId cannot tell the two variants apart, since both yield
      // R.layout.page_gallery.
      sKeys.put("layout-land/page_gallery_0", R.layout.page_gallery);
      sKeys.put("layout/player_stats_table_0", R.layout.player_stats_table);
      sKeys.put("layout/team_stats_table_0", R.layout.team_stats_table);
      sKeys.put("layout/toolbar_main_layout_0", R.layout.toolbar_main_layout);
      sKeys.put("layout/toolbar_second_layout_0", R.layout.toolbar_second_layout);
      sKeys.put("layout/view_calendar_with_list_0", R.layout.view_calendar_with_list);
      sKeys.put("layout/view_game_details_0", R.layout.view_game_details);
      sKeys.put("layout/view_game_stats_row_0", R.layout.view_game_stats_row);
      sKeys.put("layout/view_matchup_0", R.layout.view_matchup);
      sKeys.put("layout/view_player_info_0", R.layout.view_player_info);
      sKeys.put("layout/view_player_stats_0", R.layout.view_player_stats);
      sKeys.put("layout/view_player_stats_seasons_0", R.layout.view_player_stats_seasons);
      sKeys.put("layout/view_player_stats_values_0", R.layout.view_player_stats_values);
      sKeys.put("layout/view_points_table_0", R.layout.view_points_table);
      sKeys.put("layout/view_profile_drawer_content_0", R.layout.view_profile_drawer_content);
      sKeys.put("layout/view_shot_chart_0", R.layout.view_shot_chart);
      sKeys.put("layout/view_team_leader_0", R.layout.view_team_leader);
      sKeys.put("layout/view_team_stat_0", R.layout.view_team_stat);
      sKeys.put("layout/view_team_stats_left_0", R.layout.view_team_stats_left);
      sKeys.put("layout/view_teams_stats_values_0", R.layout.view_teams_stats_values);
      // Last of the 103 puts. A new layout needs a key here as well as a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a switch case, or getLayoutId will return 0 for its tag.
      sKeys.put("layout/view_toolbar_game_live_0", R.layout.view_toolbar_game_live);
    }
  }
}
