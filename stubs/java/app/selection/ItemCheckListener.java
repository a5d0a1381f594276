// Stand-in for a checked-item listener (onItemChecked(position, checked)) under a relocated name.
package app.selection;

public interface ItemCheckListener {
    void onItemChecked(int position, boolean checked);
}
