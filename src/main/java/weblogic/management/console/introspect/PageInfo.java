/*
 * Holds one console page's dialogs and tables under its jsp path, and gives each added table an id
 * derived from that path.
 */
package weblogic.management.console.introspect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class collects all the information relevant for a single console
 * page. It contains controls (grouped by dialogs) and tables.
 */
public final class PageInfo implements Serializable, Comparable {

    private String mJspPath;
    private List mTables;
    private List mDialogs;

    public PageInfo(String jspPath) {
        mJspPath = jspPath;
        mTables = new ArrayList();
        mDialogs = new ArrayList();
    }

    public void addDialog(DialogInfo dialogInfo) {
        mDialogs.add(dialogInfo);
    }

    public void addTable(TableInfo tableInfo) {
        mTables.add(tableInfo);
        //
        // Create <PATH>-<RELATIVE INDEX>
        //
        tableInfo.setId(mJspPath + "-" + (mTables.size() - 1));
     }

    public int compareTo(Object other) {
        try {
            // Compares the other path to this one, which sorts pages in descending path order; a
            // null argument, a non-PageInfo or a null path returns 0.
            return ((PageInfo)other).getPath().compareTo(mJspPath);
        } catch (Exception ex) {
            return 0;
        }
    }

    public DialogInfo[] getDialogs() {
        DialogInfo[] dialogInfos = new DialogInfo[mDialogs.size()];
        mDialogs.toArray(dialogInfos);
        return dialogInfos;
    }

    public String getPath() {
        return mJspPath;
    }

    public TableInfo[] getTables() {
        TableInfo[] tableInfos = new TableInfo[mTables.size()];
        mTables.toArray(tableInfos);
        return tableInfos;
    }

}
