/*
 * Fixed integer ids for data-binding variable names, from _all at 0 to vm at 10; bindings set each
 * variable by its number.
 */
package com.fenvolin.news;

public class BR {
  public static final int _all = 0;

  public static final int commonlyAddress = 1;

  public static final int distance = 2;

  public static final int emptyModel = 3;

  public static final int isHistory = 4;

  public static final int item = 5;

  public static final int line = 6;

  public static final int searchViewModel = 7;

  public static final int simpleType = 8;

  public static final int userViewModel = 9;

  public static final int vm = 10;
}
