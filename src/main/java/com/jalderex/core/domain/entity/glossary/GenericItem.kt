/*
 * Open base class for glossary items; every field has a default, so subclasses such as AmenityItem
 * can call its constructor without arguments.
 */
package com.jalderex.core.domain.entity.glossary

open class GenericItem(
    var singular: String = "",
    var plural: String = "",
    var deprecated: Boolean = false
)
