/*
 * Wraps one content string given at construction; createBean is a static shorthand for the
 * constructor, and only a getter exposes the value.
 */
package com.prinetra.university.component_live.bean.eventbus;

public class LiveIMBean {
    private String content;

    public static LiveIMBean createBean(String content) {
        return new LiveIMBean(content);
    }

    public LiveIMBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
