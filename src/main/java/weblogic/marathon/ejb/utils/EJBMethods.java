/*
 * Collects EJBMethod lists for one named bean of an EJB descriptor by reading, through a
 * ClassFileLoader, the public methods of its bean class and its remote, local, home and local-home
 * interfaces. Each per-interface getter finds the bean by EJB name, takes the class name from its
 * descriptor entry, and hands it to findMethods, which tags every method with that interface
 * label. getAllMethods merges the five lists, applies an optional name filter, then sorts and
 * deduplicates by display text. The EJB-QL and finder getters are filtered calls to it. Predicates
 * classify method names by prefix or exact name, and methodsMatch compares method info against a
 * descriptor MethodMBean.
 */
package weblogic.marathon.ejb.utils;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;
import java.util.jar.JarFile;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSFinder;
import weblogic.utils.Debug;
import weblogic.utils.classfile.ClassFileBean;
import weblogic.utils.classfile.ClassFileLoader;
import weblogic.utils.classfile.MethodBean;
import weblogic.utils.jars.VirtualJarFile;

/**
 * One-stop-shopping for info about EJB methods -- home, local/remote, bean, etc.
 */
public class EJBMethods {

  /**
   * Maps each Class to its getName text, keeping the array order.
   */
  private static String[] classToStrings(Class[] ca) {
    String[] s = new String[ca.length];
    for (int i=0 ; i< ca.length ; i++) {
      s[i] = ca[i].getName();
    }
    return s;
  }
  /**
   * Loads the class file for className and wraps each public method, with its return type, params
   * and exceptions, as an EJBMethod labelled with intfName and ejbName. A null className, a null
   * class bean from the loader, or a class that cannot be found all yield an empty array rather
   * than null. The not-found case is only printed.
   */
  public static EJBMethod[] findMethods(String className,
      ClassFileLoader cl, String ejbName, String intfName) {
    List methList = new LinkedList();
    if (className != null) {
      try {
        ClassFileBean cfb = cl.loadClass(className);
        if (cfb != null) {
          MethodBean[] mb = cfb.getPublicMethods();
          for (int i=0 ; i< mb.length ; i++) {
            MethodBean theMB = mb[i];
            methList.add(new EJBMethod(
              theMB.getReturnType(), theMB.getName(), theMB.getParams(), theMB.getExceptions(),
              intfName, ejbName));
          }
        }
      }
      catch (ClassNotFoundException e) {
        System.out.println("Couldn't find class '" + className + "'");
        e.printStackTrace();
      }
    }
    // The list size is passed so the array is sized exactly to the collected methods.
    EJBMethod[] methods = iteratorToArray(methList.size(), methList.iterator());
    Debug.assertion(methods != null);
    return methods;
  }
  public static EJBMethod[] getAllMethods(EJBDescriptorMBean ejbd, String ejbName, ClassFileLoader loader) {
    return getAllMethods(ejbd, ejbName, loader, null);
  }
  /**
   * Bean-class methods carry a null interface and interface methods carry a label, so their
   * display texts differ. A method found in both the bean class and the Home interface therefore
   * survives as two entries, "foo()[all interfaces]" and "foo() [Home]". Only entries with
   * identical text, such as the same method reported twice for one interface, collapse into one.
   */
  public static EJBMethod[] getAllMethods(EJBDescriptorMBean ejbd, String ejbName,
      ClassFileLoader loader, MethodFilter methodFilter) {
    EJBMethod[] beanMethods = getBeanMethods(ejbd, ejbName, loader);
    EJBMethod[] remoteMethods = getRemoteMethods(ejbd, ejbName, loader);
    EJBMethod[] localMethods = getLocalMethods(ejbd, ejbName, loader);
    EJBMethod[] homeMethods = getHomeMethods(ejbd, ejbName, loader);
    EJBMethod[] localHomeMethods = getLocalHomeMethods(ejbd, ejbName, loader);
    // In the shown getters, every path returns a findMethods result or a new empty array, so the
    // merge loop below can read each length without a null check.
    Debug.assertion(localMethods != null);
    Debug.assertion(localHomeMethods != null);
    EJBMethod[][] methodArrArr = {
      beanMethods, remoteMethods, localMethods, homeMethods, localHomeMethods,
    };
    Vector methodVect = new Vector();
    for (int i=0 ; i<methodArrArr.length ; i++) {
      for (int ma=0 ; ma<methodArrArr[i].length ; ma++) {
        // The filter sees only the method name. A null filter keeps every method.
        if (methodFilter == null || (methodFilter != null && methodFilter.accept(methodArrArr[i][ma].getMethodName()))) {
          methodVect.add(methodArrArr[i][ma]);
        }
      }
    }
    EJBMethod[] methodArr = new EJBMethod[methodVect.size()];

    // Sorts by display text and drops entries with identical text. The array is sized after
    // dropping, so it holds no null slots.
    TreeSet ts = new TreeSet(new EJBMethodComparator());
    ts.addAll(methodVect);
    methodArr = (EJBMethod[]) ts.toArray(new EJBMethod[ts.size()]);

    return methodArr;
  }
  /**
   * Uses the first bean whose EJB name matches and reads its bean class for entity, session or
   * message-driven entries. The methods get a null interface label. An unknown EJB name, or a
   * matching bean of another type, gives an empty array.
   */
  public static EJBMethod[] getBeanMethods(EJBDescriptorMBean ejbd, String ejbName, ClassFileLoader loader) {
    EnterpriseBeanMBean[] entb = CompositeMBeanDescriptor.getEnterpriseBeans(ejbd.getEJBJarMBean());
    for (int i=0 ; i< entb.length ; i++) {
      EnterpriseBeanMBean eb = entb[i];
      if (eb.getEJBName().equals(ejbName)) {
        if (eb instanceof EntityMBean) {
          return findMethods(((EntityMBean)eb).getEJBClass(), loader, ejbName, null);
        }
        else if (eb instanceof SessionMBean) {
          return findMethods(((SessionMBean)eb).getEJBClass(), loader, ejbName, null);
        }
        else if (eb instanceof MessageDrivenMBean) {
          return findMethods(((MessageDrivenMBean)eb).getEJBClass(), loader, ejbName, null);
        }
      }
    }
    return new EJBMethod[0];
  }
  public static EJBMethod[] getEJBQLMethods(EJBDescriptorMBean ejbd, String ejbName, ClassFileLoader loader) {
    // Keeps names starting with find, ejbFind, select or ejbSelect, so a bean class's ejbSelectX
    // and a home's findByX both pass.
    return getAllMethods(ejbd, ejbName, loader, new MethodFilter() {
      public boolean accept(String methodOrFieldName) {
        return (methodOrFieldName.startsWith("find") ||
            methodOrFieldName.startsWith("ejbFind") ||
            methodOrFieldName.startsWith("select") ||
            methodOrFieldName.startsWith("ejbSelect"));
      }
    });
  }

