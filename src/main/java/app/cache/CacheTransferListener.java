/*
 * Records each network URI's Content-Length in CacheManager.contentLengths as bytes arrive;
 * CacheManager.createDataSourceFactory attaches it to the upstream factory. Only
 * onBytesTransferred does work; the other callbacks read CacheManager.cache into a local and
 * return.
 */
package app.cache;

import db.AdLogger;

import j6.DataSourceResponse;
import j6.DataSpec;
import j6.TransferListener;

import k6.Cache2;

import java.util.List;
import java.util.Map;

/**
 * Transfer listener that caches content length information.
 * Extracts Content-Length header values and stores them in a map.
 */
public final class CacheTransferListener implements TransferListener {

    @Override
    public void onTransferInitializing(DataSpec dataSpec, boolean isNetwork) {
        Cache2 cache = CacheManager.cache;

    }

    /**
     * Keeps only the first positive length per URL. If a URL already has 5000 stored, a later
     * response with Content-Length 2000 is ignored. Zero, negative or absent values store nothing,
     * so a later response for that URL can still set it.
     */
    @Override
    public void onBytesTransferred(DataSourceResponse dataSource, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        try {
            if (isNetwork
                    && dataSource.getHeaders() != null
                    && dataSpec != null
                    && dataSpec.uri != null) {
                String url = dataSpec.uri.toString();
                if (url != null) {

                    Long existingLength = CacheManager.contentLengths.get(url);
                    long maxLength = (existingLength != null && existingLength > 0) ?
                            existingLength : -1;

                    if (maxLength <= 0) {
                        Map<String, List<String>> headers = dataSource.getHeaders();
                        if (headers.containsKey("Content-Length")) {
                            long contentLength = Long.parseLong(headers.get("Content-Length").get(0));
                            if (contentLength > 0) {
                                CacheManager.contentLengths.put(url, contentLength);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AdLogger.logException("CacheManager", "onBytesTransferred error:" , e);
        }
    }

    @Override
    public void onTransferEnd(boolean isNetwork) {
        if (isNetwork) {
            Cache2 cache = CacheManager.cache;
        }
    }

    @Override
    public void onTransferStart(DataSpec dataSpec, boolean isNetwork) {
        if (isNetwork) {
            Cache2 cache = CacheManager.cache;
        }
    }
}
