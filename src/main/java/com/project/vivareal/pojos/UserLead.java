/*
 * Read-only holder: no constructor or setters are shown, so the listing, creation time and trace
 * id stay null until set from outside.
 */
package com.project.vivareal.pojos;

import java.util.Calendar;

/**
 * A lead the user sent, with the listing it was about.
 */
public class UserLead {
    private Property listing;
    private Calendar createdAt;
    private String traceId;

    public Property getListing() {
        return listing;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public String getTraceId() {
        return traceId;
    }
}
