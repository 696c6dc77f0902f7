/*
 * Implements an SSL 3 style record layer over a plain java.net.Socket, which may be tunneled
 * through an HTTP proxy with CONNECT, and runs the client or server handshake before application
 * data flows. initialize builds one record stream per content type, the muxer filter and the
 * pushback input, and the shared SSLState, then runs clientInit or serverInit. Server sockets made
 * by the package constructor put this off until getInputStream or performAcceptHandshake.
 * Handshake messages sent through sendHandshake and read through getHandshake feed the MD5 and SHA
 * hashes held in SSLState, and each ChangeCipherSpec resets the matching sequence number.
 * Handshake failures go through abort, which drops the cached session, marks the state closed and
 * erases secrets.
 */
package weblogic.security.SSL;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

import weblogic.net.http.HttpURLConnection;
import weblogic.net.http.HttpUnauthorizedException;
import weblogic.security.Utils;
import weblogic.security.acl.internal.Security;
import weblogic.security.audit.Audit;
import weblogic.socket.SSLFilter;
import weblogic.utils.Hex;
import weblogic.utils.StringUtils;
import weblogic.utils.io.ChunkedInputStream;

public class SSLSocket extends java.net.Socket {
    /**
     * Limit on proxy 407 retries; the check runs before tries is incremented, so tries 0, 1, 2 and
     * 3 pass and the fifth 407 in a row (tries 4) throws.
     */
    final static int MAX_TRIES = 3;
    /**
     * Underlying transport; for proxied connections it is the tunnel socket to the proxy, not a
     * direct socket to the target.
     */
    Socket socket;
    /**
     * Created in initialize and null until then, which getInputStream and performAcceptHandshake
     * use to spot a server socket whose handshake has not yet run.
     */
    SSLState state;
    /**
     * Set only by the deferred server constructor and read by performAcceptHandshake; the other
     * constructors pass their params straight to initialize and leave this null.
     */
    SSLParams par;
    /**
     * Record-level input: a one-byte pushback wrapper over the muxer stream, so useV2Hello can
     * peek at the first byte.
     */
    PushbackInputStream is;
    OutputStream os;
    private boolean isClient;
    /**
     * Wraps the raw socket input; when activated, getRecord reads only once a whole record is
     * buffered.
     */
    SSLFilter muxerFilter;
    ChunkedInputStream muxerIS;
    /**
     * Address the caller asked for; hostname verification prefers it over the socket's peer
     * address, which for a proxied connection is the proxy.
     */
    private InetAddress targetAddress;

    /**
     * Demultiplexed inputs, one per record content type, each built with this socket in
     * initialize.
     */
    RecordInputStream ccsStream;
    RecordInputStream alertStream;
    RecordInputStream handshakeStream;
    RecordInputStream dataStream;
    /**
     * Set by ensureForceClose; makes every later close skip the close alert.
     */
    boolean forceClose = false;

    public SSLSocket(String host, int port)
            throws UnknownHostException, IOException {
        this(host, port, new SSLParams());
    }

    public SSLSocket(String host, int port, SSLParams par)
            throws UnknownHostException, IOException {
        // Resolves the host name first, so the CONNECT line and hostname verification both use the
        // resolved address.
        this(InetAddress.getByName(host), port, par);
    }

    public SSLSocket(InetAddress address, int port, SSLParams par)
            throws UnknownHostException, IOException {
        Socket s = null;
        boolean debug = par.debug;
        // With a proxy set, opens a tunnel with an HTTP/1.0 CONNECT to the target's numeric
        // address, retries on 407 with credentials, then runs the handshake over the tunnel
        // socket.
        if (par.proxyHost != null) {
	    // Loop flag that stays true until a 200 reply sets up the tunnel; a 407 retries and every
	    // other outcome throws.
	    boolean InvalidResponse = true;
	    String proxyAuthStr = null;
            // get the auth string if we need it 
	    if (proxyAuthStr == null) {
		// Fetches Basic credentials for the proxy up front; an HttpUnauthorizedException is
		// swallowed, so the first CONNECT just goes without them.
		try {
		    proxyAuthStr = HttpURLConnection.getAuthInfo(par.proxyHost,
			par.proxyPort, "Basic");
		    if (proxyAuthStr != null)
			proxyAuthStr = "Proxy-Authorization: " + proxyAuthStr;
		    // The debug line prints a placeholder, never the credential itself.
		    if (debug) 
			System.out.println("SSLSocket: proxyAuthStr = Proxy-Authorization: <hidden>");
		} catch (HttpUnauthorizedException e) { 
		}
	    }

	    // try to connect through the proxy
	    int tries = 0;
            if (debug)
                System.out.println("Tunneling SSL via proxy: " + par.proxyHost
                        + ":" + par.proxyPort);
            while (InvalidResponse)
            {
                // refresh the socket for any new connection
                s = new Socket(par.proxyHost, par.proxyPort);
                String line = null;
		
	       // Without credentials the request ends at the blank line; with them, the
	       // Proxy-Authorization header sits between the request line and the blank line.
	       if (proxyAuthStr == null) {
		   line = "CONNECT " + address.getHostAddress() + ":" 
		      + port + " HTTP/1.0\r\n\r\n";
	       } else {
		   line = "CONNECT " + address.getHostAddress()
		      + ":" + port + " HTTP/1.0\r\n" 
		      + proxyAuthStr + "\r\n\r\n";
	       }
		if (debug)
		    System.out.println("SSLSocket::CONNECT " + address.getHostAddress()
		        + ":" + port);
		
            s.getOutputStream().write(line.getBytes());

            // A local DataInputStream shadows the is field only to read the proxy's reply; the
            // field itself is set later by initialize on the same socket.
            DataInputStream is = new DataInputStream(s.getInputStream());
            // wait for server response
            String pline = is.readLine();
            // null means the proxy closed the connection before sending a status line.
            if (pline == null)
            {
                s.close();
                throw new IOException(
                        "No data when attempting to read from Proxy Server, more than likely the Proxy Server closed the socket.  Check Proxy Server error log.");
            }
            if (debug)
                System.out.println("First line: " + pline);
            // The status line needs at least a version token and a status token; a line with one
            // token fails below.
            String[] responseSegments = StringUtils.splitCompletely(pline);
            if (responseSegments.length < 2)
            {
                s.close();
                throw new ProtocolException(
                        "unrecognized response from SSL proxy: '" + pline
                                + "'");
            }
            // Only the HTTP/1.0 and HTTP/1.1 version tokens are accepted.
            if (!(responseSegments[0].equals("HTTP/1.0") || responseSegments[0]
                    .equals("HTTP/1.1")))
            {
                s.close();
                throw new ProtocolException(
                        "unrecognized response from SSL proxy: '" + pline
                                + "'");
            }
            String contents = responseSegments[1];
            // 200 means the tunnel is up: the remaining header lines are read and dropped up to
            // the blank line or end of stream, so the next byte on s belongs to the SSL handshake.
            if (contents.equals("200"))
            {
                // there should be some headers that we could/should look at,
                // but
                // we don't bother; we just want to know we've got a tunnel
                do
                {
                    pline = is.readLine();
                } while ((pline != null) && (pline.length() > 0));
                if (debug)
                    System.out.println("success");
		// successful proxy connection here
		InvalidResponse = false;
            }
	    else if (contents.equals("407")) 
            {
		// 407 means the proxy wants authentication; once the retry limit is passed the socket is
		// closed and a ProtocolException is thrown.
		if (tries > MAX_TRIES) {
                    s.close();
                    throw new ProtocolException(
                        "Server redirected too many times (" + tries + ")");
                }
		// iterate through the response headers looking for 
		// 'Proxy-Authenticate' and get the auth info	
	    	while ((pline = is.readLine()) != null && pline.length() > 0) {
		    // Each header is split at ':'; only Proxy-Authenticate is used, and its value in
		    // header[1] goes to getAuthInfo to build matching credentials.
		    String [] header = StringUtils.split(pline, ':');
		    if (header[0].equalsIgnoreCase("Proxy-Authenticate")) {
			if (debug) 
			    System.out.println(header[0] + ": " + header[1]);
		        // If there are no credentials for the challenge, the attempt ends with
		        // HttpUnauthorizedException rather than a retry.
		        proxyAuthStr = HttpURLConnection.getAuthInfo(par.proxyHost,
			    par.proxyPort, header[1]);
			// break out here if there's no match
			if (proxyAuthStr == null) {
			    s.close();
			    throw new HttpUnauthorizedException("Proxy Authentication required (407)");
			}
		    	proxyAuthStr = "Proxy-Authorization: " + proxyAuthStr;
			if (debug) 
			    System.out.println("Proxy-Authorization: <hidden>");
		    }
		}
		// The 407 connection is closed, and the next pass opens a fresh socket that sends the new
		// Proxy-Authorization header.
		s.close();
		tries++;
	    }
	    else
	    {
                // Any other status code closes the socket and fails the connect.
                s.close();
                throw new ProtocolException(
                        "unrecognized response from SSL proxy: '" + pline
                                + "'");
	    }
	}
        }
        else
        {
            // No proxy: a direct connection to the target.
            s = new Socket(address, port);
            if (debug)
                System.out
                        .println("SSLSocket::without proxy since ssl.proxyHost not defined.");
        }
        if (debug)
            SSLState.println("Connected to " + address + " " + port);

        // Set before initialize because clientInit's hostname check reads it.
        targetAddress = address;
        initialize(s, true, par);
    }

