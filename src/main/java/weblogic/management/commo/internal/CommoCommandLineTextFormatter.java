package weblogic.management.commo.internal;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * Texts of the custom MBean command-line tools. Each method fills the pattern kept under its own name in the
 * "weblogic.management.commo.internal.CommoCommandLineTextLocalizer" bundle with its arguments.
 */
public class CommoCommandLineTextFormatter {
  private final Localizer l10n;

  public static CommoCommandLineTextFormatter getInstance() {
    return new CommoCommandLineTextFormatter();
  }

  public CommoCommandLineTextFormatter() {
    this(Locale.getDefault());
  }

  public CommoCommandLineTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, "weblogic.management.commo.internal.CommoCommandLineTextLocalizer");
  }

  private String format(String key, Object[] args) {
    return MessageFormat.format(l10n.get(key), args);
  }

  public String getDAttachingToServerNotSupported() {
    return format("getDAttachingToServerNotSupported", new Object[] {});
  }

  public String getDAttrHasCustomSetter() {
    return format("getDAttrHasCustomSetter", new Object[] {});
  }

  public String getDCannotCreateXML() {
    return format("getDCannotCreateXML", new Object[] {});
  }

  public String getDCannotGetValue(String arg0, String arg1, String arg2) {
    return format("getDCannotGetValue", new Object[] {arg0, arg1, arg2});
  }

  public String getDDumping() {
    return format("getDDumping", new Object[] {});
  }

  public String getDDumpingOnType(int arg0, String arg1) {
    return format("getDDumpingOnType", new Object[] {arg0, arg1});
  }

  public String getDError() {
    return format("getDError", new Object[] {});
  }

  public String getDErrorMBeanNameOrONMissing() {
    return format("getDErrorMBeanNameOrONMissing", new Object[] {});
  }

  public String getDErrorSingleParameterMissing(int arg0) {
    return format("getDErrorSingleParameterMissing", new Object[] {arg0});
  }

  public String getDErrorWritingData() {
    return format("getDErrorWritingData", new Object[] {});
  }

  public String getDInitializationComplete() {
    return format("getDInitializationComplete", new Object[] {});
  }

  public String getDLoadingMBeanInstances() {
    return format("getDLoadingMBeanInstances", new Object[] {});
  }

  public String getDLoadingMBeansTypes() {
    return format("getDLoadingMBeansTypes", new Object[] {});
  }

  public String getDNoInstanceExtent(String arg0) {
    return format("getDNoInstanceExtent", new Object[] {arg0});
  }

  public String getDNoMBeansDumped(int arg0) {
    return format("getDNoMBeansDumped", new Object[] {arg0});
  }

  public String getDNotReloadable() {
    return format("getDNotReloadable", new Object[] {});
  }

  public String getDOptionHelp() {
    return format("getDOptionHelp", new Object[] {});
  }

  public String getDOptionIncludeDefaults() {
    return format("getDOptionIncludeDefaults", new Object[] {});
  }

  public String getDOptionMBeanName() {
    return format("getDOptionMBeanName", new Object[] {});
  }

  public String getDOptionMBeanType() {
    return format("getDOptionMBeanType", new Object[] {});
  }

  public String getDOptionVerbose() {
    return format("getDOptionVerbose", new Object[] {});
  }

  public String getDOptionViewAll() {
    return format("getDOptionViewAll", new Object[] {});
  }

  public String getDSkippingAttrCannotGetValue(String arg0, String arg1) {
    return format("getDSkippingAttrCannotGetValue", new Object[] {arg0, arg1});
  }

  public String getDSkippingAttributeNotDumpable(String arg0, String arg1) {
    return format("getDSkippingAttributeNotDumpable", new Object[] {arg0, arg1});
  }

  public String getDSkippingAttributeOnObject(String arg0, String arg1) {
    return format("getDSkippingAttributeOnObject", new Object[] {arg0, arg1});
  }

  public String getDTotalDumped(int arg0) {
    return format("getDTotalDumped", new Object[] {arg0});
  }

  public String getDTotalDumps(int arg0, String arg1) {
    return format("getDTotalDumps", new Object[] {arg0, arg1});
  }

  public String getDTypeDoesNotExist(String arg0) {
    return format("getDTypeDoesNotExist", new Object[] {arg0});
  }

  public String getDUnStringable() {
    return format("getDUnStringable", new Object[] {});
  }

  public String getDintersectingMBeans(int arg0) {
    return format("getDintersectingMBeans", new Object[] {arg0});
  }

  public String getDoptionIncludeTypes() {
    return format("getDoptionIncludeTypes", new Object[] {});
  }
}
