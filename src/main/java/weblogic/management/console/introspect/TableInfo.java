package weblogic.management.console.introspect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class TableInfo implements Serializable {

    private String mId;
    private List mColumns;

    /**
     * The bean class argument is not stored; the id stays null until a PageInfo assigns it through
     * addTable.
     */
    public TableInfo(Class beanClass) {
        mColumns = new ArrayList();
    }

    public void addColumn(ColumnInfo columnInfo) {
        mColumns.add(columnInfo);
    }

    public ColumnInfo[] getColumns() {
        ColumnInfo[] columnInfos = new ColumnInfo[mColumns.size()];
        mColumns.toArray(columnInfos);
        return columnInfos;
    }

    /**
     * The identifier is used to store table-specific preferences for
     * users. It must be globally unique.
     */
    public String getId() {
        return mId;
    }

    /**
     * Package-private so only code in this package, such as PageInfo.addTable, sets the id.
     */
    void setId(String id) {
        mId = id;
    }

}
