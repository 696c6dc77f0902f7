/*
 * Builds a module model from a file in the background, using EarInit with the caller's progress
 * listener. runBackground runs the load, then wakes any threads waiting on the task. Afterwards
 * the module, error message, exception and collected errors are read through the getters. A
 * non-null getModule marks success. When it is null, m_errorMessage says why, as text matched to
 * the kind of failure. cleanup drops the file, listener and module references once a caller is
 * done with the task.
 */
package weblogic.marathon.tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.ddinit.EarInit;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.jellybeans.api.task.DefaultTask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.utils.Debug;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

public class DDInitModuleTask extends DefaultTask {
    protected MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    protected ModuleCMBean m_module;
    protected String m_errorMessage;
    /**
     * Starts as a placeholder and is replaced only on failure, so getException never returns null.
     * Check getModule for success instead.
     */
    protected Throwable m_exception = new Exception();
    protected boolean m_debug = MainApp.isDebugMode();

    /**
     * Replaced by EarInit's error collection at the end of every runDDInit, whether or not loading
     * succeeded.
     */
    private Collection m_errors = new ArrayList();
    protected FS file;
    protected ProgressListener progressListener;
    

    public DDInitModuleTask(FS file,
                            ProgressListener pl) {
        Debug.assertion(file != null && pl != null);
        this.file = file;
        progressListener = pl;
    }

    public void cleanup() {
        m_module = null;
	progressListener = null;
	file = null;
    }

    protected void finalize()
	throws Throwable
    {
	if (m_debug) {
	    Debug.say("finalize");
	}
    }

    public String getErrorMessage() {
        return m_errorMessage;
    }

    
    public Collection getErrors() {
        return m_errors;
    }

    public Throwable getException() {
        return m_exception;
    }

    public ModuleCMBean getModule() { return m_module; }

    public void runBackground() {

        runDDInit();

        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Each catch sets m_errorMessage to match the failure. IOException means the file type could
     * not be determined. Both XML exceptions mean the descriptor could not be loaded. Anything
     * else gets a formatted unexpected-error text.
     */
    private void runDDInit() {
        EarInit init = new EarInit(file);
        init.setProgressListener(progressListener);

        try {
            init.execute();
            m_module = init.getModule();

            // A null module with no exception means the file held nothing loadable. The file is
            // closed and the error message names its path, but m_exception keeps its placeholder
            // value.
            if (m_module != null) {
            } else {
                // Empty w/o exception -> warn the user
                file.close();
                m_errorMessage = m_fmt.getNoJ2EEComponentsFound(file.getPath());
            }
        } catch (IOException e) {
            // Can't determine type.
            m_errorMessage = m_fmt.getCannotDetermineType(file.getPath());
            m_exception = e;
        } catch (XMLParsingException e) {
            m_errorMessage = m_fmt.getCantLoadDD();
            m_exception = e;
        } catch (XMLProcessingException e) {
            m_errorMessage = m_fmt.getCantLoadDD();
            m_exception = e;
        } catch (Throwable e) {
            m_exception = e;
            m_errorMessage = MainApp.formatUnexpectedError(e);
        }
        // Runs after every catch, so errors gathered before a failure are still exposed.
        m_errors = init.getErrors();
    }
}
