/*
 * Parses one SMI MIB module from a StreamTokenizer into this module's node, trap,
 * textual-convention, syntax and macro tables, and adds agent extras on top of the MibModule
 * parser. Comments are kept as tokens while commentIsSignificant is set: getToken joins
 * consecutive comment lines, nextToken turns a commented "AGENTCLAUSE ... END AGENTCLAUSE" block
 * into one quoted string, and parseMibModule attaches that clause and the preceding comment to
 * OBJECT IDENTIFIER nodes. Imported names are resolved by parseImports, which may load further
 * modules through mibOps. When the operations object is in run time mode, each constructor
 * finishes with patch1, which walks nodeList to initialise class commands, index links and
 * instances.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.mibs.agent.AgentClause;
import com.adventnet.snmp.mibs.agent.ClassCommand;
import com.adventnet.snmp.mibs.agent.CommentClass;
import com.adventnet.snmp.mibs.agent.SimulateCommand;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamTokenizer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * An <code>AgentMibModule</code> represents a MIB-module object.
 */

public class  AgentMibModule extends MibModule
{
    /**
     * Set only when the very first token of the input is a "-- " comment, i.e. text that comes
     * before the module name.
     */
    String moduleComment;

	public String getModuleComment() {
		return moduleComment;
	}
    /**
     * Reset to true at the start of every parse; the validity helpers start from it and can only
     * clear it, so a failed check stays recorded for the rest of the parse.
     */
    boolean success = true;
    /**
     * While false, getToken silently drops comments; it is cleared around imports, SEQUENCE
     * bodies, type assignments, textual conventions and macros that are not AgentMibMacro, so only
     * comments next to agent-relevant definitions survive.
     */
    boolean commentIsSignificant = false;
    /**
     * Set by nextToken on reading "-- AGENTCLAUSE"; the next double-dash comment is then read as
     * the clause body and the flag is cleared. getToken rejects an AGENTCLAUSE token seen while it
     * is false.
     */
    private boolean agentClauseFlag = false;
    /**
     * Incremented once per line end met while gathering an agent clause body.
     */
    private long lineCount;
    /**
     * Lets the end of parseMibModule warn about an SMIv2 module without MODULE-IDENTITY.
     */
    private boolean identityEntered = false;
    /**
     * True only while getToken reads the token that follows a comment, so that SEQUENCE, OBJECT or
     * OCTET come back alone; the single pushBack after that read can then undo exactly one
     * tokenizer read.
     */
    private boolean checkComments = false;
    /**
     * Starts true for each parse and is cleared by any SMIv2-only macro or any TEXTUAL-CONVENTION;
     * the public isSMIV1() method reads isVersion2Mib instead.
     */
    private boolean isSMIV1;
    private boolean addToAPIModules = true;
    /**
     * When true, the end of parseMibModule skips resetting inModule and registering this module.
     */
    private boolean inAddtoModule=false;
    private AgentMibNode lastNodeOfTheModule;
    /**
     * Maps each type-assignment and textual-convention name to its parsed syntax vector; it has no
     * initializer and is created on demand in the constructors and parse helpers, so whichever
     * runs first makes it.
     */
    private Hashtable tokList;
	/**
	 * Hands out the live table; changes made by callers are seen by this module.
	 */
	public Hashtable getTokList() {
		return tokList;
	}

    /**
     * Constructs an <code>AgentMibModule</code> with a filename and the MibOperations
     * object with which this module is associated.
     * @exception MibException thrown if the module or its <code>AgentClause</code>
     *			cannot be parsed.
     */
    public AgentMibModule(String filename, AgentMibOperations ops ) throws MibException, IOException, FileNotFoundException
    {
        // The superclass builds the module from the named file; the table guard and patch1 run
        // only after it returns.
        super(filename,ops);
        if ( tokList == null ) tokList = new Hashtable();
        // patch1 needs the nodes already in nodeList, so it only makes sense after parsing; it is
        // skipped outside run time mode.
        if (ops.isRunTime()) patch1();
    }
	
    /**
     * Loads a MIB from an InputStream.
     *
     */
  public AgentMibModule( InputStream fstr,AgentMibOperations ops ) throws Exception
  {
      // Same sequence as the file constructor, but the stream is closed here once the superclass
      // has finished with it.
      super(fstr,ops);
     if ( tokList == null ) tokList = new Hashtable();
     fstr.close();
    if (ops.isRunTime()) patch1();
  } 
	/**
	 * Parses with registration in mibOps.modules enabled; on a MibException the inherited fstr is
	 * closed before rethrowing, while an IOException passes through without closing it.
	 */
	public void parseMibModule(StreamTokenizer st) throws MibException, IOException, FileNotFoundException
    {
        try
        {
            parseMibModule(st,true);
        }
        catch(MibException e)
        {
            if ( fstr != null )	fstr.close();
            throw e;
        }
        
    }	


