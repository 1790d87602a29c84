package com.prinetra.university.bean.EventBusEvent;

/**
 * Asks the Find tab to refresh its current page.
 */
public class FindRefreshEvent {
}
