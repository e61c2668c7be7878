// Stand-in for Matisse (not served): only the member this app calls. The album is a system image
// picker started by the base library's CameraOrChooseDialog.
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    private static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private Matisse() {
    }

    /** The picked images: the selection list extra if there is one, else the result's data Uri. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> selection = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (selection != null) {
            return selection;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
