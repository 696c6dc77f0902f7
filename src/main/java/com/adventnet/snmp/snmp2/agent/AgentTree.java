/*
 * Tree of AgentNode cells keyed by int[] OIDs, rooted at a one-component key. getCell walks from
 * the root to the deepest existing node on a key's path, and addCell uses that node to create any
 * missing nodes down to the new key. The next-lookups move forward from that node, going down to
 * leaves and across siblings and ancestors. A registration is found by climbing from a node to the
 * first VarBindRequestListenerHolder attached.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;
import com.adventnet.utils.btree.TreeCell;
import com.adventnet.utils.btree.TreeFramework;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A generic implementation of a tree family node.
 *
 */
public class AgentTree extends TreeFramework{

	/**
	 * Root key {1}, with subId 1.
	 */
	public AgentTree() {
		int i[] = new int[1];
		i[0] = 1;
		setRoot(new AgentNode( this, i, 1));
	}

	public AgentTree(int root) {
		int i[] = new int[1];
		i[0] = root;
		setRoot(new AgentNode( this, i, root));
	}

	/**
	 * An OID already present at full depth is not added again. Otherwise the deepest existing node
	 * on its path gets the missing descendants, and the element count rises by one per call.
	 */
	public void addCell(TreeCell cell) throws ClassCastException {
		TreeCell root = getRoot();
		if( root == null){
			setRoot(cell);
			return;
		}
		if( cell.compareTo(root) < 0) setRoot(cell);
		AgentNode matchingCell = (AgentNode)getCell(cell.getKey());
		if ( matchingCell != null && matchingCell.length() == ((AgentNode)cell).length() ) {
			return; //cell already exists.
		}
		if ( matchingCell != null) {
			addRecursiveChildren( matchingCell, (AgentNode) cell);
		}
		incrementElementCount();
	}

	/**
	 * Inserts the cell before the first child that compares greater, or after the last child when
	 * that one compares less. An empty child list just receives the cell, without changing the
	 * count.
	 */
	public void addCell(TreeCell cell, TreeCell parentCell) throws ClassCastException {
		TreeCell root = getRoot();
		Vector childVector = parentCell.getChildList();
		if( root == null){
			root = cell;
		}
		int vectorSize = childVector.size();
		for ( int i = 0 ; i < childVector.size(); i ++ ) {
			TreeCell child = (TreeCell)childVector.elementAt(i);
			int compValue = child.compareTo(cell);
			if ( compValue > 0 ) {
				childVector.insertElementAt( cell, i);
				incrementElementCount();
				break;
			} else if ( compValue < 0) {
				if (i == vectorSize-1 ) {
					childVector.insertElementAt( cell, i+1);
					incrementElementCount();
					break;
				}
			}
		}
		if ( childVector.size() == 0 ) {
			childVector.addElement( cell);
		}
	}

	/**
	 * A node comparing smaller than the key moves on to its next sibling, an equal one is recorded
	 * and followed via getNextCell, and a larger one ends the walk. The last recorded node is
	 * returned, so a key below a node that lacks the needed child yields that node, while a key
	 * out of the root's range, or a mismatch at the root, yields null.
	 */
	public TreeCell getCell(Object key) {
		AgentNode startCell;
		AgentNode returnCell = (AgentNode)getRoot();
		if ( returnCell == null ) {
			return null;
		}
		startCell = returnCell;
		if ( !isInRootsRange( key ) ) {
			return null;
		}
		while (true){
			int compVal = startCell.compareTo(key);
			if ( compVal < 0 ) {
				startCell = getNextLevelCell ( startCell);
				if( startCell == null) {
					return returnCell;
				}
			} else if ( compVal > 0)  {
				if ( startCell.equals( getRoot() ) ) {
					return null;
				} else {
					return returnCell;
				}
			} else {
				returnCell = startCell;
				// A match at least as long as the requested key is the exact node.
				if ( returnCell.length() >= ((int[])key ).length ) {
					return returnCell;
				} else {
					startCell = (AgentNode) startCell.getNextCell();
					if (startCell == null) return returnCell;
				}
			}
		}
	}

	/**
	 * Null when no node on the path of id exists.
	 */
	public TreeCell getNextCell(Object id) {
		TreeCell cell = getCell( id);
		if ( cell == null ) {
			return null;
		}
		return getNextCell((AgentNode)cell, id);
	}

	/**
	 * If id falls among startCell's children, the nearest child at or after it is returned.
	 * Otherwise each ancestor in turn is asked for its nearest child at or after the current
	 * branch, and null follows once the root is passed.
	 */
	public TreeCell getNextCell(AgentNode startCell, Object id) {
		TreeCell currCell = null;
		if ( startCell.isInRange(id)) {
			return startCell.getNearestCell(id);
		} else {
			AgentNode parentCell   = (AgentNode)startCell.getParent();
			currCell = startCell;
			while ( parentCell != null) {
				if ( parentCell.getChildList().size() == 0 ) {
					currCell = parentCell;
					parentCell = (AgentNode)currCell.getParent();
				} else {
					AgentNode nearestCell = parentCell.getNearestCell(currCell.getKey());
					if (nearestCell != null ) {
						return nearestCell;
					}
					// nothing after this branch here, continue one level up
					currCell = parentCell;
					parentCell = (AgentNode)currCell.getParent();
				}
			}
			return null;
		}
	}

