/*
 * Fixed wrapper for MiText whose asString returns the string given to the constructor.
 */
package com.zalralix.util;

public class McText implements MiText
{
	private final String text;

	public McText(final String text)
	{
		this.text = text;
	}

	@Override
	public String asString()
	{
		return this.text;
	}
}
