/*
 * Produces Java source text for SNMP agent stubs from MIB nodes: each instance builds the get,
 * getnext and set handler text for one node, and the static methods build shared pieces such as
 * trap and notification senders, external-index checks and validation code. The get, getnext and
 * set dispatchers route scalar nodes to the scalar builders here, and send columns and other nodes
 * to builders that return empty buffers unless a subclass overrides them. Static state is shared
 * by all instances. setMibModule fills notificationBuff and notifHash, and it must run with a
 * non-null module before isNotificationAssociatedWithNode or generateNotification are used.
 * initExternalBuffer resets extBuff, indexVector and tableNodeHash, which fillExternalIndexBuff
 * then adds to. The prompt helpers read uiFlag and swingInterface, and they update yesToAll and
 * cancel, which stay set until their setters are called.
 */
package com.adventnet.builder.compiler.srcgen;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibTrap;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.utils.agent.Sorter;
import com.adventnet.utils.agent.utils_2;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * Serves as a base class for managed objects.
 * Objects to be managed/emitted are to be subclassed from this class.
 * Overriding the getGetMethodString,getSetMethodString and getGetNextMethodString 
 * prepares the output which is to be used in the file generation.
 */
public class NodeObject
{
    /**
     * Answer codes for the overwrite prompt. The console loop in checkForExistence accepts only
     * values from YES_OPTION to CANCEL, and the dialog result is compared against the same values.
     */
    static final int YES_OPTION = 0;
    static final int YES_ALL_OPTION = 1;
    static final int NO_OPTION = 2;
    static final int CANCEL = 3;
    /**
     * Starting value for a prompt result. If uiFlag is set but swingInterface is null, no dialog
     * is shown and the result stays at -1, which matches none of the answer branches.
     */
    static final int DEFAULT_OPTION= -1;
    /**
     * Message-type codes passed to swingInterface.showDialog: messageBox uses ERROR_MESSAGE, and
     * the confirmation prompts use INFORMATION_MESSAGE.
     */
    static final int ERROR_MESSAGE = 0;
    static final int INFORMATION_MESSAGE = 1;

    /**
     * MIB node this instance generates code for. Every instance builder reads its label, syntax,
     * access and OID, so it must be set before any get, getnext or set string is requested.
     */
    private MibNode node;
    /**
     * Base name for the generated handlers. The get and set names capitalise its first character,
     * and getNextScalarFileString checks whether it differs from the node label.
     */
    private String methodName;
    /**
     * When true, the scalar setter is emitted with the synchronized modifier.
     */
    private boolean sync=false;
    private NodeObjectGroup nodeObjGroup;
    /**
     * Maps each notification label to a Vector of its trimmed object names. It stays null until
     * setMibModule is called with a non-null module.
     */
    static Hashtable notifHash = null;
    /**
     * Holds one generated send method per notification in the current module. It is replaced on
     * each setMibModule call with a non-null module.
     */
    static StringBuffer notificationBuff = null;
    /**
     * Collects checkExternal methods across calls to fillExternalIndexBuff. Each index node is
     * added once, with indexVector as the duplicate guard and tableNodeHash mapping the index node
     * to its table.
     */
    static StringBuffer extBuff = new StringBuffer(); 
    static Vector indexVector = new Vector(); 
    static Hashtable tableNodeHash =new Hashtable(); 
    /**
     * Agent name as given to setAgentName. getAgentName rewrites it in place.
     */
    static String agentName = null;
    static MibModule module = null;
    /**
     * Chooses between Swing dialogs (true) and console prompts (false) for every prompt and
     * message method.
     */
    static boolean uiFlag = false;
    /**
     * Set to true when the user picks Cancel in checkForExistence. It is public so generation
     * loops can stop early, and it is cleared only through setCancel.
     */
    public static boolean cancel = false;
    /**
     * Once true, checkForExistence skips the prompt and allows every overwrite until
     * setYesToAll(false) is called.
     */
    static boolean yesToAll = false;
    /**
     * Dialog provider used when uiFlag is set. If it is null, dialogs and messages in UI mode are
     * skipped.
     */
    static SwingInterface swingInterface = null;

    /**
     * Uses the node's label as the method name, so the generated handlers are named after the MIB
     * object.
     */
    NodeObject(NodeObjectGroup nodeObjGroup,MibNode node) throws Exception
    
    {
        this(nodeObjGroup, node,node.getLabel());
    }

    /**
     * The method name is set before the other fields, so an exception from setMethodName leaves
     * the object without a group or node.
     */
    public NodeObject(NodeObjectGroup nodeObjGroup,MibNode node,String methodName) throws Exception
    {
        this.setMethodName(methodName);
        this.nodeObjGroup = nodeObjGroup;
        this.setMibNode(node);
    }
    
    /**
     * Returns true when generation of the file should be skipped. The result is false when the
     * file does not exist, when yes-to-all is active, or when the user answers Yes or Yes to all.
     * It is true for No, and for Cancel, which also sets the cancel flag.
     */
    static boolean checkForExistence( File genFile, String genFileName ) {
        // Checked before the existence test, so after a Yes to all answer no file is ever prompted
        // for again.
        if( yesToAll ) {
            return false;
        }
        String messageText = new StringBuffer ( "\nFile ").append( genFileName ).append(" already exists\n Do you want to overwrite? \n").toString();
        String buttonsText[] = {"Yes" , "Yes to all", "No" , "Cancel"};

        int res=DEFAULT_OPTION;
        // A file that does not exist skips the prompt and falls through to return false, so it is
        // written.
        if (genFile.exists()){ 
            if (uiFlag) {       
                if ( swingInterface!= null )
                    res= swingInterface.showDialog(messageText,"Confirm Message",DEFAULT_OPTION, INFORMATION_MESSAGE,buttonsText,null);
            } else {

                System.out.println(messageText); 

                String userArgPrompt =  "Press (0)YES (1)YES_TO_ALL (2)NO (3)CANCEL : ";
                // Prompts again until the answer lies in the range 0 to 3, so the answer branches
                // below always see a known code.
                do{
                    res = utils_2.get_input(userArgPrompt);
                }while(res < YES_OPTION || res > CANCEL);
            } 
            // Yes to all also sets the static flag, so later calls return false at once without
            // prompting.
            if ( res== YES_ALL_OPTION ){
                yesToAll = true;
                return false;
            }else if ( res== YES_OPTION ){
                return false;
            } else if ( res == NO_OPTION) {
                return true;
            } else if (res ==CANCEL) {
                // Cancel records the stop request and skips this file. The caller must check
                // cancel to end the whole run.
                cancel = true;
                return true;
            }


        } 
        // Reached when the file is missing, or when a dialog result matches no answer code (for
        // example -1 when no dialog was shown); the file is then written.
        return false;
    }

