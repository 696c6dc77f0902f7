package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Vector;

/**
 *  Base class for Html elements that can have multiple parts within its body.
 *  A multiple part element can return and add elements multiple parts within
 *  the element body.
 */
public abstract class MultiPartElement extends ElementWithAttributes
{
	/**
	 * Body parts in output order. printBody and widthAsLiteral walk it from index 0 up.
	 */
	private Vector items = new Vector();


	/**
	 * Inserts the HtmlElement argument at the head of the MultiPart Elements body.
	 * @param element An HtmlElement object to be inserted.
	 * @return this object
	 */
	protected HtmlElement addHeadMultiElement(HtmlElement element)
	{
		// Shifts every existing part one index up, so indexes held by callers now point one part
		// earlier.
		items.insertElementAt(element, 0);
		return this;
	}


	/**
	 * Adds the HtmlElement argument to the end of the MultiPart Elements body.
	 * @param element An HtmlElement object to be added.
	 */
	protected void addMultiElement(HtmlElement element)
	{
		items.addElement(element);
	}


	/**
	 * Returns a HtmlElement object at the specified index within this
	 * multi-part element.
	 * @param  index specified element internally by index.
	 * @return HtmlElement object at the specified index.
	 */
	protected HtmlElement getMultiElementAt(int index)
	{
		return (HtmlElement)items.elementAt(index);
	}


	/**
	 * Number of internal elements in this MultiPart element.
	 * @return An int representing the number of internal elements.
	 */
	public int getNumElements()
	{
		return items.size();
	}


	/**
	 * Implemented for HtmlElement.  Prints each multi-part element
	 * returned by getMultiElementAt(int).
	 * @param outp - the output stream that the body is
	 *            output onto (eg. a socket stream).
	 */
	protected void printBody(OutputStream outp)
		throws IOException
	{
		// Every part is written with this element's own codeset.
		printBody(outp, codeset);
	}


	/**
	 * Implemented for HtmlElement.  Prints each multi-part element
	 * returned by getMultiElementAt(int).
	 * @param outp - the output stream that the body is
	 *            output onto (eg. a socket stream).
	 */
	protected void printBody(OutputStream outp, String codeset)
		throws IOException
	{
		for (int i = 0; i < getNumElements(); i++)
			getMultiElementAt(i).output(outp, codeset);
	}


	/**
	 * Implemented for HtmlElement.  Prints each multi-part element
	 *  returned by getMultiElementAt(int).
	 * @param pw - the print writer that the body is
	 *            output onto.
	 */
	protected void printBody(PrintWriter pw)
		throws IOException
	{
		for (int i = 0; i < getNumElements(); i++)
			getMultiElementAt(i).output(pw);
	}



	/**
	 * Removes the HtmlElement passed in.
	 * @return this object
	 */
	public MultiPartElement removeElement(HtmlElement e)
	{
		// Removes only the first part equal to e. Does nothing when e is not present.
		items.removeElement(e);
		return this;
	}


	/**
	 * Removes the HtmlElement at the specified index.
	 */
	public MultiPartElement removeElementAt(int index)
	{
		// An index outside 0..size-1 throws ArrayIndexOutOfBoundsException. Later parts shift down
		// by one.
		items.removeElementAt(index);
		return this;
	}


	/**
	 * Replaces an HtmlElement at the specified index with an
	 *HtmlElement object.
	 * @param e The replacement HtmlElement.
	 * @param index The index in which to replace the specified HtmlElement.
	 * @return this object
	 */
	public MultiPartElement replaceElementAt(HtmlElement e, int index)
	{
		// Replaces only when e is non-null and the slot currently holds a part; otherwise nothing
		// changes. An index out of range still throws from elementAt.
		if ((e!=null) && (items.elementAt(index)!=null)) 
					items.setElementAt(e, index);
		return this;
	}


	/**
	 * Replaces an HtmlElement at the specified index with an HtmlElement object.
	 * @param e The replacement HtmlElement.
	 * @param index The index in which to replace the specified HtmlElement.
	 * @return the replacement element
	 */
	protected HtmlElement replaceMultiElementAt(HtmlElement e, int index)
	{
		// Unlike replaceElementAt, stores e as given, including null.
		items.setElementAt(e, index);
		return e;
	}


	/**
	 * Returns this object's length if it were printed as a literal string.
	 */
	public int widthAsLiteral()
	{
		// Sum of every part's width, e.g. parts of width 3 and 5 give 8. An empty body gives 0.
		int size=0;
		for (int i = 0; i < getNumElements(); i++)
			size += getMultiElementAt(i).widthAsLiteral();
		return size;
	}

}
