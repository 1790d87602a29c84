package com.prinetra.university.bean.EventBusEvent;

/**
 * Asks the Mine tab to reload the user's data.
 */
public class MineRefreshEvent {
}
