package weblogic.soap.server.ejb;

import java.io.Serializable;
import java.net.URL;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.naming.InitialContext;

import weblogic.soap.WebServiceProxy;
import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.LiteralCodec;
import weblogic.soap.codec.SoapEncodingCodec;

/**
 *
 * Implements the JMS listener portion of a JMS SOAP listener. This MDB
 * looks up action-name and service-location information from
 * its bean environment, and invokes the SOAP operation
 * named by action-name using the SOAP service at service-location.
 * It does not implement MDB concurrency or transactions.
 *
 */
public class MessageForwarder implements MessageDrivenBean, MessageListener {

  private MessageDrivenContext ctx;

  private WebServiceProxy proxy;

  public void ejbActivate() { }

  public void ejbCreate() throws CreateException { }

  public void ejbPassivate() { }

  public void ejbRemove() { }

  public void onMessage(Message message) {
    try {
      String op = (String) new
        InitialContext().lookup("java:comp/env/action-name");
      Serializable o = ((ObjectMessage) message).getObject();
      proxy.getMethod(op).invoke(new Object[] { o });
    }
    catch (Exception e ) {
      throw new EJBException(e);
    }
  }

  public void setMessageDrivenContext(MessageDrivenContext ctx) {
    this.ctx = ctx;
    try {
      String targetString = (String) new
        InitialContext().lookup("java:comp/env/service-location");
      URL targetURL = new URL(targetString);

      CodecFactory factory = CodecFactory.newInstance();
      factory.register(new LiteralCodec());
      factory.register(new SoapEncodingCodec());

      proxy = WebServiceProxy.getServiceAt(targetURL, factory, false);
    }
    catch (Exception e) {
      throw new EJBException(e);
    }
  }
}
