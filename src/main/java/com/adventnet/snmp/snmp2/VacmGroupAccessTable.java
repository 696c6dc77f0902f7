package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class implements the vacmAccessTable. This table is indexed by
 * a securityName.
 */

public class VacmGroupAccessTable 
{
    
    /**
     * Keys come from VacmGroupAccessEntry.getKey(securityName). Each value holds that name's
     * access entries.
     */
    VacmGroupAccessTable()
    {
        groupAccessTable=new Hashtable();
    }
	
	/**
	 * This method adds an entry for a given securityName
	 *
	 * @param access the new access entry to be added.
	 * @return true is added succesfully, else false.
	 */

    public boolean addEntry(VacmAccessEntry access, byte[] securityName)
    {
        
        //Search for entry with this Security Name
        VacmGroupAccessEntry groupAccessEntry=getEntry(securityName);
        // The first access entry for a name creates its group entry, so the duplicate check is not
        // needed there.
        if(groupAccessEntry==null)
        {

			//New entry
            groupAccessEntry=new VacmGroupAccessEntry(securityName);
            groupAccessEntry.addElement(access);
            Object key=VacmGroupAccessEntry.getKey(securityName);
            groupAccessTable.put(key, groupAccessEntry);
        }
        else if(!addToSortedList(groupAccessEntry, access))
            return false;
        
        return true;
    }
    
    public void removeAllEntries()
    {
        groupAccessTable.clear();
    }
    
    public Enumeration getEnumeration()
    {
        return groupAccessTable.elements();
    }
    
    /**
     * Entries are kept in descending securityModel order. A new entry goes before the first entry
     * with a smaller model, or before a same-model entry whose compareTo returns 0; otherwise it
     * is appended. An equal entry seen before the insertion point rejects the add.
     */
    private boolean addToSortedList(VacmGroupAccessEntry accessEntry, VacmAccessEntry access)
    {
        VacmAccessEntry temp;
        Enumeration list=accessEntry.accessEntryVector.elements();
        int position=0;
        
        while(list.hasMoreElements())
        {
            temp=(VacmAccessEntry)list.nextElement();
            if(temp.equals(access))
                return false;

			//If securityModel matches
            if(temp.securityModel == access.securityModel)
            {
                if(temp.compareTo(access)==0)
                {
                    position=accessEntry.accessEntryVector.indexOf(temp);
                    accessEntry.accessEntryVector.insertElementAt(access,position);
                    return true;
				}
            }//End of securityModel matches
            
            else if(temp.securityModel < access.securityModel)
            {
                position=accessEntry.accessEntryVector.indexOf(temp);
                accessEntry.accessEntryVector.insertElementAt(access,position);
                return true;
            }
        }//End of While
        
        accessEntry.addElement(access);
        return true;
    }//End of addToSortedList
	
	/**
	 * This method removes an access entry from this table.
	 */

    public void removeEntry(VacmAccessEntry access, byte[] securityName)
    {
        
        // securityName must already have an entry; otherwise getEntry returns null and the next
        // step throws NullPointerException.
        VacmGroupAccessEntry groupAccessEntry=getEntry(securityName);
        VacmAccessEntry temp;
        
        Enumeration list=groupAccessEntry.accessEntryVector.elements();
        while(list.hasMoreElements())
        {
            temp = (VacmAccessEntry)list.nextElement();
            if(access.equals(temp))
            {
                groupAccessEntry.accessEntryVector.removeElement(temp);
                // Drop the key once the last access entry is gone, so getEntry returns null for
                // this name again.
                if(groupAccessEntry.accessEntryVector.size()==0)
                    groupAccessTable.remove(VacmGroupAccessEntry.getKey(securityName));
                
                return;
            }
        }
    }
    
	/**
	 * This method returns the VacmGroupAccessEntry having the given securityName
	 * @param securityName
	 * @return VacmGroupAccessEntry
	 */

    public VacmGroupAccessEntry getEntry(byte[] securityName)
    {
        Object key=VacmGroupAccessEntry.getKey(securityName);
        return ((VacmGroupAccessEntry)groupAccessTable.get(key));
    }
    
    void serialize(ObjectOutputStream os)
    {
        try
        {
            os.writeObject(groupAccessTable);
        }
        catch(IOException e)
        {
            System.err.println("Exception occured during serialization"+e.toString());
            throw new RuntimeException("Exception occured during serialization"+e.toString(), e);
        }
    }
    
    void deSerialize(ObjectInputStream is)
    {
        try
        {
            groupAccessTable=(Hashtable)is.readObject();
        }
        catch(Exception e)
        {
            System.err.println("Exception occured during serialization"+e.toString());
            throw new IllegalStateException("Could not read vacmAccess table", e);
        }
    }
    //Hashtable indexed by securityName
    Hashtable groupAccessTable;
}
