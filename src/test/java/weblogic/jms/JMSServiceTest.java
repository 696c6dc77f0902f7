package weblogic.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.AccessController;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.naming.Context;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.jms.backend.BEConnection;
import weblogic.jms.backend.BEConsumer;
import weblogic.jms.backend.BEConsumerCreateRequest;
import weblogic.jms.backend.BEDestination;
import weblogic.jms.backend.BEMessageReference;
import weblogic.jms.backend.BESessionAcknowledgeRequest;
import weblogic.jms.backend.BESessionRecoverRequest;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.TextMessageImpl;
import weblogic.jms.dispatcher.Dispatcher;
import weblogic.jms.dispatcher.DispatcherManager;
import weblogic.jms.dispatcher.InvocableManager;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.JMSConnectionFactoryMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.JMSDurableSubscriberRuntimeMBean;
import weblogic.rjvm.RemoteCallTest;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.t3.srvr.T3Srvr;

/**
 * The JMS server behind the licence check, each run a server process of its own: the start's
 * configuration, the kernel and the security service with the example domain's realm, then the
 * naming service, the JMS service and the messaging bridges of the service list, initialized and
 * resumed as the list does it; the server then runs, MBean authorization on, as the start's resume
 * leaves it. A client in the same process finds the connection factory and the destinations under
 * their JNDI names and uses the JMS API, as clients in JVMs of their own do over t3; the rules
 * underneath are tried through the back end's own sessions, reached by the dispatcher.
 */
public class JMSServiceTest {

  private static final String[] SERVICES = {
    "weblogic.jndi.internal.NamingService",
    "weblogic.jms.JMSServiceServerLifeCycleImpl",
    "weblogic.jms.BridgeService",
  };

