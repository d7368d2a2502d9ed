package com.jalderex.core.domain.repository

/**
 * App-wide values, through their local repository.
 */
interface CommonRepository
