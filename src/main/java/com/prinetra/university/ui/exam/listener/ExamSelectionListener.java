/*
 * Callback that reports the currently selected codes together with a subject value.
 */
package com.prinetra.university.ui.exam.listener;

import java.util.Set;

public interface ExamSelectionListener {

    void onSelectionChanged(Set<Integer> selectedCodes, int subject);

}
