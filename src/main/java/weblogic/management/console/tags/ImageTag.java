/*
 * Renders an img element for a console image, optionally wrapped in a link that can open in a
 * named window. The setters store the attributes, and setImage turns a file name into a URL under
 * the web application's images folder. doStartTag writes all the markup in one pass, and release
 * resets every field so a pooled instance starts clean.
 */
package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.utils.NestedJspException;

/**
 * <p>Tag for rendering an image. </p>
 *
 */
public final class ImageTag
extends TagSupport
{

 // D E F A U L T  V A L U E S

    private String DEFAULT_BORDER = "0";

    //
    // Instance Variables
    //

    private String mLinkUrl = null;
    private String mLinkTarget = null;
    private String mTitle = null;
    private String mName = null;
    private String mImageUrl = null;
    /**
     * The border defaults to "0" and is written on every image.
     */
    private String mBorder = DEFAULT_BORDER;


    //
    // Tag Implementation
    //

    /**
     * <p>Process the end of the image tag.</p>
     */
    public final int doEndTag()
      throws JspException
    {
        return EVAL_PAGE;
    }

    /**
     * <p>Process the start of the image tag.</p>
     */
    public final int doStartTag()
      throws JspException
    {
        try {
            JspWriter out = pageContext.getOut();

            // Link opening part (if appropriate)
            if (mLinkUrl != null) {
                out.print("<a");
                out.print(" href='"); out.print(mLinkUrl); out.print("' ");

                // With a target set, the link also runs a script that opens or finds the window of
                // that name and brings it to the front, then returns true so the browser still
                // follows the href into that window.
                if (mLinkTarget != null) {
                    out.print(" target='"); out.print(mLinkTarget); out.print("'");
                    out.print(" onclick='");
                    out.print("window.open(\"\",\""); out.print(mLinkTarget);
                    out.print("\").focus();");
                    out.print("return true;");
                    out.print("'");
                }

                out.println(">");
            }

            // Image
            out.print("<img");
            out.print(" border='");out.print(mBorder);out.print("'");
            out.print(" src='");out.print(mImageUrl);
            // Title and name are written only when set. Each of them first closes the previous
            // attribute's quote, so the quote that follows ends whichever attribute came last.
            if (mTitle != null) {out.print("' title='");out.print(mTitle);}
            if (mName != null) {out.print("' name='");out.print(mName);}
            out.print("'");
            out.print(">");

            // Link closing part (if appropriate)
            if (mLinkUrl != null) {
                // Closes the link only when one was opened above, since both checks test the same
                // link URL.
                out.print("</a>");
            }


            return EVAL_PAGE;
        }
        catch (IOException ioe) {
            throw new NestedJspException(ioe);
        }
    }


    /**
     * <p>Release any acquired resources.</p>
     */
    public void release()
    {
            mLinkTarget = null;
            mLinkUrl = null;
            // release restores the default border rather than null, so the border attribute always
            // has a value.
            mBorder = DEFAULT_BORDER;
            mImageUrl = null;
            mTitle = null;
            mName = null;
    }




    //
    // Custom Tag Properties
    //

    public void setImage(String image)
    {
        // setImage reads the page context, so it only works after setPageContext has been called.
        StringBuffer sb = new StringBuffer();

        sb.append(((HttpServletRequest) pageContext.getRequest()).getContextPath());

        // With context path /console, "logo.gif" becomes "/console/images/logo.gif", while
        // "/images/logo.gif" becomes the same URL without a doubled folder.
        if (!image.startsWith("/images/")) {
            sb.append("/images/");
        }

        sb.append(image);

        mImageUrl = sb.toString();
    }

    public void setLinkTarget(String linkTarget)
    {
        mLinkTarget = linkTarget;
    }

    public void setLinkUrl(String url)
    {
        mLinkUrl = url;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }
}
