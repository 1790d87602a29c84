/*
 * Callbacks from a question step: onChoose passes the answered question, and stepNext passes no
 * data.
 */
package com.prinetra.university.hp.test_svip.callback;

import com.prinetra.university.hp.test_svip.bean.NatureTestSVIPBean;

public interface NatureStepListener {
    
    void onChoose(NatureTestSVIPBean natureTestSVIPBean);
    
    void stepNext();
    
}
