/*
 * Checks the deployer's text formatter in two ways: by reflection it calls every public,
 * non-static String method with placeholder arguments and requires a non-null result, and it
 * compares two English messages word for word.
 */
package weblogic.management.deploy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Method;
import java.util.Locale;

import org.junit.Test;

/**
 * Every text weblogic.Deployer prints (usage, errors, states) has its pattern in the bundle the
 * formatter reads, and the arguments land in it.
 */
public class DeployerTextFormatterTest {

  @Test
  public void everyTextIsInTheBundle() throws Exception {
    DeployerTextFormatter f = new DeployerTextFormatter(Locale.ENGLISH);
    Method[] methods = DeployerTextFormatter.class.getDeclaredMethods();
    int checked = 0;
    for (int i = 0; i < methods.length; i++) {
      Method m = methods[i];
      // Only public instance methods that return String count as texts, so static helpers and
      // other return types do not change the count checked below.
      if (m.getReturnType() != String.class || !java.lang.reflect.Modifier.isPublic(m.getModifiers())
          || java.lang.reflect.Modifier.isStatic(m.getModifiers())) continue;
      Object[] args = new Object[m.getParameterTypes().length];
      // Each parameter gets "arg0", "arg1" and so on, which works only while every text method
      // takes parameters that accept a String, since invoke throws on a type mismatch.
      for (int j = 0; j < args.length; j++) args[j] = "arg" + j;
      assertNotNull(m.getName(), m.invoke(f, args));
      checked++;
    }
    // Adding or removing a text method changes this number, so it must be updated with the
    // formatter.
    assertEquals(75, checked);
  }

  @Test
  public void argumentsFillThePattern() {
    DeployerTextFormatter f = new DeployerTextFormatter(Locale.ENGLISH);
    assertEquals("There is no deployment task with the id 7.", f.errorTaskNotFound("7"));
    assertEquals("Task 3: activated application app on s1.",
                 f.showDeploymentNotification("3", "activated", "app", "s1"));
  }
}
