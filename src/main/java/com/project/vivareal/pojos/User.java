/*
 * Carries a user's account data: credentials, sign-in provider, session token, external sign-in
 * values and profile details, and is Serializable. A new instance starts as an anonymous device
 * user with an empty phone number and no privacy consent. INVALID is one shared instance holding
 * exactly those defaults. isAnonymous and isFemale read the provider and gender flag in a way that
 * tolerates null values.
 */
package com.project.vivareal.pojos;

import java.io.Serializable;

public class User implements Serializable {

    public static final String PROVIDER_VR = "VR";
    public static final String PROVIDER_FACEBOOK = "FACEBOOK";
    public static final String PROVIDER_GOOGLE = "GOOGLE";
    public static final String PROVIDER_ANONYMOUS = "DEVICE_ANONYMOUS";
    public static final String TOKEN_ERROR = "token-error";
    /**
     * One shared instance: setter calls on it are seen through every reference to INVALID.
     */
    public static final User INVALID = new User();
    private String email;
    private String password;
    private String newPassword;
    private String name;
    /**
     * Defaults to the anonymous provider, so isAnonymous is true until setProvider runs.
     */
    private String provider = PROVIDER_ANONYMOUS;
    private String token;
    private String id;
    private String googleToken;
    private String fbProfileUrl;
    private String fbSignedRequest;
    private String phoneNumber = "";
    /**
     * Boxed so an unset age reads as null; setAge takes a primitive and cannot set it back to
     * null.
     */
    private Integer age;
    private Boolean isFemale;
    private String userLocation;
    private Boolean privacyTermsUserConsent = false;
    public Integer getAge() {
        return age;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFbProfileUrl() {
        return fbProfileUrl;
    }

    public String getFbSignedRequest() {
        return fbSignedRequest;
    }

    public String getGoogleToken() {
        return this.googleToken;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getNewPassword() {
        return this.newPassword;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getPrivacyTermsUserConsent() {
        return this.privacyTermsUserConsent;
    }

    public String getProvider() {
        return this.provider;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public boolean isAnonymous() {
        // Compares from the constant side so a null provider yields false instead of throwing.
        return PROVIDER_ANONYMOUS.equals(this.getProvider());
    }

    public Boolean isFemale() {
        // An unset value reads as false.
        return isFemale != null ? isFemale : false;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFbProfileUrl(String fbProfileUrl) {
        this.fbProfileUrl = fbProfileUrl;
    }

    public void setFbSignedRequest(String fbSignedRequest) {
        this.fbSignedRequest = fbSignedRequest;
    }

    public void setFemale(boolean female) {
        this.isFemale = female;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters.
     */
    public User setGoogleToken(String googleToken) {
        this.googleToken = googleToken;
        return this;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPrivacyTermsUserConsent(Boolean privacyTermsUserConsent) {
        // Accepts null, which replaces the false default.
        this.privacyTermsUserConsent = privacyTermsUserConsent;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
