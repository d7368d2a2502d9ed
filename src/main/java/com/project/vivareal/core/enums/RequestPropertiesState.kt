/*
 * States of a property request: none, loading, a PropertyResult, or a failure's Throwable; being
 * sealed, a when over them needs no else.
 */
package com.project.vivareal.core.enums

import com.project.vivareal.core.net.request.RequestProperties

sealed class RequestPropertiesState {

    object Empty : RequestPropertiesState()
    object Loading : RequestPropertiesState()
    class Success(val propertyResult: RequestProperties.PropertyResult) : RequestPropertiesState()
    class Error(val error: Throwable) : RequestPropertiesState()
}
