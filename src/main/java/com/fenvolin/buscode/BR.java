/*
 * Integer ids for the data-binding variable names, from _all at 0 to vm at 3.
 */
package com.fenvolin.buscode;

public class BR {
  public static final int _all = 0;

  public static final int emptyModel = 1;

  public static final int item = 2;

  public static final int vm = 3;
}
