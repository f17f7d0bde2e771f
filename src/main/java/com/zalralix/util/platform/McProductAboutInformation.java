/*
 * Describes one product for an about display as a title plus entries keyed by string. Each entry
 * is either a titled string or a nested product description, so descriptions form a tree. Entries
 * live in a hash map, so readers that need a stable order sort the keys themselves.
 */
package com.zalralix.util.platform;

import com.zalralix.util.MiText;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class McProductAboutInformation
{
	private final MiText productTitle;
	private final Map<String, McKeyValue<?>> keyValues = new HashMap<String, McKeyValue<?>>();

	public McProductAboutInformation(final MiText productTitle)
	{
		this.productTitle = productTitle;
	}

	public MiText getProductTitle()
	{
		return this.productTitle;
	}

	/**
	 * Returns the map's live key view, not a copy, so removing a key through it removes the entry.
	 */
	public Set<String> keySet()
	{
		return this.keyValues.keySet();
	}

	public McKeyValue<?> getValue(final String key)
	{
		return this.keyValues.get(key);
	}

	public void setValue(final String key, final McKeyValue<?> keyValue)
	{
		// A key that is already present has its entry replaced.
		this.keyValues.put(key, keyValue);
	}

	/**
	 * Value holder for an entry; the dump renders only the two subclasses below.
	 */
	public abstract static class McKeyValue<T>
	{
		private final T value;

		protected McKeyValue(final T value)
		{
			this.value = value;
		}

		public T getValue()
		{
			return this.value;
		}
	}

	/**
	 * A leaf entry holding a display title and its string value.
	 */
	public static class McKeyValueTitle extends McKeyValue<String>
	{
		private final MiText title;

		public McKeyValueTitle(final MiText title, final String value)
		{
			super(value);
			this.title = title;
		}

		public MiText getTitle()
		{
			return this.title;
		}
	}

	/**
	 * A branch entry whose value is another product description, rendered as a nested block.
	 */
	public static class McKeyProductAboutInformation extends McKeyValue<McProductAboutInformation>
	{
		public McKeyProductAboutInformation(final McProductAboutInformation productAboutInformation)
		{
			super(productAboutInformation);
		}

		public McProductAboutInformation getProductAboutInformation()
		{
			return getValue();
		}
	}
}
