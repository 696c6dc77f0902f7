package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.mibs.MibNode;

import java.applet.Applet;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Adapts an SnmpTable to Swing's TableModel: table events are passed to the base class and then
 * converted to TableModelEvents for registered listeners, and column classes are derived from each
 * column's MIB syntax when the table OID is set.
 */
public class SnmpTableModel extends SnmpTable implements TableModel{
  Class[] columnClass;
  Vector tableModelListeners = new Vector();
  static Class stringClass;

  /** Constructor */
  public SnmpTableModel(){}

  /** Constructor */
  public SnmpTableModel(Applet applet)
  {
    super(applet);
  }

  protected void genTableEvent(SnmpTableEvent te){
    super.genTableEvent(te);
    if(tableModelListeners.size() == 0) return;

    int column = te.getColumn();
    // Column -1 becomes ALL_COLUMNS; types 1, 2 and 3 become INSERT, DELETE and UPDATE, and any
    // other value passes unchanged.
    if(column == -1) column = TableModelEvent.ALL_COLUMNS;
    int event = te.getType();
    // map the SnmpTableEvent type to the TableModelEvent type
    if(event == 1){
      event = TableModelEvent.INSERT;
    }
    else if(event == 2){
      event = TableModelEvent.DELETE;
    }
    else if(event == 3){
      event = TableModelEvent.UPDATE;
    }

    TableModelEvent tableEvent = new TableModelEvent(this, te.getFirstRow(),te.getLastRow(), column, event);
    Enumeration e = tableModelListeners.elements();
    for(; e.hasMoreElements();){
      ((TableModelListener)(e.nextElement())).tableChanged(tableEvent);
    }
  }

  public void addTableModelListener(TableModelListener l)  {
    tableModelListeners.addElement(l);
  }

  public void removeTableModelListener(TableModelListener l){
    tableModelListeners.removeElement(l);
  }

  public void setTableOID(String tableOID)	throws DataException {
    super.setTableOID(tableOID);
    columnClass = new Class[getColumnCount()];
    for(int i = 0; i < getColumnCount(); i++){
      MibNode mn = getColumnMibNode(i);
      // A column without a MIB node keeps a null entry and falls back to String in getColumnClass.
      if(mn != null){
        columnClass[i] = BaseColumnClass.getColumnClass(mn.getSyntax());
      }
    }
  }

  public Class getColumnClass(int columnIndex){
    try{
      if(columnClass != null && columnClass[columnIndex] != null){
        return columnClass[columnIndex];
      }
      // The String class is looked up once and cached in a static field shared by all instances;
      // any error, such as an index past the array, yields null.
      if (stringClass != null) {
        return stringClass;
      }
      return stringClass = classForName("java.lang.String");
    }catch(Exception e){return null;}
  }

  static Class classForName(String cname){
    try{
      return Class.forName(cname);
    }catch(java.lang.ClassNotFoundException e){
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
