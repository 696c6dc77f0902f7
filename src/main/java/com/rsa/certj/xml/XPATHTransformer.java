package com.rsa.certj.xml;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.transform.TransformerException;

import org.apache.xml.utils.PrefixResolverDefault;
import org.apache.xpath.XPath;
import org.apache.xpath.XPathContext;
import org.apache.xpath.compiler.FunctionTable;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The XPATH object. It generate a node set for XML data base on XPath.
 */
public class XPATHTransformer extends Transformer implements Cloneable, Serializable
{
	private String transformAlgorithm = null;
	private Node xpathExpression = null;
	private String xpathExpStr = null;

	/**
	 * Constructor.
	 */
	public XPATHTransformer()
	{
		transformAlgorithm = Transformer.XPATH_LIST[0];
	}

	/**
	 * Perform this transformation.
	 * 
	 * @param doc_
	 *            This data needs to be transformed.
	 * @param start_
	 *            The starting offset within <code>doc_</code>.
	 * @param len_
	 *            The length of <code>doc_</code> to transform.
	 * @return The result of the transform.
	 * @throws XMLException
	 *             is thrown if there is an error performing the transform.
	 */
	public byte[] performTransformation(byte[] doc_, int start_, int len_) throws XMLException
	{
		// Bad input returns null rather than throwing. len_ is not checked against the array
		// length.
		if ((doc_ == null) || (len_ <= 0) || (start_ < 0))
			return null;

		Node currentDoc = ParserHandler.byteArrayToNode(doc_, start_, len_);
		byte[] canonicalData = null;
		NodeList nodelist = null;
		if (currentDoc != null)
		{
			NodeListImpl nodeset1 = new NodeListImpl();
			// The cast assumes the parser returns a Document. Transformation starts from its root
			// element, so nodes outside the root, such as top-level comments, are not visited.
			nodeset1.add(((Document) currentDoc).getDocumentElement());
			nodelist = performTransformation(nodeset1);
			if (nodelist != null)
			{
				canonicalData = Canonicalizer.canonicalizeNodeset(nodelist, false);
				return canonicalData;
			}
			else
				return null;
		}
		else
			return null;
	}

	/**
	 * Perform this transformation.
	 * 
	 * @param nodes_
	 *            A set of nodes to be transformed.
	 * @return The result of this transformation as a <code>NodeList</code>.
	 * @throws XMLException
	 *             is thrown if there is an error performing the transform.
	 */
	public NodeList performTransformation(NodeList nodes_) throws XMLException
	{
		NodeList nodeset = null;
		if (nodes_ == null)
			return null;

		if (xpathExpression == null)
			throw new XMLException("Error in XPath transformation: xpath expression not set");

		try
		{
			// Prefixes in the expression resolve against the namespaces in scope at the XPath
			// element itself.
			PrefixResolverDefault prefixResolver_ = new PrefixResolverDefault(xpathExpression);
			NodeListImpl output = new NodeListImpl();
			Node xpathExpression_ = xpathExpression;
			Node xpExpNode = xpathExpression_.getFirstChild();
			if (xpExpNode == null)
				throw new XMLException("Error in XPath transformation: xpath expression is empty");
			String xpExpStr;
			// The expression set by setXPathExpression(String) is used when given, else the
			// element's first child; the element still gives the namespace context.
			xpExpStr = getXPathExpressionAsString();

			// "here" is registered in the library's shared function table before each compile, so
			// expressions can call here().
			FunctionTable.installFunction("here", new FunctionHere());

			XPathContext xpathSupport = new XPathContext(xpExpNode);
			xpathSupport.setDOMHelper(new DOM2HelperExt());

			org.apache.xpath.XPath xpathObj = new XPath(xpExpStr, null, prefixResolver_,
				XPath.SELECT);

			XObject xpathResult = null;

			// One node is expanded into its full subtree node-set, with comments kept only when it
			// is a document node. A longer list is used as already given.
			if (nodes_.getLength() == 1)
			{
				if (nodes_.item(0).getNodeType() == Node.DOCUMENT_NODE)
					nodeset = XPATHTransformer.toNodeset(nodes_.item(0), null, true);

				else
					nodeset = XPATHTransformer.toNodeset(nodes_.item(0), null, false);
			}
			else
				nodeset = nodes_;

			if (nodeset != null)
			{
				for (int j = 0; j < nodeset.getLength(); j++)
				{
					// The expression is evaluated once per node with that node as context, and the
					// node is kept only when the result is true.
					xpathResult = xpathObj.execute(xpathSupport, nodeset.item(j), prefixResolver_);

					if (xpathResult.bool())
						output.add(nodeset.item(j));
				}
				return output;
			}

		}
		catch (TransformerException ex)
		{
			throw new XMLException("Can't evaluate XPath: " + ex.getMessage());
		}
		return null;
	}

	/**
	 * Get the transform algorithm for this transformation.
	 * 
	 * @return String that indicates the transform algorithm.
	 */
	public String getTransformAlgorithm()
	{
		return transformAlgorithm;
	}

	/* ********************************************************************* */
	// XPath specific information
	/* ********************************************************************* */

	protected void setTransformAlgorithm(String transformAlgorithm)
	{
		this.transformAlgorithm = transformAlgorithm;
	}

	/**
	 * Set the xpath expression which is used in this transformation.
	 * 
	 * @param expression_
	 *            The xpath expression.
	 */
	public void setXPathExpression(Node expression_)
	{
		xpathExpression = expression_;
		if (xpathExpression != null)
		{
			Node xpExpNode = xpathExpression.getFirstChild();
			if (xpExpNode != null)
			{
				xpathExpStr = xpExpNode.getNodeValue();
			}
		}
	}

