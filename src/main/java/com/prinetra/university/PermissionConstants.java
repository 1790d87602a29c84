package com.prinetra.university;

/**
 * 权限
 */
public final class PermissionConstants {

    public static final class Push {
        /**
         * Permission name for push messages, prefixed with the application id com.prinetra.gaokao.
         */
        public static final String JPUSH_MESSAGE = "com.prinetra.gaokao.permission.JPUSH_MESSAGE";
    }
}
