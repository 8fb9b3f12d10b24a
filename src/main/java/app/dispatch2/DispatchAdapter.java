/*
 * Bundles many unrelated single-method callbacks into one class whose integer kind, fixed at
 * construction, picks the branch each method runs. The largest branches of apply turn a subtitle
 * Cue into a Bundle (kind 23) and back (kind 22), using numeric span type ids 1 to 4 to rebuild
 * each span, and turn PNG bytes back into a Bitmap. Other apply branches read timing fields from a
 * TimeSample or pass values through. The c method parses serialized AEAD key protos into Key
 * objects after checking the type URL, proto version and sizes, with kind choosing among AES-EAX,
 * AES-GCM, AES-GCM-SIV and, by default, ChaCha20-Poly1305. Kinds that don't match a case fall
 * through to each method's default branch.
 */
package app.dispatch2;

import app.bridge.MediaPlayerHolder;
import bridge.prefetchRootFamilyGraphsAround;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import com.bririvan.sdk.startup.b_2;
import com.bririvan.sdk.t.a_2;

import ads.Closeables;

import com.google.common.base.o;
import com.google.crypto.tink.internal.c;
import com.google.crypto.tink.internal.t;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.y;
import com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad.BannerAdView;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.n_2;

import subtitle.Cue;
import subtitle.SpanBundler;
import subtitle.TypefaceSpan;
import subtitle.ColorSpan;
import subtitle.AnnotationSpan;
import subtitle.BoldSpan;

import common.CtaEventQueue;
import common.DismissCallback;
import common.ResultCallback;
import common.Checks;

import proto.AesGcmKey;
import proto.AesEaxKey;
import proto.AesGcmSivKey;
import proto.ChaCha20Poly1305Key;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import result.FailedResultBase;

import plan.DailyPlanUseCaseManager;

import aead.AesEaxKeyTemplates;
import aead.AesEaxParameters;
import aead.AesGcmKeyTemplates;
import aead.AesGcmParameters;
import crypto.aead.AesGcmSivKeyManager;
import crypto.aead.AesGcmSivKeyTemplates;
import crypto.aead.AesGcmSivKeys;
import crypto.aead.ChaCha20Poly1305KeyTypeManager;
import crypto.aead.ChaCha20Poly1305Keys;

import app.config2.SdkConfigHolder;

import bytes.ByteArrays;

import keys.Key;

import image.ImageSource;
import image.ImageSpec;

import provider.DefaultItemProvider;

import timing.Formats;
import timing.TimeSample;

public final class DispatchAdapter implements CtaEventQueue, a_2, prefetchRootFamilyGraphsAround, o, ResultCallback, DismissCallback, DailyPlanUseCaseManager, c {
    // Selects which of the implemented behaviours this instance performs.
    public final int kind;

    /**
     * Stores the selector without validation; any int is accepted, and values without a matching
     * case take each method's default branch.
     */
    public DispatchAdapter(int i) {
        this.kind = i;
    }

    /**
     * The banner view argument is not stored or read; this constructor only fixes kind at 19.
     */
    public DispatchAdapter(BannerAdView bannerAdView) {
        this.kind = 19;
    }

    @Override
    public void a() {
        // Delegates to b_2.c() whatever the kind.
        b_2.c();
    }