    /**
     * Asks whether a file produced under one name should be generated under another. Only an
     * answer equal to YES_OPTION (0) returns true; every other value, including -1 when no dialog
     * is shown, returns false.
     */
    static boolean confirmMessage( String fileName, String genName, String genName1 ) {
        String messageText = new StringBuffer ("\nFile ").append( fileName ).append(" has been generated as ").append( genName ).append(" \n Do you want generate it as ").append( genName1 ).append("? \n").toString();
        String buttonsText[] = {"Yes" , "No"};

        int res=DEFAULT_OPTION;
        if (uiFlag) {       
            if ( swingInterface!= null )
                res= swingInterface.showDialog(messageText,"Confirm Message",DEFAULT_OPTION, INFORMATION_MESSAGE,buttonsText,null);
        } else {

            System.out.println(messageText); 

            // The console loop accepts answers from 0 to 2, but only 0 leads to true.
            String userArgPrompt =  "Press (0)YES (1)NO : ";
            do{
                res = utils_2.get_input(userArgPrompt);
            }while(res < YES_OPTION || res > NO_OPTION);
        } 
        if ( res== YES_OPTION ){
            return true;
        } else if ( res == NO_OPTION) {
            return false;
        }
        return false;
    }

    /**
     * The node is expected to be a table column whose parent is the entry and whose grandparent is
     * the table. For an INTEGER column ifIndex under ifEntry in ifTable, it emits
     * checkExternalIfIndex(Integer value), which scans ifTableListener.getTableVector(), casts
     * each element to IfEntry and compares entry.ifIndex with value.
     */
    static void fillExternalIndexBuff( MibNode node ) {
        MibNode entryNode = node.getParent();
        MibNode tableNode = entryNode.getParent();

        String tableName = tableNode.getLabel();
        String entryName = AgentUtil.stringFirstCharToUpper( entryNode.getLabel() );

        // Ensures each index node gets only one checkExternal method, even when several tables use
        // it as an external index. The guard lasts until initExternalBuffer clears indexVector.
        if( !indexVector.contains( node ) ){
            indexVector.addElement( node );
            tableNodeHash.put( node, tableNode );

            extBuff.append("  /* This Method is called if this index is\n");
            extBuff.append("     used as external index by any other table\n");
            extBuff.append("  */\n\n");
            String name= AgentUtil.stringFirstCharToUpper( node.getLabel() );
            extBuff.append("  public boolean checkExternal");
            extBuff.append(new StringBuffer(String.valueOf(name)).append("(").toString());
            // getDataTypeString already ends with a space, and that space separates the type from
            // the parameter name "value".
            extBuff.append(new StringBuffer(String.valueOf(getDataTypeString( node )) ).append("value){\n").toString());
            extBuff.append(new StringBuffer("\t\tVector vec = ").append(tableName).append("Listener.getTableVector();\n").toString());
            extBuff.append("\t\tfor(int i=0; i < vec.size(); i++){\n");
            extBuff.append(new StringBuffer("\t\t\t").append(entryName).append(" entry = (").append(entryName).append(" )vec.elementAt(i);\n").toString());
            extBuff.append(new StringBuffer("\t\t\tif(entry.").append(node.getLabel()).append(".equals(value))\n").toString());
            extBuff.append("\t\t\t\treturn true;\n");
            extBuff.append("\t\t}\n");
            extBuff.append("\t\treturn false;\n");
            extBuff.append("  }\n");

        }
    }

    /**
     * Uses the numbered OID of the parent as the enterprise and the node's own sub-identifier as
     * the specific number. For a notification whose OID ends in .7, specific is 7 and enterprise
     * is the OID without that last arc.
     */
    private static void fillNotificationBuff( MibNode nd ) {
        // A null node adds nothing to the buffer.
        if ( nd == null  )
            return;
        String enterprise = nd.getParent().getNumberedOIDString();
        int specific = nd.getSubid();
        notificationBuff.append(new StringBuffer("  public void send").append(nd.getLabel()).append(" (SnmpVarBind varb)\n").toString());
        notificationBuff.append("  {\n");
        notificationBuff.append( getTrapBuffer( enterprise, specific ));
        notificationBuff.append("  }\n\n");
    }

    /**
     * Returns the shared buffer itself rather than a copy. It is null until setMibModule has run
     * with a non-null module.
     */
    static StringBuffer generateNotification() {
        return notificationBuff;
    }

    /**
     * Builds a new buffer on each call, with one send method per trap defined in the module. The
     * enterprise comes from the trap's enterprise string and the specific number from the trap's
     * value, both passed to getTrapBuffer.
     */
    static StringBuffer generateTrap( MibModule mibModule ) {
        StringBuffer trapBuffer = new StringBuffer();
        Enumeration traps = mibModule.getDefinedTraps();
        while( traps.hasMoreElements() ) {
            MibTrap th = (MibTrap)traps.nextElement();
            String enterprise = th.getEnterprise().toString();
            String name = th.getName();
            int value = th.getValue();
            trapBuffer.append(new StringBuffer("  public void send").append(name).append(" (SnmpVarBind varb)\n").toString());
            trapBuffer.append("  {\n");
            trapBuffer.append( getTrapBuffer( enterprise, value ));
            trapBuffer.append("  }\n\n");

        }
        return trapBuffer;
    }


    /**
     * Replaces hyphens with underscores and stores the result back, so a name such as my-agent
     * becomes my_agent. setAgentName must have been called first, because agentName starts as
     * null.
     */
    static String getAgentName() {
        agentName = agentName.replace('-', '_');
        return agentName;

    }


