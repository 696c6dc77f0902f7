package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibModule;
import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.utils.agent.TraceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;

/**
 * An extension to the AgentClause support provided by the com.adventnet.mibs package
 * This class can be be directly instantiated and be used to parse
 * AgentClauses & extracting the information
 *
 */

public class AgentMibModuleExtension
{
        AgentMibModule module;
	AgentMibOperations mibOps = null;

        /** Loads the Mib file with the
         * runTime property set to false, so that all agentclause/macro codes are not
         * executed, and parses the agent clauses of the matching .acs file.
         * @param mibName   The ASN.1 Mib module File to be loaded
         * @param mibOps    The AgentMibOperations used to load the module
         * @see        com.adventnet.snmp.mibs.AgentMibModule
         * @exception  IOException Got IOException while loading mib and parse error file
         * @exception MibException Exception occured while parsing
         */
     public AgentMibModuleExtension(String mibName, AgentMibOperations mibOps )
                                                throws IOException, MibException,FileNotFoundException
     {

	 this.mibOps = mibOps;
	// Runtime is turned off before the load so agentclause code is not run; the flag stays off on
	// the caller's mibOps afterwards.
	mibOps.setRunTime(false);
	module = (AgentMibModule )mibOps.loadMibModule(mibName);

	  // now parse the mibName.ACS file for agent clauses for these
            // nodes 
	checkForExistance(mibName,module); 

  }

     public AgentMibModuleExtension(String mibName,AgentMibModule module )
                                                throws IOException, MibException,FileNotFoundException
     {
	 this.module = module;
	  checkForExistance(mibName, module);
     }
   

    private void checkForExistance(String mibName,AgentMibModule module) throws MibException, IOException
   {
	try
        {
	    // findAcsFile throws when there is no .acs file. That is caught below and only traced, so
	    // the module gets no clauses. Other IO and parse errors propagate.
	    File f = new File(findAcsFile(mibName));
	    if(!f.exists())
	    {
		return ;	
	    }
	    System.out.println(" File Exists");
	    parseFile(f,module);
        }
	catch(FileNotFoundException e)
 	{
	    TraceUtils.methodTrace("file not found");
	}
        
    }

    private void parseFile(File f, AgentMibModule module) throws MibException,FileNotFoundException,IOException
    {

	AgentMibNode node=null;
	// Without a module no node can be looked up, so the file is not read.
	if(module == null)
	{
	 TraceUtils.methodTrace(" No Module specified to parse" );
	return;
        }
	FileInputStream fis=new FileInputStream(f);
	BufferedReader r = new BufferedReader(new InputStreamReader(fis));
        StreamTokenizer st = new StreamTokenizer(r);	 
		
	try {
	 st.nextToken();
	 st.pushBack();
	 String token;
        while(st.nextToken()!= st.TT_EOF)
        {
	   // Numbers and single characters carry no word, so they are skipped.
	   while(st.sval == null && st.ttype != st.TT_EOF)
	           st.nextToken();
	   if(st.ttype == st.TT_EOF)
		break;

	   // skip words up to the next AGENTCLAUSE
	   while(!st.sval.equals("AGENTCLAUSE"))
	   {
	     // An END AGENTCLAUSE pair is stepped over, so the closing word is not taken as a new
	     // clause.
	     if((st.sval != null) && st.sval.equals("END") )
		{
		  st.nextToken();
		  if( (st.sval != null) && st.sval.equals("AGENTCLAUSE"))
		   st.nextToken();
		 }
		 int ttype = st.nextToken();
		 while(st.sval == null && ttype != st.TT_EOF)
			ttype = st.nextToken();
	    
	     if(ttype == st.TT_EOF) // End of File case
			break;
	   }
	
          // An error in one clause is printed and the loop goes on with the next.
          try 
	  {	
            // Pushing back makes the next read return the word just found again.
            st.pushBack();
	    token = module.nextToken(st);
	    if(token.equals("AGENTCLAUSE"))
	    {
		st.nextToken();
		if(st.sval == null)
		{		
		 System.err.println("null node entered");
		 continue;
		}
		// The word after AGENTCLAUSE names the node the clause belongs to.
		String s=st.sval.trim();

		 try  
		{
		// A node of another type throws ClassCastException; it and an unknown name are reported
		// and skipped.
		node= (AgentMibNode) module.getMibNodeByName(s);
		if(node == null)
		{
		 System.err.println(s+" No such node found in "+module.getName());
		 continue;
		}
		}
		catch(ClassCastException e)
                 {
                  System.err.println("Unable to assign agentClause for "+s);
                  continue;
                 }

		    st.nextToken();
	
		   // The syntax change lasts for the rest of the file.
		   initToken(st);
		   token = module.getToken(st);
	  }
	
	if(node != null)
	{
	AgentClause a=new AgentClause(token);
	// The node must be set before parseClause, since each command copies it while parsing.
	a.setMibNode(node);
	a.parseClause();
	node.setCommands(a);
	}
	token = module.nextToken(st);
	st.nextToken();
	st.pushBack();
        }
	catch (MibException me)
 	{
	System.err.println(" Exception occured while parsing");
	System.err.println(" "+me);
       	}
	catch (NullPointerException ne)
    	{ 
	 System.err.println(" Exception occured while parsing ");
	System.err.println(" "+ne);
        }    
  }
	} finally {
	 r.close();
	}
		
  }


   /**
    * '#' (0x23) to 'z' become word characters; the ordinaryChar calls then take '(', ')', ',', '.'
    * and ';' back out of that range, and '"' lies just below it.
    */
   private void initToken(StreamTokenizer stObj)
    {
	//default token definitions
	stObj.wordChars( '#', 'z');
	stObj.ordinaryChar( '"' );
	stObj.ordinaryChar( ';' );
	stObj.ordinaryChar( '(' );
	stObj.ordinaryChar( ')' );
	stObj.ordinaryChar( '.' );
	stObj.ordinaryChar( ',' );

    }




     private String findAcsFile(String mibName) throws FileNotFoundException
    {
        // Example: "mibs/x.v2.my" gives "mibs/x.acs", with the base cut at the first dot; with no
        // directory the parent is ".". Throws if that file does not exist.
        String path = mibName ;
        File file = new File(path);
        String fileName = file.getParent();
	if(fileName == null)
		fileName = ".";
        String base = file.getName();
        if (base == null)
                throw(new FileNotFoundException(mibName));
        if (base.indexOf('.') != -1)
                base = base.substring(0,base.indexOf('.'));
        String acsFile = new String(fileName+File.separator+base+".acs");
	 File locFile = new File(acsFile);
        if (!locFile.exists())
        {
                throw(new FileNotFoundException(acsFile));
        }
        return acsFile;
    }	

       public static void main(String args[])
    {

        AgentMibOperations aOp= new AgentMibOperations();  
	  if (args.length <= 0)
     {
       System.exit(0);
    }

           try{
	   
        // Built only for the load and parse it runs; failures are printed and the exit status
        // stays 0.
        AgentMibModuleExtension mo = new AgentMibModuleExtension(args[0],aOp);
	}
    catch(Exception e)
        {
	  System.out.println(" Exception occured while parsing "+e);
	  e.printStackTrace();
        }
	System.exit(0);
    }
}
