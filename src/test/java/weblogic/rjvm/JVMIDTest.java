/*
 * Sets this JVM's id from listen ports, domain and server names and one named channel, turns it
 * into its string form and parses that back, then checks that the copy equals the original and
 * still answers every query.
 */
package weblogic.rjvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import weblogic.socket.JVMSocketManager;

public class JVMIDTest {

    /** The string form carries the ports, names and the channels' access points. */
    @Test
    public void stringFormRoundTrip() throws Exception {
        // The assertions below expect 7001 to serve t3 and 7002 to serve t3s; the -1 entries leave
        // other protocols unset, so there is no IIOP URL.
        JVMID.setLocalID("127.0.0.1", null,
            JVMSocketManager.makePortArray(7001, 7001, 7002, 7002, -1, -1, -1),
            "mydomain", "myserver", null);
        // One t3 channel named chan on port 8001. Only this name can be looked up in the copy, so
        // other returns null.
        JVMID.setLocalIDwithNAPs(new NAP[] {
            NAP.createNAP("chan", "127.0.0.1", null, 8001, -1, Protocol.PROTOCOL_T3.getProtocolFlag(), 50) });
        JVMID local = JVMID.localID();

        // Only the string form connects the copy to the original; equality below shows that
        // nothing is lost in the round trip.
        JVMID copy = JVMID.stringToObject(local.objectToString());

        assertEquals(local, copy);
        assertEquals("myserver", copy.getServerName());
        assertEquals("mydomain", copy.getDomainName());
        assertEquals("t3://127.0.0.1:7001", copy.getURL(Protocol.PROTOCOL_T3));
        assertEquals("t3s://127.0.0.1:7002", copy.getURL(Protocol.PROTOCOL_T3S));
        assertNull(copy.getURL(Protocol.PROTOCOL_IIOP));
        assertEquals(8001, copy.getNAP("chan").getPort(Protocol.PROTOCOL_T3));
        assertNull(copy.getNAP("other"));
    }
}
