package com.prinetra.university.bean.EventBusEvent;

/**
 * Posted after a successful login.
 */
public class LoginEvent {
}
