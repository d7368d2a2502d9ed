/*
 * A string-based callback pair in which both the success path and the error path hand over raw
 * response text.
 */
package com.project.vivareal.core.net.callbacks;

/**
 * The outcome of a request: the server's answer, or the reason it failed.
 */
public interface RequestCallBack {
    void onSuccess(String response);

    void onError(String response);
}
