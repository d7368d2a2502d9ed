/*
 * Names the apps that send events; signal() gives the upper-case value MadMetrics sends as
 * "application", and marketingApplicationName() gives the lower-case value sent as "brand" on
 * marketing events.
 */
package com.jalderex.madmetrics.events.common

enum class EventApplication {
    ZAP {
        override fun signal() = "ZAP"
        override fun marketingApplicationName() = "zapimoveis"
    },
    VIVAREAL {
        override fun signal() = "VIVAREAL"
        override fun marketingApplicationName() = "vivareal"
    },
    CANALPRO {
        override fun signal() = "CANALPRO"
        override fun marketingApplicationName() = "canalpro"
    },
    PROPLUS {
        override fun signal() = "PROPLUS"
        override fun marketingApplicationName() = "proplus"
    };

    abstract fun signal(): String
    abstract fun marketingApplicationName(): String
}
