package weblogic.t3.srvr;

import java.net.Socket;

import weblogic.socket.MuxableSocket;
import weblogic.socket.SocketMuxer;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.time.server.ScheduledTrigger;

/**
 * The server's scavenger: once a minute it cleans up the connections whose socket has closed
 * without the muxer being told (a peer gone while no read was pending).
 */
final class Scavenger implements Triggerable {

    static final long PERIOD = 60000;

    Scavenger() {
        ScheduledTrigger t = new ScheduledTrigger(new TimeRepeat(PERIOD), this,
            TimeEventGenerator.getHighPriorityOne());
        t.setDaemon(true);
        try {
            t.schedule();
        } catch (TimeTriggerException e) {
            throw new weblogic.utils.AssertionError("Could not schedule the scavenger", e);
        }
    }

    public void trigger(Schedulable schedulable) {
        MuxableSocket[] sockets = SocketMuxer.getMuxer().getSockets();
        for (int i = 0; i < sockets.length; i++) {
            Socket s = sockets[i].getRawSocket();
            if (sockets[i].isClosed() || s == null || s.isClosed()) {
                SocketMuxer.getMuxer().cleanup(sockets[i]);
            }
        }
    }
}
