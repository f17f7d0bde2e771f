/*
 * Installation dialog page whose only content is a product-information table composite that fills
 * the page.
 */
package com.zalralix.client.about;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.about.InstallationPage;

public class AboutPage extends InstallationPage {

	@Override
	public void createControl(Composite parent)
	{
		// With a null parent no controls are created.
		if (parent != null) {
			// A single column lets the composite take all space in both directions.
			parent.setLayout(new GridLayout(1, false));
			final Composite aboutComposite = new McProductAboutInformationComposite(parent, SWT.NULL);
			aboutComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		}
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("InstallationPage: ").append(super.toString());
		return sb.toString();
	}
}
