package weblogic.management.deploy;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * Texts of the deployer runtime (task names). Each method fills the pattern kept under its own name in the
 * "weblogic.management.deploy.DeployerRuntimeTextTextLocalizer" bundle with its arguments.
 */
public class DeployerRuntimeTextTextFormatter {
  private final Localizer l10n;

  public static DeployerRuntimeTextTextFormatter getInstance() {
    return new DeployerRuntimeTextTextFormatter();
  }

  public DeployerRuntimeTextTextFormatter() {
    this(Locale.getDefault());
  }

  public DeployerRuntimeTextTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, "weblogic.management.deploy.DeployerRuntimeTextTextLocalizer");
  }

  private String format(String key, Object[] args) {
    return MessageFormat.format(l10n.get(key), args);
  }

  public String messageActivate() {
    return format("messageActivate", new Object[] {});
  }

  public String messageDeactivate() {
    return format("messageDeactivate", new Object[] {});
  }

  public String messageRemove() {
    return format("messageRemove", new Object[] {});
  }

  public String messageUnprepare() {
    return format("messageUnprepare", new Object[] {});
  }
}