   /**
    * Main loop: reads "name definition" pairs until END or end of input and dispatches on the
    * definition token, which is MACRO, OBJECT IDENTIFIER, a known macro name or "::=" for
    * SEQUENCE, type assignments and textual conventions. addToModules false leaves the parsed
    * module out of mibOps.modules.
    */
   public void parseMibModule(StreamTokenizer st,boolean addToModules) throws MibException, IOException, FileNotFoundException
    {
	// All per-parse state is reset so one instance can parse again; comments start significant so
	// a leading module comment is seen.
	identityEntered = false;
	success = true;
	isSMIV1 = true;
        commentIsSignificant = true;

        MibNode node= null;
        String token = null;
        LeafSyntax baseSyntax = null;
	parseInit(st);
	// Begin parsing the file
	if (mibOps.DEBUG) utils_2.messageTrace("Starting to parse");

	// The first token is read with comments significant, so a comment block before the module name
	// arrives as one joined token.
	token = getToken(st);
	if ( token == null )
	{
	    errorToken("No valid data",st);
	}
	// A non-comment first token is pushed back so parseModuleNames sees it; pushBack undoes only
	// the last raw read, which here is the whole token.
	if ( token.startsWith("-- ") )
	    moduleComment = token;
	else
	    st.pushBack();
    
	if(mibOps.DEBUG) utils_2.messageTrace("Read the preModuleComments ");
	parseModuleNames(st);


        // Holds the most recent comment block; it is attached to the next OBJECT IDENTIFIER or
        // AgentMibNode definition and then cleared, so a comment is used at most once.
        String currentComments = null;

	// Each pass starts at a label; a bare comment in label position only updates currentComments.
	while ( ( ( token = getToken(st) ) != null) && (!token.trim().equals("END")) ) 
	{
	    if ( token.startsWith("--") ) 
	    {
		currentComments = token;
		continue;
	    }
	    // Comments are dropped while parseImports looks at the token; it returns true when it has
	    // consumed the token itself, and the loop moves on.
	    commentIsSignificant = false;	    
	    if ( parseImports(st,token))
	    {
		continue;
	    }
            commentIsSignificant = true;
	    if(mibOps.DEBUG) utils_2.messageTrace(new StringBuffer("Current Name: ").append(token).toString());
	    isLabel(token,st);
	    String newName = token;
	    // Get the node definition
	    token = getToken(st);
            if ( token == null )
            {
            errorToken("Unexpected end of data",st);
	    return;
            }
	    // A single comment between the label and its definition is skipped.
	    if ( token.startsWith("-- ") )
	        token = getToken(st);
	    if (mibOps.DEBUG) utils_2.messageTrace(new StringBuffer("Next Token: ").append(token).toString());

	    // Handle any MACRO definitions
	    if (token.equals("MACRO") )
	    {
                 // A MACRO body is skipped token by token up to END; the definition is accepted
                 // only if macroList already holds the name, for example from initMacros or an
                 // import.
                 while (!token.equals("END"))
                 {
                 token = getToken(st);
                  if ( token == null )
                  errorToken("MACRO: Unexpected end of data",st);
                 }
            	    if ( macroList.get(newName) == null)
		    errorToken("Unable to parse MACRO definition.", st);
	        continue;

	    }
	    // Handle any OBJECT IDENTIFIERs specially
	    if ( token.equals("OBJECT IDENTIFIER") )
	    {
		// nameString becomes the module part of the nodeList key; it switches to another module's
		// name or to "INIT" when an already known node is reused below.
		String nameString = name;
		MibModule workModule = this;

		AgentClause ac = null;
		token = getToken(st);
		if ( token == null )
		{
		    errorToken("OID: Unexpected end of data",st);
		}
	
		// The token after AGENTCLAUSE is the quoted clause body that nextToken gathered from the
		// comment lines; parseClause turns it into the clause's commands.
		if(token.equals ("AGENTCLAUSE"))
                {
                  token = getToken(st);
                  ac = new AgentClause(token);
                  ac.parseClause();
                  token = getToken(st);
                }


		if ( token.startsWith ("--") ) token = getToken(st); 

		if ( !token.equals("::="))
		{
		    errorToken("OID: Bad parse, expecting ::= ", st);
		}
		// The last element of the OID vector is this node's sub-identifier; the elements before it
		// locate the parent.
		Vector oid = parseOID(st);
		if ( oid == null )
		{
		    errorToken("Unable to parse OBJECT IDENTIFIER.", st);
		}
		if (mibOps.DEBUG) utils_2.messageTrace(new StringBuffer("OID: ").append(oid).toString());
                // Both branches create an AgentMibNode; with a clause the node and clause point at
                // each other so the commands can reach their node.
                if (ac == null)
		{
		  node = new AgentMibNode();
		}
		else
		{
		  node = new AgentMibNode();
		  ac.setMibNode(node);
		  ((AgentMibNode)node).commands = ac;
		}
		try
		{
		// The last OID element must be an integer string; a named last element fails here.
		node.subid = new Integer((String)oid.lastElement()).intValue();
		}
		catch (NumberFormatException e)
		{
		    errorToken("OID: Cannot parse Sub-ID", st);
		}
		node.label = newName;
 
		// Add this node
		Enumeration mlist = null;
		// With importFromModule set, the parent is looked up in that module (or in this one if it
		// names itself) using the OID minus its last element; if no loaded module has that name,
		// workModule stays null and node.parent stays null, which is reported below.
		if  ( importFromModule != null)
		{
		    // Node is imported from a module
		    workModule = null;
		    if ( !importFromModule.equals(this.name) )
		    {
			mlist = mibOps.modules.elements();
			while ( mlist.hasMoreElements())
			{
			    MibModule ml = (MibModule)mlist.nextElement();
			    if ( ml.name.equals(importFromModule) )
			    {
				workModule = ml;
				break;
			    }
			}
			if ( workModule != null )
			{
			    // Remove the last element of the OID string
			    // as it does not refer to the
			    // same node in this module, but in the
			    // provided module (importFromModule)
			    oid.removeElement(oid.lastElement());
                            node.parent = workModule.getMibNode(oid);
			    importFromModule = null; 
			}
		    }
		    else
		    {
			// Is part of this module.
			oid.removeElement(oid.lastElement());
			node.parent = getMibNode(oid);
			importFromModule = null;
		    }
		}
		else
		{
		    // With no import, the label is checked for an existing definition: first under the
		    // "INIT::=" key, otherwise under "<module>::=" for each loaded module, stopping at the
		    // first module that has one.
		    if ( nodeList.get(new String(new StringBuffer("INIT::=").append(newName).toString())) == null) {
			mlist = mibOps.modules.elements();
			while ( mlist.hasMoreElements())
			{
			    MibModule ml = (MibModule)mlist.nextElement();
			    // nodeList is this module's table, so only entries already copied into it are
			    // found; when the existing node has the same parent and sub-identifier it is
			    // reused and re-keyed under that module's name.
			    if(nodeList.get(new String(new StringBuffer(ml.name).append("::=").append(newName).toString())) == null) continue;
			    else
			    {
				MibNode temp = (MibNode)nodeList.get(new String(new StringBuffer(ml.name).append("::=").append(newName).toString()));
				oid.removeElement(oid.lastElement());
				if(temp.parent == ml.getMibNode(oid) && node.subid == temp.subid) {
				    workModule = ml;
				    node = (AgentMibNode)temp;
				    nameString = ml.name;
				}
				// The sub-identifier removed for the parent comparison is put back whatever the
				// outcome, so the OID is whole again before the common removal below.
				oid.addElement(new Integer(node.subid).toString());
				break;
			    }
			}
		    }
		    else { // if node is defined in INIT.
			// An INIT definition is merged only when both nodes carry command tables and sit at
			// the same parent and sub-identifier: every command of the new node is copied into the
			// INIT node's table, overwriting equal keys, and the INIT node is kept.
			MibNode temp = (MibNode)nodeList.get(new String(new StringBuffer("INIT::=").append(newName).toString()));
			nameString = "INIT";
			oid.removeElement(oid.lastElement());
			if(temp.parent == getMibNode(oid) && node.subid == temp.subid && node instanceof AgentMibNode && (((AgentMibNode)node).commands != null) && (((AgentMibNode)node).commands.getCommandTable() != null) && (temp instanceof AgentMibNode) && (((AgentMibNode)temp).commands != null) && (((AgentMibNode)temp).commands.getCommandTable() != null)) {
			    AgentMibNode src = (AgentMibNode)node;
			    AgentMibNode dest= (AgentMibNode)temp;
			    Enumeration en = src.commands.getCommandTable().keys();
			    while(en.hasMoreElements())
			    {
				Object key = en.nextElement();
				Object value = src.commands.getCommandTable().get(key);
				dest.commands.getCommandTable().put(key,value);
			    }
			    node = dest;
			}
			oid.addElement(new Long((long)node.subid).toString());
			
		    }
		    // Example: an OID vector ending "... 4 1 9" drops the 9 so getMibNode finds the parent
		    // at "... 4 1".
		    oid.removeElement(oid.lastElement());
		    
		    node.parent = workModule.getMibNode(oid);
		    
		}

		// A child with the same label is replaced at its old index so sibling order is unchanged;
		// a new label goes through sortNodes.
		if ( node.parent != null )
		{
		    // Replace an existing child with the same label in place
		    boolean placed = false;
		    int place = 0;
		    for(int i=0; i < node.parent.childList.size(); i++)
		    {
			if ( ((MibNode)(node.parent.childList.elementAt(i))).label.equals(newName) )
			{
			    node.parent.childList.removeElementAt(i);
			    place = i;
			    placed = true;
			    break;
			}
		    }
		    if ( placed == true )
			node.parent.childList.insertElementAt(node, place);
		    else
			sortNodes(node.parent, node);
		}
		else
		{
		    // Without a parent the node is not linked into the tree and the parse is marked
		    // failed.
		    errorToken(new StringBuffer("MIB node has no parent Line: ").append(st.lineno()).toString(), st);
		    success=false;
		}

		// The root is changed only for a node with no owning module yet or one owned by this
		// module; a node already owned by another module keeps its place.
		if (node.moduleName == null)
                        changeRoot(node, st);

		if ((node.moduleName != null) && node.moduleName.equals(name))
                        changeRoot(node, st);

		// Built from nameString, so a reused node is keyed "INIT::=label" or "<other
		// module>::=label" rather than under this module.
		String marshalKey = new String(new StringBuffer(String.valueOf(nameString)).append("::=").append(newName).toString());
		// Owning modules accumulate as a space-separated list, e.g. a node from module A defined
		// again in B ends with moduleName "A B"; this is done after the changeRoot checks, which
		// therefore still see the earlier value.
		if (node.moduleName != null)
                        node.moduleName = new StringBuffer(node.moduleName).append(" ").append(name).toString();
		else
                        node.moduleName = name;
		
		// The comment object is created even when currentComments is null, so every new
		// AgentMibNode gets one.
		CommentClass comment =new CommentClass();
		comment.node = currentComments;
                if(node instanceof AgentMibNode)
                {
                 try {
                ((AgentMibNode)node).comment = comment;
                   }
                  catch (Exception e) {
                utils_2.debugPrintLow(new StringBuffer("exception in setting comment of node: ").append(node).append("\n").toString());
                 }
                }
		currentComments = null;

		// A placeholder or earlier entry under the same key may already hold children; a shallow
		// copy of its child list keeps them attached to the new node.
		if ( nodeList.get(marshalKey) != null )
		    node.childList = (Vector)(((MibNode)nodeList.get(marshalKey)).childList.clone());
 
		if(node instanceof AgentMibNode)
		nodeList.put(marshalKey,(AgentMibNode)node);
                else
                nodeList.put(marshalKey,node);

		continue;
		
	    }
	    // A value in macroList that is not a MibMacro ends up null here and the token falls
	    // through to the "::=" or error branches.
	    MibMacro macro = null;
	    try
	      {
		macro = (MibMacro)macroList.get(token);
	      }
	    catch (Exception e)
	      {
		if(utils_2.debugLevel==3)
		  e.printStackTrace();
	      }
	    if ( macro != null)
	      {
		 // Only the seven SMIv2 macro names listed in isV1Macro mark the module as SMIv2.
		 if (isV1Macro(macro))
		 {
		 }
		 else
		 {
		 isSMIV1 = false;
		 }

                 // MODULE-IDENTITY and non-agent macros are parsed with comments dropped;
                 // significance is restored once parseMacro returns.
                 if (!(macro instanceof AgentMibMacro))
                    commentIsSignificant = false;
                 if ( token.equals("MODULE-IDENTITY"))
                 {
                 commentIsSignificant = false;
                 identityEntered = true;
                 }
                 
                 Object tv = macro.parseMacro(newName,token,this,st);
                 commentIsSignificant = true;

	      if ( tv != null)
		{
		  // The exact class-name test matches plain MibNode only, so AgentMibNode results skip
		  // validation and go to the third branch.
		  if (tv.getClass().getName().equals("com.adventnet.snmp.mibs.MibNode") )
		  {
                  
                    MibNode mn = (MibNode)tv;
                    
		    mn.macroType = token;
		    // checkValidity starts from the current success, so a failure from an earlier
		    // definition is not undone by a later valid one.
		    success = checkValidity((Object)mn);
		    String marshalKey = new String(new StringBuffer(String.valueOf(name)).append("::=").append(newName).toString());

		    mn.moduleName = name;
		    // Add notifications to module's notification list
		    if ("NOTIFICATION-TYPE".equals(mn.getMacroType()))
                        notificationList.put(mn.getLabel(), mn);
		    
		    if ( nodeList.get(marshalKey) != null )
			mn.childList = (Vector)(((MibNode)nodeList.get(marshalKey)).childList.clone());
                        
                    changeRoot(mn, st);
			nodeList.put(marshalKey,mn);
		  }
		  else if ( tv instanceof MibTrap )
		    {
		       MibTrap mt = (MibTrap)tv;
                       success = checkValidity((Object)mt);
		       mt.moduleName = name;
		       trapList.put(newName, mt);
		    } 
		  else if ( tv instanceof AgentMibNode )
		      {
			  AgentMibNode mn = (AgentMibNode)tv;
			  String marshalKey = new String(new StringBuffer(String.valueOf(name)).append("::=").append(newName).toString());
			  mn.moduleName = name;
			  mn.macroType = token;
                          if(!mn.macroType.equals("MODULE-IDENTITY"))
                          mn.comment.node = currentComments;

			  if ( nodeList.get(marshalKey) != null )
			      mn.childList = (Vector)(((MibNode)nodeList.get(marshalKey)).childList.clone());
                          currentComments = null;
                          commentIsSignificant = true;
                          changeRoot(mn, st);        

			  nodeList.put(marshalKey,mn);

			  
		       }
		    
		}
	      }
		else if ( token.equals("::=") )
		{
			token = getToken(st);
			if ( token == null )
			{
			    errorToken("MACRO: Unexpected end of data",st);
			}
			if ( token.startsWith ("-- "))
			    token = getToken(st);

		   if(mibOps.DEBUG) utils_2.messageTrace(new StringBuffer("Parsing label: ").append(newName).toString());

		    // Types of label defs handled by default routine.
		    if ( token.equals("SEQUENCE") )
		    {

			// The SEQUENCE items are stored on the first node whose tableSequence names this type;
			// with no such node they are dropped, which depends on the OBJECT-TYPE coming before
			// the SEQUENCE.
			commentIsSignificant = false;
			Vector tv = parseSequence(st);
		        commentIsSignificant = true;
			MibNode mSeq = null;
			Enumeration mlist = nodeList.elements();
 			while ( mlist.hasMoreElements())
			    {
				mSeq = (MibNode)mlist.nextElement();
				if ( newName.equals(mSeq.tableSequence) )
				    break;
				mSeq = null;
			    }
			if ( mSeq != null )
			{
			    mSeq.tableItems = tv;
			}
		    }
		    else if ((baseSyntax = (LeafSyntax)syntaxList.get(token)) != null )
		    {
			// Text Syntax
       
 	                commentIsSignificant = false; 
			// A type assignment is recorded three ways: the syntax vector in tokList, a MibTC in
			// tcList and a LeafSyntax in syntaxList, the last so later definitions can use the new
			// name as a base syntax.
			Vector tv = parseSyntax(st,token);
			if(tokList == null)
			  tokList = new Hashtable();
			if(tv != null)	  
			tokList.put(newName, tv);
			
			MibTC mytc = new MibTC();
			mytc.label = newName;
			mytc.syntax = new LeafSyntax("Node",tv,baseSyntax);
			tcList.put(newName,mytc);
			
			LeafSyntax bb = new LeafSyntax(newName,tv,baseSyntax);
			if (bb != null )
			    syntaxList.put(newName, bb);
			commentIsSignificant = true; 
		    }
		    else if ( token.equals("TEXTUAL-CONVENTION") )
		    {

                        commentIsSignificant = false;
			// The override below marks the module SMIv2 and validates the convention.
			parseTextualConvention(newName,st);
                        commentIsSignificant = true;
		    }
		    else
			{
			    errorToken(new StringBuffer(newName).append(" ::= ?: Dont know how to parse ").append(token).toString(), st);
                        }

		    }
		    else
			{
			    // Last catch all.
			    errorToken(new StringBuffer(newName).append(" ?: Dont know how to parse.").toString(), st);
			}
		}



            // Only a warning; success is not changed by a missing MODULE-IDENTITY.
            if ( (!isSMIV1) && (!identityEntered) )
                     utils_2.debugPrintMedium(new StringBuffer("Warning!!! : MODULE-IDENTITY should be present for a V2 MIB: Module: ").append(name).toString());

        if(!inAddtoModule)
	  {
	    inModule = false;
	    try
	      {
		// addToModules is false when the parsed module should not be registered
		if(!addToModules)
		  return;
	     utils_2.debugPrintLow(new StringBuffer("Adding to modules ").append(name).toString());
		// Registration replaces any module already stored under the same name; a failure here is
		// only traced.
		mibOps.modules.put(name,this);
                }
	    catch(Exception e)
	      {
		if ( utils_2.debugLevel == 3 )
	        e.printStackTrace();
		
	      }
	  }	
    }

