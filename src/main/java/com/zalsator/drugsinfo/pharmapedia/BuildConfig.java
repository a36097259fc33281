package com.zalsator.drugsinfo.pharmapedia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.morsoltech.drugsinfo.pharmapedia.pharma";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.20.009";
}
