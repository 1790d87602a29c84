/*
 * Holds a RadioGroup selection index. setSelectedIndex stores the index it is given and ignores
 * the group argument.
 */
package com.prinetra.university.common_work.binding;

import android.widget.RadioGroup;

public class RadioSelection {
	private int selectedIndex;

	public void setSelectedIndex(RadioGroup group, int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return this.selectedIndex;
	}
}
