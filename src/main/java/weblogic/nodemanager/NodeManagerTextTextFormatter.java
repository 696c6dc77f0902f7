package weblogic.nodemanager;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * Builds the localized node manager texts. Each method looks up the pattern stored under its own name
 * in the "weblogic.nodemanager.NodeManagerTextTextLocalizer" bundle and fills it with the method's arguments.
 */
public class NodeManagerTextTextFormatter {
  private final Localizer l10n;

  public NodeManagerTextTextFormatter() {
    this(Locale.getDefault());
  }

  public NodeManagerTextTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, "weblogic.nodemanager.NodeManagerTextTextLocalizer");
  }

  private String format(String key, Object[] args) {
    return MessageFormat.format(l10n.get(key), args);
  }

  public String cmdFailedSvrReason(Object arg0, Object arg1, Object arg2) {
    return format("cmdFailedSvrReason", new Object[] {arg0, arg1, arg2});
  }

  public String msgEmptyTemplate() {
    return format("msgEmptyTemplate", new Object[] {});
  }

  public String msgErrorCheckHealth(Object arg0, Object arg1) {
    return format("msgErrorCheckHealth", new Object[] {arg0, arg1});
  }

  public String msgErrorFileClose(Object arg0) {
    return format("msgErrorFileClose", new Object[] {arg0});
  }

  public String msgErrorFileCreate(Object arg0) {
    return format("msgErrorFileCreate", new Object[] {arg0});
  }

  public String msgErrorFileMissing(Object arg0) {
    return format("msgErrorFileMissing", new Object[] {arg0});
  }

  public String msgErrorFileWrite(Object arg0) {
    return format("msgErrorFileWrite", new Object[] {arg0});
  }

  public String msgErrorFoundFile(Object arg0, Object arg1, Object arg2) {
    return format("msgErrorFoundFile", new Object[] {arg0, arg1, arg2});
  }

  public String msgErrorHostVerifier(Object arg0) {
    return format("msgErrorHostVerifier", new Object[] {arg0});
  }

  public String msgErrorIntLogDir(Object arg0) {
    return format("msgErrorIntLogDir", new Object[] {arg0});
  }

  public String msgErrorKillFailed(Object arg0) {
    return format("msgErrorKillFailed", new Object[] {arg0});
  }

  public String msgErrorMonProcFile(Object arg0) {
    return format("msgErrorMonProcFile", new Object[] {arg0});
  }

  public String msgErrorNMCmdFailedFileCreate(Object arg0, Object arg1, Object arg2) {
    return format("msgErrorNMCmdFailedFileCreate", new Object[] {arg0, arg1, arg2});
  }

  public String msgErrorNMCmdFailedNoPort(Object arg0) {
    return format("msgErrorNMCmdFailedNoPort", new Object[] {arg0});
  }

  public String msgErrorNMCmdFailedReason(Object arg0, Object arg1) {
    return format("msgErrorNMCmdFailedReason", new Object[] {arg0, arg1});
  }

  public String msgErrorNonSecure() {
    return format("msgErrorNonSecure", new Object[] {});
  }

  public String msgErrorNotify(Object arg0, Object arg1) {
    return format("msgErrorNotify", new Object[] {arg0, arg1});
  }

  public String msgErrorPlainAcceptFail(Object arg0) {
    return format("msgErrorPlainAcceptFail", new Object[] {arg0});
  }

  public String msgErrorPlainListenFail(Object arg0, Object arg1) {
    return format("msgErrorPlainListenFail", new Object[] {arg0, arg1});
  }

  public String msgErrorQueryFailed(Object arg0) {
    return format("msgErrorQueryFailed", new Object[] {arg0});
  }

  public String msgErrorQueryTimeout(Object arg0) {
    return format("msgErrorQueryTimeout", new Object[] {arg0});
  }

  public String msgErrorRecovery(Object arg0) {
    return format("msgErrorRecovery", new Object[] {arg0});
  }

  public String msgErrorRestarting(Object arg0) {
    return format("msgErrorRestarting", new Object[] {arg0});
  }

  public String msgErrorRestart(Object arg0) {
    return format("msgErrorRestart", new Object[] {arg0});
  }

  public String msgErrorSavedLogsDir(Object arg0) {
    return format("msgErrorSavedLogsDir", new Object[] {arg0});
  }

  public String msgErrorSecureAcceptFail(Object arg0, Object arg1) {
    return format("msgErrorSecureAcceptFail", new Object[] {arg0, arg1});
  }

  public String msgErrorSecureListenFail(Object arg0, Object arg1) {
    return format("msgErrorSecureListenFail", new Object[] {arg0, arg1});
  }

  public String msgErrorSockClose1(Object arg0) {
    return format("msgErrorSockClose1", new Object[] {arg0});
  }

  public String msgErrorSockClose2(Object arg0) {
    return format("msgErrorSockClose2", new Object[] {arg0});
  }

  public String msgErrorSvrInfoFile(Object arg0) {
    return format("msgErrorSvrInfoFile", new Object[] {arg0});
  }

  public String msgErrorSvrInfo(Object arg0) {
    return format("msgErrorSvrInfo", new Object[] {arg0});
  }

  public String msgErrorSvrMonState(Object arg0) {
    return format("msgErrorSvrMonState", new Object[] {arg0});
  }

  public String msgErrorUnexpected(Object arg0, Object arg1) {
    return format("msgErrorUnexpected", new Object[] {arg0, arg1});
  }

  public String msgErrorUntrustedHost(Object arg0) {
    return format("msgErrorUntrustedHost", new Object[] {arg0});
  }

  public String msgErrorUpdateRegistry(Object arg0) {
    return format("msgErrorUpdateRegistry", new Object[] {arg0});
  }

  public String msgErrorUpdtFile(Object arg0) {
    return format("msgErrorUpdtFile", new Object[] {arg0});
  }

  public String msgFoundBootIdFile(Object arg0) {
    return format("msgFoundBootIdFile", new Object[] {arg0});
  }

  public String msgInfoBEAHome(Object arg0) {
    return format("msgInfoBEAHome", new Object[] {arg0});
  }

  public String msgInfoCertFile(Object arg0) {
    return format("msgInfoCertFile", new Object[] {arg0});
  }

  public String msgInfoDebug(Object arg0) {
    return format("msgInfoDebug", new Object[] {arg0});
  }

  public String msgInfoHostVerif(Object arg0) {
    return format("msgInfoHostVerif", new Object[] {arg0});
  }

  public String msgInfoKeyFile(Object arg0) {
    return format("msgInfoKeyFile", new Object[] {arg0});
  }

  public String msgInfoKeyStore(Object arg0) {
    return format("msgInfoKeyStore", new Object[] {arg0});
  }

  public String msgInfoKillingFailed(Object arg0) {
    return format("msgInfoKillingFailed", new Object[] {arg0});
  }

  public String msgInfoListenAddr(Object arg0) {
    return format("msgInfoListenAddr", new Object[] {arg0});
  }

  public String msgInfoListenPort(Object arg0) {
    return format("msgInfoListenPort", new Object[] {arg0});
  }

  public String msgInfoListenerType(Object arg0) {
    return format("msgInfoListenerType", new Object[] {arg0});
  }

  public String msgInfoNative(Object arg0) {
    return format("msgInfoNative", new Object[] {arg0});
  }

  public String msgInfoPlainListen(Object arg0) {
    return format("msgInfoPlainListen", new Object[] {arg0});
  }

  public String msgInfoRestarted(Object arg0) {
    return format("msgInfoRestarted", new Object[] {arg0});
  }

  public String msgInfoRestarting(Object arg0) {
    return format("msgInfoRestarting", new Object[] {arg0});
  }

  public String msgInfoReverseDns(Object arg0) {
    return format("msgInfoReverseDns", new Object[] {arg0});
  }

  public String msgInfoScavangerSecs(Object arg0) {
    return format("msgInfoScavangerSecs", new Object[] {arg0});
  }

  public String msgInfoSecureListen(Object arg0) {
    return format("msgInfoSecureListen", new Object[] {arg0});
  }

  public String msgInfoStartTemplate(Object arg0) {
    return format("msgInfoStartTemplate", new Object[] {arg0});
  }

  public String msgInfoStarting() {
    return format("msgInfoStarting", new Object[] {});
  }

  public String msgInfoTrustedHosts(Object arg0) {
    return format("msgInfoTrustedHosts", new Object[] {arg0});
  }

  public String msgInfoUsage() {
    return format("msgInfoUsage", new Object[] {});
  }

  public String msgInfoWLHome(Object arg0) {
    return format("msgInfoWLHome", new Object[] {arg0});
  }

  public String msgKilled(Object arg0, Object arg1) {
    return format("msgKilled", new Object[] {arg0, arg1});
  }

  public String msgKilling(Object arg0, Object arg1, Object arg2) {
    return format("msgKilling", new Object[] {arg0, arg1, arg2});
  }

  public String msgStarted(Object arg0, Object arg1, Object arg2) {
    return format("msgStarted", new Object[] {arg0, arg1, arg2});
  }

  public String msgStarting(Object arg0, Object arg1) {
    return format("msgStarting", new Object[] {arg0, arg1});
  }

  public String msgSvrHostsMigSvcs(Object arg0) {
    return format("msgSvrHostsMigSvcs", new Object[] {arg0});
  }

  public String msgWarnIgnoreFailed(Object arg0) {
    return format("msgWarnIgnoreFailed", new Object[] {arg0});
  }

  public String msgWarnIgnoreTimeoutFailed(Object arg0) {
    return format("msgWarnIgnoreTimeoutFailed", new Object[] {arg0});
  }

  public String msgWarnOldAddrProp() {
    return format("msgWarnOldAddrProp", new Object[] {});
  }

  public String msgWarnOldPortProp() {
    return format("msgWarnOldPortProp", new Object[] {});
  }

  public String msgWarnRestartMax(Object arg0) {
    return format("msgWarnRestartMax", new Object[] {arg0});
  }
}