	/**
	 * Builds one node per missing level from prefixes of the new key, and adds each one unless
	 * getCell already finds that key. With {1,3} present, adding {1,3,6,1} gives k = 2 and creates
	 * {1,3,6} under {1,3}, then {1,3,6,1} under it.
	 */
	private void addRecursiveChildren(AgentNode matchingCell, AgentNode newCell) {
		int k;
		int key[] = (int[])newCell.getKey();
		k = newCell.length() - matchingCell.length();
		AgentNode parent = matchingCell;
		for (int i =0; i < k ; i++ ){
			int childKey[] = getChildKey(key, parent.length()+1);
			AgentNode childCell = new AgentNode(this, childKey, childKey[parent.length()]);
			AgentNode matchingChild = (AgentNode)getCell(childKey);
			if ( ! matchingChild.toString().equals( childCell.toString() ) ) {
				parent.addCell(childCell);
			}
			parent = childCell;
		}
		if (newCell.length() < parent.length() ) {
			matchingCell = (AgentNode)getCell((int[])newCell.getKey());
			if (!matchingCell.toString().equals( newCell.toString())) {
				matchingCell.addCell(newCell);
			}
			return;
		}
	}

	/**
	 * Copies the first len components, so len must not exceed origKey's length.
	 */
	private int[] getChildKey(int[] origKey, int len) {
		int i[] = new int[len];
		for ( int j = 0; j < len; j++ ) {
			i[j] = origKey[j] ;
		}
		return i;
	}

	/**
	 * Skips any argument that utils_2.stringToIntArray cannot turn into an int array, then prints
	 * every node.
	 */
	public static void main(String arg[]) {
		AgentTree tree = new AgentTree();
		for ( int i = 0; i < arg.length; i++ ) {
			String temp = arg[i].trim();
			int newInt[] = utils_2.stringToIntArray(temp);
			if ( newInt == null) {
				utils_2.println(" Got busted with a with args : "+temp);
				continue;
			}
			tree.addCell(new AgentNode(tree, newInt, newInt[newInt.length-1]));
		}
		System.out.println(" Printing tree ");
		tree.printTree();
	}
	/**
	 * This function returns the cell which is in the same level for which this is
	 * called and has the subId greater than the current cell's subId and which is
	 * the Nearest with respect to this cell's walue.
	 * @param currentNode the node whose next sibling is looked up
	 * @return Cell in the same level with the next subId.
	 */
	AgentNode getNextLevelCell(AgentNode currentNode) {
		TreeCell theParent = (AgentNode)currentNode.getParent();
		if (theParent == null)
			return null; //This is wrong since if there is an array of parent nodes
				//it can look into the next level parents children nodes so that
				//you can reach other leaf nodes.
		Vector childVector = theParent.getChildList();
		int elementpos = childVector.indexOf(currentNode);
		if (elementpos == -1) { //Signals that the element is not in the list
			return null;
		} else if (elementpos == (childVector.size()-1)){
			//This implies that the current Node is the last position in the list.
			return null;
		} else {
			TreeCell resultCell = (AgentNode)childVector.elementAt(elementpos+1);
			return (AgentNode)resultCell;
		}
	}

	/**
	 * Climbs until an ancestor has a next sibling and returns that sibling, or null at the root.
	 * For {1,3,9} as the last child of {1,3}, followed by {1,4}, the result is {1,4}.
	 */
	AgentNode getNextLevelValidCell(AgentNode startCell) {
		 AgentNode nextCell = getNextLevelCell(startCell);
		 while ( nextCell == null )  {
			startCell = (AgentNode) startCell.getParent();
			if ( startCell == null ) {
				return null;
			}
			nextCell = getNextLevelCell(startCell);
		 }
		 return nextCell;
	}

	public void printTree() {
		int num = 0;
		Enumeration e = getElements();
		while( e.hasMoreElements() ) {
			AgentNode agentNode = (AgentNode)e.nextElement();
			System.out.println(" node \t" + "num " +num + "  " + agentNode.toString());
			num++;
		}
	}

	public void printRegistrations() {
		int num = 0;
		Enumeration e = getElements();
		while( e.hasMoreElements() ) {
			AgentNode agentNode = (AgentNode)e.nextElement();
			if ( agentNode.getVarBindRequestListenerHolder() != null) {
				utils_2.messageTrace(" node \t" + "reg :  " + agentNode.toString());
			}
			num++;
		}
	}

