/*
 * Builds the Java source text of a custom MBean's MBI class from the parsed XML description that
 * the tool holds. Public methods here are called while named production rules of the template are
 * parsed, and each returns a fragment of text. List methods walk one of the tool's collections
 * (attributes, constructors, operations, notifications, imports) and set the shared cursor
 * currentObject for each node before parsing a rule. Descriptor methods walk that node's XML
 * attributes through the cursor currentTag. The shared counter count gives numbered names, so each
 * variable list and its matching definitions must be produced in the same order over the same
 * nodes.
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
 * Uses the inherited cursors currentObject, currentTag, currentException and currentParam, and the
 * counter count, as state shared between one call and the rules it parses; a method that reads a
 * cursor is only valid while the loop that set it is running.
 */
public class MBICodeGenerator extends AbstractCodeGenerator implements PlatformConstants
{
    // instance data: 
    CodeGenerator.Output currentOutput = null;

    //
    // contstructor: 
    //
    MBICodeGenerator(WebLogicMBeanMaker tool)
    {
        // The tool supplies the XML root, the node collections and the attrVal/attrValBool lookups
        // that almost every method here reads.
        super(tool);
    }

    // Method for CheckMBeanListener
    //
    public String CheckMBeanListener()
    {
        String result = "";
        // Any Listen value that starts with T or t, such as "true", enables listener support; a
        // missing attribute gives an empty string.
        String listen = tool.attrVal(tool.root, "Listen");
        if (listen != null && listen.toUpperCase().startsWith("T"))
        {
            // On a parse failure the trace is printed and an empty string is returned.
            try { result += parse(getProductionRule("mBeanListenerSupport")); } catch (CodeGenerationException ex) {ex.printStackTrace();}
        }
        return result;
    }
    /**
     * Applies the same Listen test as CheckMBeanListener, so the support code and its registration
     * are emitted together or not at all.
     */
    public String CheckMBeanListenerRegistration()
    {
        String result = "";
        String listen = tool.attrVal(tool.root, "Listen");
        if (listen != null && listen.toUpperCase().startsWith("T"))
        {
            try { result += parse(getProductionRule("mBeanListenerRegistration")); } catch(CodeGenerationException ex) {ex.printStackTrace();}
        }
        return result;
    }
    
