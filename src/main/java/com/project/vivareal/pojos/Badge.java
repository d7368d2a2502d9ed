/*
 * Mutable holder of an unread count and a last-message time. Since it is Serializable, it can be
 * put whole into a Bundle or Intent extra.
 */
package com.project.vivareal.pojos;

import java.io.Serializable;

/**
 * Unread messages of one chat, with the time of the last one.
 */
public class Badge implements Serializable {
    /**
     * Starts at 0 rather than null, but setCount still accepts null.
     */
    private Integer count = 0;
    private long lastDate;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }
}
