package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;

import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * Provides static methods that are helpful in writing a SNMP sub-agent.
 * Also provides method to construct an object of this class.
 * Use this object to use non-static methods of this class
 * @see SnmpAgent
 */

public class AgentUtil
{
    private SnmpAPI api;
    private SnmpAgent agent;
    /**
     * Creates an AgentUtil bound to the given API and agent.
     */
    public AgentUtil(SnmpAPI api,SnmpAgent agent){
        this.setAPI(api);
        this.agent=agent;
    }
    /**
     * Set internal Snmp API.
     */
    void setAPI(SnmpAPI api){
        this.api=api;
    }
    /**
     * Make ColumnarSnmpOID.
     * @param prefixOID prefix
     * @param columnIndex the column index
     * @param instance instance
     * @return SnmpOID combining all elements
     */
    public static SnmpOID getColumnSnmpOID( final int[] prefixOID,final int columnIndex,final int[] instance)
    {
        // The two calls must stay in this order to give prefix, then column, then instance. For
        // example, {1,3,6}, 2 and {5} give 1.3.6.2.5.
        int[] tmparr = new int[1];
        tmparr[0] = columnIndex;
        tmparr = utils_2.addIntArrays(prefixOID,tmparr);
        tmparr = utils_2.addIntArrays(tmparr,instance);
        return (new SnmpOID(tmparr));
    }
    /**
     * Extracts the "instance" part of a given oid, i.e. everything after
     * the first preOIDLen sub-identifiers.
     * @param oid oid of the variable
     * @param preOIDLen length of the already known leading part of the oid
     * @return instance of this oid.
     */
    public static int[] getInstance(final int[] oid, int preOIDLen)
    {
        // The instance is the tail after preOIDLen sub-identifiers. For example, {1,3,6,1,5} with
        // 3 gives {1,5}. A preOIDLen equal to the length gives an empty array, and a larger one
        // makes the array size negative and throws.
        int[] rt = new int[oid.length-preOIDLen];
        for (int i = preOIDLen; i < oid.length;i++)
            rt[i-preOIDLen] = oid[i];
        return (rt);
    }
    /**
     * Converts first letter of a string from Lower case to Upper case
     * @param str String to be converted
     * @return the new string with the first character changed to
     * uppercase
     */
    public static String stringFirstCharToUpper(String str)
    {
        // An empty string makes substring(0,1) throw. A one-character string gives an empty tail.
        String frontStr = str.substring(0,1);
        String backstr = str.substring(1);
        String nfrt = frontStr.toUpperCase ();
        return (nfrt+backstr);
    }
    /**
     * Make a scalar SnmpOID.
     * @param prefixOID prefix of the oid
     * @param instance final part
     * @return SnmpOID combining from all elements
     */
    public static SnmpOID getScalarSnmpOID( final int[] prefixOID,final int instance)
    {
        // A scalar instance ends in .0. For example, {1,3,6} with 2 gives 1.3.6.2.0.
        int[] tmparr = new int[2];
        tmparr[0] = instance;
        tmparr[1] = 0;
        tmparr = utils_2.addIntArrays(prefixOID,tmparr);
        return (new SnmpOID(tmparr));
    }
    /**
     * create a SnmpOID from a prefix int[] and an instance int[]
     * @param prefixOID a array of ints that form the leading part of the OID
     * @param instance instance of the table
     * @return the SnmpOID formed from the input
     */
    public static SnmpOID getColumnarOid( final int[] prefixOID,final int[] instance)
    {
        int[] tmparr = utils_2.addIntArrays(prefixOID,instance);
        return(new SnmpOID(tmparr));
    }
    /**
     * create a SnmpOID from a int[] ColumnOid and column index
     * @param prefixOID a array of ints that form the OID
     * @param columnIndex column index of the table
     * @param instance instance of the table
     * @return the SnmpOID formed from the input
     */
    public static SnmpOID getColumnarOid( final int[] prefixOID,final int columnIndex,final int[] instance)
    {
        int[] tmparr = new int[1];
        tmparr[0] = columnIndex;
        tmparr = utils_2.addIntArrays(prefixOID,tmparr);
        tmparr = utils_2.addIntArrays(tmparr,instance);
        return (new SnmpOID(tmparr));
    }
    /**
     * Make a scalar SnmpOID.
     * @param prefixOID prefix of the oid
     * @return SnmpOID combining from all elements
     */
    public static SnmpOID getScalarSnmpOID( final int[] prefixOID)
    {
        // The prefix gets a trailing .0. For example, {1,3,6} gives 1.3.6.0.
        int[] tmparr = new int[1];
        tmparr[0] = 0;
        tmparr = utils_2.addIntArrays(prefixOID,tmparr);
        return (new SnmpOID(tmparr));
    }
    /**
     * Copy all fields except for varbinds
     * @param pdu the PDU to be copied
     * @return the copied PDU
     */
    public static SnmpPDU copyPDUWoVarBinds(SnmpPDU pdu)
    {
        // The clone from copy() brings its varbinds along, so they are all removed below to leave
        // an empty list.
        SnmpPDU ret = null;
        ret = pdu.copy();
        // The count is taken once before the loop, because the list shrinks as entries are
        // removed. Removing index 0 that many times empties the list.
        int elems = ret.getVariableBindings ().size ();
        for (int th = 0; th < elems; th++)
            ret.removeVariableBinding (0);
        return (ret);
    }
    /**
     * Returns the unsigned value of a byte.
     */
    public static int byteToInt(byte b) {
        // The mask drops sign extension, so (byte)0xFF gives 255 rather than -1.
        return (b&0xff);
    }
    /**
     * Formats up to slen bytes as two-digit hex values, 20 per line.
     */
    public static String printOctets(byte []p_octets,int slen)
    {
        // Any slen larger than the array is clamped to the array length. A byte is printed as
        // lowercase hex padded to two digits, so 0x0A becomes "0a ".
        StringBuffer tmp = new StringBuffer();
        int cnt = 0;
        if (p_octets.length < slen)
            slen = p_octets.length;
        for (int th = 0; th < slen;th++)
        {
            // cnt starts at 0, so the line break is added before the 21st byte. cnt is then reset
            // to 1, which gives 20 bytes on every line after that.
            int j = AgentUtil.byteToInt (p_octets[th]);
            if(cnt++ > 19){	cnt = 1;
            tmp.append("\n");
        }
            String ff = Integer.toString(j,16);
            if (ff.length () < 2)
                ff = "0"+ff;
            tmp.append(ff + " ");
        }
        return (tmp.toString ());
    }
    /**
     * Copy a PDU completely. The copied PDU has exactly similar field as the given Pdu
     * @param pdu the source PDU to be copied
     * @return copied PDU
     */
    static SnmpPDU copyPDU(SnmpPDU pdu){
        Enumeration el;
        /* copy all other fields out except for varbinds */
        SnmpPDU ret = AgentUtil.copyPDUWoVarBinds (pdu);
        if (ret == null)
            return (null);
        /* copy the varbinds references */
        for (el = pdu.getVariableBindings().elements ();el.hasMoreElements ();)
            ret.addVariableBinding ((SnmpVarBind)el.nextElement());
        return (ret);
    }
    /**
     * Copy a PDU completely. The copied PDU has exactly similar field as the given Pdu
     * even for varbinds. The copied Pdu will have the referencing to the old OID in the VarBind.
     * @param pdu the source PDU to be copied
     * @return copied PDU
     */
    public static SnmpPDU copyPDUWdVarbind(SnmpPDU pdu){
        Enumeration el;
        /* copy all other fields out except for varbinds */
        SnmpPDU ret = AgentUtil.copyPDUWoVarBinds (pdu);
        if (ret == null)
            return (null);
        /* create new varbind references and copy them */
        for (el = pdu.getVariableBindings().elements ();el.hasMoreElements ();)
        {
            SnmpVarBind vb = (SnmpVarBind)el.nextElement();
            SnmpOID oi = vb.getObjectID ();
            SnmpVar var = vb.getVariable ();
            SnmpVarBind new_vb = new SnmpVarBind (oi,var);
            ret.addVariableBinding (new_vb);
        }
        return (ret);
    }
    /**
     * Set the index and status of a PDU.
     */
    static void setErrIndexAndErrStat(SnmpPDU pdu,int index,int stat)
    {
        pdu.setErrindex (index);
        pdu.setErrstat (stat);
    }
    /**
        * Throws an AgentSnmpException with noSuchName (2); for vbcount >= 1 also noSuchInstance (0x81).
        * @param vbcount consider the VarBind index
        * @throws AgentSnmpException to be caught by the requesters
        */
    public static void throwNoSuchInstance(int vbcount) throws AgentSnmpException
    {
        // A vbcount of 0 throws noSuchName only. A positive vbcount adds the v2 exception code
        // 0x81. A negative vbcount returns without throwing.
        if(vbcount == 0)
        {
            throw new AgentSnmpException("No such instance ",(byte)2);
        }
        else if ( vbcount >= 1 )
        {
            throw new AgentSnmpException("No such instance", (byte)2,(byte)0x81);
        }
    }
    public static void throwNoSuchInstance() throws AgentSnmpException
    {
        throw new AgentSnmpException("No such instance", (byte)2,(byte)0x81);
    }
    /**
        * Throws an AgentSnmpException with noSuchName (2); for vbcount >= 1 also noSuchObject (0x80).
        * @throws AgentSnmpException to be caught by the requesters
        */
    public static void throwNoSuchObject(int vbcount) throws AgentSnmpException
    {
        // A vbcount of 0 throws noSuchName only. A positive vbcount adds noSuchObject (0x80). A
        // negative vbcount returns normally.
        if(vbcount == 0)
        {
            throw new AgentSnmpException("No such Object in the MIB",(byte)2);
        }
        else if ( vbcount >= 1 )
        {
            throw new AgentSnmpException("No such Object in the MIB", (byte)2,(byte)0x80);
        }
    }
   public static void throwNoSuchObject() throws AgentSnmpException
    {

            throw new AgentSnmpException("No such Object in the MIB", (byte)2,(byte)0x80);

   }
    /**
        * Throws an AgentSnmpException with noSuchName (2) for vbcount 0, endOfMibView (0x82) for vbcount >= 1.
        * @throws AgentSnmpException to be caught by the requesters
        */
    public static void throwEndOfMibView(int vbcount) throws AgentSnmpException
    {
        // A positive vbcount adds the v2 exception code 0x82, like the other throw helpers. A
        // negative vbcount returns normally.
        if(vbcount == 0)
        {
            throw new AgentSnmpException(" End of Mib encountered\n",(byte)2);
        }
        else if ( vbcount >= 1 )
        {
            throw new AgentSnmpException(" End of Mib encountered\n", (byte)2,(byte)0x82);
        }
    }
    public static void throwNoNextObject() throws AgentSnmpException
    {

        throw new AgentSnmpException(" No Next Object \n", (byte)2,(byte)0x82);
    }
    static void throwMaskErr() throws AgentSnmpException
    {
        throw new AgentSnmpException("Exception occurred: ", SNMP_ERR_MASKERR);
    }
    /**
     * Error status for a masked error.
     */
    static byte SNMP_ERR_MASKERR = (byte)0x77;
    
