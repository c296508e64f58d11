/*
 * Holds the page name sent with an analytics event, starting as an empty string.
 */
package com.bralerix.plugin.track;

/**
 * What an analytics event is about: the page it happened on.
 */
public final class TrackSpec {
    private String pageName = "";

    public final String getPageName() {
        return pageName;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
