package weblogic.i18ntools.parser;

import java.util.Vector;

import weblogic.i18n.tools.BasicMessage;

/**
 * The messages of a catalog for a locale, with the catalog's attributes.
 */
public final class LocaleMessageCatalog {

  private static final String[] NAMES = {
    "l10n_package", "subsystem", "version", "baseid", "endid", "loggables", "filename"
  };

  private final String[] values = new String[NAMES.length];
  private final Vector logMessages = new Vector();
  private final Vector messages = new Vector();

  public String[] getAttributeNames() {
    return NAMES.clone();
  }

  /** The values of the attributes, in the order of their names; null for those not set. */
  public String[] getAttributes() {
    return values.clone();
  }

  /** Sets a catalog attribute; names the catalog does not have are ignored. */
  public void set(String name, String value) {
    for (int i = 0; i < NAMES.length; i++) {
      if (NAMES[i].equals(name)) values[i] = value;
    }
  }

  public String get(String name) {
    for (int i = 0; i < NAMES.length; i++) {
      if (NAMES[i].equals(name)) return values[i];
    }
    return null;
  }

  public void addLogMessage(BasicMessage m) {
    logMessages.addElement(m);
  }

  public void addMessage(BasicMessage m) {
    messages.addElement(m);
  }

  public Vector getLogMessages() {
    return logMessages;
  }

  public Vector getMessages() {
    return messages;
  }
}
