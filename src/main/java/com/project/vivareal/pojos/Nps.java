/*
 * Moves a survey answer between Android components as a Parcelable. The Parcel constructor reads
 * the score and then the comment, in the same order that writeToParcel writes them, so the two
 * must change together. The comment may be null, and Parcel's string methods carry that null
 * across unchanged.
 */
package com.project.vivareal.pojos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's answer to the satisfaction survey: a score from 0 to 10 and an optional comment.
 */
public class Nps implements Parcelable {

    /**
     * Android uses this factory to rebuild answers from a Parcel. It also uses it to size typed
     * arrays of answers.
     */
    public static final Parcelable.Creator<Nps> CREATOR = new Parcelable.Creator<Nps>() {
        @Override
        public Nps createFromParcel(Parcel in) {
            return new Nps(in);
        }

        @Override
        public Nps[] newArray(int size) {
            return new Nps[size];
        }
    };

    private int score;
    private String comment;

    public Nps() {
    }

    /**
     * Reads the score first and then the comment, mirroring writeToParcel. If either side reorders
     * its fields, later values are read from the wrong place.
     */
    protected Nps(Parcel in) {
        score = in.readInt();
        comment = in.readString();
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(score);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
