/*
 * Carries a payment type string and a result map, both passed to the constructor, with no setters.
 * The map is stored by reference, so changes made to it elsewhere show through getResult.
 */
package com.prinetra.university.bean.EventBusEvent;

import java.util.Map;

public class PayEvent {

    private String mPayType;
    private Map<String,String> mResult;

    public String getPayType() {
        return mPayType;
    }

    public Map<String,String> getResult() {
        return mResult;
    }

    public PayEvent(String payType,Map<String,String> result ) {
        mPayType = payType;
        mResult=result;
    }

}
