package privacy;

import android.widget.ImageView;
import android.widget.TextView;

/** A view that shows an ad's privacy icon and, optionally, its token text. */
public interface PrivacyViewProvider {
    /**
     * Two separate views, so the icon can show without the token text.
     */
    ImageView getPrivacyIcon();

    TextView getPrivacyTokenTextView();
}
