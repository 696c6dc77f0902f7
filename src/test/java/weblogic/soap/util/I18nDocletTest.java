package weblogic.soap.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;

public class I18nDocletTest {

  @Test
  public void docletWritesTheBundleOfTheStringConstants() throws Exception {
    File dir = File.createTempFile("i18n", "");
    dir.delete();
    dir.mkdirs();
    File source = new File(dir, "SoapTestTexts.java");
    FileWriter w = new FileWriter(source);
    w.write("public class SoapTestTexts {\n"
        + "  /** Could not reach the service */\n  public static final String noService = \"noService\";\n"
        + "  /** not a constant */\n  public static String changing = \"x\";\n"
        + "}\n");
    w.close();
    // the bundle is written to the working directory, named after the class
    File bundle = new File("SoapTestTexts.properties");
    try {
      com.sun.tools.javadoc.Main.main(new String[] {"-doclet", I18nDoclet.class.getName(), source.getPath()});
      String text = new String(Files.readAllBytes(bundle.toPath()));
      assertTrue(text, text.indexOf("noService=Could not reach the service") != -1);
      assertTrue(text, text.indexOf("changing=") == -1);
    } finally {
      bundle.delete();
      source.delete();
      dir.delete();
    }
  }
}
