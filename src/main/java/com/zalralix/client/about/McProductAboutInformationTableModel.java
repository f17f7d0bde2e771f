/*
 * Flattens product about information from the environment into the flat row list shown by the
 * about table. Contribution paths are visited in sorted order. Each product block has a heading
 * row, then indented title/value rows sorted by key, then its nested products recursively, each
 * one level deeper. The environment's own about information comes last. An AtomicBoolean handed
 * down each level records whether a row was already added there, so a blank separator row goes
 * before every block except the first at that level. All rows are built in the constructor, before
 * any listener exists.
 */
package com.zalralix.client.about;

import com.zalralix.api.environment.MiEnvironment;
import com.zalralix.api.environment.debug.McEnvironmentAboutInformation;
import com.zalralix.util.MiText;
import com.zalralix.util.platform.McProductAboutInformation;
import com.zalralix.util.typesafe.MiSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class McProductAboutInformationTableModel extends McAbstractBean {
	/**
	 * One indent per nesting level: a top-level heading gets "", its key rows and nested headings
	 * three spaces, and the nested key rows six.
	 */
	private static String INDENT = "   ";
	/**
	 * getTableRows hands out this list itself, not a copy.
	 */
	private List<McProductAboutInformationTableRowModel> tableRows = new ArrayList<McProductAboutInformationTableRowModel>();

	/**
	 * A null row is ignored and leaves the flag unchanged; any added row clears the flag, so the
	 * next block at this level gets a separator first.
	 */
	private void addRow(final AtomicBoolean firstRow, final McProductAboutInformationTableRowModel productInformationTableRowModel)
	{
		if (productInformationTableRowModel != null) {
			this.tableRows.add(productInformationTableRowModel);
			firstRow.set(false);
		}
	}

	/**
	 * Only McKeyValueTitle entries produce rows here, and other kinds are skipped. A missing title
	 * leaves just the indentation in the title cell, and a null value keeps the row's default
	 * empty value cell.
	 */
	private void addKeyValueTitleRows(final AtomicBoolean firstRow, final String indentation, final McProductAboutInformation productAboutInformation)
	{
		if (productAboutInformation != null) {
			final Set<String> productAboutInformationKeySet = productAboutInformation.keySet();
			if ((productAboutInformationKeySet != null) && !productAboutInformationKeySet.isEmpty()) {
				final List<String> sortedProductAboutInformationKeyList = new ArrayList<String>(productAboutInformationKeySet);
				// Natural String order makes the row order independent of the key set's iteration
				// order.
				Collections.sort(sortedProductAboutInformationKeyList);
				for (final String productAboutInformationKey : sortedProductAboutInformationKeyList) {
					if (productAboutInformationKey != null) {
						final McProductAboutInformationTableRowModel productAboutInformationTableRowModel = new McProductAboutInformationTableRowModel();
						final McProductAboutInformation.McKeyValue<?> keyValue = productAboutInformation.getValue(productAboutInformationKey);
						if (keyValue instanceof McProductAboutInformation.McKeyValueTitle) {
							final McProductAboutInformation.McKeyValueTitle keyValueTitle = ((McProductAboutInformation.McKeyValueTitle) keyValue);
							final String value = keyValueTitle.getValue();
							final MiText valueTitle = keyValueTitle.getTitle();
							if (valueTitle != null) {
								productAboutInformationTableRowModel.setTitle(new McProductAboutInformationTableCellModel(new StringBuilder(String.valueOf(indentation)).append(valueTitle.asString()).toString()));
							} else {
								productAboutInformationTableRowModel.setTitle(new McProductAboutInformationTableCellModel(indentation));
							}
							if (value != null) {
								productAboutInformationTableRowModel.setValue(new McProductAboutInformationTableCellModel(value));
							}
							addRow(firstRow, productAboutInformationTableRowModel);
						}
					}
				}
			}
		}
	}

	/**
	 * Second pass over the same sorted keys, so nested products always come after all title rows
	 * of this level, in key order.
	 */
	private void addKeyProductAboutInformationRows(final AtomicBoolean firstRow, final String indentation, final McProductAboutInformation productAboutInformation)
	{
		if (productAboutInformation != null) {
			final Set<String> productAboutInformationKeySet = productAboutInformation.keySet();
			if ((productAboutInformationKeySet != null) && !productAboutInformationKeySet.isEmpty()) {
				final List<String> sortedProductAboutInformationKeyList = new ArrayList<String>(productAboutInformationKeySet);
				Collections.sort(sortedProductAboutInformationKeyList);
				for (final String productAboutInformationKey : sortedProductAboutInformationKeyList) {
					if (productAboutInformationKey != null) {
						final McProductAboutInformation.McKeyValue<?> keyValue = productAboutInformation.getValue(productAboutInformationKey);
						if (keyValue instanceof McProductAboutInformation.McKeyProductAboutInformation) {
							final McProductAboutInformation.McKeyProductAboutInformation keyProductInformation = ((McProductAboutInformation.McKeyProductAboutInformation) keyValue);
							// Recursion passes the same indentation the title rows used, so a
							// nested heading lines up with its parent's key rows.
							addRows(firstRow, indentation, keyProductInformation.getProductAboutInformation());
						}
					}
				}
			}
		}
	}

	/**
	 * Adds one product block: a separator if the level already has rows, then the heading row. The
	 * heading is always added, even with a null title or a null string, in which case its cells
	 * stay empty. A fresh flag is shared by the key rows and the nested products. For example, a
	 * product with two key rows and one nested product gets the nested product's separator, and
	 * without key rows that nested product would follow the heading directly.
	 */
	private void addRows(final AtomicBoolean firstRow, final String indentation, final McProductAboutInformation productAboutInformation)
	{
		if (productAboutInformation != null) {
			if (!firstRow.get()) {
				addRow(firstRow, new McProductAboutInformationTableRowModel());
			}
			final McProductAboutInformationTableRowModel productAboutInformationTableRowModel = new McProductAboutInformationTableRowModel();
			final MiText productTitle = productAboutInformation.getProductTitle();
			if (productTitle != null) {
				final String productTitleAsString = productTitle.asString();
				if (productTitleAsString != null) {
					productAboutInformationTableRowModel.setTitle(new McProductAboutInformationTableCellModel(new StringBuilder(String.valueOf(indentation)).append(productTitleAsString).toString()));
				}
			}
			addRow(firstRow, productAboutInformationTableRowModel);
			final AtomicBoolean firstEmbeddedRow = new AtomicBoolean(true);
			addKeyValueTitleRows(firstEmbeddedRow, new StringBuilder(String.valueOf(indentation)).append(INDENT).toString(), productAboutInformation);
			addKeyProductAboutInformationRows(firstEmbeddedRow, new StringBuilder(String.valueOf(indentation)).append(INDENT).toString(), productAboutInformation);
		}
	}

	private void addRows(final MiEnvironment environment)
	{
		if (environment != null) {
			final List<String> sortedPathAsStrings = new ArrayList<String>();
			// Paths are compared as strings, so blocks follow the lexical order of their path
			// text.
			for (final MiEnvironment.Path path : environment.getContributionPaths()) {
				if (path != null) {
					sortedPathAsStrings.add(path.toString());
				}
			}
			Collections.sort(sortedPathAsStrings);
			// One flag for all paths, so blocks from different contributions are separated from
			// each other too.
			final AtomicBoolean firstRow = new AtomicBoolean(true);
			for (final String sortedPathAsString : sortedPathAsStrings) {
				if (sortedPathAsString != null) {
					final MiEnvironment environmentForPath = environment.getEnvironment(sortedPathAsString);
					if (environmentForPath != null) {
						final MiSet<McProductAboutInformation> productAboutInformationSet = environmentForPath.getValues(McProductAboutInformation.class);
						if (productAboutInformationSet != null) {
							for (final McProductAboutInformation productAboutInformation : productAboutInformationSet) {
								addRows(firstRow, "", productAboutInformation);
							}
						}
					}
				}
			}
			// Appended after all contributions with the same flag, so it gets a separator whenever
			// any earlier block exists.
			final McProductAboutInformation environmentAboutInformation = McEnvironmentAboutInformation.getEnvironmentAboutInformation();
			if (environmentAboutInformation != null) {
				addRows(firstRow, "", environmentAboutInformation);
			}
		}
	}

	/**
	 * Leaves the row list empty.
	 */
	public McProductAboutInformationTableModel()
	{ }

	public McProductAboutInformationTableModel(final MiEnvironment environment)
	{
		addRows(environment);
	}

	/**
	 * Fixed header texts that the composite binds to the column headers.
	 */
	public String getKeyTitle()
	{
		return "Description";
	}

	public String getValueTitle()
	{
		return "Value";
	}

	public List<McProductAboutInformationTableRowModel> getTableRows()
	{
		return this.tableRows;
	}

	/**
	 * Replacing the list fires "tableRows", which is the change the bound viewer observes.
	 */
	public void setTableRows(final List<McProductAboutInformationTableRowModel> newTableRows)
	{
		final List<McProductAboutInformationTableRowModel> oldTableRows = this.tableRows;
		this.tableRows = newTableRows;
		firePropertyChange("tableRows", oldTableRows, newTableRows);
	}
}
