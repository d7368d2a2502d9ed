package com.brimeria.analytics.domain.splitter;

import java.util.List;

/**
 * Splits the event parameters keys and values into a list of both.
 */
public interface EventParameterSplitter {

    /**
     * Splits the parameters.
     *
     * @param parameters The string containing all unformatted event parameters.
     */
    List<String> split(String parameters);
}
