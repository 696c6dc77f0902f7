package weblogic.management.console.info;

import java.io.Serializable;

import weblogic.management.console.catalog.Catalog;

/**
 * The simplest implementation of a Valid;
 * referred to by name, requires the Catalog.
 */
public final class CatalogValid implements Valid, java.io.Serializable {
    // must be able to look up the object's text from the catalog.
    private String mLabelId = null;

    // the key to indicate the object's value.
    private Object mValue = null;

    /**
     * Only this package can create one, and neither argument is checked for null.
     */
    CatalogValid(Object value, String labelId) {
        mValue = value;
        mLabelId = labelId;
    }

    /**
     * The label is resolved from the given catalog on each call and is not stored.
     */
    public String getLabel(Catalog catalog) {
        return catalog.getText(mLabelId);
    }

    /**
    * @return the value this valid represents.
    */
    public Object getValue() {
        return mValue;
    }

}
