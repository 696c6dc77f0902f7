/*
 * Serves one client connection on its own thread, looping through parseRequest, readHeaders and
 * then writeURL for GET or handleSoapRequest for POST until keep-alive ends or the stream closes.
 * handleSoapRequest reads the body, maps the request path to a class name through the shared
 * Properties, creates an instance, decodes a SOAP call with the CodecFactory and invokes the
 * matching public method by reflection, writing the result back as a SOAP response. Every reply
 * goes through writeResult, which writes an HTTP/1.0 status line, a Content-length and a
 * Connection header chosen from keepAlive. A static counter, guarded by the class object, tracks
 * running processors and drives overload refusal and keep-alive limits.
 */
package weblogic.soap.server.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

import org.xml.sax.InputSource;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.Operation;
import weblogic.soap.codec.SoapMessage;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.XMLEventStream;

/**
 * A thread to process a HTTP request.
 */
class HttpProcessor implements Runnable {

  /**
   * Incremented and decremented in run while holding the lock on httpProcessorClass; parseRequest
   * refuses requests above 500, and run grants keep-alive only at 100 or fewer.
   */
  private static int threads = 0; // Number of running HttpProcessor threads.

  /**
   * Constructor.
   *
   * @param docRoot   value of the document root.
   * @param map The SOAP map
   * @param factory The SOAP Codec factory
   * @param socket Client's socket
   */
  protected HttpProcessor(String docRoot, Properties map, CodecFactory factory,
                          Socket socket) {
    docRootFile = new File(docRoot);
    this.map = map;
    cf = factory;
    this.socket = socket;
    // Refilled by readHeaders for each request on this connection.
    headers = new Properties();
  }
  /**
   * process a SOAP request.
   */