	/**
	 * Applies to SMIv2 modules only and requires STATUS, DESCRIPTION and SYNTAX; each missing
	 * clause logs a warning, and the result starts from success so earlier failures carry through.
	 */
	private boolean validateTextualConvention(MibTC mibTC,StreamTokenizer st)
    {
	boolean m_success = success;
	if (!isSMIV1)
	{
	    if(mibTC.status == null)
	    {
		utils_2.debugPrintMedium(new StringBuffer("Warning!!!::STATUS should not be null for TEXTUAL-CONVENTION ").append(mibTC.label).append(" Line: ").append(st.lineno()).toString());
		m_success = false;
	    }
	    if(mibTC.description == null)
	    {
		utils_2.debugPrintMedium(new StringBuffer("Warning!!!::DESCRIPTION should not be null for TEXTUAL-CONVENTION ").append(mibTC.label).append(" Line: ").append(st.lineno()).toString());
		m_success = false;
	    }
	    if(mibTC.syntax == null)
	    {	
		utils_2.debugPrintMedium(new StringBuffer("Warning!!!::SYNTAX should not be null for TEXTUAL-CONVENTION ").append(mibTC.label).append(" Line: ").append(st.lineno()).toString());
		m_success = false;
	    }
	}
	return m_success;
    }

    /**
     * isSMIV1 is cleared before validation, so the SMIv2 checks in validateTextualConvention
     * always run on this path.
     */
    Vector parseTextualConvention(String name, StreamTokenizer st) throws IOException, MibException
    {
        isSMIV1 = false;
		 
        Vector tc = super.parseTextualConvention(name,st);
	if ( tokList == null )
	  tokList = new Hashtable();
	if(name == null)
	  utils_2.messageTrace(new StringBuffer("label null: Module: ").append(this.name).toString());
	if(tc != null)	  
	tokList.put(name, tc);
	// The validation reads the MibTC that super.parseTextualConvention stored in tcList under this
	// name.
	success = validateTextualConvention( (MibTC) tcList.get(name) , st);
		
        return tc;
    }

