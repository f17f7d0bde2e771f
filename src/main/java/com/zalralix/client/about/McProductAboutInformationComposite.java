/*
 * Scrollable two-column table of product properties and their values. Its row model is built from
 * the current environment when the composite's fields are initialised. The constructor lays out
 * the scrolled composite, table and columns first; only then does initDataBindings connect the
 * viewer's content and labels, and the column headers, to the model's bean properties.
 */
package com.zalralix.client.about;

import com.zalralix.api.environment.McEnvironmentManager;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.beans.BeansObservables;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.databinding.viewers.ObservableMapLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class McProductAboutInformationComposite extends Composite
{
	private final DataBindingContext m_bindingContext;
	/**
	 * Built once per composite, so the rows show the environment as it was when the about page
	 * opened.
	 */
	private final McProductAboutInformationTableModel tableModel = new McProductAboutInformationTableModel(McEnvironmentManager.getEnvironment());
	private final ScrolledComposite scrolledCompositeTable;
	private final Table productAboutInformationTable;
	private final TableViewer productAboutInformationTableViewer;
	private final TableColumn keyColumn;
	private final TableColumn valueColumn;

	public McProductAboutInformationComposite(final Composite parent, final int style)
	{
		super(parent, style);
		final GridLayout gridLayout = new GridLayout(1, false);
		// Zero margins keep the bordered scroll area flush with the page edges.
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		setLayout(gridLayout);

		this.scrolledCompositeTable = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		final GridData gd_scrolledCompositeTable = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Keeps at least 50 pixels of table visible when the dialog is small.
		gd_scrolledCompositeTable.minimumHeight = 50;
		this.scrolledCompositeTable.setLayoutData(gd_scrolledCompositeTable);
		// Expanding lets the table fill the viewport when it is larger than the minimum size;
		// below that size scrollbars appear.
		this.scrolledCompositeTable.setExpandHorizontal(true);
		this.scrolledCompositeTable.setExpandVertical(true);


		// The table is created inside the scrolled composite and becomes its content further down.
		this.productAboutInformationTableViewer = new TableViewer(this.scrolledCompositeTable, SWT.FULL_SELECTION);
		this.productAboutInformationTable = this.productAboutInformationTableViewer.getTable();
		this.productAboutInformationTable.setLinesVisible(true);
		this.productAboutInformationTable.setHeaderVisible(true);


		final TableViewerColumn keyTableViewerColumn = new TableViewerColumn(this.productAboutInformationTableViewer, SWT.NONE);
		this.keyColumn = keyTableViewerColumn.getColumn();
		this.keyColumn.setWidth(200);
		// This header text is replaced by the model's key title ("Description") when the binding
		// below first copies model to widget.
		this.keyColumn.setText("Property Name");

		final TableViewerColumn valueTableViewerColumn = new TableViewerColumn(this.productAboutInformationTableViewer, SWT.NONE);
		this.valueColumn = valueTableViewerColumn.getColumn();
		// No text here; the value header comes only from the model's value title binding.
		this.valueColumn.setWidth(450);
		scrolledCompositeTable.setContent(this.productAboutInformationTable);
		// The minimum size, below which scrolling starts, is taken from the table's preferred size
		// at this point.
		scrolledCompositeTable.setMinSize(productAboutInformationTable.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// must be after its children has been added
		m_bindingContext = initDataBindings();
	}

	@Override
	protected void checkSubclass()
	{
		// Disable the check that prevents subclassing of SWT components
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("AboutComposite: ").append(super.toString());
		return sb.toString();
	}

	/**
	 * The content provider tracks the observed row list, and the label provider reads one nested
	 * property per column by index: column 0 shows each row's title cell value ("title.value"),
	 * column 1 its value cell value ("value.value"). The row's key cell is not displayed.
	 */
	protected DataBindingContext initDataBindings()
	{
		final DataBindingContext bindingContext = new DataBindingContext();
		final ObservableListContentProvider listContentProvider = new ObservableListContentProvider();
		this.productAboutInformationTableViewer.setContentProvider(listContentProvider);
		final IObservableMap[] observeMaps = BeansObservables.observeMaps(listContentProvider.getKnownElements(), McProductAboutInformationTableRowModel.class, new String[] {
				"title.value", "value.value" });
		this.productAboutInformationTableViewer.setLabelProvider(new ObservableMapLabelProvider(observeMaps));

		// Needs a default realm on the calling thread. The list is observed through "tableRows"
		// property changes, so only a call to setTableRows refreshes the table, while in-place
		// changes to the list are not announced.
		final IObservableList tableModelTableRowsObserveList = BeansObservables.observeList(Realm.getDefault(), this.tableModel, "tableRows");
		this.productAboutInformationTableViewer.setInput(tableModelTableRowsObserveList);
		final IObservableValue keyColumnObserveTextObserveWidget = SWTObservables.observeText(this.keyColumn);
		final IObservableValue tableModelKeyTitleObserveValue = BeansObservables.observeValue(this.tableModel, "keyTitle");
		// With null strategies the default update strategies apply, and the initial
		// model-to-widget sync sets the header text.
		bindingContext.bindValue(keyColumnObserveTextObserveWidget, tableModelKeyTitleObserveValue, null, null);
		final IObservableValue valueColumnObserveTextObserveWidget = SWTObservables.observeText(this.valueColumn);
		final IObservableValue tableModelValueTitleObserveValue = BeansObservables.observeValue(this.tableModel, "valueTitle");
		bindingContext.bindValue(valueColumnObserveTextObserveWidget, tableModelValueTitleObserveValue, null, null);
		return bindingContext;
	}
}
