package weblogic.tools.ui.progress;

/**
 * A progress listener that keeps the producer it listens to (setProgressProducer), so that it can
 * also talk back to it, e.g. cancel it.
 */
public interface TwoWayProgressListener extends ProgressListener {
}
