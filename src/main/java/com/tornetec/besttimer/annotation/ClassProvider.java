/*
 * Supplies a Class object; ClassResolver instantiates implementations by name and caches what
 * getTarget returns.
 */
package com.tornetec.besttimer.annotation;

public interface ClassProvider {

    Class<?> getTarget();

}