    /**
     * Emits the placeholder comment that marks where user code goes, prefixed with the given
     * indent.
     */
    public static StringBuffer getCommentString(String indent) {
        StringBuffer varBuff = new StringBuffer();
        varBuff.append(new StringBuffer(String.valueOf(indent)).append("// Your code can be added here\n").toString());

        return varBuff;
    }

    /**
     * Emits code that fills the varbind. The variable comes from syntax.createVariable applied to
     * the node's value as a string. The OID comes from the parent's OidRep and the scalar
     * position; for sysDescr under system with last arc 1, this gives
     * getScalarSnmpOID(systemOidRep,1). Because constructName is null here, the try/catch form is
     * emitted.
     */
    private StringBuffer getCreateVariableCode()
    {
        StringBuffer code = new StringBuffer();
        String constructName = null;
        if ( constructName == null ) {
            code.append("\ttry{\n");
            code.append("\t\t varbind.setVariable(");
            code.append( new StringBuffer("syntax.createVariable (").append( node.getLabel() ).append(".toString()" ).toString());
        } else {
            code.append("\t varbind.setVariable(");
            code.append( new StringBuffer("new ").append( constructName ).append("(").append( node.getLabel() ).toString());
        }
        code.append("));\n");
        code.append("\t varbind.setObjectID(AgentUtil.getScalarSnmpOID(");
        code.append( new StringBuffer( String.valueOf( node.getParent().getLabel() ) ).append("OidRep").append(",").toString());
        // getScalarPosition returns the last OID arc, or -1 when the node is neither a scalar nor
        // a column.
        code.append( (new Integer( getScalarPosition() )).toString());
        code.append("));\n");
        if ( constructName == null ) {
            code.append("\t}catch (SnmpException e){\n");
            code.append("\t}\n");
        }
        return code;
    }

    /**
     * Maps the ASN.1 type code of a node's syntax to a boxed Java type name that ends in a space.
     * It returns null when the node has no syntax. Unlisted codes map to String, and callers trim
     * the result before comparing it.
     */
    static String getDataTypeString( MibNode nd ){
        LeafSyntax syntax = nd.getSyntax();
        String str=null;
        if (syntax == null )
            return str;
        switch ( syntax.getType() ) {

            case    2 :   /* INTEGER */                 str = "Integer ";
                                                           break;
            case    4 :   /* OCTET STRING */
            case    3 :   /* BIT STRING */
            case    6 :   /* OBJECT IDENTIFIER */
            case    68 :  /* Opaque */
            case    64 :  /* IpAddress */               str = "String ";
                                                    break;
            case    65 :  /* Counter */
            case    66 :  /* Gauge */
            case    67 :  /* TimeTicks */
            case    70 :  /* Counter64 */               str = "Long ";
                                                    break;
            default: 
                                                    str = "String ";
                                                    break;
        }
        return str;
    }


    /**
     * Expects the type name without the trailing space that getDataTypeString adds. For any name
     * other than String, Integer or Long, and for null, it returns null.
     */
    String getDataTypeVal( String str ) {
        if( str == null )
            return null;
        String str1 = null;
        if ( str.equals( "String") ) {
            str1 = "str";
        } else if ( str.equals("Integer") ) {
            str1 = "intValue";
        } else if ( str.equals("Long") ) {
            str1 = "longValue";
        }
        return str1;
    }

    /**
     * Emits the comment that marks the end of the generated region, prefixed with the indent.
     */
    public static StringBuffer getEndCommentString(String indent) {
        StringBuffer varBuff = new StringBuffer();
        varBuff.append(new StringBuffer(String.valueOf(indent)).append("// AdventNet code ends here\n").toString());

        return varBuff;

    }

    /**
     * Returns the shared external-index buffer itself. Callers see every method added since the
     * last initExternalBuffer.
     */
    static StringBuffer getExternalBuffer() {
        return extBuff;
    }

    /**
     * Columnar and subtree builders return empty buffers here, so for such nodes the dispatchers
     * produce nothing unless a subclass overrides them.
     */
    StringBuffer getGetColumnarFileString() {
        return new StringBuffer();
    }

    /**
     * For a method name such as sysDescr, this gives getSysDescr.
     */
    String getGetMethodName()
    {
        return new StringBuffer("get").append(AgentUtil.stringFirstCharToUpper( methodName )).toString();
    }

    /**
     * Checks for a scalar first, then for a table column; any other node goes to the subtree
     * builder.
     */
    public StringBuffer getGetMethodString()
    {
        // -96 is the GET request type
        if ( node.isScalar())
            return getScalarFileString( (byte) -96 , true);
        else if ( node.isTableColumn() )
            return getGetColumnarFileString();
        else
            return getGetSubTreeFileString();
    }

    StringBuffer getGetNextColumnarFileString() {
        return new StringBuffer();
    }

    /**
     * Same dispatch order as the get variant, using the getnext builders.
     */
    public StringBuffer getGetNextMethodString()
    {
        if ( node.isScalar())
            return getGetNextScalarFileString();
        else if ( node.isTableColumn() )
            return getGetNextColumnarFileString();
        else
            return getGetNextSubTreeFileString();
    }

    /**
     * Builds a private getnext handler for a scalar node. If the method name differs from the
     * label, the method name is used as it is. Otherwise the handler is named getNext plus the
     * capitalised label; for sysName this gives getNextSysName(SnmpVarBind
     * varbind,VarBindRequestEvent pe). The body holds the syntax lookup and the varbind-filling
     * code.
     */
    StringBuffer getGetNextScalarFileString() {
        StringBuffer codeBuffer = new StringBuffer();
        // -95 is the GETNEXT request type
        codeBuffer.append( prependJavaDoc( node.getLabel(), (byte) -95 ));

        if ( !methodName.equals( node.getLabel() ))
            codeBuffer.append(new StringBuffer("private void ").append(methodName).toString());
        else
            codeBuffer.append(new StringBuffer("private void getNext").append(AgentUtil.stringFirstCharToUpper( methodName )).toString());
        codeBuffer.append(" (SnmpVarBind varbind,VarBindRequestEvent pe) \n");
        codeBuffer.append("\t\t\t\t throws AgentSnmpException {\n" );
        codeBuffer.append( "// Fill up the stub with required processing \n" );
        codeBuffer.append( "\n" );
        codeBuffer.append( getSyntaxCode() );
        codeBuffer.append( "\n" );
        codeBuffer.append( getCreateVariableCode() );
        codeBuffer.append( "\n" );
        codeBuffer.append("}\n");

        return codeBuffer;
    }