    // Method for attributeAccessorMethods
    //
    public String attributeAccessorMethods()
    {
        String result = "";
        
        // 
        // Run through each attribute.  If it has a readable attribute which
        // is true and a getter name attribute or a writeable attribute which
        // is true and a setter name attribute then print the getter and
        // setter definitions correspondingly.
        //
        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            // Setting the cursor first lets the getter and setter rules read this attribute
            // through attributeGetMethodName, attributeType and the other attribute methods.
            currentObject = (Node) e.nextElement();
            
            try
            {
                boolean read = tool.attrValBool(currentObject, "Readable"); 
                String getName = tool.attrVal(currentObject, "GetMethod"); 
                // A getter is written only when Readable is true and GetMethod is present; a
                // readable attribute with no GetMethod gets no getter.
                if  (read && (getName != null))
                {
                    result += parse(getProductionRule("getterMethodDefinition"));
                }

                boolean write = tool.attrValBool(currentObject, "Writeable"); 
                String setName = tool.attrVal(currentObject, "SetMethod"); 
                // Same rule for setters: Writeable must be true and SetMethod must be present.
                if  (write && (setName != null))
                {
                    result += parse(getProductionRule("setterMethodDefinition"));
                }
            }
            catch (CodeGenerationException cge)
            {
                // Getter and setter share one try, so if the getter rule fails the setter for that
                // attribute is skipped too; the loop goes on to the next attribute.
                cge.printStackTrace();
            }
        }
        return result;
    }
    
    // Method for attributeArrayAccessorMethods
    //
    public String attributeArrayAccessorMethods()
    {
        String result = "";
        
        // 
        // Run through each array attribute that asks for extended accessors.
        // If it is readable and/or writeable then print the indexed getter
        // and setter definitions correspondingly.
        //
        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            
            try
            {
	        
	        // Indexed accessors need three things: GenerateExtendedAccessors true, an array type
	        // according to tool.isArray, and Readable or Writeable for the getter or setter.
	        boolean genArrayMethods = 
			tool.attrValBool(currentObject, "GenerateExtendedAccessors"); 

                boolean read = tool.attrValBool(currentObject, "Readable"); 
                if  (read && genArrayMethods && tool.isArray(currentObject))
                {
                    result += 
                    	parse( getProductionRule("arrayIndexGetterMethodDefinition"));
                }
                
                boolean write = tool.attrValBool(currentObject, "Writeable"); 
                if  (write && genArrayMethods && tool.isArray(currentObject))
                {
                    result += parse(
                    	getProductionRule("arrayIndexSetterMethodDefinition"));
                }
            }
            catch (CodeGenerationException cge)
            {
                // A failed indexed getter also skips the indexed setter of the same attribute.
                cge.printStackTrace();
            }
        }
        return result;
    }


    // Method for attributeDefault
    //
    public String attributeDefault()
    {
        // attrVal results are tested against null elsewhere in this class, so a missing Default
        // may come back as null here.
        return tool.attrVal(currentObject, "Default");
    }
    
    // Method for attributeDefinitions
    //
    public String attributeDefinitions()
    {
        String result = "";
        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            // Each attribute's definition is parsed with the cursor on that attribute, and
            // definitions appear in collection order.
            currentObject = (Node) e.nextElement();
            try
            {
                result += parse(getProductionRule("attributeDefinition"));
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
        }
        return result;
    }
    
    // Method for attributeDeprecated
    //
    public String attributeDeprecated()
    {
        return tool.attrVal(currentObject, "Deprecated");
    }
        
    // Method for attributeDescriptors
    //
    public String attributeDescriptors()
    {
        String result = "";
        
        // Every XML attribute of the current node becomes a descriptor field through
        // handleAttributeTag, except type and reference, which are held back and written at the
        // end.
        NamedNodeMap attrs = currentObject.getAttributes();
        
        String type = null, ref = null;

        for (int i = 0; i < attrs.getLength(); i++)
        {
            currentTag = attrs.item(i);
            
	    // tagName lowers only the first letter, and equalsIgnoreCase makes the match case-blind in
	    // any event.
	    if      (tagName().trim().equalsIgnoreCase("type")) {
	    	type = tagValue().trim(); 
	    	}
	    else if (tagName().trim().equalsIgnoreCase("reference")) {
	    	ref = tagValue().trim(); 
	    	}
	    else {
	    	result += handleAttributeTag();
		}
        }

	//
	// Put in reference (without any array part) if it exists
	//
	if (ref != null) {
		// The reference is written without its array part: "com.a.B[][]" becomes "com.a.B", and a
		// reference with no bracket is kept whole.
		int xpos = ref.indexOf("[");
		if (xpos == -1) {
			xpos = ref.length();
			}
		// The reference field, when present, comes before the type field.
		result += "      descr.setField(\"reference\", \"" +
	                        ref.substring(0,xpos) + "\");\n";	
		}



	//
        // Adjust any array qualifiers in the type
	//
	result += "      descr.setField(\"type\", \"" + 
					typeDescriptorForm(type, ref) + "\");\n";

        // The type field is always appended last. For example, type "String" with reference
        // "com.a.B[][]" borrows the reference's "[][]" and is written as "[[LString;".
        return result;
    }
    
    // method for attributeGetMethodName
    //
    public String attributeGetMethodName()
    {
        return tool.attrVal(currentObject, "GetMethod");
    }
    

    // method for AttributeisIS
    //
    public String attributeIsIs()
    {
        return tool.attrVal(currentObject, "IsIs");
    }


    // method for attributeisReadable
    //
    public String attributeIsReadable()
    {
        return tool.attrVal(currentObject, "Readable");
    }
    

    // method for attributeisWriteable
    //
    public String attributeIsWriteable()
    {
        return tool.attrVal(currentObject, "Writeable");
    }
    
    // method for AttributeLegalValues
    //
    public String attributeLegalValues()
    {
        return tool.attrVal(currentObject, "LegalValues");
    }
    
    // method for AttributeMax
    //
    public String attributeMax()
    {
        return tool.attrVal(currentObject, "Max"); 
    }

    // method for AttributeMin
    //
    public String attributeMin()
    {
        return tool.attrVal(currentObject, "Min"); 
    }
    
    // method for AttributeSetMethodName
    //
    public String attributeSetMethodName()
    {
        return tool.attrVal(currentObject, "SetMethod");
    }
        
    // method for AttributeType 
    //   (only returns the expanded type, not any array hierarchy)
    //
    public String attributeTypeSimple()
    {
	//
        // Strip off the bracket/array part of the type string
	//
	String newStr = attributeType();
	// Keeps only the text before the first bracket, so "int[][]" gives "int".
	newStr = newStr.substring(0, newStr.indexOf("["));
	return newStr;	
	}
    

    // Method for AttributeValidator
    //
    public String attributeValidator()
    {
        return tool.attrVal(currentObject, "Validator");
    }
    
    // Method for AttributeValue
    //
    public String attributeValue()
    {
        // The default return literal comes from the full attribute type, so "boolean" gives
        // "false" while "int[]" matches no primitive and gives "null".
        return returnValue(attributeType());
    }

      
    // Method for attributeVariable
    //
    public String attributeVariable()
    {
        // The variable name is "mmai_" followed by objectName(), so attribute definitions and
        // attributeVariableList refer to the same name.
        return "mmai_" + objectName(); 
    }
        
    
    // Method for attributeVariableList
    //
    public String attributeVariableList()
    {
        String result = "";
        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                // The comma is added to the rule text before parsing, and collapse then strips all
                // whitespace, so each entry becomes one token such as "mmai_Foo," on its own
                // indented line.
                String part = parse(getProductionRule("attributeVariable") + ",");
                result += "          " + collapse(part) + EOL;
            }
            catch (Exception ex)
            {
                // This catch takes any Exception, so a runtime failure on one attribute is printed
                // and the remaining attributes are still listed.
                ex.printStackTrace(); 
            }
        }
        return result;
    }
    
    
    public String checkAbstract()
    {
        // An Abstract value starting with t or T gives the keyword; a missing attribute or any
        // other value gives an empty string.
        String abs = tool.attrVal(tool.root, "Abstract");
        if (abs == null) return "";
        else if (abs.toLowerCase().startsWith("t")) return "abstract";
        return "";
    }


    /**
     * collapse this supplied string by removing all whitespace.  This is an
     * internal method only located in this class.
     */
    String collapse(String s)
    {
        char c;
        int state = 0;
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            c = s.charAt(i);
            // Removes every whitespace character, inner ones included: "a b\n," becomes "ab,".
            if (!Character.isWhitespace(c)) buf.append(c); 
        }
        return buf.toString();
    }


    // Method for constructorDefinitions
    //
    public String constructorDefinitions()
    {
        // count starts at 1 and advances only after a successful parse. constructorVariableList
        // uses the same scheme, so the Nth definition and the Nth variable share a number.
        count = 1;
        String result = "";
        for (Enumeration e = tool.constructors.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                result += parse(getProductionRule("constructorDefinition"));
                count++;
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
        }
        return result;
    }
    
    // Method for constructorDescriptors
    //
    public String constructorDescriptors()
    {
        String result = "";
        
        // Unlike attributeDescriptors, no tag is held back here: every XML attribute of the
        // constructor goes through handleConstructorTag.
        NamedNodeMap attrs = currentObject.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            currentTag = attrs.item(i);
            result += handleConstructorTag();
        }
        return result;
    }

    // Method for constructorMethods
    //
    public String constructorMethods()
    {
        // count is neither reset nor advanced here, so any use of it in this rule sees whatever
        // value the previous list left.
        String result = "";
        for (Enumeration e = tool.constructors.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                result += parse(getProductionRule("constructorMethodDefinition"));
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
        }
        return result;
    }
    
    // Method for constructorVariableList
    //
    public String constructorVariableList()
    {
        // Numbered exactly as in constructorDefinitions: reset to 1, and advanced only on success.
        count = 1; 
        String result = "";
        for (Enumeration e = tool.constructors.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                String part = parse(getProductionRule("constructorVariable") + ",");
                result += "          " + collapse(part) + EOL;
                count++;
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
        }
        return result;
    }
    

    // Method for delegateClassName
    //
    public String delegateClassName()
    {
        // For an MBean named "Foo" this gives "FooImpl".
        return tool.mBeanName() + "Impl";
    }
    
    
    
    // Method for exceptionName
    //
    public String exceptionName()
    {
        // Valid only while operationExceptionsDoc has currentException set; returns the text of
        // that exception element's first child.
        return currentException.getFirstChild().getNodeValue();
    }
    

    // Method for extendsSpec
    //
    public String extendsSpec()
    {
        // Extends "a.b.Base" gives "a.b.BaseMBeanImpl"; without Extends the class extends
        // CommoModelMBean.
        String result = tool.attrVal(tool.root, "Extends");
        if (result != null) result += "MBeanImpl";
        else result = "weblogic.management.commo.CommoModelMBean";
        return result;
    }
    

    // Method for generatedMethods
    //  Generates nothing for the MBI file.
    //
    public String generatedMethods()
    {
        String result = "";
        return result;
    }


    // Method for generatedNotificationClasses
    //
    public String generatedNotificationClasses()
    {
        // Here count advances even when a parse fails, as in notificationDefinitions and
        // notificationVariableList, so the Nth notification always carries number N.
        count = 1; 
        String result = "";
        for (Enumeration e = tool.notifications.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                result += parse(getProductionRule("notificationClassDefinition"));
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
            count++;
        }
        return result;
    }


    // Method for handleAttributeTag
    //
    String handleAttributeTag()
    {
        return handleTagGeneral();
    }
    
    

    // Method for handleConstructorTag
    //
    String handleConstructorTag()
    {
        return handleTagGeneral();
    }
    
    // Method for handleMBeanTag
    //
    String handleMBeanTag()
    {
        return handleTagGeneral();
    }
    
    // Method for handleNotificationTag
    //
    String handleNotificationTag()
    {
        return handleTagGeneral();
    }
    
    // Method for handleOperationTag
    //
    String handleOperationTag()
    {
        return handleTagGeneral();
    }

    // Method for handleTagGeneral
    //
    String handleTagGeneral()
    {
        try
        {
            // The names "default" and "defaultString" choose their own rules; every other tag
            // becomes a plain string descriptor. Matching ignores case and surrounding whitespace.
            if (tagName().trim().equalsIgnoreCase("default"))
                return parse(getProductionRule("descriptorOther"));
            else if (tagName().trim().equalsIgnoreCase("defaultString"))
                return parse(getProductionRule("descriptorDefaultValueString"));
            else return parse(getProductionRule("descriptorString"));
        }
        catch (Exception e)
        {
            // Any failure prints the tag and item names and sets tool.error, and only this tag
            // yields an empty string, so the other tags are still emitted.
            System.out.println("Cannot process tag " + currentTag.getNodeName() +
                " for item " + currentObject.getLocalName() + ": " + e);
            tool.error = true;
        }
        return "";
    }
    


    // Method for importName
    //
    public String importName()
    {
        // Returns the text of the current import node's first child, which the import rule places
        // in its import statement.
        return currentObject.getFirstChild().getNodeValue();
    }
    
    
    // Method for imports
    //
    public String imports()
    {
        String result = "";
        for (Enumeration e = tool.imports.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                result += parse(getProductionRule("import"));
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
        }
        return result;
    }


    // Method for interfaceClassName 
    //
    public String interfaceClassName()
    {
        // For "Foo" this gives "FooMBean".
        return tool.mBeanName() + "MBean";
    }
    
    // Method for isSubclass
    //
    public static boolean isSubclass(Class sub, Class superClass)
    {
        // Climbs the getSuperclass chain recursively and counts a class as its own subclass.
        // isSubclass(Integer.class, Number.class) is true, but interfaces are never reached, so
        // isSubclass(Integer.class, Comparable.class) is false.
        if (sub.equals(superClass)) return true;
        Class supersuper = sub.getSuperclass();
        if (supersuper == null) return false;
        return isSubclass(supersuper, superClass);
    }

    /**
     * Utility method for lowering the case of the first character of a string
     */
    String lowerCaseFirst(String s)
    {
        // "Default" becomes "default" and "X" becomes "x"; the rest of the string is kept as is.
        String ret = s.substring(0, 1).toLowerCase();
        if (s.length() > 1) ret += s.substring(1);
        return ret;
    }
    

    
    // Method for mBeanDescriptors
    //
    public String mBeanDescriptors()
    {
        String result = "";
        
        // MBean-level descriptors come from every XML attribute of the root element, each handled
        // by handleMBeanTag.
        NamedNodeMap attrs = tool.root.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            currentTag = attrs.item(i);
            result += handleMBeanTag();
        }
        return result;
    }
    
    // method for MBeanMBIFileName 
    //
    public String mBeanMBIFileName()
    {
        // For "Foo" this gives "FooMBI", the same base name as the file set up in outputs.
        return tool.mBeanName() + "MBI";
    }
    
    // method for MBeanName
    //
    public String mBeanName()
    {
        return tool.mBeanName();
    }
    
    // Method for notificationClassName
    //
    // returns the class name for the notification; if none is provided
    // then a class name is made up
    public String notificationClassName()
    {
        // When className() is null, a name is made from the package and the current count: in
        // package "a.b" the second notification gets "a.b.GeneratedNotificationClass2".
        String result = className();
        if (result == null) result = packageName() + ".GeneratedNotificationClass" + count();
        return result;
    }
    
    // Method for notificationDefinitions
    //
    public String notificationDefinitions()
    {
        // Numbered like generatedNotificationClasses, so the definition and the synthesized class
        // name of a notification agree.
        count = 1;
        String result = "";
        for (Enumeration e = tool.notifications.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                result += parse(getProductionRule("notificationDefinition"));
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
            count++;
        }
        return result;
    }
    
    // Method for notificationDescriptors
    //
    public String notificationDescriptors()
    {
        String result = "";
        
        // Every XML attribute of the current notification becomes a descriptor field, with no tag
        // held back.
        NamedNodeMap attrs = currentObject.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            currentTag = attrs.item(i);
            result += handleNotificationTag();
        }
        return result;
    }
    
    // Method for notificationTypes
    //
    public String notificationTypes()    
    {
        return tool.attrVal(currentObject, "NotificationTypes");
    }
    
    // Method for notificationVariable
    //
    public String notificationVariable()
    {
        // Depends on the current count, so the name is "mmni_notification1" for the first
        // notification of any numbered loop.
        return "mmni_notification" + count();
    }
    
    // Method for notificationVariableList
    //
    public String notificationVariableList()
    {
        count = 1;
        String result = "";
        for (Enumeration e = tool.notifications.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            // Nothing is parsed here, so every notification is listed and numbered with no gaps.
            result += "          " + notificationVariable() + "," + EOL;
            count++;
        }
        return result;
    }
    

    // Method for operationDefinitions
    //
    public String operationDefinitions()
    {
        // count is reset to 1 and advanced only on success. operationDefinitionsPerAccessors does
        // not reset it, so the accessor operations continue the numbering from here.
        count = 1;
        String result = "";
        for (Enumeration e = tool.operations.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                result += parse(getProductionRule("operationDefinition"));
                count++;
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
        }
        return result;
    }
    

    // Method for operationDefinitionsPerAccessors
    //
    public String operationDefinitionsPerAccessors()
    {
        // Numbering continues from operationDefinitions, which must run first so the numbers match
        // operationVariableList.
        String result = "";
        
        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
	    boolean defFound = false;
            if (tool.attrVal(currentObject, "GetMethod") != null) {
                try { result += parse(getProductionRule("operationGetterDefinition")); defFound = true; }
                catch (CodeGenerationException cge) { cge.printStackTrace(); }
                }
            if (tool.attrVal(currentObject, "SetMethod") != null) {
                try { result += parse(getProductionRule("operationSetterDefinition")); defFound = true; }
                catch (CodeGenerationException cge) { cge.printStackTrace(); }
                }
            // All element accessors for an array attribute come from one rule and use one number.
            if (tool.isArray(currentObject) && 
			tool.attrValBool(currentObject, "GenerateExtendedAccessors")) {
                try { 
			result += parse(
				getProductionRule("operationElementAcessorDefinitions")); 
			defFound = true; 
			}
                catch (CodeGenerationException cge) 
		{ 
			cge.printStackTrace(); 
		}
                }
            // count advances once for each attribute that produced any definition, not once per
            // definition, and attributes with no accessors use no number.
            if (defFound) count++;
        }
        return result;
    }
    

    // Method for operationDescriptors
    //
    public String operationDescriptors()
    {
        String result = "";
        // Every XML attribute of the operation becomes a descriptor, and returnType is first
        // converted to descriptor form.
        NamedNodeMap attrs = currentObject.getAttributes();
        
        for (int i = 0; i < attrs.getLength(); i++)
        {
            currentTag = attrs.item(i);

	    // The return type is converted with no reference, so "String[]" becomes "[LString;" and
	    // "void" stays "void".
	    if (tagName().trim().equalsIgnoreCase("returnType")) {
		result += "      descr.setField(\"returnType\", \"" +
		          typeDescriptorForm(tagValue().trim(), null) + "\");\n"; 
		}
            else result += handleOperationTag();
        }
        return result;
    }

    // Method for operationexceptions
    //
    // Each exception is preceded by ", ".
    public String operationExceptions()
    {
        // Each exception adds ", " plus its name, so exceptions A and B give ", A, B", and an
        // operation with none gives "".
        String result = "";
        String excepts = "";
        Node node;
        NodeList nodes = currentObject.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            node = nodes.item(i);
            // Only direct element children named exactly MBeanException count; text and comment
            // nodes are skipped.
            if (node.getNodeType() == Node.ELEMENT_NODE &&
                node.getNodeName().equals("MBeanException"))
            {
                excepts += ", ";
		excepts += node.getFirstChild().getNodeValue();
                }
            }
	result += excepts;
        return result;
    }

        
    // Method for operationExceptionsDoc
    //
    public String operationExceptionsDoc()
    {
        String result = "";
        Node node;
        NodeList nodes = currentObject.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE &&
                node.getNodeName().equals("MBeanException"))
            {
                // The cursor must be set before the parse, because exceptionName in the rule reads
                // it.
                currentException = node;
                try { result += parse(getProductionRule("operationExceptionDoc")); }
                catch (CodeGenerationException cge) { cge.printStackTrace(); }
            }
        }
        return result;
    }

        
    // Method for operationMethods
    //
    public String operationMethods()
    {
        String result = "";
        for (Enumeration e = tool.operations.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                result += parse(getProductionRule("operationMethodDefinition"));
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
        }
        return result;
    }
    
    // Method for operationParamTypeList
    //
    public String operationParamTypeList()
    {
        String result = "";
        // Every type is followed by ", ", the last one included: two parameters give "T1, T2, ",
        // and none gives "".
        for (Enumeration e = tool.getParameterTypes(currentObject).elements(); e.hasMoreElements();)
        {
            String type = (String) e.nextElement();
            result += getType(type) + ", ";
        }
        return result;
    }

    // Method for operationParams
    //
    public String operationParams()
    {
        String result = "";
        Node node;
        NodeList nodes = currentObject.getChildNodes();
        boolean first = true;
        for (int i = 0; i < nodes.getLength(); i++)
        {
            node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE &&
                node.getNodeName().equals("MBeanOperationArg"))
            {
                currentParam = node;
                // The separator goes only between parameters, giving for example "int a, String
                // b".
                if (!first) result += ", ";
                first = false;
                result += paramType() + " " + paramName();
            }
        }
        return result;
    }
    
    // Method for operationParamsDoc
    //
    public String operationParamsDoc()
    {
        String result = "";
        Node node;
        NodeList nodes = currentObject.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE &&
                node.getNodeName().equals("MBeanOperationArg"))
            {
                // Sets the parameter cursor so paramName, paramType and paramDescription in the
                // rule refer to this argument.
                currentParam = node;
                try { result += parse(getProductionRule("operationParamDoc")); }
                catch (CodeGenerationException cge) { cge.printStackTrace(); }
                        
            }
        }
        return result;
    }

    
    // Method for OperationReturnType
    //
    public String operationReturnType()
    {
        return tool.attrVal(currentObject, "ReturnType");
    }

        
    // Method for operationReturnValue
    public String operationReturnValue()
    {
        // A ReturnType of "long" gives "0"; object, array and "void" types give "null".
        return returnValue(operationReturnType());
    }

   
    // Method for operationVariableList
    //
    public String operationVariableList()
    {
        // One counter runs through both loops: operations take 1..N, and accessor variables go on
        // from N+1, in the same order as operationDefinitions followed by
        // operationDefinitionsPerAccessors.
        count = 1;
        String result = "";
        for (Enumeration e = tool.operations.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                String part = parse(getProductionRule("operationVariable") + ",");
                result += "          " + collapse(part) + EOL;
                count++;
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
        }
        for (Enumeration e = tool.attributes.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
	    boolean defFound = false;
            if (tool.attrVal(currentObject, "GetMethod") != null) {
                try {
                    String part = parse(getProductionRule("operationGetterVariable") + ",");
                    result += "          " + collapse(part) + EOL;
		    defFound = true; 
		    }
                catch (CodeGenerationException cge) {
                        cge.printStackTrace();
                	}
                }
            if (tool.attrVal(currentObject, "SetMethod") != null) {
                try {
                    String part = parse(getProductionRule("operationSetterVariable") + ",");
                    result += "          " + collapse(part) + EOL;
		    defFound = true; 
		    }
                catch (CodeGenerationException cge) {
                        cge.printStackTrace();
                	}
                }
            if (tool.isArray(currentObject) && 
			tool.attrValBool(currentObject, "GenerateExtendedAccessors")) {
                try {
                    String part = 
			parse(getProductionRule("operationIndexGetterVariable") + ",");
                    result += "          " + collapse(part) + EOL;
			
                    // If the index setter rule throws, the index getter line is already in result,
                    // but defFound keeps its earlier value.
                    part = parse(getProductionRule("operationIndexSetterVariable") + ",");
                    result += "          " + collapse(part) + EOL;
		    defFound = true; 
		    }
                catch (CodeGenerationException cge) {
                        cge.printStackTrace();
                	}
                }
            // One number for each attribute that produced any variable, as in
            // operationDefinitionsPerAccessors.
            if (defFound) count++;
        }
        return result;
    }
    

    // Method for operationsList
    //
    public String operationsList()
    {
        String result = "";
        for (Enumeration e = tool.operations.elements(); e.hasMoreElements();)
        {
            currentObject = (Node) e.nextElement();
            try
            {
                // Each operation is parsed with the cursor on that operation.
                result += parse(getProductionRule("operation"));
            }
            catch (CodeGenerationException cge)
            {
                cge.printStackTrace();
            }
        }
        return result;
    }
    
    /**
     * this method provides custom naming for each class the tool generates. We
     * follow a convention where the naming is based on the name of the MBean.
     */
    protected Enumeration outputs(Object[] nonReferenceInstances) throws Exception
    {
        // Only the first name is used, because the loop returns on its first pass; an empty array
        // gives null. The name "Foo" gives the file "FooMBI.java" in tool.fileDir, built from the
        // CustomMBeanMBI.j template in the MBean's package.
        for (int i = 0; i < nonReferenceInstances.length; i++)
        {
            String mBeanName = (String) nonReferenceInstances[i];
            Vector results = new Vector();
            results.add(new AbstractCodeGenerator.Output(this,
                tool.fileDir + File.separatorChar +
                 mBeanName + "MBI.java", "CustomMBeanMBI.j",
                 tool.getMBeanPackageName()));
            return results.elements();
        }
        return null;
    }
    
    
    // Method for packageDescriptor
    //
    public String packageDescriptor()
    {
        String result = "";
    
        // Without a package name no package statement is written and the result is "".
        if (tool.getMBeanPackageName() != null)
        {
            try { result += parse(getProductionRule("package")); }
            catch (CodeGenerationException cge) { cge.printStackTrace(); }
        }
        return result;
    }
    
    // Method for packageName
    //
    public String packageName()
    {
        return tool.getMBeanPackageName();
    }
    
    
    
    // Method for ParamDescription
    //
    public String paramDescription()
    {
        String description = null;
            
        description = tool.attrVal(currentParam, "Description");
        // A missing Description is replaced with fixed text, so the parameter doc is never empty.
        if (description == null) description = "No description provided.";

        return description;
    }
        
    // Method for ParamName
    //
    public String paramName()
    {
        return tool.attrVal(currentParam, "Name");
    }
    
    // Method for ParamType
    //
    public String paramType()
    {
        return tool.attrVal(currentParam, "Type");
    }
    
    /**
     * Set up the generator to generate the supplied output.
     */
    protected void prepare(CodeGenerator.Output o) throws Exception
    {
        // Keeps the output for later use.
        currentOutput = o;
    }

    /**
     * return a string value for the supplied return type.
     */
    String returnValue(String type)
    {
        // Primitive names map to a literal: " int " gives "0", and "char" or "character" gives
        // '\0'. Anything else, including arrays, object types and "void", gives "null".
        String retVal = type.trim();
        if (retVal.trim().equals("int")) return "0";
        else if (retVal.trim().equals("boolean")) return "false";
        else if (retVal.trim().equals("long")) return "0";
        else if (retVal.trim().equals("float")) return "0";
        else if (retVal.trim().equals("double")) return "0";
        else if (retVal.trim().equals("char") || retVal.trim().equals("character")) return "'\\0'";
        else if (retVal.trim().equals("byte")) return "0";
        else if (retVal.trim().equals("short")) return "0";
        return "null";
    }


    // Method for superInfo
    //
    // If the MBean extends another one, reuse the super MBean's MBI info.
    public String superInfo()
    {
        String result = null;

        String exts = tool.attrVal(tool.root, "Extends");
        if (exts != null) 
	{
            // The package part is dropped: "a.b.Base" gives "BaseMBI.makeModelMBeanInfo()". A name
            // with no dot is kept whole, because lastIndexOf returns -1 and adding 1 gives 0.
            result = exts.substring(exts.lastIndexOf(".") + 1);
            result += "MBI.makeModelMBeanInfo()";
            return result;
	}
        // The text "null" is returned rather than a null reference, so the template receives a
        // null expression.
        return "null";
    }
    
    
    // Method for tagName
    //
    public String tagName()
    {
        // Only the first letter is lowered, so the XML attribute "ReturnType" is compared as
        // "returnType".
        return lowerCaseFirst(currentTag.getNodeName());
    }
    
    // Method for tagType
    //
    public String tagType()
    {
        // Every descriptor field is typed as String.
        return "String";
    }
    
    // Method for tagValue
    //
    public String tagValue()
    {
        return currentTag.getNodeValue();
    }
    
    // Method for typeDescriptor
    //
    public String typeDescriptor()
    {
        // Picks out type and reference the same way attributeDescriptors does, but emits only the
        // converted type.
        NamedNodeMap attrs = currentObject.getAttributes();
        
        String type = null, ref = null;

        for (int i = 0; i < attrs.getLength(); i++)
        {
            currentTag = attrs.item(i);
            
	    if      (tagName().trim().equalsIgnoreCase("type")) {
	    	type = tagValue().trim(); 
	    	}
	    else if (tagName().trim().equalsIgnoreCase("reference")) {
	    	ref = tagValue().trim(); 
	    	}
        }
        return typeDescriptorForm(type, ref);
    }

    /**
     * Adjust any array qualifiers in the type.  If the type has no array
     * part, the array part of the reference (if any) is used.  An array type
     * becomes one "[" per bracket followed by "L" + element type + ";".
     */    
    String typeDescriptorForm(String type, String ref) {
	
    	String newType = type;
	
	// xpos marks where the element type ends, at the first bracket.
	int xpos = newType.indexOf("[");
	// The reference's array suffix is borrowed only when the type itself has no brackets.
	if ((xpos == -1) && (ref != null)) {
		int ypos = ref.indexOf("[");
		if (ypos > -1) {
			// The element type then ends at the old length, before the borrowed suffix.
			xpos = newType.length();
			newType = newType + ref.substring(ypos);
			}
		}

	if (xpos > -1) {
		String bk = "";

		int offset = 0;
		// Counts every "[" in the whole string, one per dimension; "]" is ignored.
		while ((offset = newType.indexOf("[", offset)) != -1) {
			bk += "[";
			offset++;
			}

		// "int[][]" becomes "[[Lint;": the L form is used for primitive element types too.
		newType = bk + "L" + newType.substring(0,xpos) + ";";
		}
	// A type with no brackets in it or in its reference is returned unchanged.
	return newType;
	}
             
    
    // method for versionID
    //
    public String versionID()
    {
        // Read from the root element; a missing attribute gives whatever attrVal returns.
        return tool.attrVal(tool.root, "VersionID");
    }
    

}
