/*
 * Package-name constants; ClassResolver builds provider class names under CLAZZ_PACKAGE.
 */
package com.tornetec.besttimer.annotation;

public class ProcessorConstants {

    public static final String INIT_PACKAGE = "com.tornetec.besttimer.processor.init";

    public static final String CLAZZ_PACKAGE = "com.tornetec.besttimer.processor.clazz";

}
