/*
 * Checks that a provider built from nested subtrees answers tree queries about nodes at any depth,
 * not only its direct children. Each subtree serves both as an element and as the source of its
 * own children, and parent links follow the addSubTree calls. A node that was never added gets an
 * empty array, false and null.
 */
package com.zalralix.client.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class McAbstractTreeContentProviderTest
{
	@Test
	public void subTreesAreElementsAndShowTheirOwnChildren()
	{
		final McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>> root = new McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>>("Root");
		final McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>> a = new McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>>("A");
		final McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>> b = new McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>>("B");
		final McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>> a1 = new McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>>("A1");
		final McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>> a1a = new McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>>("A1a");
		a1.addSubTree(a1a);
		a.addSubTree(a1);
		root.addSubTree(a);
		root.addSubTree(b);
		// C has the same type as the tree nodes but is never added, so the last three assertions
		// cover a node that is not in the tree.
		final Object notInTree = new McAbstractTreeContentProvider<McAbstractTreeContentProvider<?>>("C");
		assertArrayEquals(new Object[] { a, b }, root.getElements(root));
		// Both calls go to root, so a query reaches nodes one and two levels below its own
		// subtrees.
		assertArrayEquals(new Object[] { a1 }, root.getChildren(a));
		assertArrayEquals(new Object[] { a1a }, root.getChildren(a1));
		assertEquals(a, root.getParent(a1));
		// A top-level subtree reports root itself as its parent.
		assertEquals(root, root.getParent(b));
		assertTrue(root.hasChildren(root));
		assertTrue(root.hasChildren(a));
		assertTrue(root.hasChildren(a1));
		assertFalse(root.hasChildren(a1a));
		assertFalse(root.hasChildren(b));
		assertEquals(0, root.getChildren(notInTree).length);
		assertFalse(root.hasChildren(notInTree));
		assertNull(root.getParent(notInTree));
	}
}
