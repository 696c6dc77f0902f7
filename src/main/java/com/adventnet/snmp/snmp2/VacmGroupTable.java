/*
 * Keeps group entries in a Hashtable whose key joins the security model and security name into one
 * string, so every add, lookup and removal rebuilds that same key from the same two values. Adding
 * never overwrites an existing entry. The whole map can be written to an object stream and read
 * back, and reading replaces the current map.
 */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

// This class implements a HashTable for vacmGroupTable.
//It handles different indexing methods.

/**
 * This class represents the vacmGroup table. This is indexed by
 * securityModel and securityName.
 *
 */


public class VacmGroupTable 
{
    
    VacmGroupTable()
    {
        groupHashTable=new Hashtable();
    }
    
    public boolean addEntry(VacmGroupEntry groupEntry)
    {
        Object key=groupEntry.getKey();
        
        // A key already present makes this return false and leaves the stored entry in place; for
        // model 3 and name "abc" the key is "3##abc".
        if((VacmGroupEntry)(groupHashTable.get(key))==null)
            groupHashTable.put(key, groupEntry);
        else
            return false;
        
        return true;
    }
    
    public void removeAllEntries()
    {
        groupHashTable.clear();
    }
    
    public VacmGroupEntry getEntry(int securityModel, byte[] securityName)
    {
        Object key=VacmGroupEntry.getKey(securityModel, securityName);
        return ((VacmGroupEntry)(groupHashTable.get(key)));
    }
    
    public Enumeration getEnumeration()
    {
        return groupHashTable.elements();
    }
    
    public void removeEntry(int securityModel, byte[] securityName)
    {
        // Removing a key that is not present leaves the table unchanged.
        Object key=VacmGroupEntry.getKey(securityModel, securityName);
        groupHashTable.remove(key);
    }
    
    public void removeEntry(VacmGroupEntry groupEntry)
    {
        Object key=groupEntry.getKey();
        groupHashTable.remove(key);
    }
    
    void serialize(ObjectOutputStream os)
    {
        try
        {
            os.writeObject(groupHashTable);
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
            groupHashTable=(Hashtable)is.readObject();
        }
        catch(Exception e)
        {
            // Any read or cast failure is printed to standard error and rethrown unchecked, so
            // callers handle no checked exception.
            System.err.println("Exception occured during serialization"+e.toString());
            throw new IllegalStateException("Could not read vacmSecurityToGroup table", e);
        }
    }
    
    Hashtable groupHashTable;
} //end of class VacmGroupTable
