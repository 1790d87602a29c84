/*
 * Extends RadioGroup's one-checked rule to RadioButtons inside nested layouts. Each time a
 * ViewGroup child is added, its subtree is walked, and the nested buttons found are recorded and
 * given a shared listener that unchecks the other recorded buttons. clearCheck resets both these
 * nested buttons and the direct ones, which RadioGroup handles itself.
 */
package com.prinetra.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RadioGroup whose RadioButtons may sit inside nested layouts (e.g. rows of options): checking
 * one of them unchecks the others, and clearCheck() clears them all.
 */
public class MyRadioGroup extends RadioGroup {

    /**
     * Filled only by collect; it holds the nested buttons that were present when their subtree was
     * added.
     */
    private final List<RadioButton> nestedButtons = new ArrayList<>();

    private final CompoundButton.OnCheckedChangeListener exclusiveListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking another button fires this listener again with isChecked false, which does
            // nothing, so the loop never recurses. Only the recorded nested buttons are walked;
            // direct children stay under RadioGroup's own handling.
            if (isChecked) {
                for (RadioButton button : nestedButtons) {
                    if (button != buttonView && button.isChecked()) {
                        button.setChecked(false);
                    }
                }
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Direct RadioButtons are handled by RadioGroup itself; only nested ones are collected.
        if (child instanceof ViewGroup) {
            collect((ViewGroup) child);
        }
    }

    private void collect(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                // This replaces any checked-change listener the button already had.
                button.setOnCheckedChangeListener(exclusiveListener);
                nestedButtons.add(button);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    /**
     * Clears the check and the selected state of every option, nested ones included.
     */
    @Override
    public void clearCheck() {
        super.clearCheck();
        for (RadioButton button : nestedButtons) {
            button.setChecked(false);
            button.setSelected(false);
        }
        // The selected state is reset in a separate pass, because setChecked and super.clearCheck
        // change only the checked state.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RadioButton) {
                getChildAt(i).setSelected(false);
            }
        }
    }
}
