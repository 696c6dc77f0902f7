/*
 * Starts a small HTTP server: main reads options and a Properties file that maps request paths to
 * class names, then runs the server on a new thread. run opens a ServerSocket and, for each
 * accepted connection, starts an HttpProcessor thread that gets the document root, the map and a
 * single CodecFactory shared by all connections. GET requests are answered with files from the
 * document root, and SOAP POST requests go to the mapped classes.
 */
package weblogic.soap.server.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.SoapEncodingCodec;

/**
 * Minimal web server. It serves static files from a document root
 * for GET requests and dispatches SOAP POST requests to the classes
 * named in a URL-to-class map.
 */
public class HttpSoapServer implements Runnable {
  private int port;
  private String docRoot;
  private Properties map;
  /**
   * Read by each HttpProcessor when it is constructed, so it takes effect for connections accepted
   * after it is set.
   */
  public static boolean verbose=false;

  public HttpSoapServer(String docRoot, Properties map, int port) {
    this.docRoot = docRoot;
    this.map = map;
    this.port = port;
  }

  /**
   * Main routine.

   * @param args the arguments.
   */
  public static void main(String[] args) {
    // Defaults used when an option is absent: port 8001, the current directory as document root,
    // and soap.properties as the map.
    int port = 8001;
    String docRoot = ".";
    String mapLocation = "soap.properties";
    for (int i=0; i<args.length; i++) {
      if (args[i].equals("/?")) {
        usage();
        return;
      }
      if (args[i].equals("-port")) {
        // An option that needs a value but comes last, e.g. -port alone, prints usage and exits.
        if (i >= args.length-1) {
          usage();
          return;
        }
        i++;
        port = Integer.parseInt(args[i]);
      }
      else if (args[i].equals("-docroot")) {
        if (i >= args.length-1) {
          usage();
          return;
        }
        i++;
        docRoot = args[i];
      }
      else if (args[i].equals("-verbose")) {
        verbose = true;
      }
      else if (args[i].equals("-map")) {
        if (i >= args.length-1) {
          usage();
          return;
        }
        i++;
        mapLocation = args[i];
      }
      else {
        // Any unknown argument prints usage and stops without starting the server.
        usage();
        return;
      }
    }

    File mapFile = new File(mapLocation);
    Properties map = new Properties();
    // A missing or unreadable map file only causes a warning; the server still starts with
    // whatever entries loaded, and with none, every POST gets 400.
    if (mapFile.exists()) {
      FileInputStream in = null;
      try {
        in = new FileInputStream(mapFile);
        map.load(in);
      }
      catch (Exception e) {
        System.out.println(
          "Warning: Could not load SOAP properties file: " + mapLocation);
      }
      finally {
        if (in != null) {
          try { in.close(); } catch (IOException e) {}
        }
      }
    }
    else
      System.out.println(
        "Warning: Could not find SOAP properties file: " + mapLocation);

    HttpSoapServer server = new HttpSoapServer(docRoot, map, port);

    Thread thr = new Thread(server);
    thr.start();
  }

  public void run() {
    try {
      CodecFactory cf = CodecFactory.newInstance();
      // Only the SOAP encoding codec is registered in the shared factory.
      cf.register(new SoapEncodingCodec());

      ServerSocket server = new ServerSocket(port);
      System.out.println("Http server listening on port "+port);

      // Runs until an exception; each connection gets its own thread with no pool, and the
      // processors refuse requests once more than 500 are running.
      while (true) {
        Socket socket = server.accept();
        HttpProcessor processor = new HttpProcessor(docRoot,
                                                    map,
                                                    cf,
                                                    socket);
        new Thread(processor).start();
      }
    }
    catch (IOException ie) {
      // Also reached if a later accept fails, which ends the server loop.
      System.out.println("Accept failed.  Another process might be bound to port "+port);
      return;
    }
  }

  private static void usage() {
    System.out.println("Usage: httpd [-port port] [-docroot path] [-verbose] [-map mapfile] [/?]");
  }

}
