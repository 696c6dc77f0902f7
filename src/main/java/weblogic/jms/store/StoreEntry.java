package weblogic.jms.store;

import java.io.Externalizable;

/**
 * One record found by StoreIOStream.recover: its handle, its object and its state. Records of one
 * recover batch are chained through next.
 */
public class StoreEntry {
  public long storeHandle;
  public Externalizable storeObject;
  private int state;
  private StoreEntry next;
  private JMSStore store;

  public StoreEntry(long storeHandle, Externalizable storeObject, int state) {
    this.storeHandle = storeHandle;
    this.storeObject = storeObject;
    this.state = state;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public JMSStore getStore() {
    return store;
  }

  public void setStore(JMSStore store) {
    this.store = store;
  }

  public Externalizable getObject() {
    return storeObject;
  }

  public void setObject(Externalizable storeObject) {
    this.storeObject = storeObject;
  }

  public StoreEntry getNext() {
    return next;
  }

  public void setNext(StoreEntry next) {
    this.next = next;
  }
}