    /**
     * Wraps an already connected socket as a client and handshakes at once with default params;
     * targetAddress stays null, so hostname verification uses the socket's peer address.
     */
    public SSLSocket(Socket s) throws IOException {
        initialize(s, true, new SSLParams());
    }

    /**
     * Deferred server-side socket: it only records the socket and params; no streams or state
     * exist until performAcceptHandshake runs initialize with isClient false.
     */
    SSLSocket(Socket s, SSLParams par) throws IOException {
        socket = s;
        this.par = par;
    }

    /**
     * Tears the connection down after a failure; the message is printed for client sockets even
     * when global debug is off.
     */
    void abort(Throwable t) throws IOException {
        if (SSLState.debug || isClient) {
            SSLState.println("Aborting session");
            SSLState.println(t.getMessage());
        }
        // Removing the session from the cache keeps a failed handshake's session ID from being
        // resumed later.
        state.removeSessionFromCache();
        // closed makes sendRecord and sendAlert throw from now on, and ends the loop in
        // awaitClose.
        state.closed = true;
        socket.close();
        // Secrets are erased last, after the socket is closed.
        state.eraseSecrets();
    }

    /**
     * Blocks reading records until state.closed is set, as processAlert does on a description-0
     * warning; other records read in the meantime are dropped, and a fatal alert comes out as
     * processAlert's IOException.
     */
    public void awaitClose() throws IOException {
        Alert a = new Alert();

        while (!state.closed) {
            SSLPlaintext r = getRecord();
            if (r.type.type == ContentType.alertMsg) {
                alertStream.addData(r.fragment);
                processAlerts();
            }
        }
    }

