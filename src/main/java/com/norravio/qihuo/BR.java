/*
 * Id 0 is the _all value that the library mappers name.
 */
package com.norravio.qihuo;

/**
 * Binding ids of the app's data-binding layouts: only _all, since no layout declares variables.
 */
public class BR {
  public static final int _all = 0;
}
