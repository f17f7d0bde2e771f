/*
 * Keeps contributed values grouped by a string path. addValue creates one child environment per
 * path on first use and adds the value to that child, so the environment it is called on never
 * holds values itself. Readers list the paths with getContributionPaths, fetch a path's child with
 * getEnvironment and filter that child's values by type with getValues.
 */
package com.zalralix.api.environment;

import com.zalralix.util.typesafe.McSet;
import com.zalralix.util.typesafe.MiSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class McEnvironment implements MiEnvironment
{
	/**
	 * A hash map, so path order is unspecified and callers that need a stable order must sort.
	 */
	private final Map<String, McEnvironment> pathEnvironments = new HashMap<String, McEnvironment>();
	private final MiSet<Object> values = new McSet<Object>();

	public void addValue(final String path, final Object value)
	{
		McEnvironment pathEnvironment = this.pathEnvironments.get(path);
		if (pathEnvironment == null) {
			pathEnvironment = new McEnvironment();
			this.pathEnvironments.put(path, pathEnvironment);
		}
		// The value set keeps insertion order and drops a value equal to one already stored under
		// the same path.
		pathEnvironment.values.add(value);
	}

	@Override
	public Iterable<Path> getContributionPaths()
	{
		final List<Path> paths = new ArrayList<Path>();
		for (final String path : this.pathEnvironments.keySet()) {
			paths.add(new Path(path));
		}
		return paths;
	}

	@Override
	public MiEnvironment getEnvironment(final String path)
	{
		// Returns null for a path that was never passed to addValue.
		return this.pathEnvironments.get(path);
	}

	@Override
	public <T> MiSet<T> getValues(final Class<T> valueClass)
	{
		final MiSet<T> classValues = new McSet<T>();
		for (final Object value : this.values) {
			// A stored null is never returned, since isInstance(null) is false; values "a" and 5
			// filtered with String.class give {"a"}.
			if (valueClass.isInstance(value)) {
				classValues.add(valueClass.cast(value));
			}
		}
		return classValues;
	}
}
