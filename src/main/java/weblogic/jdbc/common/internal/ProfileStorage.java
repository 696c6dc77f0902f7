package weblogic.jdbc.common.internal;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.server.Server;

/**
 * Where the JDBC pools keep their profiles: each profile is one XML record on a line of a file in
 * the working directory named after the server (leaked connections in &lt;server&gt;slcn.tsf,
 * statement runs in &lt;server&gt;sstm.tsf), in the form the connector's profile storage uses.
 */
public final class ProfileStorage {

    private static final String STORAGE_LEAKED_CONNECTION = "slcn";
    private static final String STORAGE_STATEMENT = "sstm";

    private ProfileStorage() {
    }

    public static void storeLeakedConnTrace(ConnectionLeakProfile p) {
        if (p.getPoolName() == null || p.getStackTrace() == null) return;
        StringBuffer trace = new StringBuffer("<connleak>");
        trace.append("<pool>").append(XMLElementMBeanDelegate.escape(p.getPoolName())).append("</pool>");
        trace.append("<stacktrace>").append(URLEncoder.encode(p.getStackTrace()))
             .append("</stacktrace>");
        trace.append("</connleak>");
        writeString(STORAGE_LEAKED_CONNECTION, trace.toString());
    }

    public static void storeStatementTrace(StatementProfile p) {
        if (p.getPoolName() == null || p.getStatementText() == null) return;
        StringBuffer trace = new StringBuffer("<stmt>");
        trace.append("<pool>").append(XMLElementMBeanDelegate.escape(p.getPoolName())).append("</pool>");
        trace.append("<sql>").append(URLEncoder.encode(p.getStatementText())).append("</sql>");
        trace.append("<thread>").append(URLEncoder.encode(String.valueOf(p.getThreadId())))
             .append("</thread>");
        trace.append("<start>").append(p.getStartTime()).append("</start>");
        trace.append("<stop>").append(p.getStopTime()).append("</stop>");
        for (Iterator it = p.getParameters().entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            trace.append("<param index=\"").append(e.getKey()).append("\">")
                 .append(URLEncoder.encode(String.valueOf(e.getValue()))).append("</param>");
        }
        trace.append("</stmt>");
        writeString(STORAGE_STATEMENT, trace.toString());
    }

    private static synchronized void writeString(String storage, String record) {
        String server = Server.getConfig() == null ? "" : Server.getConfig().getName();
        Writer w = null;
        try {
            w = new FileWriter(server + storage + ".tsf", true);
            w.write(record);
            w.write("\n");
        } catch (IOException e) {
            // a profile that can't be kept is dropped
        } finally {
            if (w != null) try { w.close(); } catch (IOException e) { }
        }
    }
}
