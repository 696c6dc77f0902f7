package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.AgentTableModel;

import java.util.Vector;

/**
 * SNMP handler for the trap forwarding table, with columns ID, MANAGERHOST, MANAGERPORT and
 * ROWSTATUS. Rows are held in tModelComplete and are keyed by their instance OID.
 */
class SimpleTrapForwardingTable extends SimpleRequestHandler implements TrapForwardingTableInterface {

  static final int ID = 1;
  static final int MANAGERHOST = 2;
  static final int MANAGERPORT = 3;
  static final int ROWSTATUS = 4;

  int[] forwardingTableOidRep =
      { 1, 3, 6, 1, 4, 1, 2162, 1, 2, 1, 1, 1 };

  protected int[] getOidRep() {
    return forwardingTableOidRep;
  }

  protected int[] getSubidList() {
    return new int[] { ID, MANAGERHOST, MANAGERPORT, ROWSTATUS };
  }

  /**
   * Set the Vector containing entries representing the table to be managed.
   * @param elements TableElements specifying rows of values.
   */
  public void setTableVector(Vector elements) {
    tModelComplete.setTableElements(elements);
  }

  public Vector getTableVector() {
    return tModelComplete.getTableElements();
  }

  // Default constructor
  public SimpleTrapForwardingTable() {
    super();
  }

  // The AgentTableModel that holds the data for the table
  AgentTableModel tModelComplete = new AgentTableModel();

  private ForwardingEntry entryToAdd;

  private static final int ACTIVE = 1;

  private static final int NOT_IN_SERVICE = 2;

  private static final int NOT_READY = 3;

  private static final int CREATE_AND_GO = 4;

  private static final int CREATE_AND_WAIT = 5;

  private static final int DESTROY = 6;

  UpdateListener listener;

