/*
 * Two string constants naming the origin of a similar-listings request; the class has no state or
 * methods.
 */
package com.project.vivareal.core.tasks;

/**
 * The sources a similar-listings request names: after a lead, or from a push message.
 */
public class SimilarListTask {
    public static final String SIMILAR_SOURCE_POST_LEAD = "POST_LEAD";
    public static final String SIMILAR_SOURCE_PUSH = "PUSH";
}
