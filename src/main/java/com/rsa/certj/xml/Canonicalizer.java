package com.rsa.certj.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import org.apache.xerces.dom.AttrImpl;
import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;

public class Canonicalizer {

    
    /**
     * Define the XML Namespace tag
     */
    public final static String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

    /**
     * Define the <code>xmlns</code> namespace declaration
     */
    public final static String S_XMLNS = "xmlns";

    /**
     * Canonicalize a node and its subtree and return the result as bytes.
     *
     * @param node the root of the subtree to canonicalize
     * @param includeComments flag to indicate if the canonical form should include comments
     * @return canonical node set in bytes, null if node is null
     * @throws XMLException on error
     */

    public static byte[] canonicalizeNodeset(Node node,
            boolean includeComments) throws XMLException {
        if (node == null)
            return null;
        
        try {
            // We must canonicalize the subtree.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Writer writer = new OutputStreamWriter(baos, ParserHandler.PRINTWRITER_ENCODING);

            /**
             * Recursively traverse the document in document order, 
             * applying the XML Canonicalization rules of XML Canonical 
             * Form.
             */
            if (node.getNodeType() == Node.DOCUMENT_NODE)
                Canonicalizer.canonicalizeNode(null,  // root context 
                                               null,  // NSstack 
                                               node, 
                                               null, 
                                               includeComments,
                                               false, // do not print ancestors' xml: attributes 
                                               writer);
            else
                Canonicalizer.canonicalizeNode(node,  // root context 
                                               null,  // NSstack 
                                               node, 
                                               null, 
                                               includeComments,
                                               true, // print ancestors' xml: attributes 
                                               writer);
            writer.flush();
            writer.close();
            return baos.toByteArray();
        } catch (IOException e) {
            throw new XMLException("Can't canonicalize input: " + e.getMessage());
        }
    }    //   end of method canonicalizeNodeset

    /**
     * Canonicalize a node list and return the result as bytes.
     *
     * @param nl nodelist set 
     * @param includeComments flag to indicate if the canonical form should include comments
     * @return canonical node set in bytes, null if nl is null
     * @throws XMLException on error
     */ 
    
    public static byte[] canonicalizeNodeset(NodeList nl,
            boolean includeComments) throws XMLException {
        if (nl == null)
            return null;
        
        try {
            // We must canonicalize the subtree.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Writer writer = new OutputStreamWriter(baos, ParserHandler.PRINTWRITER_ENCODING);

            /**
             * Recursively traverse the document in document order, 
             * applying the XML Canonicalization rules of XML Canonical 
             * Form.
             */
            canonicalizeNodeset(nl,  
                                includeComments,
                                writer);
            writer.flush();
            writer.close();
            return baos.toByteArray();
        } catch (IOException e) {
            throw new XMLException("Can't canonicalize input: " + e.getMessage());
        }
    }    //   end of method canonicalizeNodeset
    

