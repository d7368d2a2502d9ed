/*
 * Names two page sources as plain constants with no attached data.
 */
package com.jalderex.proposal.model;

public enum PageSource {
    LDP,
    FORM,
}
