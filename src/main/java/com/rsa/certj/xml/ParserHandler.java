package com.rsa.certj.xml;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.xerces.framework.XMLParser;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ParserHandler {

    public static String PRINTWRITER_ENCODING = "UTF-8";
    public static String TEMPLATE_ID = null;
    public static String DTD_LOCATION = "C:/xmldsig-core-schema.dtd";
    private static boolean setValidation = false;
    private static boolean setNameSpaces = true;
    private static boolean setSchemaSupport = true;

    /**
     * Reads XMLSignatures from an XML-encoded file.  Note that a return type of XMLSignature[]
     * is used to hold all of the signatures encountered in the passed in argument.
     *
     * @param signedDocumentFileName A String type represents the name (or URL) of the file to read the XMLSignatures from.
     * @return an array of XMLSignature objects generated from parsing the file.
     * @throws XMLException signifies an error while reading the document.
     */
    public static XMLSignature[] read(String signedDocumentFileName) throws XMLException {

        if (signedDocumentFileName != null) {

            InputSource inputSource = null;
            URL url = null;
            FileInputStream fileInputStream = null;
            InputStream urlStream = null;

            try {

                url = new URL(signedDocumentFileName);
                urlStream = url.openStream();
                inputSource = new InputSource(urlStream);

            } catch (MalformedURLException urlE) {

                // not a URL, treat it as a local file name
                try {

                    fileInputStream = new FileInputStream(signedDocumentFileName);

                } catch (IOException ioEx) {

                    throw new XMLException("Can't read file: " +
                            urlE.getMessage() +
                            "\n or " +
                            ioEx.getMessage());

                }

                try {
                    return read(fileInputStream);
                } finally {
                    closeQuietly(fileInputStream);
                }

            } catch (IOException ioE) {

                throw new XMLException("Can't read file " +
                        ioE.getMessage());

            }

            try {
                return read(inputSource);
            } finally {
                closeQuietly(urlStream);
            }

        } else {
            throw new XMLException("Can't read a null file");

        }

    }


    /**
     * Reads XMLSignatures from an XML-encoded file.  Note that a return type of XMLSignature[]
     * is used to hold all of the signatures encountered in the passed in argument.
     *
     * @param signedDocumentFile a File type represents the file that stores the XMLSignatures.
     * @return an array of XMLSignature objects generated from parsing the file.
     * @throws XMLException signifies an error while reading the document.
     */
    public static XMLSignature[] read(File signedDocumentFile) throws XMLException {
        FileInputStream fileInputStream = null;

        if (signedDocumentFile != null) {
            try {
                fileInputStream = new FileInputStream(signedDocumentFile);

            } catch (IOException ioEx) {

                throw new XMLException("Can't read file: " +
                        ioEx.getMessage());

            }
        } else {
            throw new XMLException("Error in reading XML document: File object is null");

        }

        try {
            return read(fileInputStream);
        } finally {
            closeQuietly(fileInputStream);
        }

    }

    /**
     * read reads XML signatures from an InputStream
     *
     * @param inputStream input stream representation of XML document
     * @throws XMLException thrown if error occurs
     */
    public static XMLSignature[] read(InputStream inputStream) throws XMLException {
        XMLSignature[] signature = null;

        if (inputStream == null) {
            throw new XMLException("inputStream is null");
        } else {
            signature = read(new InputSource(inputStream));
            return signature;

        }
    }

    /**
     * Reads XMLSignatures from an XML-encoded file stored in a InputSource. This is a
     * helper method that's never called by the users of this API.
     *
     * @param inputSource the XML-encoded file stored in a InputSource.
     * @return an array of XMLSignature objects generated from parsing the file.
     * @throws XMLException
     */
    protected static XMLSignature[] read(InputSource inputSource) throws XMLException {
        Document document = null;

        if (inputSource == null) {
            throw new XMLException("Can't read the file: file is null");

        }

        try {
            DOMParser domParser = new DOMParser();
            domParser.setFeature("http://xml.org/sax/features/validation", setValidation);
            domParser.setFeature("http://xml.org/sax/features/namespaces", setNameSpaces);
            domParser.setFeature("http://apache.org/xml/features/validation/schema", setSchemaSupport);
            domParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            ((XMLParser) domParser).parse(inputSource);
            document = domParser.getDocument();

        } catch (SAXException e) {
            throw new XMLException("Error in parsing: " + e.getMessage());

        } catch (IOException e1) {
            throw new XMLException("Error in reading: " + e1.getMessage());

        }

        //get signature elements.
        //"*" matches Signature elements in any namespace.
        NodeList signatureNodes = document.getElementsByTagNameNS("*", "Signature");
        if (signatureNodes.getLength() == 0) {
            throw new XMLException("This document does not contain XML signature.");

        }

        //check the namespace of each signaure Element.
        //if supported namespaces exist, then add it into set.
        NodeListImpl processedSignatures = new NodeListImpl();
        for (int i = 0; i < signatureNodes.getLength(); i++) {
            Element signature = (Element) signatureNodes.item(i);
            String xmlns = (signature.getNamespaceURI() == null) ? "" : signature.getNamespaceURI();
            if (!xmlns.equals(XMLSignature.SUPPORTED_XML_NAMESPACES[0]) &&
                    !xmlns.equals(XMLSignature.SUPPORTED_XML_NAMESPACES[1])) {
                throw new XMLException("Unsupported namespace.");

            } else {
                processedSignatures.add(signature);

            }

        }

        XMLSignature[] signatures = new XMLSignature[processedSignatures.getLength()];
        for (int i = 0; i < processedSignatures.getLength(); i++) {
            signatures[i] = new XMLSignature();
            signatures[i].setDocument(document);

            //set signature element attribute
            Element signature = (Element) processedSignatures.item(i);
            signatures[i].setSignatureElement(signature);
            String prefix = null;
            if (signature.getPrefix() == null) {
                prefix = "";

            } else {
                // reset the namespace prefix name (if applicable)
                prefix = ":" + signature.getPrefix();
                signatures[i].setNamespacePrefix((signature.getPrefix()));

            }

            signatures[i].setXMLNamespace(signature.getNamespaceURI());

            if (signature.hasAttribute("Id")) {
                signatures[i].setSignatureID(signature.getAttribute("Id"));

            }

            parseSignedInfo(signatures[i], signature);

            NodeList nodes = null;

            String namespace = signatures[i].getXMLNamespace();
            nodes = signature.getElementsByTagNameNS(namespace, "Object");
            for (int j = 0; j < nodes.getLength(); j++) {
                signatures[i].addXMLObject((Element) nodes.item(j));

            }

            nodes = signature.getElementsByTagName("dsig:Object");
            for (int j = 0; j < nodes.getLength(); j++) {
                if (!namespace.equals(nodes.item(j).getNamespaceURI()))
                    signatures[i].addXMLObject((Element) nodes.item(j));

            }

            nodes = signature.getElementsByTagNameNS(namespace, "KeyInfo");
            if (nodes.getLength() > 0) {
                nodes = nodes.item(0).getChildNodes();

                // get all children around the KeyInfo Element
                int childNum = 0;
                for (int j = 0; j < nodes.getLength(); j++) {
                    if (nodes.item(j).getNodeType() == Node.ELEMENT_NODE) {
                        childNum++;

                    }

                }

                KeyInfo[] keyInfo = new KeyInfo[childNum];
                int index = 0;
                for (int j = 0; j < nodes.getLength(); j++) {
                    if (nodes.item(j).getNodeType() == Node.ELEMENT_NODE) {
                        keyInfo[index] = KeyInfo.getInstance(nodes.item(j).getNodeName());
                        keyInfo[index].parseKeyInfo((Element) nodes.item(j), namespace);
                        index++;

                    }

                }

                signatures[i].setKeyInfos(keyInfo);

            }

            signatures[i].setSignatureType(checkSignatureType(signatures[i]));

        }

        return signatures;

    }

    /**
     * Retrieves the information from the SignedInfo element, and populate the corresponding field
     * of passed in XMLSignature object.
     *
     * @param xmlSignature the XMLSignature instance to be populated.
     * @param element      the signature element inside the XML-encoded document.
     * @throws XMLException signifies an error while reading the SignedInfo information.
     */
    protected static void parseSignedInfo(XMLSignature xmlSignature, Element element) throws XMLException {

        if (xmlSignature == null || element == null) {
            return;

        }

        String namespace = xmlSignature.getXMLNamespace();

        //Signed information parsing
        NodeList nodes = element.getElementsByTagNameNS(namespace, "SignedInfo");
        if (nodes.getLength() == 0) {
            throw new XMLException("Error in reading XML signature document:SignedInfo not available");

        }

        //parse SignedInfo Element
        //set XMLSignature.signedInfo
        int i;
        for (i = 0; i < nodes.getLength(); i++) {
            Node parent = nodes.item(i).getParentNode();
            if (parent == element) {
                xmlSignature.setSignedInfo(nodes.item(i));
                break;

            }

        }

        if (i == nodes.getLength()) {
            throw new XMLException("Error in reading XML signature document:SignedInfo not available");

        }

        //Canonicalization Method
        //The canon method must be present.
        nodes = element.getElementsByTagNameNS(namespace, "CanonicalizationMethod");
        if (nodes.getLength() == 0) {
            throw new XMLException("Error in reading XML Signature document:Canonicalization method missed");

        }

        Node canon = nodes.item(0);
        if (!((Element) canon).hasAttribute("Algorithm")) {
            throw new XMLException("Error in reading XML Signature document:Canonicalization algorithm missed");

        }

        String algorithm = ((Element) canon).getAttribute("Algorithm");
        xmlSignature.setCanonicalizationMethod(algorithm);

        //Signature Method
        //The signature method element must be present.
        Element signatureElement = null;
        nodes = element.getElementsByTagNameNS(namespace, "SignatureMethod");

        if (nodes.getLength() == 0) {
            throw new XMLException("Error in reading XML signature document:SignatureMethod not available");

        }

        signatureElement = (Element) nodes.item(0);

        algorithm = signatureElement.getAttribute("Algorithm");
        if (algorithm == null) {
            throw new XMLException("Error in reading XML signature document:SignaureMethod value not available");

        }

        for (int k = 0; k < XMLSignature.SUPPORTED_MAC_ALGORITHMS.length; k++) {
            if (algorithm.equals(XMLSignature.SUPPORTED_MAC_ALGORITHMS[k])) {
                NodeList hmacNodes = signatureElement.getElementsByTagNameNS(namespace, "HMACOutputLength");
                if (hmacNodes.getLength() > 0) {
                    xmlSignature.setHMACOutputLen(Integer.parseInt(hmacNodes.item(0).getChildNodes().item(0).getNodeValue()));

                }

                break;

            }

        }

        xmlSignature.setSignatureMethod(algorithm);

        //parse References Elements
        nodes = element.getElementsByTagNameNS(namespace, "Reference");

        if (nodes.getLength() > 0) {
            nodes = getTopReferenceNodes(nodes);
            Reference[] refArr = new Reference[nodes.getLength()];

            for (int j = 0; j < nodes.getLength(); j++) {
                refArr[j] = new Reference();
                refArr[j].parseReference((Element) nodes.item(j), namespace);

            }

            xmlSignature.setReferences(refArr);

            //Signature value read
            nodes = element.getElementsByTagNameNS(namespace, "SignatureValue");

            if (nodes.getLength() == 0) {
                throw new XMLException("Error in reading XML signature document:Signature value not available");

            }

            nodes = nodes.item(0).getChildNodes();
            if (nodes.getLength() > 0) {

                byte[] signatureValue = nodes.item(0).getNodeValue().getBytes();

                signatureValue = Base64Transformer.decodeBase64Data(signatureValue, 0, signatureValue.length);
                xmlSignature.setSignatureValue(signatureValue);

            }

        } else {
            throw new XMLException("Error in reading XML signature document:Reference not present");

        }

    }

    /**
     * Determines the signature type of a parsed XML signature.
     *
     * @param xmlSignature the XMLSignature instance whose fields have been populated by parsing
     *                     the XML signature document.
     * @return 2 for an enveloped signature, 8 for a detached signature, 4 for an enveloping signature.
     */
    protected static int checkSignatureType(XMLSignature xmlSignature) {
        Reference[] refs = xmlSignature.getReferences();
        for (int i = 0; i < refs.length; i++) {
            Transformer[] transforms = refs[i].getTransforms();
            if (transforms != null) {
                for (int j = 0; j < transforms.length; j++) {
                    for (int k = 0; k < Transformer.ENVELOPED_SIGNATURE_LIST.length; k++)
                        if (transforms[j].getTransformAlgorithm().equals(Transformer.ENVELOPED_SIGNATURE_LIST[k])) {
                            // enveloped
                            return 2;

                        }

                }

            }

        }

        Node nextSibling = xmlSignature.getSignatureElement().getNextSibling();

        if (nextSibling == null) {
            // detached
            return 8;

        } else {
            // enveloping
            return 4;

        }

    }

    /**
     * Writes the XMLSignatures out to the file with the given name.
     *
     * @param signedDocument is a String representing the file name where the signed document will be written to.
     * @param xmlSignature   is the XMLSignature to be written out to the file.
     * @throws XMLException signifies an error while writing the document.
     */
    public static void write(String signedDocument, XMLSignature xmlSignature) throws XMLException {

        if (signedDocument == null) {
            throw new XMLException("Can't write signatures out: signedDocument is null");

        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(signedDocument);
            write(fileOutputStream, xmlSignature);

        } catch (IOException ioEx) {
            throw new XMLException("Can't write the XMLSignatures out" + ioEx.getMessage());

        } finally {
            closeQuietly(fileOutputStream);
        }

    }

    /**
     * Writes the XMLSignatures out to a filed specified by a File object.
     *
     * @param signedDocument is a File object that holds the XMLSignatures to be written out.
     * @param xmlSignature   is the XMLSignature to be written out to the file.
     * @throws XMLException signifies an error while writing the document.
     */
    public static void write(File signedDocument, XMLSignature xmlSignature) throws
            XMLException {
        if (signedDocument == null) {
            throw new XMLException("Can't write signatures out: signedDocument is null");

        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(signedDocument);
            write(fileOutputStream, xmlSignature);

        } catch (IOException ioEx) {
            throw new XMLException("Can't write the signatures out: " +
                    ioEx.
                            getMessage());

        } finally {
            closeQuietly(fileOutputStream);
        }

    }

    /**
     * Writes the XMLSignatures out to an OutputStream specified with an OutputStream object.
     *
     * @param outputStream   is an OutputStream object specifying the OutputStream to be written out to.
     * @param xmlSignature is the XMLSignature to be written out.
     * @throws XMLException signifies an error while writing the document.
     */
    public static void write(OutputStream outputStream, XMLSignature xmlSignature) throws
            XMLException {
        Document document = null;

        if (outputStream == null) {
            throw new XMLException("Can't write signatures out: outputStream is null");

        } else if (xmlSignature == null) {
            throw new XMLException("Can't write signatures out: XMLSignature object is null");

        }

        try {

            int type = xmlSignature.getSignatureType();

            // if the signature is enveloped signature
            if ((type & 0xe) == 2) {
                document = xmlSignature.getDocument();
                Element signature = xmlSignature.getSignatureElement();
                if (signature == null) {
                    signature = generateSignatureElement(xmlSignature, document);
                    xmlSignature.setSignatureElement(signature);

                }

                if (!xmlSignature.useTemplate || !xmlSignature.foundET) {
                    document.getDocumentElement().appendChild(signature);

                }

                // if the signature is a detached signature
            } else if ((type & 0xe) == 8) {
                document = xmlSignature.getSignatureElement().getOwnerDocument();
                // else the signature should be an enveloping signature
            } else if ((type & 0xe) == 4) {
                document = xmlSignature.getDocument();
                Element signature = xmlSignature.getSignatureElement();
                if (signature == null) {
                    signature = generateSignatureElement(xmlSignature, document);
                    xmlSignature.setSignatureElement(signature);

                }

            } else {
                throw new XMLException("Unknown signature type");

            }

            Writer writer = new OutputStreamWriter(outputStream, PRINTWRITER_ENCODING);
            OutputFormat format = new OutputFormat(document);
            format.setEncoding(PRINTWRITER_ENCODING);
            if (DTD_LOCATION != null)
                format.setDoctype(null, DTD_LOCATION);
            format.setIndenting(false);
            format.setPreserveSpace(true);
            BaseMarkupSerializer serializer = new XMLSerializer(format);
            serializer.setOutputCharStream(writer);
            serializer.asDOMSerializer().serialize(document);
            writer.flush();
            writer.close();

        } catch (IOException ioEx) {
            throw new XMLException("Can't write the signedDocument out: " +
                    ioEx.getMessage());

        }

    }

    /**
     * Generates the XML-encoded representation of a signaure.
     *
     * @param xmlSignature an instance of XMLSignature object storing the information of the signature to generate the Xml-encoded signature.
     * @param document     is a Document object to which the Signature element attaches.
     * @return the XML-encoded representation of a signature.
     * @throws XMLException signifies an error while generating the signature element.
     */
    protected static Element generateSignatureElement(XMLSignature xmlSignature, Document document) throws XMLException {
        Element node = null;

        try {
            // #####################
            // signed method must be set
            if (xmlSignature.getSignatureMethod() == null) {
                throw new XMLException("Signature method not set");

            }

            // end signature method check
            // #####################

            // check the namespace prefix information
            String prefix = xmlSignature.getNamespacePrefix();
            String tmp = prefix;
            if (prefix == null) {
                prefix = "";
                tmp = "";

            } else {
                prefix += ":";
                tmp = ":" + tmp;

            }

            String namespace = xmlSignature.getXMLNamespace();

            node = document.createElementNS(xmlSignature.getXMLNamespace(),
                    prefix + "Signature");
            node.setAttribute("xmlns" + tmp, namespace);
            if (xmlSignature.getSignatureID() != null) {
                node.setAttribute("Id", xmlSignature.getSignatureID());

            }

            node.appendChild(document.createTextNode("\n  "));

            // #######################
            // signed information
            Element signedInfo = document.createElementNS(xmlSignature.
                    getXMLNamespace(),
                    prefix + "SignedInfo");
            node.appendChild(signedInfo);
            signedInfo.appendChild(document.createTextNode("\n    "));

            //set canonicalization method, must be set
            if (xmlSignature.getCanonicalizationMethod() == null)
                throw new XMLException("Canonicalization method not set");
            Node canon = document.createElementNS(xmlSignature.getXMLNamespace(), prefix + "CanonicalizationMethod");
            ((Element) canon).setAttribute("Algorithm", xmlSignature.getCanonicalizationMethod());
            signedInfo.appendChild(canon);
            signedInfo.appendChild(document.createTextNode("\n    "));

            Element signatureMethod = document.createElementNS(xmlSignature.
                    getXMLNamespace(),
                    prefix +
                            "SignatureMethod");
            signatureMethod.setAttribute("Algorithm",
                    xmlSignature.getSignatureMethod());

            //if MAC algorithm, add child HMACOutputLen
            int lenNum;
            for (lenNum = 0; lenNum < XMLSignature.SUPPORTED_MAC_ALGORITHMS.length; lenNum++) {
                if (xmlSignature.getSignatureMethod().equals(XMLSignature.SUPPORTED_MAC_ALGORITHMS[lenNum])) {
                    //if set the substitution value, add the HMAC-OUTPUT-LENGTH elements
                    if (xmlSignature.getHMACOutputLen() != 0) {
                        Element hmacElement = document.createElementNS(xmlSignature.getXMLNamespace(), prefix + "HMACOutputLength");
                        hmacElement.appendChild(document.createTextNode(Integer.toString(xmlSignature.getHMACOutputLen(), 10)));

                        signatureMethod.appendChild(hmacElement);

                    }

                    break;

                }

            }

            signedInfo.appendChild(signatureMethod);
            signedInfo.appendChild(document.createTextNode("\n    "));

            //set reference, must be set
            if (xmlSignature.getReferences() == null)
                throw new XMLException("Reference not set");
            Reference[] referenceArr = xmlSignature.getReferences();
            for (int akk = 0; akk < referenceArr.length; akk++) {
                signedInfo.appendChild(referenceArr[akk].generateReferenceElement(xmlSignature, document));
                if (akk == referenceArr.length - 1) {
                    signedInfo.appendChild(document.createTextNode("\n  "));

                } else {
                    signedInfo.appendChild(document.createTextNode("\n    "));

                }

            }

            // end of signed info
            // #######################

            node.appendChild(document.createTextNode("\n  "));

            // set signature value
            Element signatureValue = document.createElementNS(xmlSignature.
                    getXMLNamespace(),
                    prefix +
                            "SignatureValue");

            node.appendChild(signatureValue);

            if (xmlSignature.getSignatureValue() != null) {

                byte[] signatureValueByte = Base64Transformer.encodeBase64(xmlSignature.getSignatureValue(), 0, xmlSignature.getSignatureValue().length);
                signatureValue.appendChild(document.createTextNode(new String(signatureValueByte)));
                node.appendChild(document.createTextNode("\n  "));

            }

            // end of signatureValue

            Element keyInfo = generateKeyInfo(xmlSignature, document);

            if (keyInfo != null) {
                node.appendChild(keyInfo);
                node.appendChild(document.createTextNode("\n"));

            }

            // end of signature
            // #####################
        } catch (Exception ex) {
            throw new XMLException("Can't create signature element: " + ex.getMessage());

        }

        return node;

    }

    /**
     * Generates KeyInfo element for Signature element.
     *
     * @param xmlSignature an instance of XMLSignaturea containing all the KeyInfo information to be formed up into KeyInfo element
     * @param document     the Document object wraping the XMLSignature instance.
     * @return an Element object representing a KeyInfo element, or null if no key information is set.
     * @throws XMLException signifies an error while generating the element.
     */
    protected static Element generateKeyInfo(XMLSignature xmlSignature, Document document) throws XMLException {
        Element keyInfo = null;
        String prefix = null;

        //if key elements exist
        if (xmlSignature.getKeyInfos() != null) {

            String pre = xmlSignature.getNamespacePrefix();

            if (pre == null) {
                prefix = "";

            } else {
                prefix = pre + ":";

            }

            String namespace = xmlSignature.getXMLNamespace();
            keyInfo = document.createElementNS(namespace, prefix + "KeyInfo");

            keyInfo.appendChild(document.createTextNode("\n    "));

            for (int i = 0; i < xmlSignature.getKeyInfos().length; i++) {
                keyInfo.appendChild(xmlSignature.getKeyInfos()[i].generateKeyInfo(document, namespace, prefix));
                if (i == xmlSignature.getKeyInfos().length - 1) {
                    keyInfo.appendChild(document.createTextNode("\n  "));

                } else {
                    keyInfo.appendChild(document.createTextNode("\n    "));

                }

            }

        }

        return keyInfo;

    }

    /**
     * Converts a node set (instance of NodeList) to an octet stream.
     *
     * @param nodes     the node set to convert.
     * @param canonical is a boolean value specifying whether to do canonicalization before convert it to an octet stream.
     * @param comments  specifies whether or not to include comments in canonicalization
     * @param encoding  not used.
     * @return a byte array containing the octet stream retrieved from the original set.
     * @throws XMLException signifies an error in the process.
     */

    public static byte[] nodeToByteArray(NodeList nodes, boolean canonical, boolean comments, String encoding) throws XMLException {
        byte[] result = null;

        if (nodes == null) {
            throw new XMLException("Can't convert node set to byte array: Node set is null");

        }

        if (canonical) {
            if (nodes.getLength() == 1) {
                result = Canonicalizer.canonicalizeNodeset(nodes.item(0), comments);

            } else {
                result = Canonicalizer.canonicalizeNodeset(nodes, comments);

            }

        } else {
            StringBuffer sb = new StringBuffer();
            getStringValue(nodes, sb);
            result = sb.toString().getBytes();
        }

        return result;

    }

    /**
     * Converts a single node to an octet stream, optionally canonicalizing it first.
     *
     * @param node      the node to convert.
     * @param canonical is a boolean value specifying whether to do canonicalization before convert it to an octet stream.
     * @param comments  specifies whether or not to include comments in canonicalization
     * @param encoding  not used.
     * @return a byte array containing the octet stream retrieved from the original node.
     * @throws XMLException signals an error in the process.
     */
    public static byte[] nodeToByteArray(Node node, boolean canonical, boolean comments, String encoding) throws XMLException {
        byte[] result = null;

        if (node == null) {
            throw new XMLException("Can't convert node set to byte array: Node set is null");

        }

        if (canonical) {
            result = Canonicalizer.canonicalizeNodeset(node, comments);

        } else {
            StringBuffer sb = new StringBuffer();
            getStringValue(node, sb);
            result = sb.toString().getBytes();
        }

        return result;

    }

    /**
     * Converts a octet stream to an org.w3c.dom.Node object.
     *
     * @param data   is the byte array to be converted to org.w3c.dom.Node.
     * @param offset the beginning point of <code>data</code> byte array to be converted.
     * @param len    the length of <code>data</code> byte array to be converted.
     * @return an org.w3c.dom.Node object representing the original octet stream gained from <code>data</code> input parameter.
     * @throws XMLException signifies an error in the conversion process.
     */

    public static Node byteArrayToNode(byte[] data, int offset, int len) throws XMLException {
        Document document = null;

        if (data == null) {
            throw new XMLException("Can't convert octet stream to Node: input is null");

        }

        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data, offset, len);
            InputSource inputSource = new InputSource(bis);

            DOMParser xerParser = new DOMParser();
            xerParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xerParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            ((XMLParser) xerParser).parse(inputSource);
            document = xerParser.getDocument();

        } catch (Exception e) {
            throw new XMLException("Can't convert octet stream to Node, it is not a well-formated XML document" +
                    e.getMessage());

        }

        return (Node) document;

    }

    /**
     * Appends the string form of a node to the buffer.
     * If node is not in W3C DOM, the results are unknown
     *
     * @param node Node
     * @param str  StringBuffer for string
     */

    public static void getStringValue(Node node, StringBuffer str) throws XMLException {

        switch (node.getNodeType()) {

            case Node.ELEMENT_NODE: {
                str.append('<');
                str.append(node.getNodeName());
                NamedNodeMap attrs = node.getAttributes();
                if (attrs != null) {
                    Attr[] sortedAttrs = sortAttributes(attrs);
                    for (int i = 0; i < sortedAttrs.length; i++) {
                        Node attr = sortedAttrs[i];
                        String value = attr.getNodeValue();
                        str.append(' ');
                        str.append(attr.getNodeName());
                        str.append("=\"");
                        str.append(normalize(value));
                        str.append('"');
                    }

                }

                str.append('>');

                // recurse
                NodeList children = node.getChildNodes();
                if (children != null) {
                    int len = children.getLength();
                    for (int i = 0; i < len; i++) {
                        getStringValue(children.item(i), str);
                    }

                }

                // end element
                str.append("</");
                str.append(node.getNodeName());
                str.append('>');

                break;
            }

            case Node.ATTRIBUTE_NODE: {
                str.append(' ');
                str.append(node.getNodeName());
                str.append("=\"");
                str.append(normalize(node.getNodeValue()));
                str.append('"');
                break;
            }

            case Node.ENTITY_REFERENCE_NODE: {
                final NodeList children = node.getChildNodes();
                if (children != null) {
                    getStringValue(children, str);
                }

                break;
            }

            case Node.CDATA_SECTION_NODE: {
                str.append(normalize(node.getNodeValue()));
                break;
            }

            case Node.TEXT_NODE: {
                str.append(normalize(node.getNodeValue()));
                break;
            }

            case Node.PROCESSING_INSTRUCTION_NODE: {
                str.append("<?");
                str.append(node.getNodeName());
                String data = node.getNodeValue();
                if (data != null && data.length() > 0) {
                    str.append(' ');
                    str.append(data);
                }

                str.append("?>");
                break;
            }

            case Node.DOCUMENT_NODE: {
                getStringValue(((Document) node).getDocumentElement(), str);
                break;
            }

            case Node.DOCUMENT_FRAGMENT_NODE:
            case Node.NOTATION_NODE:
            case Node.COMMENT_NODE:
            case Node.DOCUMENT_TYPE_NODE:
            case Node.ENTITY_NODE:
            default:
                break;

        }

    }


    /**
     * get string from node list, this is called from nodeToByteArray method
     */

    public static void getStringValue(NodeList node, StringBuffer str) throws XMLException {

        if (node == null) {
            throw new XMLException("Node set is null");

        }

        int len = node.getLength();
        for (int i = 0; i < len; i++) {
            getStringValue(node.item(i), str);

        }

    }

    /**
     * Normalizes the given string.
     */
    protected static String normalize(final String s) {

        StringBuffer str = new StringBuffer();

        int len = (s != null) ? s.length() : 0;
        for (int i = 0; i < len; i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '<': {
                    str.append("&lt;");
                    break;
                }

                case '>': {
                    str.append("&gt;");
                    break;
                }

                case '&': {
                    str.append("&amp;");
                    break;
                }

                case '"': {
                    str.append("&quot;");
                    break;
                }

                case '\r': {
                    str.append("&#xd;");
                    break;
                }

                default: {
                    str.append(ch);

                }

            }

        }

        return str.toString();

    } // normalize(String):String


    /**
     * this method is used for arranging the attribute nodes belong to the same node
     * in accordance with lexicographical order of their names (as returned by getNodeName).
     * They are rearranged in ascending order using a simple selection sort.
     *
     * @param attrs The map of representing attributes in the current node
     * @return Attr[] a sorted array of attributes
     */
    protected static Attr[] sortAttributes(NamedNodeMap attrs) {

        int len = (attrs != null) ? attrs.getLength() : 0;
        Attr[] array = new Attr[len];
        for (int i = 0; i < len; i++) {
            array[i] = (Attr) attrs.item(i);
        }

        for (int i = 0; i < len - 1; i++) {
            String name = array[i].getNodeName();
            int index = i;
            for (int j = i + 1; j < len; j++) {
                String curName = array[j].getNodeName();
                if (curName.compareTo(name) < 0) {
                    name = curName;
                    index = j;
                }

            }

            if (index != i) {
                Attr temp = array[i];
                array[i] = array[index];
                array[index] = temp;
            }

        }

        return array;

    } // sortAttributes(NamedNodeMap):Attr[]


    private static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    private static boolean isChild(Node parent, Node child) {
        if (parent == child) {
            return false;

        }

        NodeList siblings = parent.getChildNodes();
        if (siblings != null) {
            for (int i = 0; i < siblings.getLength(); i++) {
                if (siblings.item(i) == child) {
                    return true;

                }

            }

            return false;

        }

        return false;

    }

    // Picks the outermost Reference nodes: those whose grandparent is the same as the topmost one found.
    private static NodeList getTopReferenceNodes(NodeList e) {
        NodeListImpl resultNodes = new NodeListImpl();
        Node parent = (e.item(0));
        for (int i = 0; i < e.getLength(); i++) {
            Node cur = e.item(i);
            Node curParent = cur.getParentNode();
            Node curParentParent = curParent.getParentNode();
            if (isChild(curParentParent, parent.getParentNode().getParentNode())) {
                parent = e.item(i);

            }

        }

        resultNodes.add(parent);

        for (int i = 0; i < e.getLength(); i++) {
            if (parent != e.item(i) && parent.getParentNode().getParentNode() == e.item(i).getParentNode().getParentNode()) {
                resultNodes.add(e.item(i));

            }

        }

        return resultNodes;

    }

    /**
     * convert int to a hex string of <code>len</code> long
     * If <code>len</code> is longer than required, the leading zeros are padded in the writter
     *
     * @param intVal an integer value to be processed.
     * @param len    an integer value specifying an expected length.
     * @return the converted string in hex format.
     */
    protected static String intToHex(int intVal, int len) {
        long lNum = intVal;// only 4 bytes
        if (intVal < 0) {
            lNum = lNum + 0xFF + 1;
        }

        char[] data = new char[len * 2];

        for (int i = len - 1; i >= 0; i--) {
            byte cur = (byte) ((lNum >> 4) & 0x0F);

            if (cur < 0) cur += 16;
            byte right = (byte) (lNum & 0x0F);

            if (cur < 10)
                data[2 * i] = (char) (cur + 48);
            else
                data[2 * i] = (char) (cur + 65 - 10);

            if (right < 10)
                data[2 * i + 1] = (char) (right + 48);
            else
                data[2 * i + 1] = (char) (right + 65 - 10);

            lNum >>= 8;

        }

        return (new String(data));

    }

    /**
     * convert a byte array to hex string
     * Each byte takes two hex characters.
     *
     * @param byteArray a byte array to be converted.
     * @param offset    an integer value specifies the offset of <code>byteArray</code> to be processed.
     * @param len       an integer value specifying an expected length.
     * @return the converted string in hex format.
     */
    protected static String byteArrayToHexString(byte[] byteArray, int offset, int len) {
        StringBuffer resStr = new StringBuffer();
        for (int i = offset; i < offset + len; i++)
            resStr.append(intToHex(byteArray[i], 1));

        return resStr.toString();

    }

    /**
     * Converts a hex string to a byte array
     *
     * @param hexStr a string to be converted, specified in hex format.
     * @return the converted byte array.
     */
    protected static byte[] hexStringToByteArray(String hexStr) {
        int size = 0;
        int pos = 0;
        String curStr = null;

        byte[] result = new byte[hexStr.length() / 2];

        while (pos < hexStr.length() - 1) {
            if (pos == hexStr.length() - 2) {
                curStr = hexStr.substring(pos);

            } else {
                curStr = hexStr.substring(pos, pos + 2);

            }

            result[size++] = (byte) Integer.parseInt(curStr, 16);
            pos += 2;

        }

        return result;

    }

    /**
     * Converts a byte array to an integer String.
     * The first byte is MSB
     *
     * @param byteArray a byte array to be converted.
     * @param offset    the offset of <code>byteArray</code> to be converted.
     * @param len       The length of <code>byteArray</code> to convert.
     * @return the converted string.
     */

    protected static String byteArrayToIntString(byte[] byteArray, int offset, int len) {

        byte[] tempArray = new byte[len];
        System.arraycopy(byteArray, offset, tempArray, 0, tempArray.length);
        BigInteger bigInt = new BigInteger(1, tempArray);
        return bigInt.toString();

    }

    /**
     * Converts a string to a byte array, in which the string is converted
     * to a BigInteger first, and then the BigInteger.toByteArray() method is invoked to convert the number to a byte array.
     * Leading zero bytes are stripped.
     *
     * @param str a string representing an integer value.
     * @return the converted byte array.
     */
    protected static byte[] intStringToByteArray(String str) {
        BigInteger bigInt = new BigInteger(str);
        byte[] tempArray = bigInt.
                toByteArray();
        if (tempArray == null)
            return null;
        int offset = 0;
        while (offset < tempArray.length && tempArray[offset] == 0) {
            offset++;

        }

        byte[] result = new byte[tempArray.length - offset];
        for (int i = 0; i < result.length && offset < tempArray.length; i++, offset++)
            result[i] = tempArray[offset];

        return result;

    }

}
