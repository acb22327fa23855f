/*
 * Holds the full name of the app's custom message permission as a constant.
 */
package com.zy.lcdriver;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.zy.lcdriver.permission.JPUSH_MESSAGE"
    ;
  }
}
