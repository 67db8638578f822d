/*
 * Declares one constant: the name of a custom permission in this application's package.
 */
package com.altenex.propertymanagementhelper;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.altenex.propertymanagementhelper.permission.JPUSH_MESSAGE";
  }
}
