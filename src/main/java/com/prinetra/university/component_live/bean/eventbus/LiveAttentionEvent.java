/*
 * Has no fields or methods, so an instance conveys only its type.
 */
package com.prinetra.university.component_live.bean.eventbus;

public class LiveAttentionEvent {
}
