package com.rsa.certj.xml;

import org.apache.xpath.DOM2Helper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Define some services for getting the document ID; necessary to extend
 * {@link DOM2Helper} to use {@link Reference#resolveId} to allow non-NCNames
 * to be IDs
 *
 * @see Reference#resolveId
 */
class DOM2HelperExt extends DOM2Helper {

	/**
	 * Constructor does nothing and calls super
	 */
	public DOM2HelperExt() {
	}

	/**
	 * Return the element in the document whose Id is given.
	 * 
	 * @param id
	 *            The unique id attribute to search for.
	 * @param doc
	 *            The document to search.
	 * @return the element in the document whose Id is given, or null if
	 *         it can't be resolved.
	 */
	public Element getElementByID(String id, Document doc) {
	    try {
		return Reference.resolveId(doc, id);
	    }
	    catch (XMLException x) {
		// Any id that resolveId rejects with an XMLException yields null rather than an exception,
		// so callers treat it as an id that does not resolve.
		return null;
	    }
	}
} // end of class DOM2HelperExt
