/*
 * Read-only wrapper around the list of the user's leads; the list is returned as held, without
 * copying.
 */
package com.project.vivareal.core.net.responses;

import com.project.vivareal.pojos.UserLead;

import java.util.List;

/**
 * The user's leads, as the listing API sends them.
 */
public class UserLeadResponse {
    private List<UserLead> items;

    public List<UserLead> getItems() {
        return items;
    }
}
