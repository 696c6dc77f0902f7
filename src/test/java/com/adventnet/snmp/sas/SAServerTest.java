package com.adventnet.snmp.sas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.snmp4j.PDU;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.asn1.BEROutputStream;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.agent.AgentSnmpGroup;
import com.adventnet.snmp.snmp2.agent.PduRequestHandler;
import com.adventnet.snmp.snmp2.agent.SnmpAgent;

/**
 * SAServer relays a client's SNMP message from its TCP session to the agent over UDP and hands
 * the agent's answer back on the session.
 */
public class SAServerTest
{
    @Test
    public void relaysRequestAndAnswer() throws Exception
    {
        SnmpAgent agent = new SnmpAgent();
        agent.setPort(0);
        PduRequestHandler handler = new PduRequestHandler();
        agent.addSnmpPduRequestListener(handler);
        new AgentSnmpGroup().addRegistrationListener(handler);
        agent.restartSnmpAgent();

        final File dir = Files.createTempDirectory("sas").toFile();
        Thread server = new Thread() {
            public void run()
            {
                SAServer.main(new String[] {"-p", "0", "-d", dir.getPath()});
            }
        };
        server.setDaemon(true);
        server.start();
        File portFile = new File(dir, "SASPort.html");
        int sasPort = -1;
        for (int i = 0; i < 100 && sasPort < 0; i++) {
            Thread.sleep(50);
            if (portFile.exists()) {
                Matcher m = Pattern.compile("SASPort: (\\d+)").matcher(new String(Files.readAllBytes(portFile.toPath())));
                if (m.find()) sasPort = Integer.parseInt(m.group(1));
            }
        }

        PDU pdu = new PDU();
        pdu.setType(PDU.GET);
        pdu.setRequestID(new Integer32(77));
        pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.11.1.0")));
        Integer32 version = new Integer32(1);
        OctetString community = new OctetString("public");
        int len = version.getBERLength() + community.getBERLength() + pdu.getBERLength();
        BEROutputStream out = new BEROutputStream(ByteBuffer.allocate(len + 8));
        BER.encodeHeader(out, BER.SEQUENCE, len);
        version.encodeBER(out);
        community.encodeBER(out);
        pdu.encodeBER(out);
        ByteBuffer bb = out.rewind();
        byte[] msg = new byte[bb.limit()];
        bb.get(msg);

        Socket s = new Socket("127.0.0.1", sasPort);
        s.setSoTimeout(5000);
        try {
            DataOutputStream o = new DataOutputStream(s.getOutputStream());
            DataInputStream in = new DataInputStream(s.getInputStream());
            o.writeInt(SASession.SAS_OPEN);
            o.writeInt(0);
            o.writeInt(SASession.SAS_SEND);
            o.writeUTF("127.0.0.1");
            o.writeInt(agent.getPort());
            o.writeInt(msg.length);
            o.write(msg);
            o.flush();
            while (in.readInt() != SASession.SAS_RECEIVED) {
            }
            assertEquals("127.0.0.1", in.readUTF());
            assertEquals(agent.getPort(), in.readInt());
            byte[] answer = new byte[in.readInt()];
            in.readFully(answer);
            BERInputStream bin = new BERInputStream(ByteBuffer.wrap(answer));
            BER.decodeHeader(bin, new BER.MutableByte());
            new Integer32().decodeBER(bin);
            new OctetString().decodeBER(bin);
            PDU resp = new PDU();
            resp.decodeBER(bin);
            assertEquals(PDU.RESPONSE, resp.getType());
            assertEquals(77, resp.getRequestID().getValue());
            assertEquals(new OID("1.3.6.1.2.1.11.1.0"), resp.get(0).getOid());
            o.writeInt(SASession.SAS_CLOSE);
            o.flush();
        } finally {
            s.close();
            agent.stopSnmpAgent();
            portFile.delete();
            dir.delete();
        }
    }

    @Test
    public void trapReceiverGoesOnWithNoOrEmptyDestinationSet() throws Exception
    {
        DatagramSocket sock = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        final Integer key = new Integer(sock.getLocalPort());
        final CountDownLatch seen = new CountDownLatch(4);
        Receiver r = new Receiver(null, sock, new SASessionClient() {
            public void init(InetAddress address, int port, SASession session) { }
            public int open(int port) { return port; }
            public SnmpPDU requestPDU(SnmpPDU pdu) { return pdu; }
            public SnmpPDU responsePDU(SnmpPDU pdu)
            {
                // the first trap finds no destination set, the later ones an empty one
                if (seen.getCount() == 4) SASession.trapTable.remove(key);
                else SASession.trapTable.put(key, new Vector());
                seen.countDown();
                return pdu;
            }
            public byte[] clientCall(byte[] data) { return null; }
            public void closeSession() { }
            public byte[] userCall(int type, byte[] data) { return null; }
        });
        r.sasLog = new LogMessage();
        r.trapreq = true;
        r.setDaemon(true);
        r.start();
        DatagramSocket c = new DatagramSocket();
        try {
            for (int i = 0; i < 4; i++) c.send(new DatagramPacket(new byte[10], 10, sock.getLocalSocketAddress()));
            assertTrue(seen.await(5, TimeUnit.SECONDS));
        } finally {
            r.closeSocket = true;
            c.send(new DatagramPacket(new byte[10], 10, sock.getLocalSocketAddress()));
            c.close();
        }
    }

    @Test
    public void keepAliveFramesGoBetweenDataFrames() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        DatagramSocket sock = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        final Receiver r = new Receiver(out, sock, null);
        r.sasLog = new LogMessage();
        SASKeepAlive keepAlive = new SASKeepAlive(r, out);
        final int[] sent = new int[1];
        Thread sender = new Thread() {
            public void run()
            {
                for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; sent[0]++)
                    r.sendData(new byte[40]);
            }
        };
        sender.start();
        // close() wakes the keep-alive, which then sends its frame at once, while data frames go out
        while (sender.isAlive()) keepAlive.close();
        r.closeSocket = true;
        keepAlive.close();
        sock.close();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        int frames = 0;
        while (in.available() >= 4) {
            int type = in.readInt();
            if (type == 13) continue;
            assertEquals(12, type);
            assertEquals(40, in.readInt());
            in.readFully(new byte[40]);
            frames++;
        }
        assertEquals(sent[0], frames);
    }

    @Test
    public void frameAfterAFailedWriteIsSent() throws Exception
    {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final CountDownLatch failed = new CountDownLatch(1);
        DataOutputStream out = new DataOutputStream(new FilterOutputStream(bytes) {
            public void write(int b) throws IOException
            {
                // the first frame, a PDU passed back, fails; later ones go through
                if (failed.getCount() > 0) {
                    failed.countDown();
                    throw new IOException("client gone");
                }
                super.write(b);
            }
        });
        DatagramSocket sock = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        final Receiver r = new Receiver(out, sock, null);
        r.sasLog = new LogMessage();
        r.setDaemon(true);
        r.start();
        DatagramSocket c = new DatagramSocket();
        Thread sender = new Thread() {
            public void run()
            {
                r.sendData(new byte[40]);
            }
        };
        sender.setDaemon(true);
        try {
            c.send(new DatagramPacket(new byte[10], 10, sock.getLocalSocketAddress()));
            assertTrue(failed.await(5, TimeUnit.SECONDS));
            sender.start();
            sender.join(2000);
        } finally {
            r.closeSocket = true;
            c.send(new DatagramPacket(new byte[10], 10, sock.getLocalSocketAddress()));
            c.close();
        }
        assertFalse(sender.isAlive());
        assertEquals(48, bytes.size());
    }
}
