/*
 * A Swing table model backed by a Vector whose elements are Object[] rows, with column names held
 * in a separate array set by setColumnNames. The row count is the vector size. The column count is
 * the first row's length, or the names array length when no row exists. Out-of-range cell or name
 * lookups return the string "NULL" instead of throwing. Rows are appended or removed by index, and
 * the whole data vector can be swapped out.
 */
package com.adventnet.snmp.ui;

import java.awt.Color;
import java.awt.Image;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.table.AbstractTableModel;

/**
 * This class extends the javax.swing.table.AbstractTableModel
 * to create a data model for the table.
 */

class BrowserDataModel extends AbstractTableModel
{
    private JComponent view;
    private Vector tableData = new Vector();
    String[] columnNames;

    protected Vector getTableDataVec() {
        return tableData;
    }

    protected void setTableDataVec(Vector tdata)
    {
        tableData = tdata;
    }

    public BrowserDataModel(JComponent component)
    {
        view = component;
    }

    public int getRowCount() {
        if (tableData.size() == 0 ){
            return 0;
        }
        else {
            return tableData.size();
        }
    }

    public int getColumnCount(){
        try {
            // On an empty vector elementAt throws, so the count falls back to the column-name
            // array in the catch.
            Object[] row =(Object[]) tableData.elementAt(0);
            if(row == null)
                return 0;
            else
                return row.length;
        }
        catch(Exception e){
            return columnNames.length;
        }
    }

    public String getColumnName(int column) {
        try {
            return columnNames[column];
        }
        catch(Exception e) {
            return "NULL";
        }
    }

    /**
     * Sets names of columns
     * @param colNames The array of the column names
     */

    public void setColumnNames(String[] colNames){
        columnNames = colNames;
    }

    public Object getValueAt(int row, int column) {

        try {
            Object[] objRow = (Object[]) tableData.elementAt(row);
            return objRow[column];
        }
        catch (Exception e) {
            return "NULL";
        }
    }

    /**
     * Only the row array is stored; the image and colour arguments are not kept.
     */
    public void addRow(Object[] rowInput, Image[] rowImageInput, Color rowColorInput) {
        tableData.addElement(rowInput);
    }

    public void deleteRow(int currRow) {
        tableData.removeElementAt(currRow);
    }
}
