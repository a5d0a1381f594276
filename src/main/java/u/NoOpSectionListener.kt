/*
 * A stateless singleton whose onSectionSelected ignores every index, so one instance serves all
 * sections.
 */
package u

import h5.SectionSelectionListener

// Put in place of a section's listener when its load is cancelled, so the section reports nowhere.
object NoOpSectionListener : SectionSelectionListener {
    override fun onSectionSelected(index: Int) {}
}
