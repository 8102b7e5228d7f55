/*
 * Runs as a coroutine body that stamps a video with a new identifier and saves its progress
 * through MyLibraryViewModel. A coroutine builder calls create to bind the scope and continuation
 * to a new instance carrying the same view model and video. invoke chains create with
 * invokeSuspend, which does all the work in one pass without suspending. The video object is
 * changed in place, so every other holder of the same VideoInfo sees the new id.
 */
package app.library.progress;

import java.util.UUID;

import app.model.VideoInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that gives the video a fresh random uniqueId and then saves it through the view
 * model.
 */
@DebugMetadata(c = "com.raltator.pivideodownloader.ui.mylibrary.MyLibraryViewModel$downloadProgress$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set by create from the value passed in; invokeSuspend never reads it.
    public CoroutineScope scope;
    public final MyLibraryViewModel viewModel;
    public final VideoInfo video;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call builds a new instance rather than reusing this one, so the same lambda can be
        // started more than once with separate continuations.
        if (completion != null) {
            DownloadProgressSuspendLambda downloadProgressSuspendLambda = new DownloadProgressSuspendLambda(this.viewModel, this.video, completion);
            downloadProgressSuspendLambda.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) downloadProgressSuspendLambda;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DownloadProgressSuspendLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, so a failed resumption never reaches
        // the id update below.
        kotlin.ResultKt.throwOnFailure(result);
        VideoInfo videoInfo = this.video;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        // The id is replaced before the save call, so that call sees the new value, a
        // 36-character UUID string.
        videoInfo.uniqueId = uuid;
        this.viewModel.saveProgress(this.video);
        return Unit.INSTANCE;
    }

    public DownloadProgressSuspendLambda(MyLibraryViewModel viewModel, VideoInfo videoInfo, Continuation completion) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, completion);
        this.viewModel = viewModel;
        this.video = videoInfo;
    }
}
