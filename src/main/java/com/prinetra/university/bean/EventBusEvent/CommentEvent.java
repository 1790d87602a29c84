/*
 * Carries one int comment type, fixed at construction because there is no setter.
 */
package com.prinetra.university.bean.EventBusEvent;

public class CommentEvent {

    private int commentType;

    public CommentEvent(int commentType) {
        this.commentType = commentType;
    }

    public int getCommentType() {
        return commentType;
    }
}
