/*
 * Generates the Java source text for one SNMP table-entry class from a MIB entry node.
 * getFileString assembles a header, imports, a doc block, the class declaration, one protected
 * field per column, getter and setter methods, and, for RowStatus tables, column-count helpers.
 * Flags set through the setters decide which nodes are emitted, whether setters are synchronized,
 * and whether output is appended to a local buffer or, in incremental mode, passed through
 * FileHandle checks whose returned buffer is used instead. getEntryMethods leaves columnCount
 * behind for addColumnVarsAndMethods, so it must run first, as getFileString does.
 * getVariableDeclarations can also write a per-table default-value text file under the destination
 * directory.
 */
package com.adventnet.builder.compiler.srcgen;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.utils.agent.utils_2;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class NodeObjectGroupEntry
{
  private FileHandle fileHandle;
  /**
   * When true, every generated piece goes to a FileHandle check method instead of the local
   * buffer, so fileHandle must be set before generating.
   */
  private boolean incremental = false;
  /**
   * Replaced by each FileHandle call, so after generation it holds only what the last call
   * returned.
   */
  private StringBuffer incrementalBuff;
  private boolean rowStatus = false;
	private boolean setters = false;
	/**
	 * Static, so this flag and isGenSelected are shared by all instances; writeDefFtoVToFile runs
	 * only when both are true.
	 */
	static boolean defValSelected = false;
	static boolean isGenSelected = false;
	/**
	 * Collects one default-value line per emitted field declaration of an entry whose label ends
	 * in "Entry"; emptied at the end of each getVariableDeclarations call.
	 */
	StringBuffer defFileToVectorBuff = new StringBuffer();
  
	private boolean initializeVarsState = true;
  MibNode entryNode = null;
  private MibNode leafNode = null;
  /**
   * Elements may be MibNode or other objects: only MibNode elements produce fields and setters,
   * while membership tests also compare against node.toString().
   */
  Vector indexNames = null; 
	/**
	 * Membership is tested only with node.toString(), so a MibNode stored here never matches.
	 */
	Vector impliedVector = null;
  /**
   * When true, only the child identical to leafNode is emitted, and the class takes the leaf's
   * label as its name.
   */
  private boolean leafNodeSelected;
	/**
	 * Left by getEntryMethods as the index of the last child it visited, then reduced by the index
	 * count in addColumnVarsAndMethods.
	 */
	private int columnCount = 0;  
	/**
	 * Makes every generated setter synchronized and is passed on to the FileHandle checks.
	 */
	private boolean sync = false;

  String packageName = null;
  
  /**
   * Leaves entryNode null; it must be assigned before getFileString or getEntryMethods, which both
   * dereference it.
   */
  public NodeObjectGroupEntry()
  {
  }

  public NodeObjectGroupEntry(MibNode entryNode)
  {
     this(entryNode,null);
    
  }
  
  public NodeObjectGroupEntry(MibNode entryNode,String packageName)
  {
    this.entryNode = entryNode;
    this.packageName = packageName;
  }

	
	/**
	 * Emits a columnCount field with decrement and read methods, initialised to the count left by
	 * getEntryMethods minus the number of index names. Example: five children leave columnCount at
	 * 4, and two index names bring it to 2. Each call subtracts the index count again.
	 */
	StringBuffer addColumnVarsAndMethods(){
      StringBuffer sb = new StringBuffer();
      StringBuffer sb1 = new StringBuffer();
      sb1.append("// For RowStatus Handling\n");
			int indexSize = 0;
			if(indexNames != null)
				indexSize = indexNames.size();
			columnCount -= indexSize;

     sb1.append(new StringBuffer().append("  private int columnCount = ").append(columnCount).append(";\n\n").toString());
     sb1.append("  public void decrementCount(){\n");
     sb1.append("\t\tcolumnCount--;\n");
     sb1.append("  }\n\n");
     sb1.append("  public int getCount(){\n");
     sb1.append("\t\treturn columnCount;\n");
     sb1.append("  }\n");
     
     // In incremental mode the text and count go to FileHandle, and the returned buffer is empty.
     if( incremental )
     	incrementalBuff = fileHandle.checkCountForChange( "columnCount" , sb1 , columnCount );
     else{
     	sb.append(sb1.toString());
     }
     return sb;
  }
  
  /**
   * Builds a setter taking SnmpVar that inserts the validation text for the node's syntax, then
   * assigns the field from a local named after the label plus "Arr" for DateAndTime or plus "Str"
   * otherwise; the generated code compiles only if the validation text declares that local.
   */
  private StringBuffer generateSetEntryMethods(String ucaseLabel,MibNode node)
  {
      StringBuffer sb=new StringBuffer();
      sb.append("\n\n");
      sb.append(NodeObject.prependJavaDoc(node.getLabel(),(byte) -93));
      if(sync)
    	  sb.append("  public synchronized void set");
      else
    	  sb.append("  public void set");
      sb.append(new StringBuffer().append(ucaseLabel).append("(SnmpVar var) \n").toString());
      sb.append("\t\t\t\tthrows AgentSnmpException "+"{\n");
      sb.append("// fill up with necessary processing\n\n");
      LeafSyntax nodeSyntax = node.getSyntax();
      sb.append(NodeObject.getValidation(node, nodeSyntax));
      if(nodeSyntax.getName().trim().equalsIgnoreCase("DateAndTime"))
    	  sb.append(new StringBuffer().append("\t").append(node.getLabel()).append(" = ").append(node.getLabel()).append("Arr;\n").toString());
      else
    	  sb.append(new StringBuffer().append("\t").append(node.getLabel()).append(" = ").append(node.getLabel()).append("Str;\n").toString());
      sb.append("  }");
      sb.append("\n\n\n");
    
      return sb;
  }
  
  
  /**
   * Opens the abstract BaseTableEntry class; when sourceFileExists, element 0 of v, a
   * StringBuffer, takes the place of the default comment and declaration between the end and start
   * comment markers.
   */
  StringBuffer getBaseClassDeclaration( String fileName , Vector v , boolean sourceFileExists ){
    StringBuffer sb = new StringBuffer();
    sb.append( new StringBuffer().append( NodeObjectGroup.getHeader() ).append("\n\n").toString() );              
    sb.append( new StringBuffer().append( NodeObjectGroup.getImports(fileName) ).append("\n\n").toString() ); 
    
    String baseClassName = "BaseTableEntry";
    
    sb.append( NodeObject.getEndCommentString("") ); 
       
    if( sourceFileExists == true )
    {
        sb.append( (StringBuffer) v.elementAt(0) ); 
    }
    else
    {
        sb.append( NodeObject.getCommentString("") );
        sb.append("public abstract class ");
        sb.append(baseClassName);
        sb.append(" implements TableEntry\n");
    }
    sb.append(NodeObject.getStartCommentString("")); 
    sb.append("{\n");  
    
    return sb;
  }
  
  /**
   * Example: an entry labelled "my-Entry" yields "public class My_Entry extends BaseTableEntry".
   */
  StringBuffer getClassDeclaration(){
    StringBuffer sb = new StringBuffer();  
    String className = null;
    if(leafNodeSelected)
      className = (String) AgentUtil.stringFirstCharToUpper(leafNode.getLabel());
    else
      className = (String) AgentUtil.stringFirstCharToUpper(entryNode.getLabel());
      
    className = className.replace('-','_');
     
     sb.append("public class ");
     sb.append(className);
	
          sb.append(" extends BaseTableEntry");
	  sb.append("\t{\n");
     
     return sb;
  }
  
  /**
   * Walks the entry's children in order, emitting a getter and then a setter for each; setters for
   * the index entries are emitted once, before the first visited child's getter.
   */
  StringBuffer getEntryMethods(){
    StringBuffer sb = new StringBuffer();
    
    Vector v = entryNode.getChildList();
      int count =  v.size();
      boolean indexDone = false;
      for(int i = 0; i < count; i++ ) {
		  // Assigned before the leaf filter, so skipped children still update it; if no child
		  // matches leafNode it ends at count minus one.
		  columnCount = i;
          MibNode node = (MibNode)v.elementAt(i);
          if( leafNodeSelected ){
              if( node != leafNode )
                continue;
             else
                i = count;//Exit after entering the if block
          }
		  String mainCaseLabel ="";
		  String ucaseLabel ="";
          // indexDone is set inside the inner loop, but that loop still runs to its end, so every
          // MibNode index entry gets its setter in the same pass.
          if(indexNames != null  && indexDone==false)
          {
             for(int k = 0, nSize = indexNames.size(); k < nSize; k++ ){
                 Object indexEntry = indexNames.elementAt(k);
				  MibNode imp;
                if( indexEntry instanceof MibNode ){
                   imp = (MibNode) indexEntry;
                   ucaseLabel = (String) AgentUtil.stringFirstCharToUpper(imp.getLabel());
                   
                     
                    // FileHandle identifies setters by method name and by the label plus "Str",
                    // and getters by the bare label, matching the names used in the generated
                    // bodies.
                    if( incremental ){
						String set_methodString = getSetEntryMethods(ucaseLabel,imp).toString();
						String set_MethodNameString = new StringBuffer().append("set").append(ucaseLabel).toString();
						String  node_name = new StringBuffer().append(imp.getLabel()).append("Str").toString();

                        incrementalBuff = fileHandle.checkBufferForChange( set_MethodNameString , node_name, set_methodString, sync);
                    }
                    else
                      sb.append(getSetEntryMethods(ucaseLabel,imp).toString());					
					indexDone = true;
                }
            }
		 }
          mainCaseLabel =(String) AgentUtil.stringFirstCharToUpper(node.getLabel());
          // For access 0 this is an empty string, which in incremental mode is still handed to
          // FileHandle.
          String get_methodString = getGetEntryMethods(mainCaseLabel,node).toString();
          String get_MethodNameString = new StringBuffer().append("get").append(mainCaseLabel).toString();
          if(incremental)
          	incrementalBuff = fileHandle.checkBufferForChange( get_MethodNameString , node.getLabel(), get_methodString ,sync);
          else
          	sb.append( get_methodString );
          String set_methodString = getSetEntryMethods(mainCaseLabel,node).toString();  
          String set_MethodNameString = new StringBuffer().append("set").append(mainCaseLabel).toString();
          String  node_name = new StringBuffer().append(node.getLabel()).append("Str").toString();
          
          if(incremental){
            incrementalBuff = fileHandle.checkBufferForChange( set_MethodNameString , node_name, set_methodString ,sync);
          }
           else
            sb.append( set_methodString );
          
      }
    return sb;
  }
  
  /**
   * In incremental mode sb is still built but discarded, and the buffer from the last FileHandle
   * call is returned.
   */
  public StringBuffer getFileString()
  {
     StringBuffer sb = new StringBuffer();  
     sb.append( new StringBuffer().append( NodeObjectGroup.getHeader() ).append("\n\n").toString() );
     
     if( incremental )
        incrementalBuff = fileHandle.checkForPackage( packageName );
     
     sb.append( new StringBuffer().append( NodeObjectGroup.getImports(packageName) ).append("\n\n").toString() );
     
     sb.append( new StringBuffer().append( getJavaDoc(entryNode) ).append("\n\n").toString() );
     
     sb.append( new StringBuffer().append( getClassDeclaration() ).append("\n\n").toString() );
     sb.append( new StringBuffer().append( getVariableDeclarations(entryNode) ).append("\n\n").toString() );  
		
     sb.append(NodeObjectGroup.getMainRef( true ));
     sb.append("\n\n");
     // Must precede addColumnVarsAndMethods, because it sets the columnCount that method reads.
     sb.append( getEntryMethods() );     
		 
		if (rowStatus == true) {
			sb.append(addColumnVarsAndMethods());
			sb.append("\n\n");
		}
     
     sb.append( "}\n" ); 
          
     if(incremental)
     	return incrementalBuff;
     
     return sb;  
  }
  
  /**
   * Returns an empty buffer for access 0; DateAndTime columns return byte[], others the type from
   * NodeObject.getDataTypeString, and the body returns the field named by the label after the
   * get-validation text.
   */
  StringBuffer getGetEntryMethods(String ucaseLabel,MibNode node){
      StringBuffer sb=new StringBuffer();
				
      if(node.getAccess()==0)
         return sb;
		
      sb.append( NodeObject.prependJavaDoc( node.getLabel(), (byte) -96 ) );
      LeafSyntax nodeSyntax = node.getSyntax();
	if(nodeSyntax.getName().trim().equalsIgnoreCase("DateAndTime"))
		sb.append( "  public byte[] get");
	else
	{
		sb.append("  public ");
		sb.append( NodeObject.getDataTypeString(node) );
		sb.append(" get");
	}
      sb.append(new StringBuffer().append(ucaseLabel).append("() \n").toString());
      sb.append("\t\t\t\tthrows AgentSnmpException "+"{\n");
      sb.append("// fill up with necessary processing\n");
      sb.append( NodeObject.getValidationForGet(node, nodeSyntax) );        
      sb.append( new StringBuffer().append("\treturn ").append(node.getLabel()).append(";\n").toString() );
			
      sb.append("  }");             
      sb.append("\n");
    
      return sb;
  }
  
  /**
   * Emits the instanceOID field, its accessors and a computeInstanceOID stub returning null, then
   * the user region: element 1 of v when sourceFileExists, otherwise a default comment.
   */
  StringBuffer getInterfaceDeclarations( Vector v , boolean sourceFileExists ){
    StringBuffer sb = new StringBuffer();
   
    sb.append("  protected int[] instanceOID;\n\n");
    sb.append("/**\n");
    sb.append("*Part of interface TableEntry \n");
     sb.append("*@returns instanceOID\n");
     sb.append("*/\n");
     sb.append("  public int[] getInstanceOID(){\n");
     sb.append("\t\treturn instanceOID;\n");
     sb.append("  }\n\n");
     
     sb.append("/**\n");
     sb.append("*Part of interface TableEntry \n");
     sb.append("*set the instanceOID\n");
     sb.append("*/\n");
     sb.append("  public void setInstanceOID(int [] instanceOID){\n");
     sb.append("\t\tthis.instanceOID =  instanceOID;\n");
     sb.append("  }\n\n");
         
     sb.append("/**\n");
     sb.append("*@seealso AgentUtil.encodeInstanceString\n");
     sb.append("*/\n");
     sb.append("  public int [] computeInstanceOID(){\n");
     sb.append("// fill up with necessary processing for encoding index \n");
     sb.append("\treturn null;\n");
     sb.append("  }\n\n\n");
     sb.append( NodeObject.getEndCommentString("") ); 

     if( sourceFileExists == true )
         sb.append( (StringBuffer) v.elementAt(1) );
     else
        sb.append( NodeObject.getCommentString("") ); 
 
     sb.append(NodeObject.getStartCommentString(""));
     return sb;
  }
  
  /**
   * Example: label "ifEntry" gives the line "* ifEntry group".
   */
  private StringBuffer getJavaDoc( MibNode node ){
    StringBuffer sb = new StringBuffer();
    sb.append("/** \n");
    sb.append("* Contains the data handling under \n");
    sb.append(new StringBuffer().append("* ").append(node.getLabel()).append(" group\n").toString());
    sb.append("*/ \n");
    
    return sb;
  
  }
  
  /**
   * Always returns an empty buffer.
   */
  StringBuffer getSetEntryMethods(){
     StringBuffer sb=new StringBuffer();
     return sb;
  }
  
  /**
   * Index membership, by string or by object, implied-index membership by string, and then the
   * setters flag each produce a setter regardless of access; past those checks, access values
   * 43690 and 0 produce none and any other access does.
   */
  private StringBuffer getSetEntryMethods(String ucaseLabel,MibNode node){
    StringBuffer sb=new StringBuffer();
    if(indexNames != null)
    {
       if(indexNames.contains(node.toString()) )
       {
           sb.append(generateSetEntryMethods(ucaseLabel,node));
           return sb;
       }  
       else if(indexNames.contains(node) )
       {
           sb.append(generateSetEntryMethods(ucaseLabel,node));
           return sb;
       }
    }
    if( impliedVector != null ){
			if( impliedVector.contains( node.toString()))
      {
         sb.append( generateSetEntryMethods(ucaseLabel,node) );
         return sb;
      }    
    }
		if(setters) {
			sb.append(generateSetEntryMethods(ucaseLabel,node));
    }
	else if(node.getAccess()==43690)
	{
	}
    else if(node.getAccess()==0)
    {
    }
    else 
    {
        sb.append(generateSetEntryMethods(ucaseLabel,node));
    }
     return sb;
  }
  
  /**
   * Declares one protected field per child, putting the declarations for all MibNode index entries
   * on the first visited child's line; each declaration is the text from getDefaultInitialiser
   * followed by " ;".
   */
  StringBuffer getVariableDeclarations(MibNode node){
    StringBuffer sb=new StringBuffer();
    Vector v = node.getChildList();
    int count =  v.size();
    boolean indexDone=false;
    for(int i=0;i<count;i++)
    {
      MibNode node1 = (MibNode)v.elementAt(i);  
      if( leafNodeSelected ){
          if( node1 != leafNode )
              continue;
          else
            i = count;//Exit after entering the if block
      }
      String access = "",str="";
      if(indexNames != null && indexDone==false)
      {
         for(int k = 0, nSize = indexNames.size(); k < nSize; k++ ){
             Object indexEntry = indexNames.elementAt(k);
             MibNode imp;
            if( indexEntry instanceof MibNode ){
               access += "protected ";
               imp = (MibNode) indexEntry;
	       access += NodeObjectGroup.getDefaultInitialiser(imp,initializeVarsState);
	       access += " ;";
	       // Checks the entry node's label, not the child's, so every declaration adds a
	       // default-value line only for entries ending in "Entry".
	       if(node.getLabel().endsWith("Entry")) {
			defFileToVectorBuff.append(NodeObjectGroup.getDefFileToVBuffString());
		}
		indexDone=true;
            }

	}
      }
      
      access += "protected ";
      access += NodeObjectGroup.getDefaultInitialiser(node1,initializeVarsState);
      access += " ;";
	      if(node.getLabel().endsWith("Entry")) {
			defFileToVectorBuff.append(NodeObjectGroup.getDefFileToVBuffString());
		}
      str=node1.getLabel();
      // In incremental mode FileHandle receives the declaration together with the child's label.
      if( incremental )
          incrementalBuff = fileHandle.checkWhetherNodeDefined( access , str );
      else
          sb.append( new StringBuffer().append( access ).append("\n").toString() );
		
			}
			String nodeName = node.getLabel();
			if(nodeName.endsWith("Entry")) {
				// The file is written only when both static flags are set.
				if (isGenSelected) {
					if(defValSelected) {
						writeDefFtoVToFile(nodeName, defFileToVectorBuff.toString());
					}
        }
			}
		// Reset on every call, so a later table starts with an empty default-value buffer.
		defFileToVectorBuff = new StringBuffer();
     
       return sb;
  }


	public static  void setDefValSelected(boolean st) {
		defValSelected = st;
	}


	public  void setFileHandle(FileHandle fileHandle)
	{
		this.fileHandle = fileHandle;
	}
	public static void setGenSelected(boolean st) {
		isGenSelected = st;
	}


	public void setImpliedIndex(Vector v) {
		impliedVector = v;
	}
	
	public  void setIncremental(boolean incremental)
	{
		this.incremental = incremental;
	}
	  
	public void setIncrementalBuff(StringBuffer incrementalBuff)
	{
		this.incrementalBuff = incrementalBuff;
	}

	public void setIndexNames(Vector v) {
		indexNames = v;
	}

	  public void setInitializeVarsState( boolean initializeVarsState)
	  {
		this.initializeVarsState = initializeVarsState;
	  }	

	public void setLeafNode(MibNode node) {
		leafNode = node;
	}

	public void setLeafNodeSelected(boolean b) {
		leafNodeSelected = b;
	}

	
	void setPackageName(String name){
	
		packageName = name;
	
	}

	  public void setRowStatus(boolean rowStatus) {
		this.rowStatus = rowStatus;
	}
	  public void setSetters(boolean b) {
			setters = b;
			}
	
	public void setSync(boolean sync){
		this.sync = sync;
	}

	/**
	 * Writes the collected defaults to fileToVector under the destination directory, named after
	 * the part of entryName before its first "Entry" plus "Table.txt": "ifEntry" gives
	 * "ifTable.txt". A name without "Entry" makes indexOf return -1, and substring then throws.
	 */
	public void writeDefFtoVToFile(String entryName, String sb) {
		//Creating default file to vector file for tables
		String defFileToVectorFileName = entryName.substring(0, entryName.indexOf("Entry"))+"Table.txt";
		String projRoot = NodeObjectGroup.getDestinationDir();
		String dirN = projRoot+File.separator+"fileToVector";
		String fileN = ".";
		
		// The file is opened through "." plus a separator plus dirN, while d and f1 use dirN
		// directly.
		fileN += File.separator+dirN+File.separator+defFileToVectorFileName;
		File d = new File(dirN);
		// mkdir creates only the last directory level, so the destination directory itself has to
		// exist.
		if(!d.exists())
			d.mkdir();
		File f1 = new File(d,defFileToVectorFileName);
		// Creates an empty file so the read loop below starts on an existing file of length zero.
		if(!f1.exists()) {
			try { 
			new FileOutputStream(f1).close();
			} catch(IOException ioe) {
				ioe.printStackTrace();
			}
		}
		File fileOld = null;
		File filenew = null;
		try {
				utils_2.checkFilePerms(fileN,"rw");
				RandomAccessFile inputFile  = new RandomAccessFile(fileN,"rw");
				String tmp = null;
				StringBuffer str2 = new StringBuffer();
				// Reads line by line; any line that starts with "#" after trimming ends the method
				// with the file untouched, so a file containing such a line keeps its content
				// across regenerations.
				while(inputFile.length() > inputFile.getFilePointer()) {
					tmp = inputFile.readLine().trim();
					if(tmp.startsWith("#")) {
						inputFile.close();
						return;
					}
					else if (tmp.startsWith("\n")) {
						str2.append("\n");
					}
				}
				inputFile.close();
				// The old file is renamed to a "_" prefixed backup before rewriting; the catch
				// block renames it back on failure, and after success the backup stays.
				fileOld = new File(fileN);
				filenew = new File(dirN+File.separator+"_"+defFileToVectorFileName);
				fileOld.renameTo(filenew);
				str2.append(sb+"\n");
				FileOutputStream fos = new FileOutputStream(fileN);
				DataOutputStream dos = new DataOutputStream(fos);
				// writeBytes writes only the low eight bits of each char.
				dos.writeBytes(str2.toString());
				dos.close();
				fos.close();
			} catch (Exception e) {
				if (filenew != null)
					filenew.renameTo(fileOld);
				System.out.println("Exception while creating file "+e);
				e.printStackTrace();
			}
		
	
		
		
	}


}
