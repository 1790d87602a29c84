/*
 * Stand-in for CC (com.billy.cc, component calls): a component that CC finds by its name.
 */
package com.billy.cc.core.component;

public interface IComponent {

    String getName();

    /**
     * Handles a call. Returns true when the component answers later through CC.sendCCResult; when it
     * returns false it must have answered already.
     */
    boolean onCall(CC cc);
}
