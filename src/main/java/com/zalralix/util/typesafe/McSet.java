/*
 * A set that keeps insertion order and ignores duplicates, typed as MiSet.
 */
package com.zalralix.util.typesafe;

import java.util.LinkedHashSet;

public class McSet<T>
	extends LinkedHashSet<T>
	implements MiSet<T>
{
	private static final long serialVersionUID = 1L;
}
