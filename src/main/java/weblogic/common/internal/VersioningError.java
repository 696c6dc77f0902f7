package weblogic.common.internal;

/**
 * VersioningError is thrown when two (or more) versionable jars in the CLASSPATH or
 * runtime server environment are not compatible.
 */
public final class VersioningError extends Error {

    private static final long serialVersionUID = 6346813998034445184L;

    public VersioningError() {
        super();
    }

    public VersioningError(String s) {
        super(s);
    }
}
