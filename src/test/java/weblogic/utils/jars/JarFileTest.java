package weblogic.utils.jars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;

public class JarFileTest {

  private static File write(File f, String s) throws Exception {
    f.getParentFile().mkdirs();
    FileWriter w = new FileWriter(f);
    w.write(s);
    w.close();
    return f;
  }

  private static String read(ZipFile z, String name) throws Exception {
    InputStream in = z.getInputStream(z.getEntry(name));
    String s = new String(in.readAllBytes(), "UTF-8");
    in.close();
    return s;
  }

  @Test
  public void makesAJarFromAManifestAndItsFiles() throws Exception {
    File dir = Files.createTempDirectory("jf").toFile();
    File mf = write(new File(dir, "mf.txt"), "Manifest-Version: 1.0\n\nName: a.txt\n\nName: sub/b.txt\n\n");
    write(new File(dir, "out/a.txt"), "alpha");
    write(new File(dir, "out/sub/b.txt"), "beta");
    File jar = new File(dir, "out/test.jar");
    JarFile.main(new String[] {mf.getPath(), jar.getPath()});
    ZipFile z = new ZipFile(jar);
    assertEquals("alpha", read(z, "a.txt"));
    assertEquals("beta", read(z, "sub/b.txt"));
    assertTrue(read(z, "META-INF/MANIFEST.MF").indexOf("Name: sub/b.txt") != -1);
    z.close();
  }

  @Test
  public void archivesOfDirectoriesExtractAndRewrite() throws Exception {
    File dir = Files.createTempDirectory("jfo").toFile();
    write(new File(dir, "src/x/y.txt"), "why");
    write(new File(dir, "src/META-INF/MANIFEST.MF"), "Manifest-Version: 1.0\nClass-Path: lib/a.jar\n\n");
    File jar = new File(dir, "made.jar");
    JarFileObject.makeJar(jar.getPath(), new File(dir, "src")).save();
    File to = new File(dir, "to");
    JarFileObject jfo = new JarFileObject(jar);
    jfo.setPreserveTimeStamps();
    jfo.extract(to);
    assertEquals("why", new String(Files.readAllBytes(new File(to, "x/y.txt").toPath())));

    Manifest m = new Manifest();
    ZipFile z = new ZipFile(jar);
    m.stream(z.getInputStream(z.getEntry("META-INF/MANIFEST.MF")));
    z.close();
    assertEquals("lib/a.jar", m.getHeaders().getHeader("Class-Path"));
    m.getHeaders().addHeader("Class-Path", "lib/b.jar");
    RandomAccessJarFile raj = new RandomAccessJarFile(jar);
    m.stream(raj.writeEntry("META-INF/MANIFEST.MF", true));
    OutputStream os = raj.writeEntry("x/new.txt", false);
    os.write("new".getBytes());
    os.close();
    raj.close();
    z = new ZipFile(jar);
    assertTrue(read(z, "META-INF/MANIFEST.MF").indexOf("lib/b.jar") != -1);
    assertEquals("new", read(z, "x/new.txt"));
    assertNotNull(z.getEntry("x/y.txt"));
    z.close();
  }

  @Test
  public void rewritingAJarKeepsTheMainSectionOfItsManifest() throws Exception {
    File dir = Files.createTempDirectory("jfm").toFile();
    File in = new File(dir, "in.jar");
    java.util.jar.Manifest mf = new java.util.jar.Manifest();
    mf.getMainAttributes().putValue("Manifest-Version", "1.0");
    mf.getMainAttributes().putValue("Class-Path", "lib/a.jar");
    JarOutputStream jo = new JarOutputStream(new java.io.FileOutputStream(in), mf);
    jo.putNextEntry(new ZipEntry("x.txt"));
    jo.write("x".getBytes());
    jo.close();
    JarFile jf = new JarFile(in);
    File out = new File(dir, "out.jar");
    jf.write(out);
    jf.close();
    java.util.jar.JarFile rewritten = new java.util.jar.JarFile(out);
    assertEquals("lib/a.jar", rewritten.getManifest().getMainAttributes().getValue("Class-Path"));
    assertEquals("x", read(rewritten, "x.txt"));
    rewritten.close();
  }

  @Test
  public void entriesOfADirectoryAreNamedLikeJarEntries() throws Exception {
    File dir = Files.createTempDirectory("vjf").toFile();
    write(new File(dir, "META-INF/ra.xml"), "<connector/>");
    VirtualJarFile vjf = new VirtualJarFile(dir);
    boolean found = false;
    for (Iterator it = vjf.entries(); it.hasNext();) {
      ZipEntry ze = (ZipEntry) it.next();
      if (ze.getName().equals("META-INF/ra.xml")) {
        found = true;
        assertNotNull(vjf.getEntry(ze.getName()));
      }
    }
    assertTrue(found);
  }
}
