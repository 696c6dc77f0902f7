/*
 * Enumerates the first size elements of an Object array and serializes itself through WebLogic
 * object streams. The array, the size and the current read position are written and read back in
 * the same order, so a batch that was partly consumed continues from the same element after it is
 * deserialized.
 */
package weblogic.rmi.utils.enumerations;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

public final class Batch
		implements Enumeration, Externalizable {
	private static final long serialVersionUID = 8157687339265696593L;
	private Object[] data;
	private int size;
	private int index;

	public Batch() {
	}

	/**
	 * size may be smaller than data.length, and any trailing slots are then never returned. For
	 * example, an array of 5 with size 3 yields elements 0, 1 and 2; a size of 6 throws.
	 */
	public Batch(Object[] data, int size) {
		if (size > data.length) {
			throw new weblogic.utils.AssertionError("Batch constructed with size > data.length");
		}
		this.data = data;
		this.size = size;
		this.index = 0;
	}

	public boolean hasMoreElements() {
		return index < size;
	}

	@Override
	public Object nextElement() {
		if (index < size) {
			// The post-increment returns the current element and advances the cursor in one step,
			// so every element is handed out exactly once.
			return data[index++];
		}
		throw new NoSuchElementException();
	}

	public void readExternal(ObjectInput in)
			throws IOException, ClassNotFoundException {
		// The casts require the stream to be a WLObjectInput or WLObjectOutput, and any other
		// stream fails with ClassCastException.
		WLObjectInput inUtil = (WLObjectInput) in;
		data = inUtil.readArrayOfObjects();
		size = inUtil.readInt();
		index = inUtil.readInt();
	}

	public void writeExternal(ObjectOutput out)
			throws IOException {
		WLObjectOutput outUtil = (WLObjectOutput) out;
		outUtil.writeArrayOfObjects(data);
		outUtil.writeInt(size);
		outUtil.writeInt(index);
	}
}