    /**
     * Runs the client side of the handshake: it sends the hello, then either resumes the offered
     * session or does the full exchange; renegotiate and a server hello_request call it again.
     */
    protected void clientInit() throws IOException {
        Handshake h;

        try {
            state.handshakeInProgress = true;
            state.finishedReceived = false;

            // First handshake on this connection: it takes the session ID and params cached for
            // this thread in order to offer resumption; a null sp just means no params are cached.
            if (state.sessionID == null) {
                state.sessionID = Security.getThreadSSLClientInfo()
                        .getSessionID();

                SessionParams sp = Security.getThreadSSLClientInfo()
                        .getSessionParams();

                if (sp != null) {
                    state.setSessionParams(sp);

                    if (SSLState.debug) {
                        SSLState.println("Attempting to reuse cached sessionID: "
                                + state.sessionID);
                    }
                }
            } else {
                // A session ID already set means a rehandshake, such as one requested by the
                // server: the same ID is offered again and the running hashes are cleared, so the
                // new transcript starts empty.
                state.md5Handshake.reset();
                state.shaHandshake.reset();

                if (SSLState.debug) {
                    SSLState.println("Resetting session state for new handshake");
                }
            }

            if (state.params.useV2Hello && (state.sessionID == null)) // Never use
                                                                    // V2 in
                                                                    // resumig
                                                                    // session
            {
                V2ClientHello v2CH = new V2ClientHello(
                        state.params.clientCipherSuites, state.rng,
                        state.sessionID, state);
                state.clientRandom = v2CH.getRandom();
                v2CH.output(os);

                if (SSLState.debug) {
                    SSLState.println("V2 client hello sent: " + v2CH);
                }
            } else {
                ClientHello ch = new ClientHello(
                        state.params.clientCipherSuites, state.rng,
                        state.sessionID);
                state.clientRandom = ch.random;

                sendHandshake(Handshake.client_hello, ch);

                if (SSLState.debug) {
                    SSLState.println("V3 client hello sent: " + ch);
                }
            }

            // Flushes anything the V2 hello left in the buffer; sendRecord already flushes each V3
            // record.
            os.flush();

            // The first reply must be ServerHello; getHandshake skips hello_request only when no
            // handshake is in progress, so a hello_request here counts as an unexpected message.
            h = getHandshake();

            if (SSLState.debug) {
                SSLState.println("Received " + h + " of message type "
                        + h.msgType.type);
            }

            if (h.msgType.type != Handshake.server_hello) {
                sendAlert(Alert.fatal, Alert.unexpected_message);

                IOException x = new IOException(
                        "Unexpected message - expected "
                                + Handshake.server_hello + "  received "
                                + h.msgType.type);
                abort(x);

                throw x;
            }

            ServerHello sh = (ServerHello) h.body;
            state.serverRandom = sh.random;

            if (SSLState.debug) {
                SSLState.println("state.sessionID = " + state.sessionID
                        + "\n\t sh.sessionID = " + sh.sessionID
                        + "\n\t state.currentCS.cipherSuite = "
                        + state.currentCS.cipherSuite
                        + "\n\t sh.cipherSuite = " + sh.cipherSuite);
            }

            // Full handshake unless all of these hold: an ID was offered, and the server echoed a
            // non-empty, equal ID with the same cipher suite as the cached one. For example,
            // offering ID X with suite s and getting back X with s resumes; getting back a fresh
            // ID Y, or X with another suite, runs the full exchange under the server's ID.
            if ((state.sessionID == null)
                    || (sh.sessionID.id.length == 0)
                    || !state.sessionID.equals(sh.sessionID)
                    || (sh.cipherSuite != state.currentCS.cipherSuite)) {
                state.sessionID = sh.sessionID;

                // Verify server's cisher suite is one of the expected.
                if (!supportedClientCS(sh.cipherSuite)) {
                    sendAlert(Alert.fatal, Alert.handshake_failure);

                    IOException x = new IOException(
                            "Unsupported ciphersuite requested");

                    abort(x);

                    throw x;
                }

                if (SSLState.debug) {
                    SSLState.println("Using ciphersuite "
                            + sh.cipherSuite);
                }

                state.currentCS = new CipherSpec(sh.cipherSuite);

                // certRequested, plus the server certificate and key exchange stored in state,
                // build up across the loop until ServerHelloDone.
                boolean certRequested = false;
                ClientKeyExchange ckx = null;

                // On the first pass h is still the ServerHello, so the loop starts by reading the
                // next message. The switch records each optional message, and the
                // server_hello_done case only breaks the switch, so the next pass takes the
                // completion branch at the top.
                for (;;) {
                    if (h.msgType.type == Handshake.server_hello_done) {
                        // For key-exchange kind 1 a server certificate must have arrived before
                        // ServerHelloDone.
                        if (state.currentCS.keyExchange == 1
                                && (state.serverCert == null)) {
                            sendAlert(Alert.fatal, Alert.handshake_failure);

                            IOException x = new IOException(
                                    "No certificate was received from server");

                            abort(x);

                            if (SSLState.debug) {
                                SSLState.println("No certificate was received from server");
                            }

                            throw x;
                        }

                        // The hostname is checked against targetAddress when set, else the peer
                        // address; a programmatic verifier from the params takes the place of the
                        // default HostnameVerification.
                        if ((state.serverCert != null)) {
                            boolean hostMatch = true;

                            if (state.params.getHostnameVerifier() != null) {
                                if (SSLState.debug) {
                                    SSLState.println("Using programmatic HostnameVerifier instead of  default or command line specified");
                                }

                                hostMatch = state.params.getHostnameVerifier()
                                        .verify((targetAddress != null ? targetAddress : getInetAddress()),
                                                state.serverCert.leafCert());
                            } else {
                                hostMatch = HostnameVerification.verify(
                                        (targetAddress != null ? targetAddress : getInetAddress()),
                                        state.serverCert.leafCert());
                            }

                            if (!hostMatch) {
                                sendAlert(Alert.fatal,
                                        Alert.handshake_failure);

                                IOException x = new IOException(
                                        "Server Certificate SubjectDN CommonName received does not match Server hostname");

                                abort(x);

                                throw x;
                            }

                            if (SSLState.debug) {
                                SSLState.println("Server Certificate matches hostname");
                            }
                        }

                        // A certificate request with no client certificate is answered with a
                        // warning no_certificate alert instead of a Certificate message.
                        if (certRequested) {
                            if (state.clientCert == null) {
                                if (SSLState.debug) {
                                    SSLState.println("No client certificate to send");
                                }

                                sendAlert(Alert.warning,
                                        Alert.no_certificate);
                            } else {
                                sendHandshake(Handshake.certificate,
                                        state.clientCert);
                            }
                        }

                        // With a server certificate, checkServerCert may throw; the finally turns
                        // any failure (ckx still null) into a fatal alert plus abort, and because
                        // the finally throws, its IOException replaces the original exception.
                        if (state.serverCert != null) {
                            try {
                                state.params.checkServerCert(state.serverCert);
                                ckx = new ClientKeyExchange(state.serverCert,
                                        state.rng, state);
                            } finally {
                                if (ckx == null) {
                                    sendAlert(Alert.fatal,
                                            Alert.handshake_failure);

                                    IOException x = new IOException(
                                            "ClientKeyExchange not received");

                                    abort(x);

                                    throw x;
                                }
                            }
                        } else if (state.skx != null) {
                            ckx = new ClientKeyExchange(state.skx, state.rng,
                                    state);
                        } else {
                            sendAlert(Alert.fatal, Alert.handshake_failure);

                            IOException x = new IOException(
                                    "Handshake failure: no certificate or server key exchange received");

                            abort(x);

                            if (SSLState.debug) {
                                SSLState.println("Handshake failure: no certificate or server key exchange received");
                            }

                            throw x;
                        }

                        // Order from here: ClientKeyExchange, then CertificateVerify only when a
                        // certificate was both requested and sent, then ChangeCipherSpec and
                        // Finished; after that the server's ChangeCipherSpec and Finished are
                        // read.
                        sendHandshake(Handshake.client_key_exchange, ckx);

                        if (SSLState.debug) {
                            SSLState.println("--ClientKeyExchange sent: "
                                    + ckx);
                        }

                        // The pre-master secret is copied into state and wiped from the message
                        // before the master secret is derived.
                        state.preMasterSecret = ckx.preMasterSecret();
                        ckx.erasePMS();
                        state.computeMasterSecret();

                        if (certRequested && (state.clientCert != null)) {
                            // Sent only when the server asked and a certificate went out; it is
                            // built from state after ClientKeyExchange has been added to the
                            // running hashes.
                            CertificateVerify cv = new CertificateVerify(
                                    state);
                            sendHandshake(Handshake.certificate_verify, cv);

                            if (SSLState.debug) {
                                SSLState.println("--CertificateVerify sent: "
                                        + cv);
                            }
                        }

                        // Keys are computed before sendChangeCipherSpec, which switches the write
                        // side over to them.
                        state.computeSecrets();
                        sendChangeCipherSpec();

                        if (SSLState.debug) {
                            SSLState.println("--ChangeCipherSpec sent");
                        }

                        // finishHandshake runs before each Finished: once before building ours,
                        // and again after the server's ChangeCipherSpec, before reading the
                        // server's Finished.
                        state.finishHandshake();
                        sendHandshake(Handshake.finished, new Finished(
                                state, true));

                        if (SSLState.debug) {
                            SSLState.println("--Finished sent");
                        }

                        getChangeCipherSpec();

                        if (SSLState.debug) {
                            SSLState.println("--ChangeCipherSpec received\n"
                                    + "cipherSpec = " + state.currentCS);
                        }

                        state.finishHandshake();

                        Handshake sFinished = getHandshake();

                        if (SSLState.debug) {
                            SSLState.println("Received " + sFinished);
                        }

                        if (sFinished.msgType.type != Handshake.finished) {
                            sendAlert(Alert.fatal, Alert.unexpected_message);

                            IOException x = new IOException(
                                    "Unexpected message - expected "
                                            + Handshake.finished
                                            + " received "
                                            + sFinished.msgType.type);

                            abort(x);

                            throw x;
                        }

                        // The session is stored in the thread's SSLClientInfo only after the
                        // server's Finished is checked, so a later connection from this thread can
                        // offer it in clientInit.
                        state.finishedReceived = true;

                        SSLClientInfo ci = Security.getThreadSSLClientInfo();
                        ci.setSessionID(state.sessionID);
                        ci.setSessionParams(state.getSessionParams());

                        if (SSLState.debug) {
                            SSLState.println("Storing new sessionID " + state.sessionID);
                        }

                        break;
                    }

                    h = getHandshake();

                    if (SSLState.debug) {
                        SSLState.println("Received " + h
                                + " of message type " + h.msgType.type);
                    }

                    switch (h.msgType.type) {
                    case Handshake.certificate: {
                        if (SSLState.debug) {
                            SSLState.println("Received Server Certificate");
                        }

                        state.serverCert = (SSLCertificate) h.body;

                        break;
                    }

                    case Handshake.server_key_exchange: {
                        if (state.currentCS.keyExchange == 1
                                && (state.serverCert == null)) {
                            sendAlert(Alert.fatal, Alert.handshake_failure);

                            IOException x = new IOException(
                                    "ServerKeyExchange received before certificate");

                            abort(x);

                            throw x;
                        }

                        if (SSLState.debug) {
                            SSLState.println("Received ServerKeyExchange");
                        }

                        state.skx = (ServerKeyExchange) h.body;

                        break;
                    }

                    case Handshake.certificate_request: {
                        if (SSLState.debug) {
                            SSLState.println("Received Certificate Request");
                        }

                        certRequested = true;

                        break;
                    }

                    case Handshake.server_hello_done:
                          break;
                        
                    default: {
                        sendAlert(Alert.fatal, Alert.unexpected_message);

                        IOException x = new IOException(
                                "Unexpected message - received message type "
                                        + h.msgType.type);
                        abort(x);

                        if (SSLState.debug) {
                            SSLState.println("Unexpected message - received message type "
                                    + h.msgType.type);
                        }

                        throw x;
                    }
                    }
                }
            } else {
                if (SSLState.debug) {
                    SSLState.println("Resuming session " + state.sessionID);
                    SSLState.println("Using session params "
                            + state.getSessionParams());
                }

                // Resumption: the server sends ChangeCipherSpec and Finished first, so the client
                // reads them before sending its own, the reverse of the full-handshake order.
                state.currentCS = new CipherSpec(sh.cipherSuite);
                state.computeSecrets();

                getChangeCipherSpec();

                if (SSLState.debug) {
                    SSLState.println("--ChangeCipherSpec received");
                }

                state.finishHandshake();

                Handshake sFinished = getHandshake();

                if (SSLState.debug) {
                    SSLState.println("Received " + sFinished);
                }

                if (sFinished.msgType.type != Handshake.finished) {
                    sendAlert(Alert.fatal, Alert.unexpected_message);

                    IOException x = new IOException(
                            "Unexpected message - expected "
                                    + Handshake.finished + "received "
                                    + sFinished.msgType.type);

                    abort(x);

                    throw x;
                }

                state.finishedReceived = true;

                sendChangeCipherSpec();

                if (SSLState.debug) {
                    SSLState.println("--ChangeCipherSpec sent");
                    SSLState.println("cipherSpec = " + state.currentCS);
                }

                state.finishHandshake();
                sendHandshake(Handshake.finished, new Finished(state, true));

                if (SSLState.debug) {
                    SSLState.println("--Finished sent");
                }
            }

            // Clearing the hashes after success leaves them empty for any later renegotiation.
            state.handshakeInProgress = false;
            state.md5Handshake.reset();
            state.shaHandshake.reset();
        } catch (IOException x) {
            abort(x);
            SSLState.println(x.getMessage());

            throw x;
        }
    }

