/*
 * Table entry that pairs an instance OID with a file position, where -1 means the position is
 * unset; getFilePointer prints a notice and returns -1 in that case.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.utils.agent.TableEntry;

public class FileTableEntry implements TableEntry
{
	private int[] instanceOID;
	private long filePointer = -1;

	public FileTableEntry()
	{
	}

	public int[] getInstanceOID()
	{
		return instanceOID;
	}

    public void setInstanceOID(int[] instanceOID)
    {
        this.instanceOID = instanceOID;
    }

    public int[] computeInstanceOID()
    {
        return instanceOID;
    }
    void setFilePointer( long filePointer )
	{
		this.filePointer = filePointer;
	}
	long getFilePointer()
	{
		if ( this.filePointer != -1 )
			return filePointer;
		else
			System.out.println( "File Pointer not set " );
		return -1;
	}
}
