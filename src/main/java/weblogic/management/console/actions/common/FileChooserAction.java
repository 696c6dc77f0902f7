package weblogic.management.console.actions.common;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;

/**
 * Creates a dialog to ask the user to choose a file.
 */
public abstract class FileChooserAction 
	extends RequestableActionSupport
{
    //
    // Constants
    //
    /* package */ static final String PAGE = 
    	"/common/file_chooser.jsp";
    /* package */ static final ForwardAction FORWARD = 
    	new ForwardAction(PAGE);
    
    //
    // Bean properties.
    //
    private String mPath;

    protected FileChooserAction()
    {
    }
    
    //
    // Bean properties (accessor/mutator pairs and read only properties).
    //
    /**
     * Get the directory whose files are offered for selection.
     */
    public File getPageDirectory()
    {
        File result;
        if ( mPath != null )
        {
        	result = new File( mPath );
        }
        else
        {
            result = new File( System.getProperty("user.dir") );
        }
        return result;
    }
    
    /**
     * Get files from which to choose.
     */
    public File[] getPageFiles()
    {    
        File[] files = getPageDirectory().listFiles();
        if( files == null )    
        {
            files = new File[0];
        }
        else
        {
            // directories first, then by name
            Arrays.sort( files, new Comparator()
            {
                public int compare( Object arg1, Object arg2 )
                {
                    int result;
                    File file1 = (File)arg1;
                    File file2 = (File)arg2;
                    if( file1.isDirectory() != file2.isDirectory() )
                    {
                        result = file1.isDirectory() ? -1 : 1;
                    }
                    else
                    {
                        result = file1.getName().compareTo( file2.getName() );
                    }
                    return result;
                }
                public boolean equals(Object obj)
                {
                    return obj.equals(this);
                }
            } );
        }
        return files;
    }
    
    /**
     * Override this as needed to customize PageHelpAction.
     * Return null for no link.
     */
    public RequestableAction getPageHelpAction()
    {
    	return null;
    }
    
    /**
     * Override this method to override the default prompt text
     * that appears in the file chooser page.
     */
    public String getPagePromptText()
    {
        return "Please select a file...";
    }
    
    /**
     * Return a RequestableAction that the web UI can use for creating
     * a link or URL when this file is chosen.
     */
    public abstract RequestableAction getPageSelectAction(File file);
    
    /**
     * Override this method to override the default dialog title
     * text that appears in the file chooser page.
     */
    public String getPageTitleText()
    {
        return "Please select a file...";
    }
    
    public String getPath()
    {
        return mPath;
    }
    
    //
    // Action
    //
    public Action perform(ActionContext ctx)
    {
        return FORWARD;
    }
    
    public void setPath( String path )
    {
        mPath = path;
    }
}
