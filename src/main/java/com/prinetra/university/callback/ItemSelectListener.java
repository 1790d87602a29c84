/*
 * Callback receiving the AdapterView and position of a selected item.
 */
package com.prinetra.university.callback;

import android.widget.AdapterView;

public interface ItemSelectListener {
	void onItemSelected(AdapterView<?> parent, int position);
}
