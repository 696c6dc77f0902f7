package com.adventnet.snmp.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

/**
 * Mouse listener that records the clicked column of the table and
 * enables or disables the graph button for that column's syntax type.
 */
 final class SnmpTablePanelClosure extends MouseAdapter{
  private final SnmpTablePanel owner;

  /**
   * This method is used to know the affected columnIndex.
   * @param e MouseEvent object
   */
  public void mouseClicked(MouseEvent e) {
    TableColumnModel colModel = owner.table.getColumnModel();
    int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
    int modelIndex = owner.table.convertColumnIndexToModel(columnModelIndex);
    // Adding the scroll offset turns the visible column index into a table column; the +1 makes it
    // one-based, so the lookup below subtracts 1 again.
    owner.columnSelected = modelIndex + owner.scrollBarVal;
    owner.columnSelected+=1;
    owner.graph.setEnabled(true);
    // The graph button is enabled first and then switched off again for syntax types that cannot
    // be graphed.
    byte temp = (owner.getSnmpTable().getColumnMibNode(owner.columnSelected-1)).getSyntax().getType();
    // no graph for these syntax types
    if (temp == 4 || temp == 3 || temp == 6 || temp == 5 || temp == 64 || temp == 64 || temp == 69 || temp == 68)
      {
        owner.graph.setEnabled(false);
      }
  }

  SnmpTablePanelClosure(SnmpTablePanel stp){
    owner = stp;
  }
}