    /**
     * Error status for a request that timed out.
     */
    static byte SNMP_REQUEST_TIMEOUT = (byte)0x78;
    
    /**
     * Error status for an error in a proxy agent request.
     */
    static byte SNMP_PROXY_ERR = (byte)0x79;
    
    /**
        * Throws an AgentSnmpException with noSuchName (2); for vbcount >= 1 also noSuchObject (0x80).
        * @throws AgentSnmpException to be caught by the requesters
        */
    public void throwNoNextNode(int vbcount) throws AgentSnmpException
    {
        // A negative vbcount returns without throwing.
        if(vbcount == 0)
        {
            throw new AgentSnmpException("No next node in this MIB",(byte)2);
        }
        else if ( vbcount >= 1 )
        {
            throw new AgentSnmpException("No next node in this MIB", (byte)2,(byte)0x80);
        }
    }
    /**
        * Throws an AgentSnmpException with noAccess (6).
        * @throws AgentSnmpException to be caught by the requesters
        */
    public static void throwNoAccess(int vbcount) throws AgentSnmpException
    {
        // Every non-negative vbcount takes this first branch.
        if(vbcount >= 0 )
        {
            throw new AgentSnmpException("NotAccessible ",(byte)6);
        }
        else if ( vbcount >= 1 )
        {
            throw new AgentSnmpException("NotAccessible ", (byte)6,(byte)0x6);
        }
    }
    /**
        * Throws an AgentSnmpException with genErr (5).
        * @throws AgentSnmpException to be caught by the requesters
        */
    public static void throwGenErr(int vbcount) throws AgentSnmpException
    {
        throwGenErr();
    }
    /**
        * Throws an AgentSnmpException with genErr (5). Takes no parameter.
        * @throws AgentSnmpException to be caught by the requesters
        */
    public static void throwGenErr() throws AgentSnmpException
    {
        throw new AgentSnmpException("Exception occurred: ", (byte)5);
    }
    /**
        * Throws an AgentSnmpException with badValue (3). Takes no parameter.
        * @throws AgentSnmpException to be caught by the requesters
        */
    public static void throwBadValue() throws AgentSnmpException
    {
        throwBadValue(" ");
    }
    /**
        * Throws an AgentSnmpException with badValue (3). Message passed as parameter.
        * @throws AgentSnmpException to be caught by the requesters
        */
    public static void throwBadValue(String details) throws AgentSnmpException
    {
        throw new AgentSnmpException("BadValue : "+details, (byte)3);
    }
    /**
        * Does a lexiographical comparison of two OID represented as "int []"
        * Sign of the return value is critical. Not the exact value.
        * @param get SourceOID
        * @param put destinationOID
        *@return +ve if case SourceOID > destinationOID
        * @return 0 if case SourceOID = destinationOID
        * @return -ve if case SourceOID < destinationOID
        */
    public static int compareTo (final int[] get,final int[] put)
    {
        // A null get is treated as smaller even when put is also null. Only the sign of the result
        // carries meaning.
        if (get == null)
            return (-1);
        if(put == null)
            return (1);
        // Sub-identifiers are compared up to the shorter length, and on a tie the shorter OID
        // sorts first. For example, {1,3} against {1,3,6} gives -1.
        int length = AgentUtil.getMinSize(get,put);
        for(int i=0;i<length;i++)
        {
            if (get[i] > put[i])
                return (1);
            else if (get [ i ] < put [ i ])
                return (-1);
        }
        if (get.length < put.length)
            return (-1);
        else if (get.length > put.length)
            return (1);
        else
            return (0);
    }
	/**
	 * Returns the first identifier in the set that is greater than
	 * theOrdinate, or -1 if there is none.
	 */
	public static int getNextIdentifier( final int [] theSet,int theOrdinate ) {
            // The scan stops at the first value larger than theOrdinate, in array order. It is the
            // next higher identifier only when theSet is sorted ascending. For example, {1,3,5}
            // with 3 gives 5, and with 5 gives -1.
            if (theSet == null)
                return (-1);
            int ret = -1;
            for (int i = 0;i < theSet.length;i++)
            {
                if (theSet [i] > theOrdinate)
                {
                    ret = theSet [i];
                    break;
                }
            }
            return ret;
	}
    /**
     * Validate whether a input OID is in the SubTree of the other OID<p>
     * @param sub the potential SubTree..
     * @param inp the OID to be validated.
     * @return true if the OID is in SubTree,false otherwise.
     *<p> Example1
     *<br>inp=1.2.0 sub = 1,2 the return =true;
     *<br> Example2
     *<br>inp=1.2 sub = 1.2.0 the return =false
     */
    public static boolean isInSubTree(final int sub[],final int inp[]){
        // Equal arrays count as inside the subtree. A null sub throws when its length is read.
        if(inp==null){
            return false;
        }
        if(inp.length<sub.length){
            return false;
        }else{
            for(int i=0;i<sub.length;i++){
                if (inp[i]!=sub[i]){
                    return false;
                }
            }
        }
        return true;
    }
    static int getMinSize(int[] part,int[] suboid)
    {
        return( (part.length < suboid.length)?part.length:suboid.length);
    }
    /**
     * This method is used to resolve the given index array(above OID) into SnmpVar
     * type array based upon the given type values.
     *
     * Handles INTEGER, OCTET STRING, OBJECT IDENTIFIER and IpAddress index types.
     * Primarily this method is useful while processing incoming SNMP requests,please use this method
     * where ever applicable.
     */