    StringBuffer getGetNextSubTreeFileString() {
        return new StringBuffer();
    }

    StringBuffer getGetSubTreeFileString() {
        return new StringBuffer();
    }

    String getMethodName() {
        return methodName;
    }

    /**
     * Rebuilds notificationBuff and notifHash from the module's defined notifications. A null
     * module returns early and leaves the earlier buffer and hash in place.
     */
    private static void getNotificationFromModule( MibModule mibModule ) {
        if ( mibModule == null ) {
            return ;
        } else {
            notificationBuff = null;
            notificationBuff = new StringBuffer();
            notifHash = new Hashtable();
            Enumeration notifications = mibModule.getDefinedNotifications();
            while( notifications.hasMoreElements() ) {
                MibNode nd = ( MibNode ) notifications.nextElement();
                // The send method is added before the object list is checked, so a notification
                // without objects still gets a sender.
                fillNotificationBuff( nd );
                String notifStr = nd.getObjectNames();
                Vector v = new Vector();
                // A notification without object names gets no hash entry, so
                // isNotificationAssociatedWithNode never reports it.
                if( notifStr == null )
                    continue;
                // Object names are split on commas and trimmed, so "ifIndex, ifAdminStatus" gives
                // ifIndex and ifAdminStatus.
                java.util.StringTokenizer tok = new java.util.StringTokenizer(notifStr, ",");
                while( tok.hasMoreTokens() ) {
                    v.addElement(tok.nextToken().trim() );
                }
                // If two notifications share a label, the later one's object list replaces the
                // earlier one.
                notifHash.put( nd.getLabel(), v );
            }
            // Each notification label is now mapped to the names of its objects.
        }
    }


    /**
     * Returns the number of lines in the buffer that equal the given statement
     */
    static int getOccurance( StringBuffer buff , String match ){
        // The tokenizer also returns the newline delimiters as tokens. They trim to empty and are
        // skipped by the length test, so only real lines are compared. Both sides are trimmed, so
        // indentation is ignored: "  a;\nb;\n  a;\n" with match "a;" gives 2. A blank match gives
        // 0.
        int cnt =0;
        String str = buff.toString();
        java.util.StringTokenizer tok = new java.util.StringTokenizer(str,"\n", true);
        while( tok.hasMoreTokens() ) {
            String tokStr = tok.nextToken();
            if (( tokStr.trim().length() > 0 ) && ( tokStr.trim().equals(match.trim())))
                cnt++;
        }
        return cnt;
    }


    /**
     * Builds a get (reqType -96) or set (reqType -93) method for a scalar node
     */
    StringBuffer getScalarFileString(byte reqType, boolean generateInterface) {
        // Returns an empty buffer without any javadoc in two cases: a set request when no
        // interface is being generated and the access value is 43690 or 0, and a get request when
        // the access value is 0.
        StringBuffer scalarFileBuff = new StringBuffer();
        LeafSyntax syntax = node.getSyntax();
        // The trimmed syntax name decides the BITS and DateAndTime handling below, so the node
        // must have a syntax.
        String typeName = syntax.getName().trim();

        if ( reqType == -93 ){
            if ( ( !generateInterface)  &&
                            ( node.getAccess() == 43690 || node.getAccess() == 0 )) {
                return scalarFileBuff;
            }
        } else if ( reqType == -96 ){
            if ( node.getAccess() == 0 ) {
                return scalarFileBuff;
            }
        }

        scalarFileBuff.append( prependJavaDoc( node.getLabel(),reqType ));
        if ( reqType == -96 ){
            // DateAndTime and BITS getters return byte arrays; all others return the boxed type.
            // For an INTEGER node sysServices this emits "  public Integer  getSysServices() ",
            // with a double space because of the type's trailing space.
            if( typeName.equalsIgnoreCase("DateAndTime") ) {
                scalarFileBuff.append("  public byte[] get");
            } else if ( (typeName.indexOf("BITS ") != -1 ) || (typeName.indexOf("BITS{") != -1) ){
                scalarFileBuff.append(" public byte[] get");
            } else {
                scalarFileBuff.append(new StringBuffer("  public ").append(getDataTypeString( node )).append(" get").toString());
            }
        } else if ( reqType == -93 ){
            // The sync flag is used only for setters; getters are never synchronized.
            if( sync ) {
                scalarFileBuff.append("  public synchronized void set");
            } else {
                scalarFileBuff.append("  public void set");
            }
        }
        scalarFileBuff.append(AgentUtil.stringFirstCharToUpper( methodName  ));
        if( reqType == -93 ) {
            scalarFileBuff.append(" (SnmpVar var) \n");
            scalarFileBuff.append("\t\t\t\t throws AgentSnmpException {\n" );
        }
        if( reqType == -96 ){
            scalarFileBuff.append("() \n");
            scalarFileBuff.append("\t\t\t\t throws AgentSnmpException {\n" );
        }
        scalarFileBuff.append( "// Fill up the stub with required processing \n" );
        scalarFileBuff.append( "\n" );
        // The setter body first validates and converts the incoming SnmpVar, then assigns the
        // field from the converted local: the Int array for BITS, the Arr byte array for
        // DateAndTime, or the Str value otherwise.
        if ( reqType == -93 ){
            scalarFileBuff.append( getValidation( node , syntax   )) ;

            if( (typeName.indexOf("BITS ") != -1 ) || (typeName.indexOf("BITS{") != -1) ){
                scalarFileBuff.append(new StringBuffer("\t").append( node.getLabel() ).append("Int").append(" = AgentUtil.convertByteArrayToBinaryIntArray( value").append(", ").append( node.getLabel() ).append("Int").append(".length);\n\n").toString());
            } else if( typeName.equalsIgnoreCase("DateAndTime") ) {
                scalarFileBuff.append(new StringBuffer("\t").append( node.getLabel() ).append(" = ").append( node.getLabel() ).append("Arr;\n").toString());
            } else {
                scalarFileBuff.append(new StringBuffer("\t").append( node.getLabel() ).append(" = ").append( node.getLabel() ).append("Str;\n").toString());
            }
        } 

        // The getter body first emits any size-limit return, then returns the field; BITS fields
        // are converted from their Int array back to bytes.
        if( reqType == -96 ) {
            String typeOfVar = node.getSyntax().getName().trim();
            scalarFileBuff.append( getValidationForGet( node, node.getSyntax()));
            if ( (typeOfVar.indexOf("BITS ") != -1 ) || (typeOfVar.indexOf("BITS{") != -1) ) {
                scalarFileBuff.append( new StringBuffer("\treturn AgentUtil.convertBinaryIntArrayToByteArray( ").append( node.getLabel() ).append("Int").append(" );\n").toString());
            } else {
                scalarFileBuff.append( new StringBuffer("\treturn ").append( node.getLabel() ).append(";\n").toString());
            }
        }
        scalarFileBuff.append("  }\n" );
        return scalarFileBuff;
    }

