package weblogic.management.snmp.agent;

import com.adventnet.utils.agent.TableEntry;

/**
 * The class that represents the base table entry and implements TableEntry interface.
 * TableEntry interface methods are implemented in this class, so that the other table
 * entries that inherit from this class need not implement the TableEntry methods.
 */

public abstract class BaseTableEntry implements TableEntry {

    /**
     * Stays null until setInstanceOID stores a value.
     */
    protected int[] instanceOID;


    public BaseTableEntry() {
		
    }

    /**
     * Always returns null. An entry's OID comes only from setInstanceOID.
     */
    public int[] computeInstanceOID() {
        return null;
    }
				    
    public int[] getInstanceOID() {
        return (instanceOID);
    }

    public void setInstanceOID(int[] oidValue) {
        this.instanceOID = oidValue;
    }

}
