package dialog;

/**
 * A dialog the app shows over its content (the modal browser); listeners are told when one is
 * shown.
 */
public interface DialogController {
}
