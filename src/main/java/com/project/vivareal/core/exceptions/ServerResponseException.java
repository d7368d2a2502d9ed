/*
 * Checked exception that carries a raw server response string, alongside constants holding server
 * error codes. The response is set only through the String constructor and read back through
 * getResponse.
 */
package com.project.vivareal.core.exceptions;

public class ServerResponseException extends Exception{

    /**
     * Stays null with the no-argument constructor. The text is not passed to Exception, so
     * getMessage does not return it.
     */
    private String mResponse;


    /**
     * Each error code string equals its own constant name, for example "NOT_FOUND".
     */
    public static final String ALREADY_EXISTS = "ALREADY_EXISTS";
    public static final String BAD_REQUEST = "BAD_REQUEST";
    public static final String INVALID_CREDENTIALS = "INVALID_CREDENTIALS";
    public static final String NOT_FOUND = "NOT_FOUND";
    public static final String NOT_ACTIVE = "NOT_ACTIVE";
    public static final String WRONG_PROVIDER = "WRONG_PROVIDER";
    public static final String WRONG_PROVIDER_FB = "WRONG_PROVIDER_FB";
    public static final String WRONG_PROVIDER_VR = "WRONG_PROVIDER_VR";
    public static final String FB_LOGIN_REQUIRED = "FB_LOGIN_REQUIRED";
    public static final String METHOD_NOT_ALLOWED = "METHOD_NOT_ALLOWED";
    public static final String SERVER_ERROR = "SERVER_ERROR";
    public static final String ERROR_DURING_LOGIN_AFTER_SIGN_UP = "ERROR_DURING_LOGIN_AFTER_SIGN_UP";

    public ServerResponseException(){}

    public String getResponse() {
        return this.mResponse;
    }

    public ServerResponseException(String text){
        this.mResponse = text;
    }
}
