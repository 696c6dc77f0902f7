/*
 * Keeps view tree families grouped by view name, each group holding its families in a vector
 * sorted by subtree. Changes go through addEntry or removeEntry, which both require the caller to
 * pass the current spinLock value and then advance it by one. A caller therefore reads getSpinLock
 * first, and a stale value makes the change fail. The counter is static, so every instance shares
 * it. The map can be written to an object stream and read back, and reading replaces the current
 * map.
 */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

// This class helps in indexing vacmViewTreeFamily Table.

public class VacmViewTreeTable 
{
    
    VacmViewTreeTable()
    {
        
        familyTable=new Hashtable();
    }
    
    public int getSpinLock()
    {
        return spinLock;
    }
    
    public Enumeration getEnumeration()
    {
        return familyTable.elements();
    }
    
    public void removeAllEntries()
    {
        familyTable.clear();
    }
    
    public synchronized boolean addEntry(VacmFamilyEntry family, byte[] viewName, int value)
    {
        // The counter advances before the add is tried, so it still moves on when the family turns
        // out to be a duplicate and false is returned.
        if(value!=spinLock)
            return false;
        else
            spinLock++;
        
        VacmViewTreeEntry treeEntry=getEntry(viewName);
        
        //If No Family Entry with this viewName,Allocate New One
        if(treeEntry==null)
        {
            // A view name with no group yet gets a new group holding just this family, so no
            // ordering is needed.
            treeEntry=new VacmViewTreeEntry(viewName);
            treeEntry.addElement(family);
            Object key=VacmViewTreeEntry.getKey(viewName);
            familyTable.put(key, treeEntry);
        }
        
        else if(!addToSortedList(treeEntry, family))
            return false;
        
        return true;
        
    }//End of Method
    
    
    
    public VacmViewTreeEntry getEntry(byte[] viewName)
    {
        Object key=VacmViewTreeEntry.getKey(viewName);
        return ((VacmViewTreeEntry)familyTable.get(key));
    }
    
    public boolean removeEntry(VacmFamilyEntry family, byte[] viewName, int value)		
    {
        VacmViewTreeEntry treeEntry=getEntry(viewName);
        
        if(value!=spinLock)
            return false;
        else
            spinLock++;
        
        VacmFamilyEntry temp;
        Enumeration list=treeEntry.familyVector.elements();
        
        while(list.hasMoreElements())
        {
            temp= (VacmFamilyEntry)list.nextElement();
            if(family.equals(temp))
            {
                treeEntry.familyVector.removeElement(temp);
                
                // A group left empty is dropped from the map, so getEntry then returns null for
                // that view name.
                if(treeEntry.familyVector.size()==0)
                    familyTable.remove(VacmViewTreeEntry.getKey(viewName));
                
                return true;
            }
        }
        // Reaching here means no equal family was found, yet the call still reports true and the
        // lock has already advanced.
        return true;
    }
    
    //This will be called to keep entries sorted
    private boolean addToSortedList(VacmViewTreeEntry treeEntry, VacmFamilyEntry family)
    {
        VacmFamilyEntry temp;
        Enumeration list=treeEntry.familyVector.elements();
        int position=0;
        
        while(list.hasMoreElements())
        {
            temp= (VacmFamilyEntry)list.nextElement();
            if(temp.equals(family))
                return false;
            
            if(family.compareLexicographically(temp.familySubTree) > 0)
            {
                position=treeEntry.familyVector.indexOf(temp);
                treeEntry.familyVector.insertElementAt(family,position);
                return true;
            }
        }//End of While
        
        treeEntry.familyVector.addElement(family);
        return true;
    }//End of method
    
    void serialize(ObjectOutputStream os)
    {
        try
        {
            os.writeObject(familyTable);
        }
        catch(IOException e)
        {
            System.err.println("Exception occured during serialization");
            throw new RuntimeException("Exception occured during serialization"+e.toString(), e);
        }
    }
    
    void deSerialize(ObjectInputStream is)
    {
        try
        {
            familyTable=(Hashtable)is.readObject();
        }
        catch(Exception e)
        {
            System.err.println("Exception occured during serialization");
            throw new IllegalStateException("Could not read vacmViewTreeFamily table", e);
        }
    }
    
    //For locking the table.
    static int spinLock;
    
    //Hashtable is indexed by viewName
    Hashtable familyTable;
    
} //End of class VacmViewTreeTable
