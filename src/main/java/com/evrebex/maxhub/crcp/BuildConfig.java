package com.evrebex.maxhub.crcp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evrebex.maxhub.crcp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "full";
  public static final String CRCP_BUNDLE_VERSION_NAME = "R.1.14.10.166";
}