    public static SnmpVar [] resolveIndex(int [] index,byte [] types)
    {
        // Every index is treated as non-implied, so strings and OIDs must carry their leading
        // length sub-identifier.
        int tLen = types.length;
        boolean [] impliedArray=new boolean[tLen]; //no implied index support for this API
        for(int i=0;i<tLen;i++)
            impliedArray[i]=false;
        return resolveIndex( index, types,impliedArray);
    }

    public static SnmpVar [] resolveIndex(int [] index,byte [] types,boolean[] impliedArray){

        int tLen = types.length;
        int[] oid = null;
        int length,val;
        StringBuffer strtmp = null;

        // Each index type removes the sub-identifiers it uses from the front of index. The loop
        // goes through types in order. For example, types {4,2} with index {3,97,98,99,7} give
        // "abc", then 7.
        SnmpVar values[]=new SnmpVar[tLen];
        for(int j=0;j<tLen;j++){
	    if (types [j] == 2){ // INTEGER
                // An INTEGER uses exactly one sub-identifier.
                if (index.length < 1)
                    return null;
                length=1;
                val=index[0];
                values[j]= (new SnmpInt(val));
                oid = new int[index.length-length];
                for (int k = 0;k < oid.length;k++)
                    oid[k] = index [k+length];
                index = oid;
            }
			else if (types [j] == 4){ // OCTET STRING
                // The check reads index[0] as a length and rejects a negative value or one that
                // would run past the array.
                if (index.length < 2)
                    return null;
                // the first sub-identifier holds the string length
                if (!impliedArray[j] && (index [0] < 0 || index [0] >= index.length))
                    return null;
                length = 1 + index [0];
                strtmp = null;
		// An implied string uses all the remaining sub-identifiers. For that reason it can only be
		// the last index.
		boolean implied=impliedArray[j];
		if ( implied ){
                    strtmp = new StringBuffer ();
                    for (int thi = 0;thi < index.length;thi++)
                        strtmp.append ((char)index [thi]);
                    values[j]=(new SnmpString(strtmp.toString()));
		    oid=new int[0];
		    index=oid;
		}else{
		    if(index.length<length)
			return null;
		    strtmp = new StringBuffer ();
		    for (int ti = 1;ti < length;++ti) // skip the leading length sub-identifier
			strtmp.append ((char)index [ti]);
		    values[j]=(new SnmpString(strtmp.toString()));
		    oid = new int[index.length-length];
		    for (int k = 0;k < oid.length;k++)
			oid [k] = index [k+length];
		    index = oid;
		}
            }
            else if (types [j] == 6) // OBJECT IDENTIFIER
            {
                // An OBJECT IDENTIFIER index needs at least three sub-identifiers, even one marked
                // implied.
                if (index.length < 3)
                    return null;
		boolean implied=impliedArray[j];
                oid=null;
		// An implied OID uses the whole remainder, so nothing is left for later types.
		if ( implied ){
                    values[j]=(new SnmpOID(index));
		    oid=new int[0];
		    index=oid;
                }else{
		    if (index [0] < 0 || index [0] >= index.length)
			return null;
		    length = 1 + index [0];
                    // For example, {2,1,3,9} gives the OID 1.3 and leaves {9}.
                    oid = new int [length-1];
		    for(int ti= 1;ti < length;ti++)         // skip the leading length sub-identifier
			oid [ti - 1] = index [ti];
		    values[j]=(new SnmpOID(oid));
		    oid = new int[index.length-length];
		    for (int k = 0;k < oid.length;k++)
			oid [k] = index [k+length];
		    index = oid;
		}
            }
            else if (types [j] == 64){ // IpAddress
                if (index.length < 4)
                    return null;
                length = 4;
                        strtmp = new StringBuffer ();
 			strtmp.append (Integer.toString (index [0]));
			strtmp.append (".");
			strtmp.append (Integer.toString (index [1]));
			strtmp.append (".");
			strtmp.append(Integer.toString(index[2]));
			strtmp.append(".");
			strtmp.append(Integer.toString(index[3]));
			values[j]=(new SnmpIpAddress(strtmp.toString()));

			oid = new int[index.length-length];
			for (int k = 0;k < oid.length;k++)
			    oid [k] = index [k+length];
			index = oid;
                    }else{
                        // The value for an unhandled type stays null, and the same index is passed
                        // on to the next type.
                        String strt=new String(types);
                        System.out.println("Type "+strt+" Not handled");
		    values[j]=null;
                    }
        }
        // Any leftover sub-identifiers mean the index did not match the types, so null is returned
        // rather than a partial result.
        if(index.length>0)
            return (null);

        return (values);
    }
    
