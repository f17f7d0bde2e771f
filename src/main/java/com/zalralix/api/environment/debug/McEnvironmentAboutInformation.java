/*
 * Builds a new about-information entry titled "Environment" on each call, holding the current
 * values of five JVM system properties, each keyed and titled by the property name.
 */
package com.zalralix.api.environment.debug;

import com.zalralix.util.McText;
import com.zalralix.util.platform.McProductAboutInformation;

public final class McEnvironmentAboutInformation
{
	private static final String[] PROPERTY_KEYS = { "java.version", "java.vendor", "os.name", "os.version", "os.arch" };

	private McEnvironmentAboutInformation()
	{
	}

	public static McProductAboutInformation getEnvironmentAboutInformation()
	{
		final McProductAboutInformation environmentAboutInformation = new McProductAboutInformation(new McText("Environment"));
		for (final String propertyKey : PROPERTY_KEYS) {
			// A property the JVM does not define yields a null value in its entry.
			environmentAboutInformation.setValue(propertyKey, new McProductAboutInformation.McKeyValueTitle(new McText(propertyKey), System.getProperty(propertyKey)));
		}
		return environmentAboutInformation;
	}
}