    public synchronized void close() throws IOException {
        close(false);
    }

    /**
     * Unless forced, sends a warning alert with description 0 once, guarded by closeSent; a
     * failure to send it is ignored so the socket still closes. The finally erases secrets and
     * drops stream and parameter references even if socket.close throws; after this,
     * performAcceptHandshake throws because par is null.
     */
    public synchronized void close(boolean forceClose) throws IOException {
        try {
            if (!forceClose && !this.forceClose && state != null && !state.closeSent) {
                state.closeSent = true;

                try {
                    sendAlert(Alert.warning, 0);
                } catch (IOException x) {
                }
            }

            socket.close();
        } finally {
            // Erase secrets and release stream references.
            if (state != null) {
                state.eraseSecrets();
            }

            ccsStream = null;
            alertStream = null;
            handshakeStream = null;
            dataStream = null;
            par = null;
            is = null;
            os = null;
            muxerFilter = null;
            muxerIS = null;
        }
    }

    /**
     * Linear membership test; an empty array gives false and duplicates do not matter.
     */
    boolean containsCS(short[] cipherSuites, short cipherSuite) {
        for (int i = 0; i < cipherSuites.length; i++) {
            if (cipherSuites[i] == cipherSuite) {
                return true;
            }
        }

        return false;
    }

    /**
     * Configure this SSLSocket to forceClose meaning that the conector will not
     * do a graceful SSL close dance but rather just close the connection.
     */
    public void ensureForceClose() {
        forceClose = true;
    }

    /**
     * Reads the peer's ChangeCipherSpec from the change-cipher-spec stream, then switches the read
     * side over.
     */
    protected void getChangeCipherSpec() throws IOException {
        (new ChangeCipherSpec()).input(ccsStream);

        // getRecord increments inSeqNum after each record, so resetting it to 0 here gives the
        // first record under the new read cipher the number 0.
        state.inSeqNum = 0;

        if (SSLState.debug) {
            SSLState.println("Enabling read cipher");
        }

        state.enableReadCipher();
    }

    public SSLCertificate getClientCert() {
        return state.clientCert;
    }

    /**
     * Reads the next handshake message and adds its serialized bytes to both running hashes.
     */
    protected Handshake getHandshake() throws IOException {
        byte[] hBytes;
        Handshake h = new Handshake(state);

        // A hello_request that arrives when no handshake is in progress is hashed, then skipped;
        // during a handshake the loop returns whatever arrives, and one Handshake object is
        // reused.
        do {
            h.input(handshakeStream);
            hBytes = Utils.toBytes(h);
            state.md5Handshake.update(hBytes);
            state.shaHandshake.update(hBytes);

            if (SSLState.debug) {
                SSLState.println("Getting handshake " + h + " with bytes=\n"
                        + Hex.dump(hBytes));
                SSLState.println("Handshake hashes:\n" + state.md5Handshake
                        + "\n" + state.shaHandshake);
            }
        } while (!state.handshakeInProgress
                && (h.msgType.type == Handshake.hello_request));

        return h;
    }

    public InetAddress getInetAddress() {
        return socket.getInetAddress();
    }

    /**
     * Server sockets from the deferred constructor run their handshake on the first call.
     */
    public InputStream getInputStream() throws IOException {
        if (state == null) {
            performAcceptHandshake();
        }

        return dataStream;
    }

