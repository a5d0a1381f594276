/*
 * Only the registration pair; when waiting populators run is up to the implementing section.
 */
package app.sections;

import app.main.SectionsPopulator;

/**
 * A section that keeps populators waiting until it is done (the login section), so the tabs are
 * built only afterwards.
 */
public interface PopulatorRegistry {
    void addListener(SectionsPopulator listener);

    void removeListener(SectionsPopulator listener);
}