    /**
     * Returns the last arc of the node's OID, which is its sub-identifier. For 1.3.6.1.2.1.1.5
     * this gives 5. Any node that is neither a scalar nor a column gives -1.
     */
    int getScalarPosition() {
        if ( node.isScalar() || node.isTableColumn() ) { 
            int[] oid = node.getOID();
            int len = oid.length;
            return oid[len-1];
        }
        return -1;
    }

    StringBuffer getSetColumnarFileString() {
        return new StringBuffer();
    }

    /**
     * For a method name such as sysName, this gives setSysName.
     */
    String getSetMethodName()
    {
        return new StringBuffer("set").append(AgentUtil.stringFirstCharToUpper( methodName )).toString(); 
    }

    /**
     * The generateInterface flag only affects scalar nodes, where it controls the access-based
     * skip in getScalarFileString.
     */
    public StringBuffer getSetMethodString( boolean generateInterface )
    {
        // -93 is the SET request type
        if ( node.isScalar())
            return getScalarFileString( (byte) -93, generateInterface);
        else if ( node.isTableColumn() )
            return getSetColumnarFileString();
        else
            return getSetSubTreeFileString();
    }

    StringBuffer getSetSubTreeFileString() {
        return new StringBuffer();
    }

    /**
     * Maps the syntax type code to the SnmpVar class name that the generated setter expects in its
     * instanceof check. IpAddress becomes SnmpNetworkAddress when the syntax name is
     * NetworkAddress, and unlisted codes fall back to SnmpString. The node must have a syntax,
     * because no null check is made.
     */
    static String getSnmpVar(MibNode nd) {
        LeafSyntax syntax = nd.getSyntax();
        String str=null;
        switch ( syntax.getType() ) {

            case    2 :   /* INTEGER */               str = "SnmpInt ";
                                                         break;
            case    3 :   /* BIT STRING */            str = "SnmpBitstring";
                                                          break;
            case    4 :   /* OCTET STRING */          str = "SnmpString ";
                                                          break;
            case    6 :   /* OBJECT IDENTIFIER */     str = "SnmpOID ";
                                                          break;
            case    68 :  /* Opaque */                str = "SnmpOpaque ";
                                                          break;
            case    64 :  /* IpAddress */
                                                          str = "SnmpIpAddress "; 
                                                          if ( syntax.getName().equals("NetworkAddress")) {
                                                              str = "SnmpNetworkAddress ";
                                                          }
                                                          break;
            case    65 :  /* Counter */               str = "SnmpCounter ";
                                                          break;
            case    66 :  /* Gauge */                 str = "SnmpGauge ";
                                                          break;
            case    67 :  /* TimeTicks */             str = "SnmpTimeticks ";
                                                          break;
            case    70 :  /* Counter64 */             str = "SnmpCounter64 ";
                                                          break;
            default: 
                                                          str = "SnmpString ";
                                                          break;
        }
        return str;
    }










    /**
     * Emits the comment that marks the start of the generated region, followed by a blank line.
     */
    public static StringBuffer getStartCommentString(String indent) {
        StringBuffer varBuff = new StringBuffer();
        varBuff.append(new StringBuffer(String.valueOf(indent)).append("// AdventNet code starts here\n\n").toString());

        return varBuff;
    }

    /**
     * The emitted text is the same for every node: a local that fetches the syntax from a variable
     * named node in the generated code.
     */
    private StringBuffer getSyntaxCode()
    {

        StringBuffer code = new StringBuffer();
        node.getSyntax();
        code.append("\tLeafSyntax syntax = node.getSyntax();\n" );
        code.append( "\n" );
        return code;
    
    }












    /**
     * Emits a sender body that wraps the single varbind in a Vector and builds a TrapRequestEvent
     * from the quoted enterprise string and the specific number. For specific 3 the argument line
     * is "3);". The generated code relies on agentListener, windowsSubAgent and trapListener in
     * the class it is pasted into, and sends only when trapListener is non-null.
     */
    static StringBuffer getTrapBuffer( String ent, int specific) {
        StringBuffer trapbuff = new StringBuffer();
        trapbuff.append("\t\tVector varbindVector = new Vector();\n");
        trapbuff.append("\t\tvarbindVector.addElement(varb);\n");
        trapbuff.append("\t\tTrapRequestEvent te =  new TrapRequestEvent(this,\n");
        trapbuff.append("\t\t\t\tvarbindVector,\n");
        trapbuff.append("\t\t\t\tTrapRequestEvent.TFTABLE,\n");
        trapbuff.append(new StringBuffer("\t\t\t\t\"").append( ent ).append("\",\n").toString());
        trapbuff.append(new StringBuffer("\t\t\t\t").append( specific ).append(");\n\n").toString());   
        trapbuff.append("\t\tte.setTimeTicks(agentListener.getUpTime());\n");
        trapbuff.append("\t\tte.setSubAgent(windowsSubAgent);\n\n");
        trapbuff.append("\t\tif(trapListener != null){\n");
        trapbuff.append("\t\t\ttrapListener.sendTrap(te);\n");
        trapbuff.append("\t\t}\n");

        return trapbuff;

    }

