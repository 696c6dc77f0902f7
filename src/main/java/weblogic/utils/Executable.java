/*
 * Runs an external command as a child process and reports whether it exited with status zero. Two
 * Drainer threads copy its output and error into sinks chosen through the setters: byte streams
 * (System.out by default), or a pair of CharArrayWriters after setUseCharWriter. That mode and the
 * byte-reader flag are instance state, read by exec and by each Drainer while it runs, so they
 * must be set before exec. exec launches the child, starts draining, writes and closes its input,
 * then waits for exit and for both drains. On OpenVMS a javac command is routed through a helper
 * script and an argument file.
 */
package weblogic.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.StringTokenizer;

public class Executable
{
        private static final boolean debug = false;
        private static final boolean verbose = false;

        /**
         * The child from the latest exec; it stays null until a launch succeeds, and getExitValue
         * reads it.
         */
        private Process process;
        /**
         * Both sinks default to System.out, so without setters the child's error output is
         * interleaved with its normal output.
         */
        private OutputStream stdout = System.out;
        private OutputStream stderr = System.out;
        private InputStream stdin = null;

        /**
         * The search list for resolveExecutable starts as java.library.path, not a shell search
         * path; setPath replaces it whole.
         */
        private String path = System.getProperty("java.library.path");
        private String pathSeparator =
                System.getProperty("path.separator");

        private CharArrayWriter outwriter, errwriter;
        /**
         * useByteWriter picks the byte-stream sinks (true) or the CharArrayWriters; useByteReader
         * matters only in character mode.
         */
        private boolean useByteWriter = true,
                        useByteReader = false;

        private static boolean isOpenVMS = false;

        static {
           if ((System.getProperty("os.name")).compareTo("OpenVMS") == 0)
                isOpenVMS = true;
        }

        public Executable()
        {
        }

        public Executable(OutputStream out)
        {
                stdout = out;
                stderr = out;
        }

        public Executable(OutputStream out, OutputStream err)
        {
                stdout = out;
                stderr = err;
        }

        public final synchronized boolean
        exec(String cmd[])
        {
                return exec(cmd, null);
        }

        public final synchronized boolean
        exec(String cmd[], String envp[])
        {
                return exec(cmd, envp, null);
        }

        /**
         * Returns true only when the child launched and exited with 0. A launch failure writes the
         * stack trace to the output sink and returns false. Being synchronized, one instance runs
         * one command at a time.
         */
        public final synchronized boolean
        exec(String cmd[], String envp[], File workingDir)
        {
                boolean result;
                try {

                    // cmd must hold at least one element; only an exact javac on OpenVMS takes
                    // this branch.
                    if (isOpenVMS && cmd[0].equals("javac")) {
                      /* do an workaround for long command lines */
                      String parm_fname = 
                        "vmsargs" + Double.toString(Math.random()).substring(2) + ".txt";

                      PrintWriter pw = new PrintWriter(
                                         new FileOutputStream("WEBLOGIC_BIN/" + parm_fname, false));

                      for (int i = 1; i < cmd.length; i++) {
                        pw.println(cmd[i]);
                      }
                      pw.close();

                      String[] new_cmd = {"WEBLOGIC_BIN:vms_javac.com", parm_fname }; 

                      if (envp != null)
                        process = Runtime.getRuntime().exec(new_cmd, envp, workingDir);
                      else 
                        process = Runtime.getRuntime().exec(new_cmd, null, workingDir);

                    } else {
  
                      // The resolved path is written back into the caller's array. Resolution
                      // checks this JVM's working directory and search list, not workingDir.
                      cmd[0] = resolveExecutable(cmd[0]);

                      // workingDir is passed on with or without envp; with a null envp the
                      // child inherits the current environment.
                      if (envp != null)
                        process = Runtime.getRuntime().exec(cmd, envp, workingDir);
                      else 
                        process = Runtime.getRuntime().exec(cmd, null, workingDir);

                    }
                } catch (java.io.IOException e) {
                        try
                        {
                            // The launch error goes where the child's output would have gone; in
                            // character mode that is outwriter.
                            if(useByteWriter)
                            {
                                ByteArrayOutputStream os =
                                    new ByteArrayOutputStream();
                                e.printStackTrace(new PrintStream(os));
                                stdout.write(os.toByteArray());
                            }
                            else
                            {
                                CharArrayWriter wr = new CharArrayWriter();
                                e.printStackTrace(new PrintWriter(wr));
                                outwriter.write(wr.toString());
                            }
                        }
                        catch (IOException ignore)
                        {
                        }
                        return false;
                }

                Thread outThread, errThread;

                if(useByteWriter)
                {
                    outThread =
                        new Drainer(this, process.getInputStream(), stdout);
                    errThread =
                        new Drainer(this, process.getErrorStream(), stderr);
                }
                else
                {
                    outThread = new Drainer(this,
                                            process.getInputStream(),
                                            outwriter);
                    errThread = new Drainer(this,
                                            process.getErrorStream(),
                                            errwriter);
                }

                // Draining starts before any input is written, so the child can keep producing
                // output while it is still being fed.
                outThread.start();
                errThread.start();

                // stdin is read to its end and copied while the output is being drained. The
                // caller's stream is left open.
                if (stdin != null) {
                        // Input is copied byte by byte until stdin ends; a failure goes to
                        // handleIOException, and the child's input is still closed below.
                        OutputStream out = process.getOutputStream();
                        try {
                            for (int inbyte; (inbyte = stdin.read()) != -1;)
                                out.write(inbyte);
                            out.flush();
                        } catch (IOException e) {
                            handleIOException(e);
                        }
                }

                try
                {
                    // Closing the child's input lets it see end of input; a child that reads until
                    // EOF would otherwise never exit, and waitFor would block.
                    process.getOutputStream().close();
                }
                catch(IOException ex)
                {
                    ex.printStackTrace();
                }

                try {
                        // Joining both drainers after exit makes sure all output has reached the
                        // sinks before the result is returned.
                        result = (process.waitFor() == 0);
                        outThread.join();
                        errThread.join();
                } catch (InterruptedException e) {
                        // On interrupt the drainers are not joined, so they may still be writing
                        // after false is returned.
                        System.out.println(e);
                        result = false;
                }

                return result;
        }

