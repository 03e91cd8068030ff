/*
 * Drives TokenRefreshRetry's transformer with FakeDelegate and a call that counts its runs, then
 * checks how often each one ran. The schedulers are swapped for trampoline, so the chain runs on
 * the test thread and test() sees the outcome at once.
 */
package app.auth.refresh;

import static org.junit.Assert.assertEquals;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import okhttp3.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * An HTTP 460 answer makes TokenRefreshRetry refresh the token and send the call again.
 */
public class TokenRefreshRetryTest {

    /** Sends calls through the retry operator, as the app's request classes do. */
    static final class Requests extends TokenRefreshRetry<String> {
        Requests(RefreshTokenDelegate delegate) {
            super(delegate);
        }

        Single<String> send(Single<String> call) {
            return call.compose(retryTransformer());
        }
    }

    /** Stands in for the identity component: each refresh succeeds, or fails with the given error. */
    static final class FakeDelegate implements RefreshTokenDelegate {
        final Throwable failure;
        int refreshes;

        FakeDelegate(Throwable failure) {
            this.failure = failure;
        }

        @Override
        public void refreshToken(RefreshTokenCallback callback) {
            refreshes++;
            // The callback is invoked before refreshToken returns.
            if (failure == null) {
                callback.success();
            } else {
                callback.error(failure);
            }
        }
    }

    /**
     * JUnit makes a new instance for each test method, so the count starts at zero in every test.
     * The calls use Single.defer, so each resubscription by the retry counts as a new call.
     */
    private final AtomicInteger calls = new AtomicInteger();

    /** The call answers 460 the first time and "ok" after that. */
    private final Single<String> call = Single.defer(() -> calls.incrementAndGet() == 1
            ? Single.<String>error(new HttpException(Response.error(460, ResponseBody.create(null, ""))))
            : Single.just("ok"));

    @BeforeClass
    public static void runSchedulersInline() {
        // The main-thread handler must be set before AndroidSchedulers is first used, which is why
        // it is set in @BeforeClass.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @AfterClass
    public static void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void http460RefreshesTheTokenAndRetriesTheCallOnce() {
        FakeDelegate delegate = new FakeDelegate(null);

        // Trace: call 1 answers 460, the delegate refreshes once, and call 2 answers ok.
        new Requests(delegate).send(call).test().assertResult("ok");

        assertEquals(1, delegate.refreshes);
        assertEquals(2, calls.get());
    }

    /**
     * The timeout ends the test if a call that keeps answering 460 makes the retry loop without
     * end.
     */
    @Test(timeout = 2000)
    public void aCallThatKeepsAnswering460RefreshesOnceThenFails() {
        FakeDelegate delegate = new FakeDelegate(null);
        Single<String> always460 = Single.defer(() -> {
            calls.incrementAndGet();
            return Single.<String>error(new HttpException(Response.error(460, ResponseBody.create(null, ""))));
        });

        new Requests(delegate).send(always460).test().assertNoValues().assertError(HttpException.class);

        assertEquals(1, delegate.refreshes);
        // One refresh and one resend, after which the second 460 is passed down as the error.
        assertEquals(2, calls.get());
    }

    @Test
    public void aFailedRefreshEndsWithItsError() {
        IOException failure = new IOException("refresh failed");
        FakeDelegate delegate = new FakeDelegate(failure);

        // The error is the refresh's own IOException, not the 460, and the call is not sent again.
        new Requests(delegate).send(call).test().assertNoValues().assertError(failure);

        assertEquals(1, delegate.refreshes);
        assertEquals(1, calls.get());
    }
}
