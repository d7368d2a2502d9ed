/*
 * Plain holder of a number and its type, both strings. Nothing here validates them, and either
 * stays null until it is set.
 */
package com.project.vivareal.pojos;

/**
 * A phone number of the account, with its type (mobile, home, ...).
 */
public class PhoneNumber {
    private String number;
    private String type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
