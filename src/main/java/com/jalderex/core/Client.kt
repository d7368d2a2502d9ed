package com.jalderex.core

/**
 * The brand this app runs as; its portal gives the site host, the source and the x-domain header.
 */
class Client(val portal: Portal)
