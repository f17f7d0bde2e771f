/*
 * Bean for one table row holding three cells, each starting as a fresh empty cell, so the getters
 * return non-null until a setter is given null. Each setter fires a change named like its getter,
 * which lets nested bean paths such as "title.value" follow a replaced cell.
 */
package com.zalralix.client.about;

public class McProductAboutInformationTableRowModel
	extends McAbstractBean
{
	/**
	 * Separator and heading rows rely on these defaults for the cells they never set.
	 */
	private McProductAboutInformationTableCellModel key = new McProductAboutInformationTableCellModel();
	private McProductAboutInformationTableCellModel value = new McProductAboutInformationTableCellModel();
	private McProductAboutInformationTableCellModel title = new McProductAboutInformationTableCellModel();

	public McProductAboutInformationTableRowModel()
	{
	}

	public McProductAboutInformationTableCellModel getKey()
	{
		return this.key;
	}

	public McProductAboutInformationTableCellModel getValue()
	{
		return this.value;
	}

	public McProductAboutInformationTableCellModel getTitle()
	{
		return this.title;
	}

	/**
	 * The old cell is captured before assignment so listeners receive both values; the property
	 * name string must match the getter for bindings to work.
	 */
	public void setKey(final McProductAboutInformationTableCellModel newKey)
	{
		final McProductAboutInformationTableCellModel oldKey = this.key;
		this.key = newKey;
		firePropertyChange("key", oldKey, newKey);
	}

	public void setValue(final McProductAboutInformationTableCellModel newValue)
	{
		final McProductAboutInformationTableCellModel oldValue = this.value;
		this.value = newValue;
		firePropertyChange("value", oldValue, newValue);
	}

	public void setTitle(final McProductAboutInformationTableCellModel newTitle)
	{
		final McProductAboutInformationTableCellModel oldTitle = this.title;
		this.title = newTitle;
		firePropertyChange("title", oldTitle, newTitle);
	}
}
