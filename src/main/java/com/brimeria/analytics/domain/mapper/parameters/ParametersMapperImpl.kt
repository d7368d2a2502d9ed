package com.brimeria.analytics.domain.mapper.parameters

import com.brimeria.analytics.contract.exception.model.ParametersMapperException
import com.brimeria.analytics.data.api.analytics.model.ParameterInfo

/**
 * [ParametersMapper] implementation.
 *
 */
internal class ParametersMapperImpl : ParametersMapper {

    /**
     * It creates a linked map having [Event.parametersInfo]'s elements as keys and the [paramsValues]'s elements as values.
     * For that, it needs [paramsValues]'s size to be equals the [Event.parametersInfo]'s size in order to map both sizes properly.
     * If it happens the sizes are not equals, a [ParametersMapperException] exception is thrown.
     *
     * @param parametersInfo the list of [ParameterInfo] from a corresponding [Event].
     * @param paramsValues list with parameters' values from a corresponding [Event].
     * ideally mapped with the [Event.parametersInfo]'s parameterIndex.
     * @return a linked hash map consisting of both [Event.parametersInfo]'s parameterName and the [paramsValues]'s elements.
     */
    override fun map(parametersInfo: List<ParameterInfo>, paramsValues: List<Any>): Map<String, Any> {
        // Equal sizes do not prove the indexes are valid. A parameterIndex outside paramsValues
        // still throws IndexOutOfBoundsException.
        if (paramsValues.size != parametersInfo.size) {
            throw ParametersMapperException.get(
                parametersInfo.map { it.toString() },
                paramsValues,
                "List sizes (values and keys) are not equals"
            )
        }

        // A mutableMapOf keeps insertion order, so the result follows the order of parametersInfo,
        // not parameterIndex. A duplicate parameterName keeps the last value.
        val parametersMap = mutableMapOf<String, Any>()
        parametersInfo.forEach { parameter ->
            parametersMap[parameter.parameterName] = paramsValues[parameter.parameterIndex]
        }
        return parametersMap
    }

    companion object
}
