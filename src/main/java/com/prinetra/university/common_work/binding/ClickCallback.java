/*
 * Single-method click hook that the bindings below wrap in view click listeners.
 */
package com.prinetra.university.common_work.binding;

import android.view.View;

public interface ClickCallback {
    void onClick(View view);
}
