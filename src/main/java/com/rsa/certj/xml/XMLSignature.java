/*
 * Creates and checks XML signatures over a DOM document. An instance first holds the signing
 * settings: signature type flags, signature and canonicalization method URIs, References,
 * KeyInfos, Object elements, and certificates or a public key. sign() works in one of two ways. It
 * either fills an empty Signature template found in the document, or it builds a detached,
 * enveloping or enveloped Signature element. It then digests each Reference, serializes
 * SignedInfo, signs those bytes with DSA, RSA or HMAC through JSAFE, and writes the base64 value
 * into SignatureValue. verify() picks a key from the certificates, key and KeyInfos, checks every
 * Reference, then checks the value over SignedInfo and reports the result as a status code.
 */
package com.rsa.certj.xml;

import com.rsa.certj.CertJ;
import com.rsa.certj.CertJException;
import com.rsa.certj.DatabaseService;
import com.rsa.certj.cert.Certificate;
import com.rsa.certj.cert.CertificateException;
import com.rsa.certj.spi.path.CertPathCtx;
import com.rsa.jsafe.JSAFE_Exception;
import com.rsa.jsafe.JSAFE_Key;
import com.rsa.jsafe.JSAFE_MAC;
import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_PublicKey;
import com.rsa.jsafe.JSAFE_SecretKey;
import com.rsa.jsafe.JSAFE_SecureRandom;
import com.rsa.jsafe.JSAFE_Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLSignature implements Cloneable, Serializable {
    
    /**
     * Type flags are single bits that sign() masks with SIGNATURE_MASK (2|4|8 = 14). A combined
     * value such as 10 (8|2) survives the mask, matches no case and is rejected by the default
     * branch.
     */
    public static final int ENVELOPING_SIGNATURE = 4;
    public static final int DETACHED_SIGNATURE = 8;
    public static final int ENVELOPED_SIGNATURE = 2;
    public static final int SIGNATURE_MASK = 14;
    
    /**
     * internalSign and internalVerify use only the text after '#', so the 2000/07 and 2000/09
     * variants of each URI pick the same algorithm.
     */
    public  static final String DSA_SIGNATURE_ALGORITHM = "http://www.w3.org/2000/09/xmldsig#dsa-sha1";
    public  static final String RSA_SIGNATURE_ALGORITHM = "http://www.w3.org/2000/09/xmldsig#rsa-sha1";
    public  static final String DEFAULT_MAC_ALGORITHM = "http://www.w3.org/2000/09/xmldsig#hmac-sha1";
    public  static final String DEFAULT_DIGEST_ALGORITHM = "http://www.w3.org/2000/09/xmldsig#sha1";
    public  static final String[] SUPPORTED_MAC_ALGORITHMS = {
                        DEFAULT_MAC_ALGORITHM,
                        "http://www.w3.org/2000/07/xmldsig#hmac-sha1",
    };
    /**
     * setSignatureMethod accepts only exact matches against this list. Each fragment after '#' is
     * one of dsa-sha1, rsa-sha1 or hmac-sha1.
     */
    public  static final String[] SUPPORTED_SIGNATURE_ALGORITHMS = {
                        DSA_SIGNATURE_ALGORITHM,
                        "http://www.w3.org/2000/07/xmldsig#dsa-sha1",
                        RSA_SIGNATURE_ALGORITHM,
                        "http://www.w3.org/2000/07/xmldsig#rsa-sha1",
                        DEFAULT_MAC_ALGORITHM,
                        "http://www.w3.org/2000/07/xmldsig#hmac-sha1"
    };

    
    /**
     * The two namespaces that setXMLNamespace accepts. Each equals a signature method URI up to
     * and including '#', which lets setSignatureMethod derive one.
     */
    public  static final String DEFAULT_XML_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";
    public  static final String[] SUPPORTED_XML_NAMESPACES = {
                DEFAULT_XML_NAMESPACE,
                "http://www.w3.org/2000/07/xmldsig#"
    };
    public static final String [] SUPPORTED_DIGEST_ALGORITHMS = {
                                    "http://www.w3.org/2000/09/xmldsig#sha1",
                                    "http://www.w3.org/2000/07/xmldsig#sha1"
    };
    
    
    /**
     * Bit flags from the *_SIGNATURE constants. In template mode ParserHandler.checkSignatureType
     * overwrites this value.
     */
    private int signatureType;
    private String signatureId;
    /**
     * Namespace URI used to find and create the SignedInfo and SignatureValue elements. It comes
     * from setXMLNamespace, from setSignatureMethod when still null, or from the template's xmlns
     * attribute.
     */
    private String xmlNamespace;
    /**
     * Prefix stored without its colon; sign() and processReferences append ':' when it is
     * non-null.
     */
    private String namespacePrefix;
    /**
     * Each list stays null until its first add or set call. sign() and verify() throw when
     * references is null, and null slots inside any list are skipped.
     */
    private java.util.Vector references=null;
    private java.util.Vector xmlObjects=null;
    private java.util.Vector keyInfos=null;
    
    private String c14nMethod;
    private String signatureMethod;
    /**
     * HMAC output length in bits; 0 means the full MAC size reported by JSAFE_MAC.
     */
    private int hmacLength;
    
    /**
     * Inputs for choosing keys in sign(CertJ) and verify(CertJ, CertPathCtx). getCertificateAndKey
     * fills them from keyInfos when they are missing.
     */
    private Certificate [] certificates=null;
    private JSAFE_PublicKey key=null;
    
    /**
     * Raw signature bytes. For DSA this is the 40-byte r||s form, not DER; for HMAC it may be
     * truncated.
     */
    private byte [] signatureValue=null;
    /**
     * Node whose serialized bytes are signed and verified. sign() takes it from the Signature
     * element when it was never set.
     */
    private Node signedInfo=null;
    /**
     * document receives the Signature element. originalDataNode is what References are digested
     * against in detached and enveloping modes. parseInput makes them the same node.
     */
    private Document document=null;
    private Node originalDataNode=null;
    private Element signatureElement=null;
    
    //Used in Template processing
    protected boolean useTemplate=false;
    protected boolean foundET=false;
    
    
    /**
     * Nothing is parsed here. A document must come from setDocument, or a detached sign() creates
     * a new one.
     */
    public XMLSignature(){}
    
    /**
    *Intialize the XMLSignature object by loading a document from a given location.
    *@param location A valid location of the XML document from where the the object
    *   will be initialized
    *
    **/
    public XMLSignature(String location) throws XMLException {
        // The location is first tried as a URL. A MalformedURLException, such as for a plain path
        // like "data/doc.xml" with no scheme, falls back to opening it as a file, and if that also
        // fails both messages are reported together.
        InputSource inSource=null;
        
        if (location==null) throw new XMLException("Can't read file: file is null");
        
        Object processor=null;
        try{
            URL u=new URL(location);
            InputStream is=u.openStream();
            inSource=new InputSource(is);
        }catch(MalformedURLException murle){
            try{
                FileInputStream fins=new FileInputStream(location);
                inSource=new InputSource(fins);
            }
            catch(IOException ioe) {
                throw new XMLException("Can't intialize the XMLSignature object:\n"
                +murle.getMessage() + "\n or " + ioe.getMessage());
            }
        }catch(IOException ioe) {
            throw new XMLException("Can't initialize the XMLSignature object:\n"+ioe.getMessage());
        }
        // The finally block closes the stream whether or not parsing succeeds.
        try{
            parseInput(inSource);
        }finally{
            closeInput(inSource);
        }
    
    }
    
    /**
     * Parses with a Xerces DOMParser, with external general and parameter entities switched off,
     * and stores the result in document. SAX and IO errors are rethrown as XMLException.
     */
    private void parseInput(InputSource inSource) throws XMLException{
        try{
            org.apache.xerces.parsers.DOMParser pars=new org.apache.xerces.parsers.DOMParser();
            
            // Do not resolve external entities
            pars.setFeature("http://xml.org/sax/features/external-general-entities", false);
            pars.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            
            ((org.apache.xerces.framework.XMLParser)pars).parse(inSource);
            document=pars.getDocument();
            // Keeping both fields on the same node is what sign() tests. Detached mode then
            // creates a new output document, and enveloped and enveloping modes accept this one.
            originalDataNode=document;
        }catch(org.xml.sax.SAXException ex){
            throw new XMLException("Can't parse the XML document\n" +ex.getMessage());
        }catch(IOException iox){
            throw new XMLException("Can't parse the XML document\n" +iox.getMessage());
        }
    }

    
    
    /**
    *Intialize the XMLSignature object by loading a file from the given file system.
    *@param file A valid file from the file system
    *
    **/
    public XMLSignature(File file) throws XMLException {
        InputSource inSource=null;
        if (file==null) throw new XMLException("Can't read file: file is null");
        Object processor=null;
        try{
            FileInputStream fins=new FileInputStream(file);
            inSource=new InputSource(fins);
            
        }catch(IOException ioe) {
            throw new XMLException("Can't intialize the XMLSignature object:\n"+ioe.getMessage());
        }
        try{
            parseInput(inSource);
        }finally{
            closeInput(inSource);
        }
    }
    
    /**
     * Only the byte stream is closed. A failure while closing is ignored so that it cannot replace
     * the parse result or the exception being thrown.
     */
    private static void closeInput(InputSource in){
        try{
            if (in != null && in.getByteStream() != null) in.getByteStream().close();
        }catch(IOException ignored){
        }
    }
    
    /**
     * The stream is parsed but left open, so closing it stays with the caller.
     */
    public XMLSignature(InputStream iStream) throws XMLException {
        if (iStream==null) throw new XMLException("Can't read inputStream: inputStream is null");
        parseInput(new InputSource(iStream));
    }
    
    
    protected Node getOriginalDataNode(){
        return originalDataNode;
    }
    
    /** For envelopet signature, the Node whose data is going to be signed
    *
    **/
    protected void setOriginalDataNode(Node node){
        originalDataNode=node;
    }
    
    /**
     * When left null, sign() uses the first SignedInfo under the Signature element. verify()
     * serializes whatever is stored here.
     */
    protected void setSignedInfo(Node si){
        signedInfo=si;
    }
    
    protected Node getSignedInfo(){
        return signedInfo;
    }
    
    /** Set the SignatureType. Valid value is one of:DETACHED_SIGNATURE,
        ENVELOPED_SIGNATURE, ENVELOPING_SIGNATURE
    **/
    public void setSignatureType(int signatureType){
        this.signatureType = signatureType;
    }
    
    public int getSignatureType(){
        return signatureType;
    }
    
    
    public void setSignatureID(String id){
        signatureId=id;
    }
    
    public String getSignatureID(){
        return signatureId;
    }
    
    /**
     * Ignored in template mode, because parseTemplate takes the prefix from the template's
     * Signature element.
     */
    public void setNamespacePrefix(String prefix){
        if (!useTemplate){
            namespacePrefix=prefix;
        }
    }
    
    public String getNamespacePrefix(){
        return namespacePrefix;
    }
    
    /**
     * Copies the elements into a new array, so later changes to the caller's array have no effect.
     * A null argument leaves the current certificates unchanged.
     */
    public void setCertificates(Certificate[] certificates){
        if (certificates != null){
            this.certificates = new Certificate[certificates.length];
            for (int i=0;i<certificates.length; i++){
                this.certificates[i] = certificates[i];
            }
        }
    }
    
    /**
     * This public key lets sign(CertJ) look up the matching private key in the database service,
     * and it is the key verify(CertJ, ctx) may return.
     */
    public void setKey(JSAFE_PublicKey key){
        this.key=key;
    }
    
    /**
     * A null Reference is ignored; the vector is created on first use.
     */
    public void addReference(Reference ref){
        if (ref != null){
            if (references==null){
                references=new Vector();
            }
            references.addElement(ref);
        }
    }

    /**
     * Replaces any existing References with the array's contents; null elements are kept and
     * skipped later. A null array leaves the list unchanged.
     */
    public void setReferences(Reference[] refs){
        if (refs != null){
            if (references==null){
                references=new Vector(refs.length);
            }
            else{
                references.ensureCapacity(refs.length);
                references.removeAllElements();
            }
            for (int i=0;i<refs.length;i++){
                references.addElement(refs[i]);
            }
        }
    }
    
    /**
     * Returns a new array each call, or null when no References were ever set.
     */
    public Reference[] getReferences(){
        Reference[] ref = null;
        if (references != null){
            ref = new Reference[references.size()];
            references.copyInto(ref);
        }
        return ref;
    }
    
    /**
     * Length in bits. Signing accepts 0 (full MAC) or a multiple of 8 up to 160; for example 96
     * keeps the first 12 MAC bytes.
     */
    public void setHMACOutputLen(int len){
        hmacLength = len;
    }
    
    public int getHMACOutputLen(){
        return hmacLength;
    }
    
    /**
     * Replaces the current KeyInfos; a null array leaves them unchanged.
     */
    public void setKeyInfos(KeyInfo[] infos){
        if (infos != null){
            if (keyInfos ==null){
                keyInfos = new Vector(infos.length);
            }
            else{
                keyInfos.removeAllElements();
            }
            for (int i=0;i<infos.length; i++){
                keyInfos.addElement(infos[i]);
            }
        }
    }

    /**
     * Unlike addReference, a null is stored; getCertificateAndKey skips it.
     */
    public void addKeyInfo(KeyInfo info){
        if (keyInfos == null){
            keyInfos = new Vector();
        }
        keyInfos.addElement(info);
    }
    
    /**
     * Returns a copy of the list, or null when none were set.
     */
    public KeyInfo[] getKeyInfos(){
        KeyInfo[] infos = null;
        if (keyInfos != null){
            infos = new KeyInfo[keyInfos.size()];
            keyInfos.copyInto(infos);
        }
        return infos;
    }
    
    /**@param signatureMethod a valid signatureMethod from the XMLSignature.SUPPORTED_SIGNATURE_ALGORITHM array
    *
    **/
    public void setSignatureMethod(String signatureMethod)throws XMLException {
        if (signatureMethod!= null){
            int i=0;
            for (i=0;i<XMLSignature.SUPPORTED_SIGNATURE_ALGORITHMS.length;i++){
                if (signatureMethod.equals(XMLSignature.SUPPORTED_SIGNATURE_ALGORITHMS[i])){
                    this.signatureMethod = signatureMethod;
                    
                    //If the XML namespace is not set and the signature method is valid set the XML namespace
                    //to match the supported signature method
                    if (xmlNamespace == null){
                        int pos = signatureMethod.indexOf("#");
                        xmlNamespace = signatureMethod.substring(0, pos+1);
                    }
                    return;
                }
            }
            //If we got here, nothing matches, the signaure method is not supported
            throw new XMLException("Unsupported signature method");
        }
    }
    
    public String getSignatureMethod(){
        return signatureMethod;
    }
    
    
    /**
    *@param canonMethod a valid canonicalization algorithm from the list listed in Transformer.C14N_LIST
    */
    public void setCanonicalizationMethod(String canonMethod) throws XMLException{
        // The URI must appear in Transformer.C14N_LIST or C14N_WITH_COMMENTS_LIST; otherwise this
        // throws, and null is ignored. sign() and verify() require it to be set and choose the
        // serialization flags by whether it contains '#'.
        int i=0;
        if (canonMethod != null){
            for (i=0;i<Transformer.C14N_LIST.length;i++){
                if (canonMethod.equals(Transformer.C14N_LIST[i])){
                    this.c14nMethod = canonMethod;
                    return;
                }
            }
            for (i=0; i< Transformer.C14N_WITH_COMMENTS_LIST.length;i++){
                if (canonMethod.equals(Transformer.C14N_WITH_COMMENTS_LIST[i]) ){
                    this.c14nMethod = canonMethod;
                    return;
                }
            }
            //If we got here, nothing matches, the canonicalization method is not valid
            throw new XMLException("Not supported canonicalization aglorithm");
        }
    }
    
    
    public String getCanonicalizationMethod(){
        return c14nMethod;
    }
    
    /**
     * Stores a copy, so the caller's array can be reused. A null argument keeps the old value.
     */
    protected  void setSignatureValue(byte[] signature){
        if (signature != null){
            signatureValue = new byte[signature.length];
            System.arraycopy(signature, 0, signatureValue, 0, signature.length);
        }
    }
    
    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getSignatureValue(){
        return signatureValue;
    }
    
    /**
     * Replaces the current Object elements; sign() appends each non-null one as a child of the
     * Signature element.
     */
    public void setXMLObjects(Element[] xmlObjects){
        if (xmlObjects != null){
            if (this.xmlObjects == null){
                this.xmlObjects = new Vector(xmlObjects.length);
            }
            else{
                this.xmlObjects.removeAllElements();
            }
            for (int i=0; i<xmlObjects.length; i++){
                this.xmlObjects.addElement(xmlObjects[i]);
            }
        }
    }
    
    /**
     * A null element is stored; sign() skips it.
     */
    public void addXMLObject(Element xmlObj){
        if (this.xmlObjects == null){
            this.xmlObjects = new Vector();
        }
        this.xmlObjects.addElement(xmlObj);
    }
    
    public Element[] getXMLObjects(){
        Element[] xmlObj=null;
        if (xmlObjects != null){
            xmlObj = new Element[xmlObjects.size()];
            xmlObjects.copyInto(xmlObj);
        }
        return xmlObj;
    }
    
    
    /**
     * Linear search comparing each element's "Id" attribute with the given value; returns the
     * first match, or null for a null Id or no match.
     */
    public Element getXMLObjectByID(String Id){
        int i=0;
        
        if (Id == null) return null;
        
        if (xmlObjects != null){
            for (i=0;i<xmlObjects.size();i++){
                if (xmlObjects.elementAt(i) != null){
                    if (((Element)xmlObjects.elementAt(i)).getAttribute("Id").equals(Id)){
                        return ((Element)xmlObjects.elementAt(i));
                    }
                }
            }
            
        }
        return null;
    }
    
    
    
    
    /** Sign the object using an end entity credentials; the object has to have the certificate
    *and the public key set.
    *@param certj -CertJ object
    *@exception  XMLException - if problems occured
    **/
    public void sign(CertJ certj) throws XMLException {
        Certificate cert=null;
        
        if (certj ==null) throw new XMLException("Can't sign the document: certj is null");        
        JSAFE_PrivateKey key=null;
        
        try{
            if ((this.certificates == null) ||(this.key == null)){
                getCertificateAndKey(certj);
            }
            if (this.certificates == null && this.key == null){
                throw new XMLException("Can't sign: No certificates or key available");
            }
        
            // 1 selects the database service
            DatabaseService dbService=(DatabaseService)certj.bindServices(1);
            if (this.key != null && this.certificates == null){
                key = dbService.selectPrivateKeyByPublicKey(this.key);
            }else if ((this.key == null) && (certificates.length > 1)){
                    throw new XMLException("Public key not set, can't choose the right certificate");
            }
            else if (this.key == null && certificates.length ==1){
                key = dbService.selectPrivateKeyByCertificate(certificates[0]);
            }
            else{
                key = dbService.selectPrivateKeyByPublicKey(this.key);
            }
            // Passing certj lets internalSign start signing with the PKCS#11 sessions held by
            // CertJ.
            sign(certj, key, certj.getRandomObject(), certj.getDevice());
        }
        catch(CertJException certjExcp){
            throw new XMLException("Can't sign the XML document:\n"+certjExcp.getMessage());
        }
    }

    
    
    /** Sign the XML Object using the given JSAFE key object
    *@param signKey -The key that will be used to sign the object
    *@param random -SecureRandom object
    *@param device The device to be used (specifying the device is for the symmetric keys)
    *@exception XMLException -if problems occured
    */
    
    public void sign(JSAFE_Key signKey, JSAFE_SecureRandom random, String device) throws XMLException {
        sign(null, signKey, random, device);
    }
        
    /**
     * Builds or completes the Signature element, digests References, serializes SignedInfo and
     * signs it. signKey and device are always required. Outside template mode the signature method
     * and References are also required. The canonicalization method is checked only after the
     * element is built and the digests are made.
     */
    public void sign(CertJ certj, JSAFE_Key signKey, JSAFE_SecureRandom random, String device) throws 
                XMLException{
        if (signKey == null) throw new XMLException("Error in signing: signKey not set");
        if (device == null) throw new XMLException("Error in signing: device not set");
        
        String prefix=(namespacePrefix==null)?"":(namespacePrefix+":");
        if (useTemplate){
            if (document == null) throw new XMLException("Error in Template signing:"
                        +"No signature document available");
            // Template mode takes the method, namespace, prefix, Id, References and type from the
            // template instead of from the setters.
            parseTemplate();
            // Each generated KeyInfo is placed directly after the template's SignatureValue; if
            // that is the last child, DOM insertBefore with a null sibling appends it at the end.
            if (keyInfos != null){
                NodeList lst =signatureElement.getElementsByTagNameNS(xmlNamespace, 
                                    "SignatureValue");
                Node node =(Element)lst.item(0);
                signatureElement.insertBefore(ParserHandler.generateKeyInfo(this, document),node.getNextSibling());
                
            }
            // Digests are computed against the whole template document, and checkForET notes any
            // enveloped-signature transform.
            processReferences(document, true);
        }
        else{
            if (signatureMethod == null){
                throw new XMLException("Error in signing: signature method not set");
            }
            if (references == null) {
                throw new XMLException("Error in signing: References not set");
            }
        
        
            // Masking ignores flag bits outside 2, 4 and 8, but any mix of those bits falls to the
            // default branch.
            switch (signatureType & SIGNATURE_MASK){
                case DETACHED_SIGNATURE:
                    // Reusing the parsed input document would put the Signature inside the data
                    // being digested, so a new document receives the Signature while
                    // originalDataNode stays the digest root.
                    if (document == null || document == originalDataNode){
                        document = new org.apache.xerces.dom.DocumentImpl();
                    }
                    signatureElement = ParserHandler.generateSignatureElement(this, document);                    
                    
                    if (xmlObjects != null){
                        for (int i=0; i<xmlObjects.size(); i++){
                            if (xmlObjects.elementAt(i) != null){
                                signatureElement.appendChild((Element)xmlObjects.elementAt(i));
                            }
                        }
                    }
                    document.appendChild(signatureElement);
                    // With no input document at all, References are digested against the new
                    // document that holds only the Signature.
                    if (originalDataNode == null) originalDataNode = document;
                    processReferences(originalDataNode, false);
                    break;
                case ENVELOPING_SIGNATURE:
                    if (document == null) throw new XMLException("Error in generating signature element:"
                                +"root document not available");
                    // Enveloping needs the data to be the document itself (or absent), because its
                    // root element is moved inside an Object element below.
                    if ((originalDataNode != null) && (originalDataNode != document))
                                throw new XMLException ("Error in signing:Can't specify more than"
                                    +" one root document");
                    signatureElement=ParserHandler.generateSignatureElement(this, document);
                    if (xmlObjects != null){
                        for (int i=0; i<xmlObjects.size(); i++){
                            if (xmlObjects.elementAt(i) != null){
                                signatureElement.appendChild((Element)xmlObjects.elementAt(i));
                            }
                        }
                    }
                    if (originalDataNode != null){
                    
                    //Here we have to set the id attribute of the Object element to be the
                    // same as the URI reference 
                    
                    Element objectElement=document.createElementNS(xmlNamespace, ""
                                        +prefix+"Object");
                    
                    Reference ref;
                    // Only the first non-null Reference names the Object. A null URI becomes "";
                    // "#obj1" gives Id "obj1", and a URI without '#' such as "obj1" is used as is.
                    for (int i=0;i<references.size();i++){
                        if (references.elementAt(i) !=null){
                            
                            ref=(Reference)references.elementAt(i);
                            if (ref.getURI() == null){
                                ref.setURI("");
                            }
                            if (ref.getURI().indexOf("#")==-1){
                                objectElement.setAttribute("Id",
                                        ref.getURI());
                            }
                            else{
                                    objectElement.setAttribute("Id",
                                                ref.getURI().substring(1));
                            }
                            ref=null;
                            break;
                        }
                    }
                    objectElement.setAttribute("xmlns", "");
                    // appendChild moves the document's root element into Object, so the original
                    // data now sits inside the Signature.
                    objectElement.appendChild(document.getDocumentElement());
                    signatureElement.appendChild(objectElement);
                    
                    }
                    // In enveloping mode the Signature becomes the document's top-level child.
                    document.appendChild(signatureElement);
                    if (originalDataNode == null) originalDataNode = document;
                    processReferences(originalDataNode, false);
                    break;
                case ENVELOPED_SIGNATURE:
                    if (document == null) throw new XMLException("Error in generating signature element:"
                                +"Root document not available");
                    if ((originalDataNode != null) && (originalDataNode != document))
                                throw new XMLException ("Error in generating signature element:Can't"
                                    +" specify more than more root");
                    signatureElement=ParserHandler.generateSignatureElement(this, document);
                    if (xmlObjects != null){
                        for (int i=0; i<xmlObjects.size(); i++){
                            if (xmlObjects.elementAt(i) != null){
                                signatureElement.appendChild((Element)xmlObjects.elementAt(i));
                            }
                        }
                    }
                    // The Signature is appended as the last child of the root element. If the
                    // document has no root element it is not attached anywhere.
                    if (document.getDocumentElement() != null){
                        document.getDocumentElement().appendChild(signatureElement);
                    }
                    if (originalDataNode == null) originalDataNode = document;
                    // Enveloped References are always digested against the whole document, which
                    // now contains the Signature.
                    processReferences(document, false);
                    break;
                default: throw new XMLException("Unknown signature algorithm:"+signatureType);
            }//end switch
        }
        // Digests are produced before SignedInfo is serialized below, so the signed bytes come
        // after every Reference has its digest value.
        if (signedInfo == null){//SignedInfo not set yet, take it from the signature element
            NodeList lst=signatureElement.getElementsByTagNameNS(xmlNamespace, "SignedInfo");
            if (lst.getLength()!=0){
                signedInfo=lst.item(0);
            }
        }
        if (c14nMethod == null) {
            throw new XMLException("Canonicalization method required");
        }
        byte[] data=null;
        // The third flag of nodeToByteArray is true only when the canonicalization URI contains
        // '#'.
        if (c14nMethod.indexOf("#") != -1)
            data=ParserHandler.nodeToByteArray(signedInfo, true, true, null);
        else
            data=ParserHandler.nodeToByteArray(signedInfo, true, false, null);
        internalSign(signKey, random, device, data, certj);
    }
    
    
    /**
     * Selects the template Signature element among all Signature elements in any namespace. An
     * element qualifies when it has exactly one SignatureValue descendant and that element is
     * empty or its text base64-decodes to zero bytes. When ParserHandler.TEMPLATE_ID is set, its
     * Id must also match. The first qualifying element wins, and its prefix, namespace, Id,
     * SignedInfo and signature type are copied into this object.
     */
    private void parseTemplate() throws XMLException{
        
        NodeList lst =document.getElementsByTagNameNS("*", "Signature");
        if (lst.getLength() ==0){
            throw new XMLException("This document does not contain XML signature.");
        }
        
        Element tempSig=null;
        String id=null;
        boolean result=false;
        int i=0;
        for (i=0; i<lst.getLength(); i++){
            tempSig=(Element)lst.item(i);
            id=null;
            
            if (tempSig.hasAttribute("Id")){
                id=tempSig.getAttributes().getNamedItem("Id").getNodeValue();
            }
            NodeList templateAttr=null;
            
            templateAttr=tempSig.getElementsByTagNameNS("*", "SignatureValue");            
            if (templateAttr.getLength() == 1){
                Node signatureValue=templateAttr.item(0).getFirstChild();
                
                if (signatureValue == null){
                    if (ParserHandler.TEMPLATE_ID == null){
                        this.signatureElement=tempSig;
                        break;
                    }
                    else if (ParserHandler.TEMPLATE_ID != null && id != null){
                        if (id.equals(ParserHandler.TEMPLATE_ID)){
                            this.signatureElement=tempSig;
                            break;
                        }
                    }
                } 
                else if (signatureValue != null && signatureValue.getNodeType() == Node.TEXT_NODE){
                    String text=null;
                    int len=0;
                    try{
                        // Text that is not valid base64 stops the search with an error instead of
                        // skipping that Signature.
                        byte inputData[]=signatureValue.getNodeValue().getBytes();
                        byte [] tempSigVal=Base64Transformer.decodeBase64Data(inputData,0,inputData.length);
                        len=tempSigVal.length;
                    }catch(XMLException error){
                        throw new XMLException("The template has an invalid <SignatureValue> element:"
                            +error.getMessage());
                    }
                    if (ParserHandler.TEMPLATE_ID == null && len==0){
                        this.signatureElement=tempSig;
                        break;
                    }                            
                    else if (ParserHandler.TEMPLATE_ID != null && id != null && len==0){
                        if (id.equals(ParserHandler.TEMPLATE_ID)){
                            this.signatureElement=tempSig;                                    
                            break;
                        }
                    }                          
                }
            }    
        }
        
        // Reached with no element when none qualified or no Id matched TEMPLATE_ID.
        if (this.signatureElement == null){
                throw new XMLException("A given file does not contain an empty "
                    +"signature template or an invalid template id is set.");    
        }
        else{
            // For `<ds:Signature>` the prefix "ds" is stored and the attribute "xmlns:ds" is read;
            // without a prefix "xmlns" is read. If that attribute is absent the namespace keeps
            // its previous value.
            String prefix=signatureElement.getPrefix();
            if (prefix == null){
                prefix="";
            }else{
                this.namespacePrefix=prefix;
                prefix=":"+prefix;
            }
            if (signatureElement.hasAttribute("xmlns"+prefix)){
                this.xmlNamespace = signatureElement.getAttribute("xmlns"+prefix);
            }
            if (signatureElement.hasAttribute("Id")){
                this.signatureId=signatureElement.getAttribute("Id");
            }
            ParserHandler.parseSignedInfo(this, signatureElement);
            signatureType=ParserHandler.checkSignatureType(this);
        }
    }

    /**
     * Visits every non-null Reference in order. When checkForET is set, it raises foundET if any
     * transform equals one of the first two ENVELOPED_SIGNATURE_LIST entries; nothing here resets
     * it. A Reference whose digest value is already present is left untouched, and others are
     * digested from rootNode with the current prefix and namespace.
     */
    private void processReferences(Node rootNode, boolean checkForET) throws XMLException{
        Reference ref;
        for (int i=0;i<references.size();i++){
            if (references.elementAt(i) != null){
                ref=(Reference)references.elementAt(i);
                if (checkForET){
                    Transformer[] trfs=ref.getTransforms();
                    if (trfs != null){
                        for (int j=0;j<trfs.length;j++){
                            Transformer trf=(Transformer)trfs[j];                                    
                            boolean foundRE_a=trf.getTransformAlgorithm().equals(Transformer.ENVELOPED_SIGNATURE_LIST[0]);
                            boolean foundRE_b=trf.getTransformAlgorithm().equals(Transformer.ENVELOPED_SIGNATURE_LIST[1]);
                            if (foundRE_a || foundRE_b) foundET=true;
                        }
                    }
                }
                if (ref.getDigestValue() == null){
                    String prefix=getNamespacePrefix();
                    ref.makeDigestValue(rootNode, false, ((prefix==null)?"":(prefix+":")),
                                            getXMLNamespace());
                }

            }
        }
    }

    /** Actual signing is done here */    

    
    private  void internalSign(JSAFE_Key signKey, JSAFE_SecureRandom random, String device,
                                 byte[] data, CertJ certj) 
        throws XMLException{
        JSAFE_Signature signature=null;
        try{
        int pos=signatureMethod.indexOf("#");
        String method = signatureMethod.substring(pos+1);
        Object signObj=null;
        // DSA needs a random source. The DER output from signFinal is rewritten as the 40-byte
        // r||s value stored in signatureValue.
        if (method.equals("dsa-sha1")){
            if (random == null) throw new XMLException("Error in DSA signing:"
                    +"SecureRandom not set");
            signature = JSAFE_Signature.getInstance("SHA1/DSA", device);
            if (certj==null)
                        signature.signInit((JSAFE_PrivateKey)signKey, random);
            else{
                        signature.signInit((JSAFE_PrivateKey)signKey, null, random, certj.getPKCS11Sessions());
            }
            signature.signUpdate(data,0,data.length);
            byte[] DER_R_S = signature.signFinal();
            signatureValue = encodeRSfromASN1(DER_R_S);
        }            
        else if (method.equals("rsa-sha1")){
            //RSA does not need randomsource but user can still specify it
            signature=JSAFE_Signature.getInstance("SHA1/RSA/PKCS1Block01Pad", device);
            if (certj==null)
                    signature.signInit((JSAFE_PrivateKey)signKey, random);
            else{
                        signature.signInit((JSAFE_PrivateKey)signKey, null, random, certj.getPKCS11Sessions());
            }
            signature.signUpdate(data, 0, data.length);
            signatureValue = new byte[signature.getSignatureSize()];
            signature.signFinal(signatureValue, 0);
            
        }
        else if (method.equals("hmac-sha1")){
            JSAFE_MAC mac=JSAFE_MAC.getInstance("HMAC/SHA1", device);
            mac.macInit((JSAFE_SecretKey)signKey, random);
            mac.macUpdate(data, 0, data.length);

            // Accepted lengths are 0 or a multiple of 8 whose byte count is at most 20; 100 (not a
            // multiple of 8) and 168 (21 bytes) fail. The check runs before the MAC is finalized.
            if (hmacLength < 0 || (hmacLength % 8) != 0 || (hmacLength/8) > 20)
                        throw new XMLException("Error in signing: Wrong HMAC output length: "+hmacLength);
            // Truncation: with 96 bits the full MAC is computed, then only its first 12 bytes are
            // kept.
            if (hmacLength != 0){
                signatureValue = new byte[hmacLength/8];                
                byte [] sigval = new byte[mac.getMACSize()];
                mac.macFinal(sigval,0);
                System.arraycopy(sigval,0,signatureValue,0,hmacLength/8);
            }
            else{
                signatureValue = new byte[mac.getMACSize()];
                mac.macFinal(signatureValue, 0);
            }
            mac.clearSensitiveData();
        }
        else{
            throw new XMLException("Error in signing:Unsupported signatureMethod");
        }
        }catch(JSAFE_Exception exp){
            throw new XMLException("Error in signing XML document:\n"+exp.getMessage());
        }
        // Reached only after a successful signing path, because every error path above throws.
        if (signature != null){
            signature.clearSensitiveData();
        }
        /*Need to add the signatureValue to the signtureElement */
        
        NodeList lst=signatureElement.getElementsByTagNameNS(xmlNamespace, "SignatureValue");
        Node sigVal=null;
        // A template or generated element normally has SignatureValue; if not, one is created in
        // xmlNamespace and appended as the last child of Signature.
        if (lst.getLength()==0){
            sigVal=signatureElement.getOwnerDocument().createElementNS(xmlNamespace,
                                                            "SignatureValue");            
            signatureElement.appendChild(sigVal);
        }
        else{
            sigVal=lst.item(0);
        }
        // The base64 text is added as a new child, so an already-filled SignatureValue would gain
        // a second text node.
        sigVal.appendChild(signatureElement.getOwnerDocument().createTextNode(
                            new String(Base64Transformer.encodeBase64(signatureValue, 0, signatureValue.length))));
                
                
   }
   
   
    /** Interface for verifying purposes
	*@param certj CertJ module
	*@param ctx certificate validation context; when given, a bare key that no validated
	*           certificate carries is not used, and verification fails
	*@exception  XMLException if problems occured
    *@return the object that is going to contain the result of the verification operation
    *@see VerificationInfo
    */    
    public VerificationInfo verify(CertJ certj, CertPathCtx  ctx) throws XMLException {
        JSAFE_PublicKey verifyKey=null;
        VerificationInfo ret=null;
        try{
            if (certj == null) throw new XMLException("Can't verify signature:"
                        +" certj not available");
            if (certificates == null && key == null){
                getCertificateAndKey(certj);
            }
            
            if ( certificates == null && key != null && ctx == null){
                verifyKey=key;
            }
            
            else if ((certificates != null) && (key == null)){
                int i;
                boolean verified=false;
                // With ctx, the first certificate whose path verifies supplies the key; if none
                // verifies the key stays null.
                if (ctx != null){//Don't need public key if ctx is available
                    for (i=0; i<certificates.length; i++){
                        if (certificates[i] != null){
                            if (certj.verifyCertPath(ctx, certificates[i])){
                                verifyKey=certificates[i].getSubjectPublicKey(certj.getDevice());
                                break;
                            }                       
                        }
                    }
                }
                else {
                    // Without ctx, only the first certificate is used, and a null entry there
                    // leaves the key null.
                    verifyKey= certificates[0]==null?null:certificates[0].getSubjectPublicKey(certj.getDevice());
                }
            }//end else if
            
            else if ((certificates != null) && (key != null)){
                int i=0;
                // The loop keeps running after a match, but the result can only ever be the stored
                // key.
                for (i=0;i<certificates.length;i++){
                    if (ctx != null){
                        if (certificates[i] != null){
                            if (certj.verifyCertPath(ctx, certificates[i])){                                                        
                                if (certificates[i].getSubjectPublicKey(certj.getDevice()).equals(key)){
                                                verifyKey=key;
                                        }
                                else if (certj.validateCertificate(ctx, certificates[i], key)){
                                                verifyKey=key;
                                        }
                            }
                        }
                    }//end if ctx has some data
                    else if (certificates[i] != null){
                        if (certificates[i].getSubjectPublicKey(certj.getDevice()).equals(key)){
                            verifyKey=key;
                        }
                        else if (certificates[i].verifyCertificateSignature(certj.getDevice(), key, certj.getRandomObject())){
                                verifyKey=key;
                        }
                    }//end else if ctx==null
                }
            }
        }
        catch(CertificateException ex){
            throw new XMLException("Error in verifying certificate:\n"+ex.getMessage());
        }
        catch(CertJException ex){
            throw new XMLException("Error in verifying certificate:\n"+ex.getMessage());
        }
        return verify(certj, verifyKey, certj.getDevice());
    }
    
    /**
    *@param key a JSAFE key object to verify the signature
    *@param device Device to be used for signature verification; not needed if the
    *                key is asymmetric and no private information used (only public key)
    *@exception XMLException
    **/
    public VerificationInfo verify(JSAFE_Key key, String device) throws XMLException {
        return verify(null, key, device);
    }   
     
    /**
     * Checks every Reference and then the value over SignedInfo. Failures are returned in the
     * VerificationInfo instead of thrown. Preconditions are a canonicalization method, a stored
     * signature value, a key, a device and a Reference list.
     */
    public VerificationInfo verify(CertJ certj, JSAFE_Key verifyKey, String device) throws XMLException {
        if (c14nMethod == null) throw new XMLException("Canonicalization require");
        VerificationInfo ret = new VerificationInfo();
        
        if (signatureValue==null) {
            throw new XMLException("Error in verify: no signature value present");
        }
        
        if (verifyKey ==null) throw new XMLException("Error in verify: verify key is null");
        if (device==null) throw new XMLException("Error in verify: device not set");
        
        //Verify all the references first        
        if (references == null) throw new XMLException("Can't verify: no references present");
        boolean referencesOK=true;
        int [] failedRefs=new int[0];
        String Descriptions []=new String[0];
        int i,j,k,counter;
        int [] failedRefsTMP=null;
        String []DescriptionsTMP=null;
        
        StringBuffer desc;
        // Indexes recorded are positions in the references vector, null slots included. If
        // References 0 and 2 fail, failedRefs becomes {0, 2}, with one description each.
        for (i=0;i<references.size();i++){
            if (references.elementAt(i) != null){
                desc=new StringBuffer();
                if (!((Reference)references.elementAt(i)).verify(this,desc)) {
                    referencesOK=false;
                    failedRefsTMP=new int[failedRefs.length];
                    DescriptionsTMP=new String[Descriptions.length];
                    for (k=0;k<failedRefs.length;k++){
                        failedRefsTMP[k]=failedRefs[k];
                        System.arraycopy(Descriptions,0,DescriptionsTMP,0,Descriptions.length);;
                    }
                    // The arrays grow by one per failure, copying the previous contents into the
                    // larger arrays.
                    failedRefs=new int[failedRefsTMP.length+1];
                    Descriptions=new String[Descriptions.length+1];
                    for (k=0;k<failedRefsTMP.length;k++){
                        failedRefs[k]=failedRefsTMP[k];
                        Descriptions[k]=DescriptionsTMP[k];
                    }
                    failedRefs[failedRefsTMP.length]=i;
                    Descriptions[DescriptionsTMP.length]=new String(desc);
                }
            }
        }
        // Failure details are attached only when at least one Reference failed.
        if (failedRefs.length > 0){
            ret.setFailedReferenceIndexes(failedRefs);
            ret.setDescriptions(Descriptions);
        }
                
        /* Now verify the signature over SignedInfo */
         
        boolean b_verify=false;
        byte[] data=null;
        // Serialized the same way as in sign(), so the bytes match the ones that were signed.
        if (c14nMethod.indexOf("#") != -1)
            data=ParserHandler.nodeToByteArray(signedInfo, true, true, null);
        else
            data=ParserHandler.nodeToByteArray(signedInfo, true, false, null);
        // SignedInfo is checked even when References failed, so the status can report both.
        b_verify = internalVerify(certj, verifyKey, device, data, 0, data.length);
        
        // Status: 0 all passed, 1 signature failed, 2 reference failed, 3 both failed
        if (b_verify && referencesOK) ret.setStatus(0);
        // The four conditions are mutually exclusive and cover every combination, so exactly one
        // status is set.
        if (!b_verify && !referencesOK) ret.setStatus(3);
        if (b_verify && !referencesOK) ret.setStatus(2);
        if (!b_verify && referencesOK) ret.setStatus(1);
        
        return ret;
        
    }
    
    
    /**
     * Returns false for a null key or an unknown method fragment instead of throwing; JSAFE errors
     * become XMLException.
     */
    private boolean internalVerify(CertJ certj, JSAFE_Key verifyKey, String device,
                                        byte[] data, int offset, int len) 
                throws XMLException {
        if (verifyKey == null) return false;
        int pos=signatureMethod.indexOf("#");
        String method = signatureMethod.substring(pos+1);
        boolean b_verify=false;
        try{
                if (method.equals("dsa-sha1")){
                    JSAFE_Signature signature=JSAFE_Signature.getInstance("SHA1/DSA", device);
                    if (certj==null)
                        signature.verifyInit((JSAFE_PublicKey)verifyKey, null);
                    else
                        signature.verifyInit((JSAFE_PublicKey)verifyKey, null, null, certj.getPKCS11Sessions());
                    signature.verifyUpdate(data, offset, len);
                    // The stored 40-byte r||s value is turned back into DER, because that is what
                    // verifyFinal is given.
                    byte[] decodedRSfromDER = decodeRSinASN1(signatureValue);
                    b_verify = signature.verifyFinal(decodedRSfromDER,0,decodedRSfromDER.length);
                    signature.clearSensitiveData();
                }
                else if(method.equals("rsa-sha1")){
                    JSAFE_Signature signature=JSAFE_Signature.getInstance("SHA1/RSA/PKCS1Block01Pad", device);
                    if (certj==null)
                        signature.verifyInit((JSAFE_PublicKey)verifyKey, null);
                    else
                        signature.verifyInit((JSAFE_PublicKey)verifyKey, null, null, certj.getPKCS11Sessions());
                    signature.verifyUpdate(data, offset, len);
                    b_verify = signature.verifyFinal(signatureValue,0,signatureValue.length);
                    signature.clearSensitiveData();
                }
                else if (method.equals("hmac-sha1")){
                    JSAFE_MAC mac=JSAFE_MAC.getInstance("HMAC/SHA1", device);
                    mac.verifyInit((JSAFE_SecretKey)verifyKey, null);
                    mac.verifyUpdate(data, offset, len);
                    // For a truncated HMAC, verification accepts a multiple of 8 from 80 to 160
                    // bits. It computes the full MAC on the same object and compares only the
                    // first hmacLength/8 bytes.
                    if (hmacLength != 0){
                        int i;
                        if (hmacLength < 80 || (hmacLength % 8) != 0 || (hmacLength/8) > 20)
                            throw new XMLException("Error in signing:"
                                +"Wrong HMAC output length: "+hmacLength);                        
                                mac.macInit((JSAFE_SecretKey)verifyKey, null);
                                mac.macUpdate(data, offset, len);
                                byte []signatureValueTMP= new byte[mac.getMACSize()];
                                mac.macFinal(signatureValueTMP,0);                               
                            // With hmacLength 80 the stored value must be exactly 10 bytes, and
                            // those must equal the first 10 bytes of the computed MAC.
                            if (signatureValue.length != hmacLength/8){
                                mac.clearSensitiveData();
                                return false;
                            }
                            for (i=0; i<signatureValue.length; i++){
                                if (signatureValue[i] != signatureValueTMP[i]){//compare the truncated output only
                                    mac.clearSensitiveData();
                                    return false;
                                }
	                    }
                    	   b_verify=true;
		        }else{
                                 b_verify=mac.verifyFinal(signatureValue, 0, signatureValue.length);
			 }
                         mac.clearSensitiveData();
                }
                else{
                    return false;
                }
        }        
        catch(JSAFE_Exception error){
            throw new XMLException("Can't verify signature:\n"+error.getMessage());
        }
        return b_verify;
    }
    
    protected void setSignatureElement(Element el){
        signatureElement=el;
    }

    protected Element getSignatureElement(){
        return signatureElement;
    }

    /**
     * Only the two SUPPORTED_XML_NAMESPACES values are accepted; null is ignored and anything else
     * throws.
     */
    protected void setXMLNamespace(String value) throws XMLException{
        if (value != null){
            int i;
            for (i=0;i<SUPPORTED_XML_NAMESPACES.length;i++){
                if (value.equals(SUPPORTED_XML_NAMESPACES[i])){
                    this.xmlNamespace = value;
                    return;
                }
            }

            //If we got here,then the namespace is not supported
            throw new XMLException("Not suppored XML namespace value:"+value);
        }
    }

    protected String getXMLNamespace(){
        return xmlNamespace;
    }

    /**
    *Sets a signature document for a later use.
    *If "manual" sign operation is used, the document is considered to be
    *and initial document, i.e when XMLSignature(InputStream stream), XMLSignature(String location), etc
    *operations are used (with or without element references)
    *@param doc the document to be used for signing
    */
    public void setDocument(Document doc){
        document = doc;
    }

    /**
    *Sets a signature template document for a later use.
    *If usingTemplate is true, the document is considered to be
    *a template, followed by a sign() operation
    *@param doc signature template document
    *@param usingTemplate a flag to show whenever the document arguament
    *       is a template document or not
    */    
    public void setDocument(Document doc, boolean usingTemplate){
        document = doc;
        useTemplate = usingTemplate;
        if (useTemplate){
            namespacePrefix=null;
        }
    }

    public boolean useTemplate(){
        return useTemplate;
    }
    
    public Document getDocument(){
        return document;
    }
    
    /**
     * Appends the certificates of every KeyInfo that has any to the existing array, keeping
     * existing ones first. With 1 stored and 2 from a KeyInfo the array becomes 3. The key comes
     * from the last KeyInfo that has one. CertJ errors become XMLException.
     */
    private void getCertificateAndKey(CertJ certj) throws XMLException{
        try{
        
            if (keyInfos != null){
                
                for (int i=0; i<keyInfos.size(); i++){
                    if (keyInfos.elementAt(i)!=null){                        
                        if (((KeyInfo)keyInfos.elementAt(i)).hasCertificate()){
                            
                            Certificate[] rtmp = new Certificate[0];
                            if (certificates != null){
                                rtmp = new Certificate[certificates.length];
                                System.arraycopy(certificates, 0, rtmp, 0, certificates.length);
                            }
                            Certificate [] stmp=((KeyInfo)keyInfos.elementAt(i)).getCertificates(certj);
                            certificates=new Certificate[rtmp.length+stmp.length];
                            System.arraycopy(rtmp, 0, certificates, 0, rtmp.length);
                            System.arraycopy(stmp, 0, certificates, rtmp.length, stmp.length);
                        }
                        if (((KeyInfo)keyInfos.elementAt(i)).hasKey()){
                            key=((KeyInfo)keyInfos.elementAt(i)).getKey();
                        }
                    }
                }
            }
        }catch(CertJException e){
            throw new XMLException ("Error in retrieving certificates/publicKey:\n"+e.getMessage());
        }
    }
    
    
    
    
    /**
     * Turns a 40-byte r||s value into a DER SEQUENCE of two INTEGERs. A 0x00 byte is added before
     * a half whose top bit is set, so the integer stays positive. With both top bits set the
     * result is 48 bytes, with a length byte of 46 (4 + 21 + 21); with neither set it is 46 bytes
     * with length 44. Any other input length is rejected.
     */
    private static byte[] decodeRSinASN1(byte[] RSconcat) throws XMLException {
        int padR=0;
        int padS=0;
        if (RSconcat.length != 40) throw new XMLException("Wrong R S length: "+RSconcat.length);
        if ((RSconcat[0] & 0x80) == 0x80) padR=1;
        if ((RSconcat[20] & 0x80)==0x80) padS=1;
        byte[] asn=new byte[20+padR+6+20+padS];
        int i=0;
        asn[i++] = 0x30;
        asn[i++] = (byte)(4+20+padR+20+padS);
        asn[i++] = 0x02;
        asn[i++] = (byte)(20+padR);
        if ((RSconcat[0] & 0x80) == 0x80) asn[i++]=0;
        System.arraycopy(RSconcat, 0, asn, i, 20);
        i+=20;
        asn[i++] = 0x02;
        asn[i++] = (byte)(20+padS);
        if ((RSconcat[20] & 0x80) == 0x80) asn[i++]=0;
        System.arraycopy(RSconcat, 20, asn, i, 20);        
        return asn;
    }
    
    /**
     * Reads the one-byte lengths at offsets 3 and 5+lenR and right-aligns each INTEGER into a
     * 20-byte slot. For 30 2E 02 15 00 r 02 15 00 s, lenR is 21, so 20 bytes are copied from
     * offset 5 (skipping the 00). lenS is asn[26] = 21, so s is copied from offset 28 into rs[20].
     * A 19-byte r lands at rs[1], leaving rs[0] zero.
     */
    private static byte[] encodeRSfromASN1(byte[] asn){
        byte [] rs= new byte[40];
        int lenR=asn[3];
        int lenS=asn[4+1+lenR];
        System.arraycopy(asn, 4+lenR-Math.min(lenR,20), rs, 20-Math.min(lenR,20), Math.min(lenR,20));
        System.arraycopy(asn, 4+lenR+2+lenS-Math.min(lenS,20), rs, 40-Math.min(lenS,20), Math.min(lenS,20));
        return rs;
    }
}
