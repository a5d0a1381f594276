/*
 * Wraps single Android framework calls in static methods, either to build and fill a
 * ContentInfo.Builder or to clear the render effect on a RenderNode or a View by passing null.
 * Both ContentInfo and setRenderEffect exist only from API level 31, so callers must check the SDK
 * level before calling them.
 */
package ai.meldavex.campaign;

import android.content.ClipData;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public abstract class RenderHelper {
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void clearRenderNodeEffect(RenderNode node) {
        node.setRenderEffect(null);
    }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentInfoLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentInfoExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
