/*
 * Stand-in for CC (com.billy.cc, component calls): a call to a component by name, with an action name and
 * parameters. The component is found among the app's IComponent classes (COMPONENTS below does what CC's
 * build-time registration does), its onCall runs, and the CCResult it sends (now or later through
 * sendCCResult with the call id) reaches the caller's callback on the main thread.
 */
package com.billy.cc.core.component;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CC {

    /** The app's components: every class in the app that implements IComponent. */
    private static final String[] COMPONENTS = {
            "com.prinetra.university.component_form.component.FormComponent",
            "com.prinetra.university.component_univ.router.UnivComponent",
            "com.prinetra.university.component_live.router.LiveComponent",
            "com.prinetra.university.component_match.router.MatchComponent",
    };

    private static Map<String, IComponent> components;
    private static final Map<String, CC> pending = new HashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String componentName;
    private String actionName;
    private final Map<String, Object> params = new HashMap<>();
    private String callId;
    private IComponentCallback callback;
    private boolean finished;

    private CC(String componentName) {
        this.componentName = componentName;
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public static class Builder {
        private final CC cc;

        private Builder(String componentName) {
            cc = new CC(componentName);
        }

        public Builder setActionName(String actionName) {
            cc.actionName = actionName;
            return this;
        }

        public Builder addParam(String key, Object value) {
            cc.params.put(key, value);
            return this;
        }

        public CC build() {
            return cc;
        }
    }

    public String getActionName() {
        return actionName;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    /** The application context: callers give none. */
    public Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCallId() {
        return callId;
    }

    /**
     * Calls the component; the callback gets the result on the main thread. Returns the call id.
     */
    public String callAsyncCallbackOnMainThread(IComponentCallback callback) {
        this.callback = callback;
        this.callId = componentName + ":" + ids.incrementAndGet();
        IComponent component = findComponent(componentName);
        if (component == null) {
            finish(CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component named " + componentName));
            return callId;
        }
        synchronized (pending) {
            pending.put(callId, this);
        }
        boolean answersLater = component.onCall(this);
        if (!answersLater && !finished) {
            finish(CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, componentName + " did not answer " + actionName));
        }
        return callId;
    }

    /** A component's answer to the call with this id. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc;
        synchronized (pending) {
            cc = pending.get(callId);
        }
        if (cc != null) {
            cc.finish(result);
        }
    }

    private void finish(final CCResult result) {
        synchronized (pending) {
            if (finished) {
                return;
            }
            finished = true;
            pending.remove(callId);
        }
        if (callback == null) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                callback.onResult(CC.this, result);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }

    private static synchronized IComponent findComponent(String name) {
        if (components == null) {
            components = new HashMap<>();
            for (String className : COMPONENTS) {
                try {
                    IComponent component = (IComponent) Class.forName(className).getDeclaredConstructor().newInstance();
                    components.put(component.getName(), component);
                } catch (ReflectiveOperationException e) {
                    // Not part of this build.
                }
            }
        }
        return components.get(name);
    }
}
