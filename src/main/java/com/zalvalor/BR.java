/*
 * Declares one binding id, _all, equal to 0, the only id here.
 */
package com.zalvalor;

public class BR {
  public static final int _all = 0;
}
