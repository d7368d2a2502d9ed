/*
 * A mutable holder of two forms of one link and a validity flag, all set through setters. valid
 * starts false, so a new instance counts as invalid until setValid(true) is called.
 */
package com.project.vivareal.pojos;

/**
 * A deep link as the app received it: its URL without tracking and the link that tracks it.
 */
public class DeepLinkValues {
    private String urlClear;
    private String urlGA;
    private boolean valid;

    public String getUrlClear() {
        return urlClear;
    }

    public void setUrlClear(String urlClear) {
        this.urlClear = urlClear;
    }

    public String getUrlGA() {
        return urlGA;
    }

    public void setUrlGA(String urlGA) {
        this.urlGA = urlGA;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
