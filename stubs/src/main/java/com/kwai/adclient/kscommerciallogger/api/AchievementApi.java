// Stand-in for Kuaishou's commercial-logger AchievementApi: the logger's config handle.
package com.kwai.adclient.kscommerciallogger.api;

public interface AchievementApi {
}
