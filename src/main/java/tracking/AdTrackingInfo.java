package tracking;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/** The ad a report is about: its tag, subtype, views and the advertised app. */
public final class AdTrackingInfo {
    /**
     * Plain mutable fields with no checks; each stays null until set.
     */
    public String tagId;
    public String adSubtype;
    public ArrayList subViews;
    public ConcurrentHashMap clickViewMap;
    public String appName;
    public String appPackage;
    public String appVersion;
}
