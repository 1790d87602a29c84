/*
 * One-method contract that lets a caller reload a screen without knowing its type.
 */
package com.prinetra.university.hp;

/**
 * A screen that can load its content again from the start.
 */
public interface Reloadable {

    void reload(boolean init);
}
