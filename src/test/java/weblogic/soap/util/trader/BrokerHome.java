package weblogic.soap.util.trader;
import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;
public interface TraderHome extends EJBHome {
  Trader create() throws CreateException, RemoteException;
}
