/*
 * Translates between SNMP table index values and the integer suffixes of instance OIDs, and walks
 * MIB trees for agent lookups. encodeInstanceString turns a vector of index SnmpVars into an int
 * array, and the two decodeInstance methods turn such an array back into strings: one for a single
 * syntax and one for a list of index nodes. Both directions use the same layout, in which
 * variable-length strings and OIDs get a length prefix unless they are fixed-size or IMPLIED. The
 * subtree helpers find the next leaf below a node. isLastInstance and checkNodeError test a
 * request OID against an agent node's instances, syntax and access before a reply is built.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNetworkAddress;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.utils.agent.utils_2;

import java.util.Enumeration;
import java.util.Vector;

public class AgentMibUtil {

    /**
     * Builds the instance suffix for a table row from its index values. dimensions and nodes are
     * read in parallel, so the node at position k describes the k-th value, and nodes needs at
     * least as many entries as dimensions. An empty dimensions vector gives null. For example, an
     * SnmpInt 5 followed by a variable-length string "ab" gives {5, 2, 97, 98}.
     */
    public static int[] encodeInstanceString(Vector dimensions,Vector nodes) throws NumberFormatException {
        // Scratch buffer of 127 entries; the result is copied out at its real length ix at the
        // end.
        int[] instance_oid=new int[127];
        int ix=0, snmpVar_ix=0;
        if(dimensions.isEmpty())
            return null;
        SnmpVar snmpVar;
        Enumeration elements = dimensions.elements();
        MibNode node;
        while(elements.hasMoreElements()){
            node=(MibNode)nodes.elementAt(snmpVar_ix);
            snmpVar=(SnmpVar)elements.nextElement();
            // Unsigned values are narrowed to int, so values above Integer.MAX_VALUE come out
            // negative.
            if(snmpVar instanceof SnmpUnsignedInt) {
                instance_oid[ix++]=(int)((SnmpUnsignedInt)snmpVar).longValue();
            }
            else
                if(snmpVar instanceof SnmpInt) {
                    instance_oid[ix++]=((SnmpInt)snmpVar).intValue();
                }
                else {
                    // A network address gets a leading 1 before its bytes.
                    if(snmpVar instanceof SnmpNetworkAddress) {
                        instance_oid[ix++]=1;
                    }
                    if(snmpVar instanceof SnmpString) {
                        boolean isImplied=false,fixed=false;
                        // Each byte is masked with 0xff below, so it becomes 0..255 rather than a
                        // negative int.
                        byte[] array=snmpVar.toBytes();
                        final int arraylen=array.length;
                        // IP addresses never get a length prefix: {1, 2, 3, 4} is copied as it
                        // stands.
                        if(snmpVar instanceof SnmpIpAddress == false) {
                            // With no node, or with a node that is not a string, only a message is
                            // printed. No length is written, but the bytes are still copied, so
                            // the suffix reads as a fixed-length string.
                            if(node==null) {
                                System.err.println("Can't find node for this String index in vector : " + snmpVar_ix);
                            }
                            else
                                // 4 = STRING syntax
                                if(node.getSyntax().getType()!=4) {
                                    System.err.println("Node syntax not String type " + node.getLabel());
                                }
                                else {
                                    isImplied=(node.getLabel().startsWith("IMPLIED"))?true:false;
                                    // A string counts as fixed when its size range is a single
                                    // nonzero value such as SIZE(6), or when the node label starts
                                    // with IMPLIED. A 0..0 range is treated as unconstrained and
                                    // gets the length prefix.
                                    if((node.getSyntax().getMin()==node.getSyntax().getMax() && !(node.getSyntax().getMin()==0 && node.getSyntax().getMax()==0)) || (isImplied)) {
                                        fixed=true;
                                    }
                                    else {
                                        fixed=false;
                                    }

                                    // variable-length strings are prefixed with their length
                                    if(!fixed) {
                                        instance_oid[ix++]=arraylen;
                                    }
                                }
                        }
                        for(int i=0;i<arraylen;i++) {
                            instance_oid[ix++]=array[i] & 0xff;
                        }
                    }
                else {
                    // OID index values follow the same rule as strings: the sub-identifiers are
                    // copied after a length prefix unless the node is IMPLIED, so 1.3.6 becomes
                    // 3,1,3,6.
                    if(snmpVar instanceof SnmpOID) {
                        int[] array=((SnmpOID)snmpVar).toValue();
                        int arraylen=array.length;
                        if(node==null) {
                            System.err.println("Can't find node for this OID index in vector : " + snmpVar_ix);
                        }
                        else
                            // 6 = OID syntax
                            if(node.getSyntax().getType()!=6) {
                                System.err.println("Node syntax not OID type " + node.getLabel());
                            }
                            else {
                                boolean isImplied=(node.getLabel().startsWith("IMPLIED"))?true:false;
                                if(!isImplied)
                                    instance_oid[ix++]=arraylen;
                            }
                        for(int i=0;i<arraylen;i++){
                            instance_oid[ix++]=array[i];
                        }
                    }
                }
            }
            snmpVar_ix++;
        }
        // Trims the scratch buffer to the entries actually written.
        int[] tempArr=new int[ix];
        for(int j=0;j<ix;j++) {
            tempArr[j]=instance_oid[j];
        }
        return( tempArr );
    }

    /**
     * Decodes a whole suffix as one index of the given syntax and returns its text form. It
     * returns null when the array does not fit the syntax or when the syntax type is not handled.
     * IMPLIED is not considered here, because only the syntax is known.
     */
    public static String decodeInstance(int[] instance_oid, LeafSyntax lsyntax) {
        StringBuffer instance_string=new StringBuffer();
        switch(lsyntax.getType()) {
        case 2: // INTEGER
            // Extra entries are ignored with a warning and only the first is used; an empty array
            // gives null.
            if(instance_oid.length > 1) {
                System.err.println("instance_oid not tallying with INTEGER syntax, Anyway returning " + instance_oid[0]);
            }
            if(instance_oid.length <= 0) return(null);
            return( Integer.toString(instance_oid[0]) );
        case 4: // STRING
            boolean fixed=false;
            int strlen=0, j=0;
            if((lsyntax.getMin()==lsyntax.getMax() && !(lsyntax.getMin()==0 && lsyntax.getMax()==0))) {
                fixed=true;
            }
            else {
                fixed=false;
            }
            // A variable-length string starts with its length. {2, 104, 105} reads length 2, then
            // j runs from 1 to 2 and gives "hi". A negative length, or one longer than the
            // remaining entries, gives null. A fixed string uses every entry as a character.
            if(!fixed) {
                if(instance_oid.length <= 0) return(null);
                strlen=instance_oid[j++];
                if(strlen < 0 || strlen > instance_oid.length-j) return(null);
            }
            else {
                strlen=instance_oid.length;
            }
            for( ;j<(fixed ? strlen : strlen+1);j++) {
                instance_string.append((char)instance_oid[j]);
            }
            return( instance_string.toString() );
        case 6: { // OID
            // Joins the entries with dots, so {1, 3, 6} gives "1.3.6"; an empty array gives an
            // empty string.
            for(int i=0;i<instance_oid.length;i++) {
                instance_string.append(Long.toString(instance_oid[i]));
                if(i<(instance_oid.length-1)) {
                    instance_string.append(".");
                }
            }
        }
        return( instance_string.toString() );
        case 64: { // IPADDRESS
            if(instance_oid.length!=4) {
                System.err.println("oid not tallying with IPADDRESS syntax");
                return( null );
            }
            else {
                for(int i=0;i<instance_oid.length;i++) {
                    instance_string.append(Integer.toString(instance_oid[i]));
                    if(i<3) {
                        instance_string.append(".");
                    }
                }
            }
        }
        return( instance_string.toString() );
        case 66: // GAUGE
        case 67: { // TIMETICKS
            if(instance_oid.length!=1) {
                System.err.println("oid not tallying with TIMETICKS/GAUGE's syntax: " + utils_2.arrayToString(instance_oid) + "\n");
                return( null );
            }
            else {
                instance_string.append(Long.toString(instance_oid[0]));
            }
        }
        return( instance_string.toString() );
        // Each entry becomes one character, with no length prefix.
        case 68: { // OPAQUE
            for(int i=0;i<instance_oid.length;i++)
            {
                instance_string.append((char)instance_oid[i]);
            }
        }
        return( instance_string.toString() );

        default :
            System.err.println("Unknown syntax encountered");
        }
        return( null );
    }

    /**
     * Splits a full suffix into one string per index node, taking entries from arrix in node
     * order; this reverses encodeInstanceString. For nodes [INTEGER, variable STRING] and {5, 2,
     * 104, 105}, the result is ["5", "hi"]. If the entries run out before the nodes, the values
     * decoded so far are returned. A null node, a node without syntax, or a string or OID length
     * that overruns the array throws Exception.
     */
    public static Vector decodeInstance(int[] instance_oid, Vector nodes) throws Exception     {
        boolean isImplied;
        int arrix=0;
        Vector instance_vector=new Vector();
        Enumeration elements=nodes.elements();
        MibNode node;
        boolean fixed=false;
        outer:
        while(elements.hasMoreElements()) {
            // Stopping here once every entry is used guarantees at least one entry at arrix for
            // each node handled below, so a length prefix can always be read.
            if(arrix==instance_oid.length) {
                break outer;
            }
            node=(MibNode)elements.nextElement();
            int strlen=0, j=0;
            if(node==null) {
                throw new Exception("Null node encountered when decoding : ");
            }
            LeafSyntax lsyntax=node.getSyntax();
            if(lsyntax==null) {
                throw new Exception("No Syntax for Node : " + node.getLabel());
            }
            StringBuffer instance_string=new StringBuffer();
            switch(lsyntax.getType()) {
            case 2: // INTEGER
                if(arrix>(instance_oid.length-1))
                    break outer;
                instance_vector.addElement(Integer.toString(instance_oid[arrix++]));
                break;
            case 4: // STRING
                isImplied=(node.getLabel().startsWith("IMPLIED"))?true:false;
                fixed=false;
                if((lsyntax.getMin()==lsyntax.getMax() && !(lsyntax.getMin()==0 && lsyntax.getMax()==0)) || (isImplied)) {
                     fixed=true;
                }
                else {
                    fixed=false;
                }
                // A variable string reads its length from the next entry. A fixed string that is
                // not IMPLIED uses the declared size, so SIZE(6) reads six entries with no prefix.
                if(!fixed) {
                    strlen=instance_oid[arrix++];
                }
                else {
                    // an IMPLIED string takes the rest of the instance
                    if(isImplied)
                        strlen=instance_oid.length-arrix;
                    else
                        strlen=lsyntax.getSize();
                }
                j=0;
                // The length is checked against the entries left after the prefix, before any
                // character is read.
                if(strlen<0 || strlen>instance_oid.length-arrix){
                    throw new Exception("Error in string encoding");

                }
                for( ;j<strlen;j++) {
                    instance_string.append((char)instance_oid[arrix++]);
                }
                instance_vector.addElement(instance_string.toString());
                break;
            case 6: // OID
                isImplied=(node.getLabel().startsWith("IMPLIED"))?true:false;
                // An IMPLIED OID takes all remaining entries. Otherwise the next entry gives the
                // count, so {3, 1, 3, 6} gives "1.3.6".
                if(isImplied) {
                    strlen=(instance_oid.length)-arrix;
                }
                else
                    strlen=instance_oid[arrix++];
                if(strlen<0 || strlen>instance_oid.length-arrix) {
                    throw new Exception("Error in OID encoding");
                }
                for(int i=0;i<strlen;i++) {
                    instance_string.append(Long.toString(instance_oid[arrix++]));
                    if(i<(strlen-1)) {
                        instance_string.append(".");
                    }
                }
                instance_vector.addElement(instance_string.toString());
                break;
            case 64: // IPADDRESS
                // One to three entries left cannot form an address and throw. With none left,
                // decoding simply ends with the values so far.
                if(instance_oid.length-arrix<4 && instance_oid.length-arrix>0) {
                    throw new Exception("oid not tallying with IPADDRESS syntax");

                }
                else{
                    if(instance_oid.length-arrix<4)
                        break outer;
                    j=0;
                    for(int i=0;j<4;i++,j++) {
                        instance_string.append(Integer.toString(instance_oid[arrix++]));
                        if(i<3) {
                            instance_string.append(".");
                        }
                    }
                }
                instance_vector.addElement(instance_string.toString());
                break;
            case 66: // GAUGE
            case 67: // TIMETICKS
                // With nothing left, a message is printed and decoding stops; otherwise one entry
                // is taken as the value.
                if(instance_oid.length-arrix<1)
                {
                    System.err.println("oid not tallying with TIMETICKS/GAUGE's syntax: " + utils_2.arrayToString(instance_oid) + "\n");
                    break outer;
                }
                else {
                    instance_string.append(Long.toString(instance_oid[arrix++]));
                }
                instance_vector.addElement(instance_string.toString());
                break;

            // An unhandled syntax consumes no entries, so the next node starts reading at the same
            // position.
            default :
                System.err.println("Unknown syntax encountered");
            }
        }
        return instance_vector;
    }
    /**
     * Returns the leaf after node in MIB order, but only while it stays under node's parent. It
     * returns null at the end of the tree or when the next leaf is in another branch. node needs a
     * parent, because the parent's OID bounds the search.
     */
    public static MibNode getNextSubTreeLeafNode(MibNode node)
    {
        MibNode n=node.getParent();
        MibNode node1=node.getNextLeafNode();
        if(node1 == null)
            return( null ); //end of tree
        if(utils_2.isInSubTree(n.getOID(),node1.getOID())) {
            return( node1 );
        }
        else {
            return( null ); //end of subtree
        }
    }

    /**
     * Returns node itself when it is a scalar or a table column. Otherwise it returns the next
     * leaf inside node's own subtree, or null when node is null or no such leaf exists.
     */
    public static MibNode getSubTreeLeafNode(MibNode node)
    {
        if(node==null)
            return( null );
        if((node.isScalar() || node.isTableColumn()))
            return( node );
        else {
            MibNode node1=node.getNextLeafNode();
            if(node1 == null)
                return( null ); //end of tree
            if(utils_2.isInSubTree(node.getOID(),node1.getOID())) {
                return( node1 );
            }
            else {
                return( null ); //end of subtree
            }
        }
    }

    /**
     * Tells whether oid names the last entry in node.instances. The early true covers a node with
     * no table data, at least one instance and an OID length different from the request. Otherwise
     * instances must not be empty. The full OID is the node OID followed by the last instance's
     * suffix: for node 1.3.6.1.2.1.1.1 and last suffix {0}, the request must equal
     * 1.3.6.1.2.1.1.1.0.
     */
    boolean isLastInstance(AgentMibNode node,int[] oid) {
        int ix=0,oid_ix=0;
        if(node.getOID().length != oid.length && node.getTableDataNode()==null && node.instances.size()>=1)
            return( true );
        int[] lastnode_instance=((InstanceType)node.instances.lastElement()).instanceOID;
        InstanceType dummy_instance=(InstanceType)node.instances.firstElement();
        // build the full OID of the last instance: node OID followed by instance OID
        int[] prefix=node.getOID();
        int[] laststr_arr=new int[prefix.length + lastnode_instance.length];
        oid_ix=prefix.length;
        for(int i=0;i<oid_ix;i++) {
            laststr_arr[i]=prefix[i];
        }
        ix=prefix.length;
        while(ix < (oid_ix+lastnode_instance.length) ) {
            laststr_arr[ix]=lastnode_instance[ix-oid_ix];
            ++ix;
        }

        //check if the given oid is the last instance
        return( utils_2.OIDequals(oid,laststr_arr) );
    }

    /**
     * Checks a variable binding before it is served and throws AgentSnmpException for the first
     * failing test: missing node, node without syntax, request OID no longer than the node OID,
     * then access 0 or 43691. checkValidVersion has already thrown for any version other than 0 or
     * 1, so one of each pair of branches applies.
     */
    void checkNodeError(MibNode node,SnmpVarBind var,int version) throws MibException, AgentSnmpException {
        checkValidVersion(version);
        if(node==null) {
            if(version==0)
                throw new AgentSnmpException("Node "+var.getObjectID().toString()+" not found", (byte) 2);
            else if(version==1)
                throw new AgentSnmpException("Node "+var.getObjectID().toString()+" not found", (byte) 0, (byte) -128);
        }
        else {
            if(node.getSyntax()==null ) {

                if(version==0)
                    throw new AgentSnmpException("Node "+node+" is not a leaf node", (byte) 2);
                else if(version==1)
                    throw new AgentSnmpException("Node "+node+" is not a leaf node", (byte) 0, (byte) -127);
            }
            else if(node.getOID().length >= var.getObjectID().toValue().length) {
                if(version==0)
                    throw new AgentSnmpException("Node "+var.getObjectID().toString()+" has some problems", (byte) 2);
                else if(version==1)
                    throw new AgentSnmpException("Node "+var.getObjectID().toString()+" has some problems", (byte) 0, (byte) -128);
            } else if(node.getAccess()==0 || node.getAccess()==43691) {
                if(version==0)
                    throw new AgentSnmpException("No read-access for node: " + node, (byte) 5);
                else if (version==1)
                    throw new AgentSnmpException("No read-access for node: " + node, (byte) 6);
            }
        }

    }
    // only versions 0 (v1) and 1 (v2c) are accepted
    static boolean checkValidVersion(int version) throws MibException {
        // Returns true for 0 and 1 and throws MibException for any other number, so callers can
        // rely on the throw alone.
        switch(version) {
        case 0:
            return( true );
        case 1:
            return( true );
        default:
            throw new MibException("Invalid version number");
        }
    }
}
