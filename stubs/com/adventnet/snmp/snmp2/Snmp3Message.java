// Stand-in for the SNMP toolkit's Snmp3Message: the v3 header fields of a message (user,
// security model, flags). SnmpSession speaks v1/v2c only, so no message carries one yet.
package com.adventnet.snmp.snmp2;

public class Snmp3Message
{
    private final Security security;
    private final int securityModel;
    private final byte msgFlags;

    public Snmp3Message(byte[] userName, int securityModel, byte msgFlags)
    {
        this.security = new Security(userName);
        this.securityModel = securityModel;
        this.msgFlags = msgFlags;
    }

    public Security getSecurity() { return security; }
    public int getSecurityModel() { return securityModel; }
    public byte getMsgFlags() { return msgFlags; }

    public static class Security
    {
        private final byte[] userName;

        Security(byte[] userName)
        {
            this.userName = userName;
        }

        public byte[] getUserName() { return userName; }
    }
}
