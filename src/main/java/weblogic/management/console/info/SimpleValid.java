package weblogic.management.console.info;

import java.io.Serializable;

import weblogic.management.console.catalog.Catalog;

/**
 * A valid value with a label that is already displayable text, needing no catalog.
 */
public final class SimpleValid implements Valid, Serializable {

  private final Object mValue;
  private final String mLabel;

  public SimpleValid(Object value, String label) {
    mValue = value;
    mLabel = label;
  }

  public Object getValue() {
    return mValue;
  }

  /**
   * The label given at construction; the catalog is not used.
   */
  public String getLabel(Catalog catalog) {
    return mLabel;
  }

  public String toString() {
    return mLabel;
  }
}
