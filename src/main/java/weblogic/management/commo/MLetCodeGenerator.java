/*
 * Generates the text of an MBean's MLet file (".mlt") from XML elements held by the tool, by
 * expanding named production rules from a template with parse(getProductionRule(...)). Loop
 * methods walk tool.attributes, tool.operations, tool.constructors, tool.notifications or
 * tool.imports, set the shared currentObject to each element in turn and parse a rule for it. The
 * many small public String methods supply the values those rules need, reading from currentObject,
 * currentTag, currentParam, currentException and the count counter. Those fields must be set by
 * the enclosing loop before a rule that reads them is parsed, and each loop overwrites them. Most
 * template failures are printed and skipped; some also set tool.error.
 */
package weblogic.management.commo;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.utils.PlatformConstants;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/**
 * ModelMBeans generator for MLet files.
 */
public class MLetCodeGenerator extends AbstractCodeGenerator implements PlatformConstants
{
    /**
     * Set by prepare to the Output being generated; this class only stores it.
     */
    CodeGenerator.Output            currentOutput = null;

    /**
     * Package-private, so only code in this package creates the generator; the maker is handed to
     * the base class.
     */
    MLetCodeGenerator(WebLogicMBeanMaker source)
    {
        super(source);
    }


    /**
     * Returns the listener support code if the 'Listen' attribute of
     * the root starts with 't' (case insensitive).
     */
    public String CheckMBeanListener()
    {
        String out = "";
        String listen = tool.attrVal(tool.root, "Listen");
        // The case-insensitive regionMatches compares only the first character, so "true", "True"
        // and "T" all enable listener support, while "false" or "" do not.
        if (listen.regionMatches(true, 0, "T", 0, 1)) {
            try {
                out += parse(getProductionRule("mBeanListenerSupport"));
            } catch (CodeGenerationException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Returns the listener registration code if the 'Listen' attribute of
     * the root starts with 't' (case insensitive).
     */
    public String CheckMBeanListenerRegistration()
    {
        String out = "";
        String listen = tool.attrVal(tool.root, "Listen");
        // Uses the same first-character test as CheckMBeanListener, so the support code and its
        // registration are emitted together or not at all.
        if (listen.regionMatches(true, 0, "T", 0, 1)) {
            try {
                out += parse(getProductionRule("mBeanListenerRegistration"));
            } catch (CodeGenerationException e) {
                e.printStackTrace();
            }
        }
        return out;
    }


    /**
     * Returns the code for all the accessor methods.
     */
    public String attributeAccessorMethods()
    {
        String out = "";

        // For each attribute, the getter and setter rules are parsed with the same currentObject;
        // a rule failure prints the trace and sets tool.error, and the loop still goes on to the
        // remaining attributes.
        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                boolean readable  = tool.attrValBool(currentObject, "Readable");
                String getMethod = tool.attrVal(currentObject, "GetMethod");
                // A getter is emitted only when Readable is true and a GetMethod is named; if the
                // getter rule throws, the setter check for this attribute is skipped because both
                // share one try block.
                if (readable && (getMethod != null))
                {
                    out += parse(getProductionRule("getterMethodDefinition"));
                }
                boolean writeable = tool.attrValBool(currentObject, "Writeable");
                String setMethod = tool.attrVal(currentObject, "SetMethod");
                if (writeable && (setMethod != null))
                {
                    out += parse(getProductionRule("setterMethodDefinition"));
                }
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
                tool.error = true;
            }
        }

        return out;
    }

    /**
     * Returns the code for array element accessor methods.
     */
    public String attributeArrayAccessorMethods()
    {

        String out = "";

        // Failures here are printed but, unlike attributeAccessorMethods, do not set tool.error.
        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                boolean generateIndexed = tool.attrValBool(currentObject, "GenerateExtendedAccessors");
                boolean readable  = tool.attrValBool(currentObject, "Readable");
                // Indexed accessors need all three conditions: readable or writeable,
                // GenerateExtendedAccessors true, and an array type.
                if (readable && generateIndexed && tool.isArray(currentObject))
                {
                    out += parse(getProductionRule("arrayIndexGetterMethodDefinition"));
                }
                boolean writeable = tool.attrValBool(currentObject, "Writeable");
                if (writeable && generateIndexed && tool.isArray(currentObject))
                {
                    out += parse(getProductionRule("arrayIndexSetterMethodDefinition"));
                }
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
        }

        return out;
    }

