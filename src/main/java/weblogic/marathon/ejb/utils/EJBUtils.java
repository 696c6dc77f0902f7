package weblogic.marathon.ejb.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb20.SessionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.old.model.Parameter;
import weblogic.marathon.old.model.Utils;
import weblogic.tools.ui.ExceptionDialog;
import weblogic.utils.Debug;
import weblogic.utils.classfile.ClassFileBean;
import weblogic.utils.classfile.FieldBean;
import weblogic.utils.classfile.MethodBean;

public class EJBUtils {

    /**
     * Each Parameter is built from the class name only, with null as its second argument.
     */
    private static Parameter[] classesToParameters(Class[] classes) {
        Parameter[] p = new Parameter[classes.length];

        for (int i = 0; i < p.length; i++) {
            p[i] = new Parameter(classes[i].getName(), null);
        }

        return p;
    }
    private static String[] classesToStrings(Class[] classes) {
        String[] strings = new String[classes.length];

        for (int i=0; i<strings.length; i++) {
            strings[i] = classes[i].getName();
        }

        return strings;
    }

    /**
     * Find a class in the bean we're generating code for
     */
    public static ClassFileBean findClassInBean(EJBJarCMBean ejbJar,
                                                String className) {

        // Any load failure is reported in a dialog with no parent window and this method returns
        // null. Callers must handle null, or must not use the result when the class is missing.
        ClassFileBean cfb = null;
        try {
            cfb = ejbJar.getCFLoader().loadClass(className);
        }
        catch (Exception e) {
            String m = "Couldn't load class " + className;
            new ExceptionDialog(null, m, e).show();
        }
        return cfb;
    }

    /**
     * Find all of the fields that have to be assigned values in the
     * creates.  Look for the primkey-field in the EJBDescriptorBean,
     * and if not specified look in the primkey's class for valid
     * fields.
     */
    public static String[] findPKFields(EJBJarCMBean ejbJar,
                                        String ejbName) {

        EnterpriseBeanMBean[] beans =
            CompositeMBeanDescriptor.getEnterpriseBeans(ejbJar.getEJBDescriptor().getEJBJarMBean());


        for (int i=0; i<beans.length; i++) {
            if (beans[i].getEJBName().equals(ejbName)) {
                // The cast assumes the named bean is an entity. A session bean with this name
                // fails the cast with a ClassCastException.
                return findPKFields(ejbJar, (EntityMBean) beans[i]);
            }
        }

        // This is reached only when no bean has the given name. If the assertion does not stop
        // execution, callers receive null rather than an empty array.
        Debug.assertion(false, "Couldn't find an EJB called " + ejbName);

        return null;
    }

    public static String[] findPKFields(EJBJarCMBean ejbJar,
                                        EntityMBean bean) {

        String[] pkFields;

        String pkField = bean.getPrimkeyField();

        String ejbcjarName = ejbJar.getJarFileName();

        Vector v = new Vector();
        // An explicit primkey-field wins, and the result holds that single name. Otherwise every
        // public field of the primary key class counts as a key field, listed in class-file order.
        if (pkField == null) {
            ClassFileBean pkCls = findClassInBean(ejbJar,
                    bean.getPrimKeyClass());

            if (pkCls != null) {
                FieldBean[] f = pkCls.getFields();
                for (int i = 0; i < f.length; i++) {
                    if (f[i].isPublic()) {
                        v.add(f[i].getName());
                    }
                }
            }
            else {
                logMessage("Warning:  couldn't find class " +
                                   bean.getPrimKeyClass() +
                                   " in " + ejbcjarName);
            }
        }
        else {
            v.add(pkField);
        }

        pkFields = new String[v.size()];

        v.copyInto(pkFields);

        return pkFields;
    }

    public static MethodBean[] getAbstractMethods(MethodBean[] methods) {
        Vector v = new Vector();

        for(int i = 0; i < methods.length; i++) {
            if (methods[i].isAbstract()) {
                v.add(methods[i]);
            }
        }

        MethodBean[] abstractMethods = new MethodBean[v.size()];

        v.copyInto(abstractMethods);

        return abstractMethods;
    }

