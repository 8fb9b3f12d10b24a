// Stand-in for the fusion SDK's landing page config: the app links a page opens only when its ad allows
// redirects (open list) and those it never opens (forbid list); both empty until the SDK's server config fills them.
package com.dalrilor.fusion;

import java.util.ArrayList;
import java.util.List;

public final class DpConfig {
    private static final DpConfig INSTANCE = new DpConfig();
    private final List<String> openList = new ArrayList<>(), forbidList = new ArrayList<>();

    public static DpConfig getInstance() { return INSTANCE; }

    public List<String> getOpenList() { return openList; }

    public List<String> getForbidList() { return forbidList; }
}
