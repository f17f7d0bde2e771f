/*
 * Gives subclasses JavaBeans-style change notification: listeners register and unregister here,
 * and subclasses call firePropertyChange after changing a property, with the bean itself as the
 * event source.
 */
package com.zalralix.client.about;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class McAbstractBean
{
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(final PropertyChangeListener listener)
	{
		this.propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(final PropertyChangeListener listener)
	{
		this.propertyChangeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * PropertyChangeSupport sends no event when the old and new values are equal and non-null.
	 */
	protected void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue)
	{
		this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
}
