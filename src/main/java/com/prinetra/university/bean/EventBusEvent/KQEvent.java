package com.prinetra.university.bean.EventBusEvent;

/**
 * Posted when the user's exam area (kq) or score profile changed.
 */
public class KQEvent {
}
