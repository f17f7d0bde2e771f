/*
 * Read-only view of a path-grouped environment: its contribution paths, the child environment for
 * one path, and that child's values filtered by type.
 */
package com.zalralix.api.environment;

import com.zalralix.util.typesafe.MiSet;

public interface MiEnvironment
{
	Iterable<Path> getContributionPaths();

	MiEnvironment getEnvironment(String path);

	<T> MiSet<T> getValues(Class<T> valueClass);

	/**
	 * Path wraps a string and keeps identity equality, so lookups go through its toString text.
	 */
	final class Path
	{
		private final String path;

		public Path(final String path)
		{
			this.path = path;
		}

		@Override
		public String toString()
		{
			return this.path;
		}
	}
}
