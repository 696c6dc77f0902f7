package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.dispatcher.Response;

/**
 * The answer to a browser create request: the new browser's id.
 */
public final class JMSBrowserCreateResponse extends Response {
  private JMSID browserId;

  public JMSBrowserCreateResponse() {
  }

  public JMSBrowserCreateResponse(JMSID browserId) {
    this.browserId = browserId;
  }

  public JMSID getBrowserId() {
    return browserId;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    browserId.writeExternal(out);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    super.readExternal(in);
    browserId = new JMSID();
    browserId.readExternal(in);
  }
}
