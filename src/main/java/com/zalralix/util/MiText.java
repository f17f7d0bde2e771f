/*
 * A piece of text that can be read back as a plain String.
 */
package com.zalralix.util;

public interface MiText
{
	String asString();
}
