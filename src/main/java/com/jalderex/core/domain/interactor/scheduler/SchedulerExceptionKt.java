package com.jalderex.core.domain.interactor.scheduler;

import com.google.gson.Gson;
import com.jalderex.core.domain.entity.scheduler.SchedulerErrorResponse;
import com.jalderex.core.domain.entity.scheduler.exception.AlreadyCanceledScheduleException;
import com.jalderex.core.domain.entity.scheduler.exception.DateAlreadyScheduledException;
import com.jalderex.core.domain.entity.scheduler.exception.DuplicatedScheduleException;
import com.jalderex.core.domain.entity.scheduler.exception.ScheduleForbiddenCancelStatusException;
import com.jalderex.core.domain.entity.scheduler.exception.ScheduleFromAnotherUserException;
import com.jalderex.core.domain.entity.scheduler.exception.SchedulerGenericException;
import com.jalderex.core.domain.entity.scheduler.exception.TooEarlyScheduleDateException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SchedulerExceptionKt {
    
    /**
     * Mirrors the negotiation mapper: null body gives a generic exception with a null message, and
     * known SCH codes map to specific types. An unknown code keeps the server message in
     * SchedulerGenericException, and a body that parses to null uses the raw content as the
     * message. Read or parse failures propagate unchecked.
     */
    public static final @NotNull Throwable toSchedulerException(@Nullable ResponseBody body) {
        Throwable result;
        try {
            if (body == null) {
                return new SchedulerGenericException((String)null);
            }
            // The body can only be consumed once
            String content = body.string();
            SchedulerErrorResponse error = (SchedulerErrorResponse)(new Gson()).l(content, SchedulerErrorResponse.class);
            Throwable exception;
            if (error != null) {
                // A switch on a String throws NullPointerException if the parsed code is null, and
                // that is rethrown to the caller.
                switch(error.getCode()) {
                    case "SCH001":
                        exception = new DateAlreadyScheduledException(error.getMessage());
                        break;
                    case "SCH002":
                        exception = new ScheduleFromAnotherUserException(error.getMessage());
                        break;
                    case "SCH004":
                        exception = new AlreadyCanceledScheduleException(error.getMessage());
                        break;
                    case "SCH009":
                        exception = new DuplicatedScheduleException(error.getMessage());
                        break;
                    case "SCH010":
                        exception = new ScheduleForbiddenCancelStatusException(error.getMessage());
                        break;
                    case "SCH011":
                        exception = new TooEarlyScheduleDateException(error.getMessage());
                        break;
                    default:
                        exception = new SchedulerGenericException(error.getMessage());
                        break;
                }
            } else {
                exception = null;
            }

            result = exception;
            if (exception == null) {
                result = new SchedulerGenericException(content);
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, so callers can see IOException even though
            // it is not declared.
            throw sneakyThrow(thrown);
        }

        return result;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
