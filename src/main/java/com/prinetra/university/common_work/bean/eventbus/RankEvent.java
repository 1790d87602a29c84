package com.prinetra.university.common_work.bean.eventbus;

/**
 * Posted when the user's saved ranks changed.
 */
public class RankEvent {
}
