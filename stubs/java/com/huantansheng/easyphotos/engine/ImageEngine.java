// Stand-in (stubs/) for EasyPhotos' image loading engine interface (com.huantansheng.easyphotos.engine):
// implemented by the app's GlideEngine and handed to EasyPhotos.createAlbum. The stand-in does not
// rebuild the gallery, so it only keeps the engine. Not the real library.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Only loadPhoto is declared in this stub; the EasyPhotos interface also declares methods for
 * loading GIFs and bitmaps.
 */
public interface ImageEngine {
    /** Loads the photo at uri into imageView. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