    /**
     * Getters are matched by the "get" prefix alone, so a method named "get" yields an empty
     * property name. Argument count and return type are not checked, and "is" accessors are not
     * included.
     */
    public static String[] getBeanProperties(ClassFileBean classBean) {
        MethodBean[] getters = EJBUtils.getGetters(classBean);

        String[] properties = stripPrefix(getters,"get");

        return properties;
    }

    public static String[] getCMPFields(CompositeMBeanDescriptor ejbBean) {
        // The bean must be an ejb11 EntityMBean, or the cast throws a ClassCastException.
        EntityMBean bean = (EntityMBean) ejbBean.getBean();

        CMPFieldMBean[] cmpFields = bean.getCMPFields();

        String[] cmpFieldNames = new String[cmpFields.length];

        for (int i = 0; i < cmpFields.length; i++) {
            cmpFieldNames[i] = cmpFields[i].getFieldName();
        }

        return cmpFieldNames;
    }

    public static String[] getCMPFields(ClassFileBean classBean) {


         // Getters and setters come only from public methods and are matched by name prefix alone.
         MethodBean[] getters = EJBUtils.getGetters(classBean);
         MethodBean[] setters = EJBUtils.getSetters(classBean);

        //only take the abstract methods for shizzle
        MethodBean[] abstractSetters = EJBUtils.getAbstractMethods(setters);
        MethodBean[] abstractGetters = EJBUtils.getAbstractMethods(getters);

        //strip off set/get, and use whatever is left as a possibilty
        String[] setterProperties = stripPrefix(abstractSetters,"set");
        String[] getterProperties = stripPrefix(abstractGetters,"get");

        //check for possible errors in matching set/gets
        String[] properties = new String[0];

        // When the counts differ, the result keeps only the names in the larger list that also
        // appear in the smaller list. If the counts are equal, the getter names
        // are returned without checking that they match the setters.
        if (setterProperties.length != getterProperties.length) {
            List setterList = Arrays.asList(setterProperties);
            List getterList = Arrays.asList(getterProperties);

            List biggestList = null;

            if (setterProperties.length > getterProperties.length) {
                biggestList = new ArrayList(setterList);
            }
            else {
                biggestList = new ArrayList(getterList);
            }

            //see what elements in the biggest array are also in the other array
            biggestList.retainAll(setterProperties.length > getterProperties.length ? getterList : setterList);

            // toArray reuses the empty array only when it is large enough, so a new array sized to
            // the retained list is always allocated here. Duplicate names from overloaded methods
            // stay in the result.
            properties = (String[]) biggestList.toArray(properties);

        }
        else {
            //good to go - we nust have a list of legit setters/getters
            properties = getterProperties;
        }

        return properties;
    }


    public static String[] getColumns(CompositeMBeanDescriptor ejbBean) {
        // This always returns the same two names, whatever bean is passed in.
        return new String[] {"column1","column2"};
    }

