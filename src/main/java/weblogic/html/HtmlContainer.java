package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An HtmlContainer associates instances of HtmlElement with String objects and
 * lets you treat the Strings as a keys into the container. It provides
 * methods for adding, inserting, replacing and removing elements as well as
 * formatting the elements within the container. HtmlContainer is similar to
 * the Vector and Hashtable classes but includes functionality specific to HTML.
 */
public class HtmlContainer extends HtmlElement {
    /**
     * Maps each key to its element; lookups by key go here, but the order of output comes from
     * elementorder.
     */
    private Hashtable elemvals = new Hashtable();
    /**
     * Holds the keys in output order. Every key here should also be a key in elemvals, and
     * index-based methods all go through this vector.
     */
    private Vector elementorder = new Vector();
    /**
     * Counter behind generated keys. It only grows, so a number is never reused, even after
     * clear().
     */
    private int keycnt = 0;


    /**
     * Adds an element to the container with an automatically-generated key
     * @param value the String contents of the added element
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer addElement(String value) {
        return addElement("", value);
    }

    /**
     * Adds an element to the container with the specified key. If the specified
     * key is empty, an automatically-generated key will be used instead.
     * @param key a String key for the newly-added element
     * @param value the String contents of the added element
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer addElement(String key, String value) {
        // A null value is stored as an empty StringElement, so output never meets a null element.
        return addElement(key, new StringElement((value == null ? "" : value)));
    }

    /**
     * Adds an element to the container with the specified key. If the specified
     * key is empty, an automatically-generated key will be used instead.
     * @param key a String key for the newly-added element
     * @param element the contents of the added element
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer addElement(String key, HtmlElement element) {
        // A null key throws NullPointerException here; only an empty key gets a generated name.
        String ekey = (key.length() > 0) ? key : generateKeyName();
        return addKeyAndValue(ekey, element);
    }

    /**
     * Adds an element to the container with an automatically-generated key
     * @param element the contents of the added element
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer addElement(HtmlElement element) {
        return addElement("", element);
    }

    /**
     * Associates the HtmlElement with the String key in the container
     * @param key a String key for the newly-added element
     * @param element the contents of the added element
     * @return a reference to this HtmlContainer to permit method chaining
     */
    private HtmlContainer addKeyAndValue(String key, HtmlElement element) {
        // Adding a key that already exists replaces its element in elemvals but appends the key to
        // elementorder again, so that element is then output once for each copy of the key.
        elemvals.put(key, element);
        elementorder.addElement(key);
        return(this);
    }

    /**
     * Removes all elements from the container
     */
    public void clear(){
        // Both structures are emptied so that size() and key lookups stay consistent with each
        // other.
        elementorder.removeAllElements();
        elemvals.clear();
    }

    /**
     * Indicates whether an HtmlElement is defined at the specified index
     * @param index the index to be tested
     * @return true if there is an HtmlElement at that index
     */
    public boolean containsElementAt (int index){
        // Tests against the length of elementorder, so repeated keys are counted.
        return ((index >= 0 && index < elementorder.size()));
    }

    /**
     * Indicates whether an HtmlElement is defined at the specified key
     * @param key the key to be tested
     * @return true if there is an HtmlElement at that key
     */
    public boolean containsElementAt (String key){
        return(elemvals.containsKey(key));
    }

    /**
     * Retrieves an Enumeration containing all elements in the Container
     * @return Enumeration that contains all HtmlElement objects in this container.
     */
    public final synchronized Enumeration elements(){
        // Each call returns a fresh enumerator that walks the container live, so changes made
        // while enumerating are seen by it.
        return new HtmlContainerEnumerator(this);
    }

    /**
     * Looks in this container for the first HtmlElement
     * @return the first HtmlElement in this HtmlContainer
     */
    public HtmlElement firstElement(){
        // Throws NoSuchElementException when the container is empty.
        return (HtmlElement)elemvals.get(elementorder.firstElement());
    }


    /**
     * Builds names "Unnamed-0", "Unnamed-1" and so on, skipping any that a caller has already used
     * as a key. Each check is a linear scan, so adding n unnamed elements costs on the order of n
     * squared.
     */
    private String generateKeyName(){
        String key;

        while (true){
            key = (new StringBuffer("Unnamed-")).append(String.valueOf(keycnt++)).toString();
            if (indexOf(key) == -1) {
                break;
            }
        }
        return(key);
    }


    /**
     * Returns the HtmlElement at the specified index
     * @param index the index of the HtmlElement to retrieve
     * @return the HtmlElement
     */
    public HtmlElement getElementAt(int index){
        // An index out of range throws ArrayIndexOutOfBoundsException from the Vector; nothing is
        // caught here.
        return (HtmlElement)elemvals.get(elementorder.elementAt(index));
    }

