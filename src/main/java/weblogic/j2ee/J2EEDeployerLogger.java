package weblogic.j2ee;

import weblogic.logging.MessageLogger;

/**
 * The catalogued messages of the J2EE Deployer subsystem. Each method logs its message by id
 * through MessageLogger; the text, severity and subsystem come from the localizer
 * weblogic.i18n.J2EEDeployerLogLocalizer (a properties bundle). Each returns the message id.
 */
public class J2EEDeployerLogger {

    private static final String LOCALIZER = "weblogic.i18n.J2EEDeployerLogLocalizer";

    /** The deployer could not be bound in JNDI: {0} */
    public static String logJNDIError(Object arg0) {
        MessageLogger.log("160200", new Object[] {arg0}, LOCALIZER);
        return "160200";
    }
}
