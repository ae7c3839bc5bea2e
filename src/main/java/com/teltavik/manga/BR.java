/*
 * Gives each of twelve names a fixed int, 0 for _all and then 1 to 11 for the other names in
 * alphabetical order, so code can refer to these names by number.
 */
package com.teltavik.manga;

public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int clickListener = 2;

  public static final int dailySignItem = 3;

  public static final int inboxEvent = 4;

  public static final int itemClickListener = 5;

  public static final int longClickHandler = 6;

  public static final int pojo = 7;

  public static final int selected = 8;

  public static final int sign = 9;

  public static final int signed = 10;

  public static final int viewModel = 11;
}
