/*
 * Parses SMI macros into agent-side nodes. parseObjectType reads the clauses of an OBJECT-TYPE one
 * token at a time into an AgentMibNode, keeps any "-- " comment that follows a clause in a
 * CommentClass, checks for required fields and passes the finished node to module.changeRoot.
 * parseOTSyntax resolves the SYNTAX clause into a table sequence name, a row name or a LeafSyntax,
 * and while doing so scans the module's nodes to link columns to their table node and gather each
 * entry's index nodes. makeInstances builds InstanceType lists from DEFVAL tokens, from a table's
 * agent clause command, or from the default value; parseObjectType calls it only when the module
 * reports run time.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.mibs.agent.AgentClause;
import com.adventnet.snmp.mibs.agent.AgentClauseCommand;
import com.adventnet.snmp.mibs.agent.AgentMibException;
import com.adventnet.snmp.mibs.agent.InstanceType;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.utils.agent.utils_2;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Enumeration;
import java.util.Vector;

public class  AgentMibMacro extends MibMacro 
  {
    /**
     * Hands the label and textual conventions straight to MibMacro; this class adds no state of
     * its own apart from runTime.
     */
    AgentMibMacro(String label, Vector textualConventions)
    {
      super(label,textualConventions);
    }





    boolean runTime = true;
    /**
     * Parse &quot;OBJECT-TYPE&quot; macros.
     */
    public MibNode parseObjectType(String label, MibModule mibModule,
	  StreamTokenizer tokens)
      throws MibException, IOException
      {
	// Callers must pass an AgentMibModule; any other MibModule makes this cast throw
	// ClassCastException before parsing begins.
	AgentMibModule module = (AgentMibModule) mibModule;

	  AgentMibNode node = new AgentMibNode();
          // Collects the "-- " comment found after each clause, one slot per clause kind; it is
          // attached to the node only once the whole macro has been read.
          com.adventnet.snmp.mibs.agent.CommentClass comment = 
	     new com.adventnet.snmp.mibs.agent.CommentClass(); 
	  node.label = label;
	  String s;
	  Vector description = new Vector();
	  Object pVal = null;

	  if ((s = module.getToken(tokens)) == null)
	      module.errorToken("OBJECT-TYPE: Unexpected end of data", tokens);

	  // Each branch consumes its clause and leaves s holding the next unread token, so the loop
	  // can dispatch on it directly; a word no branch knows is passed to errorToken. Parsing of
	  // clauses stops at "::=".
	  while (!s.equals("::=")) 
          {
	      // A bare comment in front of a clause is kept as the objType comment; if several appear,
	      // the last one wins.
	      if (s.startsWith("-- "))
              {
		  comment.objType = s;
                  s = module.getToken(tokens);
		  continue;
              }

	      else if (s.equals("UNITS")) 
              {
		  if ((s = module.getToken(tokens)) == null)
		      module.errorToken("OBJECT-TYPE: Unexpected end of data",
			 tokens);
		  node.units = s;
                  // The flag is turned on only while reading the token after the clause value,
                  // which is where a trailing "-- " comment gets captured, and turned off again
                  // once that token is handled.
                  module.commentIsSignificant = true;
		  if ((s = module.getToken(tokens)) == null) 
			  module.errorToken 
				 ("OBJECT-TYPE: Unexpected end of data" , tokens );
		  else if (s.startsWith("-- ")) 
                  {
			  comment.units = s; 
                          s = module.getToken(tokens);
                  }
                  module.commentIsSignificant = false;
              }

	      else if (s.equals("SYNTAX")) 
	      {
                  // Kept off while the syntax itself is parsed and switched on only for the token
                  // that follows it.
                  module.commentIsSignificant = false;
		  parseOTSyntax(module, tokens, node);
                  module.commentIsSignificant = true;
		  if ((s = module.getToken(tokens)) == null)
			module.errorToken 
				    ("OBJECT-TYPE: Unexpected end of data" , tokens );
		  else if (s.startsWith("-- ")) 
                  {
			  comment.syntax = s; 
                          s = module.getToken(tokens);
                  }
                  module.commentIsSignificant = false;
	      }

	      else if (s.equals("ACCESS") || s.equals("MAX-ACCESS")) 
              {
		  if ((s = module.getToken(tokens)) == null)
		      module.errorToken("OBJECT-TYPE: Unexpected end of data",
			 tokens);
		  // parseACCESS yields -1 for a keyword it does not recognise, and that case is reported
		  // through errorToken.
		  node.access = parseACCESS(s);
		  if (node.access == -1)
		      module.errorToken("OBJECT-TYPE, ACCESS, unrecognized.",
			 tokens);
                  module.commentIsSignificant = true;
		  if ((s = module.getToken(tokens)) == null) 
			module.errorToken 
				    ("OBJECT-TYPE: Unexpected end of data" , tokens );
		  else if (s.startsWith("-- ")) 
                  {
			  comment.access = s; 
                          s = module.getToken(tokens);
                  }
                  module.commentIsSignificant = false;
              }

	      else if (s.equals("STATUS")) 
              {
		  if ((s = module.getToken(tokens)) == null)
		      module.errorToken("OBJECT-TYPE: Unexpected end of data",
			 tokens);
		  node.status = s;
                  module.commentIsSignificant = true;
		  if ((s = module.getToken(tokens)) == null) 
			module.errorToken 
				    ("OBJECT-TYPE: Unexpected end of data" , tokens );
		  else if (s.startsWith("-- ")) 
                  {
			  comment.status = s; 
                          s = module.getToken(tokens);
                  }
                  module.commentIsSignificant = false;
              }

	      else if (s.equals("DESCRIPTION")) 
              {
		  if ((s = module.getToken(tokens)) == null)
		      module.errorToken("OBJECT-TYPE: Unexpected end of data",
			 tokens);
		  node.description = s;
                  // Descriptions are stored in quoted form: a bare token hello becomes "hello"
                  // with the quotes added, while one that already starts with a quote is kept
                  // unchanged.
                  if(!node.description.startsWith("\""))
                      node.description = new StringBuffer("\"").append(node.description).append("\"").toString();

                  module.commentIsSignificant = true;
		  if ((s = module.getToken(tokens)) == null) 
			  module.errorToken 
				 ("OBJECT-TYPE: Unexpected end of data" , tokens );
		  else if (s.startsWith("-- ")) 
                  {
			  comment.description = s; 
                          s = module.getToken(tokens);
                  }
                  module.commentIsSignificant = false;
              }

	      else if (s.equals("AGENTCLAUSE")) 
              {
		  if ((s = module.getToken(tokens)) == null)
		      module.errorToken("OBJECT-TYPE: Unexpected end of data",
			 tokens);
                  
		  // For an AgentMibModule the clause gets the module's run-time flag. parseClause then
		  // interprets the clause text, and a MibException it raises is reported through
		  // errorToken with the exception text. Unlike the other clauses, commentIsSignificant is
		  // not changed here.
		  try {
                      if(module instanceof AgentMibModule){
                         node.commands = 
				  new AgentClause(s,node,module.isRunTime());
                      }else{
                         node.commands = new AgentClause(s,node);
                      }
		      node.commands.parseClause();
		  } 
		  catch (MibException e) 
                  {
                      if(utils_2.getDebug()) e.printStackTrace();
		      module.errorToken("Error while parsing AgentClause: "+e,
			 tokens);
                  }

		  if ((s = module.getToken(tokens)) == null) 
			module.errorToken 
				    ("OBJECT-TYPE: Unexpected end of data" , tokens );
		  else if (s.startsWith("-- ")) 
                  {
			  comment.agentclause = s; 
                          s = module.getToken(tokens);
                  }

              }
	      else if (s.equals("REFERENCE")) 
              {
		  if ((s = module.getToken(tokens)) == null)
		      module.errorToken("OBJECT-TYPE: Unexpected end of data",
			 tokens);
		  node.reference = s;
                  if(!node.reference.startsWith("\""))
                      node.reference = new StringBuffer("\"").append(node.reference).append("\"").toString();

                  module.commentIsSignificant = true;
		  if ((s = module.getToken(tokens)) == null) 
			module.errorToken 
				    ("OBJECT-TYPE: Unexpected end of data" , tokens );
		  else if (s.startsWith("-- ")) 
                  {
			  comment.reference = s; 
                          s = module.getToken(tokens);
                  }
                  module.commentIsSignificant = false;
              }

	      else if (s.equals("INDEX") || s.equals("AUGMENTS")) 
	      {
                  module.commentIsSignificant = true;
		  if (s.equals("INDEX")) 
                  {
		      node.indexNames = parseINDEX(module, tokens);
                  }
                  else if (s.equals("AUGMENTS")) 
		  {
		   	 
		    	// The row is marked as augmenting, and only the first name in the list is used as
		    	// its base entry; any extra names are reported.
		    	node.setAugmentTable( true);
			
		    	Vector v= parseINDEX(module,tokens);

		    	if(v.size()>1)
		      		module.errorToken("AUGMENTS has more than one base Entry. Rejecting Rest",tokens);

			// The base entry is looked up first in this module and then, if it is not found,
			// across the loaded modules through mibOps.
			MibNode mib=module.getMibNodeByName((String) v.firstElement());
			    
		    	if(mib==null){
					MibOperations mibOps= module.mibOps;
		    		mib=mibOps.getMibNode((String) v.firstElement());
				
		    	}

		    	if(mib!=null)
		     	{
		        	node.baseEntry=mib;
				// The augmenting entry shares the base entry's index names. For an agent base it
				// reuses the base's indexNodeVector object itself; otherwise each index name is
				// resolved through mibOps into a new vector.
				node.indexNames=node.baseEntry.indexNames;
		    		Vector baseEntryIndice=node.indexNames;
		     	 	node.indexNodeVector = new Vector();
			  
					if(!(mib instanceof AgentMibNode))
					{
			  	
			  			for(int i=0;i<baseEntryIndice.size();i++)
			  			{
			  				String s1=(String) baseEntryIndice.elementAt(i);
			  				MibNode mibNode=module.mibOps.getMibNode(s1);
			  				node.indexNodeVector.addElement(mibNode);
			  			}
					}
					else
					{
			  			node.indexNodeVector=((AgentMibNode)mib).indexNodeVector;
					}
					
					node.isAugmented=true;
		    	}
		    	else
		    	{
		      		module.errorToken("Unable to determine the base entry "+v.firstElement(),tokens);
		    	}

		    }

		    // Builds longIndexNames by joining the index names with no separator, so INDEX { a, b
		    // } gives "ab". For an augmenting entry each part is replaced by the base label, so a
		    // base ifEntry with two indexes gives "ifEntryifEntry".
		    StringBuffer sb=new StringBuffer();

		    for(Enumeration elems=node.indexNames.elements();elems.hasMoreElements();){
		    	String indexNameParticle=(String) elems.nextElement();
		    	if(node.isAugmented)
		    	  indexNameParticle=node.baseEntry.getLabel(); 
			sb.append(indexNameParticle);
		    }

                  node.longIndexNames=sb.toString();
		  if ((s = module.getToken(tokens)) == null) 
			module.errorToken 
				    ("OBJECT-TYPE: Unexpected end of data" , tokens );
		  else if (s.startsWith("-- ")) 
                  {
			  comment.index = s; 
                          s = module.getToken(tokens);
                  }
                  module.commentIsSignificant = false;

              }

	      else if (s.equals("DEFVAL")) 
              {
                  module.commentIsSignificant = true;
                  //Parses the DEFVAL value into its tokens
		  node.instances = parseDEFVAL(module,tokens);
		  node.defval = "";

		  for(int i=0;i<node.instances.size();i++)
		  {
			  String defvalElement=(String) node.instances.elementAt(i);
			  
			  node.defval = node.defval.concat(defvalElement);
		  }

		  if (node.defval!=null && node.defval.startsWith ("{"))
		      node.defval = node.defval.substring (1,node.defval.length ());
		  if (node.defval!=null  && node.defval.endsWith ("}"))
		      node.defval = node.defval.substring (0,node.defval.length () -1);

		  if ((s = module.getToken(tokens)) == null) 
			module.errorToken 
				    ("OBJECT-TYPE: Unexpected end of data" , tokens );
		  else if (s.startsWith("-- ")) 
                  {
			  comment.defval = s; 
                          s = module.getToken(tokens);
                  }
                  module.commentIsSignificant = false;
              }
              else
              {
                 module.errorToken(s + " : Unexpected word in macro",tokens);
              }
	
	  }

	  // Runs after every clause has been read, so the label, syntax and index data are complete
	  // when the node is linked under its parent.
	  updateChildlist(label, module, tokens, node);

          // With a syntax present, instances are built only at run time. The ACCESS, STATUS and
          // INDEX checks below run only in the branch where syntax is null.
          if(node.syntax != null) {
	     //instances are only built at run time
             if(module != null && module.isRunTime() ) {
            	 node.instances = makeInstances(node);
             }
          }
          else 
          {
              if(node.syntax == null)
              {
                  // A node with no syntax, no row name and no table sequence is reported and marks
                  // the module as failed. A row name whose parent has no table sequence throws
                  // AgentMibException instead.
                  if(node.rowName == null && node.tableSequence == null) {
                     System.err.println("SYNTAX Should not be null for OBJECT-TYE "+node.label + " Line: "+tokens.lineno());
                     module.success = false;
                  }
                  else if(node.rowName != null && node.parent.tableSequence == null) {
                     module.success = false;
                     throw new AgentMibException("Unknown Syntax '"+node.rowName+"' defined for OBJECT-TYE "+node.label+ " Line : "+tokens.lineno());
                  }
                  
              }

              // An access value still at -999 is treated as a missing ACCESS clause.
              if(node.access ==  -999) {
                 System.err.println("ACCESS Should not be null for OBJECT-TYE "+node.label + " Line: "+tokens.lineno());
                 module.success = false;
              }

              if(node.status == null) {
                 System.err.println("STATUS Should not be null for OBJECT-TYE "+node.label + " Line: "+tokens.lineno());
                 module.success = false;
                 
              }

              if(node.rowName != null && node.indexNames == null) {
                 System.err.println("INDEX should not be null for RowObjects "+node.label + " Line: "+tokens.lineno());
                 module.success = false;
              }


          }

          node.comment = comment;

	  module.changeRoot(node, tokens);

	  return node;
      }

    /**
     * Handle &quot;SYNTAX&quot; clause for &quot;OBJECT-TYPE&quot; macro. Can handle
     * tabular objects too.
     */
    void parseOTSyntax(AgentMibModule module, StreamTokenizer tokens,
		AgentMibNode node)
      throws MibException, IOException
      {
	String s;	  

	//Returns a Vector the first element of which will be the
	//name of the syntax
	Vector name = module.parseSyntax (tokens);

	String actualType = (String) name.firstElement();
	// For SEQUENCE OF the next token is the row type name. It is stored as tableSequence, and no
	// leaf syntax is set.
	if (actualType.equals("SEQUENCE OF"))
	  {
             //This node represents a table
	    if ((s = module.getToken(tokens)) == null)
	      module.errorToken("OBJECT-TYPE: Unexpected end of data",
			 tokens);
	    node.tableSequence = s;
	    
	    return;
	  }
	// A type name missing from syntaxList is taken to be a row sequence name. parseObjectType
	// relies on rowName later to tell entry rows apart from leaves that have no syntax.
	LeafSyntax origSyntax = (LeafSyntax) module.syntaxList.get(actualType);

	if (origSyntax == null) {
            //syntax is not defined. may be a rowname
              node.rowName = actualType;
	      return;
        }

        // Extra elements from parseSyntax carry a constraint, so a new LeafSyntax is derived from
        // the named base type instead of sharing origSyntax.
        if(name.size() > 1) //IS a subrange
                node.syntax = new LeafSyntax("Node",name,origSyntax);
        else
                node.syntax = origSyntax;


        // Look for a row in the table that matches this name.

          Enumeration e = null;
          int i = 0;
          MibNode m = null;
          // Scans every node in nodeList except mgmt. A node whose tableItems contains this label
          // becomes tableDataNode, and a node that is not an AgentMibNode there is rethrown as
          // ClassCastException with both names.
          e = module.nodeList.elements();
	  while (e.hasMoreElements()) {
		m = (MibNode) e.nextElement();
		if (m.tableItems != null && !m.label.equals("mgmt"))
		  {
		    Enumeration items = m.tableItems.elements();
		    while (items.hasMoreElements()) {
			if (items.nextElement().equals(node.label)) {
                                try {
                                    node.tableDataNode = (AgentMibNode) m;
				    i = 1;
			   	} catch (ClassCastException cce) {
                                       throw new ClassCastException(node +
"'s tabledata can't be "+m+"\n");
			   	}
			}
		    }
		}

               //if this node is an entry, collect its index nodes
               if(m.indexNames != null && (m instanceof AgentMibNode)) {
                 try {
                    AgentMibNode amNode = (AgentMibNode) m;
                    if (amNode.indexNodeVector == null) amNode.indexNodeVector = new Vector();

                    for(Enumeration elems = m.indexNames.elements();elems.hasMoreElements();) {

                      String indexNames = (String) elems.nextElement();
                      String longIndexName = indexNames;
                      if(amNode.isAugmented)
			longIndexName=amNode.baseEntry.label;
                        MibNode indexNode = null;
                        if(indexNames != null) {
                           indexNode = module.getMibNodeByName(indexNames);
                            if (indexNode != null) {
				if (indexNode instanceof AgentMibNode)
                                amNode.indexNode = (AgentMibNode)indexNode;
                                if (!amNode.indexNodeVector.contains (indexNode))
					amNode.indexNodeVector.addElement(indexNode);
			    }
                        }

                        else
                        {

			  // When the index name is null, the lookup falls back to longIndexName, which is the
			  // base label for an augmenting entry. If that lookup finds nothing, the break skips
			  // the rest of this entry's names.
			  AgentMibNode childNode = null;

			  try 
                  	{
		     		childNode = (AgentMibNode) module.getMibNodeByName(longIndexName);
			  } 
			  catch (ClassCastException cce) 
                  	{
                     		utils_2.debugPrintLow("Error in getting the node instance of the Node: "+indexNames);
			     
			     		childNode=null;

                  	}

			  if(childNode==null)
                          {
			    break;
                          }

			  // An augmenting entry takes over the child's whole index vector and counts every
			  // node in it as external. Otherwise the child is added once and exIndiceCount is
			  // increased by one.
			  if(amNode.getAugmentTable()){
			    amNode.indexNodeVector=	childNode.indexNodeVector;
	     		    amNode.setExternalIndex(true);
			    if (amNode.indexNodeVector != null) {
                    		    amNode.exIndiceCount=amNode.indexNodeVector.size();
			    }
                            else{
				    amNode.exIndiceCount = 0;
                            }
			  }
			  else{
			    Vector indexNodeVector=amNode.indexNodeVector;

			    int indexNodeIndex=indexNodeVector.indexOf(childNode);


				if(indexNodeIndex==-1){
                    			indexNodeVector.addElement(childNode);
		    			amNode.setExternalIndex(true);
                    			amNode.incExIndiceCount();
				}
			  }
			}
                    }

                } catch (ClassCastException cce) 
                  {
                    utils_2.debugPrintLow("Error in getting the indexNames of the Node: "+m);
                  }
               }
        }
      }

    public static Vector makeInstances(AgentMibNode node )
      throws MibException
    {
       Vector instances = new Vector();
       Vector returnValue = new Vector();

       // One InstanceType is made per DEFVAL token, but its value comes from node.decodeDefval()
       // rather than from the token itself. A Counter64 is rendered from the first long in its
       // value array, and any decode failure becomes an AgentMibException.
       if(node.instances != null) { 
            Enumeration enames = node.instances.elements();
            String instance = null;
	    String actionString = null;
            int count = 0;
            while(enames.hasMoreElements()) {
               instance = (String)enames.nextElement();
               try {
                  SnmpVar var = node.decodeDefval();
                  if (!(var instanceof com.adventnet.snmp.snmp2.SnmpCounter64))
		    {
                       actionString = var.toString();
		    }
                  else
		    actionString = Long.toString(((long[])var.toValue())[0]);
               } catch(Exception ex) {
                  throw new com.adventnet.snmp.mibs.agent.AgentMibException(ex.toString());
               }
               // A null value adds no entry, and the decrement cancels the increment below, so the
               // next instance reuses the same index and the indexes stay consecutive.
               if (actionString == null)
		 {
		   count -- ;

		 }
               else
                 instances.addElement(new InstanceType(new int[]{count },actionString));
               count++;

       	    }
            return instances;
       }

       //Columnar objects take their instances from the agent clause command of the table
       else if(node.tableDataNode != null && node.tableDataNode.commands != null) {
            if(node.tableDataNode != null && node.tableDataNode.commands != null) {
               // Columnar objects get their instances from the table node's agent clause command.
               // When there is no command the result is an empty vector, and either way it is
               // stored in node.instances.
               AgentClauseCommand acc = (AgentClauseCommand) node.tableDataNode.commands.getAgentClauseCommand ();
               if(acc != null)
                  returnValue = acc.makeInstances(node);
            }
            node.instances = returnValue;
            return returnValue;
      }
      else {
         //They are default instances get the default value for the instance
         returnValue = new Vector();
	 String newString = null;
	 if (node.defval != null) newString = new String (node.defval);
         // Scalars get one instance with index 0 holding a copy of defval, or null when there is
         // no DEFVAL.
         returnValue.addElement(new InstanceType(new int[]{0},newString));
         node.instances = returnValue;
         return returnValue;
      }
    }

    /**
     * Parse &quot;DEFVAL&quot;. The ASN representation
     * can be a string, a negative number, an enumerated name ID or a
     * hexedecimal/binary string.
     */



    Vector parseDEFVAL(AgentMibModule module, StreamTokenizer st)
      throws IOException, MibException
      {
	 // Collects the superclass's DEFVAL tokens into a new vector, so each call returns its own
	 // list.
	 Vector vect = new Vector ();
         super.parseDEFVAL (module,st,vect); 
	  return vect;
      }

    /**
     * Parse MODULE-IDENTITY Macro and convert the resulting node to
     * an AgentMibNode.
     **/
    public MibNode parseModuleIdentity(String label, MibModule module,
              StreamTokenizer mibFile)
      throws MibException, IOException {
         MibNode mibNode = super.parseModuleIdentity(label,module,mibFile);	
         // The node built by the superclass is converted through cloneNode and registered in
         // nodeList under the key formed by the module's string form followed by "::= " and the
         // label, for example "...::= fooModule".
         mibNode = AgentMibNode.cloneNode(mibNode);
	 module.nodeList.put(new StringBuffer(String.valueOf(module)).append("::= ").append(mibNode.label).toString(),mibNode);
	 return mibNode;
      }

    public static int parseACCESS(String s)
    {
	    // Delegates to MibMacro; parseObjectType treats a result of -1 as an unrecognised ACCESS
	    // value.
	    return MibMacro.parseACCESS(s);
    }

}