  protected void handleSoapRequest() throws IOException {
    try {
      // If no Content-length, go to message-delimited;
      // if Content length does not parse, go to message-delimited;
      // header names are case-insensitive: clients may send any spelling

      String lengthString = getHeaderIgnoreCase("Content-length");
      // Stays -1 unless a non-negative Content-length parses; a negative value is treated like an
      // unparseable one and falls through to the read-to-end path.
      int length = -1;

      byte[] data = null;

      if (lengthString != null) {
        try {
          length = Integer.parseInt(lengthString);
          if (length < 0)
            throw new NumberFormatException(lengthString);

          // Initial capacity is capped at 8192, so a large declared length does not preallocate
          // that many bytes before any of them arrive.
          ByteArrayOutputStream baos =
            new ByteArrayOutputStream(Math.min(length, 8192));
          InputStream istream = socket.getInputStream();
          byte[] buf = new byte[8192];

          int index= 0;
          int bytes = -1;

          // Each read asks for at most the bytes still owed, so the loop never consumes past the
          // body; e.g. a length of 20000 reads 8192, 8192 and then 3616. If the stream ends early,
          // data is shorter than declared.
          while (index != length &&
                 (bytes = istream.read(buf, 0,
                                       Math.min(buf.length, length - index)))
                 != -1) {
            baos.write(buf, 0, bytes);
            index += bytes;
          }

          data = baos.toByteArray();
        }
        catch (NumberFormatException ne) {
          // Clearing lengthString sends control to the read-to-end branch below.
          lengthString = null;
        }
      }

      if (lengthString == null) {
        // Without a usable length the body ends only when the client stops sending, so the
        // connection cannot be reused for another request.
        keepAlive = false;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream istream = socket.getInputStream();

        byte[] bytes = new byte[8192];
        int result = -1;

        while((result = istream.read(bytes, 0, bytes.length))!=-1) {
          baos.write(bytes, 0, result);
        }

        data = baos.toByteArray();
      }

      // url is the decoded request path set by parseRequest; a path absent from the map gets 400.
      String clazzname = map.getProperty(url);
      if (clazzname == null) {
        writeError(HttpURLConnection.HTTP_BAD_REQUEST, "Bad Request");
        return;
      }

      Class clazz = null;

      Object target = null;
      try {
        clazz = Class.forName(clazzname);
        // A fresh instance is created for each request through the no-argument constructor; any
        // failure to load or construct the class gives 500.
        target = clazz.newInstance();
      }
      catch (Exception e) {
        writeError(HttpURLConnection.HTTP_INTERNAL_ERROR,
                   "Internal server error. Cannot initialize: "+clazzname);
        return;
      }

      // The caches belong to this processor, so the reflection below runs once per class name per
      // connection.
      Map operationTypeMap = (Map) operationTypeMaps.get(clazzname);
      Map methodMap = (Map) methodMaps.get(clazzname);

      if (operationTypeMap == null) {
        // Create the operationTypeMap and methodMap
        Method[] methods = target.getClass().getMethods();
        operationTypeMap = new HashMap();
        methodMap = new HashMap();

        for(int i=0; i<methods.length; i++) {
          Method method = methods[i];
          // Keyed by method name only, so overloaded methods share one entry and the last one in
          // getMethods order is kept.
          operationTypeMap.put(method.getName(), method.getParameterTypes());
          methodMap.put(method.getName(), method);
        }

        operationTypeMaps.put(clazzname, operationTypeMap);
        methodMaps.put(clazzname, methodMap);
      }

      XMLEventStream input = new BabelXMLEventStream();
      if (verbose) {
        ByteArrayOutputStream xos = new ByteArrayOutputStream();
        System.out.println("\n ---------- xml received ---------");
        System.out.println(new String(data));
        System.out.println();
      }
      // Parses from the buffered body bytes, so the whole request body is read before any parsing
      // starts.
      input.startDocument(new InputSource(new ByteArrayInputStream(data)));

      SoapMessage message = new SoapMessage(cf);
      // Set before read so the message has the parameter types for each operation name while it
      // decodes the call.
      message.setOperationTypeMap(operationTypeMap);    // <-- important!
      message.read(input);

      // Invoke method

      Operation op = message.getOperation();

      // An operation name with no public method gives null here; the exception from invoking it
      // ends in the 500 reply below.
      Method meth = (Method) methodMap.get(op.getName());

      Object retVal = meth.invoke(target, op.values().toArray());
      // void.class serves as a marker that the method returns nothing; a null from a non-void
      // method stays null and is still put as the return value.
      if (retVal == null && meth.getReturnType() == void.class)
        retVal = meth.getReturnType();

      // Now we should respond.

      SoapMessage msg2 = new SoapMessage(cf);
      // The response operation is named after the request operation plus Response, e.g. add
      // becomes addResponse, and it keeps the request's encoding style.
      Operation op2 = new Operation(op.getName() + "Response",
                                    "urn:local",
                                    op.getEncodingStyle());

      if (retVal != void.class) // void methods get no return value.
        op2.put("return", retVal);
      msg2.putOperation(op2);

      // Buffered so that the content length is known before writing.
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      msg2.write(os);

      writeSuccess(os.size());
      // The headers have already been flushed through ps, and the body follows on the raw socket
      // stream.
      os.writeTo(socket.getOutputStream());

    }
    catch (IOException e) {
      // Any I/O failure, including one while writing the response, is reported as a read failure;
      // run catches it and closes the socket.
      keepAlive = false;
      throw new IOException("Could not read POST data");
    }
    catch (Exception e) {
      // Other failures, such as reflection or decoding errors, become a 500, and the connection
      // closes after it.
      keepAlive = false;
      writeError(HttpURLConnection.HTTP_INTERNAL_ERROR,
                 "Internal server error: "+e);
    }
  }

  /**
   * Returns the value of the first stored header whose name matches ignoring case, or null;
   * headers keeps the client's spelling, so direct get calls are case-sensitive.
   */
  private String getHeaderIgnoreCase(String name) {
    for (Iterator it = headers.keySet().iterator(); it.hasNext(); ) {
      String k = (String) it.next();
      if (k.equalsIgnoreCase(name))
        return headers.getProperty(k);
    }
    return null;
  }

