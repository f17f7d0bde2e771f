/*
 * Checks the installation page table, the configuration summary text and the plugin.xml
 * registrations. The first two tests add products to the shared process-wide environment, which
 * keeps earlier contributions, so they use distinct paths and find their rows by position or
 * substring instead of comparing the whole output. The page test builds the page inside a display
 * realm and reads the table's header and cells back as "title|value" strings.
 */
package com.zalralix.client.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalralix.api.environment.McEnvironmentManager;
import com.zalralix.util.McText;
import com.zalralix.util.platform.McProductAboutInformation;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.about.ISystemSummarySection;
import org.eclipse.ui.about.InstallationPage;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class McAboutPageTest
{
	/**
	 * Builds a product description with one titled string entry.
	 */
	private static McProductAboutInformation product(final String title, final String key, final String keyTitle, final String value)
	{
		final McProductAboutInformation productAboutInformation = new McProductAboutInformation(new McText(title));
		productAboutInformation.setValue(key, new McProductAboutInformation.McKeyValueTitle(new McText(keyTitle), value));
		return productAboutInformation;
	}

	@Test
	public void installationPageShowsProductsByPathAndTheEnvironmentLast()
	{
		// Product B is added before Product A, and its key "engine" sorts before its titled keys,
		// which checks both path sorting and that nested products follow titled entries.
		final McProductAboutInformation productB = product("Product B", "version", "Version", "2.0");
		productB.setValue("vendor", new McProductAboutInformation.McKeyValueTitle(new McText("Vendor"), "Zalralix"));
		productB.setValue("engine", new McProductAboutInformation.McKeyProductAboutInformation(product("Engine", "build", "Build", "42")));
		McEnvironmentManager.getEnvironment().addValue("test.page.b", productB);
		McEnvironmentManager.getEnvironment().addValue("test.page.a", product("Product A", "version", "Version", "1.0"));
		// A non-product value under the same path; the expected rows below contain no row for it.
		McEnvironmentManager.getEnvironment().addValue("test.page.a", "not a product");
		final Display display = new Display();
		final List<String> rows = new ArrayList<String>();
		Realm.runWithDefault(DisplayRealm.getRealm(display), new Runnable() {
			@Override
			public void run()
			{
				final Shell shell = new Shell(display);
				new AboutPage().createControl(shell);
				// Expects the table to be the first child of the first child of the shell's first
				// child.
				final Table table = (Table) ((Composite) ((Composite) shell.getChildren()[0]).getChildren()[0]).getChildren()[0];
				rows.add(table.getColumn(0).getText() + "|" + table.getColumn(1).getText());
				for (final TableItem item : table.getItems()) {
					rows.add(item.getText(0) + "|" + item.getText(1));
				}
			}
		});
		display.dispose();
		assertEquals("Description|Value", rows.get(0));
		// Matching starts at Product A's header because other contributions may come before it.
		// The expected rows show product titles unindented, entry titles without the trailing
		// colon, and a blank row between the two products and before the nested Engine block.
		final int first = rows.indexOf("Product A|");
		assertEquals(Arrays.asList("Product A|", "   Version|1.0", "|", "Product B|", "   Vendor|Zalralix", "   Version|2.0", "|", "   Engine|", "      Build|42"),
				rows.subList(first, first + 9));
		// The environment block is a blank row, a header and five property rows, seven in all, so
		// rows.size() - 7 is its blank row and the last three rows are the os properties.
		assertEquals(Arrays.asList("|", "Environment|", "   java.vendor|" + System.getProperty("java.vendor"), "   java.version|" + System.getProperty("java.version")),
				rows.subList(rows.size() - 7, rows.size() - 3));
	}

	@Test
	public void configurationSummaryWritesALinePerRow()
	{
		final McProductAboutInformation product = product("Product S", "version", "Version", "3.0");
		product.setValue("engine", new McProductAboutInformation.McKeyProductAboutInformation(product("Engine", "build", "Build", "7")));
		McEnvironmentManager.getEnvironment().addValue("test.summary", product);
		// An Integer value is expected as its text, indented one level under the path, after the
		// product block.
		McEnvironmentManager.getEnvironment().addValue("test.summary", Integer.valueOf(5));
		final StringWriter stringWriter = new StringWriter();
		new McAboutPageSummary().write(new PrintWriter(stringWriter));
		// Passes only if writing to a null writer does not throw.
		new McAboutPageSummary().write(null);
		// Expected text is joined with the platform line separator.
		final String newLine = System.getProperty("line.separator");
		final String summary = stringWriter.toString();
		// Expected nesting: the path line, the product title at three spaces, its entry and the
		// nested Engine title at six, and Engine's entry at nine.
		assertTrue(summary, summary.contains("Contribution path: test.summary" + newLine + "   Product S" + newLine + "      Version: 3.0" + newLine
				+ "      Engine" + newLine + "         Build: 7" + newLine + "   5" + newLine));
		// The environment block must end the summary, with its properties in key order:
		// java.vendor, java.version, os.arch, os.name, os.version.
		assertTrue(summary, summary.endsWith("Environment" + newLine + "   java.vendor: " + System.getProperty("java.vendor") + newLine + "   java.version: "
				+ System.getProperty("java.version") + newLine + "   os.arch: " + System.getProperty("os.arch") + newLine + "   os.name: "
				+ System.getProperty("os.name") + newLine + "   os.version: " + System.getProperty("os.version") + newLine));
	}

	@Test
	public void pluginXmlRegistersClassesOfTheirExtensionPointsTypes() throws Exception
	{
		final Map<String, Class<?>> extensionPointTypes = new HashMap<String, Class<?>>();
		extensionPointTypes.put("org.eclipse.ui.installationPages", InstallationPage.class);
		extensionPointTypes.put("org.eclipse.ui.systemSummarySections", ISystemSummarySection.class);
		final NodeList extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(getClass().getResourceAsStream("/plugin.xml"))
				.getElementsByTagName("extension");
		// Exactly two extension elements are expected in the descriptor.
		assertEquals(2, extensions.getLength());
		for (int i = 0; i < extensions.getLength(); i++) {
			final Element extension = (Element) extensions.item(i);
			// getElementsByTagName("*") lists descendants in document order, so item(0) is the
			// extension's first child element.
			final Element contribution = (Element) extension.getElementsByTagName("*").item(0);
			// remove matches each point to its required type only once. A repeated or unknown
			// point makes remove return null, the call throws, and the test fails. Class.forName
			// also fails if the named class is not on the test class path.
			assertTrue(extensionPointTypes.remove(extension.getAttribute("point")).isAssignableFrom(Class.forName(contribution.getAttribute("class"))));
		}
	}
}
