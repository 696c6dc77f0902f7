package weblogic.transaction;

import weblogic.logging.MessageLogger;

/**
 * The catalogued messages of the transaction service. Each method logs its message by id
 * through MessageLogger; the text, severity and subsystem come from the localizer
 * weblogic.transaction.JTALogLocalizer (a properties bundle). Each returns the message id.
 */
public class TXLogger {

    private static final String LOCALIZER = "weblogic.transaction.JTALogLocalizer";

    /** The descriptor of this server's transaction coordinator could not be made: {0} */
    public static String logLocalCoordinatorDescriptorError(Throwable arg0) {
        MessageLogger.log("110400", new Object[] {arg0}, LOCALIZER);
        return "110400";
    }
}