    /**
     * Retrieves the HtmlElement at the specified key
     * @param key the key of the HtmlElement to retrieve
     * @return the HtmlElement
     */
    public HtmlElement getElementAt(String key){
        // Returns null for an unknown key.
        return (HtmlElement)elemvals.get(key);
    }

    /**
     * Retrieves the String key associated with the HtmlElement at the
     * specified index
     * @param index the index of the String key to retrieve
     * @return the String key
     * @throws HtmlException
     */
    public String getKeyAt(int index) throws HtmlException {
        // Converts a bad index, including a negative one, into the checked HtmlException.
        try {
            return (String)elementorder.elementAt(index);
        }
        catch (ArrayIndexOutOfBoundsException e) {
            throw new HtmlException("Invalid HtmlContainer index: " + index);
        }
    }

    /**
     * Returns true if the container has a key at the specified index
     * @param idx the index to test
     * @return true if there is a key at the specified index
     */
    public boolean hasKeyAt (int idx) {
        // Reports whether the index falls within elementorder, which also counts repeated keys.
        try {
            elementorder.elementAt(idx);
            return(true);
        }
        catch (ArrayIndexOutOfBoundsException e) {
            return (false);
        }
    }

    /**
     * Indicates the index of the specified String key
     * @param key the String key to search for
     * @return the index of the key, or -1 if no such key
     */
    public int indexOf(String key){
        String ekey;
        int ii, size;

        // Scans linearly and returns the first position of the key; with duplicates, later copies
        // are never found.
        try {
            size = this.size();
            for (ii = 0; ii < size;){
                // ii is incremented before the comparison, so the matching index is ii-1.
                if ((ekey = getKeyAt(ii++)).equals(key)) return(ii-1);
            }
        }
        catch (HtmlException e) {}

        return (-1);
    }

    /**
     * Inserts the specified HtmlElement into the container at the specified
     * index and associates it with an automatically-generated key
     * @param value the String value or the element to add to the container
     * @param index the index to with the HtmlElement value
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer insertElementAt(String value, int index){
        return insertElementAt("", value, index);
    }

    /**
     * Inserts the String value into the container before the element that
     * is identified by the specified key, with an automatically-generated key
     * @param value the String value of the element to add to the container
     * @param beforeKey the String key that should follow the added element
     * @return a reference to this HtmlContainer to permit method chaining
     * @throws HtmlException
     */
    public HtmlContainer insertElementAt(String value, String beforeKey)
      throws HtmlException {
        return insertElementAt("", value, beforeKey);
    }

    /**
     * Inserts the HtmlElement into the container at the specified
     * index and associates it with the specified String key.
     * @param key a String key for the newly-added element
     * @param value the String value of the element to add to the container
     * @param index the index to which the HtmlElement value will be added
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer insertElementAt(String key, String value, int index){
        return insertElementAt(key, new StringElement((value == null ? "" : value)), index);
    }

    /**
     * Inserts the HtmlElement into the container before the element that
     * is identified by the specified key
     * @param key a String key for the newly-added element
     * @param value the String value of the element to add to the container
     * @param beforeKey the String identifying the HtmlElement that should
     *    immediately follow the inserted HtmlElement
     * @return a reference to this HtmlContainer to permit method chaining
     * @throws HtmlException
     */
    public HtmlContainer insertElementAt(String key, String value, String beforeKey)
      throws HtmlException {
        return insertElementAt(key, new StringElement((value == null ? "" : value)), beforeKey);
    }

    /**
     * Inserts the specified HtmlElement into the container at the specified index.
     * @param key a String key for the newly-added element
     * @param element the HtmlElement to add to the container
     * @param index the index to which the HtmlElement value will be added
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer insertElementAt (String key, HtmlElement element, int index){
        // With an index past the end, the key is put into elemvals before the Vector throws
        // ArrayIndexOutOfBoundsException, leaving a key that appears in no position.
        String ekey = (key.length() > 0) ? key : generateKeyName();
        return insertKeyAndValueAt(ekey, element, index);
    }

    /**
     * Inserts the specified HtmlElement into the container before the specified beforeKey.
     * @param key a String key for the newly-added element
     * @param element the HtmlElement to add to the container
     * @param beforeKey the String key that should follow the added element
     * @return a reference to this HtmlContainer to permit method chaining
     * @throws HtmlException
     */
    public HtmlContainer insertElementAt (String key, HtmlElement element, String beforeKey)
      throws HtmlException {
        // The beforeKey is checked before any key is generated, so a failed insert does not use up
        // a generated name.
        int idx = indexOf(beforeKey);
        if (idx == -1) {
            throw new HtmlException("Invalid HtmlContainer key: " + beforeKey);
        }
        String ekey = (key.length() > 0) ? key : generateKeyName();
        return insertKeyAndValueAt(ekey, element, idx);
    }

