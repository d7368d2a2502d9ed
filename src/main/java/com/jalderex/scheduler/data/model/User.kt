/*
 * The user stored by Scheduler.setUser; name may be null.
 */
package com.jalderex.scheduler.data.model

data class User(
    val id: String,
    val name: String?,
    val roleType: RoleType
)
