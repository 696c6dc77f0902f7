/*
 * Static logging facade that sends levelled lines to a Logger obtained from Manager. The static
 * block reads the level and target file from Platform and calls logImmediately, which sets the
 * level, hands a stream to the logger and writes a header of product, date, level, version, class
 * loader and system properties. log filters each message against the current level and prefixes it
 * with a millisecond timestamp, optional free memory and a level prefix.
 */
package com.lantelio.jintegra;

import com.lantelio.spi.Logger;
import com.lantelio.spi.Manager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Log
{
	// Must be set before the static block below starts logging
	private static Logger log = (Logger)Manager.get(Log.managerClass == null? (Log.managerClass = classForName(decode(""))):Log.managerClass,
				Log.loggerClass == null? (Log.loggerClass = classForName(decode(""))):Log.loggerClass);
	/**
	 * A message is printed when logLevel is at least its level, e.g. at LEVEL_INFO (2) error and
	 * info lines pass but debug lines do not.
	 */
	static final int LEVEL_OFF = 0;
	static final int LEVEL_ERROR = 1;
	static final int LEVEL_INFO = 2;
	static final int LEVEL_DEBUG = 3;
	/**
	 * Indexed by message level in log, and levelNames by logLevel in the header, so each needs an
	 * entry for every level from 0 to 3.
	 */
	static final String[] levelPrefixes = {
		"",
		decode(""),
		decode(""),
		decode("")
	};
	static final String[] levelNames =
	{
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};	
	static SimpleDateFormat dateFormat =
		new SimpleDateFormat(decode(""));
		
	static final boolean verbose = true;
	static final boolean enabled = true;
	
	/**
	 * Stays at LEVEL_DEBUG unless logImmediately replaces it, which the static block only does for
	 * a non-zero platform level.
	 */
	static int logLevel = LEVEL_DEBUG;
	static boolean showMemory =Platform.isShowMemory();
		
	/**
	 * Lazily filled by the log initializer, which runs earlier in textual order and relies on
	 * their default null; having no initializer here keeps those values from being reset
	 * afterwards.
	 */
	static Class managerClass;
	static Class loggerClass;

	public static int counter;
		
	static 
	{
		// These locals shadow the static fields, so the field logLevel changes only inside
		// logImmediately.
		String log = Platform.getLogFile();
		int logLevel = Platform.getLogLevel();
		
		if(logLevel != 0) {
			if(log != null) {
				logImmediately(logLevel, log);
				// With a file and Dispatch.debug set, logImmediately is called a second time to
				// hand standard error to the logger.
				if(Dispatch.debug) {					
					logImmediately(logLevel,System.err);
				}
			} else {
				logImmediately(logLevel, System.err);
			}
		}
	}
	static boolean isDebugEnabled() {
		return logLevel >= Log.LEVEL_DEBUG;
	}
	public static void logImmediately(int logLevel, String logFile)
	{
		try
		{
			// Inserts the current milliseconds before the last dot, e.g. at time 123 out.log
			// becomes out123.log; a name with no dot is used unchanged.
			if(Platform.isUniqueFileNames()) {
				int index = logFile.lastIndexOf('.');
				if(index>=0) {
					String suffix = logFile.substring(index);
					logFile = logFile.substring(0,index)+
							System.currentTimeMillis()+suffix;
				}
			}
			
			// Logged before the switch, so it goes to the previous output under the previous
			// level.
			logDebug(decode("")+logFile);
			logImmediately(logLevel, new PrintStream(new FileOutputStream(logFile)));
		}
		catch (IOException e)
		{
			// A file that cannot be opened is reported on standard error, and the level and output
			// stay as they were.
			System.err.println(ErrorMessages.translate(ErrorMessages.CANNOT_CREATE_LOG_FILE, e));
		}
		
	}

	public static synchronized void logImmediately(int logLevel, PrintStream output)
	{
		// Range check before levelNames is indexed, so e.g. 4 fails with this message rather than
		// an index error.
		if (logLevel < LEVEL_OFF || logLevel > LEVEL_DEBUG)
			throw new RuntimeException(ErrorMessages.LOG_IMMEDIATELY_INVALID_LOG_LEVEL);
		if(output == System.err) {
			logDebug(decode(""));
		}
        if(output == System.out) {
            logDebug(decode(""));
        }

        // The header lines call log.println directly, bypassing the level filter and timestamp
        // that log adds.
        Log.logLevel = logLevel;
		log.suggestOutput(output);
		log.println(Log.LEVEL_INFO, decode("")+Banner.productName+decode("")+new Date()+decode("")+Log.logLevel+decode("")+levelNames[Log.logLevel] + "");
		log.println(Log.LEVEL_INFO, decode("")+Dispatch.versionInfo);
		try
		{
			// Object is loaded by the bootstrap loader, for which getClassLoader may return null,
			// hence the replacement text in that case.
			Object something = new Object();
			Object classloader = something.getClass().getClassLoader();
			log.println(Log.LEVEL_INFO, decode("")+(classloader==null?(Object) decode("") :classloader));
		}
		catch (Throwable t)
		{
			log.println(Log.LEVEL_INFO, decode(""));
		}

		// System.getProperty can throw a SecurityException; the catch writes one fallback line so
		// the output switch still completes.
		try
		{
			log.println(Log.LEVEL_INFO, decode("")+System.getProperty(decode("")));
			log.println(Log.LEVEL_INFO, decode("")+System.getProperty(decode("")));
			log.println(Log.LEVEL_INFO, decode("")+System.getProperty(decode("")));
			log.println(Log.LEVEL_INFO, decode("")+System.getProperty(decode("")));
			log.println(Log.LEVEL_INFO, decode("")+System.getProperty(decode(""))+""+System.getProperty(decode(""))+"" +System.getProperty(decode("")));
		}
		catch (Throwable t)
		{
			log.println(Log.LEVEL_INFO, decode(""));
		}
	}


	static void logError(String s)
	{
		log(LEVEL_ERROR, s);
	}

	static void logDebug(String s)
	{
		log(LEVEL_DEBUG, s);
	}

	/**
	 * Creates an exception only to capture the current call stack and logs it as one debug
	 * message; nothing is thrown.
	 */
	public static void printStackTrace()
	{
		Exception x;
		x = new Exception(ErrorMessages.DELIBERATE_EXCEPTION);
		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		x.printStackTrace(pw);
		pw.flush();
		logDebug(writer.toString());
	}

	public static void printStackTrace(Throwable throwable)
	{
		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		throwable.printStackTrace(pw);
		pw.flush();
		logDebug(writer.toString());
	}

	/**
	 * Skips the message when no logger exists or its level is above logLevel, e.g. a debug (3)
	 * call at logLevel 2 prints nothing.
	 */
	public static void log(int level, String s)
	{
		if (log != null && logLevel >= level)
		{
			String prefix = showMemory?decode("")+Runtime.getRuntime().freeMemory()+"":"";
			log.println(level, System.currentTimeMillis()+prefix+" "+levelPrefixes[level] + s);
		}
	}

	public static void flush()
	{
		log.flush();
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so the call can sit in a static field
	 * initializer.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException classNotFoundException) {
			throw new NoClassDefFoundError(classNotFoundException.getMessage());		
		}	
	}

	// Decodes an obfuscated string literal
	private static String decode(String s)
	{
		// XORs each character of a copy with a key that repeats every five positions, so applying
		// it twice returns the input.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 73;
					break;
				case 1:
					key = 67;
					break;
				case 2:
					key = 6;
					break;
				case 3:
					key = 98;
					break;
				default:
					key = 123;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
}
