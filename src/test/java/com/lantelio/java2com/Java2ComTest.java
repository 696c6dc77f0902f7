package com.lantelio.java2com;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Test;

public class Java2ComTest {

  /** The Java type to expose to COM. */
  public interface Adder {
    int add(int a, int b);
  }

  /** A type whose fields can be set. */
  public static class Point {
    public int x;
    public int y;
  }

  @Test
  public void generateWritesTheIdlAndAWrapper() throws Exception {
    File dir = File.createTempFile("java2com", "");
    dir.delete();
    dir.mkdirs();
    Main.generate(dir.getPath(), Adder.class.getName(), "AdderLib", null, new Hashtable());
    String idl = new String(Files.readAllBytes(new File(dir, "AdderLib.idl").toPath()));
    assertTrue(idl, idl.indexOf("library AdderLib {") != -1);
    assertTrue(idl, idl.indexOf(" : IDispatch {") != -1);
    assertTrue(idl, idl.indexOf("add(") != -1);
    File[] files = dir.listFiles();
    boolean wrapper = false;
    for (int i = 0; i < files.length; i++) {
      if (files[i].getName().endsWith("Wrapper.java")) {
        String java = new String(Files.readAllBytes(files[i].toPath()));
        wrapper |= java.indexOf("implements " + Adder.class.getName()) != -1;
      }
      files[i].delete();
    }
    dir.delete();
    assertTrue(wrapper);
  }

  @Test
  public void wrapperGivesAFieldTheDispidOfTheIdl() throws Exception {
    File dir = Files.createTempDirectory("java2com").toFile();
    Main.generate(dir.getPath(), Point.class.getName(), "PointLib", null, new Hashtable());
    String idl = new String(Files.readAllBytes(new File(dir, "PointLib.idl").toPath()));
    int at = idl.indexOf("propget, helpstring(\"Java field: public int " + Point.class.getName() + ".y\")");
    String id = idl.substring(idl.lastIndexOf("[id(", at) + 4, idl.lastIndexOf(")", at));
    File[] files = dir.listFiles();
    String java = "";
    for (int i = 0; i < files.length; i++) {
      if (files[i].getName().endsWith("Wrapper.java"))
        java += new String(Files.readAllBytes(files[i].toPath()));
      files[i].delete();
    }
    dir.delete();
    assertTrue(idl, at != -1);
    assertTrue(java, java.indexOf("MemberDesc(\"y\",\n        " + id + ",") != -1);
  }
}
