/*
 * Packages four click actions as no-argument functions, with kind picking the action and the three
 * Object fields holding its inputs. The two constructors place their arguments in different
 * fields, so each kind must be built with the matching one: kind 0 and the default branch need the
 * ViewModel constructor, kinds 1 and 2 the MutableState one. invoke casts the fields to the types
 * its branch expects and returns Unit.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity;
import braneno.ads.app.platform.PlatformNotificationController;

public final class ProfileActionLambda implements Function0 {
    public final Object owner;
    public final Object payload;
    public final Object state;
    public final int kind;

    /**
     * Puts the second state into owner, where kinds 1 and 2 read it.
     */
    public ProfileActionLambda(Object obj, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.payload = obj;
        this.state = mutableState;
        this.owner = mutableState2;
    }

    /**
     * Puts the view model into owner and the third argument into state, as kind 0 and the default
     * branch expect.
     */
    public ProfileActionLambda(Object obj, ViewModel viewModel, Object obj2, int i) {
        this.kind = i;
        this.payload = obj;
        this.owner = viewModel;
        this.state = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReceivedMessageEntity receivedMessageEntity = (ReceivedMessageEntity) this.payload;
                ProfileMessageInboxViewModel profileMessageInboxViewModel = (ProfileMessageInboxViewModel) this.owner;
                MutableState mutableState = (MutableState) this.state;
                // Only an unread message triggers the mark-as-read call; the state is cleared to
                // null either way.
                if (!receivedMessageEntity.isRead()) {
                    profileMessageInboxViewModel.markMessageAsRead(receivedMessageEntity.getId());
                }
                mutableState.setValue(null);
                break;
            case 1:
                Function2 function2 = (Function2) this.payload;
                MutableState mutableState2 = (MutableState) this.state;
                MutableState mutableState3 = (MutableState) this.owner;
                // Both states are read at click time, so the callback gets their current values,
                // state first, then owner.
                function2.invoke(((Number) mutableState2.getValue()).intValue(), ((Number) mutableState3.getValue()).intValue());
                break;
            case 2:
                String str = (String) this.payload;
                MutableState mutableState4 = (MutableState) this.state;
                MutableState mutableState5 = (MutableState) this.owner;
                mutableState4.setValue(str);
                mutableState5.setValue(Boolean.TRUE);
                break;
            default:
                Function1 function1 = (Function1) this.payload;
                ProfileSettingsNotificationViewModel profileSettingsNotificationViewModel = (ProfileSettingsNotificationViewModel) this.owner;
                PlatformNotificationController platformNotificationController = (PlatformNotificationController) this.state;
                // The permission state is re-synced through the view model and controller first,
                // so the fixed message reaches the callback only after that sync returns.
                ProfileSettingsNotificationComposablesKt.syncNotificationPermissionState(profileSettingsNotificationViewModel, platformNotificationController);
                function1.invoke("\u63a8\u9001\u72b6\u6001\u5df2\u5237\u65b0");
                break;
        }
        return Unit.INSTANCE;
    }
}
