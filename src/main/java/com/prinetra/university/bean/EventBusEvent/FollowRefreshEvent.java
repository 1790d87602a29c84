/*
 * An event type with no fields, so only its class tells it apart.
 */
package com.prinetra.university.bean.EventBusEvent;

public class FollowRefreshEvent {
}
