/*
 * Holds the two filter lists of the exam screens; the class sets neither list itself, so each
 * stays null unless it is filled from outside.
 */
package com.prinetra.university.bean;

import java.util.List;

/**
 * Filter options of the exam lists: subjects (xueke) and textbook versions.
 */
public class ExamPropertyBean {
    private List<Major> xueke;
    private List<Version> version;

    public List<Major> getXueke() {
        return xueke;
    }

    public List<Version> getVersion() {
        return version;
    }

    public static class Major {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * A list or spinner that renders items by toString shows the subject name, and Version
         * inherits this; a null name gives a null string.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /** A textbook version: an id and a name like a subject. */
    public static class Version extends Major {
    }
}
