/*
 * Flattens an environment into title/value rows passed to a callback the caller supplies. It emits
 * a header row for each contribution path in sorted order with that path's values indented beneath
 * it, and ends with the JVM environment section. Product entries are rendered recursively, and
 * each nesting level adds three spaces of indentation to the title.
 */
package com.zalralix.api.environment.debug;

import com.zalralix.api.environment.MiEnvironment;
import com.zalralix.util.platform.McProductAboutInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class McEnvironmentDump
{
	private static final String INDENT = "   ";

	/**
	 * Receives rows in output order; titles carry the indentation.
	 */
	public interface MiAddRow
	{
		void addRow(String title, String value);
	}

	protected void addRows(final MiEnvironment environment, final MiAddRow addRow)
	{
		final List<String> sortedPathAsStrings = new ArrayList<String>();
		for (final MiEnvironment.Path path : environment.getContributionPaths()) {
			sortedPathAsStrings.add(path.toString());
		}
		// Sorting makes the output deterministic, since the paths come from a hash map.
		Collections.sort(sortedPathAsStrings);
		for (final String sortedPathAsString : sortedPathAsStrings) {
			addRow.addRow("Contribution path: ", sortedPathAsString);
			// The lookup cannot return null because each path string came from the environment's
			// own path list.
			for (final Object value : environment.getEnvironment(sortedPathAsString).getValues(Object.class)) {
				if (value instanceof McProductAboutInformation) {
					addRows(INDENT, (McProductAboutInformation) value, addRow);
				} else {
					// Any other value is shown by its String.valueOf text, so Integer 5 becomes
					// the row ("   ", "5").
					addRow.addRow(INDENT, String.valueOf(value));
				}
			}
		}
		// The environment section starts without indentation and comes after every contribution.
		addRows("", McEnvironmentAboutInformation.getEnvironmentAboutInformation(), addRow);
	}

	/**
	 * Emits a header row with the title and an empty value, then every titled string entry, then
	 * every nested product, each group sorted by key rather than by title. Keys engine, vendor and
	 * version give the Vendor and Version rows first and the nested Engine block after them, one
	 * level deeper.
	 */
	private void addRows(final String indentation, final McProductAboutInformation productAboutInformation, final MiAddRow addRow)
	{
		final String embeddedIndentation = new StringBuilder(indentation).append(INDENT).toString();
		final TreeSet<String> sortedKeys = new TreeSet<String>(productAboutInformation.keySet());
		addRow.addRow(new StringBuilder(indentation).append(productAboutInformation.getProductTitle().asString()).toString(), "");
		for (final String key : sortedKeys) {
			if (productAboutInformation.getValue(key) instanceof McProductAboutInformation.McKeyValueTitle) {
				final McProductAboutInformation.McKeyValueTitle keyValueTitle = (McProductAboutInformation.McKeyValueTitle) productAboutInformation.getValue(key);
				// The title gets ": " appended, and a null value is passed through unchanged.
				addRow.addRow(new StringBuilder(embeddedIndentation).append(keyValueTitle.getTitle().asString()).append(": ").toString(), keyValueTitle.getValue());
			}
		}
		for (final String key : sortedKeys) {
			if (productAboutInformation.getValue(key) instanceof McProductAboutInformation.McKeyProductAboutInformation) {
				addRows(embeddedIndentation, ((McProductAboutInformation.McKeyProductAboutInformation) productAboutInformation.getValue(key)).getProductAboutInformation(), addRow);
			}
		}
	}
}
