/*
 * A Serializable pair of a relation name and a URL, with setters for both. It is a different type
 * from ListingPublisher.Link, which holds only href.
 */
package com.project.vivareal.pojos;

import java.io.Serializable;

/**
 * A link of a search location, such as its search page.
 */
public class Link implements Serializable {
    private String rel;
    private String href;

    public String getRel() {
        return rel;
    }

    public String getHref() {
        return href;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
