package com.jalderex.core.data.datasource.local

/**
 * App-wide values kept on the device.
 */
interface CommonLocalRepository