    /**
     * This method will find the class names of the given element type
     * (ejb-class, remote, home, local-home or local) declared by the
     * beans of an EJB Jar file.
     */
    public static String[] getEJBClasses(EJBDescriptorMBean descriptor,
                                         String classType) {
        int type=-1;

        if ("ejb-class".equals(classType)) {
            type=0;
        } else if ("remote".equals(classType)) {
            type=1;
        } else if ("home".equals(classType)) {
            type=2;
        } else if ("local-home".equals(classType)) {
            type=3;
        } else if ("local".equals(classType)) {
            type=4;
        }

        Debug.assertion(type != -1, "Unknown element type:" + classType);

        // The TreeSet drops duplicates, for example an interface shared by several beans, and
        // returns the names in sorted order.
        TreeSet treeSet = new TreeSet();

        EnterpriseBeanMBean beans[]=CompositeMBeanDescriptor.getEnterpriseBeans(descriptor.getEJBJarMBean());

        String fieldValue=null;

        for (int i=0; i<beans.length; i++) {
            EnterpriseBeanMBean b=beans[i];

            // The ejb-class name is read from every bean, whatever its kind. The remote, home,
            // local-home and local interfaces are read only from the kinds matched below.
            if (type==0) {
                if ( (fieldValue=b.getEJBClass())!=null)
                    treeSet.add(fieldValue);
            }

            // The ejb20 kinds are tested before the ejb11 kinds so that their local and local-home
            // interfaces are reached. The ejb11 branches can only supply remote and home names. A
            // type of -1 that passes the assertion adds nothing.
            if (b instanceof SessionMBean) {
                SessionMBean ejb=(SessionMBean) b;

                if ((type==1) && ((fieldValue=ejb.getRemote())!=null)) {
                    treeSet.add(fieldValue);
                } else if ((type==2) && ((fieldValue=ejb.getHome())!=null)) {
                    treeSet.add(fieldValue);
                } else if ((type==3) && ((fieldValue=ejb.getLocalHome())!=null)) {
                    treeSet.add(fieldValue);
                } else if ((type==4) && ((fieldValue=ejb.getLocal())!=null)) {
                    treeSet.add(fieldValue);
                }
            } else if (b instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
                weblogic.management.descriptors.ejb20.EntityMBean ejb=(weblogic.management.descriptors.ejb20.EntityMBean) b;

                if ((type==1) && ((fieldValue=ejb.getRemote())!=null))
                    treeSet.add(fieldValue);
                else if ((type==2) && ((fieldValue=ejb.getHome())!=null))
                    treeSet.add(fieldValue);
                else if ((type==3) && ((fieldValue=ejb.getLocalHome())!=null))
                    treeSet.add(fieldValue);
                else if ((type==4) && ((fieldValue=ejb.getLocal())!=null))
                    treeSet.add(fieldValue);
            } else if (b instanceof weblogic.management.descriptors.ejb11.SessionMBean) {
                weblogic.management.descriptors.ejb11.SessionMBean ejb=(weblogic.management.descriptors.ejb11.SessionMBean) b;

                if ((type==1) && ((fieldValue=ejb.getRemote())!=null))
                    treeSet.add(fieldValue);
                else if ((type==2) && ((fieldValue=ejb.getHome())!=null))
                    treeSet.add(fieldValue);
            } else if (b instanceof EntityMBean) {
                EntityMBean ejb=(EntityMBean) b;

                if ((type==1) && ((fieldValue=ejb.getRemote())!=null))
                    treeSet.add(fieldValue);
                else if ((type==2) && ((fieldValue=ejb.getHome())!=null))
                    treeSet.add(fieldValue);
            }
        }

        String[] allJndiNames = new String[treeSet.size()];
        treeSet.toArray(allJndiNames);
        return allJndiNames;
    }

    /**
     * This method will find the names of the all EJBs included with
     * an EJB Jar file.
     */
    public static String[] getEJBNames(EJBDescriptorMBean descriptor) {
        TreeSet treeSet = new TreeSet();

        EnterpriseBeanMBean beans[]=CompositeMBeanDescriptor.getEnterpriseBeans(descriptor.getEJBJarMBean());

        String fieldValue=null;

        for (int i=0; i<beans.length; i++) {
            if ((fieldValue=beans[i].getEJBName())!=null) {
                treeSet.add(fieldValue);
            }
        }

        String[] allEjbNames = new String[treeSet.size()];
        treeSet.toArray(allEjbNames);
        return allEjbNames;
    }


    /**
     * This method will return the bean properties of the getters in the
     * specified EJB's class.
     */
    public static String[] getGetters(EJBJarCMBean ejbJar,String ejbName) {
        String[] getters;

        EnterpriseBeanMBean[] beans = CompositeMBeanDescriptor.getEnterpriseBeans(ejbJar.getEJBDescriptor().getEJBJarMBean());

        String className=null;

        for (int i=0; i<beans.length; i++) {
            // This takes the first bean whose name matches. A null EJB name on any bean examined
            // before the match throws a NullPointerException.
            if (beans[i].getEJBName().equals(ejbName)) {
                className=beans[i].getEJBClass();
                break;
            }
        }

        // Stopping here on an unknown name keeps a null class name from reaching the class loader.
        Debug.assertion(className!=null);

        ClassFileBean classBean=findClassInBean(ejbJar,className);

        // If loading the class failed, classBean is null, and the assertion in
        // getMethodsStartingWith is triggered.
        getters=getBeanProperties(classBean);

        return getters;
    }

