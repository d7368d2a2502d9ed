/*
 * Snapshot of an Nps: score and comment are copied once into final fields, so later changes to
 * that Nps are not seen here.
 */
package com.project.vivareal.pojos;

/**
 * A survey answer as the survey API takes it.
 */
public class VivaNps {
    private final int score;
    private final String comment;

    public VivaNps(Nps nps) {
        this.score = nps.getScore();
        this.comment = nps.getComment();
    }

    public int getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }
}
