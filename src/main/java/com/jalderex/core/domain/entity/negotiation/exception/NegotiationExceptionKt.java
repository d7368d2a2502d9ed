package com.jalderex.core.domain.entity.negotiation.exception;

import com.google.gson.Gson;
import com.jalderex.core.domain.entity.negotiation.NegotiationErrorResponse;
import com.jalderex.core.domain.entity.scheduler.exception.NegotiationAlreadyCanceledException;
import com.jalderex.core.domain.entity.scheduler.exception.OfferIsNotAllowedException;
import com.jalderex.core.domain.entity.scheduler.exception.OfferIsnotInAcceptedStatusException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NegotiationExceptionKt {

    private static final @NotNull String OfferIsNotAllowedCode = "OFR003";

    private static final @NotNull String OfferIsNotInAcceptedCode = "OFR005";

    private static final @NotNull String NegotiationAlreadyCanceledCode = "NGT001";
    
    /**
     * Maps an error body to a domain exception and returns it rather than throwing it. A null body
     * gives a generic exception with a null message. Known codes map to specific types and any
     * other parsed code to NegotiationHttpException. If the JSON parses to null, the raw content
     * becomes the message. Read or parse failures are rethrown unchecked.
     */
    public static final @NotNull Throwable toNegotiationException(@Nullable ResponseBody body) {
        Throwable result;
        try {
            if (body == null) {
                return new NegotiationGenericException((String)null);
            }
            // The body can only be consumed once
            String content = body.string();
            NegotiationErrorResponse error = (NegotiationErrorResponse)(new Gson()).l(content, NegotiationErrorResponse.class);
            Throwable exception;
            if (error != null) {
                matched: {
                    String code;
                    unmatched: {
                        code = error.getCode();
                        // The switch on hashCode is followed by equals in each case, so a hash
                        // collision with another code still falls through to the unmatched path.
                        switch(code.hashCode()) {
                            case -1993773418:
                                // The literals here must stay equal to the private code constants
                                // above, which this switch does not read.
                                if (code.equals("NGT001")) {
                                    exception = new NegotiationAlreadyCanceledException(error.getMessage());
                                    break matched;
                                }
                                break unmatched;
                            case -1966127368:
                                if (code.equals("OFR003")) {
                                    exception = new OfferIsNotAllowedException(error.getMessage());
                                    break matched;
                                }
                                break unmatched;
                            case -1966127366:
                                if (code.equals("OFR005")) {
                                    exception = new OfferIsnotInAcceptedStatusException(error.getMessage());
                                    break matched;
                                }
                        }
                    }

                    // Reached only for a parsed code that matches none of the three cases.
                    exception = new NegotiationHttpException(error.getMessage());
                }
            } else {
                exception = null;
            }

            result = exception;
            if (exception == null) {
                result = new NegotiationGenericException(content);
            }
        } catch (Throwable thrown) {
            // Exceptions from reading or parsing escape to the caller instead of being wrapped.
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
