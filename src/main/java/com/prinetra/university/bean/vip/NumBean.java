package com.prinetra.university.bean.vip;

/**
 * The answer of a paid-order query; callers only need it to exist.
 */
public class NumBean {
}
