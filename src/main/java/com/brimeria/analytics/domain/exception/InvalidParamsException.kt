/*
 * A subtype of AnalyticsException, so the catch in AnalyticsContractImpl covers it.
 */
package com.brimeria.analytics.domain.exception

import com.brimeria.analytics.contract.exception.model.AnalyticsException

class InvalidParamsException(message: String) : AnalyticsException(message)
