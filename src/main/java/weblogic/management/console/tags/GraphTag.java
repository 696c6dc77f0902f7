/*
 * Renders an HTML applet element that plots one MBean attribute as a graph, with the applet
 * reading its samples from a page in the same web application. Tag attributes arrive through the
 * setters before doStartTag runs. doStartTag combines the object name and attribute with the
 * user's console preferences and writes the whole applet markup in one pass. release puts every
 * field back to its declared default so a pooled instance can be reused. The object name and
 * attribute must both be set before doStartTag, since the sample key is built from them.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;
import weblogic.management.console.utils.NestedJspException;
import weblogic.servlet.security.Utils;

/**
 * <p>Tag that renders an MBean attribute as graph.</p>
 *
 */
public final class GraphTag
extends TagSupport

{
    //
    // Class Constants
    //

    private static final String APPLET_CLASS =
        "weblogic.management.console.applets.GraphApplet";
    /**
     * The archive path is appended to the request's context path, so with a context of /console
     * the applet loads /console/applets.jar.
     */
    private static final String APPLET_ARCHIVE =
        "/applets.jar";
    /**
     * Like the archive, this path is prefixed with the context path and passed to the applet as
     * its servlet parameter, giving for example /console/domain/graphSamples.jsp.
     */
    private static final String GRAPHSERVLET_PATH =
        "/domain/graphSamples.jsp";

    /**
     * The four graph type constants are the only strings setType accepts, and the chosen one
     * reaches the applet through the type parameter.
     */
    public static final String GRAPHTYPE_PERCENTAGE =
        "percentage";
    public static final String GRAPHTYPE_DYNAMIC =
        "dynamic";
    public static final String GRAPHTYPE_INVERSEPERCENTAGE =
        "inverse-percentage";
    public static final String GRAPHTYPE_RATEINCREASE =
        "rate-increase";

    /**
     * Names used for the applet param elements; doStartTag writes debug, servlet, min, max,
     * gridsize, samplekey, type and poll.
     */
    private static final String PARAM_DEBUG =
        "debug";
    private static final String PARAM_GRAPHTYPE =
        "graphtype";
    private static final String PARAM_TYPE =
        "type";
    private static final String PARAM_SAMPLEKEY =
        "samplekey";
    private static final String PARAM_MAX =
        "max";
    private static final String PARAM_MIN =
        "min";
    private static final String PARAM_COLORS =
        "colors";
    private static final String PARAM_GRIDCOLOR =
        "gridcolor";
    private static final String PARAM_BACKGROUNDCOLOR =
        "backgroundcolor";
    private static final String PARAM_GRIDSIZE =
        "gridsize";
    private static final String PARAM_SERVLET =
        "servlet";
    private static final String PARAM_POLL =
        "poll";
    private static final String PARAM_STATS =
        "stats";


    //
    // Instance Variables
    //

    private ObjectName mObjectName;
    private String mAttribute;
    /**
     * Defaults to percentage. release assigns this field and every field below the same initial
     * values again, so a default changed here must also be changed there.
     */
    private String mGraphType = GRAPHTYPE_PERCENTAGE;
    private String mAppletName = null;
    private String mPlotColor = "0xFFFF00FF";
    private String mGridColor = "0xFF0000FF";
    private String mBackgroundColor = "0x00000000";
    /**
     * The scale bounds are passed to the applet unchecked as the min and max params; nothing here
     * requires min to be below max.
     */
    private long mScaleMax = 100;
    private long mScaleMin = 0;
    private int mGridSize = 10;
    private int mWidth = 400;
    private int mHeight = 120;





    //
    // Tag Implementation
    //

    /**
     * <p>Process the end of the graph.</p>
     */
    public final int doEndTag()
      throws JspException
    {
            // Nothing is written at the end, because all output happens in doStartTag.
            return EVAL_PAGE;
    }


    /**
     * <p>Process the graph definition.</p>
     */
    public final int doStartTag()
      throws JspException
    {
        try {
            HttpServletRequest request =
                ((HttpServletRequest) pageContext.getRequest());
            Preferences preferences = Helpers.preferences(pageContext);

            // Joins the object name and attribute with a dot, so object "d:Type=Server" and
            // attribute "Count" give "d:Type=Server.Count"; an unset object name throws
            // NullPointerException here.
            String sampleKey = mObjectName.toString() + "." + mAttribute;

            JspWriter out = pageContext.getOut();

            // Print out applet element
            out.print("<applet code='"); out.print(APPLET_CLASS);
            out.print("'");
            // The codebase is the current request URI, passed through the XSS encoder because it
            // comes from the client's request.
            out.print(" codebase='"); out.print(Utils.encodeXSS(request.getRequestURI()));
            out.print("'");
            out.print(" archive='"); out.print(request.getContextPath());
            out.print(APPLET_ARCHIVE);
            out.print("'");
            out.print(" name='");
            // An explicit name attribute wins; otherwise the sample key is used as the applet
            // name, so the default name differs for each object and attribute pair.
            out.print((mAppletName != null) ? mAppletName : sampleKey);
            out.print("'");
            out.print(" width='");out.print(mWidth);out.print("'");
            out.print(" height='");out.print(mHeight);out.print("'>");

            // Print out applet parameters
            out.print("<param name='");out.print(PARAM_DEBUG);out.print("'");
            out.print(" value='");
            // The debug flag, and the poll interval below, come from the user's preferences rather
            // than from tag attributes, so they apply to every graph that user views.
            out.print(String.valueOf(preferences.isAppletDebuggingEnabled()));
            out.print("'>");

            out.print("<param name='");out.print(PARAM_SERVLET);out.print("'");
            out.print(" value='");
            // The servlet param holds the context path plus the samples page path, so the applet
            // can fetch data from the same application.
            out.print(request.getContextPath()+GRAPHSERVLET_PATH);
            out.print("'>");


            out.print("<param name='"); out.print(PARAM_MIN); out.print("'");
            out.print(" value='"); out.print(mScaleMin); out.print("'>");

            out.print("<param name='"); out.print(PARAM_MAX); out.print("'");
            out.print(" value='"); out.print(mScaleMax); out.print("'>");



            out.print("<param name='"); out.print(PARAM_GRIDSIZE); out.print("'");
            out.print(" value='"); out.print(mGridSize); out.print("'>");

            out.print("<param name='"); out.print(PARAM_SAMPLEKEY); out.print("'");
            out.print(" value='"); out.print(sampleKey); out.print("'>");

            out.print("<param name='"); out.print(PARAM_TYPE); out.print("'");
            out.print(" value='"); out.print(mGraphType); out.print("'>");

            out.print("<param name='"); out.print(PARAM_POLL); out.print("'");
            // The poll interval in milliseconds is written as read from the preferences.
            out.print(" value='"); out.print(preferences.getGraphPollMillis());
            out.print("'>");

            // Close out the applet
            out.print("</applet>");
        }
        catch (IOException ioe) {
            // IO failures while writing are wrapped so that the JSP container receives a
            // JspException.
            throw new NestedJspException(ioe);
        }

        return EVAL_PAGE;
    }


    /**
     * <p>Release any acquired resources.</p>
     */
    public void release()
    {
        // TagSupport is allowed to reset its own state first, and then each graph field is
        // restored to its default.
        super.release();

        mObjectName = null;
        mAttribute = null;
        mGraphType = GRAPHTYPE_PERCENTAGE;
        mAppletName = null;
        mPlotColor = "0xFFFF00FF";
        mGridColor = "0xFF0000FF";
        mBackgroundColor = "0x00000000";
        mScaleMax = 100;
        mScaleMin = 0;
        mGridSize = 10;
        mWidth = 400;
        mHeight = 120;
    }



    public void setName(String name)
    {
        mAppletName = name;
    }

    public void setObjectName(ObjectName objectName)
    {
        mObjectName = objectName;
    }

    public void setAttribute(String attribute)
    {
        mAttribute = attribute;
    }

    public void setType(String type)
    {
        // Only the four GRAPHTYPE constants are accepted, compared case-sensitively. Any other
        // string, such as "Percentage", makes the tag fail with a RuntimeException, and a null
        // type throws NullPointerException.
        if (type.equals(GRAPHTYPE_PERCENTAGE) ||
            type.equals(GRAPHTYPE_INVERSEPERCENTAGE) ||
            type.equals(GRAPHTYPE_DYNAMIC) ||
            type.equals(GRAPHTYPE_RATEINCREASE))
        {
            mGraphType = type;
        }
        else {
            throw new RuntimeException("Invalid graph type '"+type+"'");
        }
    }

    public void setMax(long max)
    {
        mScaleMax = max;
    }

    public void setMin(long min)
    {
        mScaleMin = min;
    }

    public void setGridSize(int gridSize)
    {
        mGridSize = gridSize;
    }

    public void setPlotColor(String color)
    {
        mPlotColor = color;
    }

    public void setGridColor(String gridColor)
    {
        mGridColor = gridColor;
    }

    public void setBackgroundColor(String backgroundColor)
    {
        mBackgroundColor = backgroundColor;
    }

    public void setWidth(int width)
    {
        mWidth = width;
    }

    public void setHeight(int height)
    {
        mHeight = height;
    }
}