    /**
     * Returns the default value of the current attribute.
     */
    public String attributeDefault()
    {
        return tool.attrVal(currentObject,"Default");
    }





    /**
     * Returns the code for all the attribute methods.
     */
    public String attributeDefinitions()
    {
        String out = "";

        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                out += parse(getProductionRule("attributeDefinition"));
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
        }

        return out;
    }


    /**
     * Returns the deprecation value of the current attribute.
     */
    public String attributeDeprecated()
    {
        return tool.attrVal(currentObject,"Deprecated");
    }


    /**
     * Returns the descriptors for an attribute.
     */
    public String attributeDescriptors()
    {

        String out = "";

        // Every XML attribute of the current element becomes a descriptor, including ones such as
        // Readable or GetMethod; a DOM NamedNodeMap is not guaranteed to keep document order, so
        // descriptor order may differ from the source.
        NamedNodeMap myAtts = currentObject.getAttributes();
        for (int i = 0; i < myAtts.getLength(); i++)
        {
            currentTag = myAtts.item(i);
            out += handleAttributeTag();
        }

        return out;
    }

    /**
     * Returns the name of the getter method for an attribut.
     */
    public String attributeGetMethodName()
    {
        return tool.attrVal(currentObject,"GetMethod");
    }

    /**
     * Return whether is is-> is true for this attribute
     */
    public String attributeIsIs()
    {
        return tool.attrVal(currentObject,"IsIs");
    }

    /**
     * Return whether getter is true for this attribute
     */
    public String attributeIsReadable()
    {
        return tool.attrVal(currentObject,"Readable");
    }

    /**
     * Return whether setter is true for this attribute
     */
    public String attributeIsWriteable()
    {
        return tool.attrVal(currentObject,"Writeable");
    }


    /**
     * Return the LegalValues for this attribute
     */
    public String attributeLegalValues()
    {
        return tool.attrVal(currentObject,"LegalValues");
    }

    /**
     * Return the Max for this attribute
     */
    public String attributeMax()
    {
        return tool.attrVal(currentObject,"Max");
    }

    /**
     * Return the Min for this attribute
     */
    public String attributeMin()
    {
        return tool.attrVal(currentObject,"Min");
    }


    /**
     * Returns the name of the setter method for an attribut.
     */
    public String attributeSetMethodName()
    {
        return tool.attrVal(currentObject,"SetMethod");
    }



    /**
     * Meant for array types only: "int[][]" gives "int", while a type with no "[" makes indexOf
     * return -1 and substring throw.
     */
    public String attributeTypeSimple()
    {
        // take everything up to the first "[".
        String high = attributeType();
        return (high.substring(0, high.indexOf("[")));
    }

    /**
     * Query the Validator for this attribute
     */
    public String attributeValidator()
    {
        return tool.attrVal(currentObject,"Validator");
    }

    /**
     * Returns a sensible value value to initialize an attribute with.
     */
    public String attributeValue()
    {
        String type = attributeType();
        // Gives a placeholder initializer for the attribute's type, e.g. "boolean" gives "false"
        // and "String" gives "null".
        return (returnValue(type));
    }

    /**
     * Returns the variable name for this attribute based on the
     * attribute name.
     */
    public String attributeVariable()
    {
        // Prefixes "mmai_" to the value from objectName(), so each attribute gets its own variable
        // name.
        return "mmai_" + objectName();
    }



    /**
     * Returns the list of all global variables for all attributes.  This
     * will be a list of the form:
     *
     * var1,
     * var2,
     * var3,
     *
     * (all on individual lines with a comma after each one.)
     */
    public String  attributeVariableList()
    {
        String out = "";

        // Each attribute yields one line: ten spaces, the collapsed rule text and a comma, so the
        // last entry also ends with a comma.
        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();

            try
            {
                // Make sure the output isn't broken up into many lines, or
                // we may run into a method size problem.
                String temp = parse(getProductionRule("attributeVariable") + ",");
                out = out + "          " + collapse(temp)+EOL;
            }
            catch (Exception exc)
            {
                // should never happen
                exc.printStackTrace();
            }
        }

        return out;
    }


    /**
     * Returns the word "abstract" if the MBean should be generated as abstract.
     */
    public String checkAbstract()
    {
        // Only this check guards against a missing attribute with a null test; any value whose
        // first character is "t" or "T" makes the MBean abstract.
        String abstr = tool.attrVal(tool.root, "Abstract");
        if (abstr != null)
        {
            if (abstr.regionMatches(true, 0, "t", 0, 1))
                return "abstract";
        }
        return "";
    }

    /**
     * This method collapses a string so that whitespaces and line breaks are
     * removed.  It is used to compact a list of attribute variables and operation
     * variables to make sure that the compiler doesn't work hard trying to parse
     * really long lines.
     */
    String collapse(String in)
    {
        int i;
        StringBuffer out = new StringBuffer();
        char temp;

        // Every whitespace character is dropped, not only line breaks, e.g. "foo( a,\n b ),"
        // becomes "foo(a,b),"; input must not depend on whitespace between tokens.
        for (i=0; i<in.length(); i++)
        {
            temp = in.charAt(i);
            if (Character.isWhitespace(temp) == false)
                out.append(temp);
        }
        return (out.toString());
    }

    public String constructorDefinitions()
    {

        // count restarts at 1 and rises only after a successful parse, so a failing constructor
        // does not use up a number and the next one takes it.
        count = 1;
        String out = "";

        for (Enumeration e = tool.constructors.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                out += parse(getProductionRule("constructorDefinition"));
                count++;

            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
        }

        return out;
    }


    /**
     * Returns the descriptors for a constructor.
     */
    public String constructorDescriptors()
    {
        String out = "";

        NamedNodeMap myAtts = currentObject.getAttributes();
        for (int i = 0; i < myAtts.getLength(); i++)
        {
            currentTag = myAtts.item(i);
            out += handleConstructorTag();
        }

        return out;
    }

    /**
     * Returns the code for all the constructor methods.
     */
    public String constructorMethods()
    {

        String out = "";

        // Does not touch count, so any rule that reads count here sees whatever value the previous
        // loop left.
        for (Enumeration e = tool.constructors.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                out += parse(getProductionRule("constructorMethodDefinition"));
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
        }

        return out;
    }


    public String constructorVariableList()
    {
        // Numbers constructors the same way as constructorDefinitions, so the n-th entry of each
        // lines up when both succeed for the same elements.
        count = 1;
        String out = "";

        for (Enumeration e = tool.constructors.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();

            try
            {
                // Make sure the output isn't broken up into many lines, or
                // we may run into a method size problem.
                String temp = parse(getProductionRule("constructorVariable") + ",");
                out = out + "          " + collapse(temp)+EOL;
                count++;
            }
            catch (CodeGenerationException exc)
            {
                // should never happen
                exc.printStackTrace();
            }
        }

        return out;
    }

    /**
     * Returns the MBeanImplClass name.
     */
    public String delegateClassName()
    {
        // Same value as mBeanImplFileName: the MBean name plus "Impl".
        return (tool.mBeanName() + "Impl");
    }

    public String exceptionName()
    {
        // Reads the text child of the exception element that operationExceptionsDoc stored in
        // currentException, so it is only valid while that loop runs.
        return currentException.getFirstChild().getNodeValue();
    }

    /**
     * Returns the extends clause.
     */
    public String extendsSpec()
    {
        // With Extends "Foo" the parent becomes "FooMBeanImpl"; without it the generated class
        // extends weblogic.management.CommoModelMBean.
        String parent = tool.attrVal(tool.root, "Extends");
        if (parent != null)
        {
            return parent + "MBeanImpl";
        }
        return "weblogic.management.CommoModelMBean";
    }

    /**
     * Placeholder; no additional methods are generated.
     */
    public String generatedMethods()
    {
        return "";
    }




    public String generatedNotificationClasses()
    {
        // Here count rises after every notification, whether or not its rule parsed, so numbers
        // follow list position: the third notification is always number 3.
        count = 1;
        String out = "";

        for (Enumeration e = tool.notifications.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                out += parse(getProductionRule("notificationClassDefinition"));
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
            count++;
        }

        return out;
    }





    /**
     * Each element kind has its own entry point, but all of them currently produce the same output
     * through handleTagGeneral.
     */
    String handleAttributeTag()
    {
        return handleTagGeneral();
    }

    String handleConstructorTag()
    {
        return handleTagGeneral();
    }

    String handleMBeanTag()
    {
        return handleTagGeneral();
    }

    String handleNotificationTag()
    {
        return handleTagGeneral();
    }

    String handleOperationTag()
    {
        return handleTagGeneral();
    }

    String handleTagGeneral()
    {

        try
        {
            // tagType returns "String" in this class, so descriptorString is the rule used for
            // every tag.
            String type = tagType();
            if (type.equals("String"))
            {
                return parse(getProductionRule("descriptorString"));
            }
            else
            {
                return parse(getProductionRule("descriptorOther"));
            }
        }
        catch (Exception exc)
        {
            // A failing tag is reported with the tag name and the element's local name, tool.error
            // is set, and "" is returned, so only that descriptor is dropped.
            System.out.println("Cannot process tag " +
                               currentTag.getNodeName() + " for item " +
                               currentObject.getLocalName() + ": " + exc);
            tool.error = true;
        }
        return "";
    }

    public String importName()
    {
        // Reads the text child of the current import element; only valid while imports() is
        // iterating.
        return currentObject.getFirstChild().getNodeValue();
    }

    public String imports()
    {
        String out = "";

        // Each import element in turn becomes currentObject so the "import" rule can read it
        // through importName.
        for (Enumeration e = tool.imports.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                out += parse(getProductionRule("import"));
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
        }

        return out;
    }


    /**
     * Is candidate a subclass of base?
     */
    public static boolean isSubclass(Class candidate, Class base)
    {
        // Walks the superclass chain recursively and ignores interfaces: Integer against Number is
        // true, but Integer against Comparable is false.
        if (candidate.equals(base))
            return true;

        Class superC = candidate.getSuperclass();
        // Reaching a class with no superclass, such as Object, ends the walk with false.
        if (superC == null)
            return false;

        return isSubclass(superC,base);
    }

    String lowerCaseFirst(String in)
    {
        // "Description" gives "description" and "X" gives "x"; the input must not be empty, as
        // substring(0,1) would throw.
        String first = in.substring(0,1).toLowerCase();
        if (in.length() > 1)
            first += in.substring(1);
        return first;
    }

    /**
     * Returns the code for all the other descriptors for this mbean.
     */
    public String mBeanDescriptors()
    {
        String out = "";

        // Uses the root element rather than currentObject, so every attribute on the root MBean
        // element becomes a descriptor.
        NamedNodeMap myAtts = tool.root.getAttributes();
        for (int i = 0; i < myAtts.getLength(); i++)
        {
            currentTag = myAtts.item(i);
            out += handleMBeanTag();
        }

        return out;
    }


    /**
     * Returns the name of the Delegate Implementation file name.
     */
    public String mBeanImplFileName()
    {
        return (tool.mBeanName() + "Impl");
    }

    /**
     * Returns the name of the Mbean Interface file name.
     */
    public String mBeanIntfFileName()
    {
        return (tool.mBeanName() + "MBean");
    }

    /**
     * Returns the name of the MBean.
     */
    public String mBeanName()
    {
        return tool.mBeanName();
    }


    /**
     * Returns the name of the MJF File
     */
    public String mjfFileName()
    {
        return tool.mjf;
    }

    public String notificationClassName()
    {
        // A notification without a class name gets a generated one, e.g. package "a.b" and count 2
        // give "a.b.GeneratedNotificationClass2", matching the numbering of
        // generatedNotificationClasses.
        String nClass = className();
        if (nClass == null)
        {
            nClass = packageName() +
                "." + "GeneratedNotificationClass" + count();
        }
        return nClass;
    }

    /**
     * Returns the code for this MBean's notifications.
     */
    public String notificationDefinitions()
    {

        // Counts the same way as generatedNotificationClasses and notificationVariableList, so
        // definition, class and variable for one notification share a number.
        count = 1;
        String out = "";

        for (Enumeration e = tool.notifications.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                out += parse(getProductionRule("notificationDefinition"));
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
            count++;
        }

        return out;
    }

    /**
     * Returns the descriptors for an notification.
     */
    public String notificationDescriptors()
    {
        String out = "";

        NamedNodeMap myAtts = currentObject.getAttributes();
        for (int i = 0; i < myAtts.getLength(); i++)
        {
            currentTag = myAtts.item(i);
            out += handleNotificationTag();
        }

        return out;
    }

    public String notificationTypes()
    {
        return tool.attrVal(currentObject, "NotificationTypes");
    }

    public String notificationVariable()
    {
        // Combines the prefix with count(), so it must run inside a loop that maintains the
        // counter.
        return "mmni_notification" + count();
    }

    public String notificationVariableList()
    {
        count = 1;
        String out = "";

        // No rule is parsed here, so nothing can fail: one indented line with a trailing comma per
        // notification.
        for (Enumeration e = tool.notifications.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            out += "          " + notificationVariable() + "," + EOL;
            count++;
        }

        return out;
    }


    /**
     * Returns the operation definitions.
     */
    public String operationDefinitions()
    {
        // count rises only on success, like constructorDefinitions, and is left at one past the
        // last operation for operationDefinitionsPerAccessors to continue from.
        count = 1;
        String out = "";

        for (Enumeration e = tool.operations.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                out += parse(getProductionRule("operationDefinition"));
                count++;

            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
        }

        return out;
    }

    /**
     * Returns the operation definitions for all the accessor methods.
     */
    public String operationDefinitionsPerAccessors()
    {

        // count is not reset here, so numbering continues from the value the previous loop left,
        // matching operationVariableList, which runs both passes in one method.
        String out = "";

        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            boolean outGenerated = false;

            String getMethod = tool.attrVal(currentObject, "GetMethod");
            // Only the presence of a GetMethod decides here; unlike attributeAccessorMethods, the
            // Readable flag is not checked.
            if (getMethod != null)
            {
                try
                {
                    out += parse(getProductionRule("operationGetterDefinition"));
                    outGenerated = true;
                }
                catch (CodeGenerationException exc)
                {
                    exc.printStackTrace();
                }
            }
            String setMethod = tool.attrVal(currentObject, "SetMethod");
            if (setMethod != null)
            {
                try
                {
                    out += parse(getProductionRule("operationSetterDefinition"));
                    outGenerated = true;
                }
                catch (CodeGenerationException exc)
                {
                    exc.printStackTrace();
                }
            }

            if (tool.isArray(currentObject))
            {
                boolean generateArray = tool.attrValBool(currentObject, "GenerateExtendedAccessors");
                if (generateArray == true)
                {
                    try
                    {
                        out += parse(getProductionRule("operationElementAcessorDefinitions"));
                        outGenerated = true;
                    }
                    catch (CodeGenerationException exc)
                    {
                        exc.printStackTrace();
                    }
                }
            }

            // An attribute uses one number even when its getter, setter and element accessors are
            // all emitted, e.g. after two operations an attribute with getter and setter takes
            // number 3 for both.
            if (outGenerated)
            {
                count++;
            }
        }

        return out;
    }


    /**
     * Returns the descriptors for an operation.
     */
    public String operationDescriptors()
    {
        String out = "";

        NamedNodeMap myAtts = currentObject.getAttributes();
        for (int i = 0; i < myAtts.getLength(); i++)
        {
            currentTag = myAtts.item(i);
            out += handleOperationTag();
        }

        return out;
    }

    /**
     * Returns the exceptions thrown by an operation, each preceded by ", ".
     */
    public String operationExceptions()
    {
        String out = "";
        boolean first = true;
        int i;

        NodeList list = currentObject.getChildNodes();
        // Every MBeanException child adds ", " before its text, so two exceptions A and B give ",
        // A, B", ready to follow an existing throws entry.
        for (i=0; i<list.getLength(); i++)
        {
            Node node = list.item(i);
            if ((node.getNodeType() == Node.ELEMENT_NODE) &&
                (node.getNodeName().equals("MBeanException")))
            {
                out += ", ";
                first = false;
                out += node.getFirstChild().getNodeValue();
            }
        }

        return out;
    }

    /**
     * Returns Documentation @throw clauses
     */
    public String operationExceptionsDoc()
    {
        String out = "";

        NodeList list = currentObject.getChildNodes();
        for (int i=0; i<list.getLength(); i++)
        {
            Node node = list.item(i);
            if ((node.getNodeType() == Node.ELEMENT_NODE) &&
                (node.getNodeName().equals("MBeanException")))
            {
                // Set before parsing so that exceptionName, called from the rule, reads this
                // exception.
                currentException = node;
                try
                {
                    out += parse(getProductionRule("operationExceptionDoc"));
                }
                catch (CodeGenerationException exc)
                {
                    exc.printStackTrace();
                }
            }
        }

        return out;
    }

    /**
     * Returns the code for all the operation methods.
     */
    public String operationMethods()
    {

        String out = "";

        for (Enumeration e = tool.operations.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                out += parse(getProductionRule("operationMethodDefinition"));
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
        }

        return out;
    }

    public String operationParamTypeList()
    {
        String out = "";
        Vector params = tool.getParameterTypes(currentObject);

        for (Enumeration e = params.elements(); e.hasMoreElements();)
        {
            String param = (String) e.nextElement();
            // Every type is followed by ", ", including the last, e.g. "int, String, ".
            out = out + getType(param) + ", ";
        }

        return out;
    }

    /**
     * This method generates the parameters of an operation.
     */
    public String operationParams()
    {
        String out = "";

        NodeList list = currentObject.getChildNodes();

        boolean first = true;
        for (int i=0; i<list.getLength(); i++)
        {
            Node node = list.item(i);
            if ((node.getNodeType() == Node.ELEMENT_NODE) &&
                (node.getNodeName().equals("MBeanOperationArg")))
            {
                // Stored so that paramType and paramName read this argument.
                currentParam = node;
                // The separator goes before every argument but the first, e.g. "int port, String
                // host".
                if (!first)
                {
                    out += ", ";
                }
                first = false;
                out += paramType() + " " + paramName();
            }
        }

        return out;
    }

    /**
     * Generates the @param documentation for an operation's parameters.
    */
    public String operationParamsDoc()
    {

        String out = "";

        NodeList list = currentObject.getChildNodes();

        for (int i=0; i<list.getLength(); i++)
        {
            Node node = list.item(i);
            if ((node.getNodeType() == Node.ELEMENT_NODE) &&
                (node.getNodeName().equals("MBeanOperationArg")))
            {
                // Set before parsing so the operationParamDoc rule can read this argument's name,
                // type and description.
                currentParam = node;
                try
                {
                    out += parse(getProductionRule("operationParamDoc"));
                }
                catch (CodeGenerationException exc)
                {
                    exc.printStackTrace();
                }
            }
        }

        return out;
    }

    public String operationReturnType()
    {
        return tool.attrVal(currentObject,"ReturnType");
    }

    public String operationReturnValue()
    {
        String type = operationReturnType();
        // Gives a placeholder return statement value for the declared type, e.g. "int" gives "0"
        // and any object type gives "null".
        return (returnValue(type));
    }

    public String operationVariableList()
    {
        // Operations are numbered first from 1, then accessor entries continue the same counter,
        // matching operationDefinitions followed by operationDefinitionsPerAccessors.
        count = 1;
        String out = "";

        for (Enumeration e = tool.operations.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();

            try
            {
                // Make sure the output isn't broken up into many lines, or
                // we may run into a method size problem.
                String temp = parse(getProductionRule("operationVariable") + ",");
                out = out + "          " + collapse(temp)+EOL;
                count++;
            }
            catch (CodeGenerationException exc)
            {
                // should never happen
                exc.printStackTrace();
            }
        }

        // do the accessors.

        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            boolean outGenerated = false;

            String getMethod = tool.attrVal(currentObject, "GetMethod");
            if (getMethod != null)
            {
                try
                {
                    String temp = parse(getProductionRule("operationGetterVariable") + ",");
                    out = out + "          " + collapse(temp)+EOL;
                    outGenerated = true;
                }
                catch (CodeGenerationException exc)
                {
                    exc.printStackTrace();
                }
            }

            String setMethod = tool.attrVal(currentObject, "SetMethod");
            if (setMethod != null)
            {
                try
                {
                    String temp = parse(getProductionRule("operationSetterVariable") + ",");
                    out = out + "          " + collapse(temp)+EOL;
                    outGenerated = true;
                }
                catch (CodeGenerationException exc)
                {
                    exc.printStackTrace();
                }
            }

            // Array attributes with extended accessors get two lines, index getter then index
            // setter, under one number; if the setter rule throws, the getter line has already
            // been appended.
            if (tool.isArray(currentObject))
            {
                boolean generateArray = tool.attrValBool(currentObject, "GenerateExtendedAccessors");
                if (generateArray == true)
                {
                    try
                    {
                        String getterTemp = parse(getProductionRule("operationIndexGetterVariable") + ",");
                        out = out + "          " + collapse(getterTemp)+EOL;

                        String setterTemp = parse(getProductionRule("operationIndexSetterVariable") + ",");
                        out = out + "          " + collapse(setterTemp)+EOL;

                        outGenerated = true;
                    }
                    catch (CodeGenerationException exc)
                    {
                        exc.printStackTrace();
                    }
                }
            }

            // The counter moves on only if at least one accessor line was written for this
            // attribute.
            if (outGenerated)
            {
                count++;
            }

        }

        return out;
    }

    /**
     * Returns the code for all the operations.
     */
    public String operationsList()
    {

        String out = "";

        for (Enumeration e = tool.operations.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                out += parse(getProductionRule("operation"));
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
        }

        return out;
    }

    /**
     * Returns the single output file, or null if no arguments are given.
     */
    protected Enumeration outputs(Object[] args) throws Exception
    {
        // Only the first argument matters; it is the name to use for
        // the output file.
        for (int i=0; i<args.length; i++)
        {
            // The loop returns on its first pass, so only args[0] is used; an empty array skips
            // the loop and returns null.
            String output = (String) args[i];

            Vector outputs = new Vector();
            // Writes to tool.fileDir plus the platform separator, the name and ".mlt", e.g. "gen"
            // and "Foo" give "gen/Foo.mlt" on Unix, expanded from the CustomMBeanMLet.j template.
            outputs.add(new AbstractCodeGenerator.Output(this, tool.fileDir + File.separatorChar + output +".mlt", "CustomMBeanMLet.j",tool.getMBeanPackageName()));
            return (outputs.elements());
        }
        return (null);
    }


    /**
     * Returns the package descriptors for an MBean.
     */
    public String packageDescriptor()
    {

        String out = "";

        // The package rule is emitted only when a package name is known; otherwise "" is returned.
        if (tool.getMBeanPackageName() != null)
        {
            try
            {
                out+= parse(getProductionRule("package"));
            }
            catch (CodeGenerationException exc)
            {
                exc.printStackTrace();
            }
        }

        return out;
    }

    public String packageName()
    {
        return tool.getMBeanPackageName();
    }

    public String paramDescription()
    {
        String out = null;
        // A missing Description falls back to the fixed text "No description provided.".
        String description = tool.attrVal(currentParam, "Description");
        if (description == null)
        {
            description = "No description provided.";
        }
        return description;
    }

    public String paramName()
    {
        return tool.attrVal(currentParam, "Name");
    }

    public String paramType()
    {
        return tool.attrVal(currentParam, "Type");
    }

    /**
     * Remembers the Output currently being generated.
     */
    protected void prepare(CodeGenerator.Output output) throws Exception
    {
        this.currentOutput = output;
    }

    /**
     * This method returns a type that can be returned from a method
     * for the type passed in.  This will be based on the common
     * implementation.  for the most part, it will be null, except
     * for primitives.
     */
    String returnValue(String handback)
    {
        // Whitespace around the type is ignored, so " long " gives "0"; a null type would throw
        // here.
        String type = handback.trim();
        if (type.trim().equals("int"))
        {
            return "0";
        }
        else if (type.trim().equals("boolean"))
        {
            return "false";
        }
        else if (type.trim().equals("long"))
        {
            return "0";
        }
        else if (type.trim().equals("float"))
        {
            return "0";
        }
        else if (type.trim().equals("double"))
        {
            return "0";
        }
        else if (type.trim().equals("char"))
        {
            // Returns the Java source text of the character literal '\0'; float and double use
            // "0", which is valid since the int literal widens.
            return "'\\0'";
        }
        else if (type.trim().equals("byte"))
        {
            return "0";
        }
        else if (type.trim().equals("short"))
        {
            return "0";
        }
        // Wrappers, arrays and every other non-primitive type fall through to "null".
        return "null";
    }


    public String tagName()
    {
        // Turns the XML attribute name into a descriptor name, e.g. "Default" gives "default".
        return lowerCaseFirst(currentTag.getNodeName());
    }

    public String tagType()
    {
        return "String";
    }

    public String tagValue()
    {
        // For a DOM attribute node, getNodeValue returns the attribute's value.
        return currentTag.getNodeValue();
    }

    public String versionID()
    {
        return tool.attrVal(tool.root,"VersionID");
    }

}
