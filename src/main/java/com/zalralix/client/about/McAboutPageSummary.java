/*
 * Writes the current environment's rows to the system summary text by handing the inherited
 * addRows a callback that prints one line per row.
 */
package com.zalralix.client.about;

import com.zalralix.api.environment.McEnvironmentManager;
import com.zalralix.api.environment.debug.McEnvironmentDump;

import java.io.PrintWriter;

import org.eclipse.ui.about.ISystemSummarySection;

public class McAboutPageSummary
	extends McEnvironmentDump
	implements ISystemSummarySection {

	@Override
	public void write(final PrintWriter printWriter)
	{
		if (printWriter != null) {
			addRows(McEnvironmentManager.getEnvironment(), new MiAddRow() {
				@Override
				public void addRow(final String title, final String value)
				{
					// Title and value are joined with no separator, and each row ends with the
					// platform line separator.
					printWriter.write(new StringBuilder(String.valueOf(title)).append(value).append(System.getProperty("line.separator")).toString());
				}
			});
		}
	}
}
