/*
 * Wraps a MessageListResponse so that the ranges it returns are moved by an offset taken from an
 * OffsetExtractorInput, while the superclass keeps the original response.
 */
package timeline;

import app.bridge.ActionButtonScaleLayer;
import app.bridge.AffixGroup;
import app.bridge.MessageListResponse;
import app.bridge.ProgressSyncTaskScheduler;

import media.cache.OffsetExtractorInput;

public final class OffsetRangeSource extends ProgressSyncTaskScheduler {

    public final MessageListResponse delegate;
    public final OffsetExtractorInput offsetProvider;

    /**
     * original goes to the superclass, and source is what getShiftedRange queries, so the two may
     * be different objects.
     */
    public OffsetRangeSource(OffsetExtractorInput provider, MessageListResponse original, MessageListResponse source) {
        super(original);
        this.offsetProvider = provider;
        this.delegate = source;
    }

    // Shifts the position of both points from the delegate by the provider's offset.
    @Override
    public final ActionButtonScaleLayer getShiftedRange(long query) {
        ActionButtonScaleLayer range = this.delegate.getRange(query);
        // The offset is read on every call, not stored at construction. Example: points at 100 and
        // 250 with offset 40 become 140 and 290, and their keys are unchanged.
        long offset = offsetProvider.offset;
        return new ActionButtonScaleLayer(
                new AffixGroup(range.first.key, range.first.position + offset),
                new AffixGroup(range.second.key, range.second.position + offset)
        );
    }
}
