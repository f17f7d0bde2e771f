/*
 * A bindable bean holding one string cell value, which fires a "value" property change each time
 * setValue replaces it.
 */
package com.zalralix.client.about;

public class McProductAboutInformationTableCellModel
	extends McAbstractBean
{
	private String value;

	public McProductAboutInformationTableCellModel()
	{
	}

	public McProductAboutInformationTableCellModel(final String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}

	public void setValue(final String newValue)
	{
		// The old value is captured before assignment so the event carries both old and new.
		final String oldValue = this.value;
		this.value = newValue;
		firePropertyChange("value", oldValue, newValue);
	}
}
