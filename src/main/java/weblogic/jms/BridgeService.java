package weblogic.jms;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.logging.LogOutputStream;
import weblogic.management.configuration.BridgeDestinationCommonMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JMSBridgeDestinationMBean;
import weblogic.management.configuration.MessagingBridgeMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The messaging bridges of the server: each bridge targeted to this server and configured as
 * started forwards the messages of its source JMS destination to its target JMS destination while
 * the server runs. Quality of service: "Atmost-once" acknowledges a message when received,
 * "Duplicate-okay" only after it was sent on; "Exactly-once" needs a transaction over both
 * destinations, which a bridge of two plain JMS connections can't give, so the bridge runs as
 * "Duplicate-okay" when degrading is allowed and does not start otherwise. A bridge that fails to
 * start is logged; the others still run.
 */
public final class BridgeService implements ServerLifeCycle {

    static final String EXACTLY_ONCE = "Exactly-once";
    static final String ATMOST_ONCE = "Atmost-once";

    private static final LogOutputStream log = new LogOutputStream("MessagingBridge");

    private final List configured = new ArrayList();
    private final List running = new ArrayList();

    public BridgeService() {
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        DeploymentMBean[] deployments = Server.getConfig().getDeployments();
        for (int i = 0; deployments != null && i < deployments.length; i++) {
            if (deployments[i] instanceof MessagingBridgeMBean) configured.add(deployments[i]);
        }
    }

    public void resume() throws ServerLifecycleException {
        for (int i = 0; i < configured.size(); i++) {
            MessagingBridgeMBean mb = (MessagingBridgeMBean) configured.get(i);
            if (!mb.isStarted()) continue;
            Bridge b = new Bridge(mb);
            try {
                b.start();
                running.add(b);
            } catch (Exception e) {
                b.stop();
                log.error("Messaging bridge " + mb.getName() + " failed to start", e);
            }
        }
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        forceSuspend();
        callback.suspendSuccessfullyCompleted(this);
    }

    /** Stops every running bridge; resume starts them again. */
    public void forceSuspend() throws ServerLifecycleException {
        for (int i = running.size() - 1; i >= 0; i--) ((Bridge) running.get(i)).stop();
        running.clear();
    }

    public void shutdown() throws ServerLifecycleException {
        forceSuspend();
        configured.clear();
    }

    /** One bridge: a consumer on the source and a producer on the target, each on its own connection. */
    private static final class Bridge implements MessageListener, Runnable {
        final MessagingBridgeMBean mbean;
        private Connection source;
        private Connection target;
        private MessageConsumer consumer;
        private MessageProducer producer;
        private boolean ackAfterSend;
        private volatile boolean stopped;
        private Thread poller;

        Bridge(MessagingBridgeMBean mbean) {
            this.mbean = mbean;
        }

        void start() throws NamingException, JMSException {
            String qos = mbean.getQualityOfService();
            if (EXACTLY_ONCE.equalsIgnoreCase(qos) && !mbean.isQOSDegradationAllowed()) {
                throw new JMSException("Quality of service " + qos + " is not available");
            }
            ackAfterSend = !ATMOST_ONCE.equalsIgnoreCase(qos);

            JMSBridgeDestinationMBean in = jmsDestination(mbean.getSourceDestination());
            JMSBridgeDestinationMBean out = jmsDestination(mbean.getTargetDestination());
            Context inCtx = context(in);
            Context outCtx = context(out);
            Destination inDest = (Destination) inCtx.lookup(in.getDestinationJNDIName());
            Destination outDest = (Destination) outCtx.lookup(out.getDestinationJNDIName());

            target = connect(outCtx, out);
            producer = target.createSession(false, Session.AUTO_ACKNOWLEDGE).createProducer(outDest);

            source = connect(inCtx, in);
            Session s = source.createSession(false,
                ackAfterSend ? Session.CLIENT_ACKNOWLEDGE : Session.AUTO_ACKNOWLEDGE);
            String selector = mbean.getSelector();
            if (mbean.isDurabilityEnabled() && inDest instanceof Topic) {
                consumer = s.createDurableSubscriber((Topic) inDest, mbean.getName(), selector, false);
            } else {
                consumer = s.createConsumer(inDest, selector);
            }
            if (mbean.isAsyncEnabled()) {
                consumer.setMessageListener(this);
            } else {
                poller = new Thread(this, "MessagingBridge " + mbean.getName());
                poller.setDaemon(true);
                poller.start();
            }
            source.start();
        }

        private static JMSBridgeDestinationMBean jmsDestination(BridgeDestinationCommonMBean d)
                throws JMSException {
            if (!(d instanceof JMSBridgeDestinationMBean)) {
                throw new JMSException("Bridge destination " + (d == null ? null : d.getName())
                    + " is not a JMS bridge destination");
            }
            return (JMSBridgeDestinationMBean) d;
        }

        private static Context context(JMSBridgeDestinationMBean d) throws NamingException {
            Hashtable env = new Hashtable();
            if (d.getInitialContextFactory() != null) {
                env.put(Context.INITIAL_CONTEXT_FACTORY, d.getInitialContextFactory());
            }
            if (d.getConnectionURL() != null && d.getConnectionURL().length() > 0) {
                env.put(Context.PROVIDER_URL, d.getConnectionURL());
            }
            return new InitialContext(env);
        }

        private static Connection connect(Context ctx, JMSBridgeDestinationMBean d)
                throws NamingException, JMSException {
            ConnectionFactory cf = (ConnectionFactory) ctx.lookup(d.getConnectionFactoryJNDIName());
            return d.getUserName() == null ? cf.createConnection()
                : cf.createConnection(d.getUserName(), d.getUserPassword());
        }

        public void onMessage(Message m) {
            try {
                producer.send(m);
                if (ackAfterSend) m.acknowledge();
            } catch (JMSException e) {
                log.error("Messaging bridge " + mbean.getName() + " failed to forward a message", e);
            }
        }

        /** The synchronous bridge: receive, forward, until stopped. */
        public void run() {
            long wait = Math.max(1, mbean.getScanUnitMilliseconds());
            while (!stopped) {
                try {
                    Message m = consumer.receive(wait);
                    if (m != null) onMessage(m);
                } catch (JMSException e) {
                    if (!stopped) log.error("Messaging bridge " + mbean.getName() + " stopped", e);
                    return;
                }
            }
        }

        void stop() {
            stopped = true;
            close(source);
            close(target);
        }

        private static void close(Connection c) {
            try {
                if (c != null) c.close();
            } catch (JMSException e) {
            }
        }
    }
}
