package weblogic.platform;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

/**
 * The Java virtual machine the server runs in; getVM() gives the JRockit subclass on that VM.
 */
public class VM {

    private static VM theVM;

    public static synchronized VM getVM() {
        if (theVM == null) {
            String name = System.getProperty("java.vm.name", "");
            theVM = name.toUpperCase().indexOf("JROCKIT") > -1 ? new JRockitVM() : new VM();
        }
        return theVM;
    }

    /** Writes the stack of every live thread to the file. */
    public void fileThreadDump(String fileName) throws IOException {
        PrintWriter pw = new PrintWriter(new FileWriter(fileName));
        try {
            Map stacks = Thread.getAllStackTraces();
            for (Iterator it = stacks.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry e = (Map.Entry) it.next();
                Thread t = (Thread) e.getKey();
                pw.println("\"" + t.getName() + "\" priority=" + t.getPriority()
                    + (t.isDaemon() ? " daemon" : "") + " " + t.getState());
                StackTraceElement[] frames = (StackTraceElement[]) e.getValue();
                for (int i = 0; i < frames.length; i++) pw.println("\tat " + frames[i]);
                pw.println();
            }
        } finally {
            pw.close();
        }
    }
}
