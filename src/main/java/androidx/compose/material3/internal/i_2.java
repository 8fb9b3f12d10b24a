/*
 * Wraps several no-argument actions behind one selector. A generic constructor stores up to four
 * captured objects, and a dedicated one fixes selector 3, which clears a selection held in three
 * mutable states and then fires a session callback. The last branch turns a list of word items
 * into a numbered text block and hands it, with derived titles, to a share callback as one
 * request. Each branch reads only the fields it casts.
 */
package androidx.compose.material3.internal;

import android.content.Context;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;
import androidx.navigationevent.NavigationEventInfo;
import androidx.navigationevent.compose.NavigationEventState;
import androidx.navigationevent.compose.RememberNavigationEventStateKt;
import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.WorkForegroundUpdater;

import java.util.List;
import java.util.UUID;

import kotlin.collections.g0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.n_2;

import kotlinx.coroutines.c0_2;

import strings.StringConcat;

import braneno.ads.app.platform.PageShareRequest;
import braneno.app.ui.feature_vocabulary.list.RootWordItem;

/**
 * Several lambdas merged into a single class; invoke delegates to a different method
 * depending on the selector {@code a}.
 */
public final class i_2 implements Function0 {
    public final int a;
    public final Object b;
    public final Object e;
    public final Object c;
    public final Object d;

    /**
     * Pins the selector to 3 and puts the node-id state in e rather than c, matching the reads in
     * case 3. The border and outer-ring path states go to c and d.
     */
    public i_2(com.dk.pelsaza.a_2 visualSession, MutableState selectedRootNodeId, MutableState selectionBorderPathRef,
            MutableState selectionOuterRingPathRef) {
        this.a = 3;
        this.b = visualSession;
        this.e = selectedRootNodeId;
        this.c = selectionBorderPathRef;
        this.d = selectionOuterRingPathRef;
    }

    /**
     * Stores the arguments in order into b, c, d and e, so each branch receives them in
     * constructor order.
     */
    public i_2(Object first, Object second, Object third, Object fourth, int selector) {
        this.a = selector;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BasicTooltipKt.a((Function0) this.b, (TooltipState) this.c, (c0_2) this.d, (MutableState) this.e);
            case 1:
                return RememberNavigationEventStateKt.a((NavigationEventState) this.b, (NavigationEventInfo) this.c, (List) this.d, (List) this.e);
            case 2:
                return WorkForegroundUpdater.a((WorkForegroundUpdater) this.b, (UUID) this.c, (ForegroundInfo) this.d, (Context) this.e);
            case 3:
                com.dk.pelsaza.a_2 visualSession = (com.dk.pelsaza.a_2) this.b;
                MutableState selectedRootNodeId$delegate = (MutableState) this.e;
                MutableState selectionBorderPathRef$delegate = (MutableState) this.c;
                MutableState selectionOuterRingPathRef$delegate = (MutableState) this.d;
                // The node id becomes -2 and both path states get whatever
                // kotlin.collections.b0.w() returns. All three are set before the session callback
                // runs, so anything it reads from them is already reset.
                selectedRootNodeId$delegate.setValue(-2);
                selectionBorderPathRef$delegate.setValue(kotlin.collections.b0.w());
                selectionOuterRingPathRef$delegate.setValue(kotlin.collections.b0.w());
                visualSession.i.invoke();
                return kotlin.u.a;
            default:
                List items = (List) this.b;
                Function1 onShareReady = (Function1) this.c;
                String groupLabel = (String) this.d;
                String sideAffix = (String) this.e;
                // An empty list builds no message and never calls the share callback, but the
                // branch still returns kotlin.u.a.
                if (!items.isEmpty()) {
                    // The title, share title and share text each join a fixed phrase with the
                    // group label, and the share text also gets a fixed suffix.
                    String title = StringConcat.concat("\u5bfc\u51fa", groupLabel);
                    String shareTitle = StringConcat.concat("\u8bb0\u5fc6\u5c0f\u52a9\u624b", groupLabel);
                    String shareText = StringConcat.concatWithSuffix("\u6211\u6574\u7406\u4e86\u4e00\u7ec4", groupLabel, "\uff0c\u4e00\u8d77\u7528\u8bcd\u6839\u8bcd\u7f00\u7cfb\u7edf\u8bb0\u5355\u8bcd");
                    // The header starts from the builder j_2.s gives for the label. It adds a
                    // separator and the side affix only when n_2.v0 reports false, then a count
                    // line. For example, three items append the count 3 and a blank line before
                    // the first entry.
                    StringBuilder stringBuilder = androidx.compose.foundation.text.selection.j_2.s(groupLabel);
                    if (!n_2.v0(sideAffix)) {
                        stringBuilder.append(" \u8def ");
                        stringBuilder.append(sideAffix);
                    }
                    stringBuilder.append("\n\u5171 ");
                    stringBuilder.append(items.size());
                    stringBuilder.append(" \u8bcd\n\n");
                    int index = 0;
                    for (Object item : items) {
                        int position = index + 1;
                        // The index can only go negative after int overflow; in that case g0_2.u()
                        // is called and the branch ends by throwing.
                        if (index < 0) {
                            g0_2.u();
                            throw null;
                        }
                        RootWordItem word = (RootWordItem) item;
                        // Each entry is its position, ". ", the word, an optional space and IPA, a
                        // newline, an optional root line and the definition. With two items the
                        // entries start with "1. " and "2. ".
                        stringBuilder.append(position);
                        stringBuilder.append(". ");
                        String word2 = word.word;
                        String rootMeaning = word.rootMeaning;
                        String root = word.root;
                        String ipa = word.ipa;
                        stringBuilder.append(word2);
                        if (!n_2.v0(ipa)) {
                            stringBuilder.append(" ");
                            stringBuilder.append(ipa);
                        }
                        stringBuilder.append("\n");
                        if (!n_2.v0(root)) {
                            stringBuilder.append("\u8bcd\u6839\uff1a");
                            stringBuilder.append(root);
                            // The meaning is appended only inside a present root, so a meaning
                            // without a root is dropped.
                            if (!n_2.v0(rootMeaning)) {
                                stringBuilder.append(" \u8def ");
                                stringBuilder.append(rootMeaning);
                            }
                            stringBuilder.append("\n");
                        }
                        stringBuilder.append(word.definition);
                        // No blank line after the last entry
                        if (index != g0_2.h(items)) {
                            stringBuilder.append("\n\n");
                        }
                        index = position;
                    }
                    String shareMessage = stringBuilder.toString();
                    // The request gets the title, built message, raw label, share title, share
                    // text and a fixed string constant, in that order.
                    onShareReady.invoke(new PageShareRequest(title, shareMessage, groupLabel, shareTitle, shareText, "https://www.vocab-share.example/share/vocabulary"));
                }
                return kotlin.u.a;
        }
    }
}
