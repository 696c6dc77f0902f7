package weblogic.utils.collections;

import java.util.AbstractCollection;
import java.util.EmptyStackException;
import java.util.Iterator;

/**
 * <code>Stack</code> represents a last-in-first-out (LIFO) stack of
 * objects.  It extends class <tt>AbstractCollection</tt>.
 */
public final class Stack extends AbstractCollection {
    private Object[] values;
    private int pointer;


    /**
     * Construct an empty object stack.
     */
    public Stack() {
        this(15);
    }


    /**
     * Construct an empty object stack with the specified
     * capacity.
     * @exception IllegalArgumentException if initialCapacity is less than 0
     */
    public Stack(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException();
        }
        values = new Object[initialCapacity];
        pointer = 0;
    }


    /**
     * Takes ownership of v without copying; clone passes an array it has just made.
     */
    private Stack(Object[] v, int p) {
        values = v;
        pointer = p;
    }


    /**
     * Pushes an element on the top of this stack.  This has exactly
     * the same effect as: <blockquote><pre>
     * push(element)</pre></blockquote>
     *
     * @param   element   the element to be appended to this stack.
     * @see     java.util.Collection#add(Object)
     */
    public boolean add(Object element) {
        push(element);
        return true;
    }


    /**
     * Removes all of the elements from this stack.  The stack will
     * be empty after this call returns (unless it throws an exception).
     *
     * @see     java.util.Collection#clear()
     */
    public void clear() {
        Object[] v = this.values;
        while (pointer > 0) {
            // Nulls each slot so popped references do not keep their objects alive.
            v[--pointer] = null;
        }
    }


    /**
     * Returns a clone of this stack.
     * @return  a clone of the <tt>Stack</tt>.
     */
    public Object clone() {
        Object[] vs = new Object[pointer];
        System.arraycopy(values, 0, vs, 0, pointer);
        return new Stack(vs, pointer);
    }


    /**
     * Tests if this stack is empty.
     */
    public boolean isEmpty() {
        return pointer == 0;
    }


    /**
     * Returns an iterator over the collection.
     *
     * @return  an <tt>Iterator</tt> over all the elements in this collection.
     */
    public Iterator iterator() {
        // Iterates over a copy sized to the stack, so later pushes and pops do not change an
        // iterator already made.
        Object[] vs = new Object[pointer];
        System.arraycopy(values, 0, vs, 0, pointer);
        return new ArrayIterator(vs);
    }


    /**
     * Looks at the element at the top of this stack without removing it
     * from the stack.
     * @return     the element at the top of this stack.
     * @exception  EmptyStackException  if this stack is empty.
     */
    public Object peek() {
        try {
            // An empty stack reads index -1, and that exception is turned into
            // EmptyStackException.
            return values[pointer-1];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            throw new EmptyStackException();
        }
    }


    /**
     * Removes the element at the top of this stack and returns it.
     * @return     The element at the top of this stack.
     * @exception  EmptyStackException  if this stack is empty.
     */
    public Object pop() {
        try {
            // On an empty stack the pointer is decremented before the failing access; the handler
            // puts it back to 0.
            Object result = values[--pointer];
            values[pointer] = null;  // dereference the object
            return result;
        }
        catch (ArrayIndexOutOfBoundsException e) {
            if (pointer < 0) {
                pointer = 0;
            }
            throw new EmptyStackException();
        }
    }


    /**
     * Pushes an element on the top of this stack.
     *
     * @param   element element to be appended to this stack.
     * @see     java.util.Collection#add(Object)
     */
    public void push(Object element)
    {
        if (pointer == values.length) {
            resize();
        }
        values[pointer++] = element;
    }


    private void resize() {
        // A stack built with capacity 0 first grows to one slot, since doubling 0 would stay at 0.
        if (pointer == 0) {
            values = new Object[1];
        }
        else {
            //
            // increase the capacity by 2x
            //
            Object[] vs = new Object[ pointer*2 ];
            System.arraycopy(values, 0, vs, 0, pointer);
            values = vs;
        }
    }


    /**
     * Returns the number of components in this stack.
     */
    public int size() {
        return pointer;
    }
}
