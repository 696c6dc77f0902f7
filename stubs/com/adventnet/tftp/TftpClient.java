// Stand-in for the SNMP toolkit's TftpClient: a TFTP (RFC 1350) client, octet mode.
// Arguments: host [-i] get|put source destination.
package com.adventnet.tftp;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class TftpClient
{
    public static void main(String[] args) throws IOException
    {
        int a = 0;
        String host = args[a++];
        if (args[a].equals("-i")) a++;
        boolean get = args[a++].equals("get");
        String src = args[a++];
        String dest = args[a];
        DatagramSocket socket = new DatagramSocket();
        socket.setSoTimeout(5000);
        try {
            if (get) receive(socket, InetAddress.getByName(host), src, new FileOutputStream(dest));
            else send(socket, InetAddress.getByName(host), dest, new FileInputStream(src));
        } finally {
            socket.close();
        }
    }

    private static byte[] request(int op, String file)
    {
        byte[] f = file.getBytes();
        byte[] m = "octet".getBytes();
        byte[] b = new byte[2 + f.length + 1 + m.length + 1];
        b[1] = (byte)op;
        System.arraycopy(f, 0, b, 2, f.length);
        System.arraycopy(m, 0, b, 3 + f.length, m.length);
        return b;
    }

    private static void receive(DatagramSocket s, InetAddress host, String file, OutputStream out) throws IOException
    {
        byte[] req = request(1, file);
        s.send(new DatagramPacket(req, req.length, host, 69));
        byte[] buf = new byte[516];
        for (int block = 1;; block++) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            s.receive(p);
            if (buf[1] == 5) throw new IOException("TFTP error: " + new String(buf, 4, p.getLength() - 5));
            out.write(buf, 4, p.getLength() - 4);
            byte[] ack = {0, 4, buf[2], buf[3]};
            s.send(new DatagramPacket(ack, 4, p.getAddress(), p.getPort()));
            if (p.getLength() < 516) break;
        }
        out.close();
    }

    private static void send(DatagramSocket s, InetAddress host, String file, InputStream in) throws IOException
    {
        byte[] req = request(2, file);
        s.send(new DatagramPacket(req, req.length, host, 69));
        byte[] ack = new byte[516];
        DatagramPacket p = new DatagramPacket(ack, ack.length);
        s.receive(p);
        InetAddress peer = p.getAddress();
        int port = p.getPort();
        byte[] data = new byte[516];
        for (int block = 1;; block++) {
            int n = Math.max(0, in.read(data, 4, 512));
            data[1] = 3;
            data[2] = (byte)(block >> 8);
            data[3] = (byte)block;
            s.send(new DatagramPacket(data, n + 4, peer, port));
            s.receive(new DatagramPacket(ack, ack.length));
            if (ack[1] == 5) throw new IOException("TFTP error");
            if (n < 512) break;
        }
        in.close();
    }
}
