/*
 * Immutable record that pairs a component type with its items, handler and label; the static
 * initializer sets the NONE constant to 0.
 */
package app.data;

import app.support.ListHolder;

import java.util.Collections;
import java.util.List;

public final class ComponentSpec {

  public static final int NONE;

  public final ComponentType type;
  public final List items;
  public final ComponentHandler handler;
  public final String label;

  static {
    NONE = 0;
    Collections.unmodifiableList((List) new ListHolder(11).list);
  }

  public ComponentSpec(ComponentType type, List items, ComponentHandler handler, String label) {
    this.type = type;
    this.items = items;
    this.handler = handler;
    this.label = label;
  }
}