    /**
     * Inserts the specified HtmlElement into the container with an
     * automatically-generated key.
     * @param element the HtmlElement to add to the container
     * @param index the index to which the HtmlElement value will be added
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer insertElementAt (HtmlElement element, int index) {
        return insertElementAt("", element, index);
    }

    /**
     * Inserts the specified HtmlElement into the container with an
     * automatically-generated key.
     * @param element the HtmlElement to add to the container
     * @param beforeKey the key of the HtmlElement that should occur immediately
     * after the added HtmlElement
     * @return a reference to this HtmlContainer to permit method chaining
     * @throws HtmlException
     */
    public HtmlContainer insertElementAt (HtmlElement element, String beforeKey)
      throws HtmlException {
        return insertElementAt("", element, beforeKey);
    }

    /**
     * Inserting at idx shifts the element that was there, and all after it, one place towards the
     * end.
     */
    private HtmlContainer insertKeyAndValueAt (String key, HtmlElement val, int idx) {
        elemvals.put(key, val);
        elementorder.insertElementAt(key, idx);
        return (this);
    }

    /**
     * Retrieves the last element in the container
     * @return the last HtmlElement in the container
     */
    public HtmlElement lastElement(){
        // Throws NoSuchElementException when the container is empty.
        return (HtmlElement)elemvals.get(elementorder.lastElement());
    }

    /**
     * Formats the elements of the container onto the specified OutputStream.
     * Uses the codeset specified by the setCodeset() method of this class.
     * @param output the OutputStream to which the data will be formated
     * @throws IOException
     */
    public void output(OutputStream output)
      throws IOException {
        // Uses this container's codeset for every child, not the children's own codesets.
        output(output, codeset);
    }

    /**
     * Formats the elements of the container onto the specified OutputStream.
     * Uses the specified codeset.
     * @param output the OutputStream to which the data will be formated
     * @param code the Codeset to use for output formatting
     * @throws IOException
     */
    public void output(OutputStream output, String code)
      throws IOException {
        // Children are written in elementorder order; each one gets the same codeset.
        for (Enumeration elems = elements(); elems.hasMoreElements();){
            ((HtmlElement)elems.nextElement()).output(output, code);
        }
    }

    /**
     * Formats the elements of the container onto the specified PrintWriter.
     * @param out the PrintWriter to which the data will be formated
     * @throws IOException
     */
    public void output (PrintWriter out)
      throws IOException {
        for (Enumeration elems = elements(); elems.hasMoreElements();){
            ((HtmlElement)elems.nextElement()).output(out);
        }
    }

    /**
     * Removes the HtmlElement at the specified index.
     * @param index the index of the HtmlElement to remove
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer removeElementAt (int index) {
        // An invalid index is silently ignored and the container is left unchanged.
        return removeKeyAndValueAt(index);
    }

    /**
     * Removes the HtmlElement associated with the specified key.
     * @param key the key of the HtmlElement to remove
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer removeElementAt (String key) {
        // An unknown key gives -1, which getKeyAt rejects, so removing a missing key does nothing.
        return removeKeyAndValueAt(indexOf(key));
    }

    /**
     * The key must be read before removal, since removing from elementorder shifts the later
     * indices.
     */
    private HtmlContainer removeKeyAndValueAt (int idx) {
        try {
            String key = getKeyAt(idx);
            // The mapping is dropped only once no other position still holds the key.
            elementorder.removeElementAt(idx);
            if (!elementorder.contains(key)) elemvals.remove(key);
        }
        catch (HtmlException e) {}
        return (this);
    }

    /**
     * Replaces the HtmlElement at the specified index with the specified
     * value, keeping the existing key or generating one if there is none
     * @param value the String value of the replacement HtmlElement
     * @param index the index of the HtmlElement that will be replaced
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer replaceElementAt (String value, int index) {
        return replaceElementAt("", value, index);
    }

    /**
     * Replaces the HtmlElement associated with the specified key with the
     * replacement StringElement.
     * @param value the String value of the replacement HtmlElement
     * @param key the key of the HtmlElement that will be replaced
     * @return a reference to this HtmlContainer to permit method chaining
     * @throws HtmlException
     */
    public HtmlContainer replaceElementAt (String value, String key)
      throws HtmlException {
        // The key serves both as the new key and as the key to find, so the element keeps its key.
        return replaceElementAt(key, value, key);
    }

