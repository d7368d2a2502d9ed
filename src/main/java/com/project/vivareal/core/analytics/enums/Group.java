/*
 * Screen-view content groups whose string comes from MadMetrics' ContentGroup, so the sent text is
 * defined in that library.
 */
package com.project.vivareal.core.analytics.enums;

import com.jalderex.madmetrics.model.consumers.model.ContentGroup;

/**
 * The content group a screen view belongs to.
 */
public enum Group {
    DISCOVER(ContentGroup.DISCOVER),
    SEARCH(ContentGroup.SEARCH);

    private final ContentGroup contentGroup;

    Group(ContentGroup contentGroup) {
        this.contentGroup = contentGroup;
    }

    public String getValue() {
        return contentGroup.getValue();
    }
}
