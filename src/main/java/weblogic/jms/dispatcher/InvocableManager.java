package weblogic.jms.dispatcher;

import java.util.HashMap;

import javax.jms.JMSException;

import weblogic.jms.common.JMSID;

/**
 * Finds the Invocables of this process by kind (a destination is 20, a consumer 17, a browser
 * 18, ...) and id, so requests naming an id reach their object.
 */
public final class InvocableManager {
  private static final HashMap maps = new HashMap();

  private InvocableManager() {
  }

  private static InvocableHashMap map(int type) {
    synchronized (maps) {
      Integer key = new Integer(type);
      InvocableHashMap m = (InvocableHashMap) maps.get(key);
      if (m == null) {
        m = new InvocableHashMap();
        maps.put(key, m);
      }
      return m;
    }
  }

  public static void invocableAdd(int type, Invocable invocable) {
    map(type).put(invocable.getId(), invocable);
  }

  public static Invocable invocableRemove(int type, JMSID id) {
    return (Invocable) map(type).remove(id);
  }

  public static Invocable invocableFind(int type, JMSID id) throws JMSException {
    Invocable invocable = id == null ? null : (Invocable) map(type).get(id);
    if (invocable == null) {
      throw new weblogic.jms.common.JMSException("No invocable of type " + type + " with id " + id);
    }
    return invocable;
  }
}
