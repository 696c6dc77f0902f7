/*
 * Saves the frame's current module under a new path. runBackground writes the output file, packing
 * a directory input through JarFileUtils or copying a file input. It then mounts the output,
 * points the module at that file system and saves. runForeground reports the result: an exception
 * dialog on failure, or the status line, title and file history on success.
 */
package weblogic.marathon.tasks;

import java.io.File;
import java.io.IOException;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.jellybeans.api.task.DefaultTask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ExceptionDialog;
import weblogic.utils.Debug;
import weblogic.utils.FileUtils;
import weblogic.utils.jars.JarFileUtils;

public class SaveAsTask extends DefaultTask
{
	private static MarathonTextFormatter m_fmt = I18N.getTextFormatter();
	File m_inputFile, m_outputFile;
	MainAppFrame m_frame;
	/**
	 * False unless runBackground reached the end of its try block; runForeground relies on it to
	 * choose the dialog or the success path.
	 */
	boolean success;
	Exception error;
	ModuleCMBean module;
	
	public SaveAsTask(MainAppFrame frame, File inputFile, File outputFile)
	{
		m_inputFile = inputFile;
		m_outputFile = outputFile;
		m_frame = frame;
		// The module is captured here, so the one saved is whichever the frame held when the task
		// was built.
		module = m_frame.getModule();
	}
	
	public void runBackground()
	{
		try
		{
			if (m_inputFile.isDirectory())
			{
				if (MainApp.isDebugMode())
					Debug.say("creating archive: "+m_outputFile);

				JarFileUtils.createJarFileFromDirectory(m_outputFile.getAbsolutePath(),m_inputFile);
			}
			else
			{
				if (MainApp.isDebugMode())
					Debug.say("copying archive: "+m_outputFile);

				FileUtils.copyFile(m_inputFile,m_outputFile);

			}
			// The module is pointed at the newly mounted output before save is called, and save
			// depends on that order.
			FS newFS = FS.mount(m_outputFile);
			module.resetFileSystems(newFS);

			module.save();
			success = true;
		}
		catch (IOException io)
		{
			success = false;
			error = io;
		}
	}

	public void runForeground()
	{
		m_frame.stopBusy();		
		if (!success)
		{
			ExceptionDialog.showExceptionDialog(
				m_frame, m_fmt.getErrorSavingFile(m_outputFile.getAbsolutePath()), error, true);
		}
		else
		{
			m_frame.setStatusLine(m_fmt.getModuleWasSuccessfullySaved(
				m_outputFile.getAbsolutePath()));
			m_frame.setTitle(module.getPath());
			m_frame.addToFileHistory(module.getPath());
		}
	}
}
