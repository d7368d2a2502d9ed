/*
 * A mutable pair of an address and a verified flag. The flag starts false, so an instance is
 * unverified until setVerified(true) is called.
 */
package com.project.vivareal.pojos;

/**
 * An e-mail address of the account.
 */
public class Email {
    private String email;
    private boolean verified;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
