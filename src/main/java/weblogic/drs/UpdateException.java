package weblogic.drs;

import java.util.ArrayList;
import java.util.List;

/**
 * An update failed, on the servers its FailureDescriptions name; either while the slaves
 * prepared it or afterwards.
 */
public class UpdateException extends Exception {
    private final boolean prepareFailure;
    protected final List failures = new ArrayList();

    public UpdateException(boolean prepareFailure) {
        super(prepareFailure ? "Update failed in prepare" : "Update failed");
        this.prepareFailure = prepareFailure;
    }

    public boolean isPrepareFailure() {
        return prepareFailure;
    }

    public FailureDescription[] getFailures() {
        return (FailureDescription[]) failures.toArray(new FailureDescription[failures.size()]);
    }

    public String getMessage() {
        return super.getMessage() + (failures.isEmpty() ? "" : ": " + failures);
    }
}
