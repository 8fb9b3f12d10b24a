/*
 * Adapts many different one-argument callbacks to the single Function1 type. Each instance pairs
 * one captured object with a case number, and invoke passes the incoming argument, together with
 * that object, to the matching helper. Both values are fixed at construction, so an instance
 * always takes the same branch on every call. Every branch but one casts both values and returns
 * whatever its helper returns. The caller must supply an argument of the type that the chosen
 * branch casts to.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.navigationevent.NavigationEventDispatcher;
import androidx.navigationevent.NavigationEventTransitionState;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;
import androidx.navigationevent.compose.RememberNavigationEventDispatcherOwnerKt;
import androidx.room.CoroutinesRoom;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import coil3.disk.f;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.LoggingKt;
import io.ktor.client.plugins.observer.ResponseObserverConfig;
import io.ktor.client.plugins.sse.DefaultClientSSESession;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.CodecsKt;
import io.ktor.http.ContentType;
import io.ktor.http.MimesKt;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.http.cio.MultipartEvent;
import io.ktor.network.sockets.SocketBase;
import io.ktor.utils.io.ByteReadChannel;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import okhttp3.ResponseBody;

// Shared one-argument lambda: classId selects which body runs with the captured target.
public final class e implements Function1 {
    /**
     * Selects the branch in invoke. The values 0 through 28 each have their own case. Any other
     * value, negative or larger, falls to the default branch, which treats the target as a
     * SocketBase and the argument as a Throwable.
     */
    public final int classId;
    /**
     * The captured object, passed as the first argument of the chosen helper. Its required type
     * depends on classId, for example ContextMenuState for 0 or LazyStaggeredGridState for 2. A
     * mismatch is only detected when invoke casts it.
     */
    public final Object target;

    /**
     * Takes the target first and classId second. Nothing is checked here, so a wrong pairing of
     * object and case number surfaces as a ClassCastException at the first invoke, not at
     * construction.
     */
    public e(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Both fields are read into locals once before the switch. Each branch then casts target
        // and argument to the types its helper declares, so a value of another type throws
        // ClassCastException. A null argument passes any of these casts and reaches the helper as
        // null.
        int classId = this.classId;
        Object target = this.target;
        switch (classId) {
            case 0:
                return ContextMenuGesturesKt.a((ContextMenuState) target, (Offset) argument);
            case 1:
                return LazyStaggeredGridIntervalContent.f((StaggeredGridItemSpan) target, (Integer) argument);
            case 2:
                return LazyStaggeredGridState.c((LazyStaggeredGridState) target, (Float) argument);
            case 3:
                return BasicTextContextMenuProviderKt.c((BasicTextContextMenuProvider) target, (DisposableEffectScope) argument);
            case 4:
                return PullToRefreshDefaults.h((PullToRefreshState) target, (ContentDrawScope) argument);
            case 5:
                return PullToRefreshKt.e((FloatProducer) target, (SemanticsPropertyReceiver) argument);
            case 6:
                // The only branch that hands the argument on without a cast, so an object of any
                // type reaches SnapshotStateObserver.c unchanged.
                return SnapshotStateObserver.c((SnapshotStateObserver) target, argument);
            case 7:
                return PlatformFontVariationSettings_androidKt.a((Density) target, (FontVariation.Setting) argument);
            case 8:
                return SavedStateHandleSaverKt.b((Saver) target, (MutableState) argument);
            case 9:
                return NavigationEventHandlerKt.j((NavigationEventState) target, (NavigationEventTransitionState) argument);
            case 10:
                return RememberNavigationEventDispatcherOwnerKt.a((NavigationEventDispatcher) target, (DisposableEffectScope) argument);
            case 11:
                return ((CoroutinesRoom.Companion) null).a((Callable) target, (SQLiteConnection) argument);
            case 12:
                return RoomConnectionManager.a((RoomConnectionManager) target, (SupportSQLiteDatabase) argument);
            case 13:
                return RoomDatabase.c((RoomDatabase) target, (DatabaseConfiguration) argument);
            case 14:
                return RoomSQLiteQuery.b((RoomSQLiteQuery) target, (SQLiteStatement) argument);
            case 15:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e((Locale) target, (SupportSQLiteDatabase) argument);
            case 16:
                // The only branch with no helper call. It sets the l field of the captured object
                // to true and returns Unit.INSTANCE.
                f disk = (f) target;
                IOException exception = (IOException) argument;
                disk.l = true;
                return Unit.INSTANCE;
            case 17:
                return ReceiveContentNode.a((ReceiveContentNode) target, (DragAndDropEvent) argument);
            case 18:
                // Branches 18, 20, 21, 24 and 28 and the default all take a Throwable as their
                // argument. Only the captured object differs: a client, an engine, a response
                // body, a session, a multipart part or a socket.
                return HttpClient.c((HttpClient) target, (Throwable) argument);
            case 19:
                return HttpClientConfig.e((HttpClientPlugin) target, (HttpClient) argument);
            case 20:
                return HttpClientKt.a((HttpClientEngine) target, (Throwable) argument);
            case 21:
                return OkHttpEngine.d((ResponseBody) target, (Throwable) argument);
            case 22:
                return LoggingKt.b((ByteReadChannel) target, (HttpResponse) argument);
            case 23:
                return LoggingKt.c((LogLevel) target, (ResponseObserverConfig) argument);
            case 24:
                return DefaultClientSSESession.a((DefaultClientSSESession) target, (Throwable) argument);
            case 25:
                // The argument must already be a boxed java.lang.Byte. An Integer holding the same
                // number, such as 65, fails this cast rather than being narrowed.
                return CodecsKt.b((StringBuilder) target, (Byte) argument);
            case 26:
                return MimesKt.a((ContentType) target, (String) argument);
            case 27:
                // Likewise, this needs a boxed Integer. A Long or Short with the same value throws
                // ClassCastException here.
                return CIOHeaders.a((CIOHeaders) target, (Integer) argument);
            case 28:
                return MultipartEvent.MultipartPart.a((MultipartEvent.MultipartPart) target, (Throwable) argument);
            // Catches every classId without a case of its own, such as 29 or -1. A mistyped case
            // number therefore lands here and fails the SocketBase cast unless the target happens
            // to be one.
            default:
                return SocketBase.c((SocketBase) target, (Throwable) argument);
        }
    }
}
