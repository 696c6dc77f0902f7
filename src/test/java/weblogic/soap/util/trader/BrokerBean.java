package weblogic.soap.util.trader;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
public class BrokerBean implements SessionBean {
  public void ejbCreate() {}
  public void ejbActivate() {}
  public void ejbPassivate() {}
  public void ejbRemove() {}
  public void setSessionContext(SessionContext ctx) {}
  public int buy(String stockSymbol, int shares) { return shares; }
  public double price(String stockSymbol) { return 42.5; }
}
