package com.lanmefen.pistons;

/**
 * Binding variable ids for this module's layouts. _all (0) stands for every property at once; the
 * others follow in alphabetical order, with the same values as the SDK modules' BR classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int abbr = 1;

  public static final int isEditMode = 2;

  public static final int item = 3;

  public static final int name = 4;

  public static final int title = 5;

  public static final int value = 6;
}
