/*
 * Resolves a stream class descriptor to a Class by its name, using the given loader, or
 * Class.forName when the loader is null.
 */
package weblogic.common.internal;

import java.io.IOException;
import java.io.ObjectStreamClass;

/**
 * Resolves classes through a given class loader.
 */
public final class ClassLoaderResolver implements Resolver {

	private final ClassLoader loader;

	public ClassLoaderResolver(ClassLoader loader) {
		this.loader = loader;
	}

	public Class resolveClass(ObjectStreamClass desc)
		throws IOException, ClassNotFoundException
	{
		try {
			return (loader != null) ? loader.loadClass(desc.getName()) : Class.forName(desc.getName());
		} catch (ClassNotFoundException cnfe) {
			// Callers get null, not an exception, for an unknown class.
			return null;
		}
	}
}