  /**
   * args: what to do (api, keys, send, receive, peek, subscribe, durable, red, recover, twice, delete, unsubscribe, ackrule, prepare,
   * commit, serve: listen for clients in other JVMs), then the JNDI name of a destination; or client, what
   * the client does (send, listen, names, hold or take) and the server's t3 URL.
   */
  public static void main(String[] args) throws Throwable {
    if (args[0].equals("client")) {
      client(args[1], args[2]);
      return;
    }
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    if (args[0].equals("serve")) {
      RemoteCallTest.serve();
    } else {
      Kernel.initialize(Server.getConfig());
      Kernel.start();
      Admin.getInstance().start();
      new SecurityServiceManager(kernelId).initialize(kernelId);
    }
    ServerLifeCycle[] services = new ServerLifeCycle[SERVICES.length];
    for (int i = 0; i < services.length; i++) {
      services[i] = (ServerLifeCycle) Class.forName(SERVICES[i]).newInstance();
      services[i].initialize(null);
    }
    Admin.getInstance().postStart();
    for (int i = 0; i < services.length; i++) services[i].resume();
    DeployCommandTest.running(srvr);

    System.out.println("JMS server jms " + (JMSService.getJMSService().findBackEnd("jms") != null));
    if (args[0].equals("serve")) {
      System.out.println("listening");
      while (System.in.read() >= 0);
      System.exit(0);
    }
    Context ctx = JMSService.getJMSService().getContext();
    Destination dest = (Destination) ctx.lookup(args[1]);
    JMSID destId = ((DestinationImpl) dest).getDestinationId();
    if (args[0].equals("prepare") || args[0].equals("commit")) {
      XAResource xa = JMSService.getJMSService().findBackEnd("jms").getBEXAResource();
      Xid xid = new TestXid();
      if (args[0].equals("prepare")) {
        xa.start(xid, XAResource.TMNOFLAGS);
        send((BEDestination) InvocableManager.invocableFind(20, destId), "in tran", DeliveryMode.PERSISTENT);
        xa.end(xid, XAResource.TMSUCCESS);
        System.out.println("prepared " + (xa.prepare(xid) == XAResource.XA_OK));
      } else {
        System.out.println("in doubt " + xa.recover(XAResource.TMSTARTRSCAN).length);
        Object[] c = consume(destId, null, null, null);
        System.out.println("before commit " + ((BEConsumer) c[2]).receive(300));
        xa.commit(xid, false);
        receive((BEConsumer) c[2]);
        close(c);
      }
    } else if (args[0].equals("api")) {
      // a client of the JMS API: the connection factory and the destination from JNDI
      ConnectionFactory cf = (ConnectionFactory) ctx.lookup("jms/cf");
      Connection con = cf.createConnection();
      javax.jms.Session s = con.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
      MessageProducer producer = s.createProducer(dest);
      TextMessage m = s.createTextMessage("hello");
      m.setStringProperty("from", "api");
      producer.send(m);
      System.out.println("sent " + (m.getJMSMessageID() != null));
      MessageConsumer consumer = s.createConsumer(dest);
      System.out.println("nothing before start " + consumer.receiveNoWait());
      con.start();
      TextMessage got = (TextMessage) consumer.receive(2000);
      System.out.println("got " + got.getText() + " from " + got.getStringProperty("from")
                         + " id " + got.getJMSMessageID().equals(m.getJMSMessageID()));
      final Object[] heard = new Object[1];
      javax.jms.Session listening = con.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
      listening.createConsumer(dest).setMessageListener(new MessageListener() {
        public void onMessage(Message message) {
          synchronized (heard) {
            heard[0] = message;
            heard.notifyAll();
          }
        }
      });
      producer.send(s.createTextMessage("to the listener"));
      synchronized (heard) {
        if (heard[0] == null) heard.wait(5000);
      }
      System.out.println("listener got " + ((TextMessage) heard[0]).getText());
      listening.close();
      for (int i = 0; i < 2; i++) {
        TextMessage k = s.createTextMessage("kind " + (char) ('a' + i));
        k.setStringProperty("kind", String.valueOf((char) ('a' + i)));
        producer.send(k);
      }
      MessageConsumer selecting = s.createConsumer(dest, "kind = 'b'");
      System.out.println("selected " + ((TextMessage) selecting.receive(2000)).getText()
                         + ", then " + selecting.receiveNoWait());
      System.out.println("left " + ((TextMessage) consumer.receive(2000)).getText());
      con.close();
    } else if (args[0].equals("keys")) {
      // sent through the JMS API, taken in the order of each queue's destination keys
      Connection con = ((ConnectionFactory) ctx.lookup("jms/cf")).createConnection();
      javax.jms.Session s = con.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
      MessageProducer producer = s.createProducer(dest);
      producer.send(s.createTextMessage("low"), DeliveryMode.PERSISTENT, 1, 0);
      producer.send(s.createTextMessage("high"), DeliveryMode.PERSISTENT, 9, 0);
      Destination ranked = (Destination) ctx.lookup("jms/ranked");
      MessageProducer rankedProducer = s.createProducer(ranked);
      for (int rank = 10; rank >= 8; rank--) {
        TextMessage m = s.createTextMessage("rank " + rank);
        m.setStringProperty("rank", String.valueOf(rank));
        rankedProducer.send(m);
      }
      con.start();
      MessageConsumer byPriority = s.createConsumer(dest);
      MessageConsumer byRank = s.createConsumer(ranked);
      System.out.println("took " + ((TextMessage) byPriority.receive(2000)).getText() + ", "
                         + ((TextMessage) byPriority.receive(2000)).getText() + "; "
                         + ((TextMessage) byRank.receive(2000)).getText() + ", "
                         + ((TextMessage) byRank.receive(2000)).getText() + ", "
                         + ((TextMessage) byRank.receive(2000)).getText());
      con.close();
    } else if (args[0].equals("ackrule")) {
      BEDestination be = (BEDestination) InvocableManager.invocableFind(20, destId);
      for (int i = 0; i < 3; i++) send(be, "m" + i, DeliveryMode.PERSISTENT);
      Object[] c = consume(destId, null, null, null);
      Dispatcher dispatcher = (Dispatcher) c[3];
      long[] seq = new long[3];
      for (int i = 0; i < 3; i++) seq[i] = receive((BEConsumer) c[2]).getSequenceNumber();
      // acknowledging the second acknowledges the first; recover gives the third back
      dispatcher.dispatchSync(new BESessionAcknowledgeRequest((JMSID) c[1], seq[1]));
      dispatcher.dispatchSync(new BESessionRecoverRequest((JMSID) c[1], seq[2]));
      BEMessageReference ref = receive((BEConsumer) c[2]);
      dispatcher.dispatchSync(new BESessionAcknowledgeRequest((JMSID) c[1], ref.getSequenceNumber()));
      System.out.println("then " + ((BEConsumer) c[2]).receive(300));
      close(c);
    } else if (args[0].equals("send") || args[0].equals("subscribe")) {
      BEDestination be = (BEDestination) InvocableManager.invocableFind(20, destId);
      if (args[0].equals("subscribe")) {
        close(consume(destId, "client", "sub", null));
        close(consume(destId, "client", "red", RED));
        send(be, "red", DeliveryMode.PERSISTENT);
      }
      send(be, "kept", DeliveryMode.PERSISTENT);
      send(be, "lost", DeliveryMode.NON_PERSISTENT);
      subscribers();
    } else if (args[0].equals("recover")) {
      // a durable subscriber receives two, recovers them, receives and acknowledges them; then
      // receives a third and closes without acknowledging
      Object[] c = consume(destId, "client", "sub", null);
      BEDestination be = (BEDestination) InvocableManager.invocableFind(20, destId);
      for (int i = 0; i < 3; i++) send(be, "m" + i, DeliveryMode.PERSISTENT);
      receive((BEConsumer) c[2]);
      receive((BEConsumer) c[2]);
      subscribers();
      ((Dispatcher) c[3]).dispatchSync(new BESessionRecoverRequest((JMSID) c[1], 0));
      subscribers();
      receive((BEConsumer) c[2]);
      long seq = receive((BEConsumer) c[2]).getSequenceNumber();
      ((Dispatcher) c[3]).dispatchSync(new BESessionAcknowledgeRequest((JMSID) c[1], seq));
      subscribers();
      receive((BEConsumer) c[2]);
      close(c);
      subscribers();
    } else if (args[0].equals("twice")) {
      // two durable subscribers of a client-acknowledged session; e2's message is acknowledged with e1's
      Connection con = ((ConnectionFactory) ctx.lookup("jms/cf")).createConnection();
      con.setClientID("two");
      javax.jms.Session s = con.createSession(false, javax.jms.Session.CLIENT_ACKNOWLEDGE);
      MessageConsumer e1 = s.createDurableSubscriber((Topic) dest, "e1"), e2 = s.createDurableSubscriber((Topic) dest, "e2");
      s.createProducer(dest).send(s.createTextMessage("m"));
      con.start();
      Message m2 = e2.receive(2000);
      e1.receive(2000);
      // recovered, both come again; acknowledging before they do acknowledges nothing
      s.recover();
      m2.acknowledge();
      m2 = e2.receive(2000);
      e1.receive(2000).acknowledge();
      m2.acknowledge();
      subscribers();
      con.close();
    } else if (args[0].equals("delete")) {
      // the console's Delete of the red subscriber's runtime
      Object[] subscribers = Admin.getInstance().getMBeanHome().getMBeansByType("JMSDurableSubscriberRuntime").toArray();
      for (int i = 0; i < subscribers.length; i++) {
        if (((JMSDurableSubscriberRuntimeMBean) subscribers[i]).getSubscriptionName().equals("red")) {
          weblogic.management.console.utils.MBeans.unregister((weblogic.management.WebLogicMBean) subscribers[i]);
        }
      }
      subscribers();
    } else if (args[0].equals("unsubscribe")) {
      new BEConnection().unsubscribe("client", "sub");
      System.out.println("unsubscribed");
      subscribers();
      System.out.println("subscribed again");
      Object[] c = consume(destId, "client", "sub", null);
      subscribers();
      close(c);
    } else {
      Object[] c = args[0].equals("durable") ? consume(destId, "client", "sub", null)
        : args[0].equals("red") ? consume(destId, "client", "red", RED) : consume(destId, null, null, null);
      BEConsumer consumer = (BEConsumer) c[2];
      // the first wait is longer: a bridge of the same server may still be forwarding
      long wait = 1500;
      for (BEMessageReference ref; (ref = consumer.receive(wait)) != null; wait = 300) {
        System.out.println("received " + ((TextMessage) ref.getMessage()).getText()
                           + " redelivered " + ref.getMessage().getJMSRedelivered());
        if (args[0].equals("peek")) break;
        ((Dispatcher) c[3]).dispatchSync(new BESessionAcknowledgeRequest((JMSID) c[1], ref.getSequenceNumber()));
      }
      subscribers();
      close(c);
    }
    for (int i = services.length - 1; i >= 0; i--) services[i].shutdown();
    System.out.println("done");
    System.exit(0);
  }

