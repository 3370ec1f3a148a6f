// Stand-in (stubs/) for the TBS file reader (com.tencent.tbs.reader.TbsFileInterfaceImpl), a
// document renderer that can't run here: openFileReader shows the opened file's name and size in a
// TextView added to the given container; closeFileReader removes it. Not the real library.
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class TbsFileInterfaceImpl {
    /** openFileReader results. */
    public static final int OK = 0, ERROR_NO_FILE = -1, ERROR_UNSUPPORTED = -2;
    private static final Set<String> EXTENSIONS = new HashSet<>(Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "csv", "rtf", "epub"));
    private static TbsFileInterfaceImpl instance;

    private FrameLayout container;
    private TextView view;

    private TbsFileInterfaceImpl() {
    }

    public static synchronized TbsFileInterfaceImpl getInstance() {
        if (instance == null) instance = new TbsFileInterfaceImpl();
        return instance;
    }

    public static boolean canOpenFileExt(String ext) {
        return ext != null && EXTENSIONS.contains(ext.toLowerCase(Locale.ROOT));
    }

    /** Bundle keys read: "filePath", "fileExt" (else the path's extension). Returns OK or an error code. */
    public int openFileReader(Context context, Bundle bundle, ITbsReaderCallback callback, FrameLayout container) {
        // The callback is never called in this stub, while the TBS reader reports its actions
        // through it.
        closeFileReader();
        String path = bundle == null ? null : bundle.getString("filePath");
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) return ERROR_NO_FILE;
        String ext = bundle.getString("fileExt");
        if (ext == null) ext = path.substring(path.lastIndexOf('.') + 1);
        if (!canOpenFileExt(ext)) return ERROR_UNSUPPORTED;
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(file.getName() + "\n" + size(file.length()));
        container.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.container = container;
        this.view = tv;
        return OK;
    }

    private static String size(long bytes) {
        if (bytes < 1024) return bytes + " B";
        double v = bytes;
        String[] units = {"KB", "MB", "GB"};
        int u = -1;
        while (v >= 1024 && u < units.length - 1) {
            v /= 1024;
            u++;
        }
        return String.format(Locale.ROOT, "%.1f %s", v, units[u]);
    }

    public void closeFileReader() {
        if (container != null && view != null) container.removeView(view);
        container = null;
        view = null;
    }
}
