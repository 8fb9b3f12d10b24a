package layout;

import android.util.SparseArray;

import androidx.core.content.b_2;

import java.util.function.Function;

/**
 * The view ids of a self-rendered ad's layout, as GroMore's view binder (bridge key 8071) answers
 * them: asked one by one by these codes; an id the binder does not give is 0 (no view).
 */
public final class LayoutIds {
    public static final int LOGO = 1, MEDIA = 2, IMAGE = 3, GROUP_IMAGE = 4, GROUP_IMAGE2 = 5, GROUP_IMAGE3 = 6;

    public final int logoViewId;
    public final int mediaViewId;
    public final int imageViewId;
    public final int multiImageViewId;
    public final int multiImage2ViewId;
    public final int multiImage3ViewId;

    public LayoutIds(Function binder) {
        logoViewId = id(binder, LOGO);
        mediaViewId = id(binder, MEDIA);
        imageViewId = id(binder, IMAGE);
        multiImageViewId = id(binder, GROUP_IMAGE);
        multiImage2ViewId = id(binder, GROUP_IMAGE2);
        multiImage3ViewId = id(binder, GROUP_IMAGE3);
    }

    private static int id(Function binder, int code) {
        if (binder == null) return 0;
        SparseArray<Object> request = new SparseArray<>();
        b_2.B(code, request, -99999987, -99999985, Integer.class);
        Object id = binder.apply(request);
        return id instanceof Integer ? (Integer) id : 0;
    }
}
