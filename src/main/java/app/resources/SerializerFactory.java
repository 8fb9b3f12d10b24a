/*
 * Acts as a numbered Function0 whose invoke builds one value chosen by the kind fixed at
 * construction. An instance can therefore be passed to kotlin.LazyKt.lazy and evaluated on first
 * access, as ProviderHolder does with kind 0. Kind 0 builds a FontResource, and kinds 1 and 2
 * return what GMTDate.b() and GMTDate.a() give. Kinds 3 to 7 return serializer singletons, and the
 * rest build a new kotlinx.serialization.internal.d around another serializer, with 0 as the
 * second argument.
 */
package app.resources;

import io.ktor.util.date.GMTDate;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.p0;
import kotlinx.serialization.internal.p1;

import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.ResourceItem;

import serializers.CustomSerializer;
import serializers.EntrySerializer;
import serializers.FieldSerializer;
import serializers.ItemSerializer;
import serializers.ValueSerializer;

import braneno.fu.app.data.remote.dto.Banner$$serializer;
import braneno.fu.app.data.remote.dto.BookWordRelationDto$$serializer;
import braneno.fu.app.data.remote.dto.ContentResourceVersionDto$$serializer;
import braneno.fu.app.data.remote.dto.Popup$$serializer;
import braneno.fu.app.data.remote.dto.RootFamilyGraphEnvelopeDto$$serializer;
import braneno.fu.app.data.remote.dto.RootFamilyGraphVersionRequestDto$$serializer;
import braneno.fu.app.data.remote.dto.Shortcut$$serializer;
import braneno.fu.app.data.remote.dto.TabConfig$$serializer;
import braneno.fu.app.data.remote.dto.UserProgressPullDto$$serializer;
import braneno.fu.app.data.remote.dto.UserProgressPushDto$$serializer;
import braneno.fu.app.data.remote.dto.VocabularyBookDto$$serializer;
import braneno.fu.app.data.remote.dto.WordAffixContentDto$$serializer;
import braneno.fu.app.data.remote.dto.WordContentBlobDto$$serializer;

public final class SerializerFactory implements Function0 {
    /**
     * Final, so every invoke on one instance takes the same branch of the switch.
     */
    public final int kind;

    public SerializerFactory(int i) {
        this.kind = i;
    }

    // The kind selects which value is built: the font resource, date serializers or list serializers.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds a fresh FontResource on each call, holding one ResourceItem with
                // an empty qualifier set and -1L for both long arguments. Wrapped in
                // ProviderHolder's Lazy, it is built once and shared.
                return new FontResource("font:bb_pally_regular",
                        SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/braneno.composeapp.generated.resources/font/bb_pally_regular.otf", -1L, -1L)));
            case 1:
                // Kinds 1 and 2 hand back whatever GMTDate.b() and GMTDate.a() return at the
                // moment invoke runs.
                return GMTDate.b();
            case 2:
                return GMTDate.a();
            case 3:
                // Kinds 3 to 7 return existing INSTANCE singletons, so repeated calls give the
                // same object.
                return CustomSerializer.INSTANCE;
            case 4:
                return ValueSerializer.INSTANCE;
            case 5:
                return ItemSerializer.INSTANCE;
            case 6:
                return EntrySerializer.INSTANCE;
            case 7:
                return FieldSerializer.INSTANCE;
            case 8:
                return new kotlinx.serialization.internal.d(BookWordRelationDto$$serializer.INSTANCE, 0);
            case 9:
                // Kinds 9, 11, 12, 13, 17, 18, 21 and 24 make the same construction from p1.a, and
                // kind 28 uses p0.a. Every other kind from 8 up wraps a generated $$serializer
                // INSTANCE, and each call makes a new object.
                return new kotlinx.serialization.internal.d(p1.a, 0);
            case 10:
                return new kotlinx.serialization.internal.d(ContentResourceVersionDto$$serializer.INSTANCE, 0);
            case 11:
                return new kotlinx.serialization.internal.d(p1.a, 0);
            case 12:
                return new kotlinx.serialization.internal.d(p1.a, 0);
            case 13:
                return new kotlinx.serialization.internal.d(p1.a, 0);
            case 14:
                return new kotlinx.serialization.internal.d(Banner$$serializer.INSTANCE, 0);
            case 15:
                return new kotlinx.serialization.internal.d(Popup$$serializer.INSTANCE, 0);
            case 16:
                return new kotlinx.serialization.internal.d(Shortcut$$serializer.INSTANCE, 0);
            case 17:
                return new kotlinx.serialization.internal.d(p1.a, 0);
            case 18:
                return new kotlinx.serialization.internal.d(p1.a, 0);
            case 19:
                return new kotlinx.serialization.internal.d(UserProgressPushDto$$serializer.INSTANCE, 0);
            case 20:
                return new kotlinx.serialization.internal.d(UserProgressPullDto$$serializer.INSTANCE, 0);
            case 21:
                return new kotlinx.serialization.internal.d(p1.a, 0);
            case 22:
                return new kotlinx.serialization.internal.d(RootFamilyGraphVersionRequestDto$$serializer.INSTANCE, 0);
            case 23:
                return new kotlinx.serialization.internal.d(RootFamilyGraphEnvelopeDto$$serializer.INSTANCE, 0);
            case 24:
                return new kotlinx.serialization.internal.d(p1.a, 0);
            case 25:
                return new kotlinx.serialization.internal.d(TabConfig$$serializer.INSTANCE, 0);
            case 26:
                return new kotlinx.serialization.internal.d(VocabularyBookDto$$serializer.INSTANCE, 0);
            case 27:
                return new kotlinx.serialization.internal.d(WordAffixContentDto$$serializer.INSTANCE, 0);
            case 28:
                return new kotlinx.serialization.internal.d(p0.a, 0);
            // Kind 29 reaches this branch, and so does any number outside 0 to 28, negative
            // included. For example, SerializerFactory(-1) or SerializerFactory(30) also yields
            // the WordContentBlobDto wrapper with no error.
            default:
                return new kotlinx.serialization.internal.d(WordContentBlobDto$$serializer.INSTANCE, 0);
        }
    }
}
