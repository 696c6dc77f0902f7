package weblogic.socket;

/**
 * What a poll of the native muxer reports as failed: the file descriptors and their poll events
 * (filled by the native poll), badFdCount of them.
 */
final class PollError {
    final int[] fds;
    final int[] revents;
    int badFdCount;

    PollError(int[] fds) {
        this.fds = fds;
        this.revents = new int[fds.length];
    }

    /** Forgets the failures of the last poll. */
    void clear() {
        badFdCount = 0;
    }
}
