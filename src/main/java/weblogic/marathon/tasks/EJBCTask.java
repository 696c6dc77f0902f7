/*
 * Validates an EJB module by running ejbc20 on its temporary directory, then reports the result in
 * the frame. runBackground builds the argument list, writes unsaved descriptors and wires in the
 * module's file system and class loader. It then runs the compiler and sorts any errors:
 * descriptor errors with location info are collected as SmartCompErrors, and other messages go to
 * the frame's console. runForeground turns the success flag and those collected errors into status
 * and error-panel updates. setCmdLineMode and setCompilerOption must be called before
 * runBackground to take effect.
 */
package weblogic.marathon.tasks;

import java.awt.Cursor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import weblogic.ejb20.WLDeploymentException;
import weblogic.ejb20.dd.DescriptorErrorInfo;
import weblogic.ejb20.dd.IDescriptorError;
import weblogic.ejb20.utils.ErrorCollectionException;
import weblogic.ejbc20;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.SmartCompError;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSVJF;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.jellybeans.api.task.DefaultTask;
import weblogic.tools.jellybeans.util.AssertUtil;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.utils.Debug;
import weblogic.utils.StringUtils;
import weblogic.utils.compiler.ToolFailureException;

public class EJBCTask extends DefaultTask {
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    private ModuleCMBean module;
    private String outputFile;
    private ProgressListener listener;
    private MainAppFrame moduleFrame;
    /**
     * Filled only from descriptor errors that carry error info, when not in command-line mode.
     * runForeground passes them to the frame.
     */
    private Collection smartCompErrors = new ArrayList();
    private boolean commandLineMode;
    private boolean debug = MainApp.isDebugMode();
    private String m_compilerOption;
    /**
     * Set only after ejbc.run returns normally. Every early return or exception leaves it false.
     */
    private boolean success = false;

    public EJBCTask(ModuleCMBean module, ProgressListener pl) {
        this.module = module;
        this.moduleFrame = MainApp.getInstance().getFrame();
        this.listener = pl;
    }

    /**
     * With an output file, ejbc writes an output jar there. Without one, runBackground compiles
     * into the module's temp directory and creates no jar.
     */
    public EJBCTask(ModuleCMBean module, ProgressListener pl, 
		    String outputFile) {
	this(module,pl);
	this.outputFile = outputFile;
    }

    public void cleanup() {
        this.moduleFrame = null;
        module = null;
        listener = null;
    }

    protected void finalize()
	throws Throwable
    {
	if (debug) {
	    Debug.say("finalize");
	}
    }

    public void interrupt() {
        //no support to interrupt ejbc
    }

    /**
     * Flattens nested error collections recursively. Nested ErrorCollectionExceptions are
     * expanded. A WLDeploymentException is replaced by its embedded throwable, which is expanded
     * again if it is itself a collection. Example: a collection holding [A, WLD(embedding
     * collection [B, C]), WLD(embedding nothing)] yields [A, B, C, that last WLD].
     */
    private Collection getNestedExceptions(ErrorCollectionException ece) {
        Collection c = new ArrayList();
        for (Iterator i = ece.getExceptions().iterator(); i.hasNext();) {
            Throwable thisException = (Throwable) i.next();
            if (thisException instanceof ErrorCollectionException) {
                c.addAll(getNestedExceptions((ErrorCollectionException)
                        thisException));
            } else if (thisException instanceof WLDeploymentException) {
                Throwable nestedException = ((WLDeploymentException)
                        thisException).getEmbeddedThrowable();
                if (nestedException instanceof ErrorCollectionException) {
                    c.addAll(getNestedExceptions((ErrorCollectionException)
                            nestedException));
                } else {
                    // When a WLDeploymentException has no embedded throwable, the exception
                    // itself is added.
                    c.add(nestedException != null ? nestedException : thisException);
		}
            } else {
                c.add(thisException);
            }
        }
        return c;
    }

