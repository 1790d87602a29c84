/*
 * Carries no data, so receivers can tell it apart only by its type.
 */
package com.prinetra.university.bean.EventBusEvent;

public class EventForExpert {
}
