/*
 * Three stateless exception singletons under one sealed parent, so when-matching is exhaustive.
 */
package com.jalderex.analytics.provider.data.model

sealed class FileExceptions: Exception(){
    object UnrecoverableFileException : FileExceptions()
    object MapperException: FileExceptions()
    object GenericException: FileExceptions()
}