    /**
     * Returns false only for the seven SMIv2 macro names listed; any other name, e.g. OBJECT-TYPE
     * or TRAP-TYPE, counts as SMIv1.
     */
    boolean isV1Macro(MibMacro macro)
    {
     if (macro.name.equals("MODULE-IDENTITY") || macro.name.equals("OBJECT-IDENTITY") || macro.name.equals("NOTIFICATION-TYPE") || macro.name.equals("OBJECT-GROUP") || macro.name.equals("NOTIFICATION-GROUP") || macro.name.equals("MODULE-COMPLIANCE") || macro.name.equals("AGENT-CAPABILITIES"))
     return false;
     else return true;
    }
    
     /**
      * Checks the clauses that each macro type must carry, logging one warning per missing clause
      * and returning false if any is missing. Nodes with no macroType and types not listed here,
      * such as OBJECT-TYPE, pass with the incoming success value.
      */
     private boolean checkValidity(Object object) 
     {
        boolean result = success;
        if (object instanceof MibNode)
    	{
    		MibNode node = (MibNode)object;
		
		if (node.macroType != null)
	        	if (node.macroType.equals("MODULE-IDENTITY"))
	        	{
	     		  if(node.lastupdated == null)
	     		  {
			      utils_2.debugPrintLow(new StringBuffer("Warning!!! LAST-UPDATED should not be null for MODULE-IDENTITY ").append(node.label).toString());
			      result = false;
			  }
	     		  if(node.organization == null)
	     		  {
			      utils_2.debugPrintLow(new StringBuffer("Warning!!! ORGANIZATION should not be null for MODULE-IDENTITY ").append(node.label).toString());
			      result = false;
			  }
	     		  if(node.contactinfo == null)
	     		  {
			      utils_2.debugPrintLow(new StringBuffer("Warning!!! CONTACT-INFO should not be null for MODULE-IDENTITY ").append(node.label).toString());
			      result = false;
			  }
			  // The "&& result" order makes checkDescription run even after an earlier failure, so
			  // every missing clause gets its own warning.
			  result = checkDescription(node) && result;
	        	}
			else if (node.macroType.equals("OBJECT-IDENTITY") || node.macroType.equals("NOTIFICATION-TYPE") || node.macroType.equals("MODULE-COMPLIANCE"))
			{
				result = checkDescriptionStatus(node) && result;
			}
			else if (node.macroType.equals("OBJECT-GROUP"))
			{
				if(node.objectNames == null)
				{
					utils_2.debugPrintLow(new StringBuffer("Warning!!! OBJECTS should not be null for OBJECT-GROUP ").append(node.label).toString());
					result = false;
				}
				result = checkDescriptionStatus(node) && result;
			}
			else if (node.macroType.equals("NOTIFICATION-GROUP"))
			{
				if(node.notificationsNames == null)
				{	
					utils_2.debugPrintLow(new StringBuffer("Warning!!! NOTIFICATIONS should not be null for NOTIFICATION-GROUP ").append(node.label).toString());
					result = false;
				}	
				result = checkDescriptionStatus(node) && result;
			}
			else if (node.macroType.equals("AGENT-CAPABILITIES"))
			{
				if(node.productrelease == null)
				{	
					utils_2.debugPrintLow(new StringBuffer("Warning!!! PRODUCT-RELEASE should not be null for AGENT-CAPABILITIES ").append(node.label).toString());
					result = false;
				}
				result = checkDescriptionStatus(node) && result;
			}
	}
	else if (object instanceof MibTrap )
	{
		MibTrap trap = (MibTrap)object;
		// A trap without a resolved enterprise is looked up by its enterprise string across mibOps
		// and filled in when found; the result is false either way, since the enterprise had to be
		// found after the fact.
		if(trap.enterprise == null)
		{
			MibNode enter = mibOps.getMibNode(trap.getEnterpriseString());
			if (enter == null)
				utils_2.debugPrintLow(new StringBuffer("Warning!!!").append(trap.name).append(":ENTERPRISE is null for TRAP-TYPE ").append("OR Forward reference to ENTERPRISE ").toString());
			else
				trap.enterprise = new SnmpOID(enter.getOID());
			result = false;
		}
					
	}
		
       return result;
    }