	/**
	 * Returns the holder on the node or its nearest ancestor, or null when none up to the root has
	 * one.
	 */
	VarBindRequestListenerHolder getVarBindRequestListenerHolder (AgentNode startCell) {
		TreeCell cell = null;
		if ( startCell == null ) {
			return null;
		}
		cell = startCell;
		while (cell != null ) {
			AgentNode aCell = (AgentNode) cell;
			if ( aCell.getVarBindRequestListenerHolder() != null ) {
				VarBindRequestListenerHolder vbrl =
				aCell.getVarBindRequestListenerHolder();
				return vbrl;
			}
			aCell = startCell;
			cell = cell.getParent();
		}
		return null;
	}

	/**
	 * The OID is first mapped to its deepest existing node, so an instance OID below a registered
	 * node finds that registration.
	 */
	VarBindRequestListenerHolder getVarBindRequestListenerHolder ( SnmpVarBind var ) {
		int objectID[] = var.getObjectID().toValue();
		AgentNode startCell =  (AgentNode) getCell( objectID );
		return getVarBindRequestListenerHolder( startCell );
	}

	/**
	 * Stops at the first node with a registration at or above it, and records that node on the
	 * holder as the request cell. Otherwise it goes down to a leaf, and when the node already is
	 * that leaf it moves on via getNextCell.
	 */
	VarBindRequestListenerHolder getNextVarBindRequestListenerHolder (AgentNode startCell ) {
		VarBindRequestListenerHolder vbrlh = null;
		AgentNode prevCell = null;
		AgentNode currCell = startCell;
		while ( currCell != null ) {
			vbrlh = getVarBindRequestListenerHolder( currCell );
			if ( vbrlh != null) {
				vbrlh.setRequestCell(currCell);
				return vbrlh;
			}
			prevCell = currCell;
			currCell = getLeafNodeInSubTree( currCell );
			if ( currCell == null )
				return null;
			if ( currCell.toString().equals( prevCell.toString() ) ) {
				currCell = (AgentNode) currCell.getNextCell();
				continue;
			}
		}
		return null;
	}

	/**
	 * Starts at the child at or after the OID under its deepest existing node, or at that node
	 * itself, then takes the first leaf below before searching forward.
	 */
	VarBindRequestListenerHolder getNextVarBindRequestListenerHolder ( SnmpVarBind var ) {
		int oid[] = var.getObjectID().toValue();
		AgentNode startCell = (AgentNode)getCell( oid);
		if ( startCell == null ) return null;
		AgentNode currentCell, leafCell = null;
		currentCell = startCell.getNearestCell( oid);
		if ( currentCell == null ) {
			currentCell = startCell;
		}
		leafCell = getLeafNodeInSubTree( currentCell );
		if ( leafCell == null)
			leafCell = startCell ;
		return getNextVarBindRequestListenerHolder( leafCell);
	}

	/**
	 * Resumes after startNode, at its next sibling or else startNode.getNextCell(), then at the
	 * first leaf below that.
	 */
	VarBindRequestListenerHolder getNextFailedVarBindRequestListenerHolder( AgentNode startNode) {
		AgentNode nextLevelCell = getNextLevelCell(startNode);
		if (nextLevelCell == null)
			nextLevelCell = (AgentNode) startNode.getNextCell();
		if (nextLevelCell == null)
			return null;
		AgentNode leafCell = getLeafNodeInSubTree( nextLevelCell);
		return getNextVarBindRequestListenerHolder( leafCell);
	}

	/**
	 * Keys shorter than the root's are accepted. Otherwise the component at the root's depth must
	 * not exceed the root's subId: with root {1}, {2,1} is rejected and {1,3} accepted.
	 */
	private boolean isInRootsRange(Object objectID) {
		AgentNode root = (AgentNode)(getRoot());
		int i1Length = root.length();
		int i[] = (int[])objectID;
		if( i.length < i1Length ) return true;
		if(  i[i1Length-1] > root.getSubId() ) return false;
		return true;
	}

	/**
	 * Returns the leftmost node reached, which may be a proxy that still has children.
	 */
	AgentNode  getLeafNodeInSubTree( AgentNode currCell ) {
		if( currCell.isLeaf() ) {
			return currCell;
		} else {
			// descend along first children until a leaf or a proxy node is reached
			while ( !currCell.isLeaf() && !currCell.isProxy()) {
				currCell = currCell.getFirstChild();
			}
			return currCell;
		}
	}

	/**
	 * Goes down by the nearest child at or after the OID, and when a level has none, stops at that
	 * non-leaf node. With {1,3} having children 6 and 9, OID {1,3,10} returns {1,3}.
	 */
	AgentNode getNearestLeafNodeInSubTree( AgentNode currCell, Object objectID) {
		AgentNode prevNode = null;
		AgentNode nearestCell = currCell;
		if ( currCell.isLeaf() ) {
			return currCell;
		} else {
			while (!nearestCell.isLeaf()) {
				prevNode = nearestCell;
				nearestCell = nearestCell.getNearestCell( objectID );
				if ( nearestCell == null) {
					nearestCell = prevNode;
					break;
				}
			}
		}
		return nearestCell;
	}

}
