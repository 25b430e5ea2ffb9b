/*
 * Declares the only binding-variable id here, _all, with value 0.
 */
package com.ralravel.calendar;

public class BR {
  public static final int _all = 0;
}