  public static EJBMethod[] getFinderMethods(EJBDescriptorMBean ejbd, String ejbName, ClassFileLoader loader) {
    // Only the find prefix passes, so findByPrimaryKey is kept while the bean class's
    // ejbFindByPrimaryKey is dropped.
    return getAllMethods(ejbd, ejbName, loader, new MethodFilter() {
      public boolean accept(String methodOrFieldName) {
        return methodOrFieldName.startsWith("find");
      }
    });
  }
  /**
   * Only entity and session beans are searched for a home interface. Any other bean type, or an
   * unknown name, gives an empty array.
   */
  public static EJBMethod[] getHomeMethods(EJBDescriptorMBean ejbd, String ejbName, ClassFileLoader loader) {
    EnterpriseBeanMBean[] entb = CompositeMBeanDescriptor.getEnterpriseBeans(ejbd.getEJBJarMBean());
    for (int i=0 ; i< entb.length ; i++) {
      EnterpriseBeanMBean eb = entb[i];
      if (eb.getEJBName().equals(ejbName)) {
        if (eb instanceof EntityMBean) {
          return findMethods(((EntityMBean)eb).getHome(), loader, ejbName, "Home");
        }
        else if ((eb instanceof SessionMBean)) {
          return findMethods(((SessionMBean)eb).getHome(), loader, ejbName, "Home");
        }
      }
    }
    return new EJBMethod[0];
  }
  /**
   * Checks for the ejb20 entity and session descriptor types, since only those declare a local
   * home. Other entries give an empty array.
   */
  public static EJBMethod[] getLocalHomeMethods(EJBDescriptorMBean ejbd, String ejbName, ClassFileLoader loader) {
    EnterpriseBeanMBean[] entb = CompositeMBeanDescriptor.getEnterpriseBeans(ejbd.getEJBJarMBean());
    for (int i=0 ; i< entb.length ; i++) {
      EnterpriseBeanMBean eb = entb[i];
      if (eb.getEJBName().equals(ejbName)) {
        if (eb instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
          return findMethods(((weblogic.management.descriptors.ejb20.EntityMBean)eb).getLocalHome(), loader, ejbName, "LocalHome");
        }
        else if ((eb instanceof weblogic.management.descriptors.ejb20.SessionMBean)) {
          return findMethods(((weblogic.management.descriptors.ejb20.SessionMBean)eb).getLocalHome(), loader, ejbName, "LocalHome");
        }
      }
    }
    return new EJBMethod[0];
  }
  /**
   * Same lookup as the local home, reading the local interface of ejb20 entity or session entries.
   */
  public static EJBMethod[] getLocalMethods(EJBDescriptorMBean ejbd, String ejbName, ClassFileLoader loader) {
    EnterpriseBeanMBean[] entb = CompositeMBeanDescriptor.getEnterpriseBeans(ejbd.getEJBJarMBean());
    for (int i=0 ; i< entb.length ; i++) {
      EnterpriseBeanMBean eb = entb[i];
      if (eb.getEJBName().equals(ejbName)) {
        if (eb instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
          return findMethods(((weblogic.management.descriptors.ejb20.EntityMBean)eb).getLocal(), loader, ejbName, "Local");
        }
        else if ((eb instanceof weblogic.management.descriptors.ejb20.SessionMBean)) {
          return findMethods(((weblogic.management.descriptors.ejb20.SessionMBean)eb).getLocal(), loader, ejbName, "Local");
        }
      }
    }
    return new EJBMethod[0];
  }
  /**
   * Uses the ejb11 entity and session types for the remote interface, labelling the methods
   * Remote.
   */
  public static EJBMethod[] getRemoteMethods(EJBDescriptorMBean ejbd, String ejbName, ClassFileLoader loader) {
    EnterpriseBeanMBean[] entb = CompositeMBeanDescriptor.getEnterpriseBeans(ejbd.getEJBJarMBean());
    for (int i=0 ; i< entb.length ; i++) {
      EnterpriseBeanMBean eb = entb[i];
      if (eb.getEJBName().equals(ejbName)) {
        if (eb instanceof EntityMBean) {
          return findMethods(((EntityMBean)eb).getRemote(), loader, ejbName, "Remote");
        }
        else if ((eb instanceof SessionMBean)) {
          return findMethods(((SessionMBean)eb).getRemote(), loader, ejbName, "Remote");
        }
      }
    }
    return new EJBMethod[0];
  }

