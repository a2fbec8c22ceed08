/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.lanmefen.pistons;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.lanmefen.pistons";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from default config.
  public static final int MENU_ID_FAN_ZONE = 101;
  // Field from default config.
  public static final int MENU_ID_HOME_CAROUSEL = 102;
  // Field from default config.
  public static final int MENU_ID_HOME_CONTEXTUAL = 103;
  // Field from default config.
  public static final int MENU_ID_HOME_SECOND_CAROUSEL = 104;
  // Field from default config.
  public static final int MENU_ID_MORE = 105;
  // Field from default config.
  public static final int MENU_ID_PROFILE = 106;
  // Field from default config.
  public static final int MENU_ID_QUICK_BUG = 107;
  // Field from default config.
  public static final int MENU_ID_ROSTER_SPONSOR = 108;
  // Field from default config.
  public static final int MENU_ID_SCHEDULE_PRESENTED_BY = 109;
  // Field from default config.
  public static final int MENU_ID_SHEDULE_SPONSOR = 110;
  // Field from default config.
  public static final int MENU_ID_STANDINGS_SPONSOR = 111;
  // Field from default config.
  public static final int MENU_ID_TEAM_LEADERS_SPONSOR = 112;
  // Field from default config.
  public static final int MENU_ID_TEAM_STATS_SPONSOR = 113;
  // Field from default config.
  public static final int MENU_ID_TOP_SPONSORSHIP_BANNER = 114;
  // Field from default config.
  public static final int TEAM_ID = 11;
}
