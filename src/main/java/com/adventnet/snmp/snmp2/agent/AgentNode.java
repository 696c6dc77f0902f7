/*
 * Tree node keyed by an int[] OID, whose children are kept in ascending subId order with
 * duplicates dropped. Lookups read one OID component at a time, at the depth of the node or child
 * being compared. A node can carry a VarBindRequestListenerHolder, which AgentTree finds by
 * walking up through parents.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.agent.utils_2;
import com.adventnet.utils.btree.TreeCell;

import java.util.Vector;

public class AgentNode extends TreeCell{
    /**
     * Registration attached directly to this node, or null.
     */
    VarBindRequestListenerHolder holder;

    public VarBindRequestListenerHolder getVarBindRequestListenerHolder(){
        return holder;
    }

    void setVarBindRequestListenerHolder(VarBindRequestListenerHolder  holder){
        this.holder = holder;
    }

    public AgentNode( AgentTree tree, Object key, int subId) {
        super(tree, key, subId);
    }

	/**
	 * With children 2 and 5, adding 4 inserts it at index 1, and adding 5 again leaves the list
	 * unchanged. Cells that are not AgentNode are ignored.
	 */
	public void addCell(TreeCell cell) {
		if( !(cell instanceof AgentNode)) return;
		TreeCell newChild = (AgentNode)cell;
		((AgentNode)newChild).setParent(this);		
		Vector childVector = getChildList();
		if( childVector.size() == 0 ) {
			childVector.addElement(newChild);
			return;
		}

		int currentSize = childVector.size();
		for(int i = 0; i < currentSize; i++) {
			TreeCell curr = (TreeCell)childVector.elementAt(i);
			if(  curr.getSubId() > newChild.getSubId()) {
				childVector.insertElementAt(newChild,i);
				((AgentNode)newChild).setParent(this);		
				return;
			}else if ( curr.getSubId() == newChild.getSubId()) {
				return;
			}
		}
		childVector.addElement(newChild);
	}

	public int length() {
		int i[] = (int[])getKey();
		return i.length;
	}

	/**
	 * Only the last index of the shorter key is compared, against the int[] argument: for {1,3,6}
	 * and {1,3,7,1}, index 2 gives 6 < 7, so -1.
	 */
	public int compareTo ( Object anotherObjectID ) {
		int i[] = (int[])getKey();
		int length = i.length;
		int other[]  = (int[])anotherObjectID;
		length = ( length > other.length  ) ? other.length : length ;
		int index = length-1;
		if ( i[index] == other[index] ) {
			return 0;
		}else if ( i[index] < other[index]) {
			return -1;
		}else {
			return 1;
		}
	}

	public String toString() {
		return utils_2.intArrayToString((int[])getKey());
	}

	/**
	 * The last child has the largest subId, and its key length gives the children's depth. For
	 * node {1,3} with children 6 and 9, {1,3,7,2} is in range, but {1,3,10} and {1,3} are not.
	 */
	public boolean isInRange(Object objectID) {
		int[] i = (int[])objectID;
		Vector childVector = getChildList();
		if( childVector.size() == 0) return false;
		AgentNode lastCell = (AgentNode)(childVector.lastElement());

		int i1Length = lastCell.length();
		if( i.length < i1Length ) return false;
		if(  i[i1Length-1] > lastCell.getSubId() ) return false;
		return true;
	}

	public AgentNode getNearestCell(Object objectID) {
		if( !isInRange(objectID)) return null;
		int i[] = (int[])objectID;
		Vector childVector = getChildList();
		int size = childVector.size();
		if( size == 0 ) return null;
		int val = i[length()];
		// Returns the first child whose subId is at least the OID component at the children's
		// depth: with children 6 and 9, component 7 yields child 9.
		for( int l = 0; l < size; l++) {
			AgentNode cell  = (AgentNode)childVector.elementAt(l);
			if( cell.getSubId() >= val ) {
				return cell;
			}
		}
		return null;
	}

	public AgentNode getChildCell( int subId) {
		Vector childVector = getChildList();
		int size = childVector.size();
		if( size ==  0) return null;
		// Stops early at a larger subId, since children are sorted.
		for (int i=0; i < size;  i++) {
			AgentNode currentCell = (AgentNode)childVector.elementAt(i);
			if ( currentCell.getSubId() == subId) {
				return currentCell;
			} else if ( currentCell.getSubId() > subId ) {
				return null;
			}
		}
		return null;
	}
	
	AgentNode getFirstChild (){
		if ( isLeaf()) {
			return null;
		} else {
			return (AgentNode)getChildList().firstElement();
		}
	}
	
	/**
	 * Descends by nearest child until a leaf is reached. It throws AgentNoNextObject when no leaf
	 * lies at or after the OID.
	 */
	public AgentNode getNearestLeafCell(Object objectID) throws AgentSnmpException  {
		// A leaf returns itself whatever OID is given.
		if( isLeaf() ) {
				return this;
		}
		AgentNode cell = findNearestLeaf((int[])objectID, true);
		if ( cell == null ) AgentUtil.throwNoNextObject();
		return cell;
	}

	/**
	 * In exact mode, children below oid[depth] are skipped and an equal child is searched exactly.
	 * A larger child, or any child once the OID is used up, gives its first leaf, and if an equal
	 * child yields nothing, later siblings are tried. For node {1} with children 2 and 5, OID
	 * {1,3} returns the first leaf under 5.
	 */
	private AgentNode findNearestLeaf(int[] oid, boolean exact) {
		if( isLeaf() ) return this;
		Vector childVector = getChildList();
		int depth = length();
		for( int l = 0; l < childVector.size(); l++) {
			AgentNode cell = (AgentNode)childVector.elementAt(l);
			AgentNode leaf = null;
			if( !exact || oid.length <= depth || cell.getSubId() > oid[depth] ) {
				leaf = cell.findNearestLeaf(oid, false);
			} else if( cell.getSubId() == oid[depth] ) {
				leaf = cell.findNearestLeaf(oid, true);
			}
			if( leaf != null ) return leaf;
		}
		return null;
	}

}
