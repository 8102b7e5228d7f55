package app.feedback.logcat;

import android.app.Application;

import com.raltator.videodownloader.sendfeedbacklibrary.data.local.SendFeedBackObj;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Starts loading the feedback data as soon as the object is built, and exposes the parsed result
 * through feedBackData. The loading coroutine is tied to job, which is cancelled when the view
 * model is cleared.
 */
public final class SendFeedBackViewModel extends AndroidViewModel {
    public final Application application;
    public final MutableLiveData<SendFeedBackObj> feedBackData;
    public CompletableJob job;
    public final CoroutineScope scope;

    public SendFeedBackViewModel(Application application) {
        super(application);
        if (application != null) {
            this.application = application;
            // job must exist before scope, because scope is built from it. onCleared later cancels
            // this same job.
            this.job = JobKt.Job(null);
            this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
            this.feedBackData = new MutableLiveData<>();
            // The IO dispatcher given here replaces the scope's main dispatcher for this coroutine
            // only. The null completion is never used, because launch builds its own task through
            // create.
            BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadFeedBackDataTask(this, null));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "applicationContext");
        throw null;
    }

    @Override
    protected void onCleared() {
        // This stops the load if it is still running, so the task does not post to feedBackData
        // after the view model is cleared.
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }
}
