/*
 * Carries a post's id, author fields and title as private strings with getters only; nothing in
 * the class assigns them, so each stays null unless filled from outside its methods.
 */
package com.prinetra.university.find.bean;

/**
 * A post shown in the feed header: its author (nickname, head, role "1"/"2" for the badges) and title.
 */
public class SquareUpdate {
    private String id;
    private String nickname;
    private String head;
    private String role;
    private String title;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public String getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }
}
