/*
 * Holds a contact request's data: contact details, listing references, consent flags and a type
 * string. getLeadType maps the type string to an analytics option, and isValid checks name and
 * e-mail. The static getLeadValue picks a number from whether the lead is primary and from the
 * property's development flag and business id. All fields are mutable through setters, and the
 * class is Serializable.
 */
package com.project.vivareal.pojos;

import android.text.TextUtils;

import com.project.vivareal.core.analytics.enums.LeadTypeOption;
import com.project.vivareal.core.common.EmailUtil;
import com.project.vivareal.core.enums.LeadIntent;
import com.project.vivareal.core.enums.PreferredContact;

import java.io.Serializable;

public class Lead implements Serializable {

    /**
     * These three constants are the only type strings getLeadType maps. They are also its switch
     * labels, so they must stay compile-time constants.
     */
    public static final String TYPE_CONTACT_CHAT = "CONTACT_CHAT";
    public static final String TYPE_CONTACT_FORM = "CONTACT_FORM";
    public static final String TYPE_PHONE_VIEW = "PHONE_VIEW";

    private LeadIntent intent;
    private String type;
    private String form;
    private PreferredContact preferredContactSource;
    private String name;
    private String email;
    private String phoneNumber;
    private String message;
    private String id;
    private String accountNumber;
    private String reference;
    private String urlFrom;
    private String listingType;
    private String transactionType;
    private String cpf;
    /**
     * Defaults to false until set.
     */
    private boolean moreInfoOptIn;

    /**
     * Reads only the development flag and the business id of property, which must be non-null. For
     * a primary lead, a development unit gives 14 and everything else gives 2, whatever the
     * business id. Otherwise a development unit gives 20, "VENTA" gives 4, and "RENTA", null or
     * any other id gives 3. Example: a non-primary lead on a non-development unit with business
     * "VENTA" gives 4.
     */
    public static int getLeadValue(boolean isLeadPrimary, Property property, Lead lead) {
        int value = -1;
        if (isLeadPrimary) {
            // The development check comes first, so a development unit's business id is never
            // looked at.
            if (property.isDevelopmentUnit())
                value = 14;
            else if (property.getBusinessId() != null && property.getBusinessId().equals("RENTA")) {
                value = 2;
            } else if (property.getBusinessId() != null && property.getBusinessId().equals("VENTA")) {
                value = 2;
            } else {
                value = 2;
            }
        } else {
            if (property.isDevelopmentUnit())
                value = 20;
            else if (property.getBusinessId() != null && property.getBusinessId().equals("RENTA")) {
                value = 3;
            } else if (property.getBusinessId() != null && property.getBusinessId().equals("VENTA")) {
                value = 4;
            } else {
                value = 3;
            }
        }
        return value;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCpf() {
        return cpf;
    }

    public String getEmail() {
        return email;
    }

    public String getForm() {
        return form;
    }

    public String getId() {
        return id;
    }

    public LeadIntent getIntent() {
        return intent;
    }

    /**
     * The null check is needed because switching on a null String throws NullPointerException;
     * unknown strings also give null. Example: "PHONE_VIEW" gives PHONE and "CONTACT_FORM" gives
     * EMAIL.
     */
    public LeadTypeOption getLeadType() {
        if (type == null) {
            return null;
        }

        switch (type) {
            case TYPE_PHONE_VIEW:
                return LeadTypeOption.PHONE;
            case TYPE_CONTACT_CHAT:
                return LeadTypeOption.CHAT;
            case TYPE_CONTACT_FORM:
                return LeadTypeOption.EMAIL;
            default:
                return null;
        }
    }

    public String getListingType() {
        return listingType;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PreferredContact getPreferredContactSource() {
        return preferredContactSource;
    }

    public String getReference() {
        return reference;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getType() {
        return type;
    }

    public String getUrlFrom() {
        return urlFrom;
    }

    public boolean isMoreInfoOptIn() {
        return moreInfoOptIn;
    }

    /**
     * A missing or empty name or e-mail (a lead never saved) is not valid.
     */
    public boolean isValid() {
        // The && chain short-circuits, so EmailUtil only ever sees a non-empty address.
        return !TextUtils.isEmpty(getName()) && !TextUtils.isEmpty(getEmail()) && EmailUtil.isValidEmailAddress(getEmail());
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntent(LeadIntent intent) {
        this.intent = intent;
    }

    public void setListingType(String listingType) {
        this.listingType = listingType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMoreInfoOptIn(boolean moreInfoOptIn) {
        this.moreInfoOptIn = moreInfoOptIn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPreferredContactSource(PreferredContact preferredContactSource) {
        this.preferredContactSource = preferredContactSource;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlFrom(String urlFrom) {
        this.urlFrom = urlFrom;
    }

    @Override
    public String toString() {
        // Leaves out id, intent, preferredContactSource, transactionType and cpf; null fields
        // print as the text null.
        return "Lead{" +
                "form='" + form + '\'' +
                ", message='" + message + '\'' +
                ", name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", reference='" + reference + '\'' +
                ", email='" + email + '\'' +
                ", urlFrom='" + urlFrom + '\'' +
                ", type='" + type + '\'' +
                ", listingType='" + listingType + '\'' +
                ", moreInfoOptIn=" + moreInfoOptIn +
                '}';
    }
}