  /**
   * A client in a JVM of its own, signed in over t3 to the server at url: sends to the queue and
   * publishes to the topic; or subscribes to the topic with a consumer and a listener and then
   * receives from the queue; or (names) finds both by their names and sends and receives through
   * them; or receives from the queue (take), without acknowledging until it is killed (hold).
   */
  private static void client(String what, String url) throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(url);
    env.setSecurityPrincipal("system");
    env.setSecurityCredentials("password");
    Context ctx = env.getInitialContext();
    if (what.equals("target")) {
      target(url, ctx);
      System.exit(0);
    }
    if (what.equals("destinations")) {
      destinations(url, ctx);
      System.exit(0);
    }
    Connection con = ((ConnectionFactory) ctx.lookup("jms/cf")).createConnection();
    javax.jms.Session s = con.createSession(false, what.equals("hold")
      ? javax.jms.Session.CLIENT_ACKNOWLEDGE : javax.jms.Session.AUTO_ACKNOWLEDGE);
    Destination queue = what.equals("names") ? s.createQueue("orders") : (Destination) ctx.lookup("jms/orders");
    Destination topic = what.equals("names") ? s.createTopic("news") : (Destination) ctx.lookup("jms/news");
    if (what.equals("send")) {
      s.createProducer(queue).send(s.createTextMessage("an order"));
      s.createProducer(topic).send(s.createTextMessage("the news"));
    } else if (what.equals("names")) {
      MessageConsumer subscriber = s.createConsumer(topic);
      con.start();
      s.createProducer(topic).send(s.createTextMessage("to " + topic));
      s.createProducer(queue).send(s.createTextMessage("to " + queue));
      System.out.println(topic + " got " + ((TextMessage) subscriber.receive(20000)).getText() + ", "
                         + queue + " got " + ((TextMessage) s.createConsumer(queue).receive(20000)).getText());
    } else if (!what.equals("listen")) {
      con.start();
      Message m = s.createConsumer(queue).receive(20000);
      System.out.println(what + " " + ((TextMessage) m).getText() + " redelivered " + m.getJMSRedelivered());
      if (what.equals("hold")) Thread.sleep(60000);
    } else {
      MessageConsumer subscriber = s.createConsumer(topic);
      final ArrayBlockingQueue heard = new ArrayBlockingQueue(1);
      con.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE).createConsumer(topic)
        .setMessageListener(new MessageListener() {
          public void onMessage(Message message) {
            heard.add(message);
          }
        });
      con.start();
      System.out.println("subscribed");
      System.out.println("subscriber got " + ((TextMessage) subscriber.receive(20000)).getText());
      System.out.println("listener got " + ((TextMessage) heard.poll(20, TimeUnit.SECONDS)).getText());
      System.out.println("queue gave " + ((TextMessage) s.createConsumer(queue).receive(20000)).getText());
    }
    con.close();
    System.exit(0);
  }

  /**
   * Makes a JMS server with a queue and a connection factory on the server at url and targets
   * them at it; sends and receives through them, then takes them off the target and looks again.
   */
  private static void target(String url, Context ctx) throws Exception {
    MBeanHome home = weblogic.management.Helper.getAdminMBeanHome(url, "system", "password");
    ServerMBean server = (ServerMBean) home.getAdminMBean("myserver", "Server");
    JMSServerMBean jms = (JMSServerMBean) home.createAdminMBean("ttJMS", "JMSServer", "mydomain");
    ((JMSQueueMBean) home.createAdminMBean("ttQ", "JMSQueue", "mydomain", jms)).setJNDIName("jms/ttQ");
    JMSConnectionFactoryMBean cf = (JMSConnectionFactoryMBean)
      home.createAdminMBean("ttCF", "JMSConnectionFactory", "mydomain");
    cf.setJNDIName("jms/ttCF");
    jms.addTarget(server);
    cf.addTarget(server);
    Connection con = ((ConnectionFactory) ctx.lookup("jms/ttCF")).createConnection();
    javax.jms.Session s = con.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
    Destination q = (Destination) ctx.lookup("jms/ttQ");
    s.createProducer(q).send(s.createTextMessage("targeted"));
    con.start();
    System.out.println("ttQ gave " + ((TextMessage) s.createConsumer(q).receive(20000)).getText());
    con.close();
    jms.removeTarget(server);
    cf.removeTarget(server);
    String[] names = { "jms/ttQ", "jms/ttCF" };
    for (int i = 0; i < names.length; i++) {
      try {
        System.out.println("still bound " + ctx.lookup(names[i]));
      } catch (javax.naming.NameNotFoundException e) {
        System.out.println("gone " + names[i]);
      }
    }
  }

  /**
   * Makes a queue and a topic under the running JMS server jms over t3, sends to and receives
   * from the queue and has a subscriber of the topic receive; then deletes them, looks for both
   * names and sends to jms/orders.
   */
  private static void destinations(String url, Context ctx) throws Exception {
    MBeanHome home = weblogic.management.Helper.getAdminMBeanHome(url, "system", "password");
    JMSServerMBean jms = (JMSServerMBean) home.getAdminMBean("jms", "JMSServer");
    JMSQueueMBean q2 = (JMSQueueMBean) home.createAdminMBean("q2", "JMSQueue", "mydomain", jms);
    q2.setJNDIName("jms/q2");
    JMSTopicMBean t2 = (JMSTopicMBean) home.createAdminMBean("t2", "JMSTopic", "mydomain", jms);
    t2.setJNDIName("jms/t2");
    Connection con = ((ConnectionFactory) ctx.lookup("jms/cf")).createConnection();
    javax.jms.Session s = con.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
    Destination q = (Destination) ctx.lookup("jms/q2");
    Destination t = (Destination) ctx.lookup("jms/t2");
    MessageConsumer subscriber = s.createConsumer(t);
    con.start();
    s.createProducer(q).send(s.createTextMessage("to q2"));
    s.createProducer(t).send(s.createTextMessage("to t2"));
    System.out.println("q2 gave " + ((TextMessage) s.createConsumer(q).receive(20000)).getText()
                       + ", t2 gave " + ((TextMessage) subscriber.receive(20000)).getText());
    con.close();
    home.deleteMBean(q2);
    home.deleteMBean(t2);
    String[] names = { "jms/q2", "jms/t2" };
    for (int i = 0; i < names.length; i++) {
      try {
        System.out.println("still bound " + ctx.lookup(names[i]));
      } catch (javax.naming.NameNotFoundException e) {
        System.out.println("gone " + names[i]);
      }
    }
    System.out.println("destinations " + jms.getDestinations().length);
    con = ((ConnectionFactory) ctx.lookup("jms/cf")).createConnection();
    s = con.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
    Destination orders = (Destination) ctx.lookup("jms/orders");
    s.createProducer(orders).send(s.createTextMessage("still"));
    con.start();
    System.out.println("orders gave " + ((TextMessage) s.createConsumer(orders).receive(20000)).getText());
    con.close();
  }

  /** The transaction a transaction manager would have given the server. */
  static final class TestXid implements Xid {
    public int getFormatId() {
      return 1;
    }

    public byte[] getGlobalTransactionId() {
      return new byte[] { 1, 2, 3 };
    }

    public byte[] getBranchQualifier() {
      return new byte[] { 4 };
    }
  }

  private static final String RED = "color = 'red'";

  /** Each durable subscriber's runtime as the server's MBean home gives it. */
  private static void subscribers() throws Exception {
    Object[] subscribers = Admin.getInstance().getMBeanHome().getMBeansByType("JMSDurableSubscriberRuntime").toArray();
    for (int i = 0; i < subscribers.length; i++) {
      JMSDurableSubscriberRuntimeMBean d = (JMSDurableSubscriberRuntimeMBean) subscribers[i];
      System.out.println("subscriber " + d.getClientID() + " " + d.getSubscriptionName() + " active " + d.isActive()
                         + " waiting " + d.getMessagesCurrentCount() + " (" + d.getBytesCurrentCount() + " bytes)"
                         + " unacknowledged " + d.getMessagesPendingCount() + " (" + d.getBytesPendingCount() + " bytes)");
    }
  }

  private static BEMessageReference receive(BEConsumer consumer) throws Exception {
    BEMessageReference ref = consumer.receive(300);
    System.out.println("received " + ((TextMessage) ref.getMessage()).getText()
                       + " redelivered " + ref.getMessage().getJMSRedelivered());
    return ref;
  }

  private static void send(BEDestination dest, String text, int mode) throws Exception {
    TextMessage m = new TextMessageImpl();
    m.setText(text);
    m.setStringProperty("color", text);
    m.setJMSDeliveryMode(mode);
    dest.send((MessageImpl) m);
  }

  /**
   * A connection, a session of it and a consumer of the destination in the session, made through
   * the dispatcher of this process as a client's requests reach the server.
   */
  private static Object[] consume(JMSID destId, String clientId, String name, String selector) throws Throwable {
    DispatcherManager dm = DispatcherManager.get();
    Dispatcher dispatcher = dm.dispatcherAddReference(dm.getLocalDispatcherWrapper());
    BEConnection con = new BEConnection();
    JMSID sessionId = con.createSession(false, Session.CLIENT_ACKNOWLEDGE);
    con.start();
    JMSID consumerId = JMSService.getJMSService().getNextId();
    dispatcher.dispatchSync(new BEConsumerCreateRequest(sessionId, consumerId, clientId, name, destId,
                                                        selector, false, 10, 1, 0));
    return new Object[] { con, sessionId, InvocableManager.invocableFind(17, consumerId), dispatcher };
  }

  private static void close(Object[] c) {
    ((BEConnection) c[0]).close();
  }

  @Test
  public void persistentMessagesOfAQueueSurviveARestart() throws Exception {
    File dir = domain("<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>");
    String out = run(dir, "send", "jms/orders");
    assertTrue(out, out.indexOf("JMS server jms true") >= 0);
    assertTrue(out, out.endsWith("done\n"));
    // received but not acknowledged before the server stops: delivered again, marked redelivered
    out = run(dir, "peek", "jms/orders");
    assertTrue(out, out.indexOf("received kept redelivered false") >= 0);
    assertTrue(out, out.indexOf("received lost") < 0);
    out = run(dir, "receive", "jms/orders");
    assertTrue(out, out.indexOf("received kept redelivered true") >= 0);
    // acknowledged: gone from the store
    out = run(dir, "receive", "jms/orders");
    assertTrue(out, out.indexOf("received") < 0);
    assertTrue(out, out.endsWith("done\n"));
  }

  /** A JMS server that names its store (its Store attribute) keeps its messages in it. */
  @Test
  public void persistentMessagesOfAServerNamingItsStoreSurviveARestart() throws Exception {
    File dir = domain("<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>");
    String config = new String(Files.readAllBytes(new File(dir, "config.xml").toPath()), "UTF-8");
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write(config.replace(" JMSServer=\"jms\"", "").replace("<JMSServer Name=\"jms\"", "<JMSServer Name=\"jms\" Store=\"store\""));
    w.close();
    for (int i = 0; i < 2; i++) {
      run(dir, "send", "jms/orders");
      String out = run(dir, "receive", "jms/orders");
      assertTrue(out, out.indexOf("received kept redelivered false\ndone\n") >= 0);
    }
  }

  /**
   * In a client-acknowledged session an acknowledge takes every earlier delivery with it, and a
   * recover gives back the rest, delivered again marked redelivered.
   */
  @Test
  public void acknowledgeCoversEarlierDeliveriesAndRecoverRedeliversTheRest() throws Exception {
    File dir = domain("<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>");
    String out = run(dir, "ackrule", "jms/orders");
    assertTrue(out, out.indexOf("received m0 redelivered false\nreceived m1 redelivered false\n"
                                + "received m2 redelivered false\nreceived m2 redelivered true\nthen null\n") >= 0);
    out = run(dir, "receive", "jms/orders");
    assertTrue(out, out.indexOf("received") < 0);
  }

  /** A client of the JMS API sends and receives through a configured connection factory. */
  @Test
  public void clientSendsAndReceivesThroughTheJMSAPI() throws Exception {
    File dir = domain("<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>");
    String out = run(dir, "api", "jms/orders");
    assertTrue(out, out.indexOf("sent true\nnothing before start null\ngot hello from api id true\n"
                                + "listener got to the listener\nselected kind b, then null\nleft kind a\n") >= 0);
    // received with automatic acknowledgement: gone
    out = run(dir, "receive", "jms/orders");
    assertTrue(out, out.indexOf("received") < 0);
  }

  /**
   * A queue hands out its messages in the order of its destination keys: a later message of
   * higher priority first under JMSPriority Descending, and by a user property read as an Int
   * (10 after 9, sent before it) under an Ascending key.
   */
  @Test
  public void queueDeliversInTheOrderOfItsDestinationKeys() throws Exception {
    File dir = domain("<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\" DestinationKeys=\"bypriority\"/>\n"
      + "<JMSQueue Name=\"ranked\" JNDIName=\"jms/ranked\" DestinationKeys=\"byrank\"/>",
      "<JMSDestinationKey Name=\"bypriority\" Property=\"JMSPriority\" Direction=\"Descending\"/>\n"
      + "<JMSDestinationKey Name=\"byrank\" Property=\"rank\" KeyType=\"Int\"/>");
    String out = run(dir, "keys", "jms/orders");
    assertTrue(out, out.indexOf("took high, low; rank 8, rank 9, rank 10\n") >= 0);
  }

  /** A messaging bridge of the service list forwards what is sent to one queue to another. */
  @Test
  public void bridgeForwardsBetweenQueuesOfTheServer() throws Exception {
    File dir = domain("<JMSQueue Name=\"in\" JNDIName=\"jms/in\"/>\n<JMSQueue Name=\"out\" JNDIName=\"jms/out\"/>",
      "<JMSBridgeDestination Name=\"from\" ConnectionFactoryJNDIName=\"jms/cf\" DestinationJNDIName=\"jms/in\""
      + " InitialContextFactory=\"weblogic.jndi.WLInitialContextFactory\"/>\n"
      + "<JMSBridgeDestination Name=\"to\" ConnectionFactoryJNDIName=\"jms/cf\" DestinationJNDIName=\"jms/out\""
      + " InitialContextFactory=\"weblogic.jndi.WLInitialContextFactory\"/>\n"
      + "<MessagingBridge Name=\"bridge\" SourceDestination=\"from\" TargetDestination=\"to\""
      + " QualityOfService=\"Duplicate-okay\" Started=\"true\" AsyncEnabled=\"true\" Targets=\"myserver\"/>");
    String out = run(dir, "send", "jms/in");
    out = run(dir, "receive", "jms/out");
    assertTrue(out, out.indexOf("received kept redelivered false") >= 0);
    out = run(dir, "receive", "jms/in");
    assertTrue(out, out.indexOf("received") < 0);
  }

  /**
   * A message sent in a transaction that was prepared when the server stopped comes back in
   * doubt, is not delivered, and is delivered once the transaction manager commits it.
   */
  @Test
  public void sendOfAPreparedTransactionIsRecoveredAndCommitted() throws Exception {
    File dir = domain("<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>");
    String out = run(dir, "prepare", "jms/orders");
    assertTrue(out, out.indexOf("prepared true") >= 0);
    out = run(dir, "commit", "jms/orders");
    assertTrue(out, out.indexOf("in doubt 1\nbefore commit null\nreceived in tran redelivered false") >= 0);
  }

  /** A distributed queue's JNDI name leads to its member here, and what is sent there arrives. */
  @Test
  public void distributedQueueLeadsToItsMember() throws Exception {
    File dir = domain("<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>",
      "<JMSDistributedQueue Name=\"all\" JNDIName=\"jms/all\" LoadBalancingPolicy=\"Round-Robin\""
      + " Members=\"member\" Targets=\"myserver\"/>\n"
      + "<JMSDistributedQueueMember Name=\"member\" JMSQueue=\"orders\"/>");
    String out = run(dir, "send", "jms/all");
    assertTrue(out, out.endsWith("done\n"));
    out = run(dir, "receive", "jms/orders");
    assertTrue(out, out.indexOf("received kept redelivered false") >= 0);
  }

  /**
   * A durable subscriber and its persistent messages come back from the store; one with a selector
   * gets back only the messages its selector takes; one deleted from the console does not come back.
   */
  @Test
  public void durableSubscriberKeepsItsMessagesAcrossARestart() throws Exception {
    File dir = domain("<JMSTopic Name=\"news\" JNDIName=\"jms/news\"/>");
    String out = run(dir, "subscribe", "jms/news");
    assertTrue(out, out.endsWith("done\n"));
    assertTrue(out, out.indexOf("subscriber client sub active false waiting 3 (22 bytes) unacknowledged 0 (0 bytes)") >= 0);
    out = run(dir, "durable", "jms/news");
    assertTrue(out, out.indexOf("received red redelivered false\nreceived kept") >= 0);
    assertTrue(out, out.indexOf("received lost") < 0);
    // read back from the store, the subscriber has its runtime MBean again
    assertTrue(out, out.indexOf("subscriber client sub active true waiting 0 (0 bytes) unacknowledged 0 (0 bytes)") >= 0);
    out = run(dir, "red", "jms/news");
    assertTrue(out, out.indexOf("received red redelivered false\nsubscriber") >= 0);
    out = run(dir, "durable", "jms/news");
    assertTrue(out, out.indexOf("received") < 0);
    // deleted from the console, the red subscription ends: it is not read back after a restart
    out = run(dir, "delete", "jms/news");
    assertTrue(out, out.indexOf("client red") < 0);
    out = run(dir, "durable", "jms/news");
    assertTrue(out, out.indexOf("client red") < 0);
    // unsubscribed, its runtime MBean is gone; subscribed again, the new one is listed and active
    out = run(dir, "unsubscribe", "jms/news");
    assertTrue(out, out.indexOf("client sub") > out.indexOf("subscribed again\nsubscriber"));
    assertTrue(out, out.indexOf("subscriber client sub active true waiting 0 (0 bytes)") > 0);
  }

  /**
   * A durable subscriber's runtime counts the messages waiting for it and those it received and
   * has not acknowledged, through a recover, the acknowledge and a close without acknowledging,
   * and keeps them when a session acknowledges again what it has acknowledged or recovered.
   */
  @Test
  public void durableSubscriberCountsWhatItHasNotAcknowledged() throws Exception {
    File dir = domain("<JMSTopic Name=\"news\" JNDIName=\"jms/news\"/>");
    String out = run(dir, "recover", "jms/news");
    String counts = "subscriber client sub active true waiting ";
    assertTrue(out, out.indexOf(counts + "1 (4 bytes) unacknowledged 2 (8 bytes)\n"
      + counts + "3 (12 bytes) unacknowledged 0 (0 bytes)\n") >= 0);
    assertTrue(out, out.indexOf(counts + "1 (4 bytes) unacknowledged 0 (0 bytes)\nreceived m2") >= 0);
    assertTrue(out, out.indexOf("subscriber client sub active false waiting 1 (4 bytes) unacknowledged 0 (0 bytes)") >= 0);
    // acknowledging again what the session has acknowledged changes nothing
    out = run(dir, "twice", "jms/news");
    assertTrue(out, out.indexOf("two e1 active true waiting 0 (0 bytes) unacknowledged 0") > 0);
    assertTrue(out, out.indexOf("two e2 active true waiting 0 (0 bytes) unacknowledged 0") > 0);
  }

  /** A file store without a directory keeps its JMS server from being made. */
  @Test
  public void fileStoreWithoutDirectoryIsRefused() throws Exception {
    File dir = domain("<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>");
    String config = new String(Files.readAllBytes(new File(dir, "config.xml").toPath()), "UTF-8");
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write(config.replaceAll(" Directory=\"[^\"]*\"", ""));
    w.close();
    String out = run(dir, "send", "jms/orders", 1);
    assertTrue(out, out.indexOf("JMS server jms false") >= 0);
    assertTrue(out, out.indexOf("NameNotFoundException") >= 0);
  }

  /** A JDBC store whose connection pool the server has not made keeps its JMS server down. */
  @Test
  public void jdbcStoreWithoutItsPoolIsRefused() throws Exception {
    File dir = domain("<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>",
      "<JDBCConnectionPool Name=\"nopool\" DriverName=\"org.h2.Driver\" URL=\"jdbc:h2:mem:x\"/>");
    String config = new String(Files.readAllBytes(new File(dir, "config.xml").toPath()), "UTF-8");
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write(config.replaceAll("<JMSFileStore [^>]*>", "<JMSJDBCStore Name=\"store\" ConnectionPool=\"nopool\" JMSServer=\"jms\"/>"));
    w.close();
    String out = run(dir, "send", "jms/orders", 1);
    assertTrue(out, out.indexOf("JMSService failed to start: Exception = weblogic.jms.common.JMSException:"
                                + " JMS can not open store store") >= 0);
    assertTrue(out, out.indexOf("NameNotFoundException") >= 0);
  }

  /**
   * Clients in JVMs of their own reach the JMS server over t3 through the connection factory they
   * look up: what one sends to the queue the other receives, and what it publishes reaches the
   * other's topic subscriber and, through the listening client's dispatcher, its listener.
   */
  @Test
  public void clientsInOtherJVMsSendReceiveAndListen() throws Exception {
    File dir = domain(QUEUE_AND_TOPIC);
    String url = "t3://127.0.0.1:" + listenPort(dir);
    Process server = serve(dir);
    try {
      Process listener = start(dir, "listener", JMSServiceTest.class.getName(), "client", "listen", url);
      assertTrue(read(dir, "listener"), waitFor(listener, dir, "listener", "subscribed"));
      start(dir, "sender", JMSServiceTest.class.getName(), "client", "send", url).waitFor(60, TimeUnit.SECONDS);
      listener.waitFor(60, TimeUnit.SECONDS);
      String out = read(dir, "listener");
      assertTrue(out + read(dir, "sender"), out.indexOf("subscribed\nsubscriber got the news\n"
        + "listener got the news\nqueue gave an order\n") >= 0);
    } finally {
      stop(server);
    }
  }

  /** A client in a JVM of its own finds the server's queue and topic by their names and uses them. */
  @Test
  public void clientInAnotherJVMCreatesQueueAndTopicByName() throws Exception {
    File dir = domain(QUEUE_AND_TOPIC);
    String url = "t3://127.0.0.1:" + listenPort(dir);
    Process server = serve(dir);
    try {
      start(dir, "client", JMSServiceTest.class.getName(), "client", "names", url).waitFor(60, TimeUnit.SECONDS);
      String out = read(dir, "client");
      assertTrue(out, out.indexOf("jms!news got to jms!news, jms!orders got to jms!orders\n") >= 0);
    } finally {
      stop(server);
    }
  }

  /**
   * A message that a client in a JVM of its own received without acknowledging goes to another
   * client once the first JVM is killed: the server closes the connection of a client that is gone.
   */
  @Test
  public void unacknowledgedMessageOfAKilledClientGoesToAnother() throws Exception {
    File dir = domain(QUEUE_AND_TOPIC);
    String url = "t3://127.0.0.1:" + listenPort(dir);
    Process server = serve(dir);
    try {
      start(dir, "sender", JMSServiceTest.class.getName(), "client", "send", url).waitFor(60, TimeUnit.SECONDS);
      Process holder = start(dir, "holder", JMSServiceTest.class.getName(), "client", "hold", url);
      assertTrue(read(dir, "holder"), waitFor(holder, dir, "holder", "hold an order redelivered false\n"));
      holder.destroyForcibly().waitFor(30, TimeUnit.SECONDS);
      start(dir, "taker", JMSServiceTest.class.getName(), "client", "take", url).waitFor(60, TimeUnit.SECONDS);
      String out = read(dir, "taker");
      assertTrue(out + read(dir, "server"), out.indexOf("take an order redelivered true\n") >= 0);
    } finally {
      stop(server);
    }
  }

  /**
   * A JMS server with its queue and a connection factory, made and targeted over t3 at the
   * running server, serve a client at once; taken off the target they are gone at once.
   */
  @Test
  public void jmsServerAndFactoryTargetedAtTheRunningServerServeUntilTakenOff() throws Exception {
    File dir = domain(QUEUE_AND_TOPIC);
    String url = "t3://127.0.0.1:" + listenPort(dir);
    Process server = serve(dir);
    try {
      start(dir, "client", JMSServiceTest.class.getName(), "client", "target", url).waitFor(60, TimeUnit.SECONDS);
      String out = read(dir, "client");
      assertTrue(out + read(dir, "server"), out.indexOf("ttQ gave targeted\ngone jms/ttQ\ngone jms/ttCF\n") >= 0);
    } finally {
      stop(server);
    }
  }

  /**
   * A queue and a topic made over t3 under the running JMS server serve at once; deleted, they
   * are gone at once, taken off their JMS server, and its other queue still serves.
   */
  @Test
  public void destinationsMadeUnderTheRunningJMSServerServeUntilDeleted() throws Exception {
    File dir = domain(QUEUE_AND_TOPIC);
    String url = "t3://127.0.0.1:" + listenPort(dir);
    Process server = serve(dir);
    try {
      start(dir, "client", JMSServiceTest.class.getName(), "client", "destinations", url).waitFor(60, TimeUnit.SECONDS);
      String out = read(dir, "client");
      assertTrue(out + read(dir, "server"), out.indexOf("q2 gave to q2, t2 gave to t2\ngone jms/q2\ngone jms/t2\n"
        + "destinations 2\norders gave still\n") >= 0);
    } finally {
      stop(server);
    }
  }

  private static final String QUEUE_AND_TOPIC = "<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>\n"
    + "<JMSTopic Name=\"news\" JNDIName=\"jms/news\"/>";

  /** Gives the server of the domain in dir a free listen port, and returns it. */
  private static String listenPort(File dir) throws Exception {
    ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    String port = String.valueOf(probe.getLocalPort());
    probe.close();
    String config = new String(Files.readAllBytes(new File(dir, "config.xml").toPath()), "UTF-8");
    Files.write(new File(dir, "config.xml").toPath(), config.replace("7001", port).getBytes("UTF-8"));
    return port;
  }

  /** The server of the domain in dir, listening for clients in other JVMs. */
  private static Process serve(File dir) throws Exception {
    Process server = start(dir, "server", "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain",
      "-Dweblogic.RootDirectory=.", "-Dweblogic.home=" + DeployCommandTest.home(),
      "-Dweblogic.management.username=system", "-Dweblogic.management.password=password",
      JMSServiceTest.class.getName(), "serve", "jms/orders");
    assertTrue(read(dir, "server"), waitFor(server, dir, "server", "listening\n"));
    return server;
  }

  private static void stop(Process server) throws Exception {
    server.getOutputStream().close();
    server.waitFor(30, TimeUnit.SECONDS);
  }

  /** A JVM on this classpath with the arguments, in dir, its output written to the file name there. */
  private static Process start(File dir, String name, String... args) throws Exception {
    String[] command = new String[args.length + 3];
    command[0] = new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
    command[1] = "-cp";
    command[2] = System.getProperty("java.class.path");
    System.arraycopy(args, 0, command, 3, args.length);
    return new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
      .redirectOutput(new File(dir, name)).start();
  }

  /** Whether the process wrote the text to the file name in dir before it ended or a minute passed. */
  private static boolean waitFor(Process p, File dir, String name, String text) throws Exception {
    for (int i = 0; i < 1200 && p.isAlive() && read(dir, name).indexOf(text) < 0; i++) Thread.sleep(50);
    return read(dir, name).indexOf(text) >= 0;
  }

  private static String read(File dir, String name) throws Exception {
    File f = new File(dir, name);
    return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
  }

  private static File domain(String destinations) throws Exception {
    return domain(destinations, "");
  }

  private static File domain(String destinations, String more) throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"7001\"/>\n"
      + "<JMSConnectionFactory Name=\"cf\" JNDIName=\"jms/cf\" Targets=\"myserver\"/>\n"
      + "<JMSServer Name=\"jms\" Targets=\"myserver\" BytesMaximum=\"1000000\" MessagesMaximum=\"1000\">\n"
      + destinations + "\n</JMSServer>\n"
      // the store's write policy left to its default
      + "<JMSFileStore Name=\"store\" Directory=\"" + new File(dir, "store").getPath()
      + "\" JMSServer=\"jms\"/>\n"
      + more + "\n</Domain>\n");
    w.close();
    new File(dir, "store").mkdirs();
    DeployCommandTest.copyRealm(dir);
    return dir;
  }

  private static String run(File dir, String what, String jndiName) throws Exception {
    return run(dir, what, jndiName, 0);
  }

  private static String run(File dir, String what, String jndiName, int status) throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", JMSServiceTest.class.getName(), what, jndiName });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    InputStream in = p.getInputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    assertTrue("the server did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(buf.toString(), status, p.exitValue());
    return buf.toString();
  }
}
