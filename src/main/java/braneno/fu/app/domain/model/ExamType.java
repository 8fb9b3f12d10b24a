/*
 * Enum of exam categories. It is made serializable through a kotlinx simple enum serializer that
 * is built lazily and returned by Companion.serializer.
 */
package braneno.fu.app.domain.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

import app.serial.SerializableWith;

@SerializableWith
public enum ExamType {
    CET4, CET6, IELTS, TOEFL, GRE, GMAT, SAT, NPEE, OTHER;

    private static final EnumEntries<ExamType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    /**
     * PUBLICATION mode lets racing threads each build a serializer, but every caller gets the
     * first one stored.
     */
    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ExamType::createSerializer);

    private static final KSerializer buildSerializer() {
        // The encoded form uses the constant names under this serial name, so renaming a constant
        // or this string changes the encoded text, and text written before the rename no longer
        // decodes.
        return EnumsKt.createSimpleEnumSerializer("braneno.fu.app.domain.model.ExamType", values());
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    public static EnumEntries<ExamType> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public final KSerializer<ExamType> serializer() {
            return (KSerializer) ExamType.$cachedSerializer$delegate.getValue();
        }
    }
}
