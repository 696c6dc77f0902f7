package weblogic.tools.marathon.i18n;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * The descriptor editor's texts (labels, tool tips, titles and messages). Each method looks up the
 * pattern under its own name in the "weblogic.tools.marathon.i18n.MarathonTextLocalizer" bundle
 * and fills it with its arguments ({0}, {1}...).
 */
public class MarathonTextFormatter {

  private static final String BUNDLE = "weblogic.tools.marathon.i18n.MarathonTextLocalizer";

  private final Localizer l10n;

  public MarathonTextFormatter() {
    this(Locale.getDefault());
  }

  public MarathonTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, BUNDLE);
  }

  public static MarathonTextFormatter getInstance() {
    return new MarathonTextFormatter();
  }

  private String format(String key, Object[] args) {
    return MessageFormat.format(l10n.get(key), args);
  }

  public String get1X() {
    return format("get1X", new Object[] {});
  }

  public String get2X() {
    return format("get2X", new Object[] {});
  }

  public String getAbout(Object arg0) {
    return format("getAbout", new Object[] {arg0});
  }

  public String getAbstractSchemaName() {
    return format("getAbstractSchemaName", new Object[] {});
  }

  public String getAcknowledgeMode() {
    return format("getAcknowledgeMode", new Object[] {});
  }

  public String getAcknowledgeModeTT() {
    return format("getAcknowledgeModeTT", new Object[] {});
  }

  public String getAddCMPFieldTitle() {
    return format("getAddCMPFieldTitle", new Object[] {});
  }

  public String getAddCMPFieldTitleTT() {
    return format("getAddCMPFieldTitleTT", new Object[] {});
  }

  public String getAddFinderTitle() {
    return format("getAddFinderTitle", new Object[] {});
  }

  public String getAddFinderTitleTT() {
    return format("getAddFinderTitleTT", new Object[] {});
  }

  public String getAddRelationshipCachingElement() {
    return format("getAddRelationshipCachingElement", new Object[] {});
  }

  public String getAddTaglib() {
    return format("getAddTaglib", new Object[] {});
  }

  public String getAdvanced() {
    return format("getAdvanced", new Object[] {});
  }

  public String getAllRequiredFieldsNotEmpty() {
    return format("getAllRequiredFieldsNotEmpty", new Object[] {});
  }

  public String getAllowConcurrentCalls() {
    return format("getAllowConcurrentCalls", new Object[] {});
  }

  public String getAllowRemoveDuringTx() {
    return format("getAllowRemoveDuringTx", new Object[] {});
  }

  public String getAllowedRoles() {
    return format("getAllowedRoles", new Object[] {});
  }

  public String getAnd() {
    return format("getAnd", new Object[] {});
  }

  public String getAppName() {
    return format("getAppName", new Object[] {});
  }

  public String getApplication() {
    return format("getApplication", new Object[] {});
  }

  public String getApplicationName() {
    return format("getApplicationName", new Object[] {});
  }

  public String getApplicationParams() {
    return format("getApplicationParams", new Object[] {});
  }

  public String getApplicationPath() {
    return format("getApplicationPath", new Object[] {});
  }

  public String getApplications() {
    return format("getApplications", new Object[] {});
  }

  public String getArchive() {
    return format("getArchive", new Object[] {});
  }

  public String getAskBEA() {
    return format("getAskBEA", new Object[] {});
  }

  public String getAttributes() {
    return format("getAttributes", new Object[] {});
  }

  public String getAuthMechType() {
    return format("getAuthMechType", new Object[] {});
  }

  public String getAuthMechs() {
    return format("getAuthMechs", new Object[] {});
  }

  public String getAuthenticationException(Object arg0, Object arg1) {
    return format("getAuthenticationException", new Object[] {arg0, arg1});
  }

  public String getAutomaticKeyGeneration() {
    return format("getAutomaticKeyGeneration", new Object[] {});
  }

  public String getAvailableConnectionPools() {
    return format("getAvailableConnectionPools", new Object[] {});
  }

  public String getAvailableDataSources() {
    return format("getAvailableDataSources", new Object[] {});
  }

  public String getAwaitingNotification() {
    return format("getAwaitingNotification", new Object[] {});
  }

  public String getBean() {
    return format("getBean", new Object[] {});
  }

  public String getBeanIsType(Object arg0, Object arg1) {
    return format("getBeanIsType", new Object[] {arg0, arg1});
  }

  public String getBetween() {
    return format("getBetween", new Object[] {});
  }

  public String getBidirectional() {
    return format("getBidirectional", new Object[] {});
  }

  public String getBrowse() {
    return format("getBrowse", new Object[] {});
  }

  public String getBrowseServer() {
    return format("getBrowseServer", new Object[] {});
  }

  public String getCMP() {
    return format("getCMP", new Object[] {});
  }

  public String getCMPField() {
    return format("getCMPField", new Object[] {});
  }

  public String getCMPFields() {
    return format("getCMPFields", new Object[] {});
  }

  public String getCMRField() {
    return format("getCMRField", new Object[] {});
  }

  public String getCMRFieldFor() {
    return format("getCMRFieldFor", new Object[] {});
  }

  public String getCMRFieldType() {
    return format("getCMRFieldType", new Object[] {});
  }

  public String getCache() {
    return format("getCache", new Object[] {});
  }

  public String getCacheBetweenTransactions() {
    return format("getCacheBetweenTransactions", new Object[] {});
  }

  public String getCacheProfilingThreshold() {
    return format("getCacheProfilingThreshold", new Object[] {});
  }

  public String getCacheRef() {
    return format("getCacheRef", new Object[] {});
  }

  public String getCacheSize() {
    return format("getCacheSize", new Object[] {});
  }

  public String getCacheSizeBytes() {
    return format("getCacheSizeBytes", new Object[] {});
  }

  public String getCacheSizeMB() {
    return format("getCacheSizeMB", new Object[] {});
  }

  public String getCacheTabTT() {
    return format("getCacheTabTT", new Object[] {});
  }

  public String getCacheTimeoutInterval() {
    return format("getCacheTimeoutInterval", new Object[] {});
  }

  public String getCacheType() {
    return format("getCacheType", new Object[] {});
  }

  public String getCachingStrategy() {
    return format("getCachingStrategy", new Object[] {});
  }

  public String getCancel() {
    return format("getCancel", new Object[] {});
  }

  public String getCannotAddMapping() {
    return format("getCannotAddMapping", new Object[] {});
  }

  public String getCannotDetermineType(Object arg0) {
    return format("getCannotDetermineType", new Object[] {arg0});
  }

  public String getCannotSaveDD() {
    return format("getCannotSaveDD", new Object[] {});
  }

  public String getCantAddPermissionsMessage() {
    return format("getCantAddPermissionsMessage", new Object[] {});
  }

  public String getCantAddPermissionsTitle() {
    return format("getCantAddPermissionsTitle", new Object[] {});
  }

  public String getCantFindDD() {
    return format("getCantFindDD", new Object[] {});
  }

  public String getCantLoadDD() {
    return format("getCantLoadDD", new Object[] {});
  }

  public String getCantRemoveLastCMPField() {
    return format("getCantRemoveLastCMPField", new Object[] {});
  }

  public String getCantRemoveLastCMPFieldTitle() {
    return format("getCantRemoveLastCMPFieldTitle", new Object[] {});
  }

  public String getCapacityIncrement() {
    return format("getCapacityIncrement", new Object[] {});
  }

  public String getCheckAuthOnForwardEnabled() {
    return format("getCheckAuthOnForwardEnabled", new Object[] {});
  }

  public String getCheckAuthOnForwardEnabledTT() {
    return format("getCheckAuthOnForwardEnabledTT", new Object[] {});
  }

  public String getCheckExistsOnMethod() {
    return format("getCheckExistsOnMethod", new Object[] {});
  }

  public String getCheckExistsOnMethodTT() {
    return format("getCheckExistsOnMethodTT", new Object[] {});
  }

  public String getCheckOnReleaseEnabled() {
    return format("getCheckOnReleaseEnabled", new Object[] {});
  }

  public String getCheckOnReserveEnabled() {
    return format("getCheckOnReserveEnabled", new Object[] {});
  }

  public String getCheckTableName() {
    return format("getCheckTableName", new Object[] {});
  }

  public String getClassNameTT() {
    return format("getClassNameTT", new Object[] {});
  }

  public String getClassNotFoundException(Object arg0) {
    return format("getClassNotFoundException", new Object[] {arg0});
  }

  public String getClassPrefix() {
    return format("getClassPrefix", new Object[] {});
  }

  public String getClasses() {
    return format("getClasses", new Object[] {});
  }

  public String getClassesNotFoundWarning(Object arg0, Object arg1) {
    return format("getClassesNotFoundWarning", new Object[] {arg0, arg1});
  }

  public String getClose() {
    return format("getClose", new Object[] {});
  }

  public String getCluster() {
    return format("getCluster", new Object[] {});
  }

  public String getClusterTabTT() {
    return format("getClusterTabTT", new Object[] {});
  }

  public String getCodeGen() {
    return format("getCodeGen", new Object[] {});
  }

  public String getColumnsFor() {
    return format("getColumnsFor", new Object[] {});
  }

  public String getColumnsIn() {
    return format("getColumnsIn", new Object[] {});
  }

  public String getConcurrencyStrategy() {
    return format("getConcurrencyStrategy", new Object[] {});
  }

  public String getConfigPropName() {
    return format("getConfigPropName", new Object[] {});
  }

  public String getConfigPropType() {
    return format("getConfigPropType", new Object[] {});
  }

  public String getConfigPropValue() {
    return format("getConfigPropValue", new Object[] {});
  }

  public String getConfigProps() {
    return format("getConfigProps", new Object[] {});
  }

  public String getConfigureConcurrency() {
    return format("getConfigureConcurrency", new Object[] {});
  }

  public String getConfigureConcurrencyStrategyTitle() {
    return format("getConfigureConcurrencyStrategyTitle", new Object[] {});
  }

  public String getConfirmExit(Object arg0) {
    return format("getConfirmExit", new Object[] {arg0});
  }

  public String getConnCheckSettings() {
    return format("getConnCheckSettings", new Object[] {});
  }

  public String getConnCleanupFrequency() {
    return format("getConnCleanupFrequency", new Object[] {});
  }

  public String getConnDurationTime() {
    return format("getConnDurationTime", new Object[] {});
  }

  public String getConnFactoryName() {
    return format("getConnFactoryName", new Object[] {});
  }

  public String getConnMaxIdleTime() {
    return format("getConnMaxIdleTime", new Object[] {});
  }

  public String getConnParams() {
    return format("getConnParams", new Object[] {});
  }

  public String getConnPooling() {
    return format("getConnPooling", new Object[] {});
  }

  public String getConnSettings() {
    return format("getConnSettings", new Object[] {});
  }

  public String getConnSpecVersion() {
    return format("getConnSpecVersion", new Object[] {});
  }

  public String getConnect() {
    return format("getConnect", new Object[] {});
  }

  public String getConnectToServer() {
    return format("getConnectToServer", new Object[] {});
  }

  public String getConnectToServerDialogTitle() {
    return format("getConnectToServerDialogTitle", new Object[] {});
  }

  public String getConnectUsing() {
    return format("getConnectUsing", new Object[] {});
  }

  public String getConnected() {
    return format("getConnected", new Object[] {});
  }

  public String getConnectedToServer(Object arg0, Object arg1, Object arg2) {
    return format("getConnectedToServer", new Object[] {arg0, arg1, arg2});
  }

  public String getConnectingToServer() {
    return format("getConnectingToServer_0", new Object[] {});
  }

  public String getConnectingToServer(Object arg0) {
    return format("getConnectingToServer", new Object[] {arg0});
  }

  public String getConnectingToServerTitle() {
    return format("getConnectingToServerTitle", new Object[] {});
  }

  public String getConnection() {
    return format("getConnection", new Object[] {});
  }

  public String getConnectionFactoryJNDIName() {
    return format("getConnectionFactoryJNDIName", new Object[] {});
  }

  public String getConnectionFactoryJNDINameTT() {
    return format("getConnectionFactoryJNDINameTT", new Object[] {});
  }

  public String getConnectionPool() {
    return format("getConnectionPool", new Object[] {});
  }

  public String getConnectionPoolName() {
    return format("getConnectionPoolName", new Object[] {});
  }

  public String getConnectorEISType() {
    return format("getConnectorEISType", new Object[] {});
  }

  public String getConnectorVersion() {
    return format("getConnectorVersion", new Object[] {});
  }

  public String getContainerManagedPersistence() {
    return format("getContainerManagedPersistence", new Object[] {});
  }

  public String getContainerSettings() {
    return format("getContainerSettings", new Object[] {});
  }

  public String getContextParams() {
    return format("getContextParams", new Object[] {});
  }

  public String getContextPath() {
    return format("getContextPath", new Object[] {});
  }

  public String getContextPathTT() {
    return format("getContextPathTT", new Object[] {});
  }

  public String getContextPathTab() {
    return format("getContextPathTab", new Object[] {});
  }

  public String getCookieComment() {
    return format("getCookieComment", new Object[] {});
  }

  public String getCookieCommentTT() {
    return format("getCookieCommentTT", new Object[] {});
  }

  public String getCookieMaxAgeSecsTT() {
    return format("getCookieMaxAgeSecsTT", new Object[] {});
  }

  public String getCookiePath() {
    return format("getCookiePath", new Object[] {});
  }

  public String getCookiePathTT() {
    return format("getCookiePathTT", new Object[] {});
  }

  public String getCopy() {
    return format("getCopy", new Object[] {});
  }

  public String getCopyTT() {
    return format("getCopyTT", new Object[] {});
  }

  public String getCreateTables() {
    return format("getCreateTables", new Object[] {});
  }

  public String getCreatedDescriptor(Object arg0, Object arg1) {
    return format("getCreatedDescriptor", new Object[] {arg0, arg1});
  }

  public String getCreatingWLSpecificDescriptors(Object arg0) {
    return format("getCreatingWLSpecificDescriptors", new Object[] {arg0});
  }

  public String getCredentialInterface() {
    return format("getCredentialInterface", new Object[] {});
  }

  public String getDBMSColumn() {
    return format("getDBMSColumn", new Object[] {});
  }

  public String getDBMSColumnType() {
    return format("getDBMSColumnType", new Object[] {});
  }

  public String getDBMSUserName() {
    return format("getDBMSUserName", new Object[] {});
  }

  public String getDatasourceName() {
    return format("getDatasourceName", new Object[] {});
  }

  public String getDatasourceNameTT() {
    return format("getDatasourceNameTT", new Object[] {});
  }

  public String getDebugLevel() {
    return format("getDebugLevel", new Object[] {});
  }

  public String getDefaultGroupName() {
    return format("getDefaultGroupName", new Object[] {});
  }

  public String getDefaultTransaction() {
    return format("getDefaultTransaction", new Object[] {});
  }

  public String getDelayDatabaseInsert() {
    return format("getDelayDatabaseInsert", new Object[] {});
  }

  public String getDelayUpdatesUntil() {
    return format("getDelayUpdatesUntil", new Object[] {});
  }

  public String getDeleteCMPFieldTitle() {
    return format("getDeleteCMPFieldTitle", new Object[] {});
  }

  public String getDeleteCMPFieldTitleTT() {
    return format("getDeleteCMPFieldTitleTT", new Object[] {});
  }

  public String getDeleteFinderTitle() {
    return format("getDeleteFinderTitle", new Object[] {});
  }

  public String getDeleteFinderTitleTT() {
    return format("getDeleteFinderTitleTT", new Object[] {});
  }

  public String getDeleteLastCachingElement() {
    return format("getDeleteLastCachingElement", new Object[] {});
  }

  public String getDeploy() {
    return format("getDeploy", new Object[] {});
  }

  public String getDeployCancelled() {
    return format("getDeployCancelled", new Object[] {});
  }

  public String getDeployFailed() {
    return format("getDeployFailed_0", new Object[] {});
  }

  public String getDeployFailed(Object arg0) {
    return format("getDeployFailed", new Object[] {arg0});
  }

  public String getDeployFailedTitle() {
    return format("getDeployFailedTitle", new Object[] {});
  }

  public String getDeployTitle() {
    return format("getDeployTitle", new Object[] {});
  }

  public String getDeployed() {
    return format("getDeployed", new Object[] {});
  }

  public String getDeployedSuffix() {
    return format("getDeployedSuffix", new Object[] {});
  }

  public String getDeploying() {
    return format("getDeploying", new Object[] {});
  }

  public String getDeployment() {
    return format("getDeployment", new Object[] {});
  }

  public String getDeploymentOrder() {
    return format("getDeploymentOrder", new Object[] {});
  }

  public String getDescLoadFailure(Object arg0) {
    return format("getDescLoadFailure", new Object[] {arg0});
  }

  public String getDescLoadSuccess(Object arg0) {
    return format("getDescLoadSuccess", new Object[] {arg0});
  }

  public String getDescription() {
    return format("getDescription", new Object[] {});
  }

  public String getDescriptionTT() {
    return format("getDescriptionTT", new Object[] {});
  }

  public String getDestinationJNDIName() {
    return format("getDestinationJNDIName", new Object[] {});
  }

  public String getDestinationType() {
    return format("getDestinationType", new Object[] {});
  }

  public String getDirection() {
    return format("getDirection", new Object[] {});
  }

  public String getDisallowedRoles() {
    return format("getDisallowedRoles", new Object[] {});
  }

  public String getDisconnectedFromServer() {
    return format("getDisconnectedFromServer", new Object[] {});
  }

  public String getDisplay() {
    return format("getDisplay", new Object[] {});
  }

  public String getDisplayName() {
    return format("getDisplayName", new Object[] {});
  }

  public String getDisplayNameTT() {
    return format("getDisplayNameTT", new Object[] {});
  }

  public String getDisplaySchema() {
    return format("getDisplaySchema", new Object[] {});
  }

  public String getDocumentBuilderFactory() {
    return format("getDocumentBuilderFactory", new Object[] {});
  }

  public String getDriver() {
    return format("getDriver", new Object[] {});
  }

  public String getDriverClassName() {
    return format("getDriverClassName", new Object[] {});
  }

  public String getDriverParams() {
    return format("getDriverParams", new Object[] {});
  }

  public String getDriverURL() {
    return format("getDriverURL", new Object[] {});
  }

  public String getDurable() {
    return format("getDurable", new Object[] {});
  }

  public String getEJB() {
    return format("getEJB", new Object[] {});
  }

  public String getEJBClientJar() {
    return format("getEJBClientJar", new Object[] {});
  }

  public String getEJBLocalRef() {
    return format("getEJBLocalRef", new Object[] {});
  }

  public String getEJBName() {
    return format("getEJBName", new Object[] {});
  }

  public String getEJBNameTitle() {
    return format("getEJBNameTitle", new Object[] {});
  }

  public String getEJBQl() {
    return format("getEJBQl", new Object[] {});
  }

  public String getEJBRef() {
    return format("getEJBRef", new Object[] {});
  }

  public String getEJBRefHome() {
    return format("getEJBRefHome", new Object[] {});
  }

  public String getEJBRefHomeTT() {
    return format("getEJBRefHomeTT", new Object[] {});
  }

  public String getEJBRefJNDIName() {
    return format("getEJBRefJNDIName", new Object[] {});
  }

  public String getEJBRefJNDINameTT() {
    return format("getEJBRefJNDINameTT", new Object[] {});
  }

  public String getEJBRefLink() {
    return format("getEJBRefLink", new Object[] {});
  }

  public String getEJBRefLinkTT() {
    return format("getEJBRefLinkTT", new Object[] {});
  }

  public String getEJBRefLocal() {
    return format("getEJBRefLocal", new Object[] {});
  }

  public String getEJBRefLocalHome() {
    return format("getEJBRefLocalHome", new Object[] {});
  }

  public String getEJBRefLocalHomeTT() {
    return format("getEJBRefLocalHomeTT", new Object[] {});
  }

  public String getEJBRefLocalTT() {
    return format("getEJBRefLocalTT", new Object[] {});
  }

  public String getEJBRefName() {
    return format("getEJBRefName", new Object[] {});
  }

  public String getEJBRefNameTT() {
    return format("getEJBRefNameTT", new Object[] {});
  }

  public String getEJBRefRemote() {
    return format("getEJBRefRemote", new Object[] {});
  }

  public String getEJBRefRemoteTT() {
    return format("getEJBRefRemoteTT", new Object[] {});
  }

  public String getEJBRefType() {
    return format("getEJBRefType", new Object[] {});
  }

  public String getEJBRefTypeTT() {
    return format("getEJBRefTypeTT", new Object[] {});
  }

  public String getEJBSettings() {
    return format("getEJBSettings", new Object[] {});
  }

  public String getEJBSuffix() {
    return format("getEJBSuffix", new Object[] {});
  }

  public String getEJBs() {
    return format("getEJBs", new Object[] {});
  }

  public String getEdit() {
    return format("getEdit", new Object[] {});
  }

  public String getEnableCallByReference() {
    return format("getEnableCallByReference", new Object[] {});
  }

  public String getEnablePerformanceSettings() {
    return format("getEnablePerformanceSettings", new Object[] {});
  }

  public String getEndOnlyOnceEnabled() {
    return format("getEndOnlyOnceEnabled", new Object[] {});
  }

  public String getEntityBean() {
    return format("getEntityBean", new Object[] {});
  }

  public String getEntityBeanCache() {
    return format("getEntityBeanCache", new Object[] {});
  }

  public String getEntityCache() {
    return format("getEntityCache", new Object[] {});
  }

  public String getEntityCacheName() {
    return format("getEntityCacheName", new Object[] {});
  }

  public String getEntityMappingName() {
    return format("getEntityMappingName", new Object[] {});
  }

  public String getEntityURI() {
    return format("getEntityURI", new Object[] {});
  }

  public String getEnvEntries() {
    return format("getEnvEntries", new Object[] {});
  }

  public String getEnvEntryName() {
    return format("getEnvEntryName", new Object[] {});
  }

  public String getEnvEntryNameTT() {
    return format("getEnvEntryNameTT", new Object[] {});
  }

  public String getEnvEntryType() {
    return format("getEnvEntryType", new Object[] {});
  }

  public String getEnvEntryTypeTT() {
    return format("getEnvEntryTypeTT", new Object[] {});
  }

  public String getEnvEntryValue() {
    return format("getEnvEntryValue", new Object[] {});
  }

  public String getEnvEntryValueTT() {
    return format("getEnvEntryValueTT", new Object[] {});
  }

  public String getEnvironmentEntry() {
    return format("getEnvironmentEntry", new Object[] {});
  }

  public String getError() {
    return format("getError", new Object[] {});
  }

  public String getErrorCannotFindConnectionPool() {
    return format("getErrorCannotFindConnectionPool", new Object[] {});
  }

  public String getErrorCannotFindDataSource() {
    return format("getErrorCannotFindDataSource", new Object[] {});
  }

  public String getErrorCannotFindTable() {
    return format("getErrorCannotFindTable", new Object[] {});
  }

  public String getErrorConnectingToServer() {
    return format("getErrorConnectingToServer", new Object[] {});
  }

  public String getErrorDataSources() {
    return format("getErrorDataSources", new Object[] {});
  }

  public String getErrorOpeningTitle(Object arg0) {
    return format("getErrorOpeningTitle", new Object[] {arg0});
  }

  public String getErrorPageLocation() {
    return format("getErrorPageLocation", new Object[] {});
  }

  public String getErrorPages() {
    return format("getErrorPages", new Object[] {});
  }

  public String getErrorSavingFile(Object arg0) {
    return format("getErrorSavingFile", new Object[] {arg0});
  }

  public String getErrors() {
    return format("getErrors", new Object[] {});
  }

  public String getEstimatedBeanSize() {
    return format("getEstimatedBeanSize", new Object[] {});
  }

  public String getExceptionOccurred() {
    return format("getExceptionOccurred", new Object[] {});
  }

  public String getExceptionTypeTT() {
    return format("getExceptionTypeTT", new Object[] {});
  }

  public String getExecDDInit() {
    return format("getExecDDInit", new Object[] {});
  }

  public String getExistsOverwrite(Object arg0) {
    return format("getExistsOverwrite", new Object[] {arg0});
  }

  public String getExit() {
    return format("getExit", new Object[] {});
  }

  public String getExportDDEllipsis() {
    return format("getExportDDEllipsis", new Object[] {});
  }

  public String getExportDDToDir() {
    return format("getExportDDToDir", new Object[] {});
  }

  public String getFieldName() {
    return format("getFieldName", new Object[] {});
  }

  public String getFile() {
    return format("getFile", new Object[] {});
  }

  public String getFilter() {
    return format("getFilter", new Object[] {});
  }

  public String getFilterClass() {
    return format("getFilterClass", new Object[] {});
  }

  public String getFilterMappingServletTT() {
    return format("getFilterMappingServletTT", new Object[] {});
  }

  public String getFilterMappings() {
    return format("getFilterMappings", new Object[] {});
  }

  public String getFilterName() {
    return format("getFilterName", new Object[] {});
  }

  public String getFilterNameTT() {
    return format("getFilterNameTT", new Object[] {});
  }

  public String getFilterNotSelected() {
    return format("getFilterNotSelected", new Object[] {});
  }

  public String getFilterTT() {
    return format("getFilterTT", new Object[] {});
  }

  public String getFilters() {
    return format("getFilters", new Object[] {});
  }

  public String getFindEllipsis() {
    return format("getFindEllipsis", new Object[] {});
  }

  public String getFindTT() {
    return format("getFindTT", new Object[] {});
  }

  public String getFinder() {
    return format("getFinder", new Object[] {});
  }

  public String getFinders() {
    return format("getFinders", new Object[] {});
  }

  public String getFindersLoadBeans() {
    return format("getFindersLoadBeans", new Object[] {});
  }

  public String getFinishedOpeningMsg(Object arg0) {
    return format("getFinishedOpeningMsg", new Object[] {arg0});
  }

  public String getForeignKeyTable() {
    return format("getForeignKeyTable", new Object[] {});
  }

  public String getForeignProviderTab() {
    return format("getForeignProviderTab", new Object[] {});
  }

  public String getFoundComponents(Object arg0) {
    return format("getFoundComponents", new Object[] {arg0});
  }

  public String getFromAppsDir() {
    return format("getFromAppsDir", new Object[] {});
  }

  public String getGeneral() {
    return format("getGeneral", new Object[] {});
  }

  public String getGenerate() {
    return format("getGenerate", new Object[] {});
  }

  public String getGeneratorName() {
    return format("getGeneratorName", new Object[] {});
  }

  public String getGeneratorNameTT() {
    return format("getGeneratorNameTT", new Object[] {});
  }

  public String getGeneratorType() {
    return format("getGeneratorType", new Object[] {});
  }

  public String getGeneratorTypeTT() {
    return format("getGeneratorTypeTT", new Object[] {});
  }

  public String getGetTables() {
    return format("getGetTables", new Object[] {});
  }

  public String getGroupName() {
    return format("getGroupName", new Object[] {});
  }

  public String getGroupNames() {
    return format("getGroupNames", new Object[] {});
  }

  public String getGroups() {
    return format("getGroups", new Object[] {});
  }

  public String getHTTPCookieSettings() {
    return format("getHTTPCookieSettings", new Object[] {});
  }

  public String getHTTPMethods() {
    return format("getHTTPMethods", new Object[] {});
  }

  public String getHelp() {
    return format("getHelp", new Object[] {});
  }

  public String getHome() {
    return format("getHome", new Object[] {});
  }

  public String getHomeCallRouterClassName() {
    return format("getHomeCallRouterClassName", new Object[] {});
  }

  public String getHomeIsClusterable() {
    return format("getHomeIsClusterable", new Object[] {});
  }

  public String getHomeLoadAlgorithm() {
    return format("getHomeLoadAlgorithm", new Object[] {});
  }

  public String getHost() {
    return format("getHost", new Object[] {});
  }

  public String getHttpErrorCode() {
    return format("getHttpErrorCode", new Object[] {});
  }

  public String getHttpErrorCodeTT() {
    return format("getHttpErrorCodeTT", new Object[] {});
  }

  public String getIANACharsetName() {
    return format("getIANACharsetName", new Object[] {});
  }

  public String getIANACharsetNameTT() {
    return format("getIANACharsetNameTT", new Object[] {});
  }

  public String getIANAMappings() {
    return format("getIANAMappings", new Object[] {});
  }

  public String getIdempotentMethods() {
    return format("getIdempotentMethods", new Object[] {});
  }

  public String getIdleTimeoutSeconds() {
    return format("getIdleTimeoutSeconds", new Object[] {});
  }

  public String getIncludeUpdates() {
    return format("getIncludeUpdates", new Object[] {});
  }

  public String getIncorrectConnectionPool(Object arg0) {
    return format("getIncorrectConnectionPool", new Object[] {arg0});
  }

  public String getIncorrectDataSource(Object arg0) {
    return format("getIncorrectDataSource", new Object[] {arg0});
  }

  public String getIncorrectTable(Object arg0, Object arg1) {
    return format("getIncorrectTable", new Object[] {arg0, arg1});
  }

  public String getInitParams() {
    return format("getInitParams", new Object[] {});
  }

  public String getInitialBeansInFreePool() {
    return format("getInitialBeansInFreePool", new Object[] {});
  }

  public String getInitialCapacity() {
    return format("getInitialCapacity", new Object[] {});
  }

  public String getInitialContextFactory() {
    return format("getInitialContextFactory", new Object[] {});
  }

  public String getInitialContextFactoryTT() {
    return format("getInitialContextFactoryTT", new Object[] {});
  }

  public String getInitializingDesc() {
    return format("getInitializingDesc", new Object[] {});
  }

  public String getInitiatingPrincipals() {
    return format("getInitiatingPrincipals", new Object[] {});
  }

  public String getInspectInputModule(Object arg0) {
    return format("getInspectInputModule", new Object[] {arg0});
  }

  public String getInspectingServerApps() {
    return format("getInspectingServerApps", new Object[] {});
  }

  public String getInvalidManifestEntry(Object arg0) {
    return format("getInvalidManifestEntry", new Object[] {arg0});
  }

  public String getInvalidationTargetEJB() {
    return format("getInvalidationTargetEJB", new Object[] {});
  }

  public String getJ2EERefs() {
    return format("getJ2EERefs", new Object[] {});
  }

  public String getJDBCAclName() {
    return format("getJDBCAclName", new Object[] {});
  }

  public String getJDBCDatasources() {
    return format("getJDBCDatasources", new Object[] {});
  }

  public String getJDBCDriver() {
    return format("getJDBCDriver", new Object[] {});
  }

  public String getJDBCFactoryName() {
    return format("getJDBCFactoryName", new Object[] {});
  }

  public String getJDBCHost() {
    return format("getJDBCHost", new Object[] {});
  }

  public String getJDBCPassword() {
    return format("getJDBCPassword", new Object[] {});
  }

  public String getJDBCURL() {
    return format("getJDBCURL", new Object[] {});
  }

  public String getJMSClientID() {
    return format("getJMSClientID", new Object[] {});
  }

  public String getJMSClientIDTT() {
    return format("getJMSClientIDTT", new Object[] {});
  }

  public String getJMSPollingInterval() {
    return format("getJMSPollingInterval", new Object[] {});
  }

  public String getJMSPollingIntervalTT() {
    return format("getJMSPollingIntervalTT", new Object[] {});
  }

  public String getJNDIName() {
    return format("getJNDIName", new Object[] {});
  }

  public String getJNDINameColumnTitle() {
    return format("getJNDINameColumnTitle", new Object[] {});
  }

  public String getJSPSettings() {
    return format("getJSPSettings", new Object[] {});
  }

  public String getJavaCharsetName() {
    return format("getJavaCharsetName", new Object[] {});
  }

  public String getJavaCharsetNameTT() {
    return format("getJavaCharsetNameTT", new Object[] {});
  }

  public String getJavaCompiler() {
    return format("getJavaCompiler", new Object[] {});
  }

  public String getJspBodyContentTT() {
    return format("getJspBodyContentTT", new Object[] {});
  }

  public String getJspCompileCommand() {
    return format("getJspCompileCommand", new Object[] {});
  }

  public String getJspCompileCommandTT() {
    return format("getJspCompileCommandTT", new Object[] {});
  }

  public String getJspCompileFlags() {
    return format("getJspCompileFlags", new Object[] {});
  }

  public String getJspCompileFlagsTT() {
    return format("getJspCompileFlagsTT", new Object[] {});
  }

  public String getJspCompilerClass() {
    return format("getJspCompilerClass", new Object[] {});
  }

  public String getJspCompilerClassTT() {
    return format("getJspCompilerClassTT", new Object[] {});
  }

  public String getJspCompilerSupportsEncoding() {
    return format("getJspCompilerSupportsEncoding", new Object[] {});
  }

  public String getJspCompilerSupportsEncodingTT() {
    return format("getJspCompilerSupportsEncodingTT", new Object[] {});
  }

  public String getJspEncoding() {
    return format("getJspEncoding", new Object[] {});
  }

  public String getJspEncodingTT() {
    return format("getJspEncodingTT", new Object[] {});
  }

  public String getJspFile() {
    return format("getJspFile", new Object[] {});
  }

  public String getJspKeepgenerated() {
    return format("getJspKeepgenerated", new Object[] {});
  }

  public String getJspKeepgeneratedTT() {
    return format("getJspKeepgeneratedTT", new Object[] {});
  }

  public String getJspNoTryBlocks() {
    return format("getJspNoTryBlocks", new Object[] {});
  }

  public String getJspNoTryBlocksTT() {
    return format("getJspNoTryBlocksTT", new Object[] {});
  }

  public String getJspPackagePrefix() {
    return format("getJspPackagePrefix", new Object[] {});
  }

  public String getJspPackagePrefixTT() {
    return format("getJspPackagePrefixTT", new Object[] {});
  }

  public String getJspPageCheckSeconds() {
    return format("getJspPageCheckSeconds", new Object[] {});
  }

  public String getJspPageCheckSecondsTT() {
    return format("getJspPageCheckSecondsTT", new Object[] {});
  }

  public String getJspPrecompile() {
    return format("getJspPrecompile", new Object[] {});
  }

  public String getJspPrecompileTT() {
    return format("getJspPrecompileTT", new Object[] {});
  }

  public String getJspSuperclass() {
    return format("getJspSuperclass", new Object[] {});
  }

  public String getJspSuperclassTT() {
    return format("getJspSuperclassTT", new Object[] {});
  }

  public String getJspTagNameTT() {
    return format("getJspTagNameTT", new Object[] {});
  }

  public String getJspVerbose() {
    return format("getJspVerbose", new Object[] {});
  }

  public String getJspVerboseTT() {
    return format("getJspVerboseTT", new Object[] {});
  }

  public String getJspWorkingDir() {
    return format("getJspWorkingDir", new Object[] {});
  }

  public String getJspWorkingDirTT() {
    return format("getJspWorkingDirTT", new Object[] {});
  }

  public String getKeepConnUntilTxComplete() {
    return format("getKeepConnUntilTxComplete", new Object[] {});
  }

  public String getKeepLogicalConnOnRelease() {
    return format("getKeepLogicalConnOnRelease", new Object[] {});
  }

  public String getKeyCacheSize() {
    return format("getKeyCacheSize", new Object[] {});
  }

  public String getKeyCacheSizeTT() {
    return format("getKeyCacheSizeTT", new Object[] {});
  }

  public String getLargeIconFileName() {
    return format("getLargeIconFileName", new Object[] {});
  }

  public String getLargeIconFileNameTT() {
    return format("getLargeIconFileNameTT", new Object[] {});
  }

  public String getLeakProfilingEnabled() {
    return format("getLeakProfilingEnabled", new Object[] {});
  }

  public String getLicenseDescription() {
    return format("getLicenseDescription", new Object[] {});
  }

  public String getLicenseRequired() {
    return format("getLicenseRequired", new Object[] {});
  }

  public String getListenerClassNameTT() {
    return format("getListenerClassNameTT", new Object[] {});
  }

  public String getListeners() {
    return format("getListeners", new Object[] {});
  }

  public String getLoadOnStartup() {
    return format("getLoadOnStartup", new Object[] {});
  }

  public String getLocalHome() {
    return format("getLocalHome", new Object[] {});
  }

  public String getLocalHomeTT() {
    return format("getLocalHomeTT", new Object[] {});
  }

  public String getLocalJNDIName() {
    return format("getLocalJNDIName", new Object[] {});
  }

  public String getLocalObject() {
    return format("getLocalObject", new Object[] {});
  }

  public String getLocalObjectTT() {
    return format("getLocalObjectTT", new Object[] {});
  }

  public String getLocalTxSupported() {
    return format("getLocalTxSupported", new Object[] {});
  }

  public String getLocation() {
    return format("getLocation", new Object[] {});
  }

  public String getLogfileName() {
    return format("getLogfileName", new Object[] {});
  }

  public String getLoggingEnabled() {
    return format("getLoggingEnabled", new Object[] {});
  }

  public String getLogin() {
    return format("getLogin", new Object[] {});
  }

  public String getLoginDelaySecs() {
    return format("getLoginDelaySecs", new Object[] {});
  }

  public String getManageDeployments() {
    return format("getManageDeployments", new Object[] {});
  }

  public String getMappingJavaCharsetNameTT() {
    return format("getMappingJavaCharsetNameTT", new Object[] {});
  }

  public String getMappingServletTT() {
    return format("getMappingServletTT", new Object[] {});
  }

  public String getMaxBeansInCache() {
    return format("getMaxBeansInCache", new Object[] {});
  }

  public String getMaxBeansInFreePool() {
    return format("getMaxBeansInFreePool", new Object[] {});
  }

  public String getMaxCacheSize() {
    return format("getMaxCacheSize", new Object[] {});
  }

  public String getMaxCapacity() {
    return format("getMaxCapacity", new Object[] {});
  }

  public String getMaxElements() {
    return format("getMaxElements", new Object[] {});
  }

  public String getMaxParameterLength() {
    return format("getMaxParameterLength", new Object[] {});
  }

  public String getMessageDrivenBean() {
    return format("getMessageDrivenBean", new Object[] {});
  }

  public String getMessageSelector() {
    return format("getMessageSelector", new Object[] {});
  }

  public String getMessageSelectorTT() {
    return format("getMessageSelectorTT", new Object[] {});
  }

  public String getMessages() {
    return format("getMessages", new Object[] {});
  }

  public String getMethod() {
    return format("getMethod", new Object[] {});
  }

  public String getMethodName() {
    return format("getMethodName", new Object[] {});
  }

  public String getMethods() {
    return format("getMethods", new Object[] {});
  }

  public String getMimeExtension() {
    return format("getMimeExtension", new Object[] {});
  }

  public String getMimeExtensionTT() {
    return format("getMimeExtensionTT", new Object[] {});
  }

  public String getMimeType() {
    return format("getMimeType", new Object[] {});
  }

  public String getMimeTypeTT() {
    return format("getMimeTypeTT", new Object[] {});
  }

  public String getMimeTypes() {
    return format("getMimeTypes", new Object[] {});
  }

  public String getMiscSettings() {
    return format("getMiscSettings", new Object[] {});
  }

  public String getMiscellaneous() {
    return format("getMiscellaneous", new Object[] {});
  }

  public String getModifiedSuffix() {
    return format("getModifiedSuffix", new Object[] {});
  }

  public String getModule() {
    return format("getModule", new Object[] {});
  }

  public String getModuleCloseFailed(Object arg0) {
    return format("getModuleCloseFailed", new Object[] {arg0});
  }

  public String getModuleDeployedSuccess() {
    return format("getModuleDeployedSuccess", new Object[] {});
  }

  public String getModuleIsModified(Object arg0) {
    return format("getModuleIsModified", new Object[] {arg0});
  }

  public String getModuleSaveFailed(Object arg0) {
    return format("getModuleSaveFailed", new Object[] {arg0});
  }

  public String getModuleValidating(Object arg0) {
    return format("getModuleValidating", new Object[] {arg0});
  }

  public String getModuleValidationFailed(Object arg0) {
    return format("getModuleValidationFailed", new Object[] {arg0});
  }

  public String getModuleValidationSuccess(Object arg0) {
    return format("getModuleValidationSuccess", new Object[] {arg0});
  }

  public String getModuleWasSuccessfullySaved(Object arg0) {
    return format("getModuleWasSuccessfullySaved", new Object[] {arg0});
  }

  public String getMultiplicityTable() {
    return format("getMultiplicityTable", new Object[] {});
  }

  public String getMustDefinePrincipal() {
    return format("getMustDefinePrincipal", new Object[] {});
  }

  public String getName() {
    return format("getName", new Object[] {});
  }

  public String getNameAndEJBsInvolved() {
    return format("getNameAndEJBsInvolved", new Object[] {});
  }

  public String getNameNotFoundException(Object arg0) {
    return format("getNameNotFoundException", new Object[] {arg0});
  }

  public String getNativeLibDir() {
    return format("getNativeLibDir", new Object[] {});
  }

  public String getNewConnForCommitEnabled() {
    return format("getNewConnForCommitEnabled", new Object[] {});
  }

  public String getNo() {
    return format("getNo", new Object[] {});
  }

  public String getNoDataSources() {
    return format("getNoDataSources", new Object[] {});
  }

  public String getNoFiltersMsg() {
    return format("getNoFiltersMsg", new Object[] {});
  }

  public String getNoJ2EEComponentsFound(Object arg0) {
    return format("getNoJ2EEComponentsFound", new Object[] {arg0});
  }

  public String getNoServletsMsg() {
    return format("getNoServletsMsg", new Object[] {});
  }

  public String getNodeResources() {
    return format("getNodeResources", new Object[] {});
  }

  public String getNotConnected() {
    return format("getNotConnected", new Object[] {});
  }

  public String getNotDeployed() {
    return format("getNotDeployed", new Object[] {});
  }

  public String getNotDeployedSuffix() {
    return format("getNotDeployedSuffix", new Object[] {});
  }

  public String getOK() {
    return format("getOK", new Object[] {});
  }

  public String getOpen() {
    return format("getOpen", new Object[] {});
  }

  public String getOpenModule() {
    return format("getOpenModule", new Object[] {});
  }

  public String getOpening() {
    return format("getOpening", new Object[] {});
  }

  public String getOpeningModule(Object arg0) {
    return format("getOpeningModule", new Object[] {arg0});
  }

  public String getOptimisticColumn() {
    return format("getOptimisticColumn", new Object[] {});
  }

  public String getOptions() {
    return format("getOptions", new Object[] {});
  }

  public String getOther() {
    return format("getOther", new Object[] {});
  }

  public String getOutput() {
    return format("getOutput", new Object[] {});
  }

  public String getOutputDirectory() {
    return format("getOutputDirectory", new Object[] {});
  }

  public String getPKFieldsFor() {
    return format("getPKFieldsFor", new Object[] {});
  }

  public String getParamName() {
    return format("getParamName", new Object[] {});
  }

  public String getParamNameTT() {
    return format("getParamNameTT", new Object[] {});
  }

  public String getParameterLoggingEnabled() {
    return format("getParameterLoggingEnabled", new Object[] {});
  }

  public String getPath() {
    return format("getPath", new Object[] {});
  }

  public String getPathCharsetMappings() {
    return format("getPathCharsetMappings", new Object[] {});
  }

  public String getPermissions() {
    return format("getPermissions", new Object[] {});
  }

  public String getPersistence() {
    return format("getPersistence", new Object[] {});
  }

  public String getPersistenceType() {
    return format("getPersistenceType", new Object[] {});
  }

  public String getPersistentStoreCookieNameTT() {
    return format("getPersistentStoreCookieNameTT", new Object[] {});
  }

  public String getPersistentStoreDirectory() {
    return format("getPersistentStoreDirectory", new Object[] {});
  }

  public String getPickColumn(Object arg0) {
    return format("getPickColumn", new Object[] {arg0});
  }

  public String getPickQueue() {
    return format("getPickQueue", new Object[] {});
  }

  public String getPickTopic() {
    return format("getPickTopic", new Object[] {});
  }

  public String getPool() {
    return format("getPool", new Object[] {});
  }

  public String getPoolSizeSettings() {
    return format("getPoolSizeSettings", new Object[] {});
  }

  public String getPoolTabTT() {
    return format("getPoolTabTT", new Object[] {});
  }

  public String getPort() {
    return format("getPort", new Object[] {});
  }

  public String getPreparedStatementParams() {
    return format("getPreparedStatementParams", new Object[] {});
  }

  public String getPresentNotDeployed() {
    return format("getPresentNotDeployed", new Object[] {});
  }

  public String getPreviousAppUndeployed() {
    return format("getPreviousAppUndeployed", new Object[] {});
  }

  public String getPrimaryKeyClass() {
    return format("getPrimaryKeyClass", new Object[] {});
  }

  public String getPrimaryKeyClassTT() {
    return format("getPrimaryKeyClassTT", new Object[] {});
  }

  public String getPrimaryKeyField() {
    return format("getPrimaryKeyField", new Object[] {});
  }

  public String getPrimaryKeyFieldTT() {
    return format("getPrimaryKeyFieldTT", new Object[] {});
  }

  public String getPrincipalMappings() {
    return format("getPrincipalMappings", new Object[] {});
  }

  public String getPrincipals() {
    return format("getPrincipals", new Object[] {});
  }

  public String getPrincipalsMappedToRole(Object arg0) {
    return format("getPrincipalsMappedToRole", new Object[] {arg0});
  }

  public String getPrincipalsTT() {
    return format("getPrincipalsTT", new Object[] {});
  }

  public String getProcessingEntities() {
    return format("getProcessingEntities", new Object[] {});
  }

  public String getProcessingMDBs() {
    return format("getProcessingMDBs", new Object[] {});
  }

  public String getProcessingRelations() {
    return format("getProcessingRelations", new Object[] {});
  }

  public String getProcessingSessions() {
    return format("getProcessingSessions", new Object[] {});
  }

  public String getProfAndLogging() {
    return format("getProfAndLogging", new Object[] {});
  }

  public String getProfilingEnabled() {
    return format("getProfilingEnabled", new Object[] {});
  }

  public String getProtocol() {
    return format("getProtocol", new Object[] {});
  }

  public String getProviderURL() {
    return format("getProviderURL", new Object[] {});
  }

  public String getProviderURLTT() {
    return format("getProviderURLTT", new Object[] {});
  }

  public String getPstmtCacheSize() {
    return format("getPstmtCacheSize", new Object[] {});
  }

  public String getPublicID() {
    return format("getPublicID", new Object[] {});
  }

  public String getQuerySettings() {
    return format("getQuerySettings", new Object[] {});
  }

  public String getQuestion() {
    return format("getQuestion", new Object[] {});
  }

  public String getRAConnC() {
    return format("getRAConnC", new Object[] {});
  }

  public String getRAConnFactoryC() {
    return format("getRAConnFactoryC", new Object[] {});
  }

  public String getRAConnFactoryI() {
    return format("getRAConnFactoryI", new Object[] {});
  }

  public String getRAConnI() {
    return format("getRAConnI", new Object[] {});
  }

  public String getRALinkRef() {
    return format("getRALinkRef", new Object[] {});
  }

  public String getRAManagedConnFactoryC() {
    return format("getRAManagedConnFactoryC", new Object[] {});
  }

  public String getReAuthSupport() {
    return format("getReAuthSupport", new Object[] {});
  }

  public String getReadTimeoutSeconds() {
    return format("getReadTimeoutSeconds", new Object[] {});
  }

  public String getRealmName() {
    return format("getRealmName", new Object[] {});
  }

  public String getRecentFileMissing(Object arg0) {
    return format("getRecentFileMissing", new Object[] {arg0});
  }

  public String getRecoverOnlyOnceEnabled() {
    return format("getRecoverOnlyOnceEnabled", new Object[] {});
  }

  public String getRedirectContentTT() {
    return format("getRedirectContentTT", new Object[] {});
  }

  public String getRedirectContentType() {
    return format("getRedirectContentType", new Object[] {});
  }

  public String getRedirectContentTypeTT() {
    return format("getRedirectContentTypeTT", new Object[] {});
  }

  public String getRedirectWithAbsoluteURLEnabled() {
    return format("getRedirectWithAbsoluteURLEnabled", new Object[] {});
  }

  public String getRedirectWithAbsoluteURLEnabledTT() {
    return format("getRedirectWithAbsoluteURLEnabledTT", new Object[] {});
  }

  public String getReentrant() {
    return format("getReentrant", new Object[] {});
  }

  public String getRefType() {
    return format("getRefType", new Object[] {});
  }

  public String getRefreshMinutes() {
    return format("getRefreshMinutes", new Object[] {});
  }

  public String getRefreshModule() {
    return format("getRefreshModule", new Object[] {});
  }

  public String getRefreshingModule() {
    return format("getRefreshingModule", new Object[] {});
  }

  public String getRelation() {
    return format("getRelation", new Object[] {});
  }

  public String getRelation1() {
    return format("getRelation1", new Object[] {});
  }

  public String getRelation2() {
    return format("getRelation2", new Object[] {});
  }

  public String getRelation3() {
    return format("getRelation3", new Object[] {});
  }

  public String getRelationName() {
    return format("getRelationName", new Object[] {});
  }

  public String getRelationNameTT() {
    return format("getRelationNameTT", new Object[] {});
  }

  public String getRelationNameTable() {
    return format("getRelationNameTable", new Object[] {});
  }

  public String getRelations() {
    return format("getRelations", new Object[] {});
  }

  public String getRelationshipCaching() {
    return format("getRelationshipCaching", new Object[] {});
  }

  public String getRelationshipCachingName() {
    return format("getRelationshipCachingName", new Object[] {});
  }

  public String getRemote() {
    return format("getRemote", new Object[] {});
  }

  public String getRemoteHomeTT() {
    return format("getRemoteHomeTT", new Object[] {});
  }

  public String getRemoteObjectTT() {
    return format("getRemoteObjectTT", new Object[] {});
  }

  public String getReplicationType() {
    return format("getReplicationType", new Object[] {});
  }

  public String getRequireFieldGreaterThanZero(Object arg0) {
    return format("getRequireFieldGreaterThanZero", new Object[] {arg0});
  }

  public String getRequiredFieldEmpty(Object arg0) {
    return format("getRequiredFieldEmpty", new Object[] {arg0});
  }

  public String getResAuth() {
    return format("getResAuth", new Object[] {});
  }

  public String getResAuthTT() {
    return format("getResAuthTT", new Object[] {});
  }

  public String getResJNDIName() {
    return format("getResJNDIName", new Object[] {});
  }

  public String getResJNDINameTT() {
    return format("getResJNDINameTT", new Object[] {});
  }

  public String getResRefName() {
    return format("getResRefName", new Object[] {});
  }

  public String getResRefNameTT() {
    return format("getResRefNameTT", new Object[] {});
  }

  public String getResSharingScope() {
    return format("getResSharingScope", new Object[] {});
  }

  public String getResSharingScopeTT() {
    return format("getResSharingScopeTT", new Object[] {});
  }

  public String getResType() {
    return format("getResType", new Object[] {});
  }

  public String getResTypeTT() {
    return format("getResTypeTT", new Object[] {});
  }

  public String getResourceHealthMonitorEnabled() {
    return format("getResourceHealthMonitorEnabled", new Object[] {});
  }

  public String getResourcePathTT() {
    return format("getResourcePathTT", new Object[] {});
  }

  public String getResourceRef() {
    return format("getResourceRef", new Object[] {});
  }

  public String getResourceReferenceNameColumnTitle() {
    return format("getResourceReferenceNameColumnTitle", new Object[] {});
  }

  public String getResourceReferenceTypeColumnTitle() {
    return format("getResourceReferenceTypeColumnTitle", new Object[] {});
  }

  public String getResourceUserPassword() {
    return format("getResourceUserPassword", new Object[] {});
  }

  public String getResourceUsername() {
    return format("getResourceUsername", new Object[] {});
  }

  public String getResourcesPages() {
    return format("getResourcesPages", new Object[] {});
  }

  public String getResultTypeMapping() {
    return format("getResultTypeMapping", new Object[] {});
  }

  public String getReverseEJBGen() {
    return format("getReverseEJBGen", new Object[] {});
  }

  public String getReverseEJBGenTitle() {
    return format("getReverseEJBGenTitle", new Object[] {});
  }

  public String getRevert() {
    return format("getRevert", new Object[] {});
  }

  public String getRoleName() {
    return format("getRoleName", new Object[] {});
  }

  public String getRoleRef() {
    return format("getRoleRef", new Object[] {});
  }

  public String getRoleRefTT() {
    return format("getRoleRefTT", new Object[] {});
  }

  public String getRoles() {
    return format("getRoles", new Object[] {});
  }

  public String getRowPrefetch() {
    return format("getRowPrefetch", new Object[] {});
  }

  public String getRowPrefetchSize() {
    return format("getRowPrefetchSize", new Object[] {});
  }

  public String getRunDDInit() {
    return format("getRunDDInit", new Object[] {});
  }

  public String getSAXParserFactory() {
    return format("getSAXParserFactory", new Object[] {});
  }

  public String getSSLMisc() {
    return format("getSSLMisc", new Object[] {});
  }

  public String getSave() {
    return format("getSave", new Object[] {});
  }

  public String getSaveAs() {
    return format("getSaveAs", new Object[] {});
  }

  public String getSaveChanges(Object arg0, Object arg1) {
    return format("getSaveChanges", new Object[] {arg0, arg1});
  }

  public String getSaving() {
    return format("getSaving", new Object[] {});
  }

  public String getSavingDDs(Object arg0, Object arg1) {
    return format("getSavingDDs", new Object[] {arg0, arg1});
  }

  public String getSavingFile(Object arg0) {
    return format("getSavingFile", new Object[] {arg0});
  }

  public String getSecurityConstraints() {
    return format("getSecurityConstraints", new Object[] {});
  }

  public String getSecurityPermissionSpec() {
    return format("getSecurityPermissionSpec", new Object[] {});
  }

  public String getSecurityRealm() {
    return format("getSecurityRealm", new Object[] {});
  }

  public String getSecurityRoles() {
    return format("getSecurityRoles", new Object[] {});
  }

  public String getSelectAll() {
    return format("getSelectAll", new Object[] {});
  }

  public String getSelectAllTT() {
    return format("getSelectAllTT", new Object[] {});
  }

  public String getSelectConnectionPoolTT() {
    return format("getSelectConnectionPoolTT", new Object[] {});
  }

  public String getSelectFile() {
    return format("getSelectFile", new Object[] {});
  }

  public String getSelectTable() {
    return format("getSelectTable", new Object[] {});
  }

  public String getSelectThisTable() {
    return format("getSelectThisTable", new Object[] {});
  }

  public String getServerName() {
    return format("getServerName", new Object[] {});
  }

  public String getServlet() {
    return format("getServlet", new Object[] {});
  }

  public String getServletClass() {
    return format("getServletClass", new Object[] {});
  }

  public String getServletClassTT() {
    return format("getServletClassTT", new Object[] {});
  }

  public String getServletCode() {
    return format("getServletCode", new Object[] {});
  }

  public String getServletFilterMappings() {
    return format("getServletFilterMappings", new Object[] {});
  }

  public String getServletJspFileTT() {
    return format("getServletJspFileTT", new Object[] {});
  }

  public String getServletMappings() {
    return format("getServletMappings", new Object[] {});
  }

  public String getServletName() {
    return format("getServletName", new Object[] {});
  }

  public String getServletNameTT() {
    return format("getServletNameTT", new Object[] {});
  }

  public String getServletNotSelected() {
    return format("getServletNotSelected", new Object[] {});
  }

  public String getServletURLPatternTT() {
    return format("getServletURLPatternTT", new Object[] {});
  }

  public String getServlets() {
    return format("getServlets", new Object[] {});
  }

  public String getSessionBean() {
    return format("getSessionBean", new Object[] {});
  }

  public String getSessionSettings() {
    return format("getSessionSettings", new Object[] {});
  }

  public String getSettings() {
    return format("getSettings", new Object[] {});
  }

  public String getShrinkEnabled() {
    return format("getShrinkEnabled", new Object[] {});
  }

  public String getShrinkPeriodMins() {
    return format("getShrinkPeriodMins", new Object[] {});
  }

  public String getSmallIconFileName() {
    return format("getSmallIconFileName", new Object[] {});
  }

  public String getSmallIconFileNameTT() {
    return format("getSmallIconFileNameTT", new Object[] {});
  }

  public String getStartMsgDrivenBeansWithApp() {
    return format("getStartMsgDrivenBeansWithApp", new Object[] {});
  }

  public String getStateful() {
    return format("getStateful", new Object[] {});
  }

  public String getStateless() {
    return format("getStateless", new Object[] {});
  }

  public String getStatelessBeanCallRouterClassName() {
    return format("getStatelessBeanCallRouterClassName", new Object[] {});
  }

  public String getStatelessBeanIsClusterable() {
    return format("getStatelessBeanIsClusterable", new Object[] {});
  }

  public String getStatelessBeanLoadAlgorithm() {
    return format("getStatelessBeanLoadAlgorithm", new Object[] {});
  }

  public String getStatementParams() {
    return format("getStatementParams", new Object[] {});
  }

  public String getStatus() {
    return format("getStatus", new Object[] {});
  }

  public String getStreamChunkSize() {
    return format("getStreamChunkSize", new Object[] {});
  }

  public String getSystemID() {
    return format("getSystemID", new Object[] {});
  }

  public String getSystemPassword() {
    return format("getSystemPassword_0", new Object[] {});
  }

  public String getSystemPassword(Object arg0) {
    return format("getSystemPassword", new Object[] {arg0});
  }

  public String getSystemPasswordIsIncorrect() {
    return format("getSystemPasswordIsIncorrect", new Object[] {});
  }

  public String getSystemUser() {
    return format("getSystemUser", new Object[] {});
  }

  public String getSystemUserPasswordTT() {
    return format("getSystemUserPasswordTT", new Object[] {});
  }

  public String getTLDDescriptionTT() {
    return format("getTLDDescriptionTT", new Object[] {});
  }

  public String getTLDInfo() {
    return format("getTLDInfo", new Object[] {});
  }

  public String getTabDeployment() {
    return format("getTabDeployment", new Object[] {});
  }

  public String getTabEJBLocalRefs() {
    return format("getTabEJBLocalRefs", new Object[] {});
  }

  public String getTabEJBRefs() {
    return format("getTabEJBRefs", new Object[] {});
  }

  public String getTabEnvironment() {
    return format("getTabEnvironment", new Object[] {});
  }

  public String getTabResourceEnvRefs() {
    return format("getTabResourceEnvRefs", new Object[] {});
  }

  public String getTabResourceRefs() {
    return format("getTabResourceRefs", new Object[] {});
  }

  public String getTabRoles() {
    return format("getTabRoles", new Object[] {});
  }

  public String getTableName() {
    return format("getTableName", new Object[] {});
  }

  public String getTableNameTT() {
    return format("getTableNameTT", new Object[] {});
  }

  public String getTablePattern() {
    return format("getTablePattern", new Object[] {});
  }

  public String getTablesThatMatch() {
    return format("getTablesThatMatch", new Object[] {});
  }

  public String getTagAttNameTT() {
    return format("getTagAttNameTT", new Object[] {});
  }

  public String getTagAttRequired() {
    return format("getTagAttRequired", new Object[] {});
  }

  public String getTagAttRequiredTT() {
    return format("getTagAttRequiredTT", new Object[] {});
  }

  public String getTagAttRtexpr() {
    return format("getTagAttRtexpr", new Object[] {});
  }

  public String getTagAttType() {
    return format("getTagAttType", new Object[] {});
  }

  public String getTagAttTypeTT() {
    return format("getTagAttTypeTT", new Object[] {});
  }

  public String getTagAttributeName() {
    return format("getTagAttributeName", new Object[] {});
  }

  public String getTagBodyContent() {
    return format("getTagBodyContent", new Object[] {});
  }

  public String getTagClassname() {
    return format("getTagClassname", new Object[] {});
  }

  public String getTagClassnameTT() {
    return format("getTagClassnameTT", new Object[] {});
  }

  public String getTagDescriptionTT() {
    return format("getTagDescriptionTT", new Object[] {});
  }

  public String getTagExtraInfoClassname() {
    return format("getTagExtraInfoClassname", new Object[] {});
  }

  public String getTagExtraInfoClassnameTT() {
    return format("getTagExtraInfoClassnameTT", new Object[] {});
  }

  public String getTagLibraries() {
    return format("getTagLibraries", new Object[] {});
  }

  public String getTagName() {
    return format("getTagName", new Object[] {});
  }

  public String getTagRtexprTT() {
    return format("getTagRtexprTT", new Object[] {});
  }

  public String getTagSettings() {
    return format("getTagSettings", new Object[] {});
  }

  public String getTagVarDeclare() {
    return format("getTagVarDeclare", new Object[] {});
  }

  public String getTagVarDeclareTT() {
    return format("getTagVarDeclareTT", new Object[] {});
  }

  public String getTagVarNameFromAttribute() {
    return format("getTagVarNameFromAttribute", new Object[] {});
  }

  public String getTagVarNameFromAttributeTT() {
    return format("getTagVarNameFromAttributeTT", new Object[] {});
  }

  public String getTagVarNameTT() {
    return format("getTagVarNameTT", new Object[] {});
  }

  public String getTagVarScopeStr() {
    return format("getTagVarScopeStr", new Object[] {});
  }

  public String getTagVarScopeStrTT() {
    return format("getTagVarScopeStrTT", new Object[] {});
  }

  public String getTagVarType() {
    return format("getTagVarType", new Object[] {});
  }

  public String getTagVarTypeTT() {
    return format("getTagVarTypeTT", new Object[] {});
  }

  public String getTaglibJspVersion() {
    return format("getTaglibJspVersion", new Object[] {});
  }

  public String getTaglibJspVersionTT() {
    return format("getTaglibJspVersionTT", new Object[] {});
  }

  public String getTaglibLocation() {
    return format("getTaglibLocation", new Object[] {});
  }

  public String getTaglibLocationTT() {
    return format("getTaglibLocationTT", new Object[] {});
  }

  public String getTaglibNaming() {
    return format("getTaglibNaming", new Object[] {});
  }

  public String getTaglibTLDUriTT() {
    return format("getTaglibTLDUriTT", new Object[] {});
  }

  public String getTaglibUri() {
    return format("getTaglibUri", new Object[] {});
  }

  public String getTaglibUriTT() {
    return format("getTaglibUriTT", new Object[] {});
  }

  public String getTaglibValidatorClassnameTT() {
    return format("getTaglibValidatorClassnameTT", new Object[] {});
  }

  public String getTaglibVersion() {
    return format("getTaglibVersion", new Object[] {});
  }

  public String getTaglibVersionTT() {
    return format("getTaglibVersionTT", new Object[] {});
  }

  public String getTags() {
    return format("getTags", new Object[] {});
  }

  public String getTools() {
    return format("getTools", new Object[] {});
  }

  public String getTransactionAttribute() {
    return format("getTransactionAttribute", new Object[] {});
  }

  public String getTransactionType() {
    return format("getTransactionType", new Object[] {});
  }

  public String getTransactionTypeTT() {
    return format("getTransactionTypeTT", new Object[] {});
  }

  public String getTransactions() {
    return format("getTransactions", new Object[] {});
  }

  public String getTransformerFactory() {
    return format("getTransformerFactory", new Object[] {});
  }

  public String getTransportGuarantee() {
    return format("getTransportGuarantee", new Object[] {});
  }

  public String getTransportGuaranteeTT() {
    return format("getTransportGuaranteeTT", new Object[] {});
  }

  public String getTuning() {
    return format("getTuning", new Object[] {});
  }

  public String getTxContextOnCloseNeeded() {
    return format("getTxContextOnCloseNeeded", new Object[] {});
  }

  public String getTxSupport() {
    return format("getTxSupport", new Object[] {});
  }

  public String getTxTimeout() {
    return format("getTxTimeout", new Object[] {});
  }

  public String getType() {
    return format("getType", new Object[] {});
  }

  public String getUISettings() {
    return format("getUISettings", new Object[] {});
  }

  public String getURI() {
    return format("getURI", new Object[] {});
  }

  public String getURLMappings() {
    return format("getURLMappings", new Object[] {});
  }

  public String getURLMatchMapClass() {
    return format("getURLMatchMapClass", new Object[] {});
  }

  public String getURLPattern() {
    return format("getURLPattern", new Object[] {});
  }

  public String getURLPatternEmpty() {
    return format("getURLPatternEmpty", new Object[] {});
  }

  public String getURLPatterns() {
    return format("getURLPatterns", new Object[] {});
  }

  public String getURLRewritingEnabledTT() {
    return format("getURLRewritingEnabledTT", new Object[] {});
  }

  public String getUndeployTitle() {
    return format("getUndeployTitle", new Object[] {});
  }

  public String getUndeploying(Object arg0) {
    return format("getUndeploying", new Object[] {arg0});
  }

  public String getUnidirectional() {
    return format("getUnidirectional", new Object[] {});
  }

  public String getUnknownSuffix() {
    return format("getUnknownSuffix", new Object[] {});
  }

  public String getUploading() {
    return format("getUploading", new Object[] {});
  }

  public String getUrlPattern() {
    return format("getUrlPattern", new Object[] {});
  }

  public String getUseAutomaticKeyGeneration() {
    return format("getUseAutomaticKeyGeneration", new Object[] {});
  }

  public String getUseForeignProvider() {
    return format("getUseForeignProvider", new Object[] {});
  }

  public String getUseSelectForUpdate() {
    return format("getUseSelectForUpdate", new Object[] {});
  }

  public String getUserName() {
    return format("getUserName", new Object[] {});
  }

  public String getValidate() {
    return format("getValidate", new Object[] {});
  }

  public String getValidating() {
    return format("getValidating", new Object[] {});
  }

  public String getValidator() {
    return format("getValidator", new Object[] {});
  }

  public String getValue() {
    return format("getValue", new Object[] {});
  }

  public String getVariables() {
    return format("getVariables", new Object[] {});
  }

  public String getVendorName() {
    return format("getVendorName", new Object[] {});
  }

  public String getVerbose() {
    return format("getVerbose", new Object[] {});
  }

  public String getVerifyColumn() {
    return format("getVerifyColumn", new Object[] {});
  }

  public String getView() {
    return format("getView", new Object[] {});
  }

  public String getVirtualDirs() {
    return format("getVirtualDirs", new Object[] {});
  }

  public String getVirtualDirsLocalPath() {
    return format("getVirtualDirsLocalPath", new Object[] {});
  }

  public String getVirtualDirsLocalPathTT() {
    return format("getVirtualDirsLocalPathTT", new Object[] {});
  }

  public String getVirtualDirsURLPatterns() {
    return format("getVirtualDirsURLPatterns", new Object[] {});
  }

  public String getVirtualDirsURLPatternsTT() {
    return format("getVirtualDirsURLPatternsTT", new Object[] {});
  }

  public String getWLAppSettings() {
    return format("getWLAppSettings", new Object[] {});
  }

  public String getWLConfigProps() {
    return format("getWLConfigProps", new Object[] {});
  }

  public String getWLSettings() {
    return format("getWLSettings", new Object[] {});
  }

  public String getWebCharsetResourcePath() {
    return format("getWebCharsetResourcePath", new Object[] {});
  }

  public String getWebCookieDomainTT() {
    return format("getWebCookieDomainTT", new Object[] {});
  }

  public String getWebDistributable() {
    return format("getWebDistributable", new Object[] {});
  }

  public String getWebDistributableTT() {
    return format("getWebDistributableTT", new Object[] {});
  }

  public String getWebEJBLinkName() {
    return format("getWebEJBLinkName", new Object[] {});
  }

  public String getWebEJBLinkNameTT() {
    return format("getWebEJBLinkNameTT", new Object[] {});
  }

  public String getWebEJBRefName() {
    return format("getWebEJBRefName", new Object[] {});
  }

  public String getWebEJBRefNameTT() {
    return format("getWebEJBRefNameTT", new Object[] {});
  }

  public String getWebEJBRefType() {
    return format("getWebEJBRefType", new Object[] {});
  }

  public String getWebEJBRefTypeTT() {
    return format("getWebEJBRefTypeTT", new Object[] {});
  }

  public String getWebEjbRefDescriptionTT() {
    return format("getWebEjbRefDescriptionTT", new Object[] {});
  }

  public String getWebEnvEntryDescriptionTT() {
    return format("getWebEnvEntryDescriptionTT", new Object[] {});
  }

  public String getWebEnvEntryName() {
    return format("getWebEnvEntryName", new Object[] {});
  }

  public String getWebEnvEntryNameTT() {
    return format("getWebEnvEntryNameTT", new Object[] {});
  }

  public String getWebEnvEntryType() {
    return format("getWebEnvEntryType", new Object[] {});
  }

  public String getWebEnvEntryTypeTT() {
    return format("getWebEnvEntryTypeTT", new Object[] {});
  }

  public String getWebEnvEntryValue() {
    return format("getWebEnvEntryValue", new Object[] {});
  }

  public String getWebEnvEntryValueTT() {
    return format("getWebEnvEntryValueTT", new Object[] {});
  }

  public String getWebErrorPageLocationTT() {
    return format("getWebErrorPageLocationTT", new Object[] {});
  }

  public String getWebExceptionType() {
    return format("getWebExceptionType", new Object[] {});
  }

  public String getWebFilterClassTT() {
    return format("getWebFilterClassTT", new Object[] {});
  }

  public String getWebFilterUrlPatternTT() {
    return format("getWebFilterUrlPatternTT", new Object[] {});
  }

  public String getWebHomeInterfaceName() {
    return format("getWebHomeInterfaceName", new Object[] {});
  }

  public String getWebHomeInterfaceNameTT() {
    return format("getWebHomeInterfaceNameTT", new Object[] {});
  }

  public String getWebInvalidationIntervalSecs() {
    return format("getWebInvalidationIntervalSecs", new Object[] {});
  }

  public String getWebJndiNameTT() {
    return format("getWebJndiNameTT", new Object[] {});
  }

  public String getWebListenerClassName() {
    return format("getWebListenerClassName", new Object[] {});
  }

  public String getWebLoadOnStartupTT() {
    return format("getWebLoadOnStartupTT", new Object[] {});
  }

  public String getWebLocalInterfaceName() {
    return format("getWebLocalInterfaceName", new Object[] {});
  }

  public String getWebLoginAuthMethod() {
    return format("getWebLoginAuthMethod", new Object[] {});
  }

  public String getWebLoginAuthMethodTT() {
    return format("getWebLoginAuthMethodTT", new Object[] {});
  }

  public String getWebLoginErrorPage() {
    return format("getWebLoginErrorPage", new Object[] {});
  }

  public String getWebLoginErrorPageTT() {
    return format("getWebLoginErrorPageTT", new Object[] {});
  }

  public String getWebLoginPage() {
    return format("getWebLoginPage", new Object[] {});
  }

  public String getWebLoginPageTT() {
    return format("getWebLoginPageTT", new Object[] {});
  }

  public String getWebLoginRealmName() {
    return format("getWebLoginRealmName", new Object[] {});
  }

  public String getWebLoginRealmNameTT() {
    return format("getWebLoginRealmNameTT", new Object[] {});
  }

  public String getWebParamValue() {
    return format("getWebParamValue", new Object[] {});
  }

  public String getWebParamValueTT() {
    return format("getWebParamValueTT", new Object[] {});
  }

  public String getWebPersistentStoreCookieName() {
    return format("getWebPersistentStoreCookieName", new Object[] {});
  }

  public String getWebPersistentStoreType() {
    return format("getWebPersistentStoreType", new Object[] {});
  }

  public String getWebRedirectContent() {
    return format("getWebRedirectContent", new Object[] {});
  }

  public String getWebRefName() {
    return format("getWebRefName", new Object[] {});
  }

  public String getWebRefTypeTT() {
    return format("getWebRefTypeTT", new Object[] {});
  }

  public String getWebRemoteInterfaceName() {
    return format("getWebRemoteInterfaceName", new Object[] {});
  }

  public String getWebRemoteInterfaceNameTT() {
    return format("getWebRemoteInterfaceNameTT", new Object[] {});
  }

  public String getWebResourceAuth() {
    return format("getWebResourceAuth", new Object[] {});
  }

  public String getWebResourceEnvRefDescriptionTT() {
    return format("getWebResourceEnvRefDescriptionTT", new Object[] {});
  }

  public String getWebResourceEnvRefNameTT() {
    return format("getWebResourceEnvRefNameTT", new Object[] {});
  }

  public String getWebResourceMappingJndiName() {
    return format("getWebResourceMappingJndiName", new Object[] {});
  }

  public String getWebResourceName() {
    return format("getWebResourceName", new Object[] {});
  }

  public String getWebResourceRefAuthTT() {
    return format("getWebResourceRefAuthTT", new Object[] {});
  }

  public String getWebResourceRefDescriptionTT() {
    return format("getWebResourceRefDescriptionTT", new Object[] {});
  }

  public String getWebResourceRefNameTT() {
    return format("getWebResourceRefNameTT", new Object[] {});
  }

  public String getWebResourceRefSharingScope() {
    return format("getWebResourceRefSharingScope", new Object[] {});
  }

  public String getWebRoleMappingPrincipalNames() {
    return format("getWebRoleMappingPrincipalNames", new Object[] {});
  }

  public String getWebRoleNameTT() {
    return format("getWebRoleNameTT", new Object[] {});
  }

  public String getWebRoleRefDescriptionTT() {
    return format("getWebRoleRefDescriptionTT", new Object[] {});
  }

  public String getWebRunAs() {
    return format("getWebRunAs", new Object[] {});
  }

  public String getWebSecurityConstraintDisplayNameTT() {
    return format("getWebSecurityConstraintDisplayNameTT", new Object[] {});
  }

  public String getWebSecurityRoleNameTT() {
    return format("getWebSecurityRoleNameTT", new Object[] {});
  }

  public String getWebSessionConsoleMainAttribute() {
    return format("getWebSessionConsoleMainAttribute", new Object[] {});
  }

  public String getWebSessionConsoleMainAttributeTT() {
    return format("getWebSessionConsoleMainAttributeTT", new Object[] {});
  }

  public String getWebSessionCookieDomain() {
    return format("getWebSessionCookieDomain", new Object[] {});
  }

  public String getWebSessionCookieMaxAgeSecs() {
    return format("getWebSessionCookieMaxAgeSecs", new Object[] {});
  }

  public String getWebSessionCookieName() {
    return format("getWebSessionCookieName", new Object[] {});
  }

  public String getWebSessionCookieNameTT() {
    return format("getWebSessionCookieNameTT", new Object[] {});
  }

  public String getWebSessionCookiesEnabled() {
    return format("getWebSessionCookiesEnabled", new Object[] {});
  }

  public String getWebSessionCookiesEnabledTT() {
    return format("getWebSessionCookiesEnabledTT", new Object[] {});
  }

  public String getWebSessionIDLength() {
    return format("getWebSessionIDLength", new Object[] {});
  }

  public String getWebSessionIDLengthTT() {
    return format("getWebSessionIDLengthTT", new Object[] {});
  }

  public String getWebSessionInvalidationIntervalSecsTT() {
    return format("getWebSessionInvalidationIntervalSecsTT", new Object[] {});
  }

  public String getWebSessionJDBCConnectionTimeoutSecs() {
    return format("getWebSessionJDBCConnectionTimeoutSecs", new Object[] {});
  }

  public String getWebSessionJDBCConnectionTimeoutSecsTT() {
    return format("getWebSessionJDBCConnectionTimeoutSecsTT", new Object[] {});
  }

  public String getWebSessionPersistentStoreDir() {
    return format("getWebSessionPersistentStoreDir", new Object[] {});
  }

  public String getWebSessionPersistentStoreDirTT() {
    return format("getWebSessionPersistentStoreDirTT", new Object[] {});
  }

  public String getWebSessionPersistentStorePool() {
    return format("getWebSessionPersistentStorePool", new Object[] {});
  }

  public String getWebSessionPersistentStorePoolTT() {
    return format("getWebSessionPersistentStorePoolTT", new Object[] {});
  }

  public String getWebSessionPersistentStoreTypeTT() {
    return format("getWebSessionPersistentStoreTypeTT", new Object[] {});
  }

  public String getWebSessionTimeout() {
    return format("getWebSessionTimeout", new Object[] {});
  }

  public String getWebSessionTimeoutSecs() {
    return format("getWebSessionTimeoutSecs", new Object[] {});
  }

  public String getWebSessionTimeoutSecsTT() {
    return format("getWebSessionTimeoutSecsTT", new Object[] {});
  }

  public String getWebSessionTimeoutTT() {
    return format("getWebSessionTimeoutTT", new Object[] {});
  }

  public String getWebSessionTrackingEnabled() {
    return format("getWebSessionTrackingEnabled", new Object[] {});
  }

  public String getWebSessionTrackingEnabledTT() {
    return format("getWebSessionTrackingEnabledTT", new Object[] {});
  }

  public String getWebSharingScopeTT() {
    return format("getWebSharingScopeTT", new Object[] {});
  }

  public String getWebSuffix() {
    return format("getWebSuffix", new Object[] {});
  }

  public String getWebURLRewritingEnabled() {
    return format("getWebURLRewritingEnabled", new Object[] {});
  }

  public String getWebValidatorClassname() {
    return format("getWebValidatorClassname", new Object[] {});
  }

  public String getWeblogic6() {
    return format("getWeblogic6", new Object[] {});
  }

  public String getWelcomeFiles() {
    return format("getWelcomeFiles", new Object[] {});
  }

  public String getWhenToCache() {
    return format("getWhenToCache", new Object[] {});
  }

  public String getWlEJBQl() {
    return format("getWlEJBQl", new Object[] {});
  }

  public String getWrote(Object arg0) {
    return format("getWrote", new Object[] {arg0});
  }

  public String getXMLEntityMappings() {
    return format("getXMLEntityMappings", new Object[] {});
  }

  public String getXMLFrameTitle() {
    return format("getXMLFrameTitle", new Object[] {});
  }

  public String getXMLParserFactory() {
    return format("getXMLParserFactory", new Object[] {});
  }

  public String getXMLSource() {
    return format("getXMLSource", new Object[] {});
  }

  public String getXaSettings() {
    return format("getXaSettings", new Object[] {});
  }

  public String getYes() {
    return format("getYes", new Object[] {});
  }
}
