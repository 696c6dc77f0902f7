/*
 * Handles a submitted column-customization form for one named table. perform copies form fields
 * into this bean and, when asked, stores the chosen show and sort lists in the user's preferences.
 * It then rebuilds the page URL captured at construction with that table's show and sort
 * parameters set, and redirects there. The URL must have come from the page-context constructor or
 * setOriginalUrl before perform runs, since perform dereferences mOriginalUrl. The show and sort
 * arrays are each turned into one string by plain concatenation.
 */
package weblogic.management.console.actions.common;

import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.RequestParams;

/**
 * An Action that processes a Customize Columns form.
 */
public final class DoCustomizeTableAction
	extends RequestableActionSupport
{
    //
    // Constants
    //
    private static final boolean VERBOSE = false;

    //
    // Fields set from form: Must have matching accessor/mutator properties.
    //
    private String[] mShowList;
    private String[] mSortList;
    
    //
    // Members
    //
    private String mOriginalUrl;
    private String mTableName;
    
    // save preferences?
    private boolean mSavePreferences = false;
    
    /** Constructs an empty DoCustomizeTableAction. */
    public DoCustomizeTableAction()
    {
    }
    
    /** Constructs a DoCustomizeTableAction form a PageContext. */
    public DoCustomizeTableAction(PageContext _ctx, String _tableName)
    {
        // Captures the URL of the page that rendered the table so perform can redirect back to it.
        mOriginalUrl = Helpers.url(_ctx).getUrl();
        mTableName = _tableName;
    }
    
    //
    // Bean properties (accessor/mutator pairs and read only properties)
    //
    public String getOriginalUrl()
    {
        return mOriginalUrl;
    }

    public boolean getSavePreferences()
    {
        return mSavePreferences;
    }
    
    public String[] getShowList()
    {
        return mShowList;
    }
    
    public String[] getSortList()
    {
        return mSortList;
    }
    
    public String getTableName()
    {
        return mTableName;
    }

    //
    // Private
    //
    private String hexArray2HexList(String[] resourceList)
    {
    	StringBuffer resources = new StringBuffer();
    	
    	// Elements are appended with no separator, so {"a1","b2"} yields "a1b2"; a null or empty
    	// array yields an empty string.
    	if (resourceList == null)
    	    return "";
    	
    	for(int i=0;i<resourceList.length;i++)
    	{ 
    		resources.append(resourceList[i]);
    	}
    	
    	return resources.toString();
    }
    
    //
    // Action
    //
    public Action perform(ActionContext ctx)
    {
        //----------------------------------------------------------
        // Fill this instance's fields from HTML form data.
        //----------------------------------------------------------
        ActionUtils.updateBeanWithFormData(this, ctx);
        
        String resources[], sorting[];
        
        // Both arrays stay null unless the form update above set them, so each may be null here.
        resources = getShowList();
        
        sorting = getSortList();   

        //----------------------------------------------------------------------
        // Save the form selections to the preferences object.
        //----------------------------------------------------------------------
        
        if (mSavePreferences) 
        {
            Preferences prefs = Helpers.preferences(ctx.getPageContext());
            // When saving, a null list is stored as an empty string, whereas the URL step below
            // skips null or empty lists.
            prefs.setSortList(mTableName, hexArray2HexList(sorting));
            prefs.setShowList(mTableName, hexArray2HexList(resources));
        }
        
        //----------------------------------------------------------------------
        // Find the request parameters in the original URL and update them.
        //----------------------------------------------------------------------
        int i = mOriginalUrl.indexOf("?");
		// Splits at the first '?': for "/table.jsp?a=1&b=2" the path is "/table.jsp" and the query
		// is "a=1&b=2"; with no '?' the whole URL is the path and the query is empty.
		String path = (i == -1) 
		    ? mOriginalUrl 
		    : mOriginalUrl.substring(0, i);
        String queryString = (i == -1) 
		    ? "" 
			: mOriginalUrl.substring(i + 1);
		
		RequestParams reqParams = new RequestParams(queryString);
		// Only a non-empty selection overwrites the parameter; otherwise it is left as parsed from
		// the original query string.
		if (resources != null && resources.length > 0)
		    reqParams.set(
		        TableTag.getShowParamName(mTableName), 
				hexArray2HexList(resources));
		if (sorting != null && sorting.length > 0)
		    reqParams.set(
		        TableTag.getSortParamName(mTableName), 
				hexArray2HexList(sorting));
			
		// A '?' is always appended, even when the rebuilt query string is empty.
		String url = path + "?" + reqParams.toQueryString();
        
        return new RedirectAction(url);
    }
    
    public void setOriginalUrl( String originalUrl )
    {
        this.mOriginalUrl = originalUrl;
    }

    public void setSavePreferences( boolean value )
    {
        this.mSavePreferences = value;
    }
    
    public void setShowList( String[] resourceList )
    {
        this.mShowList = resourceList;
    }
    
    public void setSortList( String[] sorting )
    {
        this.mSortList = sorting;
    }
    
    public void setTableName( String tableName )
    {
        this.mTableName = tableName;
    }
    
}