    /**
     * Kind 14 expects a FailedResultBase and does nothing beyond the null check done by getClass;
     * every other kind expects an ExecutorService and shuts it down, so a wrong argument type
     * raises ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 14:
                ((FailedResultBase) obj).getClass();
                return;
            default:
                ((ExecutorService) obj).shutdown();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        Object span;
        switch (this.kind) {
            case 12:
                // Identity mapping apart from the cast, which throws ClassCastException for any
                // object that is not an ImageSource.
                return (ImageSource) obj;
            case 13:
                MediaPlayerHolder holder = (MediaPlayerHolder) obj;
                // Calling getClass first makes a null holder fail with NullPointerException.
                holder.getClass();
                return holder.getClass().getSimpleName();
            case 20:
                // Boxes the raw start time; unlike the default branch, no special value is mapped
                // to zero here.
                return Long.valueOf(((TimeSample) obj).startTimeUs);
            case 21:
                return Long.valueOf(((TimeSample) obj).durationUs);
            case 22:
                Bundle bundle = (Bundle) obj;
                // Spans are restored only when text exists; if KEY_SPANS is absent the text is
                // kept as stored, plain or already styled.
                CharSequence text = bundle.getCharSequence(Cue.KEY_TEXT);
                if (text != null) {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(Cue.KEY_SPANS);
                    if (parcelableArrayList != null) {
                        SpannableString spannable = SpannableString.valueOf(text);
                        Iterator it = parcelableArrayList.iterator();
                        while (it.hasNext()) {
                            Bundle spanBundle = (Bundle) it.next();
                            int start = spanBundle.getInt(SpanBundler.KEY_START);
                            int end = spanBundle.getInt(SpanBundler.KEY_END);
                            int flags = spanBundle.getInt(SpanBundler.KEY_FLAGS);
                            // Defaults to -1 when the type key is missing, which falls into the
                            // default branch below and drops that span.
                            int type = spanBundle.getInt(SpanBundler.KEY_TYPE, -1);
                            BaseBundle params = spanBundle.getBundle(SpanBundler.KEY_PARAMS);
                            // Span type ids match the ones written in case 23; unknown types are skipped.
                            switch (type) {
                                case 1:
                                    // Types 1, 2 and 4 need the params bundle, so a missing one
                                    // throws NullPointerException here; type 3 carries no params.
                                    params.getClass();
                                    span = new TypefaceSpan(Objects.requireNonNull(params.getString(TypefaceSpan.KEY_TEXT)), params.getInt(TypefaceSpan.KEY_POSITION));
                                    break;
                                case 2:
                                    params.getClass();
                                    span = new ColorSpan(params.getInt(ColorSpan.KEY_SHAPE), params.getInt(ColorSpan.KEY_FILL), params.getInt(ColorSpan.KEY_POSITION));
                                    break;
                                case 3:
                                    span = new BoldSpan();
                                    break;
                                case 4:
                                    params.getClass();
                                    span = new AnnotationSpan(Objects.requireNonNull(params.getString(AnnotationSpan.KEY_VALUE)));
                                    break;
                                default:
                                    // Skips setSpan for an unknown type id, so one unrecognised
                                    // entry drops only that span and the rest are still applied.
                                    continue;
                            }
                            // Start, end and flags come straight from the span bundle;
                            // SpannableString.setSpan throws if they fall outside the text.
                            spannable.setSpan(span, start, end, flags);
                        }
                        text = spannable;
                    }
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.KEY_TEXT_ALIGNMENT);
                if (alignment == null) {
                    alignment = null;
                }
                Layout.Alignment storedMultiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT);
                Layout.Alignment multiRowAlignment = storedMultiRowAlignment != null ? storedMultiRowAlignment : null;
                // A directly stored Bitmap wins; the byte-array form, which kind 23 writes, is
                // decoded only when no parcelable bitmap is present.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.KEY_BITMAP);
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(Cue.KEY_BITMAP_BYTES);
                    // BitmapFactory returns null for bytes it cannot decode, so a corrupt image
                    // yields a Cue with no bitmap rather than an exception.
                    bitmap = byteArray != null ? BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length) : null;
                }
                String lineKey = Cue.KEY_LINE;
                // -Float.MAX_VALUE and Integer.MIN_VALUE act as the unset markers for the float
                // and int fields below.
                float line = -3.4028235E38f;
                int lineType = Integer.MIN_VALUE;
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = Cue.KEY_LINE_TYPE;
                    // Line and line type are read only as a pair: a bundle with KEY_LINE = 0.5 but
                    // no KEY_LINE_TYPE leaves line at -Float.MAX_VALUE and lineType at
                    // Integer.MIN_VALUE.
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(lineTypeKey);
                    }
                }
                String lineAnchorKey = Cue.KEY_LINE_ANCHOR;
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = Cue.KEY_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38f;
                String positionAnchorKey = Cue.KEY_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeKey = Cue.KEY_TEXT_SIZE;
                float textSize = -3.4028235E38f;
                int textSizeType = Integer.MIN_VALUE;
                // Same pairing rule as line: text size is kept only when its type key is also
                // present, otherwise both stay at their unset markers.
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = Cue.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(textSizeTypeKey);
                    }
                }
                String sizeKey = Cue.KEY_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38f;
                String bitmapHeightKey = Cue.KEY_BITMAP_HEIGHT;
                float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38f;
                String windowColorKey = Cue.KEY_WINDOW_COLOR;
                // When the colour key is absent the colour defaults to -16777216 and
                // windowColorSet stays false.
                int windowColor = bundle.containsKey(windowColorKey) ? bundle.getInt(windowColorKey) : -16777216;
                boolean windowColorSet = false;
                if (bundle.getBoolean(Cue.KEY_WINDOW_COLOR_SET, false)) {
                    // The flag alone is not enough; windowColorSet is true only when the flag is
                    // true and a colour value was actually stored.
                    windowColorSet = bundle.containsKey(windowColorKey);
                }
                String verticalTypeKey = Cue.KEY_VERTICAL_TYPE;
                // Missing vertical type becomes Integer.MIN_VALUE and missing shear becomes 0;
                // note the constructor takes textSizeType before textSize, the reverse of the
                // reading order above.
                return new Cue(text, alignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE, bundle.containsKey(Cue.KEY_SHEAR_DEGREES) ? bundle.getFloat(Cue.KEY_SHEAR_DEGREES) : 0.0f);
            case 23:
                Cue cue = (Cue) obj;
                Bitmap cueBitmap = cue.bitmap;
                Bundle result = new Bundle();
                CharSequence charSequence = cue.text;
                if (charSequence != null) {
                    result.putCharSequence(Cue.KEY_TEXT, charSequence);
                    // Only Spanned text carries spans; a plain String is written as text with no
                    // KEY_SPANS entry.
                    if (charSequence instanceof Spanned) {
                        Spanned spanned = (Spanned) charSequence;
                        ArrayList spanBundles = new ArrayList<>();
                        // Span classes are gathered in a fixed order, typeface, colour, bold,
                        // annotation, tagged 1 to 4; these ids must stay in step with the switch
                        // in kind 22.
                        for (TypefaceSpan typefaceSpan : spanned.getSpans(0, spanned.length(), TypefaceSpan.class)) {
                            Bundle spanParams = new Bundle();
                            spanParams.putString(TypefaceSpan.KEY_TEXT, typefaceSpan.text);
                            spanParams.putInt(TypefaceSpan.KEY_POSITION, typefaceSpan.position);
                            spanBundles.add(SpanBundler.bundleSpan(spanned, typefaceSpan, 1, spanParams));
                        }
                        for (ColorSpan colorSpan : spanned.getSpans(0, spanned.length(), ColorSpan.class)) {
                            Bundle spanParams = new Bundle();
                            spanParams.putInt(ColorSpan.KEY_SHAPE, colorSpan.shape);
                            spanParams.putInt(ColorSpan.KEY_FILL, colorSpan.fill);
                            spanParams.putInt(ColorSpan.KEY_POSITION, colorSpan.position);
                            spanBundles.add(SpanBundler.bundleSpan(spanned, colorSpan, 2, spanParams));
                        }
                        for (BoldSpan boldSpan : spanned.getSpans(0, spanned.length(), BoldSpan.class)) {
                            // Bold spans need no parameters, so null is passed; the reader builds
                            // type 3 without touching params.
                            spanBundles.add(SpanBundler.bundleSpan(spanned, boldSpan, 3, null));
                        }
                        for (AnnotationSpan annotationSpan : spanned.getSpans(0, spanned.length(), AnnotationSpan.class)) {
                            Bundle spanParams = new Bundle();
                            spanParams.putString(AnnotationSpan.KEY_VALUE, annotationSpan.value);
                            spanBundles.add(SpanBundler.bundleSpan(spanned, annotationSpan, 4, spanParams));
                        }
                        // KEY_SPANS is written only when at least one known span was found,
                        // matching the reader's null check.
                        if (!spanBundles.isEmpty()) {
                            result.putParcelableArrayList(Cue.KEY_SPANS, spanBundles);
                        }
                    }
                }
                // Every scalar field is written unconditionally, so a bundle from this branch
                // always passes the containsKey checks in kind 22 and restores unset markers as
                // the same sentinel values.
                result.putSerializable(Cue.KEY_TEXT_ALIGNMENT, cue.textAlignment);
                result.putSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
                result.putFloat(Cue.KEY_LINE, cue.line);
                result.putInt(Cue.KEY_LINE_TYPE, cue.lineType);
                result.putInt(Cue.KEY_LINE_ANCHOR, cue.lineAnchor);
                result.putFloat(Cue.KEY_POSITION, cue.position);
                result.putInt(Cue.KEY_POSITION_ANCHOR, cue.positionAnchor);
                result.putInt(Cue.KEY_TEXT_SIZE_TYPE, cue.textSizeType);
                result.putFloat(Cue.KEY_TEXT_SIZE, cue.textSize);
                result.putFloat(Cue.KEY_SIZE, cue.size);
                result.putFloat(Cue.KEY_BITMAP_HEIGHT, cue.bitmapHeight);
                result.putBoolean(Cue.KEY_WINDOW_COLOR_SET, cue.windowColorSet);
                result.putInt(Cue.KEY_WINDOW_COLOR, cue.windowColor);
                result.putInt(Cue.KEY_VERTICAL_TYPE, cue.verticalType);
                result.putFloat(Cue.KEY_SHEAR_DEGREES, cue.shearDegrees);
                if (cueBitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Checks.checkState is given the result of compress, so a bitmap that fails to
                    // encode stops serialization instead of writing empty bytes.
                    Checks.checkState(cueBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    // The bitmap travels only as PNG bytes, never as a parcelable, which is why
                    // kind 22 falls back to decoding KEY_BITMAP_BYTES.
                    result.putByteArray(Cue.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return result;
            default:
                long time = ((TimeSample) obj).startTimeUs;
                // Maps that one exact value to 0 and passes every other start time through; for
                // example 5000 stays 5000.
                return Long.valueOf(time == -9223372036854775807L ? 0L : time);
        }
    }

    @Override
    public void b() {
    }

    @Override
    public Key c(t keySerialization) throws GeneralSecurityException {
        Key parsedKey;
        switch (this.kind) {
            case 26:
                if (!((String) keySerialization.a).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    // Proto parse errors are caught below and rethrown as GeneralSecurityException
                    // with a fixed message; the original cause is not attached.
                    AesEaxKey protoKey = AesEaxKey.parseFrom((ByteString) keySerialization.c, y.a());
                    if (protoKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size = protoKey.getKeyValue().size();
                    // AES-EAX accepts only 16, 24 or 32 byte keys; a 20-byte key throws
                    // InvalidAlgorithmParameterException with size 20 in the message.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    int ivSize = protoKey.getParams().getIvSize();
                    // IV size must be 12 or 16 bytes; the tag size is fixed at 16 when the
                    // parameters are built.
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                    }
                    // The serialization's output prefix type in e_3 chooses the variant stored in
                    // the parameters.
                    AesGcmSivKeyTemplates variant = AesEaxKeyTemplates.templateFor((OutputPrefixType) keySerialization.e_3);
                    com.google.common.reflect.y builder = new com.google.common.reflect.y(25, false);
                    builder.c_3 = null;
                    builder.d = null;
                    builder.b = new AesEaxParameters(size, ivSize, 16, variant);
                    builder.c_3 = new SdkConfigHolder(ByteArrays.wrap(protoKey.getKeyValue().toByteArray()), 14);
                    // The builder gets the parameters, the wrapped key bytes and the Integer from
                    // the serialization's f field before s() builds the key.
                    builder.d = (Integer) keySerialization.f;
                    return builder.s();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 27:
                if (!((String) keySerialization.a).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKey protoKey2 = AesGcmKey.parseFrom((ByteString) keySerialization.c, y.a());
                    if (protoKey2.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size2 = protoKey2.getKeyValue().size();
                    if (size2 != 16 && size2 != 24 && size2 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size2)));
                    }
                    AesGcmSivKeyTemplates variant2 = AesGcmKeyTemplates.templateFor((OutputPrefixType) keySerialization.e_3);
                    com.google.common.reflect.y builder2 = new com.google.common.reflect.y(26, false);
                    builder2.c_3 = null;
                    builder2.d = null;
                    // AES-GCM takes only the key size from the proto; IV size 12 and tag size 16
                    // are fixed here.
                    builder2.b = new AesGcmParameters(size2, 12, 16, variant2);
                    builder2.c_3 = new SdkConfigHolder(ByteArrays.wrap(protoKey2.getKeyValue().toByteArray()), 14);
                    builder2.d = (Integer) keySerialization.f;
                    return builder2.t();
                } catch (InvalidProtocolBufferException e2) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 28:
                if (!((String) keySerialization.a).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    AesGcmSivKey protoKey3 = AesGcmSivKey.parseFrom((ByteString) keySerialization.c, y.a());
                    if (protoKey3.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int size3 = protoKey3.getKeyValue().size();
                    // AES-GCM-SIV is stricter than the other AES branches: 24-byte keys are
                    // rejected, only 16 or 32 pass.
                    if (size3 != 16 && size3 != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size3)));
                    }
                    AesGcmSivKeyTemplates variant3 = AesGcmSivKeys.templateFor((OutputPrefixType) keySerialization.e_3);
                    com.google.common.reflect.y builder3 = new com.google.common.reflect.y(27, false);
                    builder3.c_3 = null;
                    builder3.d = null;
                    // Unlike EAX and GCM, the parameters here hold just the key size and variant,
                    // with no IV or tag size.
                    builder3.b = new AesGcmSivKeyManager(size3, variant3);
                    builder3.c_3 = new SdkConfigHolder(ByteArrays.wrap(protoKey3.getKeyValue().toByteArray()), 14);
                    builder3.d = (Integer) keySerialization.f;
                    return builder3.u();
                } catch (InvalidProtocolBufferException e3) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            default:
                // ChaCha20-Poly1305 is the fallback for every kind other than 26, 27 and 28.
                if (!((String) keySerialization.a).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305Key protoKey4 = ChaCha20Poly1305Key.parseFrom((ByteString) keySerialization.c, y.a());
                    if (protoKey4.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // No key length check is made in this branch; the variant, wrapped key bytes
                    // and the Integer from f go to createKey as they are.
                    parsedKey = ChaCha20Poly1305KeyTypeManager.createKey(ChaCha20Poly1305Keys.templateFor((OutputPrefixType) keySerialization.e_3), new SdkConfigHolder(ByteArrays.wrap(protoKey4.getKeyValue().toByteArray()), 14), (Integer) keySerialization.f);
                    return parsedKey;
                } catch (InvalidProtocolBufferException e4) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
        }
    }

    @Override
    public MediaPlayerHolder[] getProviders() {
        // Each call builds a new one-element array; kind 11 supplies an ImageSpec for
        // Formats.IMAGE_FORMAT with 16, every other kind a DefaultItemProvider.
        switch (this.kind) {
            case 11:
                return new MediaPlayerHolder[]{new ImageSpec(Formats.IMAGE_FORMAT, 16)};
            default:
                return new MediaPlayerHolder[]{new DefaultItemProvider()};
        }
    }

    @Override
    public void handleData(Object obj, n_2 extra) {
    }

    @Override
    public void invoke(Object obj) {
        // Throws whatever Closeables.toException builds from obj, so this method never returns
        // normally for any kind.
        throw Closeables.toException(obj);
    }
}
