/*
 * Swing table model whose first column is read-only while every other column stays editable.
 */
package weblogic.marathon.ejb.utils;

import javax.swing.table.DefaultTableModel;

class CMRMappingTableModel extends DefaultTableModel {
  public boolean isCellEditable(int row, int col) {
    if (col == 0) { return false; }
    else { return true; }
  }
}
