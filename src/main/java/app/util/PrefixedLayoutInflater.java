/*
 * A LayoutInflater that looks up bare tag names against three framework packages before the
 * default lookup, and whose clones keep the same lookup.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class PrefixedLayoutInflater extends LayoutInflater {
    public static final String[] CLASS_PREFIXES = {"android.widget.", "android.app.", "android.webkit."};

    public PrefixedLayoutInflater(Context context) {
        super(context);
    }

    @Override // android.view.LayoutInflater
    public final LayoutInflater cloneInContext(Context context) {
        // The int argument is ignored; it only selects the second constructor, so the clone is
        // still a PrefixedLayoutInflater.
        return new PrefixedLayoutInflater(context, 0);
    }

    @Override // android.view.LayoutInflater
    public final View onCreateView(String str, AttributeSet attributeSet) throws ClassNotFoundException {
        // Tries each framework package prefix before the default lookup.
        String[] strArr = CLASS_PREFIXES;
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            try {
                // A tag such as TextView resolves on the first prefix as android.widget.TextView;
                // a missing class throws, and the loop moves on.
                View createView = createView(str, strArr[i], attributeSet);
                if (createView != null) {
                    return createView;
                }
            } catch (ClassNotFoundException unused) {
            }
        }
        // The base class applies its own android.view. prefix and throws ClassNotFoundException if
        // that also fails.
        return super.onCreateView(str, attributeSet);
    }

    public PrefixedLayoutInflater(Context context, int i) {
        super(context);
    }
}
