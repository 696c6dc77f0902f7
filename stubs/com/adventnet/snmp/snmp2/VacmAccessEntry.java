// Stand-in for the SNMP toolkit's VacmAccessEntry: a row of the VACM access table (RFC 2575):
// the read, write and notify views a group gets for a security model, level and context prefix.
package com.adventnet.snmp.snmp2;

import java.io.Serializable;

public class VacmAccessEntry implements Serializable
{
    int securityModel;
    int securityLevel;
    byte[] contextPrefix;
    byte[] readView;
    byte[] writeView;
    byte[] notifyView;

    public VacmAccessEntry(byte[] contextPrefix, int securityModel, int securityLevel,
                           byte[] readView, byte[] writeView, byte[] notifyView)
    {
        this.contextPrefix = contextPrefix;
        this.securityModel = securityModel;
        this.securityLevel = securityLevel;
        this.readView = readView;
        this.writeView = writeView;
        this.notifyView = notifyView;
    }

    public byte[] getReadView() { return readView; }
    public byte[] getWriteView() { return writeView; }
    public byte[] getNotifyView() { return notifyView; }

    /** Order of rows of the same security model: by context prefix, then by security level. */
    public int compareTo(VacmAccessEntry other)
    {
        int c = new String(contextPrefix).compareTo(new String(other.contextPrefix));
        return c != 0 ? c : securityLevel - other.securityLevel;
    }

    /** Whether the row serves a request of this model, at least this level, in this context. */
    boolean matches(int model, int level, byte[] context)
    {
        return (model == securityModel || securityModel == 0) && level >= securityLevel
            && new String(context).startsWith(new String(contextPrefix));
    }
}
