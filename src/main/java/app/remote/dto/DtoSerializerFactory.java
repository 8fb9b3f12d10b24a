/*
 * Maps a fixed integer kind to one serializer-related object, so a single class can stand in for
 * many zero-argument suppliers. The kind is set once in the constructor and read on every invoke
 * call, and nothing else is stored, so the result depends on kind alone. Most kinds wrap one
 * element serializer in a new object on each call; kinds 19, 23 and 26 return other shapes.
 */
package app.remote.dto;

import kotlin.jvm.functions.Function0;

import braneno.app.data.remote.api.LeaderboardEntryDto$$serializer;
import braneno.app.data.remote.api.UserBadgeDto$$serializer;
import braneno.app.data.remote.api.UserMessageDto$$serializer;
import braneno.fu.app.data.remote.dto.AudioResourceDto$$serializer;
import braneno.fu.app.data.remote.dto.CollocationDto$$serializer;
import braneno.fu.app.data.remote.dto.CommonMistakeDto$$serializer;
import braneno.fu.app.data.remote.dto.DefinitionDto$$serializer;
import braneno.fu.app.data.remote.dto.DerivativeDto$$serializer;
import braneno.fu.app.data.remote.dto.ExampleDto$$serializer;
import braneno.fu.app.data.remote.dto.MeaningEvolutionDto$$serializer;
import braneno.fu.app.data.remote.dto.PastExamDto$$serializer;
import braneno.fu.app.data.remote.dto.RootDto$$serializer;
import braneno.fu.app.data.remote.dto.RootFamilyDto$$serializer;
import braneno.fu.app.data.remote.dto.SynonymDto$$serializer;
import braneno.fu.app.data.remote.dto.WordContentDto$$serializer;
import braneno.fu.app.data.remote.dto.WordContentVersionRequestDto$$serializer;
import braneno.fu.app.data.remote.dto.WordDictionaryDto$$serializer;
import braneno.fu.app.data.remote.dto.WordRelationDto$$serializer;
import braneno.fu.app.data.remote.dto.WordRootContentDto$$serializer;

/**
 * Implements Kotlin's zero-argument function interface, so an instance can be passed wherever a
 * Function0 is expected and produces its value only when invoked.
 */
public final class DtoSerializerFactory implements Function0 {

    /**
     * kind is not range-checked here; any value outside 0 to 28 falls through to the default
     * branch in invoke.
     */
    public DtoSerializerFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Every call except kind 19 builds a fresh object, so a caller that wants one shared instance
     * has to keep the result itself.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return new kotlinx.serialization.internal.d(AudioResourceDto$$serializer.INSTANCE, 0);
            case 1: return new kotlinx.serialization.internal.d(CollocationDto$$serializer.INSTANCE, 0);
            case 2: return new kotlinx.serialization.internal.d(SynonymDto$$serializer.INSTANCE, 0);
            case 3: return new kotlinx.serialization.internal.d(RootFamilyDto$$serializer.INSTANCE, 0);
            case 4: return new kotlinx.serialization.internal.d(PastExamDto$$serializer.INSTANCE, 0);
            case 5: return new kotlinx.serialization.internal.d(CommonMistakeDto$$serializer.INSTANCE, 0);
            case 6: return new kotlinx.serialization.internal.d(MeaningEvolutionDto$$serializer.INSTANCE, 0);
            case 7: return new kotlinx.serialization.internal.d(DefinitionDto$$serializer.INSTANCE, 0);
            // Kinds 8, 10 and 20 build the same shape around the same element serializer, yet each
            // call still yields a separate object, and editing one of these cases leaves the
            // others unchanged.
            case 8: return new kotlinx.serialization.internal.d(kotlinx.serialization.internal.p1.a, 0);
            case 9: return new kotlinx.serialization.internal.d(RootDto$$serializer.INSTANCE, 0);
            case 10: return new kotlinx.serialization.internal.d(kotlinx.serialization.internal.p1.a, 0);
            case 11: return new kotlinx.serialization.internal.d(ExampleDto$$serializer.INSTANCE, 0);
            case 12: return new kotlinx.serialization.internal.d(DerivativeDto$$serializer.INSTANCE, 0);
            case 13: return new kotlinx.serialization.internal.d(WordContentDto$$serializer.INSTANCE, 0);
            // Kinds 14, 21, 22, 24 and 25 likewise share one element serializer with each other.
            case 14: return new kotlinx.serialization.internal.d(kotlinx.serialization.internal.p0.a, 0);
            case 15: return new kotlinx.serialization.internal.d(WordContentVersionRequestDto$$serializer.INSTANCE, 0);
            case 16: return new kotlinx.serialization.internal.d(WordDictionaryDto$$serializer.INSTANCE, 0);
            case 17: return new kotlinx.serialization.internal.d(WordRelationDto$$serializer.INSTANCE, 0);
            case 18: return new kotlinx.serialization.internal.d(WordRootContentDto$$serializer.INSTANCE, 0);
            // Kind 19 returns an existing static value rather than constructing anything, so every
            // call yields the same reference.
            case 19: return kotlin.u.a;
            case 20: return new kotlinx.serialization.internal.d(kotlinx.serialization.internal.p1.a, 0);
            case 21: return new kotlinx.serialization.internal.d(kotlinx.serialization.internal.p0.a, 0);
            case 22: return new kotlinx.serialization.internal.d(kotlinx.serialization.internal.p0.a, 0);
            // Kinds 23 and 26 are the only ones that pass two serializers and a trailing 1,
            // instead of one serializer and 0.
            case 23: return new kotlinx.serialization.internal.e0_2(kotlinx.serialization.internal.p0.a,
                    kotlinx.serialization.internal.k0_2.a, 1);
            case 24: return new kotlinx.serialization.internal.d(kotlinx.serialization.internal.p0.a, 0);
            case 25: return new kotlinx.serialization.internal.d(kotlinx.serialization.internal.p0.a, 0);
            case 26: return new kotlinx.serialization.internal.e0_2(kotlinx.serialization.internal.p0.a,
                    kotlinx.serialization.internal.k0_2.a, 1);
            // Kinds 27 and 28, like the default, use serializers from the api package rather than
            // the dto package.
            case 27: return new kotlinx.serialization.internal.d(LeaderboardEntryDto$$serializer.INSTANCE, 0);
            case 28: return new kotlinx.serialization.internal.d(UserBadgeDto$$serializer.INSTANCE, 0);
            // The default handles kind 29 and every other unmatched value, negatives included, so
            // an out-of-range kind quietly yields this wrapper instead of failing.
            default: return new kotlinx.serialization.internal.d(UserMessageDto$$serializer.INSTANCE, 0);
        }
    }

    /**
     * Final and assigned only in the constructor, so one instance returns the same kind of result
     * on every call.
     */
    public final int kind;
}
