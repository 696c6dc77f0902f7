package weblogic.management.internal;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * Texts of the management subsystem (invariant violations, subsystem names). Each method fills the pattern kept under its own name in the
 * "weblogic.management.internal.ManagementTextTextLocalizer" bundle with its arguments.
 */
public class ManagementTextTextFormatter {
  private final Localizer l10n;

  public static ManagementTextTextFormatter getInstance() {
    return new ManagementTextTextFormatter();
  }

  public ManagementTextTextFormatter() {
    this(Locale.getDefault());
  }

  public ManagementTextTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, "weblogic.management.internal.ManagementTextTextLocalizer");
  }

  private String format(String key, Object[] args) {
    return MessageFormat.format(l10n.get(key), args);
  }

  public String getIllegalSetTargetsException(String arg0) {
    return format("getIllegalSetTargetsException", new Object[] {arg0});
  }

  public String getJMSDDInvViolation_2(String arg0) {
    return format("getJMSDDInvViolation_2", new Object[] {arg0});
  }

  public String getJMSSubSystemName() {
    return format("getJMSSubSystemName", new Object[] {});
  }

  public String getMigratableTargetInvViolation_1A(String arg0) {
    return format("getMigratableTargetInvViolation_1A", new Object[] {arg0});
  }

  public String getMigratableTargetInvViolation_1B(String arg0) {
    return format("getMigratableTargetInvViolation_1B", new Object[] {arg0});
  }

  public String getMigratableTargetInvViolation_1C(String arg0) {
    return format("getMigratableTargetInvViolation_1C", new Object[] {arg0});
  }

  public String getMigratableTargetInvViolation_1D(String arg0) {
    return format("getMigratableTargetInvViolation_1D", new Object[] {arg0});
  }

  public String getMigratableTargetInvViolation_2(String arg0) {
    return format("getMigratableTargetInvViolation_2", new Object[] {arg0});
  }

  public String getMigratableTargetInvViolation_3(String arg0) {
    return format("getMigratableTargetInvViolation_3", new Object[] {arg0});
  }

  public String getMigratableTargetInvViolation_4(String arg0) {
    return format("getMigratableTargetInvViolation_4", new Object[] {arg0});
  }

  public String getMigratableTargetSubSystemName() {
    return format("getMigratableTargetSubSystemName", new Object[] {});
  }

  public String getNoSTANDBYModeWithoutAdminPort() {
    return format("getNoSTANDBYModeWithoutAdminPort", new Object[] {});
  }

  public String getServerCurrentlyIsInRESUMEState() {
    return format("getServerCurrentlyIsInRESUMEState", new Object[] {});
  }

  public String getServerIsCurrentlyInSUSPENDINGState() {
    return format("getServerIsCurrentlyInSUSPENDINGState", new Object[] {});
  }

  public String getServerLifeCycleOperationTimedOut() {
    return format("getServerLifeCycleOperationTimedOut", new Object[] {});
  }

  public String getServerStateChangeOperationNotAllowed() {
    return format("getServerStateChangeOperationNotAllowed", new Object[] {});
  }

  public String getSuspendingServerFailed(String arg0) {
    return format("getSuspendingServerFailed", new Object[] {arg0});
  }

  public String getThisServerLifeCycleOperationIsCurrentlyNotSupported() {
    return format("getThisServerLifeCycleOperationIsCurrentlyNotSupported", new Object[] {});
  }

  public String getCantGetLogFileWithoutHttpUrl() {
    return format("getCantGetLogFileWithoutHttpUrl", new Object[] {});
  }
}
