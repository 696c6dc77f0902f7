package weblogic.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The desktop tools' settings (window places, last folder, server to connect to...), kept in
 * ".builder.properties" in the user's home folder: read on first use, written by
 * saveProperties().
 */
public final class PropStore {

  private static final String APP_NAME = "Builder";

  private static Properties props;

  private PropStore() {}

  static File getFile() {
    return new File(System.getProperty("user.home"), ".builder.properties");
  }

  private static synchronized Properties props() {
    if (props == null) {
      props = new Properties();
      File f = getFile();
      if (f.isFile()) {
        try {
          InputStream in = new FileInputStream(f);
          try {
            props.load(in);
          } finally {
            in.close();
          }
        } catch (IOException e) {
          System.err.println("cannot read " + f + ": " + e);
        }
      }
    }
    return props;
  }

  public static String getAppName() {
    return APP_NAME;
  }

  public static String get(String key) {
    return props().getProperty(key);
  }

  public static String get(String key, String def) {
    return props().getProperty(key, def);
  }

  public static boolean getBoolean(String key) {
    return Boolean.valueOf(get(key)).booleanValue();
  }

  public static int getInt(String key, int def) {
    String v = get(key);
    try {
      return v == null ? def : Integer.parseInt(v.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public static double getDouble(String key, double def) {
    String v = get(key);
    try {
      return v == null ? def : Double.parseDouble(v.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public static void set(String key, String value) {
    if (value == null)
      props().remove(key);
    else
      props().setProperty(key, value);
  }

  public static void set(String key, boolean value) {
    set(key, String.valueOf(value));
  }

  public static void saveProperties() {
    File f = getFile();
    try {
      OutputStream out = new FileOutputStream(f);
      try {
        props().store(out, APP_NAME + " settings");
      } finally {
        out.close();
      }
    } catch (IOException e) {
      System.err.println("cannot write " + f + ": " + e);
    }
  }
}
