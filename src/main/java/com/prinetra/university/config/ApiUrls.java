/*
 * Groups request addresses as public static final String constants. Because they are compile-time
 * constants, their values are copied into every class that reads them, so changing one means
 * rebuilding those classes.
 */
package com.prinetra.university.config;

/**
 * Addresses of the old sprint-course screens. The code gives none of them, so they stay blank and
 * those requests take the screens' error path.
 */
public class ApiUrls {

    public static final String homeUrl = "";
    public static final String courseListUrl = "";
    public static final String COURSE_DETAIL = "";
    public static final String COURSE_UPVOTE = "";
    public static final String COURSE_CANCEL_UPVOTE = "";
    public static final String STUDY_PROGRESS = "";
    public static final String MY_COURSE = "";
    public static final String SET_WL_URL = "";
}