  protected boolean parseRequest() {
    // Counts every attempt on this connection, including the final one that finds the stream
    // closed.
    numRequests++;

    // Read without the counter's lock; above 500 running processors the request is refused with
    // 503 and the connection ends.
    if (threads > 500) {
      writeError(HttpURLConnection.HTTP_UNAVAILABLE, "Server temporarily overloaded");
      return false;
    }

    try {
      // Reset first so that a failed read leaves null and is treated as the client closing.
      request = null;
      request = dis.readLine();
    }
    catch (IOException e) { }

    if (request == null) {
      if (verbose)
        System.out.println("Keep-alive broken after "+numRequests+" requests");
      return false;
    }

    // Expects method, path and protocol separated by spaces; fewer than three tokens throws
    // NoSuchElementException and gives 400, while extra tokens are ignored.
    StringTokenizer st = new StringTokenizer(request, " ");

    try {
      method = st.nextToken();
      if (!method.equals("GET") && !method.equals("POST")) {
        writeError(HttpURLConnection.HTTP_NOT_IMPLEMENTED, method + " not implemented");
        return false;
      }
      url = st.nextToken();

      if (!url.startsWith("/")) {
        writeError(HttpURLConnection.HTTP_BAD_REQUEST, "Bad URL");
        return false;
      }
      // Decoded only after the leading-slash check, so that check applies to the raw path.
      url = URLDecoder.decode(url);

      protocol = st.nextToken();

      if (!protocol.startsWith("HTTP/")) {
        writeError(HttpURLConnection.HTTP_BAD_REQUEST, "Bad protocol: " + protocol);
        return false;
      }
      return true;
    }
    catch (NoSuchElementException e) {
      writeError(HttpURLConnection.HTTP_BAD_REQUEST,
                 "Bad request");
      return false;
    }
  }

  protected boolean readHeaders() throws IOException {
    String line;
    String key = null;
    headers.clear();

    // Stops at the blank line that ends the header block.
    while ((line = dis.readLine())!=null) {
      if(line.equals(""))
        break;

      // A line starting with whitespace continues the previous header, and its text, leading
      // whitespace included, is appended to that value; before any header has been read, such a
      // line is parsed as a new header instead.
      if (key != null && Character.isWhitespace(line.charAt(0))) {
        // Continuation of the previous header.
        String s = (String) headers.get(key);
        headers.put(key, s + line);
      }
      else {
        int index = line.indexOf(":");
        if (index==-1) {
          // Returns false after writing 400; run then continues its loop and treats the next line
          // as a new request line.
          writeError(HttpURLConnection.HTTP_BAD_REQUEST, "Bad header: "+line);
          return false;
        }
        // key, value
        key = line.substring(0, index);
        String value = line.substring(index+1).trim();

        if (verbose)
          System.out.println(key+": "+value);
        headers.put(key, value);
      }
    }

    // False means the stream ended before the blank line, so the next parseRequest finds no
    // request.
    return line != null;
  }

  public void run() {
    try {
      // The lock is the class object, loaded on first use and kept in a static field; the
      // decrement uses the same expression, so both updates hold the same lock.
      synchronized(httpProcessorClass!=null?httpProcessorClass:
                   (httpProcessorClass = loadClass(
                       "weblogic.soap.server.http.HttpProcessor"))){
        threads++;
      }

      // Member variables of an instance are threadsafe (1 instance per thread);
      BufferedInputStream bis = new BufferedInputStream( socket.getInputStream() );
      // dis wraps the socket stream without a buffer, so bytes after the header block stay there
      // for handleSoapRequest to read from the socket directly.
      dis = new DataInputStream(socket.getInputStream());
      bos = new BufferedOutputStream(socket.getOutputStream() );
      // ps writes through bos, so status lines and headers reach the client only when flushed.
      ps = new PrintStream(bos);

      while (parseRequest()) {
        if (!readHeaders()) {
          continue;
        }

        // Keep-alive requires at most 100 running processors and a header named exactly Connection
        // whose value is exactly Keep-Alive.
        keepAlive = threads <= 100 && "Keep-Alive".equals(headers.get("Connection"));

        if (method.equals("GET")) {
          writeURL();
        }
        else if (method.equals("POST")) {
          handleSoapRequest();
        }
        if (!keepAlive) {
          socket.close();
          return;
        }
      }
    }
    catch(IOException ie) {
      ie.printStackTrace();
    }
    finally {
      synchronized(httpProcessorClass!=null?httpProcessorClass:
                   (httpProcessorClass = loadClass(
                       "weblogic.soap.server.http.HttpProcessor"))){
        // Runs on every exit path, including the early return after the socket is closed above.
        threads--;
      }
      try {
        socket.close();
      }
      catch (IOException e) { }
    }
  }

