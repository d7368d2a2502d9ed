// Stand-in for the Salesforce Marketing Cloud SDK module type that the ready callbacks receive.
package com.salesforce.marketingcloud.sfmcsdk.modules

interface ModuleInterface
