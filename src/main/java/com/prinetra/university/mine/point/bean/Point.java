/*
 * Models one row of the points list in memory. Each constructor takes one more field than the one
 * it delegates to, down to the three-field one. After construction, setters change the score,
 * progress text, note and finished flag. A click listener can be attached in a fluent chain.
 */
package com.prinetra.university.mine.point.bean;

import android.view.View;

/**
 * A points task or rule: name is its group (e.g. "常规任务"), type the task (e.g. "每日签到"), mark
 * what to do, score the points it gives, pointData the progress text, additionalDesc an optional
 * HTML note (a format string filled with getAttendCount()).
 */
public class Point {
    private String mark;
    private String name;
    private String type;
    private String score;
    private String pointData;
    private String additionalDesc;
    /**
     * Starts as an empty array, and no method here replaces it, so getAttendCount() always returns
     * zero format arguments rather than null.
     */
    private Object[] attendCount = new Object[0];
    /**
     * Stays false for the constructors that do not take it.
     */
    private boolean finished;
    /**
     * Stays null until setWinOnClickListener is called.
     */
    private View.OnClickListener winOnClickListener;

    public Point(String mark, String name, String type) {
        this.mark = mark;
        this.name = name;
        this.type = type;
    }

    public Point(String mark, String name, String type, boolean finished) {
        this(mark, name, type);
        this.finished = finished;
    }

    public Point(String mark, String name, String type, String score) {
        this(mark, name, type);
        this.score = score;
    }

    public Point(String mark, String name, String type, String score, String pointData) {
        this(mark, name, type, score);
        this.pointData = pointData;
    }

    /**
     * Fills all six fields by delegating to the five-argument constructor, which chains down to
     * the three-argument one.
     */
    public Point(String mark, String name, String type, String score, String pointData, boolean finished) {
        this(mark, name, type, score, pointData);
        this.finished = finished;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPointData() {
        return pointData;
    }

    public void setPointData(String pointData) {
        this.pointData = pointData;
    }

    public String getAdditionalDesc() {
        return additionalDesc;
    }

    public void setAdditionalDesc(String additionalDesc) {
        this.additionalDesc = additionalDesc;
    }

    public Object[] getAttendCount() {
        return attendCount;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public View.OnClickListener getWinOnClickListener() {
        return winOnClickListener;
    }

    /**
     * Returns this, so the call can follow a constructor directly: new Point(m, n,
     * t).setWinOnClickListener(l).
     */
    public Point setWinOnClickListener(View.OnClickListener winOnClickListener) {
        this.winOnClickListener = winOnClickListener;
        return this;
    }
}
