/*
 * Pages that send screen views; each reports its MadMetrics PageName's string as page_name, so the
 * wire text is defined in that library.
 */
package com.project.vivareal.core.analytics.enums;

import com.jalderex.madmetrics.model.consumers.model.PageName;

/**
 * The screens that send a screen view, with the page path each one reports.
 */
public enum Page {
    DISCOVER(PageName.DISCOVER),
    FILTER(PageName.FILTER),
    RESULT_PAGE(PageName.RESULT_PAGE);

    private final PageName pageName;

    Page(PageName pageName) {
        this.pageName = pageName;
    }

    public String getValue() {
        return pageName.getValue();
    }
}