     /**
      * STATUS is checked first; when it is missing, DESCRIPTION is not checked and only one
      * warning is logged.
      */
     private boolean checkDescriptionStatus(MibNode node)
     {
     if (node.status == null)
        {
          utils_2.debugPrintLow(new StringBuffer("Warning!!! STATUS should not be null for ").append(node.macroType).append(": ").append(node.label).toString());
	  return false;
	}
	return checkDescription(node);
     }


     private boolean checkDescription(MibNode node)
     {
	if(node.description == null)
	{
	  utils_2.debugPrintLow(new StringBuffer("Warning!!! DESCRIPTION should not be null for ").append(node.macroType).append(": ").append(node.label).toString());
	  return false;
	}
	return true;
     }
	
    
    /**
     * Walks the leaf chain from the root's first leaf until it ends or comes back to a leaf
     * labelled like the first one, and marks that final leaf as the last node. An empty tree, with
     * no first leaf, returns null.
     */
    public MibNode getLastNode()
    {
        MibNode first = root.getNextLeafNode();
        if(first == null) return null;
        MibNode node = first;
        // Walk the leaves until the chain ends or wraps around to the first leaf
        while((node.getNextLeafNode()!=null) && !node.getNextLeafNode().label.equals(first.label))
            node = node.getNextLeafNode();
        if ( node instanceof AgentMibNode)
        {
        ((AgentMibNode)node).isLastNode = true;
        }
	return node;
    
    }
     
	/**
	 * Run-time fix-up over every nodeList entry; entries that are not AgentMibNode are skipped by
	 * the ClassCastException handler, and any other failure skips only the current entry.
	 */
	private void patch1()
	{
		AgentMibNode amn = null;
		Enumeration e = nodeList.elements();
		while (e.hasMoreElements())
		{
	  		try
  	    	{
	      		amn = (AgentMibNode)e.nextElement();
            }
       		catch (ClassCastException cce)
       		{
                continue;
	        }			     
                catch (Exception ex)
                {
			utils_2.methodTrace(new StringBuffer("Following exception occured in patch1: ").append(ex).append(" Anyway, continuing\n").toString());
			continue;
                }

		// A CLASS-COMMAND entry that is not a ClassCommand throws ClassCastException and the rest
		// of the fix-up for that node is skipped.
		try	
         	{       	
		        //Set up the initialization for the classes
           		if (amn.commands != null)
	   	        	if (amn.commands.getCommandTable().get("CLASS-COMMAND") != null)
					((ClassCommand)amn.commands.getCommandTable().get("CLASS-COMMAND")).initialize();
      		}
       		catch (ClassCastException cce)
       		{
                continue;
	        }
      		catch(Exception ee)
     		{
                utils_2.methodTrace(new StringBuffer("Following exception occured in patch1: ").append(ee).append(" Anyway, continuing\n").toString());
				continue;
            }
  		    //Need to link the columns which have a long index to index objects.
  		    if((amn.longIndexNames != null) && ((amn.indexNode == null) ||(amn.indexNodeVector == null)))
	    	{
				// indexNodeVector is created empty if missing; each name in indexNames is looked
				// up by label, and every one that resolves to an AgentMibNode overwrites
				// indexNode, so the last resolvable name wins.
				if (amn.indexNodeVector == null)
        	        amn.indexNodeVector = new Vector();
				Enumeration e2 = (amn.indexNames).elements();
			    while(e2.hasMoreElements())
				{
            	    String indexName = (String)e2.nextElement();
            	    utils_2.messageTrace(new StringBuffer("Locating definition for Index ").append(indexName).append(" used in ").append(amn.label).toString());
			        MibNode indexNode = getMibNodeByName(indexName);
			        if (indexNode instanceof AgentMibNode)
                   		 	amn.indexNode =  (AgentMibNode)indexNode;
            		utils_2.messageTrace("... ");
            		if(amn.indexNode == null)
		            {
		                utils_2.messageTrace(" not found.\n");
			            continue;
                	}
                	else
	                {
						utils_2.messageTrace(" found.\n");
					}
				}
            }
		    // Only for nodes with a first instance holding a value, inside a table whose data node
		    // and which itself have no commands: SimulateCommand fills a varbind for the node, and
		    // the utils_2.diffOfIntArrays result of its OID against the node's OID becomes the
		    // instance OID.
		    if((amn.syntax != null) && (amn.getFirstInstance() != null) && amn.getFirstInstance().getValue() != null)		
    		{
       	    	if( (amn.tableDataNode != null ) &&
		           (amn.commands == null ) &&
		           (amn.tableDataNode.commands == null) )
	           	{
	            	SnmpVarBind varBind = new SnmpVarBind(null,null);
	            	SimulateCommand.setVarbindForNode(amn, varBind, mibOps);
	            	int [] instanceIndex = utils_2.diffOfIntArrays(varBind.getObjectID().toValue(), amn.getOID()) ;
			    	amn.getFirstInstance().setInstanceOID(instanceIndex);
    	       }
  		    }
  		    
		    if (amn.commands != null)
		    if (amn.commands.getCommandTable().get("FILE-COMMAND") != null)
		    {
    	        // For tables with FILE-COMMAND, the column list is the node's own children when
    	        // rowName is set, otherwise the children of its first child; each column's
    	        // instances are cleared and rebuilt, and a column that fails keeps null instances.
    	        if ((amn.indexNodeVector != null) || (amn.tableSequence != null))
    	        {
		        	Vector slist;
		        	if ((amn.rowName != null))  
		        		slist = amn.childList;	
		        	else
		        		slist = ((AgentMibNode)(amn.childList.elementAt(0))).childList;
		        			        		
			        if (slist != null)
		        	{
	                	Enumeration e3 = slist.elements();
        	        	while (e3.hasMoreElements())
               		 	{
          		    		AgentMibNode colNode = (AgentMibNode) e3.nextElement();
        		            		colNode.instances = null;	
                            		try
					{
                            			colNode.instances = AgentMibMacro.makeInstances(colNode);
                            		}
                        		catch (MibException mibe)
                        		{
                                		utils_2.debugPrintLow("ERROR setting FILE instances for " + colNode.label);
                        		}
              		 	}
	        		}
        	    }
		    }
                   }
	}
	
