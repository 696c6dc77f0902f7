package weblogic.soap.util.trader;
import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;
public interface BrokerHome extends EJBHome {
  Broker create() throws CreateException, RemoteException;
}
