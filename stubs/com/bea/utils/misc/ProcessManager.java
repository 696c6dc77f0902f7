// Stand-in for the licence library's ProcessManager (the library can't be had). It finds no valid
// licence: every check refuses with a ProcessException, so nothing that the checks guard is let in.
package com.bea.utils.misc;

import java.util.Properties;

public final class ProcessManager {
    private static final String NO_LICENSE =
        "No valid license was found for this product, release and component.";

    private final long drt;

    private ProcessManager(long drt) {
        this.drt = drt;
    }

    /** The reply to the challenge of a passed check; the stand-in never passes one. */
    public long getDRT() {
        return drt;
    }

    /** Checks the licence named by the properties (product, release, component, ip). */
    public static Properties memCheck(Properties props) throws ProcessException {
        throw new ProcessException(describe(props));
    }

    /** Checks the licence named by the properties and answers the challenge. */
    public static ProcessManager memCheck(long challenge, Properties props) throws ProcessException {
        throw new ProcessException(describe(props));
    }

    /** The SSL strength the licence allows ("domestic" or "export"). */
    public static String netCheckStrength() throws ProcessException {
        throw new ProcessException(NO_LICENSE);
    }

    /** A listing of the licences held. */
    public static String toDisplay(boolean all) {
        return "No licenses found.";
    }

    private static String describe(Properties props) {
        if (props == null) return NO_LICENSE;
        return NO_LICENSE + " (product " + props.getProperty("product") + ", release "
            + props.getProperty("release") + ", component " + props.getProperty("component") + ")";
    }
}