    public InetAddress getLocalAddress() {
        return socket.getLocalAddress();
    }

    public int getLocalPort() {
        return socket.getLocalPort();
    }

    /**
     * Returns a new SSLSocketOutputStream on each call; unlike getInputStream, it does not start a
     * handshake.
     */
    public OutputStream getOutputStream() {
        return new SSLSocketOutputStream(this);
    }

    public SSLParams getParams() {
        return state.params;
    }

    public int getPort() {
        return socket.getPort();
    }

    /**
     * Reads one record through the pushback stream and turns the ciphertext into plaintext under
     * the current read state.
     */
    SSLPlaintext getRecord() throws IOException {
        // While the muxer filter is active, reading must not block: if a whole record is not yet
        // buffered, InterruptedIOException tells the caller to come back later.
        if( muxerFilter.isActivated() ) {
            if( !hasSSLRecord() )
                throw new InterruptedIOException();
        }
        SSLCiphertext cFrag = new SSLCiphertext(state);
        cFrag.input(is);
        // Incremented after the record is read; getChangeCipherSpec resets it.
        ++state.inSeqNum;

        return new SSLPlaintext(cFrag);
    }

    public SSLFilter getSSLFilter() {
        return muxerFilter;
    }

    public SSLCertificate getServerCert() {
        return state.serverCert;
    }

    public SessionParams getSessionParams() {
        return state.getSessionParams();
    }

    public int getSoLinger() throws SocketException {
        return socket.getSoLinger();
    }

    public int getSoTimeout() throws SocketException {
        return socket.getSoTimeout();
    }

    public Socket getSocket() {
        return socket;
    }

    public boolean getTcpNoDelay() throws SocketException {
        return socket.getTcpNoDelay();
    }
    
    /**
     * Peeks at the record header without consuming it: bytes 3 and 4 hold the big-endian body
     * length, and the 5 header bytes are added. For example, peeks of 0x01 and 0x00 give 256 + 5 =
     * 261, so it returns true once 261 or more bytes are available; -1 from either peek means the
     * header is incomplete.
     */
    private boolean hasSSLRecord() {
      int high = muxerIS.peek(3);
      int low = muxerIS.peek(4);

      if( high == -1 || low == -1)
          return false;

      int reclen = ( (high&0xff)<<8 | (low&0xff) ) + 5;     
	  if( reclen <= muxerIS.available() ) {
		      return true;
	  }else{
	      return false;
	  }
    }

    /**
     * Builds the streams and state for this socket, then runs the client or server handshake at
     * once.
     */
    protected void initialize(Socket socket, boolean isClient,
            SSLParams par) throws IOException {
        if (SSLState.debug) {
            SSLState.println("SSLSocket initialize");
        }

        // The record streams are created first because the handshake started at the end of this
        // method reads through them.
        ccsStream = new RecordInputStream(this, ContentType.changeCipherSpec);
        alertStream = new RecordInputStream(this, ContentType.alertMsg);
        handshakeStream = new RecordInputStream(this,
                ContentType.handshakeMsg);
        dataStream = new RecordInputStream(this, ContentType.data);

        this.isClient = isClient;
        this.socket = socket;
        // Wrap the socket input stream in the muxer filter
        this.muxerFilter = new SSLFilter(socket.getInputStream(), this);
        this.muxerIS = muxerFilter.getInputStream();

        is = new WLPushbackInputStream(this, muxerIS);
        // Writes are buffered; sendRecord flushes after every record.
        os = new BufferedOutputStream(socket.getOutputStream(), 4048);
        // state is created last; from here on, a non-null state marks the socket as initialized
        // for getInputStream and performAcceptHandshake.
        state = new SSLState(this, isClient, par);

        if (this.isClient) {
            clientInit();
        } else {
            serverInit();
        }
    }

