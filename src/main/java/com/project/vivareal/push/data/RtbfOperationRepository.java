/*
 * Contract for one tracked operation: pending and completed state, its id, and cancelling it.
 */
package com.project.vivareal.push.data;

public interface RtbfOperationRepository {
    boolean isPending();

    boolean isCompleted();

    String getOperationId();

    void cancelOperation();

    void setOperationId(String operationId);
}
