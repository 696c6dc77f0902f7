package weblogic.rjvm;

import weblogic.logging.MessageLogger;

/**
 * The catalogued messages of the RJVM subsystem. Each method logs its message by id
 * through MessageLogger; the text, severity and subsystem come from the localizer
 * weblogic.i18n.RJVMLogLocalizer (a properties bundle). Each returns the message id.
 */
public class RJVMLogger {

    private static final String LOCALIZER = "weblogic.i18n.RJVMLogLocalizer";

    /** The network configuration of this server:\n{0} */
    public static String logNetworkConfiguration(Object arg0) {
        MessageLogger.log("000500", new Object[] {arg0}, LOCALIZER);
        return "000500";
    }

    /** The Default channel has neither a listen port nor an SSL listen port. */
    public static String logNoPortConfigured() {
        MessageLogger.log("000501", new Object[] {}, LOCALIZER);
        return "000501";
    }

    /** Channel {0} ({1}) and channel {2} ({3}) both listen on port {4,number,#}. */
    public static String logPortConflict(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        MessageLogger.log("000502", new Object[] {arg0, arg1, arg2, arg3, arg4}, LOCALIZER);
        return "000502";
    }
}