  /**
   * elems must equal the number of items the iterator yields. With more items the array index
   * overflows. With fewer, the trailing slots stay null.
   */
  private static EJBMethod[] iteratorToArray(int elems, Iterator iter) {
    EJBMethod[] retArray = new EJBMethod[elems];
    int i = 0;
    while (iter.hasNext()) {
      retArray[i++] = (EJBMethod) iter.next();
    }
    return retArray;
  }
  /**
   * args[0] is one jar path, used both as the mounted file system for class loading and as the jar
   * the descriptor is read from. args[1] is the EJB name whose methods are listed.
   */
  public static void main(String[] args) {
    try {
      FS filesys1 = FS.mount(new File(args[0]));
      ClassFileLoader cfl = new ClassFileLoader(new FSFinder(filesys1));

      EJBMethod[] methods = EJBMethods.getAllMethods(
        EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(new JarFile(args[0]))),
        args[1], cfl);

      for (int i=0 ; i < methods.length ; i++) {
        System.out.println("  " + i + ": " + methods[i]);
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * A null name counts as a select method here, so methodIsEjbSelect(null) returns true. Both
   * selectX and ejbSelectX match.
   */
  public static boolean methodIsEjbSelect(String methodName) {
    return (new MethodFilter() {
      public boolean accept(String methodOrFieldName) {
        return (methodOrFieldName == null) ? true :
            (methodOrFieldName.startsWith("select") ||
             methodOrFieldName.startsWith("ejbSelect"));
      }
    }).accept(methodName);
  }
  /**
   * Needs a non-null name, since startsWith is called on it directly. Both findByX and ejbFindByX
   * count as finders.
   */
  public static boolean methodIsFinder(String methodName) {
    return (new MethodFilter() {
      public boolean accept(String methodOrFieldName) {
        return methodOrFieldName.startsWith("find") ||
               methodOrFieldName.startsWith("ejbFind");
      }
    }).accept(methodName);
  }
  /**
   * Matches exact container callback names only, so a name such as ejbCreate is not in the set.
   * Null gives false.
   */
  public static boolean methodIsLifecycleMethod(String methodName) {
    return (new MethodFilter() {
      public boolean accept(String methodOrFieldName) {
        return (methodOrFieldName != null) ?
            (methodOrFieldName.equals("setEntityContext") ||
            methodOrFieldName.equals("setSessionContext") ||
            methodOrFieldName.equals("setMessageDrivenContext") ||
            methodOrFieldName.equals("unsetEntityContext") ||
            methodOrFieldName.equals("ejbRemove") ||
            methodOrFieldName.equals("ejbActivate") ||
            methodOrFieldName.equals("ejbPassivate") ||
            methodOrFieldName.equals("ejbLoad") ||
            methodOrFieldName.equals("ejbStore")) : false;
      }
    }).accept(methodName);
  }
  /**
   * Compares the given method info with that of the given MethodMBean; if they match, return true.
   * The EJB names are only compared when both are known.
   */
  public static boolean methodsMatch(MethodMBean methodMBean, String methodName,
      String[] params, String[] exceptions, String methodIntf, String ejbName) {
    return methodsMatchPrivate(methodMBean, methodName, params, exceptions, methodIntf, ejbName);
  }
  /**
   * See other version with args for more info, esp. on ejbName.
   */
  public static boolean methodsMatch(MethodMBean methodMBean, MethodMBean rms) {
    // The second entry supplies name, params, interface and EJB name. A missing params element on
    // it is passed as null.
    return methodsMatchPrivate(methodMBean, rms.getMethodName(),
      (rms.getMethodParams() != null) ? rms.getMethodParams().getMethodParams() : null, null,
      rms.getMethodIntf(), rms.getEJBName());
  }
  /**
   * Checks in order: name, then EJB name when both sides know it, then params, then interface. A
   * descriptor entry without a params element matches null or empty params and returns before the
   * interface check. So an entry for foo with no params and interface Home matches foo() labelled
   * Remote.
   */
  private static boolean methodsMatchPrivate(MethodMBean methodMBean, String methodName,
      String[] params, String[] exceptions, String methodIntf, String ejbName) {
    boolean theyMatch = false;
    theyMatch = methodMBean.getMethodName().equals(methodName);
    if (theyMatch && ejbName != null && methodMBean.getEJBName() != null) {
      theyMatch = methodMBean.getEJBName().equals(ejbName);
    }
    if (theyMatch) {
      if (methodMBean.getMethodParams() == null) {
        return (params == null || (params != null && params.length == 0)) ? true : false;
      }
      // A null params array against descriptor params does not match.
      if (params == null || methodMBean.getMethodParams().getMethodParams().length != params.length) {
        return false;
      }
      for (int i=0 ; i< params.length ; i++) {
        if (!params[i].equals(methodMBean.getMethodParams().getMethodParams()[i])) {
          return false;
        }
      }
      // Both interfaces null counts as a match. A null on only one side, such as descriptor Home
      // against a null label, does not.
      return (methodIntf == null && methodMBean.getMethodIntf() == null) ? true :
          (methodIntf != null && methodIntf.equals(methodMBean.getMethodIntf()));
    }
    return false;
  }
  /**
   * Prints s to standard output with an [EJBMethods] prefix.
   */
  private static void ppp(String s) {
    System.out.println("[EJBMethods] " + s);
  }
}