    /**
     * Emits setter validation code. It rejects a value of the wrong SnmpVar class and casts
     * getVarObject into a boxed local named after the label plus Str, rejecting null. It then adds
     * range, length, enumeration or format checks according to the boxed type and the syntax
     * constraints read below.
     */
    static StringBuffer getValidation(MibNode nd, LeafSyntax syntax) {
        StringBuffer valBuff = new StringBuffer();
        String typeName = getDataTypeString( nd );
        String varName = getSnmpVar( nd );
        String name = new StringBuffer( String.valueOf( nd.getLabel() ) ).append("Str").toString();
        valBuff.append("\t// Check for the proper instance\n");
        valBuff.append(new StringBuffer("\tif(!(var instanceof ").append(varName).append("))\n").toString());
        valBuff.append("\t\tAgentUtil.throwGenErr();\n\n");
        valBuff.append(new StringBuffer("\t").append(typeName).append(" ").append(name).append(" = ").toString());
        valBuff.append(new StringBuffer("(").append(typeName).append(")").toString());
        valBuff.append("var.getVarObject();\n");
        valBuff.append(new StringBuffer("\tif(").append(name).append(" == null)\n").toString());
        valBuff.append("\t\tAgentUtil.throwBadValue ();\n\n");
        int[] enumInts  = syntax.getEnumint();
        String[] enumLabels = syntax.getEnumlabels();
        int size = syntax.getSize();
        long min = syntax.getMin();
        long max = syntax.getMax();

        // DateAndTime values are also converted to a byte array local named after the label plus
        // Arr, and rejected when that conversion gives null.
        if ( syntax.getName().trim().equalsIgnoreCase("DateAndTime") ){
            String nameArr = new StringBuffer( String.valueOf( nd.getLabel() ) ).append("Arr").toString();
            valBuff.append(new StringBuffer("\tbyte[] ").append(nameArr).append(" = AgentUtil.getBytes(").append(name).append(");\n").toString());
            valBuff.append(new StringBuffer("\tif(").append(nameArr).append(" == null)\n").toString());
            valBuff.append("\t\tAgentUtil.throwBadValue ();\n\n");
        } 

        // The length is taken before sorting, and sort reorders the same array in place, so index
        // 0 is then the smallest enumerated value and length-1 the largest.
        int length=0;
        if( enumInts != null ) {
            length=enumInts.length;
            enumInts = sort( enumInts );
        }
        // Only the smallest and largest enumerated values bound the check. With enumerations 1, 2
        // and 5, values below 1 or above 5 are rejected.
        if (typeName.trim().equals("Integer")) {
            if (enumInts != null){
                valBuff.append(new StringBuffer("\tif((").append(name).append(".intValue() < ").append(enumInts[0]).append(")").toString());
                valBuff.append(new StringBuffer(" || (").append(name).append(".intValue() > ").append(enumInts[length-1]).append("))\n").toString());
                valBuff.append("\t\tAgentUtil.throwBadValue ();\n\n");
            }
            // Range checks are emitted only when max is not Integer.MAX_VALUE. A negative min
            // switches to an equality test against size. With min 0 and max 100 the test is
            // "(xStr.intValue() < 0) || (xStr.intValue() > 100)".
            if( max != 2147483647 ) {
                if ( min < 0 ) {
                    valBuff.append(new StringBuffer("\tif(").append(name).append(".intValue() != ").append( size ).append(")\n").toString());
                } else {
                    valBuff.append(new StringBuffer("\tif((").append(name).append(".intValue() < ").append(min).append(")").toString());
                    valBuff.append(new StringBuffer(" || (").append(name).append(".intValue() > ").append(max).append("))\n").toString());
                }
                valBuff.append("\t\tAgentUtil.throwBadValue ();\n\n");
            }
        } else if (typeName.trim().equals("String")) {
            if (syntax.getType() == 64) {
                // IpAddress: at most four parts separated by dots
                valBuff.append("\tStringTokenizer tok = ");
                valBuff.append(new StringBuffer(" new StringTokenizer(").append(name).append(",\".\",true);\n").toString());
                valBuff.append("\tif(tok.countTokens() > ((");
                valBuff.append(new StringBuffer("4*").append("2").append(") -1))\n").toString());
                valBuff.append("\t\tAgentUtil.throwBadValue ();\n\n");
            } else if (syntax.getName().equals("BITS")) {
                // BITS values are not validated here

            } else if (syntax.getType() == 3){
                // For BIT STRING syntax the check accepts either a number within the enumerated
                // range or a string equal to one of the labels. With values 0 and 1 labelled up
                // and down, a parsed 0 or 1, or the string up or down, passes, and the else branch
                // throws bad value.
                int i =0;
                if (enumInts != null){
                    // If parsing fails, val stays at -1 and a message is printed, so such input
                    // can pass only by matching a label.
                    valBuff.append("\tint val = -1;\n");
                    valBuff.append("\ttry{\n");
                    valBuff.append(new StringBuffer("\t\tval = Integer.parseInt(").append(name).append(");\n").toString());
                    valBuff.append("\t}catch(Exception ne){\n");
                    valBuff.append("\t\tSystem.out.println(\"Number format exception caught\" + ne);\n");
                    valBuff.append("\t}\n\n");
                    valBuff.append("\tif(");
                    valBuff.append(new StringBuffer("((val >= ").append(enumInts[0]).append(")").toString());
                    valBuff.append(" && ");
                    valBuff.append(new StringBuffer("(val <= ").append(enumInts[(length-1)]).append("))").toString());
                }
                if( enumLabels != null ){
                    valBuff.append(" || \n");
                    String enumStr = "";
                    // Labels are read up to the number of enumerated integers, so the two arrays
                    // are expected to be paired one to one.
                    for (i=0; i < length;i++){
                        enumStr = new StringBuffer(String.valueOf(enumStr)).append("\t  (").toString();
                        if (i == 0)
                            enumStr = new StringBuffer(String.valueOf(enumStr)).append("(").toString();
                        enumStr = new StringBuffer(String.valueOf(enumStr)).append(name).append(".equals(\"").append(enumLabels[i]).append("\"))").toString();
                        if (i + 1 < length)
                            enumStr = new StringBuffer(String.valueOf(enumStr)).append(" || \n").toString();
                    }

                    valBuff.append(new StringBuffer(String.valueOf(enumStr)).append("))\n").toString());
                    valBuff.append("\t\t;\n");
                    valBuff.append("\telse\n");
                    valBuff.append("\t\tAgentUtil.throwBadValue ();\n\n");
                }
            } else {
                // When the syntax has labels, the emitted code reads the raw bytes and rejects
                // fewer than one byte per eight entries of the Int array.
                if( enumLabels != null ) {
                    valBuff.append("\tbyte[] value = var.toBytes();\n\n");
                    valBuff.append(new StringBuffer("\tif(value.length < (").append( nd.getLabel() ).append("Int").append(".length/8))\n").toString());
                    valBuff.append("\t\tAgentUtil.throwBadValue();\n\n");
                }
                // String length checks are emitted only when max is not Integer.MAX_VALUE, and not
                // for DateAndTime. A negative min requires the exact length size. Otherwise the
                // bounds are min and size, so min 0 and size 255 reject lengths above 255.
                if( max != 2147483647 )  {
                    if( !syntax.getName().trim().equalsIgnoreCase("DateAndTime") ){
                        if ( min < 0 ) {
                            valBuff.append(new StringBuffer("\tif(").append(name).append(".length() != ").append(size).append(")\n").toString());
                        } else {
                            valBuff.append(new StringBuffer("\tif((").append(name).append(".length() < ").append(min).append(")||").toString());
                            valBuff.append(new StringBuffer("(").append(name).append(".length() > ").append(size).append("))\n").toString());
                        }
                        valBuff.append("\t\tAgentUtil.throwBadValue ();\n\n");

                    }
                }
            } 
        } else if (typeName.trim().equals("Long")) {
            // Long values are checked against enumerated bounds and, when max is not 4294967295,
            // against the min and max range, or the exact size when min is negative.
            if (syntax.getType() == 70) {
                // Counter64 values are not range checked
            } else {
                if (enumInts != null){
                    valBuff.append(new StringBuffer("\tif((").append(name).append(".longValue() < ").append(enumInts[0]).append(")").toString());
                    valBuff.append(new StringBuffer(" || (").append(name).append(".longValue() > ").append(enumInts[length-1]).append("))\n").toString());
                    valBuff.append("\t\tAgentUtil.throwBadValue ();\n\n");
                }
                if( max != 4294967295L ) {
                    if ( min < 0 ) {
                        valBuff.append(new StringBuffer("\tif(").append(name).append(".longValue() != ").append(size).append(")\n").toString());
                    } else {
                        valBuff.append(new StringBuffer("\tif((").append(name).append(".longValue() < ").append(min).append(")").toString());
                        valBuff.append(new StringBuffer(" || (").append(name).append(".longValue() > ").append(max).append("))\n").toString());
                    }
                    valBuff.append("\t\tAgentUtil.throwBadValue ();\n\n");
                }
            }
        } 
        return valBuff;
    }