        /**
         * Process.exitValue throws IllegalThreadStateException if the child has not exited yet.
         */
        public int
        getExitValue()
                throws InterruptedException
        {
                return process.exitValue();
        }

        /**
         * Hook for failures while copying stdin or draining; it may run on drainer threads, and
         * subclasses can override the stack-trace default.
         */
        protected void
        handleIOException(IOException e)
        {
                e.printStackTrace();
        }

        /**
         * A name that exists relative to the working directory is returned as is. Otherwise each
         * search entry is tried with name and then name.exe, and the first match's absolute path
         * is returned; e.g. with path /a:/b and only /b/tool.exe present, tool becomes
         * /b/tool.exe. With no match, the bare name is left for the platform lookup.
         */
        private String resolveExecutable(String name)
        {
                File f = new File(name);
                if( ! f.exists() )
                {
                        // then try searching the path
                        StringTokenizer st =
                                new StringTokenizer(path, pathSeparator);
                        while( st.hasMoreTokens() )
                        {
                                f = new File(st.nextToken());
                                File progF = new File(f, name);
                                if( progF.exists() )
                                        return progF.getAbsolutePath();

                                // else add .exe to the name
                                File execF = new File(f, name + ".exe");
                                if( execF.exists() )
                                {
                                    return execF.getAbsolutePath();
                                }
                        }

                        // Otherwise just return the name of the program
                        // and let the systems exec() find the program
                        return name;
                }

                return name;
        }

        public void setPath(String p)
        {
                path = p;
        }

        public final void setStderr(OutputStream out)
        {
                stderr = out;
        }

        public final void setStdin(InputStream inStream)
        {
                stdin = inStream;
        }

        public final void setStdout(OutputStream out)
        {
                stdout = out;
        }

        /**
         * Affects only character mode: each byte value from 0 to 255 is passed into the writer as
         * a char, with no charset decoding.
         */
        public final void setUseByteReader()
        {
            useByteReader = true;
        }

        /**
         * After this call, launch errors and drained output go to these writers instead of the
         * byte streams.
         */
        public final void setUseCharWriter(CharArrayWriter out,
			                   CharArrayWriter err)
        {
            outwriter = out;
            errwriter = err;
            useByteWriter = false;
        }

        /**
         * Copies one child stream into one sink on its own thread until the stream ends, then
         * closes that stream.
         */
        private static class
        Drainer
            extends Thread
        {
                private final Executable owner;
                private OutputStream out;
                private InputStream in;
                private CharArrayWriter writer;

                Drainer(Executable owner, InputStream in,
                        CharArrayWriter out)
                {
                        this.owner = owner;
                        this.in = in;
                        this.writer = out;
                }

                Drainer(Executable owner, InputStream in,
                        OutputStream out)
                {
                        this.owner = owner;
                        this.in = in;
                        this.out = out;
                }

                public void
                run()
                {
                        // Byte mode decodes with the default charset and rewrites each line with
                        // the platform line separator, so a final unterminated line gains one.
                        // Flushing per line lets output appear as the child produces it.
                        if(this.owner.useByteWriter)
                        {
                            BufferedReader _reader =
                                new BufferedReader(new InputStreamReader(in));
                            // The PrintWriter is left unclosed so the caller's stream stays open;
                            // PrintWriter raises no write errors, so only read failures reach the
                            // catch.
                            PrintWriter _writer = new PrintWriter(out);

                            try
                            {
                                String s;
                                while((s = _reader.readLine()) != null )
                                {
                                    _writer.println(s);
                                    _writer.flush();
                                }
                            } catch( IOException e ) {
                                owner.handleIOException(e);
                            }
                        }
                        else
                        {
                                InputStreamReader _reader = null;
                                FilterInputStream _diStream = null;
                                if( !owner.useByteReader )
                                {
                                    _reader = new InputStreamReader(in);
                                }
                                else
                                {
                                    _diStream = new DataInputStream(in);
                                }

                                int s;

                                try
                                {
                                    if( _reader != null )
                                    {
                                        while((s = _reader.read()) != -1)
                                        {
                                            writer.write(s);
                                        }
                                    }
                                    else
                                    {
                                        while((s = _diStream.read()) != -1)
                                        {
                                            writer.write(s);
                                        }
                                    }
                                }
                                catch( Exception check )
                                {
                                    // means we've got a problem, maybe
                                    // with the Exec process
                                    try
                                    {
                                        // Only a failure closes the reader and the writer; the
                                        // normal path closes just the child stream below.
                                        if( _reader != null )
                                        {
                                            _reader.close();
                                        }
                                        else
                                        {
                                            _diStream.close();
                                        }
                                        writer.close();
                                    }
                                    catch( IOException err )
                                    {
                                        owner.handleIOException(err);
                                    }
                                }
                        }

                        try
                        {
                            in.close();
                        }
                        catch(IOException err)
                        {
                            err.printStackTrace();
                        }
                }
        }
}