    public void runBackground() {

      
        String[] ejbcArgs = null;

        // When no output file was given, the temp directory becomes both input and output. Example
        // with temp dir T and compiler option X: the arguments are [T, T, -noexit, -compiler, X].
        boolean createOutputJar = true;
        if (outputFile == null) {
            createOutputJar = false;
            outputFile = module.getTempDir();
        }
        Vector v = new Vector();

        v.add(module.getTempDir());
        v.add(outputFile);
        v.add("-noexit");
        if (!StringUtils.isEmptyString(m_compilerOption)) {
            v.add("-compiler");
            if (debug) {
                Debug.say("using compiler: " + m_compilerOption);
            }
            v.add(m_compilerOption);
        }
        ejbcArgs = new String[v.size()];
        v.copyInto(ejbcArgs);

        // The cast requires the module to be an EJBJarCMBean; any other ModuleCMBean throws
        // ClassCastException here, before the try block.
        ejbc20 ejbc = new ejbc20(((EJBJarCMBean)module).getEJBDescriptor(),
				 listener,ejbcArgs);

	//ensure that the module is not dirty
        if (module.isModified()) {
            try {
                module.writeDescriptors();
            } catch (IOException e) {
                System.out.println("Error writing descriptor changes to " +
                        "memory: "
                       + e.getMessage());
                return;
            }
        }
	FS fs = module.getFS();


	ejbc.setJarFile(new FSVJF(fs));
	ejbc.setClose(false);


        ClassLoader cl = null;
        

        // A module nested in a parent uses the parent's freshly reset class loader; a standalone
        // module resets and uses its own.
        if (module.getParentModule() != null) {
            ModuleCMBean pmb = module.getParentModule();
            pmb.resetClassLoader();
            cl = pmb.getClassLoader();
        } else {
            module.resetClassLoader();
            cl = module.getClassLoader();
        }

        ejbc.setClassLoader(cl);

        ejbc.setRunFromCmdLine(commandLineMode);
        ejbc.setCreateOutputJar(createOutputJar);
        try {
            ejbc.run();
            success = true;
        } catch (ErrorCollectionException e) {
            // The base message is printed once as a header, and each flattened exception is then
            // reported on its own.
            Collection exceptions = getNestedExceptions(e);
            String header = e.getBaseMessage();
            if (header != null) {
                moduleFrame.appendConsoleMessage(header);
            }
            for (Iterator i = exceptions.iterator(); i.hasNext();) {
                Throwable exception = (Throwable) i.next();

                if (exception != null) {
                    String runningMessage = exception.getMessage();

                    if (debug) {
			exception.printStackTrace();
		    }

                    // In command-line mode each raw message goes to the console, and no
                    // SmartCompErrors are built.
                    if (commandLineMode) {
                        moduleFrame.appendConsoleMessage(runningMessage);
                        continue;
                    }
                    String message = null;
                    message = ejbc.formatExceptionMessage(exception);
                    // Only a descriptor error that has error info becomes a SmartCompError that
                    // the frame can locate. Without info, or for non-descriptor errors, the
                    // formatted message goes to the console.
                    if (exception instanceof IDescriptorError) {
			if (debug) {
			    Debug.say("Descriptor Error Type");
			}
                        IDescriptorError curException =
                                (IDescriptorError) exception;
                        if (curException.hasErrorInfo()) {
			    if (debug) {
				Debug.say("has error info");
			    }
                            DescriptorErrorInfo dei =
                                    curException.getErrorInfo();
                            SmartCompError error = new SmartCompError(
                                    dei.getTopLevelSearchKey(),
                                    dei.getElementTypes(),
                                    dei.getElementErrorKeys(),
                                    runningMessage);
                            smartCompErrors.add(error);
                        } else {
			    if (debug) {
				Debug.say("no error info");
			    }

                            moduleFrame.appendConsoleMessage(message);
                        }
                    } else {
			if (debug) {
			    Debug.say("non DD error: " + exception.getClass());
			}
                        moduleFrame.appendConsoleMessage(message);
                    }
                }

            }
        } catch (ToolFailureException tfe) {
            moduleFrame.appendConsoleMessage(tfe.getMessage());
        } catch (NoClassDefFoundError ncdfe) {
            moduleFrame.appendConsoleMessage("Error while validating.  " +
                    "Unable to find class: " + ncdfe.getMessage() + " " +
                    "please make sure this class is contained within " +
                    "WebLogic Builder's classpath");
        } catch (Throwable t) {
            moduleFrame.appendConsoleMessage("Unexpected error occurred: " + "\n");
            moduleFrame.appendConsoleMessage(t.getClass() + ": " + t.getMessage());
            AssertUtil.handleUnexpectedException(t);
        } finally {

            // Runs after every outcome, including the early success path.
            System.gc();
            System.gc();
        }
    }

    public void runForeground() {
        moduleFrame.setEnabled(true);
        moduleFrame.stopBusy();
        moduleFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // A success clears the module's needs-validation flag. A failure keeps the flag and shows
        // collected descriptor errors, if there are any.
        if (success) {
            moduleFrame.setStatusLine(m_fmt.getModuleValidationSuccess(module.getName()));
            module.setNeedsValidation(false);
        } else {
            if (smartCompErrors.size() > 0) {
                moduleFrame.setErrors(smartCompErrors);
            }
            moduleFrame.setStatusLine(m_fmt.getModuleValidationFailed(module.getName()));
        }

    }

    public void setCmdLineMode(boolean commandLineMode) {
        this.commandLineMode = commandLineMode;
    }

    public void setCompilerOption(String option) {
        m_compilerOption = option;
    }
}
