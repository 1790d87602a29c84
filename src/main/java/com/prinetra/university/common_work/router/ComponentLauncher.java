/*
 * Turns a ComponentRequest into an asynchronous CC call. The request's component and action name
 * the target, and its live extras Bundle travels as one parameter.
 */
package com.prinetra.university.common_work.router;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.university.common_work.constant.RouteConstants;

/**
 * Sends a ComponentRequest to its component, with the request's extras as the "data" parameter.
 */
public class ComponentLauncher {

    public static void start(ComponentRequest request) {
        // Starts the call with a null callback, for callers that do not use the result.
        start(request, null);
    }

    /** The callback, if any, gets the component's result on the main thread. */
    public static void start(ComponentRequest request, IComponentCallback callback) {
        CC.obtainBuilder(request.getComponentName())
                .setActionName(request.getActionName())
                .addParam(RouteConstants.DATA_KEY, request.getExtras())
                .build()
                .callAsyncCallbackOnMainThread(callback);
    }
}
