package com.lib.csmaster.sdk;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.lib.csmaster.sdk";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.lib.csmaster.sdk";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "3.2.8.5";
  public static final int VERSION_CODE = 1;
}
