/*
 * Lists two distance units, kilometer and meter, with no extra data or methods.
 */
package com.jalderex.core.domain.entity.listing;

public enum MetricUnit {
    KILOMETER, METER
}
