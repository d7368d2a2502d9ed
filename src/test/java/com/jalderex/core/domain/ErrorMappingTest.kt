/*
 * Checks that server error bodies and network failures become negotiation and scheduler
 * exceptions. Each error body carries a code and an error text: the code picks the exception class
 * and the text becomes its message. The failure helper runs a suspend block and returns what it
 * threw, so the mappings done inside runWithCatch and CancelScheduleInteractor can be compared
 * directly.
 */
package com.jalderex.core.domain

import com.jalderex.core.domain.common.runWithCatch
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationGenericException
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationHttpException
import com.jalderex.core.domain.entity.negotiation.exception.NegotiationIOException
import com.jalderex.core.domain.entity.negotiation.exception.toNegotiationException
import com.jalderex.core.domain.entity.scheduler.ScheduleResponse
import com.jalderex.core.domain.entity.scheduler.exception.DuplicatedScheduleException
import com.jalderex.core.domain.entity.scheduler.exception.OfferIsNotAllowedException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerIOException
import com.jalderex.core.domain.entity.scheduler.exception.TooEarlyScheduleDateException
import com.jalderex.core.domain.interactor.scheduler.CancelScheduleInteractor
import com.jalderex.core.domain.interactor.scheduler.toSchedulerException
import com.jalderex.core.domain.repository.scheduler.SchedulerRepository
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class ErrorMappingTest {

    private fun body(code: String) = """{"code":"$code","error":"explained"}""".toResponseBody()

    /**
     * Wraps the body in a 409 HttpException, as a failed Retrofit call would throw.
     */
    private fun httpError(code: String) = HttpException(Response.error<Any>(409, body(code)))

    /**
     * Returns the thrown exception. If the block completes without throwing, the !! fails the test
     * with a NullPointerException.
     */
    private fun failure(block: suspend () -> Unit): Throwable =
        runCatching { runBlocking { block() } }.exceptionOrNull()!!

    @Test
    fun `negotiation error codes map to their exceptions`() {
        assertEquals(OfferIsNotAllowedException("explained"), body("OFR003").toNegotiationException())
        // An unknown code falls back to NegotiationHttpException, which still carries the error
        // text.
        assertEquals(NegotiationHttpException("explained"), body("XYZ999").toNegotiationException())
        // With no body there is no text, so the generic exception gets a null message.
        assertEquals(NegotiationGenericException(null), null.toNegotiationException())

        // runWithCatch maps a thrown HttpException by its body code, giving the same result as
        // mapping the body directly.
        assertEquals(OfferIsNotAllowedException("explained"), failure { runWithCatch { throw httpError("OFR003") } })
        // An IOException keeps its own message.
        assertEquals(NegotiationIOException("offline"), failure { runWithCatch { throw IOException("offline") } })
    }

    @Test
    fun `scheduler error codes map to their exceptions`() {
        assertEquals(DuplicatedScheduleException("explained"), body("SCH009").toSchedulerException())
        assertEquals(TooEarlyScheduleDateException("explained"), body("SCH011").toSchedulerException())
        // An unknown scheduler code becomes the generic scheduler exception with the error text.
        assertEquals(SchedulerGenericException("explained"), body("SCH999").toSchedulerException())

        // Every method throws the current error. error is a var so the same interactor can be
        // driven first through an I/O failure and then through an HTTP one.
        val failing = object : SchedulerRepository {
            var error: Throwable = IOException("offline")
            override suspend fun getDates(startDate: String, endDate: String) = throw error
            override suspend fun schedule(body: com.jalderex.core.domain.entity.scheduler.ScheduleBody) = throw error
            override suspend fun getSchedules(listingId: String) = throw error
            override suspend fun cancelSchedule(scheduleId: String): ScheduleResponse = throw error
        }
        val cancel = CancelScheduleInteractor(failing)
        assertEquals(SchedulerIOException("offline"), failure { cancel.execute("v1") })
        // The next call rethrows the HTTP error, which the interactor maps by its code.
        failing.error = httpError("SCH009")
        assertEquals(DuplicatedScheduleException("explained"), failure { cancel.execute("v1") })
    }
}
