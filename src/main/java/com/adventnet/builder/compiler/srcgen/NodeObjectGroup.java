/*
 * Generates the Java source text of an SNMP agent from a MIB group node. It can produce a request
 * handler class for a scalar group or for a table, an instrument class holding scalar fields and
 * accessor stubs, and a bean info class; it also passes work to NodeObjectGroupEntry and
 * FileToVector for the entry and file-backed table classes. Callers first configure an instance
 * through its setters (leaf selection, package, destination directory, incremental mode, trap and
 * setter options), then call getFileString, createInstrumentCode, createEntry or
 * createFileToVector. The handler text is built by chaining the get*Declaration, get*Switch and
 * get*Processing builders, each of which appends fixed code with names and sub-ids taken from the
 * MIB tree. In incremental mode, user-edited regions read back from an existing file are spliced
 * in place of the default comment blocks, picked by their position in mergerVector.
 */
package com.adventnet.builder.compiler.srcgen;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.utils.agent.utils_2;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class NodeObjectGroup {
	Vector objGroupVector;
	Vector nodeObjVector;
	MibModule module = null; 
	/**
	 * Passed to NodeObject.isFileToVectorSelected in getTableProcessing to decide whether the
	 * generated table constructor attaches a FileToVector update listener.
	 */
	private Hashtable fileToVectorHash = null;
	String fileName;
	/**
	 * Set by getClassDeclarations and embedded in every generated debugPrintLow message, so
	 * getClassDeclarations must run before the process builders, which is the order getFileString
	 * uses.
	 */
	String classNameIdentifier = null;//used for debug info
	//rowstatus related vars

	private String setName = null;
	private String rowStatusNodeName = null;
	private String rowStatusVal = null;

	/**
	 * Static, so the directory set by setDestinationDir applies to every instance; when it is
	 * null, createEntry writes relative to the working directory.
	 */
	public static String destinationDir = null;
	MibNode node;
	String packageName = null;
	private boolean sync = false;
	private MibNode leafNode = null;
	/**
	 * When true, every loop over the children emits code only for leafNode and then ends, so the
	 * handler covers a single object instead of the whole group.
	 */
	private boolean leafNodeSelected;
	private SwingInterface swingInterface = null;
	private boolean singleInstrumentFile = false;
	private String singleInsFileName = null;
	private boolean setters = false; 
	private boolean isSetTrapDefined = false;
	boolean isGenSelected = true; 
	/**
	 * Chooses between null and default-value initialisers in generated field declarations;
	 * setInitializeVarsState also copies it into NodeObjectGroupEntry.
	 */
	private boolean initializeVarsState = true; 
	private boolean variableOptionChanged = false;

	/**
	 * Holds the existing instrument or entry file while incremental generation merges new methods
	 * into it; checkForFile opens it and readFileIntoStringBuffer drains it.
	 */
	private FileHandle fileHandle = new FileHandle();
	/**
	 * Used only by getFileString when the handler file already exists: mergerVector receives the
	 * user regions that later builders pick by index (0 to 8), and userHash receives the user
	 * buffers returned by getUserHash.
	 */
	private ReadFromFile merger = null;
	private Vector mergerVector = null;
	private Hashtable userHash = null;
	/**
	 * True when the table's entry has a writable RowStatus column; it switches the generated set,
	 * get and getnext logic to row-status semantics.
	 */
	boolean rowStatus = false;

	/**
	 * Collects the names of IMPLIED indices found by getTableSetProcessSwitch; it is never
	 * cleared, so each call adds to it, and it is handed to the entry and FileToVector generators.
	 */
	Vector impliedVector = new Vector();
	/**
	 * Filled by getTableSetProcessSwitch from the entry's INDEX clause, with unresolvable names
	 * removed and external indices replaced by their MibNode.
	 */
	Vector indexNames = null;

	/**
	 * In incremental mode this buffer holds the existing file text as it is merged; FileHandle
	 * calls return updated copies that replace it.
	 */
	private StringBuffer incrementalBuff;
	private boolean fileExists = false; 
	private boolean incremental = false;

	/**
	 * Passing a null file name lets getClassDeclarations take the class name from the node label.
	 */
	public NodeObjectGroup(MibNode node){
		this(node, null);
	}

	public NodeObjectGroup(MibNode node, String fileName){
		this.node = node;
		this.objGroupVector = new Vector();
		this.fileName = fileName;
	}
	/**
	 * Opens an existing target file so incremental merging can read it; when the file is absent,
	 * incremental mode is switched off so later steps emit fresh text.
	 */
	private void checkForFile(String fileName){
		File existFile = new File(NodeObjectGroup.destinationDir+File.separator+fileName);
		if(existFile.exists()){
			this.fileExists = true;
			fileHandle.openFile(existFile);
		}
		else{
			this.fileExists = false;
			this.incremental = false;
		}

	}



	/**
	 * Same existence test as checkForFile but without opening the file, because getFileString
	 * reads the handler through ReadFromFile itself.
	 */
	private void checkForRequestHandler(String fileName){
		File existFile = new File(NodeObjectGroup.destinationDir+File.separator+fileName);
		if(existFile.exists()){
			this.fileExists = true;
		}
		else{
			this.fileExists = false;
			this.incremental = false;
		}
	}

	/**
	 * Scans the columns of the first child (the entry) for one whose syntax name is RowStatus,
	 * ignoring case. rowStatusNodeName is set for every such column met, even a read-only one, but
	 * setName and rowStatusVal are set and true is returned only for the first writable one. For a
	 * column labelled fooStatus this gives setFooStatus and FOOSTATUS, the latter matching the
	 * constant getTableStaticValue emits for that column. The node must have at least one child,
	 * or elementAt throws.
	 */
	private boolean checkForRowStatus(){

		MibNode vlbNode = (MibNode)node.getChildList().elementAt(0);
		Vector varDecl = vlbNode.getChildList();
		int cntr = 0;
		int size = varDecl.size();
		for(cntr = 0; cntr < size; cntr++){
			MibNode tempNode = (MibNode)varDecl.elementAt(cntr);
			String dataType = tempNode.getSyntax().getName().trim();
			if( dataType.equalsIgnoreCase("RowStatus")){
				String nodeLabel = tempNode.getLabel();
				rowStatusNodeName = AgentUtil.stringFirstCharToUpper(nodeLabel);

				if(isNoAccessForSet(tempNode)== false){
					setName = "set"+AgentUtil.stringFirstCharToUpper(nodeLabel);
					rowStatusVal = nodeLabel.toUpperCase();
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Writes the entry class file, named after the leaf node or the first child. For
	 * destinationDir "/out" and label "ifEntry" the path is "/out/IfEntry.java". The path is added
	 * to sync and mapped to i in syncHash only on its first appearance, so repeated calls do not
	 * list it twice.
	 */
	public boolean createEntry(Vector sync, Hashtable syncHash, Integer i){
		rowStatus = checkForRowStatus();

		MibNode vlbNode = (MibNode)node.getChildList().elementAt(0);
		MibNode node1 = null;

		if(leafNodeSelected)
			node1 = this.leafNode;
		else 
			node1 = vlbNode;

		String fileName2 = null;
		//create Node object
		NodeObjectGroupEntry nodeEntry = new NodeObjectGroupEntry(vlbNode);
		nodeEntry.setPackageName(packageName);
		String fname = AgentUtil.stringFirstCharToUpper(node1.getLabel());
		fileName2 = fname+".java";
		// In incremental mode the existing entry file is opened and read into incrementalBuff
		// before the entry generator receives it, so user edits can be merged.
		if(incremental)
			checkForFile(fileName2);
		readFileIntoStringBuffer();

		nodeEntry.setFileHandle(fileHandle);
		nodeEntry.setIncremental(incremental);
		nodeEntry.setIncrementalBuff(incrementalBuff);

		nodeEntry.setRowStatus(rowStatus);

		nodeEntry.setSync(this.sync);

		nodeEntry.setIndexNames(this.indexNames);
		nodeEntry.setImpliedIndex(this.impliedVector);
		nodeEntry.setInitializeVarsState(this.initializeVarsState);
		nodeEntry.setSetters(this.setters);

		String fullFileName = null;
		if(destinationDir != null)
			fullFileName = destinationDir + File.separator + fileName2;
		else
			fullFileName = fileName2;
		if(syncHash.get(fullFileName) == null){
			sync.addElement(fullFileName);
			syncHash.put(fullFileName,i);
		}
		File file = new File(fullFileName);
		// If either NodeObject check returns true for the target, the method reports success
		// without writing anything.
		if(NodeObject.checkForExistence(file,fullFileName) == true) return true;
		if(NodeObject.isWritable(file,fullFileName) == true) return true;
		NodeObject.showMessage(fullFileName+"\n");
		// open a file output stream and write the contents
		DataOutputStream dataOut = null;
		try{
			dataOut = new DataOutputStream(new FileOutputStream(file));
			// The leaf settings are passed only here, just before the entry text is generated.
			nodeEntry.setLeafNodeSelected(this.leafNodeSelected);
			nodeEntry.setLeafNode(this.leafNode);
			dataOut.writeBytes(nodeEntry.getFileString().toString());
			dataOut.close();
		}catch(IOException  ioe){
			NodeObject.showMessage("Problem while generating source "+ioe);
			NodeObject.showMessage("\n");
			return false;
		}finally{
			if(dataOut != null){
				try{
					dataOut.close();
				}catch(IOException e){
				}
			}
		}
		return true;
	}

	/**
	 * Delegates to FileToVector with the entry node. indexNames and impliedVector are filled by
	 * getTableSetProcessSwitch, so they carry index data only if the handler was generated first
	 * on this instance. The result is whatever writeToFile returns.
	 */
	public boolean createFileToVector(Vector sync, Hashtable syncHash, Integer i){

		MibNode vlbNode = (MibNode)node.getChildList().elementAt(0);
		FileToVector fileToVectorObj = new FileToVector(vlbNode);
		fileToVectorObj.setPackageName(packageName);
		fileToVectorObj.setDestinationDir(destinationDir);
		fileToVectorObj.setIndexNames(this.indexNames);
		fileToVectorObj.setImpliedVector(impliedVector);
		if(fileToVectorObj.writeToFile(sync,syncHash,i))
			return true;
		else
			return false;
	}

	/**
	 * Builds the instrument class. In single-file mode getInstrumentClass is still called for its
	 * incremental side effects, but its text is dropped; only a marker comment is appended and the
	 * class is not closed, so the caller closes the shared class. Scalar groups also get field
	 * declarations. In incremental mode the merged incrementalBuff is returned and buff is
	 * discarded.
	 */
	StringBuffer createInstrumentCode(){
		StringBuffer buff = new StringBuffer();
		//generate the class name
		if(singleInstrumentFile == false)
			buff.append(this.getInstrumentClass(null, true));
		else{
			this.getInstrumentClass(singleInsFileName, false);
			buff.append("\n\n");
			buff.append("//generating stub code for "+node.toString());
			buff.append("\n\n");
		}

		if(isScalar(this.node) == true){
			buff.append(this.getVariableDeclarations(this.node));
			buff.append("\n\n");
		}
		buff.append(this.getInstrumentedMethods());
		//finish class definition
		if(singleInstrumentFile == false){
			buff.append("\n\n");
			buff.append("}");
		}
		if(this.incremental)
			return this.incrementalBuff;
		else
			return buff;
	}

	/**
	 * Emits the handler's instrument field; for label "foo-bar" the text is "  Foo_barInstrument
	 * instrument = null;". In single-file mode the shared file name is used as is, without
	 * capitalising or replacing hyphens.
	 */
	StringBuffer defineInstrument(MibNode node){
		StringBuffer buff = new StringBuffer();
		String refName = null;

		if(singleInstrumentFile == false){
			if(this.leafNodeSelected == true)
				refName = AgentUtil.stringFirstCharToUpper(this.leafNode.getLabel());
			else
				refName = AgentUtil.stringFirstCharToUpper(node.getLabel());
			refName = refName.replace('-','_');
			buff.append("  "+refName);
		}
		else
			buff.append("  "+this.singleInsFileName);
		buff.append("Instrument");
		buff.append(" instrument = null;");

		return buff;
	}

	/**
	 * These constants are what the generated RowStatus code compares against; VIRTUAL (7) lies
	 * outside the range accepted from a manager and is written only by the generated get code to
	 * mark a destroyed row for restore.
	 */
	StringBuffer defineRowStatusMembers(String entryName){
		StringBuffer buff = new StringBuffer();
		buff.append("  private "+entryName+" entryToAdd = null;\n\n");
		buff.append("  private static final int ACTIVE = 1;\n");
		buff.append("  private static final int NOT_IN_SERVICE = 2;\n");
		buff.append("  private static final int NOT_READY = 3;\n");
		buff.append("  private static final int CREATE_AND_GO = 4;\n");
		buff.append("  private static final int CREATE_AND_WAIT = 5;\n");
		buff.append("  private static final int DESTROY = 6;\n");		
		buff.append("  private static final int VIRTUAL = 7;\n\n");
		return buff;
	}



	/**
	 * Emits one send call per notification and per trap that NodeObject associates with the node,
	 * each preceded by trapVar when it is non-empty. A null result from either lookup adds
	 * nothing. The trap lookup needs module, while the notification lookup does not.
	 */
	StringBuffer generateTrap(MibNode node, String space,String trapVar){
		StringBuffer buff = new StringBuffer();
		Vector vTraps = NodeObject.isNotificationAssociatedWithNode(node);
		if(vTraps != null){
			for(int i = 0; i < vTraps.size(); i++){
				String trapName = (String) vTraps.elementAt(i);
				if(trapVar.length() > 0 )
					buff.append(space+trapVar+"\n");
				buff.append(space+"//Send trap\n");
				buff.append(space+"agentName.send"+trapName+"(varb);\n");
				buff.append("\n");
			}
		}
		vTraps = NodeObject.isTrapAssociatedWithNode(node, module);
		if(vTraps != null){
			for(int i = 0; i < vTraps.size(); i++){
				String trapName = (String) vTraps.elementAt(i);
				if(trapVar.length() > 0 )
					buff.append(space+trapVar+"\n");
				buff.append(space+"//Send trap\n");
				buff.append(space+"agentName.send"+trapName+"(varb);\n");
				buff.append("\n");
			}
		}
		return buff;
	}

	/**
	 * The generated addRow forwards to the table model; the RowStatus code calls it when a row is
	 * created or restored.
	 */
	StringBuffer getAddRow(String entryName){
		StringBuffer ret = new StringBuffer();
		ret.append("  private void addRow ("+entryName+" entry)\n");
		ret.append("\t\t\t\tthrows AgentSnmpException{\n\n");

		ret.append("\t\ttModelComplete.addRow (entry);\n");
		ret.append("  }\n");
		ret.append("\n");
		return ret;
	}

	/**
	 * The generated getEventSetDescriptors returns two descriptors, one for registration events
	 * and one for trap generation, both bound to the class named by beanName. If introspection
	 * throws, the generated method prints the error and returns null.
	 */
	static StringBuffer getBeanInfoBody(String beanName){
		StringBuffer ret = new StringBuffer();

		ret.append("\n");
		ret.append("  public java.awt.Image getIcon(int kind) {\n");
		ret.append("\t\treturn loadImage(\"../images/File.gif\");\n");
		ret.append("  }");
		ret.append("\n\n");
		ret.append("\t\t// return the event set descriptors\n");
		ret.append("  public EventSetDescriptor[] getEventSetDescriptors(){\n");
		ret.append("\t\ttry{\n");
		ret.append("\t\t\tString [] names = { \"registrationPerformed\"};\n");
		ret.append("\t\t\t\t// create the event set descriptor\n");
		ret.append("\t\t\tEventSetDescriptor ed = new EventSetDescriptor("+beanName+".class,\n");
		ret.append("\t\t\t\t\t\t\"Registration Event\",\n");
		ret.append("\t\t\t\t\t\tcom.adventnet.snmp.snmp2.agent.RegistrationListener.class,\n");
		ret.append("\t\t\t\t\t\tnames,\n");
		ret.append("\t\t\t\t\t\t\"addRegistrationListener\",\n");
		ret.append("\t\t\t\t\t\t\"removeRegistrationListener\");\n");

		//generate for the trap Send event
		ret.append("\t\t\tString [] names1 = { \"sendTrap\"};\n");
		ret.append("\t\t\t\t// create the event set descriptor\n");
		ret.append("\t\t\tEventSetDescriptor ed1 = new EventSetDescriptor("+beanName+".class,\n");
		ret.append("\t\t\t\t\t\t\"TrapRequest Event\",\n");
		ret.append("\t\t\t\t\t\tcom.adventnet.snmp.snmp2.agent.TrapGenListener.class,\n");
		ret.append("\t\t\t\t\t\tnames1,\n");
		ret.append("\t\t\t\t\t\t\"addTrapGenListener\",\n");
		ret.append("\t\t\t\t\t\t\"removeTrapGenListener\");\n");

		ret.append("\t\t\t\t// create the descriptor array and return it\n");
		ret.append("\t\t\tEventSetDescriptor[] eda = { ed,ed1 } ;\n");
		ret.append("\n");
		ret.append("\t\t\treturn eda;\n");
		ret.append("\t\t}\n");
		ret.append("\t\tcatch (Exception e){\n");
		ret.append("\t\t\tSystem.err.println (\" Caught Introspection exception \" + e.getMessage());\n");
		ret.append("\t\t\te.printStackTrace();\n");
		ret.append("\n");
		ret.append("\t\t\treturn null;\n");
		ret.append("\t\t}\n");
		ret.append("  }\n");
		return ret;
	}

	/**
	 * The bean info class name is built from the same capitalised, hyphen-free label as the
	 * handler, so "foo-bar" yields Foo_barRequestHandlerBeanInfo describing Foo_barRequestHandler.
	 */
	public StringBuffer getBeanInfoString(){
		StringBuffer ret = new StringBuffer();

		ret.append(getHeader());
		ret.append("\n\n");
		ret.append("//Imports\n");
		ret.append(getImports(this.packageName));

		ret.append("//Imports for BEANS\n");
		ret.append("import java.beans.*;");
		ret.append("\n\n");




		//class declaration
		String beanName = null;

		if(this.leafNodeSelected)
			beanName = AgentUtil.stringFirstCharToUpper(this.leafNode.getLabel());
		else
			beanName = AgentUtil.stringFirstCharToUpper(node.getLabel());
		beanName = beanName.replace('-','_'); 

		ret.append("public class "+beanName+"RequestHandlerBeanInfo ");	

		ret.append("extends SimpleBeanInfo {\n");
		ret.append(getBeanInfoBody(beanName+"RequestHandler"));
		ret.append("}");
		ret.append("\n\n");
		return ret;

	}

	/**
	 * The generated method decrements the entry's count only when obj, the column's previous
	 * value, is null; it then sets NOT_IN_SERVICE if the count reaches zero and NOT_READY
	 * otherwise. It calls the setter named by setName, so checkForRowStatus must have found a
	 * writable RowStatus column.
	 */
	StringBuffer getChangeToNotInService(String entryType){
		StringBuffer ret = new StringBuffer();
		ret.append("\n\n");
		ret.append("  private void changeToNotInService(");
		ret.append(entryType+" ent,Object obj)\n");
		ret.append("\t\t\t\t\tthrows AgentSnmpException{\n\n");
		ret.append("\t\tif(obj == null)\n");
		ret.append("\t\t\tent.decrementCount();\n\n");
		ret.append("\t\tif(ent.getCount() == 0)\n");
		ret.append("\t\t\tent."+setName+"(new SnmpInt(NOT_IN_SERVICE));\n");
		ret.append("\t\telse\n");
		ret.append("\t\t\tent."+setName+"(new SnmpInt(NOT_READY));\n\n");
		ret.append("  }\n");
		ret.append("\n");
		return ret;

	}

	/**
	 * The generated check is true only when the row's status column equals ACTIVE; the getter name
	 * comes from rowStatusNodeName.
	 */
	StringBuffer getCheckForRowStatus(String entryType){
		StringBuffer ret = new StringBuffer();
		ret.append("  boolean checkForRowStatus("+entryType+" entry)\n");
		ret.append("\t\t\tthrows AgentSnmpException {\n\n");
		ret.append("\t\tif(entry.get"+rowStatusNodeName+"().intValue() == ACTIVE)\n");
		ret.append("\t\t\treturn true;\n");
		ret.append("\t\telse\n");
		ret.append("\t\t\treturn false;\n");
		ret.append("  }\n\n");
		return ret;
	}


	/**
	 * get the declarations
	 */
	StringBuffer getClassDeclarations(MibNode nd){
		StringBuffer buff = new StringBuffer();
		String name = null;
		buff.append("public class ");
		this.fileName = AgentUtil.stringFirstCharToUpper(this.getFileName());

		if(this.fileName != null){
			this.fileName = this.fileName.replace('-','_');
			buff.append(this.fileName);
			this.classNameIdentifier = this.fileName+"RequestHandler";
		}
		else{
			name = AgentUtil.stringFirstCharToUpper(nd.getLabel());
			name.replace('-','_');
			buff.append(name);
			this.classNameIdentifier = name+"RequestHandler";
		}
		buff.append("RequestHandler");
		if(isScalar(nd) == true)
			buff.append(" extends SimpleRequestHandler {\n");
		else
			buff.append(" extends BaseTableRequestHandler {\n");
		return buff;
	}

	/**
	 * Emits the scalar handler constructor. The class name comes from this.fileName when
	 * getClassDeclarations has already set it, which keeps the constructor matching the declared
	 * class.
	 */
	StringBuffer getConstructorCode(MibNode node){
		StringBuffer ret = new StringBuffer();
		String refName = null;

		if(leafNodeSelected)
			refName = this.leafNode.getLabel();
		else
			refName = node.getLabel();

		refName = refName.replace('-','_');

		ret.append("  public ");	
		if(this.fileName != null)
			ret.append(this.fileName);
		else
			ret.append(AgentUtil.stringFirstCharToUpper(refName));
		ret.append("RequestHandler");

		ret.append("("+NodeObject.getAgentName()+" agentRef)"+"{\n");

		ret.append("\t\t agentName = agentRef;\n");
		ret.append("\t\tinstrument = new ");
		if(singleInstrumentFile == true)
			ret.append(singleInsFileName);
		else
			ret.append(AgentUtil.stringFirstCharToUpper(refName));
		ret.append("Instrument();\n");
		ret.append("\t\tinstrument.setAgentRef(agentName);\n");
		ret.append("  }\n\n");
		return ret;
	}
	/**
	 * Scratch buffer for the default value chosen by getDefaultInitialiser; it is copied to
	 * defFileToVBuffString and reset after every call, so the string holds only the most recent
	 * default.
	 */
	static StringBuffer defFileToVectorBuff = new StringBuffer();
	static String defFileToVBuffString = "";
	/**
	 * Returns the last default value recorded by getDefaultInitialiser, followed by a "|"
	 * character.
	 */
	public static String getDefFileToVBuffString() {
		return defFileToVBuffString+"|";
	}

	/**
	 * Builds "Type label = value" for a node's field declaration, choosing Type by its syntax type
	 * code and value from the decoded DEFVAL or a fixed fallback. When initializeVarsState is
	 * false, every case yields null instead. Any exception while decoding is treated as having no
	 * DEFVAL. Returns null when the node or its syntax is null.
	 */
	static String getDefaultInitialiser(MibNode node,boolean initializeVarsState){
		if(node == null) return null;

		LeafSyntax syntax = node.getSyntax();
		String init = null;
		if(syntax == null) return null;

		SnmpVar defVal = null;
		try{
			defVal = node.decodeDefval();
		}catch(Exception ee){
		}
		String defValStr = null;

		if(defVal != null)
			defValStr = defVal.toString();

		switch(syntax.getType()){
		case 2:
			init = "Integer "+node.getLabel()+" = ";
			if(initializeVarsState == false) 
				init +="null";
			else{
				if(defValStr != null){
					String tempDefVal = defValStr;
					// An enumerated DEFVAL label is turned into its number by syntax.getInt; when
					// that yields -1 the text is parsed as a decimal, so a text of "5" gives "new
					// Integer(5)", and non-numeric text makes parseInt throw
					// NumberFormatException.
					int syntaxInt = syntax.getInt(tempDefVal);
					if(syntaxInt == -1){
						syntaxInt = Integer.parseInt(tempDefVal);
					}
					init += "new Integer("+syntaxInt+")";
					defFileToVectorBuff.append(syntaxInt);
				}
				else{
					init +="new Integer(1)";
					defFileToVectorBuff.append(1);
				}
			}
			break;

		case 65:
		case 66:
		case 67:
			init = "Long  "+node.getLabel()+" = ";
			if(initializeVarsState == false) 
				init +="null";
			else{
				if(defValStr != null){
					// For type codes 65 to 67 the decoded default is cast to SnmpUnsignedInt, so a
					// decoder returning another SnmpVar type here would raise ClassCastException.
					SnmpUnsignedInt  unsigned = (SnmpUnsignedInt)defVal;
					long syntaxlong = unsigned.longValue();

					init += "new Long("+syntaxlong+")";
					defFileToVectorBuff.append(syntaxlong);
				}
				else{
					init +="new Long(1)";
					defFileToVectorBuff.append(1);
				}
			}
			break;

		case 70:
			// the default value is not taken over for this type
			init = "Long  "+node.getLabel()+" = ";
			if(initializeVarsState == false) 
				init +="null";
			else{
				init +="new Long(1)";
				defFileToVectorBuff.append(1);
			}
			break;

		case 3:
			init = "String "+node.getLabel()+" = ";
			if(initializeVarsState == false)
				init +="null";
			else{
				if(defValStr != null){
					String ss = defValStr;
					init += "\""+ss+"\"";
					defFileToVectorBuff.append(ss);
				}
				else{
					init +="\"0\"";
					defFileToVectorBuff.append(0);
				}
			}
			break;

		case 4:
			// For the DateAndTime syntax the field is a byte array; a DEFVAL becomes a string
			// literal converted with getBytes, and with no DEFVAL the fixed byte literal below is
			// used while the label is recorded as the default.
			if(syntax.getName().trim().equalsIgnoreCase("DateAndTime"))
				init = "byte[] "+node.getLabel()+" = ";
			else
				init = "String "+node.getLabel()+" = ";
			if(initializeVarsState == false)
				init += "null";
			else{
				if(defValStr != null){
					String ss = defValStr;
					if(syntax.getName().trim().equalsIgnoreCase("DateAndTime"))
						init += "\""+ss+"\".getBytes()";
					else
						init += "\""+ss+"\"";
					defFileToVectorBuff.append(ss);
				}
				else{
					if(syntax.getName().trim().equalsIgnoreCase("DateAndTime")){
						init += "{ (byte)0x7, (byte)0xCF, (byte)0x9, (byte)0xF, (byte)0xC, (byte)0x3, (byte)0xA, (byte)0x0," +
						"(byte)0x2B, (byte)0x5, (byte)0x1E }";
						defFileToVectorBuff.append(node.getLabel());
					}
					else{
						init +="\""+node.getLabel()+"\"";
						defFileToVectorBuff.append(node.getLabel());
					}
				}
			}
			break;

		case 64:
			init = "String "+node.getLabel()+" = ";
			if(initializeVarsState == false)
				init +="null";
			else{
				if(defValStr != null){
					String ss = defValStr;
					init += "\""+ss+"\"";
					defFileToVectorBuff.append(ss);
				}
				else{
					init +="\"255.255.255.0\"";
					defFileToVectorBuff.append("255.255.255.0");
				}
			}
			break;

		case 6:
			init = "String "+node.getLabel()+" = ";
			if(initializeVarsState == false)
				init +="null";
			else{
				if(defValStr != null){
					String ss = defValStr;
					init += "\""+ss+"\"";
					defFileToVectorBuff.append(ss);
				}
				else{
					init +="\".1.3.6.1.4.1.1\"";
					defFileToVectorBuff.append(".1.3.6.1.4.1.1");
				}
			}
			break;

		// Any other type code becomes a String field; without a DEFVAL it is initialised to an
		// empty literal, while the recorded default is the node label.
		default:
			init = "String "+node.getLabel()+" = ";
			if(initializeVarsState == false)
				init +="null";
			else{
				if(defValStr != null){
					String ss = defValStr;
					init += "\""+ss+"\"";
					defFileToVectorBuff.append(ss);
				}
				else{
					init +="\"\"";
					defFileToVectorBuff.append(node.getLabel());
				}
			}
		}
		// Publishes this call's default and resets the buffer so the next call starts empty.
		defFileToVBuffString = defFileToVectorBuff.toString();
		defFileToVectorBuff = new StringBuffer();
		return init;
	}

	public static String getDestinationDir(){ return NodeObjectGroup.destinationDir;}

	
	
	
	/**
	 * Returns the label of the leaf node, or otherwise of the first child; callers capitalise it
	 * to name the entry class used in generated casts.
	 */
	String getEntryNodeString(){
		Vector childVec = node.getChildList();
		MibNode node1 = null;

		if(leafNodeSelected)
			node1 = leafNode;
		else
			node1 = (MibNode)childVec.elementAt(0);
		return node1.getLabel();
	}
	
	/**
	 * For each String in extVec, emits a public check method that scans the table vector for an
	 * entry whose named field equals the argument. For example, "ifIndex" gives checkIfIndex with
	 * the parameter type from NodeObject.getDataTypeString. Non-String elements are skipped, and
	 * module must be set to look up each node.
	 */
	private StringBuffer getExtTableMethod(String entryName, Vector extVec){
		StringBuffer strBuff = new StringBuffer();
		for(int i =0; i < extVec.size(); i++){
			Object ext = extVec.elementAt(i);
			if(ext instanceof String){
				MibNode node = module.getMibNodeByName(ext.toString());
				String extClType = NodeObject.getDataTypeString(node);
				String objLabel = AgentUtil.stringFirstCharToUpper(ext.toString());

				strBuff.append("  /* This Method is called if this index is\n");
				strBuff.append("     used as external index by any other table\n");
				strBuff.append("  */\n\n");
				strBuff.append("  public boolean check"+objLabel);
				strBuff.append("("+extClType+" value){\n\n");
				strBuff.append("\t\tVector vec = getTableVector();\n");
				strBuff.append("\t\tfor(int i=0; i < vec.size(); i++){\n");
				strBuff.append("\t\t\t"+entryName+" entry = ("+entryName+" )vec.elementAt(i);\n");
				strBuff.append("\t\t\tif(entry."+ext.toString()+".equals(value))\n");
				strBuff.append("\t\t\t\treturn true;\n");
				strBuff.append("\t\t}\n");
				strBuff.append("\t\treturn false;\n");

				strBuff.append("  }\n");
			}
		}

		return strBuff;
	}




	/**
	 * Uses the leaf label when a leaf is selected, otherwise the group label, with hyphens
	 * replaced by underscores; for "my-group" this returns "my_group".
	 */
	String getFileName(){
		String fileName = null;
		if(leafNodeSelected)
			fileName = this.leafNode.getLabel();
		else
			fileName = node.getLabel();
		fileName = fileName.replace('-','_');
		return fileName;
	}

	/**
	 * Assembles the full request handler source. Header, imports and user region 0 come first,
	 * then the class declaration, which sets the class name and debug identifier, then static
	 * constants, the OID array and its accessors. Scalar groups add the agent field and
	 * getScalarProcessing; tables recompute rowStatus before their constants because the table
	 * processing text depends on it. The class is closed after the last user region.
	 */
	public StringBuffer getFileString(String fileName2){

		StringBuffer buff = new StringBuffer();

		fileHandle.setVariableOptionChanged(this.variableOptionChanged);

		// If the handler file is absent, checkForRequestHandler turns incremental off, so no later
		// step indexes the empty mergerVector.
		if(incremental)
			checkForRequestHandler(fileName2+".java");
		if(fileExists){
			// The file is read twice, reopening it between reads, because each read consumes it:
			// once for the ordered region buffers and once for the user hash.
			this.merger = new ReadFromFile(); /*for  incremental*/
			File f = new File(NodeObjectGroup.destinationDir+File.separator+fileName2+".java");
			if(merger.openFile(f)==false)
				System.out.println("Error opening file ");
			mergerVector = merger.readBuffFromFile();
			merger.closeFile();
			if(merger.openFile(f)==false)
				System.out.println("Error opening file ");
			userHash = merger.readUserBuffFromFile();
			merger.closeFile();
		}

		buff.append(getHeader());
		buff.append("\n\n");
		buff.append(getImports(this.packageName));
		buff.append(NodeObject.getEndCommentString(""));
		if(incremental)
			buff.append((StringBuffer)mergerVector.elementAt(0));
		else
			buff.append(NodeObject.getCommentString(""));
		buff.append(NodeObject.getStartCommentString(""));
		buff.append("\n\n");

		buff.append(this.getJavaDoc(node));
		buff.append("\n\n");

		buff.append(getClassDeclarations(node));
		buff.append("\n\n");
		if(isScalar(node)){
			buff.append(getScalarStaticValue());
		}else{
			rowStatus = checkForRowStatus();
			buff.append(getTableStaticValue());
			buff.append("\n");
		}
		buff.append("\n\n");
		buff.append(getOidRepCode(node));
		buff.append("\n\n");
		buff.append(this.getOidRepAccessor(node));
		buff.append("\n\n");
		if(isScalar(node)){
			buff.append(this.getMainRef(false));
			buff.append("\n\n");
		}

		// Members for Atomic Set handling.	
		buff.append("   // For Atomic SET handling\n");
		// RowStatus tables keep destroyed rows in virtualEntries so they can be restored; other
		// tables get the REMOVE_ENTRY marker that the generated get and set code use to drop a row
		// created by a failed set.
		if(rowStatus){
			buff.append("  private Hashtable virtualEntries = null;\n");
		}else{
			buff.append("  private static final int REMOVE_ENTRY = -1;\n");
		}

		// The trailing user region is element 5 for scalar handlers and element 8 for table
		// handlers.
		if(isScalar(node)){
			buff.append(this.getScalarProcessing());
			buff.append(NodeObject.getEndCommentString("  "));
			if(incremental)
				buff.append((StringBuffer)mergerVector.elementAt(5));
			else
				buff.append(NodeObject.getCommentString("  "));
		}
		else{
			buff.append(this.getTableProcessing());
			buff.append(NodeObject.getEndCommentString("  "));
			if(incremental)
				buff.append((StringBuffer)mergerVector.elementAt(8));
			else
				buff.append(NodeObject.getCommentString("  "));
		}
		buff.append(NodeObject.getStartCommentString("  "));

		//finish class definition
		buff.append("}\n");

		buff.append(NodeObject.getEndCommentString(""));

		return buff;
	}

	
	
	/**
	 * Returns a call to the first child's getter with the generated argument names, or an empty
	 * buffer when the node has no children.
	 */
	StringBuffer getFirstNodeGetReq(){
		StringBuffer strBuff = new StringBuffer();
		Vector childList = this.node.getChildList();
		if(childList.size() == 0) return strBuff;

		MibNode tempNode = (MibNode)childList.elementAt(0);

		strBuff.append("get"+AgentUtil.stringFirstCharToUpper(tempNode.getLabel()));
		strBuff.append(" (varb,node,pe);\n");
		return strBuff;
	}
	
	
	/**
	 * Generates the set branch for a non-RowStatus column of a RowStatus table. With no entry, a
	 * pending entryToAdd is created only for multi-varbind requests, and a single varbind gets
	 * NoSuchInstance. An existing entry that is not ACTIVE first receives changeToNotInService
	 * with the column's previous value, so the count drops only when that column had no value yet.
	 */
	StringBuffer getForOtherNodes(MibNode node,String tableName){


		StringBuffer strBuff = new StringBuffer();
		strBuff.append("\t\t\tif (entry == null){\n");
		strBuff.append("\t\t\t\tif (entryToAdd == null){\n");
		strBuff.append("\t\t\t\t\tif(pe.getVarBindList().size() > 1){\n");
		strBuff.append("\t\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Creating New entry -> MultiVar request\");\n");
		strBuff.append("\t\t\t\t\t\tentryToAdd = new "+tableName +"();\n\n");
		strBuff.append("\t\t\t\t\t}\n");
		strBuff.append("\t\t\t\t\telse{\n");
		strBuff.append("\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing NoSuchInstance -> Single varbind request\");\n");
		strBuff.append("\t\t\t\t\t\tAgentUtil.throwNoSuchInstance (pe.getVersion());\n");
		strBuff.append("\t\t\t\t\t}\n");
		strBuff.append("\t\t\t\t}\n\n");
		strBuff.append("\t\t\t\tentryToAdd.setAgentRef(agentName);\n");
		strBuff.append("\t\t\t\tentryToAdd.setInstanceOID(inst);\n");
		String tmpLbl = AgentUtil.stringFirstCharToUpper(node.getLabel());
		strBuff.append("\t\t\t\tentryToAdd.set"+tmpLbl+"(var);\n");
		strBuff.append("\t\t\t}\n\n");
		strBuff.append("\t\t\telse{\n");
		strBuff.append("\t\t\t\tif(checkForRowStatus(entry))\n");
		strBuff.append("\t\t\t\t\tentry.set"+tmpLbl+"(var);\n\n");
		strBuff.append("\t\t\t\telse\n");
		strBuff.append("\t\t\t\t{\n");
		strBuff.append("\t\t\t\t\tchangeToNotInService(entry");
		strBuff.append(",entry.get"+tmpLbl+"());\n");
		strBuff.append("\t\t\t\t\tentry.set"+tmpLbl+"(var);\n");
		strBuff.append("\t\t\t\t}\n");
		strBuff.append("\t\t\t}\n");
		return strBuff;
	}
	/**
	 * Generates the set branch for the RowStatus column, handling each requested value in turn.
	 * VIRTUAL is tested before the range check because 7 lies above DESTROY; it restores the
	 * stored row under its instance key and returns.
	 */
	StringBuffer getForRowStatus(MibNode node, String tableName,Vector indexNames,int noIndex){
		StringBuffer strBuff = new StringBuffer();
		String tmpLbl = AgentUtil.stringFirstCharToUpper(node.getLabel());
		strBuff.append("\t\t\tSnmpInt varInt = (SnmpInt) var;\n");
		strBuff.append("\t\t\tint nRowStatus = varInt.intValue();\n\n");
		strBuff.append("\t\t\tif (nRowStatus == VIRTUAL){\n");
		strBuff.append("\t\t\t\t"+tableName+" virtualEntry =("+tableName+")virtualEntries.get(utils.intArrayToString(inst));\n");
		strBuff.append("\t\t\t\tif(virtualEntry == null)\n");
		strBuff.append("\t\t\t\t\tAgentUtil.throwNoSuchInstance(pe.getVersion());\n\n");
		strBuff.append("\t\t\t\taddRow(virtualEntry);\n");
		strBuff.append("\t\t\t\tvirtualEntries.remove(utils.intArrayToString(inst));\n");
		strBuff.append("\t\t\t\treturn;\n");
		strBuff.append("\t\t\t}\n\n");

		// Values outside ACTIVE to DESTROY are rejected with NoSuchInstance, and NOT_READY with
		// NoAccess, before any entry is created.
		strBuff.append("\t\t\tif ( (nRowStatus < ACTIVE) || (nRowStatus > DESTROY)){\n");
		strBuff.append("\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing NoSuchInstance -> Invalid RowStatus value\");\n");
		strBuff.append("\t\t\t\tAgentUtil.throwNoSuchInstance (pe.getVersion());\n");
		strBuff.append("\t\t\t}\n\n");

		strBuff.append("\t\t\tif (nRowStatus == NOT_READY){\n");
		strBuff.append("\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing NoAccess -> RowStatus value is notReady(3)\");\n");
		strBuff.append("\t\t\t\tAgentUtil.throwNoAccess (pe.getVersion());\n");
		strBuff.append("\t\t\t}\n\n");


		// CREATE_AND_WAIT fails if the row exists; otherwise it reuses or creates entryToAdd, adds
		// it, sets the index columns, marks it NOT_READY and then calls changeToNotInService,
		// which decides between NOT_IN_SERVICE and NOT_READY from the entry count.
		strBuff.append("\t\t\tif (nRowStatus == CREATE_AND_WAIT)\n");
		strBuff.append("\t\t\t{\n");
		strBuff.append("\t\t\t\tif (entry != null){\n");
		strBuff.append("\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing BadValue -> Entry already exists (5)\");\n");
		strBuff.append("\t\t\t\t\tAgentUtil.throwBadValue (\"Rowstatus\");\n");
		strBuff.append("\t\t\t\t}\n\n");
		strBuff.append("\t\t\t\tif(entryToAdd == null){\n");
		strBuff.append("\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Creating new entry -> CreateAndWait(5)\");\n");
		strBuff.append("\t\t\t\t\tentryToAdd = new "+tableName+"();\n");
		strBuff.append("\t\t\t\t}\n\n");
		strBuff.append("\t\t\t\tentry = entryToAdd;\n\n");
		strBuff.append("\t\t\t\tentry.setAgentRef(agentName);\n");
		strBuff.append("\t\t\t\tentry.setInstanceOID(inst);\n");
		strBuff.append("\t\t\t\taddRow(entry);\n\n");
		if(indexNames != null){
			strBuff.append(this.getSetInsideSwitch(indexNames, noIndex,"\t\t\t\t"));
		}
		strBuff.append("\t\t\t\tentry.set"+tmpLbl+"(new SnmpInt(NOT_READY));\n");
		strBuff.append("\t\t\t\tchangeToNotInService( entry,entry.get"+tmpLbl+"());\n");
		strBuff.append("\t\t\t}\n\n");


		strBuff.append("\t\t\tif (nRowStatus == NOT_IN_SERVICE )\n");
		strBuff.append("\t\t\t{\n");
		strBuff.append("\t\t\t\tif (entry == null){\n");
		strBuff.append("\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing BadValue -> entry is null notInService(2)\");\n");
		strBuff.append("\t\t\t\t\tAgentUtil.throwBadValue (\"Rowstatus\");\n");
		strBuff.append("\t\t\t\t}\n");
		strBuff.append("\t\t\t\tentry.set"+tmpLbl+"(var);\n");
		strBuff.append("\t\t\t}\n\n");

		// CREATE_AND_GO needs more than one varbind and no existing row; ACTIVE needs an existing
		// row. Both paths end by setting the status to ACTIVE.
		strBuff.append("\t\t\tif(nRowStatus == CREATE_AND_GO || nRowStatus == ACTIVE)\n");
		strBuff.append("\t\t\t{\n");
		strBuff.append("\t\t\t\tif (nRowStatus == CREATE_AND_GO)\n");
		strBuff.append("\t\t\t\t{\n");
		strBuff.append("\t\t\t\t\tif (pe.getVarBindList().size() == 1 ||");
		strBuff.append("entry != null){\n");
		strBuff.append("\t\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing BadValue -> createAndGo(4) or active(1)\");\n");
		strBuff.append("\t\t\t\t\t\tAgentUtil.throwBadValue (\"Rowstatus\");\n");
		strBuff.append("\t\t\t\t\t}\n\n");
		strBuff.append("\t\t\t\t\tif (entry == null ){\n");
		strBuff.append("\t\t\t\t\t\tif(entryToAdd != null)\n");
		strBuff.append("\t\t\t\t\t\t\tentry = entryToAdd;\n");
		strBuff.append("\t\t\t\t\t\telse{\n");
		strBuff.append("\t\t\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Creating new entry -> createAndGo(4) or active(1)\");\n");
		strBuff.append("\t\t\t\t\t\t\tentry = new "+tableName+"();\n");
		strBuff.append("\t\t\t\t\t\t}\n\n");
		strBuff.append("\t\t\t\t\t\tentry.setAgentRef(agentName);\n");
		strBuff.append("\t\t\t\t\t\tentry.setInstanceOID(inst);\n");
		strBuff.append("\t\t\t\t\t\taddRow(entry);\n");
		strBuff.append("\t\t\t\t\t}\n");
		strBuff.append("\t\t\t\t\telse{\n");
		strBuff.append("\t\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing BadValue -> Entry already exists (4) or (1)\");\n");
		strBuff.append("\t\t\t\t\t\tAgentUtil.throwBadValue (\"Rowstatus\");\n");
		strBuff.append("\t\t\t\t\t}\n");
		if(indexNames != null){
			strBuff.append(this.getSetInsideSwitch(indexNames, noIndex,"\t\t\t\t\t"));
		}
		strBuff.append("\t\t\t\t}\n\n");

		strBuff.append("\t\t\t\tif (nRowStatus == ACTIVE )\n");
		strBuff.append("\t\t\t\t{\n");
		strBuff.append("\t\t\t\t\tif (entry == null){\n");
		strBuff.append("\t\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing BadValue -> Entry is null active(1)\");\n");
		strBuff.append("\t\t\t\t\t\tAgentUtil.throwBadValue (\"Rowstatus\");\n");
		strBuff.append("\t\t\t\t\t}\n");
		strBuff.append("\t\t\t\t}\n");
		strBuff.append("\t\t\t\tentry.set"+tmpLbl+"(new SnmpInt(ACTIVE));\n");
		strBuff.append("\t\t\t}\n\n");

		// DESTROY stores the row in virtualEntries under its instance string before removing it,
		// so a later VIRTUAL can put it back; destroying a missing row gives NoSuchInstance.
		strBuff.append("\t\t\tif (nRowStatus == DESTROY){\n");
		strBuff.append("\t\t\t\tif(entry != null)\n");
		strBuff.append("\t\t\t\t{\n");
		strBuff.append("\t\t\t\t\tvirtualEntries.put(utils.intArrayToString(entry.getInstanceOID()), entry);\n");
		strBuff.append("\t\t\t\t\tremove(entry);\n");
		strBuff.append("\t\t\t\t}\n");
		strBuff.append("\t\t\t\telse{\n");
		strBuff.append("\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing NoSuchInstance -> Entry dosen't exist destroy(6)\");\n");
		strBuff.append("\t\t\t\t\tAgentUtil.throwNoSuchInstance(pe.getVersion());\n");
		strBuff.append("\t\t\t\t}\n");
		strBuff.append("\t\t\t}\n\n");

		return strBuff;
	}
	
	
	/**
	 * Generates getnext for a scalar group. A request OID already at instance depth gets
	 * NoNextObject; shorter ones go on to the switch. With a group OID of length 8, "group.3"
	 * (length 9) proceeds while "group.3.0" (length 10) does not; in leaf mode the OID array
	 * already includes the sub-id, so the limit is one less.
	 */
	StringBuffer getGetNextProcessDeclaration(){

		StringBuffer strBuff = new StringBuffer();
		String oidRepName = node.getLabel().replace('-','_')+"OidRep";

		strBuff.append("  protected void processGetNextRequest(SnmpVarBind varb,\n");
		strBuff.append("\t\t\t\t\t AgentNode node,\n");
		strBuff.append("\t\t\t\t\t VarBindRequestEvent pe)\n");
		strBuff.append("\t\t\t\t\t throws AgentSnmpException{\n");
		strBuff.append("\n");

		strBuff.append("\tagentName.setPropertyRegistrationListener(pe.getPropertyRegistrationListener());\n\n");
		strBuff.append(NodeObject.getEndCommentString("\t"));
		if(incremental)
			strBuff.append((StringBuffer)mergerVector.elementAt(4));
		else
			strBuff.append(NodeObject.getCommentString("\t"));
		strBuff.append(NodeObject.getStartCommentString("\t"));
		//check if the node  is outside the perview of MibTree
		strBuff.append("\tif (node == null)  AgentUtil.throwNoNextObject();\n");

		strBuff.append("\tObject toReturn = null;\n\n");

		// Get the OID and store it
		strBuff.append("\tint[] oid =  (int [])varb.getObjectID().toValue();\n");

		if(leafNodeSelected){
			// In leaf mode the OID array is the leaf's own OID, so one fewer trailing element is
			// allowed before the request counts as at instance depth.
			strBuff.append("\tif (oid.length >= "+oidRepName+".length + 1 ){\n");
		}else{
			strBuff.append("\tif (oid.length >= "+oidRepName+".length + 2 ){\n");

		}

		strBuff.append("\t\t\t// Get the next Node in the Sub Tree\n");
		strBuff.append("\t\tAgentUtil.throwNoNextObject();\n");
		strBuff.append("\t}\n\n");	
		strBuff.append(getGetNextProcessSwitch(oidRepName));
		strBuff.append("  }\n");

		return strBuff;
	}
	
	
	
	/**
	 * Emits one case per scalar child; the generated code moves node to the nearest leaf cell and
	 * reads the value from the instrument. A null value gives NoNextObject and access 0 gives
	 * NoAccess. Strings and DateAndTime bytes use the SnmpVar string or byte constructor,
	 * Counter64 goes through utils.getLongArray, and other types are cast and unwrapped with the
	 * accessor NodeObject names.
	 */
	StringBuffer getGetNextProcessSwitch(String oidRepName){
		StringBuffer strBuff = new StringBuffer();
		Vector childList = this.node.getChildList();
		int cntr = 0;
		int cntrSize = childList.size();
		String lab = null;
		MibNode childVar = null; 
		strBuff.append("\t\tnode = node.getNearestLeafCell(oid);\n\n");
		strBuff.append("\n");

		strBuff.append("\t\tswitch(node.getSubId()){\n");
		for(cntr = 0; cntr < cntrSize; cntr++){
			childVar = (MibNode)childList.elementAt(cntr);
			if(childVar.isScalar()){
				// In leaf mode, setting cntr to cntrSize ends the loop after this case, which also
				// names its variable var<cntrSize>; with four children the leaf's variable is
				// var4.
				if(leafNodeSelected){
					if(childVar != this.leafNode)
						continue;
					else
						cntr = cntrSize;
				}
				lab = childVar.getLabel();
				String label = childVar.getSyntax().getName().trim();
				strBuff.append("\t\tcase "+lab.toUpperCase() +":\t  \n");
				if(childVar.getAccess() == 0)
					strBuff.append("\t\t\tAgentUtil.throwNoAccess(pe.getVersion());\n");
				else{
					strBuff.append("\t\t\ttoReturn = instrument.get"+AgentUtil.stringFirstCharToUpper(lab)+"();\n");
					strBuff.append("\t\t\tif (toReturn == null){\n");
					strBuff.append("\t\t\t\tAgentUtil.throwNoNextObject ();\n");
					strBuff.append("\t\t\t}\n");
					//Get Node object 
					NodeObject temp = null;
					try{
						temp = new NodeObject(this,childVar);
					}catch(Exception ee){


					}
					String nk = NodeObject.getSnmpVar(childVar);
					String syn = NodeObject.getDataTypeString(childVar);
					String value = temp.getDataTypeVal(syn.trim());
					if(value.equals("str")){
						if(label.equalsIgnoreCase("DateAndTime"))
							strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+" ((byte[] )toReturn);\n");
						else
							strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+" ((String )toReturn);\n");
						strBuff.append("\t\tvarb.setVariable(var"+cntr+");\n");
					}else{
						if(nk.trim().equalsIgnoreCase("SnmpCounter64"))
							strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+"((utils.getLongArray(toReturn)));\n");
						else
							strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+"((("+syn+" )toReturn)."+value+"());\n");
						strBuff.append("\t\tvarb.setVariable(var"+cntr+");\n");
					}
				}
				strBuff.append("\n");

				strBuff.append("\t\tbreak;\n");
			}
		}
		strBuff.append("\t\tdefault:\n");
		strBuff.append("\t\t\tAgentUtil.throwNoNextObject();\n");
		strBuff.append("\t\t} //end of switch\n");

		if(leafNodeSelected){
			// The response OID is the leaf OID plus the instance in leaf mode, and the group OID
			// plus the found sub-id otherwise.
			strBuff.append("\t\tvarb.setObjectID(AgentUtil.getScalarSnmpOID ("+oidRepName+"));\n");
		}else{
			strBuff.append("\t\tvarb.setObjectID(AgentUtil.getScalarSnmpOID ("+oidRepName+", node.getSubId()));\n");
		}

		return strBuff;
	}
	
	
	/**
	 * Generates getnext for a table. With the entry OID of length 10, a request of length 11 or
	 * less starts from the first row, while longer ones take the instance after the column sub-id
	 * and ask the model for the next row. Each candidate row is tried through processGetRequest;
	 * on failure the next row is tried, except that RowStatus tables rethrow for multi-varbind
	 * requests. Running out of rows throws NoNextObject. User regions 6 and 7 are spliced in
	 * incremental mode.
	 */
	StringBuffer getGetNextProcessTableDeclaration(){
		StringBuffer strBuff = new StringBuffer();
		String oidRepName = node.getLabel().replace('-','_')+"OidRep";

		strBuff.append("  protected void processGetNextRequest(SnmpVarBind varb,\n");
		strBuff.append("\t\t\t\t\t AgentNode node,\n");
		strBuff.append("\t\t\t\t\t VarBindRequestEvent pe)\n");
		strBuff.append("\t\t\t\t\t throws AgentSnmpException{\n");

		strBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetNextRequest \");\n");

		strBuff.append("\t\tagentName.setPropertyRegistrationListener(pe.getPropertyRegistrationListener());\n\n");//action or registration event

		String entryName = this.getEntryNodeString();
		entryName = AgentUtil.stringFirstCharToUpper(entryName);

		strBuff.append("\t\t"+entryName); /*next entity of table*/ 

		strBuff.append(" entry");
		strBuff.append(" = null;\n\n");

		strBuff.append("\t\tint[] oid =  (int [])varb.getObjectID().toValue();\n\n");
		strBuff.append("\t\tChangeEvent ce = createChangeEvent(SnmpAPI.GETNEXT_REQ_MSG, node.getSubId(), varb, oid);\n");
		strBuff.append("\t\t// Change event will be fired for those who implements ChangeListener\n");
		strBuff.append("\t\tfireChangeEvent(ce);\n\n");

		strBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetNextRequest : oid = \" + utils.intArrayToString(oid));\n");

		strBuff.append(NodeObject.getEndCommentString("\t\t"));
		if(incremental)
			strBuff.append((StringBuffer)mergerVector.elementAt(6));
		else
			strBuff.append(NodeObject.getCommentString("\t\t"));
		strBuff.append(NodeObject.getStartCommentString("\t\t"));

		strBuff.append("\t\tObject toReturn =  null;\n");
		strBuff.append("\t\tint [] inst = null;\n\n");

		strBuff.append("\t\tif (oid.length < "+oidRepName+".length + 2){\n");
		strBuff.append("\t\t\t\t// Get the first Entry's first Column\n");
		strBuff.append("\t\t\tentry = ("+entryName+")tModelComplete.getFirstEntry();\n");
		strBuff.append("\t\t}else {\n");
		strBuff.append("\t\t\tinst = (int [])AgentUtil.getInstance(oid,"+oidRepName+".length + 1);\n");
		strBuff.append("\t\t\tentry = ("+entryName+")tModelComplete.getNext(inst);\n\n");
		strBuff.append("\t\t}\n\n");
		strBuff.append(NodeObject.getEndCommentString("\t\t"));
		if(incremental)
			strBuff.append((StringBuffer)mergerVector.elementAt(7));
		else
			strBuff.append(NodeObject.getCommentString("\t\t"));
		strBuff.append(NodeObject.getStartCommentString("\t\t"));
		strBuff.append("\t\twhile (entry != null){\n");
		strBuff.append("\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetNextRequest : entry is not null\");\n");
		strBuff.append("\t\t\ttry{\n");
		strBuff.append("\t\t\t\tprocessGetRequest(varb,node.getSubId(), pe, entry);\n");
		strBuff.append("\t\t\t\treturn;\n");
		strBuff.append("\t\t\t}\n");
		strBuff.append("\t\t\tcatch (AgentSnmpException  ae){\n");
		if(rowStatus){
			strBuff.append("\t\t\t\tif(pe.getVarBindList().size() > 1){\n");
			strBuff.append("\t\t\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetNextRequest : Throwing Exception -> MultiVar\");\n");
			strBuff.append("\t\t\t\t\tthrow ae;\n");
			strBuff.append("\t\t\t\t}\n");

			strBuff.append("\t\t\t\tentry = ("+entryName+")tModelComplete.getNextEntry (entry);\n");

		}else{
			strBuff.append("\t\t\t\tentry = ("+entryName+")tModelComplete.getNextEntry (entry);\n");
			strBuff.append("\t\t\t\tcontinue;\n");
		}
		strBuff.append("\t\t\t}\n");
		strBuff.append("\t\t}// end while\n");
		strBuff.append("\t\tif (entry == null){\n");
		strBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetNextRequest : Throwing NoNextObject -> Entry is null\");\n");

		if(rowStatus)
			strBuff.append("\t\t\tAgentUtil.throwNoNextObject();\n");
		else
			strBuff.append("\t\t\tAgentUtil.throwNoNextObject();\n");
		strBuff.append("\t\t}// end if (entry == null)\n");
		strBuff.append("  }\n");
		return strBuff;
	}
	

	
	
	
	/**
	 * Mirrors getGetNextProcessSwitch for get requests, except that a null value or an unknown
	 * sub-id throws NoSuchInstance instead of NoNextObject.
	 */
	StringBuffer getGetProcessSwitch(String oidRepName){
		StringBuffer strBuff = new StringBuffer();
		Vector childList = this.node.getChildList();
		int cntr = 0;
		int cntrSize = childList.size();
		String lab = null;
		MibNode childVar = null; 

		strBuff.append("\t\tswitch(node.getSubId()){\n");
		for(cntr = 0; cntr < cntrSize; cntr++){
			childVar = (MibNode)childList.elementAt(cntr);
			if(childVar.isScalar()){
				if(leafNodeSelected){
					if(childVar != this.leafNode)
						continue;
					else
						cntr = cntrSize;
				}

				lab = childVar.getLabel();
				strBuff.append("\t\tcase "+lab.toUpperCase() +":\t  \n");
				if(childVar.getAccess() == 0)
					strBuff.append("\t\t\tAgentUtil.throwNoAccess(pe.getVersion());\n");
				else{
					strBuff.append("\t\t\ttoReturn = instrument.get"+AgentUtil.stringFirstCharToUpper(lab)+"();\n");
					strBuff.append("\t\t\tif (toReturn == null){\n");
					strBuff.append("\t\t\t\tAgentUtil.throwNoSuchInstance (pe.getVersion());\n");
					strBuff.append("\t\t\t}\n");

					//Get Node object 
					NodeObject temp = null;
					try{
						temp = new NodeObject(this,childVar);
					}catch(Exception ee){
					}
					String label = childVar.getSyntax().getName().trim();
					String nk = NodeObject.getSnmpVar(childVar);
					String syn = NodeObject.getDataTypeString(childVar);
					String value = temp.getDataTypeVal(syn.trim());
					if(value.equals("str")){
						if(label.equalsIgnoreCase("DateAndTime"))
							strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+" ((byte[] )toReturn);\n");
						else
							strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+" ((String )toReturn);\n");
						strBuff.append("\t\tvarb.setVariable(var"+cntr+");\n");
					}else{
						if(nk.trim().equalsIgnoreCase("SnmpCounter64"))
							strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+"((utils.getLongArray(toReturn)));\n");
						else
							strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+"((("+syn+" )toReturn)."+value+"());\n");
						strBuff.append("\t\tvarb.setVariable(var"+cntr+");\n");
					}
				}
				strBuff.append("\n");

				strBuff.append("\t\tbreak;\n");
			}
		}
		strBuff.append("\t\tdefault:\n");
		strBuff.append("\t\t\tAgentUtil.throwNoSuchInstance(pe.getVersion());\n");
		strBuff.append("\t\t} //end of switch\n");
		if(leafNodeSelected){
			strBuff.append("\t\tvarb.setObjectID(AgentUtil.getScalarSnmpOID ("+oidRepName+"));\n");
		}else{
			strBuff.append("\t\tvarb.setObjectID(AgentUtil.getScalarSnmpOID ("+oidRepName+", node.getSubId()));\n");
		}

		return strBuff;
	}
	
	
	/**
	 * The generated header warns that edits are lost on regeneration; only the bracketed user
	 * regions survive incremental runs.
	 */
	static StringBuffer getHeader(){
		StringBuffer ret = new StringBuffer();
		String version = " Ver3.2";
		ret.append("// This code was generated by \n");
		ret.append("// AdventNet AgentToolkit"+version+"\n");
		ret.append("// Any changes made to this file will be lost, if regenerated. \n");
		ret.append("\n\n");
		return ret;
	}
	
	
	
	/**
	 * A null package name produces a comment instead of a package statement, so generated classes
	 * go into the default package.
	 */
	static StringBuffer getImports(String packageName){
		StringBuffer ret = new StringBuffer();

		ret.append("// Package Name (Dont Delete this comment)\n");

		if(packageName != null){

			ret.append("package "+packageName+" ; ");

		}else{
			ret.append("//No package\n"); 
		}
		ret.append("\n\n");
		ret.append("import com.adventnet.snmp.snmp2.*; \n");
		ret.append("import com.adventnet.snmp.snmp2.agent.*; \n");
		ret.append("import com.adventnet.utils.agent.*; \n");
		ret.append("import com.adventnet.utils.*;\n");	
		ret.append("\n");
		ret.append("import java.io.*; \n");
		ret.append("import java.util.*; \n\n");

		return ret;
	}
	
	
	
	public boolean getIncremental(){return this.incremental;}
	
	
	
	/**
	 * Returns the header, imports and opening of the instrument class, plus the agent field and
	 * setter when writeStaticRef is true. In incremental mode the existing file is checked, except
	 * when single-file mode is on and writeStaticRef is false. Its text becomes incrementalBuff
	 * with the package line updated, and if the file exists the method returns early: the merged
	 * buffer in single-file mode, or an empty buffer otherwise.
	 */
	StringBuffer getInstrumentClass(String instrClassName, boolean writeStaticRef){
		StringBuffer buff = new StringBuffer();
		if(instrClassName == null){
			if(leafNodeSelected)
				instrClassName = AgentUtil.stringFirstCharToUpper(leafNode.getLabel());
			else
				instrClassName = AgentUtil.stringFirstCharToUpper(node.getLabel());
		}
		instrClassName = instrClassName.replace('-','_');
		if(incremental){
			if(this.singleInstrumentFile == true && writeStaticRef == true)
				checkForFile(instrClassName+"Instrument.java");
			else if(this.singleInstrumentFile == false)
				checkForFile(instrClassName+"Instrument.java");
			if(writeStaticRef)
				readFileIntoStringBuffer();
			else
				fileHandle.setIncrementalBuffer(incrementalBuff);
			incrementalBuff = fileHandle.checkForPackage(this.packageName);

			if((fileExists == true) && (singleInstrumentFile == true))
				return incrementalBuff;
			if(fileExists == true)
				return  buff;

		}

		buff.append(getHeader());
		buff.append("\n\n");
		buff.append(getImports(this.packageName));

		buff.append("public class "+instrClassName+"Instrument"+" {\n\n");
		if(writeStaticRef){
			buff.append(this.getMainRef(true));
			buff.append("\n\n");
		}
		return buff;
	}


	/**
	 * Collects getter and setter text from NodeObject, either for the node itself when it is a
	 * scalar or column, or for each child (only the leaf in leaf mode). In incremental mode each
	 * fragment is merged into incrementalBuff through checkBufferForChange, keyed by method name
	 * and label, with the setter key suffixed "Str", and the returned buffer stays empty.
	 * Otherwise, fragments that trim to nothing are dropped.
	 */
	StringBuffer getInstrumentedMethods(){
		StringBuffer strBuff = new StringBuffer();

		String setName = "";
		String getName = null;
		if(this.node.isScalar() || this.node.isTableColumn()){
			NodeObject nodeObject = null;
			try{
				nodeObject = new NodeObject(this,this.node);
			}catch(Exception ee){
			}
			nodeObject.setSync(sync);
			getName = nodeObject.getGetMethodName();
			StringBuffer tempBuff = new StringBuffer("\n\n");
			tempBuff.append(nodeObject.getGetMethodString());
			if(incremental)
				this.incrementalBuff = fileHandle.checkBufferForChange(getName, this.node.getLabel(), tempBuff.toString(), sync);
			else if(tempBuff.toString().trim().length() > 0)
				strBuff.append(tempBuff);
			setName = nodeObject.getSetMethodName();
			tempBuff = new StringBuffer("\n\n");
			tempBuff.append(nodeObject.getSetMethodString(this.setters));
			if(incremental)
				this.incrementalBuff = fileHandle.checkBufferForChange(setName, this.node.getLabel()+"Str", tempBuff.toString(), sync);
			else if(tempBuff.toString().trim().length() > 0)
				strBuff.append(tempBuff);

		}
		else{
			Vector childVec = this.node.getChildList();
			int cntr = 0;
			int size = childVec.size();
			MibNode childVar = null; 

			for(cntr = 0; cntr < size; cntr++){
				childVar = (MibNode)childVec.elementAt(cntr);
				if(leafNodeSelected){
					if(childVar != this.leafNode)
						continue;
					else
						cntr = size;
				}

				NodeObject nodeObject = null;
				try{
					nodeObject = new NodeObject(this,childVar);
				}catch(Exception ee){
				}
				nodeObject.setSync(sync);
				getName = nodeObject.getGetMethodName();

				StringBuffer tempBuff = new StringBuffer("\n\n");
				tempBuff.append(nodeObject.getGetMethodString());
				if(incremental)
					this.incrementalBuff = fileHandle.checkBufferForChange(getName, childVar.getLabel(), tempBuff.toString(), sync);
				else if(tempBuff.toString().trim().length() > 0)
					strBuff.append(tempBuff);
				//set method String
				setName = nodeObject.getSetMethodName();
				tempBuff = new StringBuffer("\n\n");
				tempBuff.append(nodeObject.getSetMethodString(this.setters));
				if(incremental)
					this.incrementalBuff = fileHandle.checkBufferForChange(setName, childVar.getLabel()+"Str", tempBuff.toString(), sync);
				else if(tempBuff.toString().trim().length() > 0)
					strBuff.append(tempBuff);
			} 
		}
		return strBuff;
	}



	private StringBuffer getJavaDoc(MibNode node){
		StringBuffer ret = new StringBuffer();
		ret.append("/** \n");
		ret.append("* Handles all requests under \n");
		ret.append("* "+node.getLabel()+" group\n");
		ret.append("*/ \n");
		return ret;
	}

	public MibNode getLeafNode(){ return this.leafNode;}
	public boolean isLeafNodeSelected(){return this.leafNodeSelected;}
	


	/**
	 * Declares the agentName field typed with the agent class from NodeObject; only instrument
	 * classes get the setAgentRef setter, because handlers assign the field in their constructor.
	 */
	static StringBuffer getMainRef(boolean addSetMethod){
		StringBuffer buff = new StringBuffer();
		String agentName = NodeObject.getAgentName();
		buff.append("  private "+agentName +" agentName;\n");		

		if(addSetMethod){
			buff.append("  public void setAgentRef(");
			buff.append(agentName+" agentRef){agentName = agentRef;}\n\n");
		}
		return buff;
	}
	
	
	public MibNode getMibNode(){ return this.node;}
	
	
	
	/**
	 * Emits a static getter named after the OID array, such as getMyGroupOidRep, plus an instance
	 * getOidRep that returns the same array.
	 */
	StringBuffer getOidRepAccessor(MibNode node){
		StringBuffer ret = new StringBuffer();
		String oidRepName = node.getLabel().replace('-','_')+"OidRep";
		ret.append("  public static int[]  get"+AgentUtil.stringFirstCharToUpper(oidRepName));
		ret.append("(){return "+oidRepName+";}\n");
		ret.append("  // This is generated to preserve the old API\n");
		ret.append("  public int[]  getOidRep(){return "+oidRepName+";}");

		return ret;
	}
	
	/**
	 * Picks the OID for the array: the leaf's own OID in leaf mode, the node's OID for a
	 * non-table, and the entry's OID for a table. The array name still comes from the group label.
	 * The dotted string has its dots replaced by commas and its first character dropped, so
	 * ".1.2.3" becomes the initialiser "1,2,3".
	 */
	StringBuffer getOidRepCode(MibNode node){
		StringBuffer ret = new StringBuffer();
		MibNode tempNode = null;
		int[] oidRep;
		if ( leafNodeSelected )
			oidRep = leafNode.getOID();
		else
			if ( ! node.isTable() )
				oidRep = node.getOID();
			else{
				tempNode =(MibNode)node.getChildList().elementAt(0);
				oidRep = tempNode.getOID();
			}
		String oidRepStr = utils_2.intArrayToString(oidRep);

		oidRepStr = oidRepStr.replace('.', ',');
		oidRepStr = oidRepStr.substring(1);     
		String oidRepName = node.getLabel().replace('-','_')+"OidRep";
		ret.append("  private final static int []");
		ret.append(oidRepName+" = {");
		ret.append(oidRepStr+"};\n");
		return ret;
	}	

	
	
	

	/**
	 * Generates get or set for a scalar group. The request OID must be exactly the group OID plus
	 * sub-id plus instance, and the instance must end in 0. With a group OID of length 8,
	 * "group.2.0" gives inst {2,0} and passes; in leaf mode the base already holds the sub-id, so
	 * inst is {0}. User regions 2 and 3 are used for get and set respectively.
	 */
	StringBuffer getProcessDeclaration(byte reqType){
		StringBuffer strBuff = new StringBuffer();
		String oidRepName = node.getLabel().replace('-','_')+"OidRep";

		if (reqType == SnmpAPI.GET_REQ_MSG)
			strBuff.append("  protected void processGetRequest(SnmpVarBind varb,\n");
		else
			if (reqType == SnmpAPI.SET_REQ_MSG)
				strBuff.append("  protected void processSetRequest(SnmpVarBind varb,\n");
		strBuff.append("\t\t\t\t\t AgentNode node,\n");
		strBuff.append("\t\t\t\t\t VarBindRequestEvent pe)\n");
		strBuff.append("\t\t\t\t\t throws AgentSnmpException{\n");
		strBuff.append("\n");
		strBuff.append("\t\tagentName.setPropertyRegistrationListener(pe.getPropertyRegistrationListener());\n\n");//action or registration event

		strBuff.append(NodeObject.getEndCommentString("\t\t"));
		if(incremental){
			if(reqType == SnmpAPI.GET_REQ_MSG)
				strBuff.append((StringBuffer)mergerVector.elementAt(2));
			else
				strBuff.append((StringBuffer)mergerVector.elementAt(3));
		}
		else
			strBuff.append(NodeObject.getCommentString("\t\t"));
		strBuff.append(NodeObject.getStartCommentString("\t\t"));

		strBuff.append("\t\t// This means that the node is outside the perview of the\n");
		strBuff.append("\t\t// mibs loaded \n");
		strBuff.append("\t\tif (node == null) AgentUtil.throwNoSuchInstance(pe.getVersion());\n");

		// Get the OID and store it
		strBuff.append("\t\tint[] oid =  (int [])varb.getObjectID().toValue();\n\n");
		if(leafNodeSelected){
			strBuff.append("\t\tif (oid.length != "+oidRepName+".length + 1){\n");
		}else{
			strBuff.append("\t\tif (oid.length != "+oidRepName+".length + 2){\n");

		}

		strBuff.append("\t\t\t\tAgentUtil.throwNoSuchInstance (pe.getVersion());\n");
		strBuff.append("\t\t}\n\n");
		strBuff.append("\t\tint [] inst = (int [])AgentUtil.getInstance(oid,"+oidRepName+".length);\n");
		if(leafNodeSelected)
			strBuff.append("\t\tif (inst [0] != 0)");
		else
			strBuff.append("\t\tif (inst [1] != 0)");
		strBuff.append(" AgentUtil.throwNoSuchInstance (pe.getVersion());\n\n");


		if (reqType == SnmpAPI.GET_REQ_MSG)
			strBuff.append("\t\tObject toReturn  = null;\n");
		else
			if (reqType == SnmpAPI.SET_REQ_MSG)
				strBuff.append("\t\tSnmpVar var =  varb.getVariable();\n");
		if (reqType == SnmpAPI.GET_REQ_MSG){
			strBuff.append(this.getGetProcessSwitch(oidRepName));
		}
		else if (reqType == SnmpAPI.SET_REQ_MSG){

			strBuff.append(this.getSetProcessSwitch());

		}

		strBuff.append("  }\n");

		return strBuff;
	}
	
	
	
	/**
	 * A column whose syntax name is RowStatus, ignoring case, gets the status state machine; every
	 * other column gets the create-or-update branch.
	 */
	StringBuffer getProcessForSwitch(MibNode childVar, String tableName,Vector indexNames,int noIndex){
		StringBuffer strBuff = new StringBuffer();

		String syntaxType = (childVar.getSyntax().getName()).trim();

		if(syntaxType.equalsIgnoreCase("RowStatus")){
			strBuff.append(this.getForRowStatus(childVar,tableName,indexNames,noIndex));
		}else{
			strBuff.append(this.getForOtherNodes(childVar,tableName));
		}
		return strBuff;

	}

	
	
	
	/**
	 * Generates get or set for a table. Requests shorter than the entry OID plus column sub-id
	 * give NoSuchInstance, and the instance starts after the column sub-id. For RowStatus sets,
	 * entryToAdd is reset on the first varbind so a pending row does not carry over between
	 * requests. User regions are 2 and 3 for get and 4 and 5 for set.
	 */
	StringBuffer getProcessTableDeclaration(byte reqType){
		StringBuffer strBuff = new StringBuffer();
		String oidRepName = node.getLabel().replace('-','_')+"OidRep";


		if (reqType == SnmpAPI.GET_REQ_MSG)
			strBuff.append("  protected void processGetRequest(SnmpVarBind varb,\n");
		else
			if (reqType == SnmpAPI.SET_REQ_MSG)
				strBuff.append("  protected void processSetRequest(SnmpVarBind varb,\n");
		strBuff.append("\t\t\t\t\t AgentNode node,\n");
		strBuff.append("\t\t\t\t\t VarBindRequestEvent pe)\n");
		strBuff.append("\t\t\t\t\t throws AgentSnmpException{\n");
		strBuff.append("\n");


		String entryName = this.getEntryNodeString();
		entryName = AgentUtil.stringFirstCharToUpper(entryName);

		if(rowStatus && (reqType == SnmpAPI.SET_REQ_MSG)){
			strBuff.append("\t\t if( varb == pe.getVarBindList().elementAt(0))\n");
			strBuff.append("\t\t\tentryToAdd = null;\n\n");
		}

		strBuff.append("\t\tagentName.setPropertyRegistrationListener(pe.getPropertyRegistrationListener());\n\n");//action or registration event

		strBuff.append("\t\t"+entryName); /*next entity of table*/ 

		strBuff.append(" entry");
		strBuff.append(" = null;\n\n");

		strBuff.append("\t\tint[] oid =  (int [])varb.getObjectID().toValue();\n\n");

		if (reqType == SnmpAPI.GET_REQ_MSG) {
			strBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetRequest \");\n");
			strBuff.append("\t\tChangeEvent ce = createChangeEvent(SnmpAPI.GET_REQ_MSG, node.getSubId(), varb, oid);\n");
			strBuff.append("\t\t// Change event will be fired for those who implements ChangeListener\n");
			strBuff.append("\t\tfireChangeEvent(ce);\n\n");

			strBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetRequest : oid = \" + utils.intArrayToString(oid));\n");
		}
		else {
			strBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest \");\n");
			strBuff.append("\t\tChangeEvent ce = createChangeEvent(SnmpAPI.SET_REQ_MSG, node.getSubId(), varb, oid);\n");
			strBuff.append("\t\t// Change event will be fired for those who implements ChangeListener\n");
			strBuff.append("\t\tfireChangeEvent(ce);\n\n");

			strBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : oid = \" + utils.intArrayToString(oid));\n");
		}

		strBuff.append(NodeObject.getEndCommentString("\t\t"));
		if(incremental){
			if(reqType == SnmpAPI.GET_REQ_MSG)
				strBuff.append((StringBuffer)mergerVector.elementAt(2));
			else
				strBuff.append((StringBuffer)mergerVector.elementAt(4));
		}
		else
			strBuff.append(NodeObject.getCommentString("\t\t"));
		strBuff.append(NodeObject.getStartCommentString("\t\t"));

		strBuff.append("\t\tif (oid.length < "+oidRepName+".length + 2){\n");
		strBuff.append("\t\t\tAgentUtil.throwNoSuchInstance (pe.getVersion());\n");
		strBuff.append("\t\t}\n");
		strBuff.append("\t\tint [] inst = AgentUtil.getInstance(oid,"+oidRepName+".length + 1);\n");

		if (reqType == SnmpAPI.GET_REQ_MSG){

			strBuff.append("\t\tentry = ("+entryName+" )tModelComplete.get(inst);\n\n");

			strBuff.append(NodeObject.getEndCommentString("\t\t"));
			if(incremental)
				strBuff.append((StringBuffer)mergerVector.elementAt(3));
			else
				strBuff.append(NodeObject.getCommentString("\t\t"));
			strBuff.append(NodeObject.getStartCommentString("\t\t"));


			// The column sub-id sits right after the entry OID, so with an entry OID of length 10
			// it is oid[10].
			strBuff.append("\t\tint req = oid ["+oidRepName+".length ];\n");
			strBuff.append("\t\tif (entry == null) {\n");

			// A get on a missing row rewrites the varbind before throwing: the status column gets
			// 6 in RowStatus tables, and other tables get REMOVE_ENTRY; the generated comment ties
			// this to deleting a created row on rollback.
			if(rowStatus){
				strBuff.append("\t\t\tif(req == "+rowStatusVal+")\n");
				strBuff.append("\t\t\t{\n");
				strBuff.append("\t\t\t\tif(varb.getVariable().getType() == SnmpAPI.INTEGER)\n");
				strBuff.append("\t\t\t\t\t//this takes care of deleting the created entry when rollbacked.\n");
				strBuff.append("\t\t\t\t\tvarb.setVariable(new SnmpInt(6));\n");
				strBuff.append("\t\t\t}\n");
			}else{
				strBuff.append("\t\t\t// For Atomic SET handling\n");
				strBuff.append("\t\t\tvarb.setVariable(new SnmpInt(REMOVE_ENTRY));\n");
			}

			strBuff.append("\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetRequest : Throwing NoSuchInstance -> entry is null\");\n");
			strBuff.append("\t\t\tAgentUtil.throwNoSuchInstance(pe.getVersion());\n");
			strBuff.append("\t\t}\n\n");

			// When an existing row's status varbind holds DESTROY, the get rewrites it to VIRTUAL
			// and returns without reading, the value the generated set code treats as restore.
			if(rowStatus){
				strBuff.append("\t\telse\n");
				strBuff.append("\t\t{\n");

				strBuff.append("\t\t\tif(req == "+rowStatusVal+")\n");
				strBuff.append("\t\t\t{\n");
				strBuff.append("\t\t\t\tSnmpVar var = varb.getVariable();\n");

				strBuff.append("\t\t\t\tif(var.getType() == SnmpAPI.INTEGER &&\n");
				strBuff.append("\t\t\t\t\t\t\t((Integer)var.getVarObject()).intValue() == DESTROY)\n");
				strBuff.append("\t\t\t\t{\n");
				strBuff.append("\t\t\t\t\t//this takes care of deleting the created entry when rollbacked.\n");
				strBuff.append("\t\t\t\t\tvarb.setVariable(new SnmpInt(VIRTUAL));\n");
				strBuff.append("\t\t\t\t\treturn;\n");
				strBuff.append("\t\t\t\t}\n");
				strBuff.append("\t\t\t}\n");
				strBuff.append("\t\t}\n");
			}
			strBuff.append("\t\tprocessGetRequest(varb,req,pe,entry);\n");

			strBuff.append("\t\t// Set the instance\n");
			strBuff.append("\t\tSnmpOID oid1 = \tAgentUtil.getColumnarOid("+oidRepName+",req,inst);\n");
			strBuff.append("\t\tvarb.setObjectID(oid1);\n");
			strBuff.append("\n");
			strBuff.append("  }\n\n");

			strBuff.append(this.getTableGetProcessSwitch(oidRepName, entryName));
		}
		else{
			//SET PROCESS.
			strBuff.append("\t\tentry = ("+entryName+" )tModelComplete.get(inst);\n\n");

			strBuff.append(NodeObject.getEndCommentString("\t\t"));
			if(incremental)
				strBuff.append((StringBuffer)mergerVector.elementAt(5));
			else
				strBuff.append(NodeObject.getCommentString("\t\t"));
			strBuff.append(NodeObject.getStartCommentString("\t\t"));

			strBuff.append(this.getTableSetProcessSwitch(oidRepName, entryName));
		}

		return strBuff;
	}
	
	
	/**
	 * Errors thrown by the table model while deleting a row are swallowed in the generated code.
	 */
	StringBuffer getRemove(String entryName){
		StringBuffer ret = new StringBuffer();
		ret.append("  private void remove ("+entryName+" entry){\n\n");

		ret.append("\t\ttry{\n");
		ret.append("\t\t\ttModelComplete.deleteRow(entry);\n");
		ret.append("\t\t}catch (Exception e){\n");
		ret.append("\t\t}\t\t\n");

		ret.append("  }\n");
		ret.append("\n");
		return ret;
	}

	/**
	 * Combines the RowStatus constants, entryToAdd, changeToNotInService, remove and addRow that
	 * the generated state machine calls.
	 */
	StringBuffer getRowStatusMethods(String entryName){
		StringBuffer ret = new StringBuffer();

		ret.append(defineRowStatusMembers(entryName));
		ret.append(getChangeToNotInService(entryName));
		ret.append(getRemove(entryName));
		ret.append(getAddRow(entryName));

		return ret;
	}

	

	
	/**
	 * The order fixes the generated class layout: sub-id list, instrument field, user region 1,
	 * constructor, then the get, set and getnext handlers.
	 */
	StringBuffer getScalarProcessing(){
		StringBuffer ret = new StringBuffer();
		ret.append(this.scalarGetSubidList());
		ret.append("\n\n");
		ret.append(this.defineInstrument(this.node));

		
		ret.append("\n\n");
		ret.append(NodeObject.getEndCommentString("  "));
		if(incremental)
			ret.append((StringBuffer)mergerVector.elementAt(1));
		else
			ret.append(NodeObject.getCommentString("  "));

		ret.append(NodeObject.getStartCommentString("  "));
		ret.append(this.getConstructorCode(this.node));
		ret.append("\n\n");
		ret.append(this.getProcessDeclaration(SnmpAPI.GET_REQ_MSG));
		ret.append("\n\n");
		ret.append(this.getProcessDeclaration(SnmpAPI.SET_REQ_MSG));
		ret.append("\n\n");

		ret.append(this.getGetNextProcessDeclaration());
		ret.append("\n\n");

		return ret;
	}
	

	/**
	 * Emits one constant per scalar child, the upper-cased label set to its sub-id; for sysFoo
	 * with sub-id 3 this is "final static int SYSFOO = 3;". These names are the case labels used
	 * by the generated switches.
	 */
	StringBuffer getScalarStaticValue(){
		StringBuffer ret = new StringBuffer ();
		MibNode childList = null;
		Vector childVec = this.node.getChildList();
		int size = childVec.size();
		int cntr = 0;
		for(cntr = 0; cntr < size; cntr++){
			childList = (MibNode)childVec.elementAt(cntr);
			if(childList.isScalar()){
				if(leafNodeSelected){
					if(childList != this.leafNode)
						continue;
					else
						cntr = size;
				}

				String scalarName = childList.getLabel().toUpperCase();
				ret.append("  final static int "+scalarName+" = "+childList.getSubid()+";");
				ret.append("\n");
			}
		}
		return ret;
	}
	
	
	
	/**
	 * Generates setters for the first noIndex index columns from the resolved indexVar array, in
	 * INDEX order. String names have their IMPLIED prefix stripped, and external MibNode entries
	 * use their toString. With set traps enabled and a module set, each index value is copied into
	 * the varbind before its trap is sent.
	 */
	StringBuffer getSetInsideSwitch(Vector indexNames, int noIndex,String space){
		StringBuffer strb = new StringBuffer();
		strb.append("\n");
		Object tempObj = null;
		String indexName = null;
		for(int i = 0; i < noIndex; i++){		
			tempObj = indexNames.elementAt(i);
			indexName = null;

			if(tempObj instanceof String){
				strb.append(space+"// Setting the Index Column\n");
				indexName = (String)tempObj;
				if(isImpliedIndex(indexName))
					indexName = removeImpliedFromIndex(indexName);
			}else if(tempObj instanceof MibNode){
				indexName = tempObj.toString();
			}

			strb.append(space+"entry."+"set");
			strb.append(AgentUtil.stringFirstCharToUpper(indexName));
			strb.append("(indexVar["+i+"]");
			strb.append(");\n");

			String tmpSetStr = "varb.setVariable(indexVar["+i+"]);";
			if(module != null && isSetTrapDefined == true){
				MibNode indexNode = this.module.getMibNodeByName(indexName.trim());
				strb.append(this.generateTrap(indexNode, space,tmpSetStr));

			}
		}

		strb.append("\n");
		return strb;

	}
	

	/**
	 * Generates the scalar set switch: writable scalars forward the varbind value to the
	 * instrument setter, while access levels rejected by isNoAccessForSet give NoAccess. Traps are
	 * appended for every case when set traps are enabled.
	 */
	StringBuffer getSetProcessSwitch(){
		StringBuffer strBuff = new StringBuffer();
		Vector childList = this.node.getChildList();
		int cntr = 0;
		int cntrSize = childList.size();
		String lab = null;
		MibNode childVar = null; 
		strBuff.append("\t\tswitch(node.getSubId()){\n");
		for(cntr = 0; cntr < cntrSize; cntr++){
			childVar = (MibNode)childList.elementAt(cntr);
			if(childVar.isScalar()){
				if(leafNodeSelected){
					if(childVar != this.leafNode)
						continue;
					else
						cntr = cntrSize;
				}

				lab = childVar.getLabel();
				strBuff.append("\t\tcase "+lab.toUpperCase() +":\t  \n");
				if(isNoAccessForSet(childVar) == true)
					strBuff.append("\t\t\tAgentUtil.throwNoAccess(pe.getVersion());\n");
				else{
					strBuff.append("\t\t\tinstrument.set"+AgentUtil.stringFirstCharToUpper(lab)+"(var);\n");
				}
				if(isSetTrapDefined == true)
					strBuff.append(this.generateTrap(childVar, "\t\t\t",""));
				strBuff.append("\n");

				strBuff.append("\t\t\tbreak;\n");
			}
		}
		strBuff.append("\t\tdefault:\n");
		strBuff.append("\t\t\tAgentUtil.throwNoSuchInstance(pe.getVersion());\n");
		strBuff.append("\t\t}\n");

		return strBuff;
	}

	
	
	
	/**
	 * Maps the syntax type codes 2, 6, 4 and 64 to the SnmpAPI constant named here for the
	 * generated index type array; any other code maps to SnmpAPI.NULLOBJ.
	 */
	String getSyntaxTypeStr(MibNode childVar){
		String syntaxType ;
		int type = childVar.getSyntax().getType();

		switch(type) {
			case 2 :syntaxType= "\t\t\tSnmpAPI.INTEGER";
			break;        
			case 6 :syntaxType= "\t\t\tSnmpAPI.OBJID";
			break;        
			case 4 :syntaxType= "\t\t\tSnmpAPI.STRING";
			break;        
			case 64 :syntaxType= "\t\t\tSnmpAPI.IPADDRESS";
			break;        
			default : syntaxType= "\t\t\tSnmpAPI.NULLOBJ";
			break;
		}
		return syntaxType;

	}


	StringBuffer getTableFirstElement(){

		StringBuffer strBuff = new StringBuffer();

		strBuff.append("getFirstElement();\n");
		return strBuff; 
	}
	/**
	 * Generates a column walk for table getnext: the value is read from the column named by the
	 * current node label, and a null value moves to the next row. After the last row it wraps to
	 * the first row on the next leaf column. The code refers to entry, toReturn, inst and pe,
	 * which the enclosing generated method must declare.
	 */
	StringBuffer getTableGetNextProcessSwitch(String oidRepName){
		StringBuffer strBuff = new StringBuffer();

		MibNode vlbNode = (MibNode)this.node.getChildList().elementAt(0);
		Vector childList = vlbNode.getChildList();

		int cntr = 0;
		int cntrSize = childList.size();
		MibNode childVar = null; 

		boolean firstElementArrived = false;
		String entryName = this.getEntryNodeString();
		entryName = AgentUtil.stringFirstCharToUpper(entryName);




		strBuff.append("\t\twhile ((entry != null) && (toReturn == null)){\n");
		strBuff.append("\t\t\t\t// do a Walk  cover any holes if any\n");
		strBuff.append("\t\t\tString reqFor = node.getLabel();\n");

		for(cntr = 0; cntr < cntrSize; cntr++){
			childVar = (MibNode)childList.elementAt(cntr);
			if(firstElementArrived == false){
				strBuff.append("\t\t\tif (reqFor.equals(\""+childVar.getLabel()+"\"" +")){\n");
				strBuff.append("\t\t\t\ttoReturn = entry.get"+
						AgentUtil.stringFirstCharToUpper(childVar.getLabel())+"();\n");
				strBuff.append("\t\t\t}\n");
				firstElementArrived = true;
			}else{
				strBuff.append("\t\t\telse if (reqFor.equals(\""+childVar.getLabel()+"\"" +")){\n");
				strBuff.append("\t\t\t\ttoReturn = entry.get"+
						AgentUtil.stringFirstCharToUpper(childVar.getLabel())+"();\n");
				strBuff.append("\t\t\t}\n");
			}
		}

		strBuff.append("\t\t\telse{\n");
		strBuff.append("\t\t\t\tAgentUtil.throwNoSuchInstance(pe.getVersion());\n");
		strBuff.append("\t\t\t}\n\n");

		strBuff.append("\t\t\tif (toReturn == null){\n");
		strBuff.append("\t\t\t\tentry = ("+entryName+")tModelComplete.getNextEntry(entry);\n");
		strBuff.append("\t\t\t\tif (entry == null){\n");
		strBuff.append("\t\t\t\t\tentry = ("+entryName+")tModelComplete.getFirstEntry();\n");
		strBuff.append("\t\t\t\t\tnode = node.getNextLeafNode();\n");
		strBuff.append("\t\t\t\t}\n");
		strBuff.append("\t\t\t}\n");
		strBuff.append("\t\t}// end while\n\n");

		strBuff.append("\t\tif (toReturn == null)\n");
		strBuff.append("\t\t\tAgentUtil.throwNoNextObject();\n\n");

		strBuff.append("\t\ttry{\n");
		strBuff.append("\t\t\tvarb.setVariable(node.getSyntax().createVariable(toReturn));\n");
		strBuff.append("\t\t}catch (SnmpException se){\n");
		strBuff.append("\t\t}\n\n");

		strBuff.append("\t\tinst = (int [])entry.getInstanceOID();\n\n");
		strBuff.append("\t\tvarb.setObjectID(AgentUtil.getColumnarOid(node.getOID(),inst));\n");

		return strBuff;
	}

	/**
	 * Generates processGetRequest(varb, req, pe, entry), which reads column req from a row. In
	 * RowStatus tables a row that is not ACTIVE exposes only its status column; other columns get
	 * SnmpNull with the OID set in multi-varbind requests and NoAccess otherwise. Values are
	 * converted as in the scalar switches, and the response OID is built from the entry OID,
	 * column and row instance.
	 */
	StringBuffer getTableGetProcessSwitch(String oidRepName, String tableName){
		StringBuffer strBuff = new StringBuffer();
		MibNode vlbNode = (MibNode)this.node.getChildList().elementAt(0);
		Vector childList = vlbNode.getChildList();
		int cntr = 0;
		int cntrSize = childList.size();
		String lab = null;
		MibNode childVar = null; 

		strBuff.append("  protected void processGetRequest (SnmpVarBind varb,\n");
		strBuff.append("\t\t\t\tint req,\n");
		strBuff.append("\t\t\t\tVarBindRequestEvent pe, "+tableName+" entry) \n");

		strBuff.append("\t\t\t\tthrows AgentSnmpException{\n");
		strBuff.append("\n\n");

		strBuff.append("\tObject toReturn = null;\n");

		if(rowStatus){

			strBuff.append("\tif (entry == null) {\n");
			strBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetRequest : Throwing NoSuchInstance -> entry is null\");\n");
			strBuff.append("\t\tAgentUtil.throwNoSuchInstance (pe.getVersion());\n");
			strBuff.append("\t}\n");

			strBuff.append("\tif(!checkForRowStatus(entry))\n");
			strBuff.append("\t{\n");
			strBuff.append("\t\tif(req != "+rowStatusVal+")\n");
			strBuff.append("\t\t{\n");
			strBuff.append("\t\t\tif(pe.getVarBindList().size() > 1)\n");
			strBuff.append("\t\t\t{\n");
			strBuff.append("\t\t\t\tvarb.setVariable(new SnmpNull());\n");
			strBuff.append("\t\t\t\tSnmpOID oid1 \n");

			strBuff.append("\t\t\t\t\t\t= AgentUtil.getColumnarOid("+oidRepName+",req,entry.getInstanceOID());\n");
			strBuff.append("\t\t\t\tvarb.setObjectID(oid1);\n");
			strBuff.append("\t\t\t\treturn;\n");

			strBuff.append("\t\t\t}\n");

			strBuff.append("\t\t\telse\n");
			strBuff.append("\t\t\t\tAgentUtil.throwNoAccess (pe.getVersion());\n");
			strBuff.append("\t\t}\n");
			strBuff.append("\t}\n\n");
		}


		strBuff.append("\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetRequest : req = \" + req);\n");


		//List through all the columnar objects

		strBuff.append("\tswitch(req){\n");
		for(cntr = 0; cntr < cntrSize; cntr++){
			childVar = (MibNode)childList.elementAt(cntr);
			// In leaf mode only the selected column gets a case, and setting cntr to cntrSize ends
			// the loop after it.
			if(leafNodeSelected){
				if(childVar != this.leafNode)
					continue;
				else
					cntr = cntrSize;
			}	
			lab = childVar.getLabel();
			String label = childVar.getSyntax().getName().trim();
			strBuff.append("\tcase "+lab.toUpperCase() +":\n");

			if(childVar.getAccess() == 0)
				strBuff.append("\t\t\tAgentUtil.throwNoAccess(pe.getVersion());\n");
			else{
				strBuff.append("\t\ttoReturn = entry.get"+
						AgentUtil.stringFirstCharToUpper(lab)+"();\n");


				strBuff.append("\t\tif (toReturn == null){\n");
				strBuff.append("\t\t\tAgentUtil.throwNoSuchInstance (pe.getVersion());\n");
				strBuff.append("\t\t}\n");

				//get node Object for generating the code 
				//according to the syntax
				NodeObject temp = null;
				try{
					temp = new NodeObject(this,childVar);
				}catch (Exception ex){
				}

				//var creation
				String nk = NodeObject.getSnmpVar(childVar);
				String syn = NodeObject.getDataTypeString(childVar);
				String value = temp.getDataTypeVal(syn.trim());
				if(value.equals("str")){
					if(label.equalsIgnoreCase("DateAndTime"))
						strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+" ((byte[] )toReturn);\n"); 
					else
						strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+" ((String )toReturn);\n"); 
					strBuff.append("\t\tvarb.setVariable(var"+cntr+");\n");
				}else{
					if(nk.trim().equalsIgnoreCase("SnmpCounter64"))
						strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+"((utils.getLongArray(toReturn)));\n");
					else
						strBuff.append("\t\t"+nk+" var"+cntr+" =  new "+nk+"((("+syn+" )toReturn)."+value+"());\n");
					strBuff.append("\t\tvarb.setVariable(var"+cntr+");\n");
				}
			}
			strBuff.append("\n");

			strBuff.append("\t\tbreak;\n");
		}
		strBuff.append("\tdefault:\n");
		strBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processGetRequest : Throwing NoSuchInstance -> default \");\n");
		strBuff.append("\t\tAgentUtil.throwNoSuchInstance(pe.getVersion());\n");
		strBuff.append("\t} //end of switch\n");
		strBuff.append("\tSnmpOID oid1 \n");
		strBuff.append("\t\t\t= AgentUtil.getColumnarOid("+oidRepName+",req,entry.getInstanceOID());\n");
		strBuff.append("\tvarb.setObjectID(oid1);\n");
		strBuff.append("\n\n  }\n");
		return strBuff;
	}

	
	
	
	/**
	 * Emits the table sub-id list, user region 1, the constructor, then get, set and getnext. The
	 * set declaration runs getTableSetProcessSwitch, which fills indexNames and impliedVector for
	 * later generators, and rowStatus must already be computed. RowStatus tables then get the
	 * status helpers; other tables get only remove.
	 */
	StringBuffer getTableProcessing(){
		StringBuffer ret = new StringBuffer();
		ret.append(this.tableGetSubidList());
		ret.append("\n\n");

		ret.append(NodeObject.getEndCommentString("  "));
		if(incremental)
			ret.append((StringBuffer)mergerVector.elementAt(1));
		else
			ret.append(NodeObject.getCommentString("  "));

		ret.append(NodeObject.getStartCommentString("  "));
		if(leafNodeSelected)
			ret.append("  public "+AgentUtil.stringFirstCharToUpper(this.leafNode.getLabel()).replace('-','_'));
		else
			ret.append("  public "+AgentUtil.stringFirstCharToUpper(this.node.getLabel()).replace('-','_'));
		ret.append("RequestHandler");

		ret.append(" ("+NodeObject.getAgentName()+" agentRef)"+"{\n");
		ret.append("\t\t tModelComplete =  new AgentTableModel();\n");
		
		if(rowStatus){
			ret.append("\t\t  virtualEntries = new Hashtable();\n");
		}
		ret.append("\t\t agentName = agentRef;\n\n");
		
		// When FileToVector generation is selected, the constructor attaches a <Label>FileToVector
		// listener backed by <Label>.txt and turns off writing on every change.
		if( NodeObject.isFileToVectorSelected(node,this.fileToVectorHash,this.isGenSelected)){
			String tblName = AgentUtil.stringFirstCharToUpper(node.getLabel());
			ret.append("\t\t"+tblName+"FileToVector fileToVector = new ");
			ret.append(tblName+"FileToVector(\"fileToVector\","); 
			ret.append("\"");
			ret.append(tblName+".txt");
			ret.append("\");\n");
			ret.append("\t\tthis.addUpdateListener(fileToVector);\n");
			ret.append("\t\tfileToVector.setTableRequestHandler(this);\n");
			ret.append("\t\tsuper.setWriteEachTime(false);\n");
		}
		
		ret.append("  }\n");
		ret.append("\n\n");

		String tableName = null;
		ret.append(this.getProcessTableDeclaration(SnmpAPI.GET_REQ_MSG));
		ret.append("\n\n");
		ret.append(this.getProcessTableDeclaration(SnmpAPI.SET_REQ_MSG));
		ret.append("\n\n");
		ret.append(this.getGetNextProcessTableDeclaration());
		ret.append("\n\n");

		tableName = this.getEntryNodeString();
		tableName = AgentUtil.stringFirstCharToUpper(tableName);
		if(rowStatus){ 
			ret.append(this.getCheckForRowStatus(tableName));
			ret.append(this.getRowStatusMethods(tableName));
			ret.append("\n\n");
		}else
			ret.append(this.getRemove(tableName));
		return ret;
	}

	
	
	/**
	 * Generates the body of table set. It resolves the INDEX clause into a type array and an
	 * optional IMPLIED flag array, then emits the index resolution, checks for external indices,
	 * and a switch over columns. The module must be set, since index names are looked up through
	 * it. The parts are built in separate buffers and joined at the end, so the declarations come
	 * before the code that uses them.
	 */
	StringBuffer getTableSetProcessSwitch(String oidRepName, String tableName){
		StringBuffer strBuff = new StringBuffer();
		int typeCount = 0;
		MibNode vlbNode = (MibNode)this.node.getChildList().elementAt(0);
		Vector childList = vlbNode.getChildList();
		int cntr = 0;
		int cntrSize = childList.size();
		MibNode childVar = null; 

		// indexNames points at the Vector returned by getIndexNames, and the loop below edits that
		// Vector in place.
		this.indexNames = vlbNode.getIndexNames();
		strBuff.append("\t\tSnmpVar var =  varb.getVariable();\n\n");
		
		// Tables without RowStatus honour the REMOVE_ENTRY marker written by the generated get,
		// dropping the row and returning before any index work.
		if(rowStatus == false){
			strBuff.append("\t\t// For Atomic SET handling\n");
			strBuff.append("\t\tif(var instanceof SnmpInt)\n");
			strBuff.append("\t\t{\n");
			strBuff.append("\t\t\tInteger value = (Integer )var.getVarObject();\n");
			strBuff.append("\t\t\tif(value.intValue() == REMOVE_ENTRY)\n");
			strBuff.append("\t\t\t{\n");
			strBuff.append("\t\t\t\tif(entry != null){\n");
			strBuff.append("\t\t\t\t\tremove(entry);\n");
			strBuff.append("\t\t\t\t}\n");
			strBuff.append("\t\t\t\treturn;\n");
			strBuff.append("\t\t\t}\n");
			strBuff.append("\t\t}\n\n");
		}
		int indexCount = 0 ;
		StringBuffer isImpliedBuff = new StringBuffer();
		if(this.indexNames != null){

			indexCount = this.indexNames.size();
			for(int i =0; i < indexCount; i++){
				String index = null;
				MibNode indexNode = null;	
				Object tempObj = this.indexNames.elementAt(i);


				// A String index has any IMPLIED prefix stripped and is recorded in impliedVector
				// before it is looked up by name.
				if(tempObj instanceof String){
					index = (String)tempObj;

					if(isImpliedIndex(index)){
						index = removeImpliedFromIndex(index);
						this.impliedVector.addElement(index);
					}
					indexNode = this.module.getMibNodeByName(index);

				}else if (tempObj instanceof MibNode){
					indexNode = (MibNode)tempObj;
				}


				// An index found but not among the entry's own columns is external and is stored
				// as its MibNode. One that cannot be found is removed along with its implied
				// record, and i and indexCount are stepped back so the shifted element is
				// examined. For example, with ["IMPLIED fooName", "missingIdx", "barIdx"] where
				// missingIdx is unknown, barIdx moves to slot 1 and is checked next.
				if(indexNode != null){
					// external indices are kept as MibNode
					if(!vlbNode.getChildList().contains(indexNode))
						this.indexNames.setElementAt(indexNode,i);
				}else{
					if(tempObj instanceof String && isImpliedIndex((String)tempObj))
						this.impliedVector.removeElementAt(this.impliedVector.size()-1);
					this.indexNames.removeElementAt(i);
					indexCount--;
					i--;
				}
			}

			strBuff.append("\t\tSnmpVar[] indexVar = new SnmpVar["+indexCount+"];\n");
			strBuff.append("\t\tbyte[] type = {\n");
			isImpliedBuff.append("\t\tboolean[] isImplied = {\n");
			// The type and implied entries follow the INDEX clause order.
			for(int i = 0; i < indexCount; i++){
				Object tempObj = this.indexNames.elementAt(i);
				MibNode indexNode = null;
				boolean implied = false;
				if(tempObj instanceof String){
					String index = (String)tempObj;
					implied = isImpliedIndex(index);
					if(implied)
						index = removeImpliedFromIndex(index);
					indexNode = this.module.getMibNodeByName(index);
				}else
					indexNode = (MibNode)tempObj;
				strBuff.append(this.getSyntaxTypeStr(indexNode));
				isImpliedBuff.append("\t\t\t"+implied);
				if(i+1 < indexCount){
					strBuff.append(",\n");
					isImpliedBuff.append(",\n");
				}else{
					strBuff.append("\n");
					isImpliedBuff.append("\n");
				}
			}

		}


		StringBuffer switchBuff = new StringBuffer();
		StringBuffer indexResolveBuff = new StringBuffer();

		indexResolveBuff.append("\t\t// Resolving the Index\n");

		// The three-argument resolveIndex is used whenever impliedVector is non-empty; a null
		// result gives BadValue.
		if(this.impliedVector.size() > 0)
			indexResolveBuff.append("\t\tindexVar = AgentUtil.resolveIndex(inst,type, isImplied);\n"); 
		else
			indexResolveBuff.append("\t\tindexVar = AgentUtil.resolveIndex(inst,type);\n"); 
		indexResolveBuff.append("\t\tif(indexVar == null){\n");
		indexResolveBuff.append("\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing BadValue -> indexVar is null\");\n");
		indexResolveBuff.append("\t\t\tAgentUtil.throwBadValue (\"Rowstatus\");\n\n");
		indexResolveBuff.append("\t\t}\n");


		// Without RowStatus, a set on a missing row creates and adds it at once, so a single
		// varbind can create a row.
		if(rowStatus == false){
			switchBuff.append("\t\tif (entry == null) {\n");
			switchBuff.append("\t\t\tentry =  new "+tableName+"();\n");
			switchBuff.append("\t\t\tentry.setAgentRef(agentName);\n");
			switchBuff.append("\t\t\tentry.setInstanceOID(inst);\n");
			switchBuff.append("\t\t\ttModelComplete.addRow(entry);\n");
			switchBuff.append("\t\t}\n");
		}

		switchBuff.append("\t\tint req = node.getSubId();\n");
		switchBuff.append("\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : req = \" + req);\n");
		switchBuff.append("\t\tswitch(req){\n");
		boolean extExists = false;
		boolean checkExternal = true;



		for(cntr = 0; cntr < cntrSize; cntr++){
			childVar = (MibNode)childList.elementAt(cntr);
			if(leafNodeSelected){
				if(childVar != this.leafNode)
					continue;
				else
					cntr = cntrSize;
			}

			if(this.indexNames != null){

				for(int i =0; i < indexCount; i++){
					Object tempObj1 = this.indexNames.elementAt(i);

					// Checks for external indices go into indexResolveBuff, which precedes the
					// switch, so they run once per request; checkExternal turns false after the
					// first column that found one, so they are emitted only once.
					if(tempObj1 instanceof MibNode && checkExternal){
						MibNode extClObj = (MibNode)tempObj1;
						String objLabel = AgentUtil.stringFirstCharToUpper(extClObj.getLabel());
						indexResolveBuff.append("\t\tif(!agentName.checkExternal"); 
						indexResolveBuff.append(objLabel+"(");
						indexResolveBuff.append("("+NodeObject.getDataTypeString(extClObj));
						indexResolveBuff.append(" )indexVar["+i+"].getVarObject())){\n");
						indexResolveBuff.append("\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing NoSuchInstance -> External index not available\");\n");
						indexResolveBuff.append("\t\t\tAgentUtil.throwNoSuchInstance();\n");
						indexResolveBuff.append("\t\t}\n\n");
						extExists = true;

						NodeObject.fillExternalIndexBuff(extClObj);
					}
				}
				// external indices are generated only for the first column
				if(extExists)
					checkExternal = false;
			}

			switchBuff.append("\t\tcase "+childVar.getLabel().toUpperCase() +":\t  \n");

			if(isNoAccessForSet(childVar) == true){
				switchBuff.append("\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing NoAccess -> No Access for variable\");\n");
				switchBuff.append("\t\t\tAgentUtil.throwNoAccess(pe.getVersion());\n");
			}
			else{
				if(rowStatus){ 
					switchBuff.append(this.getProcessForSwitch(childVar,tableName,
								indexNames,indexCount));
				}
				else{
					// Index columns are set from the resolved instance before the column value,
					// unless the column itself appears by name in indexNames; external MibNode
					// entries never match a label, so they do not skip this step.
					if(!indexNames.contains(childVar.getLabel()))
						switchBuff.append(this.getSetInsideSwitch(indexNames,indexCount, "\t\t\t"));

					switchBuff.append("\t\t\tentry.set");
					String tmpLabel = AgentUtil.stringFirstCharToUpper(childVar.getLabel());
					switchBuff.append(tmpLabel+"(var);\n");
					switchBuff.append("\t\t\tvarb.setVariable(var);\n");
				}
				
			}
			if(isSetTrapDefined == true)
				switchBuff.append(this.generateTrap(childVar,"\t\t\t",""));

			switchBuff.append("\n");
			switchBuff.append("\t\t\tbreak;\n");


		}


		// The type and flag arrays are closed only after the column loop and then assembled in
		// order: type array, optional flag array, index resolution, switch and default case.
		if(indexNames != null){
			strBuff.append("\t\t};\n\n");
			isImpliedBuff.append("\t\t};\n\n");
		}

		if(this.impliedVector.size() > 0)
			strBuff.append(isImpliedBuff.toString());

		strBuff.append(indexResolveBuff.toString());


		strBuff.append(switchBuff.toString());

		strBuff.append("\t\tdefault:\n");
		strBuff.append("\t\t\tutils.debugPrintLow(\""+classNameIdentifier+" : processSetRequest : Throwing NoSuchInstance -> default\");\n");
		strBuff.append("\t\t\tAgentUtil.throwNoSuchInstance(pe.getVersion());\n");
		strBuff.append("\t\t} //end of switch\n");
		strBuff.append("  }\n\n");

		return strBuff;
	}

	

	/**
	 * Emits a constant per entry column (only the leaf in leaf mode), named by upper-casing its
	 * label; these names are the generated case labels and match rowStatusVal.
	 */
	StringBuffer getTableStaticValue(){
		MibNode childList = null;

		StringBuffer strBuff = new StringBuffer();

		childList = (MibNode)this.node.getChildList().elementAt(0);
		Vector childVec = childList.getChildList();

		int size = childVec.size();
		int cntr = 0;
		for(cntr = 0; cntr < size; cntr++){
			childList = (MibNode)childVec.elementAt(cntr);
			if(leafNodeSelected){
				if(childList != this.leafNode)
					continue;
				else
					cntr = size;
			}
			String scalarName = childList.getLabel().toUpperCase();
			strBuff.append("  final static int "+scalarName+" = "+childList.getSubid()+";");
			strBuff.append("\n");
		}
		return strBuff;
	}

	/**
	 * Holds the user buffers read by getFileString; it stays null unless an existing handler file
	 * was read.
	 */
	public Hashtable getUserHash(){ return this.userHash;}
	
	
	/**
	 * Emits instrument field declarations for the group's scalars, or for a table's entry columns,
	 * using getDefaultInitialiser. In incremental mode each declaration goes to
	 * checkWhetherNodeDefined, which updates incrementalBuff, and the returned buffer stays empty.
	 */
	StringBuffer getVariableDeclarations(MibNode node){
		StringBuffer varBuff = new StringBuffer();
		Vector vec = null;
		String declaration = null;
		String label = null;
		if(isScalar(node) == true)
			vec = node.getChildList();
		else{
			MibNode childNode = (MibNode)node.getChildList().elementAt(0);
			vec = childNode.getChildList();
		}
		int size = vec.size();
		int cntr = 0;
		for(cntr = 0; cntr < size; cntr++){
			MibNode tempNode = (MibNode)vec.elementAt(cntr);
			if(tempNode.isScalar() || tempNode.isTableColumn()){
				if(leafNodeSelected){
					if(tempNode != this.leafNode)
						continue;
					else
						cntr = size;
				}
				declaration = "protected "+NodeObjectGroup.getDefaultInitialiser(tempNode,initializeVarsState)+" ;";
				label = tempNode.getLabel();

				if(incremental)
					this.incrementalBuff = fileHandle.checkWhetherNodeDefined(declaration, label);
				else
					varBuff.append(declaration+"\n");
			}
		}

		return varBuff;

	} 
	
	/**
	 * The test is case-sensitive and needs "IMPLIED" at the very start of the name.
	 */
	private boolean isImpliedIndex(String index){
		if(index.startsWith("IMPLIED"))
			return true;
		else
			return false;
	}

	
	
	
	/**
	 * Access values 0 and 43690 both mean the object gets no setter: generated set code throws
	 * NoAccess, and checkForRowStatus passes over such a column.
	 */
	boolean isNoAccessForSet(MibNode childVar){
		int access = childVar.getAccess();
		if(access == 43690 || access == 0)
			return true;
		else 
			return false;
	}
	
	
	/**
	 * True when at least one child is scalar, so a group mixing scalars and other nodes is treated
	 * as scalar; a node without children is not.
	 */
	boolean isScalar(MibNode node1){
		Vector vec = node1.getChildList();
		if(vec.size() == 0)
			return false;
		int size = vec.size();
		int cntr = 0;
		for(cntr = 0; cntr < size; cntr++){
			MibNode node = (MibNode)vec.elementAt(cntr);
			if(node.isScalar())
				return true;
		}
		return false;
	}
	
	

	/**
	 * Does nothing unless an earlier existence check found the file; the handle is closed after
	 * reading, so each file is read only once.
	 */
	private void readFileIntoStringBuffer(){
		if(this.fileExists){
			incrementalBuff = fileHandle.readBuffFromFile();
			fileHandle.closeFile();
		}
	}
	/**
	 * Drops the seven characters of "IMPLIED" and trims, so "IMPLIED  ifName" becomes "ifName".
	 */
	private String removeImpliedFromIndex(String index){
		String nk = index.substring(7);
		nk=nk.trim();
		return nk;
	}
	/**
	 * Emits the generated getSubidList: the sub-ids of scalar children, or null in leaf mode. A
	 * comma follows each entry except the one at the last child position; for three scalar
	 * children with sub-ids 1, 2 and 3 this gives {1,2,3}.
	 */
	StringBuffer scalarGetSubidList(){
		Vector vec = this.node.getChildList();
		int size = vec.size();
		StringBuffer strb = new StringBuffer();
		strb.append("  protected int [] getSubidList(){\n\n");
		strb.append("\t\tint [] subidList = ");
		if(!leafNodeSelected){
			strb.append("{");
			for(int i = 0; i < size; i++){
				MibNode tempNode = (MibNode)vec.elementAt(i);
				if(tempNode.isScalar()){
					strb.append(tempNode.getSubid());
					if(i+1 < size)
						strb.append(",");
				}
			}
			strb.append("};\n");
		}else 
			strb.append("null;\n");

		strb.append("\t\treturn subidList;\n");
		strb.append("  }\n");

		return strb;
	}

	/**
	 * Sets the static field, so the change affects every instance.
	 */
	void setDestinationDir(String destinationDir){NodeObjectGroup.destinationDir = destinationDir;} 

	public void setFileToVectorHash(Hashtable fileToVectorHash){
		this.fileToVectorHash = fileToVectorHash;
	}



	/**
	 * Also sets the static flag in NodeObjectGroupEntry, so entry generation follows the same
	 * choice.
	 */
	public void setGenSelected(boolean state){
		this.isGenSelected = state;
		NodeObjectGroupEntry.setGenSelected(state);
	}

	public void setIncremental(boolean state){
		this.incremental = state;
	}

	public void setIncrementalBuffer(StringBuffer incremental){
		this.incrementalBuff = incremental;
	}

	public void setInitializeVarsState(boolean state){
		this.initializeVarsState = state; NodeObjectGroupEntry.setDefValSelected(state);
	}
	public void setLeafNode(MibNode node){this.leafNode = node;}
	
	public void setLeafNodeSelected(boolean leafNodeSelected){this.leafNodeSelected = leafNodeSelected;}
	public void setMibModule(MibModule module){ this.module = module;}
	
	public void setMibNode(MibNode node){ this.node = node;}
	
	void setPackageName(String packageName){this.packageName = packageName;}
	
	public void setSetTrapDefined(boolean state){this.isSetTrapDefined = state;}
	
	public void setSetters(boolean state){ this.setters = state;}
	
	public void setSingleInsFileName(String singleInsFileName){ this.singleInsFileName = singleInsFileName;}
	
	public void setSingleInstrumentFile(boolean state){ this.singleInstrumentFile = state;}
	
	public void setSwingInterface(SwingInterface swingInterface){ this.swingInterface = swingInterface;}
	
	
	public void setSync(boolean state){this.sync = state;}
	
	
	public void setVariableOptionChanged(boolean state){ this.variableOptionChanged = state;}
	
	/**
	 * Emits the table's getSubidList with every entry column's sub-id; in leaf mode, setting i to
	 * size after the match emits only the leaf's sub-id and no trailing comma.
	 */
	StringBuffer tableGetSubidList(){
		StringBuffer strb = new StringBuffer();
		strb.append("  protected int [] getSubidList(){\n\n");
		strb.append("\t\tint [] subidList = {");
		MibNode vlb = (MibNode)this.node.getChildList().elementAt(0);
		Vector vec = vlb.getChildList();
		int size = vec.size();
		for(int i =0; i < size; i++){
			MibNode tempNode = (MibNode)vec.elementAt(i);
			if(leafNodeSelected){
				if(tempNode != this.leafNode)
					continue;
				else
					i =size;
			}
			strb.append(tempNode.getSubid());
			if(i+1 < size)
				strb.append(",");
		}

		strb.append("};\n");
		strb.append("\t\treturn subidList;\n");
		strb.append("  }\n");

		return strb;

	}
}