  // Get request
  protected void processGetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent req)
      throws AgentSnmpException

  {

    int[] relInst = null;

    int[] oidRep = varbind.getObjectID().toValue();

    // if OID has no instance part, it is an error
    if (oidRep.length < forwardingTableOidRep.length + 2) {
      AgentUtil.throwNoSuchInstance(req.getVersion());
    }

    // snip away the table OID part
    relInst = AgentUtil.getInstance(oidRep, forwardingTableOidRep.length + 1);

    // get the entry
    ForwardingEntry entry = (ForwardingEntry)tModelComplete.get(relInst);
    if (entry == null) {
      AgentUtil.throwNoSuchInstance(req.getVersion());
    }

    // pick leaf from OID
    int subid = oidRep[forwardingTableOidRep.length];

    // process request
    processGetRequest(varbind, subid, req, entry);

    // fix the Varbind OID
    varbind.setObjectID(AgentUtil.getColumnarOid(forwardingTableOidRep, subid, relInst));
  }

  protected void processGetRequest(SnmpVarBind varbind, int subid, VarBindRequestEvent req,
      ForwardingEntry entry)

  throws AgentSnmpException

  {
    SnmpVar result = null;

    // check
    if (entry == null) {
      AgentUtil.throwNoSuchInstance(req.getVersion());
    }

    // check row status first, only the row status column is
    // accessible while the row is not active
    if (!checkForRowStatus(entry) && subid != ROWSTATUS) {
      // In a multi-varbind get, a column of a row that is not active comes back as SnmpNull so the
      // other varbinds still get answered. A single varbind gets noAccess instead.
      if (req.getVarBindList().size() > 1) {
        varbind.setVariable(new SnmpNull());
        varbind.setObjectID(AgentUtil.getColumnarOid(forwardingTableOidRep, subid, entry
            .getInstanceOID()));
        return;
      }
      else
        AgentUtil.throwNoAccess(req.getVersion());
    }

    switch (subid) {

      case ID :
        Integer id = entry.getId();
        if (id == null) {
          AgentUtil.throwNoSuchInstance(req.getVersion());
        }
        result = new SnmpInt(id.intValue());
        break;

      case MANAGERHOST :
        String managerHost = entry.getManagerHost();
        if (managerHost == null) {
          AgentUtil.throwNoSuchInstance(req.getVersion());
        }
        result = new SnmpString(managerHost);
        break;

      case MANAGERPORT :
        Integer managerPort = entry.getManagerPort();
        if (managerPort == null) {
          AgentUtil.throwNoSuchInstance(req.getVersion());
        }
        result = new SnmpInt(managerPort.intValue());
        break;

      case ROWSTATUS :
        Integer rowstatus = entry.getRowStatus();
        if (rowstatus == null) {
          AgentUtil.throwNoSuchInstance(req.getVersion());
        }
        result = new SnmpInt(rowstatus.intValue());
        break;

      default :
        AgentUtil.throwNoSuchInstance(req.getVersion());
    }

    varbind.setVariable(result);
    varbind.setObjectID(AgentUtil.getColumnarOid(forwardingTableOidRep, subid, entry
        .getInstanceOID()));

  }

  protected void processSetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent req)
      throws AgentSnmpException {
    // The pending new row is cleared only at the first varbind of a request. Host and port values
    // set earlier in the same request then collect in one entryToAdd, which a later ROWSTATUS
    // varbind turns into the row.
    if (varbind == req.getVarBindList().elementAt(0)) {
      entryToAdd = null;
    }

    int subid;
    int[] relInst = null;

    int[] oidRep = varbind.getObjectID().toValue();

    if (oidRep.length < forwardingTableOidRep.length + 2) {
      AgentUtil.throwNoSuchInstance(req.getVersion());
    }

    relInst = AgentUtil.getInstance(oidRep, forwardingTableOidRep.length + 1);

    // get the entry
    ForwardingEntry entry = (ForwardingEntry)tModelComplete.get(relInst);

    subid = node.getSubId();

    // Index descriptor passed to resolveIndex to derive the default ID from the instance OID.
    byte[] indices = new byte[1];
    indices[0] = 2;

    switch (subid) {

      case ID :
        AgentUtil.throwNoAccess(req.getVersion());
        break;

      case MANAGERHOST :

        // no entry, so save the varbind
        if (entry == null) {
          if (entryToAdd == null) {
            entryToAdd = new ForwardingEntry();
          }
          entryToAdd.setInstanceOID(relInst);
          entryToAdd.setManagerHost(varbind.getVariable());
        }

        // already present, set the host
        else {
          // An active row takes the new value directly. Any other row goes through
          // changeToNotInService first, so its status follows how many columns are filled.
          if (checkForRowStatus(entry)) {
            entry.setManagerHost(varbind.getVariable());
          }
          else {
            // bring it down to not inservice
            Object old = entry.getManagerHost();
            changeToNotInService(entry, old);
            // and then set it
            entry.setManagerHost(varbind.getVariable());
          }
        }
        break;

      case MANAGERPORT :

        // no entry, so save the varbind
        if (entry == null) {
          if (entryToAdd == null) {
            entryToAdd = new ForwardingEntry();
          }
          entryToAdd.setInstanceOID(relInst);
          entryToAdd.setManagerPort(varbind.getVariable());
        }

        // already present, set the port
        else {
          if (checkForRowStatus(entry)) {
            entry.setManagerPort(varbind.getVariable());
          }
          else {
            // bring it down to not inservice
            Object old = entry.getManagerPort();
            changeToNotInService(entry, old);
            // and then set it
            entry.setManagerPort(varbind.getVariable());
          }
        }
        break;

      case ROWSTATUS :

        // check for range
        int rowstatus = ((SnmpInt)varbind.getVariable()).intValue();
        // ROWSTATUS values outside 1..6 are rejected before any other check.
        if (rowstatus < ACTIVE || rowstatus > DESTROY) {
          AgentUtil.throwBadValue("Rowstatus");
        }

        // check for read only
        if (rowstatus == NOT_READY) {
          AgentUtil.throwNoAccess(req.getVersion());
        }

        // create and wait
        if (rowstatus == CREATE_AND_WAIT) {
          if (entry != null) {
            AgentUtil.throwBadValue("Rowstatus");
          }
          else {
            if (entryToAdd == null) {
              entryToAdd = new ForwardingEntry();
            }
            entry = entryToAdd;
            entry.setInstanceOID(relInst);
            addRow(entry);

            // set the default ID
            entry.setId(AgentUtil.resolveIndex(relInst, indices)[0]);
            entry.setRowStatus(new SnmpInt(NOT_READY));


            // bring it down to notinservice because we can't have the
            // row status active with null values for host and port
            changeToNotInService(entry, entry.getRowStatus());
          }
        }

        // not in service
        if (rowstatus == NOT_IN_SERVICE) {
          if (entry == null) {
            AgentUtil.throwBadValue("Rowstatus");
          }
          else {
            entry.setRowStatus(varbind.getVariable());
          }

        }

        // active or create and go
        if (rowstatus == CREATE_AND_GO || rowstatus == ACTIVE) {

          // create and go
          if (rowstatus == CREATE_AND_GO) {
            // there must be another varbind for the row status
            // if this is first varbind or if entry is already present..
            if (req.getVarBindList().size() == 1 || entry != null) {
              AgentUtil.throwBadValue("Rowstatus");
            }

            // row already present? not a valid op
            if (entry == null) {
              if (entryToAdd != null) {
                entry = entryToAdd;
              }
              else {
                entry = new ForwardingEntry();
              }
              entry.setInstanceOID(relInst);
              addRow(entry);
            }
            else {
              AgentUtil.throwBadValue("Rowstatus");
            }
            // set the default ID
            entry.setId(AgentUtil.resolveIndex(relInst, indices)[0]);
          }

          // bring the row active
          if (rowstatus == ACTIVE) {
            if (entry == null) {
              AgentUtil.throwBadValue("Rowstatus");
            }
            else if (entry.getManagerHost() == null || entry.getManagerPort() == null) {
              AgentUtil.throwBadValue("Rowstatus");
            }

          }
          // Both ACTIVE and CREATE_AND_GO end with the row set to ACTIVE.
          entry.setRowStatus(new SnmpInt(ACTIVE));

        }

        // destroy
        if (rowstatus == DESTROY && entry != null) {
          remove(entry);
        }
        break;

      default :
        AgentUtil.throwNoSuchInstance(req.getVersion());
    } // end of switch

    // The listener runs only after the whole varbind is handled. Any throw above skips it.
    if (listener != null) {
      listener.writeIntoFile();
    }
  } // end of processSetRequest

  // Get next request
  protected void processGetNextRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent req)
      throws AgentSnmpException

  {
    int[] relInst = null;

    int[] oidRep = varbind.getObjectID().toValue();
    ForwardingEntry entry = null;

    // little odd but valid, starting OID length equal to base OID
    // return first entry

    if (oidRep.length < forwardingTableOidRep.length + 2) {
      entry = (ForwardingEntry)tModelComplete.getFirstEntry();
    }

    else {
      relInst = AgentUtil.getInstance(oidRep, forwardingTableOidRep.length + 1);
      entry = (ForwardingEntry)tModelComplete.getNext(relInst);
    }

    // return the next suitable instance
    while (entry != null) {
      try {
        // this will throw no access if
        // row is in not ready or not in service
        processGetRequest(varbind, node.getSubId(), req, entry);
        break;
      }
      catch (AgentSnmpException e) {
        // if this a varbind testing end of mib, then it is not an
        // error.
        if (req.getVarBindList().size() > 1) {
          throw e;
        }
        // otherwise skip this entry and try the next one
      }
      entry = (ForwardingEntry)tModelComplete.getNextEntry(entry);
    }
    // if valid entry else its the same error again
    if (entry == null) {
      AgentUtil.throwNoNextObject();
    }

  } // end processGetNextRequest

  /**
   * True only when the row status is ACTIVE.
   */
  boolean checkForRowStatus(ForwardingEntry entry) throws AgentSnmpException {
    if (entry.getRowStatus().intValue() == ACTIVE)
      return true;
    else
      return false;
  }

  /**
   * The row's count drops only when a column gets its first value (old is null). A count of zero
   * moves the row to NOT_IN_SERVICE; any other count leaves it NOT_READY.
   */
  private void changeToNotInService(ForwardingEntry entry, Object old) throws AgentSnmpException {
    if (old == null) {
      entry.decrementCount();
    }

    if (entry.getCount() == 0) {
      entry.setRowStatus(new SnmpInt(NOT_IN_SERVICE));
    }
    else {
      entry.setRowStatus(new SnmpInt(NOT_READY));
    }
  }

  private void remove(ForwardingEntry entry) {
    try {
      // Errors from deleting the row are ignored.
      tModelComplete.deleteRow(entry);
    } catch (Exception e) {}
  }

  private void addRow(ForwardingEntry entryToAdd) throws AgentSnmpException {
    tModelComplete.addRow(entryToAdd);
  }

  /* Accessory methods */

  public int getNumRows() {
    return tModelComplete.size();
  }

  public String getManagerHost(int row) {
    ForwardingEntry entry = (ForwardingEntry)tModelComplete.getEntryAt(row);
    try {
      // Null when the row does not exist or its host cannot be read.
      return entry == null ? null : entry.getManagerHost().toString();
    } catch (AgentSnmpException ae) {}
    return null;
  }

  /**
   * Returns -1 when the row is missing, the port cannot be read, or the port is unset.
   */
  public int getManagerPort(int row) {
    ForwardingEntry entry = (ForwardingEntry)tModelComplete.getEntryAt(row);
    if (entry == null)
      return -1;
    Integer pt = null;
    try {
      pt = entry.getManagerPort();
    } catch (AgentSnmpException ae) {
      return -1;
    }
    if (pt == null)
      return -1;
    else
      return pt.intValue();

  }

  public int getRowStatus(int row) {
    ForwardingEntry entry = (ForwardingEntry)tModelComplete.getEntryAt(row);
    String status = null;
    if (entry == null)
      return -1;
    try {
      // The status is read through its string form and parsed back to an int. A missing row or a
      // read error gives -1.
      status = entry.getRowStatus().toString().trim();
    } catch (AgentSnmpException ae) {
      return -1;
    }
    return (new Integer(status)).intValue();

  }

  public void addUpdateListener(UpdateListener list) {
    listener = list;

  }

  public void removeUpdateListener() {
    listener = null;
  }

}
