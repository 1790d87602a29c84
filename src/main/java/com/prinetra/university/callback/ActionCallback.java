/*
 * Single-method callback that receives an arbitrary object.
 */
package com.prinetra.university.callback;

public interface ActionCallback {
	void action(Object o);
}