    public static MethodBean[] getGetters(ClassFileBean bean) {

        MethodBean[] getters = getMethodsStartingWith(bean, "get");

        return getters;
    }


    /**
     * This method will return the bean properties of the getters in the
     * class of the EJB found in the descriptor.
     */
    public static String[] getGettersInDescriptor(EJBJarCMBean ejbJar,String ejbName) {
        String[] getters;

        EJBDescriptorMBean descriptor=ejbJar.getEJBDescriptor();
        // The return value of this call is discarded.
        descriptor.getJarFileName();

        EnterpriseBeanMBean b=MBeanUtils.findEJB(ejbName,descriptor);
        Debug.assertion(b!=null, "Couldn't find EJB '" + ejbName + "'");

        ClassFileBean classBean=findClassInBean(ejbJar,b.getEJBClass());

        getters=getBeanProperties(classBean);

        return getters;
    }

    public static String[] getJNDINames( EJBDescriptorMBean descriptor ) {
        return getJNDINames(descriptor, true, true);
    }


    /**
     * This method finds the JNDI names of the beans included in the
     * current EJB jar.
     * @param includeLocal include all the local jndi names in the set
     * @param includeGlobal include all the global jndi names in the set
     */
    private static String[] getJNDINames( EJBDescriptorMBean descriptor,
                                          boolean includeLocal,
                                          boolean includeGlobal ) {
        // Global and local names share one set, so a name used for both appears only once, and the
        // result is sorted.
        TreeSet names = new TreeSet();

        WeblogicEnterpriseBeanMBean beans[] = descriptor.getWeblogicEJBJarMBean().getWeblogicEnterpriseBeans();

        String fieldValue=null;

        for (int i=0; i<beans.length; i++) {
            if (includeGlobal && (fieldValue = beans[i].getJNDIName() ) != null ) {
                names.add(fieldValue);
            }
            if (includeLocal && (fieldValue = beans[i].getLocalJNDIName() ) != null ) {
                names.add(fieldValue);
            }
        }

        String[] allJndiNames = new String[names.size()];
        names.toArray(allJndiNames);
        return allJndiNames;
    }


    public static String[] getLocalJNDINames(EJBDescriptorMBean descriptor) {
        return getJNDINames(descriptor, true, false);

    }

    /**
     * Return all public methods in the ClassFileBean that start with the
     * specified string.
     */
    public static MethodBean[] getMethodsStartingWith(ClassFileBean classBean,
                                               String prefix) {
        Vector v = new Vector();

        // A null class here usually means findClassInBean could not load it.
        Debug.assertion(classBean != null);

        MethodBean[] methods = classBean.getPublicMethods();

        for (int i=0; i<methods.length; i++) {
            // This is a case-sensitive prefix test on the raw method name, so "settle" also counts
            // as a setter.
            if (methods[i].getName().startsWith(prefix)) {
                v.add(methods[i]);
            }
        }

        MethodBean[] filteredMethods = new MethodBean[v.size()];
        v.copyInto(filteredMethods);

        return filteredMethods;
    }


    public static String[] getRemoteJNDINames( EJBDescriptorMBean descriptor ) {
        return getJNDINames(descriptor, false, true);
    }


    /**
     * Return all methods in the ClassFileBean that start with set
     */
    public static MethodBean[] getSetters(ClassFileBean classBean) {


        //get methods that start with "set"
        MethodBean[] setters = getMethodsStartingWith(classBean, "set");

        return setters;
    }



    public static void main(String[] args) {

    }

    /**
     * Log a message.
     */
    private static void logMessage(String msg) {
        System.out.println("[EJBUtils] " + msg);
    }


    /**
     * Given an array of methods that start with a certain prefix,
     * return a string array that contains the method names with the
     * prefix stripped off.
     */
    public static String[] stripPrefix(MethodBean[] methods, String prefix) {
        Vector v = new Vector();

        for (int i=0; i<methods.length; i++) {
            // The result keeps the order and length of the input methods, one entry for each
            // method.
            v.add(Utils.unprefixField(prefix, methods[i].getName()));
        }

        String[] stripped = new String[v.size()];

        v.copyInto(stripped);

        return stripped;
    }

}
