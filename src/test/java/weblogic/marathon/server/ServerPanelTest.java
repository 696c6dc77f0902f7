package weblogic.marathon.server;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServerPanelTest {

  /** A panel opened without a server, as the dialog's own constructor does, gives one on OK. */
  @Test
  public void panelWithoutServerGivesOneFromItsFields() {
    ServerPanel panel = new ServerPanel();
    panel.getPasswordWidget().setText("password");
    panel.uiToModel();
    assertEquals("password", panel.getServer().getPassword());
    assertEquals("myserver", panel.getServer().getServerName());
  }
}
