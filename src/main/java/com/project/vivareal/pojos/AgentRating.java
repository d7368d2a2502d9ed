/*
 * Parcelable holder of a rating given to a target, with an optional reason id, its description and
 * a comment, so it can travel in Intents or Bundles. writeToParcel and the Parcel constructor
 * handle the five fields in the same order, and that order must stay aligned whenever a field is
 * added.
 */
package com.project.vivareal.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentRating implements Parcelable {

    /**
     * Boxed so that a missing reason can be null; writeValue and readValue carry that null through
     * the parcel, which writeInt could not.
     */
    private Integer reasonId;
    private int rating;
    private String targetId;
    private String comment;
    private String reasonDescription;

    public int getRating() {
        return rating;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    /**
     * Takes a primitive int, so this setter cannot clear the reason back to null.
     */
    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.reasonId);
        dest.writeInt(this.rating);
        dest.writeString(this.targetId);
        dest.writeString(this.comment);
        dest.writeString(this.reasonDescription);
    }

    public AgentRating() {
    }

    public AgentRating(Parcel in) {
        this.reasonId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rating = in.readInt();
        this.targetId = in.readString();
        this.comment = in.readString();
        this.reasonDescription = in.readString();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<AgentRating> CREATOR = new Parcelable.Creator<AgentRating>() {
        @Override
        public AgentRating createFromParcel(Parcel source) {
            return new AgentRating(source);
        }

        @Override
        public AgentRating[] newArray(int size) {
            return new AgentRating[size];
        }
    };
}
