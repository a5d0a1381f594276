/*
 * Immutable titled section holding a list of entries, with COUNT_NONE defined as 0.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Section {

  public static final int COUNT_NONE = 0;

  public final String title;

  public final List entries;

  static {
    Collections.unmodifiableList(new ArrayList<>());
  }

  public Section(String title, List entries) {
    this.title = title;
    this.entries = entries;
  }
}
