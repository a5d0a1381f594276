package source;

import callbacks.ItemListener;

/**
 * What an item adapter is built for: the owner of the list, told of clicks on its rows.
 */
public interface ItemSource extends ItemListener {
}