    /**
     * This method validates a date & time string passed to it.
     *
     */
    public static boolean isValidDateAndTime(String DateAndTime) {
        // Commas separate date, time and an optional zone. StringTokenizer skips empty tokens, so
        // doubled commas do not add a field.
        StringTokenizer st = new StringTokenizer(DateAndTime,",");
        if (st.countTokens() < 2 || st.countTokens() > 3) {
            return false;
        }
        String tmp = st.nextToken();
        String tmp1 = st.nextToken();
        String tmp2 = null;
        if (st.hasMoreTokens()) {
            tmp2 = st.nextToken();
        }
        if (!isValidDate(tmp)) {
            return false;
        }
        if (!isValidTime(tmp1)) {
            return false;
        }
        if (tmp2 != null && !isValidTimeZone(tmp2)) {
            return false;
        }
        return true;
    }
    /**
     * This method defines the format of the date section of the date & time string.
     *
     */
    private static boolean isValidDate(String date) {
        StringTokenizer st = new StringTokenizer(date, "-");
        if (st.countTokens() != 3) {
            return false;
        }
        String tmp = st.nextToken();
        // The year takes at most five digits and must parse within 0..65536.
        if (tmp.length() > 5) {
            return false;
        }
        String tmp1 = st.nextToken();
        if (tmp1.length() > 2 || tmp1.length() < 1) {
            return false;
        }
        String tmp2 = st.nextToken();
        if (tmp2.length() > 2 || tmp2.length() < 1) {
            return false;
        }
        try {
            int year = Integer.parseInt(tmp);
            if (year < 0 || year > 65536) {
                return false;
            }
            int month = Integer.parseInt(tmp1);
            if (month < 1 || month > 12) {
                return false;
            }
            int day = Integer.parseInt(tmp2);
            if (day < 1 || day > 31) {
                return false;
            }
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
    /**
     * This method defines the format of the time section of the date & time string.
     *
     */
    private static boolean isValidTime(String time) {
        StringTokenizer st = new StringTokenizer(time, ":");
        if (st.countTokens() != 3) {
            return false;
        }
        String tmp = st.nextToken();
        if (tmp.length() > 2 || tmp.length() < 1) {
            return false;
        }
        String tmp1 = st.nextToken();
        if (tmp1.length() > 2 || tmp1.length() < 1) {
            return false;
        }
        String tmp2 = st.nextToken();
        // Seconds must have a single-digit decisecond after a dot, for example "10:5:30.0".
        StringTokenizer st2 = new StringTokenizer(tmp2, ".");
        if (st2.countTokens() != 2) {
            return false;
        }
        String tmp3 = st2.nextToken();
        if (tmp3.length() > 2 || tmp3.length() < 1) {
            return false;
        }
        String tmp4 = st2.nextToken();
        if (!(tmp4.length() == 1)) {
            return false;
        }
        try {
            int hour = Integer.parseInt(tmp);
            if (hour < 0 || hour > 23 ) {
                return false;
            }
            int min = Integer.parseInt(tmp1);
            if (min < 0 || min > 59 ) {
                return false;
            }
            int sec = Integer.parseInt(tmp3);
            if (sec < 0 || sec > 59  ) {
                return false;
            }
            int dsec = Integer.parseInt(tmp4);
            if (dsec < 0 || dsec > 9  ) {
                return false;
            }
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
    /**
     * This method defines the format of the time zone section (optional) of the date & time string.
     *
     */
    private static boolean isValidTimeZone(String timezone) {
        StringTokenizer st = new StringTokenizer(timezone, ":");
        if (st.countTokens() != 2) {
            return false;
        }
        String tmp = st.nextToken();
        // The zone must start with + or -, followed by hours, a colon and minutes, for example
        // "+5:30".
        char dir = tmp.charAt(0);
        if (! (dir == '+' || dir == '-')) {
            return false;
        }
        String tmp2 = tmp.substring(1);
        if (tmp2.length() < 1 || tmp2.length() > 2) {
            return false;
        }
        String tmp3 = st.nextToken();
        if (tmp3.length() < 1 || tmp3.length() > 2) {
            return false;
        }
        try {
            int utch = Integer.parseInt(tmp2);
            if (utch < 0 || utch > 23) {
                return false;
            }
            int utcm = Integer.parseInt(tmp3);
            if (utcm < 0 || utcm > 59) {
                return false;
            }
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * This method transforms a byte array into a byte array of 4-bit numbers.
     * Specialy made for DateAndTime.
     */

    private static byte [] properArray(byte [] b1){
	// Each byte becomes two 4-bit values, high nibble first. For example, 0xD0 becomes {13,0}.
	byte [] b2 = new byte[b1.length*2]; int i = 0;
	for ( int j = 0; j < b1.length; ++j ){
	    b2[i++] = (byte)((b1[j] >> 4) & 0xF);
	    b2[i++] = (byte)((b1[j] & 0xF));
	}
	return b2;
    }

    /**
     * This method returns the date & time string from a byte array passed to it.
     * This method does not cross-check the validity of the input instead this purely does
     * formatting.
     */
    public static String getString(byte[] arr) throws IllegalArgumentException {
        byte [] arr2 = properArray(arr);
        int length = arr2.length;
        // 8 input bytes give 16 nibbles with no zone. 11 bytes give 22 nibbles with a zone.
        if (length != 16 && length!= 22) {
            throw new IllegalArgumentException("The byte [] length should be either 8 or 11");
        }
        String str = "";
        // The year comes from the first two bytes, read big-endian. For example, {0x07,0xD0} gives
        // nibbles 0,7,13,0, and 7*256 + 13*16 = 2000.
        int year = arr2[0]*4096 + arr2[1]*256 + arr2[2]*16 + arr2[3];
        str = str + year + "-";  // year
        int mon = arr2[4]*16 + arr2[5];
        str = str + mon + "-"; // month
        int day = arr2[6]*16 + arr2[7];
        str = str + day + ","; // day
        int hr = arr2[8]*16 + arr2[9];
        str = str + hr + ":"; // hr
        int min = arr2[10]*16 + arr2[11];
        str = str + min + ":"; // min
        int sec = arr2[12]*16 + arr2[13];
        str = str + sec + "."; // sec
        int d_sec = arr2[14]*16 + arr2[15];
        str = str + d_sec; // dseconds
        if (length > 16) {
            str = str + ",";
            // The direction byte is the character itself, '+' or '-', rebuilt from its two
            // nibbles.
            char dir = (char)(arr2[16]*16 + (arr2[17]));
            str = str + dir; // positive or negative
            int tzh = arr2[18]*16 + arr2[19];
            str = str + tzh + ":"; // tzh
            int tzm = arr2[20]*16 + arr2[21];
            str = str + tzm; // tzm
        }
        return str;
    }

    /**
     * This method returns the byte array from a date & time string passed to it.
     *
     */
    public static byte[] getBytes(String dateAndTime) {
        try {
            // Every field is turned into zero-padded hex text, and the pairs of hex digits are
            // then parsed into bytes. A NumberFormatException from any field gives null.
            dateAndTime = dateAndTime.trim();
            StringTokenizer st = new StringTokenizer(dateAndTime,",");
            if (st.countTokens() < 2 || st.countTokens() > 3) {
                return null;
            }
            String tmp = st.nextToken();
            StringTokenizer st2 = new StringTokenizer(tmp,"-");
            if (st2.countTokens() < 3) {
                return null;
            }
            String tmp1 = st2.nextToken();
            int year = Integer.parseInt(tmp1);
            if (!isValidYear(year)) {
                return null;
            }
            // For example, the year 2000 is "7d0" in hex and is padded to "07d0", which becomes
            // two bytes.
            String hex = Integer.toHexString(year);
            StringBuffer sb_y = new StringBuffer(hex);
            for (int i = 0; i < 4 - hex.length(); i++) {
                sb_y.insert(0,0);
            }
            String sb_y1 = sb_y.toString();
            tmp1 = st2.nextToken();
            int month = Integer.parseInt(tmp1);
            if (!isValidMonth(month)) {
                return null;
            }
            hex = Integer.toHexString(month);
            StringBuffer sb_mo = new StringBuffer(hex);
            for (int i = 0; i < 2 - hex.length(); i++) {
                sb_mo.insert(0,0);
            }
            String sb_mo1 = sb_mo.toString();
            tmp1 = st2.nextToken();
            int day = Integer.parseInt(tmp1);
            if (!isValidDay(day)) {
                return null;
            }
            hex = Integer.toHexString(day);
            StringBuffer sb_d = new StringBuffer(hex);
            for (int i = 0; i < 2 - hex.length(); i++) {
                sb_d.insert(0,0);
            }
            String sb_d1 = sb_d.toString();
            tmp = st.nextToken();
            // The time is split on both ':' and '.', so it must have exactly four parts: hour,
            // minute, second and decisecond.
            st2 = new StringTokenizer(tmp,":"+".");
            if (st2.countTokens() != 4) {
                return null;
            }
            tmp1 = st2.nextToken();
            int hr = Integer.parseInt(tmp1);
            if (!isValidHour(hr)) {
                return null;
            }
            hex = Integer.toHexString(hr);
            StringBuffer sb_hr = new StringBuffer(hex);
            for (int i = 0; i < 2 - hex.length(); i++) {
                sb_hr.insert(0,0);
            }
            String sb_hr1 = sb_hr.toString();
            tmp1 = st2.nextToken();
            int min = Integer.parseInt(tmp1);
            if (!isValidMin(min)) {
                return null;
            }
            hex = Integer.toHexString(min);
            StringBuffer sb_min = new StringBuffer(hex);
            for (int i = 0; i < 2 - hex.length(); i++) {
                sb_min.insert(0,0);
            }
            String sb_min1 = sb_min.toString();
            tmp1 = st2.nextToken();
            int sec = Integer.parseInt(tmp1);
            if (!isValidSec(sec)) {
                return null;
            }
            hex = Integer.toHexString(sec);
            StringBuffer sb_sec = new StringBuffer(hex);
            for (int i = 0; i < 2 - hex.length(); i++) {
                sb_sec.insert(0,0);
            }
            String sb_sec1 = sb_sec.toString();
            tmp1 = st2.nextToken();
            int dsec = Integer.parseInt(tmp1);
            if (!isValidDsec(dsec)) {
                return null;
            }
            hex = Integer.toHexString(dsec);
            StringBuffer sb_dsec = new StringBuffer(hex);
            for (int i = 0; i < 2 - hex.length(); i++) {
                sb_dsec.insert(0,0);
            }
            String sb_dsec1 = sb_dsec.toString();
            byte [] bytes = null;
            String sb2 = "";
            if (st.hasMoreTokens()) {
                bytes = new byte[11];
                tmp = st.nextToken();
                char dir = ' ';
                String dr = null;
                // The sign is searched for anywhere in the token, but substring(1) below expects
                // it to be the first character.
                if (tmp.indexOf("+") != -1) {
                    dir = '+';
                    // "2b" and "2d" are the hex codes of '+' and '-', so the direction byte holds
                    // the character itself.
                    dr = "2b";
                }
                else if (tmp.indexOf("-") != -1) {
                    dir = '-';
                    dr = "2d";
                }
                if (!isValidDir(dir)) {
                    return null;
                }

                String tmp2 = tmp.substring(1);
                StringTokenizer st3 = new StringTokenizer(tmp2,":");
                if (st3.countTokens() != 2) {
                    return null;
                }
                tmp2 = st3.nextToken();
                int hutc = Integer.parseInt(tmp2);
                if (!isValidHutc(hutc)) {
                    return null;
                }
                hex = Integer.toHexString(hutc);
                StringBuffer sb_hutc = new StringBuffer(hex);
                for (int i = 0; i < 2 - hex.length(); i++) {
                    sb_hutc.insert(0,0);
                }
                String sb_hutc1 = sb_hutc.toString();
                tmp2 = st3.nextToken();
                int mutc = Integer.parseInt(tmp2);
                if (!isValidMutc(mutc)) {
                    return null;
                }
                hex = Integer.toHexString(mutc);
                StringBuffer sb_mutc = new StringBuffer(hex);
                for (int i = 0; i < 2 - hex.length(); i++) {
                    sb_mutc.insert(0,0);
                }
                String sb_mutc1 = sb_mutc.toString();
                // With a zone the text is 22 hex digits, which gives 11 bytes. Without a zone it
                // is 16 digits, which gives 8 bytes.
                sb2 = sb_y1 + sb_mo1 + sb_d1 + sb_hr1 + sb_min1 + sb_sec1 + sb_dsec1 + dr + sb_hutc1 + sb_mutc1;
            } else {
                bytes = new byte[8];
                sb2 = sb_y1 + sb_mo1 + sb_d1 + sb_hr1 + sb_min1 + sb_sec1 + sb_dsec1;
            }
            // Each pair of hex digits becomes one byte. For example, "07d0" gives 0x07, 0xD0.
            for (int i = 0; i <sb2.length()-1; i+=2) {
                bytes[i/2] = (byte) Integer.parseInt(sb2.substring(i,i+2),16);
            }
            return bytes;
        } catch (NumberFormatException nfe) {
            return null;
        }
    }
    /**
     * Validates the year according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidYear(int year) throws IllegalArgumentException {
        if ( year < 0 || year > 65536) {
            return false;
        }
        return true;
    }
    /**
     * Validates the month according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidMonth(int month) throws IllegalArgumentException {
        if ( month < 1 || month > 12) {
            return false;
        }
        return true;
    }
    /**
     * Validates the day according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidDay(int day)throws IllegalArgumentException {
        if ( day < 1 || day > 31) {
            return false;
        }
        return true;
    }
    /**
     * Validates the hour according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidHour(int hr) throws IllegalArgumentException{
        if (hr < 0 || hr > 23) {
            return false;
        }
        return true;
    }
    /**
     * Validates the minute according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidMin(int min)throws IllegalArgumentException {
        if ( min < 0 || min > 59) {
            return false;
        }
        return true;
    }
    /**
     * Validates the second according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidSec(int sec)throws IllegalArgumentException {
        // Unlike isValidTime, a second of 60 is accepted here.
        if (sec < 0 || sec > 60) {
            return false;
        }
        return true;
    }
    /**
     * Validates the deci second according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidDsec(int dsec)throws IllegalArgumentException {
        if ( dsec < 0 || dsec > 9) {
            return false;
        }
        return true;
    }
    /**
     * Validates the direction from UTC according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidDir(char dir)throws IllegalArgumentException{
        if (!(dir == '+' || dir == '-')) {
            return false;
        }
        return true;
    }
    /**
     * Validates the hour of UTC according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidHutc(int hutc)throws IllegalArgumentException{
        // Zone hours here are limited to 0..13, while isValidTimeZone accepts up to 23.
        if (hutc < 0 || hutc > 13) {
            return false;
        }
        return true;
    }
    /**
     * Validates the minute of UTC according the scheme defined in DateAndTime.
     *
     */
    private static boolean isValidMutc(int mutc)throws IllegalArgumentException{
        if (mutc < 0 || mutc > 59) {
            return false;
        }
        return true;
    }
}
