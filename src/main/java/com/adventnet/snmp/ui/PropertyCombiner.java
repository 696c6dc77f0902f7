package com.adventnet.snmp.ui;

import java.util.Hashtable;
import java.util.Vector;

/** The PropertyCombiner class lists objects which are grouped.
*/
public class PropertyCombiner implements DieInterface
{
	//Variables	
        /**
        To which group the current object belongs to
        */
        private String group="";
        
        /**
        The previous group name to shift the group
        */
        private String oldgroup="";
	
	/**
	Table to store the grouping list
	*/
	private static Hashtable groupTable=new Hashtable();
	
	/**
	 * Listeners of this combiner only; passObject reaches listeners of every group member.
	 */
	private Vector ListenerList=new Vector(1,1);


//Methods
        protected void finalize()
        {
                
                // Removes this object from its group so the static table does not keep it after
                // collection.
                if(groupTable.get(group)!=null)
                {
                        Vector groupList=(Vector)groupTable.get(group);
                        groupList.removeElement(this);
                }
                ListenerList.removeAllElements();
		ListenerList=null;

        }
	/**
	 * Leaves the group and drops listeners; any later listener call on this object throws
	 * NullPointerException.
	 */
	public void prepareToDie()
	{
		if(groupTable.get(group)!=null)
		{
			Vector groupList=(Vector)groupTable.get(group);
			groupList.removeElement(this);
		}
		ListenerList.removeAllElements();
		ListenerList=null;
	
	}


	/**
        Gets the group name
        */
        public String getGroup(){
                return group;
        }

	/**
        Sets the group name
        */
        public void setGroup(String newgroup){
		group=newgroup;
		// Moves membership from oldgroup to the new group; setting the same group twice removes
		// then re-adds it once.
		if(groupTable.get(oldgroup)!=null){
			Vector groupList=(Vector)groupTable.get(oldgroup);
			if(groupList!=null)
				groupList.removeElement(this);
		}
		if(groupTable.get(group)==null){
			Vector parray=new Vector(1,1);
                	parray.addElement(this);
                	groupTable.put(group,parray);
		}
		else{
			Vector glTable=(Vector)groupTable.get(group);
			glTable.addElement(this);
		}
		oldgroup=group;
		
	}

	
	public void addPropertyCombinerListener(PropertyCombinerListener p) {
        ListenerList.addElement(p);
	}
         
   public void removePropertyCombinerListener(PropertyCombinerListener p) {
        ListenerList.removeElement(p);
   }
   
    /*
   called by the members of the group to pass the current object.
   this method gets all the members of the current group and pass the object to each 
   of them and invoke the event
   */

    public void passObject(Object passed){

	// Copies the member list so members that change groups during delivery do not disturb the
	// loop.
	if(groupTable.get(group)==null)
		passToMembers(null,passed);
	else 
		passToMembers((Vector)((Vector)groupTable.get(group)).clone(),passed);
    }

    private void passToMembers(Vector v,Object passed){

	if(v==null)
		invokePropertyCombinerEvent(this,passed);	
	else {
		for(int i=0;i<v.size();i++){
			PropertyCombiner pc=(PropertyCombiner)v.elementAt(i);
			invokePropertyCombinerEvent(pc,passed);
			}
	
	}
    }


    private void invokePropertyCombinerEvent(PropertyCombiner member,Object orgObj) {
	// Copies the listener list so listeners may add or remove themselves while events are
	// delivered.
	Vector v=(Vector) member.ListenerList.clone();
        for(int i=0;i< v.size();i++) {
            PropertyCombinerListener sl = (PropertyCombinerListener)v.elementAt(i);
            // Event source is the receiving member, and the original object travels unchanged.
            PropertyCombinerEvent slevt = new PropertyCombinerEvent(member,orgObj);
            sl.objectPassed(slevt);
        }
    }



}
