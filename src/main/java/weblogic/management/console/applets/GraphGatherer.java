package weblogic.management.console.applets;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A single thread of statistics gathering
 */
final class GraphGatherer
implements Runnable
{

  //
  // Constants
  //

  //
  // A no value object
  //
  private static final Object NOVALUE = new Object();

  //
  // Indicates no data available
  //
  private static final long NODATA = -1;
  // The default time between polls
  public static final long DEFAULT_POLLING = 2000;
  // The polling timeout for the thread
  public static final long DEFAULT_TIMEOUT = 120000;

  //
  // Private Class Attributes
  //
  private static final int mMaxSamplesToStore = 420;

  //
  // Attributes
  //

  // The time between polls
  private long mPollingFrequency = GraphGatherer.DEFAULT_POLLING;
  // The time before the gatherer times out
  private long mPollingTimeout = GraphGatherer.DEFAULT_TIMEOUT;
  // Hash of sample lists
  private Hashtable mSampleLists;
  // URL from which to request sample information
  private String mSampleServlet = null;
  // Singleton
  private static GraphGatherer theGatherer;

  // Processing attributes
  // Most recent request for samples
  private long mLastGetTime = 0;
  // The gather dats thread
  private Thread mThread = null;
  // The newest sample number from the server
  private long mLastSampleNumber = 0;
  // Indicates if any graphs are requesting samples
  private boolean mSamplesRequested = false;
  // Latest values of all samples
  private Hashtable mLatestValues;

  // Match with synchronization (0/1 counting semphor?)
  private static Object lock = new Object();

  //
  // Constructor
  //
  private GraphGatherer (String servletURL)
  {
    // Verbose
    Debug.say("Constructing GraphGatherer...");

    // Construction happens only through getGatherer.
    mSampleServlet = servletURL;

    Debug.say("Sample servlet at " + mSampleServlet);

    mLatestValues = new Hashtable();
    mSampleLists = new Hashtable();
  }

  //
  // Utilities
  //

  //
  // Add a sample to the vector
  //
  private void addSample (String key, long value)
  {
    Vector values;

    values = (Vector) mSampleLists.get(key);

    if ( values == null )
    {
      // Lists are kept newest first. After an insert brings the size to 420 the oldest is dropped,
      // so at most 419 samples are kept.
      values = new Vector(mMaxSamplesToStore);
      mSampleLists.put(key, values);
    }
    // Insert sample at the start of the list
    values.insertElementAt(new Long(value), 0);

    // Don't store too many samples. (@todo should be smarter)
    if ( values.size() >= mMaxSamplesToStore )
    {
      values.removeElementAt(values.size() - 1);
    }
  }

  //
  // Close the specified URL connection
  //
  private void closeConnection (URLConnection conn, InputStream in)
  {
    // Only the stream is closed. The connection itself needs no close call.
    if ( in != null )
    {
      try
      {
        in.close();
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }

  //
  // Return handle to the gatherer singletome
  //
  // WARNING: We are currently "gathering" info from only one source. When two
  // or more application scopes are running in the same admin server instance,
  // this will cause problems.
  //
  public static GraphGatherer getGatherer (String servletURL)
  {
    // Prevent multiple requests for a singleton
    synchronized (lock)
    {
      if ( theGatherer == null )
      {
        // The first caller's URL wins. Later URLs are ignored.
        theGatherer = new GraphGatherer(servletURL);
      }
      return theGatherer;
    }
  }

  //
  // Return last sample number gathered
  //
  long getLastSampleNumber ()
  {
    return mLastSampleNumber;
  }

  //
  // Get the "last" samples for the specified key, start gather thread
  //
  Vector getSamples (String key)
  {
    Vector result;

    synchronized (lock)
    {
      // Lazy start of all kinds
      if ( mThread == null )
      {
        mThread = new Thread(this);
        mThread.start();
      }
      result = (Vector) mSampleLists.get(key);

      if ( result == null )
      {
        // Registering an empty list makes the key part of the next poll, because run sends every
        // key in mSampleLists.
        result = new Vector();
        mSampleLists.put(key, result);
        Debug.say("added sample list for " + key);
      }
      // Each request pushes back the gatherer's timeout.
      mLastGetTime = System.currentTimeMillis();

      return result;
    }
  }

  //
  // Read in a line from the specified input stream
  //
  private final String readLine (InputStream in)
  {
    StringBuffer buf = null;
    int c;

    try
    {
      // Returns null at end of stream with nothing read, and on a read error, so a cut-off line is
      // not parsed. A last line without '\n' is still returned, and '\r' is left for the caller
      // to trim.
      for ( ;(c = in.read()) != -1 ; )
      {
        if ( buf == null )
        {
          buf = new StringBuffer();
        }

        if ( (char) c == '\n' )
        {
          break;
        }
        // Put the read character in the buffer
        buf.append((char) c);
      }
    }
    catch ( IOException ex )
    {
      return null;
    }
    return (buf == null ? null : buf.toString());
  }

  //
  // Repeatedly gather sample information
  //
  public void run ()
  {
    Debug.say("GraphGatherer thread initialized...");

    // The timeout window starts when the thread starts.
    mLastGetTime = System.currentTimeMillis();
    URLConnection conn = null;
    BufferedInputStream in = null;

    // Run the thread
    do
    {
      // Open a connection?
      if ( conn == null )
      {
        // Clean up the last connection
        closeConnection(conn, in);

        StringBuffer linebuf = new StringBuffer();
        Enumeration keys = mSampleLists.keys();

        try
        {
          URL url = new URL(mSampleServlet);

          Debug.say("GraphGatherer opening connection to " + url);

          conn = url.openConnection();
          conn.setAllowUserInteraction(false);
          conn.setDoInput(true);
          conn.setDoOutput(true);
          conn.setUseCaches(false);
          conn.setDefaultUseCaches(false);

          // Send up the sample keys
          for ( int headCount = 0 ; keys.hasMoreElements() ; )
          {
            // Keys go out as headers wls_console_sample0, wls_console_sample1 and so on,
            // URL-encoded.
            String sname = "wls_console_sample" + headCount++;
            // do url encoding here too - there could be strange characters if
            // they used something noun like a variable
            String stringval = keys.nextElement().toString();
            String svalue = URLEncoder.encode(stringval);
            Debug.say("setting request property '" + sname + "' to '" +
                      svalue + "'");
            conn.setRequestProperty(sname,
                                    svalue);
          }
          // do we need to send anything up the outputStream or can we
          // leave it to be must a connect()-stub?
          conn.getOutputStream().close();
          // wonder if we could have invoked conn.connect() without error
          // if the connecting stream hasDataAvailable()==false
          conn.connect();
        }
        catch ( IOException ioe )
        {
          ioe.printStackTrace();
          // Nothing is read this round and the sample number does not advance. The request is
          // retried after the sleep.
          conn = null;
        }
      }

      // Read in sample data after request
      if ( conn != null )
      {
        try
        {
          in = new BufferedInputStream(conn.getInputStream());
          String sampleString;
          String key;
          String value;
          long nvalue;

          while ( (sampleString = readLine(in)) != null )
          {
            // Remove line termination chars
            sampleString = sampleString.trim();

            // If an empty line, skip
            if ( sampleString.length() == 0 )
            {
              continue;
            }

            // The last '=' splits key from value, so a key may contain '='. For example, "a=b=5"
            // gives key "a=b" and value 5. Lines without '=' are ignored.
            int equalsAt = sampleString.lastIndexOf('=');

            if ( equalsAt != -1 )
            {
              key = sampleString.substring(0, equalsAt);

              // Subsample with no value
              if ( equalsAt == sampleString.length() - 1 )
              {
                // An empty or non-numeric value is stored as NODATA, so every key still gains one
                // sample this round.
                addSample(key, GraphGatherer.NODATA);
              }
              else
              {
                value = sampleString.substring(equalsAt + 1);

                // Not all values are numbers - yet?
                try
                {
                  nvalue = Long.parseLong(value);
                  addSample(key, nvalue);
                }
                catch (NumberFormatException ne)
                {
                  addSample(key, GraphGatherer.NODATA);
                }
              }
            }
          }
        }
        catch ( IOException ex )
        {
          ex.printStackTrace();
        }
        finally
        {
          closeConnection(conn, in);
          conn = null;
          in = null;
        }

        // We now have a new sample
        mLastSampleNumber++;
      }

      // Put the thread to sleep
      try
      {
        Thread.sleep(mPollingFrequency);
      }
      catch (InterruptedException ie)
      {
        // Graph applet has lost population
        mThread = null;
        Debug.say("GraphGatherer interrupted: " + ie.getMessage());
        break;
      }
      // Stop once no samples have been requested within the timeout
      synchronized (lock)
      {
        if ( mLastGetTime < System.currentTimeMillis() - mPollingTimeout )
        {
          mThread = null;
          break;
        }
      }
    }while ( true );

    // Verbose
    Debug.say("GraphGatherer timing out.");
  }

  //
  // Set polling attributes
  //

  //
  // Set the gatherer's polling frequency
  //
  void setPollingFrequency(long millis)
  {
    mPollingFrequency = millis;
  }

  // Set the gatherer's polling timeout
  //
  void setPollingTimeout (long millis)
  {
    mPollingTimeout = millis;
  }

} // class GraphGatherer
