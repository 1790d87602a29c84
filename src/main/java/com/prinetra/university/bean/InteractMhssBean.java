/*
 * Gson-style holder for a result list of InteractResult entries and an int count.
 */
package com.prinetra.university.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InteractMhssBean implements Serializable {
    /**
     * Starts empty rather than null, so iterating info is possible before anything assigns it.
     */
    private List<InteractResult> info = new ArrayList<>();
    private int count;

    public List<InteractResult> getInfo() {
        return info;
    }

    public int getCount() {
        return count;
    }

    /**
     * Static nested record for one question and answer pair with its id; it has getters only and
     * does not implement Serializable.
     */
    public static class InteractResult{
        private String id;
        private String question;
        private String answer;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
