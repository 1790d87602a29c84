/*
 * No-argument, no-result callback invoked through execute.
 */
package com.prinetra.university.callback;

public interface VoidCallback {
	void execute();
}