    /**
     * Replaces the HtmlElement at the specified index with the
     * replacement value. This method can be used to associate a new
     * key with the modified HtmlElement.
     * @param key a key for the replacement HtmlElement
     * @param value the String value of the replacement HtmlElement
     * @param index the index of the HtmlElement to replace
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer replaceElementAt (String key, String value, int index){
        return replaceElementAt(key, new StringElement((value == null ? "" : value)), index);
    }

    /**
     * Replaces or re-keys existing element in the container.
     * @param key new key for the modified HtmlElement
     * @param value the String value of the HtmlElement being modified
     * @param oldKey the String key of the HtmlElement being modified
     * @return a reference to this HtmlContainer to permit method chaining
     * @throws HtmlException
     */
    public HtmlContainer replaceElementAt (String key, String value, String oldKey)
      throws HtmlException {
        return replaceElementAt(key, new StringElement((value == null ? "" : value)), oldKey);
    }

    /**
     * Replaces the HtmlElement at the specified index with the specified
     * HtmlElement and associates it with the specified key.
     * @param key a String key for the replacement HtmlElement
     * @param element the replacement HtmlElement
     * @param index the index of the HtmlElement to replace
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer replaceElementAt (String key, HtmlElement element, int index) {
        // An empty key keeps the key already at that index; a generated key is used only when the
        // index holds none.
        String ekey = key;
        if (ekey.length() == 0){
            try {
                ekey = getKeyAt(index);
            }
            catch (HtmlException e) {
                ekey = generateKeyName();
            }
        }
        return setKeyAndValueAt(ekey, element, index);
    }

    /**
     * Re-keys an existing HtmlElement in the container
     * @param key String identifying the new key
     * @param element the HtmlElement being re-keyed
     * @param oldKey the String identifying the HtmlElement being modified
     * @return a reference to this HtmlContainer to permit method chaining
     * @throws HtmlException
     */
    public HtmlContainer replaceElementAt (String key, HtmlElement element, String oldKey)
      throws HtmlException {
        int idx = indexOf(oldKey);
        if (idx == -1) {
            throw new HtmlException("Invalid HtmlContainer key: " + oldKey);
        }
        // An empty new key keeps oldKey, so the element changes but its key does not.
        return setKeyAndValueAt((key.length() > 0) ? key : oldKey, element, idx);
    }

    /**
     * Replaces the HtmlElement at the specified index with the specified HtmlElement,
     * keeping the existing key or generating one if there is none.
     * @param element the replacement HtmlElement
     * @param index the index of the HtmlElement to replace
     * @return a reference to this HtmlContainer to permit method chaining
     */
    public HtmlContainer replaceElementAt (HtmlElement element, int index){
        return replaceElementAt("", element, index);
    }

    /**
     * Replaces an existing element in the container.
     * @param element the replacement HtmlElement
     * @param oldKey String key of the HtmlElement that should be replaced
     * @return a reference to this HtmlContainer to permit method chaining
     * @throws HtmlException
     */
    public HtmlContainer replaceElementAt (HtmlElement element, String oldKey)
    throws HtmlException {
        // Passing oldKey as the new key leaves the key unchanged.
        return replaceElementAt(oldKey, element, oldKey);
    }

    private HtmlContainer setKeyAndValueAt (String key, HtmlElement val, int idx) {
        // Drops the old key's mapping first unless another position still holds that key, so
        // renaming leaves no stale entry in elemvals.
        if (containsElementAt(idx)){
            try {
                String oldKey = getKeyAt(idx);
                if (elementorder.indexOf(oldKey) == elementorder.lastIndexOf(oldKey)) elemvals.remove(oldKey);
            }
            catch (HtmlException e) {}
        }
        elemvals.put(key, val);
        // With an out-of-range index, setElementAt throws after the put has already happened,
        // leaving elemvals with an extra key.
        elementorder.setElementAt(key, idx);
        return (this);
    }

    /**
     * Indicates the number of elements defined in the container
     * @return int representing the number of elements in the container
     */
    public int size() {
        // Counts positions in elementorder, repeated keys included.
        return(elementorder.size());
    }

    /**
     * Returns the length of the string needed to hold the element when formatted as text
     * @return the number of characters required to format as a literal
     */
    public int widthAsLiteral() {
        int wl = 0;
        // The sum of the children's widths; an empty container gives 0.
        for (Enumeration elems = elements(); elems.hasMoreElements();){
            wl += ((HtmlElement)elems.nextElement()).widthAsLiteral();
        }
        return (wl);
    }

} /*** end of class HtmlContainer ***/
