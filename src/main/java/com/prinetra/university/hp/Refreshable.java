/*
 * One-method contract that lets a caller restart a list screen without knowing its type.
 */
package com.prinetra.university.hp;

/**
 * A list screen that can reload from its first page.
 */
public interface Refreshable {

    void refresh(boolean isLogin);
}
