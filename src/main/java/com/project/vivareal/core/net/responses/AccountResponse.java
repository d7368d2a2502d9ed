/*
 * Converts a domain user response into a flat account object. Name and uuid are copied directly.
 * Each source email becomes an Email carrying its address and, when set, its verified flag. Each
 * source phone becomes a PhoneNumber with the same number and type.
 */
package com.project.vivareal.core.net.responses;

import com.jalderex.core.domain.entity.account.Phone;
import com.jalderex.core.domain.entity.account.response.UserResponse;
import com.project.vivareal.pojos.Email;
import com.project.vivareal.pojos.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class AccountResponse {

    private String name;
    private String uuid;
    private List<Email> emails;
    private List<PhoneNumber> phones;

    public static AccountResponse fromUserResponse(final UserResponse userResponse) {
        final AccountResponse accountResponse = new AccountResponse();
        accountResponse.setName(userResponse.getName());
        accountResponse.setUuid(userResponse.getUuid());

        // When the source has no emails (null or empty), the emails field stays null rather than
        // empty, so callers must null-check getEmails().
        if (userResponse.getEmails() != null && !userResponse.getEmails().isEmpty()) {
            // The list must be set before the loop, because each copied email is appended through
            // getEmails().
            accountResponse.setEmails(new ArrayList<>());
            for (com.jalderex.core.domain.entity.account.Email email : userResponse.getEmails()) {
                Email customEmail = new Email();
                customEmail.setEmail(email.getEmail());
                
                // A null source flag skips setVerified, so the target keeps whatever value a new
                // Email starts with.
                if (email.getVerified() != null) {
                    customEmail.setVerified(email.getVerified());
                }

                accountResponse.getEmails().add(customEmail);
            }
        }

        // Same rule as emails: with no source phones, the phones field stays null.
        if (userResponse.getPhones() != null && !userResponse.getPhones().isEmpty()) {
            accountResponse.setPhones(new ArrayList<>());
            for (Phone phone : userResponse.getPhones()) {
                PhoneNumber phoneNumber = new PhoneNumber();
                phoneNumber.setNumber(phone.getNumber());
                phoneNumber.setType(phone.getType());

                accountResponse.getPhones().add(phoneNumber);
            }
        }

        return accountResponse;
    }

    // getters and setters


    public List<Email> getEmails() {
        return this.emails;
    }

    public String getName() {
        return this.name;
    }

    public List<PhoneNumber> getPhones() {
        return this.phones;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setEmails(List<Email> list) {
        this.emails = list;
    }

    public void setName(String string) {
        this.name = string;
    }

    public void setPhones(List<PhoneNumber> list) {
        this.phones = list;
    }

    public void setUuid(String string) {
        this.uuid = string;
    }
}
