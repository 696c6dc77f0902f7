package weblogic.ejb20.interfaces;

/**
 * A bean cache that a background scrubber keeps clean while its application runs: the application
 * container starts the scrubber with the application and stops it with it.
 */
public interface ScrubbedCache {

    void startScrubber();

    void stopScrubber();
}