    /**
     * Writes the Canonical XML of an XPath node set.
     *
     * @param nl nodes of the document being canonicalized
     * @param includeComments if true then include nodes of type COMMENT in result
     * @param writer resulting canonical XML
     */
    private static void canonicalizeNodeset
                ( NodeList nl, 
                  boolean includeComments,
                  Writer writer) throws IOException, XMLException 
    {
        int i = 0;
        int len = nl.getLength();
        Vector sortedArr = new Vector(len);
        
        /** about sortedArr
         * sortedArr is combining node and attribute nodes into one list,
         * which is then traversed in a depth first recursion once.
         */
        for (i = 0; i < len; i++) {
            Node curNode = nl.item(i);
            if (curNode.getNodeType() == Node.ATTRIBUTE_NODE) {
                /** Collect all consecutive attributes of the same owner
                 *  element into one AttrsStore.
                 */
                Element parent = ((Attr)curNode).getOwnerElement();
                Hashtable sorted = new Hashtable();
                for (; i < len; i++) { //   attrs 
                    Node attrNode = nl.item(i);
                    if (attrNode.getNodeType() != Node.ATTRIBUTE_NODE)
                        break;
                    if (parent != ((Attr)attrNode).getOwnerElement())
                        break;
                    sorted.put(attrNode.getNodeName(), attrNode);
                }
                //   now sorted hash includes all attr of parent
                //  need to have the attrs and its owner into sortedArr
                sortedArr.addElement(new AttrsStore(parent, sorted));
                i--;
            }
            else {
                sortedArr.addElement(curNode);
                if (curNode.getNodeType() == Node.ELEMENT_NODE) {
                    Hashtable nscol = collectAncestorsXMLPrefix(curNode);
                    Hashtable sorted = null;
                    Node nextNode = null;
                    if (i + 1 < len) {
                        nextNode = nl.item(i + 1);
                        if (nextNode.getNodeType() == Node.ATTRIBUTE_NODE &&
                                ((Attr)nextNode).getOwnerElement() == curNode) {
                            if (nscol == null) 
                                sorted = new Hashtable();
                            else 
                                sorted = nscol;
                            i++;    //attr start
                            for (; i < len; i++) { //attr
                                Node attrNode = nl.item(i);
                                if (attrNode.getNodeType() != Node.ATTRIBUTE_NODE)
                                    break;
                                if (curNode != ((Attr)attrNode).getOwnerElement())
                                    break;
                                sorted.put(attrNode.getNodeName(), attrNode);
                            }
                            //i back step one
                            i--;
                        } //   end of if attrs for current Node
                        else if (nscol != null) {
                            sorted = nscol;
                        }
                        // if default namespace xmlns="" then remove
                        if (sorted != null && 
                                sorted.containsKey(S_XMLNS)) {
                            
                            Node curXMLNS = (Attr)sorted.get(S_XMLNS);
                            if (curXMLNS.getNodeValue().length() == 0) {
                                sorted.remove(S_XMLNS);
                            }
                        }
                        
                        sortedArr.addElement(new AttrsStore(curNode, sorted));
                    } else {
                        if (nscol != null) // inherited xml: attributes of the last element
                            sortedArr.addElement(new AttrsStore(curNode, nscol));
                    }
                }

            }
        }   //  for (i = 0; i < len; i++) {

        //   because root context has no parent, we don't print anything of it
        Stack NSstack = new Stack(); 
        for (i = 0; i < sortedArr.size(); i++)
            Canonicalizer.canonicalizeNodeset(
                    NSstack, // current NSstack
                    sortedArr,
                    i,
                    includeComments,
                    writer);
    }

    
    /**
     * recursive canonicalizeNodeset function
     * @param curNSstack
     * @param sortedArr
     * @param index
     * @param includeComments
     * @param writer
     * @throws IOException
     * @throws XMLException
     */
    private static void canonicalizeNodeset(Stack curNSstack, 
                                            Vector sortedArr, 
                                            int index, 
                                            boolean includeComments, 
                                            Writer writer) 
                throws IOException, XMLException 
    {
        //if node already canonicalized, then skip
        Object elem = sortedArr.elementAt(index);
        if (elem == null)
            return;
        if (elem instanceof AttrsStore) {
            // item is an attr
            sortedArr.setElementAt(null, index);
            ((AttrsStore)elem).canonicalize(null, writer);
            return;
        }
        
        //otherwise the item is a node
        Node curNode = (Node) elem;
        short nodeType = curNode.getNodeType();
        if (nodeType == Node.DOCUMENT_NODE) 
            return;
        if (nodeType != Node.ELEMENT_NODE) {
            //   no need to recursive
            Canonicalizer.canonicalizeNode(null, null, curNode, null, includeComments, true, writer );
            return;
        }
        
        //here the item is element and need to do recursion
        writer.write("<");
        writer.write(curNode.getNodeName());
        AttrsStore preNS = curNSstack.empty()? null : (AttrsStore)curNSstack.peek();
        AttrsStore curAttrs = null;
        int i = index + 1;
        if ((i < sortedArr.size()) && !(sortedArr.elementAt(i) instanceof Node)) {
            // some attr_nodes remaining
            
            curAttrs = (AttrsStore) sortedArr.elementAt(i);
            if (curAttrs != null && curAttrs.getAttrs() != null &&
                !curAttrs.getAttrs().containsKey(S_XMLNS)) {
                Node parentNS = curNode.getParentNode();
                if (parentNS != null && 
                        parentNS.getNodeType() != Node.DOCUMENT_NODE && 
                        preNS != null && 
                        preNS.getAttrs() != null &&
                        preNS.getAttrs().containsKey(S_XMLNS)) 
                    writer.write(" " + S_XMLNS + "=" + '"' + '"');
            }
            
            curAttrs.canonicalize(preNS, writer);
            // Mark it as processed
            sortedArr.setElementAt(null, i);
        }
        else { // Empty
            Node parentNS = curNode.getParentNode();
            if (parentNS != null && 
                    parentNS.getNodeType() != Node.DOCUMENT_NODE && 
                    preNS != null && 
                    preNS.getAttrs() != null &&
                    preNS.getAttrs().containsKey(S_XMLNS)) 
                writer.write(" " + S_XMLNS + "=" + '"' + '"');
        }
        writer.write('>');
        curNSstack.push(curAttrs);
        for (; i < sortedArr.size(); i++) {
            if (sortedArr.elementAt(i) == null)
                continue;
            if (isAncestor(sortedArr.elementAt(i), curNode)) {
                canonicalizeNodeset(curNSstack, sortedArr, i, includeComments, writer);
                // Mark it as processed
                sortedArr.setElementAt(null, i);
            } else {
                break;
            }
        }   //  end of for (; i < sortedArr.size(); i++) {
        curNSstack.pop();
        writer.write("</");
        
        writer.write(curNode.getNodeName());
        writer.write('>');
    } 

    
    /**
     * check if o2 is o1 itself or an ancestor of o1
     * 
     * where o1 is either a node or an attr_col.
     * o2 is most probably a node.
     * 
     * @param o1
     * @param o2
     * @return true if o2 is o1 or one of its ancestors
     * @throws XMLException if either argument is null
     */
    private static boolean isAncestor(Object o1, 
                                      Node o2) 
                throws XMLException
    {
        if (o1 == null || o2 == null)
            throw new XMLException("Can't find out which is ancestor");
        
        Node node2 = null;
        if (o1 instanceof AttrsStore)
            node2 = ((AttrsStore)o1).getOwner();
        else 
            node2 = (Node)o1;
        do {
            if (node2 == o2)
                return true;
            if (node2.getNodeType() == Node.ATTRIBUTE_NODE)
                node2 = ((Attr)node2).getOwnerElement();
            else
                node2 = node2.getParentNode();
        } while (node2 != null);
        return false;
    }
        


