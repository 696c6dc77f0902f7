package weblogic.soap.util.trader;

import java.rmi.RemoteException;
import javax.ejb.EJBObject;
/** The remote interface of the stateless bean that WsgenTest exposes as a web service. */
public interface Broker extends EJBObject {
  int buy(String stockSymbol, int shares) throws RemoteException;
  double price(String stockSymbol) throws RemoteException;
}
