/*
 * Fixed build constants for the live module, all compile-time finals. Code guarded by if (DEBUG)
 * is dropped by the compiler. Callers inline these values, so changing one means recompiling every
 * class that reads it.
 */
package com.prinetra.university.component_live;

public final class LiveBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.prinetra.university.component_live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gk_student";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.5.3";
  public static final String BUILD_HASH = "";
  public static final String BUILD_TIME = "";
}
