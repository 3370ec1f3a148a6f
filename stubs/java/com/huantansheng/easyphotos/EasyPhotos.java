// Stand-in (stubs/) for EasyPhotos (com.huantansheng.easyphotos): createAlbum / createCamera build
// a request that starts the system picker (ACTION_GET_CONTENT for images, videos or both) or the
// camera (MediaStore.ACTION_IMAGE_CAPTURE into a FileProvider file) for the caller's request code.
// The library's own gallery UI is not rebuilt. Not the real library.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EasyPhotos {
    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
        // Here useWidth is ignored and the ImageEngine is only stored; EasyPhotos instead opens
        // its own album screen, which loads thumbnails through that engine, and here the system
        // picker is shown.
        return new AlbumBuilder(activity, null, false, isShowCamera, engine);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
        return new AlbumBuilder(null, fragment, false, isShowCamera, engine);
    }

    public static AlbumBuilder createCamera(FragmentActivity activity, boolean useWidth) {
        // This stub returns whatever the system camera sends back, not the photo list that
        // EasyPhotos puts in its result, and cameraFile is never handed to the caller.
        return new AlbumBuilder(activity, null, true, true, null);
    }

    public static final class AlbumBuilder {
        private final Activity activity;
        private final Fragment fragment;
        private final boolean camera;
        private final boolean showCamera;
        private final ImageEngine engine;
        private String authority;
        private int count = 1;
        private boolean video, onlyVideo, cleanMenu = true;
        /** The file the camera writes to, once a camera request has started. */
        private File cameraFile;

        AlbumBuilder(Activity activity, Fragment fragment, boolean camera, boolean showCamera, ImageEngine engine) {
            this.activity = activity;
            this.fragment = fragment;
            this.camera = camera;
            this.showCamera = showCamera;
            this.engine = engine;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        /** Most items to pick; more than one allows a multiple selection. */
        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** Videos are offered as well as images. */
        public AlbumBuilder setVideo(boolean video) {
            this.video = video;
            return this;
        }

        public AlbumBuilder onlyVideo() {
            this.onlyVideo = true;
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean cleanMenu) {
            this.cleanMenu = cleanMenu;
            return this;
        }

        public void start(int requestCode) {
            Context context = activity != null ? activity : fragment.requireContext();
            Intent intent = camera ? cameraIntent(context) : pickIntent();
            try {
                if (fragment != null) fragment.startActivityForResult(intent, requestCode);
                else activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                // When no app handles the intent, this stub only logs it, so the caller's
                // onActivityResult never runs for this request code.
                Log.w("EasyPhotos", "no app handles " + intent.getAction(), e);
            }
        }

        private Intent pickIntent() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            if (onlyVideo) {
                i.setType("video/*");
            } else if (video) {
                i.setType("*/*");
                i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            } else {
                i.setType("image/*");
            }
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            return i;
        }

        private Intent cameraIntent(Context context) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) dir = new File(context.getFilesDir(), "Pictures");
            if (!dir.exists()) dir.mkdirs();
            cameraFile = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
            if (authority != null) {
                try {
                    Uri uri = FileProvider.getUriForFile(context, authority, cameraFile);
                    i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (RuntimeException e) {
                    // No provider path for the file: the camera then returns a thumbnail in the result.
                    Log.w("EasyPhotos", "no FileProvider path for " + cameraFile, e);
                }
            }
            return i;
        }
    }
}
