/*
 * Resolves a same-document XPointer string into a node list, supporting only the whole-document
 * form "/" and an id() lookup; both paths build the result with XPATHTransformer.toNodeset,
 * keeping comments.
 */
package com.rsa.certj.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XPointerHandler
{

	public static NodeList processXPointer(Node doc_, String xptr_) throws XMLException
	{
		NodeList nList = null;
		if (xptr_ == null)
			throw new XMLException("XPointerHandler.processXPointer:"
				+ " xptr should not be null.");

		if (doc_ == null)
			throw new XMLException("XPointerHandler.processXPointer:"
				+ " input node should not be null.");

		int idIndex1 = xptr_.indexOf("(");
		int idIndex2 = xptr_.indexOf("(", idIndex1 + 1);

		// With only one "(", the argument runs to the first ")", so "xpointer(/)" selects the
		// whole tree and any other argument is rejected.
		if (idIndex2 == -1)
		{
			int endIdx = xptr_.indexOf(")");
			if (endIdx == -1)
				throw new XMLException("Error in parsing XPointer: mismatched parenthesis");

			if (xptr_.substring(idIndex1 + 1, endIdx).equals("/"))
				nList = XPATHTransformer.toNodeset(doc_, null, true);
			else
			{
				throw new XMLException("Error in parsing XPointer:Not supported xpointer function");
			}
		}
		else
		{

			if (xptr_.substring(idIndex1 + 1, idIndex2).equalsIgnoreCase("id"))
			{
				int begin = idIndex2;
				int end = xptr_.indexOf(")", begin);
				// Exactly one ")" must follow the id's closing parenthesis; for
				// "xpointer(id('A'))" end lands on the first ")" and the rest is ")".
				if (!xptr_.substring(end + 1).equals(")"))
					throw new XMLException("Error in parsing XPointer:"
						+ "Valid id function format:id('IDName') or id(\"IDName\")");

				String idName = xptr_.substring(begin + 1, end);
				// A leading quote drops the first and last characters, so "'A'" becomes "A".
				if (idName.startsWith("'"))
					idName = idName.substring(1, idName.length() - 1);
				else if (idName.startsWith("\""))
				{
					idName = idName.substring(1, idName.length() - 1);
				}

				StringBuffer stringValue = new StringBuffer();
				ParserHandler.getStringValue(doc_, stringValue);

				Element idNode = Reference.resolveId(doc_, idName);
				if (idNode == null)
					throw new XMLException("Error occured in processing XPointer:empty result");
				else
				{
					nList = XPATHTransformer.toNodeset(idNode, null, true);
				}
			}
			else
			{
				throw new XMLException("Error in parsing XPointer:Not supported xpointer function");
			}
		}

		return nList;
	}
}
