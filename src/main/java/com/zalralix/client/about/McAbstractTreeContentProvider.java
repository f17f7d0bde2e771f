/*
 * Tree content provider that is itself the root and the required viewer input, with other content
 * providers as its branches. Queries about the root are answered from the sub-tree list; queries
 * about any other element go to each sub-tree in insertion order, and the first non-empty or
 * non-null answer wins.
 */
package com.zalralix.client.about;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class McAbstractTreeContentProvider<N extends ITreeContentProvider> implements ITreeContentProvider
{
	private final String title;
	/**
	 * Insertion order is the display order of the branches and the order in which they are asked.
	 */
	private final List<N> subTrees = new ArrayList<N>();

	public McAbstractTreeContentProvider(final String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return this.title;
	}

	public void addSubTree(final N subTree)
	{
		this.subTrees.add(subTree);
	}

	@Override
	public ITreeContentProvider[] getElements(final Object inputElement) {
		// Any input other than this provider itself yields no top-level elements.
		if (inputElement == this) {
			return this.subTrees.toArray(new ITreeContentProvider[this.subTrees.size()]);
		} else {
			return new ITreeContentProvider[0];
		}
	}

	@Override
	public Object[] getChildren(final Object parentElement) {
		if (parentElement == this) {
			return this.subTrees.toArray(new ITreeContentProvider[this.subTrees.size()]);
		} else {
			// Later sub-trees are not asked once one returns children.
			for (final N subTree : this.subTrees) {
				final Object[] children = subTree.getChildren(parentElement);
				if (children.length > 0) {
					return children;
				}
			}
			return new ITreeContentProvider[0];
		}
	}

	@Override
	public Object getParent(final Object element) {
		if (element != null) {
			for (final N subTree : this.subTrees) {
				// Direct branches are matched by identity and report this root as their parent.
				if (subTree == element) {
					return this;
				}
			}
			for (final N subTree : subTrees) {
				final Object parent = subTree.getParent(element);
				if (parent != null) {
					return parent;
				}
			}
		}
		return null;
	}

	@Override
	public boolean hasChildren(final Object element) {
		if (element != null) {
			if (element == this) {
				return !this.subTrees.isEmpty();
			}
			for (final N subTree : this.subTrees) {
				if (subTree.hasChildren(element)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
	{
		// The viewer must not be null, or this throws.
		viewer.refresh();
	}

	@Override
	public void dispose()
	{ }

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("McAbstractTreeContentProvider: ").append(super.toString());
		return sb.toString();
	}
}
