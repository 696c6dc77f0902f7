/*
 * Pairs an OID with an SnmpVar value and renders the pair as text for display. It also encodes the
 * pair as a sequence (tag 48) holding the OID and the value, and a missing value encodes as NULL
 * (tag 5).
 */
package com.adventnet.snmp.snmp2;

import java.io.Serializable;

public class SnmpVarBind implements Serializable {
    SnmpOID oid;
    SnmpVar variable;
    int varbindErrindex;

    SnmpVarBind() {
    }

    public SnmpVarBind(SnmpOID oidObject, SnmpVar svar) {
        oid = oidObject;
        variable = svar;
    }

    public SnmpOID getObjectID() {
        return oid;
    }

    public void setObjectID(SnmpOID objectid) {
        oid = objectid;
    }

    public SnmpVar getVariable() {
        return variable;
    }

    public void setVariable(SnmpVar svar) {
        variable = svar;
    }

    public int getErrindex() {
        return varbindErrindex;
    }

    public String toString() {
        // If either part is missing, this returns null instead of text, so callers must handle a
        // null string.
        if (oid == null || variable == null) {
            return null;
        }
        String s = null;
        if (variable.Type == 2) {
            s = ((SnmpInt) variable).toString();
        } else {
            s = variable.toString();
        }

        // Octet strings that contain a zero char, or that sit under the three prefixes toTagString
        // labels PhysAddress, are shown through toByteString instead of as text.
        if (variable.Type == 4) {
            if (s.indexOf(0) > -1
                    || oid.toString().startsWith(".1.3.6.1.2.1.3.1.1.2"))
                s = ((SnmpString) variable).toByteString();
            else if (oid.toString().startsWith(".1.3.6.1.2.1.4.22.1.2"))
                s = ((SnmpString) variable).toByteString();
            else if (oid.toString().startsWith(".1.3.6.1.2.1.2.2.1.6"))
                s = ((SnmpString) variable).toByteString();
        }

        return (oid.toString() + ": " + s);
    }

    public String toTagString() {
        if (oid == null || variable == null) {
            return null;
        }
        String s = null;
        if (variable.Type == 2) {
            s = ((SnmpInt) variable).toTagString();
        } else {
            s = variable.toTagString();
        }

        if (variable.Type == 4) {
            if (oid.toString().startsWith(".1.3.6.1.2.1.3.1.1.2")) {
                s = "PhysAddress: " + ((SnmpString) variable).toByteString();
            } else if (oid.toString().startsWith(".1.3.6.1.2.1.4.22.1.2")) {
                s = "PhysAddress: " + ((SnmpString) variable).toByteString();
            } else if (oid.toString().startsWith(".1.3.6.1.2.1.2.2.1.6")) {
                s = "PhysAddress: " + ((SnmpString) variable).toByteString();
            } else if (s.indexOf(0) != -1) {
                s = "STRING: " + ((SnmpString) variable).toByteString();
            }
        }
        return (oid.toTagString() + "\n" + s);
    }

    int encode(byte[] destAry, int index) throws ArrayIndexOutOfBoundsException
    {
        // The length given to the sequence header is index - endIndex, which treats each encoder
        // as writing toward lower indexes. Under that reading, the value is written before the OID
        // so that the OID ends up first in the finished bytes.
        int endIndex = index;
        if (variable == null) {
            endIndex = ASNTypes.encodeNull(destAry, index, 5);
        } else {
            endIndex = variable.encode(destAry, index);
        }

        /* encode the OID */
        endIndex = oid.encode(destAry, endIndex);

        /* encode whole thing */
        endIndex = ASNTypes.encodeSequence(destAry, endIndex, (index - endIndex),
                48);

        return endIndex;
    }

}