	/**
	 * Get the xpath expression which is used in this transformation.
	 * 
	 * @return A <code>Node</code> object which is the xpath expression.
	 */
	public Node getXPathExpression()
	{
		return xpathExpression;
	}

	/**
	 * Setting the expression for the xpath expression used in this transform.
	 * 
	 * @param expression_
	 *            A <code>String</code> which is the xpath expression.
	 */
	public void setXPathExpression(String expression_)
	{
		xpathExpStr = expression_;
	}

	/**
	 * Getting the expression used in this transform.
	 * 
	 * @return A <code>String</code> which is the xpath expression.
	 */
	public String getXPathExpressionAsString()
	{
		if ((xpathExpStr == null) && (xpathExpression != null))
		{
			Node xpExpNode = xpathExpression.getFirstChild();
			if (xpExpNode == null)
				return null;
			else
				return xpExpNode.getNodeValue();
		}
		else
			return xpathExpStr;
	}

	/**
	 * Creates and returns a copy of this object.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		XPATHTransformer copy = (XPATHTransformer) super.clone();

		if (transformAlgorithm != null)
			copy.transformAlgorithm = (String) transformAlgorithm;

		if (xpathExpression != null)
			copy.xpathExpression = (Node) xpathExpression.cloneNode(true);

		if (xpathExpStr != null)
			copy.xpathExpStr = (String) xpathExpStr;

		return copy;
	}

	/**
	 * Convert a node to NodeSet.
	 * 
	 * @param pos_
	 *            The node to convert.
	 * @param current_
	 *            A node (with its subtree) to leave out of the result.
	 * @param withComments_
	 *            If <code>true</code>, comment nodes are included.
	 * @return A <code>NodeList</code> of the resulting set of nodes.
	 * @throws XMLException
	 *             is thrown if there is an error performing this transform.
	 */
	protected static NodeList toNodeset(Node pos_, Node current_, boolean withComments_)
		throws XMLException
	{
		try
		{
			NodeListImpl result = new NodeListImpl();
			collectNodes(result, pos_, current_, withComments_);
			return result;
		}
		catch (Exception e)
		{
			throw new XMLException("Can't convert node to node-set:" + e.getMessage());
		}
	}

	/**
	 * Add a node and its descendants to nodeSet. The current_ parameter allows you to exclude a node (or subtree of an XML document).
	 * 
	 * @param nodeSet_
	 *            The list of nodes to add this node to.
	 * @param pos_
	 *            The node to add to <code>nodeSet_</code>.
	 * @param current_
	 *            The node to exclude.
	 * @param withComments_
	 *            If <code>true</code>, comment nodes are included.
	 * @throws XMLException
	 *             is thrown if there is an error performing this transform.
	 */
	private static void collectNodes(NodeListImpl nodeSet_, Node pos_, Node current_,
		boolean withComments_) throws XMLException
	{
		Node currentChild_;

		// Reaching current_ stops the walk, so that node and its whole subtree are left out.
		if ((pos_ == null) || (pos_ == current_))
			return;

		if (nodeSet_ == null)
			nodeSet_ = new NodeListImpl();

		switch (pos_.getNodeType())
		{
			case Node.ELEMENT_NODE:

				nodeSet_.add(pos_);

				// Add all namespace nodes in the scope, required for
				// subdocuments

				Vector nsStack = Canonicalizer.collectNSNodesInAncestors(pos_, true);
				Enumeration enu = nsStack.elements();
				while (enu.hasMoreElements())
				{
					Attr tmp = (Attr) enu.nextElement();
					if ((tmp.getNodeName().equals("xmlns"))
						&& (tmp.getNodeValue().length() == 0))
						/* Skip an empty default namespace declaration. */
						continue;
					nodeSet_.add(tmp); // Add to output set
				}

				NamedNodeMap attributeNodes = pos_.getAttributes();
				for (int i = 0; i < attributeNodes.getLength(); i++)
				{
					Node currentAttr = attributeNodes.item(i);
					// The element's own xmlns attributes are skipped here because the in-scope
					// namespace pass above already added them.
					if ((currentAttr.getNodeName().equals("xmlns"))
						|| (currentAttr.getNodeName().startsWith("xmlns:")))
					{}
					else
						nodeSet_.add(currentAttr);
				}

				for (currentChild_ = pos_.getFirstChild(); currentChild_ != null; currentChild_ = currentChild_
					.getNextSibling())
					collectNodes(nodeSet_, currentChild_, current_, withComments_);
				break;

			case Node.ATTRIBUTE_NODE:
			case Node.TEXT_NODE:
			case Node.CDATA_SECTION_NODE:
			case Node.PROCESSING_INSTRUCTION_NODE:

				nodeSet_.add(pos_);
				break;

			case Node.ENTITY_REFERENCE_NODE:

				for (currentChild_ = pos_.getFirstChild(); currentChild_ != null; currentChild_ = currentChild_
					.getNextSibling())
					collectNodes(nodeSet_, currentChild_, current_, withComments_);
				break;

			case Node.COMMENT_NODE:
				if (withComments_)
					nodeSet_.add(pos_);
				break;

			case Node.DOCUMENT_NODE:

				for (currentChild_ = pos_.getFirstChild(); currentChild_ != null; currentChild_ = currentChild_
					.getNextSibling())
					collectNodes(nodeSet_, currentChild_, current_, withComments_);
				break;

			case Node.ENTITY_NODE:
			case Node.DOCUMENT_FRAGMENT_NODE:
			case Node.NOTATION_NODE:

				throw new XMLException("Invalid node type: " + pos_.getNodeType());

			default:
				break;
		}

	}
}
