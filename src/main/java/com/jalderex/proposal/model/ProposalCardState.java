/*
 * Lists five proposal card states as plain constants without attached values.
 */
package com.jalderex.proposal.model;

public enum ProposalCardState {
    Initial,
    Loading,
    HasProposal,
    NoProposal,
    Error
}
