/*
 * Holds one table column's attribute name, its catalog label id and whether it is shown by
 * default; all three are fixed at construction.
 */
package weblogic.management.console.introspect;

import java.io.Serializable;

public final class ColumnInfo implements Serializable {

    private String mLabelId;
    private String mName;
    private boolean mIsDefault;

    public ColumnInfo(String name, String labelId, boolean isDefault) {
        mName = name;
        mLabelId = labelId;
        mIsDefault = isDefault;
    }

    public String getLabelId() {
        return mLabelId;
    }

    public String getName() {
        return mName;
    }

    public boolean isDefault() {
        return mIsDefault;
    }

}
