package weblogic.management.console.utils;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import weblogic.utils.NestedException;

public class ConsoleException extends NestedException
{

	private List mSubs = null;



	public ConsoleException(String message)
	{
		super(message);
	}



	public ConsoleException(String message, Throwable t)
	{
		super(message, t);
	}



	public ConsoleException(Throwable t)
	{
		super(t);
	}



	/**
	 * Added throwables are kept in order and reported after this one by printStackTrace and
	 * toString.
	 */
	public void add(Throwable t)
	{
		if (mSubs == null)
		{
			mSubs = new ArrayList();
		}
		mSubs.add(t);
	}



	/**
	 * Prints this <code>Throwable</code> and its backtrace to the standard error stream.
	 */
	public void printStackTrace()
	{
		printStackTrace(System.err);
	}



	/**
	 * Prints this <code>Throwable</code> and its backtrace to the specified print stream,
	 * followed by those of the added throwables.
	 */
	public void printStackTrace(PrintStream s)
	{
		super.printStackTrace(s);
		if (mSubs != null)
		{
			for (int i = 0; i < mSubs.size(); i++)
			{
				// A dashed line separates each added throwable's trace from the one before it.
				s.println("----------------------------");
				Throwable t = (Throwable) mSubs.get(i);
				t.printStackTrace(s);
			}
		}
	}



	/**
	 * Prints this <code>Throwable</code> and its backtrace to the specified print writer,
	 * followed by those of the added throwables.
	 */
	public void printStackTrace(PrintWriter s)
	{
		super.printStackTrace(s);
		if (mSubs != null)
		{
			for (int i = 0; i < mSubs.size(); i++)
			{
				s.println("----------------------------");
				Throwable t = (Throwable) mSubs.get(i);
				t.printStackTrace(s);
			}
		}
	}



	/**
	 * Returns a short description of this throwable, followed by the
	 * descriptions of the added throwables, if any.
	 */
	public String toString()
	{
		// With nothing added, the output is exactly the NestedException description.
		if (mSubs == null)
		{
			return super.toString();
		}
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		printWriter.println(super.toString());
		for (int i = 0; i < mSubs.size(); i++)
		{
			printWriter.println("----------------------------");
			printWriter.println(mSubs.get(i).toString());
		}
		return stringWriter.toString();
	}

}
