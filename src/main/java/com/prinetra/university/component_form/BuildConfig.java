package com.prinetra.university.component_form;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinetra.university.component_form";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gk_student";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.5.3";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
