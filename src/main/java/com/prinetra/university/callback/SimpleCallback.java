/*
 * No-argument, no-result callback invoked through performAction.
 */
package com.prinetra.university.callback;

public interface SimpleCallback {
	void performAction();
}
