// Stand-in for Kuaishou's commercial-logger AdsRuntimeConfig: the sink that events are logged to.
package com.kwai.adclient.kscommerciallogger.api;

public interface AdsRuntimeConfig {
    void log(String tag, String message);
}