    /**
     * Adds a size-limit return only for String-typed nodes whose syntax name starts with
     * DisplayString or OCTET STRING. A name like "DisplayString (SIZE...)" therefore qualifies,
     * while other string syntaxes such as IpAddress get no code.
     */
    public static StringBuffer getValidationForGet( MibNode node , LeafSyntax syntax ){
        StringBuffer valBuff = new StringBuffer();
        if ( getDataTypeString(node).trim().equals("String")){
            String typeOfVar = syntax.getName();

            if ( typeOfVar.trim().startsWith("DisplayString") ||
                            typeOfVar.trim().startsWith("OCTET STRING")) {
                valBuff.append(new StringBuffer("\tif (").append( node.getLabel() ).append(".length() > ").append( syntax.getSize() ).append(")\n").toString());
                // The generated code returns the value cut to the size limit, and the field is
                // left as it was.
                valBuff.append(new StringBuffer("\t\treturn ").append( node.getLabel() ).append(".substring(0, ").append( syntax.getSize() ).append(");\n\n").toString());
            }

        }
        return valBuff;
    }



    /**
     * Gives the buffer, the duplicate guard and the table map new empty instances. Call it before
     * a new generation run so that checkExternal methods and guards from earlier runs do not carry
     * over.
     */
    static void initExternalBuffer() {
        extBuff =null;
        extBuff = new StringBuffer();
        indexVector = null;
        indexVector =new Vector();
        tableNodeHash = null;
        tableNodeHash =new Hashtable();
    }
    /**
     * Reduces an entry to its table, and a column to the table two levels up. Other non-table
     * nodes return false. A null hash selects every table, a table missing from the hash gets the
     * entryTable default, and otherwise the stored Boolean decides.
     */
    static boolean isFileToVectorSelected( MibNode nd , Hashtable hash , boolean entryTable ) {
        if ( nd.isTable() ) {
            // do Nothing;
        } else if (nd.isTableEntry() ){
            nd = nd.getParent();
        } else if ( nd.isTableColumn() ){
            nd = nd.getParent().getParent();
        } else {
            return false;
        } 
        if (hash== null)
            return true;
        Boolean bool =(Boolean) hash .get (nd);
        if ( bool == null )
            return entryTable;
        else
            return bool.booleanValue();
    }

    /**
     * Returns the labels of notifications whose object list contains this node's label, in
     * Hashtable key order. notifHash must already be built by setMibModule; a null node gives an
     * empty Vector.
     */
    static Vector isNotificationAssociatedWithNode(MibNode nd) {
        Vector notificationVect = new Vector();
        if (nd == null ) {
            return notificationVect;
        }
        Enumeration keys = notifHash.keys();
        while( keys.hasMoreElements() ) {
            String notif = (String)keys.nextElement();
            Vector nodeObjects = ( Vector ) notifHash.get( notif);
            if ( nodeObjects == null )
                return null;
            if ( nodeObjects.contains( nd.getLabel() )) {
                // Associated.
                notificationVect.addElement( notif );
            }
        }
        return notificationVect;
    }

