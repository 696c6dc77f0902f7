/*
 * Presents loaded MIB modules as a Swing tree model in one of two layouts chosen by setView: a
 * per-module view, where a container node lists each module's root, and a global view, where all
 * modules are merged under one root node plus shared trap and TC list nodes. Tree callers ask
 * getChildCount before getChild, and several getChild branches rely on that order. getChildCount
 * rebuilds mibNameVector and fills each NodeData's childrenVector and oidVector. The list nodes
 * and the per-module trap and TC entries are cached in nodeDataHash, so repeated calls return the
 * same objects. All module data comes through the MibOperations given to the constructor.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.mibs.MibTC;
import com.adventnet.snmp.mibs.MibTrap;

import java.applet.Applet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

class NodeSystemTreeModel implements TreeModel {

//protected fields

       //The root of the tree
       protected NodeData root;
       /**
        * False gives the per-module layout and true the merged layout; getChild, getChildCount and
        * isLeaf read it on every call, and only setView sets it.
        */
       boolean   globalView=false;
       boolean   firstTime=true;
//Protected fields 
       //The tree listeners
      protected Vector listeners; 
//static Hashtable to store NodeData objects, shared by all instances
      static Hashtable nodeDataHashTable=null;
    	
    //hashtable caching the NodeData objects of this model
      protected Hashtable nodeDataHash = new Hashtable();
    	
    	//MibOperations variable     	
      MibOperations mibOps; 
    	
    	//Applet variable	
      Applet        applet; 
    	
    //Vector of MibNames    	
      Vector        mibNameVector;	
       
   /**
     * Constructor.
     * @param r the root.
     */
     public NodeSystemTreeModel(NodeData r, Vector mibNames, MibOperations m) { 
        mibOps=m;
        root = r;
        applet=applet;
        this.listeners = new Vector();
        // getChildCount replaces this vector whenever it counts the top-level container, so the
        // one passed in only serves until then.
        mibNameVector=mibNames;

      // The first instance creates the static table and later instances share it; the global-view
      // root branch of getChild is its only writer, storing the root NodeData under its OID
      // string.
      if(nodeDataHashTable==null){
    	  nodeDataHashTable=new Hashtable();
      }
    	  
    	firstTime=true;
      
   }
   /**
     * Gets the root of data.
     * @return Object the root
     */
     public Object getRoot() {        
        return root;
   }
   /**
     * Gets the specified child of parent.
     */
     public Object getChild(Object parent, int index) {
        // Anything other than a NodeData has no children here and falls through to the final null.
        if(parent instanceof NodeData) {
    	    		
           NodeData nd=((NodeData)parent);

           // A node with neither a MIB node nor a name has no children.
           if(nd.node==null && nd.mibName==null)
    	      return null;
    		
            if(globalView==false)
            {
              // A name without a MIB node marks either the top container, whose name is not a
              // loaded module, or a module's trap or TC list.
              if(nd.node==null && nd.mibName!=null)
              {
                 NodeData nData;
                 if(mibOps.getMibModule(nd.mibName)==null)
                 {
                   // Element 0 of mibNameVector is the "Loaded Mibs" label added by getChildCount,
                   // so child index 0 maps to element 1; e.g. with modules A and B the vector is
                   // [Loaded Mibs, A, B] and index 1 yields B's root. The new NodeData carries
                   // both a MIB node and the module name, so later calls take the module-root
                   // branch.
                   MibModule adventnetroot=mibOps.getMibModule((String)mibNameVector.elementAt(index+1));
                   MibNode rootNode=adventnetroot.getRootNode();
                   nData=new NodeData(root.getFont(),root.getColor(),rootNode, 
                            adventnetroot.getName(),true);
                   nData.isRoot=true;
                   return nData;
                 }
                 else if(nd.isMibTrapList())
                    return getNodeDataForMibTrap(nd,index);
                 else if(nd.isMibTCList())
                    return getNodeDataForMibTC(nd,index);
              }
              else if(nd.node!=null && nd.mibName!=null && !nd.isMibTrapList())
              {
                 // Single trap and TC entries have no children.
                 if(nd.isMibTrap())
                    return null;
                 else if(nd.isMibTC())
                    return null;
                 else 
                 {
                    // A module root shows its real children first, then up to two extra slots
                    // matching getChildCount: index size gives the trap list, or the TC list when
                    // there are no traps, and size+1 gives the TC list. E.g. a root with 3
                    // children plus traps and TCs counts 5; index 3 is the trap list and 4 the TC
                    // list.
                    if(index==mibOps.getMibModule(nd.mibName).getRootNode().getChildList().size())
                    {
                      if(mibOps.getMibModule(nd.mibName).getDefinedTraps().hasMoreElements())
      	                 return getNodeDataForMibTrapList(nd.mibName);
                      else if(mibOps.getMibModule(nd.mibName).getDefinedTCs().hasMoreElements())
                         return getNodeDataForMibTCList(nd.mibName);
                    } 
                    else if(index==mibOps.getMibModule(nd.mibName).getRootNode().getChildList().size()+1)
                    {
                       if(mibOps.getMibModule(nd.mibName).getDefinedTCs().hasMoreElements())
                          return getNodeDataForMibTCList(nd.mibName);
                    }
                }	
              }
           		
              // Ordinary MIB nodes, and any case above that returned nothing, end here; a list
              // node with no MIB node drops to the final null.
              MibNode node = nd.node;
                    
              if (node!=null&&node.getChildList()!=null) {
         	   if(index>node.getChildList().size())
                   return null;
                 MibNode result = (MibNode)node.getChildList().elementAt(index);
                 // Children get a null mibName, so below a module root only this generic path
                 // applies to them.
                 return new NodeData(root.getFont(),root.getColor(),result,null,false);
              }
 
              return null;
            }//end of global check	
            else
            {
               // In the global view, a named node without a MIB node is the merged container or
               // one of the shared trap and TC lists.
               if(nd.node==null && nd.mibName!=null)
               {
                  NodeData nData1=null;
                  if(nd.isMibTrapList())
                  {
                     if (nd.isMibTrap()) return null;
                     // childrenVector is filled by getChildCount for this same node, so this
                     // branch depends on the count being asked first; an empty vector gives null.
                     if(nd.childrenVector.isEmpty()==false){
	                  MibTrap trap=(MibTrap) nd.childrenVector.elementAt(index);
	                  if(trap!=null){
	                     // Global trap entries are built fresh on each call and are not cached,
	                     // unlike the per-module ones.
	                     nData1=new NodeData(root.getFont(),root.getColor(),null,"trap",false);
	                     nData1.setMibTrap(trap);
	                     nData1.setImageIcons();
                     	 }
		 }
                     return nData1;
                  }
                  else if(nd.isMibTCList())
                  {
                     if (nd.isMibTC()) return null;
                     if(nd.childrenVector.isEmpty()==false){
	                  MibTC tc=(MibTC) nd.childrenVector.elementAt(index);
	                  if(tc!=null){
	                     nData1=new NodeData(root.getFont(),root.getColor(),null,"tc",false);
	                     nData1.setMibTC(tc);
	                     nData1.setImageIcons();
	                  }
                     }
                     return nData1;
                  }	
                  else
      		  {
                     // The merged container's slots are: 0 the shortest-OID root node, 1 the trap
                     // list and 2 the TC list, matching the count of 1 plus one each for traps and
                     // TCs from getChildCount.
                     if(index==0)
                     {
                         nData1=null;
                         Vector oids=new Vector();
                         // Padding to 1000 elements lets the first module root whose OID vector is
                         // shorter replace it; after that the loop keeps the shortest one found.
                         oids.setSize(1000);
                         Vector oid;
                        
                         // Only a name that is not a loaded module builds the root; otherwise
                         // nData1 stays null and null is returned.
                         if(mibOps.getMibModule(nd.mibName)==null)
                         {
                           oid=new Vector();
                           Enumeration e=mibOps.getMibModules();

                           // pick the module whose root node has the shortest OID
                           while(e.hasMoreElements())
                           {
                              MibModule mib=(MibModule)e.nextElement();
                              oid=(Vector)mib.getRootNode().getOIDVector();
                              if(oid.size()<oids.size())
                                 oids=oid;
                           }

                           // The last element of the shortest OID vector is looked up as a node
                           // and shown as the common root; a failed lookup yields no child.
                           MibNode root=mibOps.getMibNode((String)oids.elementAt(oids.size()-1));
                           if(root==null)
                              return null;

                           nData1=new NodeData(this.root.getFont(),this.root.getColor(),
                                           root,root.getLabel(),true);
                            
                            // The first NodeData stored for an OID string is kept, and later ones
                            // do not overwrite it.
                            if((NodeData)nodeDataHashTable.get(nData1.node.getOIDString())==null)
                          	nodeDataHashTable.put(nData1.node.getOIDString(),(Object)nData1);
                            
                            nData1.isRoot=true;
                         }
			return nData1;
                     }
                     else if(index==1||index==2)
                     {
                         // Index 1 gives the trap list as soon as any module defines traps, and
                         // index 2 gives the TC list as soon as any module defines TCs. Both lists
                         // are named after this container, so they keep the prefix that
                         // getChildCount tests for.
                         Enumeration e=mibOps.getMibModules();
                         while(e.hasMoreElements())
                         {
                             
                            MibModule module=(MibModule)e.nextElement();
        			if(index==1)
        			{
            			    if(module.getDefinedTraps().hasMoreElements())
            		            	return getNodeDataForMibTrapList(nd.mibName);
        			}
        			else
        			{
        		            if (module.getDefinedTCs().hasMoreElements())
        		            	return getNodeDataForMibTCList(nd.mibName);
        			}
      			}
      			// Reached at index 1 when no module has traps; the count is then 2, so slot 1 must
      			// be the TC list. It is also the result for index 2 when no module defines TCs.
      			return getNodeDataForMibTCList(nd.mibName);
                     }
                  }
              }	
              // Ordinary global nodes read the merged, ordered children that getChildCount
              // gathered into childrenVector from every module.
              MibNode node=nd.node;
              if(node!=null)
              {
                 MibNode result = (MibNode) nd.childrenVector.elementAt(index);
	         return new NodeData(root.getFont(),root.getColor(),result,null,false);
              }
      
             
           
           }//else	
        }//parent instanceof NodeData
        

        return null;
   }//end method getChild
   
   /**
     * Counts the number of children when the parent node is sent in.
     */
     public int getChildCount(Object parent) {
    	 
       int childCount=0;
    	 // Only whether any module has traps or TCs matters for the container count, not how many.
    	 boolean trapsPresent = false;
       boolean tcsPresent = false;
        
       if(parent instanceof NodeData) {
          NodeData nd=(NodeData)parent;
           
          if(globalView)
          {
       	     // The global container and its shared lists are recognised by the name prefix that
       	     // getChild passes on to the list nodes.
       	     if(nd.node==null && nd.mibName!=null && nd.mibName.startsWith("Loaded MibModules"))
      	     {
      		if(nd.isMibTrapList())
      		{
      		   int offset=0;
      		   Enumeration e=mibOps.getMibModules();
      		   while(e.hasMoreElements())
                   {
      		      MibModule module=(MibModule)e.nextElement();
      		      // The returned count sums traps over all modules, while each defined trap is
      		      // appended to childrenVector, which getChild indexes into.
      		      offset+=getTrapChildCount(module);
        	      Enumeration e1=module.getDefinedTraps();
        	      while(e1.hasMoreElements())
        	      {
        		   nd.childrenVector.addElement(e1.nextElement());
        	      }
        	   }
        	   return offset;
      		}
      		else if(nd.isMibTCList())
      		{
      		   int offset=0;
      		   Enumeration e=mibOps.getMibModules();
      		   while(e.hasMoreElements())
                   {
      		      MibModule module=(MibModule)e.nextElement();
      		      // Works the same as the trap list, for textual conventions.
      		      offset+=getTCChildCount(module);
        	      Enumeration e1=module.getDefinedTCs();
        	      while(e1.hasMoreElements())
        	      {
        		   nd.childrenVector.addElement(e1.nextElement());
        	      }
        	   }
        	   return offset;
      		}
      		else
      		{
        	   // the root node, plus one node each for traps and TCs if present
        	   int rootCount=1;
        	   Enumeration e=mibOps.getMibModules();
        	   // mibNameVector is rebuilt here as a side effect: element 0 is the label and module
        	   // names follow in enumeration order.
        	   mibNameVector=new Vector();
        	   mibNameVector.addElement("Loaded Mibs");
        	   while(e.hasMoreElements())
        	   {
        	      MibModule module=(MibModule)e.nextElement();
        	      mibNameVector.addElement(module.getName());
                      childCount++;
        	      if(module.getDefinedTraps().hasMoreElements()){ trapsPresent = true;}
        	      if(module.getDefinedTCs().hasMoreElements()){ tcsPresent = true;}
                   }
        	   if(trapsPresent==true) rootCount++;
        	   if(tcsPresent==true) rootCount++;
        	   // E.g. with traps loaded and no TCs, this returns 2: the root node and the trap
        	   // list.
        	   return rootCount; 
      		}
              }
              else if(nd.node!=null)
              {
                  // A global MIB node merges the children of the same-labelled node from every
                  // module that has one.
                  Enumeration e=mibOps.getMibModules();
                  while(e.hasMoreElements())
                  {
                      MibModule module=(MibModule)e.nextElement();
                      if(module.getMibNodeByName(nd.node.getLabel())!=null)
                      {
                        MibNode node1=module.getMibNodeByName(nd.node.getLabel());
                       
                        for(int i=0;i<node1.getChildList().size();i++)
                        {
                          // oidVector holds the OID strings of childrenVector at matching
                          // positions, so a child found in several modules, or on repeated counts,
                          // is added once.
                          if(nd.oidVector.contains((((MibNode)(node1.getChildList().elementAt(i))).getOIDString()))==false)
                          {
                             int oid[]=(((MibNode)(node1.getChildList().elementAt(i))).getOID());
                         
                             // insert the child sorted by its last OID component
                             boolean added=false;   
                             // Insertion keeps childrenVector ordered by the OID component at the
                             // new child's last position: the child goes before the first entry
                             // with a larger value, otherwise at the end. E.g. children ending 1
                             // and 3 plus a new one ending 2 give 1, 2, 3.
                             for(int j=0;j<nd.childrenVector.size();j++)
                             {
                              int oid2[]=(((MibNode)(nd.childrenVector.elementAt(j))).getOID());
                            
                              added=false;  
                              if(oid[oid.length-1]<oid2[oid.length-1])
                              {
                                added=true;
                                nd.childrenVector.insertElementAt(node1.getChildList().elementAt(i),j);
                                nd.oidVector.insertElementAt((((MibNode)(node1.getChildList().elementAt(i))).getOIDString()),j);
                                break;
                              }
                              
                             }//for j
                             if(added==false)
                             {
                               nd.childrenVector.addElement(node1.getChildList().elementAt(i));
                               nd.oidVector.addElement((((MibNode)(node1.getChildList().elementAt(i))).getOIDString()));
                             }
                             
                          }//if containcheck     
                        }//for i 
                      }//if getmibnodebyname
                     
                  }
                  // The count is the merged list's size, so it includes children gathered on
                  // earlier calls.
                  return nd.childrenVector.size();                
              }
          }
          else    
          {
       	      if(nd.node==null && nd.mibName!=null)
       	      {
      		  // A name that is not a loaded module is the top container, with one child per
      		  // module. This rebuilds mibNameVector with the label at element 0, which getChild
      		  // offsets by one.
      		  if(mibOps.getMibModule(nd.mibName)==null)
      		  {
                        mibNameVector=new Vector();
                        mibNameVector.addElement("Loaded Mibs");
                        Enumeration e=mibOps.getMibModules();
                        while(e.hasMoreElements())
                        {
                           MibModule module=(MibModule)e.nextElement();
                           mibNameVector.addElement(module.getName());
                           childCount++;
                        }
                        return childCount;
      		  }
                  else if(nd.isMibTrapList())
                     return getTrapChildCount(mibOps.getMibModule(nd.mibName));
                  else if(nd.isMibTCList())
                  {
                     return getTCChildCount(mibOps.getMibModule(nd.mibName));
                  }	
              }
              else if(nd.node!=null && nd.mibName!=null)
              {
                 if(nd.isMibTrap())
                    return 0;
                 else if(nd.isMibTC())
                    return 0;		
                 else
                 {
                    // A module root counts its real children plus one slot each for a non-empty
                    // trap list and TC list, the same slots getChild hands out.
                    int	size=mibOps.getMibModule(nd.mibName).getRootNode().getChildList().size();
                    if(mibOps.getMibModule(nd.mibName).getDefinedTraps().hasMoreElements()) {size++;}
                    if(mibOps.getMibModule(nd.mibName).getDefinedTCs().hasMoreElements()) {size++;}
                    return size;
                 }
  	      } 
          }
             
          // The remaining cases use the NodeData's own child list from mibOps, or 0 when it has
          // none.
          if(nd.getChildList(mibOps)!=null)
             return nd.getChildList(mibOps).size();
          else
     	     return 0;
        }
        return 0;
   }//end method getChildCount
   
   /**
     * True if the node is a leaf.
     */
     public boolean isLeaf(Object node) {
        boolean returnValue = false;
        if(node instanceof NodeData) {
           MibNode mNode =((NodeData)node).node;
           
           // Trap and TC entries are checked first because they carry no MIB node; they are always
           // leaves.
           if(((NodeData)node).isMibTrap()) 
              return true;
           else if(((NodeData)node).isMibTC()) 
              return true;
           // Named nodes without a MIB node, meaning containers and lists, are never leaves, even
           // when empty.
           if(mNode==null&&((NodeData)node).mibName!=null)
     	      return returnValue;
    	    if(mNode==null||mNode.getChildList()==null)
    		return true;
          // In the global view a node is a leaf only if at least one module has a node with its
          // label and every such node has an empty child list. A label found in no module gives
          // false.
          if(globalView)
          {
    	      boolean res=false;
    	      Enumeration e=mibOps.getMibModules();
    	      while(e.hasMoreElements())
    	      {
    		  MibModule module=(MibModule)e.nextElement();
    		  MibNode mibNode=module.getMibNodeByName(mNode.getLabel());
    		  if(mibNode==null)
    		     continue;
    		  if(mibNode.getChildList().isEmpty()==false)
    		  {
    		     res=false;
    		     break;
    		  }	  
    		  else
    		     res=true;
              }
              return res;
          }   
           if(mNode.getChildList().size()==0)
              returnValue=true;
        }
        return returnValue;
   }
   /**
     * Ignores value changes.
     */
     public void valueForPathChanged(TreePath path, Object newValue) {
   }
   /**
     * Gets the child index of the target.
     */
     public int getIndexOfChild(Object parent, Object child) {
        MibNode pNode;
        Object cNode;
    	
    	// Both arguments may be NodeData wrappers or raw MIB nodes; wrappers are unwrapped to
    	// their MibNode.
    	if(parent instanceof NodeData){
    		pNode=((NodeData)parent).node;
    	}
    	else {
    		pNode=(MibNode)parent;
    	}
    	
    	if(child instanceof NodeData){
    		cNode=((NodeData)child).node;
    	}
    	else {
    		cNode=child;
    	}
    	
      // Gives -1 for trap, TC and list nodes, which carry no MIB node, and for parents without a
      // child list.
      if((pNode==null || pNode.getChildList()==null)||(cNode==null))
 	  return -1;
          

      if(pNode.getChildList()==null)
          return -1;
        
      if(cNode==null)
          return -1;
      // The index is looked up in the parent MIB node's own child list, not in the NodeData lists
      // this model builds.
      return pNode.getChildList().indexOf(cNode);
    
    
   }

    /**
      * private method to get the no of traps defined in a particular mibmodule
      * this will be useful to get the childcount of the trapnode for an instance
    */
    private int getTrapChildCount(MibModule module)
    {
       // Counts by walking the module's trap enumeration; a null module or one with no traps gives
       // 0.
       if(module==null)
          return 0;
 	if(module.getDefinedTraps().hasMoreElements()==false)
 	  return 0;
 	int childCount=0;
 	Enumeration e=module.getDefinedTraps();
 	while(e.hasMoreElements())
 	{
 	  e.nextElement();
 	  childCount++;
 	}
 	return childCount;
     }
    
      /**
        *private method to get the nodedata for the trap list of a mibname
        * uses a hashtable to associate mibnames with the nodedata
      */
      private NodeData getNodeDataForMibTrapList(String mibName)
      {
         // The suffix gives a module's trap list and TC list separate cache entries. The same list
         // node is then returned on every call, so node identity stays stable for the tree.
         String key=mibName+"TRAP";
         NodeData nData=(NodeData)nodeDataHash.get(key);
         if(nData==null){
            // The list node has no MIB node and carries the module name, which is how getChild and
            // getChildCount recognise it.
            nData=new NodeData(root.getFont(),root.getColor(),null,mibName,false);
            nData.setMibTrapList(true);
            nData.setImageIcons();
            nodeDataHash.put(key,nData);
         }
         return nData;
      }
     
      /**
       * gives the nodedata object for this mibname and index 
       * correlates wrt the trap at this index for this mib
       */
      private NodeData getNodeDataForMibTrap(NodeData nd, int index)
      {
 	// Only modules named in mibNameVector, as last rebuilt by getChildCount, yield trap entries.
 	if(mibNameVector.contains(nd.mibName)==false)
 	   return null;
 	
 	MibModule module=mibOps.getMibModule(nd.mibName);
 	MibTrap mibTrap=getMibTrapAt(module, index);
 	NodeData nData=null;
 	if(mibTrap!=null)
 	{
      	   // Trap entries are cached under the MibTrap object itself, next to the string keys of
      	   // the list nodes in the same table.
      	   nData=(NodeData)nodeDataHash.get(mibTrap);
      	   if(nData==null)
       	   {
      	      nData=new NodeData(root.getFont(),root.getColor(),null,module.getName(),false);
      	      nData.setMibTrap(mibTrap);
      	      nData.setImageIcons();
      	      nodeDataHash.put(mibTrap,nData);
      	   }
      	}
 	return nData;
      }
     
      /**
        * gets the mibtrap at a particular index in this mibmodule
      */
      private MibTrap getMibTrapAt(MibModule module, int index)
      {
        if(module==null)
          return null;
 	// Returns the trap at the given position in enumeration order, or null when index is past the
 	// end or negative.
 	Enumeration e=module.getDefinedTraps();
 	int position=0;
 	while(e.hasMoreElements())
 	{
 	  MibTrap node=(MibTrap)e.nextElement();
 	  if(position==index)
 	      return node;
          position++;
        }
        return null;
      }
   
      /**               
      * private method to get the no of textualconventions defined in a particular mibmodule
      * this will be useful to get the childcount of the TCnode for an instance
      */
      private int getTCChildCount(MibModule module)
      {
         // Counts the same way as getTrapChildCount, over the module's textual conventions.
         if(module==null)
            return 0;
 	 if(module.getDefinedTCs().hasMoreElements()==false)
 	    return 0;
 	 int childCount=0;
 	 Enumeration e=module.getDefinedTCs();
 	 while(e.hasMoreElements())
 	 {
 	   e.nextElement();
 	   childCount++;
 	 }
 	 return childCount;
      }

      /**
        *private method to get the nodedata for the TC list of a mibname
        * uses a hashtable to associate mibnames with the nodedata
      */
      private NodeData getNodeDataForMibTCList(String mibName)
      {
         // The TC suffix keeps this entry apart from the same module's trap list.
         String key=mibName+"TC";
         NodeData nData=(NodeData)nodeDataHash.get(key);
         if(nData==null){
   	    nData=new NodeData(root.getFont(),root.getColor(),null,mibName,false);
   	    nData.setMibTCList(true);
   	    nData.setImageIcons();
   	    nodeDataHash.put(key,nData);
         }
         return nData;
      }
     
      /**
        * gives the nodedata object for this mibname and index 
        * correlates wrt the TC at this index for this mib
      */
      private NodeData getNodeDataForMibTC(NodeData nd, int index)
      {
 	 // As for traps, names missing from mibNameVector give null.
 	 if(mibNameVector.contains(nd.mibName)==false)
 	    return null;
 	
 	 MibModule module=mibOps.getMibModule(nd.mibName);
 	 MibTC mibTC=getMibTCAt(module, index);
 	 NodeData nData=null;
 	 if(mibTC!=null)
 	 {
      	    // Cached under the MibTC object, so each convention maps to one NodeData.
      	    nData=(NodeData)nodeDataHash.get(mibTC);
 	    if(nData==null)
 	    {
 	       nData=new NodeData(root.getFont(),root.getColor(),null,module.getName(),false);
 	       nData.setMibTC(mibTC);
 	       nData.setImageIcons();
 	       nodeDataHash.put(mibTC,nData);
 	   }
        }
        return nData;
     }
     
     /**
        * gets the MibTC at a particular index in this mibmodule
     */
     private MibTC getMibTCAt(MibModule module, int index)
     {
        if(module==null)
           return null;
 	// Returns the convention at this position in enumeration order, or null past the end.
 	Enumeration e=module.getDefinedTCs();
 	int position=0;
 	while(e.hasMoreElements())
 	{
 	  MibTC node=(MibTC)e.nextElement();
 	  if(position==index)
 	      return node;
         position++;
        }
        return null;
     }
      
      /**
        * Registers the listeners with the model.
      */
    
      public void addTreeModelListener(TreeModelListener listener) {
         // Null listeners and ones already registered are ignored, so each listener is held once.
         if(listener != null && !listeners.contains(listener)) {
            listeners.addElement(listener);
            
         }
    }
        
   
      public void removeTreeModelListener(TreeModelListener listener) {
         listeners.removeElement(listener);
  }
  
   /**
    * Only flips the flag; getChild, getChildCount and isLeaf read it on every call, so the layout
    * changes from the next query on.
    */
   public void setView(boolean view){globalView=view;}
}
