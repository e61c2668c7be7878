// Stand-in for Matisse (not served): only the member this app calls. The album is a system image
// picker started by the base library's CameraOrChooseDialog.
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    private Matisse() {
    }

    /** The picked image: the system picker's result Uri (an empty list when there is none). */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
