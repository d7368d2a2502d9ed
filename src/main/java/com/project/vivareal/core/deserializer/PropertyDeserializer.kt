/*
 * Builds a Property from JSON in two steps. The injected Gson first maps the element directly.
 * Values from a nested developmentInformation object, when one is present, are then laid over it.
 * The framework entry point and the InputStream overload both go through deserialize(node), which
 * runs these steps in that order. The overlay reads salePrice from the already-mapped Property, so
 * it must come second.
 */
package com.project.vivareal.core.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.project.vivareal.pojos.DevelopmentInformation
import com.project.vivareal.pojos.Promotion
import com.project.vivareal.pojos.Property

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

import org.koin.java.KoinJavaComponent

class PropertyDeserializer : JsonDeserializer<Property?> {
    private val gson: Gson by KoinJavaComponent.inject(Gson::class.java)

    /**
     * Does nothing unless the element is an object with a developmentInformation key. When the key
     * is present, its values overwrite the range, price and project fields that Gson already set.
     */
    private fun deserializeDevelopmentInformation(jsonElement: JsonElement, property: Property) {
        if (jsonElement.isJsonObject && jsonElement.asJsonObject.has("developmentInformation")) {
            val jsonObject: JsonElement =
                jsonElement.asJsonObject.get("developmentInformation")

            val developmentInformation: DevelopmentInformation? =
                gson.fromJson(jsonObject, DevelopmentInformation::class.java)

            if (developmentInformation != null) {
                property.roomsFrom = developmentInformation.roomsFrom
                property.roomsTo = developmentInformation.roomsTo

                property.bathroomsFrom = developmentInformation.bathroomsFrom
                property.bathroomsUpTo = developmentInformation.bathroomsTo

                property.parkingSpotsFrom = developmentInformation.parkingSpotsFrom
                property.parkingSpotsTo = developmentInformation.parkingSpotsTo

                property.areaFrom = developmentInformation.areaFrom
                property.areaTo = developmentInformation.areaTo
                property.priceVisible = developmentInformation.isPriceVisible
                property.priceFrom = developmentInformation.priceFrom
                property.priceTo = developmentInformation.priceTo
                property.projectName = developmentInformation.projectName
                property.constructionStatus = developmentInformation.constructionStatusCode

                property.projectUrlLogo = developmentInformation.projectUrlLogo

                // A promotion is created only for a non-empty discount name. A name equal to the
                // fixed token, ignoring case, is replaced by its display form.
                if (null != developmentInformation.discountName && developmentInformation.discountName.isNotEmpty()) {
                    val discount = Promotion()
                    discount.discount = developmentInformation.discountValue
                    discount.promotionName =
                        if (developmentInformation.discountName.equals("Blackfriday",true)) "Black Friday" else developmentInformation.discountName
                    discount.isShowDiscount = developmentInformation.isShowDiscount

                    discount.status = developmentInformation.discountStatus
                    // discountValue is applied as a fraction of salePrice: salePrice 400000 and
                    // discountValue 0.1 give 360000.
                    discount.promotionPrice =
                        property.salePrice * (1 - developmentInformation.discountValue)
                    property.promotion = discount
                }
            }
        }
    }

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Property {
        return deserialize(json);
    }

    fun deserialize(node: JsonElement): Property {
        val property: Property? =
            gson.fromJson(node, Property::class.java)
        // The node must decode to a non-null Property, since the !! throws on null.
        deserializeDevelopmentInformation(node, property!!)
        return property
    }

    @Throws(IOException::class)
    fun deserialize(`in`: InputStream): Property {
        // The stream is first read whole into a JsonElement, so the same tree feeds both the
        // direct mapping and the overlay.
        val node = gson.fromJson(InputStreamReader(`in`), JsonElement::class.java)
        return deserialize(node)
    }
}
