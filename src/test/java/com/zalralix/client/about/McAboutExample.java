/*
 * Stands in for the Eclipse workbench, the host that loads this plug-in: it contributes a product,
 * writes the Configuration summary and shows the About page, as the workbench would.
 */
package com.zalralix.client.about;

import com.zalralix.api.environment.McEnvironmentManager;
import com.zalralix.util.McText;
import com.zalralix.util.platform.McProductAboutInformation;

import java.io.PrintWriter;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public final class McAboutExample
{
	public static void main(final String[] args)
	{
		// The engine description sits under the client's "engine" key, so it renders as an
		// indented block after the client's titled entries.
		final McProductAboutInformation engine = new McProductAboutInformation(new McText("Zalralix Engine"));
		engine.setValue("build", new McProductAboutInformation.McKeyValueTitle(new McText("Build"), "2026.12"));
		final McProductAboutInformation client = new McProductAboutInformation(new McText("Zalralix Client"));
		client.setValue("version", new McProductAboutInformation.McKeyValueTitle(new McText("Version"), "1.0.0"));
		client.setValue("vendor", new McProductAboutInformation.McKeyValueTitle(new McText("Vendor"), "Zalralix"));
		client.setValue("engine", new McProductAboutInformation.McKeyProductAboutInformation(engine));
		// Registered on the shared environment, so both the summary and the page below read it.
		McEnvironmentManager.getEnvironment().addValue("com.zalralix.client", client);

		final PrintWriter printWriter = new PrintWriter(System.out);
		// A PrintWriter over an OutputStream buffers its output, so the flush is needed for the
		// summary to reach standard output.
		new McAboutPageSummary().write(printWriter);
		printWriter.flush();

		final Display display = new Display();
		// Makes the display's realm the default realm while the shell is built and run, for data
		// binding that looks up the default realm.
		Realm.runWithDefault(DisplayRealm.getRealm(display), new Runnable() {
			@Override
			public void run()
			{
				final Shell shell = new Shell(display);
				shell.setText("Installation Details");
				new AboutPage().createControl(shell);
				shell.setSize(700, 400);
				shell.open();
				// Dispatches SWT events until the user closes the shell, and sleeps while none are
				// pending.
				while (!shell.isDisposed()) {
					if (!display.readAndDispatch()) {
						display.sleep();
					}
				}
			}
		});
		// Frees the display's native resources once the loop ends.
		display.dispose();
	}
}
