package weblogic.net.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An HTTP/1.1 client connection over a socket: one request (the body written to the output stream
 * is sent with it) and its response, read as a fixed length, chunked or up to the close.
 */
public class HttpURLConnection extends java.net.HttpURLConnection {

    private Socket socket;
    private ByteArrayOutputStream body;
    private boolean sent;
    /** response header [name, value] pairs; entry 0 is [null, status line] */
    private final List headers = new ArrayList();
    private InputStream in;
    /** the request properties, as they were when the connection was made */
    private Map props;

    public HttpURLConnection(URL url) {
        super(url);
    }

    /** The socket to the server; https connections make an SSL one. */
    protected Socket createSocket(String host, int port) throws IOException {
        return new Socket(host, port);
    }

    protected int getDefaultPort() {
        return 80;
    }

    public void connect() throws IOException {
        if (connected) return;
        int port = url.getPort() == -1 ? getDefaultPort() : url.getPort();
        socket = createSocket(url.getHost(), port);
        if (getReadTimeout() > 0) socket.setSoTimeout(getReadTimeout());
        // the JDK gives the request properties only before the connection is made
        props = getRequestProperties();
        connected = true;
    }

    public OutputStream getOutputStream() throws IOException {
        if (sent) throw new IOException("The request was already sent");
        setDoOutput(true);
        if (method.equals("GET")) method = "POST";
        if (body == null) body = new ByteArrayOutputStream();
        return body;
    }

    private void send() throws IOException {
        if (sent) return;
        connect();
        String path = url.getFile().length() == 0 ? "/" : url.getFile();
        StringBuffer req = new StringBuffer();
        req.append(method).append(' ').append(path).append(" HTTP/1.1\r\n");
        req.append("Host: ").append(url.getHost());
        if (url.getPort() != -1) req.append(':').append(url.getPort());
        req.append("\r\n");
        for (Iterator it = props.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            for (Iterator v = ((List) e.getValue()).iterator(); v.hasNext(); ) {
                req.append(e.getKey()).append(": ").append(v.next()).append("\r\n");
            }
        }
        byte[] data = body == null ? null : body.toByteArray();
        if (data != null) req.append("Content-Length: ").append(data.length).append("\r\n");
        req.append("Connection: close\r\n\r\n");
        OutputStream out = socket.getOutputStream();
        out.write(req.toString().getBytes("ISO-8859-1"));
        if (data != null) out.write(data);
        out.flush();
        sent = true;

        InputStream raw = new BufferedInputStream(socket.getInputStream());
        String status = readLine(raw);
        if (status == null) throw new IOException("No response from " + url);
        headers.add(new String[] { null, status });
        String line;
        while ((line = readLine(raw)) != null && line.length() > 0) {
            int c = line.indexOf(':');
            if (c > 0) headers.add(new String[] { line.substring(0, c).trim(), line.substring(c + 1).trim() });
        }
        String te = getHeaderField("Transfer-Encoding");
        String cl = getHeaderField("Content-Length");
        if (te != null && te.equalsIgnoreCase("chunked")) {
            in = new ChunkedInputStream(raw);
        } else if (cl != null) {
            in = new LimitedInputStream(raw, Long.parseLong(cl));
        } else {
            in = raw;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuffer sb = new StringBuffer();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') sb.append((char) c);
        }
        return c == -1 && sb.length() == 0 ? null : sb.toString();
    }

    public InputStream getInputStream() throws IOException {
        send();
        int code = getResponseCode();
        if (code >= 400) throw new IOException("Server returned HTTP response code: " + code
            + " for URL: " + url);
        return in;
    }

    public InputStream getErrorStream() {
        try {
            send();
            return getResponseCode() >= 400 ? in : null;
        } catch (IOException e) {
            return null;
        }
    }

    public int getResponseCode() throws IOException {
        send();
        String status = ((String[]) headers.get(0))[1];
        int sp = status.indexOf(' ');
        try {
            responseCode = Integer.parseInt(status.substring(sp + 1, sp + 4));
        } catch (RuntimeException e) {
            throw new IOException("Bad status line: " + status);
        }
        responseMessage = status.length() > sp + 5 ? status.substring(sp + 5) : "";
        return responseCode;
    }

    public String getHeaderField(String name) {
        try {
            send();
        } catch (IOException e) {
            return null;
        }
        for (int i = headers.size() - 1; i > 0; i--) {
            String[] h = (String[]) headers.get(i);
            if (h[0].equalsIgnoreCase(name)) return h[1];
        }
        return null;
    }

    public String getHeaderFieldKey(int n) {
        try {
            send();
        } catch (IOException e) {
            return null;
        }
        return n < headers.size() ? ((String[]) headers.get(n))[0] : null;
    }

    public String getHeaderField(int n) {
        try {
            send();
        } catch (IOException e) {
            return null;
        }
        return n < headers.size() ? ((String[]) headers.get(n))[1] : null;
    }

    public void disconnect() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignore) {
        }
        connected = false;
    }

    public boolean usingProxy() {
        return false;
    }

    /**
     * The authorization for host:port under the given scheme, from the default Authenticator:
     * "Basic <credentials>"; null when it has no credentials. Only the Basic scheme can be
     * answered.
     */
    public static String getAuthInfo(String host, int port, String scheme)
        throws HttpUnauthorizedException {
        String s = scheme == null ? "" : scheme.trim();
        if (!s.regionMatches(true, 0, "Basic", 0, 5)) {
            throw new HttpUnauthorizedException("Authentication scheme not supported: " + scheme);
        }
        PasswordAuthentication pa = Authenticator.requestPasswordAuthentication(host, null, port,
            "http", s, "Basic");
        if (pa == null) return null;
        String creds = pa.getUserName() + ":" + new String(pa.getPassword());
        try {
            return "Basic " + Base64.getEncoder().encodeToString(creds.getBytes("ISO-8859-1"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    private static final class LimitedInputStream extends FilterInputStream {
        private long left;

        LimitedInputStream(InputStream in, long length) {
            super(in);
            left = length;
        }

        public int read() throws IOException {
            if (left <= 0) return -1;
            int c = in.read();
            if (c != -1) left--;
            return c;
        }

        public int read(byte[] b, int off, int len) throws IOException {
            if (left <= 0) return -1;
            int n = in.read(b, off, (int) Math.min(len, left));
            if (n > 0) left -= n;
            return n;
        }
    }

    private static final class ChunkedInputStream extends FilterInputStream {
        private long left;
        private boolean done;

        ChunkedInputStream(InputStream in) {
            super(in);
        }

        private boolean nextChunk() throws IOException {
            if (done) return false;
            if (left == 0) {
                String line = readLine(in);
                if (line != null && line.length() == 0) line = readLine(in);
                if (line == null) {
                    done = true;
                    return false;
                }
                int semi = line.indexOf(';');
                left = Long.parseLong((semi == -1 ? line : line.substring(0, semi)).trim(), 16);
                if (left == 0) {
                    while ((line = readLine(in)) != null && line.length() > 0) {
                    }
                    done = true;
                    return false;
                }
            }
            return true;
        }

        public int read() throws IOException {
            if (!nextChunk()) return -1;
            int c = in.read();
            if (c != -1) left--;
            return c;
        }

        public int read(byte[] b, int off, int len) throws IOException {
            if (!nextChunk()) return -1;
            int n = in.read(b, off, (int) Math.min(len, left));
            if (n > 0) left -= n;
            return n;
        }
    }
}
