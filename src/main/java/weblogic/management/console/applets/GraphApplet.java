package weblogic.management.console.applets;

import java.applet.Applet;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Vector;

/**
* A simple graph applet
*/
public final class GraphApplet
extends Applet implements Runnable
{
  private static final long serialVersionUID = -1153535235702183873L;
  //
  // Public Constants
  //
  public static final int WHITE      = 0xffffffff;
  /**
   * ARGB values with full alpha.
   */
  public static final int BLACK      = 0xff000000;
  public static final int RED        = 0xffff0000;
  public static final int BLUE       = 0xff0000ff;
  public static final int GREEN      = 0xff007700;
  public static final String GRAPHTYPE_PERCENTAGE = "percentage";
  public static final String GRAPHTYPE_INVERSEPERCENTAGE =
    "inverse-percentage";
  public static final String GRAPHTYPE_DYNAMIC = "dynamic";
  public static final String GRAPHTYPE_RATEINCREASE = "rate-increase";

  //
  // Constants
  //
  private static final String PARAM_DEBUG = "debug";
  private static final String PARAM_GRAPHTYPE = "graphtype";
  private static final String PARAM_TYPE = "type";
  private static final String PARAM_SAMPLEKEY = "samplekey";
  private static final String PARAM_MAX = "max";
  private static final String PARAM_MIN = "min";
  private static final String PARAM_COLORS = "colors";
  private static final String PARAM_GRIDCOLOR = "gridcolor";
  private static final String PARAM_BACKGROUNDCOLOR = "backgroundcolor";
  private static final String PARAM_GRIDSIZE = "gridsize";
  private static final String PARAM_SERVLET = "servlet";
  private static final String PARAM_POLL = "poll";
  private static final String PARAM_STATS = "stats";
  private static final int TOP_GRID = 1;
  /**
   * Marks a missing sample. Plotting draws no segment that touches it.
   */
  private static final int NODATA = -1;
  private static final int VALUE_MARGIN = 8;
  private static final long REFRESH_SLEEP = 250;

  //
  // Class attributess
  //
  private Color COLOR_GRID = new Color(0xff004400);
  private Color COLOR_PLOT = Color.yellow;
  private Color COLOR_PLOT_BAD = Color.red;
  private Color COLOR_GRID_BAD = new Color(0xff770000);
  private Color COLOR_BACKGROUND = Color.black;
  
  //
  // Member attributes
  //

  // Values of samples not yet plotted
  private int[] mPriorPlot = null;

  // Maximum value for statistic
  private long mMax;
  // Minimum value for statistic
  private long mMin;
  // Current statistic value
  private long mCurrent;
  // The polling frequency to use
  private long mPollingFrequency;
  // Last sample number plotted
  private long mLastSampleNumber = -1;

  // Color to use to print range values
  private Color mRangeColor = Color.green;
  // Color to use to plot data
  private Color mValueColor = COLOR_PLOT;

  // Base pixels for pixel grid
  private int mGridSize = 16;
  // Width of graphed area
  private int mWidth;
  // Height of graphed area
  private int mHeight;
  // Usable height
  private int mGraphableHeight;
  // Off-set for center
  private int mGraphableOffset;
  // Right side of available space
  private int mRightSide;
  // Type of graph
  private String mType;
  // Servlet to poll for sample data
  private String mSampleServlet;
  // Key of sample data to display
  private String mSampleKey;

  // Graphing thread
  private Thread mGraphThread = null;
  // Offscreen area
  private Image mOffscreen = null;
  private GraphGatherer mGatherer = null;

  //
  // Support
  //

  //
  // Get a parameter, use a default if it is not present
  //
  private long getParameter (String key, long defaultValue)
  {
    long result;
    String paramValue = getParameter(key);

    if ( paramValue != null )
    {
      try
      {
        Debug.say("Parameter '" + key + "' set to " + paramValue);
        // A value that is present but not a number also falls back to the default.
        result = Long.parseLong(paramValue);
      }
      catch ( Exception e )
      {
        Debug.say("Parameter '" + key + "' not set, using default of " +
                  defaultValue);
        result = defaultValue;
      }
    }
    else
    {
      Debug.say("Parameter '" + key + "' not set, using default of " +
                defaultValue);
      result = defaultValue;
    }
    return result;
  }

  private String getParameter (String key, String defaultValue)
  {
    String result = getParameter(key);

    if ( result != null )
    {
      Debug.say("Parameter '" + key + "' set to " + result);
    }
    else
    {
      result = defaultValue;
      Debug.say("Parameter '" + key + "' not set, using default of " +
                result);
    }
    return result;
  }

  //
  // Get the next set of plots as rate of increase (or decrease)
  // NOTE: the passed Vector is cloned, the param is not touched!
  //
  private int[] getPlotSetByRate (Vector parmSamples)
  {
    int[] result;

    // Fewer than two samples give no rate, so nothing is plotted and mMax is reset to 0.
    if ( parmSamples.size() < 2 )
    {
      result = new int[0];
      mMax = 0;
    }
    else
    {
      // Cloned because the vector is the gatherer's live list and is rewritten in place below.
      Vector samples = (Vector) parmSamples.clone();
      Long lastSample;
      long curSample;
      long delta = NODATA;
      long deltaMax = NODATA;

      for ( int i = 0 ; i < samples.size() - 1 ; i++ )
      {
        lastSample = (Long) samples.elementAt(i);
        curSample = ((Long) samples.elementAt(i + 1)).longValue();

        if ( curSample == NODATA || lastSample.longValue() == NODATA )
        {
          delta = NODATA;
        }
        else
        {
          // Samples are stored newest first, so this is newer minus older. For example, samples
          // 130 then 100 give a delta of 30. A pair touching NODATA gives NODATA.
          delta = lastSample.longValue() - curSample;

          if ( delta > deltaMax )
          {
            deltaMax = delta;
          }
        }

        samples.setElementAt(new Long(delta), i);
      }
      // Use the deltas to graphs
      samples.removeElementAt(samples.size() - 1);
      // n samples give n-1 deltas, hence the removal. The largest delta sets the scale, and it
      // stays NODATA when no pair had data.
      mMax = deltaMax;
      result = getPlotSetPercentage(samples);
    }
    return result;
  }

  //
  // Create the plot vector for dynamic
  //
  private int[] getPlotSetDynamic (Vector parmSamples)
  {
    int[] result;
    Long sample;

    // search for new maxmim
    mMax = NODATA;

    for ( int i = 0 ; i < parmSamples.size() ; i++ )
    {
      sample = (Long) parmSamples.elementAt(i);

      if ( sample.longValue() > mMax )
      {
        mMax = sample.longValue();
      }
    }
    result = getPlotSetPercentage(parmSamples);
    return result;
  }

  //
  // Create the plot vector for percentage
  //
  private int[] getPlotSetPercentage (Vector parmSamples)
  {
    // One point per pixel column. Index 0 is the newest sample and is drawn at the right edge.
    // Columns beyond the stored samples get NODATA.
    int[] result = new int[mWidth];
    int samplePointer = 0;
    long value;

    for ( int i = 0 ; i < mWidth ; i++ )
    {
      if ( samplePointer >= parmSamples.size() )
      {
        // Run out of samples
        result[i] = NODATA;
      }
      else
      {
        value = ((Long) parmSamples.elementAt(samplePointer)).longValue();

        // Invert the value for inverse-percentage
        if ( mType.equals(GRAPHTYPE_INVERSEPERCENTAGE) && value != NODATA )
        {
          // For example, with max 100 a value of 30 plots as 70.
          value = mMax - value;
        }

        // Set value of current metric
        if ( samplePointer == 0 )
        {
          // The label shows the newest value, after any inversion.
          mCurrent = value;
        }

        // Bad data value!
        if ( value == NODATA )
        {
          result[i] = NODATA;
        }
        else
        {
          // Normalize all values to fit in min/max range
          if ( value > mMax )
          {
            value = mMax;
          }

          if ( value < mMin )
          {
            value = mMin;
          }

          // Avoid divide by zero
          if ( mMax <= mMin )
          {
            // With max not above min there is no range to scale by, so a flat line is drawn at mid
            // height.
            result[i] = mGraphableHeight / 2;
          }
          else
          {
            // Scale to full scale range
            result[i] = mGraphableHeight - (int)
            (((value - mMin) * mGraphableHeight) / (mMax - mMin));
          }
        }
      }
      samplePointer++;
    }
    return result;
  }

  //
  // Methods
  //

  //
  // Initialize the applet
  //
  public void init()
  {
    Debug.setEnabled(
      getParameter(GraphApplet.PARAM_DEBUG, "false").equals("true"));
    Debug.say("Initializing graph applet.");

    // Initialize values
    mWidth = getSize().width;
    // The newest sample is plotted in this column.
    mRightSide = mWidth - 1;
    mHeight = getSize().height;
    // Leaves one pixel above and below, so the offset is 1.
    mGraphableHeight = mHeight - 2;
    mGraphableOffset = (mHeight - mGraphableHeight) / 2;
    mPollingFrequency = getParameter(PARAM_POLL, 500);
    mMin = getParameter(PARAM_MIN, 0);
    mMax = getParameter(PARAM_MAX, 1);
    mGridSize = (int) getParameter(PARAM_GRIDSIZE, 16);
    mType = getParameter(GraphApplet.PARAM_TYPE,
                         GraphApplet.GRAPHTYPE_PERCENTAGE);

    URL url = getCodeBase();
    // Build the servlet URL from the applet's code base
     mSampleServlet = url.getProtocol() + "://" + url.getHost() +
     (url.getPort() == -1 ? "" : ":" + url.getPort()) + getParameter(PARAM_SERVLET);

    Debug.say("Sample servlet located at " + mSampleServlet);
    mSampleKey = getParameter(PARAM_SAMPLEKEY);

    // Create the offscreen area
    initOffscreen();
  }

  //
  // Create & initialize the offscreen area
  //
  private void initOffscreen()
  {
    mOffscreen = createImage(mWidth, mHeight);
    Graphics g = mOffscreen.getGraphics();

    g.setColor(COLOR_BACKGROUND);
    g.fillRect(0, 0, mWidth, mHeight);
    g.setColor(COLOR_GRID);

    // Vertical lines step leftward from the right edge every mGridSize pixels.
    for ( int i = mWidth ; i > 0 ; i -= mGridSize )
    {
      g.drawLine(i, 0, i, mHeight);
    }

    for ( int i = TOP_GRID ; i < mHeight ; i += mGridSize )
    {
      g.drawLine(0, i, mWidth, i);
    }
    Debug.say("Initialized offscreen");
  }

  //
  // Paint: draw the current state to screen
  //
  public void paint (Graphics g)
  {
    // Simply display the offscreen area
    g.drawImage(mOffscreen, 0, 0, this);
  }

  //
  // Plot one set of values to the offscreen area
  //
  private void plot ()
  {
    Graphics g = mOffscreen.getGraphics();

    // Clear & redraw the offscreen area
    g.setColor(COLOR_BACKGROUND);
    g.fillRect(0, 0, mWidth, mHeight);
    g.setColor(COLOR_GRID);

    // Shifts the vertical lines one pixel per sample so the grid scrolls with the data. For
    // example, grid 16 and sample 35 give an offset of 3.
    int currentOffset = (int) (mLastSampleNumber % mGridSize);

    for ( int i = mWidth - currentOffset ; i > 0 ; i -= mGridSize )
    {
      g.drawLine(i, 0, i, mHeight);
    }

    for ( int i = TOP_GRID ; i < mHeight ; i += mGridSize )
    {
      g.drawLine(0, i, mWidth, i);
    }

    // Plot data, one sample at a time
    g.setColor(mValueColor);

    Vector samples = mGatherer.getSamples(mSampleKey);
    int[] plot;
    int lastPlot = -1;
    int curPlot;
    int sindex = 0;        //smaple index of last graph plot point

    // Get the next set of plots
    if ( mType.equals(GraphApplet.GRAPHTYPE_RATEINCREASE) )
    {
      plot = getPlotSetByRate(samples);
    }
    else if ( mType.equals(GraphApplet.GRAPHTYPE_DYNAMIC) )
    {
      plot = getPlotSetDynamic(samples);
    }
    else
    {
      plot = getPlotSetPercentage(samples);
    }

    // Plot the samples
    for ( int i = 0 ; i < plot.length ; i++ )
    {
      curPlot = plot[i];

      // -1 equals NODATA, so a line is drawn only when both ends have data.
      if ( lastPlot != -1 && curPlot != -1 )
      {
        g.drawLine(mRightSide - i, lastPlot + mGraphableOffset,
                   mRightSide - i - 1, curPlot + mGraphableOffset);
      }
      lastPlot = curPlot;
    }

    // Show the current maximum and minimum values
    FontMetrics fontMetrics =
      Toolkit.getDefaultToolkit().getFontMetrics(g.getFont());
    int stringHeight = fontMetrics.getHeight() + 1;
    String topString = String.valueOf(mMax);
    String bottomString = String.valueOf(mMin);

    g.setColor(mRangeColor);
    g.drawString(topString, 1, stringHeight);
    g.drawString(bottomString, 1, mHeight - 2);

    // Show the current value
    String currentString = String.valueOf(mCurrent);
    int stringWidth = fontMetrics.stringWidth(currentString) + 1;

    // Attempt to find a non-overwriting plot spot for current
    int top = NODATA;
    int bottom = Integer.MAX_VALUE;
    int y = 0;

    // Only the rightmost columns under the current-value label are scanned for the highest and
    // lowest plotted y.
    for ( int i = 0; i < stringWidth ; i++ )
    {
      if ( i < plot.length && plot[i] != NODATA )
      {
        if ( plot[i] > top )
        {
          top = plot[i];
        }

        if ( plot[i] < bottom )
        {
          bottom = plot[i];
        }
      }
    }

    // The label goes above the line. If it would leave the top, it goes below. If that passes the
    // bottom, it goes to the top row.
    y = bottom - VALUE_MARGIN;

    // Looks bad, plot below
    if ( y < stringHeight )
    {
      y = top + stringHeight + VALUE_MARGIN;

      if ( y > mHeight )
      {
        y = stringHeight;
      }
    }
    g.setColor(mValueColor);
    g.drawString(currentString, mWidth - stringWidth, y);

    g.dispose();

    // Graphic now visible
    Graphics screen = getGraphics();
    paint(screen);
    screen.dispose();
  }

  //
  // Plot the graph on a regular basis
  //
  public void run()
  {
    long newSampleNumber;

    // The gatherer is shared by every applet in the VM. The first URL fixes the servlet, and each
    // applet's poll setting overrides the previous one.
    mGatherer = GraphGatherer.getGatherer(mSampleServlet);
    mGatherer.setPollingFrequency(mPollingFrequency);

    // Plot until interrupted
    while ( true )
    {
      // Check for new samples
      newSampleNumber = mGatherer.getLastSampleNumber();

      // Update graph only if new data is present
      if ( newSampleNumber > mLastSampleNumber )
      {
        mLastSampleNumber = newSampleNumber;

        // Update the graph
        plot();
      }

      // Wait for another refresh cycle
      try
      {
        Thread.sleep(REFRESH_SLEEP);
      }
      catch (InterruptedException ie)
      {
        break;
      }
    }
  }

  //
  // Start graphing
  //
  public void start()
  {
    Debug.say("Graphing started.");
    // Each start creates a new thread.
    mGraphThread = new Thread(this);
    mGraphThread.start();
  }

  //
  // Stop graphing
  //
  public void stop()
  {
    Debug.say("Graphing stopped.");

    if ( mGraphThread != null )
    {
      mGraphThread.stop();
    }
  }
} // class GraphApplet
