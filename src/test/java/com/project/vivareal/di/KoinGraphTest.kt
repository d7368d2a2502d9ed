/*
 * Starts VivaApplication under Robolectric so that its Koin graph is in GlobalContext. The test
 * then resolves every root-scope definition by its primary type and qualifier and collects a line
 * for each one that throws. A failure is excused when its cause chain holds a
 * NoParameterFoundException or an UnsatisfiedLinkError.
 */
package com.project.vivareal.di

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.project.vivareal.VivaApplication

/**
 * The whole Koin graph that the app starts: every definition that takes no parameters resolves
 * (those behind the hidden hosts' native libraries run up to that call).
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class)
class KoinGraphTest {

    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        // One definition can sit under several registry keys, one per bound type, so distinct
        // resolves it only once; scoped definitions are left out because they need a scope
        // instance.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .mapNotNull { definition ->
                try {
                    koin.get<Any>(definition.primaryType, definition.qualifier)
                    null
                } catch (e: Throwable) {
                    // Parameters come from the caller; the hidden hosts' native libraries are not written.
                    if (generateSequence(e) { it.cause }.any { it is NoParameterFoundException || it is UnsatisfiedLinkError }) null
                    else "${definition.primaryType.simpleName} ${definition.qualifier ?: ""}: ${e.message}"
                }
            }
        // Comparing against an empty string puts every failing definition, one per line, into the
        // assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
