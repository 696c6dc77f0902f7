package weblogic.jms.server.upgrade;

import java.io.IOException;

import javax.jms.Message;

/**
 * Reads the messages of an earlier release's JDBC store. An implementation ships in that
 * release's jar (lib/jms&lt;version&gt;.jar), where it rebuilds a stored message with the
 * classes that wrote it.
 */
public interface UpgradeHelper {
  Message bytesToMessage(byte[] bytes) throws IOException, ClassNotFoundException;
}
