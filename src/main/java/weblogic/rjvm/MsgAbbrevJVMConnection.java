package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;

/**
 * A connection to a remote JVM that sends its messages with abbreviated headers: the size of the
 * abbreviation table and the header length are agreed at login (init). Its messages go to its
 * dispatcher.
 */
public abstract class MsgAbbrevJVMConnection {

    private int abbrevTableSize = 255;
    private int headerLength = 19;
    private MessageDispatcher dispatcher;
    private boolean adminQOS;
    private boolean downgraded;

    /** The abbreviation table size and header length that both ends accept. */
    protected final void init(int abbrevTableSize, int headerLength) {
        this.abbrevTableSize = abbrevTableSize;
        this.headerLength = headerLength;
    }

    public final int getAbbrevTableSize() {
        return abbrevTableSize;
    }

    public final int getHeaderLength() {
        return headerLength;
    }

    public final synchronized MessageDispatcher getDispatcher() {
        return dispatcher;
    }

    public final synchronized void setDispatcher(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Marks the connection as carrying administration traffic. */
    public final void setAdminQOS() {
        adminQOS = true;
    }

    public final boolean isAdminQOS() {
        return adminQOS;
    }

    /** The peer sent no version: it speaks the older protocol, without abbreviations. */
    protected final void doDownGrade() {
        downgraded = true;
        abbrevTableSize = 0;
    }

    public final boolean isDowngraded() {
        return downgraded;
    }

    public abstract void connect(InetAddress addr, int port) throws IOException;

    public abstract void sendMsg(OutgoingMessage msg) throws IOException;

    public abstract void close();

    public abstract boolean isClosed();

    public void ensureForceClose() {
        close();
    }
}