    // Reads the next token, joining multi-word keywords and keeping significant comments
    public String getToken(StreamTokenizer st) throws MibException, IOException 
    { 
      	// Raw tokens come from nextToken; this layer joins multi-word keywords and groups
      	// comments.
      	String tok = nextToken(st);

	if ( tok == null )
        {
            return null;
        }
      	// Right after a comment these keywords are returned alone, see checkComments.
      	if ((tok.equals("SEQUENCE") || tok.equals("OBJECT") || tok.equals("OCTET")) && checkComments)
	{
            checkComments =false;
	    return tok;
	}
	// "OBJECT IDENTIFIER" becomes one token; OBJECT followed by anything else is returned alone
	// after a pushBack, and inside MODULE-COMPLIANCE parsing OBJECT is never joined.
	if ( tok.equals("OBJECT") ) 
        {
	    if (!fromModuleCompliance)
        	{
        		String i = nextToken(st);
            		if ( i == null ) return errorToken("Unexpected EOF", st);
            		if (i.startsWith("IDENTIFIER")) return new String(new StringBuffer(tok).append(" ").append(i).toString());
	        	st.pushBack();    // push the next token back
            	}
	    else 
			return tok;
      	}
      	// OCTET must be followed by STRING, giving "OCTET STRING"; anything else is reported.
      	if (tok.equals("OCTET"))
      	{
			String i = nextToken(st);
            if (i == null) errorToken("Unexpected EOF", st);
			if (i.startsWith("STRING")) return new String(new StringBuffer(tok).append(" ").append(i).toString());
			else errorToken("OCTET cannot be a label.", st);
      	}   	
      	// "SEQUENCE OF" is joined; a plain SEQUENCE is returned alone and the next token pushed
      	// back.
      	if ( tok.equals("SEQUENCE") ) 
        {
     		String i = nextToken(st);
        	if ( i == null ) errorToken("Unexpected EOF", st);
			if (i.equals("OF")) return new String(new StringBuffer(tok).append(" ").append(i).toString());
      		st.pushBack();      // push the next token back
		}
	if ( tok.equals("DEFINITIONS") )
	{
	// DEFINITIONS inside a module means a new module started unexpectedly; abort.
	    if (inModule)
	    {
		inModule = false;
		errorToken("Unexpected start of new MODULE", st);
	    }
	}
	if(tok.equals("AGENTCLAUSE") && agentClauseFlag == false)
	{
	   errorToken("AGENTCLAUSE should be declared in comments", st);
	}
      	// Dropped comments are skipped by reading again; a significant comment is joined with the
      	// next one when that also starts with "-- ", e.g. "-- a" then "-- b" gives "-- a\n-- b",
      	// and the recursion chains any number of lines.
      	if ( tok != null && tok.startsWith("--")) 
        {
            if(!commentIsSignificant)
            return getToken(st);
            checkComments=true;
            String i = getToken(st);  
	        checkComments =false;
            if(i.startsWith("-- "))
            return new String(new StringBuffer(tok).append("\n").append(i).toString());
            else
            {
            st.pushBack();
            return new String(new StringBuffer(tok).append("\n").toString());
            }
	}
	return tok;  
    }
    
    /**
     * Returns null at end of input, a whole quoted string through getVerbatim, a comment as one
     * string, or a single word, number or character. A lone '-' not followed by another '-' is
     * discarded and the following token is read again.
     */
    public String nextToken(StreamTokenizer st) throws MibException, IOException 
    {
    	String ret = new String("");
	while ( true )
        {
        	if ( st.nextToken() == st.TT_EOF )
                {
                    return null;
                }
     
        	if ( st.ttype == '\"' )
        	{
            	return getVerbatim(st, '"', true); 
        	}
      	
        	if ( st.ttype != '-' )
        	{
        	    break;
        	}
        	else
        	{
   	        	int currentLine = st.lineno();
            	st.nextToken();

		    	// After "--" the next token decides the form: an agent clause body when
		    	// agentClauseFlag is set, the AGENTCLAUSE keyword itself, text on the same line,
		    	// or nothing when the comment ends its line.
		    	if(st.ttype == '-')
		    	{
		    		while (st.nextToken() != st.TT_EOF)
		    		{
			    		if (agentClauseFlag)
			   	  		{
					    	// Inside an agent clause the whole commented block up to the next
					    	// double quote is gathered as one string; line ends are kept as "\n"
					    	// and counted in lineCount.
					    	StringBuffer s = new StringBuffer();
            			    // A two-slot ring of the last characters seen, filled with '0' so no
            			    // dash is assumed at the start.
            			    int i, bufLen;
      			            char buf[] = new char[2];
            			    for (i=0; i < buf.length; i++)
		                		buf[i] = '0';
            		    		bufLen = i;
		        	    		i = 0;
                			        setTokBefore(st);
                			        while (st.nextToken() != st.TT_EOF)
	        			        {
            					char ch = (char)st.ttype;
							if (ch == '\"')
							{
			   	      			break;
			   	  		}
			               		if (ch == '\n') lineCount++;
                      			// Dashes are held back: in "-x" the dash is written just before x,
                      			// while in "--x" the ring holds two dashes and neither is written,
                      			// which drops each comment marker at the start of a clause line.
                      			if (ch == '-')
  					{
            				  buf[i] = ch;
                                    			i++;
                                    			if (i >= bufLen)
                                    				i = 0;
                                    			continue;
                                		}
						// A single dash before this character is kept
						if ((buf[((i + 1) % bufLen)] == '-') && (buf[i] != '-'))
		        	        	{
                  				s.append(buf[((i + 1) % bufLen)]);
		        	        	}
		           			// Words and numbers keep their text, a number being cut to its integer
		           			// part, and line ends become "\n".
		           			if (st.ttype == st.TT_WORD)
               	           			s.append(st.sval);
                   				else if (st.ttype == st.TT_NUMBER)
                   				{
                            s.append(Integer.toString((int)st.nval));
						}
                   				else if (st.ttype == st.TT_EOL)
						{
                        	    				s.append("\n");
                   				}
	           				else
           	           	    		s.append(new Character((char)st.ttype).toString());
                	    		buf[i] = ch;
                	    		i++;
                	    		if (i >= bufLen)
                            			i = 0;
                		}
                		setTokAfter(st);
                        	// The body must be followed by "-- END AGENTCLAUSE"; anything else is
                        	// reported.
                        	if ((st.nextToken() != '-') || (st.nextToken() != '-') || (st.nextToken() != st.TT_WORD) || (!st.sval.equals("END"))
                        	    || (st.nextToken() != st.TT_WORD) || (!st.sval.equals("AGENTCLAUSE")))
				{
          	    			errorToken("Unexpected end of AgentClause", st);
	        		}
        	    			// The body is returned wrapped in double quotes and the flag cleared,
        	    			// so the next comment is read normally.
        	    			String nLine = new String(new StringBuffer("\"").append(s.toString()).append("\"").toString());
    		    			agentClauseFlag = false;
            		    		return nLine;
                	    	} 
		    	    	else if(st.ttype == st.TT_WORD && st.sval.trim().equals("AGENTCLAUSE"))
		    	    	{
		    			agentClauseFlag= true;
		    			return st.sval;
					}
		    	    	else if (st.lineno() == currentLine)
		    	    	{
    				     	// Same-line comment text: the first word (empty for a non-word) plus
    				     	// the rest of the line gives "-- word rest".
    				     	String word = st.sval;
				       	if ( word == null ) word ="";
				     	String rest = getVerbatim(st, '\n', true); 
				     	if(rest==null) rest ="";
                 	    	return new String(new StringBuffer(ret).append("-- ").append(word).append(" ").append(rest).toString());
    			    	} 
    			    	else if(st.lineno() > currentLine) 
			    	{ 
			    		// A "--" that ends its line produces no comment token; the token from the
			    		// next line is pushed back and read again by the outer loop.
			    		ret = new String(new StringBuffer(ret).append("-- ").append("\n").toString());
			    		break;
			    	}
		}
	    }
	    st.pushBack();
       	}
	}
				
		  
		// Numbers are returned as integer strings, e.g. 3.0 becomes "3"; any other token is its
		// single character.
		if ( st.ttype == st.TT_WORD)
            {
                return st.sval;
            }
            else if ( st.ttype == st.TT_NUMBER)
            {
         return Integer.toString((int)st.nval);
	    }
            else
            {
                return new Character((char)st.ttype).toString();
            }

    }

