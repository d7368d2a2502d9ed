package app.base

// Kotlin states extend BaseState; it is the ViewState that BaseViewModel2 holds.
typealias BaseState = ViewState
