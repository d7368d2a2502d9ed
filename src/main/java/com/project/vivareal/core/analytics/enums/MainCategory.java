/*
 * Each constant carries one string; screen views put one in main_category and the other in
 * main_category_id.
 */
package com.project.vivareal.core.analytics.enums;

/**
 * The app's one main category, reported by name and by id with screen views.
 */
public enum MainCategory {
    MAIN_CATEGORY_VALUE("imoveis"),
    MAIN_CATEGORY_ID("1");

    private final String value;

    MainCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
