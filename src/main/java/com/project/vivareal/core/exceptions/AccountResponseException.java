/*
 * Holds an account error response in the shape Gson reads from JSON: a general error string plus a
 * list of per-field errors. Each field error names the field, the object and the error. The class
 * does not extend Throwable, so it is a data holder and is never thrown. The no-argument
 * constructor lets Gson create it, and the setters let callers fill it in.
 */
package com.project.vivareal.core.exceptions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountResponseException {

    @SerializedName("error")
    private String error;

    @SerializedName("fieldErrors")
    private List<FieldError> fieldErrors;

    public String getError() {
        return error;
    }

    public AccountResponseException(String error, List<FieldError> fieldErrors){
        this.error = error;
        this.fieldErrors = fieldErrors;
    }

    public List<FieldError> getFieldErrors() {
        return fieldErrors;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFieldErrors(List<FieldError> fieldErrors) {
        this.fieldErrors = fieldErrors;
    }

    public AccountResponseException() {
    }


    public static class FieldError {
        @SerializedName("error")
        private String error;

        @SerializedName("field")
        private String field;

        @SerializedName("objectName")
        private String objectName;

        public String getError() {
            return error;
        }

        public String getField() {
            return field;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }
    }


}
