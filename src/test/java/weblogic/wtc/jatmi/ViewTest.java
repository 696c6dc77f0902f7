package weblogic.wtc.jatmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class ViewTest {

  @Test
  public void viewj32WritesTheJavaClassOfAView() throws Exception {
    File view = File.createTempFile("custview", "");
    FileWriter w = new FileWriter(view);
    w.write("VIEW custview\n"
        + "#type  cname   fbname  count flag size null\n"
        + "long   custid  CUSTID  1     -    -    0\n"
        + "string name    NAME    1     -    25   \"\"\n"
        + "short  ages    AGES    3     C    -    0\n"
        + "END\n");
    w.close();
    // the class is written to the working directory, named after the view
    File out = new File("custview.java");
    try {
      viewj32.main(new String[] {"examples.wtc", view.getPath()});
      String java = new String(Files.readAllBytes(out.toPath()));
      assertTrue(java, java.startsWith("package examples.wtc;"));
      assertTrue(java, java.indexOf("private String name = null;") != -1);
      assertTrue(java, java.indexOf("private short[] ages = null;") != -1);
      assertTrue(java, java.indexOf("public int getC_ages()") != -1);
    } finally {
      out.delete();
      view.delete();
    }
  }

  /** A field line that holds only its type is reported as badly formed. */
  @Test
  public void viewj32ReportsAFieldLineWithOnlyAType() throws Exception {
    File view = File.createTempFile("typeonly", "");
    FileWriter w = new FileWriter(view);
    w.write("VIEW typeonly\nlong\nEND\n");
    w.close();
    File out = new File("typeonly.java");
    PrintStream stdout = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      viewj32.main(new String[] {view.getPath()});
    } finally {
      System.setOut(stdout);
      out.delete();
      view.delete();
    }
    assertTrue(printed.toString(),
        printed.toString().indexOf("Error at line 2. Badly formed view description.") != -1);
  }

  @Test
  public void tpadmFieldTableMapsNamesAndIdsBothWays() {
    FldTbl table = new tpadm();
    int id = table.name_to_Fldid("TA_CLASS");
    assertEquals(167778162, id);
    assertEquals("TA_CLASS", table.Fldid_to_name(id));
    assertEquals(-1, table.name_to_Fldid("TA_NO_SUCH_FIELD"));
    assertNull(table.Fldid_to_name(1));
  }
}