    /**
     * Returns 0 once closed or when available() fails, so callers treat an error as no input.
     */
    int inputAvailable() {
        if (state.closed) {
            return 0;
        }

        try {
            return is.available();
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Valid only once, on a socket from the deferred constructor: par must be set and state still
     * null; otherwise, including on a second call, it throws.
     */
    public void performAcceptHandshake() throws IOException {
        if ((par != null) && (state == null)) {
            initialize(socket, false, par);
        } else {
            if (SSLState.debug) {
                SSLState.println("performAcceptHandshake() must be "
                        + "invoked on" + "uninitialized sockets");
            }

            throw new IOException("performAcceptHandshake() must be "
                    + "invoked on" + "uninitialized sockets");
        }
    }

    void processAlert(Alert a) throws IOException {
        // A fatal alert becomes an IOException at once; nothing else is done here.
        if (a.level == Alert.fatal) {
            throw new IOException("Alert: " + a);
        }

        if (SSLState.debug) {
            SSLState.println("Received alert " + a);
        }

        switch (a.description) {

        // Currently we process only close_notify alerts,
        // all others are ignored.
        case 0:
            // A warning with description 0 is answered with our own description-0 warning unless
            // one was already sent, and then the state is marked closed; a failed send is ignored.
            if (!state.closeSent) {
                try {
                    sendAlert(Alert.warning, 0);
                } catch (IOException x) {
                }

                state.closeSent = true;
            }

            state.closed = true;

            break;

        default:
        }
    }

    /**
     * Drains and handles the alerts buffered in alertStream.
     */
    void processAlerts() throws IOException {
        Alert alert;

        try {
            // More record data is pulled only when the alert stream holds nothing yet and the
            // socket reports input.
            if ((alertStream.availableNoRead() == 0)
                    && (inputAvailable() > 0)) {
                alertStream.getData();
            }

            alert = new Alert();

            // Parses alerts back to back while bytes remain; a fatal one throws out of
            // processAlert.
            while (alertStream.available() > 0) {
                if (SSLState.debug) {
                    SSLState.println("Available on alertStream: "
                            + alertStream.available());
                }

                alert.input(alertStream);
                processAlert(alert);
            }

            return;
        } catch (EOFException x) {
            alert = new Alert();

            if (alertStream.availableNoRead() == 2) {
                alert.input(alertStream);
                processAlert(alert);
            } else {
                throw new EOFException();
            }
        }
    }

    /**
     * Handles a handshake message that arrives outside getHandshake, which is how renegotiation
     * starts.
     */
    void processHandshake(Handshake h) throws IOException {
        SSLState.println("Received " + h);

        // Client side: a server hello_request starts a full clientInit on this connection.
        if (state.client && (h.msgType.type == Handshake.hello_request)) {
            clientInit();
        } else if (!state.client
                && (h.msgType.type == Handshake.client_hello)) {
            // This message came through processHandshakes, not getHandshake, so it is hashed here
            // by hand before the server goes on with the handshake.
            byte[] hBytes = Utils.toBytes(h);
            state.md5Handshake.update(hBytes);
            state.shaHandshake.update(hBytes);

            if (SSLState.debug) {
                SSLState.println("Processing handshake " + h
                        + " with bytes=\n" + Hex.dump(hBytes));
                SSLState.println("Handshake hashes:\n" + state.md5Handshake
                        + "\n" + state.shaHandshake);
            }

            state.handshakeInProgress = true;
            state.finishedReceived = false;
            // The previous handshake's key exchange is cleared so it is not carried into the new
            // one.
            state.skx = null;

            ClientHello ch = (ClientHello) h.body;

            state.clientRandom = ch.random;

            serverInit2(ch.cipherSuites, ch.sessionID);

            // Setting renegotiated releases the wait loop in renegotiate.
            state.renegotiated = true;
        } else {
            sendAlert(Alert.fatal, Alert.unexpected_message);

            IOException x = new IOException(
                    "Unexpected handshake message received: " + h);

            abort(x);

            if (SSLState.debug) {
                SSLState.println("Unexpected handshake message received: "
                        + h);
            }

            throw x;
        }
    }

    /**
     * Parses and dispatches each handshake message buffered in handshakeStream, reusing one
     * Handshake object.
     */
    void processHandshakes() throws IOException {
        Handshake h = new Handshake(state);

        while (handshakeStream.available() > 0) {
            h.input(handshakeStream);
            processHandshake(h);
        }
    }

    /**
     * Starts a new handshake on an open connection with new params; any IOException aborts the
     * connection and is rethrown.
     */
    public void renegotiate(SSLParams par) throws IOException {
        try {
            state.setParams(par);
            // On the client, clientInit takes the session ID from the thread's SSLClientInfo again
            // once it is null; V2 hello is turned off because clientInit would otherwise use it
            // whenever the session ID is null.
            state.sessionID = null;
            state.params.useV2Hello = false;

            if (!state.client) {
                // Server side: sends hello_request, then clears the hashes so that message,
                // already hashed by sendHandshake, stays out of the new transcript.
                sendHandshake(Handshake.hello_request, new HelloRequest());
                state.md5Handshake.reset();
                state.shaHandshake.reset();

                if (SSLState.debug) {
                    SSLState.println("--Hello request sent");
                }

                state.renegotiated = false;

                // Pulls handshake data until processHandshake has handled the client's hello and
                // set renegotiated.
                while (!state.renegotiated) {
                    handshakeStream.getData();
                }
            } else {
                clientInit();
            }
        } catch (IOException x) {
            abort(x);

            throw x;
        }
    }

    /**
     * Builds a level/description alert and sends it as an alert record; it refuses once the state
     * is closed, so close and processAlert ignore its failure.
     */
    protected void sendAlert(int level, int description)
            throws IOException {
        byte[] data;
        Alert a;

        if (state.closed) {
            if (SSLState.debug) {
                SSLState.println("Socket Closed");
            }

            throw new IOException("Socket Closed");
        }

        a = new Alert(level, description);
        data = Utils.toBytes(a);
        sendRecord(new SSLPlaintext(ContentType.alertMsg, data));
    }

    /**
     * The ChangeCipherSpec record itself goes out under the old write settings; only after that
     * are outSeqNum reset and the new write cipher enabled.
     */
    protected void sendChangeCipherSpec() throws IOException {
        sendRecord(new SSLPlaintext(ContentType.changeCipherSpec,
                Utils.toBytes(new ChangeCipherSpec())));

        state.outSeqNum = 0;

        if (SSLState.debug) {
            SSLState.println("Enabling write cipher");
        }

        state.enableWriteCipher();
    }

    /**
     * The deprecated String.getBytes(int, int, byte[], int) keeps only the low eight bits of each
     * char, so this suits single-byte text.
     */
    void sendData(String str) throws IOException {
        byte[] data = new byte[str.length()];
        str.getBytes(0, str.length(), data, 0);
        sendData(data);
    }

    void sendData(byte[] data) throws IOException {
        sendData(data, 0, data.length);
    }

    void sendData(byte[] data, int offset, int length)
            throws IOException {
        // An empty write sends no record at all.
        if (length == 0) {
            return;
        }

        sendRecord(new SSLPlaintext(ContentType.data, data, offset, length));
    }

    /**
     * The serialized message is added to the running hashes before it is sent, matching
     * getHandshake on the receive side.
     */
    protected void sendHandshake(int msgType, HandshakeMessage body)
            throws IOException {
        byte[] data;
        Handshake h = new Handshake(msgType, body, state);
        data = Utils.toBytes(h);
        state.md5Handshake.update(data);
        state.shaHandshake.update(data);

        if (SSLState.debug) {
            SSLState.println("Sending handshake " + h + " with bytes=\n"
                    + Hex.dump(data));
            SSLState.println("Handshake hashes:\n" + state.md5Handshake
                    + "\n" + state.shaHandshake);
        }

        sendRecord(new SSLPlaintext(ContentType.handshakeMsg, data));
    }

    /**
     * Each record is encrypted under the current write state, then written and flushed while
     * holding the os lock, so records from concurrent writers do not interleave; outSeqNum goes up
     * after the write.
     */
    protected void sendRecord(SSLPlaintext f) throws IOException {
        if (state.closed) {
            if (SSLState.debug) {
                SSLState.println("Socket Closed");
            }

            throw new IOException("Socket Closed");
        }

        SSLCiphertext cFrag = new SSLCiphertext(f, state);

        synchronized (os) {
            cFrag.output(os);
            os.flush();
        }

        ++state.outSeqNum;
    }

    /**
     * Picks the first client suite, in the client's order, that the server also allows, and
     * returns it masked to 0..65535 so -1 can mean no match. For example, a short of -32768 comes
     * back as 32768, and serverInit2 casts it back to short.
     */
    int serverCipherSuite(short[] clientCipherSuites)
            throws IOException {
        for (int i = 0; i < clientCipherSuites.length; i++) {
            for (int j = 0; j < state.params.serverCipherSuites.length; j++) {
                if (clientCipherSuites[i] == state.params.serverCipherSuites[j]) {
                    return clientCipherSuites[i] & 0xffff;
                }
            }
        }

        return -1;
    }

    /**
     * Starts the server side: resets the flags and hashes, reads the client hello in V2 or V3
     * format, and hands its suites and session ID to serverInit2.
     */
    protected void serverInit() throws IOException {
        Handshake h;

        try {
            state.handshakeInProgress = true;
            state.finishedReceived = false;

            state.md5Handshake.reset();
            state.shaHandshake.reset();

            // Peeks at one byte to tell a V2 hello from a V3 record; the byte is pushed back so
            // the hello parser sees it.
            if (useV2Hello()) {
                if (SSLState.debug) {
                    SSLState.println("Client is not using V3 hello");
                }

                V2ClientHello v2ClientHello = new V2ClientHello(state);
                v2ClientHello.input(is);

                if (SSLState.debug) {
                    SSLState.println("Received " + v2ClientHello);
                }

                // A V2-format hello is accepted only if it announces major version 3.
                if (v2ClientHello.version.major != 3) {
                    IOException x = new IOException(
                            "Client does not support SSL3");

                    abort(x);

                    throw x;
                }

                state.clientRandom = v2ClientHello.getRandom();

                serverInit2(v2ClientHello.getCipherSuites(),
                        v2ClientHello.getSessionID());
            } else {
                if (SSLState.debug) {
                    SSLState.println("Client is using V3 hello");
                }

                h = getHandshake();

                if (SSLState.debug) {
                    SSLState.println("Received " + h);
                }

                if (h.msgType.type != Handshake.client_hello) {
                    sendAlert(Alert.fatal, Alert.unexpected_message);

                    IOException x = new IOException(
                            "Unexpected message - expected type "
                                    + Handshake.client_hello
                                    + "received type " + h.msgType.type);

                    abort(x);

                    throw x;
                }

                ClientHello ch = (ClientHello) h.body;
                state.clientRandom = ch.random;

                serverInit2(ch.cipherSuites, ch.sessionID);
            }
        } catch (IOException x) {
            abort(x);

            throw x;
        }
    }

    /**
     * Runs the server side of a full or resumed handshake once the client hello has been read;
     * both first handshakes and renegotiations use it.
     */
    void serverInit2(short[] cipherSuites, SessionID clientSessionID)
            throws IOException {
        Handshake h;

        try {
            state.handshakeInProgress = true;
            state.finishedReceived = false;

            boolean resuming = false;
            SessionParams params;

            if (SSLState.debug) {
                SSLState.println("Checking whether " + clientSessionID + " is in cache");
            }

            // A cached session is resumed only if its cipher suite is among those the client
            // offered; otherwise a new session ID is drawn and a full handshake runs. The cached
            // peer certificate is re-pointed at this connection's state.
            if ((params = state.getCachedSession(clientSessionID)) != null) {
                if (SSLState.debug) {
                    SSLState.println("Session in cache");
                }

                if (containsCS(cipherSuites, params.cipherSuite)) {
                    resuming = true;

                    if (SSLState.debug) {
                        SSLState.println("Using session params " + params);
                    }

                    if (params.peerCertificate != null) {
                        params.peerCertificate.state = state;
                    }

                    state.setSessionParams(params);
                }
            }

            if (!resuming) {
                state.sessionID = new SessionID(state.rng);

                if (SSLState.debug) {
                    SSLState.println("Using new session params");
                }
            }

            if (!resuming) {
                int cipherSuite = serverCipherSuite(cipherSuites);

                if (cipherSuite == -1) {
                    sendAlert(Alert.fatal, Alert.handshake_failure);

                    IOException x = new IOException(
                            "Unsupported ciphersuites requested");

                    abort(x);

                    throw x;
                }

                if (SSLState.debug) {
                    SSLState.println("Using ciphersuite " + cipherSuite);
                }

                ServerHello sh = new ServerHello((short) cipherSuite,
                        state.sessionID, state.rng);
                state.serverRandom = sh.random;
                state.currentCS = new CipherSpec(sh.cipherSuite);

                sendHandshake(Handshake.server_hello, sh);

                if (SSLState.debug) {
                    SSLState.println("--Server hello sent");
                }

                // Key-exchange kind 2 sends only a ServerKeyExchange, with no Certificate message
                // and no certificate request. Other kinds send the certificate, plus an extra
                // ServerKeyExchange for exportable suites whose key modulus length is over 65.
                state.serverCert = state.params.getServerCert();

                if (state.currentCS.keyExchange == 2) {
                    ServerKeyExchange skx = new ServerKeyExchange(
                            state.rng, true, state);
                    state.skx = skx;
                    sendHandshake(Handshake.server_key_exchange, skx);

                    if (SSLState.debug) {
                        SSLState.println("--Server key exchange sent");
                    }
                } else
                {
                    if (SSLState.debug) {
                        SSLState.println("serverCert = " + state.serverCert);
                    }

                    sendHandshake(Handshake.certificate, state.serverCert);

                    if (SSLState.debug) {
                        SSLState.println("--Server certificate sent");
                    }

                    if (state.currentCS.isExportable
                            && (state.serverCert.getPrivateKey()
                                    .modulusLength() > 65)) {
                        if (SSLState.debug) {
                            SSLState.println("Detected need to send extra server key exchange for cipher suite="
                                    + state.currentCS
                                    + ", and private key modulus length="
                                    + state.serverCert.getPrivateKey()
                                            .modulusLength());
                        }

                        ServerKeyExchange skx = new ServerKeyExchange(state);
                        state.skx = skx;

                        sendHandshake(Handshake.server_key_exchange, skx);

                        if (SSLState.debug) {
                            SSLState.println("--Server key exchange sent");
                        }
                    }
                }

                if (state.params.needClientCert()
                        && (state.currentCS.keyExchange != 2)) {
                    sendHandshake(Handshake.certificate_request,
                            new CertificateRequest(state.params
                                    .getClientRootCAs()));
                }

                sendHandshake(Handshake.server_hello_done,
                        new ServerHelloDone());

                if (SSLState.debug) {
                    SSLState.println("--ServerHelloDone sent");
                }

                h = getHandshake();

                if (SSLState.debug) {
                    SSLState.println("Received " + h);
                }

                // The client certificate path is taken only when a certificate was requested
                // (needClientCert and kind not 2); it then requires ClientKeyExchange and
                // CertificateVerify in that order, and the CertificateVerify is checked here only
                // for its type.
                if ((h.msgType.type == Handshake.certificate)
                        && state.params.needClientCert()
                        && (state.currentCS.keyExchange != 2)) {
                    state.clientCert = state.params
                            .patchChain((SSLCertificate) h.body);

                    h = getHandshake();

                    if (SSLState.debug) {
                        SSLState.println("Received " + h);
                    }

                    if (h.msgType.type != Handshake.client_key_exchange) {
                        sendAlert(Alert.fatal, Alert.unexpected_message);

                        IOException x = new IOException(
                                "Unexpected message - expected "
                                        + "ClientKeyExchange received "
                                        + h.msgType.type);

                        abort(x);

                        throw x;
                    }

                    ClientKeyExchange ckx = (ClientKeyExchange) h.body;
                    state.preMasterSecret = ckx.preMasterSecret();
                    ckx.erasePMS();
                    state.computeMasterSecret();
                    h = getHandshake();

                    if (SSLState.debug) {
                        SSLState.println("Received " + h);
                    }

                    if (h.msgType.type != Handshake.certificate_verify) {
                        sendAlert(Alert.fatal, Alert.unexpected_message);

                        IOException x = new IOException(
                                "Unexpected message - expected "
                                        + "CertificateVerify received "
                                        + h.msgType.type);

                        abort(x);

                        throw x;
                    }
                } else if (h.msgType.type == Handshake.client_key_exchange) {
                    ClientKeyExchange ckx = (ClientKeyExchange) h.body;
                    state.preMasterSecret = ckx.preMasterSecret();
                    ckx.erasePMS();
                    state.computeMasterSecret();
                } else {
                    sendAlert(Alert.fatal, Alert.unexpected_message);

                    IOException x = new IOException(
                            "Unexpected message - expected "
                                    + "ClientKeyExchange received "
                                    + h.msgType.type);

                    abort(x);

                    throw x;
                }

                // Enforcement: a missing client certificate, or one whose root CA is not among the
                // configured fingerprints, is audited, answered with a fatal alert and aborted.
                if (state.params.enforceClientCert) {
                    if (state.clientCert == null) {
                        Audit.certificateInvalid(
                                "SSL", state.socket, null);
                        sendAlert(Alert.fatal, 41);

                        IOException x = new IOException(
                                "required client certificate missing");

                        abort(x);

                        throw x;
                    }

                    if (!state.clientCert.rootCAvalid(state.params.rootCAfingerprints)) {
                        Audit.rootCAInvalid("SSL",
                                state.socket, state.clientCert.rootCA());
                        sendAlert(Alert.fatal, 42);

                        IOException x = new IOException(
                                "client certificate not trusted: "
                                        + state.clientCert);
                        abort(x);

                        if (SSLState.debug) {
                            SSLState.println("client certificate not trusted: "
                                    + state.clientCert);
                        }

                        throw x;
                    }
                }

                // Full handshake order on the server: the client's ChangeCipherSpec and Finished
                // are read first, then ours are sent, and only after that is the session cached.
                state.computeSecrets();
                getChangeCipherSpec();

                if (SSLState.debug) {
                    SSLState.println("--ChangeCipherSpec received");
                }

                state.finishHandshake();

                h = getHandshake();

                if (SSLState.debug) {
                    SSLState.println("Received " + h);
                }

                if (h.msgType.type != Handshake.finished) {
                    sendAlert(Alert.fatal, Alert.unexpected_message);

                    IOException x = new IOException(
                            "Unexpected message - expected "
                                    + "Finished received "
                                    + h.msgType.type);

                    abort(x);

                    throw x;
                }

                state.finishedReceived = true;
                sendChangeCipherSpec();

                if (SSLState.debug) {
                    SSLState.println("--ChangeCipherSpec sent");
                }

                if (SSLState.debug) {
                    SSLState.println("cipherSpec = " + state.currentCS);
                }

                state.finishHandshake();

                sendHandshake(Handshake.finished, new Finished(state,
                        false));

                if (SSLState.debug) {
                    SSLState.println("--Finished sent");
                }

                state.cacheSession();
            } else {
                // Session is being resumed
                if (SSLState.debug) {
                    SSLState.println("--Resuming session " + state.sessionID);
                }

                // Resumption reverses the order: the server sends ServerHello, ChangeCipherSpec
                // and Finished before reading the client's, using the session ID and suite from
                // the cache.
                ServerHello sh = new ServerHello(state.currentCS.cipherSuite,
                        state.sessionID, state.rng);
                state.serverRandom = sh.random;

                sendHandshake(Handshake.server_hello, sh);

                if (SSLState.debug) {
                    SSLState.println("--Server hello sent");
                }

                state.computeSecrets();

                sendChangeCipherSpec();

                if (SSLState.debug) {
                    SSLState.println("--ChangeCipherSpec sent");
                }

                state.finishHandshake();
                sendHandshake(Handshake.finished, new Finished(state,
                        false));

                if (SSLState.debug) {
                    SSLState.println("--Finished sent");
                }

                getChangeCipherSpec();

                if (SSLState.debug) {
                    SSLState.println("--ChangeCipherSpec received");
                    SSLState.println("cipherSpec = " + state.currentCS);
                }

                state.finishHandshake();
                h = getHandshake();

                if (SSLState.debug) {
                    SSLState.println("Received " + h);
                }

                if (h.msgType.type != Handshake.finished) {
                    sendAlert(Alert.fatal, Alert.unexpected_message);

                    IOException x = new IOException(
                            "Unexpected message - expected "
                                    + "Finished received "
                                    + h.msgType.type);

                    abort(x);

                    throw x;
                }

                state.finishedReceived = true;
            }

            // Flags and hashes are reset only on success; failures leave them for abort.
            state.handshakeInProgress = false;
            state.md5Handshake.reset();
            state.shaHandshake.reset();
        } catch (IOException x) {
            if (SSLState.debug) {
                SSLState.println(x.getMessage());
            }

            abort(x);
            throw x;
        }
    }

    public void setSoLinger(boolean on, int linger) throws SocketException {
        socket.setSoLinger(on, linger);
    }

    public void setSoTimeout(int timeout) throws SocketException {
        socket.setSoTimeout(timeout);
    }

    public void setTcpNoDelay(boolean on) throws SocketException {
        socket.setTcpNoDelay(on);
    }

    /**
     * Whether the server's chosen suite appears in this client's configured list; an empty list
     * gives false.
     */
    boolean supportedClientCS(short cipherSuite) {
        for (int i = 0; i < state.params.clientCipherSuites.length; i++) {
            if (state.params.clientCipherSuites[i] == cipherSuite) {
                return true;
            }
        }

        return false;
    }

    /**
     * Describes the underlying socket's peer and ports, not the SSL state.
     */
    public String toString() {
        return "Socket[addr=" + getInetAddress().getHostAddress() + ",port="
                + getPort() + ",localport=" + getLocalPort() + "}";
    }

    /**
     * Decides the hello format from the first byte: a handshake content type means a V3 record,
     * and any other value is treated as a V2 hello; end of stream throws.
     */
    boolean useV2Hello() throws IOException {
        int nextByte = is.read();

        if (nextByte == -1) {
            if (SSLState.debug) {
                SSLState.println("End of input");
            }

            throw new IOException("End of input");
        }

        is.unread(nextByte);

        if (nextByte == ContentType.handshakeMsg) {
            return false;
        }

        return true;
    }

    /**
     * One-byte pushback kept in pushBackWL, where -1 means empty, layered over the muxer stream in
     * place of the superclass buffer.
     */
    static class WLPushbackInputStream extends PushbackInputStream {

        /** The enclosing socket. */
        private final SSLSocket outer;
        
        /** The wls adjusted pushback buffer length */
        protected int pushBackWL;

        /**
         * Creates a new input stream with a pushback buffer that is one byte long.
         * 
         * @param socket  the socket to read bytes from.
         * @param in  the underlying input stream.
         */
        public WLPushbackInputStream(SSLSocket socket, InputStream in) {
            super(in);
            outer = socket;
            pushBackWL = -1;
        }

        public int available() throws IOException {
            // Counts the pending byte; for example, 10 bytes in the stream plus one pushed back
            // gives 11.
            return pushBackWL == -1 ? in.available() : in.available() + 1;
        }

        public int read() throws IOException {
            int c = pushBackWL;
            if (c != -1)
                pushBackWL = -1;
            else
                c = in.read();

            return c;
        }

        public int read(byte[] b, int off, int len) throws IOException {
            // When a byte is pending, the call returns just that one byte even if more were asked
            // for, so callers must loop for the rest.
            if (pushBackWL != -1) {
                if (len == 0)
                    return 0;
                else {
                    b[off] = (byte) pushBackWL;
                    pushBackWL = -1;
                    return 1;
                }
            } else
                return in.read(b, off, len);
        }

        /**
         * A second unread before the first byte has been read back throws.
         */
        public void unread(int c) throws IOException {
            if (pushBackWL != -1) {
                if (SSLState.debug) {
                    SSLState.println("Attempt to unread more than one character!");
                }

                throw new IOException(
                        "Attempt to unread more than one character!");
            } else {
                pushBackWL = c;
            }
        }
    }
}