    /**
     * Makes spaces, tabs, dots, dashes, digits, parentheses and commas word characters and line
     * ends significant, so an agent clause line arrives as a few word tokens with its line breaks;
     * setTokAfter must follow to restore normal MIB tokenizing.
     */
    private void setTokBefore(StreamTokenizer st)
    {
	st.wordChars(32, 32);		// Treat spaces as word chars
    	st.wordChars(9, 9);			//  Treat tabs as word chars
    	st.wordChars(46, 46);			//  Treat dots as word chars
    	st.wordChars(45, 45);		// Apparently one of the mibs uses a single dash in place of a space
    	st.wordChars(48, 57);		// Some mibs use a digit in place of a space
	st.wordChars(40, 40);	// Handle missing spaces in some mibs
    	st.wordChars(41, 41);	// Handle missing spaces in some mibs
    	st.wordChars(44, 44);		// Handle missing spaces in some mibs
	st.eolIsSignificant(true);
    }

    /**
     * Undoes setTokBefore: digits are parsed as numbers again, bytes 0 to 32 become whitespace,
     * dot, parentheses and comma become single-character tokens and line ends are ignored.
     */
    private void setTokAfter(StreamTokenizer st)
    {
    	st.parseNumbers();
    	st.whitespaceChars(0, 32);							//   Treat all ASCII 0-32 as whitespace
    	st.ordinaryChar(46);		
    	st.ordinaryChar(40);		// Handle missing spaces in mibs (see above)
    	st.ordinaryChar(41);	// Handle missing spaces in mibs 
    	st.ordinaryChar(44);			// Handle missing spaces in mibs 
	st.eolIsSignificant(false);
    }
    
    void initMacros()
    {
        // Hashtable.put replaces the base versions, so these four macro names are parsed by
        // AgentMibMacro.
        super.initMacros();
        macroList.put("OBJECT-TYPE", new AgentMibMacro("OBJECT-TYPE", null) );
        macroList.put("MODULE-IDENTITY", new AgentMibMacro("MODULE-IDENTITY", null) );
        macroList.put("TRAP-TYPE", new AgentMibMacro("TRAP-TYPE", null) );
        macroList.put("NOTIFICATION-TYPE", new AgentMibMacro("NOTIFICATION-TYPE", null) );
    }

