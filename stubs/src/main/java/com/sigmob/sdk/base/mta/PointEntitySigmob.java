// Stand-in for Sigmob's point entity: an event's option fields.
package com.sigmob.sdk.base.mta;

import java.util.HashMap;
import java.util.Map;

public class PointEntitySigmob {
    private Map<String, String> options = new HashMap<>();

    public Map<String, String> getOptions() { return options; }

    @SuppressWarnings("unchecked")
    public void setOptions(Map options) { this.options.putAll(options); }
}
