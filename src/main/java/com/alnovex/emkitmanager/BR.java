/*
 * Assigns fixed integer ids, zero through six, to named properties that other code refers to by
 * constant.
 */
package com.alnovex.emkitmanager;

public class BR {
  public static final int _all = 0;

  public static final int abbr = 1;

  public static final int isEditMode = 2;

  public static final int item = 3;

  public static final int name = 4;

  public static final int title = 5;

  public static final int value = 6;
}
