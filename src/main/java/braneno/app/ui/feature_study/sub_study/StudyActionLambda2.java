/*
 * Holds three unrelated screen actions behind one Function0, chosen by kind. Kind 0 toggles an
 * AffixGroup's expanded flag in a SnapshotStateMap. Kind 1 builds a share message from the root
 * groups and passes a PageShareRequest to a callback. Kind 2, or any other value, resets two
 * MutableStates and then clears the graph controller's transient state. The owner, target and
 * state fields are cast per branch, so each kind relies on the constructor having stored the
 * matching types.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.b0;
import kotlin.collections.r;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.n_2;

import com.dk.pelsaza.GraphController;
import braneno.ads.app.platform.PageShareRequest;
import braneno.app.ui.common.SwitchLambda;

public final class StudyActionLambda2 implements Function0 {
    public final int kind;
    public final Object owner;
    public final MutableState state;
    public final Object target;

    /**
     * Used for kind 2: the first MutableState becomes state and the second becomes target, and
     * invoke sets each of them from its own b0.w() call.
     */
    public StudyActionLambda2(GraphController graphController, MutableState mutableState, MutableState mutableState2) {
        this.kind = 2;
        this.owner = graphController;
        this.state = mutableState;
        this.target = mutableState2;
    }

    /**
     * General form for kinds 0 and 1. Owner and target are typed Object and must match the casts
     * in the chosen branch, or invoke throws ClassCastException.
     */
    public StudyActionLambda2(Object obj, Object obj2, MutableState mutableState, int i) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.state;
        Object obj = this.target;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                // Flip the group's expanded flag; an unset flag falls back to the current query
                SnapshotStateMap snapshotStateMap = (SnapshotStateMap) obj2;
                String str = ((AffixGroup) obj).name;
                Boolean bool = (Boolean) snapshotStateMap.get(str);
                // Worked case: with no stored entry and n_2.v0(query) false, z stays true and the
                // map receives false. A stored true also leads to false, and a stored false leads
                // to true.
                boolean z = true;
                if (bool != null) {
                    z = bool.booleanValue();
                } else if (n_2.v0((String) mutableState.getValue())) {
                    z = false;
                }
                snapshotStateMap.put(str, Boolean.valueOf(!z));
                return Unit.INSTANCE;
            case 1:
                // Build the share text for the root dictionary page
                Function1 function1 = (Function1) obj2;
                // The list is read from the State once, so the count, the root sum and the preview
                // below all use the same snapshot of it.
                List categories = (List) ((State) obj).getValue();
                String query = (String) mutableState.getValue();
                int i2 = 0;
                // Sums the roots over every group, so groups holding 3 and 5 roots give i2 = 8; an
                // empty list yields 0 categories and 0 roots in the text.
                for (RootUiGroup rootUiGroup : (Iterable<RootUiGroup>) categories) {
                    i2 += rootUiGroup.roots.size();
                }
                // Preview text comes from r.V applied to r.v0(categories, 4), with "\n" and
                // SwitchLambda(29) among its arguments.
                String preview = r.V((Iterable) r.v0(categories, 4), "\n", null, null, new SwitchLambda(29), 30);
                StringBuilder sb = new StringBuilder();
                sb.append("\u6700\u8fd1\u80cc\u5355\u8bcd\u771f\u7684\u6709\u70b9\u4e0a\u5934\uff0c\u8fd9\u9875\u628a\u8bcd\u6839\u6309\u8bed\u4e49\u5206\u7c7b\u6392\u5f97\u5f88\u6e05\u695a\uff0c\u4e00\u4e2a root \u5f80\u5f80\u80fd\u987a\u624b\u5e26\u51fa\u4e00\u4e32\u5355\u8bcd\u3002\n\u73b0\u5728\u8fd9\u4e00\u9875\u4e00\u5171\u6574\u7406\u4e86 ");
                sb.append(categories.size());
                sb.append(" \u4e2a\u5206\u7c7b\u3001");
                sb.append(i2);
                sb.append(" \u4e2a\u8bcd\u6839\uff0c\u590d\u4e60\u7684\u65f6\u5019\u7279\u522b\u7701\u8111\u5b50\u3002");
                // The query sentence is added only when n_2.v0(query) is false, and the query is
                // written after passing through n_2.Y0. Likewise, the preview block is added only
                // when n_2.v0(preview) is false.
                if (!n_2.v0(query)) {
                    sb.append("\n\u6211\u521a\u521a\u8fd8\u641c\u4e86\u300c");
                    sb.append(n_2.Y0(query).toString());
                    sb.append("\u300d\uff0c\u76f8\u5173\u8bcd\u6839\u4f1a\u76f4\u63a5\u805a\u5728\u4e00\u8d77\uff0c\u627e\u8d77\u6765\u5f88\u5feb\u3002");
                }
                if (!n_2.v0(preview)) {
                    sb.append("\n\n\u968f\u624b\u622a\u51e0\u7ec4\u4f60\u611f\u53d7\u4e00\u4e0b\uff1a\n");
                    sb.append(preview);
                }
                String sb2 = sb.toString();
                // The message is rebuilt on every invoke and handed to the callback inside a
                // PageShareRequest whose other five strings are fixed.
                function1.invoke(new PageShareRequest("\u5206\u4eab\u8bcd\u6839\u5b57\u5178", sb2, "\u8bcd\u6839\u5b57\u5178", "\u6613\u8bb0\u8bcd\u6839\u5b57\u5178", "\u6309\u8bed\u4e49\u5206\u7c7b\u67e5\u770b\u8bcd\u6839\u3001\u53d8\u4f53\u548c\u6784\u8bcd\u4f8b\u5b50", "https://vocab.example"));
                return Unit.INSTANCE;
            default:
                GraphController graphController = (GraphController) obj2;
                MutableState mutableState2 = (MutableState) obj;
                Map w = b0.w();
                // Both MutableStates are set before clearTransientState runs, so anything that
                // callback reads already sees the new values.
                mutableState.setValue(w);
                mutableState2.setValue(b0.w());
                graphController.clearTransientState.invoke();
                return Unit.INSTANCE;
        }
    }
}
