/*
 * A Set subtype with no added methods, used as the declared type of environment value sets.
 */
package com.zalralix.util.typesafe;

import java.util.Set;

public interface MiSet<T> extends Set<T>
{
}
