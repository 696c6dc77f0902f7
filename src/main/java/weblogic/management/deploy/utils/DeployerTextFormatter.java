package weblogic.management.deploy.utils;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * Texts of weblogic.Deployer: usage, errors, task states. Each method fills the pattern kept under its own name in the
 * "weblogic.management.deploy.utils.DeployerTextLocalizer" bundle with its arguments.
 */
public class DeployerTextFormatter {
  private final Localizer l10n;

  public static DeployerTextFormatter getInstance() {
    return new DeployerTextFormatter();
  }

  public DeployerTextFormatter() {
    this(Locale.getDefault());
  }

  public DeployerTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, "weblogic.management.deploy.utils.DeployerTextLocalizer");
  }

  private String format(String key, Object[] args) {
    return MessageFormat.format(l10n.get(key), args);
  }

  public String errorExternalStageOnlyForActivate() {
    return format("errorExternalStageOnlyForActivate", new Object[] {});
  }

  public String errorLostConnection() {
    return format("errorLostConnection", new Object[] {});
  }

  public String errorMissingAction() {
    return format("errorMissingAction", new Object[] {});
  }

  public String errorMissingId() {
    return format("errorMissingId", new Object[] {});
  }

  public String errorMissingName() {
    return format("errorMissingName", new Object[] {});
  }

  public String errorMissingSourceForUpload() {
    return format("errorMissingSourceForUpload", new Object[] {});
  }

  public String errorMultipleActions(String arg0) {
    return format("errorMultipleActions", new Object[] {arg0});
  }

  public String errorNameNotAllowed(String arg0) {
    return format("errorNameNotAllowed", new Object[] {arg0});
  }

  public String errorNoRealTargets(String arg0) {
    return format("errorNoRealTargets", new Object[] {arg0});
  }

  public String errorNoStageOnlyForActivate() {
    return format("errorNoStageOnlyForActivate", new Object[] {});
  }

  public String errorSourceNotAllowed() {
    return format("errorSourceNotAllowed", new Object[] {});
  }

  public String errorStageOnlyForActivate() {
    return format("errorStageOnlyForActivate", new Object[] {});
  }

  public String errorStageOrNoStage() {
    return format("errorStageOrNoStage", new Object[] {});
  }

  public String errorTaskNotFound(String arg0) {
    return format("errorTaskNotFound", new Object[] {arg0});
  }

  public String errorUnableToAccessDeployer() {
    return format("errorUnableToAccessDeployer", new Object[] {});
  }

  public String exampleId() {
    return format("exampleId", new Object[] {});
  }

  public String exampleName() {
    return format("exampleName", new Object[] {});
  }

  public String exampleSource() {
    return format("exampleSource", new Object[] {});
  }

  public String exampleTargets() {
    return format("exampleTargets", new Object[] {});
  }

  public String exampleTimeout() {
    return format("exampleTimeout", new Object[] {});
  }

  public String messageActivate() {
    return format("messageActivate", new Object[] {});
  }

  public String messageCluster() {
    return format("messageCluster", new Object[] {});
  }

  public String messageDeactivate() {
    return format("messageDeactivate", new Object[] {});
  }

  public String messageNoRealTargets() {
    return format("messageNoRealTargets", new Object[] {});
  }

  public String messageNoTargetsRunning() {
    return format("messageNoTargetsRunning", new Object[] {});
  }

  public String messageNotificationActivated() {
    return format("messageNotificationActivated", new Object[] {});
  }

  public String messageNotificationActivating() {
    return format("messageNotificationActivating", new Object[] {});
  }

  public String messageNotificationDeactivated() {
    return format("messageNotificationDeactivated", new Object[] {});
  }

  public String messageNotificationDeactivating() {
    return format("messageNotificationDeactivating", new Object[] {});
  }

  public String messageNotificationFailed() {
    return format("messageNotificationFailed", new Object[] {});
  }

  public String messageNotificationPrepared() {
    return format("messageNotificationPrepared", new Object[] {});
  }

  public String messageNotificationPreparing() {
    return format("messageNotificationPreparing", new Object[] {});
  }

  public String messageNotificationUnprepared() {
    return format("messageNotificationUnprepared", new Object[] {});
  }

  public String messageNotificationUnpreparing() {
    return format("messageNotificationUnpreparing", new Object[] {});
  }

  public String messageRemove() {
    return format("messageRemove", new Object[] {});
  }

  public String messageServer() {
    return format("messageServer", new Object[] {});
  }

  public String messageStartedTask(String arg0) {
    return format("messageStartedTask", new Object[] {arg0});
  }

  public String messageStateFailed() {
    return format("messageStateFailed", new Object[] {});
  }

  public String messageStateInProgress() {
    return format("messageStateInProgress", new Object[] {});
  }

  public String messageStateInit() {
    return format("messageStateInit", new Object[] {});
  }

  public String messageStateSuccess() {
    return format("messageStateSuccess", new Object[] {});
  }

  public String messageUnknown() {
    return format("messageUnknown", new Object[] {});
  }

  public String messageUnprepare() {
    return format("messageUnprepare", new Object[] {});
  }

  public String messageWaitingForNotifications() {
    return format("messageWaitingForNotifications", new Object[] {});
  }

  public String noMessage() {
    return format("noMessage", new Object[] {});
  }

  public String showDeploymentNotification(String arg0, String arg1, String arg2, String arg3) {
    return format("showDeploymentNotification", new Object[] {arg0, arg1, arg2, arg3});
  }

  public String showExamples() {
    return format("showExamples", new Object[] {});
  }

  public String showListHeader() {
    return format("showListHeader", new Object[] {});
  }

  public String usageActivate() {
    return format("usageActivate", new Object[] {});
  }

  public String usageArgs() {
    return format("usageArgs", new Object[] {});
  }

  public String usageCancel() {
    return format("usageCancel", new Object[] {});
  }

  public String usageDeactivate() {
    return format("usageDeactivate", new Object[] {});
  }

  public String usageDebug() {
    return format("usageDebug", new Object[] {});
  }

  public String usageDeleteFiles() {
    return format("usageDeleteFiles", new Object[] {});
  }

  public String usageDeploy() {
    return format("usageDeploy", new Object[] {});
  }

  public String usageEnforceClusterConstraints() {
    return format("usageEnforceClusterConstraints", new Object[] {});
  }

  public String usageExamples() {
    return format("usageExamples", new Object[] {});
  }

  public String usageExternalStage() {
    return format("usageExternalStage", new Object[] {});
  }

  public String usageHeader() {
    return format("usageHeader", new Object[] {});
  }

  public String usageId() {
    return format("usageId", new Object[] {});
  }

  public String usageList() {
    return format("usageList", new Object[] {});
  }

  public String usageName() {
    return format("usageName", new Object[] {});
  }

  public String usageNoStage() {
    return format("usageNoStage", new Object[] {});
  }

  public String usageNoWait() {
    return format("usageNoWait", new Object[] {});
  }

  public String usageRemote() {
    return format("usageRemote", new Object[] {});
  }

  public String usageRemove() {
    return format("usageRemove", new Object[] {});
  }

  public String usageSource() {
    return format("usageSource", new Object[] {});
  }

  public String usageStage() {
    return format("usageStage", new Object[] {});
  }

  public String usageTargets() {
    return format("usageTargets", new Object[] {});
  }

  public String usageTimeout() {
    return format("usageTimeout", new Object[] {});
  }

  public String usageTrailer() {
    return format("usageTrailer", new Object[] {});
  }

  public String usageUndeploy() {
    return format("usageUndeploy", new Object[] {});
  }

  public String usageUnprepare() {
    return format("usageUnprepare", new Object[] {});
  }

  public String usageUpload() {
    return format("usageUpload", new Object[] {});
  }

  public String usageVerbose() {
    return format("usageVerbose", new Object[] {});
  }
}
