package weblogic.servlet.jhtmlc;

import weblogic.servlet.internal.ServletStubImpl;

/**
 * Cache entry: a page's stub, plus the currentTimeMillis value at which it was stored, used for
 * recheck timing.
 */
class ServletContainer {
    /**
     * The ServletStub reference for this servlet
     */
    ServletStubImpl servletStub;

    /**
     * Time last checked for whether the page should be re-compiled
     */
    long lastChecked;

    ServletContainer(ServletStubImpl servletStub, long lastChecked) {
        this.servletStub = servletStub;
        this.lastChecked = lastChecked;
    }
}
