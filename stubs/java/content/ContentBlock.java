// Stand-in for a Compose content lambda holder (an image with its arguments) under a relocated name.
package content;

import graphics.ImageSource;

public final class ContentBlock {
    public final ImageSource image;
    public final int key;
    public final Object[] arguments;

    public ContentBlock(ImageSource image, int key, Object[] arguments) {
        this.image = image;
        this.key = key;
        this.arguments = arguments;
    }
}