  protected void writeError(int status, String description) {
    String s = "<h1>HTTP/1.0 " + status + " " + description + "</h1>";
    writeResult(status, description, s.length());
    ps.print(s);
    ps.flush();
  }

  protected void writeFailure() {
    writeError(HttpURLConnection.HTTP_NOT_FOUND, "File not found");
  }

  protected void writeForbidden() {
    writeError(HttpURLConnection.HTTP_FORBIDDEN, "Forbidden");
  }

  protected void writeResult(int status, String description, long size) {

    if (verbose)
      System.out.println(request + " " + status + " " + numRequests);

    // The status line always says HTTP/1.0, whatever protocol the client sent.
    ps.print("HTTP/1.0 " + status + " " + description + "\r\n");

    ps.print("Content-length: "+size+"\r\n");

    // keepAlive must already be final for this request when headers are written, since the
    // decision is announced here and enforced afterwards by run.
    if (keepAlive)
      ps.print("Connection: Keep-Alive\r\n");
    else
      ps.print("Connection: close\r\n");

    ps.print("\r\n");
    ps.flush();
  }

  protected void writeSuccess(long size) {
    writeResult(HttpURLConnection.HTTP_OK, "OK", size);
  }

  protected void writeURL() throws IOException {

    try {
      // The path is joined to the root as text, e.g. root /srv and /a/b.txt give /srv/a/b.txt.
      String filename = url.replace('/', File.separatorChar);
      File file = new File(docRootFile+filename);

      // '..' check
      String rootPath = docRootFile.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      // Canonical paths resolve .. and links; a file is allowed only if it is the root itself or
      // lies under the root plus a separator, so /srv/../etc/passwd fails, as does a sibling such
      // as /srv2/x for root /srv.
      if (!filePath.equals(rootPath)
          && !filePath.startsWith(rootPath.endsWith(File.separator)
                                  ? rootPath : rootPath + File.separator)) {
        writeForbidden();
        return;
      }

      // The file is opened before writeSuccess, so a missing file still gets a 404 rather than a
      // 200 header.
      FileInputStream fi = new FileInputStream(file.getAbsolutePath());
      long size = file.length();
      writeSuccess(size);

      BufferedInputStream bufInput =  new BufferedInputStream( fi );

      try {
        int bytes;
        // Uses the per-connection 4096-byte buffer and stops once size bytes are sent or the file
        // reads short.
        while (size > 0 && (bytes = bufInput.read(
            this.bytes, 0, (int) Math.min(size, this.bytes.length))) > 0 ) {
          bos.write( this.bytes, 0, bytes );
          size -= bytes;
        }

        bos.flush();
      }
      finally {
        bufInput.close();
      }
    }
    catch (FileNotFoundException e) {
      // FileInputStream also reports directories and unreadable files this way, so they get 404
      // too.
      writeFailure();
    }
  }
  ///////////////////////////////////////////////////////////////////////////
  // Member variables.
  ///////////////////////////////////////////////////////////////////////////

  private static Class httpProcessorClass; // Lock for the thread counter.

  private Socket socket;

  private DataInputStream dis;
  private BufferedOutputStream bos;
  private PrintStream ps;           // for writing status information, headers.


  // Member variables, per request.

  private String method;
  private String url;
  private String protocol;
  private Properties headers;
  private String request;
  /**
   * Set per request in run; handleSoapRequest clears it when the body length is unknown or the
   * call fails.
   */
  private boolean keepAlive = false;
  private int numRequests = 0;
  /**
   * Copied from the server's static flag when the processor is created.
   */
  private boolean verbose = HttpSoapServer.verbose;
  private byte[] bytes = new byte[4096];

  private File docRootFile;

  private Properties map;
  private CodecFactory cf;

  /**
   * Caches from class name to name-keyed maps, filled on the first POST for that class on this
   * connection.
   */
  private Map operationTypeMaps =
    Collections.synchronizedMap(new HashMap());

  private Map methodMaps =
    Collections.synchronizedMap(new HashMap());

  static Class loadClass(String clazzname) {
    try {
      return Class.forName(clazzname);
    }
    catch (ClassNotFoundException ce) {
      // Turns a missing class into an Error, so the lock expression in run needs no
      // checked-exception handling.
      throw new NoClassDefFoundError(ce.getMessage());
    }
  }
}
