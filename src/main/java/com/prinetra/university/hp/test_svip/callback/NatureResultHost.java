/*
 * Gives its user a result bean to show and a flag from fromTest().
 */
package com.prinetra.university.hp.test_svip.callback;

import com.prinetra.university.bean.NatureResultBean;

public interface NatureResultHost {
    
    boolean fromTest();
    
    NatureResultBean getNatureResultBean();
    
}
