/*
 * Writes each line, ignoring its level, to the most recently suggested PrintStream and closes the
 * replaced stream; without a stream every call does nothing.
 */
package com.lantelio.jintegra;

import com.lantelio.spi.Logger;

import java.io.PrintStream;

public class LoggerImpl implements Logger
{
	PrintStream output;
	public void suggestOutput(PrintStream output)
	{
		PrintStream old = this.output;
		this.output = output;
		if (old != null)
			old.close();
	}
	public void flush()
	{
		if (output != null)
			output.flush();
	}
	public void println(int level, String s)
	{
		if (output != null)
			output.println(s);
	}
}
