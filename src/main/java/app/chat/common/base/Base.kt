/*
 * Type aliases only, so these names are the app.base types themselves, not subclasses.
 */
package app.chat.common.base

// The chat screens share app.base's holder and state types.
typealias BaseViewHolder<T> = app.base.BaseViewHolder<T>
typealias BaseState = app.base.BaseState
