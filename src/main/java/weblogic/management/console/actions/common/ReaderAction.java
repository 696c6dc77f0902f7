package weblogic.management.console.actions.common;

import java.io.Reader;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;

/**
 * Display the results of an in-process long lived read operation.
 */
public final class ReaderAction
	implements Action
{
    /** Relative path of custom reader page. */
	private static final String PAGE = "/common/reader.jsp";
	private static final Action FORWARD = new ForwardAction( PAGE );
	
	private Reader mReader = null;
	private RequestableAction mNext = null;
    
    public ReaderAction(Reader reader, RequestableAction next)
    {
        mReader = reader;
        mNext = next;
    }
    
    /**
     * May be null if this reader is ending, and there's
     * no next action.
     */
    public RequestableAction getNext()
    {
        return mNext;
    }
    
    public Reader getReader()
    {
        return mReader;
    }
    
    //
    // Action
    //
    public Action perform( ActionContext ctx )
    {
        if (mReader == null)
        {
            return new ErrorAction("No reader specified.");
        }
    	return FORWARD;
    }
}
