// Stand-in for the SNMP toolkit's RunCmd: runs a shell command on a thread of its own, collecting
// its output; exitValue stays -1 until the command ends.
package com.adventnet.utils.agent;

import java.io.IOException;
import java.io.InputStream;

public class RunCmd extends Thread
{
    public int exitValue = -1;
    public StringBuffer stdout = new StringBuffer();
    public StringBuffer stderr = new StringBuffer();
    private final String command;
    private Process process;

    public RunCmd(String command)
    {
        this.command = command;
        setDaemon(true);
    }

    public void run()
    {
        try {
            process = new ProcessBuilder("/bin/sh", "-c", command).start();
            Thread err = copy(process.getErrorStream(), stderr);
            Thread out = copy(process.getInputStream(), stdout);
            int rc = process.waitFor();
            out.join();
            err.join();
            exitValue = rc;
        } catch (IOException e) {
            stderr.append(e.getMessage());
        } catch (InterruptedException e) {
            stderr.append("interrupted");
        }
    }

    private static Thread copy(final InputStream in, final StringBuffer to)
    {
        Thread t = new Thread() {
            public void run()
            {
                byte[] b = new byte[1024];
                try {
                    for (int n; (n = in.read(b)) > 0;) to.append(new String(b, 0, n));
                } catch (IOException e) {
                }
            }
        };
        t.start();
        return t;
    }

    /** Kills the command. */
    public void stopCommand()
    {
        if (process != null) process.destroy();
        interrupt();
    }
}