    /**
     * Resolves the labels imported from one module: labels already known are dropped, the module
     * is found among the loaded ones or loaded from mibFileDir, and each remaining label is copied
     * from it, or a MibException is thrown for the first one that cannot be found.
     */
    protected void parseImports(Vector toImport, String fromModule)
    throws MibException, FileNotFoundException
    {

	MibModule importModule = null;
	Vector parsedAlready = new Vector();

        Enumeration ec = toImport.elements();
		// Collect the labels that are already known
	while(ec.hasMoreElements())
        {
       		String label = (String)ec.nextElement();
		String searchLabel= label;

		// The trailing comma is ignored for lookup, but the label is removed from toImport in its
		// original form.
		if (label.endsWith(","))
			searchLabel = label.substring(0, label.length()-1);

		LeafSyntax lf = (LeafSyntax)syntaxList.get(searchLabel);
		if (lf != null)
		{
		    parsedAlready.addElement(label);
		    continue;
		}
		Object mn = nodeList.get(new String(new StringBuffer(fromModule).append("::=").append(searchLabel).toString()));
		if (mn != null)
		{
		    parsedAlready.addElement(label);
		    continue;
		}
		mn = nodeList.get(new String(new StringBuffer("INIT::=").append(searchLabel).toString()));
		if (mn != null)
		{
		    parsedAlready.addElement(label);
		    continue;
		}
       		MibTrap mt = (MibTrap)trapList.get(searchLabel);
       		if (mt != null)
		{
		    parsedAlready.addElement(label);
		    continue;
		}
       		MibMacro mm = (MibMacro)macroList.get(searchLabel);
       		if (mm != null)
		{
		    parsedAlready.addElement(label);
		    continue;
		}
        }
	// Remove the known labels from the imports
	ec = parsedAlready.elements();
	while (ec.hasMoreElements())
	    {
		toImport.removeElement(ec.nextElement());
	    }
		// If there are no more imports left, return.
	if (toImport.size() == 0)
		return;

	// The loaded module is found by exact name match; none leaves importModule null and triggers
	// loading.
	Enumeration en = mibOps.modules.elements();
        while (en.hasMoreElements())
        {
           	importModule = (MibModule)en.nextElement();
                if (importModule.name.equals(fromModule))
           	{
                	break;
          	}
            	importModule = null;
       	}
        
	if ( importModule == null )
	{

		try
		{
                        // With an applet the directory path uses '/' and the module is loaded and
                        // then fetched by name; otherwise a new AgentMibModule is built from the
                        // file mibFileDir plus the module name.
                        if(applet != null){

                           mibFileDir = mibFileDir.replace(File.separatorChar, '/');

						   mibOps.loadMibModules(applet,new StringBuffer(String.valueOf(mibFileDir)).append(fromModule).toString());  

						   importModule = mibOps.getMibModule(fromModule);
                                              
			}
                        else	{
                        	if(mibOps.DEBUG)
				utils_2.methodTrace(new StringBuffer("Loading import ").append(mibFileDir).append(fromModule).append(" from ").append(name).toString());
                                importModule = new AgentMibModule(new StringBuffer(String.valueOf(mibFileDir)).append(fromModule).toString(), (AgentMibOperations)mibOps);
                                }
		}
		catch (FileNotFoundException e)
                {
			try{
			    // Fall back to the module name mapping file
			    File f1 = new File(new StringBuffer(String.valueOf(mibFileDir)).append("MappedFiles").append(File.separator).append(fromModule).append(".map").toString());
			    if(!f1.exists())
				throw new FileNotFoundException(new StringBuffer("Imports Failed :").append(fromModule).toString());
			    FileReader f2 = new FileReader(new StringBuffer(String.valueOf(mibFileDir)).append("MappedFiles").append(File.separator).append(fromModule).append(".map").toString());
			    // The buffer is sized from the file length and filled by one read call.
			    char buffer[] = new char[(int)f1.length()];
			    try
			    {
				f2.read(buffer);
			    }
			    finally
			    {
				f2.close();
			    }
			    StringTokenizer  stok = null;
			    stok = new StringTokenizer(new String(buffer),"\n\t\r ", false);
			    // An empty map file makes nextToken throw, which the generic handler below turns
			    // into a MibException.
			    String  moduleName = stok.nextToken();
			    if(moduleName != null)
			    if(moduleName.equals(fromModule))
			    {
				moduleName = stok.nextToken();
				if(moduleName == null)
					throw new FileNotFoundException(new StringBuffer("Imports Failed :").append(fromModule).toString());
				else if(applet != null){
				    mibFileDir = mibFileDir.replace(File.separatorChar, '/');
				    mibOps.loadMibModules(applet,new StringBuffer(String.valueOf(mibFileDir)).append(moduleName).toString());  
				    importModule = mibOps.getMibModule(fromModule);
				}
				else	{
				    if(mibOps.DEBUG)
					utils_2.methodTrace(new StringBuffer("Loading import ").append(mibFileDir).append(fromModule).append(" from ").append(name).toString());
				    importModule = new AgentMibModule(new StringBuffer(String.valueOf(mibFileDir)).append(moduleName).toString(), (AgentMibOperations)mibOps);
				}
			    }
			    else
				throw new FileNotFoundException(new StringBuffer("Imports Failed :").append(fromModule).toString());
			}		  
                	catch(FileNotFoundException e1)
                	{
			    // Exceptions thrown inside this FileNotFoundException handler are not caught by
			    // the sibling handlers, so the caller receives a FileNotFoundException or a
			    // MibException as getThrowFileNotFound selects.
			    if (mibOps.getThrowFileNotFound()) 
				{throw new FileNotFoundException(new StringBuffer("Imports Failed :").append(fromModule).toString());}
			    else
	                	throw new MibException(new StringBuffer("IMPORTS: Cannot find module: ").append(fromModule).toString());
			}
			catch(Exception ee){
			    throw new MibException(new StringBuffer("IMPORTS: module: ").append(fromModule).toString());	
			}
                   

		}
		catch (Exception e)
                {
                throw new MibException(new StringBuffer("IMPORTS: module: ").append(fromModule).toString());
		}
	}

        en = toImport.elements();
        while (en.hasMoreElements())
        {
           	String importFromName = (String)en.nextElement();


			// Get rid of any trailing comma
		if (importFromName.endsWith(","))
		    importFromName = importFromName.substring(0, importFromName.length()-1);
 
                // Syntaxes, traps and macros are copied into this module's tables; a node found
                // under the import module's own key is queued in toAddToNodelist.
                Object syntax = importModule.syntaxList.get(importFromName);
                if (syntax != null)
                {

                	syntaxList.put(importFromName, syntax);
            		continue;
                }
                Object mn = importModule.nodeList.get(new StringBuffer(importModule.name).append("::=").append(importFromName).toString());
                if(mn != null)
                {
                    toAddToNodelist.addElement(mn);
                    continue;
                }
                // A node already defined in any loaded module, or under INIT in the import module,
                // needs no copy and counts as found.
                mn = getNodeInModules(importFromName);
                if(mn != null)
                {
                    continue;
       		}
		mn = importModule.nodeList.get(new StringBuffer("INIT::=").append(importFromName).toString());
		if(mn != null)
		{
		    continue;
		}
	
		
      		MibTrap mt = (MibTrap)importModule.trapList.get(importFromName);
                if(mt != null)
                {
                     trapList.put(importFromName, mt);
                     continue;
        	}
       		MibMacro mm = (MibMacro)importModule.macroList.get(importFromName);
                if(mm != null)
                {
            		macroList.put(importFromName,mm);
            		continue;
        	}
 
		// Oops, didn't find the object!
                throw new MibException(new StringBuffer(("IMPORTS: Cannot find ")).append(importFromName).append(" in ").append(fromModule).toString());
        }
        
        

    }
    
    public void setRootNode(MibNode rn)
    {root = rn;

    }
	public Hashtable getTCList()
	{
		return tcList;
	}
	public SnmpOID getSnmpOID(String label)
	{
		return super.getSnmpOID(label);
	}
	public String getFileName()
	{
		return filename;
	}

	/**
	 * Reads the inherited isVersion2Mib, not the private isSMIV1 field used during parsing.
	 */
	public boolean isSMIV1()
	{
		if(isVersion2Mib)
			return false;
		return true;
	}
	public Hashtable getNodeList()
	{
		return nodeList;
	}
	/**
	 * Operations that are not AgentMibOperations are treated as run time.
	 */
	public boolean isRunTime()
	{
		if (mibOps instanceof AgentMibOperations )
			return ((AgentMibOperations)mibOps).isRunTime();
		return true;
	}
	/**
	 * Returns the removed trap, or null when no trap has that label.
	 */
	public MibTrap removeTrap(String label)
	{
		Object o = trapList.remove(label);
		if (o != null )
			return (MibTrap)o;
		return null;
    }
	public void setName(String name)
	{
		this.name= name;
	}
	public void setFileName(String fileName)
	{
		this.filename =fileName;
	}
	/**
	 * Breadth-first walk from the root: v grows while it is scanned, so a root with children A and
	 * B, where A has child A1, yields root, A, B, A1.
	 */
	public Enumeration getDefinedNodes()
	{
		Vector v = new Vector();
		v.addElement(getRootNode());
		for(int i=0;i<v.size();i++)
		{
			Vector cv = ((MibNode) v.elementAt(i)).getChildList();
			for(int j=0;j<cv.size();j++)
			{
				MibNode node = (MibNode)cv.elementAt(j);
				v.addElement(cv.elementAt(j));
			}
		}
		return v.elements();
	}
	/**
	 * Returns the first module, in Hashtable enumeration order, that has the node under its own
	 * "<module>::=" key, or null if none does.
	 */
	private MibNode getNodeInModules(String nodeName)
	{ 
        Enumeration moduleEnum = mibOps.modules.elements();
		while (moduleEnum.hasMoreElements())
        {
			MibModule importModule = (MibModule)moduleEnum.nextElement();
        	Object o = importModule.nodeList.get(new StringBuffer(importModule.name).append("::=").append(nodeName).toString());
        	if(o != null)
        		return (MibNode)o;
		}
		return null;
	}
	public Vector getObjImports()
	{
		return objImports;
	}
	/**
	 * Returns null when there are no imports, otherwise one module name per Imports entry in
	 * order, repeats kept.
	 */
	public Vector getImportedModuleNames()
	{
		if(objImports == null || objImports.size() == 0)
			return null;
		Vector tv =new Vector();
		for(int i=0;i<objImports.size(); i++)
		{
			Imports temp  = (Imports) objImports.elementAt(i);
			tv.addElement(temp.getModuleName());
		}
		return tv;
	}
}
