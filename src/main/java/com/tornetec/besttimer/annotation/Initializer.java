/*
 * Single-method interface that receives one object of type T to act on.
 */
package com.tornetec.besttimer.annotation;

public interface Initializer<T> {

    void init(T t);

}
