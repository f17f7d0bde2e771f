/*
 * Holds one process-wide environment created when the class loads, so every caller of
 * getEnvironment shares it and contributions build up for the life of the JVM.
 */
package com.zalralix.api.environment;

public final class McEnvironmentManager
{
	private static final McEnvironment ENVIRONMENT = new McEnvironment();

	private McEnvironmentManager()
	{
	}

	public static McEnvironment getEnvironment()
	{
		return ENVIRONMENT;
	}
}