    /**
     * A node is a notification only when its trimmed macro type equals NOTIFICATION-TYPE; a
     * missing macro type gives false.
     */
    static boolean isNotificationType( MibNode nd ) {
        if ( nd.getMacroType() == null ){
            return false;
        }else if ( nd.getMacroType().trim().equals("NOTIFICATION-TYPE") ) {
            return true;
        } else
            return false;
    }

    /**
     * Returns the names of traps whose variable list contains nd.toString(), whereas notification
     * matching uses getLabel(). A null node or module gives an empty Vector, and traps without
     * variables are skipped.
     */
    static Vector isTrapAssociatedWithNode(MibNode nd , MibModule mibModule ) {
        Vector trapVect = new Vector();
        if (nd == null ) {
            return trapVect;
        }
        if ( mibModule == null  ) {
            return trapVect;
        }
        Enumeration traps = mibModule.getDefinedTraps();
        while( traps.hasMoreElements() ) {
            MibTrap trap = (MibTrap)traps.nextElement();
            Vector trapVar = trap.getVariables();
            if ( trapVar == null )
                continue;
            if ( trapVar.contains( nd.toString()) ){
                String name = trap.getName();
                trapVect.addElement(name);
            }
        }
        return trapVect;
    }

    /**
     * Accepts every name, so setMethodName always assigns.
     */
    private boolean isValidMethodName( String methodNm )
    {
        return true;
    }

    /**
     * Returns true when the file exists but cannot be written, after showing the permission
     * message. A file that does not exist returns false.
     */
    public static boolean isWritable( File genFile, String genFileName ) {
        if( genFile.exists() && !genFile.canWrite()) {
            messageBox( genFileName );
            return true;
        }
        return false;
    }

    /**
     * Shows a permission-denied message and waits for acknowledgement. The console loop accepts 0
     * or 1, and the answer does not change the outcome.
     */
    static void messageBox( String genFileName ) {
        String messageText = new StringBuffer ("\n Cannot write to File ").append( genFileName ).append(". Permision denied \n").toString();

        String buttonsText[] = {"Ok"};

        int res=DEFAULT_OPTION;
        if (uiFlag) {       
            if ( swingInterface!= null )
                res= swingInterface.showDialog(messageText,"Confirm Message",DEFAULT_OPTION, ERROR_MESSAGE,buttonsText,null);
        } else {

            System.out.println(messageText); 

            String userArgPrompt =  "Press (0)Ok ";
            do{
                res = utils_2.get_input(userArgPrompt);
            }while(res < YES_OPTION || res > YES_OPTION+1);
        } 
    }

    /**
     * Builds the javadoc for a get (-96), getnext (-95) or set (-93) handler
     */
    static StringBuffer prependJavaDoc(String name, byte reqType) {
        // Any request type other than -96 or -95 is treated as a set. For sysName with -96, the
        // line reads "* Handles the  SNMP  Get Request for sysName", where the double spaces come
        // from the padded fragments.
        String tmp=" SNMP ";
        String str;
        if ( reqType == -96 ) 
            str = new StringBuffer( tmp ).append(" Get Request ").toString();
        else if ( reqType == -95 ) { 
            str = new StringBuffer( tmp ).append(" GetNext Request ").toString();
        } else { 
            str = new StringBuffer( tmp ).append(" Set Request ").toString();
        }
        StringBuffer javaDocBuff = new StringBuffer();
        javaDocBuff.append("/** \n");
        javaDocBuff.append("* Handles the ");
        javaDocBuff.append( str );
        javaDocBuff.append( new StringBuffer( "for ").append( name ).append("\n").toString() );
        // Only getnext gets a throws tag for AgentNoNextObject, and only set gets the param and
        // AgentSnmpException tags; get gets neither.
        if ( reqType == -95 ){
            javaDocBuff.append( "* @throws AgentNoNextObject on error  \n" );
        } else if ( reqType == -93 ) { 
            javaDocBuff.append( "* @param SnmpVar \n" );
            javaDocBuff.append( "* @throws AgentSnmpException on error  \n" );
        }
        javaDocBuff.append("*/ \n");
        return javaDocBuff;
    }

    /**
     * Stored as given; hyphens are replaced only when getAgentName is called.
     */
    static void setAgentName( String name )
    {
        agentName = name;
    }




    /**
     * Callers reset cancel through this method before a new run, because checkForExistence only
     * ever sets it to true.
     */
    static void setCancel( boolean flag ) {
        cancel = flag;
    }

    /**
     * Throws only if isValidMethodName rejects the name; otherwise the name is stored as it is.
     */
    void setMethodName( String methodNm ) throws Exception
    {
        if( !isValidMethodName( methodNm ))
            throw new Exception( " Invalid method Name: " + methodNm );
        else
            methodName = methodNm;
    }

    /**
     * Stores the module and rebuilds notification state from it. A null module is stored, but the
     * earlier notifHash and notificationBuff are kept.
     */
    static void setMibModule( MibModule mibModule ) {
        module = mibModule;
        getNotificationFromModule( module );
    }

    void setMibNode( MibNode node )
    {
        this.node = node;
    }

    public void setSync( boolean sync )
    {
        this.sync = sync;
    }

    /**
     * Switches all prompts and messages between the Swing interface and the console.
     */
    static void setUI( boolean uiFlag ) {
        NodeObject.uiFlag = uiFlag;
    }



    /**
     * Needed to clear yes-to-all between runs, because checkForExistence only sets it to true.
     */
    static void setYesToAll( boolean flag ) {
        yesToAll = flag;
    }

    /**
     * Appends to the Swing text area or prints to the console without adding a newline. In UI mode
     * with no swingInterface the message is dropped.
     */
    static void showMessage(String message) {
        if (uiFlag) {       
            if ( swingInterface!= null )
                swingInterface.appendText(message );
        } else {

            System.out.print(message ); 
        } 
    }

    /**
     * Sorts the given int array
     */
    public static int[] sort(int[] integerArray)
    {
        // Returns null for null input. Otherwise it sorts the array in place and returns the same
        // array. Any exception from Sorter is caught and the array is returned in whatever order
        // it then has.
        if ( integerArray == null ) {
            return null;
        }
        try {
            new Sorter().sort(integerArray);
            return integerArray;
        }
        catch(Exception e) {
            return integerArray;
        }
    }








}
