/*
 * Runs a two-step upload flow driven by the step property. In the form step, perform forwards to
 * the upload page. In the receive step, it passes a multipart request body, with the target path,
 * to MultipartRequest and then redirects to the chained next action. Any exception during perform
 * becomes an ErrorAction rather than propagating.
 */
package weblogic.management.console.actions.common;

import javax.servlet.ServletRequest;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.MultipartRequest;

/**
 * Uploads a file from the client to the admin server. 
 */
public final class FileUploadAction
	extends RequestableActionSupport
{
    //
    // Constants
    //
    /** Show file upload form. */
    public static final int UPLOAD_FORM = 1;
    /** Receive uploaded file, then chain another action. */
    public static final int RECEIVE_UPLOAD = 2;
    
    // 
    // Private
	//
    private static final boolean VERBOSE = false;
    /** Largest upload size passed to MultipartRequest. */
    private static final int MAXIMUM_UPLOAD_SIZE = Integer.MAX_VALUE;
    
    private static final ForwardAction UPLOAD_FORWARD;
    static
    {
        UPLOAD_FORWARD = new ForwardAction( "/common/file_upload.jsp" );
    }
    
    //
    // JavaBean properties.
    //
    private int mStep = UPLOAD_FORM;
    private String mPath = null;
    private RequestableAction mNextAction = null;

    public FileUploadAction()
    {
    }
    
    /**
     * Construct action chain.
     */
    public FileUploadAction( String path, RequestableAction nextAction )
    {
        // A chain built here always starts at the form step; the receive step has to be set later
        // through setStep.
        setNextAction( nextAction );
        setPath( path );
        setStep( UPLOAD_FORM );
    }
    
    //
    // JavaBean properties (accessor/mutator pairs and read only properties).
    //
    public RequestableAction getNextAction()
    {
        return mNextAction;
    }

    public String getPath()
    {
        return mPath;
    }

    public int getStep()
    {
        return mStep;
    }
    
    //
    // Action
    //
    public Action perform(ActionContext ctx)
    {
        //---------------------------------------------------------------------
        // In the receive step, parse the multipart body of the request, if
        // any, then redirect to the next action.
        //---------------------------------------------------------------------
        try
        {
            // The result is not used here; the call sits inside the try, so any exception it
            // throws becomes an ErrorAction.
            Helpers.catalog( ctx.getPageContext() );
            
            switch( mStep )
            {
                case UPLOAD_FORM:
                    return UPLOAD_FORWARD;
                case RECEIVE_UPLOAD:
                {
                    ServletRequest req = ctx.getPageContext().getRequest();
                    String requestContentType = req.getContentType();
                
                    // Only a content type beginning with "multipart" is parsed; any other request,
                    // including one with no content type, skips parsing and still redirects to the
                    // next action.
                    if( (requestContentType != null) &&
                        requestContentType.startsWith("multipart") )
                    {
                        // The object is only constructed, with the request, the destination path
                        // and Integer.MAX_VALUE as the size limit, and is not kept.
                        new MultipartRequest( 
                            req,
                            mPath, /* path */
                            MAXIMUM_UPLOAD_SIZE );
                    }
                    return new RedirectAction(mNextAction);
                }
                // Any step other than 1 or 2, for example 0, yields an ErrorAction with the text
                // "invalid step=0".
                default:
                {   
                    StringBuffer text = new StringBuffer();
                    text.append( "invalid step=" ).append( mStep );
                    return new ErrorAction( text.toString() );
                }
            }
        }
        catch( Exception ex )
        {
            // Exceptions from the catalog lookup and from the multipart parsing alike end up here
            // and are shown as an error page.
            return new ErrorAction( ex );
        }
    }
    
    public void setNextAction( RequestableAction action )
    {
        mNextAction = action;
    }
    
    public void setPath( String path )
    {
        mPath = path;
    }

    public void setStep( int step )
    {
        mStep = step;
    }
    
}