    /**
     * Recursively canonicalize a node and output the result to a
     * {@link Writer}.
     *
     * @param rootNode the root element of the subtree to serialize
     * @param sortedNSStack stack of namespace tables of the enclosing elements
     * @param currentNode the current node we are on
     * @param excludeNode A node TO NOT serialize; used during recursion
     * @param includeComments flag to indicate if the canonical XML
     *   document should include comments
     * @param printXMLPrefixes Flag to indicate to print xml: attributes
     *   of element node ancestors (for ds:output subsets)
     * @param writer A {@link Writer}
     * @throws IOException on error
     * @throws XMLException on error
     */
    private static void canonicalizeNode( Node rootNode, 
                                          Stack sortedNSStack, 
                                          Node currentNode,
                                          Node excludeNode,
                                          boolean includeComments, 
                                          boolean printXMLPrefixes,
                                          Writer writer) throws IOException, XMLException {

        if (currentNode == null || excludeNode == currentNode) {
            return;
        }
        
        switch (currentNode.getNodeType()) {

        case Node.ELEMENT_NODE:          
            if (sortedNSStack == null)
                sortedNSStack = new Stack();

            writer.write("<");
            writer.write(currentNode.getNodeName());
            canonicalizeAttributes(rootNode, sortedNSStack, (Element) currentNode, printXMLPrefixes, writer);
            writer.write(">");
            
            for (Node child = currentNode.getFirstChild(); 
                 child != null; 
                 child = child.getNextSibling())
            {
                canonicalizeNode(rootNode, sortedNSStack, child, excludeNode, includeComments, printXMLPrefixes, writer);
            }

            // remove the namespace table pushed by canonicalizeAttributes
            sortedNSStack.pop();
            writer.write("</");
            writer.write(currentNode.getNodeName());
            writer.write(">");
            break;

        case Node.TEXT_NODE:
        case Node.CDATA_SECTION_NODE:
            String s = currentNode.getNodeValue();
            
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                
                if (c == '<') {
                    writer.write("&lt;");
                } else if (c == '>') {
                    writer.write("&gt;");
                } else if (c == '&') {
                    writer.write("&amp;");
                } else if (c == 0x0D) {
                    writer.write("&#xD;");
                } else {
                    writer.write(c);
                }
            }
            break;

        case Node.ATTRIBUTE_NODE:
            canonicalizeAttribute((Attr) currentNode, writer);
            break;
            
        case Node.PROCESSING_INSTRUCTION_NODE:
            canonicalizePINode(currentNode, writer);
            break;
            
        case Node.COMMENT_NODE:
            canonicalizeCommentNode(currentNode, writer, includeComments);
            break;
            
        case Node.ENTITY_REFERENCE_NODE:
        case Node.DOCUMENT_NODE:

            // Only the children are canonicalized.

            for (Node child = currentNode.getFirstChild(); 
                 child != null; 
                 child= child.getNextSibling()) 
            {
                canonicalizeNode(rootNode, 
                                 sortedNSStack, 
                                 child, 
                                 excludeNode, 
                                 includeComments, printXMLPrefixes, writer);
            }
            break;
            
        case Node.ENTITY_NODE:
        case Node.DOCUMENT_FRAGMENT_NODE:
        case Node.NOTATION_NODE:
            throw new XMLException("Invalid Node Type: " + currentNode.getNodeType());
        default:
            break;
        }
    }   //end of method canonicalizeNode
    
    
    /**
     * This function check if current elem is the top elem in the document
     * @param root if null, means totally document
     * @param currentElem
     * @return true if cur is top elem
     * @throws XMLException if the parent is neither an element nor a document
     */
    
    private static boolean isTopElement(Node root, Element currentElem) 
                throws XMLException 
    {
        
        if (root == currentElem)
            return true;
        
        Node parentNode = currentElem.getParentNode();
        if (parentNode == null)
            return true; //parent is totally null
        
        //up to the parent for checking
        switch (parentNode.getNodeType()) {
        case Node.ELEMENT_NODE:
            return false;
        case Node.DOCUMENT_NODE:
            return true;
        case Node.ENTITY_REFERENCE_NODE:
            do {
                parentNode = parentNode.getParentNode();
            } while (parentNode != null && parentNode.getNodeType() == Node.ENTITY_REFERENCE_NODE);
            if (parentNode == null || parentNode.getNodeType() == Node.DOCUMENT_NODE)
                return true;
            if (parentNode.getNodeType() == Node.ELEMENT_NODE)
                return false;
            break;
        default:
            break;
        }
        
        throw new XMLException("Unexpected node type: " + parentNode.getNodeType());
        
    }

    
    /**
     * Writes the attributes and namespace declarations of the element
     * in canonical order.
     * 
     * Default namespaces will not get and output if the root
     * is the document itself.
     * 
     * @param rootNode the root of the canonicalized subtree
     * @param sortedNSStack stack of namespace tables of the enclosing elements
     * @param currentElem the element whose attributes are written
     * @param printXMLPrefixes whether to add ancestors' xml: attributes
     * @param writer A Writer
     */
    private static void canonicalizeAttributes( Node rootNode,
                                                Stack sortedNSStack,
                                                Element currentElem,
                                                boolean printXMLPrefixes, 
                                                Writer writer) throws IOException, XMLException
    {
        int i;
        int namesLen;
        Attr curAttr;
        
        
        Hashtable curNS = collectNSNodesInAncestors(currentElem, false);

        // Add the element from attributes
        NamedNodeMap attrs = currentElem.getAttributes();
        namesLen = attrs.getLength();
        for (i = 0; i < namesLen; i++) {
            curNS.put(attrs.item(i).getNodeName(), attrs.item(i));
        }

        if (printXMLPrefixes && currentElem == rootNode) {
            //need to add all xml: attributes in ancestors' elements
            Hashtable xml_ns_attrs = collectAncestorsXMLPrefix(currentElem);
            
            if (xml_ns_attrs != null) {
                for (Enumeration e = xml_ns_attrs.elements(); e.hasMoreElements(); ) {
                    curAttr = (Attr) e.nextElement();
                    curNS.put(curAttr.getNodeName(), curAttr);
                }
            }
        }
        
        Hashtable parentNS = sortedNSStack.isEmpty() ? null : (Hashtable) sortedNSStack.peek();
        sortedNSStack.push(curNS);
        
        // put name&value to arrays
        String[] attrValue = new String[curNS.size()];
        int[] anIndex = new int[attrValue.length];
        Attr[] attrArray = new Attr[attrValue.length];
        i = 0;
        for (Enumeration e = curNS.elements(); e.hasMoreElements(); ) {
            curAttr = (Attr)e.nextElement();
            anIndex[i] = i;
            attrArray[i] = curAttr;
            attrValue[i++] = createSortedString(curAttr, currentElem);
        }

        heapSort(anIndex, attrValue, attrValue.length);
        
        for (i = 0; i < attrValue.length; i++) {
            curAttr = attrArray[anIndex[i]];
            
            String nodeName = curAttr.getNodeName();
            // the implicit xml namespace declaration is never output
            if (nodeName.equals("xmlns:xml"))
                continue;
            // default namespace xmlns="" processing
            if (nodeName.equals(S_XMLNS)) {
                if (curAttr.getNodeValue().length() == 0) {
                    if (isTopElement(rootNode, currentElem))
                        continue;
                    boolean meetSthNotNull = false;
                    for (int j = sortedNSStack.size() - 1; j >= 0; j--) {
                        Attr tmpAttr = (Attr)((Hashtable)sortedNSStack.elementAt(j)).get(S_XMLNS);
                        if (tmpAttr != null && tmpAttr.getNodeValue().length() > 0){
                            meetSthNotNull = true;
                            break;
                        }
                    }
                    if (!meetSthNotNull)
                        continue;
                }
            }
            
            //  find and check it in parent
            if (nodeName.equals(S_XMLNS) || 
                    nodeName.startsWith("xmlns:")) {
                
                if (parentNS != null) {
                    Attr parentAttr = (Attr)parentNS.get(nodeName);
                    if (parentAttr != null && 
                            parentAttr.getNodeValue().equals(curAttr.getNodeValue())) 
                        continue;
                }
            }
            
            canonicalizeAttribute(curAttr, writer);
        }
    }   //  end of method canonicalizeAttributes()
            
            
    /**
     * Print Comment node according to the C14n doc
     * A comment that precedes the document element is followed
     * by a line break; a comment that follows the document element
     * is preceded by a line break.
     * @param e
     * @param writer
     * @param includeComments
     * @throws IOException
     */
    private static void canonicalizeCommentNode(Node e, 
                                                Writer writer, 
                                                boolean includeComments) 
                throws IOException 
    {
        
        boolean commentAtEnd = false, commentAtBegin= false;
        
        if (!includeComments)
            return;
        
        if (e.getParentNode().getNodeType() == Node.DOCUMENT_NODE) {
            Node prev = (Node) e;
            do {
                prev = prev.getPreviousSibling();
            } while (prev != null && prev.getNodeType() != Node.ELEMENT_NODE);
            if (prev == null)
                commentAtBegin = true;
            else
                commentAtEnd = true;
        }
        if (commentAtEnd)
            writer.write('\n');
        writer.write("<!--");
        writer.write(e.getNodeValue());
        writer.write("-->");
        if (commentAtBegin)
            writer.write('\n');
    }
    
    
    /**
     * Canonicalize PI node according to the c14n standard.
     * A processing instruction that precedes the document element is
     * followed by a line break; one that follows it is preceded by a line break.
     * @param e
     * @param writer
     * @throws IOException
     */
    
    private static void canonicalizePINode(Node e, 
                                           Writer writer) 
                throws IOException 
    {
        
        boolean peAtEnd = false, peAtBegin = false;
        if (e.getParentNode().getNodeType() == Node.DOCUMENT_NODE) {
            Node prev = (Node) e;
            do {
                prev = prev.getPreviousSibling();
            } while (prev != null && prev.getNodeType() != Node.ELEMENT_NODE);
            if (prev == null)
                peAtBegin = true;
            else
                peAtEnd = true;
        }
        ProcessingInstruction pi = (ProcessingInstruction) e;
        
        if (peAtEnd)
            writer.write('\n');
        writer.write("<?");
        writer.write(pi.getTarget());
        
        if (pi.getData() != null && pi.getData().length() > 0 ) {
            writer.write(' ');
            String ppi = pi.getData();
            int last = 0;
            for (int i = 0; i < ppi.length(); i++) {
                if (ppi.charAt(i) == 0x0D) {
                    if (i > last)
                        writer.write(ppi, last, i-last);
                    writer.write("&#xD;");
                    last = i + 1;
                }
            }
            if (last < ppi.length())
                writer.write(ppi, last, ppi.length() - last);
        }
        writer.write("?>");
        if (peAtBegin)
            writer.write('\n');
    }
    
    
    /**
     * Canonicalize an attribute name and value
     * @param attr
     * @param writer
     * @throws IOException
     * @throws XMLException if a namespace declaration holds a relative URI
     */
    
    protected static void canonicalizeAttribute(Attr attr, 
                                                Writer writer) 
                throws IOException, XMLException 
    {
        
        boolean maybeRelativePrefix = false, isRelativePrefixFound = false;
        String name = attr.getNodeName();
        
        if (name.equals(S_XMLNS) || 
                name.startsWith("xmlns:"))
            maybeRelativePrefix = true;
        
        writer.write(' ');
        writer.write(name);
        writer.write('=');
        writer.write('"');
        
        String value = attr.getNodeValue();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            
            
            if (c == 0x26) {         //  '&'
                writer.write("&amp;");
            } else if (c == 0x3C) {  //  '<'
                writer.write("&lt;");
            } else if (c == 0x22) {  //  '"'
                writer.write("&quot;");
            } else if (c == 0x09) {  //  TAB, \t
                writer.write("&#x9;");
            } else if (c == 0xA) {   //  line feed, \n
                writer.write("&#xA;");
            } else if (c == 0xD) {   //  carriage return, \r
                writer.write("&#xD;");
            } else {
                
                if (maybeRelativePrefix) {
                    
                    if (!isRelativePrefixFound) {
                        
                        if (c == ':')
                            isRelativePrefixFound = true;
                        else if (c == '/') //   relative name space
                            throw new XMLException("No relative URI: " + value + " allowed");
                    }
                }
                writer.write(c);
            }
        }
        
        if (value.length() > 0 && 
                maybeRelativePrefix && 
                !isRelativePrefixFound) // relative name space
            throw new XMLException("No relative URI: " + value + " allowed");
        writer.write('"');
    }   //  end of method canonicalizeAttribute

    
    /**
     * An Attr node whose owner element is set explicitly
     */
    
    private static class AttrHelper extends AttrImpl {
        
        private Element owner;
        
        AttrHelper(Node owner, Document doc, String name, String value) 
        {
            super((DocumentImpl)doc, name); 
            setValue(value);
            this.owner = (Element)owner;
        }
        
        /**
         * get attr owner
         * @see org.w3c.dom.Attr#getOwnerElement()
         */
        
        public Element getOwnerElement() {
            return owner;
        }
    }
    
    
    /**
     * Get all the namespace nodes of the elem and its ancestors
     * 
     * @param elem
     * @param helper if true, ancestors' declarations are copied as AttrHelper nodes
     * @return namespace node list Hashtable
     */
    
    protected static Hashtable collectNSNodesInAncestors(Node elem, boolean helper) {
        
        Node ancestor = elem;
        Hashtable result = new Hashtable();
        
        Document doc = elem.getOwnerDocument();
        if (helper) {
            result.put("xmlns:xml",
                    new AttrHelper(elem, doc, "xmlns:xml", XML_NAMESPACE));
        } else {
            Node attr = doc.createAttribute("xmlns:xml");
            attr.setNodeValue(XML_NAMESPACE);
            result.put("xmlns:xml", attr);
        }
        
        do {
            NamedNodeMap attrs = ancestor.getAttributes();
            if (attrs != null) {		// null for non-element nodes			
                int attrsLength = attrs.getLength();
                for (int i = 0; i < attrsLength; i++) {
                    Attr attr = (Attr) attrs.item(i); // need to insert the namespace to table
                    String name = attr.getNodeName();
                    if (name.equals(S_XMLNS) || 
                            name.startsWith("xmlns:")) { // implicit and explicit
                        if (!result.containsKey(name)) {
                            if (ancestor == elem) { // the element's own declaration is used as is
                                result.put(name, attr);
                                continue;
                            }
                            if (helper)
                                result.put(name, new AttrHelper(elem, doc, name, attr.getNodeValue()));
                            else {	// copy of the ancestor's declaration
                                
                                Node newAttr = doc.createAttribute(name);
                                // no care about prefix here
                                newAttr.setNodeValue(attr.getNodeValue());
                                result.put(name, newAttr);
                            }
                        }
                    }
                } // end of for Attrs
            }
        } while ((ancestor = ancestor.getParentNode()) != null);
        return result;
    }   //   end of method collectNSnodesInAncestor
            
            
    /**
     * This function handle all 'xml:' attributes processing in the node and its ancestors
     * @param elem to add attr for its parents
     * @return the inherited xml: attributes not set on elem, or null if none
     */
    
    protected static Hashtable collectAncestorsXMLPrefix(Node elem) {
        
        //   'xml:' handling
        Node ancestor = elem.getParentNode();
        Hashtable result = null;
        do {
            NamedNodeMap attrs = ancestor.getAttributes();
            if (attrs != null) {
                int attrsLength = attrs.getLength();
                for (int i = 0; i < attrsLength; i++) {
                    Node n = (Attr) attrs.item(i); // need to insert the namespace to table
                    String name = n.getNodeName();
                    if (name.startsWith("xml:") && 
                            (result == null || !result.containsKey(name))) {
                        if (result == null)
                            result = new Hashtable();
                        result.put(name, n);
                    }
                }
            } // end of if attr existed
        } while ((ancestor = ancestor.getParentNode()) != null);
        
        if (result == null) return null;
        
        // self processing to see if any removed
        NamedNodeMap attrs = elem.getAttributes();
        if (attrs == null) return result;
        int attrsLength = attrs.getLength();
        for (int i = 0; i < attrsLength; i++) {
            Attr attr = (Attr) attrs.item(i);
            String name = attr.getNodeName();
            if (name.startsWith("xml:")) {
                if (result.containsKey(name))
                    result.remove(name);
            }
        }
        
        return result;
    }  //  end of method collectAncestorsXMLPrefix

    
    /**
     * This function generates the sorting String: namespace declarations
     * first, then attributes by namespace URI and local name
     * @param attr either Attr or its helper
     * @param parent the element used to resolve the attribute prefix
     * @return sorting string
     * @throws XMLException if attr is not an Attr node
     */
    
    protected static String createSortedString(Attr attr, Node parent) throws XMLException {
        
        if (attr == null) 
            return null;
        
        if (attr.getNodeType() != Node.ATTRIBUTE_NODE)
            throw new XMLException("Requires an Attr node.");
        
        String attrName = attr.getNodeName();
        
        if (attrName.equals(S_XMLNS)) 
            return "\u0000";
        
        int pos = attrName.indexOf(':');
        
        if (pos <= 0)   // no prefix
            return "\u0001" + attrName;
        
        //  other prefix
        String preff = attrName.substring(0, pos).intern();
        if (preff.equals(S_XMLNS))  // "xmlns:"
            return "\u0000" + attrName.substring(pos + 1);
        
        //   prefix is not defined , then just use prefix to default
        String defUri = getNSForPrefix(preff, parent);
        if (defUri != null && defUri.length() != 0) //   now
            return defUri + '\u0001' + attrName.substring(pos + 1);	
        
        return "\u0001" + attrName;
    }   //  end of method createSortedString()
        
        
    /**
     * Looks up the namespace URI bound to a prefix in the context
     * node and its ancestors.
     * 
     * @param prefix
     * @param context the node the lookup starts from
     * @return namespace of the given prefix
     */
    
    protected static String getNSForPrefix(String prefix, Node context) {
        
        if (prefix == null)
            return null;
        if (prefix.equals("xml"))
            return XML_NAMESPACE;
        if (prefix.equals("xmlns")) // namespaceForDefaultPrefix
            return prefix;
        //   prefix is not defined , then just use prefix to default
        String attrName = prefix.length() == 0 ? S_XMLNS
                : "xmlns:" + prefix;
        Node tempNode = context; // look up the lowest element
        
        do {
            Node attrNode = (tempNode.getAttributes().getLength() == 0) ? 
                    null : ((Element) tempNode).getAttributeNode(attrName);
            if (attrNode != null)
                return attrNode.getNodeValue();
            boolean upBack = false;
            do {
                tempNode = tempNode.getParentNode();
                if (tempNode == null)
                    return attrName == S_XMLNS ? "" : null;
                short nodeType = tempNode.getNodeType();
                if (nodeType == Node.ENTITY_REFERENCE_NODE) {
                    continue;
                }
                if (nodeType != Node.ELEMENT_NODE) {
                    upBack = true;
                }
                break;
            } while (true);
            
            if (upBack) {
                return attrName == S_XMLNS ? "" : null;
            }
        } while(tempNode != null);
        return null;
    }
        
        
    /**
     * Heap sort of an index array by the strings it refers to
     * 
     * a max heap is built first, then the largest element is
     * repeatedly moved to the end
     * 
     * @param index for the shuffle result containing sorted index
     * @param immutableOriginal for the original list, totally preserve
     * @param size the number of elements to sort
     * 
     */
    
    protected static void heapSort(int index[], 
                                   String[] immutableOriginal, 
                                   int size) 
    {	
        //to make a max heap, which retrieving the children in their position (2*i+1, 2*i+2)
        //  starting from the floor index(n/2), which has children to max heap
        for (int i = size / 2; i >= 0; i--)  // i is non-leaf
            fall(index, immutableOriginal, size, i);
        
        //   bottom-up shuffle in original, where is not empty node
        for (int i = size - 1; i > 0; i--) {
            int tmp = index[0];
            index[0] = index[i];
            index[i] = tmp;
            //   new original bottom node affect original root
            fall(index, immutableOriginal, i, 0);
        }
    }

            
    /**
     * move the upper node down
     * @param index original index
     * @param immutableOriginal with value in sorting demanded order
     * @param size number of elements in the heap
     * @param root current moving node
     */
    
        private static void fall(int index[], String[] immutableOriginal, int size, int root) {

            int log = 2 * root + 1;
            if (log < size) {
                if (log + 1 < size &&
                        (0 > immutableOriginal[index[log]].
                         compareTo(immutableOriginal[index[log + 1]])))
                    log = 2 * root + 2;// take the larger child

                if (0 <= compareInUCS(immutableOriginal[index[root]],
                                      immutableOriginal[index[log]])) //  heap order already holds
                    return;

                int tmp = index[root];
                index[root] = index[log];
                index[log] = tmp;

                fall(index, immutableOriginal, size, log); //  need to fall from log node
            }
        }


            private final static int compareInUCS(String s1, String s2) {

                int size1 = s1.length();
                int size2 = s2.length();
                boolean size1Smaller = size1 < size2 ? true : false;

                int a_size = size1Smaller ? size1 : size2;
                int anCursor1 = 0, anCursor2 = 0;
                char c1, c2;

                while (a_size-- != 0) {
                    c1 = s1.charAt(anCursor1++);
                    c2 = s2.charAt(anCursor2++);
                    if (c1 != c2) {
                        return (int) c1 - (int) c2;
                    }
                }

                return size1 - size2;
            }

} // end of class Canonicalizer
